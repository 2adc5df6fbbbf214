/*
 * Shows day 27 of a stretching plan: a header, fifteen exercise rows with title, animated image
 * and duration, a banner ad that paying users do not see, and a short start countdown. onCreate
 * fills public static fields with the day's resources and exercise data, binds them to the layout,
 * passes the same data to StretchRoutine and wires every button. Start runs a 10-second
 * TickCountdown; two flags, leaving and exiting, make it cancel itself on its next tick when the
 * user opens another screen, pauses or goes back. onPause and onResume stop and restart a
 * countdown interrupted from outside. When the countdown ends, ActFrags opens and finishAffinity
 * closes this screen and those beneath it.
 */
package com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan1.Dias;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan1.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan1.Plan1Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import app.sound.AlertSound;

import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.stretch.StretchRoutine;

/**
 * Per-instance timer state lives in private fields, while the day's content lives in public static
 * fields. The values written by the most recent onCreate can therefore be read without an
 * instance, and every Dia27 instance shares them.
 */
public class Dia27 extends AppCompatActivity {

    /**
     * Stays null until onCreate creates and initialises it, which happens before any button that
     * calls speak can be pressed.
     */
    private TextToSpeaker tts = null;

    private ProgressBar progressBar;
    private TextView secondsText;
    private TextView statusText;
    /**
     * Set by the detail rows and by the edit, info and pause buttons. While it is true, a running
     * countdown cancels itself on its next tick, onFinish returns early, and onPause schedules no
     * restart; only startCountdown clears it.
     */
    private boolean leaving = false;
    /**
     * Set by the detail rows and by onBackPressed, and it has the same effect on the countdown as
     * leaving. Either flag alone is enough to stop the timer.
     */
    private boolean exiting = false;
    /**
     * Default shared preferences holding the "voz" (speech) and "pito" (beep) switches. Both
     * default to true when absent. It is assigned in onCreate before any click handler can read
     * it.
     */
    private SharedPreferences prefs;
    /**
     * Starts at 10000 ms. Each live tick overwrites it, so after a cancel it holds the last ticked
     * value and the next startCountdown continues from there instead of starting over.
     */
    private long remainingMillis = 10 * 1000;
    /**
     * The most recently started timer, or null before Start is first pressed; onPause uses the
     * null check to tell whether there is anything to stop.
     */
    private TickCountdown countdown;
    /**
     * Set only when onPause stopped a countdown that the user did not leave deliberately, and
     * cleared by onResume as it restarts the timer.
     */
    private boolean restartOnResume = false;

    /**
     * Resource ids for the header and the info dialog. plansRes, coachRes, titleRes, descRes and
     * dayNameRes are string ids, and InfoDialog passes several of them to setText(int), so they
     * must stay string resources; imageRes is a drawable id.
     */
    public static int plansRes;
    public static int coachRes;
    public static int imageRes;
    public static int titleRes;
    public static int descRes;
    public static int dayNameRes;
    /**
     * Plain strings shown as-is. The two durations are display text only; the countdown length
     * comes from remainingMillis, not from these.
     */
    public static String dayNumber;
    public static String exerciseSeconds;
    public static String restSeconds;

    /**
     * The fifteen exercise slots each hold a title, an image reference for Glide, a video
     * reference and a description. Slot 1's image, video and description fields carry no number.
     * Slot n matches layout rows textNN, gifNN, secsNN and layoutEjerNN, and index n-1 of each
     * array given to StretchRoutine.
     */
    public static String exerciseTitle1;
    public static String exerciseGif;
    public static String exerciseVideo;
    public static String exerciseDesc;

    public static String exerciseTitle2;
    public static String exerciseGif2;
    public static String exerciseVideo2;
    public static String exerciseDesc2;

    public static String exerciseTitle3;
    public static String exerciseGif3;
    public static String exerciseVideo3;
    public static String exerciseDesc3;

    public static String exerciseTitle4;
    public static String exerciseGif4;
    public static String exerciseVideo4;
    public static String exerciseDesc4;

    public static String exerciseTitle5;
    public static String exerciseGif5;
    public static String exerciseVideo5;
    public static String exerciseDesc5;

    public static String exerciseTitle6;
    public static String exerciseGif6;
    public static String exerciseVideo6;
    public static String exerciseDesc6;

    public static String exerciseTitle7;
    public static String exerciseGif7;
    public static String exerciseVideo7;
    public static String exerciseDesc7;

    public static String exerciseTitle8;
    public static String exerciseGif8;
    public static String exerciseVideo8;
    public static String exerciseDesc8;

    public static String exerciseTitle9;
    public static String exerciseGif9;
    public static String exerciseVideo9;
    public static String exerciseDesc9;

    public static String exerciseTitle10;
    public static String exerciseGif10;
    public static String exerciseVideo10;
    public static String exerciseDesc10;

    public static String exerciseTitle11;
    public static String exerciseGif11;
    public static String exerciseVideo11;
    public static String exerciseDesc11;

    public static String exerciseTitle12;
    public static String exerciseGif12;
    public static String exerciseVideo12;
    public static String exerciseDesc12;

    public static String exerciseTitle13;
    public static String exerciseGif13;
    public static String exerciseVideo13;
    public static String exerciseDesc13;

    public static String exerciseTitle14;
    public static String exerciseGif14;
    public static String exerciseVideo14;
    public static String exerciseDesc14;

    public static String exerciseTitle15;
    public static String exerciseGif15;
    public static String exerciseVideo15;
    public static String exerciseDesc15;

    /**
     * adView stays null until loadBannerAd runs from the posted runnable, so every lifecycle
     * method checks it before use.
     */
    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Converts the container's pixel width into density-independent pixels and asks the ads SDK
     * for an anchored adaptive banner that fits that width in the current orientation.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // A container that has not been laid out yet reports width 0, so the full screen width in
        // pixels is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Example: a 1080 px container at density 2.625 gives 1080 / 2.625 = 411.43, which the int
        // cast truncates to 411 dp.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so the fixed row layout and the ad width are always
        // computed for a portrait display.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialize Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Every ad request made after this call treats the listed device IDs as test devices. It
        // is set before the banner request is posted, so loadBannerAd's request picks it up.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // The container is hidden when any of the four subscription flags is true. All four are
        // read from the "MyPrf2023_1" store with a default of false, so on a device where none was
        // ever stored the banner shows.
        adContainer.setVisibility(
                isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) ||
                        isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) ||
                        isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) ||
                        isPrefTrue(SubsActivity.PREF_SUB_ACTIVE) ? View.GONE : View.VISIBLE);

        // Queued on the container's message queue so that loadBannerAd runs after the view has
        // been attached, when getAdSize can usually read a real width instead of falling back to
        // the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                 loadBannerAd();
            }
        });

        // The string "27" feeds the header and the info dialog, while planDay below takes the int
        // 27 separately, so both must change together for another day.
        dayNumber = "27";
        dayNameRes = R.string.dia27;

        // Header texts and image for this plan; the same ids are passed to StretchRoutine and
        // shown again in InfoDialog.
        titleRes = R.string.musculo_6;
        coachRes = R.string.est_flexibility;
        descRes = R.string.Desc_estiramientoa;
        plansRes = R.string.est_plans_01;
        imageRes = R.drawable.est_plans_01;


        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);

        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);

        TextView textDia = findViewById(R.id.textDia);
        textDia.setText(dayNumber);

        // Shown in every row and in the info dialog; the timer on this screen does not read them.
        exerciseSeconds = "30";
        restSeconds = "15";

        // Each slot takes its title and description from string resources and its image and video
        // from the menu constant classes, all with the same exercise number; slot 1 uses exercise
        // 07.
        exerciseTitle1 = getResources().getString(R.string.est_07);
        exerciseDesc = getResources().getString(R.string.Desc_est_07);
        exerciseGif = ExerciseImages.stabilityImage07;
        exerciseVideo = StringConstants.stabilityVideo07;

        exerciseTitle2 = getResources().getString(R.string.est_28);
        exerciseDesc2 = getResources().getString(R.string.Desc_est_28);
        exerciseGif2 = ExerciseImages.stabilityImage28;
        exerciseVideo2 = StringConstants.stabilityVideo28;

        exerciseTitle3 = getResources().getString(R.string.est_29);
        exerciseDesc3 = getResources().getString(R.string.Desc_est_29);
        exerciseGif3 = ExerciseImages.stabilityImage29;
        exerciseVideo3 = StringConstants.stabilityVideo29;

        exerciseTitle4 = getResources().getString(R.string.est_33);
        exerciseDesc4 = getResources().getString(R.string.Desc_est_33);
        exerciseGif4 = ExerciseImages.stabilityImage33;
        exerciseVideo4 = StringConstants.stabilityVideo33;

        exerciseTitle5 = getResources().getString(R.string.est_34);
        exerciseDesc5 = getResources().getString(R.string.Desc_est_34);
        exerciseGif5 = ExerciseImages.stabilityImage34;
        exerciseVideo5 = StringConstants.stabilityVideo34;

        exerciseTitle6 = getResources().getString(R.string.est_35);
        exerciseDesc6 = getResources().getString(R.string.Desc_est_35);
        exerciseGif6 = ExerciseImages.stabilityImage35;
        exerciseVideo6 = StringConstants.stabilityVideo35;

        exerciseTitle7 = getResources().getString(R.string.est_36);
        exerciseDesc7 = getResources().getString(R.string.Desc_est_36);
        exerciseGif7 = ExerciseImages.stabilityImage36;
        exerciseVideo7 = StringConstants.stabilityVideo36;

        exerciseTitle8 = getResources().getString(R.string.est_37);
        exerciseDesc8 = getResources().getString(R.string.Desc_est_37);
        exerciseGif8 = ExerciseImages.stabilityImage37;
        exerciseVideo8 = StringConstants.stabilityVideo37;

        exerciseTitle9 = getResources().getString(R.string.est_38);
        exerciseDesc9 = getResources().getString(R.string.Desc_est_38);
        exerciseGif9 = ExerciseImages.stabilityImage38;
        exerciseVideo9 = StringConstants.stabilityVideo38;

        exerciseTitle10 = getResources().getString(R.string.est_43);
        exerciseDesc10 = getResources().getString(R.string.Desc_est_43);
        exerciseGif10 = ExerciseImages.stabilityImage43;
        exerciseVideo10 = StringConstants.stabilityVideo43;

        exerciseTitle11 = getResources().getString(R.string.est_44);
        exerciseDesc11 = getResources().getString(R.string.Desc_est_44);
        exerciseGif11 = ExerciseImages.stabilityImage44;
        exerciseVideo11 = StringConstants.stabilityVideo44;

        exerciseTitle12 = getResources().getString(R.string.est_56);
        exerciseDesc12 = getResources().getString(R.string.Desc_est_56);
        exerciseGif12 = ExerciseImages.stabilityImage56;
        exerciseVideo12 = StringConstants.stabilityVideo56;

        exerciseTitle13 = getResources().getString(R.string.est_57);
        exerciseDesc13 = getResources().getString(R.string.Desc_est_57);
        exerciseGif13 = ExerciseImages.stabilityImage57;
        exerciseVideo13 = StringConstants.stabilityVideo57;

        exerciseTitle14 = getResources().getString(R.string.est_63);
        exerciseDesc14 = getResources().getString(R.string.Desc_est_63);
        exerciseGif14 = ExerciseImages.stabilityImage63;
        exerciseVideo14 = StringConstants.stabilityVideo63;

        // Slot 15 uses the same exercise 07 resources as slot 1, so the list opens and closes with
        // the same stretch.
        exerciseTitle15 = getResources().getString(R.string.est_07);
        exerciseDesc15 = getResources().getString(R.string.Desc_est_07);
        exerciseGif15 = ExerciseImages.stabilityImage07;
        exerciseVideo15 = StringConstants.stabilityVideo07;

        // Row titles are set in slot order; each view id's number equals the slot number.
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

        // Glide.with(this) ties each image load to this activity's lifecycle, so loads still in
        // progress stop when the activity is destroyed.
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif)
                .into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2)
                .into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3)
                .into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4)
                .into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5)
                .into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6)
                .into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7)
                .into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8)
                .into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9)
                .into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10)
                .into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11)
                .into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12)
                .into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13)
                .into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14)
                .into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15)
                .into(gif15);

        // Every row shows the same exerciseSeconds value, "30", because this day gives all fifteen
        // stretches one duration.
        TextView secs01 = findViewById(R.id.secs01);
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

        // Each row layout is the tap target that opens that slot's detail screen.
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

        // Setting both flags makes a running countdown cancel itself on its next tick, within
        // about 100 ms, before the detail screen covers it. The extra key names are what the
        // receiving screen has to read.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
                new String[]{exerciseDesc, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
                new String[]{exerciseGif, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
                new String[]{exerciseVideo, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
        // Passes the plan key and the same day number as dayNumber, as an int. It is called after
        // set, with the arrays in slot order, so index i of each array describes one exercise.
        StretchRoutine.planDay("EstPlan1", 27);
        // Each row raises both flags before opening DetailActCls, so a running countdown stops and
        // onPause does not schedule a restart. When the user comes back, the timer stays stopped
        // at remainingMillis until Start is pressed. The four extras carry the slot's title,
        // description, image and video.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc);
                intent.putExtra("gif", exerciseGif);
                intent.putExtra("video", exerciseVideo);
                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });

        // Row 15 opens the same content as row 1, since both slots were filled from exercise 07.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // Rotated by 180 degrees, the bar is drawn mirrored, so it empties from the opposite end
        // as progress falls from 100 towards 0 during the countdown.
        progressBar.setRotation(180);

        // statusText shows the start prompt until the first live tick blanks it, and secondsText
        // then shows whole seconds left.
        secondsText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        statusText.setText(R.string.start);

        // Created here, before any button is wired that calls speak.
        tts = new TextToSpeaker();
        tts.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Back handling is the same as the Close button, so both return to Plan1Est.
                onBackPressed();
            }
        });

        //boton menu
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only the constructor is called and the object is not stored; the dialog receives
                // this activity as its context.
                MenuDialog dialogCustom = new MenuDialog(Dia27.this);
            }
        });

        //editar datos
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Raises leaving but not exiting. Either one stops the countdown, so on return
                // from settings the timer stays stopped until Start is pressed.
                leaving = true;
                Intent configIntent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(configIntent);
            }
        });

        // The default preferences file, separate from the "MyPrf2023_1" file that holds the
        // subscription flags.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The dialog opens over this same activity without pausing it. Raising leaving
                // still stops a running countdown on its next tick, and it stays stopped after the
                // dialog closes until Start is pressed again.
                leaving = true;
                InfoDialog dialogCustom2 = new InfoDialog(Dia27.this);
            }
        });

        ImageView buttonStart = findViewById(R.id.continuar);
        buttonStart.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each press clears both flags and starts a new timer from remainingMillis, so it
                // serves as both start and resume.
                startCountdown();
            }

        });
        ImageView buttonPause = findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Speaks the pause phrase only when the "voz" switch is on, which is the default.
                if(prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    tts.speak(text);
                }

                // Only the flag is set here; the timer cancels itself on its next tick. Example:
                // if the last live tick stored 6300, pressing Start later runs a 6300 ms
                // countdown.
                leaving = true;
            }

        });

        // This class does not override onNewIntent, so the inherited handler receives the launch
        // intent.
        onNewIntent(getIntent());

    }

    /**
     * An inner class whose constructor builds, fills and shows the dialog in one step. It reads
     * the static fields set in onCreate, so it is only useful after onCreate has run, which is
     * always the case when the info button is pressed.
     */
    public class InfoDialog {
        InfoDialog(Context context) {

            // The cancelable flag lets the back key or a touch outside close the dialog, in
            // addition to the OK button.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background shape show instead
            // of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // The layout must be set after setContentView so that it applies to the created
            // window: full width, height wrapping the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Anchors the sheet to the bottom edge; the animation style above controls how it
            // enters and leaves.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            final TextView textDia = dialog.findViewById(R.id.textDia);
            // dayNumber, exerciseSeconds and restSeconds are plain strings, while plansRes,
            // titleRes, descRes and coachRes go through setText(int) as string resource ids.
            textDia.setText(dayNumber);

            final TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            textPlanes.setText(plansRes);

            final TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);

            final TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            final TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSeconds);

            final TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);

            final TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachRes);

            Button bOk = dialog.findViewById(R.id.buttonOk);
            bOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Reads a boolean from the "MyPrf2023_1" store, returning false when the key is absent.
     */
    public boolean isPrefTrue(String preference) {
        SharedPreferences prefer = getPrefs();
        Boolean checkBox = prefer.getBoolean(preference, false); //get the boolean from preferences, default value is false
        return checkBox;
    }

    /**
     * Performs the same lookup as isPrefTrue on the same store with the same default; onCreate
     * uses both for the subscription flags.
     */
    public boolean isPrefEnabled(String preference) {
        SharedPreferences prefer = getPrefs();
        Boolean checkBox = prefer.getBoolean(preference, false); //get the boolean from preferences, default value is false
        return checkBox;
    }

    /**
     * A private preferences file kept apart from the default preferences that hold the speech and
     * beep switches.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Raises exiting first so a running countdown stops on its next tick, then finishes and opens
     * Plan1Est. super is not called, so the default back behaviour does not run.
     */
    public void onBackPressed() {
        exiting = true;
        finish();
        Intent intent = new Intent(this, Plan1Est.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts a countdown that onPause stopped, continuing from remainingMillis; the flag is
        // cleared first so later resumes do not start it again.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }

        if (adView != null) {
            // Lets the banner resume its work after onPause paused it.
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // Pauses the banner first, before the countdown decision and super.onPause.
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(leaving || exiting)) {
            // A raised flag means the timer is already stopping by the user's choice, so only an
            // outside interruption such as the Home key leads here and schedules a restart.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();

    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            // Releases the banner before super.onDestroy. A null adView means the posted load
            // never ran.
            adView.destroy();
        }
        super.onDestroy();
    }

    private void loadBannerAd() {
        // Builds a new AdView on each call and clears the container first, so the container never
        // holds more than one banner.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Replace ad container with new ad view.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = getAdSize();
        // The size is computed after the view is added, and it is read from the container's width,
        // falling back to the screen width.
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The request uses the test device configuration set in onCreate.
        adView.loadAd(adRequest);

    }

    /**
     * Starting clears both flags and cancels any earlier TickCountdown that is still running.
     */
    private void startCountdown() {
        // Both flags are cleared before the timer is created because its onTick checks them. If
        // either stayed true, the new countdown would cancel itself on its first tick.
        leaving = false;
        exiting = false;

        // Resume from the remaining time
        final long countdownMillis = remainingMillis;

        // Cancels any earlier timer so that two timers never update the same views and
        // remainingMillis at once.
        if (countdown != null) countdown.cancel();
        // Ticks every 100 ms, the same step used to turn milliseconds into progress.
        countdown = new TickCountdown(countdownMillis, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                // If leaving or exiting, cancel the current countdown
                if (leaving || exiting) {
                    // Cancelling from inside the tick is what the click handlers rely on, since
                    // they only set flags. remainingMillis keeps the value from the previous tick.
                    this.cancel();
                } else {
                    // Integer division shows whole seconds, so 9950 ms displays 9.
                    secondsText.setText(String.valueOf(millisUntilFinished / 1000));
                    statusText.setText("");
                    // Scales 10000 ms to progress 100; for example 9950 ms gives 99 and 6300 ms
                    // gives 63.
                    progressBar.setProgress((int) (millisUntilFinished / 100));
                    // Update the remaining time
                    remainingMillis = millisUntilFinished;
                }

            }

            @Override
            public void onFinish() {
                // The flags also guard the finish, so a countdown that was told to stop just
                // before its end does not navigate away.
                if (leaving || exiting) return;
                // Plays the beep unless the "pito" switch is off; it defaults to on.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext()); //alert beep
                }
                if (prefs.getBoolean("voz", true)) {
                    // Announces slot 1's title, the first stretch of the routine, when speech is
                    // enabled.
                    String text = exerciseTitle1;
                    tts.speak(text);
                }
                // Reset the progress
                progressBar.setProgress(0);
                // Navigate to the next activity
                Intent intent = new Intent(Dia27.this, ActFrags.class);
                // Opens ActFrags once the countdown completes without being stopped.
                startActivity(intent);
                // Turns off the transition animation for this switch.
                overridePendingTransition(0, 0);
                // Finishes this activity and the activities beneath it in the same task that share
                // its affinity, so back from ActFrags does not return here.
                finishAffinity();
            }
        };
        // Starts the timer before the spoken prompt, so speech does not delay the first tick.
        countdown.start();

        // Announce the start
        if (prefs.getBoolean("voz", true)) {
            // Announces the start only when the "voz" switch is on, which is the default.
            String text = getResources().getString(R.string.start2);
            tts.speak(text);
        }

    }

}

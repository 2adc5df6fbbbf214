/*
 * Shows one fixed cool-down stretch routine of fifteen entries, with a 10-second lead-in countdown
 * before the workout screen opens. onCreate fills the public static title, description, image and
 * video fields from resources and constants, and binds them to the list rows. It passes the same
 * four lists to StretchRoutine.set in entry order, then wires the row, toolbar and control clicks.
 * The countdown shares state through the paused and cancelled flags and remainingMillis: clicks
 * that leave or stop the screen raise a flag, the running countdown cancels itself on its next
 * tick, and startCountdown clears the flags and resumes from the saved time. At zero it opens
 * ActivityFrags and finishes this activity together with those below it that share its affinity. A
 * banner ad is shown unless a stored subscription flag hides its container.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est05;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est05.w.ActivityFrags;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.Objects;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.stretch.StretchRoutine;

public class CoolEnt05 extends AppCompatActivity {

    /**
     * Created only in loadBanner, so it stays null until the posted call has run; the lifecycle
     * methods below check for null before using it.
     */
    private AdView adView;
    /**
     * Looked up in onCreate before loadBanner is posted; both the subscription visibility check
     * and getAdSize depend on it already being set.
     */
    private FrameLayout adContainer;

    /**
     * Every read below goes through this one private preferences file, and a key missing from it
     * counts as false.
     */
    private SharedPreferences appPreferences() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns false when the key was never stored, so with no stored keys the ad container stays
     * visible; it uses the same file and default as isOptionSet.
     */
    public boolean isFlagSet(String flag) {
        SharedPreferences appPreferences = appPreferences();
        return appPreferences.getBoolean(flag, false);
    }

    /**
     * Same lookup as isFlagSet; onCreate uses it for the three plan keys and uses isFlagSet for
     * the active key.
     */
    public boolean isOptionSet(String option) {
        SharedPreferences appPreferences = appPreferences();
        return appPreferences.getBoolean(option, false);
    }

    //ADS:
    private AdSize getAdSize() {
        // The display metrics supply both the screen-width fallback and the density used to
        // convert pixels to dp.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Width of the container in pixels; it reads 0 if the container has not been laid out yet.
        float adWidthPixels = adContainer.getWidth();
        // Falls back to the full screen width so the size request never receives a zero width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Adaptive banner sizes are given in dp, so the pixel width is divided by density and
        // truncated; for example 1080 px at density 2.625 gives 411.43, cast to 411.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Runs through adContainer.post from onCreate; each call builds a new AdView and replaces
     * whatever the container held before.
     */
    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing first keeps the container to a single banner if this method runs more than
        // once.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is set before loadAd is called, and it is computed after the view is added so
        // that the container's measured width can be used.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Created in onCreate and used by the pause button, startCountdown and onFinish; every speech
     * call is gated by the "voz" preference, which defaults to true.
     */
    private TextToSpeaker tts = null;
    /**
     * Raised by every click that interrupts the countdown; onTick sees it and cancels, while
     * remainingMillis keeps the last tick's value so a later startCountdown resumes from there.
     */
    private boolean paused = false;
    /**
     * Raised on row clicks and on back; besides stopping the ticks, it makes onFinish return early
     * and keeps onPause from scheduling a restart.
     */
    private boolean cancelled = false;

    // Variables estáticas:
    public static int ImageResId;
    /**
     * These resource ids and the two duration strings are written in onCreate and read by
     * InfoDialog through the class name, so they must be assigned before the info button can be
     * pressed.
     */
    public static int TitleResId;
    public static int DescResId;
    public static int CoachResId;
    /**
     * Kept as text because it is only set on TextViews and passed on as strings; this single value
     * fills every row's seconds label and the info dialog.
     */
    public static String ExerciseSeconds;
    public static String RestSeconds;

    /**
     * There are four parallel fields per entry, numbered 1 to 15 in display order; onCreate
     * assigns all sixty before it binds the rows, builds the StretchRoutine arrays and wires the
     * clicks, and the click handlers read them when tapped.
     */
    public static String ExerciseTitle1;
    public static String ExerciseDesc1;
    public static String ExerciseGif1;
    public static String ExerciseVideo1;
    public static String ExerciseTitle2;
    public static String ExerciseDesc2;
    public static String ExerciseGif2;
    public static String ExerciseVideo2;
    public static String ExerciseTitle3;
    public static String ExerciseDesc3;
    public static String ExerciseGif3;
    public static String ExerciseVideo3;
    public static String ExerciseTitle4;
    public static String ExerciseDesc4;
    public static String ExerciseGif4;
    public static String ExerciseVideo4;
    public static String ExerciseTitle5;
    public static String ExerciseDesc5;
    public static String ExerciseGif5;
    public static String ExerciseVideo5;
    public static String ExerciseTitle6;
    public static String ExerciseDesc6;
    public static String ExerciseGif6;
    public static String ExerciseVideo6;
    public static String ExerciseTitle7;
    public static String ExerciseDesc7;
    public static String ExerciseGif7;
    public static String ExerciseVideo7;
    public static String ExerciseTitle8;
    public static String ExerciseDesc8;
    public static String ExerciseGif8;
    public static String ExerciseVideo8;
    public static String ExerciseTitle9;
    public static String ExerciseDesc9;
    public static String ExerciseGif9;
    public static String ExerciseVideo9;
    public static String ExerciseTitle10;
    public static String ExerciseDesc10;
    public static String ExerciseGif10;
    public static String ExerciseVideo10;
    public static String ExerciseTitle11;
    public static String ExerciseDesc11;
    public static String ExerciseGif11;
    public static String ExerciseVideo11;
    public static String ExerciseTitle12;
    public static String ExerciseDesc12;
    public static String ExerciseGif12;
    public static String ExerciseVideo12;
    public static String ExerciseTitle13;
    public static String ExerciseDesc13;
    public static String ExerciseGif13;
    public static String ExerciseVideo13;
    public static String ExerciseTitle14;
    public static String ExerciseDesc14;
    public static String ExerciseGif14;
    public static String ExerciseVideo14;
    public static String ExerciseTitle15;
    public static String ExerciseDesc15;
    public static String ExerciseGif15;
    public static String ExerciseVideo15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, so nothing here waits for initialization; the banner
        // load is posted separately below.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The request configuration applies to ad requests made after this call, including the
        // banner built in loadBanner.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        //ADS:
        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four stored flags set to true removes the container from the layout; with
        // none set, it stays visible.
        adContainer.setVisibility(
                isOptionSet(SubsActivity.PREF_SUB_MONTHLY) ||
                        isOptionSet(SubsActivity.PREF_SUB_YEARLY) ||
                        isOptionSet(SubsActivity.PREF_SUB_LIFETIME) ||
                        isFlagSet(SubsActivity.PREF_SUB_ACTIVE) ?
                        View.GONE : View.VISIBLE
        );
        // Posting defers loadBanner until after onCreate returns, which gives the container a
        // chance to be measured so that getAdSize can use its real width.
        adContainer.post(this::loadBanner);


        // The header image, title and description come from these ids, and InfoDialog reuses the
        // title and description ids.
        ImageResId = R.drawable.est_musc_03;
        TitleResId = R.string.est_posWorkout_05;
        DescResId = R.string.Desc_estiramientoa;
        CoachResId = R.string.est_plans_04_coach;
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(ImageResId);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(TitleResId);
        TextView desc = findViewById(R.id.desc);
        desc.setText(DescResId);

        // Every entry shares these 30-second work and 15-second rest values, stored as text.
        ExerciseSeconds = "30";
        RestSeconds = "15";


        //**INFORMACION EJERCICIOS:

        //Ejercicio 01---------------->
        ExerciseTitle1 = getResources().getString(R.string.est_01);
        // Each entry pairs a title and a description from string resources with an image reference
        // from ExerciseImages and a video reference from StringConstants, all four sharing the
        // same number suffix.
        ExerciseDesc1 = getResources().getString(R.string.Desc_est_01);
        ExerciseGif1= ExerciseImages.stabilityImage01;
        ExerciseVideo1=StringConstants.stabilityVideo01;

        //Ejercicio 02---------------->
        ExerciseTitle2 = getResources().getString(R.string.est_02);
        ExerciseDesc2 = getResources().getString(R.string.Desc_est_02);
        ExerciseGif2= ExerciseImages.stabilityImage02;
        ExerciseVideo2=StringConstants.stabilityVideo02;

        //Ejercicio 03---------------->
        ExerciseTitle3= getResources().getString(R.string.est_47);
        // The suffix picks the stretch and need not match the entry number; entry 3 uses suffix
        // 47.
        ExerciseDesc3= getResources().getString(R.string.Desc_est_47);
        ExerciseGif3= ExerciseImages.stabilityImage47;
        ExerciseVideo3=StringConstants.stabilityVideo47;

        //Ejercicio 04---------------->
        ExerciseTitle4= getResources().getString(R.string.est_23);
        ExerciseDesc4= getResources().getString(R.string.Desc_est_23);
        ExerciseGif4= ExerciseImages.stabilityImage23;
        ExerciseVideo4=StringConstants.stabilityVideo23;

        //Ejercicio 05---------------->
        ExerciseTitle5= getResources().getString(R.string.est_12);
        ExerciseDesc5= getResources().getString(R.string.Desc_est_12);
        ExerciseGif5= ExerciseImages.stabilityImage12;
        ExerciseVideo5=StringConstants.stabilityVideo12;

        //Ejercicio 06---------------->
        ExerciseTitle6= getResources().getString(R.string.est_13);
        ExerciseDesc6= getResources().getString(R.string.Desc_est_13);
        ExerciseGif6= ExerciseImages.stabilityImage13;
        ExerciseVideo6=StringConstants.stabilityVideo13;

        //Ejercicio 07---------------->
        ExerciseTitle7= getResources().getString(R.string.est_15);
        ExerciseDesc7= getResources().getString(R.string.Desc_est_15);
        ExerciseGif7= ExerciseImages.stabilityImage15;
        ExerciseVideo7=StringConstants.stabilityVideo15;

        //Ejercicio 08---------------->
        ExerciseTitle8= getResources().getString(R.string.est_16);
        ExerciseDesc8= getResources().getString(R.string.Desc_est_16);
        ExerciseGif8= ExerciseImages.stabilityImage16;
        ExerciseVideo8=StringConstants.stabilityVideo16;

        //Ejercicio 09---------------->
        ExerciseTitle9= getResources().getString(R.string.est_17);
        ExerciseDesc9= getResources().getString(R.string.Desc_est_17);
        ExerciseGif9= ExerciseImages.stabilityImage17;
        ExerciseVideo9=StringConstants.stabilityVideo17;


        //Ejercicio 10---------------->
        ExerciseTitle10= getResources().getString(R.string.est_18);
        ExerciseDesc10= getResources().getString(R.string.Desc_est_18);
        ExerciseGif10= ExerciseImages.stabilityImage18;
        ExerciseVideo10=StringConstants.stabilityVideo18;

        //Ejercicio 11---------------->
        ExerciseTitle11= getResources().getString(R.string.est_41);
        ExerciseDesc11= getResources().getString(R.string.Desc_est_41);
        ExerciseGif11= ExerciseImages.stabilityImage41;
        ExerciseVideo11=StringConstants.stabilityVideo41;

        //Ejercicio 12---------------->
        ExerciseTitle12= getResources().getString(R.string.est_42);
        ExerciseDesc12= getResources().getString(R.string.Desc_est_42);
        ExerciseGif12= ExerciseImages.stabilityImage42;
        ExerciseVideo12=StringConstants.stabilityVideo42;

        //Ejercicio 13---------------->
        ExerciseTitle13= getResources().getString(R.string.est_12);
        // Entries 13 and 14 use the same four values as entries 5 and 6, so those two stretches
        // appear twice in the routine.
        ExerciseDesc13= getResources().getString(R.string.Desc_est_12);
        ExerciseGif13= ExerciseImages.stabilityImage12;
        ExerciseVideo13=StringConstants.stabilityVideo12;

        //Ejercicio 14---------------->
        ExerciseTitle14= getResources().getString(R.string.est_13);
        ExerciseDesc14= getResources().getString(R.string.Desc_est_13);
        ExerciseGif14= ExerciseImages.stabilityImage13;
        ExerciseVideo14=StringConstants.stabilityVideo13;

        //Ejercicio 15---------------->
        ExerciseTitle15= getResources().getString(R.string.est_22);
        ExerciseDesc15= getResources().getString(R.string.Desc_est_22);
        ExerciseGif15= ExerciseImages.stabilityImage22;
        ExerciseVideo15=StringConstants.stabilityVideo22;

        // Titles are bound to text01 through text15 in field order, so each row shows the entry
        // with its own number.
        TextView text1 = findViewById(R.id.text01);
        text1.setText(ExerciseTitle1);
        TextView text2 = findViewById(R.id.text02);
        text2.setText(ExerciseTitle2);
        TextView text3 = findViewById(R.id.text03);
        text3.setText(ExerciseTitle3);

        TextView text4 = findViewById(R.id.text04);
        text4.setText(ExerciseTitle4);
        TextView text5 = findViewById(R.id.text05);
        text5.setText(ExerciseTitle5);
        TextView text6 = findViewById(R.id.text06);
        text6.setText(ExerciseTitle6);

        TextView text7 = findViewById(R.id.text07);
        text7.setText(ExerciseTitle7);
        TextView text8 = findViewById(R.id.text08);
        text8.setText(ExerciseTitle8);
        TextView text9 = findViewById(R.id.text09);
        text9.setText(ExerciseTitle9);

        TextView text10 = findViewById(R.id.text10);
        text10.setText(ExerciseTitle10);
        TextView text11 = findViewById(R.id.text11);
        text11.setText(ExerciseTitle11);
        TextView text12 = findViewById(R.id.text12);
        text12.setText(ExerciseTitle12);

        TextView text13 = findViewById(R.id.text13);
        text13.setText(ExerciseTitle13);
        TextView text14 = findViewById(R.id.text14);
        text14.setText(ExerciseTitle14);
        TextView text15 = findViewById(R.id.text15);
        text15.setText(ExerciseTitle15);

        //GIF:
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        // Glide loads each image reference into its row view; tying the request to this activity
        // lets Glide stop it when the activity is destroyed.
        com.bumptech.glide.Glide.with(this)
                .load(ExerciseGif1)
                .into(gifImageView01);

        GifImageView gifImageView02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this)
                .load(ExerciseGif2)
                .into(gifImageView02);

        GifImageView gifImageView03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this)
                .load(ExerciseGif3)
                .into(gifImageView03);

        GifImageView gifImageView04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this)
                .load(ExerciseGif4)
                .into(gifImageView04);

        GifImageView gifImageView05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this)
                .load(ExerciseGif5)
                .into(gifImageView05);

        GifImageView gifImageView06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this)
                .load(ExerciseGif6)
                .into(gifImageView06);

        GifImageView gifImageView07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this)
                .load(ExerciseGif7)
                .into(gifImageView07);

        GifImageView gifImageView08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this)
                .load(ExerciseGif8)
                .into(gifImageView08);

        GifImageView gifImageView09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this)
                .load(ExerciseGif9)
                .into(gifImageView09);

        GifImageView gifImageView10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this)
                .load(ExerciseGif10)
                .into(gifImageView10);

        GifImageView gifImageView11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this)
                .load(ExerciseGif11)
                .into(gifImageView11);

        GifImageView gifImageView12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this)
                .load(ExerciseGif12)
                .into(gifImageView12);

        GifImageView gifImageView13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this)
                .load(ExerciseGif13)
                .into(gifImageView13);

        GifImageView gifImageView14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this)
                .load(ExerciseGif14)
                .into(gifImageView14);

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this)
                .load(ExerciseGif15)
                .into(gifImageView15);


        // All fifteen rows show the same ExerciseSeconds value, so changing the duration needs
        // only the single assignment above.
        TextView secs01 = findViewById(R.id.secs01);
        secs01.setText(ExerciseSeconds);
        TextView secs02 = findViewById(R.id.secs02);
        secs02.setText(ExerciseSeconds);
        TextView secs03 = findViewById(R.id.secs03);
        secs03.setText(ExerciseSeconds);

        TextView secs04 = findViewById(R.id.secs04);
        secs04.setText(ExerciseSeconds);
        TextView secs05 = findViewById(R.id.secs05);
        secs05.setText(ExerciseSeconds);
        TextView secs06 = findViewById(R.id.secs06);
        secs06.setText(ExerciseSeconds);

        TextView secs07 = findViewById(R.id.secs07);
        secs07.setText(ExerciseSeconds);
        TextView secs08 = findViewById(R.id.secs08);
        secs08.setText(ExerciseSeconds);
        TextView secs09 = findViewById(R.id.secs09);
        secs09.setText(ExerciseSeconds);

        TextView secs10 = findViewById(R.id.secs10);
        secs10.setText(ExerciseSeconds);
        TextView secs11 = findViewById(R.id.secs11);
        secs11.setText(ExerciseSeconds);
        TextView secs12 = findViewById(R.id.secs12);
        secs12.setText(ExerciseSeconds);

        TextView secs13 = findViewById(R.id.secs13);
        secs13.setText(ExerciseSeconds);
        TextView secs14 = findViewById(R.id.secs14);
        secs14.setText(ExerciseSeconds);
        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(ExerciseSeconds);

        //Clic en ejercicios:
        // Referenciar los layouts de los ejercicios
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        // The ids layoutEjer01 to layoutEjer15 must exist in activity_clase; otherwise
        // findViewById returns null and the setOnClickListener call below throws.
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

        // Establecer el escuchador de clic para cada ejercicio
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(TitleResId, DescResId, String.valueOf(CoolEnt05.ExerciseSeconds), String.valueOf(CoolEnt05.RestSeconds),
                new String[]{ExerciseTitle1, ExerciseTitle2, ExerciseTitle3, ExerciseTitle4, ExerciseTitle5, ExerciseTitle6, ExerciseTitle7, ExerciseTitle8, ExerciseTitle9, ExerciseTitle10, ExerciseTitle11, ExerciseTitle12, ExerciseTitle13, ExerciseTitle14, ExerciseTitle15},
                new String[]{ExerciseDesc1, ExerciseDesc2, ExerciseDesc3, ExerciseDesc4, ExerciseDesc5, ExerciseDesc6, ExerciseDesc7, ExerciseDesc8, ExerciseDesc9, ExerciseDesc10, ExerciseDesc11, ExerciseDesc12, ExerciseDesc13, ExerciseDesc14, ExerciseDesc15},
                new String[]{ExerciseGif1, ExerciseGif2, ExerciseGif3, ExerciseGif4, ExerciseGif5, ExerciseGif6, ExerciseGif7, ExerciseGif8, ExerciseGif9, ExerciseGif10, ExerciseGif11, ExerciseGif12, ExerciseGif13, ExerciseGif14, ExerciseGif15},
                new String[]{ExerciseVideo1, ExerciseVideo2, ExerciseVideo3, ExerciseVideo4, ExerciseVideo5, ExerciseVideo6, ExerciseVideo7, ExerciseVideo8, ExerciseVideo9, ExerciseVideo10, ExerciseVideo11, ExerciseVideo12, ExerciseVideo13, ExerciseVideo14, ExerciseVideo15});
        // The four arrays passed to StretchRoutine.set just above are built in entry order, so
        // index 0 of each array holds entry 1. Each row click below opens the detail screen for
        // its own entry.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Raising both flags stops a running countdown on its next tick and keeps onPause
                // from scheduling a restart, so after returning from the detail screen the
                // countdown stays stopped until continue is pressed.
                paused = true;
                cancelled = true;
                // The detail screen receives the entry's four values under the keys "titulo",
                // "desc", "gif" and "video", and all fifteen rows use those same keys.
                Intent iDet = new Intent(getApplicationContext(), DetailActCls.class);
                // Agregar los datos del ejercicio al Intent
                iDet.putExtra("titulo", ExerciseTitle1);
                iDet.putExtra("desc", ExerciseDesc1);
                iDet.putExtra("gif", ExerciseGif1);//Gif
                iDet.putExtra("video", ExerciseVideo1);//Video
                startActivity(iDet);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                cancelled = true;
                Intent iDet = new Intent(getApplicationContext(), DetailActCls.class);
                // Agregar los datos del ejercicio al Intent
                iDet.putExtra("titulo", ExerciseTitle2);
                iDet.putExtra("desc", ExerciseDesc2);
                iDet.putExtra("gif", ExerciseGif2);//Gif
                iDet.putExtra("video", ExerciseVideo2);//Video
                startActivity(iDet);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                cancelled = true;
                Intent iDet = new Intent(getApplicationContext(), DetailActCls.class);
                // Agregar los datos del ejercicio al Intent
                iDet.putExtra("titulo", ExerciseTitle3);
                iDet.putExtra("desc", ExerciseDesc3);
                iDet.putExtra("gif", ExerciseGif3);//Gif
                iDet.putExtra("video", ExerciseVideo3);//Video
                startActivity(iDet);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                cancelled = true;
                Intent iDet = new Intent(getApplicationContext(), DetailActCls.class);
                // Agregar los datos del ejercicio al Intent
                iDet.putExtra("titulo", ExerciseTitle4);
                iDet.putExtra("desc", ExerciseDesc4);
                iDet.putExtra("gif", ExerciseGif4);//Gif
                iDet.putExtra("video", ExerciseVideo4);//Video
                startActivity(iDet);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                cancelled = true;
                Intent iDet = new Intent(getApplicationContext(), DetailActCls.class);
                // Agregar los datos del ejercicio al Intent
                iDet.putExtra("titulo", ExerciseTitle5);
                iDet.putExtra("desc", ExerciseDesc5);
                iDet.putExtra("gif", ExerciseGif5);//Gif
                iDet.putExtra("video", ExerciseVideo5);//Video
                startActivity(iDet);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                cancelled = true;
                Intent iDet = new Intent(getApplicationContext(), DetailActCls.class);
                // Agregar los datos del ejercicio al Intent
                iDet.putExtra("titulo", ExerciseTitle6);
                iDet.putExtra("desc", ExerciseDesc6);
                iDet.putExtra("gif", ExerciseGif6);//Gif
                iDet.putExtra("video", ExerciseVideo6);//Video
                startActivity(iDet);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                cancelled = true;
                Intent iDet = new Intent(getApplicationContext(), DetailActCls.class);
                // Agregar los datos del ejercicio al Intent
                iDet.putExtra("titulo", ExerciseTitle7);
                iDet.putExtra("desc", ExerciseDesc7);
                iDet.putExtra("gif", ExerciseGif7);//Gif
                iDet.putExtra("video", ExerciseVideo7);//Video
                startActivity(iDet);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                cancelled = true;
                Intent iDet = new Intent(getApplicationContext(), DetailActCls.class);
                // Agregar los datos del ejercicio al Intent
                iDet.putExtra("titulo", ExerciseTitle8);
                iDet.putExtra("desc", ExerciseDesc8);
                iDet.putExtra("gif", ExerciseGif8);//Gif
                iDet.putExtra("video", ExerciseVideo8);//Video
                startActivity(iDet);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                cancelled = true;
                Intent iDet = new Intent(getApplicationContext(), DetailActCls.class);
                // Agregar los datos del ejercicio al Intent
                iDet.putExtra("titulo", ExerciseTitle9);
                iDet.putExtra("desc", ExerciseDesc9);
                iDet.putExtra("gif", ExerciseGif9);//Gif
                iDet.putExtra("video", ExerciseVideo9);//Video
                startActivity(iDet);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                cancelled = true;
                Intent iDet = new Intent(getApplicationContext(), DetailActCls.class);
                // Agregar los datos del ejercicio al Intent
                iDet.putExtra("titulo", ExerciseTitle10);
                iDet.putExtra("desc", ExerciseDesc10);
                iDet.putExtra("gif", ExerciseGif10);//Gif
                iDet.putExtra("video", ExerciseVideo10);//Video
                startActivity(iDet);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                cancelled = true;
                Intent iDet = new Intent(getApplicationContext(), DetailActCls.class);
                // Agregar los datos del ejercicio al Intent
                iDet.putExtra("titulo", ExerciseTitle11);
                iDet.putExtra("desc", ExerciseDesc11);
                iDet.putExtra("gif", ExerciseGif11);//Gif
                iDet.putExtra("video", ExerciseVideo11);//Video
                startActivity(iDet);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                cancelled = true;
                Intent iDet = new Intent(getApplicationContext(), DetailActCls.class);
                // Agregar los datos del ejercicio al Intent
                iDet.putExtra("titulo", ExerciseTitle12);
                iDet.putExtra("desc", ExerciseDesc12);
                iDet.putExtra("gif", ExerciseGif12);//Gif
                iDet.putExtra("video", ExerciseVideo12);//Video
                startActivity(iDet);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                cancelled = true;
                Intent iDet = new Intent(getApplicationContext(), DetailActCls.class);
                // Agregar los datos del ejercicio al Intent
                iDet.putExtra("titulo", ExerciseTitle13);
                iDet.putExtra("desc", ExerciseDesc13);
                iDet.putExtra("gif", ExerciseGif13);//Gif
                iDet.putExtra("video", ExerciseVideo13);//Video
                startActivity(iDet);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                cancelled = true;
                Intent iDet = new Intent(getApplicationContext(), DetailActCls.class);
                // Agregar los datos del ejercicio al Intent
                iDet.putExtra("titulo", ExerciseTitle14);
                iDet.putExtra("desc", ExerciseDesc14);
                iDet.putExtra("gif", ExerciseGif14);//Gif
                iDet.putExtra("video", ExerciseVideo14);//Video
                startActivity(iDet);
            }
        });

        // The last row follows the same pattern, so adding an entry needs its own fields, row ids,
        // array slots and a listener like this one.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                cancelled = true;
                Intent iDet = new Intent(getApplicationContext(), DetailActCls.class);
                // Agregar los datos del ejercicio al Intent
                iDet.putExtra("titulo", ExerciseTitle15);
                iDet.putExtra("desc", ExerciseDesc15);
                iDet.putExtra("gif", ExerciseGif15);//Gif
                iDet.putExtra("video", ExerciseVideo15);//Video
                startActivity(iDet);
            }
        });


        // Obtener referencia al ProgressBar y establecer rotación
        progressBar = findViewById(R.id.progressBar);
        // Rotating the view by 180 degrees flips the direction in which the bar fills.
        progressBar.setRotation(180);

        // Obtener referencia al TextView del temporizador
        timerText = findViewById(R.id.timer);
        // timer2Text holds the start prompt until the first tick clears it, while timerText shows
        // the whole seconds that remain.
        timer2Text = findViewById(R.id.timer2);
        timer2Text.setText(R.string.start);

        // Initialized once here; the same instance speaks the pause, start and first-entry
        // announcements.
        tts = new TextToSpeaker();
        // Inicializar el Text-to-Speech
        tts.init(this);

        // Obtener la referencia al ImageView del botón
        ImageView buttonClose = findViewById(R.id.buttonClose);
        // Establecer el OnClickListener en el botón
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The dialog is created with this activity as its context; unlike the info and settings
        // buttons, this click leaves the countdown flags untouched.
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mostrar un AlertDialog cuando se hace clic en el botón de Menu
                MenuDialog MenuDia = new MenuDialog(CoolEnt05.this);
            }
        });

        // Obtener la referencia al ImageView del botón
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        // Establecer el OnClickListener en el botón
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only paused is raised, so a running countdown stops on its next tick, and
                // onPause then sees paused and does not schedule a restart.
                paused = true;
                Intent iconfig = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(iconfig);
            }
        });

        // prefs is assigned after the continue and pause handlers are defined but before any click
        // can run, so those handlers and the countdown callbacks can read it.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Obtener la referencia al ImageView del botón
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        // Establecer el OnClickListener en el botón
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with the settings button, only paused is raised; the dialog reads the static
                // ids and durations that were set earlier in onCreate.
                paused = true;
                new InfoDialog(CoolEnt05. this);
            }
        });

        // The first press starts the 10-second lead-in, and a press after a pause resumes from
        // remainingMillis.
        ImageView buttonAction = findViewById(R.id.continuar);
        buttonAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acciones del botón Continuar
                startCountdown();
            }
        });
        ImageView pausaAction = findViewById(R.id.pausa);
        pausaAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spoken notice follows the "voz" setting, which counts as on when it was
                // never stored.
                if (prefs.getBoolean("voz", true)) {
                    // Reproducir el texto deseado
                    String initialText = getResources().getString(R.string.sn_pause);
                    tts.speak(initialText);
                }

                // The flag alone stops the countdown, and remainingMillis keeps the last tick's
                // value for the next start.
                paused = true;
            }
        });
        // This class does not override onNewIntent, so the launch intent is handed to the
        // inherited implementation.
        onNewIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        // loadBanner runs from a posted call, so the ad view may not exist yet if the activity
        // ends first.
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
        if (countdown != null && !(paused || cancelled)) {
            // Only a countdown that is actually running is stopped here; remainingMillis already
            // holds the last tick, so the restart picks up from it.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting so that a later resume does not start the
        // countdown again; startCountdown also repeats the start announcement.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * cancelled is raised before leaving so that any pending tick cancels the countdown and
     * onFinish cannot open the workout screen; the countdown object is not cancelled directly
     * here.
     */
    @Override
    public void onBackPressed() {
        cancelled = true;
        finish();
        // Back always leads to a fresh start of CoolDownAct rather than to whatever was below this
        // screen in the stack.
        Intent icoolt = new Intent(this, CoolDownAct.class);
        startActivity(icoolt);
    }

    // SharedPreferences:
    private SharedPreferences prefs;
    // TextViews para el temporizador:
    private TextView timerText;
    private TextView timer2Text;
    private ProgressBar progressBar;
    /**
     * Starts at 10000 ms through the instance initializer below and is overwritten on each tick;
     * it is never reset within one activity instance.
     */
    private long remainingMillis;
    /**
     * Holds the current countdown so that startCountdown and onPause can cancel it; it is null
     * until continue is first pressed.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it stops a running countdown, and consumed by the next onResume.
     */
    private boolean restartOnResume = false;

    {
        // 10000 ms gives a 10-second lead-in, and with the divisor of 100 used in onTick the bar
        // starts at 100.
        remainingMillis = 10000;
    }

    /**
     * Builds and shows the dialog inside its constructor, so creating the object is the whole
     * call; it reads the activity's static fields for every value it displays.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // The title feature must be requested before setContentView, which is why this step
            // comes first.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background define the visible
            // shape of the dialog.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            // The dialog spans the full width, takes the height of its content and sits at the
            // bottom with the DialogAnimation style.
            Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView Title = dialog.findViewById(R.id.textRutina);
            Title.setText(CoolEnt05.TitleResId);
            TextView Desc = dialog.findViewById(R.id.textDesc);
            Desc.setText(CoolEnt05.DescResId);

            // The dialog shows the same duration strings as the rows, so the listed durations and
            // the dialog always agree.
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(CoolEnt05.ExerciseSeconds);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(CoolEnt05.RestSeconds);

            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(CoolEnt05.CoachResId);

            final Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // Dismissing the dialog does not restart the countdown; paused stays raised until
            // continue is pressed.
            dialog.show();
        }
    }

    /**
     * Called from the continue button and from onResume; it restarts from remainingMillis rather
     * than from a full 10 seconds.
     */
    private void startCountdown() {
        // Restablecer las variables pausadas y canceladas
        paused = false;
        // Both flags are cleared first, because a flag left set would make the new countdown
        // cancel on its first tick.
        cancelled = false;

        // Cancelling the previous countdown prevents two from running at once, which would both
        // update the views and could both open the workout screen.
        if (countdown != null) countdown.cancel();
        // Crear un nuevo temporizador con el tiempo restante
        countdown = new TickCountdown(remainingMillis, 100) {
            // Each tick either stops the countdown because a flag is set, or updates the views and
            // saves the time left.
            @Override
            public void onTick(long millisUntilFinished) {
                // Verificar si se pausó o se canceló el temporizador
                if (paused || cancelled) {
                    // Cancelling from inside the tick is how every pause path takes effect; the
                    // flags never cancel the countdown on their own.
                    cancel();// Cancelar el temporizador si se pausó o se canceló
                } else {
                    // Integer division truncates, so 7350 ms shows 7 and 999 ms shows 0.
                    long seconds = millisUntilFinished / 1000;
                    timerText.setText(String.valueOf(seconds));
                    timer2Text.setText("");
                    // Calcular el progreso del ProgressBar
                    int progress = (int) (millisUntilFinished / 100);
                    // Progress is the time left in tenths of a second, so 7350 ms gives 73; the
                    // value saved right after this is what startCountdown resumes from.
                    progressBar.setProgress(progress);

                    // Guardar el tiempo restante en milisegundos
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // A countdown that was paused or cancelled right at its end must not open the next
                // screen, so the flags are checked again here.
                if (paused || cancelled) return;
                // The "pito" setting gates the beep and, like "voz", counts as on when it was
                // never stored.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    // Reproducir el texto dado
                    String textToSpeak = ExerciseTitle1;
                    tts.speak(textToSpeak);
                }

                // El temporizadador ha llegado en 0:
                progressBar.setProgress(0); // Asegurarse de que la barra de progreso esté en 0
                // The next screen is started first, and only after that is this activity finished
                // along with those below it that share its affinity.
                Intent iActFrag = new Intent(CoolEnt05.this, ActivityFrags.class);
                startActivity(iActFrag);
                overridePendingTransition(0, 0); // Desactiva la transición entre actividades

                // Se cierra las actividades en el stack para no permitir el retorno al activity_clase
                CoolEnt05.this.finishAffinity();
            }


        };
        // Speech is requested only after the countdown has started.
        countdown.start();

        // Reproducir el texto deseado
        if (prefs.getBoolean("voz", true)) {
            // Reproducir el texto deseado
            String initialText = getResources().getString(R.string.start2);
            // The start prompt plays on every call, including automatic restarts from onResume.
            tts.speak(initialText);
        }
    }
}

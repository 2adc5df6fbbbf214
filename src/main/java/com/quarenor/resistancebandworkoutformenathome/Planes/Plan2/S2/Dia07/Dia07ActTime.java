/*
 * Shows one workout day: fifteen exercise rows with durations and GIF previews, an optional banner
 * ad, and a ten-second start countdown that hands off to the workout screen. onCreate reads the
 * level and equipment flags from the "Plan02" preferences and fills the public static fields with
 * timings, resource ids and each exercise's title, description, GIF and video. It then binds those
 * fields to the layout and to the click handlers. The info dialog, the detail launches and the
 * countdown's finish all read the same static fields after onCreate has set them. Countdown state
 * lives in interrupted, detailOpened, remainingMillis and restartOnResume, which the buttons and
 * lifecycle callbacks set to pause, resume and restart it.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S2.Dia07;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.bumptech.glide.Glide;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.Plan2Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S1.Dia01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan5.Plan5Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan8.Plan8Act;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.MenuDialog;
import menu.ExerciseImages;
import menu.StringConstants;

/**
 * Its public static fields outlive any one instance, so they hold whatever the most recent
 * onCreate of this class wrote.
 */
public class Dia07ActTime extends AppCompatActivity {
    /**
     * Level store, opened again in both onCreate and onBackPressed; its level booleans choose the
     * timings and also where back navigation goes.
     */
    SharedPreferences planPrefs;

    /**
     * Holds the banner; it is hidden for subscribers, and each loadAd call replaces its contents.
     */
    private FrameLayout adContainer;

    /**
     * Resource ids and timing text chosen by level or fixed for the day; read by the layout
     * binding in onCreate and by InfoDialog.
     */
    public static int levelRes;
    public static int descriptionRes;
    /**
     * Whole seconds as text, shown in every row and in the info dialog; for example "35" on the
     * easy level.
     */
    public static String exerciseSeconds;
    public static int routineTitleRes;
    /**
     * Rest time as text; within this class it is displayed only by InfoDialog.
     */
    public static String restSeconds;
    public static int imageRes;
    public static int coachRes;
    public static int dayTitleRes;
    public static int planesTitleRes;
    /**
     * Slot n of each of these four groups describes the nth list row, and the four values for the
     * same n always go together into the detail screen.
     */
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15;
    public static String exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15;
    public static String exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15;
    /**
     * dayNumber is plain text rather than a resource id, because it goes to setText as a literal
     * string.
     */
    public static String equipmentName, dayNumber;


    /**
     * timerView shows the remaining whole seconds; timerView2 shows the start label until the
     * first tick clears it.
     */
    private TextView timerView, timerView2;
    private ProgressBar progressBar;
    /**
     * Default preferences holding the voice and beep switches; they are read at each use, so a
     * change saved while this screen is paused applies at the next use.
     */
    private SharedPreferences prefs;

    /**
     * Closes this screen first, then opens the plan screen that matches the stored level; the
     * checks run in easy, medium, hard order, so the first true flag wins.
     */
    @Override
    public void onBackPressed() {
        finish();
        planPrefs = getSharedPreferences("Plan02", Context.MODE_PRIVATE);
        // level1 defaults to true, so with nothing stored this returns to Plan2Act; if all three
        // flags are stored false, no screen is started and the activity just closes.
        boolean[] isNivelFacil = {planPrefs.getBoolean("level1", true)};
        boolean[] isNivelMedio = {planPrefs.getBoolean("level2", false)};
        boolean[] isNivelDificil = {planPrefs.getBoolean("level3", false)};
        if (isNivelFacil[0]) {

            Intent i = new Intent(this, Plan2Act.class);
            startActivity(i);
        } else if (isNivelMedio[0]) {
            startActivity(new Intent(this, Plan5Act.class));
        } else if (isNivelDificil[0]) {
            startActivity(new Intent(this, Plan8Act.class));
        }
    }


    /**
     * Created and initialised in onCreate before any listener that speaks is attached.
     */
    private TextToSpeaker voiceSpeaker = null;
    /**
     * Set by pause, info, settings and any row tap. The running countdown checks it at its next
     * onTick and cancels itself, so the stop takes effect at that tick, not at the tap.
     */
    private boolean interrupted = false;
    /**
     * Set by row taps together with interrupted; only startCountdown clears these flags, so after
     * returning from a detail screen the timer stays stopped until start is pressed.
     */
    private boolean detailOpened = false;
    /**
     * Countdown span in milliseconds. It starts at 10000 (ten seconds) and is overwritten on every
     * tick, so a restarted countdown resumes from the last tick; paused after a tick that reported
     * 6400, the next start runs for 6400 ms.
     */
    private long remainingMillis = 10000;
    /**
     * The single live countdown; startCountdown cancels the previous one before replacing it, so
     * two never tick at once.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it cancels a running countdown; it tells onResume to start the
     * countdown again.
     */
    private boolean restartOnResume = false;


    /**
     * Created by loadAd and null until the posted loadAd runs, which is why every lifecycle
     * callback checks it first.
     */
    private AdView adView;



    /**
     * Computes an anchored adaptive banner size from the container width converted to
     * density-independent pixels, for the current orientation.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Pixels to dp with truncation: a 1080 px width at density 2.625 gives (int) 411.4 = 411.
        // If the container is not measured yet its width reads 0, and the screen width is used
        // instead.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * Purchase flags live in their own store, separate from the "Plan02" store and from the
     * default preferences.
     */
    private SharedPreferences getPlanPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Both this helper and isPrefSet read a boolean from the purchase store with false as the
     * default, so a missing key counts as not purchased.
     */
    public boolean isPrefEnabled(String key) {
        return getPlanPrefs().getBoolean(key, false);
    }

    public boolean isPrefSet(String key) {
        return getPlanPrefs().getBoolean(key, false);
    }

    /**
     * Builds a fresh AdView on each call and swaps it into the container, removing any earlier
     * view. It must run after layout so getAdSize can read a real container width, which is why
     * onCreate posts it.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is set after the view is attached and before loadAd, because the ad view needs
        // a size before it loads a request.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest.Builder builder = new AdRequest.Builder();

        AdRequest adRequest = builder.build();
            adView.loadAd(adRequest);

    }





    /**
     * Builds the whole screen in one pass: ads, level and equipment choice, the fifteen rows, and
     * the timer controls. The static fields must be filled before the rows and listeners are
     * bound, because those read them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locked to portrait, so rotation does not recreate the activity and lose the countdown
        // fields.
        setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        );



        setContentView(R.layout.activity_clase_planes);


        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the ads SDK; the completion callback is empty, so ad loading below does not wait
        // for it.
        MobileAds.initialize(Dia07ActTime.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        // Marks the listed device id as a test device for all later ad requests.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();

        MobileAds.setRequestConfiguration(configuration);


        // Looked up before the subscription check and the posted loadAd, since both use it.
        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four purchase flags hides the banner; it shows only when all four are
        // false.
        if (isPrefSet(SubsActivity.PREF_SUB_MONTHLY) || isPrefSet(SubsActivity.PREF_SUB_YEARLY) || isPrefSet(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE) //compras que desactivan los anuncios
        )
        {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers loadAd until the container has been laid out, so getAdSize reads its
        // measured width. The post runs whether or not the container is visible; a gone container
        // measures 0, so the screen width is used in that case.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });


        // Level and equipment flags are read only here, so a change takes effect only when this
        // screen is created again.
        planPrefs = getSharedPreferences("Plan02", Context.MODE_PRIVATE);
        //Levels Plan_02
        boolean[] isNivelFacil = {planPrefs.getBoolean("level1", true)};
        boolean[] isNivelMedio = {planPrefs.getBoolean("level2", false)};
        boolean[] isNivelDificil = {planPrefs.getBoolean("level3", false)};
        //Equipment Plan_02
        boolean[] isPlan_02_SinEquipo = {planPrefs.getBoolean("equip1", true)};
        boolean[] isPlan_02_Bandas = {planPrefs.getBoolean("equip2", false)};

        //Levels Plan_02
        if (isNivelFacil[0]) {
            // The first true flag wins. Each level pairs exercise and rest seconds that add up to
            // 100: 35+65, 40+60, 45+55. If all three flags are false, these statics keep what an
            // earlier run left, or 0 and null on a first run.
            levelRes = R.string.levelFacil;
            exerciseSeconds = "35";
            restSeconds = "65";
        } else if (isNivelMedio[0]) {
            levelRes = R.string.levelMedio;
            exerciseSeconds = "40";
            restSeconds = "60";
        } else if (isNivelDificil[0]) {
            levelRes = R.string.levelDificil;
            exerciseSeconds = "45";
            restSeconds = "55";
        }

        //Days:
        dayNumber = "1";
        // Fixed content for this screen: day text plus title, coach, image, plan and description
        // resource ids, used below and in InfoDialog.
        dayTitleRes = R.string.dia1;
        routineTitleRes = R.string.Chest_Shoulders;
        coachRes = R.string.planes_02_coach;
        imageRes = R.drawable.clases_01;
        planesTitleRes =R.string.planes_02;
        descriptionRes =R.string.Desc_PorMusculo_25;
        ImageView imgRutina = findViewById(R.id.image);
        imgRutina.setImageResource(imageRes);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(routineTitleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descriptionRes);
        TextView level = findViewById(R.id.level);
        level.setText(levelRes);
        TextView textDia = findViewById(R.id.textDia);
        textDia.setText(dayNumber);
        //Equipment Plan_02
        if (isPlan_02_SinEquipo[0]) {

            // equip1 defaults to true, so this bodyweight list is the default; the band list is
            // used only when equip1 is stored false and equip2 true. Here each slot takes its four
            // values from entries that share one number.
            equipmentName = getResources().getString(R.string.sinEquipo);

            exerciseTitle1 = getResources().getString(R.string.z02);
            exerciseDesc1 = getResources().getString(R.string.Desc_z02);
            exerciseGif1 = ExerciseImages.exerciseImage02;
            exerciseVideo1 = StringConstants.VIDEO_Z02;

            exerciseTitle2 = getResources().getString(R.string.z11);
            exerciseDesc2 = getResources().getString(R.string.Desc_z11);
            exerciseGif2 = ExerciseImages.exerciseImage11;
            exerciseVideo2 = StringConstants.VIDEO_Z11;

            exerciseTitle3 = getResources().getString(R.string.z17);
            exerciseDesc3 = getResources().getString(R.string.Desc_z17);
            exerciseGif3 = ExerciseImages.exerciseImage17;
            exerciseVideo3 = StringConstants.VIDEO_Z17;

            exerciseTitle4 = getResources().getString(R.string.z18);
            exerciseDesc4 = getResources().getString(R.string.Desc_z18);
            exerciseGif4 = ExerciseImages.exerciseImage18;
            exerciseVideo4 = StringConstants.VIDEO_Z18;

            exerciseTitle5 = getResources().getString(R.string.z21);
            exerciseDesc5 = getResources().getString(R.string.Desc_z21);
            exerciseGif5 = ExerciseImages.exerciseImage21;
            exerciseVideo5 = StringConstants.VIDEO_Z21;

            exerciseTitle6 = getResources().getString(R.string.z23);
            exerciseDesc6 = getResources().getString(R.string.Desc_z23);
            exerciseGif6 = ExerciseImages.exerciseImage23;
            exerciseVideo6 = StringConstants.VIDEO_Z23;

            exerciseTitle7 = getResources().getString(R.string.z34);
            exerciseDesc7 = getResources().getString(R.string.Desc_z34);
            exerciseGif7 = ExerciseImages.exerciseImage34;
            exerciseVideo7 = StringConstants.VIDEO_Z34;

            exerciseTitle8 = getResources().getString(R.string.z37);
            exerciseDesc8 = getResources().getString(R.string.Desc_z37);
            exerciseGif8 = ExerciseImages.exerciseImage37;
            exerciseVideo8 = StringConstants.VIDEO_Z37;

            exerciseTitle9 = getResources().getString(R.string.z40);
            exerciseDesc9 = getResources().getString(R.string.Desc_z40);
            exerciseGif9 = ExerciseImages.exerciseImage40;
            exerciseVideo9 = StringConstants.VIDEO_Z40;

            exerciseTitle10 = getResources().getString(R.string.z50);
            exerciseDesc10 = getResources().getString(R.string.Desc_z50);
            exerciseGif10 = ExerciseImages.exerciseImage50;
            exerciseVideo10 = StringConstants.VIDEO_Z50;

            exerciseTitle11 = getResources().getString(R.string.z80);
            exerciseDesc11 = getResources().getString(R.string.Desc_z80);
            exerciseGif11 = ExerciseImages.exerciseImage80;
            exerciseVideo11 = StringConstants.VIDEO_Z80;

            exerciseTitle12 = getResources().getString(R.string.z55);
            exerciseDesc12 = getResources().getString(R.string.Desc_z55);
            exerciseGif12 = ExerciseImages.exerciseImage55;
            exerciseVideo12 = StringConstants.VIDEO_Z55;

            exerciseTitle13 = getResources().getString(R.string.z56);
            exerciseDesc13 = getResources().getString(R.string.Desc_z56);
            exerciseGif13 = ExerciseImages.exerciseImage56;
            exerciseVideo13 = StringConstants.VIDEO_Z56;

            exerciseTitle14 = getResources().getString(R.string.z91);
            exerciseDesc14 = getResources().getString(R.string.Desc_z91);
            exerciseGif14 = ExerciseImages.exerciseImage91;
            exerciseVideo14 = StringConstants.VIDEO_Z91;

            exerciseTitle15 = getResources().getString(R.string.z75);
            exerciseDesc15 = getResources().getString(R.string.Desc_z75);
            exerciseGif15 = ExerciseImages.exerciseImage75;
            exerciseVideo15 = StringConstants.VIDEO_Z75;
        } else if (isPlan_02_Bandas[0]) {

            // The band list repeats a few exercises across slots, so several rows open the same
            // exercise; the band slots pass one string resource as both title and description.
            equipmentName = getResources().getString(R.string.bandas);

            exerciseTitle1 = getResources().getString(R.string.bandas_19);
            exerciseDesc1 = getResources().getString(R.string.bandas_19);
            exerciseGif1 = ExerciseImages.resistanceBandImage19;
            exerciseVideo1 = StringConstants.VIDEO_BANDAS_19;

            exerciseTitle2 = getResources().getString(R.string.bandas_12);
            exerciseDesc2 = getResources().getString(R.string.bandas_12);
            exerciseGif2 = ExerciseImages.resistanceBandImage12;
            exerciseVideo2 = StringConstants.VIDEO_BANDAS_12;

            exerciseTitle3 = getResources().getString(R.string.bandas_19);
            exerciseDesc3 = getResources().getString(R.string.bandas_19);
            exerciseGif3 = ExerciseImages.resistanceBandImage19;
            exerciseVideo3 = StringConstants.VIDEO_BANDAS_19;

            exerciseTitle4 = getResources().getString(R.string.bandas_12);
            exerciseDesc4 = getResources().getString(R.string.bandas_12);
            exerciseGif4 = ExerciseImages.resistanceBandImage12;
            exerciseVideo4 = StringConstants.VIDEO_BANDAS_12;

            exerciseTitle5 = getResources().getString(R.string.z55);
            exerciseDesc5 = getResources().getString(R.string.Desc_z55);
            exerciseGif5 = ExerciseImages.exerciseImage55;
            exerciseVideo5 = StringConstants.VIDEO_Z55;

            exerciseTitle6 = getResources().getString(R.string.bandas_12);
            exerciseDesc6 = getResources().getString(R.string.bandas_12);
            exerciseGif6 = ExerciseImages.resistanceBandImage12;
            exerciseVideo6 = StringConstants.VIDEO_BANDAS_12;

            exerciseTitle7 = getResources().getString(R.string.z55);
            exerciseDesc7 = getResources().getString(R.string.Desc_z55);
            exerciseGif7 = ExerciseImages.exerciseImage55;
            exerciseVideo7 = StringConstants.VIDEO_Z55;

            exerciseTitle8 = getResources().getString(R.string.bandas_19);
            exerciseDesc8 = getResources().getString(R.string.bandas_19);
            exerciseGif8 = ExerciseImages.resistanceBandImage19;
            exerciseVideo8 = StringConstants.VIDEO_BANDAS_19;

            exerciseTitle9 = getResources().getString(R.string.z55);
            exerciseDesc9 = getResources().getString(R.string.Desc_z55);
            exerciseGif9 = ExerciseImages.exerciseImage55;
            exerciseVideo9 = StringConstants.VIDEO_Z55;

            exerciseTitle10 = getResources().getString(R.string.bandas_19);
            exerciseDesc10 = getResources().getString(R.string.bandas_19);
            exerciseGif10 = ExerciseImages.resistanceBandImage19;
            exerciseVideo10 = StringConstants.VIDEO_BANDAS_19;

            exerciseTitle11 = getResources().getString(R.string.z55);
            exerciseDesc11 = getResources().getString(R.string.Desc_z55);
            exerciseGif11 = ExerciseImages.exerciseImage55;
            exerciseVideo11 = StringConstants.VIDEO_Z55;

            exerciseTitle12 = getResources().getString(R.string.bandas_19);
            exerciseDesc12 = getResources().getString(R.string.bandas_19);
            exerciseGif12 = ExerciseImages.resistanceBandImage19;
            exerciseVideo12 = StringConstants.VIDEO_BANDAS_19;

            exerciseTitle13 = getResources().getString(R.string.z55);
            exerciseDesc13 = getResources().getString(R.string.Desc_z55);
            exerciseGif13 = ExerciseImages.exerciseImage55;
            exerciseVideo13 = StringConstants.VIDEO_Z55;

            exerciseTitle14 = getResources().getString(R.string.bandas_19);
            exerciseDesc14 = getResources().getString(R.string.bandas_19);
            exerciseGif14 = ExerciseImages.resistanceBandImage19;
            exerciseVideo14 = StringConstants.VIDEO_BANDAS_19;

            exerciseTitle15 = getResources().getString(R.string.z55);
            exerciseDesc15 = getResources().getString(R.string.Desc_z55);
            exerciseGif15 = ExerciseImages.exerciseImage55;
            exerciseVideo15 = StringConstants.VIDEO_Z55;
        }

        // Row titles come from the statics just filled; if neither equipment branch ran, they hold
        // earlier values or null, and TextView shows null as empty text.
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



        // Glide loads each GIF reference into its row image; because it is tied to this activity,
        // the loads stop when the activity is destroyed.
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(this)
                .load(exerciseGif1).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(exerciseGif2).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(exerciseGif3).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(exerciseGif4).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(exerciseGif5).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(exerciseGif6).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(exerciseGif7).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(exerciseGif8).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(exerciseGif9).into(gif09);
        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this)
                .load(exerciseGif10).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this)
                .load(exerciseGif11).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this)
                .load(exerciseGif12).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this)
                .load(exerciseGif13).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this)
                .load(exerciseGif14).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(exerciseGif15).into(gif15);

        // Every row shows the same level-based duration; the rows carry no per-exercise time.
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



        // Each row tap stops the timer through the two flags and opens the detail screen with that
        // row's four values under the keys titulo, desc, gif and video. The timer stays stopped on
        // return until start is pressed.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true;
                detailOpened = true; // MARCAR QUE SE ABRIÓ EL DETALLE
                Intent intent = new Intent(Dia07ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }

        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true;
                detailOpened = true; // MARCAR QUE SE ABRIÓ EL DETALLE
                Intent intent = new Intent(Dia07ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }

        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true;
                detailOpened = true; // MARCAR QUE SE ABRIÓ EL DETALLE
                Intent intent = new Intent(Dia07ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }

        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true;
                detailOpened = true; // MARCAR QUE SE ABRIÓ EL DETALLE
                Intent intent = new Intent(Dia07ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }

        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true;
                detailOpened = true; // MARCAR QUE SE ABRIÓ EL DETALLE
                Intent intent = new Intent(Dia07ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }

        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true;
                detailOpened = true; // MARCAR QUE SE ABRIÓ EL DETALLE
                Intent intent = new Intent(Dia07ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }

        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true;
                detailOpened = true; // MARCAR QUE SE ABRIÓ EL DETALLE
                Intent intent = new Intent(Dia07ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }

        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true;
                detailOpened = true; // MARCAR QUE SE ABRIÓ EL DETALLE
                Intent intent = new Intent(Dia07ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }

        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true;
                detailOpened = true; // MARCAR QUE SE ABRIÓ EL DETALLE
                Intent intent = new Intent(Dia07ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }

        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true;
                detailOpened = true; // MARCAR QUE SE ABRIÓ EL DETALLE
                Intent intent = new Intent(Dia07ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }

        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true;
                detailOpened = true; // MARCAR QUE SE ABRIÓ EL DETALLE
                Intent intent = new Intent(Dia07ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }

        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true;
                detailOpened = true; // MARCAR QUE SE ABRIÓ EL DETALLE
                Intent intent = new Intent(Dia07ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }

        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true;
                detailOpened = true; // MARCAR QUE SE ABRIÓ EL DETALLE
                Intent intent = new Intent(Dia07ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }

        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true;
                detailOpened = true; // MARCAR QUE SE ABRIÓ EL DETALLE
                Intent intent = new Intent(Dia07ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }

        });
        // All fifteen listeners differ only in the slot number, so a new row needs its own layout
        // id and all four matching fields.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true;
                detailOpened = true; // MARCAR QUE SE ABRIÓ EL DETALLE
                Intent intent = new Intent(Dia07ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }

        });




        //-----------------------------------Temporizador Inicico-----------------------------------//

        progressBar = findViewById(R.id.progressBar);
        // A half turn makes the fill run from the opposite side; the progress value itself is set
        // in onTick.
        progressBar.setRotation(180);

        timerView = findViewById(R.id.timer);
        timerView2 = findViewById(R.id.timer2);
        // Shows the start label until the first tick writes the seconds and clears this view.
        timerView2.setText(R.string.start);

        // Voice output is set up before any listener below can call speak.
        voiceSpeaker = new TextToSpeaker();
        voiceSpeaker.init(this);

        ImageView closeButton = findViewById(R.id.buttonClose);
        // Close goes through the same level-based navigation as the system back key.
        closeButton.setOnClickListener(view -> {
            onBackPressed();
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(view -> {
            MenuDialog menuDialog = new MenuDialog(Dia07ActTime.this);

        });


        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(view -> {
            interrupted = true; // ✅ PAUSA
            // Started through the application object. The countdown is already flagged to stop, so
            // onPause will not set restartOnResume, and the timer stays stopped when this screen
            // returns.
            startActivity(new Intent(Dia07ActTime.this.getApplication(), UserSettingsActivity.class));
        });

        // The voz and pito switches are read from here with true as the default, so both are on
        // until a value is stored.
        prefs =
                PreferenceManager.getDefaultSharedPreferences(this);


        //info rutina
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(view -> {
            // Stopping the timer first keeps it from running behind the dialog; dismissing the
            // dialog does not restart it.
            interrupted = true;
            // Constructing InfoDialog builds and shows the dialog at once, so no reference is
            // kept.
            new InfoDialog(this);

        });

        //Button start
        ImageView buttonS = findViewById(R.id.continuar);
        buttonS.setOnClickListener(view -> {
            // Pressing start while the countdown already runs replaces it, starting from the last
            // saved tick and repeating the spoken start cue.
            startCountdown(); //llama al metodo del temporizador para que continue donde se quedo

        });

        //Button pause
        ImageView buttonP = findViewById(R.id.pausa);
        buttonP.setOnClickListener(view -> {

            // The spoken cue plays before the flag is set; the countdown itself stops at its next
            // tick.
            if (prefs.getBoolean("voz", true)) {
                String toSpeak2 = Dia07ActTime.this.getResources().getString(R.string.sn_pause);

                voiceSpeaker.speak(toSpeak2);
            }

            interrupted = true; // ✅ PAUSA
        });





        // The launch intent goes through onNewIntent only after every view, field and listener
        // above is ready.
        onNewIntent(getIntent());
    }


    //Dialog Info:
    public class InfoDialog {
        /**
         * Builds a dialog with no title, full width and wrapped height, anchored to the bottom
         * with a transparent window background and the DialogAnimation style, then shows it. It is
         * cancelable, so the back key closes it as well as OK.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textDia = dialog.findViewById(R.id.textDia);
            textDia.setText(Dia07ActTime.dayNumber);

            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            textPlanes.setText(planesTitleRes);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(routineTitleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descriptionRes);

            // The timing values are plain strings and are set as text, while the plan, routine and
            // description fields are resource ids.
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSeconds);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);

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
     * Clears both stop flags and starts a new countdown from remainingMillis, then speaks the
     * start cue. It is the only place the flags are cleared, so every resume path goes through
     * here.
     */
    private void startCountdown() {

        interrupted = false; // reset de pausa
        detailOpened = false; // ✅ cerrar vista parcial

        long timeRemaining = remainingMillis; // Usa el tiempo restante guardado

        // Cancelling first matters when start is tapped while the old countdown is still ticking
        // or has not yet seen a stop flag.
        if (countdown != null) countdown.cancel();
        // The span is whatever the last tick saved, and 10000 on first use.
        countdown = new TickCountdown(timeRemaining, 100) {


            @Override
            public void onTick(long millisUntilFinished) {
                // Stopping happens here rather than in the button handlers, so remainingMillis
                // keeps the value from the last tick that ran, and the next start resumes from it.
                if (interrupted || detailOpened) {
                    this.cancel(); // ✅ cancela el temporizador si se pausó
                    return;
                }

                // Integer division truncates: 9950 ms shows 9, and the final partial second shows
                // 0.
                timerView.setText(String.valueOf(millisUntilFinished / 1000));
                timerView2.setText("");

                // Remaining time in hundredths of the first ten seconds: 10000 ms gives 100 and
                // 4300 ms gives 43.
                int progress = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progress);
                remainingMillis = millisUntilFinished; // ✅ Guarda el tiempo restante
            }


            @Override
            public void onFinish() {
                // A countdown that was flagged to stop does nothing on finish, so the workout
                // screen opens only after an uninterrupted run.
                if (interrupted || detailOpened) return;


                // Beep and voice each have their own switch, read now so that recent setting
                // changes apply.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    // Speaks the first row's title as the countdown ends.
                    String toSpeak2 = exerciseTitle1;
                    voiceSpeaker.speak(toSpeak2);
                }

                progressBar.setProgress(0);


                // Opens the workout screen without a transition animation. finishAffinity then
                // closes this screen and the ones below it in the task with the same affinity, so
                // back from the workout does not return here.
                Intent intent = new Intent(Dia07ActTime.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0,0);
                finishAffinity();

            }
        };
        countdown.start();

        // The start cue is spoken on every call, including resumes after a pause and the restart
        // from onResume.
        if (prefs.getBoolean("voz", true)){
            String toSpeak2 = Dia07ActTime.this.getResources().getString(R.string.start2);
            voiceSpeaker.speak(toSpeak2);
        }


    }

    /**
     * Restarts only a countdown that onPause cancelled; a countdown the user stopped stays
     * stopped.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // adView is still null if the posted loadAd has not run yet.
        if (adView!=null){
            adView.resume();
        }
    }

    /**
     * Releases the banner and cancels the countdown, so neither outlives the activity; without the
     * cancel, a pending finish could still open the workout screen.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (countdown != null) countdown.cancel();
        super.onDestroy();
    }

    /**
     * Pauses the banner and cancels a countdown that is still running, recording that in
     * restartOnResume. remainingMillis keeps the last tick, so the restart resumes from that
     * point.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(interrupted || detailOpened)) {
            // A countdown already stopped by interrupted or detailOpened is skipped, so opening
            // the detail, info or settings screens never schedules an automatic restart.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

}

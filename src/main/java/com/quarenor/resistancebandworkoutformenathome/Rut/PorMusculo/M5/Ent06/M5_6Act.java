/*
 * Shows one by-muscle band routine: picks work and rest seconds from the saved duration and level
 * flags, lists fifteen exercises with their animations, and runs a ten-second start countdown that
 * opens the exercise flow when it reaches zero. onCreate fills public static fields with the
 * routine's texts and timings, and the info dialog and click handlers read them later. The
 * countdown shares the paused, leaving and remainingMillis fields with the click handlers and the
 * lifecycle callbacks, so pausing, leaving or going to the background stops it and it can later
 * resume from the time left. A banner ad is loaded after the ad container is laid out and is
 * hidden for subscribers.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent06;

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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.M5Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.List;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

public class M5_6Act extends AppCompatActivity {

    /**
     * The exercise fields are static, so they hold the values from the last onCreate even after
     * this activity is gone, and other classes can read them without an instance. Each numbered
     * group of four (title, description, animation, video) feeds one row and its detail screen.
     */
    public static String exercise01Title;
    public static String exercise01Desc;
    public static String exercise01Gif;
    public static String exercise01Video;
    public static String exercise02Title;
    public static String exercise02Desc;
    public static String exercise02Gif;
    public static String exercise02Video;
    public static String exercise03Title;
    public static String exercise03Desc;
    public static String exercise03Gif;
    public static String exercise03Video;
    public static String exercise04Title;
    public static String exercise04Desc;
    public static String exercise04Gif;
    public static String exercise04Video;
    public static String exercise05Title;
    public static String exercise05Desc;
    public static String exercise05Gif;
    public static String exercise05Video;
    public static String exercise06Title;
    public static String exercise06Desc;
    public static String exercise06Gif;
    public static String exercise06Video;
    public static String exercise07Title;
    public static String exercise07Desc;
    public static String exercise07Gif;
    public static String exercise07Video;
    public static String exercise08Title;
    public static String exercise08Desc;
    public static String exercise08Gif;
    public static String exercise08Video;
    public static String exercise09Title;
    public static String exercise09Desc;
    public static String exercise09Gif;
    public static String exercise09Video;
    public static String exercise10Title;
    public static String exercise10Desc;
    public static String exercise10Gif;
    public static String exercise10Video;
    public static String exercise11Title;
    public static String exercise11Desc;
    public static String exercise11Gif;
    public static String exercise11Video;
    public static String exercise12Title;
    public static String exercise12Desc;
    public static String exercise12Gif;
    public static String exercise12Video;
    public static String exercise13Title;
    public static String exercise13Desc;
    public static String exercise13Gif;
    public static String exercise13Video;
    public static String exercise14Title;
    public static String exercise14Desc;
    public static String exercise14Gif;
    public static String exercise14Video;
    public static String exercise15Title;
    public static String exercise15Desc;
    public static String exercise15Gif;
    public static String exercise15Video;
    /**
     * Work and rest lengths are kept as digit strings because they are only shown with setText and
     * never used in arithmetic here.
     */
    public static String exerciseSeconds;
    public static String restSeconds;
    /**
     * These resource ids are set in onCreate and read again by ExerciseInfoDialog, so the dialog
     * shows the same header as the screen.
     */
    public static int imageResId;
    public static int titleResId;
    public static int descResId;
    public static int levelResId;

    private ProgressBar progressBar;
    private TextView timerText;
    private TextView timerText2;
    private TextToSpeaker speech = null;
    /**
     * Default preferences hold the "voz" and "pito" switches, which decide whether speech and the
     * alert sound play.
     */
    private SharedPreferences defaultPrefs;
    SharedPreferences workoutPrefs;
    /**
     * paused and leaving are read by the running countdown's tick and finish. Setting either stops
     * the timer on its next tick, within 100 ms.
     */
    private boolean paused = false;
    private boolean leaving = false;
    /**
     * Time left on the start countdown, starting at 10000 ms. Each tick updates it, so a restart
     * after a pause continues from the last tick and does not begin again at ten seconds.
     */
    private long remainingMillis = 10000;
    /**
     * Only one countdown is active at a time, because startCountdown cancels the one held here
     * before it replaces it.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it interrupts a running countdown, and cleared by onResume once the
     * countdown has been restarted.
     */
    private boolean restartOnResume = false;
    private FrameLayout adContainer;
    private AdView adView;


    /**
     * Converts the ad container's width from pixels to dp for the anchored adaptive banner. For
     * example, a 1080 px container at density 2.75 gives (int)(1080 / 2.75) = 392 dp.
     */
    private AdSize computeAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // getWidth is 0 until the container has been laid out, so the screen width stands in for
        // it in that case.
        float adWidthPixels = adContainer.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = widthPixels;
        }

        // The cast truncates toward zero, so the requested width never exceeds the space actually
        // available.
        int adWidth = (int) (adWidthPixels / density);

        // The banner height depends on this width and on the current orientation, which onCreate
        // locks to portrait.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Both subscription checks read their keys from this private preferences file.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Each call creates a new AdView and swaps it into the container, so the container never holds
     * more than one banner. The lifecycle callbacks pause, resume and destroy whichever banner is
     * current.
     */
    private void loadAd() {

        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // The container is cleared before the new view is added, so a repeated call replaces the
        // banner and does not stack a second one.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the view is attached and before loadAd, because a banner must
        // have its size set before a request is made.
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locking to portrait keeps the activity from being recreated on rotation, which would
        // rebuild the screen and create a second countdown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_efect);

        //------------------- ADS


        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The initialization listener is empty, and the banner request is issued separately
        // through the posted loadAd call below.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }

        });

        // Registers the listed device ids as test devices for every later ad request in the
        // process.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any of the three plan flags, or the active flag, hides the banner. All four lookups
        // return false when the key is missing.
        if (isPrefTrue(SubsActivity.PREF_SUB_MONTHLY)
                || isPrefTrue(SubsActivity.PREF_SUB_YEARLY)
                || isPrefTrue(SubsActivity.PREF_SUB_LIFETIME)
                || isPrefSet(SubsActivity.PREF_SUB_ACTIVE)) {

            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadAd until after the first layout pass, so computeAdSize can read the
        // container's real width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        //------------------- ADS


        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag is wrapped in a one-element array, and only element 0 is read. Missing keys
        // count as false.
        boolean[] min15 = {workoutPrefs.getBoolean("15min", false)};
        boolean[] min20 = {workoutPrefs.getBoolean("20min", false)};
        boolean[] min25 = {workoutPrefs.getBoolean("25min", false)};

        boolean[] level1 = {workoutPrefs.getBoolean("level1", false)};
        boolean[] level2 = {workoutPrefs.getBoolean("level2", false)};
        boolean[] level3 = {workoutPrefs.getBoolean("level3", false)};


        // Duration is checked before level, and the first true flag wins in each chain. For
        // example, with 20min and level2 set, the routine shows 35 s of work and 45 s of rest. If
        // no duration flag is true, none of descResId, levelResId or the second strings are
        // assigned here, and they keep whatever the static fields already held.
        if (min15[0]) {
            descResId = R.string.Desc_PorMusculo_15;
            if (level1[0]) {

                levelResId = R.string.levelFacil;

                exerciseSeconds = "20";
                restSeconds = "40";

            } else if (level2[0]) {

                levelResId = R.string.levelMedio;

                exerciseSeconds  = "25";
                restSeconds = "35";

            } else if (level3[0]) {

                levelResId = R.string.levelDificil;

                exerciseSeconds  = "30";
                restSeconds = "30";

            }

        } else if (min20[0]) {
            descResId = R.string.Desc_PorMusculo_20;
            if (level1[0]) {

                levelResId = R.string.levelFacil;

                exerciseSeconds  = "30";
                restSeconds = "50";

            } else if (level2[0]) {

                levelResId = R.string.levelMedio;

                exerciseSeconds  = "35";
                restSeconds = "45";

            } else if (level3[0]) {

                levelResId = R.string.levelDificil;

                exerciseSeconds  = "40";
                restSeconds = "40";

            }

        } else if (min25[0]) {
            descResId = R.string.Desc_PorMusculo_25;
            if (level1[0]) {

                levelResId = R.string.levelFacil;

                exerciseSeconds  = "35";
                restSeconds = "65";

            } else if (level2[0]) {

                levelResId = R.string.levelMedio;

                exerciseSeconds  = "40";
                restSeconds = "60";

            } else if (level3[0]) {

                levelResId = R.string.levelDificil;

                exerciseSeconds  = "45";
                restSeconds = "55";
            }
        }

        // The image and title are the same for every duration and level, so they are set outside
        // the branches.
        imageResId = R.drawable.hiit_01;
        titleResId = R.string.musculo_6;

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageResId);

        TextView titleView = findViewById(R.id.titulo);
        titleView.setText(titleResId);
        TextView descView = findViewById(R.id.desc);
        descView.setText(descResId);
        TextView levelView = findViewById(R.id.level);
        levelView.setText(levelResId);

        // The description is loaded from the same string resource as the title. The exercise order
        // here sets both the row order and which title is spoken when the countdown ends.
        exercise01Title = getResources().getString(R.string.trx_06);
        exercise01Desc = getResources().getString(R.string.trx_06);
        exercise01Gif = ExerciseImages.trxImage06;
        exercise01Video = StringConstants.trxVideo06;

        exercise02Title = getResources().getString(R.string.trx_07);
        exercise02Desc = getResources().getString(R.string.trx_07);
        exercise02Gif = ExerciseImages.trxImage07;
        exercise02Video = StringConstants.trxVideo07;

        exercise03Title = getResources().getString(R.string.trx_08);
        exercise03Desc = getResources().getString(R.string.trx_08);
        exercise03Gif = ExerciseImages.trxImage08;
        exercise03Video = StringConstants.trxVideo08;

        exercise04Title = getResources().getString(R.string.trx_09);
        exercise04Desc = getResources().getString(R.string.trx_09);
        exercise04Gif = ExerciseImages.trxImage09;
        exercise04Video = StringConstants.trxVideo09;

        exercise05Title = getResources().getString(R.string.trx_10);
        exercise05Desc = getResources().getString(R.string.trx_10);
        exercise05Gif = ExerciseImages.trxImage10;
        exercise05Video = StringConstants.trxVideo10;

        exercise06Title = getResources().getString(R.string.trx_12);
        exercise06Desc = getResources().getString(R.string.trx_12);
        exercise06Gif = ExerciseImages.trxImage12;
        exercise06Video = StringConstants.trxVideo12;

        exercise07Title = getResources().getString(R.string.trx_13);
        exercise07Desc = getResources().getString(R.string.trx_13);
        exercise07Gif = ExerciseImages.trxImage13;
        exercise07Video = StringConstants.trxVideo13;

        exercise08Title = getResources().getString(R.string.trx_14);
        exercise08Desc = getResources().getString(R.string.trx_14);
        exercise08Gif = ExerciseImages.trxImage14;
        exercise08Video = StringConstants.trxVideo14;

        exercise09Title = getResources().getString(R.string.trx_15);
        exercise09Desc = getResources().getString(R.string.trx_15);
        exercise09Gif = ExerciseImages.trxImage15;
        exercise09Video = StringConstants.trxVideo15;

        exercise10Title = getResources().getString(R.string.trx_16);
        exercise10Desc = getResources().getString(R.string.trx_16);
        exercise10Gif = ExerciseImages.trxImage16;
        exercise10Video = StringConstants.trxVideo16;

        exercise11Title = getResources().getString(R.string.trx_25);
        exercise11Desc = getResources().getString(R.string.trx_25);
        exercise11Gif = ExerciseImages.trxImage25;
        exercise11Video = StringConstants.trxVideo25;

        exercise12Title = getResources().getString(R.string.trx_26);
        exercise12Desc = getResources().getString(R.string.trx_26);
        exercise12Gif = ExerciseImages.trxImage26;
        exercise12Video = StringConstants.trxVideo26;

        // Entries 13 to 15 reuse the resources of entries 1 to 3.
        exercise13Title = getResources().getString(R.string.trx_06);
        exercise13Desc = getResources().getString(R.string.trx_06);
        exercise13Gif = ExerciseImages.trxImage06;
        exercise13Video = StringConstants.trxVideo06;

        exercise14Title = getResources().getString(R.string.trx_07);
        exercise14Desc = getResources().getString(R.string.trx_07);
        exercise14Gif = ExerciseImages.trxImage07;
        exercise14Video = StringConstants.trxVideo07;

        exercise15Title = getResources().getString(R.string.trx_08);
        exercise15Desc = getResources().getString(R.string.trx_08);
        exercise15Gif = ExerciseImages.trxImage08;
        exercise15Video = StringConstants.trxVideo08;

        // The row labels read the static titles that were just assigned, so this block must stay
        // below that assignment block.
        TextView ejercicioText01 = findViewById(R.id.text01);
        ejercicioText01.setText(exercise01Title);
        TextView ejercicioText02 = findViewById(R.id.text02);
        ejercicioText02.setText(exercise02Title);
        TextView ejercicioText03 = findViewById(R.id.text03);
        ejercicioText03.setText(exercise03Title);
        TextView ejercicioText04 = findViewById(R.id.text04);
        ejercicioText04.setText(exercise04Title);
        TextView ejercicioText05 = findViewById(R.id.text05);
        ejercicioText05.setText(exercise05Title);
        TextView ejercicioText06 = findViewById(R.id.text06);
        ejercicioText06.setText(exercise06Title);
        TextView ejercicioText07 = findViewById(R.id.text07);
        ejercicioText07.setText(exercise07Title);
        TextView ejercicioText08 = findViewById(R.id.text08);
        ejercicioText08.setText(exercise08Title);
        TextView ejercicioText09 = findViewById(R.id.text09);
        ejercicioText09.setText(exercise09Title);
        TextView ejercicioText10 = findViewById(R.id.text10);
        ejercicioText10.setText(exercise10Title);
        TextView ejercicioText11 = findViewById(R.id.text11);
        ejercicioText11.setText(exercise11Title);
        TextView ejercicioText12 = findViewById(R.id.text12);
        ejercicioText12.setText(exercise12Title);
        TextView ejercicioText13 = findViewById(R.id.text13);
        ejercicioText13.setText(exercise13Title);
        TextView ejercicioText14 = findViewById(R.id.text14);
        ejercicioText14.setText(exercise14Title);
        TextView ejercicioText15 = findViewById(R.id.text15);
        ejercicioText15.setText(exercise15Title);

        // Glide loads each animation from the string in the matching static field, so this block
        // must also come after the assignments.
        GifImageView gifView01 = findViewById(R.id.gif01);
        Glide.with(this).load(exercise01Gif).into(gifView01);
        GifImageView gifView02 = findViewById(R.id.gif02);
        Glide.with(this).load(exercise02Gif).into(gifView02);
        GifImageView gifView03 = findViewById(R.id.gif03);
        Glide.with(this).load(exercise03Gif).into(gifView03);
        GifImageView gifView04 = findViewById(R.id.gif04);
        Glide.with(this).load(exercise04Gif).into(gifView04);
        GifImageView gifView05 = findViewById(R.id.gif05);
        Glide.with(this).load(exercise05Gif).into(gifView05);
        GifImageView gifView06 = findViewById(R.id.gif06);
        Glide.with(this).load(exercise06Gif).into(gifView06);
        GifImageView gifView07 = findViewById(R.id.gif07);
        Glide.with(this).load(exercise07Gif).into(gifView07);
        GifImageView gifView08 = findViewById(R.id.gif08);
        Glide.with(this).load(exercise08Gif).into(gifView08);
        GifImageView gifView09 = findViewById(R.id.gif09);
        Glide.with(this).load(exercise09Gif).into(gifView09);
        GifImageView gifView10 = findViewById(R.id.gif10);
        Glide.with(this).load(exercise10Gif).into(gifView10);
        GifImageView gifView11 = findViewById(R.id.gif11);
        Glide.with(this).load(exercise11Gif).into(gifView11);
        GifImageView gifView12 = findViewById(R.id.gif12);
        Glide.with(this).load(exercise12Gif).into(gifView12);
        GifImageView gifView13 = findViewById(R.id.gif13);
        Glide.with(this).load(exercise13Gif).into(gifView13);
        GifImageView gifView14 = findViewById(R.id.gif14);
        Glide.with(this).load(exercise14Gif).into(gifView14);
        GifImageView gifView15 = findViewById(R.id.gif15);
        Glide.with(this).load(exercise15Gif).into(gifView15);

        // Every row shows the same work time, taken from exerciseSeconds as chosen by the duration
        // and level branches.
        TextView work01 = findViewById(R.id.secs01);
        work01.setText(exerciseSeconds);
        TextView work02 = findViewById(R.id.secs02);
        work02.setText(exerciseSeconds);
        TextView work03 = findViewById(R.id.secs03);
        work03.setText(exerciseSeconds);
        TextView work04 = findViewById(R.id.secs04);
        work04.setText(exerciseSeconds);
        TextView work05 = findViewById(R.id.secs05);
        work05.setText(exerciseSeconds);
        TextView work06 = findViewById(R.id.secs06);
        work06.setText(exerciseSeconds);
        TextView work07 = findViewById(R.id.secs07);
        work07.setText(exerciseSeconds);
        TextView work08 = findViewById(R.id.secs08);
        work08.setText(exerciseSeconds);
        TextView work09 = findViewById(R.id.secs09);
        work09.setText(exerciseSeconds);
        TextView work10 = findViewById(R.id.secs10);
        work10.setText(exerciseSeconds);
        TextView work11 = findViewById(R.id.secs11);
        work11.setText(exerciseSeconds);
        TextView work12 = findViewById(R.id.secs12);
        work12.setText(exerciseSeconds);
        TextView work13 = findViewById(R.id.secs13);
        work13.setText(exerciseSeconds);
        TextView work14 = findViewById(R.id.secs14);
        work14.setText(exerciseSeconds);
        TextView work15 = findViewById(R.id.secs15);
        work15.setText(exerciseSeconds);

        LinearLayout buttonEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout buttonEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout buttonEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout buttonEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout buttonEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout buttonEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout buttonEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout buttonEjer08 = findViewById(R.id.layoutEjer08);
        LinearLayout buttonEjer09 = findViewById(R.id.layoutEjer09);
        LinearLayout buttonEjer10 = findViewById(R.id.layoutEjer10);
        LinearLayout buttonEjer11 = findViewById(R.id.layoutEjer11);
        LinearLayout buttonEjer12 = findViewById(R.id.layoutEjer12);
        LinearLayout buttonEjer13 = findViewById(R.id.layoutEjer13);
        LinearLayout buttonEjer14 = findViewById(R.id.layoutEjer14);
        LinearLayout buttonEjer15 = findViewById(R.id.layoutEjer15);

        // Each row opens the detail screen with its own four values under the keys "titulo",
        // "desc", "gif" and "video". The fifteen handlers differ only in which numbered fields
        // they pass.
        buttonEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Setting both flags makes the countdown cancel itself on its next tick, and it
                // keeps onPause from scheduling a restart. When the user comes back, the countdown
                // starts again only through the continue button.
                paused = true;
                leaving = true;

                Intent intent = new Intent(M5_6Act.this, DetailActCls.class);

                intent.putExtra("titulo", exercise01Title);
                intent.putExtra("desc", exercise01Desc);
                intent.putExtra("gif", exercise01Gif);
                intent.putExtra("video", exercise01Video);

                startActivity(intent);
            }
        });

        buttonEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;
                leaving = true;

                Intent intent = new Intent(M5_6Act.this, DetailActCls.class);

                intent.putExtra("titulo", exercise02Title);
                intent.putExtra("desc", exercise02Desc);
                intent.putExtra("gif", exercise02Gif);
                intent.putExtra("video", exercise02Video);

                startActivity(intent);
            }
        });

        buttonEjer03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                paused = true;
                leaving = true;

                Intent intent = new Intent(M5_6Act.this, DetailActCls.class);

                intent.putExtra("titulo", exercise03Title);
                intent.putExtra("desc", exercise03Desc);
                intent.putExtra("gif", exercise03Gif);
                intent.putExtra("video", exercise03Video);

                startActivity(intent);
            }
        });

        buttonEjer04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                paused = true;
                leaving = true;

                Intent intent = new Intent(M5_6Act.this, DetailActCls.class);

                intent.putExtra("titulo", exercise04Title);
                intent.putExtra("desc", exercise04Desc);
                intent.putExtra("gif", exercise04Gif);
                intent.putExtra("video", exercise04Video);

                startActivity(intent);
            }
        });

        buttonEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;
                leaving = true;

                Intent intent = new Intent(M5_6Act.this, DetailActCls.class);

                intent.putExtra("titulo", exercise05Title);
                intent.putExtra("desc", exercise05Desc);
                intent.putExtra("gif", exercise05Gif);
                intent.putExtra("video", exercise05Video);

                startActivity(intent);
            }
        });

        buttonEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;
                leaving = true;

                Intent intent = new Intent(M5_6Act.this, DetailActCls.class);

                intent.putExtra("titulo", exercise06Title);
                intent.putExtra("desc", exercise06Desc);
                intent.putExtra("gif", exercise06Gif);
                intent.putExtra("video", exercise06Video);

                startActivity(intent);
            }
        });

        buttonEjer07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                paused = true;
                leaving = true;

                Intent intent = new Intent(M5_6Act.this, DetailActCls.class);

                intent.putExtra("titulo", exercise07Title);
                intent.putExtra("desc", exercise07Desc);
                intent.putExtra("gif", exercise07Gif);
                intent.putExtra("video", exercise07Video);

                startActivity(intent);
            }
        });

        buttonEjer08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                paused = true;
                leaving = true;

                Intent intent = new Intent(M5_6Act.this, DetailActCls.class);

                intent.putExtra("titulo", exercise08Title);
                intent.putExtra("desc", exercise08Desc);
                intent.putExtra("gif", exercise08Gif);
                intent.putExtra("video", exercise08Video);

                startActivity(intent);
            }
        });

        buttonEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;
                leaving = true;

                Intent intent = new Intent(M5_6Act.this, DetailActCls.class);

                intent.putExtra("titulo", exercise09Title);
                intent.putExtra("desc", exercise09Desc);
                intent.putExtra("gif", exercise09Gif);
                intent.putExtra("video", exercise09Video);

                startActivity(intent);
            }
        });

        buttonEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;
                leaving = true;

                Intent intent = new Intent(M5_6Act.this, DetailActCls.class);

                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Desc);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);

                startActivity(intent);
            }
        });

        buttonEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;
                leaving = true;

                Intent intent = new Intent(M5_6Act.this, DetailActCls.class);

                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise11Desc);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);

                startActivity(intent);
            }
        });

        buttonEjer12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                paused = true;
                leaving = true;

                Intent intent = new Intent(M5_6Act.this, DetailActCls.class);

                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Desc);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);

                startActivity(intent);
            }
        });

        buttonEjer13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                paused = true;
                leaving = true;

                Intent intent = new Intent(M5_6Act.this, DetailActCls.class);

                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Desc);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);

                startActivity(intent);
            }
        });

        buttonEjer14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                paused = true;
                leaving = true;

                Intent intent = new Intent(M5_6Act.this, DetailActCls.class);

                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Desc);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);

                startActivity(intent);
            }
        });

        buttonEjer15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                paused = true;
                leaving = true;

                Intent intent = new Intent(M5_6Act.this, DetailActCls.class);

                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);

                startActivity(intent);
            }
        });

        // The countdown's onTick writes into these views, so they must be found before the
        // continue button can be pressed.
        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar by 180 degrees mirrors it, so its fill grows from the opposite side.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerText2 = findViewById(R.id.timer2);
        // This prompt stays until the first tick clears timerText2.
        timerText2.setText(R.string.start);

        // The speaker is created once per activity and shared by the pause handler and by the
        // countdown's start and finish.
        speech = new TextToSpeaker();
        speech.init(this);

        ((ImageView) findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed, so the close button gets the same leaving flag and
                // return navigation as the system back key.
                onBackPressed();
            }
        });

        ((ImageView) findViewById(R.id.buttonMenu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        // The dialog object is not kept; its constructor does all the work.
                        new MenuDialog(M5_6Act.this);
            }
        });


        ImageView buttonEdit = ((ImageView) findViewById(R.id.buttonEditar));
        buttonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only paused is set here, not leaving. The running countdown still stops on its
                // next tick, and onPause will not schedule a restart.
                paused = true;

                startActivity(new Intent(getApplication(),
                        UserSettingsActivity.class));
            }
        });

        // Read after onCreate by the click handlers and the countdown callbacks, so it must be set
        // before the continue button can fire.
        defaultPrefs =
                PreferenceManager.getDefaultSharedPreferences(this);

        ((ImageView) findViewById(R.id.buttonInfo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Pausing before the dialog opens stops the countdown while the routine details
                // are shown. The user restarts it with the continue button.
                paused = true;
                new ExerciseInfoDialog(M5_6Act.this);
            }
        });

        ((ImageView) findViewById(R.id.continuar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starts from remainingMillis, so after a pause this resumes instead of restarting
                // at ten seconds.
                startCountdown();
            }
        });

        ((ImageView) findViewById(R.id.pausa)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Speech plays when "voz" is true or missing. The pause itself does not depend on
                // this setting.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.sn_pause);
                    speech.speak(pause);
                }

                // The countdown object is not cancelled directly. The flag makes onTick cancel it
                // within one 100 ms interval.
                paused = true;
            }
        });

        // Passes the launching intent to onNewIntent once the screen is fully set up.
        onNewIntent(getIntent());
    }


    @Override
    public void onDestroy() {
        // Destroying the banner before super.onDestroy releases its resources while the activity
        // is still valid.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused together with the activity and resumed in onResume.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || leaving)) {
            // Cancelling keeps the last ticked remainingMillis, so the restart in onResume
            // continues from there.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting, so the next resume does not start the countdown a
        // second time.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }

        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Clears both stop flags, replaces any earlier countdown, and counts down from remainingMillis
     * in 100 ms ticks. Every path that runs the timer goes through this method: the continue
     * button and onResume.
     */
    private void startCountdown() {
        // The flags must be cleared before start(), or the first tick would see a stale stop flag
        // and cancel the new timer at once.
        paused = false;
        leaving = false;
        // Cancelling the old timer keeps two timers from ticking and finishing at the same time.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onFinish() {
                // A finish that arrives after a pause or an exit does nothing, so the next screen
                // is never opened while the user is away.
                if (paused || leaving) return;
                // The alert plays when "pito" is true or missing, before the first exercise title
                // is spoken.
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                if (defaultPrefs.getBoolean("voz", true)) {
                    String exercise01 = exercise01Title;
                    speech.speak(exercise01);
                }

                // Empties the bar, because the last tick can leave a small value showing.
                progressBar.setProgress(0);

                // Opens the exercise flow with no transition. finishAffinity then closes this
                // activity and the activities below it in the same task affinity, so back does not
                // return here.
                Intent intent = new Intent(M5_6Act.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Stop ticking once paused or leaving; the remaining time is kept for resuming
                if (paused || leaving) {
                    cancel();
                } else {
                    // Integer division rounds down, so 7350 ms left shows as "7", and the last
                    // second before finish shows "0".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerText2.setText("");
                    // One progress unit per 100 ms. For example, 7350 ms left gives 73, and the
                    // full 10000 ms gives 100.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);

                    // Stored only on ticks that are not stopped, so after a pause the value is the
                    // time left at the last tick shown.
                    remainingMillis = millisUntilFinished;
                }
            }
        };
        // Starting the timer before speaking the start cue means the countdown does not wait for
        // speech.
        countdown.start();

        // The start cue is spoken on every start, including a restart after a pause or a return
        // from the background.
        if (defaultPrefs.getBoolean("voz", true)) {
            String start = getResources().getString(R.string.start2);
            speech.speak(start);
        }
    }

    /**
     * Reads the key from the private app preferences file. A missing key counts as false.
     */
    public boolean isPrefSet(String key) {
        return getAppPrefs().getBoolean(key, false);
    }

    /**
     * Uses the same lookup as isPrefSet: a missing key returns false.
     */
    public boolean isPrefTrue(String key) {
        return getAppPrefs().getBoolean(key, false);
    }

    /**
     * Inner class, so the dialog can read the activity's static ids and timing strings. Creating
     * an instance builds and shows the dialog at once.
     */
    public class ExerciseInfoDialog {
        ExerciseInfoDialog(Context c) {

            // The dialog is final so the OK button's listener can capture it and dismiss it.
            final Dialog dialog = new Dialog(c);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent background, full width, bottom gravity and custom animation make the
            // dialog appear as a bottom sheet.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // All values come from the static fields set in onCreate, so the dialog matches the
            // chosen duration and level.
            TextView textTitle = dialog.findViewById(R.id.textRutina);
            textTitle.setText(titleResId);
            TextView textDescription = dialog.findViewById(R.id.textDesc);
            textDescription.setText(descResId);
            TextView textExerciseTime = dialog.findViewById(R.id.textTimeEx);
            textExerciseTime.setText(exerciseSeconds);
            TextView textRestTime = dialog.findViewById(R.id.textTimeRest);
            textRestTime.setText(restSeconds);
            TextView textCoach= dialog.findViewById(R.id.textCoach);
            textCoach.setText(R.string.trx);

            // OK only dismisses the dialog. The countdown, paused when the dialog opened, stays
            // stopped until continue is pressed.
            Button ok = dialog.findViewById(R.id.buttonOk);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // setCancelable(true) also lets back or an outside tap close the dialog, with the same
            // result as OK.
            dialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Setting leaving makes any running countdown stop on its next tick and keeps onPause from
        // scheduling a restart, so the next screen is not opened after the user has gone back.
        leaving = true;
        finish();
        // The parent muscle screen is started as a new activity, not reached through the back
        // stack.
        startActivity(new Intent(this, M5Act.class));
    }
}

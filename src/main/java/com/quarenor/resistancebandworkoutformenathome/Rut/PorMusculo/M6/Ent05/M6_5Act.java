/*
 * Shows one fixed fifteen-exercise routine with a start countdown, and opens the exercise screen
 * when the countdown runs out. onCreate reads the saved duration and level choices, fills the
 * static title, description, GIF and video fields, and binds them to the list rows, header views
 * and buttons. Only the active subscription flags in a private preferences file decide whether the
 * banner container is shown. The countdown logic is shared by startCountdown, the pause and
 * continue buttons, onPause/onResume and the navigation handlers through the paused, leaving,
 * millisLeft and restartOnResume fields. When the countdown ends without interruption, it plays
 * the alert and voice cues, starts ActFrags and closes this task's activities.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent05;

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
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.M6Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

public class M6_5Act extends AppCompatActivity {

    /**
     * The countdown digits, the status line and the progress bar are updated only from
     * startCountdown's tick and finish callbacks, apart from the initial "start" text set in
     * onCreate.
     */
    private TextView countdownText;
    private TextView statusText;
    private ProgressBar progressBar;


    /**
     * The titles are public static, so they hold whatever the last created instance wrote and can
     * be read from other classes without a reference to this activity; each index lines up with
     * the matching desc, gif and video field and with the row views text01..text15.
     */
    public static String title01;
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
    public static String title12;
    public static String title13;
    public static String title14;
    public static String title15;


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

    /**
     * Each GIF value is passed to Glide as the load source for its row and is forwarded unchanged
     * to DetailActCls under the "gif" key.
     */
    public static String gif01;
    public static String gif02;
    public static String gif03;
    public static String gif04;
    public static String gif05;
    public static String gif06;
    public static String gif07;
    public static String gif08;
    public static String gif09;
    public static String gif10;
    public static String gif11;
    public static String gif12;
    public static String gif13;
    public static String gif14;
    public static String gif15;

    /**
     * The video values are not shown on this screen; they are only forwarded to DetailActCls under
     * the "video" key when a row is tapped.
     */
    public static String video01;
    public static String video02;
    public static String video03;
    public static String video04;
    public static String video05;
    public static String video06;
    public static String video07;
    public static String video08;
    public static String video09;
    public static String video10;
    public static String video11;
    public static String video12;
    public static String video13;
    public static String video14;
    public static String video15;


    /**
     * These header values are static because InfoDialog reads them as well; the two times are kept
     * as strings because they are only ever passed to setText.
     */
    public static int imageResId;
    public static int titleResId;
    public static int descResId;
    public static String timeExercise;
    public static String timeRest;
    public static int levelResId;


    /**
     * defaultPrefs holds the "voz" (speech) and "pito" (alert sound) switches, both read with a
     * default of true; workoutPrefs holds the duration and level choices read once in onCreate.
     */
    private SharedPreferences defaultPrefs;
    SharedPreferences workoutPrefs;


    /**
     * paused is set by the pause button and by every action that opens another screen; leaving is
     * set only when this screen is abandoned (a row tap or back). The tick and finish callbacks
     * check both, so either one stops the countdown.
     */
    private boolean paused = false;
    private boolean leaving = false;

    /**
     * Starts at 10 seconds and is overwritten on every tick, so a later startCountdown continues
     * from the last displayed time instead of restarting from 10000.
     */
    private long millisLeft = 10000;
    private TickCountdown countdown;
    /**
     * Set by onPause only when a countdown was actually running, and cleared by onResume before
     * the countdown is started again.
     */
    private boolean restartOnResume = false;
    private TextToSpeaker tts = null;

    /**
     * The banner container also serves as the width reference for the adaptive ad size.
     */
    private FrameLayout adContainer;
    private AdView adView;


    /**
     * Converts the container width from pixels to density-independent pixels, which is the unit
     * the adaptive banner size call expects.
     */
    private com.google.android.gms.ads.AdSize computeAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // Before layout, the container reports a width of 0; in that case the full screen width is
        // used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Example: a 1080 px wide container at density 2.75 gives (int)(392.7) = 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        return com.google.android.gms.ads.AdSize
                .getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }




    /**
     * Builds the whole screen in one pass: ads, routine settings, exercise list, click handlers
     * and countdown controls. The countdown does not start here; it starts only when the continue
     * button is tapped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_efect);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty, so nothing here waits for initialization; the banner
        // request is made later in loadBanner.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // The test-device list is registered before any ad request is built, so it applies to the
        // banner requested by loadBanner.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the three subscription flags or the premium flag hides the container. All
        // four are read with a default of false, so a missing key counts as not subscribed.
        if (isSubFlag(SubsActivity.PREF_SUB_MONTHLY) || isSubFlag(SubsActivity.PREF_SUB_YEARLY)
                || isSubFlag(SubsActivity.PREF_SUB_LIFETIME)
                || isPremiumFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);

        } else {
            adContainer.setVisibility(View.VISIBLE);

        }
        // Posting to the container defers loadBanner until after the view has been laid out, so
        // computeAdSize can usually read a real width. It runs whether the container is visible or
        // gone.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();

            }
        });

        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);

        // Each array holds one value read once from the "Workout" preferences file; only index 0
        // is ever read.
        boolean[] fifteenMin = {workoutPrefs.getBoolean("15min", false)};
        boolean[] twentyMin = {workoutPrefs.getBoolean("20min", false)};
        boolean[] twentyFiveMin = {workoutPrefs.getBoolean("25min", false)};

        boolean[] level1 = {workoutPrefs.getBoolean("level1", false)};
        boolean[] level2 = {workoutPrefs.getBoolean("level2", false)};
        boolean[] level3 = {workoutPrefs.getBoolean("level3", false)};


        // The first true duration flag is used, and within it the first true level flag. If no
        // flag matches, descResId, levelResId and the two times keep whatever values earlier
        // assignments left in these static fields. In every branch the exercise and rest seconds
        // add up to 60, 80 or 100; over fifteen slots, for example 15 × 60 = 900 s, this matches
        // 15, 20 or 25 minutes.
        if (fifteenMin[0]) {
            descResId = R.string.Desc_PorMusculo_15;
            if (level1[0]) {
                levelResId = R.string.levelFacil;
                timeExercise = "20";
                timeRest = "40";
            } else if (level2[0]) {
                levelResId = R.string.levelMedio;
                timeExercise = "25";
                timeRest = "35";
            } else if (level3[0]) {
                levelResId = R.string.levelDificil;
                timeExercise = "30";
                timeRest = "30";
            }
        } else if (twentyMin[0]) {
            descResId = R.string.Desc_PorMusculo_20;
            if (level1[0]) {
                levelResId = R.string.levelFacil;
                timeExercise = "30";
                timeRest = "50";
            } else if (level2[0]) {
                levelResId = R.string.levelMedio;
                timeExercise = "35";
                timeRest = "45";
            } else if (level3[0]) {
                levelResId = R.string.levelDificil;
                timeExercise = "40";
                timeRest = "40";
            }
        } else if (twentyFiveMin[0]) {
            descResId = R.string.Desc_PorMusculo_25;
            if (level1[0]) {
                levelResId = R.string.levelFacil;
                timeExercise = "35";
                timeRest = "65";
            } else if (level2[0]) {
                levelResId = R.string.levelMedio;
                timeExercise = "40";
                timeRest = "60";
            } else if (level3[0]) {
                levelResId = R.string.levelDificil;
                timeExercise = "45";
                timeRest = "55";
            }
        }


        // The header image and title are fixed for this routine; only the description and level
        // depend on the saved choices.
        imageResId = R.drawable.clases_02 ;
        titleResId = R.string.musculo_7;

        ImageView imageview =findViewById(R.id.image);
        imageview.setImageResource(imageResId);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleResId);

        TextView descripcion = findViewById(R.id.desc);
        descripcion.setText(descResId);

        TextView nivel = findViewById(R.id.level);
        nivel.setText(levelResId);


        // Each title and its description are read from the same string resource.
        title01 = getResources().getString(R.string.swiss_03);
        desc01= getResources().getString(R.string.swiss_03);
        gif01= ExerciseImages.swissBallImage03;
        video01= StringConstants.swissBallVideo03;


        title02 = getResources().getString(R.string.swiss_16);
        desc02= getResources().getString(R.string.swiss_16);
        gif02= ExerciseImages.swissBallImage16;
        video02= StringConstants.swissBallVideo16;

        title03 = getResources().getString(R.string.swiss_24);
        desc03= getResources().getString(R.string.swiss_24);
        gif03= ExerciseImages.swissBallImage24;
        video03= StringConstants.swissBallVideo24;

        title04 = getResources().getString(R.string.swiss_09);
        desc04= getResources().getString(R.string.swiss_09);
        gif04= ExerciseImages.swissBallImage09;
        video04= StringConstants.swissBallVideo09;

        title05 = getResources().getString(R.string.swiss_33);
        desc05= getResources().getString(R.string.swiss_33);
        gif05= ExerciseImages.swissBallImage33;
        video05= StringConstants.swissBallVideo33;

        title06 = getResources().getString(R.string.swiss_34);
        desc06= getResources().getString(R.string.swiss_34);
        gif06= ExerciseImages.swissBallImage34;
        video06= StringConstants.swissBallVideo34;

        title07 = getResources().getString(R.string.swiss_51);
        desc07= getResources().getString(R.string.swiss_51);
        gif07= ExerciseImages.swissBallImage51;
        video07= StringConstants.swissBallVideo51;

        title08 = getResources().getString(R.string.swiss_52);
        desc08= getResources().getString(R.string.swiss_52);
        gif08= ExerciseImages.swissBallImage52;
        video08= StringConstants.swissBallVideo52;

        // Entries 9 to 15 reuse the resources of entries 1 to 7 in the same order.
        title09 = getResources().getString(R.string.swiss_03);
        desc09= getResources().getString(R.string.swiss_03);
        gif09= ExerciseImages.swissBallImage03;
        video09= StringConstants.swissBallVideo03;

        title10 = getResources().getString(R.string.swiss_16);
        desc10= getResources().getString(R.string.swiss_16);
        gif10= ExerciseImages.swissBallImage16;
        video10= StringConstants.swissBallVideo16;

        title11 = getResources().getString(R.string.swiss_24);
        desc11= getResources().getString(R.string.swiss_24);
        gif11= ExerciseImages.swissBallImage24;
        video11= StringConstants.swissBallVideo24;

        title12 = getResources().getString(R.string.swiss_09);
        desc12= getResources().getString(R.string.swiss_09);
        gif12= ExerciseImages.swissBallImage09;
        video12= StringConstants.swissBallVideo09;

        title13 = getResources().getString(R.string.swiss_33);
        desc13= getResources().getString(R.string.swiss_33);
        gif13= ExerciseImages.swissBallImage33;
        video13= StringConstants.swissBallVideo33;

        title14 = getResources().getString(R.string.swiss_34);
        desc14= getResources().getString(R.string.swiss_34);
        gif14= ExerciseImages.swissBallImage34;
        video14= StringConstants.swissBallVideo34;

        title15 = getResources().getString(R.string.swiss_51);
        desc15= getResources().getString(R.string.swiss_51);
        gif15= ExerciseImages.swissBallImage51;
        video15= StringConstants.swissBallVideo51;



        ((TextView) findViewById(R.id.text01)).setText(title01);
        ((TextView) findViewById(R.id.text02)).setText(title02);
        ((TextView) findViewById(R.id.text03)).setText(title03);
        ((TextView) findViewById(R.id.text04)).setText(title04);
        ((TextView) findViewById(R.id.text05)).setText(title05);
        ((TextView) findViewById(R.id.text06)).setText(title06);
        ((TextView) findViewById(R.id.text07)).setText(title07);
        ((TextView) findViewById(R.id.text08)).setText(title08);
        ((TextView) findViewById(R.id.text09)).setText(title09);
        ((TextView) findViewById(R.id.text10)).setText(title10);
        ((TextView) findViewById(R.id.text11)).setText(title11);
        ((TextView) findViewById(R.id.text12)).setText(title12);
        ((TextView) findViewById(R.id.text13)).setText(title13);
        ((TextView) findViewById(R.id.text14)).setText(title14);
        ((TextView) findViewById(R.id.text15)).setText(title15);

        // Glide loads each GIF source asynchronously into its row image, tied to this activity's
        // lifecycle.
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        Glide.with(this).load(gif01).into(gifImageView01);
        GifImageView gifImageView02 = findViewById(R.id.gif02);
        Glide.with(this).load(gif02).into(gifImageView02);
        GifImageView gifImageView03 = findViewById(R.id.gif03);
        Glide.with(this).load(gif03).into(gifImageView03);
        GifImageView gifImageView04 = findViewById(R.id.gif04);
        Glide.with(this).load(gif04).into(gifImageView04);
        GifImageView gifImageView05 = findViewById(R.id.gif05);
        Glide.with(this).load(gif05).into(gifImageView05);
        GifImageView gifImageView06 = findViewById(R.id.gif06);
        Glide.with(this).load(gif06).into(gifImageView06);
        GifImageView gifImageView07 = findViewById(R.id.gif07);
        Glide.with(this).load(gif07).into(gifImageView07);
        GifImageView gifImageView08 = findViewById(R.id.gif08);
        Glide.with(this).load(gif08).into(gifImageView08);
        GifImageView gifImageView09 = findViewById(R.id.gif09);
        Glide.with(this).load(gif09).into(gifImageView09);
        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this).load(gif10).into(gifImageView10);
        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this).load(gif11).into(gifImageView11);
        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this).load(gif12).into(gifImageView12);
        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this).load(gif13).into(gifImageView13);
        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this).load(gif14).into(gifImageView14);
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this).load(gif15).into(gifImageView15);

        ((TextView) findViewById(R.id.secs01)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs02)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs03)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs04)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs05)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs06)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs07)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs08)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs09)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs10)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs11)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs12)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs13)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs14)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs15)).setText(timeExercise);

        // Each row opens the detail screen for its own index; the fifteen handlers differ only in
        // which static fields they pass.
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

        // Setting both flags before leaving makes the running countdown cancel itself on its next
        // tick. It also stops onPause from scheduling an automatic restart, so the user must tap
        // continue after returning.
        layout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent intent = new Intent(M6_5Act.this, DetailActCls.class);
                intent.putExtra("titulo", title01);
                intent.putExtra("desc", desc01);
                intent.putExtra("gif", gif01);
                intent.putExtra("video", video01);
                startActivity(intent);
            }
        });

        layout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(M6_5Act.this, DetailActCls.class);
                intent.putExtra("titulo", title02);
                intent.putExtra("desc", desc02);
                intent.putExtra("gif", gif02);
                intent.putExtra("video", video02);
                startActivity(intent);
            }
        });

        layout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(M6_5Act.this, DetailActCls.class);
                intent.putExtra("titulo", title03);
                intent.putExtra("desc", desc03);
                intent.putExtra("gif", gif03);
                intent.putExtra("video", video03);
                startActivity(intent);
            }
        });

        layout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(M6_5Act.this, DetailActCls.class);
                intent.putExtra("titulo", title04);
                intent.putExtra("desc", desc04);
                intent.putExtra("gif", gif04);
                intent.putExtra("video", video04);
                startActivity(intent);
            }
        });

        layout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(M6_5Act.this, DetailActCls.class);
                intent.putExtra("titulo", title05);
                intent.putExtra("desc", desc05);
                intent.putExtra("gif", gif05);
                intent.putExtra("video", video05);
                startActivity(intent);
            }
        });

        layout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(M6_5Act.this, DetailActCls.class);
                intent.putExtra("titulo", title06);
                intent.putExtra("desc", desc06);
                intent.putExtra("gif", gif06);
                intent.putExtra("video", video06);
                startActivity(intent);
            }
        });

        layout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(M6_5Act.this, DetailActCls.class);
                intent.putExtra("titulo", title07);
                intent.putExtra("desc", desc07);
                intent.putExtra("gif", gif07);
                intent.putExtra("video", video07);
                startActivity(intent);
            }
        });

        layout08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(M6_5Act.this, DetailActCls.class);
                intent.putExtra("titulo", title08);
                intent.putExtra("desc", desc08);
                intent.putExtra("gif", gif08);
                intent.putExtra("video", video08);
                startActivity(intent);
            }
        });

        layout09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(M6_5Act.this, DetailActCls.class);
                intent.putExtra("titulo", title09);
                intent.putExtra("desc", desc09);
                intent.putExtra("gif", gif09);
                intent.putExtra("video", video09);
                startActivity(intent);
            }
        });

        layout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(M6_5Act.this, DetailActCls.class);
                intent.putExtra("titulo", title10);
                intent.putExtra("desc", desc10);
                intent.putExtra("gif", gif10);
                intent.putExtra("video", video10);
                startActivity(intent);
            }
        });

        layout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(M6_5Act.this, DetailActCls.class);
                intent.putExtra("titulo", title11);
                intent.putExtra("desc", desc11);
                intent.putExtra("gif", gif11);
                intent.putExtra("video", video11);
                startActivity(intent);
            }
        });

        layout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(M6_5Act.this, DetailActCls.class);
                intent.putExtra("titulo", title12);
                intent.putExtra("desc", desc12);
                intent.putExtra("gif", gif12);
                intent.putExtra("video", video12);
                startActivity(intent);
            }
        });

        layout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(M6_5Act.this, DetailActCls.class);
                intent.putExtra("titulo", title13);
                intent.putExtra("desc", desc13);
                intent.putExtra("gif", gif13);
                intent.putExtra("video", video13);
                startActivity(intent);
            }
        });

        layout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(M6_5Act.this, DetailActCls.class);
                intent.putExtra("titulo", title14);
                intent.putExtra("desc", desc14);
                intent.putExtra("gif", gif14);
                intent.putExtra("video", video14);
                startActivity(intent);
            }
        });

        layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(M6_5Act.this, DetailActCls.class);
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gif15);
                intent.putExtra("video", video15);
                startActivity(intent);
            }
        });


        // The bar shows millisUntilFinished / 100, so the initial 10000 ms corresponds to a value
        // of 100.
        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar half a turn makes it fill and drain from the opposite edge.
        progressBar.setRotation(180);
        countdownText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        statusText.setText(R.string.start);

        // The same speaker instance is used for the pause cue, the start cue and the final
        // exercise name.
        tts = new TextToSpeaker();
        tts.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Goes through onBackPressed, so closing also sets leaving and opens M6Act.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(M6_5Act.this);
            }
        });

        ImageView buttonPro = findViewById(R.id.buttonEditar);
        buttonPro.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only paused is set here, so the countdown stops on its next tick and, after
                // returning, stays stopped until continue is tapped.
                paused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned before any click or timer callback can run, because those callbacks can only
        // fire after onCreate returns.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);


        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                // Opening the info dialog also pauses the countdown; dismissing the dialog does
                // not resume it.
                new InfoDialog(M6_5Act.this);

            }
        });


        ImageView buttonContinuar = findViewById(R.id.continuar);
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continue both starts the countdown the first time and resumes it from millisLeft
                // after a pause.
                startCountdown();
            }
        });


        ImageView buttonPausa = findViewById(R.id.pausa);
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The spoken cue is optional, but pausing happens either way. The tick callback
                // sees the flag and cancels the timer while keeping millisLeft.
                if (defaultPrefs.getBoolean("voz", true)) {

                    String text = getResources().getString(R.string.sn_pause);
                    tts.speak(text);
                }

                paused = true;
            }
        });

        Intent intent = getIntent();
        onNewIntent(intent);


    }

    /**
     * Replaces any earlier banner in the container with a new AdView, sizes it and requests an ad.
     * adView is kept so the lifecycle methods can pause, resume and destroy it.
     */
    private void loadBanner() {

        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Clearing the container first means only one banner view is ever attached.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the view is attached, because computeAdSize reads the
        // container's current width.
        com.google.android.gms.ads.AdSize adSize = computeAdSize();

        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }


    /**
     * Builds and shows a bottom-anchored, full-width dialog as soon as it is constructed; callers
     * only create it and keep no reference. Its text comes from the static header and timing
     * fields set in onCreate.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            // Custom Dialog
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);

            Window window = dialog.getWindow();
            // The transparent window background lets the layout's own shape show through instead
            // of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setContentView(R.layout.dialog_info);

            // setLayout is called after setContentView, so the width and gravity apply to the
            // window that now holds the inflated layout.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.getAttributes().windowAnimations = R.style.DialogAnimation;
            window.setGravity(Gravity.BOTTOM);

            TextView rutina = dialog.findViewById(R.id.textRutina);
            rutina.setText(titleResId);

            TextView description = dialog.findViewById(R.id.textDesc);
            description.setText(descResId);

            TextView timeEx = dialog.findViewById(R.id.textTimeEx);
            timeEx.setText(timeExercise);

            // The local TextView is also named timeRest and hides the static field, so the string
            // value has to be read through the class name.
            TextView timeRest = dialog.findViewById(R.id.textTimeRest);
            timeRest.setText(M6_5Act.timeRest);

            TextView coach = dialog.findViewById(R.id.textCoach);
            coach.setText(R.string.swisBall);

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
     * Clears both stop flags and replaces any existing timer with a new one that starts from
     * millisLeft, ticking every 100 ms. A stopped timer is never resumed; every start creates a
     * new instance.
     */
    private void startCountdown() {
        paused = false;
        leaving = false;
        // Cancelling the previous timer keeps two instances from updating the same views when
        // continue is tapped more than once.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(millisLeft, 100) {
            @Override
            public void onFinish() {
                // A timer that reaches its end after the user paused or left does nothing, so the
                // next screen opens only after an uninterrupted countdown.
                if (paused || leaving) return;
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                if (defaultPrefs.getBoolean("voz", true)) {
                    // Announces the first exercise's name, the one that is about to begin.
                    String text = title01;
                    tts.speak(text);
                }
                progressBar.setProgress(0);

                // A zero-duration transition and finishAffinity close this activity and the others
                // in its task below it, so back from ActFrags does not return to this list.
                Intent intent = new Intent(M6_5Act.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Pausing does not cancel the timer directly. Instead, the next tick after paused
                // or leaving is set cancels it, at most about 100 ms later, and the display stays
                // at the last shown values.
                if (!paused && !leaving) {
                    // Example: 7350 ms left shows "7" and sets the progress bar to 73; integer
                    // division drops the fractions.
                    countdownText.setText(String.valueOf(millisUntilFinished / 1000));
                    statusText.setText("");
                    final int progressMsec = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progressMsec);
                    // Saving the remaining time on each tick is what lets startCountdown resume
                    // from this point instead of from the start.
                    millisLeft = millisUntilFinished;

                } else {
                    cancel();
                }
            }
        };
        countdown.start();

        // The start cue is spoken after the timer has started, so speech never delays the
        // countdown.
        if (defaultPrefs.getBoolean("voz", true)) {

            String text = getResources().getString(R.string.start2);
            tts.speak(text);
        }
    }

    /**
     * Restarts the countdown only if onPause stopped a running one; after a deliberate pause or
     * navigation, the user has to tap continue.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }

        if (adView != null) {
            adView.resume();
        }


    }

    /**
     * Pausing the banner first keeps it from refreshing while the activity is in the background.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || leaving)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * Destroying the AdView releases the banner's resources together with the activity; it may be
     * null if loadBanner never ran.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The subscription flags are read from a separate private preferences file whose name is built
     * by concatenating fixed parts, not from the default preferences used for the sound switches.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf" + 2023 + "_" + (1),Context.MODE_PRIVATE);
    }



    /**
     * Returns the stored boolean for the given key, or false when the key is missing; used for the
     * monthly, yearly and lifetime flags.
     */
    public boolean isSubFlag(final String packageToLaunch1) {
        return getPrefs().getBoolean(packageToLaunch1,
                false);
    }
    /**
     * Reads the same preferences file in the same way as isSubFlag; used only for the
     * active-subscription flag.
     */
    public boolean isPremiumFlag(final String packageToLaunch1) {
        return getPrefs().getBoolean(packageToLaunch1,
                false);
    }

    /**
     * Setting leaving first stops the running timer on its next tick and keeps onPause from
     * scheduling a restart. The current screen is finished and the M6Act list is started in its
     * place.
     */
    @Override
    public void onBackPressed() {
        leaving = true;
        finish();

        startActivity(new Intent(this, M6Act.class));
    }
}

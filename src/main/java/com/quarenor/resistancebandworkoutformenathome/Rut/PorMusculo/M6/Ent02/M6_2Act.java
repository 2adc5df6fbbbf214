/*
 * Shows one workout routine screen. It reads the saved duration and level choices to pick the
 * exercise and rest seconds, fills fifteen exercise rows with names, animated images and times,
 * and runs a countdown that starts at ten seconds before handing over to ActFrags. The exercise
 * data and the chosen times are kept in static fields, which the rows, the row click handlers and
 * InfoDialog all read. The countdown is controlled by timerPaused, timerStopped, restartOnResume
 * and remainingMillis, which startTimer, the tick callbacks and the lifecycle hooks share. A
 * banner ad is loaded after layout, and its container is hidden when any saved subscription flag
 * is true.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent02;

import android.app.ActionBar;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.M6Act;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import java.util.List;

/**
 * All setup happens in onCreate. After that, behaviour comes only from the click listeners, the
 * countdown callbacks and the resume, pause and destroy hooks.
 */
public class M6_2Act extends AppCompatActivity {

    /**
     * Resource ids for the header image, title, description and level label. They are static, so
     * InfoDialog and any later instance see whatever the most recent onCreate stored.
     */
    public static int imageRes, titleRes, descRes, levelRes;
    private TextView timerView, timerLabel;
    /**
     * Per-exercise data for slots 1 to 15: a title, a description, an image URL loaded by Glide
     * and a video URL passed on to DetailActCls. As static fields they are shared by every
     * instance and rewritten on each onCreate.
     */
    public static String title1, desc1, gifUrl1, videoUrl1;
    public static String title2, desc2, gifUrl2, videoUrl2;
    public static String title3, desc3, gifUrl3, videoUrl3;
    public static String title4, desc4, gifUrl4, videoUrl4;
    public static String title5, desc5, gifUrl5, videoUrl5;
    public static String title6, desc6, gifUrl6, videoUrl6;
    public static String title7, desc7, gifUrl7, videoUrl7;
    public static String title8, desc8, gifUrl8, videoUrl8;
    public static String title9, desc9, gifUrl9, videoUrl9;
    public static String title10, desc10, gifUrl10, videoUrl10;
    public static String title11, desc11, gifUrl11, videoUrl11;
    public static String title12, desc12, gifUrl12, videoUrl12;
    public static String title13, desc13, gifUrl13, videoUrl13;
    public static String title14, desc14, gifUrl14, videoUrl14;
    public static String title15, desc15, gifUrl15, videoUrl15;
    /**
     * Seconds as text, picked from the duration and level table in onCreate. They are shown in
     * every row and in InfoDialog, but the countdown does not read them.
     */
    public static String exerciseSeconds, restSeconds;
    /**
     * The "Workout" preferences file, which holds the duration and level booleans read in
     * onCreate.
     */
    SharedPreferences prefs2;
    /**
     * Speech helper. It must be set up with init before speak is called, and onCreate does this
     * before any listener can fire.
     */
    private TextToSpeaker tts = null;
    private ProgressBar progressBar;
    /**
     * Default shared preferences. The "voz" key gates every spoken cue and the "pito" key gates
     * the alert sound; both read true when missing.
     */
    private SharedPreferences prefs;
    /**
     * Set by the pause button and by every action that leaves the screen. Each tick checks it, so
     * the countdown stops itself.
     */
    private boolean timerPaused = false;
    /**
     * Set when the user opens a detail screen or goes back. Together with timerPaused, it also
     * keeps onPause from scheduling a restart.
     */
    private boolean timerStopped = false;
    /**
     * Milliseconds left on the countdown, starting at 10000. Each tick overwrites it, so a
     * cancelled countdown can restart where it stopped; for example, if it is cancelled at 6240
     * ms, the next startTimer counts down 6240 ms.
     */
    private long remainingMillis = 10000;
    /**
     * The countdown now running or last run, or null before the first start.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause when it cancels a running countdown, and cleared by onResume when it restarts
     * it.
     */
    private boolean restartOnResume = false;
    /**
     * Holds the banner ad; its visibility follows the subscription flags.
     */
    private FrameLayout adContainer;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fixing the orientation means the layout and the ad width computed later always use
        // portrait dimensions.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);

        // Logs the ads SDK version for debugging only; nothing depends on it.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion()); // Log do SDK
        // Starts the ads SDK. The completion callback is empty, so the banner request made later
        // does not wait for initialisation to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        // Adicione os dispositivos de teste aqui
        List<String> dispositivosTeste = Arrays.asList("ABCDEF012345"); // Substitua com seus dispositivos de teste
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(dispositivosTeste)
                .build();
        // The configuration applies to every later ad request in the process, including the banner
        // built in loadBanner.
        MobileAds.setRequestConfiguration(configuration);
        adContainer = findViewById(R.id.ad_view_container);

        // Subscription state lives in the "MyPrf2023_1" file under four keys taken from
        // SubsActivity. If any one of them is true, the banner container is hidden.
        String prfSubs = SubsActivity.PREF_SUB_MONTHLY;
        String prfSubs2 = SubsActivity.PREF_SUB_YEARLY;
        String prfSubs3 = SubsActivity.PREF_SUB_LIFETIME;
        String prfPremium = SubsActivity.PREF_SUB_ACTIVE;
        if (isSubFlag(prfSubs) || isSubFlag(prfSubs2) || isSubFlag(prfSubs3) || isPremiumFlag(prfPremium)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting delays loadBanner until the container has been laid out, so createAdSize can
        // read its measured width instead of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

        prefs2 = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Leer las opciones de duración y nivel guardadas
        String[] infoKeys = {"15min", "20min", "25min", "level1", "level2", "level3"};
        // Entry i holds the flag for infoKeys[i], and a missing key reads as false. The six named
        // booleans below depend on this index order.
        boolean[] infoValues = new boolean[infoKeys.length];

        for (int i = 0; i < infoKeys.length; i++) {
            infoValues[i] = prefs2.getBoolean(infoKeys[i], false);
        }

        boolean is15minSelected = infoValues[0];
        boolean is20minSelected = infoValues[1];
        boolean is25minSelected = infoValues[2];
        boolean level1Selected = infoValues[3];
        boolean level2Selected = infoValues[4];
        boolean level3Selected = infoValues[5];

        // The first true duration key wins, and within it the first true level. Exercise plus rest
        // always adds up to 60 s for 15 min, 80 s for 20 min and 100 s for 25 min; for example, 20
        // min at level 2 gives 35 + 45. Any field that no branch assigns keeps its previous static
        // value.
        if (is15minSelected) {
            descRes = R.string.Desc_PorMusculo_15;
            if (level1Selected) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "20";
                restSeconds = "40";
            } else if (level2Selected) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "25";
                restSeconds = "35";
            } else if (level3Selected) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "30";
                restSeconds = "30";
            }
        } else if (is20minSelected) {
            descRes = R.string.Desc_PorMusculo_20;
            if (level1Selected) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "30";
                restSeconds = "50";
            } else if (level2Selected) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "35";
                restSeconds = "45";
            } else if (level3Selected) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "40";
                restSeconds = "40";
            }
        } else if (is25minSelected) {
            descRes = R.string.Desc_PorMusculo_25;
            if (level1Selected) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "35";
                restSeconds = "65";
            } else if (level2Selected) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "40";
                restSeconds = "60";
            } else if (level3Selected) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "45";
                restSeconds = "55";
            }
        }

        // The header image and title are fixed for this routine. The description and level come
        // from the branches above.
        imageRes = R.drawable.clases_02;
        titleRes = R.string.musculo_7;

        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);

        TextView title = findViewById(R.id.titulo);
        title.setText(titleRes);

        TextView desc = findViewById(R.id.desc);
        // descRes and levelRes are resource ids, so setText looks up the localised string.
        desc.setText(descRes);

        TextView level = findViewById(R.id.level);
        level.setText(levelRes);

        // Fills slots 1 to 15 from string resources and from the ExerciseImages and
        // StringConstants tables. Each description reads the same resource as its title, and slot
        // 15 repeats the exercise of slot 1.
        title1 = getResources().getString(R.string.bandas_02);
        desc1 = getResources().getString(R.string.bandas_02);
        gifUrl1 = ExerciseImages.resistanceBandImage02;
        videoUrl1 = StringConstants.resistanceBandVideo02;

        title2 = getResources().getString(R.string.bandas_11);
        desc2 = getResources().getString(R.string.bandas_11);
        gifUrl2 = ExerciseImages.resistanceBandImage11;
        videoUrl2 = StringConstants.resistanceBandVideo11;

        title3 = getResources().getString(R.string.bandas_12);
        desc3 = getResources().getString(R.string.bandas_12);
        gifUrl3 = ExerciseImages.resistanceBandImage12;
        videoUrl3 = StringConstants.resistanceBandVideo12;

        title4 = getResources().getString(R.string.bandas_16);
        desc4 = getResources().getString(R.string.bandas_16);
        gifUrl4 = ExerciseImages.resistanceBandImage16;
        videoUrl4 = StringConstants.resistanceBandVideo16;

        title5 = getResources().getString(R.string.bandas_17);
        desc5 = getResources().getString(R.string.bandas_17);
        gifUrl5 = ExerciseImages.resistanceBandImage17;
        videoUrl5 = StringConstants.resistanceBandVideo17;

        title6 = getResources().getString(R.string.bandas_18);
        desc6 = getResources().getString(R.string.bandas_18);
        gifUrl6 = ExerciseImages.resistanceBandImage18;
        videoUrl6 = StringConstants.resistanceBandVideo18;

        title7 = getResources().getString(R.string.bandas_19);
        desc7 = getResources().getString(R.string.bandas_19);
        gifUrl7 = ExerciseImages.resistanceBandImage19;
        videoUrl7 = StringConstants.resistanceBandVideo19;

        title8 = getResources().getString(R.string.bandas_20);
        desc8 = getResources().getString(R.string.bandas_20);
        gifUrl8 = ExerciseImages.resistanceBandImage20;
        videoUrl8 = StringConstants.resistanceBandVideo20;

        title9 = getResources().getString(R.string.bandas_25);
        desc9 = getResources().getString(R.string.bandas_25);
        gifUrl9 = ExerciseImages.resistanceBandImage25;
        videoUrl9 = StringConstants.resistanceBandVideo25;

        title10 = getResources().getString(R.string.bandas_26);
        desc10 = getResources().getString(R.string.bandas_26);
        gifUrl10 = ExerciseImages.resistanceBandImage26;
        videoUrl10 = StringConstants.resistanceBandVideo26;

        title11 = getResources().getString(R.string.bandas_27);
        desc11 = getResources().getString(R.string.bandas_27);
        gifUrl11 = ExerciseImages.resistanceBandImage27;
        videoUrl11 = StringConstants.resistanceBandVideo27;

        title12 = getResources().getString(R.string.bandas_28);
        desc12 = getResources().getString(R.string.bandas_28);
        gifUrl12 = ExerciseImages.resistanceBandImage28;
        videoUrl12 = StringConstants.resistanceBandVideo28;

        title13 = getResources().getString(R.string.bandas_30);
        desc13 = getResources().getString(R.string.bandas_30);
        gifUrl13 = ExerciseImages.resistanceBandImage30;
        videoUrl13 = StringConstants.resistanceBandVideo30;

        title14 = getResources().getString(R.string.bandas_31);
        desc14 = getResources().getString(R.string.bandas_31);
        gifUrl14 = ExerciseImages.resistanceBandImage31;
        videoUrl14 = StringConstants.resistanceBandVideo31;

        title15 = getResources().getString(R.string.bandas_02);
        desc15 = getResources().getString(R.string.bandas_02);
        gifUrl15 = ExerciseImages.resistanceBandImage02;
        videoUrl15 = StringConstants.resistanceBandVideo02;

        // Row labels show the titles, so this has to run after the slot fields above are filled.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(title1);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(title2);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(title3);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(title4);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(title5);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(title6);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(title7);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(title8);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(title9);
        TextView text10 = findViewById(R.id.text10);
        text10.setText(title10);
        TextView text11 = findViewById(R.id.text11);
        text11.setText(title11);
        TextView text12 = findViewById(R.id.text12);
        text12.setText(title12);
        TextView text13 = findViewById(R.id.text13);
        text13.setText(title13);
        TextView text14 = findViewById(R.id.text14);
        text14.setText(title14);
        TextView text15 = findViewById(R.id.text15);
        text15.setText(title15);

        // Glide loads each image URL asynchronously into its row, and Glide.with(this) ties each
        // request to this activity's lifecycle.
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        Glide.with(this).load(gifUrl1).into(gifImageView01);
        GifImageView gifImageView02 = findViewById(R.id.gif02);
        Glide.with(this).load(gifUrl2).into(gifImageView02);
        GifImageView gifImageView03 = findViewById(R.id.gif03);
        Glide.with(this).load(gifUrl3).into(gifImageView03);
        GifImageView gifImageView04 = findViewById(R.id.gif04);
        Glide.with(this).load(gifUrl4).into(gifImageView04);
        GifImageView gifImageView05 = findViewById(R.id.gif05);
        Glide.with(this).load(gifUrl5).into(gifImageView05);
        GifImageView gifImageView06 = findViewById(R.id.gif06);
        Glide.with(this).load(gifUrl6).into(gifImageView06);
        GifImageView gifImageView07 = findViewById(R.id.gif07);
        Glide.with(this).load(gifUrl7).into(gifImageView07);
        GifImageView gifImageView08 = findViewById(R.id.gif08);
        Glide.with(this).load(gifUrl8).into(gifImageView08);
        GifImageView gifImageView09 = findViewById(R.id.gif09);
        Glide.with(this).load(gifUrl9).into(gifImageView09);
        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this).load(gifUrl10).into(gifImageView10);
        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this).load(gifUrl11).into(gifImageView11);
        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this).load(gifUrl12).into(gifImageView12);
        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this).load(gifUrl13).into(gifImageView13);
        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this).load(gifUrl14).into(gifImageView14);
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this).load(gifUrl15).into(gifImageView15);

        // Every row shows the same exercise seconds from the table above; rows do not have their
        // own durations.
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


        // Each whole row is the touch target for opening that exercise's details.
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

        // Each row opens DetailActCls with its slot's four values as the extras "titulo", "desc",
        // "gif" and "video". Both flags are set first, so the running countdown cancels at its
        // next tick and onPause does not schedule a restart; when the user returns, the timer
        // stays stopped until continuar is tapped.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused = true;
                timerStopped = true;
                // Start a new activity here
                Intent intent = new Intent(M6_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", title1);
                intent.putExtra("desc", desc1);
                intent.putExtra("gif", gifUrl1);
                intent.putExtra("video", videoUrl1);
                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused = true;
                timerStopped = true;
                // Start a new activity here
                Intent intent = new Intent(M6_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", title2);
                intent.putExtra("desc", desc2);
                intent.putExtra("gif", gifUrl2);
                intent.putExtra("video", videoUrl2);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused = true;
                timerStopped = true;
                // Start a new activity here
                Intent intent = new Intent(M6_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", title3);
                intent.putExtra("desc", desc3);
                intent.putExtra("gif", gifUrl3);
                intent.putExtra("video", videoUrl3);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused = true;
                timerStopped = true;
                // Start a new activity here
                Intent intent = new Intent(M6_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", title4);
                intent.putExtra("desc", desc4);
                intent.putExtra("gif", gifUrl4);
                intent.putExtra("video", videoUrl4);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused = true;
                timerStopped = true;
                // Start a new activity here
                Intent intent = new Intent(M6_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", title5);
                intent.putExtra("desc", desc5);
                intent.putExtra("gif", gifUrl5);
                intent.putExtra("video", videoUrl5);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused = true;
                timerStopped = true;
                // Start a new activity here
                Intent intent = new Intent(M6_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", title6);
                intent.putExtra("desc", desc6);
                intent.putExtra("gif", gifUrl6);
                intent.putExtra("video", videoUrl6);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused = true;
                timerStopped = true;
                // Start a new activity here
                Intent intent = new Intent(M6_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", title7);
                intent.putExtra("desc", desc7);
                intent.putExtra("gif", gifUrl7);
                intent.putExtra("video", videoUrl7);
                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused = true;
                timerStopped = true;
                // Start a new activity here
                Intent intent = new Intent(M6_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", title8);
                intent.putExtra("desc", desc8);
                intent.putExtra("gif", gifUrl8);
                intent.putExtra("video", videoUrl8);
                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused = true;
                timerStopped = true;
                // Start a new activity here
                Intent intent = new Intent(M6_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", title9);
                intent.putExtra("desc", desc9);
                intent.putExtra("gif", gifUrl9);
                intent.putExtra("video", videoUrl9);
                startActivity(intent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused = true;
                timerStopped = true;
                // Start a new activity here
                Intent intent = new Intent(M6_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", title10);
                intent.putExtra("desc", desc10);
                intent.putExtra("gif", gifUrl10);
                intent.putExtra("video", videoUrl10);
                startActivity(intent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused = true;
                timerStopped = true;
                // Start a new activity here
                Intent intent = new Intent(M6_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", title11);
                intent.putExtra("desc", desc11);
                intent.putExtra("gif", gifUrl11);
                intent.putExtra("video", videoUrl11);
                startActivity(intent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused = true;
                timerStopped = true;
                // Start a new activity here
                Intent intent = new Intent(M6_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", title12);
                intent.putExtra("desc", desc12);
                intent.putExtra("gif", gifUrl12);
                intent.putExtra("video", videoUrl12);
                startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused = true;
                timerStopped = true;
                // Start a new activity here
                Intent intent = new Intent(M6_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", title13);
                intent.putExtra("desc", desc13);
                intent.putExtra("gif", gifUrl13);
                intent.putExtra("video", videoUrl13);
                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused = true;
                timerStopped = true;
                // Start a new activity here
                Intent intent = new Intent(M6_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", title14);
                intent.putExtra("desc", desc14);
                intent.putExtra("gif", gifUrl14);
                intent.putExtra("video", videoUrl14);
                startActivity(intent);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused = true;
                timerStopped = true;
                // Start a new activity here
                Intent intent = new Intent(M6_2Act.this, DetailActCls.class);
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gifUrl15);
                intent.putExtra("video", videoUrl15);
                startActivity(intent);
            }
        });

        // Turned half a circle, so the bar fills from the opposite end. onTick sets its progress
        // in tenths of a second remaining, from 100 down to 0 on the first run.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);

        timerView = findViewById(R.id.timer);

        // Shows the start prompt until the first tick clears it.
        timerLabel = findViewById(R.id.timer2);
        timerLabel.setText(R.string.start);

        // Created here so speech is ready before the pause button, startTimer or onFinish call
        // speak.
        tts = new TextToSpeaker();
        // Initialize the speech helper.
        tts.init(this);

        ImageView closeButton = findViewById(R.id.buttonClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the overridden onBackPressed, so closing stops the timer and
                // returns to M6Act.
                onBackPressed();
            }
        });

        ImageView menuButton = findViewById(R.id.buttonMenu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves the timer flags untouched, unlike the info and edit buttons.
                new MenuDialog(M6_2Act.this);
            }
        });

        ImageView botonEditar = findViewById(R.id.buttonEditar);
        botonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausing before opening UserSettingsActivity means onPause will not schedule a
                // restart. timerStopped stays false.
                timerPaused = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // Only listeners and the countdown read this, and they run after onCreate returns, so
        // assigning it here is early enough.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pauses the countdown while the dialog is open. Closing the dialog does not
                // resume it.
                timerPaused = true;
                new InfoDialog(M6_2Act.this);
            }
        });

        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts or resumes the countdown from remainingMillis, which is 10000 on the
                // first tap.
                startTimer();
            }
        });

        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Speaks the pause cue, then sets the flag. The countdown itself stops at its next
                // tick, not here.
                if (prefs.getBoolean("voz", true)) {
                    String pauseButon = getResources().getString(R.string.sn_pause);
                    tts.speak(pauseButon);
                }
                timerPaused = true;
            }
        });

        onNewIntent(getIntent());

    }

    /**
     * Works out the anchored adaptive banner size from the container width in dp. A container that
     * has not been laid out, or is GONE, reports width 0, so the screen width is used instead; for
     * example, 1080 px at density 2.75 gives 392 dp.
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

        // The cast truncates, so 392.7 dp becomes 392 and the banner is never wider than the space
        // available.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Subscription flags are kept in their own private file, separate from "Workout" and the
     * default preferences.
     */
    private SharedPreferences getPrefs() {
        return this.getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as false, so with no stored subscription the banner is shown.
     */
    public boolean isSubFlag(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Reads exactly as isSubFlag does; only the key passed in differs.
     */
    public boolean isPremiumFlag(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Builds a new AdView on each call and empties the container first, so the container never
     * holds more than one banner. The size must be set before loadAd. It is computed here, after
     * layout, because this call comes from the posted Runnable.
     */
    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        timerStopped = true;
        super.finish();
        Intent intent = new Intent(this, M6Act.class);
        startActivity(intent);
    }

    /**
     * Clears both flags and starts a new countdown from remainingMillis with 100 ms ticks. Any
     * earlier countdown is cancelled first, so repeated taps on continuar never leave two
     * countdowns writing remainingMillis and the views.
     */
    private void startTimer() {
        timerPaused = false;
        timerStopped = false;

        long millisInFuture = remainingMillis;
        long interval = 100;

        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(millisInFuture, interval) {
            @Override
            public void onFinish() {
                // Without this guard, a pause or stop that arrives after the last tick would still
                // move on to the next screen.
                if (timerPaused || timerStopped) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // Announces the first exercise by name.
                    String strText = title1;
                    tts.speak(strText);
                }
                // Empties the bar, because the last tick can leave it slightly above zero.
                progressBar.setProgress(0);

                // Opens the next screen with no transition. finishAffinity then finishes this
                // activity together with those below it that share its affinity, so going back
                // does not return here.
                Intent intent = new Intent(M6_2Act.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // A pause or stop is never acted on directly. The flags are checked here and in
                // onFinish, so a running countdown ends at its next tick, within about one
                // interval.
                if (timerPaused || timerStopped) {
                    cancel();
                    return;
                }
                // Example: at 7350 ms left the timer shows 7 and the bar is set to 73.
                timerView.setText(String.valueOf(millisUntilFinished / 1000));
                timerLabel.setText("");
                int progress = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progress);
                remainingMillis = millisUntilFinished; // Update remaining time
            }
        };
        countdown.start();

        if (prefs.getBoolean("voz", true)) {
            String startTxt = getResources().getString(R.string.start2);
            tts.speak(startTxt);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only a countdown that onPause cancelled; a countdown the user paused stays
        // paused.
        if (restartOnResume) {
            restartOnResume = false;
            startTimer();
        }

        // adView is null until the posted loadBanner has run.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(timerPaused || timerStopped)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the activity is destroyed.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * As an inner class it reads the activity's static routine values. The constructor builds,
     * fills and shows the dialog and keeps no reference to it.
     */
    public class InfoDialog {

        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // The title feature has to be removed before setContentView; the Window rejects
            // feature requests made after content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show. The window is full
            // width, as tall as its content, anchored to the bottom and uses the DialogAnimation
            // style.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // These are the same resource ids the header shows, set by the table in onCreate.
            textRutina.setText(titleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // Plain-text seconds from the table, for example "25" and "35" for 15 min at level 2.
            textTimeEx.setText(exerciseSeconds);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);

            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(R.string.bandas);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissing leaves the timer paused; continuar must be tapped to resume.
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }
}

/*
 * Shows one HIIT routine's overview screen. It lists ten exercise rows, each with a name, an
 * animated image and a work time, and runs a short countdown that opens ActFrags when it reaches
 * zero. onCreate hides or shows a banner ad based on subscription flags, picks work and rest
 * seconds from level flags in the "Workout" preferences, fills public static fields with each
 * exercise's text and media links, and binds them to the views. The countdown is steered by flags
 * that click handlers, lifecycle callbacks and TickCountdown callbacks all share: isUserBusy and
 * isLeaving make the next tick cancel it, and restartOnResume lets onPause stop it and onResume
 * start it again. remainingMillis carries the time left across each stop, so a new countdown
 * continues from where the last one stopped.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent08;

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
import android.view.WindowManager;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.HiitActTabs;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

public class Act08HN extends AppCompatActivity {

    /**
     * Created and initialised in onCreate before any countdown can start, so the voice prompts in
     * the click handlers and countdown callbacks always have an instance to call.
     */
    private TextToSpeaker speaker = null;
    /**
     * Set by the pause, info, edit and exercise-row clicks and cleared only in startCountdown;
     * while true, the next tick cancels the countdown and onFinish does nothing.
     */
    private boolean isUserBusy = false;
    /**
     * Set by the exercise rows and by back navigation, and like isUserBusy cleared only in
     * startCountdown; it also keeps onPause from scheduling a restart.
     */
    private boolean isLeaving = false;
    private TextView timerText;
    private TextView statusText;
    private ProgressBar progressBar;
    /**
     * Time left in the countdown, starting at 10000 ms (10 s); each tick overwrites it, so a
     * countdown rebuilt after a stop uses the last value seen rather than the full 10 s.
     */
    private long remainingMillis = 10000;
    private TickCountdown countdown;
    /**
     * Set only when onPause stops a countdown the user didn't stop, so onResume restarts just that
     * case and leaves a user-paused countdown stopped.
     */
    private boolean restartOnResume = false;
    /**
     * Holds the "Workout" preferences file, whose level1/level2/level3 booleans choose the timings
     * in onCreate.
     */
    SharedPreferences workoutPrefs;
    /**
     * Default preferences; the keys "voz" (voice prompts) and "pito" (alert sound) are read with a
     * default of true, so both are on until a setting turns them off.
     */
    private SharedPreferences defaultPrefs;
    /**
     * Static fields keep their values across instances and can be read from other classes without
     * an instance; onCreate overwrites all of them, except that the level-dependent ones keep an
     * earlier value when no level flag is set.
     */
    public static int imageRes;
    /**
     * Work and rest seconds as display strings, set together with levelRes by the level check in
     * onCreate.
     */
    public static String exerciseSecs;
    public static String restSecs;
    public static int titleRes;
    public static int descRes;
    public static int levelRes;
    public static int coachRes;
    /**
     * Per-row title, description, image link and video link, numbered by row; the 15 set belongs
     * to the last row, layoutEjer15.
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
    public static String videoUrl15;

    /**
     * Each call fetches the same private preferences file, so hasFlag and hasSetting always read
     * the same store.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * A missing key reads as false, so a user with no stored subscription state is treated as
     * having none.
     */
    public boolean hasFlag(String key) {
        return getAppPrefs().getBoolean(key, false);
    }

    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Same lookup as hasFlag on the same file; onCreate uses both, and any one true key is enough
     * to hide the ad.
     */
    public boolean hasSetting(String key) {
        return getAppPrefs().getBoolean(key, false);
    }

    /**
     * Converts the container width from pixels to dp, which is the unit the adaptive banner size
     * takes. Before layout the container reports a width of 0, so the screen width is used
     * instead. For example, 1080 px at a density of 2.75 gives 1080 / 2.75 = 392.7, which
     * truncates to 392 dp.
     */
    private AdSize computeAdSize() {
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
     * Builds a new AdView on each call and clears the container first, so only one banner is ever
     * attached. The size is computed and set before loadAd, because the Mobile Ads SDK needs an ad
     * size before it can load a request.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so the layout and the ad size are only ever computed for
        // one orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_hiit);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion listener is empty, so nothing waits for initialisation; the ad request is
        // issued later through the posted loadAd call.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });


        // The test-device configuration is set before any ad request, since loadAd runs only after
        // onCreate returns, through adContainer.post.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();

        MobileAds.setRequestConfiguration(configuration);
        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four subscription keys being true hides the banner; all four default to
        // false when absent.
        boolean isAddsOff = hasSetting(SubsActivity.PREF_SUB_MONTHLY) ||
                hasSetting(SubsActivity.PREF_SUB_YEARLY) ||
                hasSetting(SubsActivity.PREF_SUB_LIFETIME) ||
                hasFlag(SubsActivity.PREF_SUB_ACTIVE);

        if (isAddsOff) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadAd until after the container's first layout pass, so computeAdSize
        // can read a real width. The post runs even when the container is GONE; a GONE view has
        // width 0, so the screen width is used.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });


        // Recuperar referencia y valores del nivel
        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // The first true flag wins, in the order level1, level2, level3. Each level's work plus
        // rest adds up to 90 s: 35+55, 45+45 and 55+35. If none is set, exerciseSecs, restSecs and
        // levelRes keep their previous static values, which are null, null and 0 on first use.
        boolean level1 = workoutPrefs.getBoolean("level1", false);
        boolean level2 = workoutPrefs.getBoolean("level2", false);
        boolean level3 = workoutPrefs.getBoolean("level3", false);

        if (level1) {
            exerciseSecs = "35";
            restSecs = "55";
            levelRes = R.string.levelFacil;
        } else if (level2) {
            exerciseSecs = "45";
            restSecs = "45";
            levelRes = R.string.levelMedio;
        } else if (level3) {
            exerciseSecs = "55";
            restSecs = "35";
            levelRes = R.string.levelDificil;
        }


        // Resource ids for the routine header; InfoDialog reads titleRes and descRes again when it
        // opens.
        imageRes = R.drawable.hiit_08;
        titleRes = R.string.hiit_08;
        descRes = R.string.Desc_hiits;
        coachRes = R.string.coach_hiit;


        ImageView imageView = findViewById(R.id.image);
        TextView titleTextView = findViewById(R.id.titulo);
        TextView descTextView = findViewById(R.id.desc);
        TextView levelTextView = findViewById(R.id.level);

        imageView.setImageResource(imageRes);
        titleTextView.setText(titleRes);
        descTextView.setText(descRes);
        levelTextView.setText(levelRes);


        // Each row takes its name and description from string resources and its image and video
        // links from ExerciseImages and StringConstants, matched by the same number.
        title01 = getResources().getString(R.string.z45);
        desc01 = getResources().getString(R.string.Desc_z45);
        gifUrl01 = ExerciseImages.exerciseImage45;
        videoUrl01 = StringConstants.exerciseVideo45;

        title02 = getResources().getString(R.string.z04);
        desc02 = getResources().getString(R.string.Desc_z04);
        gifUrl02 = ExerciseImages.exerciseImage04;
        videoUrl02 = StringConstants.exerciseVideo04;

        title03 = getResources().getString(R.string.z78);
        desc03 = getResources().getString(R.string.Desc_z78);
        gifUrl03 = ExerciseImages.exerciseImage78;
        videoUrl03 = StringConstants.exerciseVideo78;

        title04 = getResources().getString(R.string.z51);
        desc04 = getResources().getString(R.string.Desc_z51);
        gifUrl04 = ExerciseImages.exerciseImage51;
        videoUrl04 = StringConstants.exerciseVideo51;

        title05 = getResources().getString(R.string.z39);
        desc05 = getResources().getString(R.string.Desc_z39);
        gifUrl05 = ExerciseImages.exerciseImage39;
        videoUrl05 = StringConstants.exerciseVideo39;

        title06 = getResources().getString(R.string.z90);
        desc06 = getResources().getString(R.string.Desc_z90);
        gifUrl06 = ExerciseImages.exerciseImage90;
        videoUrl06 = StringConstants.exerciseVideo90;

        title07 = getResources().getString(R.string.z46);
        desc07 = getResources().getString(R.string.Desc_z46);
        gifUrl07 = ExerciseImages.exerciseImage46;
        videoUrl07 = StringConstants.exerciseVideo46;

        title08 = getResources().getString(R.string.z47);
        desc08 = getResources().getString(R.string.Desc_z47);
        gifUrl08 = ExerciseImages.exerciseImage47;
        videoUrl08 = StringConstants.exerciseVideo47;

        title09 = getResources().getString(R.string.z70);
        desc09 = getResources().getString(R.string.Desc_z70);
        gifUrl09 = ExerciseImages.exerciseImage70;
        videoUrl09 = StringConstants.exerciseVideo70;

        // The last row uses the same resources and links as row 03, so the two rows show the same
        // exercise.
        title15 = getResources().getString(R.string.z78);
        desc15 = getResources().getString(R.string.Desc_z78);
        gifUrl15 = ExerciseImages.exerciseImage78;
        videoUrl15 = StringConstants.exerciseVideo78;


        TextView exercName01 = findViewById(R.id.text01);
        TextView exercName02 = findViewById(R.id.text02);
        TextView exercName03 = findViewById(R.id.text03);
        TextView exercName04 = findViewById(R.id.text04);
        TextView exercName05 = findViewById(R.id.text05);
        TextView exercName06 = findViewById(R.id.text06);
        TextView exercName07 = findViewById(R.id.text07);
        TextView exercName08 = findViewById(R.id.text08);
        TextView exercName09 = findViewById(R.id.text09);
        TextView exercName15 = findViewById(R.id.text15);


        exercName01.setText(title01);
        exercName02.setText(title02);
        exercName03.setText(title03);
        exercName04.setText(title04);
        exercName05.setText(title05);
        exercName06.setText(title06);
        exercName07.setText(title07);
        exercName08.setText(title08);
        exercName09.setText(title09);
        exercName15.setText(title15);


        // Glide loads each image link asynchronously and binds the request to this activity's
        // lifecycle, so loads still pending are dropped when the activity is destroyed.
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(this)
                .load(gifUrl01)
                .into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(gifUrl02)
                .into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(gifUrl03)
                .into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(gifUrl04)
                .into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(gifUrl05)
                .into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(gifUrl06)
                .into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(gifUrl07)
                .into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(gifUrl08)
                .into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(gifUrl09)
                .into(gif09);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(gifUrl15)
                .into(gif15);

        TextView secsTextView01 = findViewById(R.id.secs01);
        TextView secsTextView02 = findViewById(R.id.secs02);
        TextView secsTextView03 = findViewById(R.id.secs03);
        TextView secsTextView04 = findViewById(R.id.secs04);
        TextView secsTextView05 = findViewById(R.id.secs05);
        TextView secsTextView06 = findViewById(R.id.secs06);
        TextView secsTextView07 = findViewById(R.id.secs07);
        TextView secsTextView08 = findViewById(R.id.secs08);
        TextView secsTextView09 = findViewById(R.id.secs09);
        TextView secsTextView15 = findViewById(R.id.secs15);



        // Every row shows the same level-dependent work time. When no level flag was ever set,
        // exerciseSecs is null and TextView.setText(null) shows empty text.
        secsTextView01.setText(exerciseSecs);
        secsTextView02.setText(exerciseSecs);
        secsTextView03.setText(exerciseSecs);
        secsTextView04.setText(exerciseSecs);
        secsTextView05.setText(exerciseSecs);
        secsTextView06.setText(exerciseSecs);
        secsTextView07.setText(exerciseSecs);
        secsTextView08.setText(exerciseSecs);
        secsTextView09.setText(exerciseSecs);
        secsTextView15.setText(exerciseSecs);

        LinearLayout layout01 = findViewById(R.id.layoutEjer01);
        LinearLayout layout02 = findViewById(R.id.layoutEjer02);
        LinearLayout layout03 = findViewById(R.id.layoutEjer03);
        LinearLayout layout04 = findViewById(R.id.layoutEjer04);
        LinearLayout layout05 = findViewById(R.id.layoutEjer05);
        LinearLayout layout06 = findViewById(R.id.layoutEjer06);
        LinearLayout layout07 = findViewById(R.id.layoutEjer07);
        LinearLayout layout08 = findViewById(R.id.layoutEjer08);
        LinearLayout layout09 = findViewById(R.id.layoutEjer09);
        LinearLayout layout15 = findViewById(R.id.layoutEjer15);


        // Setting both flags before startActivity means onPause sees a stop the user caused and
        // schedules no restart, and the next tick cancels the countdown. The detail screen
        // receives its data through the extras "titulo", "desc", "gif" and "video"; the other row
        // handlers below follow the same pattern with their own row's fields.
        layout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isUserBusy = true;
                isLeaving = true;
                Intent intent = new Intent(Act08HN.this, DetailActCls.class);
                intent.putExtra("titulo", title01);
                intent.putExtra("desc", desc01);
                intent.putExtra("gif", gifUrl01);
                intent.putExtra("video", videoUrl01);
                startActivity(intent);
            }
        });

        layout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isUserBusy = true;
                isLeaving = true;
                Intent intent = new Intent(Act08HN.this, DetailActCls.class);
                intent.putExtra("titulo", title02);
                intent.putExtra("desc", desc02);
                intent.putExtra("gif", gifUrl02);
                intent.putExtra("video", videoUrl02);
                startActivity(intent);
            }
        });

        layout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isUserBusy = true;
                isLeaving = true;
                Intent intent = new Intent(Act08HN.this, DetailActCls.class);
                intent.putExtra("titulo", title03);
                intent.putExtra("desc", desc03);
                intent.putExtra("gif", gifUrl03);
                intent.putExtra("video", videoUrl03);
                startActivity(intent);
            }
        });

        layout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isUserBusy = true;
                isLeaving = true;
                Intent intent = new Intent(Act08HN.this, DetailActCls.class);
                intent.putExtra("titulo", title04);
                intent.putExtra("desc", desc04);
                intent.putExtra("gif", gifUrl04);
                intent.putExtra("video", videoUrl04);
                startActivity(intent);
            }
        });

        layout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isUserBusy = true;
                isLeaving = true;
                Intent intent = new Intent(Act08HN.this, DetailActCls.class);
                intent.putExtra("titulo", title05);
                intent.putExtra("desc", desc05);
                intent.putExtra("gif", gifUrl05);
                intent.putExtra("video", videoUrl05);
                startActivity(intent);
            }
        });

        layout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isUserBusy = true;
                isLeaving = true;
                Intent intent = new Intent(Act08HN.this, DetailActCls.class);
                intent.putExtra("titulo", title06);
                intent.putExtra("desc", desc06);
                intent.putExtra("gif", gifUrl06);
                intent.putExtra("video", videoUrl06);
                startActivity(intent);
            }
        });

        layout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isUserBusy = true;
                isLeaving = true;
                Intent intent = new Intent(Act08HN.this, DetailActCls.class);
                intent.putExtra("titulo", title07);
                intent.putExtra("desc", desc07);
                intent.putExtra("gif", gifUrl07);
                intent.putExtra("video", videoUrl07);
                startActivity(intent);
            }
        });

        layout08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isUserBusy = true;
                isLeaving = true;
                Intent intent = new Intent(Act08HN.this, DetailActCls.class);
                intent.putExtra("titulo", title08);
                intent.putExtra("desc", desc08);
                intent.putExtra("gif", gifUrl08);
                intent.putExtra("video", videoUrl08);
                startActivity(intent);
            }
        });

        layout09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isUserBusy = true;
                isLeaving = true;
                Intent intent = new Intent(Act08HN.this, DetailActCls.class);
                intent.putExtra("titulo", title09);
                intent.putExtra("desc", desc09);
                intent.putExtra("gif", gifUrl09);
                intent.putExtra("video", videoUrl09);
                startActivity(intent);
            }
        });

        layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isUserBusy = true;
                isLeaving = true;
                Intent intent = new Intent(Act08HN.this, DetailActCls.class);
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gifUrl15);
                intent.putExtra("video", videoUrl15);
                startActivity(intent);
            }
        });

        // The tick handler writes millisUntilFinished / 100 into this bar, so a full 10000 ms
        // countdown starts at 100 and falls to 0.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180); // Rotar 180 grados para que avance hacia la izquierda
        timerText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);

        // The status text shows the start prompt until the first tick clears it.
        statusText.setText(R.string.start);

        speaker = new TextToSpeaker();
        speaker.init(this);

        // Goes through onBackPressed, so closing the screen also sets isLeaving and returns to
        // HiitActTabs.
        ImageView buttonClose = findViewById(R.id.buttonClose);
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
                // Unlike the other buttons, this one leaves isUserBusy unchanged, so a running
                // countdown keeps going while the menu is shown.
                MenuDialog menuDialog = new MenuDialog(Act08HN.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets isUserBusy but not isLeaving, so the countdown stops. Because the flag is
                // set before the new screen opens, onPause schedules no restart, and on return the
                // timer stays stopped until continue is pressed.
                isUserBusy = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // Assigned after the listeners that read it are created, which works because none of those
        // listeners can run before onCreate returns.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog does not pause the activity, so onPause never runs; the countdown
                // stops only because the next tick sees isUserBusy, and dismissing the dialog does
                // not restart it.
                isUserBusy = true;
                new InfoDialog(Act08HN.this);
            }
        });

        ImageView buttonCont = findViewById(R.id.continuar);
        buttonCont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarts from remainingMillis, so pressing continue after a pause resumes from
                // the last tick rather than from 10 s.
                startCountdown();
            }
        });

        ImageView buttonPause = findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The voice prompt is spoken first, then isUserBusy is set. The countdown halts on
                // its next tick, within about 100 ms, and remainingMillis keeps the value from the
                // tick before.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String textToSpeak = getResources().getString(R.string.sn_pause);
                    speaker.speak(textToSpeak);
                }
                isUserBusy = true;
            }
        });

        Intent intent = getIntent();
        // Passes the launching intent through onNewIntent once, at creation time.
        onNewIntent(intent);

    }

    @Override
    public void onBackPressed() {
        // Because this is set before finish, onPause skips scheduling a restart and any pending
        // tick or onFinish call on the countdown does nothing.
        isLeaving = true; // Establecer el flag isLeaving en true cuando se presiona el botón de retroceso
        finish();
        // The activity finishes and then explicitly opens HiitActTabs, instead of relying on
        // whatever screen is below it in the back stack.
        Intent intent = new Intent(Act08HN.this, HiitActTabs.class);
        startActivity(intent);
    }

    /**
     * Clears both stop flags first; otherwise the very first tick would cancel the new countdown.
     * It then cancels any existing countdown so that only one ever updates the views and
     * remainingMillis, and builds a new one from remainingMillis with a 100 ms tick.
     */
    private void startCountdown() {
        isUserBusy = false;
        isLeaving = false;
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Stopping from inside the tick, rather than in the handlers that set the flags,
                // means every stop path takes at most one tick interval to take effect;
                // remainingMillis is not updated on that tick.
                if (isUserBusy || isLeaving) {
                    // Detener el contador si el usuario está ocupado o está saliendo de la actividad
                    cancel();
                } else {
                    // Integer division floors the seconds: 9999 to 9000 ms show 9, and the last
                    // second before finishing shows 0.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    statusText.setText("");
                    progressBar.setProgress((int) (millisUntilFinished / 100L));
                    // Saving the time left on every tick is what lets a later startCountdown
                    // resume from this point.
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // A countdown that was stopped but still reaches its finish must not advance the
                // workout, so onFinish only runs its steps while neither flag is set.
                if (isUserBusy || isLeaving) return;
                if (defaultPrefs.getBoolean("pito", true)) {
                    // The application context is passed so the sound call does not keep a
                    // reference to this activity, which finishAffinity is about to close.
                    AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz", true)) {
                    String textToSpeak = title01;
                    speaker.speak(textToSpeak);
                }
                progressBar.setProgress(0);
                // Opens ActFrags without a transition animation, then finishAffinity closes this
                // activity and the ones below it that share its task affinity, so going back from
                // ActFrags does not return here.
                Intent intent = new Intent(Act08HN.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countdown.start();
        // Obtener el valor del interruptor desde las preferencias compartidas
        if (defaultPrefs.getBoolean("voz", true)) {
            // Spoken right after the countdown starts, so the start prompt also plays on every
            // restart from onResume or the continue button.
            String textToSpeak = getResources().getString(R.string.start2);
            speaker.speak(textToSpeak);
        }
    }


    /**
     * Inner class, so it can read the static routine fields directly; constructing it builds,
     * fills and shows the dialog in one step, and no reference to it needs to be kept.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            // Cancelable, so back or an outside tap also closes it; none of the closing paths
            // restarts the countdown.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // Bajar diálogo utilizando la propiedad de posición (gravity).
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // Applies the DialogAnimation style to the window attributes fetched just above,
            // before the dialog is shown.
            params.windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView rutinaTextView = dialog.findViewById(R.id.textRutina);
            TextView descTextView = dialog.findViewById(R.id.textDesc);
            TextView timeExTextView = dialog.findViewById(R.id.textTimeEx);
            TextView timeRestTextView = dialog.findViewById(R.id.textTimeRest);
            Button buttonOk = dialog.findViewById(R.id.buttonOk);

            // Shows the routine header and the level-dependent work and rest seconds chosen in
            // onCreate; these are the same static values the exercise rows use.
            rutinaTextView.setText(titleRes);
            descTextView.setText(descRes);
            timeExTextView.setText(exerciseSecs);
            timeRestTextView.setText(restSecs);

            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only closes the dialog; the countdown stays stopped until continue is
                    // pressed.
                    dialog.dismiss(); // cerrar el diálogo
                }
            });
            dialog.show();
        }
    }


    @Override
    public void onDestroy() {
        // adView is null when the activity is destroyed before the posted loadAd has run, so the
        // check protects that case.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The ad pauses first, then the countdown is checked. A stop caused by home or another app is
     * recorded in restartOnResume, while a stop the user caused is left stopped.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(isUserBusy || isLeaving)) {
            // Cancelled here instead of waiting for a tick, because the flags are still clear and
            // no tick would cancel it otherwise.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * super.onResume runs first, then the countdown restarts from remainingMillis only if onPause
     * stopped it. The flag is cleared before the restart so each pause gives at most one restart.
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
}

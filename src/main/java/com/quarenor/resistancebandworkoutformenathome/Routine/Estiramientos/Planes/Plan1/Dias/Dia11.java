/*
 * Shows day 11 of a stretching plan as a list of fifteen exercises and runs a short start
 * countdown that opens ActFrags when it ends. onCreate fills the public static day and exercise
 * fields from string resources and constant tables. It binds them to the list rows, passes the
 * same data to StretchRoutine, and wires each row, the toolbar buttons, and the continue and pause
 * buttons. The countdown state lives in remainingMillis and the stop flags navigating and leaving.
 * Clicks set the flags, startCountdown clears them, and onPause and onResume read them to decide
 * whether the timer should resume after the user leaves the app. A banner ad is loaded after its
 * container is laid out, and the container is hidden when any subscription flag is stored.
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
import android.view.Window;
import android.view.WindowManager;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan1.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan1.Plan1Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.stretch.StretchRoutine;

public class Dia11 extends AppCompatActivity {

    /**
     * Ad unit id given to every AdView that loadBanner creates.
     */
    private static final String BANNER_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    /** The view to show the ad. */
    private AdView adView;
    /**
     * Holds the banner view. Its measured width decides the ad width, and the subscription check
     * changes only its visibility.
     */
    private FrameLayout adContainerView;

    /**
     * The adaptive size call takes density-independent pixels, so the pixel width is divided by
     * density. For example, 1080 px at density 2.75 gives 392.7, which the int cast truncates to
     * 392 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            // A width of 0 means the container has not been measured or is GONE, as it is for
            // subscribers. In that case the full screen width in pixels is used instead.
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        // The SDK picks the height for the current orientation. The screen is locked to portrait
        // in onCreate, so the size computed once stays valid.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Default shared preferences, holding the settings keys "pito" and "voz". onCreate assigns it
     * before any click or timer callback can read it.
     */
    private SharedPreferences prefs;

    /**
     * Name of a separate private preference file. It is read only for the subscription flags.
     */
    private static final String MY_PREFERENCES5 = "MyPrf2023_1";

    /**
     * Opened on each call rather than cached. The framework returns one shared instance per file
     * name, so repeated calls are cheap.
     */
    private SharedPreferences appPrefs() {
        return getSharedPreferences(MY_PREFERENCES5, Context.MODE_PRIVATE);
    }

    private void loadBanner() {
        // Each call builds a new AdView and replaces whatever the container held. This way a
        // repeated call never stacks two banners.
        adView = new AdView(this);
        adView.setAdUnitId(BANNER_AD_UNIT_ID);

        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        // The size must be set before loadAd. getAdSize reads the container width, which is why
        // onCreate posts loadBanner to run after layout.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        // A default request with no extra targeting. The test device ids set in onCreate apply to
        // it.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Reads a boolean from the private subscription file and returns false when the key was never
     * written.
     */
    public boolean isPrefEnabled(String key) {
        return appPrefs().getBoolean(key, false);
    }

    /**
     * Same lookup as isPrefEnabled. The subscription check in onCreate uses both with the same
     * false default.
     */
    public boolean isPrefSet(String key) {
        return appPrefs().getBoolean(key, false);
    }

    private TextView timerText;
    private TextView startLabel;
    private ProgressBar progressBar;
    private TextToSpeaker speaker = null;

    // Either flag stops the running countdown on its next tick
    private boolean navigating = false;
    /**
     * Both flags are read together in onTick and onFinish, so either one stops the timer in the
     * same way. startCountdown clears both.
     */
    private boolean leaving = false;

    /**
     * Time left on the start countdown, 10 seconds at first. Each tick writes its value back here,
     * so a stop and restart resumes where it stopped. For example, if the timer is paused at 6300
     * ms, continue starts a new 6.3 second countdown.
     */
    private long remainingMillis = 10000L;
    /**
     * The current timer, kept so that a new start or onPause can cancel it.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it stopped a running countdown, and consumed once by onResume.
     */
    private boolean restartOnResume = false;

    /**
     * Callers are the continue button and onResume. The timer starts from remainingMillis, and the
     * spoken start phrase follows only when "voz" is on, which is the default.
     */
    private void startCountdown() {
        navigating = false;
        leaving = false;
        // Without this cancel, pressing continue twice would leave two timers ticking, and both
        // could reach onFinish and open ActFrags twice.
        if (countdown != null) countdown.cancel();
        // The second argument, 100, matches the divisor used for the progress value in onTick.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The flags are only polled here, so a stop takes effect on the next tick. Because
                // the return comes before the write, remainingMillis keeps the previous tick's
                // value, at most one interval above the true time.
                if (navigating || leaving) {
                    cancel();
                    return;
                }

                // Integer division gives whole seconds, so 7450 ms shows "7". The start label is
                // emptied on every tick, so it disappears on the first one.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                startLabel.setText("");
                // Progress is the time left in tenths of a second: 10000 ms gives 100 and 7450 ms
                // gives 74.
                progressBar.setProgress((int) (millisUntilFinished / 100));

                // Saved after the views update, so a stop on a later tick resumes from this value.
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // If a flag is set during the last interval, the sound, the voice and the
                // navigation are all skipped.
                if (navigating || leaving) return;

                // Both "pito" and "voz" default to true, so the alert and the spoken title play
                // unless the user turned them off in settings.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // Announces title01, the first exercise in the list order.
                    speaker.speak(Dia11.title01);
                }
                progressBar.setProgress(0);

                // The transition animation is disabled. finishAffinity then closes this screen and
                // the activities beneath it with the same affinity, so back from ActFrags does not
                // return here.
                Intent intent = new Intent(Dia11.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countdown.start();

        // The spoken start phrase is R.string.start2, while the label shown before the first tick
        // is R.string.start.
        if (prefs.getBoolean("voz", true)) {
            String startText = getResources().getString(R.string.start2);
            speaker.speak(startText);
        }
    }


    /**
     * Day-level values are public static, so they are shared by every instance and overwritten
     * each time onCreate runs. InfoDialog reads them when it opens.
     */
    public static String dayNumber;
    public static String exerciseSeconds;
    public static String restSeconds;

    /**
     * These hold resource ids, not text; setText resolves them when the header and InfoDialog are
     * filled.
     */
    public static int dayNameRes;
    public static int plansTextRes;
    public static int coachRes;

    public static int titleRes;
    public static int descRes;

    /**
     * Titles of the fifteen exercises in list order. title01 is also spoken when the countdown
     * ends.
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

    /**
     * Descriptions for the same fifteen slots. They are sent to the detail screen and to
     * StretchRoutine.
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

    /**
     * Drawable for the header image. The gif and video fields below hold each slot's media, taken
     * from ExerciseImages and StringConstants.
     */
    public static int imageRes;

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
     * Setup runs in this order: ads, day header, per-slot exercise data, row views, row clicks,
     * timer views, then buttons. No click or timer callback can run before it returns.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        // Locking to portrait keeps the single banner size computed in getAdSize valid.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);


        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion listener is empty, and loadBanner does not wait for initialization to
        // finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Ad requests from devices with these ids are served test ads.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // Anuncio AdMob
        adContainerView = findViewById(R.id.ad_view_container);

        // Any one of the three plan flags or the active flag hides the ad container. All four are
        // read from the private file with false as the default.
        if (isPrefSet(SubsActivity.PREF_SUB_MONTHLY) ||
                isPrefSet(SubsActivity.PREF_SUB_YEARLY) ||
                isPrefSet(SubsActivity.PREF_SUB_LIFETIME) ||
                isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainerView.setVisibility(View.GONE);
        } else {
            adContainerView.setVisibility(View.VISIBLE);
        }
        // Posting defers loadBanner until after the container is laid out, so getAdSize sees its
        // real width instead of 0.
        adContainerView.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

        // Días
        dayNumber = "11";
        // Durations are kept as strings because they go straight into TextViews, the info dialog
        // and StretchRoutine. The exercise value is shown on every row.
        exerciseSeconds = "30";
        restSeconds = "15";
        dayNameRes = R.string.dia11;
        plansTextRes = R.string.est_plans_01;
        coachRes = R.string.est_flexibility;
        titleRes = R.string.est_flex_02;
        descRes = R.string.Desc_estiramientoa;
        imageRes = R.drawable.est_plans_01;

        // The header uses the ids set just above, so the static fields and the screen agree.
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);

        TextView textTitulo = findViewById(R.id.titulo);
        textTitulo.setText(titleRes);

        TextView textDesc = findViewById(R.id.desc);
        textDesc.setText(descRes);

        TextView textDia = findViewById(R.id.textDia);
        textDia.setText(dayNumber);

        // Slot numbers are not resource numbers: slot 01 uses est_12, slot 07 uses est_65 and slot
        // 12 uses est_02. Changing an exercise means editing the title, desc, gif and video of the
        // same slot together.
        title01 = getResources().getString(R.string.est_12);
        desc01 = getResources().getString(R.string.Desc_est_12);
        gifUrl01 = ExerciseImages.stabilityImage12;
        videoUrl01 = StringConstants.stabilityVideo12;

        title02 = getResources().getString(R.string.est_13);
        desc02 = getResources().getString(R.string.Desc_est_13);
        gifUrl02 = ExerciseImages.stabilityImage13;
        videoUrl02 = StringConstants.stabilityVideo13;

        title03 = getResources().getString(R.string.est_15);
        desc03 = getResources().getString(R.string.Desc_est_15);
        gifUrl03 = ExerciseImages.stabilityImage15;
        videoUrl03 = StringConstants.stabilityVideo15;

        title04 = getResources().getString(R.string.est_16);
        desc04 = getResources().getString(R.string.Desc_est_16);
        gifUrl04 = ExerciseImages.stabilityImage16;
        videoUrl04 = StringConstants.stabilityVideo16;

        title05 = getResources().getString(R.string.est_17);
        desc05 = getResources().getString(R.string.Desc_est_17);
        gifUrl05 = ExerciseImages.stabilityImage17;
        videoUrl05 = StringConstants.stabilityVideo17;

        title06 = getResources().getString(R.string.est_18);
        desc06 = getResources().getString(R.string.Desc_est_18);
        gifUrl06 = ExerciseImages.stabilityImage18;
        videoUrl06 = StringConstants.stabilityVideo18;

        title07 = getResources().getString(R.string.est_65);
        desc07 = getResources().getString(R.string.Desc_est_65);
        gifUrl07 = ExerciseImages.stabilityImage65;
        videoUrl07 = StringConstants.stabilityVideo65;

        title08 = getResources().getString(R.string.est_66);
        desc08 = getResources().getString(R.string.Desc_est_66);
        gifUrl08 = ExerciseImages.stabilityImage66;
        videoUrl08 = StringConstants.stabilityVideo66;

        title09 = getResources().getString(R.string.est_22);
        desc09 = getResources().getString(R.string.Desc_est_22);
        gifUrl09 = ExerciseImages.stabilityImage22;
        videoUrl09 = StringConstants.stabilityVideo22;

        title10 = getResources().getString(R.string.est_30);
        desc10 = getResources().getString(R.string.Desc_est_30);
        gifUrl10 = ExerciseImages.stabilityImage30;
        videoUrl10 = StringConstants.stabilityVideo30;

        title11 = getResources().getString(R.string.est_52);
        desc11 = getResources().getString(R.string.Desc_est_52);
        gifUrl11 = ExerciseImages.stabilityImage52;
        videoUrl11 = StringConstants.stabilityVideo52;

        title12 = getResources().getString(R.string.est_02);
        desc12 = getResources().getString(R.string.Desc_est_02);
        gifUrl12 = ExerciseImages.stabilityImage02;
        videoUrl12 = StringConstants.stabilityVideo02;

        title13 = getResources().getString(R.string.est_47);
        desc13 = getResources().getString(R.string.Desc_est_47);
        gifUrl13 = ExerciseImages.stabilityImage47;
        videoUrl13 = StringConstants.stabilityVideo47;

        title14 = getResources().getString(R.string.est_41);
        desc14 = getResources().getString(R.string.Desc_est_41);
        gifUrl14 = ExerciseImages.stabilityImage41;
        videoUrl14 = StringConstants.stabilityVideo41;

        title15 = getResources().getString(R.string.est_42);
        desc15 = getResources().getString(R.string.Desc_est_42);
        gifUrl15 = ExerciseImages.stabilityImage42;
        videoUrl15 = StringConstants.stabilityVideo42;

        // Row text ids follow the same 01 to 15 order as the slots, so row N shows the title of
        // slot N.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(title01);

        TextView text02 = findViewById(R.id.text02);
        text02.setText(title02);

        TextView text03 = findViewById(R.id.text03);
        text03.setText(title03);

        TextView text04 = findViewById(R.id.text04);
        text04.setText(title04);

        TextView text05 = findViewById(R.id.text05);
        text05.setText(title05);

        TextView text06 = findViewById(R.id.text06);
        text06.setText(title06);

        TextView text07 = findViewById(R.id.text07);
        text07.setText(title07);

        TextView text08 = findViewById(R.id.text08);
        text08.setText(title08);

        TextView text09 = findViewById(R.id.text09);
        text09.setText(title09);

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

        // Glide loads each slot's gif URL into its row view. Each request is tied to this
        // activity's lifecycle through with(this).
        GifImageView gifView01 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this).load(gifUrl01).into(gifView01);

        GifImageView gifView02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(gifUrl02).into(gifView02);

        GifImageView gifView03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(gifUrl03).into(gifView03);

        GifImageView gifView04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(gifUrl04).into(gifView04);

        GifImageView gifView05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(gifUrl05).into(gifView05);

        GifImageView gifView06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(gifUrl06).into(gifView06);

        GifImageView gifView07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(gifUrl07).into(gifView07);

        GifImageView gifView08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(gifUrl08).into(gifView08);

        GifImageView gifView09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(gifUrl09).into(gifView09);

        GifImageView gifView10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(gifUrl10).into(gifView10);

        GifImageView gifView11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(gifUrl11).into(gifView11);

        GifImageView gifView12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(gifUrl12).into(gifView12);

        GifImageView gifView13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(gifUrl13).into(gifView13);

        GifImageView gifView14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(gifUrl14).into(gifView14);

        GifImageView gifView15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(gifUrl15).into(gifView15);

        // Every row shows the same exercise duration.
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

        // These row containers are the click targets, and each one opens DetailActCls for its own
        // slot.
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

        // Sets both stop flags so the countdown halts while the detail screen is open. Coming back
        // does not restart it; only the continue button does. The keys "titulo", "desc", "gif" and
        // "video" carry this slot's values to DetailActCls.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{title01, title02, title03, title04, title05, title06, title07, title08, title09, title10, title11, title12, title13, title14, title15},
                new String[]{desc01, desc02, desc03, desc04, desc05, desc06, desc07, desc08, desc09, desc10, desc11, desc12, desc13, desc14, desc15},
                new String[]{gifUrl01, gifUrl02, gifUrl03, gifUrl04, gifUrl05, gifUrl06, gifUrl07, gifUrl08, gifUrl09, gifUrl10, gifUrl11, gifUrl12, gifUrl13, gifUrl14, gifUrl15},
                new String[]{videoUrl01, videoUrl02, videoUrl03, videoUrl04, videoUrl05, videoUrl06, videoUrl07, videoUrl08, videoUrl09, videoUrl10, videoUrl11, videoUrl12, videoUrl13, videoUrl14, videoUrl15});
        // Called after the day's arrays are set just above; it passes the plan key and day number
        // 11.
        StretchRoutine.planDay("EstPlan1", 11);
        // All fifteen row listeners have this shape and differ only in the slot fields they send.
        // A new row must set both flags too. Otherwise onPause would mark the countdown for
        // restart, and it would resume when the user comes back.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent detailActCls = new Intent(getApplicationContext(), DetailActCls.class);
                detailActCls.putExtra("titulo", title01);
                detailActCls.putExtra("desc", desc01);
                detailActCls.putExtra("gif", gifUrl01);
                detailActCls.putExtra("video", videoUrl01);
                startActivity(detailActCls);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent detailActCls = new Intent(getApplicationContext(), DetailActCls.class);
                detailActCls.putExtra("titulo", title02);
                detailActCls.putExtra("desc", desc02);
                detailActCls.putExtra("gif", gifUrl02);
                detailActCls.putExtra("video", videoUrl02);
                startActivity(detailActCls);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent detailActCls = new Intent(getApplicationContext(), DetailActCls.class);
                detailActCls.putExtra("titulo", title03);
                detailActCls.putExtra("desc", desc03);
                detailActCls.putExtra("gif", gifUrl03);
                detailActCls.putExtra("video", videoUrl03);
                startActivity(detailActCls);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent detailActCls = new Intent(getApplicationContext(), DetailActCls.class);
                detailActCls.putExtra("titulo", title04);
                detailActCls.putExtra("desc", desc04);
                detailActCls.putExtra("gif", gifUrl04);
                detailActCls.putExtra("video", videoUrl04);
                startActivity(detailActCls);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent detailActCls = new Intent(getApplicationContext(), DetailActCls.class);
                detailActCls.putExtra("titulo", title05);
                detailActCls.putExtra("desc", desc05);
                detailActCls.putExtra("gif", gifUrl05);
                detailActCls.putExtra("video", videoUrl05);
                startActivity(detailActCls);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent detailActCls = new Intent(getApplicationContext(), DetailActCls.class);
                detailActCls.putExtra("titulo", title06);
                detailActCls.putExtra("desc", desc06);
                detailActCls.putExtra("gif", gifUrl06);
                detailActCls.putExtra("video", videoUrl06);
                startActivity(detailActCls);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent detailActCls = new Intent(getApplicationContext(), DetailActCls.class);
                detailActCls.putExtra("titulo", title07);
                detailActCls.putExtra("desc", desc07);
                detailActCls.putExtra("gif", gifUrl07);
                detailActCls.putExtra("video", videoUrl07);
                startActivity(detailActCls);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent detailActCls = new Intent(getApplicationContext(), DetailActCls.class);
                detailActCls.putExtra("titulo", title08);
                detailActCls.putExtra("desc", desc08);
                detailActCls.putExtra("gif", gifUrl08);
                detailActCls.putExtra("video", videoUrl08);
                startActivity(detailActCls);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent detailActCls = new Intent(getApplicationContext(), DetailActCls.class);
                detailActCls.putExtra("titulo", title09);
                detailActCls.putExtra("desc", desc09);
                detailActCls.putExtra("gif", gifUrl09);
                detailActCls.putExtra("video", videoUrl09);
                startActivity(detailActCls);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent detailActCls = new Intent(getApplicationContext(), DetailActCls.class);
                detailActCls.putExtra("titulo", title10);
                detailActCls.putExtra("desc", desc10);
                detailActCls.putExtra("gif", gifUrl10);
                detailActCls.putExtra("video", videoUrl10);
                startActivity(detailActCls);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent detailActCls = new Intent(getApplicationContext(), DetailActCls.class);
                detailActCls.putExtra("titulo", title11);
                detailActCls.putExtra("desc", desc11);
                detailActCls.putExtra("gif", gifUrl11);
                detailActCls.putExtra("video", videoUrl11);
                startActivity(detailActCls);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent detailActCls = new Intent(getApplicationContext(), DetailActCls.class);
                detailActCls.putExtra("titulo", title12);
                detailActCls.putExtra("desc", desc12);
                detailActCls.putExtra("gif", gifUrl12);
                detailActCls.putExtra("video", videoUrl12);
                startActivity(detailActCls);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent detailActCls = new Intent(getApplicationContext(), DetailActCls.class);
                detailActCls.putExtra("titulo", title13);
                detailActCls.putExtra("desc", desc13);
                detailActCls.putExtra("gif", gifUrl13);
                detailActCls.putExtra("video", videoUrl13);
                startActivity(detailActCls);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent detailActCls = new Intent(getApplicationContext(), DetailActCls.class);
                detailActCls.putExtra("titulo", title14);
                detailActCls.putExtra("desc", desc14);
                detailActCls.putExtra("gif", gifUrl14);
                detailActCls.putExtra("video", videoUrl14);
                startActivity(detailActCls);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent detailActCls = new Intent(getApplicationContext(), DetailActCls.class);
                detailActCls.putExtra("titulo", title15);
                detailActCls.putExtra("desc", desc15);
                detailActCls.putExtra("gif", gifUrl15);
                detailActCls.putExtra("video", videoUrl15);
                startActivity(detailActCls);
            }
        });

        // onTick writes to progressBar, timerText and startLabel. They are looked up here, and the
        // continue button that starts the timer cannot be pressed until onCreate returns.
        progressBar = findViewById(R.id.progressBar);
        // A 180 degree rotation mirrors the bar, so the shrinking progress empties from the
        // opposite edge.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);

        // The label shows the start text until the first tick clears it.
        startLabel = findViewById(R.id.timer2);
        startLabel.setText(R.string.start);

        // One speaker serves the whole activity: startCountdown, onFinish and the pause button all
        // use it.
        speaker = new TextToSpeaker();
        speaker.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        // Going through onBackPressed means the close icon and the system back key both set
        // leaving and return to Plan1Est.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        // Opening the menu sets no stop flag, so a running countdown keeps going under the dialog.
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                new MenuDialog(Dia11.this);
            }
        });

        ImageView buttonEdit = findViewById(R.id.buttonEditar);
        // Only navigating is set. That is enough to stop the timer and to keep onPause from
        // scheduling a restart, so after settings the countdown stays stopped until continue is
        // pressed.
        buttonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                Intent settingsIntent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(settingsIntent);
            }
        });

        // Assigned after the listeners that read it are registered; they cannot run before
        // onCreate returns.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Stops the timer, and closing the info dialog does not clear the flag.
                navigating = true;
                new InfoDialog(Dia11.this);
            }
        });

        // Continue starts the first countdown and also resumes after any stop, each time from
        // remainingMillis.
        ImageView buttonContinue = findViewById(R.id.continuar);
        buttonContinue.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startCountdown();
            }
        });

        // The timer stops on its next tick and keeps the last saved remainingMillis, so continue
        // picks up from there.
        ImageView buttonPause = findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String pauseText = getResources().getString(R.string.sn_pause);
                    speaker.speak(pauseText);
                }
                navigating = true;
            }
        });

        // Passes the launch intent to the inherited onNewIntent.
        onNewIntent(getIntent());
    }

    /**
     * The default back behaviour is replaced. leaving is set first, so a running timer stops and
     * onPause does not schedule a restart. Then this screen finishes and Plan1Est is started.
     */
    @Override
    public void onBackPressed() {
        leaving = true;
        finish();
        Intent intent = new Intent(this, Plan1Est.class);
        startActivity(intent);
    }

    /**
     * An inner class whose constructor builds, fills and shows the day's info dialog from the
     * static fields. The instance itself keeps no state.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog infoDialog = new Dialog(context);
            infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            infoDialog.setCancelable(true);
            // The transparent background lets the layout draw its own shape. After setContentView,
            // the window is sized to full width and wrapped height, then given an animation style
            // and anchored to the bottom.
            infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            infoDialog.setContentView(R.layout.dialog_info_planes_rutina);
            infoDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            infoDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            infoDialog.getWindow().setGravity(Gravity.BOTTOM);

            // Each value is read when the dialog opens, so it shows whatever the static fields
            // hold at that moment.
            TextView dayNumberTextView = infoDialog.findViewById(R.id.textDia);
            dayNumberTextView.setText(dayNumber);

            TextView planTextTextView = infoDialog.findViewById(R.id.textPlanes);
            planTextTextView.setText(plansTextRes);

            TextView titleTextView = infoDialog.findViewById(R.id.textRutina);
            titleTextView.setText(titleRes);

            TextView descriptionTextView = infoDialog.findViewById(R.id.textDesc);
            descriptionTextView.setText(descRes);

            TextView exerciseSecondsTextView = infoDialog.findViewById(R.id.textTimeEx);
            exerciseSecondsTextView.setText(exerciseSeconds);

            TextView restSecondsTextView = infoDialog.findViewById(R.id.textTimeRest);
            restSecondsTextView.setText(restSeconds);

            TextView coachTextView = infoDialog.findViewById(R.id.textCoach);
            coachTextView.setText(coachRes);

            Button okButton = infoDialog.findViewById(R.id.buttonOk);
            // OK only dismisses the dialog. navigating, which the info button set, stays true, so
            // the countdown waits for continue.
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    infoDialog.dismiss();
                }
            });

            infoDialog.show();

        }
    }

    /**
     * The ad is paused first. The timer check below skips flag-driven stops, because onTick
     * already cancels those itself.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(navigating || leaving)) {
            // The cancel stops the timer at once, so remainingMillis holds the last tick before
            // the user left. The restart flag is raised only on this path.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * The restart flag is cleared before startCountdown, so a later resume without a new pause
     * does not start the timer again.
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

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (adView != null) {
            // Releases the AdView before super tears down the activity. adView stays null when
            // loadBanner never ran, which the check above covers.
            adView.destroy();
        }
        super.onDestroy();
    }
}

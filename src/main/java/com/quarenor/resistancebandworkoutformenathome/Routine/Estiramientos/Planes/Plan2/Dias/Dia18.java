/*
 * Shows day 18 of a stretching plan: a list of fifteen timed stretches, a ten-second get-ready
 * countdown, an adaptive banner ad, and dialogs for plan info and a menu. onCreate fills the
 * public static day and exercise fields, writes them into the list rows, passes the same data as
 * arrays to StretchRoutine, and wires every click handler. The paused and stopRequested flags are
 * shared by those handlers, the countdown callbacks and the lifecycle methods. Handlers set the
 * flags, the countdown cancels itself on its next tick once either is true, and startCountdown
 * clears both and restarts from remainingMillis. When the countdown runs out it plays an alert,
 * speaks the first stretch's title and opens ActFrags, finishing this activity and the ones below
 * it that share its affinity.
 */
package com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan2.Dias;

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

import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Plan2Est;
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

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import app.stretch.StretchRoutine;

/**
 * One activity holds the list screen, the get-ready countdown and the banner, and its inner
 * InfoDialog reads the same static day fields that onCreate sets.
 */
public class Dia18 extends AppCompatActivity {

    // ============ SONIDOS ============
    private TextToSpeaker speech = null;

    // ============ ADS ============
    private FrameLayout adContainer;
    /**
     * Created anew by each loadAd call and kept so the lifecycle methods can pause, resume and
     * destroy it, and each of them checks it for null first.
     */
    private AdView adView;


    // ============ INFO DEL DÍA ============
    public static String restSeconds;
    /**
     * Kept as text because it is written straight into the secs rows and the info dialog, and it
     * also goes to StretchRoutine through String.valueOf.
     */
    public static String exerciseSeconds;
    /**
     * Shown as text on the screen and in the info dialog; it is a string, not a number, so it is
     * never used in arithmetic here.
     */
    public static String dayNumber;
    /**
     * The resource id fields hold R identifiers rather than strings and are resolved only when a
     * TextView or ImageView is given them.
     */
    public static int descriptionRes;
    /**
     * Shown as the screen title and in the info dialog, and also passed to StretchRoutine.
     */
    public static int routineTitleRes;
    /**
     * Set in onCreate, but none of the code here reads it afterwards.
     */
    public static int dayTitleRes;
    /**
     * Read only by InfoDialog, where it fills the coach text.
     */
    public static int coachTextRes;
    /**
     * Read only by InfoDialog, where it fills the plan text.
     */
    public static int planTitleRes;
    /**
     * Drawable id for the header image, set just before it is applied in onCreate.
     */
    public static int imageRes;

    // ===== EJERCICIOS =====
    public static String exercise1Title, exercise2Title, exercise3Title, exercise4Title, exercise5Title,
            exercise6Title, exercise7Title, exercise8Title, exercise9Title, exercise10Title,
            exercise11Title, exercise12Title, exercise13Title, exercise14Title, exercise15Title;

    /**
     * Exercise fields are public static, so they outlive this instance and each onCreate
     * overwrites them; index n of each group describes the same stretch.
     */
    public static String exercise1Desc, exercise2Desc, exercise3Desc, exercise4Desc, exercise5Desc,
            exercise6Desc, exercise7Desc, exercise8Desc, exercise9Desc, exercise10Desc,
            exercise11Desc, exercise12Desc, exercise13Desc, exercise14Desc, exercise15Desc;

    /**
     * Values come from ExerciseImages and are handed to Glide as load sources, and also sent to
     * DetailActCls under the key "gif".
     */
    public static String exercise1Gif, exercise2Gif, exercise3Gif, exercise4Gif, exercise5Gif,
            exercise6Gif, exercise7Gif, exercise8Gif, exercise9Gif, exercise10Gif,
            exercise11Gif, exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif;

    /**
     * Values come from StringConstants and are used here only as intent extras and StretchRoutine
     * input; nothing in this class plays them.
     */
    public static String exercise1Video, exercise2Video, exercise3Video, exercise4Video, exercise5Video,
            exercise6Video, exercise7Video, exercise8Video, exercise9Video, exercise10Video,
            exercise11Video, exercise12Video, exercise13Video, exercise14Video, exercise15Video;

    // ===== VIEWS =====
    private SharedPreferences prefs;
    /**
     * timerText shows whole seconds left, and startText shows the start prompt until the first
     * tick clears it.
     */
    private TextView timerText, startText;
    /**
     * Progress is set from milliseconds divided by 100, so the 10000 ms default maps to 100 and
     * the bar reaches 0 when the countdown finishes.
     */
    private ProgressBar progressBar;

    /**
     * Set by the pause, settings, info and exercise handlers and read in onTick and onFinish.
     * Either one being true cancels the running countdown on its next tick.
     */
    private boolean paused = false;
    /**
     * Set only by actions that leave the screen (exercise rows, back) and by startCountdown
     * clearing it; the pause, settings and info handlers leave it alone.
     */
    private boolean stopRequested = false;
    /**
     * Both the starting length of the next countdown and its resume point: onTick saves the time
     * left here, so a restart continues from the last tick rather than from 10 seconds.
     */
    private long remainingMillis = 10000;
    /**
     * Only one timer is meant to run, so startCountdown cancels this reference before replacing
     * it.
     */
    private TickCountdown countDownTimer;
    /**
     * Set by onPause only when a countdown was really running, and consumed once by onResume,
     * which clears it before restarting.
     */
    private boolean restartOnResume = false;

    /**
     * Works out an anchored adaptive banner size from the container width in dp. Before layout, or
     * while the container is GONE, its width is 0 and the screen width is used instead. Example: a
     * 1080 px container at density 2.75 gives 392.7 dp, which the int cast truncates to 392.
     */
    private com.google.android.gms.ads.AdSize computeAdSize() {
        // getDefaultDisplay().getMetrics fills this object with the window's pixel size and
        // density.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float density = metrics.density;
        float widthDp = adContainer.getWidth() == 0
                ? (metrics.widthPixels / density)
                : (adContainer.getWidth() / density);
        // The dp width is cast to int, dropping the fraction.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) widthDp);
    }

    /**
     * Builds a new AdView each time, swaps it into the container, sizes it and requests an ad; it
     * must run after adContainer is assigned and ideally after layout, which is why onCreate posts
     * it.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clears anything already in the container so repeated calls don't stack banners.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size is computed after the view is attached but before loadAd, because the AdView
        // needs a size before a request is made.
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
    }


    /**
     * Sets up ads, day data, exercise rows, the countdown controls and dialogs in that order, then
     * ends by handing the launch intent to onNewIntent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the orientation fixed to portrait, turning the device doesn't change the
        // configuration, so this screen is not recreated mid-countdown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        // ====== AdMob ======
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Configurar SDK de Ads
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Devices in this list are sent test ads by the SDK instead of live ones.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds)
                        .build();
        // Applied globally to the Mobile Ads SDK, so it affects every later ad request in the app.
        MobileAds.setRequestConfiguration(configuration);

        // Must be assigned before the post below, since loadAd and computeAdSize both read it.
        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the three subscription keys or the active flag hides the ad area; each lookup
        // defaults to false, so a key that was never written counts as not subscribed.
        boolean hidePromo = hasSubscriptionFlag(SubsActivity.PREF_SUB_MONTHLY)
                || hasSubscriptionFlag(SubsActivity.PREF_SUB_YEARLY)
                || hasSubscriptionFlag(SubsActivity.PREF_SUB_LIFETIME)
                || hasPrefFlag(SubsActivity.PREF_SUB_ACTIVE);
        // GONE removes the container from layout rather than only hiding it, so the rest of the
        // screen takes its space.
        adContainer.setVisibility(hidePromo ? View.GONE : View.VISIBLE);
        // Posting defers loadAd until the view has been laid out, so computeAdSize usually sees
        // the real container width instead of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // ===== Información del día =====
        dayNumber = "18";
        // Day, routine, coach, description, plan and image values all describe this one day and
        // are read later by InfoDialog as well as below.
        dayTitleRes = R.string.dia18;
        routineTitleRes = R.string.HeightIncrease;
        coachTextRes = R.string.est_plans_02_desc;
        descriptionRes = R.string.Desc_estiramientoa;
        planTitleRes = R.string.est_plans_02;
        imageRes = R.drawable.est_plans_02;

        // Header views are filled straight from the fields just set, so they must be assigned
        // before these lines.
        ImageView imgView = findViewById(R.id.image);
        imgView.setImageResource(imageRes);

        TextView textTitulo = findViewById(R.id.titulo);
        textTitulo.setText(routineTitleRes);

        TextView textDesc = findViewById(R.id.desc);
        textDesc.setText(descriptionRes);

        TextView textDia = findViewById(R.id.textDia);
        textDia.setText(dayNumber);

        // Thirty seconds per stretch and fifteen of rest, kept as text for display; the get-ready
        // countdown uses remainingMillis instead.
        exerciseSeconds = "30";
        restSeconds = "15";

        // ================= EJERCICIOS =====
        exercise1Title = this.getResources().getString(R.string.est_10);
        // Exercises 10 to 15 repeat the resources of 1 to 6 (est_10, est_11, est_19, est_20,
        // est_30, est_39), so the day lists nine distinct stretches, six of them twice.
        exercise1Desc = this.getResources().getString(R.string.Desc_est_10);
        exercise1Gif = ExerciseImages.stabilityImage10;
        exercise1Video = StringConstants.stabilityVideo10;

        exercise2Title = this.getResources().getString(R.string.est_11);
        exercise2Desc = this.getResources().getString(R.string.Desc_est_11);
        exercise2Gif = ExerciseImages.stabilityImage11;
        exercise2Video = StringConstants.stabilityVideo11;

        exercise3Title = this.getResources().getString(R.string.est_19);
        exercise3Desc = this.getResources().getString(R.string.Desc_est_19);
        exercise3Gif = ExerciseImages.stabilityImage19;
        exercise3Video = StringConstants.stabilityVideo19;

        exercise4Title = this.getResources().getString(R.string.est_20);
        exercise4Desc = this.getResources().getString(R.string.Desc_est_20);
        exercise4Gif = ExerciseImages.stabilityImage20;
        exercise4Video = StringConstants.stabilityVideo20;

        exercise5Title = this.getResources().getString(R.string.est_30);
        exercise5Desc = this.getResources().getString(R.string.Desc_est_30);
        exercise5Gif = ExerciseImages.stabilityImage30;
        exercise5Video = StringConstants.stabilityVideo30;

        exercise6Title = this.getResources().getString(R.string.est_39);
        exercise6Desc = this.getResources().getString(R.string.Desc_est_39);
        exercise6Gif = ExerciseImages.stabilityImage39;
        exercise6Video = StringConstants.stabilityVideo39;

        exercise7Title = this.getResources().getString(R.string.est_40);
        exercise7Desc = this.getResources().getString(R.string.Desc_est_40);
        exercise7Gif = ExerciseImages.stabilityImage40;
        exercise7Video = StringConstants.stabilityVideo40;

        exercise8Title = this.getResources().getString(R.string.est_67);
        exercise8Desc = this.getResources().getString(R.string.Desc_est_67);
        exercise8Gif = ExerciseImages.stabilityImage67;
        exercise8Video = StringConstants.stabilityVideo67;

        exercise9Title = this.getResources().getString(R.string.est_68);
        exercise9Desc = this.getResources().getString(R.string.Desc_est_68);
        exercise9Gif = ExerciseImages.stabilityImage68;
        exercise9Video = StringConstants.stabilityVideo68;

        // From here on the rows repeat exercises 1 to 6 in the same order, title, description,
        // image and video alike.
        exercise10Title = this.getResources().getString(R.string.est_10);
        exercise10Desc = this.getResources().getString(R.string.Desc_est_10);
        exercise10Gif = ExerciseImages.stabilityImage10;
        exercise10Video = StringConstants.stabilityVideo10;

        exercise11Title = this.getResources().getString(R.string.est_11);
        exercise11Desc = this.getResources().getString(R.string.Desc_est_11);
        exercise11Gif = ExerciseImages.stabilityImage11;
        exercise11Video = StringConstants.stabilityVideo11;

        exercise12Title = this.getResources().getString(R.string.est_19);
        exercise12Desc = this.getResources().getString(R.string.Desc_est_19);
        exercise12Gif = ExerciseImages.stabilityImage19;
        exercise12Video = StringConstants.stabilityVideo19;

        exercise13Title = this.getResources().getString(R.string.est_20);
        exercise13Desc = this.getResources().getString(R.string.Desc_est_20);
        exercise13Gif = ExerciseImages.stabilityImage20;
        exercise13Video = StringConstants.stabilityVideo20;

        exercise14Title = this.getResources().getString(R.string.est_30);
        exercise14Desc = this.getResources().getString(R.string.Desc_est_30);
        exercise14Gif = ExerciseImages.stabilityImage30;
        exercise14Video = StringConstants.stabilityVideo30;

        exercise15Title = this.getResources().getString(R.string.est_39);
        exercise15Desc = this.getResources().getString(R.string.Desc_est_39);
        exercise15Gif = ExerciseImages.stabilityImage39;
        exercise15Video = StringConstants.stabilityVideo39;


        // ================= TEXTOS =================
        ((TextView) findViewById(R.id.text01)).setText(exercise1Title);
        ((TextView) findViewById(R.id.text02)).setText(exercise2Title);
        ((TextView) findViewById(R.id.text03)).setText(exercise3Title);
        ((TextView) findViewById(R.id.text04)).setText(exercise4Title);
        ((TextView) findViewById(R.id.text05)).setText(exercise5Title);
        ((TextView) findViewById(R.id.text06)).setText(exercise6Title);
        ((TextView) findViewById(R.id.text07)).setText(exercise7Title);
        ((TextView) findViewById(R.id.text08)).setText(exercise8Title);
        ((TextView) findViewById(R.id.text09)).setText(exercise9Title);
        ((TextView) findViewById(R.id.text10)).setText(exercise10Title);
        ((TextView) findViewById(R.id.text11)).setText(exercise11Title);
        ((TextView) findViewById(R.id.text12)).setText(exercise12Title);
        ((TextView) findViewById(R.id.text13)).setText(exercise13Title);
        ((TextView) findViewById(R.id.text14)).setText(exercise14Title);
        ((TextView) findViewById(R.id.text15)).setText(exercise15Title);

        // ================= GIFS =================
        com.felipecsl.gifimageview.library.GifImageView gif1 = findViewById(R.id.gif01);
        // Glide.with(this) ties each load to this activity's lifecycle, and each of the fifteen
        // rows gets its own view and load.
        com.bumptech.glide.Glide.with(this).load(exercise1Gif).into(gif1);

        com.felipecsl.gifimageview.library.GifImageView gif2 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exercise2Gif).into(gif2);

        com.felipecsl.gifimageview.library.GifImageView gif3 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exercise3Gif).into(gif3);

        com.felipecsl.gifimageview.library.GifImageView gif4 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exercise4Gif).into(gif4);

        com.felipecsl.gifimageview.library.GifImageView gif5 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exercise5Gif).into(gif5);

        com.felipecsl.gifimageview.library.GifImageView gif6 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exercise6Gif).into(gif6);

        com.felipecsl.gifimageview.library.GifImageView gif7 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exercise7Gif).into(gif7);

        com.felipecsl.gifimageview.library.GifImageView gif8 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(exercise8Gif).into(gif8);

        com.felipecsl.gifimageview.library.GifImageView gif9 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(exercise9Gif).into(gif9);

        com.felipecsl.gifimageview.library.GifImageView gif10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(exercise10Gif).into(gif10);

        com.felipecsl.gifimageview.library.GifImageView gif11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(exercise11Gif).into(gif11);

        com.felipecsl.gifimageview.library.GifImageView gif12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(exercise12Gif).into(gif12);

        com.felipecsl.gifimageview.library.GifImageView gif13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(exercise13Gif).into(gif13);

        com.felipecsl.gifimageview.library.GifImageView gif14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(exercise14Gif).into(gif14);

        com.felipecsl.gifimageview.library.GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exercise15Gif).into(gif15);


        // ================= SEGUNDOS =================
        ((TextView) findViewById(R.id.secs01)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs02)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs03)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs04)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs05)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs06)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs07)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs08)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs09)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs10)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs11)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs12)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs13)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs14)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs15)).setText(exerciseSeconds);


        // ================= CLICKS EJERCICIOS =================
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        // The fifteen row layouts are looked up here but get their click listeners only after
        // StretchRoutine is filled.
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer010 = findViewById(R.id.layoutEjer10);
        LinearLayout layoutEjer011 = findViewById(R.id.layoutEjer11);
        LinearLayout layoutEjer012 = findViewById(R.id.layoutEjer12);
        LinearLayout layoutEjer013 = findViewById(R.id.layoutEjer13);
        LinearLayout layoutEjer014 = findViewById(R.id.layoutEjer14);
        LinearLayout layoutEjer015 = findViewById(R.id.layoutEjer15);
// the player (app.stretch) plays these stretches
StretchRoutine.set(routineTitleRes, descriptionRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
        new String[]{exercise1Title, exercise2Title, exercise3Title, exercise4Title, exercise5Title, exercise6Title, exercise7Title, exercise8Title, exercise9Title, exercise10Title, exercise11Title, exercise12Title, exercise13Title, exercise14Title, exercise15Title},
        new String[]{exercise1Desc, exercise2Desc, exercise3Desc, exercise4Desc, exercise5Desc, exercise6Desc, exercise7Desc, exercise8Desc, exercise9Desc, exercise10Desc, exercise11Desc, exercise12Desc, exercise13Desc, exercise14Desc, exercise15Desc},
        new String[]{exercise1Gif, exercise2Gif, exercise3Gif, exercise4Gif, exercise5Gif, exercise6Gif, exercise7Gif, exercise8Gif, exercise9Gif, exercise10Gif, exercise11Gif, exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif},
        new String[]{exercise1Video, exercise2Video, exercise3Video, exercise4Video, exercise5Video, exercise6Video, exercise7Video, exercise8Video, exercise9Video, exercise10Video, exercise11Video, exercise12Video, exercise13Video, exercise14Video, exercise15Video});
// The arrays above keep exercise order, so index 0 is exercise 1 in each of the four arrays; the
// plan key and the day number are then passed to StretchRoutine as well.
StretchRoutine.planDay("EstPlan2", 18);

        // Opening a detail screen sets both flags, so a running countdown cancels on its next tick
        // and onPause sees it as stopped and won't schedule a restart; the user must press start
        // again on return.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                stopRequested = true;
                // DetailActCls reads four extras keyed "titulo", "desc", "gif" and "video"; each
                // row sends the fields of its own exercise under these keys.
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                detailIntent.putExtra("titulo", exercise1Title);
                detailIntent.putExtra("desc", exercise1Desc);
                detailIntent.putExtra("gif", exercise1Gif);
                detailIntent.putExtra("video", exercise1Video);
                startActivity(detailIntent);
            }
        });

        // Same as the first row, but for exercise 2; each later listener differs only in which
        // exercise's fields it sends.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                stopRequested = true;
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                detailIntent.putExtra("titulo", exercise2Title);
                detailIntent.putExtra("desc", exercise2Desc);
                detailIntent.putExtra("gif", exercise2Gif);
                detailIntent.putExtra("video", exercise2Video);
                startActivity(detailIntent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                stopRequested = true;
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                detailIntent.putExtra("titulo", exercise3Title);
                detailIntent.putExtra("desc", exercise3Desc);
                detailIntent.putExtra("gif", exercise3Gif);
                detailIntent.putExtra("video", exercise3Video);
                startActivity(detailIntent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                stopRequested = true;
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                detailIntent.putExtra("titulo", exercise4Title);
                detailIntent.putExtra("desc", exercise4Desc);
                detailIntent.putExtra("gif", exercise4Gif);
                detailIntent.putExtra("video", exercise4Video);
                startActivity(detailIntent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                stopRequested = true;
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                detailIntent.putExtra("titulo", exercise5Title);
                detailIntent.putExtra("desc", exercise5Desc);
                detailIntent.putExtra("gif", exercise5Gif);
                detailIntent.putExtra("video", exercise5Video);
                startActivity(detailIntent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                stopRequested = true;
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                detailIntent.putExtra("titulo", exercise6Title);
                detailIntent.putExtra("desc", exercise6Desc);
                detailIntent.putExtra("gif", exercise6Gif);
                detailIntent.putExtra("video", exercise6Video);
                startActivity(detailIntent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                stopRequested = true;
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                detailIntent.putExtra("titulo", exercise7Title);
                detailIntent.putExtra("desc", exercise7Desc);
                detailIntent.putExtra("gif", exercise7Gif);
                detailIntent.putExtra("video", exercise7Video);
                startActivity(detailIntent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                stopRequested = true;
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                detailIntent.putExtra("titulo", exercise8Title);
                detailIntent.putExtra("desc", exercise8Desc);
                detailIntent.putExtra("gif", exercise8Gif);
                detailIntent.putExtra("video", exercise8Video);
                startActivity(detailIntent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                stopRequested = true;
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                detailIntent.putExtra("titulo", exercise9Title);
                detailIntent.putExtra("desc", exercise9Desc);
                detailIntent.putExtra("gif", exercise9Gif);
                detailIntent.putExtra("video", exercise9Video);
                startActivity(detailIntent);
            }
        });

        // Row 10 sends exercise 10's fields, which here match exercise 1's.
        layoutEjer010.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                stopRequested = true;
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                detailIntent.putExtra("titulo", exercise10Title);
                detailIntent.putExtra("desc", exercise10Desc);
                detailIntent.putExtra("gif", exercise10Gif);
                detailIntent.putExtra("video", exercise10Video);
                startActivity(detailIntent);
            }
        });

        layoutEjer011.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                stopRequested = true;
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                detailIntent.putExtra("titulo", exercise11Title);
                detailIntent.putExtra("desc", exercise11Desc);
                detailIntent.putExtra("gif", exercise11Gif);
                detailIntent.putExtra("video", exercise11Video);
                startActivity(detailIntent);
            }
        });

        layoutEjer012.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                stopRequested = true;
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                detailIntent.putExtra("titulo", exercise12Title);
                detailIntent.putExtra("desc", exercise12Desc);
                detailIntent.putExtra("gif", exercise12Gif);
                detailIntent.putExtra("video", exercise12Video);
                startActivity(detailIntent);
            }
        });

        layoutEjer013.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                stopRequested = true;
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                detailIntent.putExtra("titulo", exercise13Title);
                detailIntent.putExtra("desc", exercise13Desc);
                detailIntent.putExtra("gif", exercise13Gif);
                detailIntent.putExtra("video", exercise13Video);
                startActivity(detailIntent);
            }
        });

        layoutEjer014.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                stopRequested = true;
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                detailIntent.putExtra("titulo", exercise14Title);
                detailIntent.putExtra("desc", exercise14Desc);
                detailIntent.putExtra("gif", exercise14Gif);
                detailIntent.putExtra("video", exercise14Video);
                startActivity(detailIntent);
            }
        });

        layoutEjer015.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                stopRequested = true;
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                detailIntent.putExtra("titulo", exercise15Title);
                detailIntent.putExtra("desc", exercise15Desc);
                detailIntent.putExtra("gif", exercise15Gif);
                detailIntent.putExtra("video", exercise15Video);
                startActivity(detailIntent);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // Turning the bar by 180 degrees reverses the side it fills from, so it shrinks the other
        // way as progress drops toward 0.
        progressBar.setRotation(180);

        timerText = findViewById(R.id.timer);
        startText = findViewById(R.id.timer2);
        // startText shows the start prompt until the first countdown tick replaces it with an
        // empty string.
        startText.setText(R.string.start);

        speech = new TextToSpeaker();
        // The speaker is created and initialised before any handler or the countdown can call
        // speak on it.
        speech.init(this);
        ImageView closeButton = findViewById(R.id.buttonClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes through the overridden onBackPressed, so closing also sets stopRequested
                // and returns to Plan2Est.
                onBackPressed();
            }
        });

        ImageView menuButton = findViewById(R.id.buttonMenu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Constructing the dialog is all this handler does; unlike settings and info, it
                // leaves the countdown flags alone.
                new MenuDialog(Dia18.this);
            }
        });

        ImageView settingsButton = findViewById(R.id.buttonEditar);
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only paused is set, so onPause finds the countdown already pausing and does not
                // mark it for restart; the countdown stays stopped after returning from settings.
                paused = true;

                Intent settingsIntent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(settingsIntent);
            }
        });

        // Default shared preferences hold the "voz" and "pito" toggles and are separate from the
        // file that getAppPrefs opens.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView infoButton = findViewById(R.id.buttonInfo);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The countdown stops on its next tick while the dialog is up, and dismissing the
                // dialog does not restart it.
                paused = true;
                new InfoDialog(Dia18.this);
            }
        });

        ImageView startButton = findViewById(R.id.continuar);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts or resumes the countdown from remainingMillis; pressing it while one is
                // running replaces the running timer.
                startCountdown();
            }
        });

        ImageView pauseButton = findViewById(R.id.pausa);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "voz" controls every spoken prompt in this class and defaults to true when it
                // has never been saved.
                if (prefs.getBoolean("voz", true)) {
                    String texto = getResources().getString(R.string.sn_pause);
                    speech.speak(texto);
                }
                // The timer isn't cancelled here; the next onTick, at most 100 ms later, sees the
                // flag and cancels it, and remainingMillis keeps the last ticked value for a later
                // start.
                paused = true;
            }
        });

        onNewIntent(getIntent());
    }


    /**
     * Clears both flags, drops any older timer and starts a 100 ms tick countdown from
     * remainingMillis, then announces the start. Calling it after a pause resumes where the last
     * tick left off; calling it for the first time runs the full ten seconds.
     */
    private void startCountdown() {
        paused = false;
        stopRequested = false;

        // Cancelling first means only this new timer updates the views and remainingMillis.
        if (countDownTimer != null) countDownTimer.cancel();
        // Example: from 10000 ms a tick at 7350 ms shows "7" and sets progress to 73, and
        // remainingMillis becomes 7350.
        countDownTimer = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onFinish() {
                // The flag check comes first so a countdown that was paused or stopped never plays
                // the alert or leaves the screen, even if it runs out.
                if (paused || stopRequested) return;
                // "pito" controls the alert sound and also defaults to true.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    // Only the first exercise's title is spoken, announcing the stretch that comes
                    // next.
                    String texto = exercise1Title;
                    speech.speak(texto);
                }

                progressBar.setProgress(0);

                // Goes to ActFrags with no transition animation, and finishAffinity then finishes
                // this activity and those beneath it in the task that share its affinity, so back
                // doesn't return here.
                Intent nextIntent = new Intent(Dia18.this, ActFrags.class);
                startActivity(nextIntent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // This is where a pause or stop takes effect: the timer cancels itself and leaves
                // the views and remainingMillis as they were.
                if (paused || stopRequested) {
                    cancel();

                } else {
                    // Integer division rounds down, so 9999 ms shows "9" and anything under 1000
                    // ms shows "0".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    startText.setText("");
                    progressBar.setProgress((int) (millisUntilFinished / 100));
                    // Saving the time left on every tick is what lets startCountdown resume rather
                    // than restart.
                    remainingMillis = millisUntilFinished;
                }
            }
        };
        countDownTimer.start();

        // The spoken start prompt comes after the timer is already running, so speaking does not
        // delay the first tick.
        if (prefs.getBoolean("voz", true)) {
            String texto = getResources().getString(R.string.start2);
            speech.speak(texto);
        }
    }

    /**
     * Builds and shows the info dialog entirely in its constructor, so creating an instance is
     * enough to display it. It reads the static day fields, so onCreate must have set them first.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // The title bar is removed before setContentView, the order Dialog needs for window
            // features.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background and shape show at
            // the edges.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Full width and content height, with gravity BOTTOM below, makes the dialog sit along
            // the bottom edge like a sheet.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textDia = dialog.findViewById(R.id.textDia);
            textDia.setText(dayNumber);

            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            textPlanes.setText(planTitleRes);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(routineTitleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descriptionRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // The exercise and rest times are shown as the text set in onCreate, without units
            // added here.
            textTimeEx.setText(exerciseSeconds);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);

            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachTextRes);

            Button dialogButton = dialog.findViewById(R.id.buttonOk);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing only closes the dialog; the countdown paused by the info button
                    // stays paused.
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    /**
     * Opens a private, named preferences file holding the subscription flags, separate from the
     * default preferences used for sound and voice.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns false when the key is missing, so a user with no saved flag sees the ad container.
     */
    public boolean hasSubscriptionFlag(String keyName) {
        return getAppPrefs().getBoolean(keyName, false);
    }

    /**
     * Reads the same file and default as hasSubscriptionFlag, so either method gives the same
     * answer for any key.
     */
    public boolean hasPrefFlag(String keyName) {
        return getAppPrefs().getBoolean(keyName, false);
    }

    /**
     * Sets stopRequested before finishing so the running countdown cancels on its next tick
     * instead of opening ActFrags after the user has left, then opens Plan2Est.
     */
    @Override
    public void onBackPressed() {
        stopRequested = true;
        finish();
        Intent previousActivity = new Intent(Dia18.this, Plan2Est.class);
        startActivity(previousActivity);
    }

    /**
     * Pauses the banner and, if a countdown is actually running, cancels it and marks it for a
     * restart in onResume.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countDownTimer != null && !(paused || stopRequested)) {
            countDownTimer.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * Restarts a countdown that onPause interrupted, from remainingMillis, and resumes the banner.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            // The flag is cleared before startCountdown so a later resume without a new pause does
            // not start it again.
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Destroys the banner before the activity is torn down so the AdView releases its resources.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}

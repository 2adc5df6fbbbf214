/*
 * Shows one stretching plan screen: a header, fifteen stretch rows built from string resources and
 * ExerciseImages/StringConstants entries, and a countdown that opens ActivityFrags when it
 * finishes and closes this task's activities. onCreate fills public static fields with the plan's
 * resources and exercise data, hands the same fifteen titles, descriptions, images and videos to
 * StretchRoutine in row order, and wires up the rows and buttons. The countdown's progress lives
 * in remainingMillis, and two flags, paused and leaving, are set by row clicks, info, settings,
 * pause and back; a set flag makes the next tick cancel the timer and makes onFinish do nothing.
 * startCountdown clears both flags and restarts from remainingMillis, which is how Continue
 * resumes and how onResume restarts a timer that onPause stopped. A banner ad is loaded into a
 * container that is hidden when any subscription flag is stored.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Muscle.Ent03;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.EstActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Muscle.Ent03.w.ActivityFrags;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.stretch.StretchRoutine;

/**
 * Holds its view references and timer state per instance, while the plan data sits in public
 * static fields that each onCreate overwrites, so they keep the values of the last instance
 * created even after it is gone.
 */
public class M03Act extends AppCompatActivity {

    /**
     * Shows whole seconds left, written from onTick; it keeps whatever the layout sets until the
     * first running tick.
     */
    private TextView timerText;
    /**
     * Shows the start prompt set in onCreate and is blanked on every tick that runs.
     */
    private TextView timer2Text;
    /**
     * Driven in steps of 100 ms: its progress is the remaining milliseconds divided by 100, so
     * 10,000 ms would map to 100.
     */
    private ProgressBar progressBar;
    /**
     * Created and initialised in onCreate; used for the start, pause and first-exercise voice cues
     * when the voz preference is on.
     */
    private TextToSpeaker tts = null;
    /**
     * Default shared preferences, read at each use for the voz and pito switches (both default
     * true), so changes made in UserSettingsActivity apply at the next read. It is assigned in
     * onCreate after the listeners are registered, which is still before any of them can fire.
     */
    private SharedPreferences prefs;
    /**
     * Set by the pause button, row clicks, info and settings; while true, the next tick cancels
     * the timer, onFinish does nothing and onPause does not arm a restart. Only startCountdown
     * clears it.
     */
    private boolean paused = false;
    /**
     * Set by back/close and by row clicks; it has the same effect on the timer as paused and is
     * also cleared only in startCountdown.
     */
    private boolean leaving = false;
    /**
     * Overwritten on every running tick, so it holds the last saved remaining time; Continue and
     * the resume restart both start a fresh timer from this value rather than from 10 seconds.
     */
    private long remainingMillis = 10000; // Tiempo restante inicial: 10 segundos
    /**
     * At most one live timer: startCountdown cancels the previous one before replacing it.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause only when it had to cancel a running countdown; onResume consumes it once and
     * restarts the timer.
     */
    private boolean restartOnResume = false;

    //Anuncios
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Created in loadBannerAd, which runs from a posted task, so it stays null until then; the
     * lifecycle methods check for null before pausing, resuming or destroying it.
     */
    private AdView adView;
    /**
     * Container the banner is added to; its visibility, chosen in onCreate, is the only thing the
     * subscription flags change.
     */
    private FrameLayout adContainer;

    /**
     * Fifteen title/description/image/video groups, one per row; row n of the layout and the
     * detail screen opened from row n read group n.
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
     * Kept as strings because they are shown as text in each row and in the info dialog; the
     * countdown in this class does not read them.
     */
    public static String exerciseSeconds;
    public static String restSeconds;
    /**
     * Drawable and string resource ids for the plan header, also read by InfoDialog; they are
     * assigned in onCreate before any dialog can open.
     */
    public static int musclePlanImage;
    public static int titleRes;
    public static int descRes;
    public static int coachRes;

    /**
     * Computes an anchored adaptive banner size from the container width in dp. Width in pixels
     * divided by density gives dp: a 1080-px container at density 2.625 gives 411 (the cast
     * truncates 411.4). If the container has not been measured yet its width is 0, so the full
     * screen width is used instead.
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
        // Only the width is given; the ads library picks the height for the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Private preferences file holding the subscription flags, separate from the default
     * preferences used for the voice and beep switches.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new AdView on each call, replaces anything already in the container and sizes it
     * before requesting, since createAdSize reads the container width.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId(AD_UNIT_ID);
        // Clearing earlier views means repeated calls leave a single banner in the container.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is set after the view is added and before loadAd is called.
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Reads a boolean flag from the subscription file; a missing key counts as false, meaning no
     * subscription and the banner shown.
     */
    public boolean isFlagEnabled(String flagKey) {
        return getPrefs().getBoolean(flagKey, false);
    }

    /**
     * Same lookup as isFlagEnabled on the same file with the same default; onCreate uses it for
     * the monthly, yearly and lifetime keys and isFlagEnabled for the active key.
     */
    public boolean isSubscriptionFlagSet(String SUB) {
        return getPrefs().getBoolean(SUB, false);
    }


    /**
     * Marks the screen as leaving before finishing, so a running countdown is cancelled on its
     * next tick, its onFinish cannot open the player, and onPause does not arm a restart. It then
     * opens EstActivity; the close button goes through this same path.
     */
    @Override
    public void onBackPressed() {
        leaving = true;
        finish();
        Intent intent = new Intent(this, EstActivity.class);
        startActivity(intent);
    }

    /**
     * Builds the whole screen in one pass: ads setup, plan header, fifteen rows with their data,
     * the hand-off to StretchRoutine, row and button listeners, and the countdown views. The
     * countdown is not started here; only a Continue tap, or a resume after a running timer was
     * stopped, starts it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forzar Vista en Portrait (Vertical)
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The layout must contain every id looked up below; findViewById returns null for a
        // missing id and the following setText or listener call would then throw.
        setContentView(R.layout.activity_clase);

        // Initialize the Mobile Ads SDK.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The initialisation callback is empty, so nothing waits for it; the banner request is
        // made from the posted task regardless.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Registers one test device id; this runs before the posted loadBannerAd, so the banner
        // request is made with this configuration in place.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList(new String[]{"ABCDEF012345"})).build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        // Any one of the four stored flags hides the container; all four must be false or absent
        // for the banner to show. Example: a stored yearly flag alone gives GONE.
        adContainer = findViewById(R.id.ad_view_container);
        // Sin anuncios si hay alguna suscripción activa
        adContainer.setVisibility(
                isSubscriptionFlagSet(SubsActivity.PREF_SUB_MONTHLY) ||
                        isSubscriptionFlagSet(SubsActivity.PREF_SUB_YEARLY) ||
                        isSubscriptionFlagSet(SubsActivity.PREF_SUB_LIFETIME) ||
                        isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE)
                        ? View.GONE : View.VISIBLE
        );
        // Posting defers loading until the container is attached, so createAdSize can usually read
        // a real width; the zero-width fallback covers the other case. The load runs whatever
        // visibility was chosen above.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        //REC INFO--------------
        //REC INFO--------------
        M03Act.musclePlanImage = R.drawable.hiit_07;
        // Header data kept in statics so InfoDialog can read the same ids later.
        M03Act.titleRes = R.string.musculo_12;
        M03Act.descRes = R.string.Desc_estiramientoa;
        M03Act.coachRes = R.string.est_plans_01_coach;

        // Header image and texts are filled from the statics just set.
        ImageView image = findViewById(R.id.image);
        image.setImageResource(musclePlanImage);

        TextView textTitle = findViewById(R.id.titulo);
        textTitle.setText(titleRes);

        TextView textDesc = findViewById(R.id.desc);
        textDesc.setText(descRes);

        // Exercise and rest lengths in seconds, stored as text.
        exerciseSeconds = "30";
        restSeconds = "15";

        //REC INFO--------------
        //REC INFO--------------
        exercise01Title = getResources().getString(R.string.est_01);
        // Every title and description is looked up in the current locale's resources at each
        // onCreate; the image and video entries are read from static fields of ExerciseImages and
        // StringConstants.
        exercise01Desc = getResources().getString(R.string.Desc_est_01);
        exercise01Gif = ExerciseImages.stabilityImage01;
        exercise01Video = StringConstants.stabilityVideo01;
        exercise02Title = getResources().getString(R.string.est_02);
        exercise02Desc = getResources().getString(R.string.Desc_est_02);
        exercise02Gif = ExerciseImages.stabilityImage02;
        exercise02Video = StringConstants.stabilityVideo02;
        // From row 3 on, rows use stretches 08, 09, 12, 13, 15 and 16 to 23, so the row number and
        // the resource number differ; the four entries of one row must stay on the same resource
        // number.
        exercise03Title = getResources().getString(R.string.est_08);
        exercise03Desc = getResources().getString(R.string.Desc_est_08);
        exercise03Gif = ExerciseImages.stabilityImage08;
        exercise03Video = StringConstants.stabilityVideo08;
        exercise04Title = getResources().getString(R.string.est_09);
        exercise04Desc = getResources().getString(R.string.Desc_est_09);
        exercise04Gif = ExerciseImages.stabilityImage09;
        exercise04Video = StringConstants.stabilityVideo09;
        exercise05Title = getResources().getString(R.string.est_12);
        exercise05Desc = getResources().getString(R.string.Desc_est_12);
        exercise05Gif = ExerciseImages.stabilityImage12;
        exercise05Video = StringConstants.stabilityVideo12;
        exercise06Title = getResources().getString(R.string.est_13);
        exercise06Desc = getResources().getString(R.string.Desc_est_13);
        exercise06Gif = ExerciseImages.stabilityImage13;
        exercise06Video = StringConstants.stabilityVideo13;
        exercise07Title = getResources().getString(R.string.est_15);
        exercise07Desc = getResources().getString(R.string.Desc_est_15);
        exercise07Gif = ExerciseImages.stabilityImage15;
        exercise07Video = StringConstants.stabilityVideo15;
        exercise08Title = getResources().getString(R.string.est_16);
        exercise08Desc = getResources().getString(R.string.Desc_est_16);
        exercise08Gif = ExerciseImages.stabilityImage16;
        exercise08Video = StringConstants.stabilityVideo16;
        exercise09Title = getResources().getString(R.string.est_17);
        exercise09Desc = getResources().getString(R.string.Desc_est_17);
        exercise09Gif = ExerciseImages.stabilityImage17;
        exercise09Video = StringConstants.stabilityVideo17;
        exercise10Title = getResources().getString(R.string.est_18);
        exercise10Desc = getResources().getString(R.string.Desc_est_18);
        exercise10Gif = ExerciseImages.stabilityImage18;
        exercise10Video = StringConstants.stabilityVideo18;
        exercise11Title = getResources().getString(R.string.est_19);
        exercise11Desc = getResources().getString(R.string.Desc_est_19);
        exercise11Gif = ExerciseImages.stabilityImage19;
        exercise11Video = StringConstants.stabilityVideo19;
        exercise12Title = getResources().getString(R.string.est_20);
        exercise12Desc = getResources().getString(R.string.Desc_est_20);
        exercise12Gif = ExerciseImages.stabilityImage20;
        exercise12Video = StringConstants.stabilityVideo20;
        exercise13Title = getResources().getString(R.string.est_21);
        exercise13Desc = getResources().getString(R.string.Desc_est_21);
        exercise13Gif = ExerciseImages.stabilityImage21;
        exercise13Video = StringConstants.stabilityVideo21;
        exercise14Title = getResources().getString(R.string.est_22);
        exercise14Desc = getResources().getString(R.string.Desc_est_22);
        exercise14Gif = ExerciseImages.stabilityImage22;
        exercise14Video = StringConstants.stabilityVideo22;
        exercise15Title = getResources().getString(R.string.est_23);
        exercise15Desc = getResources().getString(R.string.Desc_est_23);
        exercise15Gif = ExerciseImages.stabilityImage23;
        exercise15Video = StringConstants.stabilityVideo23;

        // Row labels 01 to 15 show titles 01 to 15 in the same order as the fields.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(exercise01Title);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(exercise02Title);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(exercise03Title);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(exercise04Title);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(exercise05Title);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(exercise06Title);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(exercise07Title);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(exercise08Title);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(exercise09Title);
        TextView text10 = findViewById(R.id.text10);
        text10.setText(exercise10Title);
        TextView text11 = findViewById(R.id.text11);
        text11.setText(exercise11Title);
        TextView text12 = findViewById(R.id.text12);
        text12.setText(exercise12Title);
        TextView text13 = findViewById(R.id.text13);
        text13.setText(exercise13Title);
        TextView text14 = findViewById(R.id.text14);
        text14.setText(exercise14Title);
        TextView text15 = findViewById(R.id.text15);
        text15.setText(exercise15Title);

        // Glide loads each image reference into its row view; with(this) ties each request to this
        // activity's lifecycle.
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(this)
                .load(exercise01Gif)
                .into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(exercise02Gif)
                .into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(exercise03Gif)
                .into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(exercise04Gif)
                .into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(exercise05Gif)
                .into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(exercise06Gif)
                .into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(exercise07Gif)
                .into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(exercise08Gif)
                .into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(exercise09Gif)
                .into(gif09);
        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this)
                .load(exercise10Gif)
                .into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this)
                .load(exercise11Gif)
                .into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this)
                .load(exercise12Gif)
                .into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this)
                .load(exercise13Gif)
                .into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this)
                .load(exercise14Gif)
                .into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(exercise15Gif)
                .into(gif15);

        // Every row shows the same exercise length, since the plan has one duration for all
        // stretches.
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

        // Row containers; each gets a click listener below that opens that row's detail screen.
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
// the player (app.stretch) plays these stretches
StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
        new String[]{exercise01Title, exercise02Title, exercise03Title, exercise04Title, exercise05Title, exercise06Title, exercise07Title, exercise08Title, exercise09Title, exercise10Title, exercise11Title, exercise12Title, exercise13Title, exercise14Title, exercise15Title},
        new String[]{exercise01Desc, exercise02Desc, exercise03Desc, exercise04Desc, exercise05Desc, exercise06Desc, exercise07Desc, exercise08Desc, exercise09Desc, exercise10Desc, exercise11Desc, exercise12Desc, exercise13Desc, exercise14Desc, exercise15Desc},
        new String[]{exercise01Gif, exercise02Gif, exercise03Gif, exercise04Gif, exercise05Gif, exercise06Gif, exercise07Gif, exercise08Gif, exercise09Gif, exercise10Gif, exercise11Gif, exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif},
        new String[]{exercise01Video, exercise02Video, exercise03Video, exercise04Video, exercise05Video, exercise06Video, exercise07Video, exercise08Video, exercise09Video, exercise10Video, exercise11Video, exercise12Video, exercise13Video, exercise14Video, exercise15Video});

        // Each row click sets both flags before opening DetailActCls, so a running countdown stops
        // on its next tick and onPause does not arm a restart; after returning, the user must tap
        // Continue. The extras are keyed titulo, desc, gif and video, and the receiving screen has
        // to read those same names. The fifteen groups were already passed to StretchRoutine in
        // this same row order.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;        // freeze UI ticks
                leaving = true;

                // The context here only supplies the package for the component name; the
                // activity's own startActivity launches it.
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise01Title);
                intent.putExtra("desc", exercise01Desc);
                intent.putExtra("gif", exercise01Gif);
                intent.putExtra("video", exercise01Video);

                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;        // freeze UI ticks
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise02Title);
                intent.putExtra("desc", exercise02Desc);
                intent.putExtra("gif", exercise02Gif);
                intent.putExtra("video", exercise02Video);

                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;        // freeze UI ticks
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise03Title);
                intent.putExtra("desc", exercise03Desc);
                intent.putExtra("gif", exercise03Gif);
                intent.putExtra("video", exercise03Video);

                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;        // freeze UI ticks
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise04Title);
                intent.putExtra("desc", exercise04Desc);
                intent.putExtra("gif", exercise04Gif);
                intent.putExtra("video", exercise04Video);

                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;        // freeze UI ticks
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise05Title);
                intent.putExtra("desc", exercise05Desc);
                intent.putExtra("gif", exercise05Gif);
                intent.putExtra("video", exercise05Video);

                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;        // freeze UI ticks
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise06Title);
                intent.putExtra("desc", exercise06Desc);
                intent.putExtra("gif", exercise06Gif);
                intent.putExtra("video", exercise06Video);

                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;        // freeze UI ticks
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise07Title);
                intent.putExtra("desc", exercise07Desc);
                intent.putExtra("gif", exercise07Gif);
                intent.putExtra("video", exercise07Video);

                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;        // freeze UI ticks
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise08Title);
                intent.putExtra("desc", exercise08Desc);
                intent.putExtra("gif", exercise08Gif);
                intent.putExtra("video", exercise08Video);

                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;        // freeze UI ticks
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise09Title);
                intent.putExtra("desc", exercise09Desc);
                intent.putExtra("gif", exercise09Gif);
                intent.putExtra("video", exercise09Video);

                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;        // freeze UI ticks
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Desc);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);

                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;        // freeze UI ticks
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise11Desc);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);

                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;        // freeze UI ticks
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Desc);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);

                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;        // freeze UI ticks
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Desc);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);

                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;        // freeze UI ticks
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Desc);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);

                startActivity(intent);
            }
        });
        // Last row; rows 2 to 15 repeat row 1 with their own group of fields, so a change to the
        // extras has to be made in all fifteen listeners.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;        // freeze UI ticks
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);

                startActivity(intent);
            }
        });
        //REC CONTADOR TIEMPO ENT --------------------------

        progressBar    = findViewById(R.id.progressBar);
        // Only rotates the drawn view; the progress values set in onTick are unaffected.
        progressBar.setRotation(180);  // Rotate progress indicator 180
        timerText      = findViewById(R.id.timer);
        timer2Text     = findViewById(R.id.timer2);
        // Start prompt shown until the first running tick clears it.
        timer2Text.setText(R.string.start);
        // The speaker is set up before any listener or timer can call speak.
        tts = new TextToSpeaker();
        tts.init(this);

        final ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same exit path as the system back action: sets leaving, finishes and opens
                // EstActivity.
                onBackPressed();
            }
        });

        final ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the menu dialog with this activity as its context; unlike info and
                // settings, it does not set paused, so a running countdown keeps going behind it.
                new MenuDialog(M03Act.this);
            }
        });

//BOTÓN EDITAR CONFIG ---------------------------------------------------------------------------------------------
        final ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only paused is set, not leaving; onPause then skips the restart, and Continue
                // resumes from remainingMillis after the settings screen closes.
                paused = true;

                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });
        // Must be assigned before the pause button or a timer reads it; clicks and ticks can only
        // happen after onCreate returns, so this point is early enough.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);


        // Botón info: muestra el diálogo del plan
        final ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown on its next tick; closing the dialog does not clear the
                // flag, so Continue is needed to resume.
                paused = true;
                new InfoDialog(M03Act.this);
            }
        });

// CONTINUAR
        final ImageView contButton = findViewById(R.id.continuar);
        contButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Can be tapped at any time, including while running; startCountdown cancels the
                // old timer first, so repeated taps do not stack timers.
                startCountdown(); // Reanuda la cuenta regresiva desde donde se detuvo
            }
        });

// PAUSA
        final ImageView pauseButton = findViewById(R.id.pausa);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Voice cue only when voz is on (default true); it is spoken even when no
                // countdown is running.
                if (prefs.getBoolean("voz", true)) {
                    final String snpause = getResources().getString(R.string.sn_pause);
                    tts.speak(snpause);
                }
                // Does not cancel directly: the next onTick sees the flag and cancels, so up to
                // one tick interval passes before the timer stops, and remainingMillis keeps the
                // value saved by the last running tick.
                paused = true;
            }
        });

        // This class has no onNewIntent override, so the launching intent goes to the inherited
        // handler.
        onNewIntent(getIntent());
    }

    // Cuenta atrás antes de empezar; al terminar abre los ejercicios
    private void startCountdown() {
        // Clearing both flags lets ticks update the views again and lets onFinish launch the
        // player; this is the only place they are reset.
        paused = false;
        leaving = false;
        // Resumes from the last saved time. Example: paused after a tick reporting 6,400 ms,
        // Continue starts a 6,400 ms timer, the label shows 6 and the bar 64.
        long timerDuration = remainingMillis;

        // Replacing without cancelling would leave two timers writing to the same views and two
        // onFinish calls starting the player.
        if (countdown != null) countdown.cancel();
        // Remaining time and a step of 100 are passed in; the tick handler below treats its
        // argument as milliseconds left.
        countdown = new TickCountdown(timerDuration, 100) {
            @Override
            public void onFinish() {
                // A timer whose screen was paused or left must not start the player or play
                // sounds.
                if (paused || leaving) return;

                // Beep when pito is on (default true), then the first stretch's title is spoken as
                // the opening cue.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    String goWorkout = exercise01Title;
                    tts.speak(goWorkout);
                }
                // Empties the bar, since the last tick may have left it above 0.
                progressBar.setProgress(0);

                // The player starts without a transition, and finishAffinity then closes this
                // activity together with the ones below it in the task that share its affinity, so
                // back from the player does not land here.
                Intent intent = new Intent(M03Act.this, ActivityFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0); // Evitar animaciones de transición
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {

                // Every tick re-checks the flags; a set flag cancels the timer here instead of
                // updating the views, which is how pause, row clicks, info, settings and back take
                // effect.
                if (!paused && !leaving) {

                    // Integer division floors the value: 9,950 ms shows 9, and the last second
                    // shows 0 before onFinish.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timer2Text.setText("");
                    // Remaining time in tenths of a second: 4,250 ms gives 42.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Saved only while running, so a stop keeps the value from the last running
                    // tick.
                    remainingMillis = millisUntilFinished; // Guarda el tiempo restante
                } else {
                    cancel();
                }
            }
        };
        countdown.start();
        // The start cue is spoken on every call, including a Continue tap and the automatic
        // restart from onResume.
        if (prefs.getBoolean("voz", true)) {
            String sayStart = getResources().getString(R.string.start2);
            tts.speak(sayStart);
        }
    }

    //INFO dialog PANTALLA PRINCIPAL ***************************************************************

    public class InfoDialog {

        /**
         * Builds and shows a bottom-anchored, full-width info dialog from the static plan fields;
         * creating an instance is enough to display it, and the object itself is not kept.
         */
        InfoDialog(Context context) {

            final Dialog dialoginfo = new Dialog(context);

            dialoginfo.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so back or a tap outside also closes it, with the same effect on the
            // timer as OK.
            dialoginfo.setCancelable(true);
            // Transparent window background so only the layout's own background shows.
            dialoginfo.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialoginfo.setContentView(R.layout.dialog_info);
            // Full width with height from the content, then the DialogAnimation style and bottom
            // gravity.
            dialoginfo.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialoginfo.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialoginfo.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialoginfo.findViewById(R.id.textRutina);
            // Uses the resource ids set in onCreate, so the dialog texts match the header.
            textRutina.setText(titleRes);

            TextView textDesc = dialoginfo.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            //Timer Tiempo Ent/Desc
            TextView texttenta = dialoginfo.findViewById(R.id.textTimeEx);
            // The seconds values are plain text and are shown as stored.
            texttenta.setText(exerciseSeconds);

            TextView texttrest = dialoginfo.findViewById(R.id.textTimeRest);
            texttrest.setText(restSeconds);

            TextView textCoach = dialoginfo.findViewById(R.id.textCoach);
            textCoach.setText(coachRes);

//ButtonOK **************************************************************************************************

            final Button buttonOk = dialoginfo.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing only closes the dialog; paused, set by the info button, stays
                    // true.
                    dialoginfo.dismiss();
                }
            });

            dialoginfo.show();
        }
    }

    // PAUSE / RESUME ********************************************************************************************************
    @Override
    public void onPause() {

        // adView is still null if the posted ad load has not run yet.
        if (adView != null) {
            adView.pause();
        }

        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || leaving)) {
            // A timer counts as running when it exists and neither flag is set; only then is it
            // cancelled and a restart armed, so a screen the user paused or left is not restarted
            // later.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();
        // Consumed once, so a later pause and resume without a running timer does not restart it;
        // startCountdown resumes from remainingMillis and speaks the start cue again.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner; it is null when the posted load never ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}

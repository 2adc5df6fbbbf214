/*
 * Presents one day of a fifteen-exercise routine, with dayNumber set to "7", and runs its start
 * countdown. onCreate fills public static fields with the day's texts, images and exercise
 * entries, binds them to the screen's rows, passes them to StretchRoutine and makes each row open
 * DetailActCls. startCountdown runs from remainingMillis, updating the timer texts and progress
 * bar, and on finishing gives sound and speech cues, opens ActFrags and calls finishAffinity. The
 * navigating and stopped flags are shared by the click handlers, onPause and the countdown: either
 * one set makes a running countdown cancel at its next tick, and startCountdown clears both.
 */
package com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan5.Dias;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import androidx.appcompat.app.AppCompatActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan5.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan5.Plan5Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import java.util.List;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import app.stretch.StretchRoutine;

public class Dia07 extends AppCompatActivity {

    //FORMULARIO
    private TextToSpeaker speechHelper = null;
    /**
     * Shows the whole seconds left while the countdown runs; onTick writes it from the remaining
     * milliseconds.
     */
    private TextView countdownText;
    /**
     * Holds the start prompt set in onCreate until the first tick empties it.
     */
    private TextView countdownText2;
    /**
     * Shows the remaining time in tenths of a second as progress; onCreate rotates it by 180
     * degrees and onFinish sets it to 0.
     */
    private ProgressBar progressBar;
    /**
     * Default shared preferences, assigned in onCreate; the keys "voz" and "pito" switch the
     * speech and alert cues, and both read true when absent.
     */
    private SharedPreferences prefs;
    /**
     * Set by the row, settings, info and pause handlers; while it is true, the countdown cancels
     * itself on its next tick and onPause leaves it alone. Only startCountdown clears it.
     */
    private boolean navigating = false;
    //TIEMPO
    private boolean stopped = false;
    /**
     * Time left for the countdown, starting at 10000 ms; each tick stores the latest value, so
     * pausing and starting again continues from where it stopped rather than from 10000.
     */
    private long remainingMillis = 10000;
    /**
     * Most recent countdown; it stays non-null after it cancels or finishes, so onPause tests the
     * flags as well as null.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause when it cancels a running countdown, so that onResume starts it again once
     * and then clears it.
     */
    private boolean restartOnResume = false;

    /**
     * Static fields written in onCreate; InfoDialog reads them, so they hold whatever the most
     * recent onCreate of this class assigned.
     */
    public static String dayNumber;
    public static int dayTitleRes;
    public static int titleRes;
    public static int descRes;
    public static int coachRes;
    public static int planRes;
    /**
     * Exercise and rest durations as text ("20" and "15" after onCreate); they are shown in each
     * row and in the info dialog and passed to StretchRoutine, but the countdown does not use them
     * and runs on remainingMillis instead.
     */
    public static String exerciseSeconds;
    public static String restSeconds;
    public static int imageRes;

    /**
     * Each exercise keeps four parallel values: a title and a description from string resources,
     * an image reference from ExerciseImages and a video reference from StringConstants, passed
     * together to DetailActCls and StretchRoutine.
     */
    public static String exercise1Title;
    public static String exercise1Desc;
    public static String exercise1Gif;
    public static String exercise1Video;
    public static String exercise2Title;
    public static String exercise2Desc;
    public static String exercise2Gif;
    public static String exercise2Video;
    public static String exercise3Title;
    public static String exercise3Desc;
    public static String exercise3Gif;
    public static String exercise3Video;
    public static String exercise4Title;
    public static String exercise4Desc;
    public static String exercise4Gif;
    public static String exercise4Video;
    public static String exercise5Title;
    public static String exercise5Desc;
    public static String exercise5Gif;
    public static String exercise5Video;
    public static String exercise6Title;
    public static String exercise6Desc;
    public static String exercise6Gif;
    public static String exercise6Video;
    public static String exercise7Title;
    public static String exercise7Desc;
    public static String exercise7Gif;
    public static String exercise7Video;


    public static String exercise8Title;
    public static String exercise8Desc;
    public static String exercise8Gif;
    public static String exercise8Video;
    public static String exercise9Title;
    public static String exercise9Desc;
    public static String exercise9Gif;
    public static String exercise9Video;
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
     * Banner built by loadAd; it is null until then, so the lifecycle callbacks check it before
     * pausing, resuming or destroying.
     */
    private AdView adView;
    /**
     * Container for the banner; its measured width decides the banner size, and its visibility
     * follows the subscription preferences.
     */
    private FrameLayout adContainer;


    /**
     * Builds a fresh banner, places it as the container's only child, sizes it from getAdSize and
     * requests an ad. It runs from a posted Runnable, so the container may already have a width.
     */
    private void loadAd() {
        AdRequest adRequest;

        // Crea una vista de anuncio.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clears any earlier child, so a repeated call leaves just one banner in the container.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The unit id and size are set on the view before loadAd, which is why the request is
        // built and sent last.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }


    /**
     * Returns an anchored adaptive banner size for the current orientation. The width in
     * density-independent pixels comes from the container, or from the full screen width when the
     * container has no width yet.
     */
    private AdSize getAdSize() {
        // La forma del anuncio puede cambiar según la orientación del teléfono.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Example: a screen 1080 px wide at density 3.0 gives an estimate of 360 dp.
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth;
        // Width in pixels; it is 0 before layout or when the container is GONE, as it is for
        // subscribers.
        int containerWidth = adContainer.getWidth();
        if (containerWidth == 0) {
            // Si el ancho del contenedor de anuncios aún no se ha medido, utiliza como ancho una estimación de los anuncios de pantalla completa basados en la anchura de los píxeles dividido por la densidad.
            adWidth = (int) (widthPixels / density);
        } else {
            // Converts pixels to dp: a 1000 px container at density 2.5 gives 400, and the cast
            // truncates any fraction, so 1001 px also gives 400.
            adWidth = (int) (containerWidth / density);
        }

        // Tamaño de anuncio adaptable para el ancho calculado.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens the private preference file that holds the subscription flags read by isPrefTrue and
     * isPrefSet.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences(
                "MyPrf2023_1",
                Context.MODE_PRIVATE
        );
    }

    /**
     * Returns the stored boolean for key, or false when the key is missing.
     */
    public boolean isPrefTrue(String key) {
        SharedPreferences pref = getAppPrefs();
        return pref.getBoolean(key, false);
    }

    /**
     * Reads the key exactly as isPrefTrue does: the stored boolean, or false when absent, so both
     * helpers give the same answer for the same key.
     */
    public boolean isPrefSet(String key) {
        SharedPreferences pref = getAppPrefs();
        return pref.getBoolean(key, false);
    }

    /**
     * Stops the countdown through the stopped flag, finishes this screen and opens Plan5Est
     * directly instead of calling the superclass back handling.
     */
    @Override
    public void onBackPressed() {
        // Set before finish so the running countdown cancels itself on its next tick; with the
        // flag set, onPause neither cancels it nor marks it for restart.
        stopped = true;
        finish();
        Intent intent = new Intent(this, Plan5Est.class);
        startActivity(intent);
    }

    /**
     * Builds the whole screen in one pass: portrait lock, layout, ads, the day's static data, the
     * exercise rows and their handlers, the timer views, the toolbar buttons and the speech
     * helper. The static fields are assigned before any view or StretchRoutine reads them.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_est_planes);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(final com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        //prueba
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        // The configuration applies to ad requests made after it is set, so it comes before the
        // posted loadAd runs.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // Looked up before the visibility check and the posted loadAd, because both use it.
        adContainer = findViewById(R.id.ad_view_container);

        // If any one of the four subscription flags is true, the banner area is hidden; with none
        // stored, all four read false and the area shows.
        if (isPrefSet(SubsActivity.PREF_SUB_MONTHLY) || isPrefSet(SubsActivity.PREF_SUB_YEARLY) || isPrefSet(SubsActivity.PREF_SUB_LIFETIME) || isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else
            adContainer.setVisibility(View.VISIBLE);

        // Cargar anuncio dentro del contenedor.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Posting defers the load past onCreate, giving the container a chance to be
                // measured first; if its width is still 0, for example because it is GONE,
                // getAdSize falls back to the screen width.
                loadAd();
            }
        });

        // Shown as text on the screen and in InfoDialog.
        dayNumber = "7";

        // These are resource ids, not strings: setText and setImageResource resolve them when
        // applied, here and in InfoDialog.
        dayTitleRes = R.string.dia7;
        titleRes = R.string.est_warm_09;
        coachRes = R.string.est_plans_05_desc;
        descRes = R.string.Desc_estiramientob;
        imageRes = R.drawable.est_plans_05;
        planRes = R.string.est_plans_05;

        ImageView img = findViewById(R.id.image);
        img.setImageResource(imageRes);

        TextView text = findViewById(R.id.titulo);
        text.setText(titleRes);
        TextView text2 = findViewById(R.id.desc);
        text2.setText(descRes);
        TextView text3 = findViewById(R.id.textDia);
        text3.setText(dayNumber);

        //--------------------------------------------------------------------------------------//
        exerciseSeconds = "20";
        // Both values are kept as strings and set straight on TextViews; changing them does not
        // change the countdown length.
        restSeconds = "15";

        // Exercises 1 to 9 use nine different resources.
        exercise1Title = getResources().getString(R.string.est_27);
        exercise1Desc = getResources().getString(R.string.Desc_est_27);
        exercise1Gif = ExerciseImages.stabilityImage27;
        exercise1Video = StringConstants.stretchVideo27;

        exercise2Title = getResources().getString(R.string.est_26);
        exercise2Desc = getResources().getString(R.string.Desc_est_26);
        exercise2Gif = ExerciseImages.stabilityImage26;
        exercise2Video = StringConstants.stretchVideo26;

        exercise3Title = getResources().getString(R.string.est_20);
        exercise3Desc = getResources().getString(R.string.Desc_est_20);
        exercise3Gif = ExerciseImages.stabilityImage20;
        exercise3Video = StringConstants.stretchVideo20;

        exercise4Title = getResources().getString(R.string.est_19);
        exercise4Desc = getResources().getString(R.string.Desc_est_19);
        exercise4Gif = ExerciseImages.stabilityImage19;
        exercise4Video = StringConstants.stretchVideo19;

        exercise5Title = getResources().getString(R.string.est_11);
        exercise5Desc = getResources().getString(R.string.Desc_est_11);
        exercise5Gif = ExerciseImages.stabilityImage11;
        exercise5Video = StringConstants.stretchVideo11;

        exercise6Title = getResources().getString(R.string.est_10);
        exercise6Desc = getResources().getString(R.string.Desc_est_10);
        exercise6Gif = ExerciseImages.stabilityImage10;
        exercise6Video = StringConstants.stretchVideo10;

        exercise7Title = getResources().getString(R.string.est_46);
        exercise7Desc = getResources().getString(R.string.Desc_est_46);
        exercise7Gif = ExerciseImages.stabilityImage46;
        exercise7Video = StringConstants.stretchVideo46;

        exercise8Title = getResources().getString(R.string.est_45);
        exercise8Desc = getResources().getString(R.string.Desc_est_45);
        exercise8Gif = ExerciseImages.stabilityImage45;
        exercise8Video = StringConstants.stretchVideo45;

        exercise9Title = getResources().getString(R.string.est_30);
        exercise9Desc = getResources().getString(R.string.Desc_est_30);
        exercise9Gif = ExerciseImages.stabilityImage30;
        exercise9Video = StringConstants.stretchVideo30;

        // Exercises 10 to 15 reuse the resources of exercises 1 to 6 in the same order, so after
        // the ninth entry the list repeats the first six.
        exercise10Title = getResources().getString(R.string.est_27);
        exercise10Desc = getResources().getString(R.string.Desc_est_27);
        exercise10Gif = ExerciseImages.stabilityImage27;
        exercise10Video = StringConstants.stretchVideo27;

        exercise11Title = getResources().getString(R.string.est_26);
        exercise11Desc = getResources().getString(R.string.Desc_est_26);
        exercise11Gif = ExerciseImages.stabilityImage26;
        exercise11Video = StringConstants.stretchVideo26;

        exercise12Title = getResources().getString(R.string.est_20);
        exercise12Desc = getResources().getString(R.string.Desc_est_20);
        exercise12Gif = ExerciseImages.stabilityImage20;
        exercise12Video = StringConstants.stretchVideo20;

        exercise13Title = getResources().getString(R.string.est_19);
        exercise13Desc = getResources().getString(R.string.Desc_est_19);
        exercise13Gif = ExerciseImages.stabilityImage19;
        exercise13Video = StringConstants.stretchVideo19;

        exercise14Title = getResources().getString(R.string.est_11);
        exercise14Desc = getResources().getString(R.string.Desc_est_11);
        exercise14Gif = ExerciseImages.stabilityImage11;
        exercise14Video = StringConstants.stretchVideo11;

        exercise15Title = getResources().getString(R.string.est_10);
        exercise15Desc = getResources().getString(R.string.Desc_est_10);
        exercise15Gif = ExerciseImages.stabilityImage10;
        exercise15Video = StringConstants.stretchVideo10;


        //--------------------------------------------------------------------------------------//

        TextView text01 = findViewById(R.id.text01);
        // Row n shows exercise n's title in view textNN, so the view number and the field number
        // have to agree for each row.
        text01.setText(exercise1Title);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(exercise2Title);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(exercise3Title);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(exercise4Title);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(exercise5Title);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(exercise6Title);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(exercise7Title);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(exercise8Title);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(exercise9Title);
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

        //--------------------------------------------------------------------------------------//

        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each image reference into the matching GifImageView, and with(this) ties the
        // load to this activity's lifecycle.
        com.bumptech.glide.Glide.with(this).load(exercise1Gif).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exercise2Gif).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exercise3Gif).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exercise4Gif).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exercise5Gif).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exercise6Gif).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exercise7Gif).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(exercise8Gif).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(exercise9Gif).into(gif09);
        GifImageView gif10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(exercise10Gif).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(exercise11Gif).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(exercise12Gif).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(exercise13Gif).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(exercise14Gif).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exercise15Gif).into(gif15);


        //--------------------------------------------------------------------------------------//

        TextView secs01 = findViewById(R.id.secs01);
        // Every row shows the same exerciseSeconds value.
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

        //--------------------------------------------------------------------------------------//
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
// the player (app.stretch) plays these stretches
StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
        new String[]{exercise1Title, exercise2Title, exercise3Title, exercise4Title, exercise5Title, exercise6Title, exercise7Title, exercise8Title, exercise9Title, exercise10Title, exercise11Title, exercise12Title, exercise13Title, exercise14Title, exercise15Title},
        new String[]{exercise1Desc, exercise2Desc, exercise3Desc, exercise4Desc, exercise5Desc, exercise6Desc, exercise7Desc, exercise8Desc, exercise9Desc, exercise10Desc, exercise11Desc, exercise12Desc, exercise13Desc, exercise14Desc, exercise15Desc},
        new String[]{exercise1Gif, exercise2Gif, exercise3Gif, exercise4Gif, exercise5Gif, exercise6Gif, exercise7Gif, exercise8Gif, exercise9Gif, exercise10Gif, exercise11Gif, exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif},
        new String[]{exercise1Video, exercise2Video, exercise3Video, exercise4Video, exercise5Video, exercise6Video, exercise7Video, exercise8Video, exercise9Video, exercise10Video, exercise11Video, exercise12Video, exercise13Video, exercise14Video, exercise15Video});
// The set call above receives four arrays that must stay index-aligned: position i of the titles,
// descriptions, images and videos all describe exercise i+1. planDay then passes the plan key and
// day number 7.
StretchRoutine.planDay("EstPlan5", 7);


        // Each of the fifteen rows opens DetailActCls with its exercise's title, description,
        // image and video under the keys titulo, desc, gif and video.
        layout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Both flags are set, so a running countdown cancels itself on its next tick and
                // onPause does not mark it for restart; after coming back, the user has to press
                // continue, which resumes from remainingMillis.
                navigating = true;
                stopped = true;
                // The intent is built from the application context, while the settings handler
                // uses the Application object.
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                startActivity(intent);
            }
        });

        // Rows 2 to 15 repeat the row 1 handler with their own exercise fields.
        layout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                navigating = true;
                stopped = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Desc);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);
                startActivity(intent);
            }
        });

        layout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                navigating = true;
                stopped = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Desc);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                startActivity(intent);
            }
        });

        layout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                navigating = true;
                stopped = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Desc);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);
                startActivity(intent);
            }
        });

        layout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                navigating = true;
                stopped = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Desc);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);
                startActivity(intent);
            }
        });

        layout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                navigating = true;
                stopped = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Desc);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);
                startActivity(intent);
            }
        });

        layout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                navigating = true;
                stopped = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Desc);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);
                startActivity(intent);
            }
        });

        layout08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                navigating = true;
                stopped = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Desc);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);
                startActivity(intent);
            }
        });

        layout09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                navigating = true;
                stopped = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exercise9Desc);
                intent.putExtra("gif", exercise9Gif);
                intent.putExtra("video", exercise9Video);
                startActivity(intent);
            }
        });

        layout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                navigating = true;
                stopped = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Desc);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);
                startActivity(intent);
            }
        });

        layout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                navigating = true;
                stopped = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise11Desc);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);
                startActivity(intent);
            }
        });

        layout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                navigating = true;
                stopped = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Desc);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);
                startActivity(intent);
            }
        });

        layout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                navigating = true;
                stopped = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Desc);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);
                startActivity(intent);
            }
        });

        layout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                navigating = true;
                stopped = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Desc);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);
                startActivity(intent);
            }
        });

        layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                navigating = true;
                stopped = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);
            }
        });

        //ENTRENAMIENTO//

        //PROGRESS BAR
        progressBar = findViewById(R.id.progressBar);
        // A 180-degree rotation flips the bar, so its fill grows from the opposite edge.
        progressBar.setRotation(180);
        //TIMER TEXT
        countdownText = findViewById(R.id.timer);
        countdownText2 = findViewById(R.id.timer2);
        countdownText2.setText(R.string.start);

        //INIT TEXT TO SPEAKER
        speechHelper = new TextToSpeaker();
        // Initialised before any button can call speak; startCountdown, onFinish and the pause
        // handler all use it.
        speechHelper.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the back-button path, so closing also stops the countdown and opens
                // Plan5Est.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The constructor is called for its effect, and no reference to the menu is kept.
                new MenuDialog(Dia07.this);
            }
        });

        ImageView buttonSettings = findViewById(R.id.buttonEditar);
        buttonSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only navigating is set; that is still enough to make a running countdown cancel
                // at its next tick and to keep onPause from marking it for restart.
                navigating = true;
                Intent intent = new Intent(Dia07.this.getApplication(),
                        UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // This is the default preference file, separate from the one getAppPrefs opens; it is
        // assigned here, before any countdown can start, because the pause handler, startCountdown
        // and onFinish all read it.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the dialog sets navigating even though the activity stays visible, so a
                // running countdown stops and has to be started again with the continue button.
                navigating = true;
                new InfoDialog(Dia07.this);
            }
        });


        ImageView playPause2 = findViewById(R.id.continuar);
        // Starts the countdown from remainingMillis; on a second press, startCountdown cancels the
        // current countdown before creating a new one.
        playPause2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //TIMER START//
                startCountdown();
            }
        });

        ImageView pauseButton = findViewById(R.id.pausa);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Speech is on when "voz" has never been stored.
                if (prefs.getBoolean("voz", true)) {
                    String voicePause = getResources().getString(R.string.sn_pause);
                    speechHelper.speak(voicePause);
                }
                // Pausing works only through this flag: the countdown cancels on its next tick and
                // remainingMillis keeps the last value, so continue resumes from there.
                navigating = true;
            }
        });

        // Passes the launch intent to onNewIntent; this class does not override that method, so
        // the inherited one handles it.
        onNewIntent(getIntent());

    }

    /**
     * A dialog summarising the day. The constructor builds and shows it in one step and reads the
     * outer class's static fields, so onCreate must already have set them.
     */
    public class InfoDialog {

        InfoDialog(Context context) {

            final Dialog dialog = new Dialog(context);

            // requestWindowFeature has to come before setContentView, or the dialog window throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);

            // A transparent window background lets the layout's own background and shape show
            // through.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setContentView(R.layout.dialog_info_planes_rutina);

            Window window = dialog.getWindow();
            // Full width, with height fitted to the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // The animation style and the bottom gravity are set on the window before show, so
            // they take effect when the dialog appears at the bottom edge.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView text = dialog.findViewById(R.id.textDia);
            text.setText(dayNumber);

            TextView text1 = dialog.findViewById(R.id.textPlanes);
            // planRes, titleRes, descRes and coachRes are resource ids, so setText(int) loads
            // their strings.
            text1.setText(planRes);

            TextView text2 = dialog.findViewById(R.id.textRutina);
            text2.setText(titleRes);

            TextView text3 = dialog.findViewById(R.id.textDesc);
            text3.setText(descRes);

            TextView text4 = dialog.findViewById(R.id.textTimeEx);
            // The duration strings are set as text directly.
            text4.setText(exerciseSeconds);

            TextView text5 = dialog.findViewById(R.id.textTimeRest);
            text5.setText(restSeconds);

            TextView text6 = dialog.findViewById(R.id.textCoach);
            text6.setText(coachRes);

            Button mBtnOk = dialog.findViewById(R.id.buttonOk);
            mBtnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing does not clear navigating, so a countdown stopped by opening the
                    // dialog stays stopped until continue is pressed.
                    dialog.dismiss();
                }
            });
            // Shown from the constructor, so creating an InfoDialog is enough to display it.
            dialog.show();
        }
    }

    /**
     * Called when leaving the activity
     */
    @Override
    public void onPause() {
        // Pauses the banner only when loadAd has built one.
        if (adView != null) {
            adView.pause();
        }
        // The ad view is handled before super on the way out and after super in onResume.
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(navigating || stopped)) {
            // Cancels only a countdown that is running on its own; one already stopped by a flag
            // is left to cancel itself and is not restarted.
            countdown.cancel();
            // Example: pressing Home with 6400 ms left cancels the countdown here, and onResume
            // starts a new one from 6400.
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * Called when returning to the activity
     */
    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            // Cleared first, so each pause leads to at most one restart.
            restartOnResume = false;
            // startCountdown also clears both flags and speaks the start cue again when speech is
            // on.
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Starts a countdown from remainingMillis after clearing both stop flags and cancelling any
     * earlier countdown, then speaks the start cue when "voz" is on. The continue button and
     * onResume call it.
     */
    private void startCountdown() {
        // The flags are cleared first because a flag left set would make the new countdown cancel
        // on its first tick.
        navigating = false;
        stopped = false;
        if (countdown != null) countdown.cancel();
        // A new instance is created on every call, after the previous one is cancelled.
        // Otherwise each one stops only through the flags checked in onTick.
        countdown = new TickCountdown(remainingMillis, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Flags are checked on every tick, so setting navigating or stopped anywhere stops
                // this countdown on its next tick without the caller needing a reference to it.
                if (navigating || stopped) {
                    this.cancel();
                } else {
                    // Integer division truncates: 6999 ms shows 6, and 999 ms shows 0.
                    long seconds = millisUntilFinished / 1000;
                    countdownText.setText(String.valueOf(seconds));
                    countdownText2.setText("");
                    // Converts to tenths of a second: 10000 ms gives 100, and 7350 ms gives 73.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Saved on each tick, so a pause or restart resumes from this point.
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // A countdown stopped by a flag does not move the routine on.
                if (navigating || stopped) return;
                // The alert sound plays unless "pito" is stored as false.
                if (prefs.getBoolean("pito", true))
                    AlertSound.playAlert(getApplicationContext());
                if (prefs.getBoolean("voz", true)) {
                    // Speaks the first exercise's title as the routine moves on.
                    String message = exercise1Title;
                    speechHelper.speak(message);
                }
                progressBar.setProgress(0);

                Intent intent = new Intent(Dia07.this, ActFrags.class);
                startActivity(intent);
                // Zero enter and exit animations make the switch to ActFrags instant.
                overridePendingTransition(0, 0);
                // Finishes this activity and those below it in the task that share its affinity,
                // so pressing back in ActFrags does not return here.
                finishAffinity();
            }
        };
        // Started before the start cue is spoken, so the speech and the countdown begin together.
        countdown.start();
        if (prefs.getBoolean("voz", true)) {
            String message = getResources().getString(R.string.start2);
            speechHelper.speak(message);
        }
    }

}

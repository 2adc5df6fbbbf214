/*
 * Shows one warm-up stretch routine of fifteen exercises in portrait mode, with a ten-second
 * countdown that leads into the exercise player. onCreate fills the public static fields with
 * titles, descriptions, GIF sources and video references. It writes them into the list rows,
 * passes the same values as arrays to StretchRoutine, and wires every row, button and dialog; the
 * row listeners and InfoDialog read those statics later. A banner ad is loaded into its container
 * once the container is laid out, and the container is hidden when any subscription flag in the
 * private preferences file is true. startCountdown, onPause and onResume share remainingMillis and
 * the isInterrupted and isLeaving flags, so a stopped countdown continues from its last tick, and
 * only a countdown that ends with both flags clear opens ActivityFrags.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.WarmUp.Est09;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.WarmUp.Est09.w.ActivityFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.WarmUp.WarmUpAct;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;

import java.util.Arrays;
import java.util.List;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.stretch.StretchRoutine;

/**
 * Activity for one routine screen. Its public static fields are written in onCreate and stay
 * readable from any class once this screen has been opened; each later onCreate writes the same
 * values again. The instance fields below hold view references, the countdown object and the two
 * flags that decide whether a countdown may keep ticking and whether it may open the next screen.
 */
public class WaEnt09 extends AppCompatActivity {

    /**
     * Name of the private preferences file that getPrefs opens, and through it isPrefSet and
     * isPrefEnabled for the subscription flags. It is a different file from the default
     * preferences held in prefs, which carry the voz and pito switches.
     */
    public static final String name = "MyPrf2023_1";

    /**
     * Returns the preferences file named by name, private to this app; it is looked up on each
     * call rather than kept in a field.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences(
                name, Context.MODE_PRIVATE);
    }

    // The AdView we will load the ad into.
    private AdView adView;
    // The empty container View in the layout file where we will place the ad.
    private FrameLayout adContainer;

    /**
     * Works out the adaptive banner size for the current orientation. The width comes from the
     * container if it already has one, otherwise from the full screen, and is turned from pixels
     * into density-independent pixels by dividing by the display density and truncating. Example:
     * a container 1080 px wide on a display with density 2.625 gives 1080 / 2.625 = 411.43, cast
     * to 411 dp.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Density is the pixels-per-dp factor, for example 2.0 or 3.0, used for the conversion
        // below.
        float density = outMetrics.density;

        // Use the container width (in pixels) or screen width if it was not yet laid out.
        float adWidthPixels = adContainer.getWidth();
        // A width of 0 means the container has not been laid out yet, or takes no space. The
        // screen width in pixels is used instead, so the size is never asked for with 0 dp.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Convert the ad width pixels to density independent pixels based on screen density.
        int adWidthDp = (int) (adWidthPixels / density);

        // Return the ad size for the computed width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthDp);
    }

    // Request a banner ad sized to the container.
    private void loadAd() {
        // Start with an empty receiving view.

        // Create the AdSize and set it on the AdView before loading it with an ad request.

        adView = new AdView(this);
        // The AdView needs its unit id before loadAd is called; this one is a fixed string.
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Each call creates a new AdView. Clearing the container first means it holds only that
        // one view, even if loadAd runs more than once.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size must be on the AdView before the request is made, and it is computed only now,
        // after the container has been added and measured.
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest =
                new AdRequest.Builder().build();

        // The request runs asynchronously and the banner appears in adView when it arrives. No
        // listener is attached, so this class never sees whether the load succeeded.
        adView.loadAd(adRequest);
    }

    /**
     * Countdown bar. onCreate rotates it by 180 degrees, and onTick sets it to the remaining
     * tenths of a second, so it shrinks as time runs out.
     */
    private ProgressBar progressBar;
    /**
     * Text-to-speech helper, created and initialised in onCreate. It speaks the pause, start and
     * first-exercise announcements when the voz preference is on.
     */
    private TextToSpeaker speech = null;

    private TextView timerText;
    private TextView timerSubText;
    /**
     * Milliseconds left in the pre-exercise countdown, starting at 10000 (ten seconds). onTick
     * writes each new value here and startCountdown starts from it. A countdown stopped by the
     * pause button, a dialog or another screen therefore continues from its last tick instead of
     * starting again at ten seconds.
     */
    private long remainingMillis = 10000;
    /**
     * The current countdown, or null before the first start. startCountdown cancels any earlier
     * one before replacing it, so the countdowns created here do not tick side by side.
     */
    private TickCountdown tickCountDownTimer;
    /**
     * Set by onPause when it stops a countdown that was still running unflagged, and cleared by
     * onResume as it restarts that countdown. A countdown stopped by the user's own actions leaves
     * this false, so it stays stopped after the user returns.
     */
    private boolean restartOnResume = false;

    /**
     * Set by the pause, edit and info buttons and by every exercise row; cleared only in
     * startCountdown. While it is true, the next onTick cancels the countdown and onFinish returns
     * without opening the next screen.
     */
    private boolean isInterrupted = false; // Indica si la cuenta regresiva fue interrumpida
    /**
     * Set by onBackPressed and by every exercise row; cleared only in startCountdown. It has the
     * same effect on onTick and onFinish as isInterrupted.
     */
    private boolean isLeaving = false; // Indica si se sale de la actividad
    /**
     * Default shared preferences, assigned in onCreate. They hold the voz and pito switches, and
     * both read as true when the key is absent.
     */
    private SharedPreferences prefs;

    //Strings Rutina

    public static String restSeconds;
    /**
     * Exercise and rest lengths are kept as text and set to 30 and 15 in onCreate. They go
     * unchanged to every row, to the info dialog and to StretchRoutine. Below them, the fifteen
     * title, description, GIF and video fields are filled by index: index n is the nth row on
     * screen, the nth element of each array given to StretchRoutine, and the set of extras sent
     * when row n is tapped.
     */
    public static String exerciseSeconds;

    // Títulos de ejercicios
    public static String exercise1Title;
    public static String exercise2Title;
    public static String exercise3Title;
    public static String exercise4Title;
    public static String exercise5Title;
    public static String exercise6Title;
    public static String exercise7Title;
    public static String exercise8Title;
    public static String exercise9Title;
    public static String exercise10Title;
    public static String exercise11Title;
    public static String exercise12Title;
    public static String exercise13Title;
    public static String exercise14Title;
    public static String exercise15Title;

    // Descripciones de ejercicios
    public static String exercise1Description;
    public static String exercise2Description;
    public static String exercise3Description;
    public static String exercise4Description;
    public static String exercise5Description;
    public static String exercise6Description;
    public static String exercise7Description;
    public static String exercise8Description;
    public static String exercise9Description;
    public static String exercise10Description;
    public static String exercise11Description;
    public static String exercise12Description;
    public static String exercise13Description;
    public static String exercise14Description;
    public static String exercise15Description;

    // Rutas de imágenes GIF
    public static String exercise1Gif;
    public static String exercise2Gif;
    public static String exercise3Gif;
    public static String exercise4Gif;
    public static String exercise5Gif;
    public static String exercise6Gif;
    public static String exercise7Gif;
    public static String exercise8Gif;
    public static String exercise9Gif;
    public static String exercise10Gif;
    public static String exercise11Gif;
    public static String exercise12Gif;
    public static String exercise13Gif;
    public static String exercise14Gif;
    public static String exercise15Gif;

    // Rutas de videos de ejercicios
    public static String exercise1Video;
    public static String exercise2Video;
    public static String exercise3Video;
    public static String exercise4Video;
    public static String exercise5Video;
    public static String exercise6Video;
    public static String exercise7Video;
    public static String exercise8Video;
    public static String exercise9Video;
    public static String exercise10Video;
    public static String exercise11Video;
    public static String exercise12Video;
    public static String exercise13Video;
    public static String exercise14Video;
    public static String exercise15Video;

    //Content Data
    public static int imageResId;
    /**
     * Resource ids for the header image, title, description and coach text, assigned in onCreate.
     * The title and description ids go to StretchRoutine, and InfoDialog reads the title,
     * description and coach ids.
     */
    public static int titleResId;
    public static int descriptionResId;
    public static int coachResId;


    /**
     * Marks the screen as leaving, so a running countdown cancels itself on its next tick instead
     * of opening the exercise player. It then finishes this screen and opens WarmUpAct. The
     * superclass back handling is not called, so back from here goes through a new WarmUpAct
     * launch.
     */
    @Override
    public void onBackPressed() {
        // Establecer el valor de isLeaving para indicar que se sale de la actividad
        isLeaving = true;

        // finish only schedules the end of this activity, so the startActivity call below still
        // runs.
        finish(); // Cierra la actividad actual

        Intent previousActivityIntent = new Intent(WaEnt09.this, WarmUpAct.class);
        startActivity(previousActivityIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Informamos que la actividad se ve en orientación vertical
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Every findViewById call in this method depends on this layout, so it has to be set
        // before any view lookup.
        setContentView(R.layout.activity_clase);

        // Logs the SDK version under the MyActivity tag; nothing else reads it.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The listed id marks a device that gets test ads. The configuration applies to requests
        // made after it is set, including the one loadAd sends from the posted runnable.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);


        // Container for the banner; createAdSize reads its width and loadAd replaces its children.
        adContainer = findViewById(R.id.ad_view_container);

        // True when any of the monthly, yearly or lifetime flags, or the active-subscription flag,
        // is true in the private preferences file. A missing key counts as false, so with no saved
        // flags the container is shown.
        boolean isAdsRemoved = (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) ||
               isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) ||
            isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) ||
                isPrefSet(SubsActivity.PREF_SUB_ACTIVE));

        // GONE removes the banner area from the layout, so the rest of the screen takes its space,
        // rather than leaving an empty gap.
        adContainer.setVisibility(isAdsRemoved ? View.GONE : View.VISIBLE);


        // Post a Runnable to the container to wait for it to layout to get its final width.

        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        // The runnable runs on the main thread, where view changes such as adding
                        // the AdView have to happen.
                        loadAd();
                    }
                });

        // These ids are stored in the static fields so that InfoDialog and StretchRoutine read the
        // same title, description and coach text as the header.
        imageResId = R.drawable.clases_08;
        titleResId = R.string.est_preWorkout_09;
        descriptionResId = R.string.Desc_estiramientoa;
        coachResId = R.string.est_plans_03_coach;

        ImageView imageView = findViewById(R.id.image);
        TextView titleTextView = findViewById(R.id.titulo);
        TextView descTextView = findViewById(R.id.desc);

        // The header image, title and description come straight from the ids set just above.
        imageView.setImageResource(imageResId);
        titleTextView.setText(titleResId);
        descTextView.setText(descriptionResId);


        // Resto del código para configurar la actividad
        // Establecer los valores desde Resources
        WaEnt09.exerciseSeconds = "30";
        WaEnt09.restSeconds = "15";

        // Títulos de ejercicios
        WaEnt09.exercise1Title = getResources().getString(R.string.est_49);
        // Each exercise takes its title and description from string resources. Its GIF source and
        // video reference come from the ExerciseImages and StringConstants constants with the same
        // number, here 49.
        WaEnt09.exercise1Description = getResources().getString(R.string.Desc_est_49);
        WaEnt09.exercise1Gif = ExerciseImages.stabilityImage49;
        WaEnt09.exercise1Video = StringConstants.stabilityVideo49;

        WaEnt09.exercise2Title = getResources().getString(R.string.est_59);
        WaEnt09.exercise2Description = getResources().getString(R.string.Desc_est_59);
        WaEnt09.exercise2Gif = ExerciseImages.stabilityImage59;
        WaEnt09.exercise2Video = StringConstants.stabilityVideo59;

        WaEnt09.exercise3Title = getResources().getString(R.string.est_19);
        WaEnt09.exercise3Description = getResources().getString(R.string.Desc_est_19);
        WaEnt09.exercise3Gif = ExerciseImages.stabilityImage19;
        WaEnt09.exercise3Video = StringConstants.stabilityVideo19;

        WaEnt09.exercise4Title = getResources().getString(R.string.est_20);
        WaEnt09.exercise4Description = getResources().getString(R.string.Desc_est_20);
        WaEnt09.exercise4Gif = ExerciseImages.stabilityImage20;
        WaEnt09.exercise4Video = StringConstants.stabilityVideo20;

        WaEnt09.exercise5Title = getResources().getString(R.string.est_61);
        WaEnt09.exercise5Description = getResources().getString(R.string.Desc_est_61);
        WaEnt09.exercise5Gif = ExerciseImages.stabilityImage61;
        WaEnt09.exercise5Video = StringConstants.stabilityVideo61;

        WaEnt09.exercise6Title = getResources().getString(R.string.est_60);
        WaEnt09.exercise6Description = getResources().getString(R.string.Desc_est_60);
        WaEnt09.exercise6Gif = ExerciseImages.stabilityImage60;
        WaEnt09.exercise6Video = StringConstants.stabilityVideo60;

        WaEnt09.exercise7Title = getResources().getString(R.string.est_48);
        WaEnt09.exercise7Description = getResources().getString(R.string.Desc_est_48);
        WaEnt09.exercise7Gif = ExerciseImages.stabilityImage48;
        WaEnt09.exercise7Video = StringConstants.stabilityVideo48;

        WaEnt09.exercise8Title = getResources().getString(R.string.est_22);
        WaEnt09.exercise8Description = getResources().getString(R.string.Desc_est_22);
        WaEnt09.exercise8Gif = ExerciseImages.stabilityImage22;
        WaEnt09.exercise8Video = StringConstants.stabilityVideo22;

        WaEnt09.exercise9Title = getResources().getString(R.string.est_04);
        WaEnt09.exercise9Description = getResources().getString(R.string.Desc_est_04);
        WaEnt09.exercise9Gif = ExerciseImages.stabilityImage04;
        WaEnt09.exercise9Video = StringConstants.stabilityVideo04;

        // Exercise 10 reuses the resources of exercise 1, so rows 1 and 10 show and open the same
        // content.
        WaEnt09.exercise10Title = getResources().getString(R.string.est_49);
        WaEnt09.exercise10Description = getResources().getString(R.string.Desc_est_49);
        WaEnt09.exercise10Gif = ExerciseImages.stabilityImage49;
        WaEnt09.exercise10Video = StringConstants.stabilityVideo49;

        WaEnt09.exercise11Title = getResources().getString(R.string.est_63);
        WaEnt09.exercise11Description = getResources().getString(R.string.Desc_est_63);
        WaEnt09.exercise11Gif = ExerciseImages.stabilityImage63;
        WaEnt09.exercise11Video = StringConstants.stabilityVideo63;

        WaEnt09.exercise12Title = getResources().getString(R.string.est_75);
        WaEnt09.exercise12Description = getResources().getString(R.string.Desc_est_75);
        WaEnt09.exercise12Gif = ExerciseImages.stabilityImage75;
        WaEnt09.exercise12Video = StringConstants.stabilityVideo75;

        WaEnt09.exercise13Title = getResources().getString(R.string.est_76);
        WaEnt09.exercise13Description = getResources().getString(R.string.Desc_est_76);
        WaEnt09.exercise13Gif = ExerciseImages.stabilityImage76;
        WaEnt09.exercise13Video = StringConstants.stabilityVideo76;

        // Exercise 14 repeats exercise 5, and exercise 15 below repeats exercise 6, using the same
        // numbered resources.
        WaEnt09.exercise14Title = getResources().getString(R.string.est_61);
        WaEnt09.exercise14Description = getResources().getString(R.string.Desc_est_61);
        WaEnt09.exercise14Gif = ExerciseImages.stabilityImage61;
        WaEnt09.exercise14Video = StringConstants.stabilityVideo61;

        WaEnt09.exercise15Title = getResources().getString(R.string.est_60);
        WaEnt09.exercise15Description = getResources().getString(R.string.Desc_est_60);
        WaEnt09.exercise15Gif = ExerciseImages.stabilityImage60;
        WaEnt09.exercise15Video = StringConstants.stabilityVideo60;


        // Aplicar los valores a los elementos de la interfaz de usuario
        TextView text1 = findViewById(R.id.text01);
        // Row titles are set in field order: text01 for exercise 1 through text15 for exercise 15.
        text1.setText(WaEnt09.exercise1Title);

        TextView text2 = findViewById(R.id.text02);
        text2.setText(WaEnt09.exercise2Title);

        TextView text3 = findViewById(R.id.text03);
        text3.setText(WaEnt09.exercise3Title);

        TextView text4 = findViewById(R.id.text04);
        text4.setText(WaEnt09.exercise4Title);

        TextView text5 = findViewById(R.id.text05);
        text5.setText(WaEnt09.exercise5Title);

        TextView text6 = findViewById(R.id.text06);
        text6.setText(WaEnt09.exercise6Title);

        TextView text7 = findViewById(R.id.text07);
        text7.setText(WaEnt09.exercise7Title);

        TextView text8 = findViewById(R.id.text08);
        text8.setText(WaEnt09.exercise8Title);

        TextView text9 = findViewById(R.id.text09);
        text9.setText(WaEnt09.exercise9Title);

        TextView text10 = findViewById(R.id.text10);
        text10.setText(WaEnt09.exercise10Title);

        TextView text11 = findViewById(R.id.text11);
        text11.setText(WaEnt09.exercise11Title);

        TextView text12 = findViewById(R.id.text12);
        text12.setText(WaEnt09.exercise12Title);

        TextView text13 = findViewById(R.id.text13);
        text13.setText(WaEnt09.exercise13Title);

        TextView text14 = findViewById(R.id.text14);
        text14.setText(WaEnt09.exercise14Title);

        TextView text15 = findViewById(R.id.text15);
        text15.setText(WaEnt09.exercise15Title);

        GifImageView gif1 = findViewById(R.id.gif01);
        // Glide loads each GIF source into its row asynchronously. Because the request is tied to
        // this activity's lifecycle, loads stop when the activity is destroyed.
        Glide.with(this).load(WaEnt09.exercise1Gif).into(gif1);

        GifImageView gif2 = findViewById(R.id.gif02);
        Glide.with(this).load(WaEnt09.exercise2Gif).into(gif2);

        GifImageView gif3 = findViewById(R.id.gif03);
        Glide.with(this).load(WaEnt09.exercise3Gif).into(gif3);

        GifImageView gif4 = findViewById(R.id.gif04);
        Glide.with(this).load(WaEnt09.exercise4Gif).into(gif4);

        GifImageView gif5 = findViewById(R.id.gif05);
        Glide.with(this).load(WaEnt09.exercise5Gif).into(gif5);

        GifImageView gif6 = findViewById(R.id.gif06);
        Glide.with(this).load(WaEnt09.exercise6Gif).into(gif6);

        GifImageView gif7 = findViewById(R.id.gif07);
        Glide.with(this).load(WaEnt09.exercise7Gif).into(gif7);

        GifImageView gif8 = findViewById(R.id.gif08);
        Glide.with(this).load(WaEnt09.exercise8Gif).into(gif8);

        GifImageView gif9 = findViewById(R.id.gif09);
        Glide.with(this).load(WaEnt09.exercise9Gif).into(gif9);

        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(WaEnt09.exercise10Gif).into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(WaEnt09.exercise11Gif).into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(WaEnt09.exercise12Gif).into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(WaEnt09.exercise13Gif).into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(WaEnt09.exercise14Gif).into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(WaEnt09.exercise15Gif).into(gif15);

        TextView secondsText1 = findViewById(R.id.secs01);
        // Every row shows the same exercise length, the 30 in exerciseSeconds.
        secondsText1.setText( WaEnt09.exerciseSeconds);

        TextView secondsText2 = findViewById(R.id.secs02);
        secondsText2.setText( WaEnt09.exerciseSeconds);

        TextView secondsText3 = findViewById(R.id.secs03);
        secondsText3.setText( WaEnt09.exerciseSeconds);

        TextView secondsText4 = findViewById(R.id.secs04);
        secondsText4.setText( WaEnt09.exerciseSeconds);

        TextView secondsText5 = findViewById(R.id.secs05);
        secondsText5.setText( WaEnt09.exerciseSeconds);

        TextView secondsText6 = findViewById(R.id.secs06);
        secondsText6.setText( WaEnt09.exerciseSeconds);

        TextView secondsText7 = findViewById(R.id.secs07);
        secondsText7.setText( WaEnt09.exerciseSeconds);

        TextView secondsText8 = findViewById(R.id.secs08);
        secondsText8.setText( WaEnt09.exerciseSeconds);

        TextView secondsText9 = findViewById(R.id.secs09);
        secondsText9.setText( WaEnt09.exerciseSeconds);

        TextView secondsText10 = findViewById(R.id.secs10);
        secondsText10.setText( WaEnt09.exerciseSeconds);

        TextView secondsText11 = findViewById(R.id.secs11);
        secondsText11.setText( WaEnt09.exerciseSeconds);

        TextView secondsText12 = findViewById(R.id.secs12);
        secondsText12.setText( WaEnt09.exerciseSeconds);

        TextView secondsText13 = findViewById(R.id.secs13);
        secondsText13.setText( WaEnt09.exerciseSeconds);

        TextView secondsText14 = findViewById(R.id.secs14);
        secondsText14.setText( WaEnt09.exerciseSeconds);

        TextView secondsText15 = findViewById(R.id.secs15);
        secondsText15.setText( WaEnt09.exerciseSeconds);

        // One container per exercise row; they are used only as click targets below.
        LinearLayout layout1 = findViewById(R.id.layoutEjer01);
        LinearLayout layout2 = findViewById(R.id.layoutEjer02);
        LinearLayout layout3 = findViewById(R.id.layoutEjer03);
        LinearLayout layout4 = findViewById(R.id.layoutEjer04);
        LinearLayout layout5 = findViewById(R.id.layoutEjer05);
        LinearLayout layout6 = findViewById(R.id.layoutEjer06);
        LinearLayout layout7 = findViewById(R.id.layoutEjer07);
        LinearLayout layout8 = findViewById(R.id.layoutEjer08);
        LinearLayout layout9 = findViewById(R.id.layoutEjer09);
        LinearLayout layout10 = findViewById(R.id.layoutEjer10);
        LinearLayout layout11 = findViewById(R.id.layoutEjer11);
        LinearLayout layout12 = findViewById(R.id.layoutEjer12);
        LinearLayout layout13 = findViewById(R.id.layoutEjer13);
        LinearLayout layout14 = findViewById(R.id.layoutEjer14);
        LinearLayout layout15 = findViewById(R.id.layoutEjer15);

        // Opening an exercise detail raises both flags, so a running countdown stops and does not
        // move on to the exercise screen while the detail is in front.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleResId, descriptionResId, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exercise1Title, exercise2Title, exercise3Title, exercise4Title, exercise5Title, exercise6Title, exercise7Title, exercise8Title, exercise9Title, exercise10Title, exercise11Title, exercise12Title, exercise13Title, exercise14Title, exercise15Title},
                new String[]{exercise1Description, exercise2Description, exercise3Description, exercise4Description, exercise5Description, exercise6Description, exercise7Description, exercise8Description, exercise9Description, exercise10Description, exercise11Description, exercise12Description, exercise13Description, exercise14Description, exercise15Description},
                new String[]{exercise1Gif, exercise2Gif, exercise3Gif, exercise4Gif, exercise5Gif, exercise6Gif, exercise7Gif, exercise8Gif, exercise9Gif, exercise10Gif, exercise11Gif, exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif},
                new String[]{exercise1Video, exercise2Video, exercise3Video, exercise4Video, exercise5Video, exercise6Video, exercise7Video, exercise8Video, exercise9Video, exercise10Video, exercise11Video, exercise12Video, exercise13Video, exercise14Video, exercise15Video});
        // Each row listener sets both flags, then opens DetailActCls with the four values of its
        // own exercise. onPause then sees the flags already set and does not mark the countdown
        // for restart. On return the countdown therefore stays stopped until the continue button
        // is pressed.
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isInterrupted = true;
                isLeaving = true;

                // Crear un intent para la actividad DetailActCls
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                // Enviar los datos necesarios a través del intent
                intent.putExtra("titulo", exercise1Title);
                // The keys titulo, desc, gif and video are the same in all fifteen rows. Renaming
                // one here changes the name the receiving screen has to look up.
                intent.putExtra("desc", exercise1Description);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);

                // Iniciar la actividad DetailActCls
                startActivity(intent);
            }
        });

        // Rows 2 to 15 follow the row 1 pattern and differ only in which exercise's fields go into
        // the extras.
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isInterrupted = true;
                isLeaving = true;
                // Crear un intent para la actividad DetailActCls
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                // Enviar los datos necesarios a través del intent
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Description);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);

                // Iniciar la actividad DetailActCls
                startActivity(intent);

            }
        });

        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isInterrupted = true;
                isLeaving = true;
                // Crear un intent para la actividad DetailActCls
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                // Enviar los datos necesarios a través del intent
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Description);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                // Iniciar la actividad DetailActCls
                startActivity(intent);
            }
        });

        layout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isInterrupted = true;
                isLeaving = true;
                // Crear un intent para la actividad DetailActCls
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                // Enviar los datos necesarios a través del intent
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Description);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);

                // Iniciar la actividad DetailActCls
                startActivity(intent);
            }
        });

        layout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isInterrupted = true;
                isLeaving = true;
                // Crear un intent para la actividad DetailActCls
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                // Enviar los datos necesarios a través del intent
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Description);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);

                // Iniciar la actividad DetailActCls
                startActivity(intent);
            }
        });

        layout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isInterrupted = true;
                isLeaving = true;
                // Crear un intent para la actividad DetailActCls
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                // Enviar los datos necesarios a través del intent
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Description);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);

                // Iniciar la actividad DetailActCls
                startActivity(intent);
            }
        });

        layout7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isInterrupted = true;
                isLeaving = true;
                // Crear un intent para la actividad DetailActCls
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                // Enviar los datos necesarios a través del intent
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Description);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);

                // Iniciar la actividad DetailActCls
                startActivity(intent);
            }
        });

        layout8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isInterrupted = true;
                isLeaving = true;
                // Crear un intent para la actividad DetailActCls
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                // Enviar los datos necesarios a través del intent
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Description);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);

                // Iniciar la actividad DetailActCls
                startActivity(intent);
            }
        });

        layout9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isInterrupted = true;
                isLeaving = true;
                // Crear un intent para la actividad DetailActCls
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                // Enviar los datos necesarios a través del intent
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exercise9Description);
                intent.putExtra("gif", exercise9Gif);
                intent.putExtra("video", exercise9Video);

                // Iniciar la actividad DetailActCls
                startActivity(intent);
            }
        });

        layout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isInterrupted = true;
                isLeaving = true;
                // Crear un intent para la actividad DetailActCls
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                // Enviar los datos necesarios a través del intent
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Description);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);

                // Iniciar la actividad DetailActCls
                startActivity(intent);
            }
        });

        layout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isInterrupted = true;
                isLeaving = true;
                // Crear un intent para la actividad DetailActCls
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                // Enviar los datos necesarios a través del intent
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise11Description);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);

                // Iniciar la actividad DetailActCls
                startActivity(intent);
            }
        });

        layout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isInterrupted = true;
                isLeaving = true;
                // Crear un intent para la actividad DetailActCls
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                // Enviar los datos necesarios a través del intent
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Description);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);

                // Iniciar la actividad DetailActCls
                startActivity(intent);
            }
        });

        layout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isInterrupted = true;
                isLeaving = true;
                // Crear un intent para la actividad DetailActCls
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                // Enviar los datos necesarios a través del intent
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Description);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);

                // Iniciar la actividad DetailActCls
                startActivity(intent);
            }
        });

        layout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isInterrupted = true;
                isLeaving = true;
                // Crear un intent para la actividad DetailActCls
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                // Enviar los datos necesarios a través del intent
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Description);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);

                // Iniciar la actividad DetailActCls
                startActivity(intent);
            }
        });

        layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isInterrupted = true;
                isLeaving = true;
                // Crear un intent para la actividad DetailActCls
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                // Enviar los datos necesarios a través del intent
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Description);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);

                // Iniciar la actividad DetailActCls
                startActivity(intent);
            }
        });


        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar by 180 degrees makes it fill from the opposite end, so as onTick lowers
        // the progress it drains toward that side.
        progressBar.setRotation(180);

        timerText = findViewById(R.id.timer);
        timerSubText = findViewById(R.id.timer2);
        // Before the first tick the subtext shows the start prompt; each tick clears it.
        timerSubText.setText(R.string.start);

        // init receives this activity as its context; speak is called later from button and timer
        // callbacks.
        speech = new TextToSpeaker();
        speech.init(this);

        ImageView close;
        close = findViewById(R.id.buttonClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button takes the same path as the back key, including setting
                // isLeaving.
                onBackPressed();
            }
        });

        ImageView menu;
        menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the constructor runs here, and the reference is not kept. The countdown
                // flags are not touched.
                MenuDialog menu = new MenuDialog(WaEnt09.this);
            }
        });

        ImageView editar;
        editar = findViewById(R.id.buttonEditar);

        editar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only isInterrupted is set before the settings screen opens. That is enough to
                // stop the countdown on its next tick and to keep onPause from marking it for
                // restart.
                isInterrupted = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }

        });

        // Assigned after the buttons are wired, but clicks are delivered only after onCreate
        // returns, so the pause button and the timer callbacks always find it set.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView info;
        info = findViewById(R.id.buttonInfo);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isInterrupted = true;
                // Stops the countdown on its next tick, then shows the routine summary; InfoDialog
                // builds and shows the dialog in its constructor.
                InfoDialog info = new InfoDialog(WaEnt09.this);
            }
        });

        ImageView continuar;
        continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts or continues the countdown from remainingMillis and clears both flags.
                // Pressing it while a countdown runs replaces that countdown with a new one that
                // starts from the same remaining time.
                startCountdown();
            }
        });

        ImageView pausa;
        pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the spoken notice depends on the voz switch. isInterrupted is set either
                // way, and the countdown cancels itself on its next tick.
                if (prefs.getBoolean("voz", true)) {
                    final String t = getResources().getString(R.string.sn_pause);
                    speech.speak(t);
                }
                isInterrupted = true;
            }
        });

        // Passes the launching intent to onNewIntent; this class does not override that method, so
        // only the inherited handling runs.
        onNewIntent(getIntent());

    }


    /**
     * Runs the pre-exercise countdown from remainingMillis. Both flags are cleared first, because
     * an earlier pause, detail visit or dialog may have left them set, and the first onTick would
     * then cancel the new countdown at once.
     */
    private void startCountdown() {

        isInterrupted = false;
        isLeaving = false;


        // The countdown starts from what is left, not from ten seconds. For example, after a stop
        // at 6200 ms the new countdown runs for 6200 ms.
        long tiempoTotal = remainingMillis;

        // Cancelling the old countdown stops two countdowns from writing to the same views and
        // both reaching onFinish, which would open the next screen twice.
        if (tickCountDownTimer != null) tickCountDownTimer.cancel();
        // The second argument is 100, the same number onTick divides by to turn the remaining
        // milliseconds into tenths of a second for the bar.
        tickCountDownTimer = new TickCountdown(tiempoTotal, 100) {

            @Override
            public void onTick(final long millisUntilFinished) {

                // A stop is acted on here, at the first tick after a flag was set, not by the code
                // that sets the flag. remainingMillis keeps the value saved at the previous tick.
                if (isInterrupted || isLeaving) {
                    // Si se interrumpió o se sale de la actividad, cancelar la cuenta regresiva
                    cancel();

                } else {
                    // Actualizar el progreso y el contador de tiempo

                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // The number above the subtext shows whole seconds rounded down: 9950 ms shows
                    // 9, and anything under 1000 ms shows 0. The start prompt is cleared on each
                    // tick.
                    timerSubText.setText("");

                    // Calcular el progreso para que se mueva hacia atrás (de más a menos)
                    int progress = (int) (millisUntilFinished / 100);
                    // Progress is the remaining time in tenths of a second: 10000 ms gives 100 and
                    // 9950 ms gives 99.
                    progressBar.setProgress(progress);

                    // Saving the value here is what lets startCountdown and onResume continue from
                    // this point after a stop.
                    remainingMillis = millisUntilFinished;
                }

            }

            @Override
            public void onFinish() {
                // If a flag was set after the last tick, the countdown ends here without sound or
                // navigation.
                if (isInterrupted || isLeaving) return;

                // The pito switch controls the alert sound and is on when unset.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    // Announces exercise1Title, the first entry of the titles array given to
                    // StretchRoutine.
                    String exercise = exercise1Title; //Nombre primer ejercicio
                    speech.speak(exercise);
                }


                // Empties the bar, because the last tick before the end still leaves a value above
                // zero.
                progressBar.setProgress(0);

                // Crear un intent para abrir la siguiente actividad (ActivityFrags)
                Intent intent = new Intent(WaEnt09.this, ActivityFrags.class);
                // Opens ActivityFrags with no transition animation. finishAffinity then finishes
                // this activity and the activities below it in the task that share its affinity,
                // so back from the next screen does not return here.
                startActivity(intent);
                overridePendingTransition(0, 0); // Establecer la transición de animación en 0

                // Finalizar la actividad actual con finishAffinity para removerla en la pila de actividades
                finishAffinity();

            }
        };

        // Starts ticking; the spoken start notice below is requested only after the countdown has
        // begun.
        tickCountDownTimer.start();

        // The start announcement follows the voz switch, which is on when unset.
        if (prefs.getBoolean("voz", true)) {
            String start = getResources().getString(R.string.start2);
            speech.speak(start);
        }
    }

    /**
     * Reads a boolean from the private preferences file and returns false when the key is missing.
     * It does the same lookup as isPrefEnabled; onCreate uses it for the active-subscription flag.
     */
    public boolean isPrefSet(String key) {
        SharedPreferences preferences = getPrefs();
        return preferences.getBoolean(key, false);
    }

    /**
     * Same lookup as isPrefSet; onCreate uses it for the monthly, yearly and lifetime flags.
     */
    public boolean isPrefEnabled(String key) {
        SharedPreferences subPrefs = getPrefs();
        return subPrefs.getBoolean(key, false);
    }

    /** Called when leaving the activity. */
    @Override
    public void onPause() {
        // Pauses the banner while the screen is hidden. adView is still null if onPause runs
        // before the posted loadAd.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (tickCountDownTimer != null && !(isInterrupted || isLeaving)) {
            // A running countdown whose flags are clear is cancelled here and marked for restart.
            // remainingMillis holds the last tick, so onResume continues from that point; for
            // example, leaving with 4300 ms left resumes at 4300 ms.
            tickCountDownTimer.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /** Called when returning to the activity. */
    @Override
    public void onResume() {
        // The restart runs after super.onResume. The flag is cleared before startCountdown, so a
        // later resume without a new pause does not start another countdown.
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // Resumes the banner paused in onPause, if one was created.
        if (adView != null) {
            adView.resume();
        }
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // Releases the banner before the activity goes away.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Bottom-anchored summary of the routine: title, description, exercise and rest lengths, and
     * coach text, all taken from the static fields set in onCreate. Constructing it is enough,
     * since the constructor builds, fills and shows the dialog, and callers do not keep the
     * instance.
     */
    public class InfoDialog  {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // requestWindowFeature has to be called before setContentView, which the platform
            // enforces. Removing the title leaves only the layout on screen.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Full screen width, with height fitted to the content. This is set after
            // setContentView so it applies to the window that now holds the layout.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // The dialog is placed at the bottom edge, and the DialogAnimation style is used for
            // its window animations.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // setText with an int looks up the string resource, while the two length fields below
            // are passed as plain strings.
            textRutina.setText(titleResId);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descriptionResId);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSeconds);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);

            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachResId);

            Button ok = dialog.findViewById(R.id.buttonOk);
            // The button only dismisses the dialog, and since the dialog is cancelable the back
            // key closes it too. Closing does not clear isInterrupted, so the countdown stays
            // stopped until continue is pressed.
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }

            });

            // show is called last, once every view in the dialog has been filled.
            dialog.show();
        }
    }
}

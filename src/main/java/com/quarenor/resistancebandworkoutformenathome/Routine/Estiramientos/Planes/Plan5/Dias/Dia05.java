/*
 * Shows day 5 of a stretching plan. It fills a screen with fifteen exercises, each with a title,
 * description, animated image, video key and duration, and hands the same data as parallel arrays
 * to StretchRoutine. It also shows an adaptive banner ad unless a subscription flag is set. A
 * 10-second countdown can be started, paused and resumed. When it runs out, the activity opens
 * ActFrags and closes itself. Three flags tie the lifecycle callbacks, the click listeners and the
 * countdown callbacks together: paused, leaving and restartOnResume.
 */
package com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan5.Dias;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan5.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan5.Plan5Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.stretch.StretchRoutine;

/**
 * onCreate writes the public static fields. The click listeners, InfoDialog and the countdown's
 * onFinish read them later, so they must not run before onCreate has filled those fields.
 */
public class Dia05 extends AppCompatActivity {

    /**
     * Works out the banner size from the current width of the ad container. The width is converted
     * from pixels to density-independent units, because the adaptive size call expects that unit.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        // The display metrics supply both the density and the full screen width used as a
        // fallback.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // This is the container's laid-out width in pixels. It is 0 if layout has not happened
        // yet, which is why loadAd is posted to the container rather than called directly.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            // With no measured width, the banner is sized for the whole screen instead of being
            // given a width of 0.
            adWidthPixels = outMetrics.widthPixels;
        }

        // Example: a container 1080 px wide at density 2.75 gives 1080 / 2.75 = 392.7, and the
        // cast truncates this to 392 dp.
        int adWidth = (int) (adWidthPixels / density);

        // Obtención del tamaño óptimo del banner
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Holds the banner. onCreate sets it to GONE when any subscription flag is true.
     */
    private FrameLayout adContainer;
    /**
     * Stays null until the posted loadAd runs. That is why onResume, onPause and onDestroy each
     * check it for null before use.
     */
    private AdView adView;

    /**
     * Reads a boolean from the private preference file returned by getPrefs. A missing key counts
     * as false.
     */
    public boolean isSettingEnabled(String Setting) {
        return getPrefs().getBoolean(Setting, false);
    }

    /**
     * This named private file is separate from the default preferences stored in prefs, which hold
     * the voice and beep toggles.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView, puts it as the only child of the container, sizes it from the
     * container width and starts the request.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing the container first means a repeated call replaces the old banner instead of
        // stacking a second one.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Calculación de la altura del banner según el ancho
        AdSize adSize = getAdSize();
        // The size is set before loadAd, because the ads SDK needs a size on the view before a
        // request starts.
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Same lookup as isSettingEnabled. onCreate uses both to decide whether any subscription flag
     * is true; an absent key reads as false.
     */
    public boolean isFeatureEnabled(String Feature) {
        return getPrefs().getBoolean(Feature, false);
    }

    /**
     * These are resource ids for the day header and the info dialog. onCreate assigns them before
     * either is used.
     */
    public static int imageRes, dayTitleRes, titleRes, descRes, coachRes, planRes;
    /**
     * Day number shown in the header and in InfoDialog, kept as text so it can go straight into a
     * TextView.
     */
    public static String dayLabel;
    /**
     * Rest time in seconds, as text. It appears in InfoDialog and is passed to StretchRoutine.set.
     */
    public static String restSeconds;
    /**
     * Seconds for each exercise, as text. It is written into every secsNN view, shown in
     * InfoDialog and passed to StretchRoutine.set.
     */
    public static String exerciseSeconds;

    /**
     * Numbered 1 to 15 in display order. Index n-1 of each array passed to StretchRoutine.set
     * comes from field n, so the title, description, image and video groups must stay aligned.
     */
    public static String exerciseTitle1;
    public static String exerciseTitle2;
    public static String exerciseTitle3;
    public static String exerciseTitle4;
    public static String exerciseTitle5;
    public static String exerciseTitle6;
    public static String exerciseTitle7;
    public static String exerciseTitle8;
    public static String exerciseTitle9;
    public static String exerciseTitle10;
    public static String exerciseTitle11;
    public static String exerciseTitle12;
    public static String exerciseTitle13;
    public static String exerciseTitle14;
    public static String exerciseTitle15;

    /**
     * Descriptions read from string resources in onCreate, one per exercise, in the same order as
     * the titles.
     */
    public static String exerciseDesc1;
    public static String exerciseDesc2;
    public static String exerciseDesc3;
    public static String exerciseDesc4;
    public static String exerciseDesc5;
    public static String exerciseDesc6;
    public static String exerciseDesc7;
    public static String exerciseDesc8;
    public static String exerciseDesc9;
    public static String exerciseDesc10;
    public static String exerciseDesc11;
    public static String exerciseDesc12;
    public static String exerciseDesc13;
    public static String exerciseDesc14;
    public static String exerciseDesc15;

    /**
     * Image references taken from ExerciseImages. Glide loads each one into the matching gifNN
     * view, and each is passed as the "gif" extra.
     */
    public static String exerciseGif1;
    public static String exerciseGif2;
    public static String exerciseGif3;
    public static String exerciseGif4;
    public static String exerciseGif5;
    public static String exerciseGif6;
    public static String exerciseGif7;
    public static String exerciseGif8;
    public static String exerciseGif9;
    public static String exerciseGif10;
    public static String exerciseGif11;
    public static String exerciseGif12;
    public static String exerciseGif13;
    public static String exerciseGif14;
    public static String exerciseGif15;

	/**
	 * Video keys taken from StringConstants. They are passed to DetailActCls as the "video" extra
	 * and to StretchRoutine.set.
	 */
	public static String exerciseVideo1;
	public static String exerciseVideo2;
	public static String exerciseVideo3;
	public static String exerciseVideo4;
	public static String exerciseVideo5;
	public static String exerciseVideo6;
	public static String exerciseVideo7;
	public static String exerciseVideo8;
	public static String exerciseVideo9;
	public static String exerciseVideo10;
	public static String exerciseVideo11;
	public static String exerciseVideo12;
	public static String exerciseVideo13;
	public static String exerciseVideo14;
	public static String exerciseVideo15;

    /**
     * Created and initialised near the end of onCreate. It speaks the start, pause and
     * first-exercise messages when the "voz" preference is on.
     */
    private app.timer.TextToSpeaker tts = null;
    private TextView timerText;
    private TextView timerLabel;
    /**
     * Rotated 180 degrees in onCreate, and updated on every tick with the remaining time in tenths
     * of a second.
     */
    private ProgressBar progressBar;

    /**
     * Any tap that leaves or pauses the timer sets this. The next onTick then cancels the
     * countdown, and onFinish does nothing while it is true.
     */
    private boolean paused = false;
    /**
     * Marks that the user is moving to another screen. Like paused, it stops the countdown.
     * Together with paused, it also stops onPause from scheduling a restart.
     */
    private boolean leaving = false;
    /**
     * Only onTick changes this value. After a pause it holds the time left at the last tick, so
     * play resumes from there instead of from 10 seconds.
     */
    private long remainingMillis = 10000L; // 10 segundos
    /**
     * At most one countdown runs at a time. startCountdown cancels any earlier instance before
     * creating the next one.
     */
    private app.timer.TickCountdown countdown;
    /**
     * Set only by onPause when a running countdown was interrupted from outside. onResume clears
     * it and restarts the countdown.
     */
    private boolean restartOnResume = false;
    /**
     * Default shared preferences. Read for "voz" (spoken prompts) and "pito" (alert sound), both
     * of which count as on when absent.
     */
    private SharedPreferences prefs;

    @Override
    public void onBackPressed() {
        leaving = true;
        finish();
        Intent mIntent = new Intent(this, Plan5Est.class);
        this.startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Locks the activity to portrait.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        //AdMod
        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty, so nothing here waits for initialisation to finish
        // before loadAd is posted.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(
                            InitializationStatus initializationStatus) {
                    }
                });

        // Create ad request.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        // Registers the listed device ids with the SDK before any ad request is built in loadAd.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // Gather a reference to the AdView.
        adContainer = findViewById(R.id.ad_view_container);

        // Si el usuario ya compró el Plan Premium, ocultamos el banner
        if (isFeatureEnabled(SubsActivity.PREF_SUB_MONTHLY) || isFeatureEnabled(SubsActivity.PREF_SUB_YEARLY) || isFeatureEnabled(SubsActivity.PREF_SUB_LIFETIME) || isSettingEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            // Any one of the three subscription flags, or the active-subscription setting, is
            // enough to hide the banner.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Load the ad once the container has been laid out
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadAd();
                    }
                });

        //Plan Día 5
		dayLabel = "5";
        // Resource ids kept in static fields so InfoDialog can show the same plan, title,
        // description and coach text later.
        dayTitleRes = R.string.dia5;
        planRes = R.string.est_plans_05;
        titleRes = R.string.est_warm_09;
        descRes = R.string.Desc_estiramientob;
		coachRes = R.string.est_plans_05_desc;
        imageRes = R.drawable.est_plans_05;
		((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
		((TextView) findViewById(R.id.titulo)).setText(titleRes);
		((TextView) findViewById(R.id.desc)).setText(descRes);
		((TextView) findViewById(R.id.textDia)).setText(dayLabel);

        //Segundos de ejercicio y descanso
		exerciseSeconds = "20";
        // 20 seconds of work and 15 of rest. They are kept as strings because they are only shown
        // as text and passed on as text.
        restSeconds = "15";

        //Ejercicio 1
		exerciseTitle1 = getResources().getString(R.string.est_06);
		// Each exercise takes its title and description from localized resources, its image from
		// ExerciseImages and its video key from StringConstants. The numbers used are not
		// consecutive, so each block sets the order of the day.
		exerciseDesc1 = getResources().getString(R.string.Desc_est_06);
		exerciseGif1 = ExerciseImages.stabilityImage06;
		exerciseVideo1 = StringConstants.stabilityVideo06;
		//Ejercicio 2
        exerciseTitle2 = getResources().getString(R.string.est_07);
		exerciseDesc2 = getResources().getString(R.string.Desc_est_07);
		exerciseGif2 = ExerciseImages.stabilityImage07;
		exerciseVideo2 = StringConstants.stabilityVideo07;

		//Ejercicio 3
        exerciseTitle3 = getResources().getString(R.string.est_08);
		exerciseDesc3 = getResources().getString(R.string.Desc_est_08);
		exerciseGif3 = ExerciseImages.stabilityImage08;
		exerciseVideo3 = StringConstants.stabilityVideo08;
		//Ejercicio 4
        exerciseTitle4 = getResources().getString(R.string.est_09);
		exerciseDesc4 = getResources().getString(R.string.Desc_est_09);
		exerciseGif4 = ExerciseImages.stabilityImage09;
		exerciseVideo4 = StringConstants.stabilityVideo09;
		//Ejercicio 5
        exerciseTitle5 = getResources().getString(R.string.est_10);
		exerciseDesc5 = getResources().getString(R.string.Desc_est_10);
		exerciseGif5 = ExerciseImages.stabilityImage10;
		exerciseVideo5 = StringConstants.stabilityVideo10;
		//Ejercicio 6
        exerciseTitle6 = getResources().getString(R.string.est_11);
		exerciseDesc6 = getResources().getString(R.string.Desc_est_11);
		exerciseGif6 = ExerciseImages.stabilityImage11;
		exerciseVideo6 = StringConstants.stabilityVideo11;
		//Ejercicio 7
        exerciseTitle7 = getResources().getString(R.string.est_26);
		exerciseDesc7 = getResources().getString(R.string.Desc_est_26);
		exerciseGif7 = ExerciseImages.stabilityImage26;
		exerciseVideo7 = StringConstants.stabilityVideo26;
		//Ejercicio 8
        exerciseTitle8 = getResources().getString(R.string.est_27);
		exerciseDesc8 = getResources().getString(R.string.Desc_est_27);
		exerciseGif8 = ExerciseImages.stabilityImage27;
		exerciseVideo8 = StringConstants.stabilityVideo27;
		//Ejercicio 9
        exerciseTitle9 = getResources().getString(R.string.est_30);
		exerciseDesc9 = getResources().getString(R.string.Desc_est_30);
		exerciseGif9 = ExerciseImages.stabilityImage30;
		exerciseVideo9 = StringConstants.stabilityVideo30;
		//Ejercicio 10
        exerciseTitle10 = getResources().getString(R.string.est_31);
		exerciseDesc10 = getResources().getString(R.string.Desc_est_31);
		exerciseGif10 = ExerciseImages.stabilityImage31;
		exerciseVideo10 = StringConstants.stabilityVideo31;
		//Ejercicio 11
        exerciseTitle11 = getResources().getString(R.string.est_63);
		exerciseDesc11 = getResources().getString(R.string.Desc_est_63);
		exerciseGif11 = ExerciseImages.stabilityImage63;
		exerciseVideo11 = StringConstants.stabilityVideo63;
		//Ejercicio 12
        exerciseTitle12 = getResources().getString(R.string.est_70);
		exerciseDesc12 = getResources().getString(R.string.Desc_est_70);
		exerciseGif12 = ExerciseImages.stabilityImage70;
		exerciseVideo12 = StringConstants.stabilityVideo70;
		//Ejercicio 13
        exerciseTitle13 = getResources().getString(R.string.est_71);
		exerciseDesc13 = getResources().getString(R.string.Desc_est_71);
		exerciseGif13 = ExerciseImages.stabilityImage71;
		exerciseVideo13 = StringConstants.stabilityVideo71;
		//Ejercicio 14
        exerciseTitle14 = getResources().getString(R.string.est_72);
		exerciseDesc14 = getResources().getString(R.string.Desc_est_72);
		exerciseGif14 = ExerciseImages.stabilityImage72;
		exerciseVideo14 = StringConstants.stabilityVideo72;
		//Ejercicio 15
        exerciseTitle15 = getResources().getString(R.string.est_69);
		exerciseDesc15 = getResources().getString(R.string.Desc_est_69);
		exerciseGif15 = ExerciseImages.stabilityImage69;
		exerciseVideo15 = StringConstants.stabilityVideo69;

        //Cargamos el título de cada ejercicio
        ((TextView) findViewById(R.id.text01)).setText(exerciseTitle1);
        ((TextView) findViewById(R.id.text02)).setText(exerciseTitle2);
        ((TextView) findViewById(R.id.text03)).setText(exerciseTitle3);
        ((TextView) findViewById(R.id.text04)).setText(exerciseTitle4);
        ((TextView) findViewById(R.id.text05)).setText(exerciseTitle5);
        ((TextView) findViewById(R.id.text06)).setText(exerciseTitle6);
        ((TextView) findViewById(R.id.text07)).setText(exerciseTitle7);
        ((TextView) findViewById(R.id.text08)).setText(exerciseTitle8);
        ((TextView) findViewById(R.id.text09)).setText(exerciseTitle9);
        ((TextView) findViewById(R.id.text10)).setText(exerciseTitle10);
        ((TextView) findViewById(R.id.text11)).setText(exerciseTitle11);
        ((TextView) findViewById(R.id.text12)).setText(exerciseTitle12);
        ((TextView) findViewById(R.id.text13)).setText(exerciseTitle13);
        ((TextView) findViewById(R.id.text14)).setText(exerciseTitle14);
        ((TextView) findViewById(R.id.text15)).setText(exerciseTitle15);

		// Cargamos las imagenes
		GifImageView gifView01 = findViewById(R.id.gif01);
		// Glide loads each image reference into its numbered view asynchronously, tied to this
		// activity's lifecycle.
		com.bumptech.glide.Glide.with(Dia05.this).load(exerciseGif1).into(gifView01);

		GifImageView gifView02 = findViewById(R.id.gif02);
		com.bumptech.glide.Glide.with(Dia05.this).load(exerciseGif2).into(gifView02);

		GifImageView gifView03 = findViewById(R.id.gif03);
		com.bumptech.glide.Glide.with(Dia05.this).load(exerciseGif3).into(gifView03);

		GifImageView gifView04 = findViewById(R.id.gif04);
		com.bumptech.glide.Glide.with(Dia05.this).load(exerciseGif4).into(gifView04);

		GifImageView gifView05 = findViewById(R.id.gif05);
		com.bumptech.glide.Glide.with(Dia05.this).load(exerciseGif5).into(gifView05);

		GifImageView gifView06 = findViewById(R.id.gif06);
		com.bumptech.glide.Glide.with(Dia05.this).load(exerciseGif6).into(gifView06);

		GifImageView gifView07 = findViewById(R.id.gif07);
		com.bumptech.glide.Glide.with(Dia05.this).load(exerciseGif7).into(gifView07);

		GifImageView gifView08 = findViewById(R.id.gif08);
		com.bumptech.glide.Glide.with(Dia05.this).load(exerciseGif8).into(gifView08);

		GifImageView gifView09 = findViewById(R.id.gif09);
		com.bumptech.glide.Glide.with(Dia05.this).load(exerciseGif9).into(gifView09);

		GifImageView gifView10 = findViewById(R.id.gif10);
		com.bumptech.glide.Glide.with(Dia05.this).load(exerciseGif10).into(gifView10);

		GifImageView gifView11 = findViewById(R.id.gif11);
		com.bumptech.glide.Glide.with(Dia05.this).load(exerciseGif11).into(gifView11);

		GifImageView gifView12 = findViewById(R.id.gif12);
		com.bumptech.glide.Glide.with(Dia05.this).load(exerciseGif12).into(gifView12);

		GifImageView gifView13 = findViewById(R.id.gif13);
		com.bumptech.glide.Glide.with(Dia05.this).load(exerciseGif13).into(gifView13);

		GifImageView gifView14 = findViewById(R.id.gif14);
		com.bumptech.glide.Glide.with(Dia05.this).load(exerciseGif14).into(gifView14);

		GifImageView gifView15 = findViewById(R.id.gif15);
		com.bumptech.glide.Glide.with(Dia05.this).load(exerciseGif15).into(gifView15);

		//Segundos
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

		// Referencias a cada Layout
		final LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
		// Each row layout is final so the anonymous click listeners below can capture it. Row N
		// opens exercise N.
		final LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
		final LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
		final LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
		final LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
		final LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
		final LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
		final LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
		final LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
		final LinearLayout layoutEjer10 = findViewById(R.id.layoutEjer10);
		final LinearLayout layoutEjer11 = findViewById(R.id.layoutEjer11);
		final LinearLayout layoutEjer12 = findViewById(R.id.layoutEjer12);
		final LinearLayout layoutEjer13 = findViewById(R.id.layoutEjer13);
		final LinearLayout layoutEjer14 = findViewById(R.id.layoutEjer14);
		final LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);

        // Vinculación y envio a cada ejercicio
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
                new String[]{exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
                new String[]{exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
                new String[]{exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
        // The set call above hands over the exercise data as four parallel 15-element arrays. This
        // call then passes the plan key and day number 5, which matches dayLabel.
        StretchRoutine.planDay("EstPlan5", 5);
        // Opens the detail screen for exercise 1, passing its title, description, image and video
        // under the extra keys "titulo", "desc", "gif" and "video".
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Setting both flags cancels a running countdown on its next tick. It also makes
                // onPause skip restartOnResume, so the timer does not resume by itself on return;
                // play must be tapped again.
                paused = true;
                leaving = true;

                Intent mIntent = new Intent(getApplicationContext(), DetailActCls.class);
                mIntent.putExtra("titulo", exerciseTitle1);
                mIntent.putExtra("desc", exerciseDesc1);
                mIntent.putExtra("gif", exerciseGif1);
				mIntent.putExtra("video", exerciseVideo1);
				startActivity(mIntent);
            }
        });

        // Same pattern as row 1, with the exercise 2 fields. Each row differs only in which
        // numbered fields it sends.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent mIntent = new Intent(getApplicationContext(), DetailActCls.class);
                mIntent.putExtra("titulo", exerciseTitle2);
                mIntent.putExtra("desc", exerciseDesc2);
                mIntent.putExtra("gif", exerciseGif2);
				mIntent.putExtra("video", exerciseVideo2);
				startActivity(mIntent);
            }
        });

        // Each row's listener reads the static fields when tapped rather than when registered. A
        // later change to those fields would show up in the extras.
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent mIntent = new Intent(getApplicationContext(), DetailActCls.class);
                mIntent.putExtra("titulo", exerciseTitle3);
                mIntent.putExtra("desc", exerciseDesc3);
                mIntent.putExtra("gif", exerciseGif3);
				mIntent.putExtra("video", exerciseVideo3);
				startActivity(mIntent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent mIntent = new Intent(getApplicationContext(), DetailActCls.class);
                mIntent.putExtra("titulo", exerciseTitle4);
                mIntent.putExtra("desc", exerciseDesc4);
                mIntent.putExtra("gif", exerciseGif4);
				mIntent.putExtra("video", exerciseVideo4);
				startActivity(mIntent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent mIntent = new Intent(getApplicationContext(), DetailActCls.class);
                mIntent.putExtra("titulo", exerciseTitle5);
                mIntent.putExtra("desc", exerciseDesc5);
                mIntent.putExtra("gif", exerciseGif5);
				mIntent.putExtra("video", exerciseVideo5);
				startActivity(mIntent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent mIntent = new Intent(getApplicationContext(), DetailActCls.class);
                mIntent.putExtra("titulo", exerciseTitle6);
                mIntent.putExtra("desc", exerciseDesc6);
                mIntent.putExtra("gif", exerciseGif6);
				mIntent.putExtra("video", exerciseVideo6);
				startActivity(mIntent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent mIntent = new Intent(getApplicationContext(), DetailActCls.class);
                mIntent.putExtra("titulo", exerciseTitle7);
                mIntent.putExtra("desc", exerciseDesc7);
                mIntent.putExtra("gif", exerciseGif7);
				mIntent.putExtra("video", exerciseVideo7);
				startActivity(mIntent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent mIntent = new Intent(getApplicationContext(), DetailActCls.class);
                mIntent.putExtra("titulo", exerciseTitle8);
                mIntent.putExtra("desc", exerciseDesc8);
                mIntent.putExtra("gif", exerciseGif8);
				mIntent.putExtra("video", exerciseVideo8);
				startActivity(mIntent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent mIntent = new Intent(getApplicationContext(), DetailActCls.class);
                mIntent.putExtra("titulo", exerciseTitle9);
                mIntent.putExtra("desc", exerciseDesc9);
                mIntent.putExtra("gif", exerciseGif9);
				mIntent.putExtra("video", exerciseVideo9);
				startActivity(mIntent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent mIntent = new Intent(getApplicationContext(), DetailActCls.class);
                mIntent.putExtra("titulo", exerciseTitle10);
                mIntent.putExtra("desc", exerciseDesc10);
                mIntent.putExtra("gif", exerciseGif10);
				mIntent.putExtra("video", exerciseVideo10);
				startActivity(mIntent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent mIntent = new Intent(getApplicationContext(), DetailActCls.class);
                mIntent.putExtra("titulo", exerciseTitle11);
                mIntent.putExtra("desc", exerciseDesc11);
                mIntent.putExtra("gif", exerciseGif11);
				mIntent.putExtra("video", exerciseVideo11);
				startActivity(mIntent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent mIntent = new Intent(getApplicationContext(), DetailActCls.class);
                mIntent.putExtra("titulo", exerciseTitle12);
                mIntent.putExtra("desc", exerciseDesc12);
                mIntent.putExtra("gif", exerciseGif12);
				mIntent.putExtra("video", exerciseVideo12);
				startActivity(mIntent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent mIntent = new Intent(getApplicationContext(), DetailActCls.class);
                mIntent.putExtra("titulo", exerciseTitle13);
                mIntent.putExtra("desc", exerciseDesc13);
                mIntent.putExtra("gif", exerciseGif13);
				mIntent.putExtra("video", exerciseVideo13);
				startActivity(mIntent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent mIntent = new Intent(getApplicationContext(), DetailActCls.class);
                mIntent.putExtra("titulo", exerciseTitle14);
                mIntent.putExtra("desc", exerciseDesc14);
                mIntent.putExtra("gif", exerciseGif14);
				mIntent.putExtra("video", exerciseVideo14);
				startActivity(mIntent);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent mIntent = new Intent(getApplicationContext(), DetailActCls.class);
                mIntent.putExtra("titulo", exerciseTitle15);
                mIntent.putExtra("desc", exerciseDesc15);
                mIntent.putExtra("gif", exerciseGif15);
				mIntent.putExtra("video", exerciseVideo15);
				startActivity(mIntent);
            }
        });

		//PROGRESSBAR CENTRAL Y DEL LA TEXTVIEW
        progressBar = findViewById(R.id.progressBar);
        // Rotated so the bar shrinks from the opposite side as the value drops on each tick.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
		// Shows the start prompt until the first tick clears this label.
		timerLabel.setText(R.string.start);

		//Inicializamos la voz
        tts = new app.timer.TextToSpeaker();
        // Initialised after the listeners are set up but before any of them can run, because
        // callbacks only arrive after onCreate returns.
        tts.init(this);


        // Boton de retroceso - salir
        ImageView botonR = findViewById(R.id.buttonClose);
        // Routes through onBackPressed, so closing sets leaving and opens the plan overview just
        // like the system back action.
        botonR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Boton de Menu
        ImageView botonMenu = findViewById(R.id.buttonMenu);
        botonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created for its side effects only; the reference is not used
                // afterwards.
                MenuDialog menuDialog = new MenuDialog(Dia05.this);
            }
        });

        // boton de Editar
        ImageView botonEditar = findViewById(R.id.buttonEditar);
        botonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only paused is set here. onPause therefore skips the restart, and on return the
                // countdown stays stopped until play is tapped.
                paused=true;
                Intent mIntent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(mIntent);
            }
        });

        // Assigned before the pause and play listeners can fire, since both read it right away.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        //Boton Información
        ImageView botonInfo = findViewById(R.id.buttonInfo);
        botonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays inside this activity, so onPause is not involved. Setting
                // paused is what stops the countdown at its next tick, keeping the last
                // remainingMillis for resuming.
                paused=true;
                // Cridem el diàleg
                Dia05.InfoDialog rDialog = new Dia05.InfoDialog(Dia05.this);
            }
        });

        //Botón Play
        ImageView botonContinue = findViewById(R.id.continuar);
        botonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the timer, or resumes it from remainingMillis if it was paused earlier.
                startCountdown();
            }
        });

        //boton Pause
        ImageView botonPause = findViewById(R.id.pausa);
        botonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause message is spoken only when the voice preference is on. The countdown
                // itself stops at the next tick, once paused is true.
                if (prefs.getBoolean("voz", true)) {
                    String textSt = getResources().getString(R.string.sn_pause);
					tts.speak(textSt);
                }
                paused = true;
            }
        });

        // Passes the launch intent to onNewIntent. This class does not override that method, so
        // only the inherited handling runs.
        onNewIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Clears both stop flags, replaces any earlier countdown with a new one starting at
     * remainingMillis, and speaks the start message when voice is on.
     */
    private void startCountdown() {
        // Cleared before the timer is created. Otherwise a flag left from a pause or a return from
        // the detail screen would make the first tick cancel it at once.
        paused = false;
        leaving = false;
        long millis = remainingMillis;

        // Cancelling the earlier timer stops two countdowns from both updating the views and both
        // opening ActFrags when play is tapped twice.
        if (countdown != null) countdown.cancel();
        // Built from the time left and 100L. Its onTick and onFinish are overridden to drive the
        // views and the transition.
        countdown = new app.timer.TickCountdown(millis, 100L) {
            @Override
            public void onFinish() {
                // A countdown stopped by pausing or leaving must not open the next screen, even if
                // its finish callback still arrives.
                if (paused || leaving) return;
				// The alert sound plays unless the "pito" preference has been turned off; a
				// missing key counts as on.
				if (prefs.getBoolean("pito", true)) {
					app.sound.AlertSound.playAlert(getApplicationContext());
				}

				if (prefs.getBoolean("voz", true)) {
					// The title of the first exercise is spoken as the routine begins.
					String toSpeak = exerciseTitle1;
					tts.speak(toSpeak);
				}

                // The bar is reset to empty before leaving, because the last tick can leave a
                // small non-zero value.
                progressBar.setProgress(0);

                // ActFrags is started with no transition animation. finishAffinity then removes
                // this activity, and the activities below it in the task, from the back stack.
                Intent intent = new Intent(Dia05.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();  // anem al layout i finalitzem l'activity.
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Stopping inside the tick is how the pause, detail, info and back actions halt
                // the timer. remainingMillis keeps its value from the previous tick.
                if (paused || leaving) {
                    cancel();
                    return;
                }
				// Integer division drops the fraction. For example, 7,350 ms left shows "7", and
				// the start label is cleared.
				timerText.setText(String.valueOf(millisUntilFinished / 1000));
				timerLabel.setText("");

                // Example: 10,000 ms maps to 100 and 7,350 ms to 73, so the bar moves in tenths of
                // a second.
                int progress = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progress);

                // Saved on every tick so that a pause, or an onPause interruption, resumes from
                // this point.
                remainingMillis = millisUntilFinished;
            }
        };
        // The start message is spoken after the countdown begins. With voice off, the timer starts
        // silently.
        countdown.start();

        if (prefs.getBoolean("voz", true)) {
            String textSt = getResources().getString(R.string.start2);
			tts.speak(textSt);
        }
    }

    /**
     * The constructor builds and shows a bottom-anchored, full-width info sheet, filled from the
     * static day fields set in onCreate. The dialog can be closed with its OK button or, since it
     * is cancelable, with back or an outside tap.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // Requesting no title must happen before setContentView, or the window feature cannot
            // be applied.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own shape show through.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);  // fem que ocupi mes lateralment que el layout pare.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;     // Animació del diàleg
            // Bottom gravity, combined with the animation style, makes the sheet slide in from the
            // bottom edge.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
			((TextView) dialog.findViewById(R.id.textDia)).setText(dayLabel);
            ((TextView) dialog.findViewById(R.id.textPlanes)).setText(planRes);
            ((TextView) dialog.findViewById(R.id.textRutina)).setText(titleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSeconds);
			((TextView) dialog.findViewById(R.id.textCoach)).setText(coachRes);
			// OK only dismisses the dialog. The countdown stays stopped, since paused was set
			// before the dialog opened.
			final Button buttonok = dialog.findViewById(R.id.buttonOk);
            buttonok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                dialog.dismiss();
                }
            });
            // Shown at the end of the constructor, after all views have their text.
            dialog.show();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting, so a second resume without another interruption
        // does not restart the timer again.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // adView may still be null if the posted loadAd has not run yet.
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
		if (countdown != null && !(paused || leaving)) {
			countdown.cancel();
			// The countdown itself already holds the time left in remainingMillis, so only this
			// flag is needed to resume correctly.
			restartOnResume = true;
		}
		super.onPause();
	}
}

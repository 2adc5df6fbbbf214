/*
 * Shows day 6 of a stretching plan. onCreate fills this class's static fields with the day's
 * resource ids and fifteen exercise titles, descriptions, image and video references, puts them
 * into the layout rows, and passes the same arrays to StretchRoutine. The start icon runs a
 * countdown that updates a counter and a reversed progress bar on each tick; when it ends it may
 * beep and speak, then opens ActFrags and closes this screen. The flags interrupted and leaving
 * are shared by the click handlers, the tick callback and onPause: setting either one makes the
 * next tick cancel the countdown. Subscription flags in a private preferences file decide only
 * whether the banner container is visible.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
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

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Plan4Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import menu.MenuDialog;
import menu.ExerciseImages;
import menu.StringConstants;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Arrays;
import app.stretch.StretchRoutine;

/**
 * The public static fields outlive any one instance and are overwritten each time onCreate runs,
 * so they hold whichever day screen was created last.
 */
public class Dia06 extends AppCompatActivity {

	// values shown on the day screen and in the info dialog
	public static String dayNumber;
	/**
	 * Both are kept as strings and shown unchanged in every row's seconds view and in the info
	 * dialog; onCreate sets them to "30" and "15".
	 */
	public static String exerciseTime;
	public static String restTime;

	/**
	 * Index n matches layout row n (textNN, gifNN, layoutEjerNN) and position n-1 of the arrays
	 * passed to StretchRoutine.set; rows 10 to 15 reuse the resources of rows 1 to 6.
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
	 * Loaded from string resources in onCreate and sent to the detail screen under the "desc"
	 * extra.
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
	 * Filled from ExerciseImages constants, loaded by Glide into the row's GifImageView, and sent
	 * under the "gif" extra.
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
	 * Filled from StringConstants and only passed on, under the "video" extra and in the fifth
	 * StretchRoutine array.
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
	 * Resource ids rather than text: the header image uses imageRes, and the info dialog passes
	 * titleRes, descRes, planRes and coachRes to setText(int), which looks up the string.
	 */
	public static int dayRes;
	public static int titleRes;
	public static int coachRes;
	public static int descRes;
	public static int planRes;
	public static int imageRes;
	// view containing the timer
	private TextView timerText, startText;
	// progress bar displaying the time left
	private ProgressBar progressBar;
	/**
	 * Default shared preferences, read for the "pito" (beep) and "voz" (voice) switches, both
	 * defaulting to true; the subscription checks use the separate file from getPrefs instead.
	 */
	private SharedPreferences prefs;
	/**
	 * The container gets one fresh AdView per loadAd call, and adView keeps a reference to that
	 * AdView for the lifecycle calls.
	 */
	private FrameLayout adContainer;
	private AdView adView;
	// object that initializes TTS engine
	private TextToSpeaker speaker = null;
	// true when the timer is paused or interrupted
	private boolean interrupted = false;
	// true when leaving the activity
	private boolean leaving = false;
	// time left on the timer
	private long remainingMillis = 10000L;
	/**
	 * The one countdown that may still be running; startTimer cancels it before replacing it.
	 */
	private TickCountdown timer;
	/**
	 * Set by onPause only when a countdown was actually running, and cleared by onResume when it
	 * restarts that countdown.
	 */
	private boolean restartOnResume = false;

	/**
	 * Works out the banner width in density-independent pixels, because the adaptive size call
	 * expects dp rather than physical pixels.
	 */
	private com.google.android.gms.ads.AdSize getAdSize() {
		// Determine the screen width (less decorations) to use for the ad width.
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float density = outMetrics.density;

		// The width is 0 until the container has been laid out, or when it is GONE.
		float adWidthPixels = adContainer.getWidth();

		// If the ad hasn't been laid out, default to the full screen width.
		if (adWidthPixels == 0) {
			adWidthPixels = outMetrics.widthPixels;
		}

		// Pixels divided by density and truncated to dp: for example, 1080 px at density 2.75
		// gives 392.7, cast to 392.
		int adWidth = (int) (adWidthPixels / density);

		return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}

	/**
	 * Subscription flags live in this named private file; a missing key reads as false, which
	 * counts as not subscribed.
	 */
	private SharedPreferences getPrefs() {
		return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
	}
	// Create a method to load the ad
	private void loadAd() {
		// Create a new AdView instance
		adView = new AdView(this);

		// Set the ad unit ID for the AdView
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		// Set the AdSize for the AdView
		adContainer.removeAllViews();
		adContainer.addView(adView);
		// The size is set after the view is added and before loadAd is called, because an AdView
		// needs a size before it can load.
		com.google.android.gms.ads.AdSize adSize = getAdSize();
		adView.setAdSize(adSize);

		// Create an AdRequest instance
		com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();

		// Load the ad into the AdView
		adView.loadAd(adRequest);
	}
	/**
	 * Clears both flags so that ticks update the views again, then starts a countdown for the time
	 * that is left rather than a fixed length.
	 */
	private void startTimer() {
		// reset the flags; the timer continues from the time left
		interrupted = false;
		leaving = false;

		// Without this cancel, pressing start twice would leave two countdowns writing to the same
		// counter and progress bar.
		if (timer != null) timer.cancel();
		long totalMillis = remainingMillis;
		// initialize timer to run for the time left and update the progress bar
		// every 0.1 seconds
		timer = new TickCountdown(totalMillis, 100            ) {
			@Override
			public void onFinish() {                // executed when the timer has reached 0
				// A countdown that reaches zero after a row tap, the close icon or a pause does
				// not launch the next screen.
				if (interrupted || leaving) return;
				if (prefs.getBoolean("pito", true)) {            // beep if the sound setting is set to true
					AlertSound.playAlert(getApplicationContext());
				}
				if (prefs.getBoolean("voz", true)) {                // speak the first exercise name if the voice setting is set to true
					String textToSpeak = exerciseTitle1;
					// speaker is created in onCreate, before any click can reach startTimer, so it
					// is set by the time this runs.
					speaker.speak(textToSpeak);
				}
				progressBar.setProgress(0);
				Intent intent;
				// Starting ActFrags with no transition and then calling finishAffinity also closes
				// this activity and the ones below it in the task that share its affinity, so Back
				// does not come back here.
				intent = new Intent(Dia06.this, ActFrags.class);
				startActivity(intent);
				overridePendingTransition(0, 0);
				finishAffinity();

			}

			@Override
			public void onTick(long millisLeft) {    // executed at a regular interval (every 0.1s)
				if (!interrupted && !leaving) {        // if not paused or left

					// show the number of seconds left on the timer
					timerText.setText(String.valueOf(millisLeft / 1000));
					startText.setText("");

					// update the progress bar
					int progress = (int) (millisLeft / 100);
					progressBar.setProgress(progress);

					// store the number of milliseconds left if the timer is interrupted
					remainingMillis = millisLeft;

				} else {    // if paused or left
					// The pause, info, settings and row handlers only set flags, so the countdown
					// actually stops here at the next tick. remainingMillis keeps the value from
					// the tick before.
					cancel();
				}

			}

		};
		timer.start();
		// speak the word "start"
		if (prefs.getBoolean("voz", true)) {
			Resources res = getResources();
			String textToSpeak = res.getString(R.string.start2);
			speaker.speak(textToSpeak);
		}
	}

	/**
	 * Reads the same file and uses the same false default as isSubscribed; the two differ only in
	 * name.
	 */
	public boolean isPrefSet(String key) {
		return getPrefs().getBoolean(key, false);
	}
	public boolean isSubscribed(String id) {
		return getPrefs().getBoolean(id, false);
	}
	/**
	 * Setting leaving makes a running countdown cancel at its next tick, and its onFinish returns
	 * early. The screen then finishes and opens Plan4Est without calling super.
	 */
	@Override
	public void onBackPressed() {
		leaving = true;
		finish();
		Intent intent = new Intent( this,  Plan4Est.class );
		startActivity(intent);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Portrait is fixed, so rotation does not recreate the activity partway through a
		// countdown.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_clase_est_planes);
		// Log the Mobile Ads SDK version.
		Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
		// Initialize the Google Mobile Ads SDK.
		MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {}
		});

		// Requests from the listed test device id are marked as test ad requests.
		MobileAds.setRequestConfiguration(
				new RequestConfiguration.Builder()
						.setTestDeviceIds(Arrays.asList("ABCDEF012345"))
						.build());
		// Any one of the three plan flags, or the general active flag, hides the container. loadAd
		// still runs either way; a GONE container has width 0, so the ad width falls back to the
		// screen width.
		adContainer = findViewById(R.id.ad_view_container);
		// Check if the user is subscribed
		boolean isSubscribed = isSubscribed(SubsActivity.PREF_SUB_MONTHLY) ||  isSubscribed(SubsActivity.PREF_SUB_YEARLY) ||  isSubscribed(SubsActivity.PREF_SUB_LIFETIME) ||  isPrefSet(SubsActivity.PREF_SUB_ACTIVE);
		// Hide the ad container for subscribed users
		if (!isSubscribed) {
			adContainer.setVisibility(View.VISIBLE);
		} else {
			adContainer.setVisibility(View.GONE);
		}
		// Wait for the ad container to finish its layout, then load the ad
		adContainer.post(new Runnable() {
			// Posted to the container's queue so it runs after the pending layout pass, when
			// adContainer.getWidth() can be nonzero.
			@Override public void run() {
				loadAd();
			}
		});
		// set and initialize constant values
		dayNumber = "6";

		// The same ids are read again later by InfoDialog, which uses the static fields rather
		// than copies.
		dayRes = R.string.dia6;
		titleRes = R.string.est_warm_02;
		coachRes = R.string.est_plans_04_desc;
		descRes = R.string.Desc_estiramientoa;
		planRes = R.string.est_plans_04;
		imageRes = R.drawable.est_plans_04;

		//Scan Items from layout view
		ImageView imageView = findViewById(R.id.image );
		imageView.setImageResource(imageRes);

		//Scan Items from layout view
		TextView textView1 = findViewById(R.id.titulo );
		textView1.setText(titleRes);

		//Scan Items from layout view
		TextView textView2 = findViewById(R.id.desc );
		textView2.setText(descRes);
		//Scan Items from layout view
		TextView textView3 = findViewById(R.id.textDia );
		textView3.setText(dayNumber);

		// These strings go to all fifteen seconds views and to StretchRoutine; changing one here
		// changes every row.
		exerciseTime = "30";
		restTime = "15";

		// Each block of four lines fills one row's title, description, image and video from
		// resources with the same numeric suffix.
		exerciseTitle1 = getResources().getString(R.string.est_06);
		exerciseDesc1 = getResources().getString(R.string.Desc_est_06);
		exerciseGif1 = ExerciseImages.stabilityImage06;
		exerciseVideo1 = StringConstants.stabilityVideo06;

		exerciseTitle2 = getResources().getString(R.string.est_30);
		exerciseDesc2 = getResources().getString(R.string.Desc_est_30);
		exerciseGif2 = ExerciseImages.stabilityImage30;
		exerciseVideo2 = StringConstants.stabilityVideo30;

		exerciseTitle3 = getResources().getString(R.string.est_39);
		exerciseDesc3 = getResources().getString(R.string.Desc_est_39);
		exerciseGif3 = ExerciseImages.stabilityImage39;
		exerciseVideo3 = StringConstants.stabilityVideo39;

		exerciseTitle4 = getResources().getString(R.string.est_40);
		exerciseDesc4 = getResources().getString(R.string.Desc_est_40);
		exerciseGif4 = ExerciseImages.stabilityImage40;
		exerciseVideo4 = StringConstants.stabilityVideo40;

		exerciseTitle5 = getResources().getString(R.string.est_41);
		exerciseDesc5 = getResources().getString(R.string.Desc_est_41);
		exerciseGif5 = ExerciseImages.stabilityImage41;
		exerciseVideo5 = StringConstants.stabilityVideo41;

		exerciseTitle6 = getResources().getString(R.string.est_42);
		exerciseDesc6 = getResources().getString(R.string.Desc_est_42);
		exerciseGif6 = ExerciseImages.stabilityImage42;
		exerciseVideo6 = StringConstants.stabilityVideo42;

		// Rows 7 to 9 are the only exercises not repeated; rows 10 to 15 below go through rows 1
		// to 6 again in the same order.
		exerciseTitle7 = getResources().getString(R.string.est_14);
		exerciseDesc7 = getResources().getString(R.string.Desc_est_14);
		exerciseGif7 = ExerciseImages.stabilityImage14;
		exerciseVideo7 = StringConstants.stabilityVideo14;

		exerciseTitle8 = getResources().getString(R.string.est_65);
		exerciseDesc8 = getResources().getString(R.string.Desc_est_65);
		exerciseGif8 = ExerciseImages.stabilityImage65;
		exerciseVideo8 = StringConstants.stabilityVideo65;

		exerciseTitle9 = getResources().getString(R.string.est_66);
		exerciseDesc9 = getResources().getString(R.string.Desc_est_66);
		exerciseGif9 = ExerciseImages.stabilityImage66;
		exerciseVideo9 = StringConstants.stabilityVideo66;

		exerciseTitle10 = getResources().getString(R.string.est_06);
		exerciseDesc10 = getResources().getString(R.string.Desc_est_06);
		exerciseGif10 = ExerciseImages.stabilityImage06;
		exerciseVideo10 = StringConstants.stabilityVideo06;

		exerciseTitle11 = getResources().getString(R.string.est_30);
		exerciseDesc11 = getResources().getString(R.string.Desc_est_30);
		exerciseGif11 = ExerciseImages.stabilityImage30;
		exerciseVideo11 = StringConstants.stabilityVideo30;

		exerciseTitle12 = getResources().getString(R.string.est_39);
		exerciseDesc12 = getResources().getString(R.string.Desc_est_39);
		exerciseGif12 = ExerciseImages.stabilityImage39;
		exerciseVideo12 = StringConstants.stabilityVideo39;

		exerciseTitle13 = getResources().getString(R.string.est_40);
		exerciseDesc13 = getResources().getString(R.string.Desc_est_40);
		exerciseGif13 = ExerciseImages.stabilityImage40;
		exerciseVideo13 = StringConstants.stabilityVideo40;

		exerciseTitle14 = getResources().getString(R.string.est_41);
		exerciseDesc14 = getResources().getString(R.string.Desc_est_41);
		exerciseGif14 = ExerciseImages.stabilityImage41;
		exerciseVideo14 = StringConstants.stabilityVideo41;

		exerciseTitle15 = getResources().getString(R.string.est_42);
		exerciseDesc15 = getResources().getString(R.string.Desc_est_42);
		exerciseGif15 = ExerciseImages.stabilityImage42;
		exerciseVideo15 = StringConstants.stabilityVideo42;

		//Scan Items from layout view and display appropriate text
		((TextView)findViewById(R.id.text01)).setText(exerciseTitle1);
		((TextView)findViewById(R.id.text02)).setText(exerciseTitle2);
		((TextView)findViewById(R.id.text03)).setText(exerciseTitle3);
		((TextView)findViewById(R.id.text04)).setText(exerciseTitle4);
		((TextView)findViewById(R.id.text05)).setText(exerciseTitle5);
		((TextView)findViewById(R.id.text06)).setText(exerciseTitle6);
		((TextView)findViewById(R.id.text07)).setText(exerciseTitle7);
		((TextView)findViewById(R.id.text08)).setText(exerciseTitle8);
		((TextView)findViewById(R.id.text09)).setText(exerciseTitle9);
		((TextView)findViewById(R.id.text10)).setText(exerciseTitle10);
		((TextView)findViewById(R.id.text11)).setText(exerciseTitle11);
		((TextView)findViewById(R.id.text12)).setText(exerciseTitle12);
		((TextView)findViewById(R.id.text13)).setText(exerciseTitle13);
		((TextView)findViewById(R.id.text14)).setText(exerciseTitle14);
		((TextView)findViewById(R.id.text15)).setText(exerciseTitle15);

		//Scan Items from layout view and display appropriate image
		GifImageView image01 = findViewById(R.id.gif01);
		// Glide.with(this) ties each load to this activity's lifecycle, so the requests stop when
		// the activity is destroyed.
		com.bumptech.glide.Glide.with(this).load(exerciseGif1).into(image01);

		GifImageView image02 = findViewById(R.id.gif02);
		com.bumptech.glide.Glide.with(this).load(exerciseGif2).into(image02);

		GifImageView image03 = findViewById(R.id.gif03);
		com.bumptech.glide.Glide.with(this).load(exerciseGif3).into(image03);

		GifImageView image04 = findViewById(R.id.gif04);
		com.bumptech.glide.Glide.with(this).load(exerciseGif4).into(image04);

		GifImageView image05 = findViewById(R.id.gif05);
		com.bumptech.glide.Glide.with(this).load(exerciseGif5).into(image05);

		GifImageView image06 = findViewById(R.id.gif06);
		com.bumptech.glide.Glide.with(this).load(exerciseGif6).into(image06);

		GifImageView image07 = findViewById(R.id.gif07);
		com.bumptech.glide.Glide.with(this).load(exerciseGif7).into(image07);

		GifImageView image08 = findViewById(R.id.gif08);
		com.bumptech.glide.Glide.with(this).load(exerciseGif8).into(image08);

		GifImageView image09 = findViewById(R.id.gif09);
		com.bumptech.glide.Glide.with(this).load(exerciseGif9).into(image09);

		GifImageView image10 = findViewById(R.id.gif10);
		com.bumptech.glide.Glide.with(this).load(exerciseGif10).into(image10);

		GifImageView image11 = findViewById(R.id.gif11);
		com.bumptech.glide.Glide.with(this).load(exerciseGif11).into(image11);

		GifImageView image12 = findViewById(R.id.gif12);
		com.bumptech.glide.Glide.with(this).load(exerciseGif12).into(image12);

		GifImageView image13 = findViewById(R.id.gif13);
		com.bumptech.glide.Glide.with(this).load(exerciseGif13).into(image13);

		GifImageView image14 = findViewById(R.id.gif14);
		com.bumptech.glide.Glide.with(this).load(exerciseGif14).into(image14);

		GifImageView image15 = findViewById(R.id.gif15);
		com.bumptech.glide.Glide.with(this).load(exerciseGif15).into(image15);

		// scan items from layout view and display appropriate time
		((TextView)findViewById(R.id.secs01)).setText(exerciseTime);
		((TextView)findViewById(R.id.secs02)).setText(exerciseTime);
		((TextView)findViewById(R.id.secs03)).setText(exerciseTime);
		((TextView)findViewById(R.id.secs04)).setText(exerciseTime);
		((TextView)findViewById(R.id.secs05)).setText(exerciseTime);
		((TextView)findViewById(R.id.secs06)).setText(exerciseTime);
		((TextView)findViewById(R.id.secs07)).setText(exerciseTime);
		((TextView)findViewById(R.id.secs08)).setText(exerciseTime);
		((TextView)findViewById(R.id.secs09)).setText(exerciseTime);
		((TextView)findViewById(R.id.secs10)).setText(exerciseTime);
		((TextView)findViewById(R.id.secs11)).setText(exerciseTime);
		((TextView)findViewById(R.id.secs12)).setText(exerciseTime);
		((TextView)findViewById(R.id.secs13)).setText(exerciseTime);
		((TextView)findViewById(R.id.secs14)).setText(exerciseTime);
		((TextView)findViewById(R.id.secs15)).setText(exerciseTime);

		// set click listener for each layout item
		LinearLayout item1 = findViewById(R.id.layoutEjer01);
		LinearLayout item2 = findViewById(R.id.layoutEjer02);
		LinearLayout item3 = findViewById(R.id.layoutEjer03);
		LinearLayout item4 = findViewById(R.id.layoutEjer04);
		LinearLayout item5 = findViewById(R.id.layoutEjer05);
		LinearLayout item6 = findViewById(R.id.layoutEjer06);
		LinearLayout item7 = findViewById(R.id.layoutEjer07);
		LinearLayout item8 = findViewById(R.id.layoutEjer08);
		LinearLayout item9 = findViewById(R.id.layoutEjer09);
		LinearLayout item10 = findViewById(R.id.layoutEjer10);
		LinearLayout item11 = findViewById(R.id.layoutEjer11);
		LinearLayout item12 = findViewById(R.id.layoutEjer12);
		LinearLayout item13 = findViewById(R.id.layoutEjer13);
		LinearLayout item14 = findViewById(R.id.layoutEjer14);
		LinearLayout item15 = findViewById(R.id.layoutEjer15);

		// Each row stops a running countdown at its next tick and opens the detail screen. The
		// receiving screen must read the same four extra keys used here.
		// the player (app.stretch) plays these stretches
		StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseTime), String.valueOf(restTime),
		        new String[]{exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
		        new String[]{exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
		        new String[]{exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
		        new String[]{exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
		// The plan key and day number 6 are given here, after the routine arrays have been set.
		StretchRoutine.planDay("EstPlan4", 6);
		// The flags stay set after returning from DetailActCls, so onPause does not schedule a
		// restart and the countdown stays stopped until the start icon clears them.
		item1.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View view) {

		interrupted = true;
		leaving = true;
		// The four extras carry row 1's fields; the handlers for rows 2 to 15 below differ only in
		// the index of the fields they send.
		Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
		intent.putExtra("titulo", exerciseTitle1);
		intent.putExtra("desc", exerciseDesc1);
		intent.putExtra("gif", exerciseGif1);
		intent.putExtra("video", exerciseVideo1);
		startActivity(intent);
		}
		});
		item2.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View view) {

		interrupted = true;
		leaving = true;
		Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
		intent.putExtra("titulo", exerciseTitle2);
		intent.putExtra("desc", exerciseDesc2);
		intent.putExtra("gif", exerciseGif2);
		intent.putExtra("video", exerciseVideo2);
		startActivity(intent);
		}
		});
		item3.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View view) {

		interrupted = true;
		leaving = true;
		Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
		intent.putExtra("titulo", exerciseTitle3);
		intent.putExtra("desc", exerciseDesc3);
		intent.putExtra("gif", exerciseGif3);
		intent.putExtra("video", exerciseVideo3);
		startActivity(intent);
		}
		});
		item4.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View view) {

		interrupted = true;
		leaving = true;
		Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
		intent.putExtra("titulo", exerciseTitle4);
		intent.putExtra("desc", exerciseDesc4);
		intent.putExtra("gif", exerciseGif4);
		intent.putExtra("video", exerciseVideo4);
		startActivity(intent);
		}
		});
		item5.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View view) {

		interrupted = true;
		leaving = true;
		Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
		intent.putExtra("titulo", exerciseTitle5);
		intent.putExtra("desc", exerciseDesc5);
		intent.putExtra("gif", exerciseGif5);
		intent.putExtra("video", exerciseVideo5);
		startActivity(intent);
		}
		});
		item6.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View view) {

		interrupted = true;
		leaving = true;
		Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
		intent.putExtra("titulo", exerciseTitle6);
		intent.putExtra("desc", exerciseDesc6);
		intent.putExtra("gif", exerciseGif6);
		intent.putExtra("video", exerciseVideo6);
		startActivity(intent);
		}
		});
		item7.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View view) {

		interrupted = true;
		leaving = true;
		Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
		intent.putExtra("titulo", exerciseTitle7);
		intent.putExtra("desc", exerciseDesc7);
		intent.putExtra("gif", exerciseGif7);
		intent.putExtra("video", exerciseVideo7);
		startActivity(intent);
		}
		});
		item8.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View view) {

		interrupted = true;
		leaving = true;
		Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
		intent.putExtra("titulo", exerciseTitle8);
		intent.putExtra("desc", exerciseDesc8);
		intent.putExtra("gif", exerciseGif8);
		intent.putExtra("video", exerciseVideo8);
		startActivity(intent);
		}
		});
		item9.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View view) {

		interrupted = true;
		leaving = true;
		Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
		intent.putExtra("titulo", exerciseTitle9);
		intent.putExtra("desc", exerciseDesc9);
		intent.putExtra("gif", exerciseGif9);
		intent.putExtra("video", exerciseVideo9);
		startActivity(intent);
		}
		});
		item10.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View view) {

		interrupted = true;
		leaving = true;
		Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
		intent.putExtra("titulo", exerciseTitle10);
		intent.putExtra("desc", exerciseDesc10);
		intent.putExtra("gif", exerciseGif10);
		intent.putExtra("video", exerciseVideo10);
		startActivity(intent);
		}
		});
		item11.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View view) {

		interrupted = true;
		leaving = true;
		Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
		intent.putExtra("titulo", exerciseTitle11);
		intent.putExtra("desc", exerciseDesc11);
		intent.putExtra("gif", exerciseGif11);
		intent.putExtra("video", exerciseVideo11);
		startActivity(intent);
		}
		});
		item12.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View view) {

		interrupted = true;
		leaving = true;
		Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
		intent.putExtra("titulo", exerciseTitle12);
		intent.putExtra("desc", exerciseDesc12);
		intent.putExtra("gif", exerciseGif12);
		intent.putExtra("video", exerciseVideo12);
		startActivity(intent);
		}
		});
		item13.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View view) {

		interrupted = true;
		leaving = true;
		Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
		intent.putExtra("titulo", exerciseTitle13);
		intent.putExtra("desc", exerciseDesc13);
		intent.putExtra("gif", exerciseGif13);
		intent.putExtra("video", exerciseVideo13);
		startActivity(intent);
		}
		});
		item14.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View view) {

		interrupted = true;
		leaving = true;
		Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
		intent.putExtra("titulo", exerciseTitle14);
		intent.putExtra("desc", exerciseDesc14);
		intent.putExtra("gif", exerciseGif14);
		intent.putExtra("video", exerciseVideo14);
		startActivity(intent);
		}
		});
		item15.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View view) {

		interrupted = true;
		leaving = true;
		Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
		intent.putExtra("titulo", exerciseTitle15);
		intent.putExtra("desc", exerciseDesc15);
		intent.putExtra("gif", exerciseGif15);
		intent.putExtra("video", exerciseVideo15);
		startActivity(intent);
		}
		});

		// get text views for the timers
		progressBar = findViewById(R.id.progressBar);
		// Turning the bar 180 degrees makes it drain toward the other side as progress falls.
		progressBar.setRotation(180);
		timerText = findViewById(R.id.timer);
		startText = findViewById(R.id.timer2);
		// This prompt stays until the first tick replaces it with an empty string.
		startText.setText(R.string.start);
		// text to speech engine initialization
		speaker = new TextToSpeaker();
		// The engine is created before any button can trigger speech, since startTimer and the
		// pause handler call speak without a null check.
		speaker.init(this);
		// activate action icons
		ImageView button01 = findViewById(R.id.buttonClose);
		button01.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The close icon goes through onBackPressed, so it gets the same leaving flag and
				// the same move to Plan4Est.
				onBackPressed();
			}

		});
		ImageView button02 = findViewById(R.id.buttonMenu);
		button02.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This handler leaves the flags alone, so a running countdown keeps going while
				// the menu is open.
				new MenuDialog(Dia06.this);
			}

		});
		ImageView button03 = findViewById(R.id.buttonEditar);
		button03.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The countdown stops at its next tick. Because interrupted is already true when
				// onPause runs, it is not restarted on return; the start icon resumes it from
				// remainingMillis.
				interrupted = true;
				startActivity(new Intent(getApplication(), UserSettingsActivity.class));
			}

		});

		// Assigned after the listeners are attached, but before any of them can run, because
		// clicks are delivered only after onCreate returns.
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// activate info icon to display the info dialog
		ImageView button04 = findViewById(R.id.buttonInfo);
		button04.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					// The dialog's OK button only dismisses it, so the countdown stays paused
					// until start is pressed.
					interrupted = true;
					new InfoDialog(Dia06.this);
			}
		});
		// activate start icon to start timer
		ImageView button06 = findViewById(R.id.continuar);
		button06.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					// Start doubles as resume, because startTimer reads remainingMillis instead of
					// resetting it.
					startTimer();
			}
		});
		// activate pause icon to pause timer
		ImageView button07 = findViewById(R.id.pausa);
		button07.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Speaks before setting the flag; the countdown itself is cancelled at its next
				// tick.
				if (prefs.getBoolean("voz", true)) {
					Resources res = getResources();
					String textToSpeak = res.getString(R.string.sn_pause);
					speaker.speak(textToSpeak);
				}
				interrupted = true;
			}
		});

		// This class does not override onNewIntent, so the launch intent goes to the inherited
		// handler.
		onNewIntent(getIntent());

	}

	@Override
	public void onDestroy() {
		// adView is still null if the posted loadAd has not run yet.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		// Home or another app stops a running countdown; onResume starts it again.
		if (timer != null && !(interrupted || leaving)) {
			timer.cancel();
			restartOnResume = true;
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The countdown resumes from remainingMillis: leaving with 7,200 ms left means it runs
		// 7,200 ms more, and startTimer speaks the start word again if voice is on.
		if (restartOnResume) {
			restartOnResume = false;
			startTimer();
		}
		if (adView != null) {
			adView.resume();
		}
	}
	// Building a class for the Info Dialog function
	public class InfoDialog {

		/**
		 * Builds and shows the dialog inside the constructor, so callers create it and keep no
		 * reference.
		 */
		InfoDialog(Context context) {
			// new dialog
			final Dialog dialog = new Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setCancelable(true);
			// A transparent window background lets the layout's own background and shape show
			// through.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.setContentView(R.layout.dialog_info_planes_rutina);
			// use the match parent as a dialog lay out param
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
			// Full width and anchored to the bottom; the fields are filled from the static values
			// onCreate set, with resource ids going through setText(int) and plain strings set
			// directly.
			dialog.getWindow().setGravity(Gravity.BOTTOM);
			// get and set day number
			((TextView) dialog.findViewById(R.id.textDia)).setText(dayNumber);
			// get and set plan name
			((TextView) dialog.findViewById(R.id.textPlanes)).setText(planRes);
			// get and set workout name
			((TextView) dialog.findViewById(R.id.textRutina)).setText(titleRes);
			// get and set workout description
			((TextView) dialog.findViewById(R.id.textDesc)).setText(descRes);
			// get and set workout exercise time
			((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseTime);
			// get and set exercise rest time
			((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restTime);
			// get and set coach tip
			((TextView) dialog.findViewById(R.id.textCoach)).setText(coachRes);
			//Scan Items from layout view
			((android.widget.Button) dialog.findViewById(R.id.buttonOk)).setOnClickListener(new android.view.View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Dismissing does not clear interrupted, so a countdown paused by the info
					// icon stays paused.
					dialog.dismiss();
				}
			});
			// setCancelable(true) above also lets the back key close the dialog, with the same
			// effect on the countdown as OK.
			dialog.show();
		}
	}
}

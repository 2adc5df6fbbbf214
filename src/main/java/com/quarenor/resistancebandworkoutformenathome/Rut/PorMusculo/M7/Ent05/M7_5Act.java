/*
 * Shows one fixed swiss-ball workout screen and counts down to its start. onCreate reads the
 * chosen duration and level from the "Workout" preferences, fills static fields with the times and
 * with fifteen exercise rows, and binds their titles, GIFs and seconds to the layout. It also
 * wires buttons that open exercise details, settings, an info dialog and a menu. The paused and
 * leaving flags, shared by click handlers, lifecycle callbacks and startTimer, decide whether the
 * countdown keeps ticking. When it runs out, the next screen opens and this task's activities
 * close. A banner ad is loaded once the ad container has been laid out.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent05;

import com.bumptech.glide.Glide;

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

import androidx.appcompat.app.AppCompatActivity;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.M7Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import app.sound.AlertSound;

import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

public class M7_5Act extends AppCompatActivity {

	// ==== 15 títulos ====
	public static String
			title1 , title2 , title3 , title4 , title5 ,
			title6 , title7 , title8 , title9 , title10 ,
			title11, title12, title13, title14, title15;

	// ==== 15 descripciones ====
	public static String
			desc1 , desc2 , desc3 , desc4 , desc5 ,
			desc6 , desc7 , desc8 , desc9 , desc10 ,
			desc11, desc12, desc13, desc14, desc15;

	// ==== 15 imágenes (GIF) ====
	public static String
			gif1 , gif2 , gif3 , gif4 , gif5 ,
			gif6 , gif7 , gif8 , gif9 , gif10,
			gif11, gif12, gif13, gif14, gif15;

	// ==== 15 videos ====
	public static String
			video1 , video2 , video3 , video4 , video5 ,
			video6 , video7 , video8 , video9 , video10 ,
			video11, video12, video13, video14, video15;

	/**
	 * Second counts kept as text, because they go straight into TextViews here and in InfoDialog.
	 * They are static, so they keep the values from the last onCreate run beyond this instance.
	 */
	public static String restSecs;
	public static String exerciseSecs;
	/**
	 * Resource ids picked in onCreate and reused by InfoDialog to fill its labels.
	 */
	public static int titleResId;
	public static int descResId;
	public static int levelResId;
	public static int imageResId;

	private TextToSpeaker tts = null;

	/**
	 * Set by the pause, info, settings and exercise-row actions. onTick then cancels the
	 * countdown, onFinish does nothing, and onPause does not schedule a restart.
	 */
	private boolean paused = false;
	/**
	 * Set when the user goes back or opens an exercise row. It has the same effect on the
	 * countdown as paused. startTimer clears both flags.
	 */
	private boolean leaving = false;
	/**
	 * Remaining countdown in milliseconds, starting at 10 s. Each tick overwrites it, so after a
	 * cancel, startTimer resumes from the last shown value rather than from 10 s.
	 */
	private long timeLeft = 10000L;
	private TickCountdown countdown;
	/**
	 * Set only when onPause cancels a countdown that was actually running, so onResume restarts
	 * exactly that case and nothing else.
	 */
	private boolean restartOnResume = false;
	private ProgressBar progressBar;
	private TextView timerText;
	private TextView secondaryTimerText;
	/**
	 * App-wide settings. "voz" turns spoken cues on and "pito" turns the end beep on. Both are
	 * treated as on when missing.
	 */
	private SharedPreferences defaultPrefs;

	/**
	 * Holds the "15min"/"20min"/"25min" and "level1"/"level2"/"level3" flags that onCreate turns
	 * into times and labels.
	 */
	SharedPreferences workoutPrefs;

	private FrameLayout adContainer;
	private com.google.android.gms.ads.AdView adView;

	/**
	 * Builds an adaptive anchored banner size from a width in dp. The width is the container's
	 * measured width in pixels divided by the screen density.
	 */
	private com.google.android.gms.ads.AdSize computeAdSize() {
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		float density = outMetrics.density;

		// Before layout the container reports 0 width, so the full screen width in pixels is used
		// instead.
		float adWidthPixels = adContainer.getWidth();
		if (adWidthPixels == 0) {
			adWidthPixels = outMetrics.widthPixels;
		}
		// Example: 1080 px at density 2.75 gives 392 dp after the int cast drops the fraction.
		int adWidth = (int) (adWidthPixels / density);

		return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}

	/**
	 * Private preference file holding the subscription flags. It is separate from the "Workout"
	 * file and from the default preferences.
	 */
	private SharedPreferences getPrefs() {
		return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
	}

	/**
	 * Creates a new AdView, puts it into the container, sizes it and requests an ad. computeAdSize
	 * reads the container width, so this must run after layout, which is why onCreate posts it.
	 */
	private void loadBanner() {

		adView = new com.google.android.gms.ads.AdView(this);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		// Clearing the container first keeps a repeated call from stacking a second banner next to
		// the first.
		adContainer.removeAllViews();
		adContainer.addView(adView);

		com.google.android.gms.ads.AdSize adSize = computeAdSize();
		adView.setAdSize(adSize);

		com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();

		adView.loadAd(adRequest);

	}

	/**
	 * Pauses the banner. If the countdown is ticking and no flag has stopped it, cancels it and
	 * marks it for restart. Pressing Home therefore freezes the count at timeLeft instead of
	 * letting it finish in the background.
	 */
	@Override
	public void onPause() {
		if(adView != null) {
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
	 * Restarts a countdown that onPause stopped, from the saved timeLeft, and resumes the banner.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (restartOnResume) {
			restartOnResume = false;
			startTimer();
		}
		if(adView != null) {
			adView.resume();
		}
	}
	/**
	 * Releases the banner's resources before the activity goes away.
	 */
	@Override
	public void onDestroy() {
		if(adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	/**
	 * Reads a boolean from the private subscription file, returning false when the key is absent.
	 */
	public boolean isPrefTrue(String prfKEY) {

		SharedPreferences sPrfShared = getPrefs();

		boolean prfVALUE = sPrfShared.getBoolean(prfKEY, false);

		return prfVALUE;
	}

	/**
	 * Same lookup as isPrefTrue: a boolean from the subscription file, false when absent.
	 */
	public boolean isPrefTrueForKey(String key) {
		boolean value;
		SharedPreferences sPrfShared = getPrefs();
		value = sPrfShared.getBoolean(key, false);
		return value;
	}

	/**
	 * Setting leaving first makes any running countdown cancel on its next tick and skip onFinish.
	 * It then closes this screen and opens M7Act in its place.
	 */
	@Override
	public void onBackPressed() {
		leaving = true;
		finish();
		startActivity(new Intent(this, M7Act.class));
	}
	/**
	 * Builds the whole screen in one pass: ads, workout times, exercise rows, buttons, then the
	 * timer views and speech. Click handlers read fields set earlier in this method.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is used only in portrait.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		setContentView(R.layout.activity_clase_efect);

		Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

		// Initialize the mobile ads SDK.
		MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {}
		});

		// Test device setup
		com.google.android.gms.ads.RequestConfiguration configuration =
				new com.google.android.gms.ads.RequestConfiguration.Builder()
						.setTestDeviceIds(Arrays.asList("ABCDEF012345"))
						.build();
		MobileAds.setRequestConfiguration(configuration);

		// Any of the four subscription flags being true hides the ad container. With none of them
		// set it stays visible.
		adContainer = findViewById(R.id.ad_view_container);
		if(isPrefTrueForKey(SubsActivity.PREF_SUB_MONTHLY) || isPrefTrueForKey(SubsActivity.PREF_SUB_YEARLY) || isPrefTrueForKey(SubsActivity.PREF_SUB_LIFETIME) || isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {
			adContainer.setVisibility(View.GONE);
		} else {
			adContainer.setVisibility(View.VISIBLE);
		}
		// Deferred until the container has been measured, so computeAdSize can use its real width.
		adContainer.post(new Runnable() {
			@Override
			public void run() {
				loadBanner();
			}
		});

		// Each flag is read once here. The checks below take them in order 15, 20, then 25
		// minutes, and within a duration level 1, 2, then 3, and the first true flag wins.
		workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
		boolean[] prf15min = {workoutPrefs.getBoolean("15min", false)};
		boolean[] prf20min = {workoutPrefs.getBoolean("20min", false)};
		boolean[] prf25min = {workoutPrefs.getBoolean("25min", false)};

		boolean[] prfLevel1 = {workoutPrefs.getBoolean("level1", false)};
		boolean[] prfLevel2  = {workoutPrefs.getBoolean("level2", false)};
		boolean[] prfLevel3 = {workoutPrefs.getBoolean("level3", false)};

		// ========== 15 MINUTOS ==========
		if (prf15min[0]) {
			// In every 15-minute level the exercise and rest seconds add up to 60 (20+40, 25+35,
			// 30+30). Fifteen rows times 60 s is 900 s, which is 15 minutes.
			descResId = R.string.Desc_PorMusculo_15;
			if (prfLevel1[0]) {
				levelResId = R.string.levelFacil;
				exerciseSecs = "20";
				restSecs = "40";
			} else if (prfLevel2[0]) {
				levelResId = R.string.levelMedio;
				exerciseSecs = "25";
				restSecs = "35";
			} else if (prfLevel3[0]) {
				levelResId = R.string.levelDificil;
				exerciseSecs = "30";
				restSecs = "30";
			}

			// ========== 20 MINUTOS ==========
		} else if (prf20min[0]) {
			// In every 20-minute level each pair adds up to 80 s (30+50, 35+45, 40+40). Fifteen
			// rows times 80 s is 1200 s, which is 20 minutes.
			descResId = R.string.Desc_PorMusculo_20;
			if (prfLevel1[0]) {
				levelResId = R.string.levelFacil;
				exerciseSecs = "30";
				restSecs = "50";
			} else if (prfLevel2[0]) {
				levelResId = R.string.levelMedio;
				exerciseSecs = "35";
				restSecs = "45";
			} else if (prfLevel3[0]) {
				levelResId = R.string.levelDificil;
				exerciseSecs = "40";
				restSecs = "40";
			}

			// ========== 25 MINUTOS ==========
		} else if (prf25min[0]) {
			// In every 25-minute level each pair adds up to 100 s (35+65, 40+60, 45+55). Fifteen
			// rows times 100 s is 1500 s, which is 25 minutes.
			descResId = R.string.Desc_PorMusculo_25;
			if (prfLevel1[0]) {
				levelResId = R.string.levelFacil;
				exerciseSecs = "35";
				restSecs = "65";
			} else if (prfLevel2[0]) {
				levelResId = R.string.levelMedio;
				exerciseSecs = "40";
				restSecs = "60";
			} else if (prfLevel3[0]) {
				levelResId = R.string.levelDificil;
				exerciseSecs = "45";
				restSecs = "55";
			}
		}

		// Image and title are the same for every duration and level. Only the description and
		// level label depend on the flags.
		imageResId = R.drawable.clases_06;
		titleResId = R.string.musculo_13;

		((ImageView) findViewById(R.id.image)).setImageResource(imageResId);
		((TextView) findViewById(R.id.titulo)).setText(titleResId);
		((TextView) findViewById(R.id.desc)).setText(descResId);
		((TextView) findViewById(R.id.level)).setText(levelResId);

		// ================== 15 EJERCICIOS "swissBall" ==================
		title1 = getResources().getString(R.string.swiss_26); desc1 = getResources().getString(R.string.swiss_26); gif1 = ExerciseImages.swissBallImage26; video1 = StringConstants.swissBallVideo26;
		title2 = getResources().getString(R.string.swiss_15); desc2 = getResources().getString(R.string.swiss_15); gif2 = ExerciseImages.swissBallImage15; video2 = StringConstants.swissBallVideo15;
		title3 = getResources().getString(R.string.swiss_16); desc3 = getResources().getString(R.string.swiss_16); gif3 = ExerciseImages.swissBallImage16; video3 = StringConstants.swissBallVideo16;
		title4 = getResources().getString(R.string.swiss_24); desc4 = getResources().getString(R.string.swiss_24); gif4 = ExerciseImages.swissBallImage24; video4 = StringConstants.swissBallVideo24;
		title5 = getResources().getString(R.string.swiss_25); desc5 = getResources().getString(R.string.swiss_25); gif5 = ExerciseImages.swissBallImage25; video5 = StringConstants.swissBallVideo25;

		// Rows 6–10 repeat the five exercises of rows 1–5 in the same order, and rows 11–15 repeat
		// them again, so the fifteen rows are three rounds of five.
		title6 = getResources().getString(R.string.swiss_26); desc6 = getResources().getString(R.string.swiss_26); gif6 = ExerciseImages.swissBallImage26; video6 = StringConstants.swissBallVideo26;
		title7 = getResources().getString(R.string.swiss_15); desc7 = getResources().getString(R.string.swiss_15); gif7 = ExerciseImages.swissBallImage15; video7 = StringConstants.swissBallVideo15;
		title8 = getResources().getString(R.string.swiss_16); desc8 = getResources().getString(R.string.swiss_16); gif8 = ExerciseImages.swissBallImage16; video8 = StringConstants.swissBallVideo16;
		title9 = getResources().getString(R.string.swiss_24); desc9 = getResources().getString(R.string.swiss_24); gif9 = ExerciseImages.swissBallImage24; video9 = StringConstants.swissBallVideo24;
		title10 = getResources().getString(R.string.swiss_25); desc10 = getResources().getString(R.string.swiss_25); gif10 = ExerciseImages.swissBallImage25; video10 = StringConstants.swissBallVideo25;

		title11 = getResources().getString(R.string.swiss_26); desc11 = getResources().getString(R.string.swiss_26); gif11 = ExerciseImages.swissBallImage26; video11 = StringConstants.swissBallVideo26;
		title12 = getResources().getString(R.string.swiss_15); desc12 = getResources().getString(R.string.swiss_15); gif12 = ExerciseImages.swissBallImage15; video12 = StringConstants.swissBallVideo15;
		title13 = getResources().getString(R.string.swiss_16); desc13 = getResources().getString(R.string.swiss_16); gif13 = ExerciseImages.swissBallImage16; video13 = StringConstants.swissBallVideo16;
		title14 = getResources().getString(R.string.swiss_24); desc14 = getResources().getString(R.string.swiss_24); gif14 = ExerciseImages.swissBallImage24; video14 = StringConstants.swissBallVideo24;
		title15 = getResources().getString(R.string.swiss_25); desc15 = getResources().getString(R.string.swiss_25); gif15 = ExerciseImages.swissBallImage25; video15 = StringConstants.swissBallVideo25;

		((TextView) findViewById(R.id.text01)).setText(title1);
		((TextView) findViewById(R.id.text02)).setText(title2);
		((TextView) findViewById(R.id.text03)).setText(title3);
		((TextView) findViewById(R.id.text04)).setText(title4);
		((TextView) findViewById(R.id.text05)).setText(title5);
		((TextView) findViewById(R.id.text06)).setText(title6);
		((TextView) findViewById(R.id.text07)).setText(title7);
		((TextView) findViewById(R.id.text08)).setText(title8);
		((TextView) findViewById(R.id.text09)).setText(title9);
		((TextView) findViewById(R.id.text10)).setText(title10);
		((TextView) findViewById(R.id.text11)).setText(title11);
		((TextView) findViewById(R.id.text12)).setText(title12);
		((TextView) findViewById(R.id.text13)).setText(title13);
		((TextView) findViewById(R.id.text14)).setText(title14);
		((TextView) findViewById(R.id.text15)).setText(title15);

		// Glide loads each row's GIF from the string in the matching gif field into its
		// GifImageView.
		GifImageView g01 = findViewById(R.id.gif01);
		Glide.with(this).load(gif1).into(g01);

		GifImageView g02 = findViewById(R.id.gif02);
		Glide.with(this).load(gif2).into(g02);

		GifImageView g03 = findViewById(R.id.gif03);
		Glide.with(this).load(gif3).into(g03);

		GifImageView g04 = findViewById(R.id.gif04);
		Glide.with(this).load(gif4).into(g04);

		GifImageView g05 = findViewById(R.id.gif05);
		Glide.with(this).load(gif5).into(g05);

		GifImageView g06 = findViewById(R.id.gif06);
		Glide.with(this).load(gif6).into(g06);

		GifImageView g07 = findViewById(R.id.gif07);
		Glide.with(this).load(gif7).into(g07);

		GifImageView g08 = findViewById(R.id.gif08);
		Glide.with(this).load(gif8).into(g08);

		GifImageView g09 = findViewById(R.id.gif09);
		Glide.with(this).load(gif9).into(g09);

		GifImageView g10 = findViewById(R.id.gif10);
		Glide.with(this).load(gif10).into(g10);

		GifImageView g11 = findViewById(R.id.gif11);
		Glide.with(this).load(gif11).into(g11);

		GifImageView g12 = findViewById(R.id.gif12);
		Glide.with(this).load(gif12).into(g12);

		GifImageView g13 = findViewById(R.id.gif13);
		Glide.with(this).load(gif13).into(g13);

		GifImageView g14 = findViewById(R.id.gif14);
		Glide.with(this).load(gif14).into(g14);

		GifImageView g15 = findViewById(R.id.gif15);
		Glide.with(this).load(gif15).into(g15);

		((TextView) findViewById(R.id.secs01)).setText(exerciseSecs);
		((TextView) findViewById(R.id.secs02)).setText(exerciseSecs);
		((TextView) findViewById(R.id.secs03)).setText(exerciseSecs);
		((TextView) findViewById(R.id.secs04)).setText(exerciseSecs);
		((TextView) findViewById(R.id.secs05)).setText(exerciseSecs);
		((TextView) findViewById(R.id.secs06)).setText(exerciseSecs);
		((TextView) findViewById(R.id.secs07)).setText(exerciseSecs);
		((TextView) findViewById(R.id.secs08)).setText(exerciseSecs);
		((TextView) findViewById(R.id.secs09)).setText(exerciseSecs);
		((TextView) findViewById(R.id.secs10)).setText(exerciseSecs);
		((TextView) findViewById(R.id.secs11)).setText(exerciseSecs);
		((TextView) findViewById(R.id.secs12)).setText(exerciseSecs);
		((TextView) findViewById(R.id.secs13)).setText(exerciseSecs);
		((TextView) findViewById(R.id.secs14)).setText(exerciseSecs);
		((TextView) findViewById(R.id.secs15)).setText(exerciseSecs);

		// Each row layout is the tap target for its exercise. Its handler sends that row's fields
		// to the detail screen.
		LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01); // Linear 1
		LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02); // Linear 2
		LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03); // Linear 3
		LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04); // Linear 4
		LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05); // Linear 5
		LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06); // Linear 6
		LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07); // Linear 7
		LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08); // Linear 8
		LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09); // Linear 9
		LinearLayout layoutEjer10 = findViewById(R.id.layoutEjer10); // Linear 10
		LinearLayout layoutEjer11 = findViewById(R.id.layoutEjer11); // Linear 11
		LinearLayout layoutEjer12 = findViewById(R.id.layoutEjer12); // Linear 12
		LinearLayout layoutEjer13 = findViewById(R.id.layoutEjer13); // Linear 13
		LinearLayout layoutEjer14 = findViewById(R.id.layoutEjer14); // Linear 14
		LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15); // Linear 15

		// ========== onClickListener (layoutEjer) ==========
		layoutEjer01.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both flags are set before leaving this screen. The countdown then cancels on its
				// next tick, and onPause sees the flags and does not schedule a restart.
				paused = true;
				leaving = true;
				// The extras under "titulo", "desc", "gif" and "video" carry the row's static
				// fields to DetailActCls.
				Intent intent = new Intent(M7_5Act.this, DetailActCls.class);
				intent.putExtra("titulo", title1);
				intent.putExtra("desc", desc1);
				intent.putExtra("gif", gif1);
				intent.putExtra("video", video1);
				M7_5Act.this.startActivity(intent);
			}
		});

		layoutEjer02.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				paused = true;
				leaving = true;
				Intent intent = new Intent(M7_5Act.this, DetailActCls.class);
				intent.putExtra("titulo", title2);
				intent.putExtra("desc", desc2);
				intent.putExtra("gif", gif2);
				intent.putExtra("video", video2);
				M7_5Act.this.startActivity(intent);
			}
		});

		layoutEjer03.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				paused = true;
				leaving = true;
				Intent intent = new Intent(M7_5Act.this, DetailActCls.class);
				intent.putExtra("titulo", title3);
				intent.putExtra("desc", desc3);
				intent.putExtra("gif", gif3);
				intent.putExtra("video", video3);
				M7_5Act.this.startActivity(intent);
			}
		});

		layoutEjer04.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				paused = true;
				leaving = true;
				Intent intent = new Intent(M7_5Act.this, DetailActCls.class);
				intent.putExtra("titulo", title4);
				intent.putExtra("desc", desc4);
				intent.putExtra("gif", gif4);
				intent.putExtra("video", video4);
				M7_5Act.this.startActivity(intent);
			}
		});

		layoutEjer05.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				paused = true;
				leaving = true;
				Intent intent = new Intent(M7_5Act.this, DetailActCls.class);
				intent.putExtra("titulo", title5);
				intent.putExtra("desc", desc5);
				intent.putExtra("gif", gif5);
				intent.putExtra("video", video5);
				M7_5Act.this.startActivity(intent);
			}
		});

		layoutEjer06.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				paused = true;
				leaving = true;
				Intent intent = new Intent(M7_5Act.this, DetailActCls.class);
				intent.putExtra("titulo", title6);
				intent.putExtra("desc", desc6);
				intent.putExtra("gif", gif6);
				intent.putExtra("video", video6);
				M7_5Act.this.startActivity(intent);
			}
		});

		layoutEjer07.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				paused = true;
				leaving = true;
				Intent intent = new Intent(M7_5Act.this, DetailActCls.class);
				intent.putExtra("titulo", title7);
				intent.putExtra("desc", desc7);
				intent.putExtra("gif", gif7);
				intent.putExtra("video", video7);
				M7_5Act.this.startActivity(intent);
			}
		});

		layoutEjer08.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				paused = true;
				leaving = true;
				Intent intent = new Intent(M7_5Act.this, DetailActCls.class);
				intent.putExtra("titulo", title8);
				intent.putExtra("desc", desc8);
				intent.putExtra("gif", gif8);
				intent.putExtra("video", video8);
				M7_5Act.this.startActivity(intent);
			}
		});

		layoutEjer09.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				paused = true;
				leaving = true;
				Intent intent = new Intent(M7_5Act.this, DetailActCls.class);
				intent.putExtra("titulo", title9);
				intent.putExtra("desc", desc9);
				intent.putExtra("gif", gif9);
				intent.putExtra("video", video9);
				M7_5Act.this.startActivity(intent);
			}
		});

		layoutEjer10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				paused = true;
				leaving = true;
				Intent intent = new Intent(M7_5Act.this, DetailActCls.class);
				intent.putExtra("titulo", title10);
				intent.putExtra("desc", desc10);
				intent.putExtra("gif", gif10);
				intent.putExtra("video", video10);
				M7_5Act.this.startActivity(intent);
			}
		});

		layoutEjer11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				paused = true;
				leaving = true;
				Intent intent = new Intent(M7_5Act.this, DetailActCls.class);
				intent.putExtra("titulo", title11);
				intent.putExtra("desc", desc11);
				intent.putExtra("gif", gif11);
				intent.putExtra("video", video11);
				M7_5Act.this.startActivity(intent);
			}
		});

		layoutEjer12.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				paused = true;
				leaving = true;
				Intent intent = new Intent(M7_5Act.this, DetailActCls.class);
				intent.putExtra("titulo", title12);
				intent.putExtra("desc", desc12);
				intent.putExtra("gif", gif12);
				intent.putExtra("video", video12);
				M7_5Act.this.startActivity(intent);
			}
		});

		layoutEjer13.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				paused = true;
				leaving = true;
				Intent intent = new Intent(M7_5Act.this, DetailActCls.class);
				intent.putExtra("titulo", title13);
				intent.putExtra("desc", desc13);
				intent.putExtra("gif", gif13);
				intent.putExtra("video", video13);
				M7_5Act.this.startActivity(intent);
			}
		});

		layoutEjer14.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				paused = true;
				leaving = true;
				Intent intent = new Intent(M7_5Act.this, DetailActCls.class);
				intent.putExtra("titulo", title14);
				intent.putExtra("desc", desc14);
				intent.putExtra("gif", gif14);
				intent.putExtra("video", video14);
				M7_5Act.this.startActivity(intent);
			}
		});

		layoutEjer15.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				paused = true;
				leaving = true;
				Intent intent = new Intent(M7_5Act.this, DetailActCls.class);
				intent.putExtra("titulo", title15);
				intent.putExtra("desc", desc15);
				intent.putExtra("gif", gif15);
				intent.putExtra("video", video15);
				M7_5Act.this.startActivity(intent);
			}
		});

		// Rotated half a turn, so the bar drains in the opposite direction as the tick handler
		// lowers its progress.
		progressBar = findViewById(R.id.progressBar);
		progressBar.setRotation(180);
		timerText = findViewById(R.id.timer);
		secondaryTimerText = findViewById(R.id.timer2);
		// Shows the start prompt until the first tick blanks this text.
		secondaryTimerText.setText(R.string.start);

		// The speaker must be initialised before the pause button, startTimer or onFinish try to
		// speak.
		tts = new TextToSpeaker();
		tts.init(this);

		// Goes through onBackPressed, so the close button also sets leaving and returns to M7Act.
		findViewById(R.id.buttonClose).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		// The menu dialog is built and shown by its constructor. The countdown is left running.
		findViewById(R.id.buttonMenu).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new MenuDialog(M7_5Act.this);
			}
		});

		findViewById(R.id.buttonEditar).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only paused is set here, so the countdown stops at its next tick. After
				// returning, the user must press continue.
				paused = true;
				Intent intent = new Intent(M7_5Act.this.getApplication(), UserSettingsActivity.class);
				M7_5Act.this.startActivity(intent);
			}
		});

		// Read by the pause button, startTimer and onFinish for the voice and beep settings.
		defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

		findViewById(R.id.buttonInfo).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Stops the countdown while the info dialog is open. The dialog's OK button only
				// dismisses it and does not restart the count.
				paused = true;
				new InfoDialog(M7_5Act.this);
			}
		});

		// Starts or resumes the countdown from timeLeft.
		findViewById(R.id.continuar).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startTimer();
			}
		});

		findViewById(R.id.pausa).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Speaks the pause cue when voice is on, then sets paused. The countdown itself
				// cancels within one 100 ms tick.
				if(defaultPrefs.getBoolean("voz", true)) {
					String text = getResources().getString(R.string.sn_pause);
					tts.speak(text);
				}
				paused = true;
			}
		});

		// Passes the launch intent through onNewIntent once setup is done.
		onNewIntent(getIntent());
	}

	/**
	 * Its constructor builds, fills and shows a bottom-sheet-style dialog. The values come from
	 * the static fields onCreate set, so it must only be created after onCreate has run.
	 */
	public class InfoDialog {
		InfoDialog(final Context context) {
			final Dialog dialog = new Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setCancelable(true);

			// A transparent window background lets the dialog layout's own shape show instead of
			// the default dialog frame.
			ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
			dialog.getWindow().setBackgroundDrawable(colorDrawable);
			dialog.setContentView(R.layout.dialog_info);

			// Full width and content height, docked to the bottom with the DialogAnimation style.
			dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
			dialog.getWindow().setGravity(Gravity.BOTTOM);

			((TextView) dialog.findViewById(R.id.textRutina)).setText(titleResId);
			((TextView) dialog.findViewById(R.id.textDesc)).setText(descResId);
			((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseSecs);
			((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSecs);
			((TextView) dialog.findViewById(R.id.textCoach)).setText(R.string.swisBall);

			// OK only dismisses the dialog. The dialog is also cancelable by back or by tapping
			// outside.
			Button btn = dialog.findViewById(R.id.buttonOk);
			btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dialog.dismiss();
				}
			});

			dialog.show();
		}
	}

	/**
	 * Clears both stop flags, replaces any existing countdown with one starting from timeLeft that
	 * ticks every 100 ms, starts it, and speaks the start cue when voice is on.
	 */
	private void startTimer() {
		paused = false;
		leaving = false;
		// Cancelling the old countdown first keeps two countdowns from updating the same views and
		// both reaching onFinish.
		if (countdown != null) countdown.cancel();
		// Built from timeLeft, so after a pause the new countdown continues where the old one
		// stopped.
		countdown = new TickCountdown(timeLeft, 100L) {
			@Override
			public void onTick(long millisUntilFinished) {
				// The flags are checked on every tick. This is how pause, info, settings, row taps
				// and back stop the count, at most 100 ms late.
				if (paused || leaving) {
					cancel();
				} else {
					// Whole seconds via integer division, e.g. 9950 ms shows "9".
					timerText.setText(String.valueOf(millisUntilFinished / 1000));
					secondaryTimerText.setText("");
					// Progress counts tenths of a second, e.g. 10000 ms gives 100 and 4300 ms
					// gives 43.
					progressBar.setProgress((int) (millisUntilFinished / 100));
					// Saved so a later startTimer resumes from this value.
					timeLeft = millisUntilFinished;
				}
			}

			@Override
			public void onFinish() {
				// A countdown stopped by a flag never advances to the next screen.
				if (paused || leaving) return;
				if (defaultPrefs.getBoolean("pito", true)) {
					AlertSound.playAlert(getApplicationContext());
				}
				if (defaultPrefs.getBoolean("voz", true)) {
					// With voice on, announces the first row's exercise title.
					String text = title1;
					tts.speak(text);
				}
				progressBar.setProgress(0);

				// Opens ActFrags without a transition animation, then finishAffinity closes this
				// activity and the others beneath it in the task, so back does not return here.
				Intent intent = new Intent(M7_5Act.this, ActFrags.class);
				startActivity(intent);
				overridePendingTransition(0,0);
				finishAffinity();
			}
		};
		countdown.start();
		// The start cue is spoken after the countdown has started, each time startTimer runs,
		// including restarts from onResume.
		if(defaultPrefs.getBoolean("voz", true)) {
			String text = getResources().getString(R.string.start2);
			tts.speak(text);
		}
	}
}

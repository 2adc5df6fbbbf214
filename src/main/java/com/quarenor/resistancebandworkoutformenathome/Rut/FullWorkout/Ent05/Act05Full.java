/*
 * Shows a fifteen-exercise workout preview, picks work and rest lengths from stored duration and
 * level flags, and runs a short start countdown before opening the exercise sequence in ActFrags.
 * onCreate fills the public static exercise fields and resource ids, binds every row, image and
 * seconds label, and wires the buttons. startCountdown drives the timer, and the paused and
 * leaving flags it shares with the click handlers, onBackPressed and onPause decide whether a tick
 * keeps running or cancels the timer. remainingMillis carries the time left across pauses, so
 * continuing restarts from the last tick. A banner ad is loaded after layout unless a stored
 * subscription flag is set, and it follows the activity's pause, resume and destroy.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent05;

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
import com.quarenor.resistancebandworkoutformenathome.MainActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import java.util.List;

public class Act05Full extends AppCompatActivity {
	private ProgressBar progressBar;
	private TextView statusText;
	private TextView timerText;
	private TextToSpeaker tts = null;
	private SharedPreferences defaultPrefs;
	/**
	 * Set by the pause, info, settings and exercise-row buttons; while it is true, onTick cancels
	 * the timer on its next tick and onPause skips the automatic restart.
	 */
	private boolean paused = false;
	/**
	 * Set by back and by the exercise rows; besides stopping ticks like paused, it makes onFinish
	 * return before it can open the next screen.
	 */
	private boolean leaving = false;
	/**
	 * Time left in ms; onTick overwrites it every tick, so startCountdown resumes from the last
	 * value. At the initial 10,000 ms the tick formula gives progress 100 and timer text 10.
	 */
	private long remainingMillis = 10_000;
	private TickCountdown countdown;
	/**
	 * Set only by onPause when it cancels a running timer; onResume clears it and starts a new
	 * countdown from remainingMillis.
	 */
	private boolean restartOnResume = false;
	/**
	 * Source of the duration and level flags, read once in onCreate.
	 */
	SharedPreferences workoutPrefs;

	/**
	 * Public static so the values outlive this instance; onCreate overwrites all fifteen sets each
	 * time, and each row's click handler sends its own set to the detail screen.
	 */
	public static String exerciseTitle1, exerciseDesc1, exerciseGif1, exerciseVideo1;
	public static String exerciseTitle2, exerciseDesc2, exerciseGif2, exerciseVideo2;
	public static String exerciseTitle3, exerciseDesc3, exerciseGif3, exerciseVideo3;
	public static String exerciseTitle4, exerciseDesc4, exerciseGif4, exerciseVideo4;
	public static String exerciseTitle5, exerciseDesc5, exerciseGif5, exerciseVideo5;
	public static String exerciseTitle6, exerciseDesc6, exerciseGif6, exerciseVideo6;
	public static String exerciseTitle7, exerciseDesc7, exerciseGif7, exerciseVideo7;
	public static String exerciseTitle8, exerciseDesc8, exerciseGif8, exerciseVideo8;
	public static String exerciseTitle9, exerciseDesc9, exerciseGif9, exerciseVideo9;
	public static String exerciseTitle10, exerciseDesc10, exerciseGif10, exerciseVideo10;
	public static String exerciseTitle11, exerciseDesc11, exerciseGif11, exerciseVideo11;
	public static String exerciseTitle12, exerciseDesc12, exerciseGif12, exerciseVideo12;
	public static String exerciseTitle13, exerciseDesc13, exerciseGif13, exerciseVideo13;
	public static String exerciseTitle14, exerciseDesc14, exerciseGif14, exerciseVideo14;
	public static String exerciseTitle15, exerciseDesc15, exerciseGif15, exerciseVideo15;
	
	/**
	 * Strings because they go straight into TextViews; they keep earlier values when no matching
	 * duration and level flag is found in onCreate.
	 */
	public static String restSeconds;
	public static String exerciseSeconds;

	/**
	 * Resource ids that InfoDialog reads back, so the dialog builds its text from these statics
	 * rather than from the activity's views.
	 */
	public static int titleRes;
	public static int descRes;
	public static int coachRes;
	public static int imageRes;

	private AdView adView;
	private FrameLayout adContainer;

	/**
	 * Converts the container's pixel width to dp for an anchored adaptive banner. Before layout
	 * the container reports width 0, so the full screen width is used instead; e.g. 1080 px at
	 * density 2.625 gives 411.43, truncated to 411 dp by the int cast.
	 */
	private AdSize buildAdSize() {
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
	 * Holds the subscription flags read through readStoredFlag and readBooleanPref.
	 */
	private SharedPreferences getPrefs() {
		return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
	}

	/**
	 * Creates a fresh AdView on each call and clears the container first, so a repeat call
	 * replaces the banner instead of stacking a second one. The size is set before loadAd, and it
	 * is measured from the container the view was just added to.
	 */
	private void loadBannerAd() {
		String bannerUnitId = "ca-app-pub-0000000000000000/0000000000";
		adView = new AdView(this);
		adView.setAdUnitId(bannerUnitId);
		adContainer.removeAllViews();
		adContainer.addView(adView);

		AdSize adSize = buildAdSize();
		adView.setAdSize(adSize);

		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	/**
	 * Starts a countdown from remainingMillis that ticks every 100 ms. Clearing both flags first
	 * lets the new timer run. An earlier timer is cancelled first.
	 */
	private void startCountdown() {
		paused = false;
		leaving = false;
		if (countdown != null) countdown.cancel();
		countdown = new TickCountdown(remainingMillis, 100) {
			@Override
			public void onFinish() {
				// A pause or exit that lands just before the end must not open the next screen, so
				// the finish step returns early here.
				if (paused || leaving) return;
				// Both sound settings default to true, so a missing key plays the alert and
				// speaks.
				if (defaultPrefs.getBoolean("pito", true)) {
					AlertSound.playAlert(getApplicationContext());
				}
				if (defaultPrefs.getBoolean("voz", true)) {
					// Speaks the first exercise title as the countdown ends.
					String done = exerciseTitle1;
					tts.speak(done);
				}
				// Resets the bar to empty before moving on, since the last tick shown can leave it
				// slightly above zero.
				progressBar.setProgress(0);
				Intent intent = new Intent(Act05Full.this, ActFrags.class);
				startActivity(intent);
				overridePendingTransition(0, 0);
				// finishAffinity closes this activity and those beneath it in the task with the
				// same affinity, so back from ActFrags does not return to this preview.
				finishAffinity();
			}

			@Override
			public void onTick(long millisUntilFinished) {

				// Worked tick: 6,350 ms left shows "6" and progress 63, and remainingMillis
				// becomes 6,350 so a later continue resumes from there. Clearing statusText
				// removes the start prompt on the first tick.
				if (!paused && !leaving) {
					timerText.setText(String.valueOf(millisUntilFinished / 1000));
					statusText.setText("");
					progressBar.setProgress((int) (millisUntilFinished / 100));
					remainingMillis = millisUntilFinished;

				} else {
					// Cancelling from inside the tick is how a pause takes effect; setting the
					// flags alone does not stop the timer.
					cancel();
				}
			}
		};
		countdown.start();
		// The start prompt is spoken on every start, including a continue after a pause and a
		// restart from onResume.
		if (defaultPrefs.getBoolean("voz", true)) {
			String go = getResources().getString(R.string.start2);
			tts.speak(go);
		}
	}

	/**
	 * Reads the subscription prefs file; a key that was never written counts as false, so a fresh
	 * install shows the banner.
	 */
	public boolean readStoredFlag(String key) {
		return getPrefs().getBoolean(key, false);
	}

	/**
	 * Same lookup on the same file as readStoredFlag; onCreate combines both in its subscription
	 * check.
	 */
	public boolean readBooleanPref(String key) {
		return getPrefs().getBoolean(key, false);
	}

	@Override
    public void onBackPressed() {
        // Set before finishing so a countdown still running cannot reach onFinish and open
        // ActFrags on top of MainActivity.
        leaving = true;
		finish();
        Intent myIntent = new Intent(Act05Full.this, MainActivity.class);
        Act05Full.this.startActivity(myIntent);
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Locks the screen to portrait, so no rotation recreates the activity and restarts the
		// countdown state.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_clase_efect);

		// Log the Mobile Ads SDK version.
		Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

		// The initialization result is ignored; the banner request is made later from a posted
		// runnable.
		MobileAds.initialize(
				this,
				new OnInitializationCompleteListener() {
					@Override
					public void onInitializationComplete(InitializationStatus initializationStatus) {}
				});

		List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
		RequestConfiguration configuration =
				new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
		// Applied globally before any AdRequest is built, so the banner request made later carries
		// this configuration.
		MobileAds.setRequestConfiguration(configuration);

		adContainer = findViewById(R.id.ad_view_container);
		// Any one of the four stored flags hides the ad container; the container is shown only
		// when all four are false.
		if (readBooleanPref(SubsActivity.PREF_SUB_MONTHLY) || readBooleanPref(SubsActivity.PREF_SUB_YEARLY) || readBooleanPref(SubsActivity.PREF_SUB_LIFETIME) || readStoredFlag(SubsActivity.PREF_SUB_ACTIVE)) {
			adContainer.setVisibility(View.GONE);
		} else {
			adContainer.setVisibility(View.VISIBLE);
		}
		// Posted so loadBannerAd runs after onCreate returns, when the container can report a
		// measured width to buildAdSize.
		adContainer.post(
				new Runnable() {
					@Override
					public void run() {
						loadBannerAd();
					}
				});

		workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
		// Single-element arrays read once here; only the first true flag in each group is used
		// below.
		final boolean[] _15 = {workoutPrefs.getBoolean("15min", false)};
		final boolean[] _20 = {workoutPrefs.getBoolean("20min", false)};
		final boolean[] _25 = {workoutPrefs.getBoolean("25min", false)};
		final boolean[] lvlasy = {workoutPrefs.getBoolean("level1", false)};
		final boolean[] lvlmid = {workoutPrefs.getBoolean("level2", false)};
		final boolean[] lvldif = {workoutPrefs.getBoolean("level3", false)};

		// Durations are checked as 15, 20, then 25, and levels as easy, middle, then hard, so the
		// first true flag wins. Work plus rest is 60 s in each 15 branch, 80 s in each 20 branch
		// and 100 s in each 25 branch; e.g. 20 with level2 gives 35 s work and 45 s rest.
		if (_15[0]) {
			descRes = R.string.Desc_PorMusculo_15;
			if (lvlasy[0]) {
				coachRes = R.string.levelFacil;
				exerciseSeconds = "20";
				restSeconds = "40";
			} else if (lvlmid[0]) {
				coachRes = R.string.levelMedio;
				exerciseSeconds = "25";
				restSeconds = "35";
			} else if (lvldif[0]) {
				coachRes = R.string.levelDificil;
				exerciseSeconds = "30";
				restSeconds = "30";
			}
		} else if (_20[0]) {
			descRes = R.string.Desc_PorMusculo_20;
			if (lvlasy[0]) {
				coachRes = R.string.levelFacil;
				exerciseSeconds = "30";
				restSeconds = "50";
			} else if (lvlmid[0]) {
				coachRes = R.string.levelMedio;
				exerciseSeconds = "35";
				restSeconds = "45";
			} else if (lvldif[0]) {
				coachRes = R.string.levelDificil;
				exerciseSeconds = "40";
				restSeconds = "40";
			}
		} else if (_25[0]) {
			descRes = R.string.Desc_PorMusculo_25;
			if (lvlasy[0]) {
				coachRes = R.string.levelFacil;
				exerciseSeconds = "35";
				restSeconds = "65";
			} else if (lvlmid[0]) {
				coachRes = R.string.levelMedio;
				exerciseSeconds = "40";
				restSeconds = "60";
			} else if (lvldif[0]) {
				coachRes = R.string.levelDificil;
				exerciseSeconds = "45";
				restSeconds = "55";
			}
		}
		
		// The image and title ids are also stored in the statics that InfoDialog reads.
		final int image = imageRes = R.drawable.trx_10;
		final int title = titleRes = R.string.trx;
		((ImageView) findViewById(R.id.image)).setImageResource(image);//pasa imagen
		((TextView) findViewById(R.id.titulo)).setText(title);//pasa titulo
		((TextView) findViewById(R.id.desc)).setText(descRes);//pasa texto desc
		((TextView) findViewById(R.id.level)).setText(coachRes);//pasa texto coach
		
		//texto de los ejercicios
		exerciseTitle1 = getResources().getString(R.string.trx_01);
		exerciseDesc1 = getResources().getString(R.string.trx_01);
		exerciseGif1 = ExerciseImages.trxImage01;
		exerciseVideo1 = StringConstants.trxVideo01;
		
		exerciseTitle2 = getResources().getString(R.string.trx_02);
		exerciseDesc2 = getResources().getString(R.string.trx_02);
		exerciseGif2 = ExerciseImages.trxImage02;
		exerciseVideo2 = StringConstants.trxVideo02;
		
		exerciseTitle3 = getResources().getString(R.string.trx_03);
		exerciseDesc3 = getResources().getString(R.string.trx_03);
		exerciseGif3 =  ExerciseImages.trxImage03;
		exerciseVideo3 = StringConstants.trxVideo03;

		exerciseTitle4 = getResources().getString(R.string.trx_04);
		exerciseDesc4 = getResources().getString(R.string.trx_04);
		exerciseGif4 = ExerciseImages.trxImage04;
		exerciseVideo4 = StringConstants.trxVideo04;

		exerciseTitle5 = getResources().getString(R.string.trx_05);
		exerciseDesc5 = getResources().getString(R.string.trx_05);
		exerciseGif5 = ExerciseImages.trxImage05;
		exerciseVideo5 = StringConstants.trxVideo05;

		exerciseTitle6 = getResources().getString(R.string.trx_06);
		exerciseDesc6 = getResources().getString(R.string.trx_06);
		exerciseGif6 = ExerciseImages.trxImage06;
		exerciseVideo6 = StringConstants.trxVideo06;

		exerciseTitle7 = getResources().getString(R.string.trx_07);
		exerciseDesc7 = getResources().getString(R.string.trx_07);
		exerciseGif7 = ExerciseImages.trxImage07;
		exerciseVideo7 = StringConstants.trxVideo07;

		exerciseTitle8 = getResources().getString(R.string.trx_08);
		exerciseDesc8 = getResources().getString(R.string.trx_08);
		exerciseGif8 = ExerciseImages.trxImage08;
		exerciseVideo8 = StringConstants.trxVideo08;

		exerciseTitle9 = getResources().getString(R.string.trx_09);
		exerciseDesc9 = getResources().getString(R.string.trx_09);
		exerciseGif9 = ExerciseImages.trxImage09;
		exerciseVideo9 = StringConstants.trxVideo09;

		exerciseTitle10 = getResources().getString(R.string.trx_10);
		exerciseDesc10 = getResources().getString(R.string.trx_10);
		exerciseGif10 = ExerciseImages.trxImage10;
		exerciseVideo10 = StringConstants.trxVideo10;

		exerciseTitle11 = getResources().getString(R.string.trx_11);
		exerciseDesc11 = getResources().getString(R.string.trx_11);
		exerciseGif11 = ExerciseImages.trxImage11;
		exerciseVideo11 = StringConstants.trxVideo11;

		exerciseTitle12 = getResources().getString(R.string.trx_12);
		exerciseDesc12 = getResources().getString(R.string.trx_12);
		exerciseGif12 = ExerciseImages.trxImage12;
		exerciseVideo12 = StringConstants.trxVideo12;

		exerciseTitle13 = getResources().getString(R.string.trx_13);
		exerciseDesc13 = getResources().getString(R.string.trx_13);
		exerciseGif13 = ExerciseImages.trxImage13;
		exerciseVideo13 = StringConstants.trxVideo13;

		exerciseTitle14 = getResources().getString(R.string.trx_14);
		exerciseDesc14 = getResources().getString(R.string.trx_14);
		exerciseGif14 = ExerciseImages.trxImage14;
		exerciseVideo14 = StringConstants.trxVideo14;

		exerciseTitle15 = getResources().getString(R.string.trx_15);
		exerciseDesc15 = getResources().getString(R.string.trx_15);
		exerciseGif15 = ExerciseImages.trxImage15;
		exerciseVideo15 = StringConstants.trxVideo15;

		//titulo de los ejercicios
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
		
		//gif de los ejercicios
		GifImageView gifView1 = findViewById(R.id.gif01);
		// Glide loads each exercise image reference into its row asynchronously, and the load is
		// tied to this activity's lifecycle.
		Glide.with(this).load(exerciseGif1).into(gifView1);
		
		GifImageView gifView2 = findViewById(R.id.gif02);
		Glide.with(this).load(exerciseGif2).into(gifView2);
		
		GifImageView gifView3 = findViewById(R.id.gif03);
		Glide.with(this).load(exerciseGif3).into(gifView3);
		
		GifImageView gifView4 = findViewById(R.id.gif04);
		Glide.with(this).load(exerciseGif4).into(gifView4);
		
		GifImageView gifView5 = findViewById(R.id.gif05);
		Glide.with(this).load(exerciseGif5).into(gifView5);

		GifImageView gifView6 = findViewById(R.id.gif06);
		Glide.with(this).load(exerciseGif6).into(gifView6);
		
		GifImageView gifView7 = findViewById(R.id.gif07);
		Glide.with(this).load(exerciseGif7).into(gifView7);

		GifImageView gifView8 = findViewById(R.id.gif08);
		Glide.with(this).load(exerciseGif8).into(gifView8);
		
		GifImageView gifView9 = findViewById(R.id.gif09);
		Glide.with(this).load(exerciseGif9).into(gifView9);
		
		GifImageView gifView10 = findViewById(R.id.gif10);
		Glide.with(this).load(exerciseGif10).into(gifView10);

		GifImageView gifView11 = findViewById(R.id.gif11);
		Glide.with(this).load(exerciseGif11).into(gifView11);

		GifImageView gifView12 = findViewById(R.id.gif12);
		Glide.with(this).load(exerciseGif12).into(gifView12);

		GifImageView gifView13 = findViewById(R.id.gif13);
		Glide.with(this).load(exerciseGif13).into(gifView13);

		GifImageView gifView14 = findViewById(R.id.gif14);
		Glide.with(this).load(exerciseGif14).into(gifView14);

		GifImageView gifView15 = findViewById(R.id.gif15);
		Glide.with(this).load(exerciseGif15).into(gifView15);
		
		//tiempo de cada ejercicio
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
		
		//boton para cada ejercicio
		LinearLayout ejer01btn = findViewById(R.id.layoutEjer01);
		LinearLayout ejer02btn = findViewById(R.id.layoutEjer02);
		LinearLayout ejer03btn = findViewById(R.id.layoutEjer03);
		LinearLayout ejer04btn = findViewById(R.id.layoutEjer04);
		LinearLayout ejer05btn = findViewById(R.id.layoutEjer05);
		LinearLayout ejer06btn = findViewById(R.id.layoutEjer06);
		LinearLayout ejer07btn = findViewById(R.id.layoutEjer07);
		LinearLayout ejer08btn = findViewById(R.id.layoutEjer08);
		LinearLayout ejer09btn = findViewById(R.id.layoutEjer09);
		LinearLayout ejer10btn = findViewById(R.id.layoutEjer10);
		LinearLayout ejer11btn = findViewById(R.id.layoutEjer11);
		LinearLayout ejer12btn = findViewById(R.id.layoutEjer12);
		LinearLayout ejer13btn = findViewById(R.id.layoutEjer13);
		LinearLayout ejer14btn = findViewById(R.id.layoutEjer14);
		LinearLayout ejer15btn = findViewById(R.id.layoutEjer15);

		// Each row sets both flags, so a running countdown cancels on its next tick and onPause
		// does not queue a restart. On return the preview stays stopped until continue is pressed.
		// The extras titulo, desc, gif and video carry that row's statics to DetailActCls.
		ejer01btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				paused = true;
				leaving = true;
				Intent i = new Intent(Act05Full.this ,DetailActCls.class);
				i.putExtra("titulo",  exerciseTitle1);
				i.putExtra("desc",  exerciseDesc1);
				i.putExtra("gif",exerciseGif1);
				i.putExtra("video", exerciseVideo1);
				startActivity(i);
			}
		});
		ejer02btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				paused = true;
				leaving = true;
				Intent i = new Intent(Act05Full.this ,DetailActCls.class);
				i.putExtra("titulo",  exerciseTitle2);
				i.putExtra("desc",  exerciseDesc2);
				i.putExtra("gif",exerciseGif2);
				i.putExtra("video", exerciseVideo2);
				startActivity(i);
			}
		});
		ejer03btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				paused = true;
				leaving = true;
				Intent i = new Intent(Act05Full.this ,DetailActCls.class);
				i.putExtra("titulo",  exerciseTitle3);
				i.putExtra("desc",  exerciseDesc3);
				i.putExtra("gif",exerciseGif3);
				i.putExtra("video", exerciseVideo3);
				startActivity(i);
			}
		});
		ejer04btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				paused = true;
				leaving = true;
				Intent i = new Intent(Act05Full.this ,DetailActCls.class);
				i.putExtra("titulo",  exerciseTitle4);
				i.putExtra("desc",  exerciseDesc4);
				i.putExtra("gif",exerciseGif4);
				i.putExtra("video", exerciseVideo4);
				startActivity(i);
			}
		});
		ejer05btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				paused = true;
				leaving = true;
				Intent i = new Intent(Act05Full.this ,DetailActCls.class);
				i.putExtra("titulo",  exerciseTitle5);
				i.putExtra("desc",  exerciseDesc5);
				i.putExtra("gif",exerciseGif5);
				i.putExtra("video", exerciseVideo5);
				startActivity(i);
			}
		});
		ejer06btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				paused = true;
				leaving = true;
				Intent i = new Intent(Act05Full.this ,DetailActCls.class);
				i.putExtra("titulo",  exerciseTitle6);
				i.putExtra("desc",  exerciseDesc6);
				i.putExtra("gif",exerciseGif6);
				i.putExtra("video", exerciseVideo6);
				startActivity(i);
			}
		});
		ejer07btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				paused = true;
				leaving = true;
				Intent i = new Intent(Act05Full.this ,DetailActCls.class);
				i.putExtra("titulo",  exerciseTitle7);
				i.putExtra("desc",  exerciseDesc7);
				i.putExtra("gif",exerciseGif7);
				i.putExtra("video", exerciseVideo7);
				startActivity(i);
			}
		});
		ejer08btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				paused = true;
				leaving = true;
				Intent i = new Intent(Act05Full.this ,DetailActCls.class);
				i.putExtra("titulo",  exerciseTitle8);
				i.putExtra("desc",  exerciseDesc8);
				i.putExtra("gif",exerciseGif8);
				i.putExtra("video", exerciseVideo8);
				startActivity(i);
			}
		});
		ejer09btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				paused = true;
				leaving = true;
				Intent i = new Intent(Act05Full.this ,DetailActCls.class);
				i.putExtra("titulo",  exerciseTitle9);
				i.putExtra("desc",  exerciseDesc9);
				i.putExtra("gif",exerciseGif9);
				i.putExtra("video", exerciseVideo9);
				startActivity(i);
			}
		});
		ejer10btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				paused = true;
				leaving = true;
				Intent i = new Intent(Act05Full.this ,DetailActCls.class);
				i.putExtra("titulo",  exerciseTitle10);
				i.putExtra("desc",  exerciseDesc10);
				i.putExtra("gif",exerciseGif10);
				i.putExtra("video", exerciseVideo10);
				startActivity(i);
			}
		});
		ejer11btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				paused = true;
				leaving = true;
				Intent i = new Intent(Act05Full.this ,DetailActCls.class);
				i.putExtra("titulo",  exerciseTitle11);
				i.putExtra("desc",  exerciseDesc11);
				i.putExtra("gif",exerciseGif11);
				i.putExtra("video", exerciseVideo11);
				startActivity(i);
			}
		});
		ejer12btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				paused = true;
				leaving = true;
				Intent i = new Intent(Act05Full.this ,DetailActCls.class);
				i.putExtra("titulo",  exerciseTitle12);
				i.putExtra("desc",  exerciseDesc12);
				i.putExtra("gif",exerciseGif12);
				i.putExtra("video", exerciseVideo12);
				startActivity(i);
			}
		});
		ejer13btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				paused = true;
				leaving = true;
				Intent i = new Intent(Act05Full.this ,DetailActCls.class);
				i.putExtra("titulo",  exerciseTitle13);
				i.putExtra("desc",  exerciseDesc13);
				i.putExtra("gif",exerciseGif13);
				i.putExtra("video", exerciseVideo13);
				startActivity(i);
			}
		});
		ejer14btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				paused = true;
				leaving = true;
				Intent i = new Intent(Act05Full.this ,DetailActCls.class);
				i.putExtra("titulo",  exerciseTitle14);
				i.putExtra("desc",  exerciseDesc14);
				i.putExtra("gif",exerciseGif14);
				i.putExtra("video", exerciseVideo14);
				startActivity(i);
			}
		});
		// Same pattern as the first row, for exercise 15.
		ejer15btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				paused = true;
				leaving = true;
				Intent i = new Intent(Act05Full.this ,DetailActCls.class);
				i.putExtra("titulo",  exerciseTitle15);
				i.putExtra("desc",  exerciseDesc15);
				i.putExtra("gif",exerciseGif15);
				i.putExtra("video", exerciseVideo15);
				startActivity(i);
			}
		});
		
		progressBar = findViewById(R.id.progressBar);
		// Rotated 180 degrees so the bar fills and drains from the opposite side as the tick value
		// falls.
		progressBar.setRotation(180);
		timerText = findViewById(R.id.timer);
		statusText = findViewById(R.id.timer2);
		// Shows the start prompt until the first tick clears it.
		statusText.setText(R.string.start);

		// Created before any button can call startCountdown or the pause handler, both of which
		// speak through it.
		tts = new TextToSpeaker();
		tts.init(this);

        ((ImageView) findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() {

        	@Override
        	public void onClick(View v) {
                onBackPressed();
        	}
        });
        
        ((ImageView) findViewById(R.id.buttonMenu)).setOnClickListener(new View.OnClickListener() {

        	@Override
        	public void onClick(View v) {
        		MenuDialog dialog = new MenuDialog(Act05Full.this);
        	}
        });
		((ImageView) findViewById(R.id.buttonEditar)).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only paused is set, so leaving stays false; onPause then skips the restart, and
				// the timer stops at its next tick.
				paused = true;
				startActivity(new Intent(getApplication(), UserSettingsActivity.class));
			}
		});
		
		// Assigned after the listeners are attached but before any of them can run, since
		// startCountdown and the pause handler both read it.
		defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
                
        ((ImageView) findViewById(R.id.buttonInfo)).setOnClickListener(new View.OnClickListener() {

        	@Override
        	public void onClick(View v) {
        		// Stops the countdown at its next tick; closing the dialog does not resume it.
        		paused = true;
        		InfoDialog dialog = new InfoDialog(Act05Full.this);
        	}
        });
                
        ((ImageView) findViewById(R.id.continuar)).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Restarts from remainingMillis, so after a pause the countdown continues from the
				// last tick shown.
				startCountdown();
			}
		});
		
		 ((ImageView) findViewById(R.id.pausa)).setOnClickListener(new View.OnClickListener() {

        	@Override
        	public void onClick(View v) {
        		if (defaultPrefs.getBoolean("voz", true)) {
        			String message = getResources().getString(R.string.sn_pause);
        			tts.speak(message);
        		}
        		// The voice prompt comes first; the timer keeps running until its next tick sees
        		// this flag and cancels.
        		paused = true;
        	}
        });
                        
		// Passes the launching intent to onNewIntent, which this class does not override.
		onNewIntent(getIntent());
    }
	
	/**
	 * Shows a summary dialog of the chosen routine. The constructor builds and shows it, and no
	 * caller keeps a reference.
	 */
	public class InfoDialog {
		 
		InfoDialog(Context context) {
			final Dialog dialog = new Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setCancelable(true);
			// A transparent window background lets only the dialog_info layout's own background
			// show; the window fills the width, sits at the bottom and uses the DialogAnimation
			// style.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.setContentView(R.layout.dialog_info);
			dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
			dialog.getWindow().setGravity(Gravity.BOTTOM);
			
			TextView titleTxt = dialog.findViewById(R.id.textRutina);
			// Reads the statics set in onCreate; the int ids resolve to string resources, while
			// the seconds fields are plain strings.
			titleTxt.setText(titleRes);
			TextView descTxt = dialog.findViewById(R.id.textDesc);
			descTxt.setText(descRes);
			TextView secsTxt = dialog.findViewById(R.id.textTimeEx);
			secsTxt.setText(exerciseSeconds);
			TextView restTxt = dialog.findViewById(R.id.textTimeRest);
			restTxt.setText(restSeconds);
			TextView lvlTxt = dialog.findViewById(R.id.textCoach);
			lvlTxt.setText(coachRes);
			
			Button dialogButton = dialog.findViewById(R.id.buttonOk);
			dialogButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
			});
			
			dialog.show();
        }
    }
	
	@Override 
    public void onDestroy() {
        // adView is created only in the posted loadBannerAd, so it can still be null if the
        // activity ends before that runs.
        if (adView != null) {
        	adView.destroy();
        }
        super.onDestroy();
    }

	@Override
    public void onPause() {
        // Null for the same reason as in onDestroy.
        if (adView != null) {
        	adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || leaving)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

	@Override
    public void onResume() {
        super.onResume();
        // Only a timer that onPause cancelled is restarted; a user pause or a trip to a detail
        // screen leaves the preview stopped until continue is pressed.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
        	adView.resume();
        }
    }
}

/*
 * Shows one workout day as a list of fifteen exercise rows and runs a short start countdown before
 * the workout itself opens. onCreate reads level and equipment flags from the plan's preference
 * file. These flags pick the exercise and rest seconds and one of two exercise sets, which are
 * stored in public static fields. Those fields fill the rows, the info dialog and the extras sent
 * to the detail screen. startTimer drives a TickCountdown that the halted and detailOpened flags
 * stop on its next tick, and onPause and onResume stop and restart it. When it runs out, the
 * countdown launches ActFrags and closes this task's activities. A banner ad container is hidden
 * when any subscription flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S1.Dia04;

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
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.Plan2Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S1.Dia01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan5.Plan5Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan8.Plan8Act;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

/**
 * All values that the nested dialog and the row clicks need are kept in static fields. The values
 * in force are therefore whatever the most recent onCreate assigned.
 */
public class Dia04ActTime extends AppCompatActivity {

	/**
	 * Package-visible. It is assigned from the plan's preference file in both onCreate and
	 * onBackPressed, each time right before the level flags are read.
	 */
	SharedPreferences planPrefs;
	/**
	 * App-wide default preferences that hold the voice and beep switches. It is assigned in
	 * onCreate before any click or countdown callback can read it.
	 */
	private SharedPreferences defaultPrefs;
	/**
	 * Created and initialised in onCreate. The pause button, startTimer and onFinish all speak
	 * through this one instance.
	 */
	private TextToSpeaker speaker = null;

	/**
	 * Set by the pause, info, settings and exercise-row clicks, and cleared only by startTimer.
	 * While it is true, the next tick cancels the countdown and onFinish returns without doing
	 * anything.
	 */
	private boolean halted = false;
	/**
	 * Set only by the exercise-row clicks. It affects the countdown exactly as halted does and is
	 * cleared together with it in startTimer.
	 */
	private boolean detailOpened = false;

	/**
	 * Replaced by a new instance on every loadAd call. The lifecycle methods forward to the
	 * current instance and skip the call while it is still null.
	 */
	private AdView adView;
	private FrameLayout adContainer;

	/**
	 * Written in onCreate. Because these fields are static they outlive the instance, and a field
	 * whose branch does not run keeps its value from an earlier run in the same process, or its
	 * Java default.
	 */
	public static int levelRes;
	public static String exerciseSeconds;
	public static String restSeconds;
	public static String dayNumber;
	public static int descRes;
	public static int planesNameRes;
	public static int routineNameRes;
	public static int dayRes;
	public static int coachRes;
	public static int imageRes;
	public static String equipmentTitle;

	/**
	 * The suffixes 01 to 15 pair each description with the matching title, gif, video, text row,
	 * secs row and layoutEjer row.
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

	public static String gif01;
	public static String gif02;
	public static String gif03;
	public static String gif04;
	public static String gif05;
	public static String gif06;
	public static String gif07;
	public static String gif08;
	public static String gif09;
	public static String gif10;
	public static String gif11;
	public static String gif12;
	public static String gif13;
	public static String gif14;
	public static String gif15;

	/**
	 * Passed unchanged as the video extra when the matching row opens DetailActCls.
	 */
	public static String video01;
	public static String video02;
	public static String video03;
	public static String video04;
	public static String video05;
	public static String video06;
	public static String video07;
	public static String video08;
	public static String video09;
	public static String video10;
	public static String video11;
	public static String video12;
	public static String video13;
	public static String video14;
	public static String video15;

	private ProgressBar progressBar;
	private TextView timerText;
	private TextView timerLabel;
	/**
	 * Countdown length in milliseconds, ten seconds at first. Every active tick overwrites it, so
	 * a restart resumes from the last tick rather than from ten seconds, and nothing in this class
	 * sets it back.
	 */
	private long remainingMillis = 10000;
	/**
	 * Null until the first startTimer call. After a cancel the reference stays set, which is why
	 * onPause also checks the two flags.
	 */
	private TickCountdown countdown;
	/**
	 * Set only in onPause when a running countdown was cancelled, and consumed once by onResume.
	 */
	private boolean restartOnResume = false;

	/**
	 * Returns an anchored adaptive banner size for the container's width in density-independent
	 * pixels. It relies on the container having been measured, and falls back to the full screen
	 * width when it has not.
	 */
	private AdSize getAdSize() {
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float density = outMetrics.density;
		float adWidthPixels = adContainer.getWidth();

		// Before layout the container reports a width of zero, and the screen width in pixels
		// stands in for it.
		if (adWidthPixels == 0) {
			adWidthPixels = outMetrics.widthPixels;
		}
		// Pixels are converted to dp and truncated; for example 1080 px at density 2.625 gives
		// 411.43, which becomes 411.
		int adWidth = (int) (adWidthPixels / density);

		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}

	/**
	 * Private preference file that holds the subscription flags; both flag readers go through it.
	 */
	private SharedPreferences getPrefs() {
		return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
	}

	/**
	 * A flag that was never written counts as not set.
	 */
	public boolean isFlagSet(String flag) {
		return getPrefs().getBoolean(flag,false);
	}

	/**
	 * Builds a fresh AdView, places it as the container's only child and requests an ad. It runs
	 * from a post on the container so that getAdSize can read a measured width.
	 */
	private void loadAd() {

		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		// Clearing the container first means each call leaves exactly one AdView in it.
		adContainer.removeAllViews();
		adContainer.addView(adView);

		AdSize adSize = getAdSize();
		adView.setAdSize(adSize);

		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

	}

    /**
     * Releases the ad and stops the countdown.
     */
    @Override
    public void onDestroy() {
    	if (adView != null) {
			adView.destroy();
		}
        // Without this cancel, a countdown still running after destruction could reach onFinish
        // and start ActFrags from a destroyed activity.
        if (countdown != null) countdown.cancel();
        super.onDestroy();
    }

	/**
	 * Pauses the ad view and, for a countdown the user has not stopped, remembers to restart it.
	 */
	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		// Home or another app stops a running countdown; onResume starts it again.
		if (countdown != null && !(halted || detailOpened)) {
			countdown.cancel();
			restartOnResume = true;
		}
		super.onPause();
	}
	/**
	 * The restart happens after super.onResume so the countdown runs only while the activity is
	 * resumed. It continues from remainingMillis as left by the last tick.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (restartOnResume) {
			restartOnResume = false;
			startTimer();
		}
		if (adView != null) {
			adView.resume();
		}
	}

    /**
     * Closes this screen and opens the plan overview that matches the stored level. The order of
     * the checks means level1 wins over the others whenever several flags are true.
     */
    @Override
    public void onBackPressed() {
        // finish only schedules the close, so the startActivity calls below still run from this
        // activity.
        finish();

		planPrefs = getSharedPreferences("Plan02", MODE_PRIVATE);
		boolean level1 = planPrefs.getBoolean("level1", true);
		boolean level2 = planPrefs.getBoolean("level2", false);
		boolean level3 = planPrefs.getBoolean("level3", false);

		// If all three flags are false, which happens only when level1 was stored as false, no
		// screen is opened and the user simply leaves.
		if (level1){
			Intent i = new Intent(this, Plan2Act.class);
			startActivity(i);
		}
		else if (level2){
			Intent i = new Intent(this, Plan5Act.class);
			startActivity(i);
		}
		else if (level3){
			Intent i = new Intent(this, Plan8Act.class);
			startActivity(i);
		}
    }

	/**
	 * Sets up ads, resolves level and equipment into the static fields, fills every row and wires
	 * each button. The countdown is not started here; it first runs when the continue button is
	 * pressed.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The screen is locked to portrait, so rotation does not recreate the activity and reset
		// the countdown state.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_clase_planes);

		Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
		// The completion listener is empty, so nothing here waits for initialisation before loadAd
		// is posted.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {}
		});

		RequestConfiguration requestConfiguration =
				new RequestConfiguration.Builder()
						.setTestDeviceIds(Arrays.asList(new String[]{"ABCDEF012345"})).build();
		MobileAds.setRequestConfiguration(requestConfiguration);

		adContainer = findViewById(R.id.ad_view_container);

		// Any one of the four subscription flags hides the ad container; all four must be false
		// for it to show.
		if (isFlagSet(SubsActivity.PREF_SUB_MONTHLY) || isFlagSet(SubsActivity.PREF_SUB_YEARLY) || isFlagSet(SubsActivity.PREF_SUB_LIFETIME) || isFlagOn(SubsActivity.PREF_SUB_ACTIVE)) {
			adContainer.setVisibility(View.GONE);
		} else {
			adContainer.setVisibility(View.VISIBLE);
		}


		// Posted in both branches above. Hiding the container affects only whether the banner can
		// be seen.
		adContainer.post(this::loadAd);

		planPrefs = getSharedPreferences("Plan02", MODE_PRIVATE);
		boolean level1 = planPrefs.getBoolean("level1", true);
		boolean level2 = planPrefs.getBoolean("level2", false);
		boolean level3 = planPrefs.getBoolean("level3", false);

		boolean equip1 = planPrefs.getBoolean("equip1", true);
		boolean equip2 = planPrefs.getBoolean("equip2", false);

		// Each level pairs exercise and rest seconds that add up to 100, for example 35 + 65 at
		// level1. When no flag is true, the static fields keep their previous values.
		if (level1){
			levelRes = R.string.levelFacil;
			exerciseSeconds = "35";
			restSeconds = "65";
		}
		else if (level2){
			levelRes = R.string.levelMedio;
			exerciseSeconds = "40";
			restSeconds = "60";
		}
		else if (level3){
			levelRes = R.string.levelDificil;
			exerciseSeconds = "45";
			restSeconds = "55";
		}

		// Day number, routine name, image and description are the same regardless of level or
		// equipment.
		dayNumber = "4";
		dayRes = R.string.dia4;
		routineNameRes = R.string.Hamstrings_Glutes;
		imageRes = R.drawable.clases_15;
		planesNameRes = R.string.planes_02;
		coachRes = R.string.planes_02_coach;
		descRes = R.string.Desc_PorMusculo_25;

		ImageView image = findViewById(R.id.image);
		image.setImageResource(imageRes);

		TextView titulo = findViewById(R.id.titulo);
		titulo.setText(routineNameRes);

		TextView equipo = findViewById(R.id.desc);
		equipo.setText(descRes);

		TextView levelTV = findViewById(R.id.level);
		levelTV.setText(levelRes);

		TextView textDia = findViewById(R.id.textDia);
		textDia.setText(dayNumber);

		// equip1 is checked first and defaults to true, so the first exercise set is used unless
		// that flag was stored as false.
		if (equip1) {

			equipmentTitle = getResources().getString(R.string.sinEquipo);

			title01 = getResources().getString(R.string.z05);
			desc01 = getResources().getString(R.string.Desc_z05);
			gif01 = ExerciseImages.exerciseImage05;
			video01 = StringConstants.z05;

			title02 = getResources().getString(R.string.z06);
			desc02 = getResources().getString(R.string.Desc_z06);
			gif02 = ExerciseImages.exerciseImage06;
			video02 = StringConstants.z06;

			title03 = getResources().getString(R.string.z12);
			desc03 = getResources().getString(R.string.Desc_z12);
			gif03 = ExerciseImages.exerciseImage12;
			video03 = StringConstants.z12;

			title04 = getResources().getString(R.string.z13);
			desc04 = getResources().getString(R.string.Desc_z13);
			gif04 = ExerciseImages.exerciseImage13;
			video04 = StringConstants.z13;

			title05 = getResources().getString(R.string.z14);
			desc05 = getResources().getString(R.string.Desc_z14);
			gif05 = ExerciseImages.exerciseImage14;
			video05 = StringConstants.z14;

			title06 = getResources().getString(R.string.z20);
			desc06 = getResources().getString(R.string.Desc_z20);
			gif06 = ExerciseImages.exerciseImage20;
			video06 = StringConstants.z20;

			title07 = getResources().getString(R.string.z45);
			desc07 = getResources().getString(R.string.Desc_z45);
			gif07 = ExerciseImages.exerciseImage45;
			video07 = StringConstants.z45;

			title08 = getResources().getString(R.string.z76);
			desc08 = getResources().getString(R.string.Desc_z76);
			gif08 = ExerciseImages.exerciseImage76;
			video08 = StringConstants.z76;

			title09 = getResources().getString(R.string.z77);
			desc09 = getResources().getString(R.string.Desc_z77);
			gif09 = ExerciseImages.exerciseImage77;
			video09 = StringConstants.z77;

			title10 = getResources().getString(R.string.z84);
			desc10 = getResources().getString(R.string.Desc_z84);
			gif10 = ExerciseImages.exerciseImage84;
			video10 = StringConstants.z84;

			title11 = getResources().getString(R.string.z24);
			desc11 = getResources().getString(R.string.Desc_z24);
			gif11 = ExerciseImages.exerciseImage24;
			video11 = StringConstants.z24;

			title12 = getResources().getString(R.string.z25);
			desc12 = getResources().getString(R.string.Desc_z25);
			gif12 = ExerciseImages.exerciseImage25;
			video12 = StringConstants.z25;

			title13 = getResources().getString(R.string.z26);
			desc13 = getResources().getString(R.string.Desc_z26);
			gif13 = ExerciseImages.exerciseImage26;
			video13 = StringConstants.z26;

			title14 = getResources().getString(R.string.z27);
			desc14 = getResources().getString(R.string.Desc_z27);
			gif14 = ExerciseImages.exerciseImage27;
			video14 = StringConstants.z27;

			title15 = getResources().getString(R.string.z39);
			desc15 = getResources().getString(R.string.Desc_z39);
			gif15 = ExerciseImages.exerciseImage39;
			video15 = StringConstants.z39;

		}
		else if (equip2) {

			equipmentTitle = getResources().getString(R.string.bandas);

			title01 = getResources().getString(R.string.bandas_05);
			desc01 = getResources().getString(R.string.bandas_05);
			gif01 = ExerciseImages.resistanceBandImage05;
			video01 = StringConstants.bandas05;

			title02 = getResources().getString(R.string.bandas_06);
			desc02 = getResources().getString(R.string.bandas_06);
			gif02 = ExerciseImages.resistanceBandImage06;
			video02 = StringConstants.bandas06;

			title03 = getResources().getString(R.string.bandas_10);
			desc03 = getResources().getString(R.string.bandas_10);
			gif03 = ExerciseImages.resistanceBandImage10;
			video03 = StringConstants.bandas10;

			title04 = getResources().getString(R.string.bandas_23);
			desc04 = getResources().getString(R.string.bandas_23);
			gif04 = ExerciseImages.resistanceBandImage23;
			video04 = StringConstants.bandas23;

			title05 = getResources().getString(R.string.bandas_05);
			desc05 = getResources().getString(R.string.bandas_05);
			gif05 = ExerciseImages.resistanceBandImage05;
			video05 = StringConstants.bandas05;

			title06 = getResources().getString(R.string.bandas_06);
			desc06 = getResources().getString(R.string.bandas_06);
			gif06 = ExerciseImages.resistanceBandImage06;
			video06 = StringConstants.bandas06;

			title07 = getResources().getString(R.string.bandas_10);
			desc07 = getResources().getString(R.string.bandas_10);
			gif07 = ExerciseImages.resistanceBandImage10;
			video07 = StringConstants.bandas10;

			title08 = getResources().getString(R.string.bandas_23);
			desc08 = getResources().getString(R.string.bandas_23);
			gif08 = ExerciseImages.resistanceBandImage23;
			video08 = StringConstants.bandas23;

			title09 = getResources().getString(R.string.bandas_05);
			desc09 = getResources().getString(R.string.bandas_05);
			gif09 = ExerciseImages.resistanceBandImage05;
			video09 = StringConstants.bandas05;

			title10 = getResources().getString(R.string.bandas_06);
			desc10 = getResources().getString(R.string.bandas_06);
			gif10 = ExerciseImages.resistanceBandImage06;
			video10 = StringConstants.bandas06;

			title11 = getResources().getString(R.string.bandas_10);
			desc11 = getResources().getString(R.string.bandas_10);
			gif11 = ExerciseImages.resistanceBandImage10;
			video11 = StringConstants.bandas10;

			title12 = getResources().getString(R.string.bandas_23);
			desc12 = getResources().getString(R.string.bandas_23);
			gif12 = ExerciseImages.resistanceBandImage23;
			video12 = StringConstants.bandas23;

			title13 = getResources().getString(R.string.bandas_05);
			desc13 = getResources().getString(R.string.bandas_05);
			gif13 = ExerciseImages.resistanceBandImage05;
			video13 = StringConstants.bandas05;

			title14 = getResources().getString(R.string.bandas_06);
			desc14 = getResources().getString(R.string.bandas_06);
			gif14 = ExerciseImages.resistanceBandImage06;
			video14 = StringConstants.bandas06;

			title15 = getResources().getString(R.string.bandas_10);
			desc15 = getResources().getString(R.string.bandas_10);
			gif15 = ExerciseImages.resistanceBandImage10;
			video15 = StringConstants.bandas10;

		}

		// Rows show whichever titles the chosen branch set. If neither equipment flag is true,
		// they show the titles left in the static fields.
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

		// Glide loads each gif string into its row's view, and the loads are tied to this
		// activity's lifecycle.
		GifImageView gif1 = findViewById(R.id.gif01);
		Glide.with(this).load(gif01).into(gif1);

		GifImageView gif2 = findViewById(R.id.gif02);
		Glide.with(this).load(gif02).into(gif2);

		GifImageView gif3 = findViewById(R.id.gif03);
		Glide.with(this).load(gif03).into(gif3);

		GifImageView gif4= findViewById(R.id.gif04);
		Glide.with(this).load(gif04).into(gif4);

		GifImageView gif5= findViewById(R.id.gif05);
		Glide.with(this).load(gif05).into(gif5);

		GifImageView gif6= findViewById(R.id.gif06);
		Glide.with(this).load(gif06).into(gif6);

		GifImageView gif7= findViewById(R.id.gif07);
		Glide.with(this).load(gif07).into(gif7);

		GifImageView gif8= findViewById(R.id.gif08);
		Glide.with(this).load(gif08).into(gif8);

		GifImageView gif9= findViewById(R.id.gif09);
		Glide.with(this).load(gif09).into(gif9);

		GifImageView gifView10= findViewById(R.id.gif10);
		Glide.with(this).load(gif10).into(gifView10);

		GifImageView gifView11= findViewById(R.id.gif11);
		Glide.with(this).load(gif11).into(gifView11);

		GifImageView gifView12= findViewById(R.id.gif12);
		Glide.with(this).load(gif12).into(gifView12);

		GifImageView gifView13= findViewById(R.id.gif13);
		Glide.with(this).load(gif13).into(gifView13);

		GifImageView gifView14= findViewById(R.id.gif14);
		Glide.with(this).load(gif14).into(gifView14);

		GifImageView gifView15= findViewById(R.id.gif15);
		Glide.with(this).load(gif15).into(gifView15);

		// Every row shows the same exercise seconds for the chosen level, for example 40 at
		// level2.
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

		// The row containers are looked up once here and only used to attach the click handlers
		// below.
		LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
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

		// Each row click stops the countdown by setting both flags before opening the detail
		// screen. When this activity pauses, onPause then sees the flags and does not schedule a
		// restart.
		layoutEjer01.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				halted = true;
				detailOpened = true;
				Intent i = new Intent(Dia04ActTime.this, DetailActCls.class);
				i.putExtra("titulo", title01);
				i.putExtra("desc", desc01);
				i.putExtra("gif", gif01);
				i.putExtra("video", video01);
				startActivity(i);
			}
		});

		layoutEjer02.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				halted = true;
				detailOpened = true;
				Intent i = new Intent(Dia04ActTime.this, DetailActCls.class);
				i.putExtra("titulo", title02);
				i.putExtra("desc", desc02);
				i.putExtra("gif", gif02);
				i.putExtra("video", video02);
				startActivity(i);
			}
		});

		layoutEjer03.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				halted = true;
				detailOpened = true;
				Intent i = new Intent(Dia04ActTime.this, DetailActCls.class);
				i.putExtra("titulo", title03);
				i.putExtra("desc", desc03);
				i.putExtra("gif", gif03);
				i.putExtra("video", video03);
				startActivity(i);
			}
		});

		layoutEjer04.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				halted = true;
				detailOpened = true;
				Intent i = new Intent(Dia04ActTime.this, DetailActCls.class);
				i.putExtra("titulo", title04);
				i.putExtra("desc", desc04);
				i.putExtra("gif", gif04);
				i.putExtra("video", video04);
				startActivity(i);
			}
		});

		layoutEjer05.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				halted = true;
				detailOpened = true;
				Intent i = new Intent(Dia04ActTime.this, DetailActCls.class);
				i.putExtra("titulo", title05);
				i.putExtra("desc", desc05);
				i.putExtra("gif", gif05);
				i.putExtra("video", video05);
				startActivity(i);
			}
		});

		layoutEjer06.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				halted = true;
				detailOpened = true;
				Intent i = new Intent(Dia04ActTime.this, DetailActCls.class);
				i.putExtra("titulo", title06);
				i.putExtra("desc", desc06);
				i.putExtra("gif", gif06);
				i.putExtra("video", video06);
				startActivity(i);
			}
		});

		layoutEjer07.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				halted = true;
				detailOpened = true;
				Intent i = new Intent(Dia04ActTime.this, DetailActCls.class);
				i.putExtra("titulo", title07);
				i.putExtra("desc", desc07);
				i.putExtra("gif", gif07);
				i.putExtra("video", video07);
				startActivity(i);
			}
		});

		layoutEjer08.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				halted = true;
				detailOpened = true;
				Intent i = new Intent(Dia04ActTime.this, DetailActCls.class);
				i.putExtra("titulo", title08);
				i.putExtra("desc", desc08);
				i.putExtra("gif", gif08);
				i.putExtra("video", video08);
				startActivity(i);
			}
		});

		layoutEjer09.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				halted = true;
				detailOpened = true;
				Intent i = new Intent(Dia04ActTime.this, DetailActCls.class);
				i.putExtra("titulo", title09);
				i.putExtra("desc", desc09);
				i.putExtra("gif", gif09);
				i.putExtra("video", video09);
				startActivity(i);
			}
		});

		layoutEjer010.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				halted = true;
				detailOpened = true;
				Intent i = new Intent(Dia04ActTime.this, DetailActCls.class);
				i.putExtra("titulo", title10);
				i.putExtra("desc", desc10);
				i.putExtra("gif", gif10);
				i.putExtra("video", video10);
				startActivity(i);
			}
		});

		layoutEjer011.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				halted = true;
				detailOpened = true;
				Intent i = new Intent(Dia04ActTime.this, DetailActCls.class);
				i.putExtra("titulo", title11);
				i.putExtra("desc", desc11);
				i.putExtra("gif", gif11);
				i.putExtra("video", video11);
				startActivity(i);
			}
		});

		layoutEjer012.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				halted = true;
				detailOpened = true;
				Intent i = new Intent(Dia04ActTime.this, DetailActCls.class);
				i.putExtra("titulo", title12);
				i.putExtra("desc", desc12);
				i.putExtra("gif", gif12);
				i.putExtra("video", video12);
				startActivity(i);
			}
		});

		layoutEjer013.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				halted = true;
				detailOpened = true;
				Intent i = new Intent(Dia04ActTime.this, DetailActCls.class);
				i.putExtra("titulo", title13);
				i.putExtra("desc", desc13);
				i.putExtra("gif", gif13);
				i.putExtra("video", video13);
				startActivity(i);
			}
		});

		layoutEjer014.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				halted = true;
				detailOpened = true;
				Intent i = new Intent(Dia04ActTime.this, DetailActCls.class);
				i.putExtra("titulo", title14);
				i.putExtra("desc", desc14);
				i.putExtra("gif", gif14);
				i.putExtra("video", video14);
				startActivity(i);
			}
		});

		layoutEjer015.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				halted = true;
				detailOpened = true;
				Intent i = new Intent(Dia04ActTime.this, DetailActCls.class);
				i.putExtra("titulo", title15);
				i.putExtra("desc", desc15);
				i.putExtra("gif", gif15);
				i.putExtra("video", video15);
				startActivity(i);
			}
		});

		// The progress value starts at remainingMillis / 100, which is 100 for ten seconds, and is
		// lowered on every tick.
		progressBar = findViewById(R.id.progressBar);
		// The bar is drawn rotated half a turn, so it empties from the opposite side.
		progressBar.setRotation(180);

		timerText = findViewById(R.id.timer);
		timerLabel = findViewById(R.id.timer2);
		// The label shows the start prompt until the first tick clears it.
		timerLabel.setText(R.string.start);

		// init receives this activity as its context before any click can reach speak.
		speaker = new TextToSpeaker();
		speaker.init(this);

		// Close behaves exactly like the system back action, including the choice of plan screen.
		ImageView button = findViewById(R.id.buttonClose);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});

		// The menu dialog is created with this activity as its context and does not touch the
		// countdown flags.
		ImageView buttonMenu = findViewById(R.id.buttonMenu);
		buttonMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				new MenuDialog(Dia04ActTime.this);
			}
		});

		// Sets only halted. That is enough to stop the countdown, and startTimer must be pressed
		// again after returning.
		ImageView buttonEditar = findViewById(R.id.buttonEditar);
		buttonEditar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				halted = true;
				startActivity(new Intent(getApplication(), UserSettingsActivity.class));
			}
		});

		defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

		// Opening the info dialog stops the countdown, and it stays stopped after the dialog is
		// dismissed.
		ImageView buttonInfo = findViewById(R.id.buttonInfo);
		buttonInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				halted = true;
				new InfoDialog(Dia04ActTime.this);
			}
		});

		// Starts or resumes the countdown. Pressing it while the countdown is running replaces the
		// current countdown with a new one from the remaining time and speaks the start phrase
		// again.
		ImageView buttonTTS = findViewById(R.id.continuar);
		buttonTTS.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startTimer();
			}
		});

		// Speaks the pause phrase when voice is enabled, then sets halted. The running countdown
		// cancels itself on its next tick, about 100 ms later, keeping the remaining time from the
		// tick before.
		ImageView buttonNA = findViewById(R.id.pausa);
		buttonNA.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (defaultPrefs.getBoolean("voz", true)) {
					String text = getResources().getString(R.string.sn_pause);
					speaker.speak(text);
				}
				halted = true;
			}
		});

		onNewIntent(getIntent());
	}

	// Resumes the countdown from the remaining time; opens the workout when it ends
	private void startTimer() {

		// The flags must be cleared before the new countdown starts; otherwise its first tick
		// would cancel it straight away.
		halted = false;
		detailOpened = false;

		// Cancelling the previous instance keeps two countdowns from ticking and both reaching
		// onFinish.
		if (countdown != null) countdown.cancel();
		// Ticks every 100 ms, so the time left and the bar are updated about ten times a second.
		countdown = new TickCountdown(remainingMillis, 100) {
			@Override
			public void onTick(long millisUntilFinished) {
				// Stopping is done from inside the tick, so a pause takes effect on the next tick
				// rather than at once.
				if (!halted && !detailOpened) {
					// Integer division shows whole seconds remaining; for example 7350 ms shows 7
					// and sets progress to 73.
					timerText.setText(String.valueOf(millisUntilFinished / 1000));
					timerLabel.setText("");
					int progress = (int) (millisUntilFinished / 100);
					progressBar.setProgress(progress);
					remainingMillis = millisUntilFinished;
				} else {
					// This branch returns before remainingMillis is updated, so the value from the
					// previous active tick is the resume point.
					cancel();
				}
			}
			@Override
			public void onFinish() {
				// A finish that arrives after a pause or a row click is ignored, so ActFrags is
				// not opened.
				if (halted || detailOpened) return;
				if(defaultPrefs.getBoolean("pito", true)){
					AlertSound.playAlert(getApplicationContext());
				}
				if (defaultPrefs.getBoolean("voz", true)) {
					// The spoken text is the first exercise's title, announcing what comes next.
					String text = title01;
					speaker.speak(text);
				}
				progressBar.setProgress(0);
				// ActFrags opens with no transition animation. finishAffinity then closes this
				// activity together with the activities below it in the task that share its
				// affinity.
				Intent intent = new Intent(Dia04ActTime.this, ActFrags.class);
				startActivity(intent);
				overridePendingTransition(0, 0);
				finishAffinity();
			}
		};
		countdown.start();
		// The start phrase is spoken on every startTimer call, including restarts made from
		// onResume.
		if (defaultPrefs.getBoolean("voz", true)) {
			String text = getResources().getString(R.string.start2);
			speaker.speak(text);
		}


	}
 
	/**
	 * Inner class, so it can read the static plan fields directly. The constructor builds, fills
	 * and shows the dialog in one step, and callers keep no reference to it.
	 */
	public class InfoDialog {
		InfoDialog(Context context) {
		
			final Dialog dialog = new Dialog(context);
			
			// The title feature has to be requested before setContentView, or the dialog window
			// rejects the request.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setCancelable(true);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.setContentView(R.layout.dialog_info_planes_rutina);
			// Full width with height fitted to the content, anchored to the bottom of the screen
			// by the gravity set below.
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
			dialog.getWindow().setGravity(Gravity.BOTTOM);

			TextView textDia = dialog.findViewById(R.id.textDia);
			// Shows the same static values as the screen, so it reflects whichever level onCreate
			// last resolved.
			textDia.setText(dayNumber);

			TextView textPlanes = dialog.findViewById(R.id.textPlanes);
			textPlanes.setText(planesNameRes);

			TextView textRutina = dialog.findViewById(R.id.textRutina);
			textRutina.setText(routineNameRes);

			TextView textDesc = dialog.findViewById(R.id.textDesc);
			textDesc.setText(descRes);

			TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
			textTimeEx.setText(exerciseSeconds);

			TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
			textTimeRest.setText(restSeconds);

			// Dismissing the dialog does not restart the countdown; halted stays set until
			// startTimer runs.
			Button buttonOne = dialog.findViewById(R.id.buttonOk);
			buttonOne.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {  
					dialog.dismiss();
				}
			});
			
			dialog.show();
			
		}
	}

	/**
	 * Reads the same preference file as isFlagSet, with the same false default for a missing key.
	 */
	public boolean isFlagOn(String flagName){
		return getPrefs().getBoolean(flagName, false);
	}

}

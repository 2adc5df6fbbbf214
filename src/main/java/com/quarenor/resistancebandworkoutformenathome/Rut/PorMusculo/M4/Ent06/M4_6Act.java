/*
 * Shows one fixed list of fifteen exercise slots, each with a title, an animation loaded through
 * Glide and a shared per-exercise time. It picks exercise and rest seconds from duration and level
 * flags in the "Workout" preferences, and shows a banner ad unless a subscription flag is set. A
 * countdown, which starts from 10000 ms, ends by announcing the first exercise and opening
 * ActFrags. The pausedByUser, leaving, remainingMillis and restartOnResume fields are shared by
 * the click handlers, startCountdown and the onPause/onResume pair, which together decide when the
 * countdown stops, where it resumes and whether it restarts by itself. The public static workout
 * fields are rewritten in every onCreate and read back by InfoDialog.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent06;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.M4Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;

/**
 * The activity's screen state lives partly in instance fields and partly in public static fields;
 * the statics outlive any single instance and are overwritten each time one is created.
 */
public class M4_6Act extends AppCompatActivity {

	private ProgressBar progressBar;
	private TextView countdownText, statusText;
	private SharedPreferences settingsPrefs;


	/**
	 * Resource ids for the header and info dialog; workoutDescRes and workoutLevelRes are assigned
	 * only when a matching duration or level flag is found in onCreate.
	 */
	public static int     workoutTitleRes;
	public static int     workoutDescRes;
	/**
	 * Kept as strings so they can go straight into TextView.setText; a value such as "25" is shown
	 * as-is in every secsNN view and in the info dialog.
	 */
	public static String    exerciseSeconds;
	public static String  restSeconds;
	public static int     workoutImageRes;
	public static int     workoutLevelRes;

	/**
	 * Slot N of each group (title, desc, gif, video) belongs together and maps to the views
	 * text0N/gif0N/layoutEjer0N and to the extras of that row's click handler.
	 */
	public static String  exerciseTitle1;
	public static String  exerciseTitle2;
	public static String  exerciseTitle3;
	public static String  exerciseTitle4;
	public static String  exerciseTitle5;
	public static String  exerciseTitle6;
	public static String  exerciseTitle7;
	public static String  exerciseTitle8;
	public static String  exerciseTitle9;
	public static String  exerciseTitle10;
	public static String  exerciseTitle11;
	public static String  exerciseTitle12;
	public static String  exerciseTitle13;
	public static String  exerciseTitle14;
	public static String  exerciseTitle15;

	public static String  exerciseDesc1;
	public static String  exerciseDesc2;
	public static String  exerciseDesc3;
	public static String  exerciseDesc4;
	public static String  exerciseDesc5;
	public static String  exerciseDesc6;
	public static String  exerciseDesc7;
	public static String  exerciseDesc8;
	public static String  exerciseDesc9;
	public static String  exerciseDesc10;
	public static String  exerciseDesc11;
	public static String  exerciseDesc12;
	public static String  exerciseDesc13;
	public static String  exerciseDesc14;
	public static String  exerciseDesc15;

	/**
	 * Values taken from ExerciseImages; each is passed to Glide.load for its row and sent as the
	 * "gif" extra to DetailActCls.
	 */
	public static String  exerciseGif1;
	public static String  exerciseGif2;
	public static String  exerciseGif3;
	public static String  exerciseGif4;
	public static String  exerciseGif5;
	public static String  exerciseGif6;
	public static String  exerciseGif7;
	public static String  exerciseGif8;
	public static String  exerciseGif9;
	public static String  exerciseGif10;
	public static String  exerciseGif11;
	public static String  exerciseGif12;
	public static String  exerciseGif13;
	public static String  exerciseGif14;
	public static String  exerciseGif15;

	public static String  exerciseVideo1;
	public static String  exerciseVideo2;
	public static String  exerciseVideo3;
	public static String  exerciseVideo4;
	public static String  exerciseVideo5;
	public static String  exerciseVideo6;
	public static String  exerciseVideo7;
	public static String  exerciseVideo8;
	public static String  exerciseVideo9;
	public static String  exerciseVideo10;
	public static String  exerciseVideo11;
	public static String  exerciseVideo12;
	public static String  exerciseVideo13;
	public static String  exerciseVideo14;
	public static String  exerciseVideo15;


	/**
	 * Opened in onCreate on the "Workout" file and only read here, for the duration and level
	 * flags.
	 */
	SharedPreferences workoutPrefs;
						   private TextToSpeaker speech = null;
						   /**
						    * Either flag stops a running countdown at its next tick, and either
						    * one keeps onPause from scheduling a restart; startCountdown clears
						    * both before it starts a new timer.
						    */
						   private boolean pausedByUser = false, leaving = false;
	/**
	 * Time left on the countdown, updated on every uninterrupted tick, so a restart continues
	 * where the last run stopped, e.g. new TickCountdown(6300, 100) after a pause at 6.3 s.
	 */
	private long remainingMillis = 10000;
	private TickCountdown countdown;
	/**
	 * Set only by onPause when it cancels a countdown the user had not paused, and consumed by the
	 * next onResume.
	 */
	private boolean restartOnResume = false;

	private AdView adView;
	private FrameLayout adContainer;

	/**
	 * Converts the container width from pixels to dp for the adaptive banner, e.g. 1080 px at
	 * density 2.75 gives 392 dp; if the container has not been laid out yet its width is 0, so the
	 * full screen width is used instead.
	 */
	private AdSize getAdSize() {
		Display dpl = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		dpl.getMetrics(outMetrics);
		float scale = outMetrics.density;
		float adWidthPixels = adContainer.getWidth();
		if (adWidthPixels == 0.0F) {
			adWidthPixels = outMetrics.widthPixels;
		}
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (adWidthPixels / scale));
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fixed portrait, so the adaptive size computed for the current orientation stays valid.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_clase_efect);

		Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

		// The completion callback is empty, so nothing here waits for initialization before
		// loadBanner requests an ad.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});

		// Registers a test device list with the ads SDK before any ad request is built.
		MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
				.setTestDeviceIds(Arrays.asList("ABCDEF012345"))
				.build());



		adContainer = findViewById(R.id.ad_view_container);

		// Subscribed users get no banner
		if (isOptionSet(SubsActivity.PREF_SUB_MONTHLY) || isOptionSet(SubsActivity.PREF_SUB_YEARLY) || isOptionSet(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
			adContainer.setVisibility(View.GONE);

		} else {
			adContainer.setVisibility(View.VISIBLE);

		}

		// Posting defers loadBanner until the container has gone through layout, so getAdSize can
		// read its real width instead of 0.
		adContainer.post(new Runnable() {
			@Override
			public void run() {
				loadBanner();
			}
		});


		// Each flag is read once at creation; later changes to these preferences take effect only
		// when the activity is created again.
		workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
		boolean[] entreno15  = { workoutPrefs.getBoolean("15min", false) };
		boolean[] entreno20  = { workoutPrefs.getBoolean("20min", false) };
		boolean[] entreno25  = { workoutPrefs.getBoolean("25min", false) };

		boolean[] nivelF     = { workoutPrefs.getBoolean("level1", false) };
		boolean[] nivelM     = { workoutPrefs.getBoolean("level2", false) };
		boolean[] nivelD     = { workoutPrefs.getBoolean("level3", false) };

		// The first true duration flag wins, in order 15, 20, 25, and within it the first true
		// level wins, in order level1, level2, level3. E.g. 20min and level2 give "35" and "45".
		// Each exercise-plus-rest pair adds up to 60 s for 15min, 80 s for 20min and 100 s for
		// 25min. With no matching flag, the static fields keep whatever they held before.
		if(entreno15[0]) {
			workoutDescRes = R.string.Desc_PorMusculo_15;
			if (nivelF[0]) {
				workoutLevelRes = R.string.levelFacil;
				exerciseSeconds = "20";
				restSeconds = "40";
			} else if (nivelM[0]){
				workoutLevelRes = R.string.levelMedio;
				exerciseSeconds = "25";
				restSeconds = "35";
			} else if (nivelD[0]){
				workoutLevelRes = R.string.levelDificil;
				exerciseSeconds = "30";
				restSeconds = "30";
			}
		} else if (entreno20[0]){
			workoutDescRes = R.string.Desc_PorMusculo_20;
			if (nivelF[0]) {
				workoutLevelRes = R.string.levelFacil;
				exerciseSeconds = "30";
				restSeconds = "50";
			} else if (nivelM[0]){
				workoutLevelRes = R.string.levelMedio;
				exerciseSeconds = "35";
				restSeconds = "45";
			} else if (nivelD[0]){
				workoutLevelRes = R.string.levelDificil;
				exerciseSeconds = "40";
				restSeconds = "40";
			}
		} else if (entreno25[0]){
			workoutDescRes = R.string.Desc_PorMusculo_25;
				if (nivelF[0]) {
					workoutLevelRes = R.string.levelFacil;
					exerciseSeconds = "35";
					restSeconds = "65";
				} else if (nivelM[0]){
				workoutLevelRes = R.string.levelMedio;
				exerciseSeconds = "40";
				restSeconds = "60";
				} else if (nivelD[0]){
					workoutLevelRes = R.string.levelDificil;
					exerciseSeconds = "45";
					restSeconds = "55";
				}
		}


		// Title and header image are the same for every duration and level; only the description,
		// level text and times vary.
		workoutTitleRes = R.string.musculo_5;
		workoutImageRes = R.drawable.hiit_08;
		((ImageView) findViewById(R.id.image)).setImageResource(workoutImageRes);
		((TextView) findViewById(R.id.titulo)).setText(workoutTitleRes);
		((TextView) findViewById(R.id.desc)).setText(workoutDescRes);
		((TextView) findViewById(R.id.level)).setText(workoutLevelRes);

		// Slots 1–4 and 5–8 both follow the sequence trx_11, trx_10, trx_08, trx_09, and slots
		// 9–15 all repeat trx_09. Each description uses the same string resource as its title.
		exerciseTitle1 = getResources().getString(R.string.trx_11);
		exerciseDesc1 = getResources().getString(R.string.trx_11);
		exerciseGif1 = ExerciseImages.trxImage11;
		exerciseVideo1 = StringConstants.trxVideo11;

		exerciseTitle2 = getResources().getString(R.string.trx_10);
		exerciseDesc2 = getResources().getString(R.string.trx_10);
		exerciseGif2 = ExerciseImages.trxImage10;
		exerciseVideo2 = StringConstants.trxVideo10;

		exerciseTitle3 = getResources().getString(R.string.trx_08);
		exerciseDesc3 = getResources().getString(R.string.trx_08);
		exerciseGif3 = ExerciseImages.trxImage08;
		exerciseVideo3 = StringConstants.trxVideo08;

		exerciseTitle4 = getResources().getString(R.string.trx_09);
		exerciseDesc4 = getResources().getString(R.string.trx_09);
		exerciseGif4 = ExerciseImages.trxImage09;
		exerciseVideo4 = StringConstants.trxVideo09;

		exerciseTitle5 = getResources().getString(R.string.trx_11);
		exerciseDesc5 = getResources().getString(R.string.trx_11);
		exerciseGif5 = ExerciseImages.trxImage11;
		exerciseVideo5 = StringConstants.trxVideo11;

		exerciseTitle6 = getResources().getString(R.string.trx_10);
		exerciseDesc6 = getResources().getString(R.string.trx_10);
		exerciseGif6 = ExerciseImages.trxImage10;
		exerciseVideo6 = StringConstants.trxVideo10;

		exerciseTitle7 = getResources().getString(R.string.trx_08);
		exerciseDesc7 = getResources().getString(R.string.trx_08);
		exerciseGif7 = ExerciseImages.trxImage08;
		exerciseVideo7 = StringConstants.trxVideo08;

		exerciseTitle8 = getResources().getString(R.string.trx_09);
		exerciseDesc8 = getResources().getString(R.string.trx_09);
		exerciseGif8 = ExerciseImages.trxImage09;
		exerciseVideo8 = StringConstants.trxVideo09;

		exerciseTitle9 = getResources().getString(R.string.trx_09);
		exerciseDesc9 = getResources().getString(R.string.trx_09);
		exerciseGif9 = ExerciseImages.trxImage09;
		exerciseVideo9 = StringConstants.trxVideo09;

		exerciseTitle10 = getResources().getString(R.string.trx_09);
		exerciseDesc10 = getResources().getString(R.string.trx_09);
		exerciseGif10 = ExerciseImages.trxImage09;
		exerciseVideo10 = StringConstants.trxVideo09;

		exerciseTitle11 = getResources().getString(R.string.trx_09);
		exerciseDesc11 = getResources().getString(R.string.trx_09);
		exerciseGif11 = ExerciseImages.trxImage09;
		exerciseVideo11 = StringConstants.trxVideo09;

		exerciseTitle12 = getResources().getString(R.string.trx_09);
		exerciseDesc12 = getResources().getString(R.string.trx_09);
		exerciseGif12 = ExerciseImages.trxImage09;
		exerciseVideo12 = StringConstants.trxVideo09;

		exerciseTitle13 = getResources().getString(R.string.trx_09);
		exerciseDesc13 = getResources().getString(R.string.trx_09);
		exerciseGif13 = ExerciseImages.trxImage09;
		exerciseVideo13 = StringConstants.trxVideo09;

		exerciseTitle14 = getResources().getString(R.string.trx_09);
		exerciseDesc14 = getResources().getString(R.string.trx_09);
		exerciseGif14 = ExerciseImages.trxImage09;
		exerciseVideo14 = StringConstants.trxVideo09;

		exerciseTitle15 = getResources().getString(R.string.trx_09);
		exerciseDesc15 = getResources().getString(R.string.trx_09);
		exerciseGif15 = ExerciseImages.trxImage09;
		exerciseVideo15 = StringConstants.trxVideo09;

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

		// Each row's animation is loaded asynchronously by Glide into its GifImageView, tied to
		// this activity's lifecycle through Glide.with(this).
		GifImageView gifImageView1 = findViewById(R.id.gif01);Glide.with(this).load(exerciseGif1).into(gifImageView1);
		GifImageView gifImageView2 = findViewById(R.id.gif02);Glide.with(this).load(exerciseGif2).into(gifImageView2);
		GifImageView gifImageView3 = findViewById(R.id.gif03);Glide.with(this).load(exerciseGif3).into(gifImageView3);
		GifImageView gifImageView4 = findViewById(R.id.gif04);Glide.with(this).load(exerciseGif4).into(gifImageView4);
		GifImageView gifImageView5 = findViewById(R.id.gif05);Glide.with(this).load(exerciseGif5).into(gifImageView5);
		GifImageView gifImageView6 = findViewById(R.id.gif06);Glide.with(this).load(exerciseGif6).into(gifImageView6);
		GifImageView gifImageView7 = findViewById(R.id.gif07);Glide.with(this).load(exerciseGif7).into(gifImageView7);
		GifImageView gifImageView8 = findViewById(R.id.gif08);Glide.with(this).load(exerciseGif8).into(gifImageView8);
		GifImageView gifImageView9 = findViewById(R.id.gif09);Glide.with(this).load(exerciseGif9).into(gifImageView9);
		GifImageView gifImageView10 = findViewById(R.id.gif10);Glide.with(this).load(exerciseGif10).into(gifImageView10);
		GifImageView gifImageView11 = findViewById(R.id.gif11);Glide.with(this).load(exerciseGif11).into(gifImageView11);
		GifImageView gifImageView12 = findViewById(R.id.gif12);Glide.with(this).load(exerciseGif12).into(gifImageView12);
		GifImageView gifImageView13 = findViewById(R.id.gif13);Glide.with(this).load(exerciseGif13).into(gifImageView13);
		GifImageView gifImageView14 = findViewById(R.id.gif14);Glide.with(this).load(exerciseGif14).into(gifImageView14);
		GifImageView gifImageView15 = findViewById(R.id.gif15);Glide.with(this).load(exerciseGif15).into(gifImageView15);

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


		// Whole rows act as tap targets; each handler below opens the detail screen for its own
		// slot.
		LinearLayout layoutEjer01 =findViewById(R.id.layoutEjer01);
		LinearLayout layoutEjer02 =findViewById(R.id.layoutEjer02);
		LinearLayout layoutEjer03 =findViewById(R.id.layoutEjer03);
		LinearLayout layoutEjer04 =findViewById(R.id.layoutEjer04);
		LinearLayout layoutEjer05 =findViewById(R.id.layoutEjer05);
		LinearLayout layoutEjer06 =findViewById(R.id.layoutEjer06);
		LinearLayout layoutEjer07 =findViewById(R.id.layoutEjer07);
		LinearLayout layoutEjer08 =findViewById(R.id.layoutEjer08);
		LinearLayout layoutEjer09 =findViewById(R.id.layoutEjer09);
		LinearLayout layoutEjer10 =findViewById(R.id.layoutEjer10);
		LinearLayout layoutEjer11 =findViewById(R.id.layoutEjer11);
		LinearLayout layoutEjer12 =findViewById(R.id.layoutEjer12);
		LinearLayout layoutEjer13 =findViewById(R.id.layoutEjer13);
		LinearLayout layoutEjer14 =findViewById(R.id.layoutEjer14);
		LinearLayout layoutEjer15 =findViewById(R.id.layoutEjer15);

		// Setting both flags makes a running countdown cancel itself on its next tick and keeps
		// onPause from scheduling a restart, so after returning from DetailActCls the user must
		// tap continuar to go on. The four extras carry slot 1's title, description, animation and
		// video.
		layoutEjer01.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				pausedByUser = true;
				leaving = true;
				Intent intent = new Intent(M4_6Act.this, DetailActCls.class);
				intent.putExtra("titulo", exerciseTitle1);
				intent.putExtra("desc", exerciseDesc1);
				intent.putExtra("gif", exerciseGif1);
				intent.putExtra("video", exerciseVideo1);
				startActivity(intent);
			}
		});

		// Same as row 1, for slot 2.
		layoutEjer02.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				pausedByUser = true;
				leaving = true;
				Intent intent = new Intent(M4_6Act.this, DetailActCls.class);
				intent.putExtra("titulo", exerciseTitle2);
				intent.putExtra("desc", exerciseDesc2);
				intent.putExtra("gif", exerciseGif2);
				intent.putExtra("video", exerciseVideo2);
				startActivity(intent);
			}
		});

		// Same as row 1, for slot 3.
		layoutEjer03.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				pausedByUser = true;
				leaving = true;
				Intent intent = new Intent(M4_6Act.this, DetailActCls.class);
				intent.putExtra("titulo", exerciseTitle3);
				intent.putExtra("desc", exerciseDesc3);
				intent.putExtra("gif", exerciseGif3);
				intent.putExtra("video", exerciseVideo3);
				startActivity(intent);
			}
		});

		// Same as row 1, for slot 4.
		layoutEjer04.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				pausedByUser = true;
				leaving = true;
				Intent intent = new Intent(M4_6Act.this, DetailActCls.class);
				intent.putExtra("titulo", exerciseTitle4);
				intent.putExtra("desc", exerciseDesc4);
				intent.putExtra("gif", exerciseGif4);
				intent.putExtra("video", exerciseVideo4);
				startActivity(intent);
			}
		});

		// Same as row 1, for slot 5.
		layoutEjer05.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				pausedByUser = true;
				leaving = true;
				Intent intent = new Intent(M4_6Act.this, DetailActCls.class);
				intent.putExtra("titulo", exerciseTitle5);
				intent.putExtra("desc", exerciseDesc5);
				intent.putExtra("gif", exerciseGif5);
				intent.putExtra("video", exerciseVideo5);
				startActivity(intent);
			}
		});

		// Same as row 1, for slot 6.
		layoutEjer06.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				pausedByUser = true;
				leaving = true;
				Intent intent = new Intent(M4_6Act.this, DetailActCls.class);
				intent.putExtra("titulo", exerciseTitle6);
				intent.putExtra("desc", exerciseDesc6);
				intent.putExtra("gif", exerciseGif6);
				intent.putExtra("video", exerciseVideo6);
				startActivity(intent);
			}
		});

		// Same as row 1, for slot 7.
		layoutEjer07.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				pausedByUser = true;
				leaving = true;
				Intent intent = new Intent(M4_6Act.this, DetailActCls.class);
				intent.putExtra("titulo", exerciseTitle7);
				intent.putExtra("desc", exerciseDesc7);
				intent.putExtra("gif", exerciseGif7);
				intent.putExtra("video", exerciseVideo7);
				startActivity(intent);
			}
		});

		// Same as row 1, for slot 8.
		layoutEjer08.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				pausedByUser = true;
				leaving = true;
				Intent intent = new Intent(M4_6Act.this, DetailActCls.class);
				intent.putExtra("titulo", exerciseTitle8);
				intent.putExtra("desc", exerciseDesc8);
				intent.putExtra("gif", exerciseGif8);
				intent.putExtra("video", exerciseVideo8);
				startActivity(intent);
			}
		});

		// Same as row 1, for slot 9.
		layoutEjer09.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				pausedByUser = true;
				leaving = true;
				Intent intent = new Intent(M4_6Act.this, DetailActCls.class);
				intent.putExtra("titulo", exerciseTitle9);
				intent.putExtra("desc", exerciseDesc9);
				intent.putExtra("gif", exerciseGif9);
				intent.putExtra("video", exerciseVideo9);
				startActivity(intent);
			}
		});

		// Same as row 1, for slot 10.
		layoutEjer10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				pausedByUser = true;
				leaving = true;
				Intent intent = new Intent(M4_6Act.this, DetailActCls.class);
				intent.putExtra("titulo", exerciseTitle10);
				intent.putExtra("desc", exerciseDesc10);
				intent.putExtra("gif", exerciseGif10);
				intent.putExtra("video", exerciseVideo10);
				startActivity(intent);
			}
		});

		// Same as row 1, for slot 11.
		layoutEjer11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				pausedByUser = true;
				leaving = true;
				Intent intent = new Intent(M4_6Act.this, DetailActCls.class);
				intent.putExtra("titulo", exerciseTitle11);
				intent.putExtra("desc", exerciseDesc11);
				intent.putExtra("gif", exerciseGif11);
				intent.putExtra("video", exerciseVideo11);
				startActivity(intent);
			}
		});

		// Same as row 1, for slot 12.
		layoutEjer12.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				pausedByUser = true;
				leaving = true;
				Intent intent = new Intent(M4_6Act.this, DetailActCls.class);
				intent.putExtra("titulo", exerciseTitle12);
				intent.putExtra("desc", exerciseDesc12);
				intent.putExtra("gif", exerciseGif12);
				intent.putExtra("video", exerciseVideo12);
				startActivity(intent);
			}
		});

		// Same as row 1, for slot 13.
		layoutEjer13.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				pausedByUser = true;
				leaving = true;
				Intent intent = new Intent(M4_6Act.this, DetailActCls.class);
				intent.putExtra("titulo", exerciseTitle13);
				intent.putExtra("desc", exerciseDesc13);
				intent.putExtra("gif", exerciseGif13);
				intent.putExtra("video", exerciseVideo13);
				startActivity(intent);
			}
		});

		// Same as row 1, for slot 14.
		layoutEjer14.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				pausedByUser = true;
				leaving = true;
				Intent intent = new Intent(M4_6Act.this, DetailActCls.class);
				intent.putExtra("titulo", exerciseTitle14);
				intent.putExtra("desc", exerciseDesc14);
				intent.putExtra("gif", exerciseGif14);
				intent.putExtra("video", exerciseVideo14);
				startActivity(intent);
			}
		});

		// Same as row 1, for slot 15.
		layoutEjer15.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				pausedByUser = true;
				leaving = true;
				Intent intent = new Intent(M4_6Act.this, DetailActCls.class);
				intent.putExtra("titulo", exerciseTitle15);
				intent.putExtra("desc", exerciseDesc15);
				intent.putExtra("gif", exerciseGif15);
				intent.putExtra("video", exerciseVideo15);
				startActivity(intent);
			}
		});

		// The bar is drawn rotated half a turn, and its progress is set from the remaining time on
		// each tick.
		progressBar = findViewById(R.id.progressBar);
		progressBar.setRotation(180);
		countdownText = findViewById(R.id.timer);
		statusText = findViewById(R.id.timer2);
		// This prompt stays until the first tick of a countdown clears the status text.
		statusText.setText(R.string.start);
		// A single speaker is created here and reused by the pause button, by startCountdown and
		// by onFinish.
		speech = new TextToSpeaker();
		speech.init(this);

		ImageView buttonClose = findViewById(R.id.buttonClose);
		buttonClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Routing through onBackPressed sets leaving and opens M4Act, exactly like the
				// system back action.
				onBackPressed();
			}
		});

		final ImageView btnMenu = findViewById(R.id.buttonMenu);
		btnMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new MenuDialog(M4_6Act.this);
			}
		});

		ImageView buttonEdit = findViewById(R.id.buttonEditar);
		// Only pausedByUser is set, which is enough to stop the countdown on its next tick and to
		// stop onPause from marking a restart; the settings screen is started with the application
		// context.
		buttonEdit.setOnClickListener(v -> {
			pausedByUser = true;
			Context appContext = getApplication();
			Intent settingsIntent = new Intent(appContext, UserSettingsActivity.class);
			startActivity(settingsIntent);
		});

		settingsPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		ImageView buttonShowInfo = findViewById(R.id.buttonInfo);
		// Opening the info dialog pauses the countdown; dismissing the dialog does not resume it,
		// so continuar has to be tapped.
		buttonShowInfo.setOnClickListener(v -> {
			pausedByUser = true;
			new InfoDialog(M4_6Act.this);
		});

		final ImageView continuar = findViewById(R.id.continuar);
		continuar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Starts a fresh countdown from remainingMillis, i.e. the full 10000 ms the first
				// time or the last saved value after a pause.
				startCountdown();
			}
		});

		ImageView pausa = findViewById(R.id.pausa);
		// The tap itself only sets the flag, and the running timer cancels on its next tick; the
		// spoken pause cue depends on the "voz" setting, which defaults to on.
		pausa.setOnClickListener(v -> {
			if (settingsPrefs.getBoolean("voz", true)) {
				String pause = getResources().getString(R.string.sn_pause);
				speech.speak(pause);
			}
			pausedByUser = true;
		});

		// This class defines no onNewIntent of its own, so the launch intent goes to the inherited
		// implementation.
		Intent intent = getIntent();
		onNewIntent(intent);

	}

	/**
	 * A new AdView is built on each call and the container is emptied first, so repeated calls
	 * replace the banner instead of stacking views.
	 */
	private void loadBanner() {
		// Create a new ad view.
		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		adContainer.removeAllViews();
		adContainer.addView(adView);

		// Determine the ad width from the container or the screen.
		AdSize adSize = getAdSize();

		// Set the ad size on the ad view.
		adView.setAdSize(adSize);

		// Create an ad request for the ad view.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Start loading the ad.
		adView.loadAd(adRequest);
	}


	// Runs the pre-workout countdown; pausing or leaving stops it on the next tick
	private void startCountdown() {
		// Clearing both flags is what lets the new timer tick; if they were left set, its first
		// onTick would cancel it at once.
		pausedByUser = false;
		leaving      = false;

		// Cancelling the previous timer keeps two countdowns from ticking together and overwriting
		// remainingMillis.
		if (countdown != null) countdown.cancel();
		// Ticks every 100 ms, starting from the saved remaining time.
		countdown = new TickCountdown(remainingMillis, 100) {
			@Override
			public void onTick(long millisUntilFinished) {
				if (!pausedByUser && !leaving) {
					// Whole seconds are truncated and the progress value is the time in tenths of
					// a second. E.g. 6300 ms shows "6" and sets progress 63, so a full run starts
					// near 100 and falls toward 0.
					int seconds = (int) (millisUntilFinished / 1000L);
					countdownText.setText(String.valueOf(seconds));
					statusText.setText("");
					int progressPercentage = (int) (millisUntilFinished / 100);
					progressBar.setProgress(progressPercentage);
					// Saved only on ticks that were not interrupted, so after a pause the value is
					// at most one tick (100 ms) behind the moment of the tap.
					remainingMillis = millisUntilFinished;
				} else {
					// Cancels from inside the callback; remainingMillis keeps its last saved value
					// for the next startCountdown.
					cancel();
				}
			}

			@Override
			public void onFinish() {
				// A timer that reaches its end while paused or leaving does nothing, so no sound
				// is played and no screen is opened.
				if (pausedByUser || leaving) return;
				// The alert sound depends on the "pito" setting, and the spoken title on "voz";
				// both default to on.
				if (settingsPrefs.getBoolean("pito", true)) {
					AlertSound.playAlert(getApplicationContext());
				}

				if (settingsPrefs.getBoolean("voz", true)) {
					// Announces slot 1, the first exercise of the list.
					String speaktext = exerciseTitle1;
					speech.speak(speaktext);
				}

				progressBar.setProgress(0);
				// ActFrags is opened with no extras and without a transition animation, and
				// finishAffinity then ends this activity along with those below it in the task
				// that share its affinity.
				final Intent intent = new Intent(M4_6Act.this, ActFrags.class);
				startActivity(intent);
				overridePendingTransition(0, 0);
				finishAffinity();
			}

		};
		countdown.start();

		// Spoken after every start, including the automatic restart from onResume and each tap on
		// continuar.
		if (settingsPrefs.getBoolean("voz", true)) {
			String speakText = getResources().getString(R.string.start2);
			speech.speak(speakText);
		}

	}

	/**
	 * All its work happens in the constructor, which builds, fills and shows the dialog; the
	 * created object is not kept anywhere.
	 */
	public class InfoDialog {

		InfoDialog(Context context) {
			final Dialog dialog = new Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setCancelable(true);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.setContentView(R.layout.dialog_info);
			dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
			// Slides in with the dialog animation style and sits at the bottom at full width, over
			// a transparent window background.
			dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
			dialog.getWindow().setGravity(Gravity.BOTTOM);

			((TextView) dialog.findViewById(R.id.textRutina)).setText(workoutTitleRes);
			((TextView) dialog.findViewById(R.id.textDesc)).setText(workoutDescRes);
			((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseSeconds);
			((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSeconds);
			((TextView) dialog.findViewById(R.id.textCoach)).setText(R.string.trx);

			((Button) dialog.findViewById(R.id.buttonOk))
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Dismissing only closes the dialog; it does not touch pausedByUser,
							// so the countdown stays stopped.
							dialog.dismiss();
						}
					});
			dialog.show();
		}
	}

	/**
	 * Looks up a boolean in the "MyPrf2023_1" file and returns false when the key is absent.
	 */
	public boolean isFlagSet(String flag) {
		SharedPreferences prefs = getAppPrefs();
		return prefs.getBoolean(flag, false);
	}

	/**
	 * Performs the same lookup as isFlagSet, in the same file with the same false default.
	 */
	public boolean isOptionSet(String option) {
		SharedPreferences prefs = getAppPrefs();
		return prefs.getBoolean(option, false);
	}

	/**
	 * Both subscription helpers read through this one private preferences file.
	 */
	private SharedPreferences getAppPrefs() {
		return getSharedPreferences(
				"MyPrf2023_1", MODE_PRIVATE);
	}

	@Override
	public void onBackPressed() {
		// Setting leaving before finishing stops a running countdown at its next tick and keeps
		// onPause from marking a restart, so the countdown cannot open ActFrags after the user has
		// left.
		leaving = true;
		finish();
		final Intent intent = new Intent(this, M4Act.class);
		startActivity(intent);
	}

	@Override
	public void onPause() {
		// The banner is paused together with the activity and resumed in onResume.
		if (adView != null) {
			adView.pause();
		}
		// Home or another app stops a running countdown; onResume starts it again.
		if (countdown != null && !(pausedByUser || leaving)) {
			countdown.cancel();
			// The countdown is cancelled here rather than on its next tick, and remainingMillis
			// keeps the value from the last tick for the restart.
			restartOnResume = true;
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The flag is cleared before restarting, so a later resume without a new pause does not
		// start a second timer.
		if (restartOnResume) {
			restartOnResume = false;
			// startCountdown resets pausedByUser and leaving and continues from remainingMillis,
			// e.g. a countdown cancelled at 4200 ms restarts at 4200 ms.
			startCountdown();
		}
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	public void onDestroy() {
		// Releases the banner's resources before the activity is torn down; adView is null when
		// loadBanner never ran.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

}

/*
 * Shows day 13 of a stretching plan as a list of fifteen exercises, with a ten-second countdown
 * that starts when the user presses continue and then opens ActFrags. onCreate fills the public
 * static exercise fields, binds them to the list rows and passes the same data to StretchRoutine
 * as four parallel arrays, then wires the buttons. startCountdown owns the countdown and shares
 * flags with the click handlers and lifecycle methods. paused and leaving make a running countdown
 * cancel itself, and restartOnResume lets onPause and onResume stop and restart it around
 * backgrounding. A banner ad is loaded after layout, and its container is hidden when any
 * subscription flag is stored.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan5.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan5.Plan5Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.stretch.StretchRoutine;

public class Dia13 extends AppCompatActivity {

	/**
	 * Every display field is static, so its value outlives this instance; onCreate assigns them
	 * all on each creation, and InfoDialog reads them through the class name, so the dialog must
	 * only open after onCreate has run.
	 */
	public static String dayNumber;

	/**
	 * String resource id shown in the info dialog next to the day number.
	 */
	public static int dayLabelRes;

	public static int imageResId;

	public static int headerTitleRes;

	public static int headerDescRes;

	/**
	 * String resource id of the coach text, read only by InfoDialog.
	 */
	public static int coachRes;

	public static int planNameRes;

	/**
	 * Kept as strings because they go straight into TextViews and StretchRoutine; onCreate sets 20
	 * and 15.
	 */
	public static String exerciseSeconds;

	public static String restSeconds;

	/**
	 * Slots 1 to 15 each hold a title, description, gif and video; the slot number is the row in
	 * the layout and the index plus one in the arrays given to StretchRoutine.
	 */
	public static String exerciseTitle1;

	public static String exerciseDesc1;

	public static String exerciseGif1;

	public static String exerciseVideo1;

	public static String exerciseTitle2;

	public static String exerciseDesc2;

	public static String exerciseGif2;

	public static String exerciseVideo2;

	public static String exerciseTitle3;

	public static String exerciseDesc3;

	public static String exerciseGif3;

	public static String exerciseVideo3;

	public static String exerciseTitle4;

	public static String exerciseDesc4;

	public static String exerciseGif4;

	public static String exerciseVideo4;

	public static String exerciseTitle5;

	public static String exerciseDesc5;

	public static String exerciseGif5;

	public static String exerciseVideo5;

	public static String exerciseTitle6;

	public static String exerciseDesc6;

	public static String exerciseGif6;

	public static String exerciseVideo6;

	public static String exerciseTitle7;

	public static String exerciseDesc7;

	public static String exerciseGif7;

	public static String exerciseVideo7;

	public static String exerciseTitle8;

	public static String exerciseDesc8;

	public static String exerciseGif8;

	public static String exerciseVideo8;

	public static String exerciseTitle9;

	public static String exerciseDesc9;

	public static String exerciseGif9;

	public static String exerciseVideo9;

	public static String exerciseTitle10;

	public static String exerciseDesc10;

	public static String exerciseGif10;

	public static String exerciseVideo10;

	public static String exerciseTitle11;

	public static String exerciseDesc11;

	public static String exerciseGif11;

	public static String exerciseVideo11;

	public static String exerciseTitle12;

	public static String exerciseDesc12;

	public static String exerciseGif12;

	public static String exerciseVideo12;

	public static String exerciseTitle13;

	public static String exerciseDesc13;

	public static String exerciseGif13;

	public static String exerciseVideo13;

	public static String exerciseTitle14;

	public static String exerciseDesc14;

	public static String exerciseGif14;

	public static String exerciseVideo14;

	public static String exerciseTitle15;

	public static String exerciseDesc15;

	public static String exerciseGif15;

	public static String exerciseVideo15;

	/**
	 * Created near the end of onCreate; speak is only called when the voz preference is on.
	 */
	private TextToSpeaker voiceSpeaker = null;


	/**
	 * Shows whole seconds left; timerText2 shows the start prompt until the first tick clears it.
	 */
	private TextView timerText;

	private TextView timerText2;

	private ProgressBar progressBar;

	/**
	 * paused is set by pause, info, edit and row clicks; leaving is set by row clicks and back;
	 * both are cleared only by startCountdown.
	 */
	private boolean paused = false;
	private boolean leaving = false;
	/**
	 * Milliseconds left in the pre-start countdown, 10 s at first; onTick writes each tick back
	 * here so the next countdown resumes where the last one stopped.
	 */
	private long remainingMillis = 10000;
	private TickCountdown countdown;
	/**
	 * Set only by onPause when it cancels a running countdown, and consumed once by onResume.
	 */
	private boolean restartOnResume = false;

	/**
	 * Default preferences holding pito and voz; assigned late in onCreate, but read only from
	 * click-driven code that runs after onCreate returns.
	 */
	private SharedPreferences prefs;

	private FrameLayout adContainer;
	private AdView adView;


	/**
	 * Converts the container width from pixels to dp for an anchored adaptive banner. If the
	 * container is not laid out yet its width is 0, so the screen width is used instead; for
	 * example, 1080 px at density 2.625 gives 411 dp.
	 */
	private AdSize getAdSize() {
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
	 * A named preferences file in private mode, separate from the default preferences used for
	 * pito and voz; the subscription flags are read from it.
	 */
	private SharedPreferences getPrefs() {
		return getSharedPreferences("MyPrf2023_1", 0);
	}

	/**
	 * Builds a fresh AdView and makes it the container's only child; the unit id and size are set
	 * before loadAd, which needs both.
	 */
	private void loadBannerAd() {
		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		adContainer.removeAllViews();
		adContainer.addView(adView);

		AdSize adSize = getAdSize();
		adView.setAdSize(adSize);

		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	/**
	 * Clearing both flags lets the new countdown run; it starts from remainingMillis, so the first
	 * press counts the full 10 s and later presses resume the remaining time.
	 */
	private void startCountdown() {
		paused = false;
		leaving = false;
		// Without this cancel, pressing continue twice would leave two countdowns running, both
		// updating the views and both launching ActFrags.
		if (countdown != null) countdown.cancel();
		// Ticks every 100 ms, so a full 10000 ms run gives about 100 updates.
		countdown = new TickCountdown(remainingMillis,100) {
			@Override
			public void onFinish() {
				// A countdown stopped by pause or navigation must not play sounds or leave the
				// screen if its finish still arrives.
				if(paused || leaving) return;

				if (prefs.getBoolean("pito", true)) {
					AlertSound.playAlert(Dia13.this.getApplicationContext());
				}

				if (prefs.getBoolean("voz", true)) {
					// Only slot 1's title is announced.
					voiceSpeaker.speak(exerciseTitle1);
				}

				progressBar.setProgress(0);

				// finishAffinity closes this activity and the ones below it in the task that share
				// its affinity, so back from ActFrags does not return here; the zero transition
				// removes the switch animation.
				Intent i = new Intent(Dia13.this, ActFrags.class);
				startActivity(i);
				overridePendingTransition(0, 0);
				finishAffinity();
			}

			@Override
			public void onTick(long millisUntilFinished) {

				// Pausing never stops the countdown directly. The flags are checked here and in
				// onFinish, so the countdown cancels on its next tick, up to 100 ms after the
				// button press, click or back press that set them.
				if(paused || leaving){
					cancel();
				}else {
					// Integer division truncates, so 9950 ms shows 9.
					timerText.setText(String.valueOf(millisUntilFinished / 1000));

					timerText2.setText("");

					// One progress unit per 100 ms: 10000 ms gives 100, and 7350 ms gives 73.
					int progress = (int) (millisUntilFinished / 100);

					progressBar.setProgress(progress);

					remainingMillis = millisUntilFinished;
				}
			}

		};
		countdown.start();

		// Spoken right after the countdown starts, so it is spoken again each time continue or
		// onResume restarts it.
		if (prefs.getBoolean("voz", true)) {
			voiceSpeaker.speak(getResources().getString(R.string.start2));
		}
	}

	/**
	 * Missing keys read as false; isSettingSet reads the same file in the same way.
	 */
	public boolean isSettingOn(String var) {
		return getPrefs().getBoolean(var, false);
	}

	public boolean isSettingSet(String setting) {
		return getPrefs().getBoolean(setting, false);
	}
	/**
	 * Marks the screen as left so a running countdown cancels on its next tick, then replaces this
	 * screen with the plan overview.
	 */
	@Override
	public void onBackPressed(){
		leaving = true;
		Dia13.this.finish();
		startActivity(new Intent(Dia13.this, Plan5Est.class));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Locked to portrait, so the activity is not rebuilt on rotation.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		setContentView(R.layout.activity_clase_est_planes);

		Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
		// The completion listener is empty; the banner request does not wait for it.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});

		// Configure ads settings.
		MobileAds.setRequestConfiguration(
				new RequestConfiguration.Builder()
						.setTestDeviceIds(Arrays.asList("ABCDEF012345"))
						.build());

		// Container is GONE when any of the four subscription flags is true; otherwise it stays
		// VISIBLE.
		adContainer = findViewById(R.id.ad_view_container);

		// Hide the banner when any subscription or purchase is active
		adContainer.setVisibility(isSettingSet(SubsActivity.PREF_SUB_MONTHLY)

				|| isSettingSet(SubsActivity.PREF_SUB_YEARLY)

				|| isSettingSet(SubsActivity.PREF_SUB_LIFETIME) || isSettingOn(SubsActivity.PREF_SUB_ACTIVE)

				? View.GONE : View.VISIBLE);

		// Posted so it runs after the container has been laid out, letting getAdSize read its real
		// width; the banner is requested whether or not the container is visible.
		adContainer.post(new Runnable() {
			@Override
			public void run() {
				loadBannerAd();
			}
		});

		// Must match the day passed to StretchRoutine.planDay below.
		dayNumber = "13";
		dayLabelRes = R.string.dia13;
		headerTitleRes = R.string.est_warm_09;
		coachRes = R.string.est_plans_05_desc;
		headerDescRes = R.string.Desc_estiramientob;
		planNameRes = R.string.est_plans_05;
		imageResId = R.drawable.est_plans_05;

		ImageView img = findViewById(R.id.image);
		img.setImageResource(imageResId);

		TextView titulo = findViewById(R.id.titulo);
		titulo.setText(headerTitleRes);

		TextView desc = findViewById(R.id.desc);
		desc.setText(headerDescRes);

		TextView dia = findViewById(R.id.textDia);
		dia.setText(dayNumber);

		exerciseSeconds = "20";
		restSeconds = "15";

		// Slots 12 and 13 repeat slots 9 and 10, and slot 15 repeats slot 1, so the fifteen slots
		// hold twelve different stretches.
		exerciseTitle1 = getResources().getString(R.string.est_69);
		exerciseDesc1 = getResources().getString(R.string.Desc_est_69);
		exerciseGif1 = ExerciseImages.stabilityImage69;
		exerciseVideo1 = StringConstants.stabilityVideo69;

		exerciseTitle2 = getResources().getString(R.string.est_63);
		exerciseDesc2 = getResources().getString(R.string.Desc_est_63);
		exerciseGif2 = ExerciseImages.stabilityImage63;
		exerciseVideo2 = StringConstants.stabilityVideo63;

		exerciseTitle3 = getResources().getString(R.string.est_75);
		exerciseDesc3 = getResources().getString(R.string.Desc_est_75);
		exerciseGif3 = ExerciseImages.stabilityImage75;
		exerciseVideo3 = StringConstants.stabilityVideo75;

		exerciseTitle4 = getResources().getString(R.string.est_76);
		exerciseDesc4 = getResources().getString(R.string.Desc_est_76);
		exerciseGif4 = ExerciseImages.stabilityImage76;
		exerciseVideo4 = StringConstants.stabilityVideo76;

		exerciseTitle5 = getResources().getString(R.string.est_19);
		exerciseDesc5 = getResources().getString(R.string.Desc_est_19);
		exerciseGif5 = ExerciseImages.stabilityImage19;
		exerciseVideo5 = StringConstants.stabilityVideo19;

		exerciseTitle6 = getResources().getString(R.string.est_20);
		exerciseDesc6 = getResources().getString(R.string.Desc_est_20);
		exerciseGif6 = ExerciseImages.stabilityImage20;
		exerciseVideo6 = StringConstants.stabilityVideo20;

		exerciseTitle7 = getResources().getString(R.string.est_10);
		exerciseDesc7 = getResources().getString(R.string.Desc_est_10);
		exerciseGif7 = ExerciseImages.stabilityImage10;
		exerciseVideo7 = StringConstants.stabilityVideo10;

		exerciseTitle8 = getResources().getString(R.string.est_11);
		exerciseDesc8 = getResources().getString(R.string.Desc_est_11);
		exerciseGif8 = ExerciseImages.stabilityImage11;
		exerciseVideo8 = StringConstants.stabilityVideo11;

		exerciseTitle9 = getResources().getString(R.string.est_26);
		exerciseDesc9 = getResources().getString(R.string.Desc_est_26);
		exerciseGif9 = ExerciseImages.stabilityImage26;
		exerciseVideo9 = StringConstants.stabilityVideo26;

		exerciseTitle10 = getResources().getString(R.string.est_27);
		exerciseDesc10 = getResources().getString(R.string.Desc_est_27);
		exerciseGif10 = ExerciseImages.stabilityImage27;
		exerciseVideo10 = StringConstants.stabilityVideo27;

		exerciseTitle11 = getResources().getString(R.string.est_02);
		exerciseDesc11 = getResources().getString(R.string.Desc_est_02);
		exerciseGif11 = ExerciseImages.stabilityImage02;
		exerciseVideo11 = StringConstants.stabilityVideo02;

		exerciseTitle12 = getResources().getString(R.string.est_26);
		exerciseDesc12 = getResources().getString(R.string.Desc_est_26);
		exerciseGif12 = ExerciseImages.stabilityImage26;
		exerciseVideo12 = StringConstants.stabilityVideo26;

		exerciseTitle13 = getResources().getString(R.string.est_27);
		exerciseDesc13 = getResources().getString(R.string.Desc_est_27);
		exerciseGif13 = ExerciseImages.stabilityImage27;
		exerciseVideo13 = StringConstants.stabilityVideo27;

		exerciseTitle14 = getResources().getString(R.string.est_14);
		exerciseDesc14 = getResources().getString(R.string.Desc_est_14);
		exerciseGif14 = ExerciseImages.stabilityImage14;
		exerciseVideo14 = StringConstants.stabilityVideo14;

		exerciseTitle15 = getResources().getString(R.string.est_69);
		exerciseDesc15 = getResources().getString(R.string.Desc_est_69);
		exerciseGif15 = ExerciseImages.stabilityImage69;
		exerciseVideo15 =  StringConstants.stabilityVideo69;

		// Row titles, in slot order.
		TextView txt1 = findViewById(R.id.text01);
		txt1.setText(exerciseTitle1);

		TextView txt2 = findViewById(R.id.text02);
		txt2.setText(exerciseTitle2);

		TextView txt3 = findViewById(R.id.text03);
		txt3.setText(exerciseTitle3);

		TextView txt4 = findViewById(R.id.text04);
		txt4.setText(exerciseTitle4);

		TextView txt5 = findViewById(R.id.text05);
		txt5.setText(exerciseTitle5);

		TextView txt6 = findViewById(R.id.text06);
		txt6.setText(exerciseTitle6);

		TextView txt7 = findViewById(R.id.text07);
		txt7.setText(exerciseTitle7);

		TextView txt8 = findViewById(R.id.text08);
		txt8.setText(exerciseTitle8);

		TextView txt9 = findViewById(R.id.text09);
		txt9.setText(exerciseTitle9);

		TextView txt10 = findViewById(R.id.text10);
		txt10.setText(exerciseTitle10);

		TextView txt11 = findViewById(R.id.text11);
		txt11.setText(exerciseTitle11);

		TextView txt12 = findViewById(R.id.text12);
		txt12.setText(exerciseTitle12);

		TextView txt13 = findViewById(R.id.text13);
		txt13.setText(exerciseTitle13);

		TextView txt14 = findViewById(R.id.text14);
		txt14.setText(exerciseTitle14);

		TextView txt15 = findViewById(R.id.text15);
		txt15.setText(exerciseTitle15);

		// Glide loads each gif path asynchronously into its view, and the request is tied to this
		// activity's lifecycle.
		GifImageView gif1 = findViewById(R.id.gif01);
		Glide.with(this).load(exerciseGif1).into(gif1);

		GifImageView gif2 = findViewById(R.id.gif02);
		Glide.with(this).load(exerciseGif2).into(gif2);

		GifImageView gif3 = findViewById(R.id.gif03);
		Glide.with(this).load(exerciseGif3).into(gif3);

		GifImageView gif4 = findViewById(R.id.gif04);
		Glide.with(this).load(exerciseGif4).into(gif4);

		GifImageView gif5 = findViewById(R.id.gif05);
		Glide.with(this).load(exerciseGif5).into(gif5);

		GifImageView gif6 = findViewById(R.id.gif06);
		Glide.with(this).load(exerciseGif6).into(gif6);

		GifImageView gif7 = findViewById(R.id.gif07);
		Glide.with(this).load(exerciseGif7).into(gif7);

		GifImageView gif8 = findViewById(R.id.gif08);
		Glide.with(this).load(exerciseGif8).into(gif8);

		GifImageView gif9 = findViewById(R.id.gif09);
		Glide.with(this).load(exerciseGif9).into(gif9);

		GifImageView gif10 = findViewById(R.id.gif10);
		Glide.with(this).load(exerciseGif10).into(gif10);

		GifImageView gif11 = findViewById(R.id.gif11);
		Glide.with(this).load(exerciseGif11).into(gif11);

		GifImageView gif12 = findViewById(R.id.gif12);
		Glide.with(this).load(exerciseGif12).into(gif12);

		GifImageView gif13 = findViewById(R.id.gif13);
		Glide.with(this).load(exerciseGif13).into(gif13);

		GifImageView gif14 = findViewById(R.id.gif14);
		Glide.with(this).load(exerciseGif14).into(gif14);

		GifImageView gif15 = findViewById(R.id.gif15);
		Glide.with(this).load(exerciseGif15).into(gif15);

		// Every row shows the same exercise duration.
		TextView txtSecs1 = findViewById(R.id.secs01);
		txtSecs1.setText(exerciseSeconds);

		TextView txtSecs2 = findViewById(R.id.secs02);
		txtSecs2.setText(exerciseSeconds);

		TextView txtSecs3 = findViewById(R.id.secs03);
		txtSecs3.setText(exerciseSeconds);

		TextView txtSecs4 = findViewById(R.id.secs04);
		txtSecs4.setText(exerciseSeconds);

		TextView txtSecs5 = findViewById(R.id.secs05);
		txtSecs5.setText(exerciseSeconds);

		TextView txtSecs6 = findViewById(R.id.secs06);
		txtSecs6.setText(exerciseSeconds);

		TextView txtSecs7 = findViewById(R.id.secs07);
		txtSecs7.setText(exerciseSeconds);

		TextView txtSecs8 = findViewById(R.id.secs08);
		txtSecs8.setText(exerciseSeconds);

		TextView txtSecs9 = findViewById(R.id.secs09);
		txtSecs9.setText(exerciseSeconds);

		TextView txtSecs10 = findViewById(R.id.secs10);
		txtSecs10.setText(exerciseSeconds);

		TextView txtSecs11 = findViewById(R.id.secs11);
		txtSecs11.setText(exerciseSeconds);

		TextView txtSecs12 = findViewById(R.id.secs12);
		txtSecs12.setText(exerciseSeconds);

		TextView txtSecs13 = findViewById(R.id.secs13);
		txtSecs13.setText(exerciseSeconds);

		TextView txtSecs14 = findViewById(R.id.secs14);
		txtSecs14.setText(exerciseSeconds);

		TextView txtSecs15 = findViewById(R.id.secs15);
		txtSecs15.setText(exerciseSeconds);

		// Each row layout opens that slot's detail screen when clicked.
		LinearLayout layoutEjer1 = findViewById(R.id.layoutEjer01);

		LinearLayout layoutEjer2 = findViewById(R.id.layoutEjer02);

		LinearLayout layoutEjer3 = findViewById(R.id.layoutEjer03);

		LinearLayout layoutEjer4 = findViewById(R.id.layoutEjer04);

		LinearLayout layoutEjer5 = findViewById(R.id.layoutEjer05);

		LinearLayout layoutEjer6 = findViewById(R.id.layoutEjer06);

		LinearLayout layoutEjer7 = findViewById(R.id.layoutEjer07);

		LinearLayout layoutEjer8 = findViewById(R.id.layoutEjer08);

		LinearLayout layoutEjer9 = findViewById(R.id.layoutEjer09);

		LinearLayout layoutEjer10 = findViewById(R.id.layoutEjer10);

		LinearLayout layoutEjer11 = findViewById(R.id.layoutEjer11);

		LinearLayout layoutEjer12 = findViewById(R.id.layoutEjer12);

		LinearLayout layoutEjer13 = findViewById(R.id.layoutEjer13);

		LinearLayout layoutEjer14 = findViewById(R.id.layoutEjer14);

		LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);
// the player (app.stretch) plays these stretches
StretchRoutine.set(headerTitleRes, headerDescRes, String.valueOf(Dia13.exerciseSeconds), String.valueOf(Dia13.restSeconds),
        new String[]{exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
        new String[]{exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
        new String[]{exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
        new String[]{exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
// The four arrays are parallel, so index 0 of each is slot 1 and index 14 is slot 15; planDay
// receives the plan key and 13, matching dayNumber.
StretchRoutine.planDay("EstPlan5", 13);

		// Setting both flags cancels a running countdown on its next tick and stops onPause from
		// marking it for restart, so after DetailActCls closes the countdown stays stopped until
		// continue is pressed.
		layoutEjer1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				paused = true;
				leaving = true;
				Intent i = new Intent(getApplicationContext(), DetailActCls.class);
				// The detail screen reads these four extras by key, and the same keys are used by
				// every row.
				i.putExtra("titulo", exerciseTitle1);
				i.putExtra("desc", exerciseDesc1);
				i.putExtra("gif", exerciseGif1);
				i.putExtra("video", exerciseVideo1);
				startActivity(i);
			}
		});

		layoutEjer2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				paused = true;
				leaving = true;
				Intent i = new Intent(getApplicationContext(), DetailActCls.class);
				i.putExtra("titulo", exerciseTitle2);
				i.putExtra("desc", exerciseDesc2);
				i.putExtra("gif", exerciseGif2);
				i.putExtra("video", exerciseVideo2);
				startActivity(i);
			}
		});

		layoutEjer3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				paused = true;
				leaving = true;
				Intent i = new Intent(getApplicationContext(), DetailActCls.class);
				i.putExtra("titulo", exerciseTitle3);
				i.putExtra("desc", exerciseDesc3);
				i.putExtra("gif", exerciseGif3);
				i.putExtra("video", exerciseVideo3);
				startActivity(i);
			}
		});

		layoutEjer4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				paused = true;
				leaving = true;
				Intent i = new Intent(getApplicationContext(), DetailActCls.class);
				i.putExtra("titulo", exerciseTitle4);
				i.putExtra("desc", exerciseDesc4);
				i.putExtra("gif", exerciseGif4);
				i.putExtra("video", exerciseVideo4);
				startActivity(i);
			}
		});

		layoutEjer5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				paused = true;
				leaving = true;
				Intent i = new Intent(getApplicationContext(), DetailActCls.class);
				i.putExtra("titulo", exerciseTitle5);
				i.putExtra("desc", exerciseDesc5);
				i.putExtra("gif", exerciseGif5);
				i.putExtra("video", exerciseVideo5);
				startActivity(i);
			}
		});

		layoutEjer6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				paused = true;
				leaving = true;
				Intent i = new Intent(getApplicationContext(), DetailActCls.class);
				i.putExtra("titulo", exerciseTitle6);
				i.putExtra("desc", exerciseDesc6);
				i.putExtra("gif", exerciseGif6);
				i.putExtra("video", exerciseVideo6);
				startActivity(i);
			}
		});

		layoutEjer7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				paused = true;
				leaving = true;
				Intent i = new Intent(getApplicationContext(), DetailActCls.class);
				i.putExtra("titulo", exerciseTitle7);
				i.putExtra("desc", exerciseDesc7);
				i.putExtra("gif", exerciseGif7);
				i.putExtra("video", exerciseVideo7);
				startActivity(i);
			}
		});

		layoutEjer8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				paused = true;
				leaving = true;
				Intent i = new Intent(getApplicationContext(), DetailActCls.class);
				i.putExtra("titulo", exerciseTitle8);
				i.putExtra("desc", exerciseDesc8);
				i.putExtra("gif", exerciseGif8);
				i.putExtra("video", exerciseVideo8);
				startActivity(i);
			}
		});

		layoutEjer9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				paused = true;
				leaving = true;
				Intent i = new Intent(getApplicationContext(), DetailActCls.class);
				i.putExtra("titulo", exerciseTitle9);
				i.putExtra("desc", exerciseDesc9);
				i.putExtra("gif", exerciseGif9);
				i.putExtra("video", exerciseVideo9);
				startActivity(i);
			}
		});

		layoutEjer10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				paused = true;
				leaving = true;
				Intent i = new Intent(getApplicationContext(), DetailActCls.class);
				i.putExtra("titulo", exerciseTitle10);
				i.putExtra("desc", exerciseDesc10);
				i.putExtra("gif", exerciseGif10);
				i.putExtra("video", exerciseVideo10);
				startActivity(i);
			}
		});

		layoutEjer11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				paused = true;
				leaving = true;
				Intent i = new Intent(getApplicationContext(), DetailActCls.class);
				i.putExtra("titulo", exerciseTitle11);
				i.putExtra("desc", exerciseDesc11);
				i.putExtra("gif", exerciseGif11);
				i.putExtra("video", exerciseVideo11);
				startActivity(i);
			}
		});

		layoutEjer12.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				paused = true;
				leaving = true;
				Intent i = new Intent(getApplicationContext(), DetailActCls.class);
				i.putExtra("titulo", exerciseTitle12);
				i.putExtra("desc", exerciseDesc12);
				i.putExtra("gif", exerciseGif12);
				i.putExtra("video", exerciseVideo12);
				startActivity(i);
			}
		});

		layoutEjer13.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				paused = true;
				leaving = true;
				Intent i = new Intent(getApplicationContext(), DetailActCls.class);
				i.putExtra("titulo", exerciseTitle13);
				i.putExtra("desc", exerciseDesc13);
				i.putExtra("gif", exerciseGif13);
				i.putExtra("video", exerciseVideo13);
				startActivity(i);
			}
		});

		layoutEjer14.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				paused = true;
				leaving = true;
				Intent i = new Intent(getApplicationContext(), DetailActCls.class);
				i.putExtra("titulo", exerciseTitle14);
				i.putExtra("desc", exerciseDesc14);
				i.putExtra("gif", exerciseGif14);
				i.putExtra("video", exerciseVideo14);
				startActivity(i);
			}
		});

		// Last row, built the same way as the rows above; it shows the same stretch as row 1.
		layoutEjer15.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				paused = true;
				leaving = true;
				Intent i = new Intent(getApplicationContext(), DetailActCls.class);
				i.putExtra("titulo", exerciseTitle15);
				i.putExtra("desc", exerciseDesc15);
				i.putExtra("gif", exerciseGif15);
				i.putExtra("video", exerciseVideo15);
				startActivity(i);
			}
		});

		progressBar = findViewById(R.id.progressBar);
		// Rotated half a turn, so the bar draws from the opposite end to the default as the
		// countdown drains.
		progressBar.setRotation(180);
		timerText = findViewById(R.id.timer);

		timerText2 = findViewById(R.id.timer2);
		timerText2.setText(R.string.start);

		voiceSpeaker = new TextToSpeaker();
		// Set up once per creation, before any countdown can start, because startCountdown and
		// onFinish call speak.
		voiceSpeaker.init(this);

		ImageView btnCerrar = findViewById(R.id.buttonClose);
		btnCerrar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Shares the back path, so the flag update and the move to the plan overview are
				// the same.
				onBackPressed();
			}
		});

		ImageView btnMenu = findViewById(R.id.buttonMenu);
		btnMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opening the menu leaves the countdown flags unchanged, so a running countdown
				// keeps going behind it.
				new MenuDialog(Dia13.this);
			}
		});

		ImageView btnEditar = findViewById(R.id.buttonEditar);
		btnEditar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only paused is set, but that is enough to cancel a running countdown on its next
				// tick and to stop onPause from scheduling a restart.
				paused = true;
				Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
				startActivity(intent);
			}
		});

		prefs = PreferenceManager.getDefaultSharedPreferences(this);

		ImageView btnInfo = findViewById(R.id.buttonInfo);
		btnInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The countdown stays stopped after the dialog is dismissed; continue must be
				// pressed to go on.
				paused = true;
				new InfoDialog(Dia13.this);
			}
		});

		ImageView btnContinuar = findViewById(R.id.continuar);
		btnContinuar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Also the first start: nothing in onCreate starts the countdown, and onResume
				// only restarts one that onPause cancelled.
				startCountdown();
			}
		});

		ImageView btnPausa = findViewById(R.id.pausa);
		btnPausa.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The announcement comes first, then the flag; the countdown cancels on its next
				// tick and keeps the last remainingMillis for continue.
				if (prefs.getBoolean("voz", true)) {
					voiceSpeaker.speak(getResources().getString(R.string.sn_pause));
				}
				paused = true;
			}
		});


		// Not overridden in this class, so the launch intent goes to the superclass handler.
		onNewIntent(getIntent());
	}

	/**
	 * The constructor builds and shows the dialog at once, so callers only create an instance. It
	 * reads the day's values from the static fields of Dia13.
	 */
	public class InfoDialog {

		InfoDialog(Context context) {
			final Dialog dialog = new Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// Cancelable, so back or a tap outside also closes it, just as the OK button does.
			dialog.setCancelable(true);
			// A transparent window background lets the layout's own shape show through.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.setContentView(R.layout.dialog_info_planes_rutina);

			// Layout, animation and gravity go on the window after setContentView, making the
			// dialog a full-width sheet at the bottom.
			dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
			dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
			dialog.getWindow().setGravity(Gravity.BOTTOM);

			TextView dia = dialog.findViewById(R.id.textDia);
			dia.setText(Dia13.dayNumber);

			TextView titulo = dialog.findViewById(R.id.textPlanes);
			titulo.setText(Dia13.planNameRes);

			TextView textEstiramientos = dialog.findViewById(R.id.textRutina);
			textEstiramientos.setText(Dia13.headerTitleRes);

			TextView desc = dialog.findViewById(R.id.textDesc);
			desc.setText(Dia13.headerDescRes);

			TextView sec = dialog.findViewById(R.id.textTimeEx);
			// Durations come from the same strings shown in the rows and passed to StretchRoutine.
			sec.setText(Dia13.exerciseSeconds);

			TextView espera = dialog.findViewById(R.id.textTimeRest);
			espera.setText(Dia13.restSeconds);

			TextView coach = dialog.findViewById(R.id.textCoach);
			coach.setText(Dia13.coachRes);

			Button dialogButton = dialog.findViewById(R.id.buttonOk);
			dialogButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

			// Nothing is returned to the caller; dismissal is handled only by this dialog.
			dialog.show();
		}
	}

	/**
	 * A restart happens only when onPause cancelled a running countdown; it resumes from the last
	 * tick's remainingMillis and announces the start again if voz is on.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (restartOnResume) {
			restartOnResume = false;
			startCountdown();
		}
		// adView is null until the posted loadBannerAd runs, so each ad call checks for null
		// first.
		if (adView != null) {
			adView.resume();
		}
	}

	/**
	 * The ad pauses before the countdown check. A countdown that was never started leaves
	 * countdown null, and one already stopped by a flag is left stopped, so neither is restarted.
	 */
	@Override
	public void onPause() {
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
	public void onDestroy() {
		// Releases the banner before the activity is torn down.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
}

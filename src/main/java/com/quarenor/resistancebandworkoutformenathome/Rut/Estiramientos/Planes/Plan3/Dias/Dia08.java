/*
 * Shows day 8 of the third stretching plan. It fills fifteen exercise rows with titles, animated
 * images and a fixed duration, and hands the same lists to StretchRoutine. It also runs a
 * ten-second pre-start countdown that, when it finishes, opens ActFrags and closes the task's
 * other activities. The exercise data lives in public static fields written in onCreate and read
 * later by the row click handlers, the countdown's finish handler and InfoDialog. Two flags,
 * navigating and leaving, are shared by the click handlers, the lifecycle callbacks and the
 * countdown, and setting either one stops the countdown on its next tick.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Dias;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Plan3Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import app.stretch.StretchRoutine;

/**
 * Every day-specific value is assigned in onCreate; the lifecycle callbacks, click listeners and
 * InfoDialog all read those values after it has run.
 */
public class Dia08 extends AppCompatActivity {

	/**
	 * Layout holder that receives the banner; its measured width sizes the ad, and its visibility
	 * alone decides whether the banner is seen.
	 */
	private FrameLayout adContainer;
	/**
	 * Created in loadAdBanner, so it stays null until the posted runnable runs, which is why
	 * onPause, onResume and onDestroy check it for null.
	 */
	private AdView adView;

	/**
	 * timerText shows the whole seconds left; timerText2 holds the start label until the first
	 * tick clears it.
	 */
	private TextView timerText, timerText2;
	private ProgressBar progressBar;
	/**
	 * Default shared preferences, read for the "pito" and "voz" toggles; assigned in onCreate
	 * before any button that reads it can be clicked.
	 */
	private SharedPreferences prefs;
	/**
	 * Created and initialised in onCreate; used for the spoken start, pause and first-exercise
	 * announcements.
	 */
	private TextToSpeaker speechHelper = null;
	/**
	 * Set by the pause, info, settings and row buttons; any tick that sees it true cancels the
	 * countdown, and startCountdown clears it again.
	 */
	private boolean navigating = false;
	/**
	 * Set by back navigation and the exercise rows; together with navigating it stops the
	 * countdown and keeps onPause from scheduling a restart.
	 */
	private boolean leaving = false;
	/**
	 * Milliseconds still to count, starting at 10000 and updated on every tick, so a countdown
	 * stopped by a flag resumes from where it stopped. Example: stopped at 6400 ms, the next start
	 * counts down 6400 ms and the label shows 6.
	 */
	private long remainingMillis = 10000;
	/**
	 * The single live countdown; startCountdown cancels the previous one before replacing it, so
	 * two never tick together.
	 */
	private TickCountdown countdown;
	/**
	 * Set by onPause only when it stops a countdown that no flag asked to stop; onResume consumes
	 * it once.
	 */
	private boolean restartOnResume = false;

	/**
	 * Duration labels kept as text, set in onCreate to "30" and "15"; shown in the rows and in
	 * InfoDialog and passed to StretchRoutine, but never parsed here.
	 */
	public static String exerciseSecs, restSecs;


	// VARIABLES PRINCIPALES
	public static String dayNumber;
	/**
	 * Resource ids for the plan, title, coach text, description and header image; they are ids,
	 * not display values, so they go straight into setText or setImageResource.
	 */
	public static int dayNameRes, planesRes, titleRes, coachRes, descRes, imageRes;

	// VARIABLES EJERCICIOS
	public static String exercise01Title, exercise02Title, exercise03Title, exercise04Title, exercise05Title, exercise06Title, exercise07Title, exercise08Title, exercise09Title, exercise10Title, exercise11Title, exercise12Title, exercise13Title, exercise14Title, exercise15Title;
	/**
	 * Index n of the title, description, image and video groups always belongs to the same
	 * exercise slot n.
	 */
	public static String exercise01Desc, exercise02Desc, exercise03Desc, exercise04Desc, exercise05Desc, exercise06Desc, exercise07Desc, exercise08Desc, exercise09Desc, exercise10Desc, exercise11Desc, exercise12Desc, exercise13Desc, exercise14Desc, exercise15Desc;
	/**
	 * Image references from ExerciseImages, loaded by Glide into the rows and passed on as the
	 * "gif" extra.
	 */
	public static String exercise01Gif, exercise02Gif, exercise03Gif, exercise04Gif, exercise05Gif, exercise06Gif, exercise07Gif, exercise08Gif, exercise09Gif, exercise10Gif, exercise11Gif, exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif;
	/**
	 * Video references from StringConstants; only forwarded to the detail screen and
	 * StretchRoutine, never shown on this screen.
	 */
	public static String exercise01Video, exercise02Video, exercise03Video, exercise04Video, exercise05Video, exercise06Video, exercise07Video, exercise08Video, exercise09Video, exercise10Video, exercise11Video, exercise12Video, exercise13Video, exercise14Video, exercise15Video;


	/**
	 * Computes an anchored adaptive banner size from the container width in density-independent
	 * pixels. Before layout the container reports width 0, so the full screen width is used
	 * instead. Example: a 1080-pixel screen at density 2.75 gives 1080 / 2.75 = 392.7, which the
	 * cast truncates to 392 dp.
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
	 * Private preferences file holding the subscription flags, separate from the default
	 * preferences in prefs, so the ad check and the sound toggles read different stores.
	 */
	private SharedPreferences getPrefs() {
		return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
	}

	/**
	 * Builds a fresh AdView on each call and replaces whatever the container held, so repeated
	 * calls never stack banners. The size is set before loadAd and is computed after the view is
	 * added, once the posted call from onCreate has let the container lay out.
	 */
	private void loadAdBanner() {
		adView = new AdView(this);
		String AdUnitID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
		adView.setAdUnitId(AdUnitID);
		adContainer.removeAllViews();
		adContainer.addView(adView);
		AdSize adSize = getAdSize();
		adView.setAdSize(adSize);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	/**
	 * Starts or resumes the pre-start countdown from remainingMillis with a 100 ms tick. Both
	 * flags are cleared first; otherwise an earlier pause or navigation would make the first tick
	 * cancel the new countdown at once.
	 */
	private void startCountdown() {
		navigating = false;
		leaving = false;
		if (countdown != null) countdown.cancel();
		countdown = new TickCountdown(remainingMillis, 100) {

			@Override
			public void onTick(long millisUntilFinished) {
				// This check is how pause works: the pause button only sets navigating and the
				// next tick cancels, leaving remainingMillis at its last value for the next start.
				if (navigating || leaving) {
					cancel();
					return;
				}
				// Integer division floors the seconds: 9950 ms shows 9 and 999 ms shows 0.
				timerText.setText(String.valueOf(millisUntilFinished / 1000));
				timerText2.setText("");
				// One progress unit per 100 ms, so 10000 ms gives 100 and 4350 ms gives 43.
				int progress = (int) (millisUntilFinished / 100);
				progressBar.setProgress(progress);
				remainingMillis = millisUntilFinished;
			}

			@Override
			public void onFinish() {
				// A flag set between the last tick and the finish still suppresses the sound, the
				// speech and the navigation.
				if (navigating || leaving) return;
				// Both toggles default to true when the key has never been written.
				if (prefs.getBoolean("pito", true)) {
					AlertSound.playAlert(Dia08.this.getApplicationContext());
				}
				if (prefs.getBoolean("voz", true)) {
					// Speaks the first slot's title, read from the static field filled in
					// onCreate.
					String title = Dia08.exercise01Title;
					speechHelper.speak(title);
				}
				progressBar.setProgress(0);
				// No transition animation is shown, and finishAffinity closes this activity and
				// those below it in the task, so going back from ActFrags does not return here.
				Intent comenzar = new Intent(Dia08.this, ActFrags.class);
				startActivity(comenzar);
				overridePendingTransition(0, 0);
				finishAffinity();
			}
		};
		countdown.start();
		// The start phrase is spoken right after the countdown begins, on every start including
		// resumes after a pause.
		if (prefs.getBoolean("voz", true)) {
			String start2 = getResources().getString(R.string.start2);
			speechHelper.speak(start2);
		}
	}

	/**
	 * Reads a flag from the private file; a missing key counts as false, so with nothing stored
	 * the ad container stays visible.
	 */
	public boolean isPrefEnabled(String pref) {
		return getPrefs().getBoolean(pref, false);
	}

	/**
	 * Same lookup and false default as isPrefEnabled, used for the three per-plan subscription
	 * keys.
	 */
	public boolean isSubscribed(String sku) {
		return getPrefs().getBoolean(sku, false);
	}

	/**
	 * Sets leaving so a running countdown cancels on its next tick and onPause does not schedule a
	 * restart, then closes this screen and opens the plan overview.
	 */
	@Override
	public void onBackPressed() {
		leaving = true;
		finish();
		this.startActivity(new Intent(Dia08.this, Plan3Est.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Portrait is locked before the layout is inflated.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_clase_est_planes);

		Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
		// The completion callback is empty; loading the banner does not wait for initialization to
		// finish.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});
		// Requests from the listed test device id receive test ads.
		RequestConfiguration requestConfiguration =
				new RequestConfiguration.Builder()
						.setTestDeviceIds(Arrays.asList("ABCDEF012345"))
						.build();
		MobileAds.setRequestConfiguration(requestConfiguration);

		adContainer = findViewById(R.id.ad_view_container);

		// Ads
		adContainer.setVisibility(
				isSubscribed(SubsActivity.PREF_SUB_MONTHLY)
						|| isSubscribed(SubsActivity.PREF_SUB_YEARLY)
						|| isSubscribed(SubsActivity.PREF_SUB_LIFETIME)
						|| isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)
						? View.GONE : View.VISIBLE
		);
		// Posting defers the load until after the container's first layout pass, so getAdSize can
		// read a measured width.
		adContainer.post(new Runnable() {
			@Override
			public void run() {
				loadAdBanner();
			}
		});


		// VARIABLES PRINCIPALES
		dayNumber = "8";
		// Resource ids for this day; the dayNumber "8" above is shown as plain text instead.
		dayNameRes = R.string.dia8;
		titleRes = R.string.est_warm_01;
		coachRes = R.string.est_plans_03_desc;
		descRes = R.string.Desc_estiramientoa;
		planesRes = R.string.est_plans_03;
		imageRes = R.drawable.est_plans_03;
		// Header image, title and description come from the ids just assigned.
		ImageView imgRutina = findViewById(R.id.image);
		imgRutina.setImageResource(imageRes);
		TextView textTitle = findViewById(R.id.titulo);
		textTitle.setText(titleRes);
		TextView textDesc = findViewById(R.id.desc);
		textDesc.setText(descRes);

		TextView textDay = findViewById(R.id.textDia);
		textDay.setText(dayNumber);

		// Duración de Ejercicios
		exerciseSecs = "30";
		// Both durations are stored as strings; every row shows the exercise time, while the rest
		// time appears only in InfoDialog.
		restSecs = "15";


		// - VARIABLES EJERCICIOS -

		// E01  _________________________________________
		exercise01Title = getResources().getString(R.string.z02);
		// The fifteen slots cycle through six stretches: slots 1–6 are z02, z03, z04, z78, z15,
		// z33, slots 7–12 repeat that order, and slots 13–15 are z78, z15, z33. Each slot takes
		// its title, description, image and video from the same code.
		exercise01Desc = getResources().getString(R.string.Desc_z02);
		exercise01Gif = ExerciseImages.exerciseImage02;
		exercise01Video = StringConstants.exerciseVideo02;
		// E02  _________________________________________
		exercise02Title = getResources().getString(R.string.z03);
		exercise02Desc = getResources().getString(R.string.Desc_z03);
		exercise02Gif = ExerciseImages.exerciseImage03;
		exercise02Video = StringConstants.exerciseVideo03;
		// E03  _________________________________________
		exercise03Title = getResources().getString(R.string.z04);
		exercise03Desc = getResources().getString(R.string.Desc_z04);
		exercise03Gif = ExerciseImages.exerciseImage04;
		exercise03Video = StringConstants.exerciseVideo04;
		// E04  _________________________________________
		exercise04Title = getResources().getString(R.string.z78);
		exercise04Desc = getResources().getString(R.string.Desc_z78);
		exercise04Gif = ExerciseImages.exerciseImage78;
		exercise04Video = StringConstants.exerciseVideo78;
		// E05  _________________________________________
		exercise05Title = getResources().getString(R.string.z15);
		exercise05Desc = getResources().getString(R.string.Desc_z15);
		exercise05Gif = ExerciseImages.exerciseImage15;
		exercise05Video = StringConstants.exerciseVideo15;
		// E06  _________________________________________
		exercise06Title = getResources().getString(R.string.z33);
		exercise06Desc = getResources().getString(R.string.Desc_z33);
		exercise06Gif = ExerciseImages.exerciseImage33;
		exercise06Video = StringConstants.exerciseVideo33;
		// E07  _________________________________________
		exercise07Title = getResources().getString(R.string.z02);
		exercise07Desc = getResources().getString(R.string.Desc_z02);
		exercise07Gif = ExerciseImages.exerciseImage02;
		exercise07Video = StringConstants.exerciseVideo02;
		// E08  _________________________________________
		exercise08Title = getResources().getString(R.string.z03);
		exercise08Desc = getResources().getString(R.string.Desc_z03);
		exercise08Gif = ExerciseImages.exerciseImage03;
		exercise08Video = StringConstants.exerciseVideo03;
		// E09  _________________________________________
		exercise09Title = getResources().getString(R.string.z04);
		exercise09Desc = getResources().getString(R.string.Desc_z04);
		exercise09Gif = ExerciseImages.exerciseImage04;
		exercise09Video = StringConstants.exerciseVideo04;
		// E10  _________________________________________
		exercise10Title = getResources().getString(R.string.z78);
		exercise10Desc = getResources().getString(R.string.Desc_z78);
		exercise10Gif = ExerciseImages.exerciseImage78;
		exercise10Video = StringConstants.exerciseVideo78;

		// E11  _________________________________________
		exercise11Title = getResources().getString(R.string.z15);
		exercise11Desc = getResources().getString(R.string.Desc_z15);
		exercise11Gif = ExerciseImages.exerciseImage15;
		exercise11Video = StringConstants.exerciseVideo15;
		// E12  _________________________________________
		exercise12Title = getResources().getString(R.string.z33);
		exercise12Desc = getResources().getString(R.string.Desc_z33);
		exercise12Gif = ExerciseImages.exerciseImage33;
		exercise12Video = StringConstants.exerciseVideo33;
		// E13  _________________________________________
		exercise13Title = getResources().getString(R.string.z78);
		exercise13Desc = getResources().getString(R.string.Desc_z78);
		exercise13Gif = ExerciseImages.exerciseImage78;
		exercise13Video = StringConstants.exerciseVideo78;
		// E14  _________________________________________
		exercise14Title = getResources().getString(R.string.z15);
		exercise14Desc = getResources().getString(R.string.Desc_z15);
		exercise14Gif = ExerciseImages.exerciseImage15;
		exercise14Video = StringConstants.exerciseVideo15;
		// E15  _________________________________________
		exercise15Title = getResources().getString(R.string.z33);
		exercise15Desc = getResources().getString(R.string.Desc_z33);
		exercise15Gif = ExerciseImages.exerciseImage33;
		exercise15Video = StringConstants.exerciseVideo33;


		// - MOSTRAR TITULOS -
		TextView exercise01Text = findViewById(R.id.text01);
		// Rows text01 to text15 show the titles in slot order, so layout ids and slot numbers must
		// stay matched.
		exercise01Text.setText(exercise01Title);
		TextView exercise02Text = findViewById(R.id.text02);
		exercise02Text.setText(exercise02Title);
		TextView exercise03Text = findViewById(R.id.text03);
		exercise03Text.setText(exercise03Title);
		TextView exercise04Text = findViewById(R.id.text04);
		exercise04Text.setText(exercise04Title);
		TextView exercise05Text = findViewById(R.id.text05);
		exercise05Text.setText(exercise05Title);
		TextView exercise06Text = findViewById(R.id.text06);
		exercise06Text.setText(exercise06Title);
		TextView exercise07Text = findViewById(R.id.text07);
		exercise07Text.setText(exercise07Title);
		TextView exercise08Text = findViewById(R.id.text08);
		exercise08Text.setText(exercise08Title);
		TextView exercise09Text = findViewById(R.id.text09);
		exercise09Text.setText(exercise09Title);
		TextView exercise10Text = findViewById(R.id.text10);
		exercise10Text.setText(exercise10Title);
		TextView exercise11Text = findViewById(R.id.text11);
		exercise11Text.setText(exercise11Title);
		TextView exercise12Text = findViewById(R.id.text12);
		exercise12Text.setText(exercise12Title);
		TextView exercise13Text = findViewById(R.id.text13);
		exercise13Text.setText(exercise13Title);
		TextView exercise14Text = findViewById(R.id.text14);
		exercise14Text.setText(exercise14Title);
		TextView exercise15Text = findViewById(R.id.text15);
		exercise15Text.setText(exercise15Title);


		// - MOSTRAR GIFS -
		GifImageView gifView01 = findViewById(R.id.gif01);
		// Glide.with(this) ties each load to this activity's lifecycle, so pending loads stop when
		// it is destroyed.
		Glide.with(this).load(exercise01Gif).into(gifView01);
		GifImageView gifView02 = findViewById(R.id.gif02);
		Glide.with(this).load(exercise02Gif).into(gifView02);
		GifImageView gifView03 = findViewById(R.id.gif03);
		Glide.with(this).load(exercise03Gif).into(gifView03);
		GifImageView gifView04 = findViewById(R.id.gif04);
		Glide.with(this).load(exercise04Gif).into(gifView04);
		GifImageView gifView05 = findViewById(R.id.gif05);
		Glide.with(this).load(exercise05Gif).into(gifView05);
		GifImageView gifView06 = findViewById(R.id.gif06);
		Glide.with(this).load(exercise06Gif).into(gifView06);
		GifImageView gifView07 = findViewById(R.id.gif07);
		Glide.with(this).load(exercise07Gif).into(gifView07);
		GifImageView gifView08 = findViewById(R.id.gif08);
		Glide.with(this).load(exercise08Gif).into(gifView08);
		GifImageView gifView09 = findViewById(R.id.gif09);
		Glide.with(this).load(exercise09Gif).into(gifView09);
		GifImageView gifView10 = findViewById(R.id.gif10);
		Glide.with(this).load(exercise10Gif).into(gifView10);
		GifImageView gifView11 = findViewById(R.id.gif11);
		Glide.with(this).load(exercise11Gif).into(gifView11);
		GifImageView gifView12 = findViewById(R.id.gif12);
		Glide.with(this).load(exercise12Gif).into(gifView12);
		GifImageView gifView13 = findViewById(R.id.gif13);
		Glide.with(this).load(exercise13Gif).into(gifView13);
		GifImageView gifView14 = findViewById(R.id.gif14);
		Glide.with(this).load(exercise14Gif).into(gifView14);
		GifImageView gifView15 = findViewById(R.id.gif15);
		Glide.with(this).load(exercise15Gif).into(gifView15);



		// - MOSTRAR SECS DE EJERCICIOS -
		TextView exercise01Secs = findViewById(R.id.secs01);
		// Every row shows the same exercise duration string.
		exercise01Secs.setText(exerciseSecs);
		TextView exercise02Secs = findViewById(R.id.secs02);
		exercise02Secs.setText(exerciseSecs);
		TextView exercise03Secs = findViewById(R.id.secs03);
		exercise03Secs.setText(exerciseSecs);
		TextView exercise04Secs = findViewById(R.id.secs04);
		exercise04Secs.setText(exerciseSecs);
		TextView exercise05Secs = findViewById(R.id.secs05);
		exercise05Secs.setText(exerciseSecs);
		TextView exercise06Secs = findViewById(R.id.secs06);
		exercise06Secs.setText(exerciseSecs);
		TextView exercise07Secs = findViewById(R.id.secs07);
		exercise07Secs.setText(exerciseSecs);
		TextView exercise08Secs = findViewById(R.id.secs08);
		exercise08Secs.setText(exerciseSecs);
		TextView exercise09Secs = findViewById(R.id.secs09);
		exercise09Secs.setText(exerciseSecs);
		TextView exercise10Secs = findViewById(R.id.secs10);
		exercise10Secs.setText(exerciseSecs);
		TextView exercise11Secs = findViewById(R.id.secs11);
		exercise11Secs.setText(exerciseSecs);
		TextView exercise12Secs = findViewById(R.id.secs12);
		exercise12Secs.setText(exerciseSecs);
		TextView exercise13Secs = findViewById(R.id.secs13);
		exercise13Secs.setText(exerciseSecs);
		TextView exercise14Secs = findViewById(R.id.secs14);
		exercise14Secs.setText(exerciseSecs);
		TextView exercise15Secs = findViewById(R.id.secs15);
		exercise15Secs.setText(exerciseSecs);




		//Go to Detalles Ejercicios
		final LinearLayout detail01 = findViewById(R.id.layoutEjer01);
		// Row containers; each one gets a listener below that opens the detail screen for its
		// slot.
		final LinearLayout detail02 = findViewById(R.id.layoutEjer02);
		final LinearLayout detail03 = findViewById(R.id.layoutEjer03);
		final LinearLayout detail04 = findViewById(R.id.layoutEjer04);
		final LinearLayout detail05 = findViewById(R.id.layoutEjer05);
		final LinearLayout detail06 = findViewById(R.id.layoutEjer06);
		final LinearLayout detail07 = findViewById(R.id.layoutEjer07);
		final LinearLayout detail08 = findViewById(R.id.layoutEjer08);
		final LinearLayout detail09 = findViewById(R.id.layoutEjer09);
		final LinearLayout detail10 = findViewById(R.id.layoutEjer10);
		final LinearLayout detail11 = findViewById(R.id.layoutEjer11);
		final LinearLayout detail12 = findViewById(R.id.layoutEjer12);
		final LinearLayout detail13 = findViewById(R.id.layoutEjer13);
		final LinearLayout detail14 = findViewById(R.id.layoutEjer14);
		final LinearLayout detail15 = findViewById(R.id.layoutEjer15);
// the player (app.stretch) plays these stretches
StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSecs), String.valueOf(restSecs),
        new String[]{exercise01Title, exercise02Title, exercise03Title, exercise04Title, exercise05Title, exercise06Title, exercise07Title, exercise08Title, exercise09Title, exercise10Title, exercise11Title, exercise12Title, exercise13Title, exercise14Title, exercise15Title},
        new String[]{exercise01Desc, exercise02Desc, exercise03Desc, exercise04Desc, exercise05Desc, exercise06Desc, exercise07Desc, exercise08Desc, exercise09Desc, exercise10Desc, exercise11Desc, exercise12Desc, exercise13Desc, exercise14Desc, exercise15Desc},
        new String[]{exercise01Gif, exercise02Gif, exercise03Gif, exercise04Gif, exercise05Gif, exercise06Gif, exercise07Gif, exercise08Gif, exercise09Gif, exercise10Gif, exercise11Gif, exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif},
        new String[]{exercise01Video, exercise02Video, exercise03Video, exercise04Video, exercise05Video, exercise06Video, exercise07Video, exercise08Video, exercise09Video, exercise10Video, exercise11Video, exercise12Video, exercise13Video, exercise14Video, exercise15Video});
// The day number passed here matches the dayNumber "8" shown on screen.
StretchRoutine.planDay("EstPlan3", 8);

		// Opening a detail screen sets both flags, so the countdown stops on its next tick and
		// onPause schedules no restart; after returning, it stays stopped until start is pressed
		// again. Extras use the keys "titulo", "desc", "gif" and "video".
		detail01.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				navigating = true;
				leaving = true;
				Intent intent = new Intent(getApplicationContext(),(DetailActCls.class));
				intent.putExtra("titulo", exercise01Title);
				intent.putExtra("desc", exercise01Desc);
				intent.putExtra("gif", exercise01Gif);
				intent.putExtra("video", exercise01Video);
				startActivity(intent);
			}
		});

		// Same pattern as slot 1 with slot 2's data; each listener reads the static fields when
		// clicked, not when registered.
		detail02.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				navigating = true;
				leaving = true;
				Intent intent = new Intent(getApplicationContext(),(DetailActCls.class));
				intent.putExtra("titulo", exercise02Title);
				intent.putExtra("desc", exercise02Desc);
				intent.putExtra("gif", exercise02Gif);
				intent.putExtra("video", exercise02Video);
				startActivity(intent);
			}
		});

		detail03.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				navigating = true;
				leaving = true;
				Intent intent = new Intent(getApplicationContext(),(DetailActCls.class));
				intent.putExtra("titulo", exercise03Title);
				intent.putExtra("desc", exercise03Desc);
				intent.putExtra("gif", exercise03Gif);
				intent.putExtra("video", exercise03Video);
				startActivity(intent);
			}
		});

		detail04.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				navigating = true;
				leaving = true;
				Intent intent = new Intent(getApplicationContext(),(DetailActCls.class));
				intent.putExtra("titulo", exercise04Title);
				intent.putExtra("desc", exercise04Desc);
				intent.putExtra("gif", exercise04Gif);
				intent.putExtra("video", exercise04Video);
				startActivity(intent);
			}
		});

		detail05.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				navigating = true;
				leaving = true;
				Intent intent = new Intent(getApplicationContext(),(DetailActCls.class));
				intent.putExtra("titulo", exercise05Title);
				intent.putExtra("desc", exercise05Desc);
				intent.putExtra("gif", exercise05Gif);
				intent.putExtra("video", exercise05Video);
				startActivity(intent);
			}
		});

		detail06.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				navigating = true;
				leaving = true;
				Intent intent = new Intent(getApplicationContext(),(DetailActCls.class));
				intent.putExtra("titulo", exercise06Title);
				intent.putExtra("desc", exercise06Desc);
				intent.putExtra("gif", exercise06Gif);
				intent.putExtra("video", exercise06Video);
				startActivity(intent);
			}
		});

		detail07.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				navigating = true;
				leaving = true;
				Intent intent = new Intent(getApplicationContext(),(DetailActCls.class));
				intent.putExtra("titulo", exercise07Title);
				intent.putExtra("desc", exercise07Desc);
				intent.putExtra("gif", exercise07Gif);
				intent.putExtra("video", exercise07Video);
				startActivity(intent);
			}
		});

		detail08.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				navigating = true;
				leaving = true;
				Intent intent = new Intent(getApplicationContext(),(DetailActCls.class));
				intent.putExtra("titulo", exercise08Title);
				intent.putExtra("desc", exercise08Desc);
				intent.putExtra("gif", exercise08Gif);
				intent.putExtra("video", exercise08Video);
				startActivity(intent);
			}
		});

		detail09.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				navigating = true;
				leaving = true;
				Intent intent = new Intent(getApplicationContext(),(DetailActCls.class));
				intent.putExtra("titulo", exercise09Title);
				intent.putExtra("desc", exercise09Desc);
				intent.putExtra("gif", exercise09Gif);
				intent.putExtra("video", exercise09Video);
				startActivity(intent);
			}
		});

		detail10.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				navigating = true;
				leaving = true;
				Intent intent = new Intent(getApplicationContext(),(DetailActCls.class));
				intent.putExtra("titulo", exercise10Title);
				intent.putExtra("desc", exercise10Desc);
				intent.putExtra("gif", exercise10Gif);
				intent.putExtra("video", exercise10Video);
				startActivity(intent);
			}
		});

		detail11.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				navigating = true;
				leaving = true;
				Intent intent = new Intent(getApplicationContext(),(DetailActCls.class));
				intent.putExtra("titulo", exercise11Title);
				intent.putExtra("desc", exercise11Desc);
				intent.putExtra("gif", exercise11Gif);
				intent.putExtra("video", exercise11Video);
				startActivity(intent);
			}
		});

		detail12.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				navigating = true;
				leaving = true;
				Intent intent = new Intent(getApplicationContext(),(DetailActCls.class));
				intent.putExtra("titulo", exercise12Title);
				intent.putExtra("desc", exercise12Desc);
				intent.putExtra("gif", exercise12Gif);
				intent.putExtra("video", exercise12Video);
				startActivity(intent);
			}
		});

		detail13.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				navigating = true;
				leaving = true;
				Intent intent = new Intent(getApplicationContext(),(DetailActCls.class));
				intent.putExtra("titulo", exercise13Title);
				intent.putExtra("desc", exercise13Desc);
				intent.putExtra("gif", exercise13Gif);
				intent.putExtra("video", exercise13Video);
				startActivity(intent);
			}
		});

		detail14.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				navigating = true;
				leaving = true;
				Intent intent = new Intent(getApplicationContext(),(DetailActCls.class));
				intent.putExtra("titulo", exercise14Title);
				intent.putExtra("desc", exercise14Desc);
				intent.putExtra("gif", exercise14Gif);
				intent.putExtra("video", exercise14Video);
				startActivity(intent);
			}
		});

		detail15.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				navigating = true;
				leaving = true;
				Intent intent = new Intent(getApplicationContext(),(DetailActCls.class));
				intent.putExtra("titulo", exercise15Title);
				intent.putExtra("desc", exercise15Desc);
				intent.putExtra("gif", exercise15Gif);
				intent.putExtra("video", exercise15Video);
				startActivity(intent);
			}
		});

		// TIMER
		progressBar = findViewById(R.id.progressBar);
		// Rotating by 180 degrees flips the bar so its filled part runs from the opposite side.
		progressBar.setRotation(180);
		timerText = findViewById(R.id.timer);
		timerText2 = findViewById(R.id.timer2);
		// The start label stays until the first tick clears timerText2.
		timerText2.setText(R.string.start);

		speechHelper = new TextToSpeaker();
		// Initialised here, before any button that speaks can be pressed.
		speechHelper.init(this);

		ImageView cerrar = findViewById(R.id.buttonClose);
		cerrar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The close button reuses the back handling, so it also sets leaving and returns
				// to the plan overview.
				onBackPressed();
			}
		});

		ImageView show = findViewById(R.id.buttonMenu);
		show.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v){

				// No flag is set here, so a running countdown keeps going while the menu is open.
				new MenuDialog(Dia08.this);
			}
		});

		ImageView editar = findViewById(R.id.buttonEditar);
		editar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only navigating is set; that is enough to stop the countdown, and onPause checks
				// either flag, so no restart is scheduled.
				navigating = true;
				Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
				startActivity(intent);
			}
		});

		// Assigned after the listeners are registered; none of them can fire before onCreate
		// returns.
		prefs = PreferenceManager.getDefaultSharedPreferences(this);

		ImageView info = findViewById(R.id.buttonInfo);

		info.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Opening the info dialog stops the countdown through navigating; nothing restarts
				// it when the dialog closes.
				navigating = true;
				new InfoDialog(Dia08.this);
			}
		});


		ImageView start = findViewById(R.id.continuar);
		start.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Counts from remainingMillis, which is 10000 the first time and whatever was left
				// after any stop.
				startCountdown();
			}
		});

		ImageView pause = findViewById(R.id.pausa);
		pause.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The pause phrase is spoken even when no countdown is running; setting navigating
				// then stops a running one at its next tick.
				if (prefs.getBoolean("voz", true)) {
					String pause = getResources().getString(R.string.sn_pause);
					speechHelper.speak(pause);
				}
				navigating = true;
			}
		});

		// This class has no onNewIntent override, so the launching intent goes to the inherited
		// handler.
		onNewIntent(getIntent());
	} //--  onCreate ( ) ------- //

	@Override
	public void onDestroy() {
		// adView stays null until the posted load has run.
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
		if (countdown != null && !(navigating || leaving)) {
			// Cancelling without setting a flag keeps remainingMillis at its last tick value, so
			// the restart in onResume continues from there, for example from 3200 ms.
			countdown.cancel();
			restartOnResume = true;
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The flag is cleared before restarting, so a later resume does not start the countdown a
		// second time.
		if (restartOnResume) {
			restartOnResume = false;
			startCountdown();
		}
		if (adView != null) {
			adView.resume();
		}
	}

	//-- Info Rutina ( ) ----- //
	public class InfoDialog {
		/**
		 * Builds, styles and shows the dialog entirely in the constructor; the caller keeps no
		 * reference to the instance. It reads the static day fields, which onCreate sets before
		 * the info button can be pressed.
		 */
		InfoDialog(Context context) {
			final Dialog dialog = new Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// The back key can dismiss the dialog besides the OK button.
			dialog.setCancelable(true);
			// A transparent window background lets only the layout's own background show instead
			// of the default dialog frame.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.setContentView(R.layout.dialog_info_planes_rutina);
			final Window window = dialog.getWindow();
			// Full width and a height that fits the content.
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// The animation style is written into the window attributes before show, so it applies
			// to this showing.
			window.getAttributes().windowAnimations = R.style.DialogAnimation;
			// Anchored to the bottom edge, so the dialog opens as a full-width bottom panel.
			window.setGravity(Gravity.BOTTOM);

			// VARIABLES PRINCIPALES

			// - RUTINA NUMERO -
			TextView textDay = dialog.findViewById(R.id.textDia);
			textDay.setText(dayNumber);

			// - PLANES Z -
			TextView planesZ = dialog.findViewById(R.id.textPlanes);
			// setText with an int treats it as a string resource id, so planesRes, titleRes,
			// descRes and coachRes must hold ids, not numbers to display.
			planesZ.setText(planesRes);

			// - RUTINA 1-
			TextView rutina1 = dialog.findViewById(R.id.textRutina);
			rutina1.setText(titleRes);


			// - DESCRIPCION RUTINA Z -
			TextView desc = dialog.findViewById(R.id.textDesc);
			desc.setText(descRes);

			// - TIEMPO DE EJERCICIOS -
			TextView secsz = dialog.findViewById(R.id.textTimeEx);
			// exerciseSecs and restSecs are plain strings and are shown as they are, without
			// units.
			secsz.setText(exerciseSecs);

			// - TIEMPO DE DESCANSO -
			TextView rest = dialog.findViewById(R.id.textTimeRest);
			rest.setText(restSecs);

			// - DESCRIPCION -
			TextView coach = dialog.findViewById(R.id.textCoach);
			coach.setText(coachRes);


			// OK BUTTON
			final Button ok = dialog.findViewById(R.id.buttonOk);
			ok.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {

					// Dismissing is the only cleanup the dialog needs; no activity state changes
					// here.
					dialog.dismiss();

				}

			});

			dialog.show();

		}
	}
}

/*
 * Shows one day of a stretching plan. onCreate fills a portrait screen with fifteen exercises,
 * each with a title, an animated image and a time in seconds, and passes the same lists to
 * StretchRoutine. It also runs a countdown that starts at ten seconds; when it ends, it plays the
 * enabled alert and voice cues and opens ActFrags. onCreate writes the public static fields that
 * describe the day, wires the buttons, and creates the speech helper and preferences that the
 * countdown later reads. The pause, info, settings, exercise-row and back actions stop the
 * countdown through the interrupted and leaving flags, which every 100 ms tick checks, while
 * onPause and onResume stop and restart it when the user switches apps. A banner ad is loaded
 * after layout, and its container is hidden when a subscription or premium flag is stored.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias;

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
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Plan4Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import app.stretch.StretchRoutine;

/**
 * The public static fields of this class are written by each onCreate, so they hold the values of
 * the most recently created instance; before any onCreate has run they are null or 0.
 */
public class Dia15 extends AppCompatActivity {

	/**
	 * A new AdView is created on every loadBanner call. onPause, onResume and onDestroy only
	 * forward to it when it is non-null, so they still work if the posted load has not run yet.
	 */
	private AdView adView;

	/**
	 * Asks the ads library for an anchored adaptive banner size for the current orientation, given
	 * a width in density-independent pixels. The container's measured width is used when it has
	 * one; a width of 0, because it is not laid out or not displayed, falls back to the full
	 * screen width. Example: a 1080 px container at density 3.0 gives (int)(1080 / 3.0) = 360 dp,
	 * and at density 2.625 the same width gives 411.43, truncated to 411.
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
		// Ad width in dp, from the container width or else the screen width
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}

	/**
	 * A separate private preferences file that holds the purchase flags; the sound and voice
	 * switches are in the default preferences kept in prefs instead.
	 */
	private SharedPreferences getPrefs() {
		return getSharedPreferences("MyPrf2023_1",
				MODE_PRIVATE);
	}

	/**
	 * Builds a fresh AdView on each call and clears the container first, so the container never
	 * holds more than one banner; then it sets the size and requests an ad. The size has to be set
	 * before loadAd, and getAdSize reads the container width, so this method is run from a
	 * Runnable posted to the container.
	 */
	private void loadBanner() {
		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		adContainer.removeAllViews();
		adContainer.addView(adView);

		AdSize adSize = getAdSize();
		// Set the adaptive ad size on the ad view.
		adView.setAdSize(adSize);

		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

	}

	//THIS IS THE METHOD FOR THE COUNTDOWN TIMER
	private void startCountdown() {
		// Both flags are cleared so that an earlier pause, info dialog, settings visit or exercise
		// tap does not suppress the ticks or the finish of the new countdown.
		interrupted = false;
		leaving = false;
		// Continues from where the last tick left off: 10000 ms on the first start, or for example
		// 6300 ms after a pause at that point.
		long startMillis = remainingMillis;
		// Cancelling the previous countdown keeps a second press of resume from leaving two timers
		// running, both writing the views and both reaching onFinish.
		if (countdown != null) countdown.cancel();
		// Counts down from startMillis with 100 passed as the tick step; onTick receives the
		// milliseconds still left.
		countdown = new TickCountdown(startMillis, 100) {

			@Override
			public void onTick(long millisUntilFinished) {
				// This check is how stopping works: the first tick after interrupted or leaving is
				// set cancels the timer, so it halts within one step, and remainingMillis keeps
				// the last value written below.
				if (interrupted || leaving) {
					cancel();
					return;
				}

				// Integer division truncates, so 9950 ms shows 9 and 999 ms shows 0.
				long secondsUntilFinished = millisUntilFinished / 1000;
				timerText.setText(String.valueOf(secondsUntilFinished));
				// Clears the start prompt that onCreate placed under the number, as soon as
				// counting begins.
				timerSubText.setText("");
				// Progress is the remaining time in tenths of a second: 10000 ms gives 100 and
				// 4250 ms gives 42.
				int progress = (int) (millisUntilFinished / 100);
				progressBar.setProgress(progress);

				// Saved on every tick so that a later startCountdown, from the resume button or
				// from onResume, continues from this point instead of starting over.
				remainingMillis = millisUntilFinished;
			}

			@Override
			public void onFinish() {
				// A countdown that finishes after the user paused or left must neither play cues
				// nor open the next screen.
				if (interrupted || leaving) return;
				// Play alert sound if enabled
				boolean playAlertSound = prefs.getBoolean("pito", true);
				if (playAlertSound) {
					AlertSound.playAlert(getApplicationContext());
				}

				// Announce name of exercise if enabled
				boolean enableTextToSpeech = prefs.getBoolean("voz",
						true);
				if (enableTextToSpeech) {
					// When the countdown ends, the voice reads out the title of the first
					// exercise.
					String speechText = exercise1Title;
					speechHelper.speak(speechText);
				}

				progressBar.setProgress(0);
				// Opens ActFrags with no transition animation. finishAffinity then closes this
				// screen together with the activities below it in the task that share its
				// affinity, so going back from ActFrags does not return here.
				Intent myIntent = new Intent(Dia15.this,
						ActFrags.class);
				Dia15.this.startActivity(myIntent);
				overridePendingTransition(0, 0);
				finishAffinity();
			}
		};
		countdown.start();

		// Spoken right after the timer starts, so every press of resume and every restart from
		// onResume repeats this announcement.
		boolean enableTextToSpeech = prefs.getBoolean("voz", true);
		if (enableTextToSpeech) {
			String speechText = getResources().getString(R.string.start2);
			speechHelper.speak(speechText);
		}

	}

	/**
	 * Both flag readers use the same purchase preferences file and return false for a flag that
	 * was never stored; they differ only in name.
	 */
	public boolean isPremiumFlagSet(String flag) {
		return getPrefs().getBoolean(flag, false);
	}

	public boolean isSubscribedFlagSet(String flag) {
		return getPrefs().getBoolean(flag, false);
	}

	/**
	 * Set to "15" in onCreate and shown both on the screen and in InfoDialog.
	 */
	public static String dayNumber;

	/**
	 * The titles are read from string resources in onCreate; exercise1Title is also the text the
	 * voice speaks when the countdown finishes.
	 */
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

	/**
	 * Kept as strings because they go straight into text views and to StretchRoutine: this day
	 * uses 20 seconds of work and 15 of rest for every exercise.
	 */
	public static String exerciseSeconds;
	public static String restSeconds;

	private ProgressBar progressBar;
	private TextView timerText;
	private TextView timerSubText;
	private long remainingMillis = 10000;  // Default countdown time in milliseconds
	/**
	 * Null until the first start. It is kept so that a new start or onPause can cancel the timer
	 * that is running.
	 */
	private TickCountdown countdown;
	/**
	 * Set only when onPause stopped a countdown that was still running, so that onResume restarts
	 * it once; a timer that was paused or left stays stopped.
	 */
	private boolean restartOnResume = false;

	/**
	 * Created and initialised in onCreate; used for the start, pause and first-exercise
	 * announcements.
	 */
	private TextToSpeaker speechHelper = null;
	/**
	 * interrupted marks a stop by the user: the pause, info, settings and exercise-row actions set
	 * it. leaving marks that this screen is being left: back and the exercise rows set it. Either
	 * flag stops the countdown at its next tick, blocks its finish actions, and keeps onPause from
	 * arming a restart.
	 */
	private boolean interrupted = false;
	private boolean leaving = false;

	/**
	 * Default shared preferences, which hold the "pito" sound switch and the "voz" voice switch.
	 */
	private SharedPreferences prefs;

	@Override
	public void onBackPressed() {
		// leaving is set first so that a running countdown stops at its next tick and its onFinish
		// cannot open ActFrags after this screen has been left for the plan overview.
		leaving = true;
		finish();
		startActivity(new Intent(this, Plan4Est.class));
	}

	/**
	 * Holds the banner; it is hidden when any purchase flag is set.
	 */
	private FrameLayout adContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_clase_est_planes);

		Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
		// The completion listener does nothing, and loading the banner does not wait for
		// initialization to complete.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {

			}
		});

		// Registers one test device id, so ad requests from that device are served as test ads.
		RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
				.setTestDeviceIds(Arrays.asList("ABCDEF012345"))
				.build();
		MobileAds.setRequestConfiguration(requestConfiguration);

		adContainer = findViewById(R.id.ad_view_container);

		// Any one of the four stored flags is enough to hide the banner container; with none of
		// them set it stays visible.
		boolean adFree = false;

		if (isSubscribedFlagSet(SubsActivity.PREF_SUB_MONTHLY)) {
			adFree = true;
		} else if (isSubscribedFlagSet(SubsActivity.PREF_SUB_YEARLY)) {
			adFree = true;
		} else if (isSubscribedFlagSet(SubsActivity.PREF_SUB_LIFETIME)) {
			adFree = true;
		} else if (isPremiumFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
			adFree = true;
		}

		adContainer.setVisibility(adFree ? View.GONE : View.VISIBLE);

		// Posted so that it runs after the container has been laid out and getAdSize can read its
		// real width. It is posted for either value of adFree; a container set to GONE has width
		// 0, so getAdSize then uses the screen width.
		adContainer.post(new Runnable() {
			@Override
			public void run() {
				loadBanner();
			}
		});

		// The static day fields are written here, before any view or dialog reads them; the rows
		// below and InfoDialog depend on them.
		dayNumber = "15";

		dayTitleRes = R.string.dia15;

		titleRes = R.string.est_warm_02;
		coachRes = R.string.est_plans_04_desc;
		descriptionRes = R.string.Desc_estiramientoa;
		planRes = R.string.est_plans_04;
		imageRes = R.drawable.est_plans_04;

		// Set the image resource directly
		ImageView image = findViewById(R.id.image);
		image.setImageResource(imageRes);
		// Set the title
		TextView titulo = findViewById(R.id.titulo);
		titulo.setText(titleRes);
		TextView desc = findViewById(R.id.desc);
		desc.setText(descriptionRes);
		// Sets day number in text layout
		TextView dia = findViewById(R.id.textDia);
		dia.setText(dayNumber);
		// Set the workout time in seconds
		exerciseSeconds = "20";
		restSeconds = "15";

		// Each block fills in one exercise: its title and description come from resources, and its
		// image and video references come from ExerciseImages and StringConstants. Block n must
		// line up with row n, with position n in the arrays given to StretchRoutine, and with the
		// click handler of row n.
		exercise1Title = getResources().getString(R.string.est_06);
		exercise1Description = getResources().getString(R.string.Desc_est_06);
		exercise1Gif = ExerciseImages.stabilityImage06;
		exercise1Video = StringConstants.stabilityVideo06;

		exercise2Title = getResources().getString(R.string.est_07);
		exercise2Description = getResources().getString(R.string.Desc_est_07);
		exercise2Gif = ExerciseImages.stabilityImage07;
		exercise2Video = StringConstants.stabilityVideo07;

		exercise3Title = getResources().getString(R.string.est_08);
		exercise3Description = getResources().getString(R.string.Desc_est_08);
		exercise3Gif = ExerciseImages.stabilityImage08;
		exercise3Video = StringConstants.stabilityVideo08;

		exercise4Title = getResources().getString(R.string.est_09);
		exercise4Description = getResources().getString(R.string.Desc_est_09);
		exercise4Gif = ExerciseImages.stabilityImage09;
		exercise4Video = StringConstants.stabilityVideo09;

		exercise5Title = getResources().getString(R.string.est_10);
		exercise5Description = getResources().getString(R.string.Desc_est_10);
		exercise5Gif = ExerciseImages.stabilityImage10;
		exercise5Video = StringConstants.stabilityVideo10;

		exercise6Title = getResources().getString(R.string.est_11);
		exercise6Description = getResources().getString(R.string.Desc_est_11);
		exercise6Gif = ExerciseImages.stabilityImage11;
		exercise6Video = StringConstants.stabilityVideo11;

		exercise7Title = getResources().getString(R.string.est_26);
		exercise7Description = getResources().getString(R.string.Desc_est_26);
		exercise7Gif = ExerciseImages.stabilityImage26;
		exercise7Video = StringConstants.stabilityVideo26;

		exercise8Title = getResources().getString(R.string.est_27);
		exercise8Description = getResources().getString(R.string.Desc_est_27);
		exercise8Gif = ExerciseImages.stabilityImage27;
		exercise8Video = StringConstants.stabilityVideo27;

		exercise9Title = getResources().getString(R.string.est_30);
		exercise9Description = getResources().getString(R.string.Desc_est_30);
		exercise9Gif = ExerciseImages.stabilityImage30;
		exercise9Video = StringConstants.stabilityVideo30;

		exercise10Title = getResources().getString(R.string.est_31);
		exercise10Description = getResources().getString(R.string.Desc_est_31);
		exercise10Gif = ExerciseImages.stabilityImage31;
		exercise10Video = StringConstants.stabilityVideo31;

		exercise11Title = getResources().getString(R.string.est_63);
		exercise11Description = getResources().getString(R.string.Desc_est_63);
		exercise11Gif = ExerciseImages.stabilityImage63;
		exercise11Video = StringConstants.stabilityVideo63;

		exercise12Title = getResources().getString(R.string.est_70);
		exercise12Description = getResources().getString(R.string.Desc_est_70);
		exercise12Gif = ExerciseImages.stabilityImage70;
		exercise12Video = StringConstants.stabilityVideo70;

		exercise13Title = getResources().getString(R.string.est_71);
		exercise13Description = getResources().getString(R.string.Desc_est_71);
		exercise13Gif = ExerciseImages.stabilityImage71;
		exercise13Video = StringConstants.stabilityVideo71;

		exercise14Title = getResources().getString(R.string.est_72);
		exercise14Description = getResources().getString(R.string.Desc_est_72);
		exercise14Gif = ExerciseImages.stabilityImage72;
		exercise14Video = StringConstants.stabilityVideo72;

		exercise15Title = getResources().getString(R.string.est_69);
		exercise15Description = getResources().getString(R.string.Desc_est_69);
		exercise15Gif = ExerciseImages.stabilityImage69;
		exercise15Video = StringConstants.stabilityVideo69;

		// Sets exercise title text
		TextView textEj1 = findViewById(R.id.text01);
		textEj1.setText(exercise1Title);
		TextView textEj2 = findViewById(R.id.text02);
		textEj2.setText(exercise2Title);
		TextView textEj3 = findViewById(R.id.text03);
		textEj3.setText(exercise3Title);
		TextView textEj4 = findViewById(R.id.text04);
		textEj4.setText(exercise4Title);
		TextView textEj5 = findViewById(R.id.text05);
		textEj5.setText(exercise5Title);
		TextView textEj6 = findViewById(R.id.text06);
		textEj6.setText(exercise6Title);
		TextView textEj7 = findViewById(R.id.text07);
		textEj7.setText(exercise7Title);
		TextView textEj8 = findViewById(R.id.text08);
		textEj8.setText(exercise8Title);
		TextView textEj9 = findViewById(R.id.text09);
		textEj9.setText(exercise9Title);
		TextView textEj10 = findViewById(R.id.text10);
		textEj10.setText(exercise10Title);
		TextView textEj11 = findViewById(R.id.text11);
		textEj11.setText(exercise11Title);
		TextView textEj12 = findViewById(R.id.text12);
		textEj12.setText(exercise12Title);
		TextView textEj13 = findViewById(R.id.text13);
		textEj13.setText(exercise13Title);
		TextView textEj14 = findViewById(R.id.text14);
		textEj14.setText(exercise14Title);
		TextView textEj15 = findViewById(R.id.text15);
		textEj15.setText(exercise15Title);

		// Glide loads each image reference into the GifImageView of its row, and the request is
		// tied to this activity's lifecycle.
		GifImageView gifEj1 = findViewById(R.id.gif01);
		Glide.with(this).load(exercise1Gif).into(gifEj1);
		GifImageView gifEj2 = findViewById(R.id.gif02);
		Glide.with(this).load(exercise2Gif).into(gifEj2);
		GifImageView gifEj3 = findViewById(R.id.gif03);
		Glide.with(this).load(exercise3Gif).into(gifEj3);
		GifImageView gifEj4 = findViewById(R.id.gif04);
		Glide.with(this).load(exercise4Gif).into(gifEj4);
		GifImageView gifEj5 = findViewById(R.id.gif05);
		Glide.with(this).load(exercise5Gif).into(gifEj5);
		GifImageView gifEj6 = findViewById(R.id.gif06);
		Glide.with(this).load(exercise6Gif).into(gifEj6);
		GifImageView gifEj7 = findViewById(R.id.gif07);
		Glide.with(this).load(exercise7Gif).into(gifEj7);
		GifImageView gifEj8 = findViewById(R.id.gif08);
		Glide.with(this).load(exercise8Gif).into(gifEj8);
		GifImageView gifEj9 = findViewById(R.id.gif09);
		Glide.with(this).load(exercise9Gif).into(gifEj9);
		GifImageView gifEj10 = findViewById(R.id.gif10);
		Glide.with(this).load(exercise10Gif).into(gifEj10);
		GifImageView gifEj11 = findViewById(R.id.gif11);
		Glide.with(this).load(exercise11Gif).into(gifEj11);
		GifImageView gifEj12 = findViewById(R.id.gif12);
		Glide.with(this).load(exercise12Gif).into(gifEj12);
		GifImageView gifEj13 = findViewById(R.id.gif13);
		Glide.with(this).load(exercise13Gif).into(gifEj13);
		GifImageView gifEj14 = findViewById(R.id.gif14);
		Glide.with(this).load(exercise14Gif).into(gifEj14);
		GifImageView gifEj15 = findViewById(R.id.gif15);
		Glide.with(this).load(exercise15Gif).into(gifEj15);

		// Sets time in text layout
		TextView timeEj1 = findViewById(R.id.secs01);
		// Every row shows the same 20-second work time.
		timeEj1.setText(exerciseSeconds);
		TextView timeEj2 = findViewById(R.id.secs02);
		timeEj2.setText(exerciseSeconds);
		TextView timeEj3 = findViewById(R.id.secs03);
		timeEj3.setText(exerciseSeconds);
		TextView timeEj4 = findViewById(R.id.secs04);
		timeEj4.setText(exerciseSeconds);
		TextView timeEj5 = findViewById(R.id.secs05);
		timeEj5.setText(exerciseSeconds);
		TextView timeEj6 = findViewById(R.id.secs06);
		timeEj6.setText(exerciseSeconds);
		TextView timeEj7 = findViewById(R.id.secs07);
		timeEj7.setText(exerciseSeconds);
		TextView timeEj8 = findViewById(R.id.secs08);
		timeEj8.setText(exerciseSeconds);
		TextView timeEj9 = findViewById(R.id.secs09);
		timeEj9.setText(exerciseSeconds);
		TextView timeEj10 = findViewById(R.id.secs10);
		timeEj10.setText(exerciseSeconds);
		TextView timeEj11 = findViewById(R.id.secs11);
		timeEj11.setText(exerciseSeconds);
		TextView timeEj12 = findViewById(R.id.secs12);
		timeEj12.setText(exerciseSeconds);
		TextView timeEj13 = findViewById(R.id.secs13);
		timeEj13.setText(exerciseSeconds);
		TextView timeEj14 = findViewById(R.id.secs14);
		timeEj14.setText(exerciseSeconds);
		TextView timeEj15 = findViewById(R.id.secs15);
		timeEj15.setText(exerciseSeconds);

		// Allows clicking to pull up the exercise description
		LinearLayout ej1 = findViewById(R.id.layoutEjer01);
		LinearLayout ej2 = findViewById(R.id.layoutEjer02);
		LinearLayout ej3 = findViewById(R.id.layoutEjer03);
		LinearLayout ej4 = findViewById(R.id.layoutEjer04);
		LinearLayout ej5 = findViewById(R.id.layoutEjer05);
		LinearLayout ej6 = findViewById(R.id.layoutEjer06);
		LinearLayout ej7 = findViewById(R.id.layoutEjer07);
		LinearLayout ej8= findViewById(R.id.layoutEjer08);
		LinearLayout ej9 = findViewById(R.id.layoutEjer09);
		LinearLayout ej10 = findViewById(R.id.layoutEjer10);
		LinearLayout ej11 = findViewById(R.id.layoutEjer11);
		LinearLayout ej12 = findViewById(R.id.layoutEjer12);
		LinearLayout ej13 = findViewById(R.id.layoutEjer13);
		LinearLayout ej14 = findViewById(R.id.layoutEjer14);
		LinearLayout ej15 = findViewById(R.id.layoutEjer15);

		// Opens the detail screen for each exercise
		// the player (app.stretch) plays these stretches
		StretchRoutine.set(titleRes, descriptionRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
		        new String[]{exercise1Title, exercise2Title, exercise3Title, exercise4Title, exercise5Title, exercise6Title, exercise7Title, exercise8Title, exercise9Title, exercise10Title, exercise11Title, exercise12Title, exercise13Title, exercise14Title, exercise15Title},
		        new String[]{exercise1Description, exercise2Description, exercise3Description, exercise4Description, exercise5Description, exercise6Description, exercise7Description, exercise8Description, exercise9Description, exercise10Description, exercise11Description, exercise12Description, exercise13Description, exercise14Description, exercise15Description},
		        new String[]{exercise1Gif, exercise2Gif, exercise3Gif, exercise4Gif, exercise5Gif, exercise6Gif, exercise7Gif, exercise8Gif, exercise9Gif, exercise10Gif, exercise11Gif, exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif},
		        new String[]{exercise1Video, exercise2Video, exercise3Video, exercise4Video, exercise5Video, exercise6Video, exercise7Video, exercise8Video, exercise9Video, exercise10Video, exercise11Video, exercise12Video, exercise13Video, exercise14Video, exercise15Video});
		// Passes the plan key "EstPlan4" and day number 15 to StretchRoutine, after the lists were
		// handed to set just above.
		StretchRoutine.planDay("EstPlan4", 15);
		// Tapping a row sets both flags, so the countdown stops at its next tick and onPause does
		// not schedule a restart; after coming back from the detail screen the user restarts with
		// the resume button. The extras go to the detail screen under the keys titulo, desc, gif
		// and video.
		ej1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				interrupted = true;
				leaving = true;
				Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
				intent.putExtra("titulo", exercise1Title);
				intent.putExtra("desc", exercise1Description);
				intent.putExtra("gif", exercise1Gif);
				intent.putExtra("video", exercise1Video);
				startActivity(intent);
			}
		});

		// Same pattern as the first row, for exercise 2; each handler below differs only in its
		// exercise number.
		ej2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				interrupted = true;
				leaving = true;
				Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
				intent.putExtra("titulo", exercise2Title);
				intent.putExtra("desc", exercise2Description);
				intent.putExtra("gif", exercise2Gif);
				intent.putExtra("video", exercise2Video);
				startActivity(intent);
			}
		});

		ej3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				interrupted = true;
				leaving = true;
				Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
				intent.putExtra("titulo", exercise3Title);
				intent.putExtra("desc", exercise3Description);
				intent.putExtra("gif", exercise3Gif);
				intent.putExtra("video", exercise3Video);
				startActivity(intent);
			}
		});

		ej4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				interrupted = true;
				leaving = true;
				Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
				intent.putExtra("titulo", exercise4Title);
				intent.putExtra("desc", exercise4Description);
				intent.putExtra("gif", exercise4Gif);
				intent.putExtra("video", exercise4Video);
				startActivity(intent);
			}
		});

		ej5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				interrupted = true;
				leaving = true;
				Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
				intent.putExtra("titulo", exercise5Title);
				intent.putExtra("desc", exercise5Description);
				intent.putExtra("gif", exercise5Gif);
				intent.putExtra("video", exercise5Video);
				startActivity(intent);
			}
		});

		ej6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				interrupted = true;
				leaving = true;
				Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
				intent.putExtra("titulo", exercise6Title);
				intent.putExtra("desc", exercise6Description);
				intent.putExtra("gif", exercise6Gif);
				intent.putExtra("video", exercise6Video);
				startActivity(intent);
			}
		});
		ej7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				interrupted = true;
				leaving = true;
				Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
				intent.putExtra("titulo", exercise7Title);
				intent.putExtra("desc", exercise7Description);
				intent.putExtra("gif", exercise7Gif);
				intent.putExtra("video", exercise7Video);
				startActivity(intent);
			}
		});
		ej8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				interrupted = true;
				leaving = true;
				Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
				intent.putExtra("titulo", exercise8Title);
				intent.putExtra("desc", exercise8Description);
				intent.putExtra("gif", exercise8Gif);
				intent.putExtra("video", exercise8Video);
				startActivity(intent);
			}
		});
		ej9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				interrupted = true;
				leaving = true;
				Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
				intent.putExtra("titulo", exercise9Title);
				intent.putExtra("desc", exercise9Description);
				intent.putExtra("gif", exercise9Gif);
				intent.putExtra("video", exercise9Video);
				startActivity(intent);
			}
		});
		ej10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				interrupted = true;
				leaving = true;
				Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
				intent.putExtra("titulo", exercise10Title);
				intent.putExtra("desc", exercise10Description);
				intent.putExtra("gif", exercise10Gif);
				intent.putExtra("video", exercise10Video);
				startActivity(intent);
			}
		});
		ej11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				interrupted = true;
				leaving = true;
				Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
				intent.putExtra("titulo", exercise11Title);
				intent.putExtra("desc", exercise11Description);
				intent.putExtra("gif", exercise11Gif);
				intent.putExtra("video", exercise11Video);
				startActivity(intent);
			}
		});
		ej12.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				interrupted = true;
				leaving = true;
				Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
				intent.putExtra("titulo", exercise12Title);
				intent.putExtra("desc", exercise12Description);
				intent.putExtra("gif", exercise12Gif);
				intent.putExtra("video", exercise12Video);
				startActivity(intent);
			}
		});
		ej13.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				interrupted = true;
				leaving = true;
				Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
				intent.putExtra("titulo", exercise13Title);
				intent.putExtra("desc", exercise13Description);
				intent.putExtra("gif", exercise13Gif);
				intent.putExtra("video", exercise13Video);
				startActivity(intent);
			}
		});
		ej14.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				interrupted = true;
				leaving = true;
				Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
				intent.putExtra("titulo", exercise14Title);
				intent.putExtra("desc", exercise14Description);
				intent.putExtra("gif", exercise14Gif);
				intent.putExtra("video", exercise14Video);
				startActivity(intent);
			}
		});
		ej15.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				interrupted = true;
				leaving = true;
				Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
				intent.putExtra("titulo", exercise15Title);
				intent.putExtra("desc", exercise15Description);
				intent.putExtra("gif", exercise15Gif);
				intent.putExtra("video", exercise15Video);
				startActivity(intent);
			}
		});

		//COUNTDOWN TIMER
		progressBar = findViewById(R.id.progressBar);
		// Rotated 180 degrees, so the bar is drawn mirrored while the progress value falls.
		progressBar.setRotation(180);

		timerText = findViewById(R.id.timer);
		timerSubText = findViewById(R.id.timer2);
		// The start prompt stays visible until the first tick clears it.
		timerSubText.setText(R.string.start);

		// Initialize TextToSpeak
		speechHelper = new TextToSpeaker();
		// This must run before any countdown, because startCountdown speaks as soon as the timer
		// starts.
		speechHelper.init(this);

		//BACK BUTTON
		ImageView buttonClose = findViewById(R.id.buttonClose);
		buttonClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The close icon takes the same path as the system back action, including stopping
				// the countdown.
				onBackPressed();
			}
		});

		//MENU BUTTON
		ImageView buttonMenu = findViewById(R.id.buttonMenu);
		buttonMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only constructs a MenuDialog for this activity; the timer flags are not changed,
				// so a running countdown keeps going.
				MenuDialog menu_dialog = new MenuDialog(Dia15.this);
			}
		});

		// Opens the user settings
		ImageView buttonEditar = findViewById(R.id.buttonEditar);
		buttonEditar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only interrupted is set, so the countdown stops at its next tick and onPause
				// does not arm a restart; after settings the user resumes by hand. A countdown
				// started after that reads any changed sound or voice switch from prefs when it
				// finishes.
				interrupted = true;
				Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
				startActivity(intent);
			}
		});

		// Default shared preferences hold the sound and voice settings
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Showing the info dialog stops the countdown
		ImageView buttonInfo = findViewById(R.id.buttonInfo);
		buttonInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Stops the countdown before the dialog is shown; closing the dialog does not
				// restart it.
				interrupted = true;
				InfoDialog info = new Dia15.InfoDialog(Dia15.this);
			}
		});

		// RESUME BUTTON
		ImageView buttonR = findViewById(R.id.continuar);
		//Resume touch event
		buttonR.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Continues from remainingMillis and clears both flags, which also lifts a stop
				// set by the info, settings or exercise-row actions.
				startCountdown();
			}
		});

		// PAUSE BUTTON
		ImageView buttonP = findViewById(R.id.pausa);
		//Pause touch event
		buttonP.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Announce the pause if enabled
				boolean enableTextToSpeech = prefs.getBoolean("voz",
						true);
				// The pause is announced before the flag is set. The countdown itself halts at its
				// next tick, within 100 ms, and keeps remainingMillis for the next resume.
				if (enableTextToSpeech) {
					String speechText = getResources().getString(R.string.sn_pause);
					speechHelper.speak(speechText);
				}

				// interrupted stops the countdown
				interrupted = true;
			}
		});

		// This class defines no onNewIntent of its own, so the inherited handler receives the
		// launching intent.
		onNewIntent(getIntent());
	}

	//info dialog box starts here
	public class InfoDialog {

		/**
		 * Builds the dialog and shows it straight away. It has no title bar, can be cancelled with
		 * back, has a transparent window background so the layout draws its own, spans the full
		 * width at content height, sits at the bottom and uses the DialogAnimation style. The text
		 * comes from the static day fields, so it shows whatever the latest onCreate wrote.
		 */
		InfoDialog(Context myContext) {
			final Dialog dialog = new Dialog(myContext);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setCancelable(true);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			dialog.setContentView(R.layout.dialog_info_planes_rutina);
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
			dialog.getWindow().setGravity(Gravity.BOTTOM);

			// set the number of the day of the workout when showing the modal window
			TextView numero = dialog.findViewById(R.id.textDia);
			numero.setText(dayNumber);
			// Set plan name text
			TextView planrut = dialog.findViewById(R.id.textPlanes);
			planrut.setText(planRes);
			// Set titleRes string text
			TextView nombreplan = dialog.findViewById(R.id.textRutina);
			nombreplan.setText(titleRes);
			// Set description of training
			TextView desc = dialog.findViewById(R.id.textDesc);
			desc.setText(descriptionRes);
			// Set exercise time variable
			TextView refRepsSecs = dialog.findViewById(R.id.textTimeEx);
			// Shows the work time and the rest time strings ("20" and "15") that onCreate set.
			refRepsSecs.setText(exerciseSeconds);
			// Set rest time variable
			TextView refRestTime = dialog.findViewById(R.id.textTimeRest);
			refRestTime.setText(restSeconds);
			// Set coach message string text
			TextView coach = dialog.findViewById(R.id.textCoach);
			coach.setText(coachRes);

			// Sets the buttonOk, when clicked it dismisses the window
			Button buttonOk = dialog.findViewById(R.id.buttonOk);
			buttonOk.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only closes the dialog; a countdown stopped by the info button stays stopped
					// until resume is pressed.
					dialog.dismiss();
				}
			});
			dialog.show();
		}
	}//end of infodialog

	@Override
	public void onDestroy() {
		// adView is still null if the posted loadBanner never ran before the activity was
		// destroyed.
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
		if (countdown != null && !(interrupted || leaving)) {
			countdown.cancel();
			// remainingMillis still holds the last tick, so the restart continues from, for
			// example, 6300 ms rather than from 10000.
			restartOnResume = true;
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The flag is cleared before restarting, so a later onResume without a new stop in onPause
		// does not start a second countdown.
		if (restartOnResume) {
			restartOnResume = false;
			startCountdown();
		}
		if (adView != null) {
			adView.resume();
		}
	}

	/**
	 * Description, image reference and video reference for each exercise, written in onCreate and
	 * passed both to the detail screen and to StretchRoutine.
	 */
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

	/**
	 * Resource ids set in onCreate. titleRes, descriptionRes and imageRes fill the screen header;
	 * InfoDialog shows planRes and coachRes along with titleRes and descriptionRes.
	 */
	public static int dayTitleRes;
	public static int titleRes;
	public static int coachRes;
	public static int descriptionRes;
	public static int planRes;
	public static int imageRes;
}

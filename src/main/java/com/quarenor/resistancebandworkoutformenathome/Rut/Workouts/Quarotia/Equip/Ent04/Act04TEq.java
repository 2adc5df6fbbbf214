/*
 * Shows one workout routine of eight exercises, opens any exercise's details on tap, and runs a
 * lead-in countdown that moves to ActFrags when it ends. onCreate fills the exercise fields and
 * views from resources and wires every button. It also hides the banner container when a
 * subscription flag is set in the MyPrf2023_1 preferences. Two flags drive the countdown: paused
 * and leaving make the running TickCountdown cancel itself on its next tick and make onFinish do
 * nothing, while startCountdown clears both and resumes from remainingMillis. onPause and onResume
 * restart a countdown that was still running when the screen went to the background.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent04;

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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.QuarotiaActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import menu.ExerciseImages;
import menu.StringConstants;
import menu.MenuDialog;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import java.util.Arrays;
import java.util.List;

/**
 * A Quarotia screen with eight exercise slots, an optional banner and a lead-in countdown. The
 * title, description, gif and video fields are static, so each onCreate overwrites the values for
 * the whole class.
 */
public class Act04TEq extends AppCompatActivity {

	/**
	 * Slot titles shown in the list and sent as the titulo extra to DetailActCls; title1 is also
	 * spoken when the countdown finishes.
	 */
	public static String title1;
	public static String title2;
	public static String title3;
	public static String title4;
	public static String title5;
	public static String title6;
	public static String title7;
	public static String title8;
	/**
	 * Slot descriptions, used only as the desc extra; onCreate fills each from the same string
	 * resource as its title.
	 */
	public static String desc1;
	public static String desc2;
	public static String desc3;
	public static String desc4;
	public static String desc5;
	public static String desc6;
	public static String desc7;
	public static String desc8;
	/**
	 * Image sources that Glide loads into each slot's GifImageView; they are also forwarded as the
	 * gif extra.
	 */
	public static String gif1;
	public static String gif2;
	public static String gif3;
	public static String gif4;
	public static String gif5;
	public static String gif6;
	public static String gif7;
	public static String gif8;
	/**
	 * Video values from StringConstants, forwarded only as the video extra to DetailActCls.
	 */
	public static String video1;
	public static String video2;
	public static String video3;
	public static String video4;
	public static String video5;
	public static String video6;
	public static String video7;
	public static String video8;
	/**
	 * Exercise seconds as display text, written into all eight secs views and the info dialog;
	 * descanso appears only in the info dialog.
	 */
	public static String segundos1;
	public static String descanso;
	public static int IMAGE_MAIN;
	public static int TITULO_MAIN;
	public static int DESC_MAIN;
	public static int COACH_MAIN;

	private AdView adView;
	private FrameLayout adContainer;
	private TextToSpeaker tts = null;
	/**
	 * Set by the pause, info, settings and exercise taps; a tick that sees it cancels the
	 * countdown, and onPause then does not schedule a restart.
	 */
	private boolean paused = false;

	/**
	 * Set when this screen hands over to another one (back, exercise detail); like paused, it
	 * stops ticks and keeps onFinish from navigating.
	 */
	private boolean leaving = false;
	private android.widget.ProgressBar progressBar;
	/**
	 * Time left in the lead-in, 10000 ms at first; every tick stores the latest value, so
	 * startCountdown continues from where a pause stopped it instead of from ten seconds.
	 */
	private long remainingMillis = 10000;
	private TickCountdown countdown;
	/**
	 * True only between an onPause that cancelled a running countdown and the onResume that
	 * follows.
	 */
	private boolean restartOnResume = false;
	private TextView timerText;
	private TextView statusText;


	/**
	 * Builds an anchored adaptive banner as wide as the container, converting its pixel width to
	 * dp.
	 */
	private AdSize createBannerAdSize() {
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		float density = outMetrics.density;
		float widthPixels = adContainer.getWidth();
		// Before layout the container reports 0, so the full screen width is used instead.
		if (widthPixels == 0) widthPixels = outMetrics.widthPixels;
		// For example, 1080 px at density 2.625 gives 411.4, truncated to 411 dp.
		int adWidthDp = (int) (widthPixels / density);
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthDp);
	}

	/**
	 * Default preferences holding the pito and voz switches; assigned near the end of onCreate,
	 * which comes before any button or onResume can call startCountdown.
	 */
	private SharedPreferences prefs;

	/**
	 * Subscription flags live in this separate named file, not in the default preferences that
	 * prefs points to.
	 */
	private SharedPreferences getPrefs() {
		return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
	}

	private void loadAd() {
		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		// Clearing the container first keeps a single AdView in it if loadAd runs again.
		adContainer.removeAllViews();
		adContainer.addView(adView);
		// loadAd runs from a Runnable posted in onCreate, so by now the container normally has its
		// laid-out width.
		AdSize adSize = createBannerAdSize();
		adView.setAdSize(adSize);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	/**
	 * Starts or resumes the lead-in from remainingMillis and announces it by voice when voz is on.
	 */
	private void startCountdown() {
		paused = false;
		leaving = false;
		// Only one countdown may run; an old one left ticking could also reach onFinish and
		// navigate a second time.
		if (countdown != null) countdown.cancel();
		// Ticks every 100 ms, which gives the progress bar one step per tenth of a second.
		countdown = new TickCountdown(remainingMillis, 100) {

			@Override
			public void onFinish() {
				// A countdown that reached its end after a pause or leave request must not play
				// sounds or open ActFrags.
				if (paused || leaving) return;
				// pito and voz both default to true, so alerts and speech are on until the user
				// turns them off.
				if (prefs.getBoolean("pito", true)) {
					AlertSound.playAlert(getApplicationContext());
				}
				if (prefs.getBoolean("voz", true)) {
					String textToSpeak = title1;
					tts.speak(textToSpeak);
				}
				progressBar.setProgress(0);
				Intent i = new Intent(Act04TEq.this, ActFrags.class);
				startActivity(i);
				overridePendingTransition(0, 0);
				// finishAffinity closes this activity and the ones below it in the task, leaving
				// ActFrags on top.
				finishAffinity();
			}

			@Override
			public void onTick(long millisUntilFinished) {

				if (!paused && !leaving) {
					// Shows whole seconds by integer division, so 9450 ms left displays as 9.
					timerText.setText(String.valueOf(millisUntilFinished / 1000));
					statusText.setText("");
					// One unit per 100 ms: 10000 ms gives 100 and 4350 ms gives 43.
					int progress = (int) (millisUntilFinished / 100);
					progressBar.setProgress(progress);
					remainingMillis = millisUntilFinished;
				} else {
					// Paused or leaving stops the timer here, at most one interval after the flag
					// was set; remainingMillis keeps the last running value.
					cancel();
				}
			}

		};
		countdown.start();
		// Speech is queued right after start, so the prompt plays while the first ticks arrive.
		if (prefs.getBoolean("voz", true)) {
			String textToSpeak = getResources().getString(R.string.start2);
			tts.speak(textToSpeak);

		}
	}

	/**
	 * Both helpers read the same subscription file with a default of false, so an absent key
	 * counts as not subscribed.
	 */
	public boolean isPrefSet(final String key) {
		return getPrefs().getBoolean(key, false);
	}

	public boolean isPrefEnabled(final String pref) {
		return getPrefs().getBoolean(pref, false);
	}

	@Override
	public void onBackPressed() {
		// Setting leaving before finishing makes a running countdown cancel on its next tick
		// instead of opening ActFrags over the tabs screen.
		leaving = true;
		finish();
		startActivity(new Intent(this, QuarotiaActTabs.class));
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Locks the screen to portrait for the whole activity.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


		setContentView(R.layout.activity_clase_quarotia);

		// Log the Mobile Ads SDK version.
		Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

		// Create the initialize listener
		OnInitializationCompleteListener initializationCompleteListener =
				new OnInitializationCompleteListener() {
					@Override
					public void onInitializationComplete(InitializationStatus initializationStatus) {
					}
				};
		// Initialize the Google Mobile Ads SDK
		MobileAds.initialize(this, initializationCompleteListener);
		// setRequestConfiguration applies these test device ids to every ad request made
		// afterwards.
		List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
		RequestConfiguration configuration =
				new RequestConfiguration.Builder()
						.setTestDeviceIds(testDeviceIds)
						.build();
		MobileAds.setRequestConfiguration(configuration);

		adContainer = findViewById(R.id.ad_view_container);
		// Any one of the four subscription flags is enough to hide the banner.
		boolean noAds = isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) || isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) || isPrefSet(SubsActivity.PREF_SUB_ACTIVE);
		adContainer.setVisibility(noAds ? View.GONE : View.VISIBLE);
		// Posting delays loadAd until after the first layout pass, when createBannerAdSize can
		// read the container width.
		adContainer.post(new Runnable() {
			@Override
			public void run() {
				loadAd();
			}
		});

		// *************************DATOS ENTRENAMIENTO****************************
		IMAGE_MAIN = R.drawable.quarotia_04;
		TITULO_MAIN = R.string.quarotia_04;
		DESC_MAIN = R.string.Desc_quarotia;
		COACH_MAIN = R.string.coach_quarotia;
		// Kept as strings because they are only ever put into TextViews.
		segundos1 = "20";
		descanso = "10";
		// *************************DATOS ENTRENAMIENTO****************************

		((ImageView) findViewById(R.id.image)).setImageResource(IMAGE_MAIN);
		((TextView) findViewById(R.id.titulo)).setText(TITULO_MAIN);
		((TextView) findViewById(R.id.desc)).setText(DESC_MAIN);


		//EJERCICIO 1
		title1 = getResources().getString(R.string.z49);
		// Slots one to five all use the z49 string, image and V129 video, and slots six to eight
		// all use bandas_04, resistanceBandImage04 and V416.
		gif1 = ExerciseImages.exerciseImage49;
		desc1 = getResources().getString(R.string.z49);
		video1 = StringConstants.V129;

		//EJERCICIO 2
		title2 = getResources().getString(R.string.z49);
		gif2 = ExerciseImages.exerciseImage49;
		desc2 = getResources().getString(R.string.z49);
		video2 = StringConstants.V129;

		//EJERCICIO3
		title3 = getResources().getString(R.string.z49);
		gif3 = ExerciseImages.exerciseImage49;
		desc3 = getResources().getString(R.string.z49);
		video3 = StringConstants.V129;

		//EJERCICIO 4
		title4 = getResources().getString(R.string.z49);
		gif4 = ExerciseImages.exerciseImage49;
		desc4 = getResources().getString(R.string.z49);
		video4 = StringConstants.V129;

		//EJERCICIO 5
		title5 = getResources().getString(R.string.z49);
		gif5 = ExerciseImages.exerciseImage49;
		desc5 = getResources().getString(R.string.z49);
		video5 = StringConstants.V129;

		//EJERCICIO 6
		title6 = getResources().getString(R.string.bandas_04);
		gif6 = ExerciseImages.resistanceBandImage04;
		desc6 = getResources().getString(R.string.bandas_04);
		video6 = StringConstants.V416;

		//EJERCICIO 7
		title7 = getResources().getString(R.string.bandas_04);
		gif7 = ExerciseImages.resistanceBandImage04;
		desc7 = getResources().getString(R.string.bandas_04);
		video7 = StringConstants.V416;

		//EJERCICIO 15
		title8 = getResources().getString(R.string.bandas_04);
		gif8 = ExerciseImages.resistanceBandImage04;
		desc8 = getResources().getString(R.string.bandas_04);
		video8 = StringConstants.V416;


		((TextView) findViewById(R.id.text01)).setText(title1);
		((TextView) findViewById(R.id.text02)).setText(title2);
		((TextView) findViewById(R.id.text03)).setText(title3);
		((TextView) findViewById(R.id.text04)).setText(title4);
		((TextView) findViewById(R.id.text05)).setText(title5);
		((TextView) findViewById(R.id.text06)).setText(title6);
		((TextView) findViewById(R.id.text07)).setText(title7);
		((TextView) findViewById(R.id.text15)).setText(title8);
		//GIF

		GifImageView vex01 = findViewById(R.id.gif01);
		// Glide.with(this) ties each load to this activity's lifecycle.
		Glide.with(this).load(gif1).into(vex01);
		GifImageView vex02 = findViewById(R.id.gif02);
		Glide.with(this).load(gif2).into(vex02);
		GifImageView vex03 = findViewById(R.id.gif03);
		Glide.with(this).load(gif3).into(vex03);
		GifImageView vex04 = findViewById(R.id.gif04);
		Glide.with(this).load(gif4).into(vex04);
		GifImageView vex05 = findViewById(R.id.gif05);
		Glide.with(this).load(gif5).into(vex05);
		GifImageView vex06 = findViewById(R.id.gif06);
		Glide.with(this).load(gif6).into(vex06);
		GifImageView vex07 = findViewById(R.id.gif07);
		Glide.with(this).load(gif7).into(vex07);
		GifImageView vex15 = findViewById(R.id.gif15);
		Glide.with(this).load(gif8).into(vex15);


		//SEGUNDOS
		((TextView) findViewById(R.id.secs01)).setText(segundos1);
		((TextView) findViewById(R.id.secs02)).setText(segundos1);
		((TextView) findViewById(R.id.secs03)).setText(segundos1);
		((TextView) findViewById(R.id.secs04)).setText(segundos1);
		((TextView) findViewById(R.id.secs05)).setText(segundos1);
		((TextView) findViewById(R.id.secs06)).setText(segundos1);
		((TextView) findViewById(R.id.secs07)).setText(segundos1);
		((TextView) findViewById(R.id.secs15)).setText(segundos1);

		LinearLayout layout01 = findViewById(R.id.layoutEjer01);
		LinearLayout layout02 = findViewById(R.id.layoutEjer02);
		LinearLayout layout03 = findViewById(R.id.layoutEjer03);
		LinearLayout layout04 = findViewById(R.id.layoutEjer04);
		LinearLayout layout05 = findViewById(R.id.layoutEjer05);
		LinearLayout layout06 = findViewById(R.id.layoutEjer06);
		LinearLayout layout07 = findViewById(R.id.layoutEjer07);
		// The eighth slot is wired to views whose ids end in 15 (text15, gif15, secs15,
		// layoutEjer15).
		LinearLayout layout15 = findViewById(R.id.layoutEjer15);


		// Every exercise tap sets both flags, so the countdown stops within one tick and onPause
		// does not schedule a restart; back on this screen it stays stopped until continuar is
		// pressed.
		layout01.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				paused = true;
				leaving = true;
				Intent i = new Intent(Act04TEq.this, DetailActCls.class);
				i.putExtra("titulo", title1);
				i.putExtra("desc", desc1);
				i.putExtra("gif", gif1);
				i.putExtra("video", video1);

				startActivity(i);

			}
		});

		layout02.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				paused = true;
				leaving = true;
				Intent i = new Intent(Act04TEq.this, DetailActCls.class);
				i.putExtra("titulo", title2);
				i.putExtra("desc", desc2);
				i.putExtra("gif", gif2);
				i.putExtra("video", video2);

				startActivity(i);

			}
		});

		layout03.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				paused = true;
				leaving = true;
				Intent i = new Intent(Act04TEq.this, DetailActCls.class);
				i.putExtra("titulo", title3);
				i.putExtra("desc", desc3);
				i.putExtra("gif", gif3);
				i.putExtra("video", video3);

				startActivity(i);

			}
		});

		layout04.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				paused = true;
				leaving = true;
				Intent i = new Intent(Act04TEq.this, DetailActCls.class);
				i.putExtra("titulo", title4);
				i.putExtra("desc", desc4);
				i.putExtra("gif", gif4);
				i.putExtra("video", video4);

				startActivity(i);

			}
		});

		layout05.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				paused = true;
				leaving = true;
				Intent i = new Intent(Act04TEq.this, DetailActCls.class);
				i.putExtra("titulo", title5);
				i.putExtra("desc", desc5);
				i.putExtra("gif", gif5);
				i.putExtra("video", video5);

				startActivity(i);

			}
		});

		layout06.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				paused = true;
				leaving = true;
				Intent i = new Intent(Act04TEq.this, DetailActCls.class);
				i.putExtra("titulo", title6);
				i.putExtra("desc", desc6);
				i.putExtra("gif", gif6);
				i.putExtra("video", video6);

				startActivity(i);

			}
		});

		layout07.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				paused = true;
				leaving = true;
				Intent i = new Intent(Act04TEq.this, DetailActCls.class);
				i.putExtra("titulo", title7);
				i.putExtra("desc", desc7);
				i.putExtra("gif", gif7);
				i.putExtra("video", video7);

				startActivity(i);

			}
		});

		layout15.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				paused = true;
				leaving = true;
				Intent i = new Intent(Act04TEq.this, DetailActCls.class);
				i.putExtra("titulo", title8);
				i.putExtra("desc", desc8);
				i.putExtra("gif", gif8);
				i.putExtra("video", video8);

				startActivity(i);

			}
		});

		progressBar = findViewById(R.id.progressBar);
		// With the bar turned around, the falling progress shrinks toward the opposite side.
		progressBar.setRotation(180f); // Establecer el giro en 180 grados
		timerText = findViewById(R.id.timer);
		statusText = findViewById(R.id.timer2);
		statusText.setText(R.string.start);

		// Created before any button can call startCountdown or the pause handler, both of which
		// speak through it.
		tts = new TextToSpeaker();
		tts.init(this);

		findViewById(R.id.buttonClose).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closing goes through onBackPressed so leaving is set and the tabs screen is
				// opened.
				onBackPressed();
			}
		});

		findViewById(R.id.buttonMenu).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new MenuDialog(Act04TEq.this);

			}
		});
		findViewById(R.id.buttonEditar).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only paused is set, so the countdown stops and is not restarted when settings
				// returns; continuar resumes it.
				paused = true;
				startActivity(new Intent(getApplication(), UserSettingsActivity.class));
			}
		});
		prefs = PreferenceManager.getDefaultSharedPreferences(this);

		findViewById(R.id.buttonInfo).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The countdown stays stopped after the dialog closes, since dismissing it does
				// not clear paused.
				paused = true;
				new InfoDialog(Act04TEq.this);
			}
		});


		findViewById(R.id.continuar).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Resumes from remainingMillis; pressing it while running replaces the current
				// countdown with a fresh one from the same point.
				startCountdown();
			}
		});


		findViewById(R.id.pausa).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (prefs.getBoolean("voz", true)) {

					String textToSpeak = getResources().getString(R.string.sn_pause);
					tts.speak(textToSpeak);

				}

				// The next tick sees this flag and cancels; remainingMillis already holds the
				// value to resume from.
				paused = true;
			}

		});


		onNewIntent(getIntent());
	}

	/**
	 * Its constructor builds and shows the dialog, so creating an instance is all a caller needs
	 * to do.
	 */
	public class InfoDialog {

		InfoDialog(Context c) {
			final Dialog dialog = new Dialog(c);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setCancelable(true);
			// A transparent window background lets the dialog_info layout draw its own shape; it
			// spans the full width and sits at the bottom.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.setContentView(R.layout.dialog_info);
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
			dialog.getWindow().setGravity(Gravity.BOTTOM);


			((TextView) dialog.findViewById(R.id.textRutina)).setText(TITULO_MAIN);
			((TextView) dialog.findViewById(R.id.textDesc)).setText(DESC_MAIN);
			((TextView) dialog.findViewById(R.id.textTimeEx)).setText(segundos1);
			((TextView) dialog.findViewById(R.id.textTimeRest)).setText(descanso);

			// OK only dismisses; the back key also closes it because the dialog is cancelable.
			Button acept = dialog.findViewById(R.id.buttonOk);
			acept.setOnClickListener(new View.OnClickListener() {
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
		// Releases the banner when the activity is destroyed; adView stays null until the posted
		// loadAd has run.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// Pauses banner refreshes while the screen is hidden.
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
		// The restart runs after super.onResume, and the flag is cleared first so a later resume
		// does not start the countdown again.
		if (restartOnResume) {
			restartOnResume = false;
			startCountdown();
		}
		if (adView != null) {
			adView.resume();
		}
	}


}

/*
 * Shows a fixed routine of fifteen exercises whose durations and level text come from choices
 * saved in the "Workout" preferences, and runs a short start countdown before handing off to
 * ActFrags. onCreate resolves the duration and level into the static fields, fills the fifteen
 * rows and wires their buttons. startTimer, the pause and exit handlers and the lifecycle
 * callbacks coordinate through the shared interrupted and exiting flags and timeLeft. A banner ad
 * is loaded after layout unless one of the subscription flags in the "MyPrf2023_1" preferences is
 * set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent03;

import com.bumptech.glide.Glide;

import android.app.Activity;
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

import java.util.Arrays;
import java.util.List;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

/**
 * Activity that lists the routine, counts down to its start and opens a detail screen for any
 * tapped exercise.
 */
public class Act03Full extends AppCompatActivity {

	/**
	 * Static, so these values outlive the instance; a later instance that skips an assignment
	 * keeps the value the last one set.
	 */
	public static int titleRes, imageRes, descRes, coachRes;
	/**
	 * Slot N of titleNN, descNN, gifNN and videoNN describes the Nth row of the list and is sent
	 * to the detail screen when that row is tapped.
	 */
	public static String title01, title02, title03, title04, title05, title06, title07, title08, title09, title10,
			title11, title12, title13, title14, title15;
	public static String video01, video02, video03, video04, video05, video06, video07, video08, video09, video10,
			video11, video12, video13, video14, video15;
	public static String desc01, desc02, desc03, desc04, desc05, desc06, desc07, desc08, desc09, desc10, desc11,
			desc12, desc13, desc14, desc15;
	public static String gif01, gif02, gif03, gif04, gif05, gif06, gif07, gif08, gif09, gif10, gif11, gif12, gif13,
			gif14, gif15;
	/**
	 * Seconds as text, shown unchanged in every row and in the info dialog; the countdown does not
	 * read them.
	 */
	public static String exerciseTime, restTime;

	private TextToSpeaker textToSpeaker = null;
	/**
	 * Set by pause, info, edit, row taps and back; the running countdown cancels itself on its
	 * next tick and onFinish does nothing. startTimer clears it.
	 */
	private boolean interrupted = false ;
	/**
	 * Set by row taps and back; it stops the countdown the same way as interrupted, and onPause
	 * will not schedule a restart.
	 */
	private boolean exiting = false ;

	/**
	 * Milliseconds still to count; each tick stores the last value shown, so restarting resumes
	 * from the pause point instead of from 10 s.
	 */
	private long timeLeft = 10000;
	private TickCountdown countdown;
	/**
	 * Set only by onPause when it cancels a running countdown, and consumed once by onResume.
	 */
	private boolean restartOnResume = false;

	private ProgressBar progressBar;
	private TextView countdownText;
	private TextView statusText;

	/**
	 * Default preferences hold the "voz" (speech) and "pito" (alert sound) switches, both read
	 * with true as the default.
	 */
	private SharedPreferences defaultPrefs;
	SharedPreferences workoutPrefs;

	// ANUNCIO

	private AdView adView;
	private FrameLayout adContainer;

	// FIN ANUNCIO


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Pins the screen to portrait so rotation cannot recreate the activity mid-countdown and
		// reset timeLeft to its initial 10000 ms.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_clase_efect); 

		// Log the Mobile Ads SDK version.
		Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

		// The completion listener is empty, so the banner request made below does not wait for
		// initialisation to finish.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {

			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {}
		});

		// Requests from the listed test device ids are served as test ads.
		List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
		RequestConfiguration configuration =
				new RequestConfiguration.Builder()
						.setTestDeviceIds(testDeviceIds)
						.build();
		MobileAds.setRequestConfiguration(configuration);

		// ANUNCIO
		adContainer = findViewById(R.id.ad_view_container);

		// Any one of the three purchase flags or the active flag hides the banner; each reads
		// false when the key is absent.
		if ((readStoredFlag(SubsActivity.PREF_SUB_MONTHLY)) || (readStoredFlag(SubsActivity.PREF_SUB_YEARLY)) ||
				(readStoredFlag(SubsActivity.PREF_SUB_LIFETIME)) || (readBooleanPref(SubsActivity.PREF_SUB_ACTIVE))) {
			adContainer.setVisibility(View.GONE);
		} else {
			adContainer.setVisibility(View.VISIBLE);
		}

		// Posting defers loading until the container is laid out, so createAdSize can usually read
		// a nonzero container width.
		adContainer.post(new Runnable() { @Override public void run() { loadBannerAd(); } });
		// FIN ANUNCIO

		workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
		// Each choice is read with false as the default; only element 0 of these arrays is used.
		boolean[] selected15mins = new boolean[]{workoutPrefs.getBoolean("15min", false)};
		boolean[] selected20mins = new boolean[]{workoutPrefs.getBoolean("20min", false)};
		boolean[] selected25mins = new boolean[]{workoutPrefs.getBoolean("25min", false)};
		boolean[] selectedEasyLevel = new boolean[]{workoutPrefs.getBoolean("level1", false)};
		boolean[] selectedMediumLevel = new boolean[]{workoutPrefs.getBoolean("level2", false)};
		boolean[] selectedHardLevel = new boolean[]{workoutPrefs.getBoolean("level3", false)};

		// The first true duration wins (15 over 20 over 25), and within it the first true level
		// (easy, medium, hard). Exercise plus rest is always 60, 80 or 100 s per tier; for example
		// 20 min with level2 gives 35 s work and 45 s rest. With no matching flag the static
		// fields keep their earlier values.
		if(selected15mins[0]){
			descRes = R.string.Desc_PorMusculo_15;
			if(selectedEasyLevel[0]){
				coachRes = R.string.levelFacil;
				exerciseTime = "20";
				restTime = "40";
			}else if(selectedMediumLevel[0]){
				coachRes = R.string.levelMedio;
				exerciseTime = "25";
				restTime = "35";
			}else if(selectedHardLevel[0]){
				coachRes = R.string.levelDificil;
				exerciseTime = "30";
				restTime = "30";
			}
		}else if(selected20mins[0]){
			descRes = R.string.Desc_PorMusculo_20;
			if(selectedEasyLevel[0]){
				coachRes = R.string.levelFacil;
				exerciseTime = "30";
				restTime = "50";
			}else if(selectedMediumLevel[0]){
				coachRes = R.string.levelMedio;
				exerciseTime = "35";
				restTime = "45";
			}else if(selectedHardLevel[0]){
				coachRes = R.string.levelDificil;
				exerciseTime = "40";
				restTime = "40";
			}
		}else if(selected25mins[0]){
			descRes = R.string.Desc_PorMusculo_25;
			if(selectedEasyLevel[0]){
				coachRes = R.string.levelFacil;
				exerciseTime = "35";
				restTime = "65";
			}else if(selectedMediumLevel[0]){
				coachRes = R.string.levelMedio;
				exerciseTime = "40";
				restTime = "60";
			}else if(selectedHardLevel[0]){
				coachRes = R.string.levelDificil;
				exerciseTime = "45";
				restTime = "55";
			}
		}

		// The header image and title are the same whatever duration or level is chosen.
		imageRes = R.drawable.kett_05;
		titleRes = R.string.kettbell;

		ImageView image = findViewById(R.id.image);
		image.setImageResource(imageRes);

		TextView titulo = findViewById(R.id.titulo);
		titulo.setText(titleRes);

		TextView desc= findViewById(R.id.desc);
		desc.setText(descRes);

		TextView level= findViewById(R.id.level);
		level.setText(coachRes);

		// Title and description are both taken from the same string resource, so the detail screen
		// gets the name twice.
		title01 = getResources().getString(R.string.kett_01);
		desc01 = getResources().getString(R.string.kett_01);
		gif01 = ExerciseImages.kettlebellImage01;
		video01 = StringConstants.kettlebellVideo01;

		title02 = getResources().getString(R.string.kett_03);
		desc02 = getResources().getString(R.string.kett_03);
		gif02 = ExerciseImages.kettlebellImage03;
		video02 = StringConstants.kettlebellVideo03;

		title03 = getResources().getString(R.string.kett_05);
		desc03 = getResources().getString(R.string.kett_05);
		gif03 = ExerciseImages.kettlebellImage05;
		video03 = StringConstants.kettlebellVideo05;

		title04 = getResources().getString(R.string.kett_16);
		desc04 = getResources().getString(R.string.kett_16);
		gif04 = ExerciseImages.kettlebellImage16;
		video04 = StringConstants.kettlebellVideo16;

		title05 = getResources().getString(R.string.kett_26);
		desc05 = getResources().getString(R.string.kett_26);
		gif05 = ExerciseImages.kettlebellImage26;
		video05 = StringConstants.kettlebellVideo26;

		title06 = getResources().getString(R.string.kett_35);
		desc06 = getResources().getString(R.string.kett_35);
		gif06 = ExerciseImages.kettlebellImage35;
		video06 = StringConstants.kettlebellVideo35;

		title07 = getResources().getString(R.string.kett_37);
		desc07 = getResources().getString(R.string.kett_37);
		gif07 = ExerciseImages.kettlebellImage37;
		video07 = StringConstants.kettlebellVideo37;

		title08 = getResources().getString(R.string.kett_42);
		desc08 = getResources().getString(R.string.kett_42);
		gif08 = ExerciseImages.kettlebellImage42;
		video08 = StringConstants.kettlebellVideo42;

		title09 = getResources().getString(R.string.kett_43);
		desc09 = getResources().getString(R.string.kett_43);
		gif09 = ExerciseImages.kettlebellImage43;
		video09 = StringConstants.kettlebellVideo43;

		title10 = getResources().getString(R.string.kett_44);
		desc10 = getResources().getString(R.string.kett_44);
		gif10 = ExerciseImages.kettlebellImage44;
		video10 = StringConstants.kettlebellVideo44;

		title11 = getResources().getString(R.string.kett_08);
		desc11 = getResources().getString(R.string.kett_08);
		gif11 = ExerciseImages.kettlebellImage08;
		video11 = StringConstants.kettlebellVideo08;

		title12 = getResources().getString(R.string.kett_14);
		desc12 = getResources().getString(R.string.kett_14);
		gif12 = ExerciseImages.kettlebellImage14;
		video12 = StringConstants.kettlebellVideo14;

		title13 = getResources().getString(R.string.kett_29);
		desc13 = getResources().getString(R.string.kett_29);
		gif13 = ExerciseImages.kettlebellImage29;
		video13 = StringConstants.kettlebellVideo29;

		title14 = getResources().getString(R.string.kett_34);
		desc14 = getResources().getString(R.string.kett_34);
		gif14 = ExerciseImages.kettlebellImage34;
		video14 = StringConstants.kettlebellVideo34;

		title15 = getResources().getString(R.string.kett_07);
		desc15 = getResources().getString(R.string.kett_07);
		gif15 = ExerciseImages.kettlebellImage07;
		video15 = StringConstants.kettlebellVideo07;

		// Row N shows titleNN; rows 11 to 15 hold exercises kett_08, kett_14, kett_29, kett_34 and
		// kett_07.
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

		// Glide loads each gif string into its row's GifImageView.
		GifImageView view_gif01 = findViewById(R.id.gif01);
		Glide.with(this).load(gif01).into(view_gif01);
		GifImageView view_gif02 = findViewById(R.id.gif02);
		Glide.with(this).load(gif02).into(view_gif02);
		GifImageView view_gif03 = findViewById(R.id.gif03);
		Glide.with(this).load(gif03).into(view_gif03);
		GifImageView view_gif04 = findViewById(R.id.gif04);
		Glide.with(this).load(gif04).into(view_gif04);
		GifImageView view_gif05 = findViewById(R.id.gif05);
		Glide.with(this).load(gif05).into(view_gif05);
		GifImageView view_gif06 = findViewById(R.id.gif06);
		Glide.with(this).load(gif06).into(view_gif06);
		GifImageView view_gif07 = findViewById(R.id.gif07);
		Glide.with(this).load(gif07).into(view_gif07);
		GifImageView view_gif08 = findViewById(R.id.gif08);
		Glide.with(this).load(gif08).into(view_gif08);
		GifImageView view_gif09 = findViewById(R.id.gif09);
		Glide.with(this).load(gif09).into(view_gif09);
		GifImageView view_gif10 = findViewById(R.id.gif10);
		Glide.with(this).load(gif10).into(view_gif10);
		GifImageView view_gif11 = findViewById(R.id.gif11);
		Glide.with(this).load(gif11).into(view_gif11);
		GifImageView view_gif12 = findViewById(R.id.gif12);
		Glide.with(this).load(gif12).into(view_gif12);
		GifImageView view_gif13 = findViewById(R.id.gif13);
		Glide.with(this).load(gif13).into(view_gif13);
		GifImageView view_gif14 = findViewById(R.id.gif14);
		Glide.with(this).load(gif14).into(view_gif14);
		GifImageView view_gif15 = findViewById(R.id.gif15);
		Glide.with(this).load(gif15).into(view_gif15);

		// Every row shows the same exerciseTime; a null value displays as empty text.
		TextView secs01 = findViewById(R.id.secs01);
		secs01.setText(exerciseTime);
		TextView secs02 = findViewById(R.id.secs02);
		secs02.setText(exerciseTime);
		TextView secs03 = findViewById(R.id.secs03);
		secs03.setText(exerciseTime);
		TextView secs04 = findViewById(R.id.secs04);
		secs04.setText(exerciseTime);
		TextView secs05 = findViewById(R.id.secs05);
		secs05.setText(exerciseTime);
		TextView secs06 = findViewById(R.id.secs06);
		secs06.setText(exerciseTime);
		TextView secs07 = findViewById(R.id.secs07);
		secs07.setText(exerciseTime);
		TextView secs08 = findViewById(R.id.secs08);
		secs08.setText(exerciseTime);
		TextView secs09 = findViewById(R.id.secs09);
		secs09.setText(exerciseTime);
		TextView secs10 = findViewById(R.id.secs10);
		secs10.setText(exerciseTime);
		TextView secs11 = findViewById(R.id.secs11);
		secs11.setText(exerciseTime);
		TextView secs12 = findViewById(R.id.secs12);
		secs12.setText(exerciseTime);
		TextView secs13 = findViewById(R.id.secs13);
		secs13.setText(exerciseTime);
		TextView secs14 = findViewById(R.id.secs14);
		secs14.setText(exerciseTime);
		TextView secs15 = findViewById(R.id.secs15);
		secs15.setText(exerciseTime);

		LinearLayout Layout01 = findViewById(R.id.layoutEjer01);
		LinearLayout Layout02 = findViewById(R.id.layoutEjer02);
		LinearLayout Layout03 = findViewById(R.id.layoutEjer03);
		LinearLayout Layout04 = findViewById(R.id.layoutEjer04);
		LinearLayout Layout05 = findViewById(R.id.layoutEjer05);
		LinearLayout Layout06 = findViewById(R.id.layoutEjer06);
		LinearLayout Layout07 = findViewById(R.id.layoutEjer07);
		LinearLayout Layout08 = findViewById(R.id.layoutEjer08);
		LinearLayout Layout09 = findViewById(R.id.layoutEjer09);
		LinearLayout Layout10 = findViewById(R.id.layoutEjer10);
		LinearLayout Layout11 = findViewById(R.id.layoutEjer11);
		LinearLayout Layout12 = findViewById(R.id.layoutEjer12);
		LinearLayout Layout13 = findViewById(R.id.layoutEjer13);
		LinearLayout Layout14 = findViewById(R.id.layoutEjer14);
		LinearLayout Layout15 = findViewById(R.id.layoutEjer15);

		// Each row handler sets both flags before leaving, so a running countdown cancels on its
		// next tick and onFinish cannot fire while the detail screen is open.
		Layout01.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				interrupted = true;
				exiting = true;
				// Sends the row's four values under the extra keys "titulo", "desc", "gif" and
				// "video".
				Intent intent = new Intent(Act03Full.this, DetailActCls.class);
				intent.putExtra("titulo", title01);
				intent.putExtra("desc", desc01);
				intent.putExtra("gif", gif01);
				intent.putExtra("video", video01);
				startActivity(intent);
			}
		});

		Layout02.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				interrupted = true;
				exiting = true;
				Intent intent = new Intent(Act03Full.this, DetailActCls.class);
				intent.putExtra("titulo", title02);
				intent.putExtra("desc", desc02);
				intent.putExtra("gif", gif02);
				intent.putExtra("video", video02);
				startActivity(intent);
			}
		});

		Layout03.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				interrupted = true;
				exiting = true;
				Intent intent = new Intent(Act03Full.this, DetailActCls.class);
				intent.putExtra("titulo", title03);
				intent.putExtra("desc", desc03);
				intent.putExtra("gif", gif03);
				intent.putExtra("video", video03);
				startActivity(intent);
			}
		});

		Layout04.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				interrupted = true;
				exiting = true;
				Intent intent = new Intent(Act03Full.this, DetailActCls.class);
				intent.putExtra("titulo", title04);
				intent.putExtra("desc", desc04);
				intent.putExtra("gif", gif04);
				intent.putExtra("video", video04);
				startActivity(intent);
			}
		});

		Layout05.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				interrupted = true;
				exiting = true;
				Intent intent = new Intent(Act03Full.this, DetailActCls.class);
				intent.putExtra("titulo", title05);
				intent.putExtra("desc", desc05);
				intent.putExtra("gif", gif05);
				intent.putExtra("video", video05);
				startActivity(intent);
			}
		});

		Layout06.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				interrupted = true;
				exiting = true;
				Intent intent = new Intent(Act03Full.this, DetailActCls.class);
				intent.putExtra("titulo", title06);
				intent.putExtra("desc", desc06);
				intent.putExtra("gif", gif06);
				intent.putExtra("video", video06);
				startActivity(intent);
			}
		});

		Layout07.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				interrupted = true;
				exiting = true;
				Intent intent = new Intent(Act03Full.this, DetailActCls.class);
				intent.putExtra("titulo", title07);
				intent.putExtra("desc", desc07);
				intent.putExtra("gif", gif07);
				intent.putExtra("video", video07);
				startActivity(intent);
			}
		});

		Layout08.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				interrupted = true;
				exiting = true;
				Intent intent = new Intent(Act03Full.this, DetailActCls.class);
				intent.putExtra("titulo", title08);
				intent.putExtra("desc", desc08);
				intent.putExtra("gif", gif08);
				intent.putExtra("video", video08);
				startActivity(intent);
			}
		});

		Layout09.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				interrupted = true;
				exiting = true;
				Intent intent = new Intent(Act03Full.this, DetailActCls.class);
				intent.putExtra("titulo", title09);
				intent.putExtra("desc", desc09);
				intent.putExtra("gif", gif09);
				intent.putExtra("video", video09);
				startActivity(intent);
			}
		});

		Layout10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				interrupted = true;
				exiting = true;
				Intent intent = new Intent(Act03Full.this, DetailActCls.class);
				intent.putExtra("titulo", title10);
				intent.putExtra("desc", desc10);
				intent.putExtra("gif", gif10);
				intent.putExtra("video", video10);
				startActivity(intent);
			}
		});

		Layout11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				interrupted = true;
				exiting = true;
				Intent intent = new Intent(Act03Full.this, DetailActCls.class);
				intent.putExtra("titulo", title11);
				intent.putExtra("desc", desc11);
				intent.putExtra("gif", gif11);
				intent.putExtra("video", video11);
				startActivity(intent);
			}
		});

		Layout12.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				interrupted = true;
				exiting = true;
				Intent intent = new Intent(Act03Full.this, DetailActCls.class);
				intent.putExtra("titulo", title12);
				intent.putExtra("desc", desc12);
				intent.putExtra("gif", gif12);
				intent.putExtra("video", video12);
				startActivity(intent);
			}
		});

		Layout13.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				interrupted = true;
				exiting = true;
				Intent intent = new Intent(Act03Full.this, DetailActCls.class);
				intent.putExtra("titulo", title13);
				intent.putExtra("desc", desc13);
				intent.putExtra("gif", gif13);
				intent.putExtra("video", video13);
				startActivity(intent);
			}
		});

		Layout14.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				interrupted = true;
				exiting = true;
				Intent intent = new Intent(Act03Full.this, DetailActCls.class);
				intent.putExtra("titulo", title14);
				intent.putExtra("desc", desc14);
				intent.putExtra("gif", gif14);
				intent.putExtra("video", video14);
				startActivity(intent);
			}
		});

		Layout15.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				interrupted = true;
				exiting = true;
				Intent intent = new Intent(Act03Full.this, DetailActCls.class);
				intent.putExtra("titulo", title15);
				intent.putExtra("desc", desc15);
				intent.putExtra("gif", gif15);
				intent.putExtra("video", video15);
				startActivity(intent);
			}
		});

		progressBar = findViewById(R.id.progressBar);
		// Rotating the bar 180 degrees makes it shrink from the opposite side as progress falls
		// from 100 to 0.
		progressBar.setRotation(180f);
		countdownText = findViewById(R.id.timer);
		statusText = findViewById(R.id.timer2);
		statusText.setText(R.string.start);
		// The speaker must be initialised before any handler or the countdown calls speak.
		textToSpeaker = new TextToSpeaker();
		textToSpeaker.init(this);

		final ImageView closeButton = findViewById(R.id.buttonClose);
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closing reuses the back handling, which stops the countdown and returns to
				// MainActivity.
				onBackPressed();
			}
		});

		final ImageView menuButton = findViewById(R.id.buttonMenu);
		menuButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Constructing the menu dialog is the whole action; the countdown is left running.
				new MenuDialog(Act03Full.this);
			}
		});

		final ImageView editarButton = findViewById(R.id.buttonEditar);
		editarButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sets only interrupted, so the countdown stops but onPause will not schedule a
				// restart; the user resumes it with the continue button.
				interrupted=true;
				startActivity(new Intent(getApplication(), UserSettingsActivity.class));
			}
		});

		// Read before any click handler or startTimer can run, since all of them query these
		// preferences.
		defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

		final ImageView infoButton = findViewById(R.id.buttonInfo);
		infoButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				interrupted=true;
				// Interrupting first keeps the countdown from finishing and leaving the screen
				// while the dialog is open.
				new InfoDialog(Act03Full.this);
			}
		});

		final ImageView continuarButton = findViewById(R.id.continuar);
		continuarButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Continue clears both flags and restarts from timeLeft, so after a pause it
				// resumes where the count stopped.
				startTimer();
			}
		});

		final ImageView pausaButton = findViewById(R.id.pausa);
		pausaButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The pause announcement is spoken only when "voz" is on; the stop itself happens
				// on the countdown's next tick.
				if(defaultPrefs.getBoolean("voz",true)){
					String msgto = getResources().getString(R.string.sn_pause);
					textToSpeaker.speak(msgto);
				}
				interrupted=true;
			}
		});

		onNewIntent(getIntent());
	}

	/**
	 * Starts a 100 ms ticking countdown from timeLeft; it is the only place that clears
	 * interrupted and exiting, so it must run to resume after any stop.
	 */
	private void startTimer() {
		interrupted=false;
		exiting=false;
		// Cancelling first keeps two countdowns from running at once when continue is tapped again
		// or onResume restarts.
		if (countdown != null) countdown.cancel();
		countdown = new TickCountdown(timeLeft, 100) {
			@Override
			public void onTick(long millisLeft) {
				// A pause or exit stops the countdown from inside onTick. It therefore takes
				// effect on the next tick, within about 100 ms, and timeLeft keeps the last value
				// shown.
				if(!interrupted) {
					if(!exiting){
						// Integer division truncates, so 9850 ms shows as 9 and the last second
						// shows 0.
						countdownText.setText(String.valueOf(millisLeft / 1000));
						statusText.setText("");
						// Dividing milliseconds by 100 maps the initial 10000 ms onto 0 to 100:
						// 10000 gives 100, 4300 gives 43.
						int percentage = (int) (millisLeft / 100);
						progressBar.setProgress(percentage);
						timeLeft = millisLeft;
					}else{
						cancel();
					}
				} else {
					cancel();
				}
			}
			@Override
			public void onFinish() {
				// A countdown that was stopped by a flag never advances to the next screen.
				if(interrupted || exiting) return;
				if (defaultPrefs.getBoolean("pito",true)) {
					AlertSound.playAlert(getApplicationContext());
				}
				if (defaultPrefs.getBoolean("voz",true)) {
					// Announces the first exercise of the routine by its title.
					String msgto = title01;
					textToSpeaker.speak(msgto);
				}
				progressBar.setProgress(0);
				// Opens ActFrags without a transition animation, then finishAffinity closes this
				// activity and the ones below it in the task.
				Intent intent = new Intent(Act03Full.this, ActFrags.class);
				startActivity(intent);
				overridePendingTransition(0, 0);
				finishAffinity();
			}
		};
		countdown.start();

		// The start prompt is spoken after the countdown begins, including on each restart from
		// onResume.
		if (defaultPrefs.getBoolean("voz",true)) {
			String msgto = getResources().getString(R.string.start2);
			textToSpeaker.speak(msgto);
		}
	}

	// ANUNCIO

	private SharedPreferences getPrefs() {
		// Both subscription readers use this private file; a missing key reads as false.
		return getSharedPreferences("MyPrf2023_1", Activity.MODE_PRIVATE);
	}
	/**
	 * Returns the stored boolean for key, or false when the key has never been written.
	 */
	public boolean readStoredFlag(String key) {
		SharedPreferences prefs = getPrefs();
		boolean flag = prefs.getBoolean(key, false);
		return flag;
	}

	/**
	 * Builds an anchored adaptive banner size from the available width in density-independent
	 * pixels.
	 */
	private com.google.android.gms.ads.AdSize createAdSize() {
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float density = outMetrics.density;

		float adWidthPixels = adContainer.getWidth();

		// A width of 0 means the container has not been laid out yet, so the full screen width is
		// used instead.
		if (adWidthPixels == 0) {
			adWidthPixels = outMetrics.widthPixels;
		}

		// Converts pixels to dp by dividing by density; for example 1080 px at density 2.625 gives
		// 411 dp.
		int adWidth = (int) (adWidthPixels / density);

		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}

	/**
	 * Creates a new banner view, puts it in the container, sizes it and requests an ad.
	 */
	private void loadBannerAd() {
		adView = new com.google.android.gms.ads.AdView(this);
		adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

		// Clearing the container first means a repeated call replaces the banner rather than
		// stacking a second one.
		adContainer.removeAllViews();
		adContainer.addView(adView);
		com.google.android.gms.ads.AdSize adSize;
		adSize = createAdSize();
		// The size is set after the view is in the container, so createAdSize can read the
		// container's width.
		adView.setAdSize(adSize);
		com.google.android.gms.ads.AdRequest adRequest =
				new com.google.android.gms.ads.AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	// FIN ANUNCIO

	@Override
	public void onBackPressed() {
		// Setting exiting stops a running countdown on its next tick, so it cannot reach onFinish
		// after the activity has been left.
		exiting=true;
		finish();
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
	}

	@Override
	public void onDestroy() {
		// adView is null until the posted loadBannerAd runs, hence the null checks here and in
		// onPause and onResume.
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
		if (countdown != null && !(interrupted || exiting)) {
			countdown.cancel();
			// Only a countdown that was actually running gets marked; one already stopped by a
			// flag stays stopped.
			restartOnResume = true;
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The flag is cleared before restarting, so each pause brings at most one restart;
		// startTimer resumes from the saved timeLeft.
		if (restartOnResume) {
			restartOnResume = false;
			startTimer();
		}
		if (adView != null) {
			adView.resume();
		}
	}

	/**
	 * Reads the same preferences file and default as readStoredFlag; used for the
	 * active-subscription key.
	 */
	public boolean readBooleanPref(String key) {
		SharedPreferences prefs = getPrefs();
		boolean flag = prefs.getBoolean(key, false);
		return flag;
	}

	/**
	 * Building an InfoDialog shows it at once; it fills in the routine title, description,
	 * exercise and rest seconds, and level from the static fields set in onCreate.
	 */
	public class InfoDialog { InfoDialog(Context context) { final Dialog the_dialog = new Dialog(context);
		the_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		the_dialog.setCancelable(true);
		the_dialog.getWindow().
				setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		the_dialog.setContentView(R.layout.dialog_info);
		// Width matches the screen and height wraps the content; with bottom gravity the dialog
		// sits at the foot of the screen.
		the_dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		// Applies the DialogAnimation style to the window's enter and exit.
		the_dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		the_dialog.getWindow().setGravity(Gravity.BOTTOM);

		TextView textView01 = the_dialog.findViewById(R.id.textRutina);
		textView01.setText(titleRes);

		TextView textView02 = the_dialog.findViewById(R.id.textDesc);
		textView02.setText(descRes);

		TextView textView03 = the_dialog.findViewById(R.id.textTimeEx);
		textView03.setText(exerciseTime);

		TextView textView04 = the_dialog.findViewById(R.id.textTimeRest);
		textView04.setText(restTime);

		TextView textView05 = the_dialog.findViewById(R.id.textCoach);
		textView05.setText(coachRes);

		// The OK button only dismisses the dialog; the countdown stays stopped until continue is
		// tapped.
		Button theButton = the_dialog.findViewById(R.id.buttonOk);
		theButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				the_dialog.dismiss(); } });
		the_dialog.show(); } } }

/*
 * Runs one HIIT workout screen of ten rep-based exercise slots, with an adaptive banner ad and a
 * completion celebration. onCreate picks reps and rest values from level flags in the "Workout"
 * preferences and writes them and the exercise data into static fields. It then fills the layout
 * and wires the taps: each exercise row opens a detail screen, and each round check box calls
 * checkAllCompleted. When all ten boxes are checked, ShowFinalDialog builds a bottom dialog and
 * stores its confetti view and logo shape in activity fields. Only after that does it call
 * launchConfetti, which needs both. ShowInfoDialog reads the same static fields, and the banner is
 * sized and loaded after the ad container's layout, then paused, resumed and destroyed with the
 * activity.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent07;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.HiitActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.xml.KonfettiView;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Act07HNReps extends AppCompatActivity {
	SharedPreferences workoutPrefs;
	/**
	 * Static, so these values outlive this instance and are shared with every other instance of
	 * the class. ShowInfoDialog reads repsText and restTimeText, and onCreate's level chain leaves
	 * both unchanged when no level flag is set.
	 */
	public static String repsText;
	public static String restTimeText;
	/**
	 * Title, description, gif and video fields come in slots 01 to 09 and 15. Each matches the
	 * layout ids text, gif, reps and layoutEjer with the same suffix, and onCreate fills them
	 * before the row click listeners pass them on.
	 */
	public static String exerciseTitle01;
	public static String exerciseTitle02;
	public static String exerciseTitle03;
	public static String exerciseTitle04;
	public static String exerciseTitle05;
	public static String exerciseTitle06;
	public static String exerciseTitle07;
	public static String exerciseTitle08;
	public static String exerciseTitle09;
	public static String exerciseTitle15;

	public static String exerciseDesc01;
	public static String exerciseDesc02;
	public static String exerciseDesc03;
	public static String exerciseDesc04;
	public static String exerciseDesc05;
	public static String exerciseDesc06;
	public static String exerciseDesc07;
	public static String exerciseDesc08;
	public static String exerciseDesc09;
	public static String exerciseDesc15;

	public static String exerciseGif01;
	public static String exerciseGif02;
	public static String exerciseGif03;
	public static String exerciseGif04;
	public static String exerciseGif05;
	public static String exerciseGif06;
	public static String exerciseGif07;
	public static String exerciseGif08;
	public static String exerciseGif09;
	public static String exerciseGif15;

	public static String exerciseVideo01;
	public static String exerciseVideo02;
	public static String exerciseVideo03;
	public static String exerciseVideo04;
	public static String exerciseVideo05;
	public static String exerciseVideo06;
	public static String exerciseVideo07;
	public static String exerciseVideo08;
	public static String exerciseVideo09;
	public static String exerciseVideo15;

	/**
	 * Resource ids set in onCreate and read by both dialogs; titleResId and descResId feed the
	 * title and description views of each.
	 */
	public static int titleResId;
	public static int descResId;
	public static int levelResId;
	public static int coachResId;
	public static int imageResId;
	/**
	 * Both stay null until ShowFinalDialog assigns them, so launchConfetti must not run before
	 * that assignment.
	 */
	KonfettiView konfettiView = null;
	Shape.DrawableShape drawableShape = null;
	/**
	 * Looked up in onCreate after the click listeners are wired; resetCheckBoxes and
	 * checkAllCompleted read these fields.
	 */
	CircleCheckBox checkBox01;
	CircleCheckBox checkBox02;
	CircleCheckBox checkBox03;
	CircleCheckBox checkBox04;
	CircleCheckBox checkBox05;
	CircleCheckBox checkBox06;
	CircleCheckBox checkBox07;
	CircleCheckBox checkBox08;
	CircleCheckBox checkBox09;
	CircleCheckBox checkBox15;
	/**
	 * adView stays null until the posted loadBannerAd runs, which is why every lifecycle method
	 * checks it before use.
	 */
	private FrameLayout adContainer;
	private AdView adView;

	/**
	 * Converts the container width from pixels to density-independent pixels and asks for an
	 * anchored adaptive banner of that width in the current orientation. Example: a 1080 px
	 * container at density 2.75 gives 1080 / 2.75 = 392.7, which the int cast cuts to 392 dp.
	 */
	private AdSize computeAdSize() {

		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float density = outMetrics.density;

		float adWidthPixels = adContainer.getWidth();

		// Container not laid out yet: use the full screen width
		if (adWidthPixels == 0) {
			adWidthPixels = outMetrics.widthPixels;
		}

		int adWidth = (int) (adWidthPixels / density);
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}

	/**
	 * Every subscription check reads this private preferences file; a key that is absent there
	 * counts as false.
	 */
	private SharedPreferences getPrefs() {
		return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
	}

	/**
	 * Creates a fresh AdView on each call and replaces whatever the container held, so only the
	 * newest banner stays in the layout. The size is computed after the view joins the container,
	 * and the request carries default settings.
	 */
	private void loadBannerAd() {
		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		adContainer.removeAllViews();
		adContainer.addView(adView);

		AdSize adSize = computeAdSize();
		adView.setAdSize(adSize);

		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	/**
	 * Clears all ten boxes; the restart button of the completion dialog uses it. If setChecked
	 * notifies the listeners, each call reaches checkAllCompleted with at least one box unchecked,
	 * so no new dialog appears.
	 */
	public void resetCheckBoxes() {
		checkBox01.setChecked(false);
		checkBox02.setChecked(false);
		checkBox03.setChecked(false);
		checkBox04.setChecked(false);
		checkBox05.setChecked(false);
		checkBox06.setChecked(false);
		checkBox07.setChecked(false);
		checkBox08.setChecked(false);
		checkBox09.setChecked(false);
		checkBox15.setChecked(false);
	}
	
	/**
	 * Returns the stored boolean for key, or false when the key is missing, which is the same
	 * answer isPrefEnabled gives for that key.
	 */
	public boolean isPrefFlagged(String key) {
		boolean isFlagged = false;
		SharedPreferences prefs = getPrefs();
		if (prefs.getBoolean(key, false)){
			isFlagged = true;}
		return isFlagged;
	}

	/**
	 * Used only for the active-subscription key in onCreate.
	 */
	public boolean isPrefEnabled(String prefEnabled) {
		final SharedPreferences prefs = getPrefs();
		return prefs.getBoolean(prefEnabled, false);
	}

	/**
	 * Emits for 5 seconds at 100 per second, about 500 pieces, from points along the top edge
	 * between x 0.0 and x 1.0. Spread 360 sends them in every direction at speeds from 0 to 15. It
	 * reads konfettiView and drawableShape, so ShowFinalDialog sets both first.
	 */
	public void launchConfetti() {
		EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(100);

		konfettiView.start(
				new PartyFactory(emitterConfig)
						.angle(90)
						.spread(360)
						.shapes(Arrays.asList(
								Shape.Square.INSTANCE,
								Shape.Circle.INSTANCE,
								drawableShape
						))
						.colors(
								Arrays.asList(
										0xFCE18A,
										0xFF726D,
										0xF4306D,
										0xB48DEF
								)
						)
						.setSpeedBetween(0f, 15f)
						.position(
								new Position.Relative(0.0, 0.0)
										.between(new Position.Relative(1.0, 0.0))
						)
						.build()
		);
	}

	// Shows the completion dialog once every exercise is checked
	public void checkAllCompleted() {

		// Every box listener calls this on any change, so unchecking one box and checking it again
		// shows another dialog, while a single unchecked box keeps it hidden.
		if (checkBox01.isChecked() &&
				checkBox02.isChecked() &&
				checkBox03.isChecked() &&
				checkBox04.isChecked() &&
				checkBox05.isChecked() &&
				checkBox06.isChecked() &&
				checkBox07.isChecked() &&
				checkBox08.isChecked() &&
				checkBox09.isChecked() &&
				checkBox15.isChecked()) {
			new ShowFinalDialog(this);
		}
	}

	/**
	 * Builds and shows the dialog inside its constructor, so creating the object is all a caller
	 * does, and the object is not kept. As an inner class it calls the activity's resetCheckBoxes
	 * and launchConfetti and writes its konfettiView and drawableShape fields.
	 */
	public class ShowFinalDialog {
		ShowFinalDialog(Context context) {
			Dialog dialog = new Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// Cancelable, so back or a tap outside closes it. The transparent window, full width,
			// wrap-content height and bottom gravity make it sit as a panel at the bottom of the
			// screen.
			dialog.setCancelable(true);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.setContentView(R.layout.dialog_final);
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
			dialog.getWindow().setGravity(Gravity.BOTTOM);

			TextView tTittle = dialog.findViewById(R.id.tTittle);
			tTittle.setText(titleResId);

			TextView tDesc = dialog.findViewById(R.id.tDesc);
			tDesc.setText(descResId);

			ImageView trofeo = dialog.findViewById(R.id.trofeo);
			Animation animation = AnimationUtils.loadAnimation(context, R.anim.breath);
			trofeo.startAnimation(animation);

			Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
			buttonSalir.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

			Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
			buttonStretching.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Starts the cool-down screen without dismissing the dialog first.
					Intent intent = new Intent(context, CoolDownAct.class);
					context.startActivity(intent);
				}
			});

			Button DoItAgain = dialog.findViewById(R.id.DoItAgain);
			DoItAgain.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Clears the boxes before dismissing, so the workout starts over with nothing
					// checked.
					resetCheckBoxes();
					dialog.dismiss();
				}
			});

			ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
			buttonShare.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Sends the app link string as plain text, wrapped in a chooser so the user
					// picks the target app each time.
					Intent sendIntent = new Intent(Intent.ACTION_SEND);
					sendIntent.setType("text/plain");
					String url = context.getResources().getString(R.string.url_App);
					sendIntent.putExtra(Intent.EXTRA_TEXT, url);
					context.startActivity(Intent.createChooser(sendIntent, "Share with"));
				}
			});

			Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
			// The logo becomes a confetti shape; the second argument is the library's tint flag,
			// letting the confetti colours recolour it.
			drawableShape = new Shape.DrawableShape(drawable, true);
			konfettiView = dialog.findViewById(R.id.konfettiView);
			// This party is used only for taps. It emits 50 per second for 5 seconds, about 250
			// pieces, each living 2000 ms, at speeds 1 to 5 in a 90-degree cone around angle 270,
			// from the top edge between x 0.0 and 1.0.
			EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(50);
			final Party party = new PartyFactory(emitterConfig)
					.angle(270)
					.spread(90)
					.setSpeedBetween(1f, 5f)
					.timeToLive(2000)
					.shapes(new Shape.Rectangle(0.2f), drawableShape)
					.position(0.0, 0.0, 1.0, 0.0)
					.build();
			// Tapping the confetti area fires another burst
			konfettiView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					konfettiView.start(party);
				}
			});
			// Runs only after konfettiView and drawableShape are assigned above, since
			// launchConfetti reads both fields.
			launchConfetti();
			dialog.show();
		}
	}

	/**
	 * Same bottom-panel dialog setup as ShowFinalDialog, filled from the static fields that
	 * onCreate sets before the info button can be tapped.
	 */
	public class ShowInfoDialog {
		ShowInfoDialog(Context context) {
			Dialog dialog = new Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setCancelable(true);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.setContentView(R.layout.dialog_info);
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
			dialog.getWindow().setGravity(Gravity.BOTTOM);

			TextView textRutina = dialog.findViewById(R.id.textRutina);
			textRutina.setText(titleResId);

			TextView textDesc = dialog.findViewById(R.id.textDesc);
			textDesc.setText(descResId);

			TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
			textTimeEx.setText(repsText);

			TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
			textTimeRest.setText(restTimeText);

			TextView tittleTime = dialog.findViewById(R.id.tittle_time_reps);
			// The heading and coach image are fixed to the reps variant whatever the level.
			tittleTime.setText(R.string.hint_reps);

			ImageView ImgCoach = dialog.findViewById(R.id.ImgCoach);
			ImgCoach.setImageResource(R.drawable.ic_coach_reps);

			Button buttonOk = dialog.findViewById(R.id.buttonOk);
			buttonOk.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

			dialog.show();
		}
	}

	@Override
	public void onBackPressed() {
		finish();
		Intent intent = new Intent(this, HiitActTabs.class);
		this.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Locked to portrait before the layout is inflated.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_clase_reps_hiit);
		Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

		// Initialization starts without waiting, and the empty callback means the banner load does
		// not depend on its completion.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
			}
		});

		// The ads SDK treats requests from the listed device id as test requests.
		List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
		RequestConfiguration configuration =
				new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
		MobileAds.setRequestConfiguration(configuration);

		adContainer = findViewById(R.id.ad_view_container);

		// Subscribers don't see the banner
		if(isPrefFlagged(SubsActivity.PREF_SUB_MONTHLY)||isPrefFlagged(SubsActivity.PREF_SUB_YEARLY)||
				isPrefFlagged(SubsActivity.PREF_SUB_LIFETIME)||isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)){
			// Any one of the three plan flags or the active flag is enough to hide the container.
			adContainer.setVisibility(View.GONE);
		}else {
			adContainer.setVisibility(View.VISIBLE);
		}

		// Posted so it runs after the container's layout pass, when computeAdSize can read a real
		// width; if the width is still 0, the screen width is used. This runs whether or not the
		// container was hidden above.
		adContainer.post(new Runnable() {
			@Override
			public void run() {
				loadBannerAd();
			}
		});

		workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
		// Each flag defaults to false when its key is missing.
		boolean[] level1 = {workoutPrefs.getBoolean("level1", false)};
		boolean[] level2 = {workoutPrefs.getBoolean("level2", false)};
		boolean[] level3 = {workoutPrefs.getBoolean("level3", false)};

		// Checked in order, so level1 wins when several flags are set. Example: level2 alone gives
		// 25 reps and a rest value of 40. With no flag set, none of the three static fields is
		// assigned here and each keeps its previous value.
		if (level1[0]) {
			levelResId = R.string.levelFacil;
			repsText = "20";
			restTimeText = "50";
		} else if (level2[0]) {
			levelResId = R.string.levelMedio;
			repsText = "25";
			restTimeText = "40";
		} else if (level3[0]) {
			levelResId = R.string.levelDificil;
			repsText = "30";
			restTimeText = "30";
		}

		// The static ids written here are what both dialogs show later.
		imageResId = R.drawable.hiit_07;
		titleResId = R.string.hiit_07;
		descResId = R.string.Desc_hiits;
		coachResId = R.string.coach_hiit;

		ImageView image = findViewById(R.id.image);
		image.setImageResource(imageResId);

		TextView titulo = findViewById(R.id.titulo);
		titulo.setText(titleResId);

		TextView desc = findViewById(R.id.desc);
		desc.setText(descResId);

		TextView level = findViewById(R.id.level);
		level.setText(levelResId);

		// All ten slots receive the same title, description, gif and video from the z78 entries.
		exerciseTitle01 = getResources().getString(R.string.z78);
		exerciseDesc01 = getResources().getString(R.string.Desc_z78);
		exerciseGif01 = ExerciseImages.exerciseImage78;
		exerciseVideo01 = StringConstants.exerciseVideo78;

		exerciseTitle02 = getResources().getString(R.string.z78);
		exerciseDesc02 = getResources().getString(R.string.Desc_z78);
		exerciseGif02 = ExerciseImages.exerciseImage78;
		exerciseVideo02 = StringConstants.exerciseVideo78;

		exerciseTitle03 = getResources().getString(R.string.z78);
		exerciseDesc03 = getResources().getString(R.string.Desc_z78);
		exerciseGif03 = ExerciseImages.exerciseImage78;
		exerciseVideo03 = StringConstants.exerciseVideo78;

		exerciseTitle04 = getResources().getString(R.string.z78);
		exerciseDesc04 = getResources().getString(R.string.Desc_z78);
		exerciseGif04 = ExerciseImages.exerciseImage78;
		exerciseVideo04 = StringConstants.exerciseVideo78;

		exerciseTitle05 = getResources().getString(R.string.z78);
		exerciseDesc05 = getResources().getString(R.string.Desc_z78);
		exerciseGif05 = ExerciseImages.exerciseImage78;
		exerciseVideo05 = StringConstants.exerciseVideo78;

		exerciseTitle06 = getResources().getString(R.string.z78);
		exerciseDesc06 = getResources().getString(R.string.Desc_z78);
		exerciseGif06 = ExerciseImages.exerciseImage78;
		exerciseVideo06 = StringConstants.exerciseVideo78;

		exerciseTitle07 = getResources().getString(R.string.z78);
		exerciseDesc07 = getResources().getString(R.string.Desc_z78);
		exerciseGif07 = ExerciseImages.exerciseImage78;
		exerciseVideo07 = StringConstants.exerciseVideo78;

		exerciseTitle08 = getResources().getString(R.string.z78);
		exerciseDesc08 = getResources().getString(R.string.Desc_z78);
		exerciseGif08 = ExerciseImages.exerciseImage78;
		exerciseVideo08 = StringConstants.exerciseVideo78;

		exerciseTitle09 = getResources().getString(R.string.z78);
		exerciseDesc09 = getResources().getString(R.string.Desc_z78);
		exerciseGif09 = ExerciseImages.exerciseImage78;
		exerciseVideo09 = StringConstants.exerciseVideo78;

		exerciseTitle15 = getResources().getString(R.string.z78);
		exerciseDesc15 = getResources().getString(R.string.Desc_z78);
		exerciseGif15 = ExerciseImages.exerciseImage78;
		exerciseVideo15 = StringConstants.exerciseVideo78;


		// Titles are copied to the row views only after every slot is filled above; reading a slot
		// earlier would give its old or null value.
		TextView text01 = findViewById(R.id.text01);
		text01.setText(exerciseTitle01);

		TextView text02 = findViewById(R.id.text02);
		text02.setText(exerciseTitle02);

		TextView text03 = findViewById(R.id.text03);
		text03.setText(exerciseTitle03);

		TextView text04 = findViewById(R.id.text04);
		text04.setText(exerciseTitle04);

		TextView text05 = findViewById(R.id.text05);
		text05.setText(exerciseTitle05);

		TextView text06 = findViewById(R.id.text06);
		text06.setText(exerciseTitle06);

		TextView text07 = findViewById(R.id.text07);
		text07.setText(exerciseTitle07);

		TextView text08 = findViewById(R.id.text08);
		text08.setText(exerciseTitle08);

		TextView text09 = findViewById(R.id.text09);
		text09.setText(exerciseTitle09);

		TextView text15 = findViewById(R.id.text15);
		text15.setText(exerciseTitle15);

		GifImageView gif01 = findViewById(R.id.gif01);
		// Glide loads each gif string into its view, and Glide.with(this) ties the request to this
		// activity's lifecycle.
		com.bumptech.glide.Glide.with(this)
				.load(exerciseGif01)
				.into(gif01);

		GifImageView gif02 = findViewById(R.id.gif02);
		com.bumptech.glide.Glide.with(this)
				.load(exerciseGif02)
				.into(gif02);

		GifImageView gif03 = findViewById(R.id.gif03);
		com.bumptech.glide.Glide.with(this)
				.load(exerciseGif03)
				.into(gif03);

		GifImageView gif04 = findViewById(R.id.gif04);
		com.bumptech.glide.Glide.with(this)
				.load(exerciseGif04)
				.into(gif04);

		GifImageView gif05 = findViewById(R.id.gif05);
		com.bumptech.glide.Glide.with(this)
				.load(exerciseGif05)
				.into(gif05);

		GifImageView gif06 = findViewById(R.id.gif06);
		com.bumptech.glide.Glide.with(this)
				.load(exerciseGif06)
				.into(gif06);

		GifImageView gif07 = findViewById(R.id.gif07);
		com.bumptech.glide.Glide.with(this)
				.load(exerciseGif07)
				.into(gif07);

		GifImageView gif08 = findViewById(R.id.gif08);
		com.bumptech.glide.Glide.with(this)
				.load(exerciseGif08)
				.into(gif08);

		GifImageView gif09 = findViewById(R.id.gif09);
		com.bumptech.glide.Glide.with(this)
				.load(exerciseGif09)
				.into(gif09);

		GifImageView gif15 = findViewById(R.id.gif15);
		com.bumptech.glide.Glide.with(this)
				.load(exerciseGif15)
				.into(gif15);

		TextView reps01 = findViewById(R.id.reps01);
		// Every row shows the same reps value chosen by the level chain.
		reps01.setText(repsText);

		TextView reps02 = findViewById(R.id.reps02);
		reps02.setText(repsText);

		TextView reps03 = findViewById(R.id.reps03);
		reps03.setText(repsText);

		TextView reps04 = findViewById(R.id.reps04);
		reps04.setText(repsText);

		TextView reps05 = findViewById(R.id.reps05);
		reps05.setText(repsText);

		TextView reps06 = findViewById(R.id.reps06);
		reps06.setText(repsText);

		TextView reps07 = findViewById(R.id.reps07);
		reps07.setText(repsText);

		TextView reps08 = findViewById(R.id.reps08);
		reps08.setText(repsText);

		TextView reps09 = findViewById(R.id.reps09);
		reps09.setText(repsText);

		TextView reps15 = findViewById(R.id.reps15);
		reps15.setText(repsText);

		LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
		LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
		LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
		LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
		LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
		LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
		LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
		LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
		LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
		LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);

		// The row opens DetailActCls with the slot's title, description, gif and video under the
		// extra keys titulo, desc, gif and video. Rows 02 to 09 and 15 repeat this with their own
		// slot fields.
		layoutEjer01.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent regCICDetails = new Intent(Act07HNReps.this, DetailActCls.class);
				regCICDetails.putExtra("titulo", exerciseTitle01);
				regCICDetails.putExtra("desc", exerciseDesc01);
				regCICDetails.putExtra("gif", exerciseGif01);
				regCICDetails.putExtra("video", exerciseVideo01);
				startActivity(regCICDetails);
			}
		});

		layoutEjer02.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent regCICDetails = new Intent(Act07HNReps.this, DetailActCls.class);
				regCICDetails.putExtra("titulo", exerciseTitle02);
				regCICDetails.putExtra("desc", exerciseDesc02);
				regCICDetails.putExtra("gif", exerciseGif02);
				regCICDetails.putExtra("video", exerciseVideo02);
				startActivity(regCICDetails);
			}
		});

		layoutEjer03.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent regCICDetails = new Intent(Act07HNReps.this, DetailActCls.class);
				regCICDetails.putExtra("titulo", exerciseTitle03);
				regCICDetails.putExtra("desc", exerciseDesc03);
				regCICDetails.putExtra("gif", exerciseGif03);
				regCICDetails.putExtra("video", exerciseVideo03);
				startActivity(regCICDetails);
			}
		});

		layoutEjer04.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent regCICDetails = new Intent(Act07HNReps.this, DetailActCls.class);
				regCICDetails.putExtra("titulo", exerciseTitle04);
				regCICDetails.putExtra("desc", exerciseDesc04);
				regCICDetails.putExtra("gif", exerciseGif04);
				regCICDetails.putExtra("video", exerciseVideo04);
				startActivity(regCICDetails);
			}
		});

		layoutEjer05.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent regCICDetails = new Intent(Act07HNReps.this, DetailActCls.class);
				regCICDetails.putExtra("titulo", exerciseTitle05);
				regCICDetails.putExtra("desc", exerciseDesc05);
				regCICDetails.putExtra("gif", exerciseGif05);
				regCICDetails.putExtra("video", exerciseVideo05);
				startActivity(regCICDetails);
			}
		});

		layoutEjer06.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent regCICDetails = new Intent(Act07HNReps.this, DetailActCls.class);
				regCICDetails.putExtra("titulo", exerciseTitle06);
				regCICDetails.putExtra("desc", exerciseDesc06);
				regCICDetails.putExtra("gif", exerciseGif06);
				regCICDetails.putExtra("video", exerciseVideo06);
				startActivity(regCICDetails);
			}
		});

		layoutEjer07.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent regCICDetails = new Intent(Act07HNReps.this, DetailActCls.class);
				regCICDetails.putExtra("titulo", exerciseTitle07);
				regCICDetails.putExtra("desc", exerciseDesc07);
				regCICDetails.putExtra("gif", exerciseGif07);
				regCICDetails.putExtra("video", exerciseVideo07);
				startActivity(regCICDetails);
			}
		});

		layoutEjer08.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent regCICDetails = new Intent(Act07HNReps.this, DetailActCls.class);
				regCICDetails.putExtra("titulo", exerciseTitle08);
				regCICDetails.putExtra("desc", exerciseDesc08);
				regCICDetails.putExtra("gif", exerciseGif08);
				regCICDetails.putExtra("video", exerciseVideo08);
				startActivity(regCICDetails);
			}
		});

		layoutEjer09.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent regCICDetails = new Intent(Act07HNReps.this, DetailActCls.class);
				regCICDetails.putExtra("titulo", exerciseTitle09);
				regCICDetails.putExtra("desc", exerciseDesc09);
				regCICDetails.putExtra("gif", exerciseGif09);
				regCICDetails.putExtra("video", exerciseVideo09);
				startActivity(regCICDetails);
			}
		});

		layoutEjer15.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent regCICDetails = new Intent(Act07HNReps.this, DetailActCls.class);
				regCICDetails.putExtra("titulo", exerciseTitle15);
				regCICDetails.putExtra("desc", exerciseDesc15);
				regCICDetails.putExtra("gif", exerciseGif15);
				regCICDetails.putExtra("video", exerciseVideo15);
				startActivity(regCICDetails);
			}
		});

		ImageView buttonClose = findViewById(R.id.buttonClose);
		buttonClose.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Goes through onBackPressed, so the close button also lands on HiitActTabs.
					onBackPressed();
				}
			}
		);

		ImageView buttonMenu = findViewById(R.id.buttonMenu);
		buttonMenu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// MenuDialog is built with this activity as its context.
					new MenuDialog(Act07HNReps.this);
				}
			}
		);

		ImageView buttonInfo = findViewById(R.id.buttonInfo);
		buttonInfo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opens the info panel showing the current static reps and rest values.
					new ShowInfoDialog(Act07HNReps.this);
				}
			}
		);
		onNewIntent(getIntent());

		// The boxes are found here, after the rest of onCreate's setup, and checkAllCompleted and
		// resetCheckBoxes depend on these fields being set.
		checkBox01 = findViewById(R.id.circle_check_box1);
		checkBox02 = findViewById(R.id.circle_check_box2);
		checkBox03 = findViewById(R.id.circle_check_box3);
		checkBox04 = findViewById(R.id.circle_check_box4);
		checkBox05 = findViewById(R.id.circle_check_box5);
		checkBox06 = findViewById(R.id.circle_check_box6);
		checkBox07 = findViewById(R.id.circle_check_box7);
		checkBox08 = findViewById(R.id.circle_check_box8);
		checkBox09 = findViewById(R.id.circle_check_box9);
		checkBox15 = findViewById(R.id.circle_check_box15);

		// Every box uses the same listener body, which ignores the new state and rechecks all ten
		// boxes.
		checkBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(boolean checked) {
				checkAllCompleted();
			}
		});

		checkBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(boolean checked) {
				checkAllCompleted();
			}
		});

		checkBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(boolean checked) {
				checkAllCompleted();
			}
		});

		checkBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(boolean checked) {
				checkAllCompleted();
			}
		});

		checkBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(boolean checked) {
				checkAllCompleted();
			}
		});

		checkBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(boolean checked) {
				checkAllCompleted();
			}
		});

		checkBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(boolean checked) {
				checkAllCompleted();
			}
		});

		checkBox08.setListener(new CircleCheckBox.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(boolean checked) {
				checkAllCompleted();
			}
		});

		checkBox09.setListener(new CircleCheckBox.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(boolean checked) {
				checkAllCompleted();
			}
		});

		checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(boolean checked) {
				checkAllCompleted();
			}
		});
	}

	@Override
	public void onDestroy() {
		// adView is null if the posted load never ran; the banner is destroyed before
		// super.onDestroy.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (adView != null) {
			// The banner is paused before the activity itself pauses.
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The banner resumes after super.onResume, the reverse of the order in onPause.
		if (adView != null) {
			adView.resume();
		}
	}
}

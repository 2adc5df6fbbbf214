/*
 * Builds the preview screen for one fixed routine before its timed part begins. onCreate reads
 * duration, level and equipment flags from the "Workout" preferences, picks work and rest seconds
 * from a table, and fills 60 public static strings with the title, description, GIF and video of
 * 15 exercises, which it shows in 15 rows whose taps open DetailActCls. A countdown started from
 * remainingMillis drives a timer text and a progress bar; the fields isPaused, isLeaving and
 * restartOnResume let the buttons and the lifecycle callbacks stop and restart it without two
 * countdowns running at once. When it runs out the activity opens ActFrags and closes itself with
 * finishAffinity, while a banner ad is loaded after layout and shown unless a subscription flag is
 * set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E01;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.quarenor.resistancebandworkoutformenathome.MainActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import java.util.List;

/**
 * The activity keeps no saved instance state, so a new instance rebuilds everything from
 * preferences and the countdown fields start again at their defaults, with remainingMillis back at
 * 10000.
 */
public class Act01Ef extends AppCompatActivity {

	/**
	 * Created and initialised near the end of onCreate; used for the start, pause and finish
	 * announcements, each guarded by the "voz" default preference, which counts as on when absent.
	 */
	private TextToSpeaker speaker = null;
	/**
	 * timerView shows whole seconds left; startLabel shows the start text until the first tick
	 * clears it.
	 */
	private TextView timerView, startLabel;
	private ProgressBar progressBar;
	/**
	 * Either this flag or isLeaving being true makes a running countdown cancel itself at its next
	 * tick and makes its onFinish do nothing; onPause also reads them as "stopped on purpose" and
	 * then schedules no restart. Only startCountdown sets both back to false.
	 */
	private boolean isPaused = false;
	/**
	 * Set when the user leaves for the main screen or an exercise detail; the settings and info
	 * buttons set only isPaused.
	 */
	private boolean isLeaving = false;
	/**
	 * Where the next countdown starts. onTick stores every reported value here, so pause followed
	 * by Continue resumes from the last tick instead of from 10000. Example: a pause after a tick
	 * at 6300 gives a new countdown of 6300 and a displayed 6.
	 */
	private long remainingMillis = 10000;
	/**
	 * Null until the first startCountdown, which cancels the previous instance before replacing
	 * it, so an older countdown never keeps updating the views beside the new one.
	 */
	private TickCountdown countDownTimer;
	/**
	 * Set only by onPause when it stops a countdown that no button paused, and cleared by onResume
	 * just before it restarts that countdown.
	 */
	private boolean restartOnResume = false;
	/**
	 * Its visibility follows the subscription flags; loadBannerAd puts the banner view inside it.
	 */
	private FrameLayout adContainer;
	/**
	 * Null until the posted runnable runs loadBannerAd, which is why onPause, onResume and
	 * onDestroy check it for null first.
	 */
	private AdView adView;

	/**
	 * Public and static, so they outlive this instance and are reachable from other classes.
	 * onCreate overwrites them on every creation, and a branch that is not taken leaves their
	 * previous values in place. Slot n in each of the four groups describes the same exercise.
	 */
	public static String exerciseTitle01, exerciseTitle02, exerciseTitle03, exerciseTitle04, exerciseTitle05, exerciseTitle06, exerciseTitle07, exerciseTitle08, exerciseTitle09, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15;
	public static String exerciseDesc01, exerciseDesc02, exerciseDesc03, exerciseDesc04, exerciseDesc05, exerciseDesc06, exerciseDesc07, exerciseDesc08, exerciseDesc09, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15;
	public static String exerciseGif01, exerciseGif02, exerciseGif03, exerciseGif04, exerciseGif05, exerciseGif06, exerciseGif07, exerciseGif08, exerciseGif09, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15;
	public static String exerciseVideo01, exerciseVideo02, exerciseVideo03, exerciseVideo04, exerciseVideo05, exerciseVideo06, exerciseVideo07, exerciseVideo08, exerciseVideo09, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;
	/**
	 * exerciseSeconds and restSeconds hold decimal text, not numbers, and go straight into
	 * TextViews; coachName holds the equipment label.
	 */
	public static String exerciseSeconds, restSeconds, coachName;
	/**
	 * Resource ids rather than values: routineImageRes is a drawable, the other three are string
	 * ids passed to setText(int).
	 */
	public static int routineImageRes, routineTitleRes, routineDescRes, levelRes;
	/**
	 * The "Workout" preference file that holds the duration, level and equipment flags read in
	 * onCreate.
	 */
	SharedPreferences workoutPrefs;
	/**
	 * The app's default preferences; read for the "voz" and "pito" sound switches, both treated as
	 * on when missing.
	 */
	private SharedPreferences defaultPrefs;
	/**
	 * Marks the exit before finishing, so the onPause that follows schedules no restart and a
	 * running countdown cancels itself at its next tick; then MainActivity is opened.
	 */
	@Override
	public void onBackPressed() {
		isLeaving = true;
		finish();
		startActivity(new Intent(Act01Ef.this, MainActivity.class));
	}

	/**
	 * The subscription flags are read from this private file, not from defaultPrefs.
	 */
	private SharedPreferences getAppPrefs() {
		return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
	}

	/**
	 * Returns false when the key is absent.
	 */
	public boolean isPrefEnabled(String key) {
		return getAppPrefs().getBoolean(key, false);
	}

	/**
	 * Reads the same file and key with the same default as isPrefEnabled, so both return the same
	 * answer for any key.
	 */
	public boolean isPrefSet(String key) {
		return getAppPrefs().getBoolean(key, false);
	}

	/**
	 * Order matters: preferences fill the static fields before the views that show them are set,
	 * and defaultPrefs is assigned before onCreate returns, so every click handler and the
	 * countdown find it non-null when they run.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Locks the layout to portrait, so turning the device does not rotate this screen.
		setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_clase_efect);

		// Logs the ads SDK version at debug level under the "MyActivity" tag.
		Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
		// The completion callback is empty, so nothing below waits for initialisation; the banner
		// request comes later from a posted runnable.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {

			}
		});
		// Requests from the listed device are served as test ads; the configuration is set before
		// any ad is requested in loadBannerAd.
		List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
		RequestConfiguration configuration =
				new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
		MobileAds.setRequestConfiguration(configuration);

		adContainer = findViewById(R.id.ad_view_container);

		// Any one of the three plan flags or the active flag hides the container; all four
		// missing, which reads as false, shows it. Only visibility depends on these flags, since
		// the runnable below loads the banner in both cases.
		if (isPrefSet(SubsActivity.PREF_SUB_MONTHLY) || isPrefSet(SubsActivity.PREF_SUB_YEARLY) ||
				isPrefSet(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
			adContainer.setVisibility(View.GONE);
		} else {
			adContainer.setVisibility(View.VISIBLE);
		}
		// Posting defers loadBannerAd until after the first layout pass, so buildAdSize can read
		// the container's measured width. While the container is GONE its width stays 0 and the
		// screen width is used instead.
		adContainer.post(new Runnable() {
			@Override
			public void run() {
				loadBannerAd();
			}
		});


		// Each flag is read once into a one-element array, and only element [0] is read
		// afterwards. With an empty file the defaults select the 20min flag, level1 and equip1.
		workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
		boolean[] min15 = new boolean[]{workoutPrefs.getBoolean("15min", false)};
		boolean[] min20 = new boolean[]{workoutPrefs.getBoolean("20min", true)};
		boolean[] min25 = new boolean[]{workoutPrefs.getBoolean("25min", false)};

		// Only one level flag is used: the checks below stop at the first true one in order
		// level1, level2, level3.
		boolean[] level1 = new boolean[]{workoutPrefs.getBoolean("level1", true)};
		boolean[] level2 = new boolean[]{workoutPrefs.getBoolean("level2", false)};
		boolean[] level3 = new boolean[]{workoutPrefs.getBoolean("level3", false)};

		// Like the level flags, equipment flags are tried in order and the first true one decides
		// the exercise list.
		boolean[] equip1 = new boolean[]{workoutPrefs.getBoolean("equip1", true)};
		boolean[] equip2 = new boolean[]{workoutPrefs.getBoolean("equip2", false)};
		boolean[] equip3 = new boolean[]{workoutPrefs.getBoolean("equip3", false)};
		boolean[] equip4 = new boolean[]{workoutPrefs.getBoolean("equip4", false)};
		boolean[] equip5 = new boolean[]{workoutPrefs.getBoolean("equip5", false)};
		boolean[] equip6 = new boolean[]{workoutPrefs.getBoolean("equip6", false)};
		boolean[] equip7 = new boolean[]{workoutPrefs.getBoolean("equip7", false)};



		// Duration is chosen by first-true order, 15 before 20 before 25. Within one duration work
		// plus rest is the same for every level: 60 seconds for 15min, 80 for 20min, 100 for
		// 25min. Example with the defaults: 20min and level1 give 30 seconds work and 50 rest. If
		// no duration flag is true, none of these four statics change here.
		if (min15[0]) {
			routineDescRes = R.string.Desc_PorMusculo_15;
			// levelRes and both second strings are set together, so they always come from one cell
			// of the table; if no level flag is true only routineDescRes changes.
			if (level1[0]) {
				levelRes = R.string.levelFacil;
				exerciseSeconds="20";
				restSeconds="40";
			} else if (level2[0]) {
				levelRes = R.string.levelMedio;
				exerciseSeconds="25";
				restSeconds="35";
			} else if (level3[0]) {
				levelRes = R.string.levelDificil;
				exerciseSeconds="30";
				restSeconds="30";
			}

		} else if (min20[0]) {
			// The 20min row: the three levels give 30/50, 35/45 and 40/40 seconds of work and
			// rest.
			routineDescRes = R.string.Desc_PorMusculo_20;
			if (level1[0]) {
				levelRes = R.string.levelFacil;
				exerciseSeconds="30";
				restSeconds="50";
			} else if (level2[0]) {
				levelRes = R.string.levelMedio;
				exerciseSeconds="35";
				restSeconds="45";
			} else if (level3[0]) {
				levelRes = R.string.levelDificil;
				exerciseSeconds="40";
				restSeconds="40";
			}

		} else if (min25[0]) {
			// The 25min row: 35/65, 40/60 and 45/55 seconds of work and rest.
			routineDescRes = R.string.Desc_PorMusculo_25;
			if (level1[0]) {
				levelRes = R.string.levelFacil;
				exerciseSeconds="35";
				restSeconds="65";
			} else if (level2[0]) {
				levelRes = R.string.levelMedio;
				exerciseSeconds="40";
				restSeconds="60";
			} else if (level3[0]) {
				levelRes = R.string.levelDificil;
				exerciseSeconds="45";
				restSeconds="55";
			}
		}

		// Image and title are fixed for this routine, while the description and level come from
		// the preference table.
		routineImageRes = R.drawable.efective_01;
		routineTitleRes = R.string.efective_01;

		// Fills the header; routineDescRes and levelRes must hold valid string ids by now, which
		// is the case whenever a duration flag and a level flag were found true.
		ImageView imageView = findViewById(R.id.image);
		imageView.setImageResource(routineImageRes);

		TextView textView = findViewById(R.id.titulo);
		textView.setText(routineTitleRes);

		TextView textView1 = findViewById(R.id.desc);
		textView1.setText(routineDescRes);

		TextView textView2 = findViewById(R.id.level);
		textView2.setText(levelRes);

		// Equipment flags are tried from equip1 to equip7, and the first true one fills all 15
		// slots and sets coachName to that equipment's label. Each slot pairs an ExerciseImages
		// entry with the StringConstants entry of the same number, so GIF and video describe the
		// same exercise.
		if (equip1[0]) {
			coachName = getResources().getString(R.string.sinEquipo);

			// Title from the numbered string, description from its "Desc_" twin; this is the only
			// branch that uses separate description resources.
			exerciseTitle01 = getResources().getString(R.string.z11);
			exerciseDesc01 = getResources().getString(R.string.Desc_z11);
			exerciseGif01 = ExerciseImages.exerciseImage11;
			exerciseVideo01 = StringConstants.bodyweightVideo11;

			exerciseTitle02 = getResources().getString(R.string.z36);
			exerciseDesc02 = getResources().getString(R.string.Desc_z36);
			exerciseGif02 = ExerciseImages.exerciseImage36;
			exerciseVideo02 = StringConstants.bodyweightVideo36;

			exerciseTitle03 = getResources().getString(R.string.z88);
			exerciseDesc03 = getResources().getString(R.string.Desc_z88);
			exerciseGif03 = ExerciseImages.exerciseImage88;
			exerciseVideo03 = StringConstants.bodyweightVideo88;

			exerciseTitle04 = getResources().getString(R.string.z22);
			exerciseDesc04 = getResources().getString(R.string.Desc_z22);
			exerciseGif04 = ExerciseImages.exerciseImage22;
			exerciseVideo04 = StringConstants.bodyweightVideo22;

			exerciseTitle05 = getResources().getString(R.string.z28);
			exerciseDesc05 = getResources().getString(R.string.Desc_z28);
			exerciseGif05 = ExerciseImages.exerciseImage28;
			exerciseVideo05 = StringConstants.bodyweightVideo28;

			exerciseTitle06 = getResources().getString(R.string.z34);
			exerciseDesc06 = getResources().getString(R.string.Desc_z34);
			exerciseGif06 = ExerciseImages.exerciseImage34;
			exerciseVideo06 = StringConstants.bodyweightVideo34;

			exerciseTitle07 = getResources().getString(R.string.z54);
			exerciseDesc07 = getResources().getString(R.string.Desc_z54);
			exerciseGif07 = ExerciseImages.exerciseImage54;
			exerciseVideo07 = StringConstants.bodyweightVideo54;

			exerciseTitle08 = getResources().getString(R.string.z91);
			exerciseDesc08 = getResources().getString(R.string.Desc_z91);
			exerciseGif08 = ExerciseImages.exerciseImage91;
			exerciseVideo08 = StringConstants.bodyweightVideo91;

			exerciseTitle09 = getResources().getString(R.string.z59);
			exerciseDesc09 = getResources().getString(R.string.Desc_z59);
			exerciseGif09 = ExerciseImages.exerciseImage59;
			exerciseVideo09 = StringConstants.bodyweightVideo59;

			exerciseTitle10 = getResources().getString(R.string.z56);
			exerciseDesc10 = getResources().getString(R.string.Desc_z56);
			exerciseGif10 = ExerciseImages.exerciseImage56;
			exerciseVideo10 = StringConstants.bodyweightVideo56;

			exerciseTitle11 = getResources().getString(R.string.z19);
			exerciseDesc11 = getResources().getString(R.string.Desc_z19);
			exerciseGif11 = ExerciseImages.exerciseImage19;
			exerciseVideo11 = StringConstants.bodyweightVideo19;

			exerciseTitle12 = getResources().getString(R.string.z32);
			exerciseDesc12 = getResources().getString(R.string.Desc_z32);
			exerciseGif12 = ExerciseImages.exerciseImage32;
			exerciseVideo12 = StringConstants.bodyweightVideo32;

			exerciseTitle13 = getResources().getString(R.string.z41);
			exerciseDesc13 = getResources().getString(R.string.Desc_z41);
			exerciseGif13 = ExerciseImages.exerciseImage41;
			exerciseVideo13 = StringConstants.bodyweightVideo41;

			exerciseTitle14 = getResources().getString(R.string.z42);
			exerciseDesc14 = getResources().getString(R.string.Desc_z42);
			exerciseGif14 = ExerciseImages.exerciseImage42;
			exerciseVideo14 = StringConstants.bodyweightVideo42;

			exerciseTitle15 = getResources().getString(R.string.z43);
			exerciseDesc15 = getResources().getString(R.string.Desc_z43);
			exerciseGif15 = ExerciseImages.exerciseImage43;
			exerciseVideo15 = StringConstants.bodyweightVideo43;


		} else if (equip2[0]) {
			// Band list: slots 9 to 15 repeat slots 1 to 7 in the same order, and the bandas_22
			// exercise fills slots 5, 6, 13 and 14.
			coachName = getResources().getString(R.string.bandas);

			exerciseTitle01 = getResources().getString(R.string.bandas_11);
			exerciseDesc01 = getResources().getString(R.string.bandas_11);
			exerciseGif01 = ExerciseImages.resistanceBandImage11;
			exerciseVideo01 = StringConstants.resistanceBandVideo11;

			exerciseTitle02 = getResources().getString(R.string.bandas_12);
			exerciseDesc02 = getResources().getString(R.string.bandas_12);
			exerciseGif02 = ExerciseImages.resistanceBandImage12;
			exerciseVideo02 = StringConstants.resistanceBandVideo12;

			exerciseTitle03 = getResources().getString(R.string.bandas_14);
			exerciseDesc03 = getResources().getString(R.string.bandas_14);
			exerciseGif03 = ExerciseImages.resistanceBandImage14;
			exerciseVideo03 = StringConstants.resistanceBandVideo14;

			exerciseTitle04 = getResources().getString(R.string.bandas_31);
			exerciseDesc04 = getResources().getString(R.string.bandas_31);
			exerciseGif04 = ExerciseImages.resistanceBandImage31;
			exerciseVideo04 = StringConstants.resistanceBandVideo31;

			exerciseTitle05 = getResources().getString(R.string.bandas_22);
			exerciseDesc05 = getResources().getString(R.string.bandas_22);
			exerciseGif05 = ExerciseImages.resistanceBandImage22;
			exerciseVideo05 = StringConstants.resistanceBandVideo22;

			exerciseTitle06 = getResources().getString(R.string.bandas_22);
			exerciseDesc06 = getResources().getString(R.string.bandas_22);
			exerciseGif06 = ExerciseImages.resistanceBandImage22;
			exerciseVideo06 = StringConstants.resistanceBandVideo22;

			exerciseTitle07 = getResources().getString(R.string.bandas_13);
			exerciseDesc07 = getResources().getString(R.string.bandas_13);
			exerciseGif07 = ExerciseImages.resistanceBandImage13;
			exerciseVideo07 = StringConstants.resistanceBandVideo13;

			exerciseTitle08 = getResources().getString(R.string.bandas_19);
			exerciseDesc08 = getResources().getString(R.string.bandas_19);
			exerciseGif08 = ExerciseImages.resistanceBandImage19;
			exerciseVideo08 = StringConstants.resistanceBandVideo19;

			exerciseTitle09 = getResources().getString(R.string.bandas_11);
			exerciseDesc09 = getResources().getString(R.string.bandas_11);
			exerciseGif09 = ExerciseImages.resistanceBandImage11;
			exerciseVideo09 = StringConstants.resistanceBandVideo11;

			exerciseTitle10 = getResources().getString(R.string.bandas_12);
			exerciseDesc10 = getResources().getString(R.string.bandas_12);
			exerciseGif10 = ExerciseImages.resistanceBandImage12;
			exerciseVideo10 = StringConstants.resistanceBandVideo12;

			exerciseTitle11 = getResources().getString(R.string.bandas_14);
			exerciseDesc11 = getResources().getString(R.string.bandas_14);
			exerciseGif11 = ExerciseImages.resistanceBandImage14;
			exerciseVideo11 = StringConstants.resistanceBandVideo14;

			exerciseTitle12 = getResources().getString(R.string.bandas_31);
			exerciseDesc12 = getResources().getString(R.string.bandas_31);
			exerciseGif12 = ExerciseImages.resistanceBandImage31;
			exerciseVideo12 = StringConstants.resistanceBandVideo31;

			exerciseTitle13 = getResources().getString(R.string.bandas_22);
			exerciseDesc13 = getResources().getString(R.string.bandas_22);
			exerciseGif13 = ExerciseImages.resistanceBandImage22;
			exerciseVideo13 = StringConstants.resistanceBandVideo22;

			exerciseTitle14 = getResources().getString(R.string.bandas_22);
			exerciseDesc14 = getResources().getString(R.string.bandas_22);
			exerciseGif14 = ExerciseImages.resistanceBandImage22;
			exerciseVideo14 = StringConstants.resistanceBandVideo22;

			exerciseTitle15 = getResources().getString(R.string.bandas_13);
			exerciseDesc15 = getResources().getString(R.string.bandas_13);
			exerciseGif15 = ExerciseImages.resistanceBandImage13;
			exerciseVideo15 = StringConstants.resistanceBandVideo13;


		} else if (equip3[0]) {
			// TRX list: slot 14 repeats slot 1 (trx_03) and slot 15 repeats slot 6 (trx_06); the
			// other slots are distinct.
			coachName = getResources().getString(R.string.trx);

			exerciseTitle01 = getResources().getString(R.string.trx_03);
			exerciseDesc01 = getResources().getString(R.string.trx_03);
			exerciseGif01 = ExerciseImages.trxImage03;
			exerciseVideo01 = StringConstants.trxVideo03;

			exerciseTitle02 = getResources().getString(R.string.trx_13);
			exerciseDesc02 = getResources().getString(R.string.trx_13);
			exerciseGif02 = ExerciseImages.trxImage13;
			exerciseVideo02 = StringConstants.trxVideo13;

			exerciseTitle03 = getResources().getString(R.string.trx_16);
			exerciseDesc03 = getResources().getString(R.string.trx_16);
			exerciseGif03 = ExerciseImages.trxImage16;
			exerciseVideo03 = StringConstants.trxVideo16;

			exerciseTitle04 = getResources().getString(R.string.trx_17);
			exerciseDesc04 = getResources().getString(R.string.trx_17);
			exerciseGif04 = ExerciseImages.trxImage17;
			exerciseVideo04 = StringConstants.trxVideo17;

			exerciseTitle05 = getResources().getString(R.string.trx_18);
			exerciseDesc05 = getResources().getString(R.string.trx_18);
			exerciseGif05 = ExerciseImages.trxImage18;
			exerciseVideo05 = StringConstants.trxVideo18;

			exerciseTitle06 = getResources().getString(R.string.trx_06);
			exerciseDesc06 = getResources().getString(R.string.trx_06);
			exerciseGif06 = ExerciseImages.trxImage06;
			exerciseVideo06 = StringConstants.trxVideo06;

			exerciseTitle07 = getResources().getString(R.string.trx_07);
			exerciseDesc07 = getResources().getString(R.string.trx_07);
			exerciseGif07 = ExerciseImages.trxImage07;
			exerciseVideo07 = StringConstants.trxVideo07;

			exerciseTitle08 = getResources().getString(R.string.trx_08);
			exerciseDesc08 = getResources().getString(R.string.trx_08);
			exerciseGif08 = ExerciseImages.trxImage08;
			exerciseVideo08 = StringConstants.trxVideo08;

			exerciseTitle09 = getResources().getString(R.string.trx_09);
			exerciseDesc09 = getResources().getString(R.string.trx_09);
			exerciseGif09 = ExerciseImages.trxImage09;
			exerciseVideo09 = StringConstants.trxVideo09;

			exerciseTitle10 = getResources().getString(R.string.trx_10);
			exerciseDesc10 = getResources().getString(R.string.trx_10);
			exerciseGif10 = ExerciseImages.trxImage10;
			exerciseVideo10 = StringConstants.trxVideo10;

			exerciseTitle11 = getResources().getString(R.string.trx_04);
			exerciseDesc11 = getResources().getString(R.string.trx_04);
			exerciseGif11 = ExerciseImages.trxImage04;
			exerciseVideo11 = StringConstants.trxVideo04;

			exerciseTitle12 = getResources().getString(R.string.trx_22);
			exerciseDesc12 = getResources().getString(R.string.trx_22);
			exerciseGif12 = ExerciseImages.trxImage22;
			exerciseVideo12 = StringConstants.trxVideo22;

			exerciseTitle13 = getResources().getString(R.string.trx_05);
			exerciseDesc13 = getResources().getString(R.string.trx_05);
			exerciseGif13 = ExerciseImages.trxImage05;
			exerciseVideo13 = StringConstants.trxVideo05;

			exerciseTitle14 = getResources().getString(R.string.trx_03);
			exerciseDesc14 = getResources().getString(R.string.trx_03);
			exerciseGif14 = ExerciseImages.trxImage03;
			exerciseVideo14 = StringConstants.trxVideo03;

			exerciseTitle15 = getResources().getString(R.string.trx_06);
			exerciseDesc15 = getResources().getString(R.string.trx_06);
			exerciseGif15 = ExerciseImages.trxImage06;
			exerciseVideo15 = StringConstants.trxVideo06;


		} else if (equip4[0]) {
			// Medicine ball list: mbalon_28 fills slots 3, 10 and 13; the others are distinct.
			coachName = getResources().getString(R.string.medBall);

			exerciseTitle01 = getResources().getString(R.string.mbalon_04);
			exerciseDesc01 = getResources().getString(R.string.mbalon_04);
			exerciseGif01 = ExerciseImages.medicineBallImage04;
			exerciseVideo01 = StringConstants.medicineBallVideo04;

			exerciseTitle02 = getResources().getString(R.string.mbalon_06);
			exerciseDesc02 = getResources().getString(R.string.mbalon_06);
			exerciseGif02 = ExerciseImages.medicineBallImage06;
			exerciseVideo02 = StringConstants.medicineBallVideo06;

			exerciseTitle03 = getResources().getString(R.string.mbalon_28);
			exerciseDesc03 = getResources().getString(R.string.mbalon_28);
			exerciseGif03 = ExerciseImages.medicineBallImage28;
			exerciseVideo03 = StringConstants.medicineBallVideo28;

			exerciseTitle04 = getResources().getString(R.string.mbalon_45);
			exerciseDesc04 = getResources().getString(R.string.mbalon_45);
			exerciseGif04 = ExerciseImages.medicineBallImage45;
			exerciseVideo04 = StringConstants.medicineBallVideo45;

			exerciseTitle05 = getResources().getString(R.string.mbalon_16);
			exerciseDesc05 = getResources().getString(R.string.mbalon_16);
			exerciseGif05 = ExerciseImages.medicineBallImage16;
			exerciseVideo05 = StringConstants.medicineBallVideo16;

			exerciseTitle06 = getResources().getString(R.string.mbalon_21);
			exerciseDesc06 = getResources().getString(R.string.mbalon_21);
			exerciseGif06 = ExerciseImages.medicineBallImage21;
			exerciseVideo06 = StringConstants.medicineBallVideo21;

			exerciseTitle07 = getResources().getString(R.string.mbalon_23);
			exerciseDesc07 = getResources().getString(R.string.mbalon_23);
			exerciseGif07 = ExerciseImages.medicineBallImage23;
			exerciseVideo07 = StringConstants.medicineBallVideo23;

			exerciseTitle08 = getResources().getString(R.string.mbalon_24);
			exerciseDesc08 = getResources().getString(R.string.mbalon_24);
			exerciseGif08 = ExerciseImages.medicineBallImage24;
			exerciseVideo08 = StringConstants.medicineBallVideo24;

			exerciseTitle09 = getResources().getString(R.string.mbalon_25);
			exerciseDesc09 = getResources().getString(R.string.mbalon_25);
			exerciseGif09 = ExerciseImages.medicineBallImage25;
			exerciseVideo09 = StringConstants.medicineBallVideo25;

			exerciseTitle10 = getResources().getString(R.string.mbalon_28);
			exerciseDesc10 = getResources().getString(R.string.mbalon_28);
			exerciseGif10 = ExerciseImages.medicineBallImage28;
			exerciseVideo10 = StringConstants.medicineBallVideo28;

			exerciseTitle11 = getResources().getString(R.string.mbalon_17);
			exerciseDesc11 = getResources().getString(R.string.mbalon_17);
			exerciseGif11 = ExerciseImages.medicineBallImage17;
			exerciseVideo11 = StringConstants.medicineBallVideo17;

			exerciseTitle12 = getResources().getString(R.string.mbalon_20);
			exerciseDesc12 = getResources().getString(R.string.mbalon_20);
			exerciseGif12 = ExerciseImages.medicineBallImage20;
			exerciseVideo12 = StringConstants.medicineBallVideo20;

			exerciseTitle13 = getResources().getString(R.string.mbalon_28);
			exerciseDesc13 = getResources().getString(R.string.mbalon_28);
			exerciseGif13 = ExerciseImages.medicineBallImage28;
			exerciseVideo13 = StringConstants.medicineBallVideo28;

			exerciseTitle14 = getResources().getString(R.string.mbalon_29);
			exerciseDesc14 = getResources().getString(R.string.mbalon_29);
			exerciseGif14 = ExerciseImages.medicineBallImage29;
			exerciseVideo14 = StringConstants.medicineBallVideo29;

			exerciseTitle15 = getResources().getString(R.string.mbalon_30);
			exerciseDesc15 = getResources().getString(R.string.mbalon_30);
			exerciseGif15 = ExerciseImages.medicineBallImage30;
			exerciseVideo15 = StringConstants.medicineBallVideo30;


		} else if (equip5[0]) {
			// Kettlebell list: fifteen distinct exercises.
			coachName = getResources().getString(R.string.kettbell);

			exerciseTitle01 = getResources().getString(R.string.kett_04);
			exerciseDesc01 = getResources().getString(R.string.kett_04);
			exerciseGif01 = ExerciseImages.kettlebellImage04;
			exerciseVideo01 = StringConstants.kettlebellVideo04;

			exerciseTitle02 = getResources().getString(R.string.kett_05);
			exerciseDesc02 = getResources().getString(R.string.kett_05);
			exerciseGif02 = ExerciseImages.kettlebellImage05;
			exerciseVideo02 = StringConstants.kettlebellVideo05;

			exerciseTitle03 = getResources().getString(R.string.kett_24);
			exerciseDesc03 = getResources().getString(R.string.kett_24);
			exerciseGif03 = ExerciseImages.kettlebellImage24;
			exerciseVideo03 = StringConstants.kettlebellVideo24;

			exerciseTitle04 = getResources().getString(R.string.kett_38);
			exerciseDesc04 = getResources().getString(R.string.kett_38);
			exerciseGif04 = ExerciseImages.kettlebellImage38;
			exerciseVideo04 = StringConstants.kettlebellVideo38;

			exerciseTitle05 = getResources().getString(R.string.kett_39);
			exerciseDesc05 = getResources().getString(R.string.kett_39);
			exerciseGif05 = ExerciseImages.kettlebellImage39;
			exerciseVideo05 = StringConstants.kettlebellVideo39;

			exerciseTitle06 = getResources().getString(R.string.kett_40);
			exerciseDesc06 = getResources().getString(R.string.kett_40);
			exerciseGif06 = ExerciseImages.kettlebellImage40;
			exerciseVideo06 = StringConstants.kettlebellVideo40;

			exerciseTitle07 = getResources().getString(R.string.kett_43);
			exerciseDesc07 = getResources().getString(R.string.kett_43);
			exerciseGif07 = ExerciseImages.kettlebellImage43;
			exerciseVideo07 = StringConstants.kettlebellVideo43;

			exerciseTitle08 = getResources().getString(R.string.kett_44);
			exerciseDesc08 = getResources().getString(R.string.kett_44);
			exerciseGif08 = ExerciseImages.kettlebellImage44;
			exerciseVideo08 = StringConstants.kettlebellVideo44;

			exerciseTitle09 = getResources().getString(R.string.kett_45);
			exerciseDesc09 = getResources().getString(R.string.kett_45);
			exerciseGif09 = ExerciseImages.kettlebellImage45;
			exerciseVideo09 = StringConstants.kettlebellVideo45;

			exerciseTitle10 = getResources().getString(R.string.kett_47);
			exerciseDesc10 = getResources().getString(R.string.kett_47);
			exerciseGif10 = ExerciseImages.kettlebellImage47;
			exerciseVideo10 = StringConstants.kettlebellVideo47;

			exerciseTitle11 = getResources().getString(R.string.kett_26);
			exerciseDesc11 = getResources().getString(R.string.kett_26);
			exerciseGif11 = ExerciseImages.kettlebellImage26;
			exerciseVideo11 = StringConstants.kettlebellVideo26;

			exerciseTitle12 = getResources().getString(R.string.kett_27);
			exerciseDesc12 = getResources().getString(R.string.kett_27);
			exerciseGif12 = ExerciseImages.kettlebellImage27;
			exerciseVideo12 = StringConstants.kettlebellVideo27;

			exerciseTitle13 = getResources().getString(R.string.kett_28);
			exerciseDesc13 = getResources().getString(R.string.kett_28);
			exerciseGif13 = ExerciseImages.kettlebellImage28;
			exerciseVideo13 = StringConstants.kettlebellVideo28;

			exerciseTitle14 = getResources().getString(R.string.kett_29);
			exerciseDesc14 = getResources().getString(R.string.kett_29);
			exerciseGif14 = ExerciseImages.kettlebellImage29;
			exerciseVideo14 = StringConstants.kettlebellVideo29;

			exerciseTitle15 = getResources().getString(R.string.kett_30);
			exerciseDesc15 = getResources().getString(R.string.kett_30);
			exerciseGif15 = ExerciseImages.kettlebellImage30;
			exerciseVideo15 = StringConstants.kettlebellVideo30;


		} else if (equip6[0]) {
			// Swiss ball list: fifteen distinct exercises.
			coachName = getResources().getString(R.string.swisBall);

			exerciseTitle01 = getResources().getString(R.string.swiss_20);
			exerciseDesc01 = getResources().getString(R.string.swiss_20);
			exerciseGif01 = ExerciseImages.swissBallImage20;
			exerciseVideo01 = StringConstants.swissBallVideo20;

			exerciseTitle02 = getResources().getString(R.string.swiss_21);
			exerciseDesc02 = getResources().getString(R.string.swiss_21);
			exerciseGif02 = ExerciseImages.swissBallImage21;
			exerciseVideo02 = StringConstants.swissBallVideo21;

			exerciseTitle03 = getResources().getString(R.string.swiss_22);
			exerciseDesc03 = getResources().getString(R.string.swiss_22);
			exerciseGif03 = ExerciseImages.swissBallImage22;
			exerciseVideo03 = StringConstants.swissBallVideo22;

			exerciseTitle04 = getResources().getString(R.string.swiss_23);
			exerciseDesc04 = getResources().getString(R.string.swiss_23);
			exerciseGif04 = ExerciseImages.swissBallImage23;
			exerciseVideo04 = StringConstants.swissBallVideo23;

			exerciseTitle05 = getResources().getString(R.string.swiss_27);
			exerciseDesc05 = getResources().getString(R.string.swiss_27);
			exerciseGif05 = ExerciseImages.swissBallImage27;
			exerciseVideo05 = StringConstants.swissBallVideo27;

			exerciseTitle06 = getResources().getString(R.string.swiss_30);
			exerciseDesc06 = getResources().getString(R.string.swiss_30);
			exerciseGif06 = ExerciseImages.swissBallImage30;
			exerciseVideo06 = StringConstants.swissBallVideo30;

			exerciseTitle07 = getResources().getString(R.string.swiss_31);
			exerciseDesc07 = getResources().getString(R.string.swiss_31);
			exerciseGif07 = ExerciseImages.swissBallImage31;
			exerciseVideo07 = StringConstants.swissBallVideo31;

			exerciseTitle08 = getResources().getString(R.string.swiss_15);
			exerciseDesc08 = getResources().getString(R.string.swiss_15);
			exerciseGif08 = ExerciseImages.swissBallImage15;
			exerciseVideo08 = StringConstants.swissBallVideo15;

			exerciseTitle09 = getResources().getString(R.string.swiss_16);
			exerciseDesc09 = getResources().getString(R.string.swiss_16);
			exerciseGif09 = ExerciseImages.swissBallImage16;
			exerciseVideo09 = StringConstants.swissBallVideo16;

			exerciseTitle10 = getResources().getString(R.string.swiss_24);
			exerciseDesc10 = getResources().getString(R.string.swiss_24);
			exerciseGif10 = ExerciseImages.swissBallImage24;
			exerciseVideo10 = StringConstants.swissBallVideo24;

			exerciseTitle11 = getResources().getString(R.string.swiss_28);
			exerciseDesc11 = getResources().getString(R.string.swiss_28);
			exerciseGif11 = ExerciseImages.swissBallImage28;
			exerciseVideo11 = StringConstants.swissBallVideo28;

			exerciseTitle12 = getResources().getString(R.string.swiss_33);
			exerciseDesc12 = getResources().getString(R.string.swiss_33);
			exerciseGif12 = ExerciseImages.swissBallImage33;
			exerciseVideo12 = StringConstants.swissBallVideo33;

			exerciseTitle13 = getResources().getString(R.string.swiss_43);
			exerciseDesc13 = getResources().getString(R.string.swiss_43);
			exerciseGif13 = ExerciseImages.swissBallImage43;
			exerciseVideo13 = StringConstants.swissBallVideo43;

			exerciseTitle14 = getResources().getString(R.string.swiss_44);
			exerciseDesc14 = getResources().getString(R.string.swiss_44);
			exerciseGif14 = ExerciseImages.swissBallImage44;
			exerciseVideo14 = StringConstants.swissBallVideo44;

			exerciseTitle15 = getResources().getString(R.string.swiss_48);
			exerciseDesc15 = getResources().getString(R.string.swiss_48);
			exerciseGif15 = ExerciseImages.swissBallImage48;
			exerciseVideo15 = StringConstants.swissBallVideo48;


		} else if (equip7[0]) {
			// Bosu list: slots 12 to 14 repeat slots 1 to 3 (bosu_29, bosu_30, bosu_31).
			coachName = getResources().getString(R.string.bosu);

			exerciseTitle01 = getResources().getString(R.string.bosu_29);
			exerciseDesc01 = getResources().getString(R.string.bosu_29);
			exerciseGif01 = ExerciseImages.bosuImage29;
			exerciseVideo01 = StringConstants.bosuVideo29;

			exerciseTitle02 = getResources().getString(R.string.bosu_30);
			exerciseDesc02 = getResources().getString(R.string.bosu_30);
			exerciseGif02 = ExerciseImages.bosuImage30;
			exerciseVideo02 = StringConstants.bosuVideo30;

			exerciseTitle03 = getResources().getString(R.string.bosu_31);
			exerciseDesc03 = getResources().getString(R.string.bosu_31);
			exerciseGif03 = ExerciseImages.bosuImage31;
			exerciseVideo03 = StringConstants.bosuVideo31;

			exerciseTitle04 = getResources().getString(R.string.bosu_66);
			exerciseDesc04 = getResources().getString(R.string.bosu_66);
			exerciseGif04 = ExerciseImages.bosuImage66;
			exerciseVideo04 = StringConstants.bosuVideo66;

			exerciseTitle05 = getResources().getString(R.string.bosu_07);
			exerciseDesc05 = getResources().getString(R.string.bosu_07);
			exerciseGif05 = ExerciseImages.bosuImage07;
			exerciseVideo05 = StringConstants.bosuVideo07;

			exerciseTitle06 = getResources().getString(R.string.bosu_12);
			exerciseDesc06 = getResources().getString(R.string.bosu_12);
			exerciseGif06 = ExerciseImages.bosuImage12;
			exerciseVideo06 = StringConstants.bosuVideo12;

			exerciseTitle07 = getResources().getString(R.string.bosu_22);
			exerciseDesc07 = getResources().getString(R.string.bosu_22);
			exerciseGif07 = ExerciseImages.bosuImage22;
			exerciseVideo07 = StringConstants.bosuVideo22;

			exerciseTitle08 = getResources().getString(R.string.bosu_25);
			exerciseDesc08 = getResources().getString(R.string.bosu_25);
			exerciseGif08 = ExerciseImages.bosuImage25;
			exerciseVideo08 = StringConstants.bosuVideo25;

			exerciseTitle09 = getResources().getString(R.string.bosu_26);
			exerciseDesc09 = getResources().getString(R.string.bosu_26);
			exerciseGif09 = ExerciseImages.bosuImage26;
			exerciseVideo09 = StringConstants.bosuVideo26;

			exerciseTitle10 = getResources().getString(R.string.bosu_28);
			exerciseDesc10 = getResources().getString(R.string.bosu_28);
			exerciseGif10 = ExerciseImages.bosuImage28;
			exerciseVideo10 = StringConstants.bosuVideo28;

			exerciseTitle11 = getResources().getString(R.string.bosu_03);
			exerciseDesc11 = getResources().getString(R.string.bosu_03);
			exerciseGif11 = ExerciseImages.bosuImage03;
			exerciseVideo11 = StringConstants.bosuVideo03;

			exerciseTitle12 = getResources().getString(R.string.bosu_29);
			exerciseDesc12 = getResources().getString(R.string.bosu_29);
			exerciseGif12 = ExerciseImages.bosuImage29;
			exerciseVideo12 = StringConstants.bosuVideo29;

			exerciseTitle13 = getResources().getString(R.string.bosu_30);
			exerciseDesc13 = getResources().getString(R.string.bosu_30);
			exerciseGif13 = ExerciseImages.bosuImage30;
			exerciseVideo13 = StringConstants.bosuVideo30;

			exerciseTitle14 = getResources().getString(R.string.bosu_31);
			exerciseDesc14 = getResources().getString(R.string.bosu_31);
			exerciseGif14 = ExerciseImages.bosuImage31;
			exerciseVideo14 = StringConstants.bosuVideo31;

			exerciseTitle15 = getResources().getString(R.string.bosu_33);
			exerciseDesc15 = getResources().getString(R.string.bosu_33);
			exerciseGif15 = ExerciseImages.bosuImage33;
			exerciseVideo15 = StringConstants.bosuVideo33;

		}

		// Titles go to text01 through text15 in slot order. If no equipment flag was true these
		// show whatever the statics already held, which on a first run is null and displays as
		// empty text.
		TextView textView4 = findViewById(R.id.text01);
		textView4.setText(exerciseTitle01);
		TextView textView5 = findViewById(R.id.text02);
		textView5.setText(exerciseTitle02);
		TextView textView6 = findViewById(R.id.text03);
		textView6.setText(exerciseTitle03);
		TextView textView7 = findViewById(R.id.text04);
		textView7.setText(exerciseTitle04);
		TextView textView8 = findViewById(R.id.text05);
		textView8.setText(exerciseTitle05);
		TextView textView9 = findViewById(R.id.text06);
		textView9.setText(exerciseTitle06);
		TextView textView10 = findViewById(R.id.text07);
		textView10.setText(exerciseTitle07);
		TextView textView11 = findViewById(R.id.text08);
		textView11.setText(exerciseTitle08);
		TextView textView12 = findViewById(R.id.text09);
		textView12.setText(exerciseTitle09);
		TextView textView13 = findViewById(R.id.text10);
		textView13.setText(exerciseTitle10);
		TextView textView14 = findViewById(R.id.text11);
		textView14.setText(exerciseTitle11);
		TextView textView15 = findViewById(R.id.text12);
		textView15.setText(exerciseTitle12);
		TextView textView16 = findViewById(R.id.text13);
		textView16.setText(exerciseTitle13);
		TextView textView17 = findViewById(R.id.text14);
		textView17.setText(exerciseTitle14);
		TextView textView18 = findViewById(R.id.text15);
		textView18.setText(exerciseTitle15);

		// Glide loads each slot's GIF string into its GifImageView; Glide.with ties the loads to
		// this activity's lifecycle, so pending requests stop when it is destroyed.
		GifImageView gifImageView = findViewById(R.id.gif01);
		Glide.with(Act01Ef.this)
				.load(exerciseGif01)
				.into(gifImageView);
		GifImageView gifImageView1 = findViewById(R.id.gif02);
		Glide.with(Act01Ef.this)
				.load(exerciseGif02)
				.into(gifImageView1);
		GifImageView gifImageView2 = findViewById(R.id.gif03);
		Glide.with(Act01Ef.this)
				.load(exerciseGif03)
				.into(gifImageView2);
		GifImageView gifImageView3 = findViewById(R.id.gif04);
		Glide.with(Act01Ef.this)
				.load(exerciseGif04)
				.into(gifImageView3);
		GifImageView gifImageView4 = findViewById(R.id.gif05);
		Glide.with(Act01Ef.this)
				.load(exerciseGif05)
				.into(gifImageView4);
		GifImageView gifImageView5 = findViewById(R.id.gif06);
		Glide.with(Act01Ef.this)
				.load(exerciseGif06)
				.into(gifImageView5);
		GifImageView gifImageView6 = findViewById(R.id.gif07);
		Glide.with(Act01Ef.this)
				.load(exerciseGif07)
				.into(gifImageView6);
		GifImageView gifImageView7 = findViewById(R.id.gif08);
		Glide.with(Act01Ef.this)
				.load(exerciseGif08)
				.into(gifImageView7);
		GifImageView gifImageView8 = findViewById(R.id.gif09);
		Glide.with(Act01Ef.this)
				.load(exerciseGif09)
				.into(gifImageView8);
		GifImageView gifImageView9 = findViewById(R.id.gif10);
		Glide.with(Act01Ef.this)
				.load(exerciseGif10)
				.into(gifImageView9);
		GifImageView gifImageView10 = findViewById(R.id.gif11);
		Glide.with(Act01Ef.this)
				.load(exerciseGif11)
				.into(gifImageView10);
		GifImageView gifImageView11 = findViewById(R.id.gif12);
		Glide.with(Act01Ef.this)
				.load(exerciseGif12)
				.into(gifImageView11);
		GifImageView gifImageView12 = findViewById(R.id.gif13);
		Glide.with(Act01Ef.this)
				.load(exerciseGif13)
				.into(gifImageView12);
		GifImageView gifImageView13 = findViewById(R.id.gif14);
		Glide.with(Act01Ef.this)
				.load(exerciseGif14)
				.into(gifImageView13);
		GifImageView gifImageView14 = findViewById(R.id.gif15);
		Glide.with(Act01Ef.this)
				.load(exerciseGif15)
				.into(gifImageView14);


		// Every row shows the same work seconds; the rest time appears only in InfoDialog.
		TextView textView19 = findViewById(R.id.secs01);
		textView19.setText(exerciseSeconds);
		TextView textView20 = findViewById(R.id.secs02);
		textView20.setText(exerciseSeconds);
		TextView textView21 = findViewById(R.id.secs03);
		textView21.setText(exerciseSeconds);
		TextView textView22 = findViewById(R.id.secs04);
		textView22.setText(exerciseSeconds);
		TextView textView23 = findViewById(R.id.secs05);
		textView23.setText(exerciseSeconds);
		TextView textView24 = findViewById(R.id.secs06);
		textView24.setText(exerciseSeconds);
		TextView textView25 = findViewById(R.id.secs07);
		textView25.setText(exerciseSeconds);
		TextView textView26 = findViewById(R.id.secs08);
		textView26.setText(exerciseSeconds);
		TextView textView27 = findViewById(R.id.secs09);
		textView27.setText(exerciseSeconds);
		TextView textView28 = findViewById(R.id.secs10);
		textView28.setText(exerciseSeconds);
		TextView textView29 = findViewById(R.id.secs11);
		textView29.setText(exerciseSeconds);
		TextView textView30 = findViewById(R.id.secs12);
		textView30.setText(exerciseSeconds);
		TextView textView31 = findViewById(R.id.secs13);
		textView31.setText(exerciseSeconds);
		TextView textView32 = findViewById(R.id.secs14);
		textView32.setText(exerciseSeconds);
		TextView textView33 = findViewById(R.id.secs15);
		textView33.setText(exerciseSeconds);


		// The 15 row layouts are looked up once here and each gets its own click handler below.
		LinearLayout layout01 = findViewById(R.id.layoutEjer01);
		LinearLayout layout02 = findViewById(R.id.layoutEjer02);
		LinearLayout layout03 = findViewById(R.id.layoutEjer03);
		LinearLayout layout04 = findViewById(R.id.layoutEjer04);
		LinearLayout layout05 = findViewById(R.id.layoutEjer05);
		LinearLayout layout06 = findViewById(R.id.layoutEjer06);
		LinearLayout layout07 = findViewById(R.id.layoutEjer07);
		LinearLayout layout08 = findViewById(R.id.layoutEjer08);
		LinearLayout layout09 = findViewById(R.id.layoutEjer09);
		LinearLayout layout10 = findViewById(R.id.layoutEjer10);
		LinearLayout layout11 = findViewById(R.id.layoutEjer11);
		LinearLayout layout12 = findViewById(R.id.layoutEjer12);
		LinearLayout layout13 = findViewById(R.id.layoutEjer13);
		LinearLayout layout14 = findViewById(R.id.layoutEjer14);
		LinearLayout layout15 = findViewById(R.id.layoutEjer15);

		// Every row handler sets both flags before leaving, so a running countdown cancels itself
		// and onPause schedules no restart; on return the timer stays at remainingMillis until
		// Continue is pressed. The extras carry the slot's title, description, GIF and video under
		// "titulo", "desc", "gif" and "video".
		layout01.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isPaused = true;
				isLeaving = true;
				Intent intent = new Intent(Act01Ef.this, DetailActCls.class);
				intent.putExtra("titulo", exerciseTitle01);
				intent.putExtra("desc", exerciseDesc01);
				intent.putExtra("gif", exerciseGif01);
				intent.putExtra("video", exerciseVideo01);
				startActivity(intent);
			}
		});
		// Same as slot 1, using the slot 2 fields; the remaining rows follow the same pattern with
		// their own slot numbers.
		layout02.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isPaused = true;
				isLeaving = true;
				Intent intent = new Intent(Act01Ef.this, DetailActCls.class);
				intent.putExtra("titulo", exerciseTitle02);
				intent.putExtra("desc", exerciseDesc02);
				intent.putExtra("gif", exerciseGif02);
				intent.putExtra("video", exerciseVideo02);
				startActivity(intent);
			}
		});
		layout03.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isPaused = true;
				isLeaving = true;
				Intent intent = new Intent(Act01Ef.this, DetailActCls.class);
				intent.putExtra("titulo", exerciseTitle03);
				intent.putExtra("desc", exerciseDesc03);
				intent.putExtra("gif", exerciseGif03);
				intent.putExtra("video", exerciseVideo03);
				startActivity(intent);
			}
		});
		layout04.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isPaused = true;
				isLeaving = true;
				Intent intent = new Intent(Act01Ef.this, DetailActCls.class);
				intent.putExtra("titulo", exerciseTitle04);
				intent.putExtra("desc", exerciseDesc04);
				intent.putExtra("gif", exerciseGif04);
				intent.putExtra("video", exerciseVideo04);
				startActivity(intent);
			}
		});
		layout05.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isPaused = true;
				isLeaving = true;
				Intent intent = new Intent(Act01Ef.this, DetailActCls.class);
				intent.putExtra("titulo", exerciseTitle05);
				intent.putExtra("desc", exerciseDesc05);
				intent.putExtra("gif", exerciseGif05);
				intent.putExtra("video", exerciseVideo05);
				startActivity(intent);
			}
		});
		layout06.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isPaused = true;
				isLeaving = true;
				Intent intent = new Intent(Act01Ef.this, DetailActCls.class);
				intent.putExtra("titulo", exerciseTitle06);
				intent.putExtra("desc", exerciseDesc06);
				intent.putExtra("gif", exerciseGif06);
				intent.putExtra("video", exerciseVideo06);
				startActivity(intent);
			}
		});
		layout07.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isPaused = true;
				isLeaving = true;
				Intent intent = new Intent(Act01Ef.this, DetailActCls.class);
				intent.putExtra("titulo", exerciseTitle07);
				intent.putExtra("desc", exerciseDesc07);
				intent.putExtra("gif", exerciseGif07);
				intent.putExtra("video", exerciseVideo07);
				startActivity(intent);
			}
		});
		layout08.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isPaused = true;
				isLeaving = true;
				Intent intent = new Intent(Act01Ef.this, DetailActCls.class);
				intent.putExtra("titulo", exerciseTitle08);
				intent.putExtra("desc", exerciseDesc08);
				intent.putExtra("gif", exerciseGif08);
				intent.putExtra("video", exerciseVideo08);
				startActivity(intent);
			}
		});
		layout09.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isPaused = true;
				isLeaving = true;
				Intent intent = new Intent(Act01Ef.this, DetailActCls.class);
				intent.putExtra("titulo", exerciseTitle09);
				intent.putExtra("desc", exerciseDesc09);
				intent.putExtra("gif", exerciseGif09);
				intent.putExtra("video", exerciseVideo09);
				startActivity(intent);
			}
		});
		layout10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isPaused = true;
				isLeaving = true;
				Intent intent = new Intent(Act01Ef.this, DetailActCls.class);
				intent.putExtra("titulo", exerciseTitle10);
				intent.putExtra("desc", exerciseDesc10);
				intent.putExtra("gif", exerciseGif10);
				intent.putExtra("video", exerciseVideo10);
				startActivity(intent);
			}
		});
		layout11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isPaused = true;
				isLeaving = true;
				Intent intent = new Intent(Act01Ef.this, DetailActCls.class);
				intent.putExtra("titulo", exerciseTitle11);
				intent.putExtra("desc", exerciseDesc11);
				intent.putExtra("gif", exerciseGif11);
				intent.putExtra("video", exerciseVideo11);
				startActivity(intent);
			}
		});
		layout12.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isPaused = true;
				isLeaving = true;
				Intent intent = new Intent(Act01Ef.this, DetailActCls.class);
				intent.putExtra("titulo", exerciseTitle12);
				intent.putExtra("desc", exerciseDesc12);
				intent.putExtra("gif", exerciseGif12);
				intent.putExtra("video", exerciseVideo12);
				startActivity(intent);
			}
		});
		layout13.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isPaused = true;
				isLeaving = true;
				Intent intent = new Intent(Act01Ef.this, DetailActCls.class);
				intent.putExtra("titulo", exerciseTitle13);
				intent.putExtra("desc", exerciseDesc13);
				intent.putExtra("gif", exerciseGif13);
				intent.putExtra("video", exerciseVideo13);
				startActivity(intent);
			}
		});
		layout14.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isPaused = true;
				isLeaving = true;
				Intent intent = new Intent(Act01Ef.this, DetailActCls.class);
				intent.putExtra("titulo", exerciseTitle14);
				intent.putExtra("desc", exerciseDesc14);
				intent.putExtra("gif", exerciseGif14);
				intent.putExtra("video", exerciseVideo14);
				startActivity(intent);
			}
		});
		// Slot 15 closes the list, with the same four extra keys as every other row.
		layout15.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isPaused = true;
				isLeaving = true;
				Intent intent = new Intent(Act01Ef.this, DetailActCls.class);
				intent.putExtra("titulo", exerciseTitle15);
				intent.putExtra("desc", exerciseDesc15);
				intent.putExtra("gif", exerciseGif15);
				intent.putExtra("video", exerciseVideo15);
				startActivity(intent);
			}
		});

		progressBar = findViewById(R.id.progressBar);
		// Rotating by 180 degrees mirrors the bar, so as the progress value falls with each tick
		// it shrinks from the opposite end.
		progressBar.setRotation(180);
		timerView = findViewById(R.id.timer);
		// The start text stays until the first tick of a countdown replaces it with an empty
		// string.
		startLabel = findViewById(R.id.timer2);
		startLabel.setText(R.string.start);
		// Created after the click handlers are set, but those handlers run only after onCreate
		// returns, by which time init has been called.
		speaker = new TextToSpeaker();
		speaker.init(Act01Ef.this);

		// Close goes through onBackPressed, so it sets isLeaving and opens MainActivity the same
		// way.
		ImageView buttonClose = findViewById(R.id.buttonClose);
		buttonClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		ImageView buttonMenu = findViewById(R.id.buttonMenu);
		buttonMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog object is not kept, and this button does not pause the countdown.
				MenuDialog menuDialog = new MenuDialog(Act01Ef.this);
			}
		});

		ImageView buttonEditar = findViewById(R.id.buttonEditar);
		buttonEditar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only isPaused is set: the countdown stops at its next tick, and onPause then
				// schedules no restart, so the timer waits for Continue after settings close. The
				// preference-driven views are built only in onCreate, so changes made there show
				// only after this activity is created again.
				isPaused = true;
				startActivity(new Intent(getApplication(), UserSettingsActivity.class));
			}
		});
		// Assigned before onCreate returns, so every listener below and the countdown read a
		// non-null value.
		defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		ImageView buttonInfo = findViewById(R.id.buttonInfo);
		buttonInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opening the info dialog pauses the countdown the same way the pause button does,
				// but without the spoken notice.
				isPaused = true;
				InfoDialog infoDialog = new InfoDialog(Act01Ef.this);
			}
		});
		ImageView buttonContinuar = findViewById(R.id.continuar);
		buttonContinuar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Continue starts a countdown from remainingMillis; if one is already running it
				// is cancelled first and the new one starts from its last ticked value.
				startCountdown();
			}
		});
		ImageView buttonPausa = findViewById(R.id.pausa);
		buttonPausa.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String mySnPause;
				// The spoken notice depends on "voz"; the stopping itself comes from the flag
				// below through the check in onTick.
				if (defaultPrefs.getBoolean("voz", true)) {
					mySnPause = getResources().getString(R.string.sn_pause);
					speaker.speak(mySnPause);
				}
				// The countdown is not cancelled directly here: its next onTick sees the flag,
				// cancels and returns before touching the views or remainingMillis.
				isPaused = true;
			}
		});

		onNewIntent(getIntent());
	}

	/**
	 * Runs from the runnable posted in onCreate. A new AdView replaces any earlier one, and the
	 * container is emptied first so it holds just this view; the ad unit id and size are set
	 * before loadAd is called.
	 */
	private void loadBannerAd() {
		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

		adContainer.removeAllViews(); // limpia el contenedor
		adContainer.addView(adView);

		// The size is computed from the container width at the time the runnable runs.
		AdSize adSize = buildAdSize();
		adView.setAdSize(adSize);

		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}


	/**
	 * Converts the available width from pixels to density-independent units and asks for an
	 * anchored adaptive banner of that width in the current orientation. Example: a 1080-pixel
	 * container at density 2.75 gives 392.7, truncated to 392.
	 */
	private com.google.android.gms.ads.AdSize buildAdSize() {
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float density = outMetrics.density;
		// getWidth is 0 before layout or while the container is GONE; the full screen width in
		// pixels is used then.
		float adWidthPixels = adContainer.getWidth();

		if (adWidthPixels == 0) {
			adWidthPixels = outMetrics.widthPixels;
		}

		// The int cast truncates, so the requested width never rounds up past the space measured.
		int adWidth = (int) (adWidthPixels / density);
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}



	/**
	 * Restarts only a countdown that onPause stopped by itself; one stopped by pause, settings,
	 * info or a row tap stays stopped until Continue. The banner resumes after the base call.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (restartOnResume) {
			restartOnResume = false;
			startCountdown();
		}
		if (adView != null) adView.resume();
	}

	@Override
	public void onPause() {
		// The banner is paused first; then a running countdown is stopped only if neither flag
		// marks it as stopped on purpose, and super.onPause runs last.
		if (adView != null) adView.pause();
		// Home or another app stops a running countdown; onResume starts it again.
		if (countDownTimer != null && !(isPaused || isLeaving)) {
			// The countdown is cancelled rather than left running, and remainingMillis keeps its
			// last ticked value, so onResume restarts from that point.
			countDownTimer.cancel();
			restartOnResume = true;
		}
		super.onPause();
	}

	@Override
	public void onDestroy() {
		// Releases the banner before the base class tears the activity down.
		if (adView != null) adView.destroy();
		super.onDestroy();
	}

	/**
	 * Both flags are cleared first; with a stale true the new countdown's first onTick would
	 * cancel it at once. The previous countdown is cancelled so only one writes to the views, and
	 * the new one starts from remainingMillis with 100 as its second argument. The "start2" phrase
	 * is spoken after start when "voz" is on.
	 */
	private void startCountdown() {
		isPaused = false;
		isLeaving = false;
		if (countDownTimer != null) countDownTimer.cancel();
		countDownTimer = new TickCountdown(remainingMillis, 100) {
			@Override
			public void onTick(long millisUntilFinished) {
				// The flag check comes before any update, so after a pause or exit no further tick
				// changes the display or remainingMillis.
				if (isPaused || isLeaving) {
					this.cancel();
					return;
				}
				// Integer division shows whole seconds rounded down: 6300 shows 6 and anything
				// under 1000 shows 0.
				timerView.setText(String.valueOf(millisUntilFinished / 1000));
				startLabel.setText("");
				// Progress counts tenths of a second: 6300 gives 63 and 10000 would give 100.
				progressBar.setProgress((int)(millisUntilFinished / 100));
				// Stored last, so a later startCountdown resumes from this value.
				remainingMillis = millisUntilFinished;
			}

			@Override
			public void onFinish() {
				// A countdown that ends after a pause or exit does nothing at all.
				if (isPaused || isLeaving) return;
				// The alert sound and the spoken name of the first exercise each have their own
				// preference, and both count as on when missing.
				if (defaultPrefs.getBoolean("pito", true)) {
					AlertSound.playAlert(getApplicationContext());
				}
				if (defaultPrefs.getBoolean("voz", true)) {
					String myExerciseTitle = exerciseTitle01;
					speaker.speak(myExerciseTitle);
				}
				// Cleared explicitly, because the last tick may have left the bar at a non-zero
				// value.
				progressBar.setProgress(0);
				// ActFrags opens without a transition animation; finishAffinity then closes this
				// activity together with the activities below it in the task that share its
				// affinity, so Back from ActFrags does not return here.
				Intent intent = new Intent(Act01Ef.this, ActFrags.class);
				startActivity(intent);
				overridePendingTransition(0, 0);
				finishAffinity();
			}
		};
		countDownTimer.start();
		String myStart;
		if (defaultPrefs.getBoolean("voz", true)) {
			myStart = getResources().getString(R.string.start2);
			speaker.speak(myStart);
		}
	}

	/**
	 * Being an inner class, it reads the activity's statics and resources directly. The
	 * constructor builds and shows the dialog at once, so callers need not keep the instance.
	 */
	public class InfoDialog {
		InfoDialog(Context context) {
			final Dialog dialog = new Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// Cancelable, so the Back key closes the dialog as well as the OK button.
			dialog.setCancelable(true);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.setContentView(R.layout.dialog_info);
			// Set after setContentView: the dialog spans the full width and wraps its content
			// height, then sits at the bottom of the screen with the given window animation.
			dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
			dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
			dialog.getWindow().setGravity(Gravity.BOTTOM);

			TextView textRutina = dialog.findViewById(R.id.textRutina);
			// Shows the routine title and description from the header plus the work seconds, rest
			// seconds and equipment label held in the statics.
			textRutina.setText(routineTitleRes);
			TextView textDesc = dialog.findViewById(R.id.textDesc);
			textDesc.setText(routineDescRes);
			TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
			textTimeEx.setText(exerciseSeconds);
			TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
			textTimeRest.setText(restSeconds);
			TextView textName = dialog.findViewById(R.id.textCoach);
			textName.setText(coachName);

			Button buttonOk = dialog.findViewById(R.id.buttonOk);
			buttonOk.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Dismissing leaves the countdown paused, since opening the dialog set
					// isPaused and nothing here clears it.
					dialog.dismiss();
				}
			});

			// Shown last, after every view and listener is in place.
			dialog.show();
		}
	}
}

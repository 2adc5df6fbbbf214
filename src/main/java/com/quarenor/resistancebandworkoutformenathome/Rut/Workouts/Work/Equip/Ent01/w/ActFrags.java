/*
 * Runs one workout session screen. On creation it reads which workout is selected from the
 * "Workout" preferences, copies that workout's image, fifteen titles, fifteen animation sources
 * and one seconds text from the matching Act01WEq to Act18WEq class into public static fields, and
 * places an ExerciseFragment in the content container. Those static fields are read later by the
 * info dialog, which fills fifteen rows with them. Banner and interstitial ads come from the
 * Google Mobile Ads SDK; the banner container is hidden and interstitials are skipped when a
 * subscription flag in the "MyPrf2023_1" preferences is set. Back press and the close icon both
 * open a bottom dialog whose exit button finishes this screen, may start a workout screen chosen
 * from the same preferences, may show the interstitial and stops the shared text-to-speech object.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent01.w;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent01.Act01WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent02.Act02WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent03.Act03WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent04.Act04WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent05.Act05WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent06.Act06WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent07.Act07WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent08.Act08WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent09.Act09WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent10.Act10WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent11.Act11WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent12.Act12WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent13.Act13WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent14.Act14WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent15.Act15WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent16.Act16WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent17.Act17WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent18.Act18WEq;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import app.exercise19.ExerciseFragment;

/**
 * Activity hosting the exercise fragment. Its static fields act as process-wide shared state:
 * onCreate writes them once per creation and the static InfoDialog reads them whenever it is
 * opened, so the dialog always shows the workout selected at the last onCreate.
 */
public class ActFrags extends AppCompatActivity {
	/**
	 * Drawable resource id copied from the selected workout class and shown in R.id.image at the
	 * end of onCreate; it stays at the Java default of 0 if no selection branch has ever matched
	 * in this process.
	 */
	public static int imageRes;
	/**
	 * Single seconds text copied from the selected workout class; InfoDialog writes this same
	 * string into all fifteen seconds labels rather than one value per exercise.
	 */
	public static String exerciseSeconds;

	/**
	 * Titles of the fifteen exercises, in order; title n is written into the dialog view text0n or
	 * textn, so slot numbering must match the layout ids.
	 */
	public static String exerciseTitle1;
	public static String exerciseTitle2;
	public static String exerciseTitle3;
	public static String exerciseTitle4;
	public static String exerciseTitle5;
	public static String exerciseTitle6;
	public static String exerciseTitle7;
	public static String exerciseTitle8;
	public static String exerciseTitle9;
	public static String exerciseTitle10;
	public static String exerciseTitle11;
	public static String exerciseTitle12;
	public static String exerciseTitle13;
	public static String exerciseTitle14;
	public static String exerciseTitle15;

	/**
	 * Animation sources for the fifteen exercises, handed as strings to Glide's load call in
	 * InfoDialog; slot n feeds the GifImageView with id gifn.
	 */
	public static String exerciseGif1;
	public static String exerciseGif2;
	public static String exerciseGif3;
	public static String exerciseGif4;
	public static String exerciseGif5;
	public static String exerciseGif6;
	public static String exerciseGif7;
	public static String exerciseGif8;
	public static String exerciseGif9;
	public static String exerciseGif10;
	public static String exerciseGif11;
	public static String exerciseGif12;
	public static String exerciseGif13;
	public static String exerciseGif14;
	public static String exerciseGif15;

	/**
	 * Set only from the interstitial load callback, so it is null until loading succeeds and is
	 * set back to null when loading fails; showInterstitialIfAllowed checks for null before
	 * showing.
	 */
	private InterstitialAd interstitialAd;
	/**
	 * Created inside loadBannerAd, which runs from a posted Runnable, so it can still be null in
	 * early lifecycle calls; onResume, onPause and onDestroy each check for null first.
	 */
	private AdView adView;
	/**
	 * Frame from the activity layout that holds the banner; assigned in onCreate before the banner
	 * load is posted, and its width decides the banner size.
	 */
	private FrameLayout adContainer;

	/**
	 * Computes an anchored adaptive banner size from the container width in density-independent
	 * pixels. Example: a container 1080 px wide on a screen with density 2.75 gives 1080 / 2.75 =
	 * 392.7, cast down to 392 dp, which the SDK turns into a banner height for the current
	 * orientation.
	 */
	private AdSize buildAdSize() {
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		float density = outMetrics.density;
		// getWidth returns 0 until the container has been laid out, and also while it is GONE; in
		// that case the full screen width in pixels is used instead, so the banner is sized for
		// the whole screen.
		float adWidthPixels = adContainer.getWidth();
		if (adWidthPixels == 0f) {
			adWidthPixels = outMetrics.widthPixels;
		}
		// The cast truncates toward zero, so fractional dp values are dropped rather than rounded.
		int adWidth = (int) (adWidthPixels / density);
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}

	/**
	 * Opens the private "MyPrf2023_1" preference file on every call; both flag readers below go
	 * through it, and subscription state is read from here and not from the "Workout" file.
	 */
	private android.content.SharedPreferences getPrefs() {
		return getSharedPreferences("MyPrf2023_1", android.content.Context.MODE_PRIVATE);
	}

	/**
	 * Returns the stored boolean for the key, or false when the key was never written, so a fresh
	 * install counts as having no subscription.
	 */
	public boolean hasFlagSet(String key) {
		return getPrefs().getBoolean(key, false);
	}

	/**
	 * Same lookup and same false default as hasFlagSet; used here only for the overall
	 * subscription-active key.
	 */
	public boolean getBooleanPref(String key) {
		return getPrefs().getBoolean(key, false);
	}

	/**
	 * Builds a new AdView each time it runs, places it as the only child of the container, sizes
	 * it from the container width and starts an ad request; the unit id and size are both set
	 * before loadAd, which the SDK requires.
	 */
	private void loadBannerAd() {
		adView = new AdView(this);
		String adId = "ca-app-pub-0000000000000000/0000000000";
		adView.setAdUnitId(adId);
		// Clearing the container first keeps a single banner inside it even if this method runs
		// more than once.
		adContainer.removeAllViews();
		adContainer.addView(adView);
		// Size is computed here, after the posted layout pass, so buildAdSize sees the real
		// container width when the container is visible.
		AdSize adSize = buildAdSize();
		adView.setAdSize(adSize);
		// The request picks up the test device configuration set on MobileAds in onCreate, because
		// that configuration was applied before this posted code runs.
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	/**
	 * Shows the interstitial only when none of the monthly, yearly or lifetime flags is set, the
	 * subscription-active flag is false, and an ad has finished loading. Example: monthly true
	 * gives isSubsOrTrial true and nothing is shown; all four false with an ad still loading also
	 * shows nothing because interstitialAd is null.
	 */
	private void showInterstitialIfAllowed() {
		boolean isSubsOrTrial = hasFlagSet(SubsActivity.PREF_SUB_MONTHLY) || hasFlagSet(SubsActivity.PREF_SUB_YEARLY) || hasFlagSet(SubsActivity.PREF_SUB_LIFETIME);
		boolean isPro = getBooleanPref(SubsActivity.PREF_SUB_ACTIVE);
		if (!isSubsOrTrial && !isPro && interstitialAd != null) {
			// Shown with this activity as the host, so the call relies on the activity object
			// still being usable at that moment.
			interstitialAd.show(this);
		}
	}

	/**
	 * Inner, non-static class so its listeners can call finish, startActivity,
	 * getSharedPreferences and showInterstitialIfAllowed on the enclosing activity. Constructing
	 * it is the whole effect: the constructor builds, wires and shows a dialog, and the object
	 * itself is not kept.
	 */
	private class CloseDialog {
		private CloseDialog(Context context) {
			final Dialog dialog = new Dialog(context);
			// Android requires window features to be requested before setContentView, so this line
			// must stay above the layout call.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setCancelable(true);
			// A transparent window background lets the rounded or shaped background of the dialog
			// layout show without the default dialog frame.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.setContentView(R.layout.dialog_cerrar_rutina);
			// Full width and content height combined with bottom gravity below make the dialog sit
			// as a strip along the bottom of the screen; the layout must be set after
			// setContentView to take effect.
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// Assigns the enter and exit animation style directly on the window attributes before
			// the dialog is shown.
			dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
			dialog.getWindow().setGravity(Gravity.BOTTOM);


			// The flags are read when the dialog opens, not when the exit button is pressed, so
			// they reflect the preferences at opening time. Only the first ten keys are read here,
			// while onCreate reads eighteen.
			final android.content.SharedPreferences SP = getSharedPreferences("Workout", Context.MODE_PRIVATE);
			// act01 defaults to true, so when the key was never stored, the first workout counts
			// as selected. Each flag is a one-element final array so the anonymous listener below
			// can capture it.
			final boolean[] act01 = {SP.getBoolean("act01", true)};
			final boolean[] act02 = {SP.getBoolean("act02", false)};
			final boolean[] act03 = {SP.getBoolean("act03", false)};
			final boolean[] act04 = {SP.getBoolean("act04", false)};
			final boolean[] act05 = {SP.getBoolean("act05", false)};
			final boolean[] act06 = {SP.getBoolean("act06", false)};
			final boolean[] act07 = {SP.getBoolean("act07", false)};
			final boolean[] act08 = {SP.getBoolean("act08", false)};
			final boolean[] act09 = {SP.getBoolean("act09", false)};
			final boolean[] act10 = {SP.getBoolean("act10", false)};

			// These three ids must exist in dialog_cerrar_rutina; findViewById returns null for a
			// missing id and the setOnClickListener calls below would then throw.
			ImageView bClose = dialog.findViewById(R.id.buttonCerrar);
			Button bExit = dialog.findViewById(R.id.buttonSalir);
			Button bContinue = dialog.findViewById(R.id.buttonContinuar);

			// The close icon only dismisses the dialog and leaves the session running.
			bClose.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			// Exit path: ends this screen, then chooses the next screen from the first true flag
			// among act01 to act10, in that order.
			bExit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// finish only marks the activity as finishing, so the remaining statements in
					// this callback still run, including startActivity and the interstitial that
					// uses this activity as host.
					finish();
					dialog.dismiss();
					// The first true flag wins. Example: act01 stored false and act03 stored true
					// gives Act03WEq; act01 never stored gives Act01WEq whatever the other flags
					// say, because of its true default.
					if (act01[0]) {
						startActivity(new Intent(getApplicationContext(), Act01WEq.class));
						// The interstitial is attempted after the workout screen has been started,
						// so when it shows it appears over the new screen.
						showInterstitialIfAllowed();
						// Stops the static tts object held by app.timer.TextToSpeaker, so speech
						// from this session does not continue on the next screen.
						app.timer.TextToSpeaker.tts.stop();
					} else if (act02[0]) {
						startActivity(new Intent(getApplicationContext(), Act02WEq.class));
						showInterstitialIfAllowed();
						app.timer.TextToSpeaker.tts.stop();
					} else if (act03[0]) {
						startActivity(new Intent(getApplicationContext(), Act03WEq.class));
						showInterstitialIfAllowed();
						app.timer.TextToSpeaker.tts.stop();
					} else if (act04[0]) {
						startActivity(new Intent(getApplicationContext(), Act04WEq.class));
						showInterstitialIfAllowed();
						app.timer.TextToSpeaker.tts.stop();
					} else if (act05[0]) {
						startActivity(new Intent(getApplicationContext(), Act05WEq.class));
						showInterstitialIfAllowed();
						app.timer.TextToSpeaker.tts.stop();
					} else if (act06[0]) {
						startActivity(new Intent(getApplicationContext(), Act06WEq.class));
						showInterstitialIfAllowed();
						app.timer.TextToSpeaker.tts.stop();
					} else if (act07[0]) {
						startActivity(new Intent(getApplicationContext(), Act07WEq.class));
						showInterstitialIfAllowed();
						app.timer.TextToSpeaker.tts.stop();
					} else if (act08[0]) {
						startActivity(new Intent(getApplicationContext(), Act08WEq.class));
						showInterstitialIfAllowed();
						app.timer.TextToSpeaker.tts.stop();
					} else if (act09[0]) {
						startActivity(new Intent(getApplicationContext(), Act09WEq.class));
						showInterstitialIfAllowed();
						app.timer.TextToSpeaker.tts.stop();
					} else if (act10[0]) {
						startActivity(new Intent(getApplicationContext(), Act10WEq.class));
						showInterstitialIfAllowed();
						app.timer.TextToSpeaker.tts.stop();
					} else {
						showInterstitialIfAllowed();
						app.timer.TextToSpeaker.tts.stop();
					}
				}
			});

			// Continue, like the close icon, only dismisses the dialog.
			bContinue.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

			// Shown last, after all listeners are attached, so no button is visible before it
			// responds.
			dialog.show();
		}
	}


	/**
	 * Replaces whatever fragment is in R.id.content_main with the given one. The commit is
	 * asynchronous, and a commit after the activity state has been saved throws, so this is only
	 * safe to call while the activity is active, as in onCreate.
	 */
	public void showFragment(final Fragment f) {
		final FragmentManager fragmentManager = getSupportFragmentManager();
		final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.replace(R.id.content_main, f);
		fragmentTransaction.commit();
	}

	/**
	 * Does not call super, so the system back action never closes the screen directly; it always
	 * goes through the exit dialog.
	 */
	@Override
	public void onBackPressed() {
		new CloseDialog(this);
	}

	/**
	 * Setup order matters: layout first, then the ad configuration, then the container lookup and
	 * the posted banner load, then the workout selection that fills the static fields, and only
	 * after that the views and dialogs that read those fields.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Locks this screen to portrait, which also fixes the orientation used by the adaptive
		// banner size.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Must come before every findViewById below, because those ids come from
		// activity_clase_ejercicio.
		setContentView(R.layout.activity_clase_ejercicio);
		Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
		// Starts SDK initialization without waiting; the completion callback is empty, so nothing
		// here depends on it finishing.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});
		// The test device list is applied globally through setRequestConfiguration before any
		// AdRequest in this class is built.
		List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
		RequestConfiguration configuration =
				new RequestConfiguration.Builder()
						.setTestDeviceIds(testDeviceIds).build();
		MobileAds.setRequestConfiguration(configuration);
		// Assigned before the banner load is posted, because buildAdSize and loadBannerAd both
		// dereference this field.
		adContainer = findViewById(R.id.ad_view_container);
		boolean isSubsOrTrial = hasFlagSet(SubsActivity.PREF_SUB_MONTHLY) || hasFlagSet(SubsActivity.PREF_SUB_YEARLY) || hasFlagSet(SubsActivity.PREF_SUB_LIFETIME);
		boolean isPro = getBooleanPref(SubsActivity.PREF_SUB_ACTIVE);
		// Any one of the four subscription flags hides the container. Visibility is the only thing
		// decided here; the posted banner load below runs in both cases, and with the container
		// GONE its width reads 0, so the screen width is used.
		if (isSubsOrTrial || isPro) {
			adContainer.setVisibility(View.GONE);
		} else {
			adContainer.setVisibility(View.VISIBLE);
		}
		// Posting to the container queues the load until after the pending layout pass, so the
		// container width is known when buildAdSize runs.
		adContainer.post(new Runnable() {
			@Override
			public void run() {
				loadBannerAd();
			}
		});
		// Workout
		final android.content.SharedPreferences SP = getSharedPreferences("Workout", Context.MODE_PRIVATE);
		// Same keys and defaults as in CloseDialog, extended to eighteen; act01 defaults to true,
		// so a device with no stored selection loads the first workout.
		final boolean[] act01 = {SP.getBoolean("act01", true)};
		final boolean[] act02 = {SP.getBoolean("act02", false)};
		final boolean[] act03 = {SP.getBoolean("act03", false)};
		final boolean[] act04 = {SP.getBoolean("act04", false)};
		final boolean[] act05 = {SP.getBoolean("act05", false)};
		final boolean[] act06 = {SP.getBoolean("act06", false)};
		final boolean[] act07 = {SP.getBoolean("act07", false)};
		final boolean[] act08 = {SP.getBoolean("act08", false)};
		final boolean[] act09 = {SP.getBoolean("act09", false)};
		final boolean[] act10 = {SP.getBoolean("act10", false)};
		final boolean[] act11 = {SP.getBoolean("act11", false)};
		final boolean[] act12 = {SP.getBoolean("act12", false)};
		final boolean[] act13 = {SP.getBoolean("act13", false)};
		final boolean[] act14 = {SP.getBoolean("act14", false)};
		final boolean[] act15 = {SP.getBoolean("act15", false)};
		final boolean[] act16 = {SP.getBoolean("act16", false)};
		final boolean[] act17 = {SP.getBoolean("act17", false)};
		final boolean[] act18 = {SP.getBoolean("act18", false)};

		// An if-else chain over the eighteen flags: the first true one decides which workout class
		// the static fields are copied from. If several flags are true, the lowest number wins; if
		// every flag is false, none of the fields is touched and they keep their earlier values or
		// their Java defaults.
		if (act01[0]) {
			// Each branch must assign all thirty-two fields; a field skipped in one branch would
			// keep the value from the workout loaded earlier in the process.
			imageRes = Act01WEq.imageRes;
			exerciseTitle1 = Act01WEq.exerciseTitle1;
			exerciseTitle2 = Act01WEq.exerciseTitle2;
			exerciseTitle3 = Act01WEq.exerciseTitle3;
			exerciseTitle4 = Act01WEq.exerciseTitle4;
			exerciseTitle5 = Act01WEq.exerciseTitle5;
			exerciseTitle6 = Act01WEq.exerciseTitle6;
			exerciseTitle7 = Act01WEq.exerciseTitle7;
			exerciseTitle8 = Act01WEq.exerciseTitle8;
			exerciseTitle9 = Act01WEq.exerciseTitle9;
			exerciseTitle10 = Act01WEq.exerciseTitle10;
			exerciseTitle11 = Act01WEq.exerciseTitle11;
			exerciseTitle12 = Act01WEq.exerciseTitle12;
			exerciseTitle13 = Act01WEq.exerciseTitle13;
			exerciseTitle14 = Act01WEq.exerciseTitle14;
			exerciseTitle15 = Act01WEq.exerciseTitle15;
			exerciseGif1 = Act01WEq.exerciseGif1;
			exerciseGif2 = Act01WEq.exerciseGif2;
			exerciseGif3 = Act01WEq.exerciseGif3;
			exerciseGif4 = Act01WEq.exerciseGif4;
			exerciseGif5 = Act01WEq.exerciseGif5;
			exerciseGif6 = Act01WEq.exerciseGif6;
			exerciseGif7 = Act01WEq.exerciseGif7;
			exerciseGif8 = Act01WEq.exerciseGif8;
			exerciseGif9 = Act01WEq.exerciseGif9;
			exerciseGif10 = Act01WEq.exerciseGif10;
			exerciseGif11 = Act01WEq.exerciseGif11;
			exerciseGif12 = Act01WEq.exerciseGif12;
			exerciseGif13 = Act01WEq.exerciseGif13;
			exerciseGif14 = Act01WEq.exerciseGif14;
			exerciseGif15 = Act01WEq.exerciseGif15;
			exerciseSeconds = Act01WEq.exerciseSeconds;
		} else if (act02[0]) {
			imageRes = Act02WEq.imageRes;
			exerciseTitle1 = Act02WEq.exerciseTitle1;
			exerciseTitle2 = Act02WEq.exerciseTitle2;
			exerciseTitle3 = Act02WEq.exerciseTitle3;
			exerciseTitle4 = Act02WEq.exerciseTitle4;
			exerciseTitle5 = Act02WEq.exerciseTitle5;
			exerciseTitle6 = Act02WEq.exerciseTitle6;
			exerciseTitle7 = Act02WEq.exerciseTitle7;
			exerciseTitle8 = Act02WEq.exerciseTitle8;
			exerciseTitle9 = Act02WEq.exerciseTitle9;
			exerciseTitle10 = Act02WEq.exerciseTitle10;
			exerciseTitle11 = Act02WEq.exerciseTitle11;
			exerciseTitle12 = Act02WEq.exerciseTitle12;
			exerciseTitle13 = Act02WEq.exerciseTitle13;
			exerciseTitle14 = Act02WEq.exerciseTitle14;
			exerciseTitle15 = Act02WEq.exerciseTitle15;
			exerciseGif1 = Act02WEq.exerciseGif1;
			exerciseGif2 = Act02WEq.exerciseGif2;
			exerciseGif3 = Act02WEq.exerciseGif3;
			exerciseGif4 = Act02WEq.exerciseGif4;
			exerciseGif5 = Act02WEq.exerciseGif5;
			exerciseGif6 = Act02WEq.exerciseGif6;
			exerciseGif7 = Act02WEq.exerciseGif7;
			exerciseGif8 = Act02WEq.exerciseGif8;
			exerciseGif9 = Act02WEq.exerciseGif9;
			exerciseGif10 = Act02WEq.exerciseGif10;
			exerciseGif11 = Act02WEq.exerciseGif11;
			exerciseGif12 = Act02WEq.exerciseGif12;
			exerciseGif13 = Act02WEq.exerciseGif13;
			exerciseGif14 = Act02WEq.exerciseGif14;
			exerciseGif15 = Act02WEq.exerciseGif15;
			exerciseSeconds = Act02WEq.exerciseSeconds;
		} else if (act03[0]) {
			imageRes = Act03WEq.imageRes;
			// Act03WEq names its fields titleEx, gifEx and timeExercise, so the mapping to the
			// shared names is by position and not by name.
			exerciseTitle1 = Act03WEq.titleEx1;
			exerciseTitle2 = Act03WEq.titleEx2;
			exerciseTitle3 = Act03WEq.titleEx3;
			exerciseTitle4 = Act03WEq.titleEx4;
			exerciseTitle5 = Act03WEq.titleEx5;
			exerciseTitle6 = Act03WEq.titleEx6;
			exerciseTitle7 = Act03WEq.titleEx7;
			exerciseTitle8 = Act03WEq.titleEx8;
			exerciseTitle9 = Act03WEq.titleEx9;
			exerciseTitle10 = Act03WEq.titleEx10;
			exerciseTitle11 = Act03WEq.titleEx11;
			exerciseTitle12 = Act03WEq.titleEx12;
			exerciseTitle13 = Act03WEq.titleEx13;
			exerciseTitle14 = Act03WEq.titleEx14;
			exerciseTitle15 = Act03WEq.titleEx15;
			exerciseGif1 = Act03WEq.gifEx1;
			exerciseGif2 = Act03WEq.gifEx2;
			exerciseGif3 = Act03WEq.gifEx3;
			exerciseGif4 = Act03WEq.gifEx4;
			exerciseGif5 = Act03WEq.gifEx5;
			exerciseGif6 = Act03WEq.gifEx6;
			exerciseGif7 = Act03WEq.gifEx7;
			exerciseGif8 = Act03WEq.gifEx8;
			exerciseGif9 = Act03WEq.gifEx9;
			exerciseGif10 = Act03WEq.gifEx10;
			exerciseGif11 = Act03WEq.gifEx11;
			exerciseGif12 = Act03WEq.gifEx12;
			exerciseGif13 = Act03WEq.gifEx13;
			exerciseGif14 = Act03WEq.gifEx14;
			exerciseGif15 = Act03WEq.gifEx15;
			exerciseSeconds = Act03WEq.timeExercise;
		} else if (act04[0]) {
			// Act04WEq provides the image under exerciseImageRes and numbers its titles before the
			// word, as exercise1Title.
			imageRes = Act04WEq.exerciseImageRes;
			exerciseTitle1 = Act04WEq.exercise1Title;
			exerciseTitle2 = Act04WEq.exercise2Title;
			exerciseTitle3 = Act04WEq.exercise3Title;
			exerciseTitle4 = Act04WEq.exercise4Title;
			exerciseTitle5 = Act04WEq.exercise5Title;
			exerciseTitle6 = Act04WEq.exercise6Title;
			exerciseTitle7 = Act04WEq.exercise7Title;
			exerciseTitle8 = Act04WEq.exercise8Title;
			exerciseTitle9 = Act04WEq.exercise9Title;
			exerciseTitle10 = Act04WEq.exercise10Title;
			exerciseTitle11 = Act04WEq.exercise11Title;
			exerciseTitle12 = Act04WEq.exercise12Title;
			exerciseTitle13 = Act04WEq.exercise13Title;
			exerciseTitle14 = Act04WEq.exercise14Title;
			exerciseTitle15 = Act04WEq.exercise15Title;
			exerciseGif1 = Act04WEq.exercise1Gif;
			exerciseGif2 = Act04WEq.exercise2Gif;
			exerciseGif3 = Act04WEq.exercise3Gif;
			exerciseGif4 = Act04WEq.exercise4Gif;
			exerciseGif5 = Act04WEq.exercise5Gif;
			exerciseGif6 = Act04WEq.exercise6Gif;
			exerciseGif7 = Act04WEq.exercise7Gif;
			exerciseGif8 = Act04WEq.exercise8Gif;
			exerciseGif9 = Act04WEq.exercise9Gif;
			exerciseGif10 = Act04WEq.exercise10Gif;
			exerciseGif11 = Act04WEq.exercise11Gif;
			exerciseGif12 = Act04WEq.exercise12Gif;
			exerciseGif13 = Act04WEq.exercise13Gif;
			exerciseGif14 = Act04WEq.exercise14Gif;
			exerciseGif15 = Act04WEq.exercise15Gif;
			exerciseSeconds = Act04WEq.exerciseSeconds;
		} else if (act05[0]) {
			imageRes = Act05WEq.imageRes;
			// Act05WEq uses two-digit suffixes such as title01 and gif01, and its seconds text is
			// exerciseSecs.
			exerciseTitle1 = Act05WEq.title01;
			exerciseTitle2 = Act05WEq.title02;
			exerciseTitle3 = Act05WEq.title03;
			exerciseTitle4 = Act05WEq.title04;
			exerciseTitle5 = Act05WEq.title05;
			exerciseTitle6 = Act05WEq.title06;
			exerciseTitle7 = Act05WEq.title07;
			exerciseTitle8 = Act05WEq.title08;
			exerciseTitle9 = Act05WEq.title09;
			exerciseTitle10 = Act05WEq.title10;
			exerciseTitle11 = Act05WEq.title11;
			exerciseTitle12 = Act05WEq.title12;
			exerciseTitle13 = Act05WEq.title13;
			exerciseTitle14 = Act05WEq.title14;
			exerciseTitle15 = Act05WEq.title15;
			exerciseGif1 = Act05WEq.gif01;
			exerciseGif2 = Act05WEq.gif02;
			exerciseGif3 = Act05WEq.gif03;
			exerciseGif4 = Act05WEq.gif04;
			exerciseGif5 = Act05WEq.gif05;
			exerciseGif6 = Act05WEq.gif06;
			exerciseGif7 = Act05WEq.gif07;
			exerciseGif8 = Act05WEq.gif08;
			exerciseGif9 = Act05WEq.gif09;
			exerciseGif10 = Act05WEq.gif10;
			exerciseGif11 = Act05WEq.gif11;
			exerciseGif12 = Act05WEq.gif12;
			exerciseGif13 = Act05WEq.gif13;
			exerciseGif14 = Act05WEq.gif14;
			exerciseGif15 = Act05WEq.gif15;
			exerciseSeconds = Act05WEq.exerciseSecs;
		} else if (act06[0]) {
			imageRes = Act06WEq.imageRes;
			exerciseTitle1 = Act06WEq.exercise1Title;
			exerciseTitle2 = Act06WEq.exercise2Title;
			exerciseTitle3 = Act06WEq.exercise3Title;
			exerciseTitle4 = Act06WEq.exercise4Title;
			exerciseTitle5 = Act06WEq.exercise5Title;
			exerciseTitle6 = Act06WEq.exercise6Title;
			exerciseTitle7 = Act06WEq.exercise7Title;
			exerciseTitle8 = Act06WEq.exercise8Title;
			exerciseTitle9 = Act06WEq.exercise9Title;
			exerciseTitle10 = Act06WEq.exercise10Title;
			exerciseTitle11 = Act06WEq.exercise11Title;
			exerciseTitle12 = Act06WEq.exercise12Title;
			exerciseTitle13 = Act06WEq.exercise13Title;
			exerciseTitle14 = Act06WEq.exercise14Title;
			exerciseTitle15 = Act06WEq.exercise15Title;
			exerciseGif1 = Act06WEq.exercise1Gif;
			exerciseGif2 = Act06WEq.exercise2Gif;
			exerciseGif3 = Act06WEq.exercise3Gif;
			exerciseGif4 = Act06WEq.exercise4Gif;
			exerciseGif5 = Act06WEq.exercise5Gif;
			exerciseGif6 = Act06WEq.exercise6Gif;
			exerciseGif7 = Act06WEq.exercise7Gif;
			exerciseGif8 = Act06WEq.exercise8Gif;
			exerciseGif9 = Act06WEq.exercise9Gif;
			exerciseGif10 = Act06WEq.exercise10Gif;
			exerciseGif11 = Act06WEq.exercise11Gif;
			exerciseGif12 = Act06WEq.exercise12Gif;
			exerciseGif13 = Act06WEq.exercise13Gif;
			exerciseGif14 = Act06WEq.exercise14Gif;
			exerciseGif15 = Act06WEq.exercise15Gif;
			exerciseSeconds = Act06WEq.exerciseSeconds;
		} else if (act07[0]) {
			imageRes = Act07WEq.imageRes;
			exerciseTitle1 = Act07WEq.exerciseTitle1;
			exerciseTitle2 = Act07WEq.exerciseTitle2;
			exerciseTitle3 = Act07WEq.exerciseTitle3;
			exerciseTitle4 = Act07WEq.exerciseTitle4;
			exerciseTitle5 = Act07WEq.exerciseTitle5;
			exerciseTitle6 = Act07WEq.exerciseTitle6;
			exerciseTitle7 = Act07WEq.exerciseTitle7;
			exerciseTitle8 = Act07WEq.exerciseTitle8;
			exerciseTitle9 = Act07WEq.exerciseTitle9;
			exerciseTitle10 = Act07WEq.exerciseTitle10;
			exerciseTitle11 = Act07WEq.exerciseTitle11;
			exerciseTitle12 = Act07WEq.exerciseTitle12;
			exerciseTitle13 = Act07WEq.exerciseTitle13;
			exerciseTitle14 = Act07WEq.exerciseTitle14;
			exerciseTitle15 = Act07WEq.exerciseTitle15;
			exerciseGif1 = Act07WEq.exerciseGif1;
			exerciseGif2 = Act07WEq.exerciseGif2;
			exerciseGif3 = Act07WEq.exerciseGif3;
			exerciseGif4 = Act07WEq.exerciseGif4;
			exerciseGif5 = Act07WEq.exerciseGif5;
			exerciseGif6 = Act07WEq.exerciseGif6;
			exerciseGif7 = Act07WEq.exerciseGif7;
			exerciseGif8 = Act07WEq.exerciseGif8;
			exerciseGif9 = Act07WEq.exerciseGif9;
			exerciseGif10 = Act07WEq.exerciseGif10;
			exerciseGif11 = Act07WEq.exerciseGif11;
			exerciseGif12 = Act07WEq.exerciseGif12;
			exerciseGif13 = Act07WEq.exerciseGif13;
			exerciseGif14 = Act07WEq.exerciseGif14;
			exerciseGif15 = Act07WEq.exerciseGif15;
			exerciseSeconds = Act07WEq.exerciseSeconds;
		} else if (act08[0]) {
			// For Act08WEq the image comes from drawableId and the shared seconds text is filled
			// from restSecsText.
			imageRes = Act08WEq.drawableId;
			exerciseTitle1 = Act08WEq.exerciseTitle1;
			exerciseTitle2 = Act08WEq.exerciseTitle2;
			exerciseTitle3 = Act08WEq.exerciseTitle3;
			exerciseTitle4 = Act08WEq.exerciseTitle4;
			exerciseTitle5 = Act08WEq.exerciseTitle5;
			exerciseTitle6 = Act08WEq.exerciseTitle6;
			exerciseTitle7 = Act08WEq.exerciseTitle7;
			exerciseTitle8 = Act08WEq.exerciseTitle8;
			exerciseTitle9 = Act08WEq.exerciseTitle9;
			exerciseTitle10 = Act08WEq.exerciseTitle10;
			exerciseTitle11 = Act08WEq.exerciseTitle11;
			exerciseTitle12 = Act08WEq.exerciseTitle12;
			exerciseTitle13 = Act08WEq.exerciseTitle13;
			exerciseTitle14 = Act08WEq.exerciseTitle14;
			exerciseTitle15 = Act08WEq.exerciseTitle15;
			exerciseGif1 = Act08WEq.exerciseGif1;
			exerciseGif2 = Act08WEq.exerciseGif2;
			exerciseGif3 = Act08WEq.exerciseGif3;
			exerciseGif4 = Act08WEq.exerciseGif4;
			exerciseGif5 = Act08WEq.exerciseGif5;
			exerciseGif6 = Act08WEq.exerciseGif6;
			exerciseGif7 = Act08WEq.exerciseGif7;
			exerciseGif8 = Act08WEq.exerciseGif8;
			exerciseGif9 = Act08WEq.exerciseGif9;
			exerciseGif10 = Act08WEq.exerciseGif10;
			exerciseGif11 = Act08WEq.exerciseGif11;
			exerciseGif12 = Act08WEq.exerciseGif12;
			exerciseGif13 = Act08WEq.exerciseGif13;
			exerciseGif14 = Act08WEq.exerciseGif14;
			exerciseGif15 = Act08WEq.exerciseGif15;
			exerciseSeconds = Act08WEq.restSecsText;
		} else if (act09[0]) {
			// Act09WEq exposes the image as imageResId; titles and animations follow the
			// exercise1Title pattern.
			imageRes = Act09WEq.imageResId;
			exerciseTitle1 = Act09WEq.exercise1Title;
			exerciseTitle2 = Act09WEq.exercise2Title;
			exerciseTitle3 = Act09WEq.exercise3Title;
			exerciseTitle4 = Act09WEq.exercise4Title;
			exerciseTitle5 = Act09WEq.exercise5Title;
			exerciseTitle6 = Act09WEq.exercise6Title;
			exerciseTitle7 = Act09WEq.exercise7Title;
			exerciseTitle8 = Act09WEq.exercise8Title;
			exerciseTitle9 = Act09WEq.exercise9Title;
			exerciseTitle10 = Act09WEq.exercise10Title;
			exerciseTitle11 = Act09WEq.exercise11Title;
			exerciseTitle12 = Act09WEq.exercise12Title;
			exerciseTitle13 = Act09WEq.exercise13Title;
			exerciseTitle14 = Act09WEq.exercise14Title;
			exerciseTitle15 = Act09WEq.exercise15Title;
			exerciseGif1 = Act09WEq.exercise1Gif;
			exerciseGif2 = Act09WEq.exercise2Gif;
			exerciseGif3 = Act09WEq.exercise3Gif;
			exerciseGif4 = Act09WEq.exercise4Gif;
			exerciseGif5 = Act09WEq.exercise5Gif;
			exerciseGif6 = Act09WEq.exercise6Gif;
			exerciseGif7 = Act09WEq.exercise7Gif;
			exerciseGif8 = Act09WEq.exercise8Gif;
			exerciseGif9 = Act09WEq.exercise9Gif;
			exerciseGif10 = Act09WEq.exercise10Gif;
			exerciseGif11 = Act09WEq.exercise11Gif;
			exerciseGif12 = Act09WEq.exercise12Gif;
			exerciseGif13 = Act09WEq.exercise13Gif;
			exerciseGif14 = Act09WEq.exercise14Gif;
			exerciseGif15 = Act09WEq.exercise15Gif;
			exerciseSeconds = Act09WEq.exerciseSeconds;
		} else if (act10[0]) {
			imageRes = Act10WEq.imageResId;
			exerciseTitle1 = Act10WEq.exerciseTitle1;
			exerciseTitle2 = Act10WEq.exerciseTitle2;
			exerciseTitle3 = Act10WEq.exerciseTitle3;
			exerciseTitle4 = Act10WEq.exerciseTitle4;
			exerciseTitle5 = Act10WEq.exerciseTitle5;
			exerciseTitle6 = Act10WEq.exerciseTitle6;
			exerciseTitle7 = Act10WEq.exerciseTitle7;
			exerciseTitle8 = Act10WEq.exerciseTitle8;
			exerciseTitle9 = Act10WEq.exerciseTitle9;
			exerciseTitle10 = Act10WEq.exerciseTitle10;
			exerciseTitle11 = Act10WEq.exerciseTitle11;
			exerciseTitle12 = Act10WEq.exerciseTitle12;
			exerciseTitle13 = Act10WEq.exerciseTitle13;
			exerciseTitle14 = Act10WEq.exerciseTitle14;
			exerciseTitle15 = Act10WEq.exerciseTitle15;
			exerciseGif1 = Act10WEq.exerciseGif1;
			exerciseGif2 = Act10WEq.exerciseGif2;
			exerciseGif3 = Act10WEq.exerciseGif3;
			exerciseGif4 = Act10WEq.exerciseGif4;
			exerciseGif5 = Act10WEq.exerciseGif5;
			exerciseGif6 = Act10WEq.exerciseGif6;
			exerciseGif7 = Act10WEq.exerciseGif7;
			exerciseGif8 = Act10WEq.exerciseGif8;
			exerciseGif9 = Act10WEq.exerciseGif9;
			exerciseGif10 = Act10WEq.exerciseGif10;
			exerciseGif11 = Act10WEq.exerciseGif11;
			exerciseGif12 = Act10WEq.exerciseGif12;
			exerciseGif13 = Act10WEq.exerciseGif13;
			exerciseGif14 = Act10WEq.exerciseGif14;
			exerciseGif15 = Act10WEq.exerciseGif15;
			// Act10WEq supplies its seconds text as workSeconds.
			exerciseSeconds = Act10WEq.workSeconds;
		} else if (act11[0]) {
			// Act11WEq exposes the image under imageResource.
			imageRes = Act11WEq.imageResource;
			exerciseTitle1 = Act11WEq.exerciseTitle1;
			exerciseTitle2 = Act11WEq.exerciseTitle2;
			exerciseTitle3 = Act11WEq.exerciseTitle3;
			exerciseTitle4 = Act11WEq.exerciseTitle4;
			exerciseTitle5 = Act11WEq.exerciseTitle5;
			exerciseTitle6 = Act11WEq.exerciseTitle6;
			exerciseTitle7 = Act11WEq.exerciseTitle7;
			exerciseTitle8 = Act11WEq.exerciseTitle8;
			exerciseTitle9 = Act11WEq.exerciseTitle9;
			exerciseTitle10 = Act11WEq.exerciseTitle10;
			exerciseTitle11 = Act11WEq.exerciseTitle11;
			exerciseTitle12 = Act11WEq.exerciseTitle12;
			exerciseTitle13 = Act11WEq.exerciseTitle13;
			exerciseTitle14 = Act11WEq.exerciseTitle14;
			exerciseTitle15 = Act11WEq.exerciseTitle15;
			exerciseGif1 = Act11WEq.exerciseGif1;
			exerciseGif2 = Act11WEq.exerciseGif2;
			exerciseGif3 = Act11WEq.exerciseGif3;
			exerciseGif4 = Act11WEq.exerciseGif4;
			exerciseGif5 = Act11WEq.exerciseGif5;
			exerciseGif6 = Act11WEq.exerciseGif6;
			exerciseGif7 = Act11WEq.exerciseGif7;
			exerciseGif8 = Act11WEq.exerciseGif8;
			exerciseGif9 = Act11WEq.exerciseGif9;
			exerciseGif10 = Act11WEq.exerciseGif10;
			exerciseGif11 = Act11WEq.exerciseGif11;
			exerciseGif12 = Act11WEq.exerciseGif12;
			exerciseGif13 = Act11WEq.exerciseGif13;
			exerciseGif14 = Act11WEq.exerciseGif14;
			exerciseGif15 = Act11WEq.exerciseGif15;
			exerciseSeconds = Act11WEq.exerciseSeconds;
		} else if (act12[0]) {
			imageRes = Act12WEq.imageRes;
			exerciseTitle1 = Act12WEq.exerciseTitle1;
			exerciseTitle2 = Act12WEq.exerciseTitle2;
			exerciseTitle3 = Act12WEq.exerciseTitle3;
			exerciseTitle4 = Act12WEq.exerciseTitle4;
			exerciseTitle5 = Act12WEq.exerciseTitle5;
			exerciseTitle6 = Act12WEq.exerciseTitle6;
			exerciseTitle7 = Act12WEq.exerciseTitle7;
			exerciseTitle8 = Act12WEq.exerciseTitle8;
			exerciseTitle9 = Act12WEq.exerciseTitle9;
			exerciseTitle10 = Act12WEq.exerciseTitle10;
			exerciseTitle11 = Act12WEq.exerciseTitle11;
			exerciseTitle12 = Act12WEq.exerciseTitle12;
			exerciseTitle13 = Act12WEq.exerciseTitle13;
			exerciseTitle14 = Act12WEq.exerciseTitle14;
			exerciseTitle15 = Act12WEq.exerciseTitle15;
			exerciseGif1 = Act12WEq.exerciseGif1;
			exerciseGif2 = Act12WEq.exerciseGif2;
			exerciseGif3 = Act12WEq.exerciseGif3;
			exerciseGif4 = Act12WEq.exerciseGif4;
			exerciseGif5 = Act12WEq.exerciseGif5;
			exerciseGif6 = Act12WEq.exerciseGif6;
			exerciseGif7 = Act12WEq.exerciseGif7;
			exerciseGif8 = Act12WEq.exerciseGif8;
			exerciseGif9 = Act12WEq.exerciseGif9;
			exerciseGif10 = Act12WEq.exerciseGif10;
			exerciseGif11 = Act12WEq.exerciseGif11;
			exerciseGif12 = Act12WEq.exerciseGif12;
			exerciseGif13 = Act12WEq.exerciseGif13;
			exerciseGif14 = Act12WEq.exerciseGif14;
			exerciseGif15 = Act12WEq.exerciseGif15;
			exerciseSeconds = Act12WEq.exerciseSecs;
		} else if (act13[0]) {
			imageRes = Act13WEq.imageResId;
			exerciseTitle1 = Act13WEq.exerciseTitle1;
			exerciseTitle2 = Act13WEq.exerciseTitle2;
			exerciseTitle3 = Act13WEq.exerciseTitle3;
			exerciseTitle4 = Act13WEq.exerciseTitle4;
			exerciseTitle5 = Act13WEq.exerciseTitle5;
			exerciseTitle6 = Act13WEq.exerciseTitle6;
			exerciseTitle7 = Act13WEq.exerciseTitle7;
			exerciseTitle8 = Act13WEq.exerciseTitle8;
			exerciseTitle9 = Act13WEq.exerciseTitle9;
			exerciseTitle10 = Act13WEq.exerciseTitle10;
			exerciseTitle11 = Act13WEq.exerciseTitle11;
			exerciseTitle12 = Act13WEq.exerciseTitle12;
			exerciseTitle13 = Act13WEq.exerciseTitle13;
			exerciseTitle14 = Act13WEq.exerciseTitle14;
			exerciseTitle15 = Act13WEq.exerciseTitle15;
			exerciseGif1 = Act13WEq.exerciseGif1;
			exerciseGif2 = Act13WEq.exerciseGif2;
			exerciseGif3 = Act13WEq.exerciseGif3;
			exerciseGif4 = Act13WEq.exerciseGif4;
			exerciseGif5 = Act13WEq.exerciseGif5;
			exerciseGif6 = Act13WEq.exerciseGif6;
			exerciseGif7 = Act13WEq.exerciseGif7;
			exerciseGif8 = Act13WEq.exerciseGif8;
			exerciseGif9 = Act13WEq.exerciseGif9;
			exerciseGif10 = Act13WEq.exerciseGif10;
			exerciseGif11 = Act13WEq.exerciseGif11;
			exerciseGif12 = Act13WEq.exerciseGif12;
			exerciseGif13 = Act13WEq.exerciseGif13;
			exerciseGif14 = Act13WEq.exerciseGif14;
			exerciseGif15 = Act13WEq.exerciseGif15;
			// Act13WEq supplies its seconds text as exerciseSecondsText.
			exerciseSeconds = Act13WEq.exerciseSecondsText;
		} else if (act14[0]) {
			imageRes = Act14WEq.imageRes;
			// Act14WEq uses the short names title1 and gif1 for its slots, and timeExercise for
			// the seconds.
			exerciseTitle1 = Act14WEq.title1;
			exerciseTitle2 = Act14WEq.title2;
			exerciseTitle3 = Act14WEq.title3;
			exerciseTitle4 = Act14WEq.title4;
			exerciseTitle5 = Act14WEq.title5;
			exerciseTitle6 = Act14WEq.title6;
			exerciseTitle7 = Act14WEq.title7;
			exerciseTitle8 = Act14WEq.title8;
			exerciseTitle9 = Act14WEq.title9;
			exerciseTitle10 = Act14WEq.title10;
			exerciseTitle11 = Act14WEq.title11;
			exerciseTitle12 = Act14WEq.title12;
			exerciseTitle13 = Act14WEq.title13;
			exerciseTitle14 = Act14WEq.title14;
			exerciseTitle15 = Act14WEq.title15;
			exerciseGif1 = Act14WEq.gif1;
			exerciseGif2 = Act14WEq.gif2;
			exerciseGif3 = Act14WEq.gif3;
			exerciseGif4 = Act14WEq.gif4;
			exerciseGif5 = Act14WEq.gif5;
			exerciseGif6 = Act14WEq.gif6;
			exerciseGif7 = Act14WEq.gif7;
			exerciseGif8 = Act14WEq.gif8;
			exerciseGif9 = Act14WEq.gif9;
			exerciseGif10 = Act14WEq.gif10;
			exerciseGif11 = Act14WEq.gif11;
			exerciseGif12 = Act14WEq.gif12;
			exerciseGif13 = Act14WEq.gif13;
			exerciseGif14 = Act14WEq.gif14;
			exerciseGif15 = Act14WEq.gif15;
			exerciseSeconds = Act14WEq.timeExercise;
		} else if (act15[0]) {
			imageRes = Act15WEq.imageRes;
			// Act15WEq uses two-digit numbering inside the name, as exercise01Title and
			// exercise01Gif.
			exerciseTitle1 = Act15WEq.exercise01Title;
			exerciseTitle2 = Act15WEq.exercise02Title;
			exerciseTitle3 = Act15WEq.exercise03Title;
			exerciseTitle4 = Act15WEq.exercise04Title;
			exerciseTitle5 = Act15WEq.exercise05Title;
			exerciseTitle6 = Act15WEq.exercise06Title;
			exerciseTitle7 = Act15WEq.exercise07Title;
			exerciseTitle8 = Act15WEq.exercise08Title;
			exerciseTitle9 = Act15WEq.exercise09Title;
			exerciseTitle10 = Act15WEq.exercise10Title;
			exerciseTitle11 = Act15WEq.exercise11Title;
			exerciseTitle12 = Act15WEq.exercise12Title;
			exerciseTitle13 = Act15WEq.exercise13Title;
			exerciseTitle14 = Act15WEq.exercise14Title;
			exerciseTitle15 = Act15WEq.exercise15Title;
			exerciseGif1 = Act15WEq.exercise01Gif;
			exerciseGif2 = Act15WEq.exercise02Gif;
			exerciseGif3 = Act15WEq.exercise03Gif;
			exerciseGif4 = Act15WEq.exercise04Gif;
			exerciseGif5 = Act15WEq.exercise05Gif;
			exerciseGif6 = Act15WEq.exercise06Gif;
			exerciseGif7 = Act15WEq.exercise07Gif;
			exerciseGif8 = Act15WEq.exercise08Gif;
			exerciseGif9 = Act15WEq.exercise09Gif;
			exerciseGif10 = Act15WEq.exercise10Gif;
			exerciseGif11 = Act15WEq.exercise11Gif;
			exerciseGif12 = Act15WEq.exercise12Gif;
			exerciseGif13 = Act15WEq.exercise13Gif;
			exerciseGif14 = Act15WEq.exercise14Gif;
			exerciseGif15 = Act15WEq.exercise15Gif;
			exerciseSeconds = Act15WEq.exerciseSecs;
		} else if (act16[0]) {
			imageRes = Act16WEq.imageRes;
			// Act16WEq uses the same short title and gif names as Act14WEq.
			exerciseTitle1 = Act16WEq.title1;
			exerciseTitle2 = Act16WEq.title2;
			exerciseTitle3 = Act16WEq.title3;
			exerciseTitle4 = Act16WEq.title4;
			exerciseTitle5 = Act16WEq.title5;
			exerciseTitle6 = Act16WEq.title6;
			exerciseTitle7 = Act16WEq.title7;
			exerciseTitle8 = Act16WEq.title8;
			exerciseTitle9 = Act16WEq.title9;
			exerciseTitle10 = Act16WEq.title10;
			exerciseTitle11 = Act16WEq.title11;
			exerciseTitle12 = Act16WEq.title12;
			exerciseTitle13 = Act16WEq.title13;
			exerciseTitle14 = Act16WEq.title14;
			exerciseTitle15 = Act16WEq.title15;
			exerciseGif1 = Act16WEq.gif1;
			exerciseGif2 = Act16WEq.gif2;
			exerciseGif3 = Act16WEq.gif3;
			exerciseGif4 = Act16WEq.gif4;
			exerciseGif5 = Act16WEq.gif5;
			exerciseGif6 = Act16WEq.gif6;
			exerciseGif7 = Act16WEq.gif7;
			exerciseGif8 = Act16WEq.gif8;
			exerciseGif9 = Act16WEq.gif9;
			exerciseGif10 = Act16WEq.gif10;
			exerciseGif11 = Act16WEq.gif11;
			exerciseGif12 = Act16WEq.gif12;
			exerciseGif13 = Act16WEq.gif13;
			exerciseGif14 = Act16WEq.gif14;
			exerciseGif15 = Act16WEq.gif15;
			exerciseSeconds = Act16WEq.exerciseSeconds;

		} else if (act17[0]) {
			// Act17WEq exposes the image as imageResId and the seconds text as exerciseSecs.
			imageRes = Act17WEq.imageResId;
			exerciseTitle1 = Act17WEq.exerciseTitle1;
			exerciseTitle2 = Act17WEq.exerciseTitle2;
			exerciseTitle3 = Act17WEq.exerciseTitle3;
			exerciseTitle4 = Act17WEq.exerciseTitle4;
			exerciseTitle5 = Act17WEq.exerciseTitle5;
			exerciseTitle6 = Act17WEq.exerciseTitle6;
			exerciseTitle7 = Act17WEq.exerciseTitle7;
			exerciseTitle8 = Act17WEq.exerciseTitle8;
			exerciseTitle9 = Act17WEq.exerciseTitle9;
			exerciseTitle10 = Act17WEq.exerciseTitle10;
			exerciseTitle11 = Act17WEq.exerciseTitle11;
			exerciseTitle12 = Act17WEq.exerciseTitle12;
			exerciseTitle13 = Act17WEq.exerciseTitle13;
			exerciseTitle14 = Act17WEq.exerciseTitle14;
			exerciseTitle15 = Act17WEq.exerciseTitle15;
			exerciseGif1 = Act17WEq.exerciseGif1;
			exerciseGif2 = Act17WEq.exerciseGif2;
			exerciseGif3 = Act17WEq.exerciseGif3;
			exerciseGif4 = Act17WEq.exerciseGif4;
			exerciseGif5 = Act17WEq.exerciseGif5;
			exerciseGif6 = Act17WEq.exerciseGif6;
			exerciseGif7 = Act17WEq.exerciseGif7;
			exerciseGif8 = Act17WEq.exerciseGif8;
			exerciseGif9 = Act17WEq.exerciseGif9;
			exerciseGif10 = Act17WEq.exerciseGif10;
			exerciseGif11 = Act17WEq.exerciseGif11;
			exerciseGif12 = Act17WEq.exerciseGif12;
			exerciseGif13 = Act17WEq.exerciseGif13;
			exerciseGif14 = Act17WEq.exerciseGif14;
			exerciseGif15 = Act17WEq.exerciseGif15;
			exerciseSeconds = Act17WEq.exerciseSecs;
		} else if (act18[0]) {
			// Last branch; when act18 is also false, the chain ends without any assignment.
			imageRes = Act18WEq.imageRes;
			exerciseTitle1 = Act18WEq.exercise1Title;
			exerciseTitle2 = Act18WEq.exercise2Title;
			exerciseTitle3 = Act18WEq.exercise3Title;
			exerciseTitle4 = Act18WEq.exercise4Title;
			exerciseTitle5 = Act18WEq.exercise5Title;
			exerciseTitle6 = Act18WEq.exercise6Title;
			exerciseTitle7 = Act18WEq.exercise7Title;
			exerciseTitle8 = Act18WEq.exercise8Title;
			exerciseTitle9 = Act18WEq.exercise9Title;
			exerciseTitle10 = Act18WEq.exercise10Title;
			exerciseTitle11 = Act18WEq.exercise11Title;
			exerciseTitle12 = Act18WEq.exercise12Title;
			exerciseTitle13 = Act18WEq.exercise13Title;
			exerciseTitle14 = Act18WEq.exercise14Title;
			exerciseTitle15 = Act18WEq.exercise15Title;
			exerciseGif1 = Act18WEq.exercise1Gif;
			exerciseGif2 = Act18WEq.exercise2Gif;
			exerciseGif3 = Act18WEq.exercise3Gif;
			exerciseGif4 = Act18WEq.exercise4Gif;
			exerciseGif5 = Act18WEq.exercise5Gif;
			exerciseGif6 = Act18WEq.exercise6Gif;
			exerciseGif7 = Act18WEq.exercise7Gif;
			exerciseGif8 = Act18WEq.exercise8Gif;
			exerciseGif9 = Act18WEq.exercise9Gif;
			exerciseGif10 = Act18WEq.exercise10Gif;
			exerciseGif11 = Act18WEq.exercise11Gif;
			exerciseGif12 = Act18WEq.exercise12Gif;
			exerciseGif13 = Act18WEq.exercise13Gif;
			exerciseGif14 = Act18WEq.exercise14Gif;
			exerciseGif15 = Act18WEq.exercise15Gif;
			exerciseSeconds = Act18WEq.exerciseSeconds;
		}

		// On a recreation, such as after process restore, the fragment manager restores the
		// existing fragment itself, so a new ExerciseFragment is added only on the first creation.
		if (savedInstanceState == null) {
			showFragment(new ExerciseFragment());
		}
		// Set after the selection chain, so it shows the image of the workout just selected; with
		// no branch ever matched, imageRes is still 0.
		ImageView image = findViewById(R.id.image);
		image.setImageResource(imageRes);

		// The info button opens InfoDialog with this activity as context; the dialog reads the
		// static fields when it is opened, not when the button is wired.
		ImageView button = findViewById(R.id.buttonInfoClases);
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				new InfoDialog(ActFrags.this);
			}
		});

		// The close icon opens the same exit dialog as the back press.
		final ImageView closeButton = findViewById(R.id.buttonClose);
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new CloseDialog(ActFrags.this);
			}
		});
		// Inicializar SDK de Google Mobile Ads
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
				// Este callback se invoca cuando se ha completado la inicialización del SDK de Google Mobile Ads.
			}
		});
		// Crear una solicitud para un anuncio intersticial
		AdRequest adRequest = new AdRequest.Builder().build();

		// Cargar el anuncio intersticial
		InterstitialAd.load(
				this,
				getResources().getString(R.string.interstitial_ad_unit_id),
				adRequest,
				new InterstitialAdLoadCallback() {
					// On failure the field is cleared, so showInterstitialIfAllowed sees null and
					// shows nothing.
					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						// Error al cargar el anuncio
						interstitialAd = null;
					}

					// The callback parameter has the same name as the field, so the assignment has
					// to use ActFrags.this to reach the field instead of the parameter.
					@Override
					public void onAdLoaded(InterstitialAd interstitialAd) {
						// Anuncio cargado correctamente
						ActFrags.this.interstitialAd = interstitialAd;
					}
				});
	}

	// Dialog to Ejercicios
	public static class InfoDialog {
		/**
		 * Static nested class, so it needs a Context passed in and reads only the outer class's
		 * static fields. The constructor builds and shows a bottom dialog from
		 * dialog_clases_no_equip, which must contain the close icon and the ids text01 to text15,
		 * gif01 to gif15 and secs01 to secs15.
		 */
		public InfoDialog(Context context) {
			final Dialog dialog = new Dialog(context);
			// As in CloseDialog, the window feature must be requested before the content view is
			// set.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setCancelable(true);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.setContentView(R.layout.dialog_clases_no_equip);
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
			dialog.getWindow().setGravity(Gravity.BOTTOM);
			// The close icon is the only button and just dismisses the dialog.
			ImageView button = dialog.findViewById(R.id.buttonCerrar);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

			// Fifteen title rows; row n takes exerciseTitlen, so the layout order and the static
			// slot order must line up.
			TextView textView01 = dialog.findViewById(R.id.text01);
			TextView textView02 = dialog.findViewById(R.id.text02);
			TextView textView03 = dialog.findViewById(R.id.text03);
			TextView textView04 = dialog.findViewById(R.id.text04);
			TextView textView05 = dialog.findViewById(R.id.text05);
			TextView textView06 = dialog.findViewById(R.id.text06);
			TextView textView07 = dialog.findViewById(R.id.text07);
			TextView textView08 = dialog.findViewById(R.id.text08);
			TextView textView09 = dialog.findViewById(R.id.text09);
			TextView textView10 = dialog.findViewById(R.id.text10);
			TextView textView11 = dialog.findViewById(R.id.text11);
			TextView textView12 = dialog.findViewById(R.id.text12);
			TextView textView13 = dialog.findViewById(R.id.text13);
			TextView textView14 = dialog.findViewById(R.id.text14);
			TextView textView15 = dialog.findViewById(R.id.text15);
			// Titles are written as they are at opening time; if onCreate copied null for a slot,
			// that row is set to null text.
			textView01.setText(exerciseTitle1);
			textView02.setText(exerciseTitle2);
			textView03.setText(exerciseTitle3);
			textView04.setText(exerciseTitle4);
			textView05.setText(exerciseTitle5);
			textView06.setText(exerciseTitle6);
			textView07.setText(exerciseTitle7);
			textView08.setText(exerciseTitle8);
			textView09.setText(exerciseTitle9);
			textView10.setText(exerciseTitle10);
			textView11.setText(exerciseTitle11);
			textView12.setText(exerciseTitle12);
			textView13.setText(exerciseTitle13);
			textView14.setText(exerciseTitle14);
			textView15.setText(exerciseTitle15);

			// Each animation is loaded by Glide into its GifImageView; Glide.with(context) ties
			// the requests to the context passed in, here the activity.
			GifImageView gif01 = dialog.findViewById(R.id.gif01);
			com.bumptech.glide.Glide.with(context).load(exerciseGif1).into(gif01);
			GifImageView gif02 = dialog.findViewById(R.id.gif02);
			com.bumptech.glide.Glide.with(context).load(exerciseGif2).into(gif02);
			GifImageView gif03 = dialog.findViewById(R.id.gif03);
			com.bumptech.glide.Glide.with(context).load(exerciseGif3).into(gif03);
			GifImageView gif04 = dialog.findViewById(R.id.gif04);
			com.bumptech.glide.Glide.with(context).load(exerciseGif4).into(gif04);
			GifImageView gif05 = dialog.findViewById(R.id.gif05);
			com.bumptech.glide.Glide.with(context).load(exerciseGif5).into(gif05);
			GifImageView gif06 = dialog.findViewById(R.id.gif06);
			com.bumptech.glide.Glide.with(context).load(exerciseGif6).into(gif06);
			GifImageView gif07 = dialog.findViewById(R.id.gif07);
			com.bumptech.glide.Glide.with(context).load(exerciseGif7).into(gif07);
			GifImageView gif08 = dialog.findViewById(R.id.gif08);
			com.bumptech.glide.Glide.with(context).load(exerciseGif8).into(gif08);
			GifImageView gif09 = dialog.findViewById(R.id.gif09);
			com.bumptech.glide.Glide.with(context).load(exerciseGif9).into(gif09);
			GifImageView gif10 = dialog.findViewById(R.id.gif10);
			com.bumptech.glide.Glide.with(context).load(exerciseGif10).into(gif10);
			GifImageView gif11 = dialog.findViewById(R.id.gif11);
			com.bumptech.glide.Glide.with(context).load(exerciseGif11).into(gif11);
			GifImageView gif12 = dialog.findViewById(R.id.gif12);
			com.bumptech.glide.Glide.with(context).load(exerciseGif12).into(gif12);
			GifImageView gif13 = dialog.findViewById(R.id.gif13);
			com.bumptech.glide.Glide.with(context).load(exerciseGif13).into(gif13);
			GifImageView gif14 = dialog.findViewById(R.id.gif14);
			com.bumptech.glide.Glide.with(context).load(exerciseGif14).into(gif14);
			GifImageView gif15 = dialog.findViewById(R.id.gif15);
			com.bumptech.glide.Glide.with(context).load(exerciseGif15).into(gif15);

			// Fifteen seconds labels, one per row, looked up the same way as the titles.
			TextView secText01 = dialog.findViewById(R.id.secs01);
			TextView secText02 = dialog.findViewById(R.id.secs02);
			TextView secText03 = dialog.findViewById(R.id.secs03);
			TextView secText04 = dialog.findViewById(R.id.secs04);
			TextView secText05 = dialog.findViewById(R.id.secs05);
			TextView secText06 = dialog.findViewById(R.id.secs06);
			TextView secText07 = dialog.findViewById(R.id.secs07);
			TextView secText08 = dialog.findViewById(R.id.secs08);
			TextView secText09 = dialog.findViewById(R.id.secs09);
			TextView secText10 = dialog.findViewById(R.id.secs10);
			TextView secText11 = dialog.findViewById(R.id.secs11);
			TextView secText12 = dialog.findViewById(R.id.secs12);
			TextView secText13 = dialog.findViewById(R.id.secs13);
			TextView secText14 = dialog.findViewById(R.id.secs14);
			TextView secText15 = dialog.findViewById(R.id.secs15);

			// Every row gets the same exerciseSeconds text, because the workout classes supply one
			// seconds value per workout.
			secText01.setText(exerciseSeconds);
			secText02.setText(exerciseSeconds);
			secText03.setText(exerciseSeconds);
			secText04.setText(exerciseSeconds);
			secText05.setText(exerciseSeconds);
			secText06.setText(exerciseSeconds);
			secText07.setText(exerciseSeconds);
			secText08.setText(exerciseSeconds);
			secText09.setText(exerciseSeconds);
			secText10.setText(exerciseSeconds);
			secText11.setText(exerciseSeconds);
			secText12.setText(exerciseSeconds);
			secText13.setText(exerciseSeconds);
			secText14.setText(exerciseSeconds);
			secText15.setText(exerciseSeconds);

			// Shown only after every title, animation request and seconds label has been assigned.
			dialog.show();
		}
	}

	/**
	 * Resumes the banner after the activity itself has resumed; skipped while the posted banner
	 * load has not yet created adView.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (null != adView) {
			adView.resume();
		}
	}

	/**
	 * Pauses the banner before the superclass pause, the order the Ads SDK uses for AdView
	 * lifecycle calls.
	 */
	@Override
	public void onPause() {
		if (null != adView) {
			adView.pause();
		}
		super.onPause();
	}

	/**
	 * Destroys the banner before the activity is torn down, so the AdView releases its resources
	 * while the activity still exists.
	 */
	@Override
	public void onDestroy() {
		if (null != adView) {
			adView.destroy();
		}
		super.onDestroy();
	}
}

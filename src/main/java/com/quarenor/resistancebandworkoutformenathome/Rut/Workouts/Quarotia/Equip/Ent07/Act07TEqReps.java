/*
 * Renders a fixed eight-slot resistance band workout, counted in repetitions, as a portrait
 * screen, and celebrates when the user ticks off every slot. onCreate fills public static fields
 * with the routine's text, image and video references, binds them to the layout, and wires each
 * slot row to a detail screen and each check box to onAllChecked. When all eight boxes are
 * checked, CompletionDialog opens a bottom dialog, stores its confetti view and logo shape in
 * instance fields, and then calls startConfetti, which needs those fields already set. An adaptive
 * banner is loaded after the first layout pass, and its container is hidden when any subscription
 * flag is set in private preferences.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent07;

import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.core.Position;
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
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.QuarotiaActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

public class Act07TEqReps extends AppCompatActivity {
	
	private AdView adView;
	private FrameLayout adContainer;
	/**
	 * One round check box per exercise slot, numbered 1 to 7 and then 15 to match the layout ids.
	 * They stay null until onCreate looks them up, so onAllChecked and resetChecks must not run
	 * before then.
	 */
	CircleCheckBox checkBox1, checkBox2,checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox15;
	
	/**
	 * Resource ids for the routine's header, held statically so the nested dialogs and any other
	 * class read the values the latest onCreate wrote. They are class-wide, so another instance's
	 * onCreate overwrites them.
	 */
	public static int titleRes;
	public static int descRes;
	public static int coachRes;
	public static int imageRes;
	
	
	/**
	 * Per-slot strings that onCreate assigns and the row click listeners read when tapped, not
	 * when wired. reps and rest are shown as plain text, not parsed as numbers.
	 */
	public static String reps, rest, title1, title2, title3, title4, title5, title6, title7, title15;
	public static String desc1,desc2,desc3,desc4,desc5,desc6,desc7,desc15;
	public static String gif1,gif2,gif3,gif4,gif5,gif6,gif7,gif15;
	public static String video1,video2,video3,video4,video5,video6,video7,video15;
	
	/**
	 * Both stay null until CompletionDialog assigns them from its own dialog, and startConfetti
	 * reads them.
	 */
	KonfettiView konfettiView = null;
	Shape.DrawableShape drawableShape = null;
	
	/**
	 * Builds an anchored adaptive banner size whose width is in density-independent pixels, for
	 * the current orientation.
	 */
	private AdSize adSize() {
		// Determine the screen width (less decorations) to use for the ad width.
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		
		float density = outMetrics.density;
		
		// The container reports 0 before it has been laid out, and also while it is GONE for
		// subscribers. In both cases the full screen width is used.
		float adWidthPixels = adContainer.getWidth();
		
		// If the ad hasn't been laid out, default to the full screen width.
		if (adWidthPixels == 0) {
			adWidthPixels = outMetrics.widthPixels;
		}
		
		// Converts pixels to dp. For example, 1080 px at density 3.0 gives 360 dp, which is the
		// width passed to the banner size lookup.
		int adWidth = (int) (adWidthPixels / density);
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}
	/**
	 * Every flag lookup goes through this private preferences file. A missing key reads as false,
	 * so with no stored purchase, ads stay visible.
	 */
	private SharedPreferences prefs()  {
		return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
	}
	
	/**
	 * Reads a boolean by key with false as the default. It works the same as hasFlag, and onCreate
	 * uses both for the subscription check.
	 */
	public boolean getFlag(String value) {
		return prefs().getBoolean(value, false);
	}
	private void loadAd() {
		// Each call creates a fresh AdView and replaces the field, so the lifecycle methods act
		// only on the latest banner.
		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		// Clearing the container first means a repeated call leaves only one banner in it.
		adContainer.removeAllViews();
		adContainer.addView(adView);
		AdSize adSize = adSize();
		adView.setAdSize(adSize);
		AdRequest req = new AdRequest.Builder().build();
		adView.loadAd(req);
	}
	
	// Returns the stored flag for the given key, false when absent.
	public boolean hasFlag(String subsKey) {
		return prefs().getBoolean(subsKey, false);
	}
	
	/**
	 * Precondition: konfettiView must already hold the dialog's view, and drawableShape must hold
	 * the logo shape. CompletionDialog assigns both just before calling this.
	 */
	public void startConfetti () {
		EmitterConfig emitterConfig =
				new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
		
		// The emitter runs for 5 s at 100 per second, about 500 pieces in all. They come from a
		// line along the top edge, from relative x 0.0 to 1.0 at y 0.0, with a full 360 degree
		// spread and speeds from 0 to 15.
		Party party = new PartyFactory(emitterConfig)
				.angle(90)
				.spread(360)
				.shapes(Arrays.asList(new Shape[]{Shape.Square.INSTANCE, Shape.Circle.INSTANCE, drawableShape}))
				.colors(Arrays.asList(0xFCE18A, 0xff726d, 0xF4306D, 0xB48DEF))
				.setSpeedBetween(0f, 15f)
				.position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
				.build();
		
		konfettiView.start(party);
	}
	/**
	 * Runs on every check change, including unchecking. It opens the completion dialog only while
	 * all eight boxes are checked, so clearing any box keeps it closed.
	 */
	public void onAllChecked() {
		if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() &&
				checkBox4.isChecked() && checkBox5.isChecked()&& checkBox6.isChecked() && checkBox7.isChecked()&&
				checkBox15.isChecked() ) {
			
			new CompletionDialog(this);
			
		}
		
	}
	/**
	 * An inner class, so it can write the activity's confetti fields and call resetChecks. All its
	 * work happens in the constructor, which builds and shows the dialog at once.
	 */
	public class CompletionDialog {
		
		CompletionDialog(final Context context) {
			
			final Dialog d = new Dialog(context);
			d.requestWindowFeature(Window.FEATURE_NO_TITLE);
			d.setCancelable(true);
			d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			d.setContentView(R.layout.dialog_final);
			d.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
			// The custom animation style and bottom gravity make the full-width dialog behave as a
			// sheet rising from the bottom of the screen.
			d.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
			d.getWindow().setGravity(Gravity.BOTTOM);
			
			
			
			((TextView) d.findViewById(R.id.tTittle)).setText(titleRes);
			((TextView) d.findViewById(R.id.tDesc)).setText(descRes);
			ImageView trofeo = d.findViewById(R.id.trofeo);
			Animation breath = AnimationUtils.loadAnimation(context, R.anim.breath);
			trofeo.startAnimation(breath);
			((Button) d.findViewById(R.id.buttonSalir)).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					d.dismiss();
				}
			});
			((Button) d.findViewById(R.id.buttonStretching)).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// This opens the cool-down screen without dismissing the dialog or finishing
					// this activity.
					context.startActivity(new Intent(context, CoolDownAct.class));
					
				}
			});
			((Button) d.findViewById(R.id.DoItAgain)).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Clearing the boxes first resets the screen. onAllChecked cannot reopen the
					// dialog while any box is cleared.
					resetChecks();
					d.dismiss();
				}
			});
			
			((ImageButton) d.findViewById(R.id.buttonShare)).setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View view) {
					
					// Shares the app's URL string as plain text through the system chooser.
					Intent shareIntent = new Intent(Intent.ACTION_SEND);
					shareIntent.setType("text/plain");
					shareIntent.putExtra(Intent.EXTRA_TEXT,context.getResources().
							getString(R.string.url_App));
					context.startActivity(Intent.createChooser(shareIntent, "Share with"));
				}
			});
			
			Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
			
			// Assigned to the activity field before startConfetti runs below, because that method
			// puts this shape into its party.
			drawableShape = new Shape.DrawableShape(drawable, true);
			
			konfettiView = d.findViewById(R.id.konfettiView);
			
			// parties can be configured for emitting over a period of time.
			final EmitterConfig emitterConfig =
					new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
			
			// A second, gentler burst for taps on the confetti view. It lasts 5 s at 50 per
			// second, about 250 pieces, aimed at 270 degrees with a 90 degree spread, and each
			// piece lives for 2000 ms.
			final Party party = new PartyFactory(emitterConfig)
					.angle(270)
					.spread(90)
					.setSpeedBetween(1f, 5f)
					.timeToLive(2000L)
					.shapes(new Shape.Rectangle(0.2f), drawableShape)
					.position(0.0, 0.0, 1.0, 0.0)
					.build();
			
			konfettiView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					konfettiView.start(party);
				}
			});
			// This must come after konfettiView and drawableShape are assigned above. The dialog
			// is shown right after it.
			startConfetti();
			d.show();
		}
	}
	/**
	 * Unchecks each of the eight boxes. This is the only way onCreate's screen returns to its
	 * starting state without leaving the activity.
	 */
	public void resetChecks() {
		checkBox1.setChecked(false);
		checkBox2.setChecked(false);
		checkBox3.setChecked(false);
		checkBox4.setChecked(false);
		checkBox5.setChecked(false);
		checkBox6.setChecked(false);
		checkBox7.setChecked(false);
		checkBox15.setChecked(false);
		
	}
	
	/**
	 * Finishes this screen and opens the Quarotia tabs explicitly, instead of returning to whatever
	 * was below it in the back stack.
	 */
	@Override
	public void onBackPressed() {
		finish();
		startActivity(new Intent(Act07TEqReps.this, QuarotiaActTabs.class));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Locks the screen to portrait before the layout is set.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_clase_reps_quarotia);
		
		Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
		
		MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
			}
		});
		
		// Declared test device ids are applied through MobileAds.setRequestConfiguration() after the initialization call
		// above.
		List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
		RequestConfiguration configuration =
				new RequestConfiguration.Builder()
						.setTestDeviceIds(testDeviceIds).build();
		MobileAds.setRequestConfiguration(configuration);
		adContainer = findViewById(R.id.ad_view_container);
		// Any one of the four stored subscription flags hides the banner container. The ad is
		// still requested below either way.
		if(getFlag(SubsActivity.PREF_SUB_MONTHLY) || getFlag(SubsActivity.PREF_SUB_YEARLY)
				|| getFlag(SubsActivity.PREF_SUB_LIFETIME) || hasFlag(SubsActivity.PREF_SUB_ACTIVE)){
			adContainer.setVisibility(View.GONE);
		} else {
			adContainer.setVisibility(View.VISIBLE);
		}
		// Posting defers loadAd until after the container's first layout, so adSize can read a
		// real width instead of 0.
		adContainer.post( new Runnable() {
			@Override
			public void run () {
				loadAd();
			}
		});
		// Header resources for this routine. The info and completion dialogs read these static
		// fields later.
		imageRes=R.drawable.clases_06;
		titleRes=R.string.quarotia_07;
		descRes=R.string.Desc_quarotia;
		coachRes=R.string.coach_quarotia;
		
		((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
		((TextView) findViewById(R.id.titulo)).setText(titleRes);
		((TextView) findViewById(R.id.desc)).setText(descRes);
		
		// Every slot uses the same 20 repetitions. The rest value of 10 appears only in the info
		// dialog.
		reps = "20";
		rest = "10";
		// Title and description come from the same string resource. Odd slots use the z15 exercise
		// and even slots, including slot 15, use bandas_31, so two exercises alternate across the
		// eight slots.
		title1 = getResources().getString(R.string.z15);
		desc1 = getResources().getString(R.string.z15);
		gif1 = ExerciseImages.exerciseImage15;
		video1 = StringConstants.exerciseVideo15;
		
		title2 = getResources().getString(R.string.bandas_31);
		desc2 = getResources().getString(R.string.bandas_31);
		gif2 = ExerciseImages.resistanceBandImage31;
		video2 = StringConstants.resistanceBandVideo31;
		
		title3 = getResources().getString(R.string.z15);
		desc3 = getResources().getString(R.string.z15);
		gif3 = ExerciseImages.exerciseImage15;
		video3 = StringConstants.exerciseVideo15;
		
		title4 = getResources().getString(R.string.bandas_31);
		desc4 = getResources().getString(R.string.bandas_31);
		gif4 = ExerciseImages.resistanceBandImage31;
		video4 = StringConstants.resistanceBandVideo31;
		
		title5 = getResources().getString(R.string.z15);
		desc5 = getResources().getString(R.string.z15);
		gif5 = ExerciseImages.exerciseImage15;
		video5 = StringConstants.exerciseVideo15;
		
		title6 = getResources().getString(R.string.bandas_31);
		desc6 = getResources().getString(R.string.bandas_31);
		gif6 = ExerciseImages.resistanceBandImage31;
		video6 = StringConstants.resistanceBandVideo31;
		
		title7 = getResources().getString(R.string.z15);
		desc7 = getResources().getString(R.string.z15);
		gif7 = ExerciseImages.exerciseImage15;
		video7 = StringConstants.exerciseVideo15;
		
		title15 = getResources().getString(R.string.bandas_31);
		desc15 = getResources().getString(R.string.bandas_31);
		gif15 = ExerciseImages.resistanceBandImage31;
		video15 = StringConstants.resistanceBandVideo31;
		
		
		((TextView) findViewById(R.id.text01)).setText(title1);
		((TextView) findViewById(R.id.text02)).setText(title2);
		((TextView) findViewById(R.id.text03)).setText(title3);
		((TextView) findViewById(R.id.text04)).setText(title4);
		((TextView) findViewById(R.id.text05)).setText(title5);
		((TextView) findViewById(R.id.text06)).setText(title6);
		((TextView) findViewById(R.id.text07)).setText(title7);
		((TextView) findViewById(R.id.text15)).setText(title15);
		
		GifImageView gif01 = findViewById(R.id.gif01);
		// Glide loads each slot's image reference into its view. These loads are tied to this
		// activity's lifecycle.
		com.bumptech.glide.Glide.with(this).load(gif1).into(gif01);
		GifImageView gif02 = findViewById(R.id.gif02);
		com.bumptech.glide.Glide.with(this).load(gif2).into(gif02);
		GifImageView gif03 = findViewById(R.id.gif03);
		com.bumptech.glide.Glide.with(this).load(gif3).into(gif03);
		GifImageView gif04 = findViewById(R.id.gif04);
		com.bumptech.glide.Glide.with(this).load(gif4).into(gif04);
		GifImageView gif05 = findViewById(R.id.gif05);
		com.bumptech.glide.Glide.with(this).load(gif5).into(gif05);
		GifImageView gif06 = findViewById(R.id.gif06);
		com.bumptech.glide.Glide.with(this).load(gif6).into(gif06);
		GifImageView gif07 = findViewById(R.id.gif07);
		com.bumptech.glide.Glide.with(this).load(gif7).into(gif07);
		GifImageView gifView15 = findViewById(R.id.gif15);
		com.bumptech.glide.Glide.with(this).load(gif15).into(gifView15);
		
		((TextView) findViewById(R.id.reps01)).setText(reps);
		((TextView) findViewById(R.id.reps02)).setText(reps);
		((TextView) findViewById(R.id.reps03)).setText(reps);
		((TextView) findViewById(R.id.reps04)).setText(reps);
		((TextView) findViewById(R.id.reps05)).setText(reps);
		((TextView) findViewById(R.id.reps06)).setText(reps);
		((TextView) findViewById(R.id.reps07)).setText(reps);
		((TextView) findViewById(R.id.reps15)).setText(reps);
		
		
		LinearLayout ll = findViewById(R.id.layoutEjer01);
		LinearLayout ll2 = findViewById(R.id.layoutEjer02);
		LinearLayout ll3 = findViewById(R.id.layoutEjer03);
		LinearLayout ll4 = findViewById(R.id.layoutEjer04);
		LinearLayout ll5 = findViewById(R.id.layoutEjer05);
		LinearLayout ll6 = findViewById(R.id.layoutEjer06);
		LinearLayout ll7 = findViewById(R.id.layoutEjer07);
		LinearLayout ll15 = findViewById(R.id.layoutEjer15);
		ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the detail screen and passes this slot's title, description, image and
				// video under the keys titulo, desc, gif and video. The same pattern repeats for
				// each of the other seven rows.
				Intent intent = new Intent(Act07TEqReps.this, DetailActCls.class);
				intent.putExtra("titulo", title1);
				intent.putExtra("desc", desc1);
				intent.putExtra("gif", gif1);
				intent.putExtra("video", video1);
				startActivity(intent);
			}
		});
		ll2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Act07TEqReps.this, DetailActCls.class);
				intent.putExtra("titulo", title2);
				intent.putExtra("desc", desc2);
				intent.putExtra("gif", gif2);
				intent.putExtra("video", video2);
				startActivity(intent);
			}
		});
		ll3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Act07TEqReps.this, DetailActCls.class);
				intent.putExtra("titulo", title3);
				intent.putExtra("desc", desc3);
				intent.putExtra("gif", gif3);
				intent.putExtra("video", video3);
				startActivity(intent);
			}
		});
		ll4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Act07TEqReps.this, DetailActCls.class);
				intent.putExtra("titulo", title4);
				intent.putExtra("desc", desc4);
				intent.putExtra("gif", gif4);
				intent.putExtra("video", video4);
				startActivity(intent);
			}
		});
		ll5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Act07TEqReps.this, DetailActCls.class);
				intent.putExtra("titulo", title5);
				intent.putExtra("desc", desc5);
				intent.putExtra("gif", gif5);
				intent.putExtra("video", video5);
				startActivity(intent);
			}
		});
		ll6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Act07TEqReps.this, DetailActCls.class);
				intent.putExtra("titulo", title6);
				intent.putExtra("desc", desc6);
				intent.putExtra("gif", gif6);
				intent.putExtra("video", video6);
				startActivity(intent);
			}
		});
		ll7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Act07TEqReps.this, DetailActCls.class);
				intent.putExtra("titulo", title7);
				intent.putExtra("desc", desc7);
				intent.putExtra("gif", gif7);
				intent.putExtra("video", video7);
				startActivity(intent);
			}
		});
		ll15.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Act07TEqReps.this, DetailActCls.class);
				intent.putExtra("titulo", title15);
				intent.putExtra("desc", desc15);
				intent.putExtra("gif", gif15);
				intent.putExtra("video", video15);
				startActivity(intent);
			}
		});
		
		ImageView buttonClose = findViewById(R.id.buttonClose);
		buttonClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reuses the back behaviour, so the close button also lands on the Quarotia tabs.
				onBackPressed();
			}
		});
		
		ImageView buttonMenu = findViewById(R.id.buttonMenu);
		buttonMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new MenuDialog(Act07TEqReps.this);
			}
		});
		
		
		ImageView buttonInfo = findViewById(R.id.buttonInfo);
		buttonInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new InfoDialog(Act07TEqReps.this);
			}
		});
		
		// Passes the launch intent through onNewIntent, which this class does not override.
		Intent intent = getIntent();
		onNewIntent(intent);
		
		// The check boxes are looked up only here, near the end of onCreate, so the check and
		// reset methods depend on this step having run.
		checkBox1 = findViewById(R.id.circle_check_box1);
		checkBox2 = findViewById(R.id.circle_check_box2);
		checkBox3 = findViewById(R.id.circle_check_box3);
		checkBox4 = findViewById(R.id.circle_check_box4);
		checkBox5 = findViewById(R.id.circle_check_box5);
		checkBox6 = findViewById(R.id.circle_check_box6);
		checkBox7 = findViewById(R.id.circle_check_box7);
		checkBox15 = findViewById(R.id.circle_check_box15);
		
		// Use listener to detect if checkbox was checked or not
		checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(boolean isChecked) {
				onAllChecked();
			}
		});
		checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(boolean isChecked) {
				onAllChecked();
			}
		});
		checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(boolean isChecked) {
				onAllChecked();
			}
		});
		checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(boolean isChecked) {
				onAllChecked();
			}
		});
		checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(boolean isChecked) {
				onAllChecked();
			}
		});
		checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(boolean isChecked) {
				onAllChecked();
			}
		});
		checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(boolean isChecked) {
				onAllChecked();
			}
		});
		checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(boolean isChecked) {
				onAllChecked();
			}
		});
	}
	
	
	/**
	 * Built and shown entirely in its constructor. It shows the static header text and the reps
	 * and rest values for the routine.
	 */
	public class InfoDialog {
		
		InfoDialog(final Context context) {
			
			final Dialog d = new Dialog(context);
			d.requestWindowFeature(Window.FEATURE_NO_TITLE);
			d.setCancelable(true);
			d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			d.setContentView(R.layout.dialog_info);
			d.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
			d.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
			d.getWindow().setGravity(Gravity.BOTTOM);
			
			
			((TextView) d.findViewById(R.id.textRutina)).setText(titleRes);
			((TextView) d.findViewById(R.id.textDesc)).setText(descRes);
			((TextView) d.findViewById(R.id.textTimeEx)).setText(reps);
			((TextView) d.findViewById(R.id.textTimeRest)).setText(rest);
			((TextView) d.findViewById(R.id.tittle_time_reps)).setText(R.string.hint_reps);
			((ImageView) d.findViewById(R.id.ImgCoach)).setImageResource(R.drawable.ic_coach_reps);
			((Button) d.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					d.dismiss();
				}
			});
			
			d.show();
		}
	}
	
	
	@Override
	public void onDestroy() {
		// adView stays null until the posted loadAd has run, so each lifecycle hook checks it
		// before use.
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
		super.onPause();
	}
	@Override
	public void onResume() {
		// The banner resumes only after the activity itself has resumed, mirroring onPause, which
		// pauses the banner before calling super.
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}
}

/*
 * Shows day 4 of stretching plan 5 as a list of fifteen exercise rows, each with a title, an
 * animated image and a duration, and runs a ten-second start countdown before opening ActFrags.
 * onCreate fills the rows from string resources and the ExerciseImages and StringConstants
 * constants, stores them in public static fields and passes them to StretchRoutine. It also wires
 * each row to DetailActCls and hooks up the toolbar, continue and pause buttons. startCountdown
 * builds a TickCountdown whose callbacks read the shared flags isListening and isPaused; row taps,
 * pause, info, edit, back and onPause set those flags to stop it. onPause and onResume use
 * restartOnResume so that a countdown interrupted by leaving the app resumes from the last
 * recorded time, and a banner ad loads after layout unless a subscription flag is stored.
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

import androidx.appcompat.app.AppCompatActivity;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan5.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan5.Plan5Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import menu.ExerciseImages;
import menu.StringConstants;
import menu.MenuDialog;

import com.bumptech.glide.Glide;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import app.stretch.StretchRoutine;

public class Dia04 extends AppCompatActivity {

/**
 * Created and initialised in onCreate before any button can be tapped; startCountdown, onFinish
 * and the pause button all speak through it.
 */
private TextToSpeaker speechHelper = null;
/**
 * timeLeftInMilliseconds starts at 10000 (ten seconds) and is overwritten on every running tick,
 * so a restarted countdown continues from the last shown value. If isPaused or isListening is
 * true, the next tick cancels the countdown and onFinish does nothing; only startCountdown clears
 * both flags.
 */
private TextView countdownTimerText; private TextView textToSpeakTitle; private ProgressBar progressBar; private SharedPreferences sharedPref; private long timeLeftInMilliseconds = 10000L; private boolean isPaused = false; private boolean isListening = false;
/**
 * Null until the first start; each start cancels the previous instance and replaces it.
 */
private TickCountdown countdown;
/**
 * Set only by onPause, when it interrupts a countdown the user had not stopped, and cleared by
 * onResume as it restarts the countdown.
 */
private boolean restartOnResume = false;

/**
 * These are static, so their values belong to the class rather than to one screen instance. They
 * stay readable after the activity is gone until the next onCreate overwrites them. InfoDialog
 * reads them to fill its text.
 */
public static String dayNumber ; public static String restSeconds; public static String exerciseSeconds;
public static int dayRes; public static int titleRes; public static int coachRes; public static int imageRes; public static int descRes; public static int planNameRes;
/**
 * Each numbered group holds a title and description read from resources, an image reference from
 * ExerciseImages and a video key from StringConstants. Number NN matches layout row NN and
 * position NN-1 in the arrays passed to StretchRoutine.
 */
public static String exerciseTitle01; public static String exerciseDesc01; public static String exerciseGif01; public static String exerciseVideo01;
public static String exerciseTitle02; public static String exerciseDesc02; public static String exerciseGif02; public static String exerciseVideo02;
public static String exerciseTitle03; public static String exerciseDesc03; public static String exerciseGif03; public static String exerciseVideo03;
public static String exerciseTitle04; public static String exerciseDesc04; public static String exerciseGif04; public static String exerciseVideo04;
public static String exerciseTitle05; public static String exerciseDesc05; public static String exerciseGif05; public static String exerciseVideo05;
public static String exerciseTitle06; public static String exerciseDesc06; public static String exerciseGif06; public static String exerciseVideo06;
public static String exerciseTitle07; public static String exerciseDesc07; public static String exerciseGif07; public static String exerciseVideo07;
public static String exerciseTitle08; public static String exerciseDesc08; public static String exerciseGif08; public static String exerciseVideo08;
public static String exerciseTitle09; public static String exerciseDesc09; public static String exerciseGif09; public static String exerciseVideo09;
public static String exerciseTitle10; public static String exerciseDesc10; public static String exerciseGif10; public static String exerciseVideo10;
public static String exerciseTitle11; public static String exerciseDesc11; public static String exerciseGif11; public static String exerciseVideo11;
public static String exerciseTitle12; public static String exerciseDesc12; public static String exerciseGif12; public static String exerciseVideo12;
public static String exerciseTitle13; public static String exerciseDesc13; public static String exerciseGif13; public static String exerciseVideo13;
public static String exerciseTitle14; public static String exerciseDesc14; public static String exerciseGif14; public static String exerciseVideo14;
public static String exerciseTitle15; public static String exerciseDesc15; public static String exerciseGif15; public static String exerciseVideo15;

/**
 * adView stays null until the posted loadBanner runs, which is why onPause, onResume and onDestroy
 * check it before use.
 */
private FrameLayout adContainerView; private AdView adView;

@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
// Locks the screen to portrait before the layout is inflated.
setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
setContentView(R.layout.activity_clase_est_planes);

// Log the Mobile Ads SDK version.
Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

// The initialization listener is empty, so the banner request in loadBanner does not wait for
// initialization to complete.
MobileAds.initialize(
this,
new OnInitializationCompleteListener() {
@Override
public void onInitializationComplete(InitializationStatus initializationStatus) {
}
});

// The request configuration applies to the whole SDK, so it is set here, before loadBanner builds
// any ad request.
RequestConfiguration requestConfiguration =
new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")). // Test
// DeviceIds.
build();

MobileAds.setRequestConfiguration(requestConfiguration);

// Since we're loading the banner based on the adContainerView size, we need to wait until this
// view is laid out before we can get the width.
adContainerView = findViewById(R.id.ad_view_container);
// Hides the ad container when any of the three plan flags or the active flag reads true in the
// private preferences file. All four default to false, so a fresh install shows it. loadBanner is
// still posted and runs when the container is hidden.
adContainerView.setVisibility(
(hasFlagPref(SubsActivity.PREF_SUB_MONTHLY) || hasFlagPref(SubsActivity.PREF_SUB_YEARLY) || hasFlagPref(SubsActivity.PREF_SUB_LIFETIME)||getBooleanPref(SubsActivity.PREF_SUB_ACTIVE))
? View.GONE
: View.VISIBLE);
// Posting defers the load until after the first layout pass, so getAdSize can read the container's
// measured width instead of 0.
adContainerView.post(
new Runnable() {
@Override
public void run() {
loadBanner();
}
});
   // The day, title, description, coach and plan values are set before the views read them;
   // InfoDialog later shows the same values.
   dayNumber = "4";
dayRes = R.string.dia4;
titleRes = R.string.est_warm_09;
coachRes = R.string.est_plans_05_desc;
descRes = R.string.Desc_estiramientob;
planNameRes = R.string.est_plans_05;
imageRes = R.drawable.est_plans_05;
ImageView ivPromo = findViewById(R.id.image);
ivPromo.setImageResource(imageRes);
TextView etiRutinat = findViewById(R.id.titulo);
etiRutinat.setText(titleRes);
TextView etiDescrip = findViewById(R.id.desc);
etiDescrip.setText(descRes);
TextView textDia = findViewById(R.id.textDia);
textDia.setText(dayNumber);

// Durations are kept as strings because they go straight into TextViews, the info dialog and
// StretchRoutine. The start countdown does not use them and runs on its own ten seconds.
exerciseSeconds = "20"; restSeconds = "15";

// The order of these fifteen groups sets the order of the StretchRoutine arrays and of the rows.
// It also decides which title onFinish speaks, which is always exercise 01.
exerciseTitle01 = getResources().getString(R.string.est_26);
exerciseDesc01 = getResources().getString(R.string.Desc_est_26);
exerciseGif01 = ExerciseImages.stabilityImage26;
exerciseVideo01 = StringConstants.EST_26;
exerciseTitle02 = getResources().getString(R.string.est_27);
exerciseDesc02 = getResources().getString(R.string.Desc_est_27);
exerciseGif02 = ExerciseImages.stabilityImage27;
exerciseVideo02 = StringConstants.EST_27;
exerciseTitle03 = getResources().getString(R.string.est_19);
exerciseDesc03 = getResources().getString(R.string.Desc_est_19);
exerciseGif03 = ExerciseImages.stabilityImage19;
exerciseVideo03 = StringConstants.EST_19;
exerciseTitle04 = getResources().getString(R.string.est_20);
exerciseDesc04 = getResources().getString(R.string.Desc_est_20);
exerciseGif04 = ExerciseImages.stabilityImage20;
exerciseVideo04 = StringConstants.EST_20;
exerciseTitle05 = getResources().getString(R.string.est_10);
exerciseDesc05 = getResources().getString(R.string.Desc_est_10);
exerciseGif05 = ExerciseImages.stabilityImage10;
exerciseVideo05 = StringConstants.EST_10;
exerciseTitle06 = getResources().getString(R.string.est_11);
exerciseDesc06 = getResources().getString(R.string.Desc_est_11);
exerciseGif06 = ExerciseImages.stabilityImage11;
exerciseVideo06 = StringConstants.EST_11;
exerciseTitle07 = getResources().getString(R.string.est_04);
exerciseDesc07 = getResources().getString(R.string.Desc_est_04);
exerciseGif07 = ExerciseImages.stabilityImage04;
exerciseVideo07 = StringConstants.EST_04;
exerciseTitle08 = getResources().getString(R.string.est_40);
exerciseDesc08 = getResources().getString(R.string.Desc_est_40);
exerciseGif08 = ExerciseImages.stabilityImage40;
exerciseVideo08 = StringConstants.EST_40;
exerciseTitle09 = getResources().getString(R.string.est_45);
exerciseDesc09 = getResources().getString(R.string.Desc_est_45);
exerciseGif09 = ExerciseImages.stabilityImage45;
exerciseVideo09 = StringConstants.EST_45;
exerciseTitle10 = getResources().getString(R.string.est_46);
exerciseDesc10 = getResources().getString(R.string.Desc_est_46);
exerciseGif10 = ExerciseImages.stabilityImage46;
exerciseVideo10 = StringConstants.EST_46;
exerciseTitle11 = getResources().getString(R.string.est_63);
exerciseDesc11 = getResources().getString(R.string.Desc_est_63);
exerciseGif11 = ExerciseImages.stabilityImage63;
exerciseVideo11 = StringConstants.EST_63;
exerciseTitle12 = getResources().getString(R.string.est_73);
exerciseDesc12 = getResources().getString(R.string.Desc_est_73);
exerciseGif12 = ExerciseImages.stabilityImage73;
exerciseVideo12 = StringConstants.EST_73;
exerciseTitle13 = getResources().getString(R.string.est_74);
exerciseDesc13 = getResources().getString(R.string.Desc_est_74);
exerciseGif13 = ExerciseImages.stabilityImage74;
exerciseVideo13 = StringConstants.EST_74;
exerciseTitle14 = getResources().getString(R.string.est_70);
exerciseDesc14 = getResources().getString(R.string.Desc_est_70);
exerciseGif14 = ExerciseImages.stabilityImage70;
exerciseVideo14 = StringConstants.EST_70;
exerciseTitle15 = getResources().getString(R.string.est_71);
exerciseDesc15 = getResources().getString(R.string.Desc_est_71);
exerciseGif15 = ExerciseImages.stabilityImage71;
exerciseVideo15 = StringConstants.EST_71;

// Each title goes into the TextView with the same two-digit id.
TextView tvTitle01 = findViewById(R.id.text01); tvTitle01.setText(exerciseTitle01);
TextView tvTitle02 = findViewById(R.id.text02); tvTitle02.setText(exerciseTitle02);
TextView tvTitle03 = findViewById(R.id.text03); tvTitle03.setText(exerciseTitle03);
TextView tvTitle04 = findViewById(R.id.text04); tvTitle04.setText(exerciseTitle04);
TextView tvTitle05 = findViewById(R.id.text05); tvTitle05.setText(exerciseTitle05);
TextView tvTitle06 = findViewById(R.id.text06); tvTitle06.setText(exerciseTitle06);
TextView tvTitle07 = findViewById(R.id.text07); tvTitle07.setText(exerciseTitle07);
TextView tvTitle08 = findViewById(R.id.text08); tvTitle08.setText(exerciseTitle08);
TextView tvTitle09 = findViewById(R.id.text09); tvTitle09.setText(exerciseTitle09);
TextView tvTitle10 = findViewById(R.id.text10); tvTitle10.setText(exerciseTitle10);
TextView tvTitle11 = findViewById(R.id.text11); tvTitle11.setText(exerciseTitle11);
TextView tvTitle12 = findViewById(R.id.text12); tvTitle12.setText(exerciseTitle12);
TextView tvTitle13 = findViewById(R.id.text13); tvTitle13.setText(exerciseTitle13);
TextView tvTitle14 = findViewById(R.id.text14); tvTitle14.setText(exerciseTitle14);
TextView tvTitle15 = findViewById(R.id.text15); tvTitle15.setText(exerciseTitle15);

// Glide.with(this) ties each image load to this activity's lifecycle; the loads run
// asynchronously, so images may appear after onCreate returns.
GifImageView gifImageView01 = findViewById(R.id.gif01);
Glide.with(this).load(exerciseGif01).into(gifImageView01);
GifImageView gifImageView02 = findViewById(R.id.gif02);
Glide.with(this).load(exerciseGif02).into(gifImageView02);
GifImageView gifImageView03 = findViewById(R.id.gif03);
Glide.with(this).load(exerciseGif03).into(gifImageView03);
GifImageView gifImageView04 = findViewById(R.id.gif04);
Glide.with(this).load(exerciseGif04).into(gifImageView04);
GifImageView gifImageView05 = findViewById(R.id.gif05);
Glide.with(this).load(exerciseGif05).into(gifImageView05);
GifImageView gifImageView06 = findViewById(R.id.gif06);
Glide.with(this).load(exerciseGif06).into(gifImageView06);
GifImageView gifImageView07 = findViewById(R.id.gif07);
Glide.with(this).load(exerciseGif07).into(gifImageView07);
GifImageView gifImageView08 = findViewById(R.id.gif08);
Glide.with(this).load(exerciseGif08).into(gifImageView08);
GifImageView gifImageView09 = findViewById(R.id.gif09);
Glide.with(this).load(exerciseGif09).into(gifImageView09);
GifImageView gifImageView10 = findViewById(R.id.gif10);
Glide.with(this).load(exerciseGif10).into(gifImageView10);
GifImageView gifImageView11 = findViewById(R.id.gif11);
Glide.with(this).load(exerciseGif11).into(gifImageView11);
GifImageView gifImageView12 = findViewById(R.id.gif12);
Glide.with(this).load(exerciseGif12).into(gifImageView12);
GifImageView gifImageView13 = findViewById(R.id.gif13);
Glide.with(this).load(exerciseGif13).into(gifImageView13);
GifImageView gifImageView14 = findViewById(R.id.gif14);
Glide.with(this).load(exerciseGif14).into(gifImageView14);
GifImageView gifImageView15 = findViewById(R.id.gif15);
Glide.with(this).load(exerciseGif15).into(gifImageView15);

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

// The fifteen row containers looked up here each get a click listener below that opens the
// matching exercise.
LinearLayout click01 = findViewById(R.id.layoutEjer01);
LinearLayout click02 = findViewById(R.id.layoutEjer02);
LinearLayout click03 = findViewById(R.id.layoutEjer03);
LinearLayout click04 = findViewById(R.id.layoutEjer04);
LinearLayout click05 = findViewById(R.id.layoutEjer05);
LinearLayout click06 = findViewById(R.id.layoutEjer06);
LinearLayout click07 = findViewById(R.id.layoutEjer07);
LinearLayout click08 = findViewById(R.id.layoutEjer08);
LinearLayout click09 = findViewById(R.id.layoutEjer09);
LinearLayout click10 = findViewById(R.id.layoutEjer10);
LinearLayout click11 = findViewById(R.id.layoutEjer11);
LinearLayout click12 = findViewById(R.id.layoutEjer12);
LinearLayout click13 = findViewById(R.id.layoutEjer13);
LinearLayout click14 = findViewById(R.id.layoutEjer14);
LinearLayout click15 = findViewById(R.id.layoutEjer15);
// the player (app.stretch) plays these stretches
StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
        new String[]{exerciseTitle01, exerciseTitle02, exerciseTitle03, exerciseTitle04, exerciseTitle05, exerciseTitle06, exerciseTitle07, exerciseTitle08, exerciseTitle09, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
        new String[]{exerciseDesc01, exerciseDesc02, exerciseDesc03, exerciseDesc04, exerciseDesc05, exerciseDesc06, exerciseDesc07, exerciseDesc08, exerciseDesc09, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
        new String[]{exerciseGif01, exerciseGif02, exerciseGif03, exerciseGif04, exerciseGif05, exerciseGif06, exerciseGif07, exerciseGif08, exerciseGif09, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
        new String[]{exerciseVideo01, exerciseVideo02, exerciseVideo03, exerciseVideo04, exerciseVideo05, exerciseVideo06, exerciseVideo07, exerciseVideo08, exerciseVideo09, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
// Passes plan key "EstPlan5" and day 4 to StretchRoutine, right after the fifteen-entry arrays
// above were handed over in row order 01 to 15.
StretchRoutine.planDay("EstPlan5", 4);

// Tapping a row sets both flags, so a running countdown cancels on its next tick. The following
// onPause then sees the flags and does not arrange a restart, so on return the countdown stays
// stopped until continue is pressed. The exercise goes to DetailActCls under the keys "titulo",
// "desc", "gif" and "video".
click01.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
isListening = true;
isPaused = true;
Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
intent.putExtra("titulo", exerciseTitle01);
intent.putExtra("desc",exerciseDesc01);
intent.putExtra("gif", exerciseGif01);
intent.putExtra("video", exerciseVideo01);
startActivity(intent);
}
});

// Same pattern as row 01, with the second exercise's four values.
click02.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
isListening = true;
isPaused = true;
Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
intent.putExtra("titulo", exerciseTitle02);
intent.putExtra("desc",exerciseDesc02);
intent.putExtra("gif", exerciseGif02);
intent.putExtra("video", exerciseVideo02);
startActivity(intent);
}
});

// Each remaining listener differs only in which numbered group of fields it sends.
click03.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
isListening = true;
isPaused = true;
Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
intent.putExtra("titulo", exerciseTitle03);
intent.putExtra("desc",exerciseDesc03);
intent.putExtra("gif", exerciseGif03);
intent.putExtra("video", exerciseVideo03);
startActivity(intent);
}
});

click04.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
isListening = true;
isPaused = true;
Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
intent.putExtra("titulo", exerciseTitle04);
intent.putExtra("desc",exerciseDesc04);
intent.putExtra("gif", exerciseGif04);
intent.putExtra("video", exerciseVideo04);
startActivity(intent);
}
});

click05.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
isListening = true;
isPaused = true;
Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
intent.putExtra("titulo", exerciseTitle05);
intent.putExtra("desc",exerciseDesc05);
intent.putExtra("gif", exerciseGif05);
intent.putExtra("video", exerciseVideo05);
startActivity(intent);
}
});

click06.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
isListening = true;
isPaused = true;
Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
intent.putExtra("titulo", exerciseTitle06);
intent.putExtra("desc",exerciseDesc06);
intent.putExtra("gif", exerciseGif06);
intent.putExtra("video", exerciseVideo06);
startActivity(intent);
}
});

click07.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
isListening = true;
isPaused = true;
Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
intent.putExtra("titulo", exerciseTitle07);
intent.putExtra("desc",exerciseDesc07);
intent.putExtra("gif", exerciseGif07);
intent.putExtra("video", exerciseVideo07);
startActivity(intent);
}
});

click08.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
isListening = true;
isPaused = true;
Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
intent.putExtra("titulo", exerciseTitle08);
intent.putExtra("desc",exerciseDesc08);
intent.putExtra("gif", exerciseGif08);
intent.putExtra("video", exerciseVideo08);
startActivity(intent);
}
});

click09.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
isListening = true;
isPaused = true;
Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
intent.putExtra("titulo", exerciseTitle09);
intent.putExtra("desc",exerciseDesc09);
intent.putExtra("gif", exerciseGif09);
intent.putExtra("video", exerciseVideo09);
startActivity(intent);
}
});

click10.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
isListening = true;
isPaused = true;
Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
intent.putExtra("titulo", exerciseTitle10);
intent.putExtra("desc",exerciseDesc10);
intent.putExtra("gif", exerciseGif10);
intent.putExtra("video", exerciseVideo10);
startActivity(intent);
}
});

click11.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
isListening = true;
isPaused = true;
Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
intent.putExtra("titulo", exerciseTitle11);
intent.putExtra("desc",exerciseDesc11);
intent.putExtra("gif", exerciseGif11);
intent.putExtra("video", exerciseVideo11);
startActivity(intent);
}
});

click12.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
isListening = true;
isPaused = true;
Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
intent.putExtra("titulo", exerciseTitle12);
intent.putExtra("desc",exerciseDesc12);
intent.putExtra("gif", exerciseGif12);
intent.putExtra("video", exerciseVideo12);
startActivity(intent);
}
});

click13.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
isListening = true;
isPaused = true;
Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
intent.putExtra("titulo", exerciseTitle13);
intent.putExtra("desc",exerciseDesc13);
intent.putExtra("gif", exerciseGif13);
intent.putExtra("video", exerciseVideo13);
startActivity(intent);
}
});

click14.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
isListening = true;
isPaused = true;
Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
intent.putExtra("titulo", exerciseTitle14);
intent.putExtra("desc",exerciseDesc14);
intent.putExtra("gif", exerciseGif14);
intent.putExtra("video", exerciseVideo14);
startActivity(intent);
}
});

// Nothing here loops over the rows, so a sixteenth exercise would need its own field group, view
// lookups, array entries and a listener like this one.
click15.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
isListening = true;
isPaused = true;
Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
intent.putExtra("titulo", exerciseTitle15);
intent.putExtra("desc",exerciseDesc15);
intent.putExtra("gif", exerciseGif15);
intent.putExtra("video", exerciseVideo15);
startActivity(intent);
}
});

// The bar is rotated 180 degrees so it drains in the reverse direction. onTick sets its progress
// to millis/100, so the 10000 ms start maps to 100.
progressBar = findViewById(R.id.progressBar);
progressBar.setRotation(180);
countdownTimerText = findViewById(R.id.timer);
// timer2 shows the start prompt until the first running tick blanks it.
textToSpeakTitle = findViewById(R.id.timer2); textToSpeakTitle.setText(R.string.start);
// The speech helper is initialised with this activity as its context.
speechHelper = new TextToSpeaker();
speechHelper.init(this);
ImageView closeButton = findViewById(R.id.buttonClose);
// Close goes through onBackPressed, so isPaused is set and the plan screen opens exactly as with
// the system back key.
closeButton.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
onBackPressed();
}
});
ImageView menuButton = findViewById(R.id.buttonMenu);
menuButton.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
// The MenuDialog instance is not kept; constructing it is all the handler does.
new MenuDialog(Dia04.this);
}
});

ImageView editButton = findViewById(R.id.buttonEditar);
editButton.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
// Only isListening is set here, which is enough to stop a running countdown on its next tick;
// isPaused is left unchanged.
isListening = true;
startActivity(new Intent(getApplication(), UserSettingsActivity.class));
}
});
// These default preferences hold the "voz" (speech) and "pito" (alert sound) switches, both read
// with a default of true. They are assigned after the listeners are created, but before any click
// can arrive, because clicks are dispatched only after onCreate returns.
sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

ImageView infoButton = findViewById(R.id.buttonInfo);
infoButton.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
// Opening the info dialog also stops the countdown. The dialog shows itself in its constructor, so
// the reference is not needed afterwards.
isListening = true;
InfoDialog littleDialog = new InfoDialog(Dia04.this);
}
});
ImageView continuarButton = findViewById(R.id.continuar);
continuarButton.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
// Continue starts again from timeLeftInMilliseconds, so after a pause the count resumes where it
// stopped rather than at ten seconds.
startCountdown();
}
});

ImageView pausaButton = findViewById(R.id.pausa);
pausaButton.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
// If speech is on, the pause message is spoken. The stop itself happens at the next tick, within
// about 100 ms, when onTick sees isListening set; isPaused stays false.
if (sharedPref.getBoolean("voz",true)) {
String pauseText = getResources().getString(R.string.sn_pause);
speechHelper.speak(pauseText);}
isListening = true;
}
});

// Hands the launching intent to onNewIntent, which this class does not override, so
// AppCompatActivity's handling applies.
onNewIntent(getIntent());}

//! START THE TIMER COUNTER CODE
private void startCountdown() {
// The flags must be cleared before the new timer starts; otherwise its first tick would see them
// set and cancel it straight away.
isListening = false; isPaused = false;
// Cancelling the old timer keeps two timers from updating the same views and both reaching
// onFinish.
if (countdown != null) countdown.cancel();
// Ticks every 100 ms from the remaining time, which is 10000 ms on the first start or the last
// recorded value after a pause.
countdown = new TickCountdown(timeLeftInMilliseconds, 100) {

@Override
public void onFinish() {
// A timer that was stopped must not advance the workout, so onFinish returns early whenever either
// flag is set.
if (isListening || isPaused) return;
// The alert plays unless the "pito" preference has been turned off.
if (sharedPref.getBoolean("pito",true)) {
AlertSound.playAlert(getApplicationContext());
}
if (sharedPref.getBoolean("voz",true)) {
// Announces the first exercise's title as the countdown ends.
String exerciseVoice = exerciseTitle01;
speechHelper.speak(exerciseVoice);
}
// Progress is reset to 0 because the last tick before the end leaves a small positive value.
progressBar.setProgress(0);
// overridePendingTransition(0, 0) removes the switch animation. finishAffinity closes this
// activity and those below it with the same affinity, so back from ActFrags does not return here.
Intent intent = new Intent(Dia04.this, ActFrags.class); startActivity(intent);
overridePendingTransition(0, 0); finishAffinity();
}

@Override
public void onTick(long millisUntilFinished) {
// Once stopped, timeLeftInMilliseconds keeps the value from the last running tick, which continue
// and onResume resume from.
if (isListening || isPaused) {
cancel();
} else {
// Integer division truncates. For example, 7350 ms shows "7" and sets progress to 73, and the
// display reads "0" during the final second.
long secondsLeft = millisUntilFinished / 1000;
countdownTimerText.setText(String.valueOf(secondsLeft));
textToSpeakTitle.setText("");
int countdownProgress = (int) (millisUntilFinished / 100);
progressBar.setProgress(countdownProgress);
// Recording the remaining time on every tick is what lets a later startCountdown resume rather
// than restart.
timeLeftInMilliseconds = millisUntilFinished;
}
}
};
countdown.start();
// The start announcement is spoken after the timer starts, and only if the "voz" preference is on.
boolean userVoicePreference = sharedPref.getBoolean("voz",true);
if (userVoicePreference) {
String desc = getResources().getString(R.string.start2);
speechHelper.speak(desc);
}
}
//! STOP TIMER COUNTER CODE
@Override
    public void onBackPressed() {
// Setting isPaused before finishing makes any pending tick cancel the timer and keeps onPause from
// arranging a restart. The default back behaviour is replaced by opening Plan5Est explicitly.
isPaused = true;
Dia04.this.finish(); startActivity(new Intent(this, Plan5Est.class));
}



/**
 * Converts the container width from pixels to density-independent units for an adaptive anchored
 * banner in the current orientation.
 */
private AdSize getAdSize() {
// Determine the screen width (less decorations) to use for the ad width.
Display display = getWindowManager().getDefaultDisplay();
DisplayMetrics outMetrics = new DisplayMetrics();
display.getMetrics(outMetrics);

float density = outMetrics.density;
// The width is 0 when the container has not been laid out, and also when it is GONE for
// subscribers.
float adWidthPixels = adContainerView.getWidth();

// If the ad hasn't been laid out, default to the full screen width.
if (adWidthPixels == 0) {
adWidthPixels = outMetrics.widthPixels;
}
// For example, 1080 px at density 2.75 gives 392.7, truncated to 392 dp.
int adWidth = (int) (adWidthPixels / density);
return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
}

private void loadBanner() {
// Create the banner ad view.
adView = new AdView(this);
// The unit id is set before the view is added and sized.
adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
// Clearing the container first means a repeated load replaces the banner instead of stacking a
// second one.
adContainerView.removeAllViews();
adContainerView.addView(adView);

// The size must be set before loadAd is called; it depends on the container width measured after
// layout.
AdSize adSize = getAdSize();
adView.setAdSize(adSize);

AdRequest adRequest = new AdRequest.Builder().build();

// Start loading the ad in the background.
adView.loadAd(adRequest);
}

@Override
public void onDestroy() {
// The banner is destroyed before the activity's own teardown.
if (adView != null) {
adView.destroy();
}
super.onDestroy();
}

/** Called when leaving the activity. */
@Override
public void onPause() {
// The banner is paused along with the activity.
if (adView != null) {
adView.pause();
}
// Home or another app stops a running countdown; onResume starts it again.
if (countdown != null && !(isListening || isPaused)) {
countdown.cancel();
restartOnResume = true;
}
super.onPause();
}

/** Called when returning to the activity. */
@Override
public void onResume() {
super.onResume();
// The flag is cleared before restarting so a later resume does not start the timer again. The
// restart continues from timeLeftInMilliseconds.
if (restartOnResume) {
restartOnResume = false;
startCountdown();
}
// The banner resumes after the activity's own resume.
if (adView != null) {
adView.resume();
}
}
/**
 * Reads a flag from the private preferences file, returning false when the key is absent.
 */
public boolean getBooleanPref(String key) {
return getPrefs().getBoolean(key, false);
}
/**
 * Reads the same file in the same way as getBooleanPref; onCreate uses both only to decide whether
 * to show the ad container.
 */
public boolean hasFlagPref(String key) {
return getPrefs().getBoolean(key, false);
}
private SharedPreferences getPrefs() {
// Uses the private preferences file named here, not the default preferences that hold "voz" and
// "pito".
return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
}

//! START THE INFO CUSTOM DIALOG CODE
public class InfoDialog {
/**
 * Builds and shows the dialog inside the constructor, so callers only need to construct it. It
 * reads the static fields set in onCreate.
 */
InfoDialog(Context context) {
final Dialog dialog = new Dialog(context);
// The title feature must be requested before setContentView, which is why this call comes first.
dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
dialog.setCancelable(true);
// A transparent window background lets the layout's own shape show through.
dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
dialog.setContentView(R.layout.dialog_info_planes_rutina);
// The dialog spans the full width, wraps its height and sits at the bottom with the
// DialogAnimation style.
dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
dialog.getWindow().setGravity(Gravity.BOTTOM);

// The day and the two durations are strings, while the other values are resource ids resolved by
// setText(int).
TextView textDia = dialog.findViewById(R.id.textDia); textDia.setText(dayNumber);
TextView textPlanes = dialog.findViewById(R.id.textPlanes); textPlanes.setText(planNameRes);
TextView textRutina = dialog.findViewById(R.id.textRutina); textRutina.setText(titleRes);
TextView textDesc = dialog.findViewById(R.id.textDesc); textDesc.setText(descRes);
TextView textTimeEx = dialog.findViewById(R.id.textTimeEx); textTimeEx.setText(exerciseSeconds);
TextView textTimeRest = dialog.findViewById(R.id.textTimeRest); textTimeRest.setText(restSeconds);
TextView textCoach = dialog.findViewById(R.id.textCoach); textCoach.setText(coachRes);

// The OK button dismisses the dialog; because it is cancelable, the back key also closes it.
final Button closeButton = dialog.findViewById(R.id.buttonOk);
closeButton.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
dialog.dismiss();
}
}); dialog.show(); } } }

/*
 * Shows one workout as fifteen exercise rows. The repetition count, rest time and description are
 * chosen from the duration and level flags saved in the "Workout" preferences. onCreate stores
 * these values and each row's title, GIF and video in static fields, binds them to the views, and
 * opens DetailActCls with a row's data when that row is tapped. A banner ad is loaded after
 * layout, and its container is shown only while no purchase or subscription flag is set. Ticking a
 * check box calls checkAllChecked, which opens FinalDialog once all fifteen are ticked;
 * FinalDialog sets the confetti fields that launchConfetti reads, and InfoDialog summarizes the
 * routine from the same static fields.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent05;

import com.bumptech.glide.Glide;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.M6Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public class M6_5ActReps extends AppCompatActivity {

/**
 * Looked up in onCreate before any ad code uses it; getAdSize reads its width and loadAd replaces
 * its children.
 */
private FrameLayout adContainer;
/**
 * Stays null until the posted loadAd runs, which is why each lifecycle override checks it before
 * calling pause, resume or destroy.
 */
private com.google.android.gms.ads.AdView adView;

/**
 * Static, so these values are shared by every instance of this activity and stay set after it is
 * destroyed. InfoDialog and FinalDialog read them, and the row click listeners read them at click
 * time rather than at creation time.
 */
public static String repsCount;
public static String restTime;
/**
 * Slot N of the title, description, GIF and video fields together describe row N of the layout,
 * and the click listener for layoutEjerN reads the four fields with the same number.
 */
public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15;
public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15;
public static String exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15;
public static String exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;

/**
 * Resource ids rather than text: titleRes and imageRes are fixed in onCreate, while descRes and
 * levelRes depend on the saved duration and level.
 */
public static int titleRes;
public static int descRes;
public static int imageRes;
public static int levelRes;
/**
 * The fifteen boxes are assigned near the end of onCreate; checkAllChecked and resetCheckBoxes
 * dereference every one of them, so both rely on onCreate having finished.
 */
CircleCheckBox checkBox1;
CircleCheckBox checkBox2;
CircleCheckBox checkBox3;
CircleCheckBox checkBox4;
CircleCheckBox checkBox5;
CircleCheckBox checkBox6;
CircleCheckBox checkBox7;
CircleCheckBox checkBox8;
CircleCheckBox checkBox9;
CircleCheckBox checkBox10;
CircleCheckBox checkBox11;
CircleCheckBox checkBox12;
CircleCheckBox checkBox13;
CircleCheckBox checkBox14;
CircleCheckBox checkBox15;

/**
 * Holds the "Workout" preferences, which are only read here; the purchase flags live in the
 * separate file returned by getPrefs.
 */
SharedPreferences prefs;
@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
// The screen is locked to portrait before the layout is set, so the layout is only ever inflated
// in that orientation.
setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
setContentView(R.layout.activity_clase_reps);
Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

MobileAds.initialize(
M6_5ActReps.this,
new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
@Override
public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {}
}
);

// Registers the listed device ids as test devices; it has to be applied before loadAd builds its
// AdRequest to affect that request.
com.google.android.gms.ads.RequestConfiguration requestConfiguration = new com.google.android.gms.ads.RequestConfiguration.Builder()
.setTestDeviceIds(Arrays.asList("ABCDEF012345"))
.build();
MobileAds.setRequestConfiguration(requestConfiguration);

adContainer = findViewById(R.id.ad_view_container);

// The container is visible only when all four flags read false. Because each lookup defaults to
// false, a flag that was never stored counts as "not purchased", and any single true flag hides
// the ad.
if (!hasPurchaseFlag(SubsActivity.PREF_SUB_MONTHLY)
&& !hasPurchaseFlag(SubsActivity.PREF_SUB_YEARLY)
&& !hasPurchaseFlag(SubsActivity.PREF_SUB_LIFETIME)
&& !hasSubscriptionFlag(SubsActivity.PREF_SUB_ACTIVE)) {
adContainer.setVisibility(View.VISIBLE);

} else {
adContainer.setVisibility(View.GONE);
}

// Since we're loading the banner based on the adContainerView size, we need to wait until this
// view is laid out before we can get the width.
adContainer.post(
new Runnable() {
@Override
public void run() {
loadAd();
}
});


prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
// Each preference is read once into a one-element array, and only element 0 is ever read
// afterwards.
boolean[] minutes20 = {prefs.getBoolean("20min",false)};
boolean[] minutes15 = {prefs.getBoolean("15min",false)};
boolean[] minutes25 = {prefs.getBoolean("25min",false)};
boolean[] level1 = {prefs.getBoolean("level1",false)};
boolean[] level2 = {prefs.getBoolean("level2",false)};
boolean[] level3 = {prefs.getBoolean("level3",false)};




// Duration is tested in the order 15, 20, 25 minutes and level in the order 1, 2, 3, so the first
// true flag wins in each chain. Example: with "20min" and "level2" both true, descRes becomes
// Desc_PorMusculo_20, repsCount "20" and restTime "45". If no flag in a chain is true, these
// static fields keep whatever an earlier assignment left in them.
if (minutes15[0]==true) {
descRes = R.string.Desc_PorMusculo_15;
if (level1[0]==true){
levelRes=R.string.levelFacil;
repsCount="10";
restTime="40";
} else if (level2[0]==true) {
levelRes=R.string.levelMedio;
repsCount="15";
restTime="35";
} else if (level3[0]==true) {
levelRes=R.string.levelDificil;
repsCount="20";
restTime="30";
}
} else if (minutes20[0]==true) {
descRes = R.string.Desc_PorMusculo_20;
if (level1[0]==true){
levelRes=R.string.levelFacil;
repsCount="15";
restTime="50";
} else if (level2[0]==true) {
levelRes=R.string.levelMedio;
repsCount="20";
restTime="45";
} else if (level3[0]==true) {
levelRes=R.string.levelDificil;
repsCount="25";
restTime="40";
}
} else if (minutes25[0]==true) {
descRes = R.string.Desc_PorMusculo_25;
if (level1[0]==true){
levelRes=R.string.levelFacil;
repsCount="15";
restTime="65";
} else if (level2[0]==true) {
levelRes=R.string.levelMedio;
repsCount="20";
restTime="60";
} else if (level3[0]==true) {
levelRes=R.string.levelDificil;
repsCount="25";
restTime="55";
}
}





// The title and header image are the same for every duration and level; only the description,
// level label, repetitions and rest vary.
titleRes = R.string.musculo_7;
imageRes = R.drawable.clases_02;
ImageView image = findViewById(R.id.image);
TextView txtTitulo=findViewById(R.id.titulo);
TextView txtDesc=findViewById(R.id.desc);
TextView txtLevel=findViewById(R.id.level);
// setText receives int resource ids here, so the framework looks up the string for each id rather
// than printing the number.
image.setImageResource(imageRes);
txtTitulo.setText(titleRes);
txtDesc.setText(descRes);
txtLevel.setText(levelRes);

// Each slot's description is read from the same string resource as its title. The GIF and video
// values come from ExerciseImages and StringConstants under the matching index.
exerciseTitle1 = getResources().getString(R.string.swiss_03);
exerciseDesc1 = getResources().getString(R.string.swiss_03);
exerciseGif1 = ExerciseImages.swissBallImage03;
exerciseVideo1 = StringConstants.swissBallVideo03;
exerciseTitle2 = getResources().getString(R.string.swiss_16);
exerciseDesc2 = getResources().getString(R.string.swiss_16);
exerciseGif2= ExerciseImages.swissBallImage16;
exerciseVideo2 = StringConstants.swissBallVideo16;
exerciseTitle3 = getResources().getString(R.string.swiss_24);
exerciseDesc3 = getResources().getString(R.string.swiss_24);
exerciseGif3= ExerciseImages.swissBallImage24;
exerciseVideo3 = StringConstants.swissBallVideo24;
exerciseTitle4 = getResources().getString(R.string.swiss_09);
exerciseDesc4 = getResources().getString(R.string.swiss_09);
exerciseGif4= ExerciseImages.swissBallImage09;
exerciseVideo4 = StringConstants.swissBallVideo09;
exerciseTitle5 = getResources().getString(R.string.swiss_33);
exerciseDesc5 = getResources().getString(R.string.swiss_33);
exerciseGif5= ExerciseImages.swissBallImage33;
exerciseVideo5 = StringConstants.swissBallVideo33;
exerciseTitle6 = getResources().getString(R.string.swiss_34);
exerciseDesc6 = getResources().getString(R.string.swiss_34);
exerciseGif6= ExerciseImages.swissBallImage34;
exerciseVideo6 = StringConstants.swissBallVideo34;
exerciseTitle7 = getResources().getString(R.string.swiss_51);
exerciseDesc7 = getResources().getString(R.string.swiss_51);
exerciseGif7= ExerciseImages.swissBallImage51;
exerciseVideo7 = StringConstants.swissBallVideo51;
exerciseTitle8 = getResources().getString(R.string.swiss_52);
exerciseDesc8 = getResources().getString(R.string.swiss_52);
exerciseGif8= ExerciseImages.swissBallImage52;
exerciseVideo8 = StringConstants.swissBallVideo52;
// Slots 9 to 15 repeat the resources of slots 1 to 7 in the same order, so rows 9 to 15 show the
// same seven exercises again.
exerciseTitle9 = getResources().getString(R.string.swiss_03);
exerciseDesc9 = getResources().getString(R.string.swiss_03);
exerciseGif9= ExerciseImages.swissBallImage03;
exerciseVideo9 = StringConstants.swissBallVideo03;
exerciseTitle10 = getResources().getString(R.string.swiss_16);
exerciseDesc10 = getResources().getString(R.string.swiss_16);
exerciseGif10= ExerciseImages.swissBallImage16;
exerciseVideo10 = StringConstants.swissBallVideo16;
exerciseTitle11 = getResources().getString(R.string.swiss_24);
exerciseDesc11 = getResources().getString(R.string.swiss_24);
exerciseGif11= ExerciseImages.swissBallImage24;
exerciseVideo11 = StringConstants.swissBallVideo24;
exerciseTitle12 = getResources().getString(R.string.swiss_09);
exerciseDesc12 = getResources().getString(R.string.swiss_09);
exerciseGif12= ExerciseImages.swissBallImage09;
exerciseVideo12 = StringConstants.swissBallVideo09;
exerciseTitle13 = getResources().getString(R.string.swiss_33);
exerciseDesc13 = getResources().getString(R.string.swiss_33);
exerciseGif13= ExerciseImages.swissBallImage33;
exerciseVideo13 = StringConstants.swissBallVideo33;
exerciseTitle14 = getResources().getString(R.string.swiss_34);
exerciseDesc14 = getResources().getString(R.string.swiss_34);
exerciseGif14= ExerciseImages.swissBallImage34;
exerciseVideo14 = StringConstants.swissBallVideo34;
exerciseTitle15 = getResources().getString(R.string.swiss_51);
exerciseDesc15 = getResources().getString(R.string.swiss_51);
exerciseGif15= ExerciseImages.swissBallImage51;
exerciseVideo15 = StringConstants.swissBallVideo51;

TextView ejer1 = findViewById(R.id.text01);
TextView ejer2 = findViewById(R.id.text02);
TextView ejer3 = findViewById(R.id.text03);
TextView ejer4 = findViewById(R.id.text04);
TextView ejer5 = findViewById(R.id.text05);
TextView ejer6 = findViewById(R.id.text06);
TextView ejer7 = findViewById(R.id.text07);
TextView ejer8 = findViewById(R.id.text08);
TextView ejer9 = findViewById(R.id.text09);
TextView ejer10 = findViewById(R.id.text10);
TextView ejer11 = findViewById(R.id.text11);
TextView ejer12 = findViewById(R.id.text12);
TextView ejer13 = findViewById(R.id.text13);
TextView ejer14 = findViewById(R.id.text14);
TextView ejer15 = findViewById(R.id.text15);

// Rows are bound by number: text01 shows slot 1 and so on up to text15, which shows slot 15.
ejer1.setText(exerciseTitle1);
ejer2.setText(exerciseTitle2);
ejer3.setText(exerciseTitle3);
ejer4.setText(exerciseTitle4);
ejer5.setText(exerciseTitle5);
ejer6.setText(exerciseTitle6);
ejer7.setText(exerciseTitle7);
ejer8.setText(exerciseTitle8);
ejer9.setText(exerciseTitle9);
ejer10.setText(exerciseTitle10);
ejer11.setText(exerciseTitle11);
ejer12.setText(exerciseTitle12);
ejer13.setText(exerciseTitle13);
ejer14.setText(exerciseTitle14);
ejer15.setText(exerciseTitle15);

GifImageView gifViewEjer1 = findViewById(R.id.gif01);
// Glide loads each GIF value asynchronously into its GifImageView, and the request is tied to this
// activity's lifecycle through Glide.with(this).
Glide.with(this).load(exerciseGif1).into(gifViewEjer1);
GifImageView gifViewEjer2 = findViewById(R.id.gif02);
Glide.with(this).load(exerciseGif2).into(gifViewEjer2);
GifImageView gifViewEjer3 = findViewById(R.id.gif03);
Glide.with(this).load(exerciseGif3).into(gifViewEjer3);
GifImageView gifViewEjer4 = findViewById(R.id.gif04);
Glide.with(this).load(exerciseGif4).into(gifViewEjer4);
GifImageView gifViewEjer5 = findViewById(R.id.gif05);
Glide.with(this).load(exerciseGif5).into(gifViewEjer5);
GifImageView gifViewEjer6 = findViewById(R.id.gif06);
Glide.with(this).load(exerciseGif6).into(gifViewEjer6);
GifImageView gifViewEjer7 = findViewById(R.id.gif07);
Glide.with(this).load(exerciseGif7).into(gifViewEjer7);
GifImageView gifViewEjer8 = findViewById(R.id.gif08);
Glide.with(this).load(exerciseGif8).into(gifViewEjer8);
GifImageView gifViewEjer9 = findViewById(R.id.gif09);
Glide.with(this).load(exerciseGif9).into(gifViewEjer9);
GifImageView gifViewEjer10 = findViewById(R.id.gif10);
Glide.with(this).load(exerciseGif10).into(gifViewEjer10);
GifImageView gifViewEjer11 = findViewById(R.id.gif11);
Glide.with(this).load(exerciseGif11).into(gifViewEjer11);
GifImageView gifViewEjer12 = findViewById(R.id.gif12);
Glide.with(this).load(exerciseGif12).into(gifViewEjer12);
GifImageView gifViewEjer13 = findViewById(R.id.gif13);
Glide.with(this).load(exerciseGif13).into(gifViewEjer13);
GifImageView gifViewEjer14 = findViewById(R.id.gif14);
Glide.with(this).load(exerciseGif14).into(gifViewEjer14);
GifImageView gifViewEjer15 = findViewById(R.id.gif15);
Glide.with(this).load(exerciseGif15).into(gifViewEjer15);


TextView reps1 = findViewById(R.id.reps01);
TextView reps2 = findViewById(R.id.reps02);
TextView reps3 = findViewById(R.id.reps03);
TextView reps4 = findViewById(R.id.reps04);
TextView reps5 = findViewById(R.id.reps05);
TextView reps6 = findViewById(R.id.reps06);
TextView reps7 = findViewById(R.id.reps07);
TextView reps8 = findViewById(R.id.reps08);
TextView reps9 = findViewById(R.id.reps09);
TextView reps10 = findViewById(R.id.reps10);
TextView reps11 = findViewById(R.id.reps11);
TextView reps12 = findViewById(R.id.reps12);
TextView reps13 = findViewById(R.id.reps13);
TextView reps14 = findViewById(R.id.reps14);
TextView reps15 = findViewById(R.id.reps15);

// Every row shows the same repsCount string, because the count depends only on duration and level,
// not on the exercise.
reps1.setText(repsCount);
reps2.setText(repsCount);
reps3.setText(repsCount);
reps4.setText(repsCount);
reps5.setText(repsCount);
reps6.setText(repsCount);
reps7.setText(repsCount);
reps8.setText(repsCount);
reps9.setText(repsCount);
reps10.setText(repsCount);
reps11.setText(repsCount);
reps12.setText(repsCount);
reps13.setText(repsCount);
reps14.setText(repsCount);
reps15.setText(repsCount);


LinearLayout layoutE1 = findViewById(R.id.layoutEjer01);
LinearLayout layoutE2 = findViewById(R.id.layoutEjer02);
LinearLayout layoutE3 = findViewById(R.id.layoutEjer03);
LinearLayout layoutE4 = findViewById(R.id.layoutEjer04);
LinearLayout layoutE5 = findViewById(R.id.layoutEjer05);
LinearLayout layoutE6 = findViewById(R.id.layoutEjer06);
LinearLayout layoutE7 = findViewById(R.id.layoutEjer07);
LinearLayout layoutE8 = findViewById(R.id.layoutEjer08);
LinearLayout layoutE9 = findViewById(R.id.layoutEjer09);
LinearLayout layoutE10 = findViewById(R.id.layoutEjer10);
LinearLayout layoutE11 = findViewById(R.id.layoutEjer11);
LinearLayout layoutE12 = findViewById(R.id.layoutEjer12);
LinearLayout layoutE13 = findViewById(R.id.layoutEjer13);
LinearLayout layoutE14 = findViewById(R.id.layoutEjer14);
LinearLayout layoutE15= findViewById(R.id.layoutEjer15);

// Each row listener follows the same pattern with its own slot number, so editing one slot's data
// changes what both the row and its detail screen show.
layoutE1.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
// The extras go under the keys "titulo", "desc", "gif" and "video", and DetailActCls must read
// those same keys. The values are the static fields as they stand when the row is tapped.
Intent vi = new Intent(M6_5ActReps.this, DetailActCls.class);
vi.putExtra("titulo", exerciseTitle1);
vi.putExtra("desc", exerciseDesc1);
vi.putExtra("gif", exerciseGif1);
vi.putExtra("video", exerciseVideo1);
startActivity(vi);
}
});
layoutE2.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
Intent vi = new Intent(M6_5ActReps.this, DetailActCls.class);
vi.putExtra("titulo", exerciseTitle2);
vi.putExtra("desc", exerciseDesc2);
vi.putExtra("gif", exerciseGif2);
vi.putExtra("video", exerciseVideo2);
startActivity(vi);
}
});
layoutE3.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
Intent vi = new Intent(M6_5ActReps.this, DetailActCls.class);
vi.putExtra("titulo", exerciseTitle3);
vi.putExtra("desc", exerciseDesc3);
vi.putExtra("gif", exerciseGif3);
vi.putExtra("video", exerciseVideo3);
startActivity(vi);
}
});
layoutE4.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
Intent vi = new Intent(M6_5ActReps.this, DetailActCls.class);
vi.putExtra("titulo", exerciseTitle4);
vi.putExtra("desc", exerciseDesc4);
vi.putExtra("gif", exerciseGif4);
vi.putExtra("video", exerciseVideo4);
startActivity(vi);
}
});
layoutE5.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
Intent vi = new Intent(M6_5ActReps.this, DetailActCls.class);
vi.putExtra("titulo", exerciseTitle5);
vi.putExtra("desc", exerciseDesc5);
vi.putExtra("gif", exerciseGif5);
vi.putExtra("video", exerciseVideo5);
startActivity(vi);
}
});
layoutE6.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
Intent vi = new Intent(M6_5ActReps.this, DetailActCls.class);
vi.putExtra("titulo", exerciseTitle6);
vi.putExtra("desc", exerciseDesc6);
vi.putExtra("gif", exerciseGif6);
vi.putExtra("video", exerciseVideo6);
startActivity(vi);
}
});
layoutE7.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
Intent vi = new Intent(M6_5ActReps.this, DetailActCls.class);
vi.putExtra("titulo", exerciseTitle7);
vi.putExtra("desc", exerciseDesc7);
vi.putExtra("gif", exerciseGif7);
vi.putExtra("video", exerciseVideo7);
startActivity(vi);
}
});
layoutE8.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
Intent vi = new Intent(M6_5ActReps.this, DetailActCls.class);
vi.putExtra("titulo", exerciseTitle8);
vi.putExtra("desc", exerciseDesc8);
vi.putExtra("gif", exerciseGif8);
vi.putExtra("video", exerciseVideo8);
startActivity(vi);
}
});
layoutE9.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
Intent vi = new Intent(M6_5ActReps.this, DetailActCls.class);
vi.putExtra("titulo", exerciseTitle9);
vi.putExtra("desc", exerciseDesc9);
vi.putExtra("gif", exerciseGif9);
vi.putExtra("video", exerciseVideo9);
startActivity(vi);
}
});
layoutE10.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
Intent vi = new Intent(M6_5ActReps.this, DetailActCls.class);
vi.putExtra("titulo", exerciseTitle10);
vi.putExtra("desc", exerciseDesc10);
vi.putExtra("gif", exerciseGif10);
vi.putExtra("video", exerciseVideo10);
startActivity(vi);
}
});
layoutE11.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
Intent vi = new Intent(M6_5ActReps.this, DetailActCls.class);
vi.putExtra("titulo", exerciseTitle11);
vi.putExtra("desc", exerciseDesc11);
vi.putExtra("gif", exerciseGif11);
vi.putExtra("video", exerciseVideo11);
startActivity(vi);
}
});
layoutE12.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
Intent vi = new Intent(M6_5ActReps.this, DetailActCls.class);
vi.putExtra("titulo", exerciseTitle12);
vi.putExtra("desc", exerciseDesc12);
vi.putExtra("gif", exerciseGif12);
vi.putExtra("video", exerciseVideo12);
startActivity(vi);
}
});
layoutE13.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
Intent vi = new Intent(M6_5ActReps.this, DetailActCls.class);
vi.putExtra("titulo", exerciseTitle13);
vi.putExtra("desc", exerciseDesc13);
vi.putExtra("gif", exerciseGif13);
vi.putExtra("video", exerciseVideo13);
startActivity(vi);
}
});
layoutE14.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
Intent vi = new Intent(M6_5ActReps.this, DetailActCls.class);
vi.putExtra("titulo", exerciseTitle14);
vi.putExtra("desc", exerciseDesc14);
vi.putExtra("gif", exerciseGif14);
vi.putExtra("video", exerciseVideo14);
startActivity(vi);
}
});
layoutE15.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
Intent vi = new Intent(M6_5ActReps.this, DetailActCls.class);
vi.putExtra("titulo", exerciseTitle15);
vi.putExtra("desc", exerciseDesc15);
vi.putExtra("gif", exerciseGif15);
vi.putExtra("video", exerciseVideo15);
startActivity(vi);
}
});


ImageView closeButton = findViewById(R.id.buttonClose);
closeButton.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
// Calls this class's onBackPressed, so closing has exactly the same effect as the system back
// action.
onBackPressed();
}
});

ImageView menuButton = findViewById(R.id.buttonMenu);
menuButton.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
// MenuDialog receives this activity as its context; the new object is not stored anywhere.
new MenuDialog(M6_5ActReps.this);

}
});

ImageView infoButton = findViewById(R.id.buttonInfo);
infoButton.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
// InfoDialog builds and shows its dialog inside its constructor, so creating the object is enough
// to display it.
new InfoDialog(M6_5ActReps.this);
}
});

// This class does not override onNewIntent, so the launching intent is passed to the inherited
// implementation.
onNewIntent(getIntent());

// The box fields are filled before any listener is attached, so checkAllChecked never sees a null
// box once a change is reported.
checkBox1 = findViewById(R.id.circle_check_box1);
checkBox2 = findViewById(R.id.circle_check_box2);
checkBox3 = findViewById(R.id.circle_check_box3);
checkBox4 = findViewById(R.id.circle_check_box4);
checkBox5 = findViewById(R.id.circle_check_box5);
checkBox6 = findViewById(R.id.circle_check_box6);
checkBox7 = findViewById(R.id.circle_check_box7);
checkBox8 = findViewById(R.id.circle_check_box8);
checkBox9 = findViewById(R.id.circle_check_box9);
checkBox10 = findViewById(R.id.circle_check_box10);
checkBox11 = findViewById(R.id.circle_check_box11);
checkBox12 = findViewById(R.id.circle_check_box12);
checkBox13 = findViewById(R.id.circle_check_box13);
checkBox14 = findViewById(R.id.circle_check_box14);
checkBox15 = findViewById(R.id.circle_check_box15);

// The isChecked argument is ignored; every listener rechecks all fifteen boxes through
// checkAllChecked, so the order in which boxes are ticked does not matter.
checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
@Override
public void onCheckedChanged(boolean isChecked) {
checkAllChecked();
}
});

checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
@Override
public void onCheckedChanged(boolean isChecked) {
checkAllChecked();
}
});


checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
@Override
public void onCheckedChanged(boolean isChecked) {
checkAllChecked();
}
});


checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
@Override
public void onCheckedChanged(boolean isChecked) {
checkAllChecked();
}
});


checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
@Override
public void onCheckedChanged(boolean isChecked) {
checkAllChecked();
}
});


checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
@Override
public void onCheckedChanged(boolean isChecked) {
checkAllChecked();
}
});


checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
@Override
public void onCheckedChanged(boolean isChecked) {
checkAllChecked();
}
});


checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
@Override
public void onCheckedChanged(boolean isChecked) {
checkAllChecked();
}
});


checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
@Override
public void onCheckedChanged(boolean isChecked) {
checkAllChecked();
}
});


checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
@Override
public void onCheckedChanged(boolean isChecked) {
checkAllChecked();
}
});

checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
@Override
public void onCheckedChanged(boolean isChecked) {
checkAllChecked();
}
});


checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
@Override
public void onCheckedChanged(boolean isChecked) {
checkAllChecked();
}
});


checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
@Override
public void onCheckedChanged(boolean isChecked) {
checkAllChecked();
}
});


checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
@Override
public void onCheckedChanged(boolean isChecked) {
checkAllChecked();
}
});


checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
@Override
public void onCheckedChanged(boolean isChecked) {
checkAllChecked();
}
});
}

/**
 * Converts the container width from pixels to density-independent pixels, which is the unit the
 * adaptive banner size needs.
 */
private com.google.android.gms.ads.AdSize getAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // getWidth is 0 until layout has run; the post in onCreate delays loadAd so that this
        // normally holds the real width.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Example: a width of 1080 px at density 2.75 gives 392.7, and the cast truncates it to
        // 392 dp.
        int adWidth = (int) (adWidthPixels / density);

        // The SDK chooses the banner height for this width in the current orientation; only the
        // width is supplied here.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

        }

/**
 * Every purchase and subscription lookup goes through this one preferences file, so both flag
 * methods read the same store.
 */
private SharedPreferences getPrefs() {
return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
}

/**
 * Returns false when the key has never been written, because false is the default passed to
 * getBoolean.
 */
public boolean hasSubscriptionFlag(String subscriptionType) {
SharedPreferences prefs = getPrefs();
return prefs.getBoolean(subscriptionType,false);
}


/**
 * Works exactly like hasSubscriptionFlag; the two names differ, but the shown code reads both
 * kinds of flag the same way.
 */
public boolean hasPurchaseFlag(String purchaseType) {
SharedPreferences prefs = getPrefs();
return prefs.getBoolean(purchaseType,false);
}


private void loadAd() {

// Each call creates a new AdView and keeps only the newest one in the field used by the lifecycle
// overrides.
adView= new com.google.android.gms.ads.AdView(this);
adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

// Clearing the container first means it holds only the ad view just created.
adContainer.removeAllViews();
adContainer.addView(adView);

// Step 2 - Determine the screen width (less decorations) to use for the ad width.
com.google.android.gms.ads.AdSize adSize = getAdSize();

// Step 3 - Set the adaptive ad size on the ad view.
adView.setAdSize(adSize);

// Step 4 - Create an ad request to load an ad.
com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();

// Step 5 - Start loading the ad in the background.
adView.loadAd(adRequest);

}

/**
 * super.onBackPressed is not called; instead this screen finishes and a new M6Act is started, so
 * back always leads to M6Act.
 */
@Override
public void onBackPressed() {
finish();
startActivity(new Intent(this, M6Act.class));
}

@Override
public void onDestroy() {
// Destroys the ad before the activity itself is torn down; the null check covers the case where
// loadAd never ran.
if (adView != null) {
adView.destroy();
}
super.onDestroy();
}

@Override
public void onPause() {
// The ad is paused before the superclass pause and resumed after the superclass resume, so the ad
// only runs while the activity is active.
if (adView != null) {
adView.pause();
}
super.onPause();
}

@Override
public void onResume() {
super.onResume();
if (adView != null) {
adView.resume();
}
}

/**
 * A bottom-anchored dialog that shows the routine summary: title, description, repetitions and
 * rest time, read from the outer static fields.
 */
public class InfoDialog {
Dialog dialog;

/**
 * The content view must be set before the findViewById calls below, which look up the views inside
 * dialog_info.
 */
InfoDialog(Context context) {
dialog = new Dialog(context);
dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
dialog.setCancelable(true);
dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
dialog.setContentView(R.layout.dialog_info);
// The window fills the width and wraps its content in height, and setGravity places it at the
// bottom of the screen.
dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
dialog.getWindow().setGravity(Gravity.BOTTOM);

TextView text0 = dialog.findViewById(R.id.textRutina);
TextView text1 = dialog.findViewById(R.id.textDesc);
TextView text2 = dialog.findViewById(R.id.textTimeEx);
TextView text3 = dialog.findViewById(R.id.textTimeRest);
TextView text4 = dialog.findViewById(R.id.textCoach);
TextView text5 = dialog.findViewById(R.id.tittle_time_reps);
ImageView image = dialog.findViewById(R.id.ImgCoach);

// titleRes and descRes are resource ids, while repsCount and restTime are plain strings, so the
// two pairs go through different setText overloads.
text0.setText(titleRes);
text1.setText(descRes);
text2.setText(repsCount);
text3.setText(restTime);
text4.setText(R.string.swisBall);
// The static label and coach image mark this dialog as describing a repetition-based routine,
// whatever duration or level is selected.
text5.setText(R.string.hint_reps);
image.setImageResource(R.drawable.ic_coach_reps);

Button closeButton = dialog.findViewById(R.id.buttonOk);
closeButton.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
dialog.dismiss();
}
});

dialog.show();

}
}

// Shows the final dialog once every exercise is checked off.
public void checkAllChecked() {
// The && chain stops at the first unchecked box. Every tick or untick runs this check, so
// unticking one box and ticking it again opens another FinalDialog.
if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() && checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {
new FinalDialog(M6_5ActReps.this);
}
}


/**
 * After checkBox1 is cleared, any checkAllChecked call triggered by these changes fails its first
 * test, so resetting cannot open another FinalDialog.
 */
public void resetCheckBoxes() {
checkBox1.setChecked(false);
checkBox2.setChecked(false);
checkBox3.setChecked(false);
checkBox4.setChecked(false);
checkBox5.setChecked(false);
checkBox6.setChecked(false);
checkBox7.setChecked(false);
checkBox8.setChecked(false);
checkBox9.setChecked(false);
checkBox10.setChecked(false);
checkBox11.setChecked(false);
checkBox12.setChecked(false);
checkBox13.setChecked(false);
checkBox14.setChecked(false);
checkBox15.setChecked(false);
}

/**
 * The completion dialog: it shows title and description, animates the trophy, offers exit,
 * cool-down, repeat and share actions, and starts confetti as soon as it is created.
 */
public class FinalDialog {
FinalDialog(final Context context) {
// Kept in a final local so the button listeners can dismiss it; nothing outside the constructor
// holds a reference to it.
final Dialog dialog = new Dialog(context);
dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
dialog.setCancelable(true);
dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
dialog.setContentView(R.layout.dialog_final);
dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
dialog.getWindow().setGravity(Gravity.BOTTOM);

TextView text0 = dialog.findViewById(R.id.tTittle);
TextView text1 = dialog.findViewById(R.id.tDesc);

text0.setText(titleRes);
text1.setText(descRes);

final ImageView trofeo = dialog.findViewById(R.id.trofeo);
// The breath animation is started on the trophy before the dialog is shown, so it is already
// running when the dialog appears.
Animation breathe = AnimationUtils.loadAnimation(context, R.anim.breath);
trofeo.startAnimation(breathe);

final Button closeButton = dialog.findViewById(R.id.buttonSalir);
closeButton.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
dialog.dismiss();
}
});

Button strButton = dialog.findViewById(R.id.buttonStretching);
strButton.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
// Starts CoolDownAct without dismissing this dialog or finishing the workout screen.
Intent vi = new Intent(context, CoolDownAct.class);
context.startActivity(vi);
}
});

Button AgainButton = dialog.findViewById(R.id.DoItAgain);
AgainButton.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
// The boxes are reset before dismissal, so the list starts empty again when it comes back into
// view.
resetCheckBoxes();
dialog.dismiss();
}
});

ImageButton shareButton = dialog.findViewById(R.id.buttonShare);
shareButton.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
Intent intent = new Intent(Intent.ACTION_SEND);
intent.setType("text/plain");
// Shares the app URL string through the system chooser as plain text.
intent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
context.startActivity(Intent.createChooser(intent, "Share with"));
}
});

Drawable resourceConfeti = ContextCompat.getDrawable(context, R.drawable.logo);

// This assignment writes the outer field that launchConfetti reads, so it must happen before
// launchConfetti is called below.
confettiShape = new nl.dionsegijn.konfetti.core.models.Shape.DrawableShape(resourceConfeti, true);

// confettiView is also an outer field and must be set before launchConfetti, which starts the
// party on it.
confettiView = dialog.findViewById(R.id.konfettiView);

// Emits 50 particles per second for 5 seconds, so one tap releases 250 pieces, each of which lives
// for 2000 ms.
nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(50);

final nl.dionsegijn.konfetti.core.Party party = new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig)
.angle(270)
.spread(90)
.setSpeedBetween(1f, 5f)
.timeToLive(2000L)
.shapes(new nl.dionsegijn.konfetti.core.models.Shape.Rectangle(0.2f), confettiShape)
.position(0.0, 0.0, 1.0, 0.0)
.build();

// Tapping the confetti area plays this second, smaller party again, once per tap.
confettiView.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
confettiView.start(party);
}
});

// Starts the larger burst immediately; it runs alongside the dialog's own show below.
launchConfetti();

dialog.show();
}
}

 //   CONFETTI WIUJUUUUUUUUU!

KonfettiView confettiView = null;
/**
 * Both fields stay null until the first FinalDialog sets them; each new dialog overwrites them
 * with its own view and shape.
 */
nl.dionsegijn.konfetti.core.models.Shape.DrawableShape confettiShape = null;

/**
 * Requires FinalDialog to have set confettiView and confettiShape first, because both are used
 * directly without a null check.
 */
public void launchConfetti() {
// Emits 100 particles per second for 5 seconds, 500 in all, from the top edge of the view.
nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(100);
nl.dionsegijn.konfetti.core.Party party =
new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig)
.angle(90)
.spread(360)
.shapes(Arrays.asList(nl.dionsegijn.konfetti.core.models.Shape.Square.INSTANCE, nl.dionsegijn.konfetti.core.models.Shape.Circle.INSTANCE, confettiShape))
.colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
.setSpeedBetween(0f, 15f)
.position(new nl.dionsegijn.konfetti.core.Position.Relative(0.0, 0.0).between(new nl.dionsegijn.konfetti.core.Position.Relative(1.0, 0.0)))
.build()
;
confettiView.start(party);
}

}

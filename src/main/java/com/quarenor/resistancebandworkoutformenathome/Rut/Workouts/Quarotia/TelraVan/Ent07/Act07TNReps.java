/*
 * Shows one fixed workout routine as eight exercise rows. Each row has a title, an animated image,
 * the work time and a completion circle. onCreate fills static fields with the routine and
 * exercise data, binds them to the layout, and wires the click and check listeners. Tapping a row
 * sends that row's static values to DetailActCls. Checking all eight circles opens FinishDialog,
 * which plays confetti and offers to repeat, stretch or share. A banner ad is sized after layout
 * and shown unless a subscription flag is set in the private preferences.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent07;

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

import com.bumptech.glide.Glide;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.QuarotiaActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

public class Act07TNReps extends AppCompatActivity {

 /**
  * These fields are static, so they live on the class rather than on this activity instance. Every
  * onCreate overwrites them. The row listeners and both dialogs read them when they run, not when
  * they are set up, so a later assignment changes what the next click sends or shows.
  */
 public static String title01, title02, title03, title04, title05, title06, title07, title15;
 public static String desc01, desc02, desc03, desc04, desc05, desc06, desc07, desc15;
 public static String gifUrl15, gifUrl07, gifUrl06, gifUrl05, gifUrl04, gifUrl03, gifUrl02, gifUrl01;
 public static int routineTitleRes, routineDescRes, coachTextRes, routineImageRes;
 public static String videoUrl01, videoUrl02, videoUrl03, videoUrl04, videoUrl05, videoUrl06, videoUrl07, videoUrl15;
 public static String exerciseTime, restTime;
 /**
  * Both stay null until a FinishDialog assigns them. showConfetti reads them, so it only works
  * after that assignment.
  */
 KonfettiView confettiView = null;
 Shape.DrawableShape drawableShape = null;
 /**
  * These are bound in onCreate, in order, to circle_check_box1 through circle_check_box7 and then
  * circle_check_box15. The field names do not follow those ids one to one, so match them by the
  * findViewById lines.
  */
 CircleCheckBox checkBox1, circleCheckBox2, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7;

 /**
  * adView stays null until the runnable posted in onCreate calls loadBanner. The lifecycle methods
  * check for null for that reason.
  */
 private AdView adView;
 private FrameLayout adContainer;

 //********************** Banner a nivel de App
 private AdSize computeAdSize() {
  // Works out the anchored adaptive banner size from the container width in density-independent
  // pixels.
  Display display = getWindowManager().getDefaultDisplay();
  DisplayMetrics outMetrics = new DisplayMetrics();
  display.getMetrics(outMetrics);

  float density = outMetrics.density;
  float adWidthPixels = adContainer.getWidth();

  // The width is 0 before the container is laid out or while it is GONE. In that case the full
  // screen width is used instead.
  if (adWidthPixels == 0) {
   adWidthPixels = outMetrics.widthPixels;
  }

  // Converts pixels to dp. For example, 1080 px at density 2.75 gives 392.7, which the int cast
  // truncates to 392 dp.
  int adWidth = (int) (adWidthPixels / density);

  return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
 }

 /**
  * Every flag read goes through this one private preferences file, so all flags share a single
  * store.
  */
 private SharedPreferences getPrefs() { return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE); }
 private void loadBanner() {
  adView = new AdView(this);
  adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
  // The container is emptied before the new AdView is added, so a second call replaces the banner
  // instead of stacking two.
  adContainer.removeAllViews();
  adContainer.addView(adView);

  // The size is computed after the view is attached, and it must be set before loadAd is called.
  AdSize adSize = computeAdSize();
  adView.setAdSize(adSize);

  AdRequest adRequest = new AdRequest.Builder().build();
  adView.loadAd(adRequest);
 }

 /**
  * Unchecks all eight circles so the routine can be done again. If setChecked fires the listeners,
  * checkAllChecked sees an unchecked circle and opens nothing.
  */
 public void resetCheckBoxes() {
  checkBox1.setChecked(false);
  circleCheckBox2.setChecked(false);
  checkBox2.setChecked(false);
  checkBox3.setChecked(false);
  checkBox4.setChecked(false);
  checkBox5.setChecked(false);
  checkBox6.setChecked(false);
  checkBox7.setChecked(false);
 }

 public boolean isFlagSet(String flagKey) {
  // A missing key reads as false, so a flag that was never written counts as not set.
  return getPrefs().getBoolean(flagKey, false);
 }
 public boolean isFlagEnabled(String entitlement) { return getPrefs().getBoolean(entitlement, false); }

 //********************** Animación Konfetti
 public void showConfetti() {
  // The emitter releases at most 100 particles spread over 5 seconds, which is about 20 per
  // second.
  EmitterConfig emitterConfig  = new Emitter(5L, TimeUnit.SECONDS).max(100);
  // The particles start anywhere along the top edge, from relative x 0.0 to 1.0 at y 0.0. They are
  // aimed at angle 90 with a 360 degree spread, so they can fly in any direction. The shape list
  // includes drawableShape, which FinishDialog must already have set.
  confettiView.start(
   new PartyFactory(emitterConfig)
    .angle(90)
    .spread(360)
    .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, drawableShape))
    .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
    .setSpeedBetween(0f, 15f)
    .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
    .build()
  );
 }

 /**
  * Every circle's listener calls this after any change. The dialog opens only when the change
  * leaves all eight circles checked. For example, checking the seventh circle does nothing, and
  * checking the eighth opens FinishDialog. Each later change that still leaves all eight checked
  * builds another dialog.
  */
 public void checkAllChecked() {
  if (checkBox1.isChecked() && circleCheckBox2.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked()) {
   new FinishDialog(this);
  }
 }

 //********************** Cerrar Actividad
 @Override
 public void onBackPressed() {
  // finish() is called before starting the tabs screen. This activity is removed from the back
  // stack, and the user lands on a fresh QuarotiaActTabs.
  finish();
  startActivity(new Intent(this, QuarotiaActTabs.class));
 }

 //********************** Alerta - Info
 public class InfoDialog{
  /**
   * Builds and shows the dialog in the constructor, so creating the object with new is enough. It
   * lists the routine title, description, work time and rest time from the static fields.
   */
  InfoDialog(final Context context) {
   final Dialog dialog = new Dialog(context);
   dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
   dialog.setCancelable(true);
   //noinspection ConstantConditions
   dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
   dialog.setContentView(R.layout.dialog_info);
   // The layout is applied after setContentView so the full-width, bottom-anchored, wrap-height
   // sizing applies to the inflated content.
   dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
   dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
   dialog.getWindow().setGravity(Gravity.BOTTOM);

   TextView tTitle = dialog.findViewById(R.id.textRutina);
   tTitle.setText(routineTitleRes);

   TextView tDesc = dialog.findViewById(R.id.textDesc);
   tDesc.setText(routineDescRes);

   TextView tTimeEx = dialog.findViewById(R.id.textTimeEx);
   tTimeEx.setText(exerciseTime);

   TextView tTimeRest = dialog.findViewById(R.id.textTimeRest);
   tTimeRest.setText(restTime);

   // This dialog is shared in shape with timed routines, so the label and coach image are set here
   // to the reps variants.
   TextView tittle_time_reps = dialog.findViewById(R.id.tittle_time_reps);
   tittle_time_reps.setText(R.string.hint_reps);

   ImageView ImgCoach = dialog.findViewById(R.id.ImgCoach);
   ImgCoach.setImageResource(R.drawable.ic_coach_reps);

   Button buttonOk = dialog.findViewById(R.id.buttonOk);
   buttonOk.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
     dialog.dismiss();
    }
   });

   dialog.show();
  }
 }

 //********************** Alerta - Final
 public class FinishDialog{
  /**
   * Like InfoDialog, this constructs and shows the dialog at once. It also owns the confetti
   * setup, because the KonfettiView lives inside the dialog layout.
   */
  FinishDialog(final Context context) {
   final Dialog dialog = new Dialog(context);
   dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
   dialog.setCancelable(true);
   //noinspection ConstantConditions
   dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
   dialog.setContentView(R.layout.dialog_final);
   dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
   dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
   dialog.getWindow().setGravity(Gravity.BOTTOM);

   TextView tTittle = dialog.findViewById(R.id.tTittle);
   tTittle.setText(routineTitleRes);

   TextView tDesc = dialog.findViewById(R.id.tDesc);
   tDesc.setText(routineDescRes);

   ImageView trofeo = dialog.findViewById(R.id.trofeo);
   // The trophy repeats the breath animation while the dialog is visible.
   Animation vibrar = AnimationUtils.loadAnimation(context, R.anim.breath);
   trofeo.startAnimation(vibrar);

   Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
   buttonSalir.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
     dialog.dismiss();
    }
   });

   Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
   buttonStretching.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
     // Starts CoolDownAct without dismissing the dialog, so the dialog is still there when the
     // user comes back.
     context.startActivity(new Intent(context, CoolDownAct.class));
    }
   });

   Button DoItAgain = dialog.findViewById(R.id.DoItAgain);
   DoItAgain.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
     // The circles are cleared before dismissing, so the routine list is empty again when the
     // dialog closes.
     resetCheckBoxes();
     dialog.dismiss();
    }
   });

   ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
   buttonShare.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
     // Sends the text of R.string.url_App as plain text through a system chooser titled "Share
     // with".
     final Intent intent = new Intent(Intent.ACTION_SEND);
     intent.setType("text/plain");
     intent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
     context.startActivity(Intent.createChooser(intent, "Share with"));
    }
   });

   Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
   // Assigning the shared fields here is what makes the showConfetti call below work, because that
   // method reads drawableShape and confettiView from the activity.
   drawableShape = new Shape.DrawableShape(drawable, true);
   confettiView = dialog.findViewById(R.id.konfettiView);
   // This smaller party is replayed on each tap: 50 particles over 5 seconds, each living 2000 ms.
   // Angle 270 with a 90 degree spread aims them upward, within 45 degrees either side.
   EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).max(50);
   final Party party = new PartyFactory(emitterConfig)
    .angle(270)
    .spread(90)
    .setSpeedBetween(1f, 5f)
    .timeToLive(2000L)
    .shapes(new Shape.Rectangle(0.2f), drawableShape)
    .position(0.0, 0.0, 1.0, 0.0)
    .build();

   confettiView.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
     // Each tap starts the same prebuilt party again on the dialog's confetti view.
     confettiView.start(party);
    }
   });
   // Plays the larger 100-particle burst as soon as the dialog opens, before any tap.
   showConfetti();

   dialog.show();
  }
 }

 @Override
 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);

  // The orientation is fixed before the layout is inflated, so the portrait layout is the one
  // used.
  setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
  setContentView(R.layout.activity_clase_reps_quarotia);

  //********************** Banner a nivel de App
  Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
  // The completion listener is empty, so the banner load does not wait for initialization to
  // finish.
  MobileAds.initialize(this, new OnInitializationCompleteListener() {
   @Override
   public void onInitializationComplete(InitializationStatus initializationStatus) {}
  });
  RequestConfiguration configuration =
   new RequestConfiguration.Builder()
    .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
    .build();
  MobileAds.setRequestConfiguration(configuration);
  adContainer = findViewById(R.id.ad_view_container);
  // Any one of the four preference flags being true hides the banner container.
  boolean hasActiveSubscription = isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) || isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) || isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME)|| isFlagSet(SubsActivity.PREF_SUB_ACTIVE);
  adContainer.setVisibility(hasActiveSubscription ? View.GONE : View.VISIBLE);
  // Esperar a que se configure el ancho del contenedor antes de cargar el banner
  adContainer.post(new Runnable() {
   @Override
   public void run() {
    // This runs after the container's layout pass, so computeAdSize can read a real width for a
    // visible container.
    loadBanner();
   }
  });

  //********************** Obtener rutina
  routineImageRes = R.drawable.quarotia_07;
  // Sets the header for this routine. The same title and description ids are reused by InfoDialog
  // and FinishDialog.
  routineTitleRes = R.string.quarotia_07;
  routineDescRes = R.string.Desc_quarotia;
  coachTextRes = R.string.coach_quarotia;

  ImageView image = findViewById(R.id.image);
  image.setImageResource(routineImageRes);
  TextView titulo = findViewById(R.id.titulo);
  titulo.setText(routineTitleRes);
  TextView desc = findViewById(R.id.desc);
  desc.setText(routineDescRes);

  // These are the Quarotia work and rest times. exerciseTime is also the value shown in every reps
  // row, and InfoDialog displays both.
  exerciseTime = "20";
  restTime = "10";

  //********************** Obtener datos de ejercicio
  title01 = getResources().getString(R.string.z15);
  // All eight rows are filled from the same z15 strings, exercise image and constant. Changing a
  // row means changing its four assignments together.
  desc01 = getResources().getString(R.string.Desc_z15);
  gifUrl01 = ExerciseImages.exerciseImage15;
  videoUrl01 = StringConstants.constanto;

  title02 = getResources().getString(R.string.z15);
  desc02 = getResources().getString(R.string.Desc_z15);
  gifUrl02 = ExerciseImages.exerciseImage15;
  videoUrl02 = StringConstants.constanto;

  title03 = getResources().getString(R.string.z15);
  desc03 = getResources().getString(R.string.Desc_z15);
  gifUrl03 = ExerciseImages.exerciseImage15;
  videoUrl03 = StringConstants.constanto;

  title04 = getResources().getString(R.string.z15);
  desc04 = getResources().getString(R.string.Desc_z15);
  gifUrl04 = ExerciseImages.exerciseImage15;
  videoUrl04 = StringConstants.constanto;

  title05 = getResources().getString(R.string.z15);
  desc05 = getResources().getString(R.string.Desc_z15);
  gifUrl05 = ExerciseImages.exerciseImage15;
  videoUrl05 = StringConstants.constanto;

  title06 = getResources().getString(R.string.z15);
  desc06 = getResources().getString(R.string.Desc_z15);
  gifUrl06 = ExerciseImages.exerciseImage15;
  videoUrl06 = StringConstants.constanto;

  title07 = getResources().getString(R.string.z15);
  desc07 = getResources().getString(R.string.Desc_z15);
  gifUrl07 = ExerciseImages.exerciseImage15;
  videoUrl07 = StringConstants.constanto;

  title15 = getResources().getString(R.string.z15);
  desc15 = getResources().getString(R.string.Desc_z15);
  gifUrl15 = ExerciseImages.exerciseImage15;
  videoUrl15 = StringConstants.constanto;

  TextView textTitulo01 = findViewById(R.id.text01);
  textTitulo01.setText(title01);
  TextView textTitulo02 = findViewById(R.id.text02);
  textTitulo02.setText(title02);
  TextView textTitulo03 = findViewById(R.id.text03);
  textTitulo03.setText(title03);
  TextView textTitulo04 = findViewById(R.id.text04);
  textTitulo04.setText(title04);
  TextView textTitulo05 = findViewById(R.id.text05);
  textTitulo05.setText(title05);
  TextView textTitulo06 = findViewById(R.id.text06);
  textTitulo06.setText(title06);
  TextView textTitulo07 = findViewById(R.id.text07);
  textTitulo07.setText(title07);
  TextView textTitulo15 = findViewById(R.id.text15);
  textTitulo15.setText(title15);

  GifImageView gif1 = findViewById(R.id.gif01);
  // Glide loads each image address into its GifImageView, tied to this activity's lifecycle
  // through with(this).
  Glide.with(this).load(gifUrl01).into(gif1);
  GifImageView gif2 = findViewById(R.id.gif02);
  Glide.with(this).load(gifUrl02).into(gif2);
  GifImageView gif3 = findViewById(R.id.gif03);
  Glide.with(this).load(gifUrl03).into(gif3);
  GifImageView gif4 = findViewById(R.id.gif04);
  Glide.with(this).load(gifUrl04).into(gif4);
  GifImageView gif5 = findViewById(R.id.gif05);
  Glide.with(this).load(gifUrl05).into(gif5);
  GifImageView gif6 = findViewById(R.id.gif06);
  Glide.with(this).load(gifUrl06).into(gif6);
  GifImageView gif7= findViewById(R.id.gif07);
  Glide.with(this).load(gifUrl07).into(gif7);
  GifImageView gif15 = findViewById(R.id.gif15);
  Glide.with(this).load(gifUrl15).into(gif15);

  TextView reps01 = findViewById(R.id.reps01);
  // Each reps label shows exerciseTime, so changing that one value updates all eight rows.
  reps01.setText(exerciseTime);
  TextView reps02 = findViewById(R.id.reps02);
  reps02.setText(exerciseTime);
  TextView reps03 = findViewById(R.id.reps03);
  reps03.setText(exerciseTime);
  TextView reps04 = findViewById(R.id.reps04);
  reps04.setText(exerciseTime);
  TextView reps05 = findViewById(R.id.reps05);
  reps05.setText(exerciseTime);
  TextView reps06 = findViewById(R.id.reps06);
  reps06.setText(exerciseTime);
  TextView reps07 = findViewById(R.id.reps07);
  reps07.setText(exerciseTime);
  TextView reps15 = findViewById(R.id.reps15);
  reps15.setText(exerciseTime);

  LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
  LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
  LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
  LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
  LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
  LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
  LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
  LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);

  layoutEjer01.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    // Each row listener sends four extras, "titulo", "desc", "gif" and "video", from the static
    // fields as they are when the row is tapped. The other seven listeners follow the same pattern
    // with their own suffix.
    Intent intent = new Intent(Act07TNReps.this, DetailActCls.class);
    intent.putExtra("titulo", title01);
    intent.putExtra("desc", desc01);
    intent.putExtra("gif", gifUrl01);
    intent.putExtra("video", videoUrl01);
    startActivity(intent);
   }
  });

  layoutEjer02.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    Intent intent = new Intent(Act07TNReps.this, DetailActCls.class);
    intent.putExtra("titulo", title02);
    intent.putExtra("desc", desc02);
    intent.putExtra("gif", gifUrl02);
    intent.putExtra("video", videoUrl02);
    startActivity(intent);
   }
  });

  layoutEjer03.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    Intent intent = new Intent(Act07TNReps.this, DetailActCls.class);
    intent.putExtra("titulo", title03);
    intent.putExtra("desc", desc03);
    intent.putExtra("gif", gifUrl03);
    intent.putExtra("video", videoUrl03);
    startActivity(intent);
   }
  });

  layoutEjer04.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    Intent intent = new Intent(Act07TNReps.this, DetailActCls.class);
    intent.putExtra("titulo", title04);
    intent.putExtra("desc", desc04);
    intent.putExtra("gif", gifUrl04);
    intent.putExtra("video", videoUrl04);
    startActivity(intent);
   }
  });

  layoutEjer05.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    Intent intent = new Intent(Act07TNReps.this, DetailActCls.class);
    intent.putExtra("titulo", title05);
    intent.putExtra("desc", desc05);
    intent.putExtra("gif", gifUrl05);
    intent.putExtra("video", videoUrl05);
    startActivity(intent);
   }
  });

  layoutEjer06.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    Intent intent = new Intent(Act07TNReps.this, DetailActCls.class);
    intent.putExtra("titulo", title06);
    intent.putExtra("desc", desc06);
    intent.putExtra("gif", gifUrl06);
    intent.putExtra("video", videoUrl06);
    startActivity(intent);
   }
  });

  layoutEjer07.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    Intent intent = new Intent(Act07TNReps.this, DetailActCls.class);
    intent.putExtra("titulo", title07);
    intent.putExtra("desc", desc07);
    intent.putExtra("gif", gifUrl07);
    intent.putExtra("video", videoUrl07);
    startActivity(intent);
   }
  });

  layoutEjer15.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    Intent intent = new Intent(Act07TNReps.this, DetailActCls.class);
    intent.putExtra("titulo", title15);
    intent.putExtra("desc", desc15);
    intent.putExtra("gif", gifUrl15);
    intent.putExtra("video", videoUrl15);
    startActivity(intent);
   }
  });

  // Botones
  ImageView buttonClose = findViewById(R.id.buttonClose);
  buttonClose.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    // Closing goes through onBackPressed, so the close button also finishes this screen and opens
    // a fresh tabs screen.
    onBackPressed();
   }
  });

  ImageView buttonMenu = findViewById(R.id.buttonMenu);
  buttonMenu.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    // MenuDialog is constructed with this activity as its context. It is the only call here that
    // uses MenuDialog.
    new MenuDialog(Act07TNReps.this);
   }
  });

  ImageView buttonInfo = findViewById(R.id.buttonInfo);
  buttonInfo.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    new InfoDialog(Act07TNReps.this);
   }
  });

  // Passes the launch intent to onNewIntent. This class does not override that method, so the
  // inherited handling runs.
  onNewIntent(getIntent());

  // Ventanas emergentes
  checkBox1 = findViewById(R.id.circle_check_box1);
  // The circles are bound only here, after the row listeners, so resetCheckBoxes and
  // checkAllChecked must not run before onCreate reaches these lines.
  circleCheckBox2 = findViewById(R.id.circle_check_box2);
  checkBox2 = findViewById(R.id.circle_check_box3);
  checkBox3 = findViewById(R.id.circle_check_box4);
  checkBox4 = findViewById(R.id.circle_check_box5);
  checkBox5 = findViewById(R.id.circle_check_box6);
  checkBox6 = findViewById(R.id.circle_check_box7);
  checkBox7 = findViewById(R.id.circle_check_box15);

  // Every circle gets an identical listener that ignores isChecked and rechecks all eight through
  // checkAllChecked.
  checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
   @Override
   public void onCheckedChanged(boolean isChecked) {
    checkAllChecked();
   }
  });
  circleCheckBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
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
}

 @Override
 public void onDestroy() {
  // adView is null if the activity is destroyed before the posted loadBanner ran. The ad is
  // released before the superclass teardown.
  if (adView != null) {
   adView.destroy();
  }
  super.onDestroy();
 }

 @Override
 public void onPause() {
  // The banner is paused before the activity itself pauses.
  if (adView != null) {
   adView.pause();
  }
  super.onPause();
 }

 @Override
 public void onResume() {
  super.onResume();
  // The banner resumes only after the superclass has resumed the activity.
  if (adView != null) {
   adView.resume();
  }
 }
}

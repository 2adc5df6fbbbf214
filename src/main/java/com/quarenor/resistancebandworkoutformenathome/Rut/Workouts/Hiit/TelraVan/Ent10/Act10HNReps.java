/*
 * Shows one HIIT routine of ten rep-based exercises and tracks when all of them are done. onCreate
 * reads the level flags from the "Workout" preferences to choose the reps and rest values, fills
 * the static exercise slots and binds them to ten list rows. Tapping a row opens DetailActCls for
 * that slot. Each row's circle checkbox calls checkCompletion, which opens FinishDialog once all
 * ten are checked; that dialog offers confetti, stretching, sharing and a reset through
 * uncheckAll. A banner ad is shown unless a subscription flag is set, is loaded after layout, and
 * is paused, resumed and destroyed along with the activity.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent10;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.HiitActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Checkbox state lives only in the CircleCheckBox views, and nothing here writes it to
 * preferences, so a newly created activity always starts with every box unchecked.
 */
public class Act10HNReps extends AppCompatActivity {

    /**
     * Both fields stay null until FinishDialog assigns them from the dialog layout and the logo
     * drawable; showConfetti reads both, so it only works after that assignment.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape confettiShape = null;

    /**
     * Preferences file "Workout", read once in onCreate for the three level flags.
     */
    SharedPreferences workoutPrefs;

    /**
     * These resource ids are static, so they belong to the class rather than to an instance; each
     * onCreate overwrites them with this routine's values, and both dialogs read them back.
     */
    public static int workoutImageRes;
    public static int workoutTitleRes;
    public static int workoutDescRes;
    public static int levelLabelRes;
    public static int coachTextRes;

    /**
     * Ten exercise slots held in parallel sets (gif, video, title, description) and numbered 1 to
     * 10; slot n feeds row n, its label and its detail intent. Being static, the values outlive a
     * finished activity until the next onCreate overwrites them.
     */
    public static String exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5;
    public static String exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10;
    public static String exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5;
    public static String exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10;
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5;
    public static String exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10;
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5;
    public static String exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10;
    /**
     * Set only by the level branch in onCreate; if no level flag is true, they keep whatever an
     * earlier onCreate assigned, or null if none did.
     */
    public static String repsText;
    public static String restText;

    /**
     * One completion box per exercise row; checkBox10 is bound to circle_check_box15, matching the
     * "15" suffix that the tenth row uses for all its views.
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

    /**
     * adView is created only when the posted runnable runs loadBannerAd, so it can still be null
     * in the lifecycle callbacks; adContainer is bound in onCreate before that runnable is posted.
     */
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Converts the container width from pixels to density-independent pixels and asks the SDK for
     * an anchored adaptive banner of that width in the current orientation. For example, 1080 px
     * at density 2.75 gives 1080 / 2.75 ≈ 392.7, which becomes a 392 dp request.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // getWidth is 0 until the container has been laid out, which is why onCreate posts
        // loadBannerAd instead of calling it directly.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The int cast truncates toward zero, so the requested width never exceeds the available
        // space.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Both subscription checks read this one private preferences file; a missing key reads as
     * false, so with no stored flags the banner is shown.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new AdView on each call, replaces whatever the container held, sizes it from
     * getAdSize and starts a request. It must run after adContainer is bound, and after layout if
     * the real container width is wanted.
     */
    private void loadBannerAd() {
        // Create the ad view
        adView = new AdView(this);
        String bannerAdUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        // The ad unit and the size must both be set before loadAd, and the SDK allows each to be
        // set only once per AdView.
        adView.setAdUnitId(bannerAdUnitId);

        // Attach the ad view to the container
        adContainer.removeAllViews(); // Limpiar cualquier vista previa
        // Clearing the container first means a repeated call leaves one banner rather than a stack
        // of them.
        adContainer.addView(adView);

        // Dynamically calculate and set the banner ad size
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        // Create an ad request and load the adaptive banner ad
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Clears all ten boxes; the finish dialog's repeat button calls it so the routine can be
     * completed again, and completing it again reopens the dialog.
     */
    public void uncheckAll() {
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
    }


    /**
     * Returns the stored boolean for key from getAppPrefs, or false when absent; onCreate uses it
     * for the active-subscription key.
     */
    public boolean isKeyEnabled(final String key) {
        SharedPreferences settings = getAppPrefs();
        return settings.getBoolean(key, false);
    }

    /**
     * Same lookup as isKeyEnabled against the same file; onCreate uses it for the monthly, yearly
     * and lifetime keys.
     */
    public boolean isFlagEnabled(final String key) {
        SharedPreferences settings = getAppPrefs();
        return settings.getBoolean(key, false);
    }

    /**
     * Starts one burst across the top edge of confettiView. The emitter runs 5 seconds at 100
     * pieces per second, about 500 pieces in all, mixing squares, circles and the logo shape at
     * speeds from 0 to 15, spawned anywhere between relative (0,0) and (1,0) and spread over the
     * full 360 degrees.
     */
    public void showConfetti(){
        // Define a custom emitter config
        EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(100);

        confettiView.start(new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape))
                .colors(Arrays.asList(
                        0xfce18a,
                        0xff726d,
                        0xf4306d,
                        0xb48def))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0,0.0)
                        .between(new Position.Relative(1.0, 0.0)))
                .build()
        );
    }

    /**
     * Runs on every state change of any of the ten boxes and opens a new FinishDialog only when
     * all ten are checked at that moment. Unchecking and rechecking one box after completion opens
     * another dialog, because nothing records that one was already shown.
     */
    public void checkCompletion() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked()
                && checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked()
                && checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked()
                && checkBox10.isChecked()) {
            // Si todos los checkboxes est√°n marcados, mostrar el dialogo
            new FinishDialog(this);
        }
    }

    /**
     * All the work happens in the constructor, so new FinishDialog(context) builds and shows the
     * dialog. As an inner class it can call uncheckAll and write the activity's confetti fields.
     */
    public class FinishDialog
    {
        FinishDialog(final Context context)
        {

            final Dialog dialog = new Dialog(context);
            // The no-title feature has to be requested before setContentView, or the platform
            // throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background leaves only the layout's own drawing visible around
            // the sheet.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            // Full width, height fitted to content, anchored to the bottom.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView tTittle = dialog.findViewById(R.id.tTittle);
            // Title and description reuse the routine resources assigned in onCreate. The
            // checkboxes that trigger this dialog only exist after onCreate, so those ids are set
            // by the time the dialog reads them.
            tTittle.setText(workoutTitleRes);
            TextView tDesc = dialog.findViewById(R.id.tDesc);
            tDesc.setText(workoutDescRes);


            final ImageView gif=dialog.findViewById(R.id.trofeo);
            // The breath animation is started on the trophy image as soon as the dialog is built,
            // before show.
            Animation breathAnimation = AnimationUtils.loadAnimation(context, R.anim.breath);
            gif.startAnimation(breathAnimation);


            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    // Dismisses the dialog only; the checkboxes stay checked.
                    dialog.dismiss();
                }
            });

            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    // CoolDownAct is launched on top of this activity without dismissing the
                    // dialog, so the dialog is still open when the user comes back.
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);
                }
            });

            Button buttonAgain = dialog.findViewById(R.id.DoItAgain);
            buttonAgain.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    // The boxes are cleared before dismissing, so checkCompletion cannot reopen
                    // the dialog until all ten boxes have been checked again.
                    uncheckAll();
                    dialog.dismiss();
                }
            });

            ImageButton imgShareU = dialog.findViewById(R.id.buttonShare);
            imgShareU.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {

                    // Sends the R.string.url_App text as plain text through the system chooser
                    // titled "Share with".
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    String sAux = context.getResources().getString(R.string.url_App);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);
                    sendIntent.setType("text/plain");
                    context.startActivity(Intent.createChooser(sendIntent,"Share with"));

                }
            });
            // The logo becomes a confetti shape stored in the activity field, so both the tap
            // burst below and showConfetti can use it.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiShape = new Shape.DrawableShape(drawable, true);

            // confettiView now points at the view inside this dialog; any later FinishDialog
            // replaces both fields with its own.
            confettiView = dialog.findViewById(R.id.konfettiView);

            // Tap burst: 5 seconds at 50 pieces per second, about 250 pieces, made of rectangles
            // (ratio 0.2) and the logo. Each piece lives 2000 ms, and they are spawned along the
            // top edge from (0,0) to (1,0) at angle 270 with a 90-degree spread. The Party is
            // built once and restarted on every tap.
            EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(50);
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1.0f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0, 0, 1, 0)
                    .build();
            confettiView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    confettiView.start(party);
                }
            });

            // Automatic burst on opening; it relies on the two fields assigned just above, so it
            // must stay after them.
            showConfetti();

            dialog.show();
        }
    }

    /**
     * Same bottom-sheet setup as FinishDialog but with dialog_info, showing the routine title and
     * description, the level's rest and reps values, the reps hint and the reps coach icon;
     * building it also shows it.
     */
    public class InfoDialog
    {
        InfoDialog(final Context context)
        {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(workoutTitleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(workoutDescRes);
            TextView textRest = dialog.findViewById(R.id.textTimeRest);
            // restText and repsText come from the level branch of onCreate; they are set as plain
            // strings, not resource ids.
            textRest.setText(restText);
            TextView textEx = dialog.findViewById(R.id.textTimeEx);
            textEx.setText(repsText);
            TextView tittleEjTime = dialog.findViewById(R.id.tittle_time_reps);
            tittleEjTime.setText(R.string.hint_reps);
            ImageView coach = dialog.findViewById(R.id.ImgCoach);
            coach.setImageResource(R.drawable.ic_coach_reps);

            // Only this button dismisses explicitly; setCancelable(true) still lets the back key
            // close the dialog.
            Button buttonOK = dialog.findViewById(R.id.buttonOk);
            buttonOK.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    dialog.dismiss();
                }
            });

            dialog.show();

        }
    }

    /**
     * Instead of returning to whatever screen lies below, finishes this activity and opens
     * HiitActTabs as a new one. The close button calls this too, so both ways out land on the tabs
     * screen.
     */
    @Override
    public void onBackPressed() {

        finish();
        Intent intent = new Intent(this, HiitActTabs.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation is locked to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps_hiit);

        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Set your test devices.
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build());

        // Banner container, hidden when a subscription flag is set
        adContainer = findViewById(R.id.ad_view_container);

        // Any of the four subscription keys being true hides the banner; it is shown only when all
        // four are false or absent.
        if (isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) || isFlagEnabled(SubsActivity.PREF_SUB_YEARLY)
                || isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) || isKeyEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Post a runnable to load the ad after the layout is complete
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        workoutPrefs =  getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // The level flags are checked in order and the first true one wins: level1 gives 20 reps
        // and 50 rest, level2 gives 25 and 40, level3 gives 30 and 30. When none is true, none of
        // the three level values is assigned here.
        final boolean[]  level1 = { workoutPrefs.getBoolean("level1", false)  };
        final boolean[]  level2 = { workoutPrefs.getBoolean("level2", false)  };
        final boolean[]  level3 = { workoutPrefs.getBoolean("level3", false)  };

        if (level1[0]) {
            levelLabelRes = R.string.levelFacil;
            repsText = "20";
            restText = "50";
        }
        else if (level2[0]) {
            levelLabelRes = R.string.levelMedio;
            repsText = "25";
            restText = "40";
        }
        else if (level3[0]) {
            levelLabelRes = R.string.levelDificil;
            repsText = "30";
            restText = "30";
        }
        //Config general

        workoutImageRes = R.drawable.hiit_10;
        workoutTitleRes = R.string.hiit_10;
        workoutDescRes = R.string.Desc_hiits;
        coachTextRes = R.string.coach_hiit;

        ImageView image = findViewById(R.id.image);
        // The header views show the routine image, title, description and the level label chosen
        // above.
        image.setImageResource(workoutImageRes);

        TextView titulo= findViewById(R.id.titulo);
        titulo.setText(workoutTitleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(workoutDescRes);
        TextView level = findViewById(R.id.level);
        level.setText(levelLabelRes);

        // The ten slots follow a four-exercise cycle of z15, z39, z33 and z38: slots 1, 5 and 9
        // are z15, slots 2, 6 and 10 are z39, slots 3 and 7 are z33, and slots 4 and 8 are z38.
        // Each slot takes its title, its description, the ExerciseImages gif and the
        // StringConstants video under the same number.
        exerciseTitle1 = getResources().getString(R.string.z15);
        exerciseDesc1 = getResources().getString(R.string.Desc_z15);
        exerciseGif1 = ExerciseImages.exerciseImage15;
        exerciseVideo1 = StringConstants.exerciseVideo15;
        exerciseTitle2 = getResources().getString(R.string.z39);
        exerciseDesc2 = getResources().getString(R.string.Desc_z39);
        exerciseGif2 = ExerciseImages.exerciseImage39;
        exerciseVideo2 = StringConstants.exerciseVideo39;
        exerciseTitle3 = getResources().getString(R.string.z33);
        exerciseDesc3 = getResources().getString(R.string.Desc_z33);
        exerciseGif3 = ExerciseImages.exerciseImage33;
        exerciseVideo3 = StringConstants.exerciseVideo33;
        exerciseTitle4 = getResources().getString(R.string.z38);
        exerciseDesc4 = getResources().getString(R.string.Desc_z38);
        exerciseGif4 = ExerciseImages.exerciseImage38;
        exerciseVideo4 = StringConstants.exerciseVideo38;
        exerciseTitle5 = getResources().getString(R.string.z15);
        exerciseDesc5 =  getResources().getString(R.string.Desc_z15);
        exerciseGif5 = ExerciseImages.exerciseImage15;
        exerciseVideo5 = StringConstants.exerciseVideo15;
        exerciseTitle6 = getResources().getString(R.string.z39);
        exerciseDesc6 = getResources().getString(R.string.Desc_z39);
        exerciseGif6 = ExerciseImages.exerciseImage39;
        exerciseVideo6 = StringConstants.exerciseVideo39;
        exerciseTitle7 = getResources().getString(R.string.z33);
        exerciseDesc7 = getResources().getString(R.string.Desc_z33);
        exerciseGif7 = ExerciseImages.exerciseImage33;
        exerciseVideo7 = StringConstants.exerciseVideo33;
        exerciseTitle8 = getResources().getString(R.string.z38);
        exerciseDesc8 = getResources().getString(R.string.Desc_z38);
        exerciseGif8 = ExerciseImages.exerciseImage38;
        exerciseVideo8 = StringConstants.exerciseVideo38;
        exerciseTitle9 = getResources().getString(R.string.z15);
        exerciseDesc9 =  getResources().getString(R.string.Desc_z15);
        exerciseGif9 = ExerciseImages.exerciseImage15;
        exerciseVideo9 = StringConstants.exerciseVideo15;
        exerciseTitle10 = getResources().getString(R.string.z39);
        exerciseDesc10 = getResources().getString(R.string.Desc_z39);
        exerciseGif10 = ExerciseImages.exerciseImage39;
        exerciseVideo10 = StringConstants.exerciseVideo39;

        // Rows 1 to 9 use ids ending in 01 to 09, while the tenth row uses ids ending in 15 for
        // its text, gif, reps, layout and checkbox, so slot 10 must map to those.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(exerciseTitle1);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(exerciseTitle2);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(exerciseTitle3);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(exerciseTitle4);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(exerciseTitle5);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(exerciseTitle6);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(exerciseTitle7);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(exerciseTitle8);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(exerciseTitle9);
        TextView text15 = findViewById(R.id.text15);
        text15.setText(exerciseTitle10);

        // Glide.with(this) ties each gif load to this activity's lifecycle, so pending loads stop
        // when the activity is destroyed.
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif1).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gif09);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif10).into(gif15);


        // Every row shows the same reps value, the one chosen for the level.
        TextView reps01 = findViewById(R.id.reps01);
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

        // Each row layout is the tap target for its whole exercise entry.
        LinearLayout layoutEjer01 =findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 =findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 =findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 =findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 =findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 =findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 =findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08 =findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer09 =findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer15 =findViewById(R.id.layoutEjer15);

        // Each row opens DetailActCls with its slot's title, description, gif and video under the
        // keys "titulo", "desc", "gif" and "video". The values are read from the static fields at
        // tap time, not copied when the listener is created.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act10HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);

            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act10HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act10HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video",  exerciseVideo3);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act10HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act10HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act10HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act10HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act10HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act10HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act10HNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });


        // The close icon goes through onBackPressed, so it ends on HiitActTabs just like the back
        // key.
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();

            }
        });
        // The menu is created through MenuDialog's constructor with this activity as the context.
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MenuDialog menuDialog = new MenuDialog(Act10HNReps.this);

            }
        });
        // Builds and shows the routine info sheet with the current level's values.
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new InfoDialog(Act10HNReps.this);

            }
        });

        onNewIntent(getIntent());

        // The checkboxes are bound after every other view, and the listeners below must be
        // attached only after this binding.
        checkBox1 = findViewById(R.id.circle_check_box1);
        checkBox2 = findViewById(R.id.circle_check_box2);
        checkBox3 = findViewById(R.id.circle_check_box3);
        checkBox4 = findViewById(R.id.circle_check_box4);
        checkBox5 = findViewById(R.id.circle_check_box5);
        checkBox6 = findViewById(R.id.circle_check_box6);
        checkBox7 = findViewById(R.id.circle_check_box7);
        checkBox8 = findViewById(R.id.circle_check_box8);
        checkBox9 = findViewById(R.id.circle_check_box9);
        checkBox10 = findViewById(R.id.circle_check_box15);

        // Establecer listeners
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean currentCheckedState) {
                checkCompletion();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean currentCheckedState) {
                checkCompletion();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean currentCheckedState) {
                checkCompletion();
            }
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean currentCheckedState) {
                checkCompletion();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean currentCheckedState) {
                checkCompletion();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean currentCheckedState) {
                checkCompletion();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean currentCheckedState) {
                checkCompletion();
            }
        });
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean currentCheckedState) {
                checkCompletion();
            }
        });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean currentCheckedState) {
                checkCompletion();
            }
        });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean currentCheckedState) {
                checkCompletion();
            }
        });
    }

    /** Called when leaving the activity */
    @Override
    public void onPause() {
        // The banner is paused before the superclass pause; the null check covers a pause that
        // comes before the posted load has created the AdView.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        // The banner resumes only after the superclass has resumed, mirroring the order used in
        // onPause.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        // The AdView is destroyed before the superclass teardown, so it stops its work while the
        // activity still exists.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}

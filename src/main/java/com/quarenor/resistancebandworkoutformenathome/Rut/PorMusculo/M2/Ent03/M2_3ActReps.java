/*
 * Shows a fifteen-exercise workout checklist, fills its header and rows from saved duration and
 * level choices, and celebrates when every row is checked. onCreate reads the "Workout"
 * preferences into static fields for reps, rest, level and description, loads fifteen exercise
 * titles, images and video references into more static fields, and binds them to the layout.
 * Tapping a row forwards that row's four values to DetailActCls. Each CircleCheckBox change calls
 * checkAllChecked, which opens FinishedDialog once all fifteen are checked. That dialog assigns
 * the confetti view and shape that showConfetti needs. A banner ad sized to its container's width
 * loads after layout, and the container is hidden when any stored entitlement flag is true.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent03;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.M2Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

/**
 * The two dialog types are inner classes, so each can reach this instance's checkboxes, confetti
 * fields and the static workout values without anything being passed in.
 */
public class M2_3ActReps extends AppCompatActivity{

    /**
     * Holds the banner. getAdSize reads its measured width, so it is found in onCreate before the
     * posted loadBannerAd runs.
     */
    private FrameLayout adContainer2;
    /**
     * Stays null until the posted loadBannerAd runs, so each lifecycle override checks for null
     * first, because a pause or destroy can arrive before that.
     */
    private com.google.android.gms.ads.AdView adView2;
    /**
     * Assigned only inside FinishedDialog, from the dialog's own layout, so showConfetti can start
     * a burst only after a FinishedDialog has been built; each new dialog replaces it.
     */
    KonfettiView confettiView = null;
    /**
     * Logo shape that FinishedDialog builds; both confetti bursts use it, and each new dialog
     * replaces it.
     */
    nl.dionsegijn.konfetti.core.models.Shape.DrawableShape confettiDrawable = null;
    
    /**
     * Reps count as text, shown in all fifteen rows and in InfoDialog. It is set only when both a
     * duration flag and a level flag are true; otherwise it keeps whatever an earlier onCreate
     * stored, because the field is static.
     */
    public static String repsText;
    /**
     * Rest value as text, chosen in the same branch as repsText and shown only in InfoDialog.
     */
    public static String restText;
    /**
     * String resource id for the title. onCreate always sets it to the same resource, and both
     * dialogs read it.
     */
    public static int workoutTitleRes;
    /**
     * String resource id for the description, chosen by the duration flag alone.
     */
    public static int workoutDescRes;
    /**
     * Drawable id for the header image, which is the same for every setting.
     */
    public static int imageRes;
    /**
     * String resource id for the level label, chosen by the level flag alone.
     */
    public static int levelRes;

    
    /**
     * Slot N of these title fields lines up with text N, gif N, reps N, layoutEjer N and checkBox
     * N. Row N's click listener reads the slot when the row is tapped, not when it is set up.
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
     * Sent as the "desc" extra to the detail screen; this screen's rows do not show them.
     */
    public static String exerciseDesc1;
    public static String exerciseDesc2;
    public static String exerciseDesc3;
    public static String exerciseDesc4;
    public static String exerciseDesc5;
    public static String exerciseDesc6;
    public static String exerciseDesc7;
    public static String exerciseDesc8;
    public static String exerciseDesc9;
    public static String exerciseDesc10;
    public static String exerciseDesc11;
    public static String exerciseDesc12;
    public static String exerciseDesc13;
    public static String exerciseDesc14;
    public static String exerciseDesc15;
    /**
     * Image references that Glide loads into the rows; each is also sent as the "gif" extra.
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
     * Video references that this screen never shows; it only forwards each one as the "video"
     * extra.
     */
    public static String exerciseVideo1;
    public static String exerciseVideo2;
    public static String exerciseVideo3;
    public static String exerciseVideo4;
    public static String exerciseVideo5;
    public static String exerciseVideo6;
    public static String exerciseVideo7;
    public static String exerciseVideo8;
    public static String exerciseVideo9;
    public static String exerciseVideo10;
    public static String exerciseVideo11;
    public static String exerciseVideo12;
    public static String exerciseVideo13;
    public static String exerciseVideo14;
    public static String exerciseVideo15;

    /**
     * One checkbox per row, all fifteen are needed for checkAllChecked to succeed. They are null
     * until onCreate assigns them, so resetCheckBoxes and checkAllChecked can only run after that.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7,
    checkBox8, checkBox9, checkBox10, checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;
    /**
     * Handle on the "Workout" preferences file. onCreate reads three duration flags and three
     * level flags from it, once.
     */
    SharedPreferences workoutPrefs;

    /**
     * Converts the container width from pixels to density-independent units and asks for an
     * anchored adaptive banner of that width for the current orientation. Example: a container
     * 1080 px wide on a screen with density 2.75 gives 1080 / 2.75 = 392.7, which the int cast
     * truncates to 392.
     */
    private com.google.android.gms.ads.AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // getWidth returns 0 until the container has been laid out, which is why onCreate posts
        // loadBannerAd instead of calling it directly.
        float adWidthPixels = adContainer2.getWidth();

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates toward zero, so the requested width never exceeds the container's
        // width.
        int adWidth = (int) (adWidthPixels / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a new AdView on each call, makes it the container's only child, sizes it and sends a
     * request. The unit id and the size are set before loadAd because the SDK needs both before it
     * can make a request.
     */
    private void loadBannerAd() {
        adView2 = new com.google.android.gms.ads.AdView(this);
        adView2.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing the container first stops a repeated call from leaving an older banner beside
        // the new one.
        adContainer2.removeAllViews();
        adContainer2.addView(adView2);
        // The size depends only on the container and the display, not on the child just added.
        com.google.android.gms.ads.AdSize adSize = getAdSize();
        adView2.setAdSize(adSize);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView2.loadAd(adRequest);
    }

    /**
     * Unchecks all fifteen rows so the workout can be done again; the finished dialog's DoItAgain
     * button calls it. If CircleCheckBox reports these changes to its listener, each resulting
     * checkAllChecked call finds at least one box unchecked and opens no dialog.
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
     * Entitlement flags live in their own preferences file, apart from the "Workout" settings, and
     * the handle is fetched again on every call.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Reads a stored boolean keyed by the given sku; a key that was never written reads as false.
     */
    public boolean isPurchased(String sku) {
        return getPrefs().getBoolean(sku, false);
    }

    /**
     * Same lookup as isPurchased, on the same file and with the same false default.
     */
    public boolean isSubscribed(String sku) {
        return getPrefs().getBoolean(sku, false);
    }


    /**
     * Starts a 5-second burst at 100 pieces per second, about 500 pieces, across the whole top
     * edge of confettiView. The relative positions 0,0 to 1,0 span the view's width at its top. A
     * 360 spread lets pieces leave in any direction, at speeds from 0 to 15. It uses confettiView
     * and confettiDrawable, which only FinishedDialog assigns, so that constructor calls it after
     * setting both.
     */
    public void showConfetti() {
        nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitter = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        // The shapes list mixes the library's square and circle with the logo shape, and the four
        // integers are the colors the pieces pick from.
        confettiView.start(new nl.dionsegijn.konfetti.core.PartyFactory(emitter)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(new nl.dionsegijn.konfetti.core.models.Shape[]{nl.dionsegijn.konfetti.core.models.Shape.Square.INSTANCE, nl.dionsegijn.konfetti.core.models.Shape.Circle.INSTANCE, confettiDrawable}))
                .colors(Arrays.asList(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF))
                .setSpeedBetween(0f, 15f)
                .position(new nl.dionsegijn.konfetti.core.Position.Relative(0.0d, 0.0d).between(new nl.dionsegijn.konfetti.core.Position.Relative(1.0d, 0.0d))).build());
    }

    /**
     * Runs on every checkbox change. The dialog opens only when all fifteen are checked, so it
     * appears each time the set becomes complete, for example after one row is unchecked and
     * checked again. An uncheck can never open it.
     */
    public void checkAllChecked() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked()
                && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked()
                && checkBox8.isChecked() && checkBox9.isChecked() && checkBox10.isChecked()
                && checkBox11.isChecked() && checkBox12.isChecked() && checkBox13.isChecked()
                && checkBox14.isChecked() && checkBox15.isChecked()) {
            // Building the dialog is enough to show it; the object is not kept, because the dialog
            // and its listeners hold everything they need.
            new M2_3ActReps.FinishedDialog(this);

        }
    }

    /**
     * Closes this screen and opens M2Act as a new activity, so going back always lands on that
     * list, whatever screen launched this one. The close button in the header takes the same path.
     */
    @Override
    public void onBackPressed() {
        // finish only marks the activity as finishing, so the startActivity call on the next line
        // still runs from this context.
        finish();
        startActivity(new Intent(this, M2Act.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locking portrait means the adaptive banner is always sized for portrait and the
        // checklist is not rebuilt by a rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Every findViewById below depends on this layout containing the id it names; an id that
        // is absent returns null, and the first use of that view throws.
        setContentView(R.layout.activity_clase_reps);

        // Debug logging only; nothing reads this output.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialization runs asynchronously and its completion callback is empty, so nothing
        // below waits for it before the banner request is posted.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        // Devices whose ids are in this list are served test ads by the SDK.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");

        com.google.android.gms.ads.RequestConfiguration configuration =
                new com.google.android.gms.ads.RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds).build();

        // This is applied before the posted loadBannerAd runs, so the banner request uses this
        // configuration.
        MobileAds.setRequestConfiguration(configuration);

        adContainer2 = findViewById(R.id.ad_view_container);
        // Any one of the three subscription flags or the purchase flag hides the container. GONE
        // also removes it from layout, so the list takes its space.
        if (isSubscribed(SubsActivity.PREF_SUB_MONTHLY) || isSubscribed(SubsActivity.PREF_SUB_YEARLY) || isSubscribed(SubsActivity.PREF_SUB_LIFETIME) || isPurchased(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer2.setVisibility(View.GONE);
        } else {
            adContainer2.setVisibility(View.VISIBLE);
        }
        // Posting defers the load until after the current layout pass, so getAdSize can read a
        // real container width instead of 0.
        adContainer2.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });


        // The flags are read once, here; changes made elsewhere take effect only on the next
        // onCreate.
        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // A missing key reads as false, so with nothing stored none of the branches below runs.
        boolean min15 = workoutPrefs.getBoolean("15min", false);
        boolean min20 = workoutPrefs.getBoolean("20min", false);
        boolean min25 = workoutPrefs.getBoolean("25min", false);
        boolean lvl1 = workoutPrefs.getBoolean("level1", false);
        boolean lvl2 = workoutPrefs.getBoolean("level2", false);
        // The duration flag is checked first and the level flag second, and the first true flag in
        // each group wins. Example: 20min and level2 both true gives Desc_PorMusculo_20, reps "20"
        // and rest "45". A duration with no level flag sets only the description. With no duration
        // flag, all four values keep what an earlier onCreate left; on the first run in a process
        // the ids are 0, and the header text calls below need them set.
        boolean lvl3 = workoutPrefs.getBoolean("level3", false);

// Actualizar variables según las preferencias guardadas
        if (min15) {
            workoutDescRes = R.string.Desc_PorMusculo_15;
            // Within one duration, each harder level adds 5 reps and takes 5 off the rest: 10/40,
            // 15/35, 20/30 here.
            if (lvl1) {
                levelRes = R.string.levelFacil;
                repsText = "10";
                restText = "40";
            } else if (lvl2) {
                levelRes = R.string.levelMedio;
                repsText = "15";
                restText = "35";
            } else if (lvl3) {
                levelRes = R.string.levelDificil;
                repsText = "20";
                restText = "30";
            }
        } else if (min20) {
            // At the same level, 20 minutes gives 5 more reps and 10 more rest than 15 minutes;
            // for example, level 1 goes from 10/40 to 15/50.
            workoutDescRes = R.string.Desc_PorMusculo_20;
            if (lvl1) {
                levelRes = R.string.levelFacil;
                repsText = "15";
                restText = "50";
            } else if (lvl2) {
                levelRes = R.string.levelMedio;
                repsText = "20";
                restText = "45";
            } else if (lvl3) {
                levelRes = R.string.levelDificil;
                repsText = "25";
                restText = "40";
            }
        } else if (min25) {
            // At the same level, 25 minutes keeps the 20-minute reps and adds 15 to the rest; for
            // example, level 3 goes from 25/40 to 25/55.
            workoutDescRes = R.string.Desc_PorMusculo_25;
            if (lvl1) {
                levelRes = R.string.levelFacil;
                repsText = "15";
                restText = "65";
            } else if (lvl2) {
                levelRes = R.string.levelMedio;
                repsText = "20";
                restText = "60";
            } else if (lvl3) {
                levelRes = R.string.levelDificil;
                repsText = "25";
                restText = "55";
            }
        }

        // Set after the branches, so the header image and title are the same for every duration
        // and level.
        imageRes = R.drawable.hiit_04;
        workoutTitleRes = R.string.musculo_2;


// Configurar la interfaz de usuario con las variables actualizadas
        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(workoutTitleRes);
        ((TextView) findViewById(R.id.desc)).setText(workoutDescRes);
        ((TextView) findViewById(R.id.level)).setText(levelRes);


        // Each block fills one slot. The title and description read one string resource, the gif
        // comes from ExerciseImages and the video from StringConstants. The order of the blocks
        // fixes which exercise appears in which row.
        exerciseTitle1 = getResources().getString(R.string.mbalon_03);
        exerciseDesc1 = getResources().getString(R.string.mbalon_03);
        exerciseGif1 = ExerciseImages.medicineBallImage03;
        exerciseVideo1 =  StringConstants.medicineBallVideo03;

        exerciseTitle2 = getResources().getString(R.string.mbalon_05);
        exerciseDesc2 =  getResources().getString(R.string.mbalon_05);
        exerciseGif2 = ExerciseImages.medicineBallImage05;
        exerciseVideo2 = StringConstants.medicineBallVideo05;

        exerciseTitle3 = getResources().getString(R.string.mbalon_08);
        exerciseDesc3 = getResources().getString(R.string.mbalon_08);
        exerciseGif3 = ExerciseImages.medicineBallImage08;
        exerciseVideo3 =  StringConstants.medicineBallVideo08;

        exerciseTitle4 = getResources().getString(R.string.mbalon_09);
        exerciseDesc4 = getResources().getString(R.string.mbalon_09);
        exerciseGif4 = ExerciseImages.medicineBallImage09;
        exerciseVideo4 =  StringConstants.medicineBallVideo09;

        exerciseTitle5 = getResources().getString(R.string.mbalon_11);
        exerciseDesc5 = getResources().getString(R.string.mbalon_11);
        exerciseGif5 = ExerciseImages.medicineBallImage11;
        exerciseVideo5 = StringConstants.medicineBallVideo11;

        exerciseTitle6 = getResources().getString(R.string.mbalon_13);
        exerciseDesc6 = getResources().getString(R.string.mbalon_13);
        exerciseGif6 = ExerciseImages.medicineBallImage13;
        exerciseVideo6 =  StringConstants.medicineBallVideo13;

        exerciseTitle7 = getResources().getString(R.string.mbalon_15);
        exerciseDesc7 = getResources().getString(R.string.mbalon_15);
        exerciseGif7 = ExerciseImages.medicineBallImage15;
        exerciseVideo7 = StringConstants.medicineBallVideo15 ;

        exerciseTitle8 = getResources().getString(R.string.mbalon_21);
        exerciseDesc8 = getResources().getString(R.string.mbalon_21);
        exerciseGif8 = ExerciseImages.medicineBallImage21;
        exerciseVideo8 =  StringConstants.medicineBallVideo21;

        exerciseTitle9 = getResources().getString(R.string.mbalon_22);
        exerciseDesc9 = getResources().getString(R.string.mbalon_22);
        exerciseGif9 = ExerciseImages.medicineBallImage22;
        exerciseVideo9 =  StringConstants.medicineBallVideo22;

        exerciseTitle10 = getResources().getString(R.string.mbalon_39);
        exerciseDesc10 = getResources().getString(R.string.mbalon_39);
        exerciseGif10 = ExerciseImages.medicineBallImage39;
        exerciseVideo10 =  StringConstants.medicineBallVideo39;

        exerciseTitle11 = getResources().getString(R.string.mbalon_43);
        exerciseDesc11 = getResources().getString(R.string.mbalon_43);
        exerciseGif11 = ExerciseImages.medicineBallImage43;
        exerciseVideo11 = StringConstants.medicineBallVideo43 ;

        exerciseTitle12 = getResources().getString(R.string.mbalon_44);
        exerciseDesc12 = getResources().getString(R.string.mbalon_44);
        exerciseGif12 = ExerciseImages.medicineBallImage44;
        exerciseVideo12 =  StringConstants.medicineBallVideo44 ;

        exerciseTitle13 = getResources().getString(R.string.mbalon_51);
        exerciseDesc13 = getResources().getString(R.string.mbalon_51);
        exerciseGif13 = ExerciseImages.medicineBallImage51;
        exerciseVideo13 =  StringConstants.medicineBallVideo51 ;

        exerciseTitle14 = getResources().getString(R.string.mbalon_52);
        exerciseDesc14 = getResources().getString(R.string.mbalon_52);
        // Qualified by the class name here, but these are the same static fields as the
        // unqualified ones.
        M2_3ActReps.exerciseGif14 = ExerciseImages.medicineBallImage52;
        M2_3ActReps.exerciseVideo14 =  StringConstants.medicineBallVideo52;

        exerciseTitle15 = getResources().getString(R.string.mbalon_56);
        exerciseDesc15 = getResources().getString(R.string.mbalon_56);
        exerciseGif15 = ExerciseImages.medicineBallImage56;
        exerciseVideo15 =  StringConstants.medicineBallVideo56;

        ((TextView) this.findViewById(R.id.text01)).setText(exerciseTitle1);
        ((TextView) this.findViewById(R.id.text02)).setText(exerciseTitle2);
        ((TextView) this.findViewById(R.id.text03)).setText(exerciseTitle3);
        ((TextView) this.findViewById(R.id.text04)).setText(exerciseTitle4);
        ((TextView) this.findViewById(R.id.text05)).setText(exerciseTitle5);
        ((TextView) this.findViewById(R.id.text06)).setText(exerciseTitle6);
        ((TextView) this.findViewById(R.id.text07)).setText(exerciseTitle7);
        ((TextView) this.findViewById(R.id.text08)).setText(exerciseTitle8);
        ((TextView) this.findViewById(R.id.text09)).setText(exerciseTitle9);
        ((TextView) this.findViewById(R.id.text10)).setText(exerciseTitle10);
        ((TextView) this.findViewById(R.id.text11)).setText(exerciseTitle11);
        ((TextView) this.findViewById(R.id.text12)).setText(exerciseTitle12);
        ((TextView) this.findViewById(R.id.text13)).setText(exerciseTitle13);
        ((TextView) this.findViewById(R.id.text14)).setText(exerciseTitle14);
        ((TextView) this.findViewById(R.id.text15)).setText(exerciseTitle15);


        // Glide.with(this) ties each load to this activity's lifecycle, so loads still pending are
        // dropped when the activity is destroyed. Each load runs asynchronously and fills its view
        // later.
        GifImageView gif1 = this.findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif1).into(gif1);
        GifImageView gif2 = this.findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gif2);
        GifImageView gif3 = this.findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gif3);
        GifImageView gif4 = this.findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gif4);
        GifImageView gif5 = this.findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gif5);
        GifImageView gif6 = this.findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gif6);
        GifImageView gif7 = this.findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gif7);
        GifImageView gif8 = this.findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gif8);
        GifImageView gif9 = this.findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gif9);
        GifImageView gif10 = this.findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gif10);
        GifImageView gif11 = this.findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gif11);
        GifImageView gif12 = this.findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gif12);
        GifImageView gif13 = this.findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gif13);
        GifImageView gif14 = this.findViewById(R.id.gif14);
        Glide.with(this).load(M2_3ActReps.exerciseGif14).into(gif14);
        GifImageView gif15 = this.findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gif15);


        ((TextView) this.findViewById(R.id.reps01)).setText(repsText);
        ((TextView) this.findViewById(R.id.reps02)).setText(repsText);
        ((TextView) this.findViewById(R.id.reps03)).setText(repsText);
        ((TextView) this.findViewById(R.id.reps04)).setText(repsText);
        ((TextView) this.findViewById(R.id.reps05)).setText(repsText);
        ((TextView) this.findViewById(R.id.reps06)).setText(repsText);
        ((TextView) this.findViewById(R.id.reps07)).setText(repsText);
        ((TextView) this.findViewById(R.id.reps08)).setText(repsText);
        ((TextView) this.findViewById(R.id.reps09)).setText(repsText);
        ((TextView) this.findViewById(R.id.reps10)).setText(repsText);
        ((TextView) this.findViewById(R.id.reps11)).setText(repsText);
        ((TextView) this.findViewById(R.id.reps12)).setText(repsText);
        ((TextView) this.findViewById(R.id.reps13)).setText(repsText);
        ((TextView) this.findViewById(R.id.reps14)).setText(repsText);
        ((TextView) this.findViewById(R.id.reps15)).setText(repsText);





        // Each whole row is the tap target that opens its exercise's detail screen.
        LinearLayout layoutEjer01 = this.findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = this.findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = this.findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = this.findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = this.findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = this.findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = this.findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08 = this.findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer09 = this.findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer10 = this.findViewById(R.id.layoutEjer10);
        LinearLayout layoutEjer11 = this.findViewById(R.id.layoutEjer11);
        LinearLayout layoutEjer12 = this.findViewById(R.id.layoutEjer12);
        LinearLayout layoutEjer13 = this.findViewById(R.id.layoutEjer13);
        LinearLayout layoutEjer14 = this.findViewById(R.id.layoutEjer14);
        LinearLayout layoutEjer15 = this.findViewById(R.id.layoutEjer15);


        // The listener reads the static slot when the row is tapped, so it sends whatever slot 1
        // holds at that moment. Renaming one of the four extra keys changes what the detail screen
        // receives.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent detail = new Intent(M2_3ActReps.this, DetailActCls.class);
                detail.putExtra("titulo", M2_3ActReps.exerciseTitle1);
                detail.putExtra("desc",  M2_3ActReps.exerciseDesc1);
                detail.putExtra("gif",  M2_3ActReps.exerciseGif1);
                detail.putExtra("video", M2_3ActReps.exerciseVideo1);
                startActivity(detail);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent detail = new Intent(M2_3ActReps.this, DetailActCls.class);
                detail.putExtra("titulo", M2_3ActReps.exerciseTitle2);
                detail.putExtra("desc",  M2_3ActReps.exerciseDesc2);
                detail.putExtra("gif",  M2_3ActReps.exerciseGif2);
                detail.putExtra("video", M2_3ActReps.exerciseVideo2);
                startActivity(detail);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent detail = new Intent(M2_3ActReps.this, DetailActCls.class);
                detail.putExtra("titulo", M2_3ActReps.exerciseTitle3);
                detail.putExtra("desc",  M2_3ActReps.exerciseDesc3);
                detail.putExtra("gif",  M2_3ActReps.exerciseGif3);
                detail.putExtra("video", M2_3ActReps.exerciseVideo3);
                startActivity(detail);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent detail = new Intent(M2_3ActReps.this, DetailActCls.class);
                detail.putExtra("titulo", M2_3ActReps.exerciseTitle4);
                detail.putExtra("desc",  M2_3ActReps.exerciseDesc4);
                detail.putExtra("gif",  M2_3ActReps.exerciseGif4);
                detail.putExtra("video", M2_3ActReps.exerciseVideo4);
                startActivity(detail);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent detail = new Intent(M2_3ActReps.this, DetailActCls.class);
                detail.putExtra("titulo", M2_3ActReps.exerciseTitle5);
                detail.putExtra("desc",  M2_3ActReps.exerciseDesc5);
                detail.putExtra("gif",  M2_3ActReps.exerciseGif5);
                detail.putExtra("video", M2_3ActReps.exerciseVideo5);
                startActivity(detail);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent detail = new Intent(M2_3ActReps.this, DetailActCls.class);
                detail.putExtra("titulo", M2_3ActReps.exerciseTitle6);
                detail.putExtra("desc",  M2_3ActReps.exerciseDesc6);
                detail.putExtra("gif",  M2_3ActReps.exerciseGif6);
                detail.putExtra("video", M2_3ActReps.exerciseVideo6);
                startActivity(detail);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent detail = new Intent(M2_3ActReps.this, DetailActCls.class);
                detail.putExtra("titulo", M2_3ActReps.exerciseTitle7);
                detail.putExtra("desc",  M2_3ActReps.exerciseDesc7);
                detail.putExtra("gif",  M2_3ActReps.exerciseGif7);
                detail.putExtra("video", M2_3ActReps.exerciseVideo7);
                startActivity(detail);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent detail = new Intent(M2_3ActReps.this, DetailActCls.class);
                detail.putExtra("titulo", M2_3ActReps.exerciseTitle8);
                detail.putExtra("desc",  M2_3ActReps.exerciseDesc8);
                detail.putExtra("gif",  M2_3ActReps.exerciseGif8);
                detail.putExtra("video", M2_3ActReps.exerciseVideo8);
                startActivity(detail);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent detail = new Intent(M2_3ActReps.this, DetailActCls.class);
                detail.putExtra("titulo", M2_3ActReps.exerciseTitle9);
                detail.putExtra("desc",  M2_3ActReps.exerciseDesc9);
                detail.putExtra("gif",  M2_3ActReps.exerciseGif9);
                detail.putExtra("video", M2_3ActReps.exerciseVideo9);
                startActivity(detail);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent detail = new Intent(M2_3ActReps.this, DetailActCls.class);
                detail.putExtra("titulo", M2_3ActReps.exerciseTitle10);
                detail.putExtra("desc",  M2_3ActReps.exerciseDesc10);
                detail.putExtra("gif",  M2_3ActReps.exerciseGif10);
                detail.putExtra("video", M2_3ActReps.exerciseVideo10);
                startActivity(detail);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent detail = new Intent(M2_3ActReps.this, DetailActCls.class);
                detail.putExtra("titulo", M2_3ActReps.exerciseTitle11);
                detail.putExtra("desc",  M2_3ActReps.exerciseDesc11);
                detail.putExtra("gif",  M2_3ActReps.exerciseGif11);
                detail.putExtra("video", M2_3ActReps.exerciseVideo11);
                startActivity(detail);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent detail = new Intent(M2_3ActReps.this, DetailActCls.class);
                detail.putExtra("titulo", M2_3ActReps.exerciseTitle12);
                detail.putExtra("desc",  M2_3ActReps.exerciseDesc12);
                detail.putExtra("gif",  M2_3ActReps.exerciseGif12);
                detail.putExtra("video", M2_3ActReps.exerciseVideo12);
                startActivity(detail);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent detail = new Intent(M2_3ActReps.this, DetailActCls.class);
                detail.putExtra("titulo", M2_3ActReps.exerciseTitle13);
                detail.putExtra("desc",  M2_3ActReps.exerciseDesc13);
                detail.putExtra("gif",  M2_3ActReps.exerciseGif13);
                detail.putExtra("video", M2_3ActReps.exerciseVideo13);
                startActivity(detail);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent detail = new Intent(M2_3ActReps.this, DetailActCls.class);
                detail.putExtra("titulo", M2_3ActReps.exerciseTitle14);
                detail.putExtra("desc",  M2_3ActReps.exerciseDesc14);
                detail.putExtra("gif",  M2_3ActReps.exerciseGif14);
                detail.putExtra("video", M2_3ActReps.exerciseVideo14);
                startActivity(detail);
            }
        });

        // Last of the fifteen row listeners, all built on the same pattern; a slot added to the
        // fields needs its own listener here.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent detail = new Intent(M2_3ActReps.this, DetailActCls.class);
                detail.putExtra("titulo", M2_3ActReps.exerciseTitle15);
                detail.putExtra("desc",  M2_3ActReps.exerciseDesc15);
                detail.putExtra("gif",  M2_3ActReps.exerciseGif15);
                detail.putExtra("video", M2_3ActReps.exerciseVideo15);
                startActivity(detail);
            }
        });



        ((ImageView) findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Routes through onBackPressed, so close and the system back button share the
                // finish-and-open-M2Act path.
                onBackPressed();
            }
        });

        ((ImageView) findViewById(R.id.buttonMenu)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // MenuDialog receives this activity as its context; constructing it is the whole
                // call.
                new MenuDialog(M2_3ActReps.this);
            }
        });


        ((ImageView) findViewById(R.id.buttonInfo)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The dialog reads the static workout values that this onCreate has already set.
                new M2_3ActReps.InfoDialog(M2_3ActReps.this);
            }
        });

        Intent intent = getIntent();
        // Passes the launch intent to onNewIntent, which this class does not override, so the
        // AppCompatActivity implementation handles it.
        onNewIntent(intent);

        // The checkboxes are found after the row and header listeners are set up. They must be
        // assigned before the listeners below are attached, and before resetCheckBoxes or
        // checkAllChecked can run.
        checkBox1 = findViewById(R.id.circle_check_box1);
        checkBox2 = findViewById(R.id.circle_check_box2);
        checkBox3 = findViewById(R.id.circle_check_box3);
        checkBox4  = findViewById(R.id.circle_check_box4);
        checkBox5 = findViewById(R.id.circle_check_box5);
        checkBox6 = findViewById(R.id.circle_check_box6);
        checkBox7 = findViewById(R.id.circle_check_box7);
        checkBox8 = findViewById(R.id.circle_check_box8);
        checkBox9 = findViewById(R.id.circle_check_box9);
        checkBox10= findViewById(R.id.circle_check_box10);
        checkBox11 = findViewById(R.id.circle_check_box11);
        checkBox12 = findViewById(R.id.circle_check_box12);
        checkBox13 = findViewById(R.id.circle_check_box13);
        checkBox14 = findViewById(R.id.circle_check_box14);
        checkBox15 = findViewById(R.id.circle_check_box15);

        // Every check change looks whether the whole workout is done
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
     * Destroys the banner before the activity's own teardown. The null check covers an activity
     * closed before the posted load ran.
     */
    @Override
    public void onDestroy() {
        if (adView2 != null) {
            adView2.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner before the activity pauses.
     */
    @Override
    public void onPause() {
        if (adView2 != null) {
            adView2.pause();
        }
        super.onPause();
    }

    /**
     * Resumes the banner after the activity has resumed, the reverse of the order in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView2 != null) {
            adView2.resume();
        }
    }


    /**
     * The constructor builds, wires and shows the dialog in one step, and it starts the automatic
     * confetti burst. Because the class is not static, its listeners can call resetCheckBoxes and
     * write the activity's confetti fields.
     */
    public class FinishedDialog {
        FinishedDialog(final Context context) {
            // The dialog is cancelable, so back or a tap outside dismisses it and leaves all
            // fifteen boxes checked.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background show. The window
            // fills the screen width, sits at the bottom, and uses DialogAnimation for entering
            // and leaving.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.tTittle)).setText(workoutTitleRes);
            ((TextView) dialog.findViewById(R.id.tDesc)).setText(workoutDescRes);


            // Starts the breath animation on the trophy image from the dialog layout.
            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(animation);

            ((android.widget.Button) dialog.findViewById(R.id.buttonSalir)).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Only dismisses. The boxes stay checked, so unchecking and rechecking any row
                    // opens a new dialog.
                    dialog.dismiss();

                }
            });

            ((android.widget.Button) dialog.findViewById(R.id.buttonStretching)).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Opens CoolDownAct over this screen without dismissing the dialog or
                    // finishing this activity.
                    context.startActivity(new Intent(context, CoolDownAct.class));

                }
            });

            ((android.widget.Button) dialog.findViewById(R.id.DoItAgain)).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Clears all fifteen boxes first, then closes the dialog, so the list is ready
                    // to start again.
                    resetCheckBoxes();
                    dialog.dismiss();

                }
            });

            ((ImageButton) dialog.findViewById(R.id.buttonShare)).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Shares the app's url string resource as plain text through the system
                    // chooser; the chooser title is a fixed English literal.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(intent, "Share with"));

                }
            });

            // Loads the logo drawable from the dialog's context to use as a confetti piece.
            final Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            // Written to the activity field, so the showConfetti call below uses this shape.
            confettiDrawable = new nl.dionsegijn.konfetti.core.models.Shape.DrawableShape(drawable, true);

            // Must be assigned before showConfetti, which starts its burst on this view.
            confettiView = dialog.findViewById(R.id.konfettiView);

            // Second burst, used for taps: 50 pieces per second for 5 seconds is 250 pieces, each
            // living 2000 ms, at speeds from 1 to 5. The pieces are thin rectangles and the logo,
            // emitted along the top edge between relative x 0 and 1.
            nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitter = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            final nl.dionsegijn.konfetti.core.Party party = new nl.dionsegijn.konfetti.core.PartyFactory(emitter)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new nl.dionsegijn.konfetti.core.models.Shape.Rectangle(0.2f), confettiDrawable)
                    .position(0.0d, 0.0d, 1.0d, 0.0d)
                    .build();

            // Every tap on the confetti view starts this same prebuilt party again.
            confettiView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });

            // The automatic burst starts just before the dialog is shown, on the confetti view
            // found in this dialog's layout.
            showConfetti();
            dialog.show();
        }
    }


    /**
     * Inner class like FinishedDialog. Its constructor shows a bottom dialog with the current
     * title, description, reps and rest, all read from the static fields that onCreate set.
     */
    public class InfoDialog {


        InfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Uses the same window setup as FinishedDialog: no title, transparent background, full
            // width, bottom gravity, DialogAnimation.
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);


            ((TextView) dialog.findViewById(R.id.textRutina)).setText(workoutTitleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(workoutDescRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(repsText);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restText);
            ((TextView) dialog.findViewById(R.id.textCoach)).setText(R.string.medBall);
            ((TextView) dialog.findViewById(R.id.tittle_time_reps)).setText(R.string.hint_reps);
            ((ImageView) dialog.findViewById(R.id.ImgCoach)).setImageResource(R.drawable.ic_coach_reps);

            ((android.widget.Button) dialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                // OK only dismisses; nothing on the screen changes.
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Shown last, after every text and the image have been filled in.
            dialog.show();
        }
    }



}

/*
 * Shows one workout day as a checklist of fifteen rep-based exercises, with a banner ad for users
 * who do not subscribe. onCreate reads the difficulty and equipment flags from the "Plan02"
 * preferences. It writes the day texts, reps, rest time and fifteen title/description/image/video
 * sets into public static fields, then binds them to the layout. Tapping a row opens DetailActCls
 * with that row's strings, and every check circle calls checkAllChecked, which opens
 * FinishedDialog with confetti once all fifteen are ticked. InfoDialog and FinishedDialog read the
 * same static fields, and the back and close paths finish this screen and open a plan screen
 * picked by the stored level.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S2.Dia09;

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
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.Plan2Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan5.Plan5Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan8.Plan8Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

/**
 * State is split between instance fields for views and the ad, and public static fields for the
 * day data. The static fields outlive this instance and are overwritten by each onCreate, so the
 * dialogs and click listeners always see the values stored most recently.
 */
public class Dia09ActReps extends AppCompatActivity {
    /**
     * Container for the banner. It is hidden for subscribers, and getAdSize reads its width to
     * size the adaptive banner.
     */
    private FrameLayout adContainer2;
    /**
     * Created only inside loadAd, which runs from a posted Runnable. It therefore stays null until
     * after the first layout pass, which is why onPause, onResume and onDestroy check it for null.
     */
    private AdView adView2;


    // ================================================================
    KonfettiView confettiView = null;
    /**
     * Both confetti fields are assigned inside FinishedDialog before it calls showConfetti.
     * showConfetti reads both, so calling it before they are set would dereference a null
     * confettiView.
     */
    Shape.DrawableShape confettiDrawable = null;

    // ====================
    CircleCheckBox checkBox1;
    /**
     * checkBox1 to checkBox15 map in order to circle_check_box1 to circle_check_box15.
     * checkAllChecked and resetCheckBoxes each name all fifteen, so adding or removing a row means
     * editing both methods as well as onCreate.
     */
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



    // ###########################################################################################
    private AdSize getAdSize() {
        // Converts the container width from pixels to density-independent pixels for the adaptive
        // banner. For example, a 1080 px container at density 2.75 gives (int)(1080 / 2.75) = 392
        // dp. The int cast truncates, so the width passed on never exceeds the measured one.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // getWidth returns the measured width, so this is only meaningful after layout; loadAd is
        // reached through adContainer2.post for that reason.
        float adWidthPixels = adContainer2.getWidth();
        // The width is 0 before the container is laid out, and also when it is GONE for
        // subscribers. In that case the full screen width in pixels is used, which on the same
        // 1080 px, 2.75 density screen again gives 392 dp.
        if (adWidthPixels == 0){
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        // The banner height this returns depends on the width and on the current orientation,
        // which onCreate locks to portrait before any ad is sized.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadAd() {
        // Builds a new AdView on every call and keeps it in adView2 so the lifecycle methods can
        // pause, resume and destroy it.
        adView2 = new AdView(this);
        adView2.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing the container first keeps only one banner inside it, even if loadAd runs more
        // than once.
        adContainer2.removeAllViews();
        adContainer2.addView(adView2);
        // The size is computed after the view is added to the container and set before loadAd,
        // because the Mobile Ads SDK requires an ad size before a request is made.
        AdSize adSize = getAdSize();
        adView2.setAdSize(adSize);
        // A default request with no extra targeting; the test device list set in onCreate applies
        // to it.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView2.loadAd(adRequest);
    }
    // ###########################################################################################


    // ===============================================================================
    // ===============================================================================
    private SharedPreferences getPrefs(){
        // A file separate from "Plan02". This screen reads it only for the subscription flags
        // checked by isPrefEnabled and isPrefEnabledAlt.
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Assigned to the "Plan02" file in onCreate and again in onBackPressed. The two subscription
     * helpers use getPrefs and a local variable instead of this field.
     */
    SharedPreferences prefs;

    /**
     * Resource ids for the header, InfoDialog and FinishedDialog. They are static, so every
     * instance shares them, and they keep whatever the last onCreate wrote.
     */
    public static int levelRes, imageRes, coachRes, descRes, planesRes,dayTitleRes, titleRes;

    // ======================= DATOS DEL DIA =========================================
    public static String dayNumber, workoutTitle, restTime, reps;

    /**
     * Four strings per exercise slot, 1 to 15. The title and description are resolved from string
     * resources in onCreate, the image string comes from ExerciseImages for Glide, and the video
     * string comes from StringConstants. The row click listeners send each set of four to
     * DetailActCls.
     */
    public static String
            exerciseTitle1,exerciseDesc1,exerciseImage1,exerciseVideo1,
            exerciseTitle2,exerciseDesc2,exerciseImage2,exerciseVideo2,
            exerciseTitle3,exerciseDesc3,exerciseImage3,exerciseVideo3,
            exerciseTitle4,exerciseDesc4,exerciseImage4,exerciseVideo4,
            exerciseTitle5,exerciseDesc5,exerciseImage5,exerciseVideo5,
            exerciseTitle6,exerciseDesc6,exerciseImage6,exerciseVideo6,
            exerciseTitle7,exerciseDesc7,exerciseImage7,exerciseVideo7,
            exerciseTitle8,exerciseDesc8,exerciseImage8,exerciseVideo8,
            exerciseTitle9,exerciseDesc9,exerciseImage9,exerciseVideo9,
            exerciseTitle10,exerciseDesc10,exerciseImage10,exerciseVideo10,
            exerciseTitle11,exerciseDesc11,exerciseImage11,exerciseVideo11,
            exerciseTitle12,exerciseDesc12,exerciseImage12,exerciseVideo12,
            exerciseTitle13,exerciseDesc13,exerciseImage13,exerciseVideo13,
            exerciseTitle14,exerciseDesc14,exerciseImage14,exerciseVideo14,
            exerciseTitle15,exerciseDesc15,exerciseImage15,exerciseVideo15;



    // ===============================================================================
    // ===============================================================================
    // ===============================================================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requested before setContentView. Keeping the screen in portrait keeps the anchored
        // banner size, computed for the current orientation, matching the screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_planes_reps);



        // ###########################################################################################
        /*
         * Set your test devices. Check your logcat output for the hashed device ID to
         * get test ads on a physical device. e.g.
         * "Use RequestConfiguration.Builder.setTestDeviceIds(Arrays.asList(\"ABCDEF012345\"))
         * to get test ads on this device."
         */
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The initialisation result is ignored. The banner load below does not wait for this
        // callback and is triggered by the layout pass instead.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The request configuration is applied before any ad request exists; the first request is
        // made later by the posted loadAd.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);
        // Looked up before the subscription check because both the visibility change and the
        // posted ad load use it.
        adContainer2 = findViewById(R.id.ad_view_container);

        // Any one of the four subscription flags being true hides the banner. Each flag defaults
        // to false when its key is missing, so a device with no stored flags shows the banner.
        if (isPrefEnabledAlt(SubsActivity.PREF_SUB_MONTHLY)
                || isPrefEnabledAlt(SubsActivity.PREF_SUB_YEARLY) || isPrefEnabledAlt(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            // GONE also removes the banner's space from the layout, so the rows below move up for
            // subscribers.
            adContainer2.setVisibility(View.GONE);
        } else {
            adContainer2.setVisibility(View.VISIBLE);
        }
        // HAY QUE ESPERAR PARA EL ANCHOR BANNER
        adContainer2.post(new Runnable() {
            @Override
            public void run() {
                // After this call adView2 is no longer null, so the later lifecycle hooks start
                // acting on it.
                loadAd();
            }
        });
        // ###########################################################################################



        // ===================================================================================
        // ===================================================================================
        // DATOS DESDE SHAREDPREFERENCES GUARDADOS
        prefs = getSharedPreferences("Plan02", MODE_PRIVATE);

        // These defaults make level 1 and equipment option 1 apply when nothing has been stored
        // yet.
        boolean level1 = prefs.getBoolean("level1", true);
        boolean level2 = prefs.getBoolean("level2", false);
        boolean level3 = prefs.getBoolean("level3", false);

        boolean equip1 = prefs.getBoolean("equip1", true);
        boolean equip2 = prefs.getBoolean("equip2", false);


        // ==================== SET LEVEL ==========================
        if (level1) {
            // The checks run in order, so level1 wins if several flags are true. Level 1 gives 15
            // reps and 65 s rest, level 2 gives 20 and 60, and level 3 gives 25 and 55. If all
            // three flags are false, levelRes, reps and restTime keep whatever an earlier onCreate
            // stored.
            levelRes = R.string.levelFacil;
            // reps is a string because it is only shown in TextViews: on all fifteen rows and in
            // InfoDialog.
            reps = "15";
            restTime = "65";

        } else if (level2) {
            levelRes = R.string.levelMedio;
            reps = "20";
            restTime = "60";

        } else if (level3) {
            levelRes = R.string.levelDificil;
            reps = "25";
            restTime = "55";
        }


        // The day header, plan, coach, title, image and description are fixed for this screen and
        // do not depend on the level or equipment flags. dayNumber is shown as-is in the header
        // and in InfoDialog.
        dayNumber = "3";
        dayTitleRes = R.string.dia3;
        planesRes = R.string.planes_02;
        coachRes = R.string.planes_02_coach;
        titleRes = R.string.Back_Arms_Abs;
        // imageRes and descRes are also reused by the dialogs; descRes is shown again in
        // FinishedDialog.
        imageRes = R.drawable.clases_04;
        descRes = R.string.Desc_PorMusculo_25;


        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(titleRes);
        ((TextView) findViewById(R.id.desc)).setText(descRes);
        ((TextView) findViewById(R.id.level)).setText(levelRes);
        ((TextView) findViewById(R.id.textDia)).setText(dayNumber);



        // =========================== SET LAYOUT EXERCISES ================================
        if (equip1){
            // SIN EQUIPO
            workoutTitle = getResources().getString(R.string.sinEquipo);

            // Equipment option 1 fills slots 1 to 15 with fifteen different exercise ids, in
            // blocks of five. Each slot pairs its title resource with the matching Desc_ resource,
            // image and video, so a slot's four fields always describe the same exercise.
            exerciseTitle1 = getResources().getString(R.string.z18);exerciseDesc1 = getResources().getString(R.string.Desc_z18);
            exerciseImage1 = ExerciseImages.exerciseImage18;exerciseVideo1 = StringConstants.exerciseVideo18;

            exerciseTitle2 = getResources().getString(R.string.z34);exerciseDesc2 = getResources().getString(R.string.Desc_z34);
            exerciseImage2 = ExerciseImages.exerciseImage34;exerciseVideo2 = StringConstants.exerciseVideo34;

            exerciseTitle3 = getResources().getString(R.string.z59);exerciseDesc3 = getResources().getString(R.string.Desc_z59);
            exerciseImage3 = ExerciseImages.exerciseImage59;exerciseVideo3 = StringConstants.exerciseVideo59;

            exerciseTitle4 = getResources().getString(R.string.z86);exerciseDesc4 = getResources().getString(R.string.Desc_z86);
            exerciseImage4 = ExerciseImages.exerciseImage86;exerciseVideo4 = StringConstants.exerciseVideo86;

            exerciseTitle5 = getResources().getString(R.string.z100);exerciseDesc5 = getResources().getString(R.string.Desc_z100);
            exerciseImage5 = ExerciseImages.exerciseImage100;exerciseVideo5 = StringConstants.exerciseVideo100;

            // =================================================
            exerciseTitle6 = getResources().getString(R.string.z07);exerciseDesc6 = getResources().getString(R.string.Desc_z07);
            exerciseImage6 = ExerciseImages.exerciseImage07;exerciseVideo6 = StringConstants.exerciseVideo07;

            exerciseTitle7 = getResources().getString(R.string.z32);exerciseDesc7 = getResources().getString(R.string.Desc_z32);
            exerciseImage7 = ExerciseImages.exerciseImage32;exerciseVideo7 = StringConstants.exerciseVideo32;

            exerciseTitle8 = getResources().getString(R.string.z52);exerciseDesc8 = getResources().getString(R.string.Desc_z52);
            exerciseImage8 = ExerciseImages.exerciseImage52;exerciseVideo8 = StringConstants.exerciseVideo52;

            exerciseTitle9 = getResources().getString(R.string.z57);exerciseDesc9 = getResources().getString(R.string.Desc_z57);
            exerciseImage9 = ExerciseImages.exerciseImage57;exerciseVideo9 = StringConstants.exerciseVideo57;

            exerciseTitle10 = getResources().getString(R.string.z99);exerciseDesc10 = getResources().getString(R.string.Desc_z99);
            exerciseImage10 = ExerciseImages.exerciseImage99;exerciseVideo10 = StringConstants.exerciseVideo99;

            // =================================================
            exerciseTitle11 = getResources().getString(R.string.z88);exerciseDesc11 = getResources().getString(R.string.Desc_z88);
            exerciseImage11 = ExerciseImages.exerciseImage88;exerciseVideo11 = StringConstants.exerciseVideo88;

            exerciseTitle12 = getResources().getString(R.string.z23);exerciseDesc12 = getResources().getString(R.string.Desc_z23);
            exerciseImage12 = ExerciseImages.exerciseImage23;exerciseVideo12 = StringConstants.exerciseVideo23;

            exerciseTitle13 = getResources().getString(R.string.z28);exerciseDesc13 = getResources().getString(R.string.Desc_z28);
            exerciseImage13 = ExerciseImages.exerciseImage28;exerciseVideo13 = StringConstants.exerciseVideo28;

            exerciseTitle14 = getResources().getString(R.string.z56);exerciseDesc14 = getResources().getString(R.string.Desc_z56);
            exerciseImage14 = ExerciseImages.exerciseImage56;exerciseVideo14 = StringConstants.exerciseVideo56;

            exerciseTitle15 = getResources().getString(R.string.z75);exerciseDesc15 = getResources().getString(R.string.Desc_z75);
            exerciseImage15 = ExerciseImages.exerciseImage75;exerciseVideo15 = StringConstants.exerciseVideo75;

        }
        // ===================================================================================
        // ===================================================================================
        else if (equip2){
            // CON BANDAS
            workoutTitle = getResources().getString(R.string.bandas);

            // Equipment option 2 repeats exercises across slots: slots 1 to 5 use band exercise
            // 13, 6 to 8 use 14, 9 to 11 use 04, and 12 to 15 use 22. Each slot's title and
            // description come from the same string resource. If both equipment flags are false,
            // neither block runs and all sixty fields keep earlier values.
            exerciseTitle1 = getResources().getString(R.string.bandas_13);exerciseDesc1 = getResources().getString(R.string.bandas_13);
            exerciseImage1 = ExerciseImages.resistanceBandImage13;exerciseVideo1 = StringConstants.resistanceBandVideo13;

            exerciseTitle2 = getResources().getString(R.string.bandas_13);exerciseDesc2 = getResources().getString(R.string.bandas_13);
            exerciseImage2 = ExerciseImages.resistanceBandImage13;exerciseVideo2 = StringConstants.resistanceBandVideo13;

            exerciseTitle3 = getResources().getString(R.string.bandas_13);exerciseDesc3 = getResources().getString(R.string.bandas_13);
            exerciseImage3 = ExerciseImages.resistanceBandImage13;exerciseVideo3 = StringConstants.resistanceBandVideo13;


            exerciseTitle4 = getResources().getString(R.string.bandas_13);exerciseDesc4 = getResources().getString(R.string.bandas_13);
            exerciseImage4 = ExerciseImages.resistanceBandImage13;exerciseVideo4 = StringConstants.resistanceBandVideo13;

            exerciseTitle5 = getResources().getString(R.string.bandas_13);exerciseDesc5 = getResources().getString(R.string.bandas_13);
            exerciseImage5 = ExerciseImages.resistanceBandImage13;exerciseVideo5 = StringConstants.resistanceBandVideo13;

            exerciseTitle6 = getResources().getString(R.string.bandas_14);exerciseDesc6 = getResources().getString(R.string.bandas_14);
            exerciseImage6 = ExerciseImages.resistanceBandImage14;exerciseVideo6 = StringConstants.resistanceBandVideo14;

            exerciseTitle7 = getResources().getString(R.string.bandas_14);exerciseDesc7 = getResources().getString(R.string.bandas_14);
            exerciseImage7 = ExerciseImages.resistanceBandImage14;exerciseVideo7 = StringConstants.resistanceBandVideo14;

            exerciseTitle8 = getResources().getString(R.string.bandas_14);exerciseDesc8 = getResources().getString(R.string.bandas_14);
            exerciseImage8 = ExerciseImages.resistanceBandImage14;exerciseVideo8 = StringConstants.resistanceBandVideo14;

            exerciseTitle9 = getResources().getString(R.string.bandas_04);exerciseDesc9 = getResources().getString(R.string.bandas_04);
            exerciseImage9 = ExerciseImages.resistanceBandImage04;exerciseVideo9 = StringConstants.resistanceBandVideo04;

            exerciseTitle10 = getResources().getString(R.string.bandas_04);exerciseDesc10 = getResources().getString(R.string.bandas_04);
            exerciseImage10 = ExerciseImages.resistanceBandImage04;exerciseVideo10 = StringConstants.resistanceBandVideo04;

            exerciseTitle11 = getResources().getString(R.string.bandas_04);exerciseDesc11 = getResources().getString(R.string.bandas_04);
            exerciseImage11 = ExerciseImages.resistanceBandImage04;exerciseVideo11 = StringConstants.resistanceBandVideo04;

            exerciseTitle12 = getResources().getString(R.string.bandas_22);exerciseDesc12 = getResources().getString(R.string.bandas_22);
            exerciseImage12 = ExerciseImages.resistanceBandImage22;exerciseVideo12 = StringConstants.resistanceBandVideo22;

            exerciseTitle13 = getResources().getString(R.string.bandas_22);exerciseDesc13 = getResources().getString(R.string.bandas_22);
            exerciseImage13 = ExerciseImages.resistanceBandImage22;exerciseVideo13 = StringConstants.resistanceBandVideo22;

            exerciseTitle14 = getResources().getString(R.string.bandas_22);exerciseDesc14 = getResources().getString(R.string.bandas_22);
            exerciseImage14 = ExerciseImages.resistanceBandImage22;exerciseVideo14 = StringConstants.resistanceBandVideo22;

            exerciseTitle15 = getResources().getString(R.string.bandas_22);exerciseDesc15 = getResources().getString(R.string.bandas_22);
            exerciseImage15 = ExerciseImages.resistanceBandImage22;exerciseVideo15 = StringConstants.resistanceBandVideo22;

        }



        // =======================================================================
        // =======================================================================
        ((TextView) findViewById(R.id.text01)).setText(exerciseTitle1);
        ((TextView) findViewById(R.id.text02)).setText(exerciseTitle2);
        ((TextView) findViewById(R.id.text03)).setText(exerciseTitle3);
        ((TextView) findViewById(R.id.text04)).setText(exerciseTitle4);
        ((TextView) findViewById(R.id.text05)).setText(exerciseTitle5);

        ((TextView) findViewById(R.id.text06)).setText(exerciseTitle6);
        ((TextView) findViewById(R.id.text07)).setText(exerciseTitle7);
        ((TextView) findViewById(R.id.text08)).setText(exerciseTitle8);
        ((TextView) findViewById(R.id.text09)).setText(exerciseTitle9);
        ((TextView) findViewById(R.id.text10)).setText(exerciseTitle10);

        ((TextView) findViewById(R.id.text11)).setText(exerciseTitle11);
        ((TextView) findViewById(R.id.text12)).setText(exerciseTitle12);
        ((TextView) findViewById(R.id.text13)).setText(exerciseTitle13);
        ((TextView) findViewById(R.id.text14)).setText(exerciseTitle14);
        ((TextView) findViewById(R.id.text15)).setText(exerciseTitle15);

        // Glide loads each image string into its row view asynchronously. Glide.with(this) binds
        // the requests to this activity's lifecycle, so they stop when the activity is destroyed.
        GifImageView gifImageView1 = findViewById(R.id.gif01);
        Glide.with(this)
                .load(exerciseImage1).into(gifImageView1);
        // The same pattern repeats for slots 2 to 15, with gif02 to gif15 matched to
        // exerciseImage2 to exerciseImage15.
        GifImageView gifImageView2 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(exerciseImage2).into(gifImageView2);
        GifImageView gifImageView3 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(exerciseImage3).into(gifImageView3);
        GifImageView gifImageView4 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(exerciseImage4).into(gifImageView4);
        GifImageView gifImageView5 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(exerciseImage5).into(gifImageView5);

        GifImageView gifImageView6 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(exerciseImage6).into(gifImageView6);
        GifImageView gifImageView7 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(exerciseImage7).into(gifImageView7);
        GifImageView gifImageView8 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(exerciseImage8).into(gifImageView8);
        GifImageView gifImageView9 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(exerciseImage9).into(gifImageView9);
        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this)
                .load(exerciseImage10).into(gifImageView10);

        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this)
                .load(exerciseImage11).into(gifImageView11);
        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this)
                .load(exerciseImage12).into(gifImageView12);
        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this)
                .load(exerciseImage13).into(gifImageView13);
        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this)
                .load(exerciseImage14).into(gifImageView14);
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(exerciseImage15).into(gifImageView15);



        ((TextView) findViewById(R.id.reps01)).setText(reps);
        ((TextView) findViewById(R.id.reps02)).setText(reps);
        ((TextView) findViewById(R.id.reps03)).setText(reps);
        ((TextView) findViewById(R.id.reps04)).setText(reps);
        ((TextView) findViewById(R.id.reps05)).setText(reps);

        ((TextView) findViewById(R.id.reps06)).setText(reps);
        ((TextView) findViewById(R.id.reps07)).setText(reps);
        ((TextView) findViewById(R.id.reps08)).setText(reps);
        ((TextView) findViewById(R.id.reps09)).setText(reps);
        ((TextView) findViewById(R.id.reps10)).setText(reps);

        ((TextView) findViewById(R.id.reps11)).setText(reps);
        ((TextView) findViewById(R.id.reps12)).setText(reps);
        ((TextView) findViewById(R.id.reps13)).setText(reps);
        ((TextView) findViewById(R.id.reps14)).setText(reps);
        ((TextView) findViewById(R.id.reps15)).setText(reps);



        // ===================================================================
        // ===================================================================
        // TOCAR LAYOUT DE CADA EJERCICIO PARA VER DETALLE DE CADA EJERCICIO
        LinearLayout ejer01 = findViewById(R.id.layoutEjer01);
        // Row layouts layoutEjer01 to layoutEjer15 correspond to slots 1 to 15. The layout must
        // contain all of them, because every result is dereferenced below without a null check.
        LinearLayout ejer02 = findViewById(R.id.layoutEjer02);
        LinearLayout ejer03 = findViewById(R.id.layoutEjer03);
        LinearLayout ejer04 = findViewById(R.id.layoutEjer04);
        LinearLayout ejer05 = findViewById(R.id.layoutEjer05);
        LinearLayout ejer06 = findViewById(R.id.layoutEjer06);
        LinearLayout ejer07 = findViewById(R.id.layoutEjer07);
        LinearLayout ejer08 = findViewById(R.id.layoutEjer08);
        LinearLayout ejer09 = findViewById(R.id.layoutEjer09);
        LinearLayout ejer10 = findViewById(R.id.layoutEjer10);
        LinearLayout ejer11 = findViewById(R.id.layoutEjer11);
        LinearLayout ejer12 = findViewById(R.id.layoutEjer12);
        LinearLayout ejer13 = findViewById(R.id.layoutEjer13);
        LinearLayout ejer14 = findViewById(R.id.layoutEjer14);
        LinearLayout ejer15 = findViewById(R.id.layoutEjer15);



        // CLASE DETALLE DEL EJERCICIO
        ejer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each listener reads the static fields when tapped, not when registered, so it
                // sends the values current at click time. DetailActCls receives the title,
                // description, image and video under the extras keys titulo, desc, gif and video.
                Intent intent = new Intent(Dia09ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseImage1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);

            }
        });

        ejer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as slot 1 but for slot 2. Every row listener differs only in which numbered
                // fields it reads.
                Intent intent = new Intent(Dia09ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseImage2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);

            }
        });

        ejer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia09ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseImage3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);

            }
        });

        ejer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia09ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseImage4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);

            }
        });

        ejer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia09ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseImage5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);

            }
        });



        ejer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia09ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseImage6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);

            }
        });

        ejer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia09ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseImage7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);

            }
        });

        ejer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia09ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseImage8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);

            }
        });

        ejer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia09ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseImage9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);

            }
        });

        ejer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia09ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseImage10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);

            }
        });



        // ========================================================================
        // ========================================================================
        ejer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia09ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseImage11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);

            }
        });

        ejer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia09ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseImage12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);

            }
        });

        ejer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia09ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseImage13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);

            }
        });

        ejer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia09ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseImage14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);

            }
        });

        ejer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia09ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseImage15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);

            }
        });



        // ================================================================
        // CERRAR ACTIVITY
        ImageView buttonClose = this.findViewById(R.id.buttonClose);
        // Close takes the same path as the back button, so it also finishes this screen and opens
        // a plan screen chosen by the stored level.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();

            }
        });

        // MENU
        ImageView buttonMenu = this.findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Only the construction is needed here; the dialog object is not kept.
                new MenuDialog(Dia09ActReps.this);
            }
        });

        // INFO
        ImageView buttonInfo = this.findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // InfoDialog builds and shows its dialog inside its constructor, so creating the
                // object is enough to display it.
                new InfoDialog(Dia09ActReps.this);
            }
        });

        // Passes the launch intent to onNewIntent; this class does not override onNewIntent.
        onNewIntent(getIntent());

        // =========================================================================
        // =========================================================================
        // ===== CHECKLIST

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

        // Every box uses the same listener body. The new checked state is ignored, and
        // checkAllChecked rescans all fifteen boxes, so ticking the last open box in any order
        // opens FinishedDialog.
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



    // BackPressed-GoingBack Button
    @Override
    public void onBackPressed() {
        // finish runs first and the next screen is started afterwards. The level flags are read
        // again from preferences rather than taken from levelRes. level1 opens Plan2Act, level2
        // opens Plan5Act and level3 opens Plan8Act, checked in that order. If none is true, only
        // finish runs. super.onBackPressed is not called, so this replaces the default back
        // behaviour.
        finish();

        // Re-read with the same defaults as onCreate, so a missing level1 key again means level 1
        // and Plan2Act.
        prefs = getSharedPreferences("Plan02", MODE_PRIVATE);

        boolean level1 = prefs.getBoolean("level1", true);
        boolean level2 = prefs.getBoolean("level2", false);
        boolean level3 = prefs.getBoolean("level3", false);

        Intent intent;

        if (level1) {
            intent = new Intent(this, Plan2Act.class);
            startActivity(intent);

        }else if (level2) {
            intent = new Intent(this, Plan5Act.class);
            startActivity(intent);

        }else if (level3) {
            intent = new Intent(this, Plan8Act.class);
            startActivity(intent);
        }

    }


    @Override
    public void onDestroy() {
        // adView2 is null if the activity is destroyed before the posted loadAd has run. The
        // banner is destroyed before super.onDestroy, while the activity is still valid.
        if (adView2 != null) {
            adView2.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause and resumed after super.onResume, so it only
        // works while the activity is in the resumed state.
        if (adView2 != null) {
            adView2.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView2 != null) {
            adView2.resume();
        }
    }



    /**
     * A non-static inner class that builds and shows a bottom dialog with the day's details in its
     * constructor. It reads the outer static fields, so it shows the values from the latest
     * onCreate.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            // requestWindowFeature must be called before setContentView, or the platform throws.
            // The transparent window background lets the layout's own background shape show
            // through.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // The dialog spans the full width with its content height. Together with bottom
            // gravity, this places it as a panel along the bottom edge.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

            // Setear el textView
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // The values come from the static day fields set in onCreate. reps goes into the field
            // named textTimeEx, and its heading is switched to the reps hint, because this screen
            // counts repetitions rather than time.
            TextView textDia = dialog.findViewById(R.id.textDia);
            textDia.setText(dayNumber);
            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            textPlanes.setText(planesRes);
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(reps);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restTime);


            TextView tittle_time_reps = dialog.findViewById(R.id.tittle_time_reps);
            tittle_time_reps.setText(R.string.hint_reps);
            // Setear el imageView COACH IMAGE
            ImageView mImgCoach = dialog.findViewById(R.id.ImgCoach);
            // The coach icon is fixed to the reps variant, matching the reps heading set just
            // above.
            mImgCoach.setImageResource(R.drawable.ic_coach_reps);

            // ===============================================================
            // ===============================================================
            Button dialogButtonOk = dialog.findViewById(R.id.buttonOk);
            // The OK button only dismisses the dialog; nothing is stored. Because the dialog is
            // cancelable, the back key also closes it.
            dialogButtonOk.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }



    // ===============================================================================
    //                      CUANDO TODOS LOS CHECK SE LLENAN
    // ===============================================================================
    public void checkAllChecked(){
        // Only a change that leaves all fifteen boxes ticked passes, and the && chain stops at the
        // first unticked box. resetCheckBoxes clears checkBox1 first, so the condition fails
        // during a reset whether or not the listeners fire.
        if(checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked()
                && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() && checkBox10.isChecked()
                && checkBox11.isChecked() && checkBox12.isChecked() && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()){
            // Each pass creates and shows a new dialog; no reference is kept in this activity.
            new FinishedDialog(this);
        }
    }



    /**
     * Built when the checklist is complete. It shows the day title and description, animates the
     * trophy, and offers exit, stretching, repeat and share. It fires one confetti burst at once
     * through showConfetti and another each time the confetti view is tapped.
     */
    public class FinishedDialog {
        FinishedDialog(Context context) {
            // Same window setup as InfoDialog: no title, transparent background, full width and
            // bottom gravity, applied before the dialog is shown.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);


            // Setear el textView
            TextView tTittle = dialog.findViewById(R.id.tTittle);
            tTittle.setText(titleRes);
            TextView tDesc = dialog.findViewById(R.id.tDesc);
            tDesc.setText(descRes);


            ImageView mImgTrofeo = dialog.findViewById(R.id.trofeo);
            // The breath animation is loaded with the dialog's context and started before
            // dialog.show, so it is already running when the dialog appears.
            Animation breath = AnimationUtils.loadAnimation(context, R.anim.breath);
            mImgTrofeo.startAnimation(breath);

            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Closes only the dialog. The ticked boxes stay checked, so the screen still
                    // shows the completed day.
                    dialog.dismiss();
                }
            });


            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Opens the cool-down screen without dismissing this dialog and without
                    // finishing the workout screen.
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });


            // DO IT AGAIN
            Button DoItAgain = dialog.findViewById(R.id.DoItAgain);
            DoItAgain.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Clears all fifteen boxes so the day can be done again, then closes the
                    // dialog.
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });

            // SHARE
            ImageButton bShare = dialog.findViewById(R.id.buttonShare);
            bShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shares plain text holding the app link string resource through the system
                    // chooser, titled "Share with".
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(i, "Share with"));
                }
            });



            // ======= KONFETTI =======
            Drawable logo = ContextCompat.getDrawable(context,R.drawable.logo);
            // Stored in the outer field rather than a local, because showConfetti, called below,
            // adds this drawable to its own shape list.
            confettiDrawable = new Shape.DrawableShape(logo,true);
            // Assigned before showConfetti runs; that method starts its burst on this same view.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // This tap burst emits 50 particles per second for 5 seconds, about 250 per tap. In
            // konfetti's convention 270 degrees points up, and the 90 degree spread fans the burst
            // 45 degrees either side. Particles move at speeds from 1 to 5 and live 2000 ms.
            // position takes the start and end points 0,0 and 1,0.
            EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(50);
            final Party party = new PartyFactory(emitterConfig).angle(270).spread(90)
                    .setSpeedBetween(1f, 5f).timeToLive(2000).shapes(
                            new Shape.Rectangle(0.2f),
                            confettiDrawable)
                    .position(0.0,0,1.0,0)
                    .build();
            // The party is built once and started again on every tap of the confetti view, so
            // repeated taps add new bursts.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confettiView.start(party);
                }
            });

            // Must stay after confettiView and confettiDrawable are assigned above, because
            // showConfetti reads both fields.
            showConfetti(); // CALL KONFETTI

            dialog.show();
        }
    }



    /**
     * Unticks every box. FinishedDialog's repeat button calls it before dismissing.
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
     * Both helpers read the "MyPrf2023_1" file through getPrefs and return false for a missing
     * key, so they give the same result for the same key.
     */
    public boolean isPrefEnabled(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }
    public boolean isPrefEnabledAlt(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }



    // ===========ANIMACION DE CONFETTI===============
    public void showConfetti(){

        // Emits 100 particles per second for 5 seconds, about 500 in all. A 360 degree spread
        // sends them in every direction, so the 90 degree angle gives no visible bias. Speeds
        // range from 0 to 15, wider than the tap burst.
        final EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(100);
        // Squares, circles and the logo drawable are mixed, using the four listed colours.
        // Particles start anywhere along the top edge, between the relative points (0,0) and
        // (1,0).
        final Party party =  new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(
                        Arrays.asList(
                                Shape.Square.INSTANCE,
                                Shape.Circle.INSTANCE,
                                confettiDrawable))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0d, 0d)
                        .between(new Position.Relative(1d, 0d)))
                .build();

        // Runs on the dialog's confetti view. FinishedDialog calls this before dialog.show, so the
        // burst is set up by the time the dialog appears.
        confettiView.start(party);
    }

}

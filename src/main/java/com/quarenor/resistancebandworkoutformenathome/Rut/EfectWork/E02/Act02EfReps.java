/*
 * Builds a fifteen-exercise repetition workout screen whose reps, rest time, level text and
 * exercise list come from saved choices, then tracks progress with fifteen circle check boxes.
 * onCreate reads the Workout preferences and fills the static title, desc, gif and video slots
 * plus reps, restTime and coachName before any view reads them; each row then opens DetailActCls
 * with its slot's values. Every check box change runs checkAllChecked, which opens FinalDialog
 * once all fifteen are ticked; that dialog can reset the boxes or fire confetti. A banner ad sits
 * in a container that is hidden for subscribers, and the lifecycle callbacks pause, resume and
 * destroy it.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E02;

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
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.MainActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/**
 * Activity for one reps-based routine. Its routine data lives in public static fields, so the
 * values belong to the class rather than to an instance: a later onCreate overwrites what an
 * earlier instance's dialogs and row taps read, and the fields keep their values between launches
 * within the same process.
 */
public class Act02EfReps extends AppCompatActivity {
    /**
     * Slot 1 of the fifteen exercise slots. Each slot N holds titleN and descN as resolved
     * strings, gifN as the value handed to Glide and to the detail screen, and videoN as the value
     * sent under the video extra. All four are written together by the equipment branch in
     * onCreate; a slot keeps its previous value when no equipment flag is true.
     */
    public static String title1;
    public static String desc1;
    public static String gif1;
    public static String video1;
    public static String title2;
    public static String desc2;
    public static String gif2;
    public static String video2;
    public static String title3;
    public static String desc3;
    public static String gif3;
    public static String video3;
    public static String title4;
    public static String desc4;
    public static String gif4;
    public static String video4;
    public static String title5;
    public static String desc5;
    public static String gif5;
    public static String video5;
    public static String title6;
    public static String desc6;
    public static String gif6;
    public static String video6;
    public static String title7;
    public static String desc7;
    public static String gif7;
    public static String video7;
    public static String title8;
    public static String desc8;
    public static String gif8;
    public static String video8;
    public static String title9;
    public static String desc9;
    public static String gif9;
    public static String video9;
    public static String title10;
    public static String desc10;
    public static String gif10;
    public static String video10;
    public static String title11;
    public static String desc11;
    public static String gif11;
    public static String video11;
    public static String title12;
    public static String desc12;
    public static String gif12;
    public static String video12;
    public static String title13;
    public static String desc13;
    public static String gif13;
    public static String video13;
    public static String title14;

    public static String desc14;
    public static String gif14;
    public static String video14;
    public static String title15;
    public static String desc15;
    public static String gif15;
    public static String video15;
    /**
     * Repetition count as text, shown in every reps row and in InfoDialog. It comes from the
     * duration-and-level table in onCreate; for example 20 minutes at level 2 gives "20".
     */
    public static String reps;
    /**
     * Rest seconds as text, shown only in InfoDialog. Within one duration it falls as the level
     * rises, for example 50, 45 and 40 for the 20-minute table.
     */
    public static String restTime;
    /**
     * Label of the chosen equipment group, resolved from resources in the equipment branch and
     * shown in InfoDialog.
     */
    public static String coachName;
    /**
     * The four int fields are resource ids, not values: they are passed straight to setText or
     * setImageResource. levelRes and descRes depend on preferences; imageRes and titleRes are
     * fixed for this routine.
     */
    public static int levelRes;
    public static int imageRes;
    public static int descRes;
    public static int titleRes;



    /**
     * Konfetti view of the most recently built FinalDialog. It is null until the first FinalDialog
     * is built and is replaced each time a new one opens; launchConfetti and the tap listener draw
     * into it.
     */
    KonfettiView confetti = null;
    /**
     * Shape made from the app logo in FinalDialog and mixed with built-in shapes in both confetti
     * bursts. Like confetti, it must be set before launchConfetti runs.
     */
    Shape.DrawableShape confettiShape = null;
    /**
     * Handle to the Workout preferences, from which onCreate reads the duration, level and
     * equipment flags.
     */
    SharedPreferences prefs;
    /**
     * The fifteen completion boxes, one per exercise row, bound in onCreate. uncheckAll and
     * checkAllChecked touch every one of them, so both may only run after the binding in onCreate.
     */
    CircleCheckBox checkBox1,checkBox2,checkBox3,checkBox4,checkBox5,checkBox6,checkBox7,checkBox8,checkBox9,checkBox10,
            checkBox11, checkBox12,checkBox13,checkBox14,checkBox15;

    //Banner ads

    private AdSize computeAdSize() {
        // Works out the banner width in density-independent pixels for an anchored adaptive banner
        // by dividing the container's pixel width by the screen density. For example, a 1080-pixel
        // container at density 2.75 gives 392.7, which the int cast cuts to 392. It needs a
        // laid-out container, which is why loadAd is posted rather than called directly from
        // onCreate.
        Display display = this.getWindowManager().getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // A container that has not been laid out yet, or is GONE, reports a width of 0. The full
        // screen width in pixels is used instead, so the size is never computed from zero.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates, so fractions of a dp are dropped and never rounded up; the requested
        // banner is at most as wide as the space measured.
        int adWidth = (int) (adWidthPixels / density);
        // Asks the ads library for a banner height that suits this width in the current
        // orientation. onCreate locks the activity to portrait, so this is always the portrait
        // size.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Holder view for the banner. It is found in onCreate, shown or hidden by subscription state,
     * and emptied and refilled by loadAd.
     */
    private FrameLayout adContainer;
    /**
     * Banner created in loadAd. It stays null until the posted Runnable runs, which is why every
     * lifecycle method checks it for null first.
     */
    private AdView adView;

    /**
     * Back does not return to whatever screen lay underneath: it finishes this activity and starts
     * MainActivity fresh. super.onBackPressed is not called, so finish here is what closes the
     * screen. The close icon also routes through this method, so both exits behave the same.
     */
    @Override
    public void onBackPressed() {

        finish();
        startActivity(new Intent(Act02EfReps.this, MainActivity.class));

    }


    /**
     * Sets up ads, resolves the routine from saved preferences into the static fields, paints the
     * header and the fifteen rows, and wires row taps, the toolbar icons and the completion boxes.
     * The static fields are written before any view reads them, and the listeners read them only
     * when they fire.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the layout is inflated; the adaptive banner size
        // later follows the current orientation.
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        // Logs the ads SDK version under the MyActivity tag as a debugging aid.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the ads SDK. The completion callback is empty, so nothing here waits for
        // initialization to finish before the banner request is made.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Registers the listed device ids as test devices. This happens before any request because
        // loadAd only runs later, from a posted Runnable.
        RequestConfiguration requestConfiguration
                = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        // Applies the configuration to the ads SDK for every request made after this point.
        MobileAds.setRequestConfiguration(requestConfiguration);

        //Camposar vista de anuncios mobile
        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four subscription flags hides the banner space. isFlagSet and isFlagOn
        // read the same preferences file with a default of false, so on a fresh install all four
        // are false and the container is shown.
        if (isFlagSet(SubsActivity.PREF_SUB_MONTHLY) ||
                isFlagSet(SubsActivity.PREF_SUB_YEARLY) ||
                isFlagSet(SubsActivity.PREF_SUB_LIFETIME) ||
                isFlagOn(SubsActivity.PREF_SUB_ACTIVE)) {

            // GONE removes the container from the layout entirely, so the surrounding views take
            // its space.
            adContainer.setVisibility(View.GONE);

        } else {
            // VISIBLE is set explicitly so the result depends only on the flags, not on the
            // default in the layout file.
            adContainer.setVisibility(View.VISIBLE);
        }


        // Load the banner once the container has been laid out
        adContainer.post(new Runnable() {
            // The Runnable is queued on the container's message queue, so loadAd runs after the
            // first layout pass, when the container can report a real width to computeAdSize.
            @Override
            public void run() {
                loadAd();
            }
        });

        // Reads the user's workout choices. The defaults matter: with an empty file min20, level1
        // and equip1 are true and everything else is false, so a user who never made a choice gets
        // the 20-minute, level 1, first-equipment routine.
        prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean min15 = prefs.getBoolean("15min", false);
        boolean min20 = prefs.getBoolean("20min", true);
        boolean min25 = prefs.getBoolean("25min", false);
        boolean level1 = prefs.getBoolean("level1", true);
        boolean level2 = prefs.getBoolean("level2", false);
        boolean level3 = prefs.getBoolean("level3", false);

        // Seven equipment flags. Only the first true one in the chain further down is used, so if
        // two were true, the lower-numbered one wins.
        boolean equip1 = prefs.getBoolean("equip1", true);
        boolean equip2 = prefs.getBoolean("equip2", false);
        boolean equip3 = prefs.getBoolean("equip3", false);
        boolean equip4 = prefs.getBoolean("equip4", false);
        boolean equip5 = prefs.getBoolean("equip5", false);
        boolean equip6 = prefs.getBoolean("equip6", false);
        boolean equip7 = prefs.getBoolean("equip7", false);


        // Duration picks the description and a reps-and-rest table; the first true flag in the
        // order 15, 20, 25 wins, and within it the first true level wins. For example, 25 minutes
        // at level 3 sets reps to "25" and restTime to "55". If no duration flag is true, or a
        // duration is true but no level is, the untouched static fields keep their earlier values,
        // which on a first run are null strings and 0 ids.
        if (min15){
            descRes = R.string.Desc_PorMusculo_15;
            // 15-minute table: 10, 15 and 20 reps with 40, 35 and 30 seconds of rest for levels 1
            // to 3.
            if (level1) {
                levelRes = R.string.levelFacil;
                reps = "10";
                restTime = "40";
            }
            else if (level2) {
                levelRes = R.string.levelMedio;
                reps = "15";
                restTime = "35";
            } else  if (level3){
                levelRes = R.string.levelDificil;
                reps = "20";
                restTime = "30";
            }
        } else if (min20){
            // 20-minute table: 15, 20 and 25 reps with 50, 45 and 40 seconds of rest for levels 1
            // to 3. This is the branch taken with default preferences, giving reps "15" and
            // restTime "50".
            descRes = R.string.Desc_PorMusculo_20;
            if (level1) {
                levelRes = R.string.levelFacil;
                reps = "15";
                restTime = "50";
            }
            else if (level2) {
                levelRes = R.string.levelMedio;
                reps = "20";
                restTime = "45";
            } else if (level3){
                levelRes = R.string.levelDificil;
                reps = "25";
                restTime = "40";
            }
        } else if (min25){
            // 25-minute table: the same reps as 20 minutes but 15 seconds more rest at each level,
            // so level 2 gets 20 reps and 60 seconds.
            descRes = R.string.Desc_PorMusculo_25;
            if (level1) {
                levelRes = R.string.levelFacil;
                reps = "15";
                restTime = "65";
            }
            else if (level2) {
                levelRes = R.string.levelMedio;
                reps = "20";
                restTime = "60";
            } else if (level3){
                levelRes = R.string.levelDificil;
                reps = "25";
                restTime = "55";
            }
        }
        // The header image and title are fixed for this routine and do not depend on any
        // preference.
        imageRes = R.drawable.efective_02;
        titleRes = R.string.efective_02;
        ImageView imagen = findViewById(R.id.image);
        imagen.setImageResource(imageRes);
        TextView tituloR = findViewById(R.id.titulo);
        tituloR.setText(titleRes);

        // setText with a resource id looks up the string at this point, so descRes and levelRes
        // must already hold the ids chosen in the table above.
        TextView descR = findViewById(R.id.desc);
        descR.setText(descRes);

        TextView levelR = findViewById(R.id.level);
        levelR.setText(levelRes);

        //Choose your equipment
        if (equip1){
            // In this first group, titles and descriptions come from separate resources, for
            // example z76 and Desc_z76.
            coachName=getResources().getString(R.string.sinEquipo);
            title1=getResources().getString(R.string.z76);
            desc1=getResources().getString(R.string.Desc_z76);
            gif1= ExerciseImages.exerciseImage76;
            video1= StringConstants.exerciseVideo76;

            title2=getResources().getString(R.string.z77);
            desc2=getResources().getString(R.string.Desc_z77);
            gif2= ExerciseImages.exerciseImage77;
            video2= StringConstants.exerciseVideo77;

            title3=getResources().getString(R.string.z78);
            desc3=getResources().getString(R.string.Desc_z78);
            gif3= ExerciseImages.exerciseImage78;
            video3= StringConstants.exerciseVideo78;

            title4=getResources().getString(R.string.z90);
            desc4=getResources().getString(R.string.Desc_z90);
            gif4= ExerciseImages.exerciseImage90;
            video4= StringConstants.exerciseVideo90;

            title5=getResources().getString(R.string.z39);
            desc5=getResources().getString(R.string.Desc_z39);
            gif5= ExerciseImages.exerciseImage39;
            video5= StringConstants.exerciseVideo39;

            title6=getResources().getString(R.string.z46);
            desc6=getResources().getString(R.string.Desc_z46);
            gif6= ExerciseImages.exerciseImage46;
            video6= StringConstants.exerciseVideo46;

            title7=getResources().getString(R.string.z47);
            desc7=getResources().getString(R.string.Desc_z47);
            gif7= ExerciseImages.exerciseImage47;
            video7= StringConstants.exerciseVideo47;

            title8=getResources().getString(R.string.z71);
            desc8=getResources().getString(R.string.Desc_z71);
            gif8= ExerciseImages.exerciseImage71;
            video8= StringConstants.exerciseVideo71;

            title9=getResources().getString(R.string.z72);
            desc9=getResources().getString(R.string.Desc_z72);
            gif9= ExerciseImages.exerciseImage72;
            video9= StringConstants.exerciseVideo72;

            title10=getResources().getString(R.string.z51);
            desc10=getResources().getString(R.string.Desc_z51);
            gif10= ExerciseImages.exerciseImage51;
            video10= StringConstants.exerciseVideo51;

            title11=getResources().getString(R.string.z13);
            desc11=getResources().getString(R.string.Desc_z13);
            gif11= ExerciseImages.exerciseImage13;
            video11= StringConstants.exerciseVideo13;

            title12=getResources().getString(R.string.z14);
            desc12=getResources().getString(R.string.Desc_z14);
            gif12= ExerciseImages.exerciseImage14;
            video12= StringConstants.exerciseVideo14;

            title13=getResources().getString(R.string.z70);
            desc13=getResources().getString(R.string.Desc_z70);
            gif13= ExerciseImages.exerciseImage70;
            video13= StringConstants.exerciseVideo70;

            title14=getResources().getString(R.string.z16);
            desc14=getResources().getString(R.string.Desc_z16);
            gif14= ExerciseImages.exerciseImage16;
            video14= StringConstants.exerciseVideo16;

            title15=getResources().getString(R.string.z78);
            desc15=getResources().getString(R.string.Desc_z78);
            gif15= ExerciseImages.exerciseImage78;
            video15= StringConstants.exerciseVideo78;

        }else if (equip2){
            // Every branch uses the same slot order and field pattern. To change an exercise,
            // change all four assignments of that slot together, so the row title, the gif and the
            // detail extras stay in step.
            coachName=getResources().getString(R.string.bandas);
            title1=getResources().getString(R.string.bandas_32);
            desc1=getResources().getString(R.string.bandas_32);
            gif1= ExerciseImages.resistanceBandImage32;
            video1= StringConstants.resistanceBandVideo32;

            title2=getResources().getString(R.string.bandas_30);
            desc2=getResources().getString(R.string.bandas_30);
            gif2= ExerciseImages.resistanceBandImage30;
            video2= StringConstants.resistanceBandVideo30;

            title3=getResources().getString(R.string.bandas_28);
            desc3=getResources().getString(R.string.bandas_28);
            gif3= ExerciseImages.resistanceBandImage28;
            video3= StringConstants.resistanceBandVideo28;

            title4=getResources().getString(R.string.bandas_27);
            desc4=getResources().getString(R.string.bandas_27);
            gif4= ExerciseImages.resistanceBandImage27;
            video4= StringConstants.resistanceBandVideo27;

            title5=getResources().getString(R.string.bandas_24);
            desc5=getResources().getString(R.string.bandas_24);
            gif5= ExerciseImages.resistanceBandImage24;
            video5= StringConstants.resistanceBandVideo24;

            title6=getResources().getString(R.string.bandas_23);
            desc6=getResources().getString(R.string.bandas_23);
            gif6= ExerciseImages.resistanceBandImage23;
            video6= StringConstants.resistanceBandVideo23;

            title7=getResources().getString(R.string.bandas_18);
            desc7=getResources().getString(R.string.bandas_18);
            gif7= ExerciseImages.resistanceBandImage18;
            video7= StringConstants.resistanceBandVideo18;

            title8=getResources().getString(R.string.bandas_15);
            desc8=getResources().getString(R.string.bandas_15);
            gif8= ExerciseImages.resistanceBandImage15;
            video8= StringConstants.resistanceBandVideo15;

            title9=getResources().getString(R.string.bandas_10);
            desc9=getResources().getString(R.string.bandas_10);
            gif9= ExerciseImages.resistanceBandImage10;
            video9= StringConstants.resistanceBandVideo10;

            title10=getResources().getString(R.string.bandas_09);
            desc10=getResources().getString(R.string.bandas_09);
            gif10= ExerciseImages.resistanceBandImage09;
            video10= StringConstants.resistanceBandVideo09;

            title11=getResources().getString(R.string.bandas_05);
            desc11=getResources().getString(R.string.bandas_05);
            gif11= ExerciseImages.resistanceBandImage05;
            video11= StringConstants.resistanceBandVideo05;

            title12=getResources().getString(R.string.bandas_01);
            desc12=getResources().getString(R.string.bandas_01);
            gif12= ExerciseImages.resistanceBandImage01;
            video12= StringConstants.resistanceBandVideo01;

            title13=getResources().getString(R.string.bandas_24);
            desc13=getResources().getString(R.string.bandas_24);
            gif13= ExerciseImages.resistanceBandImage24;
            video13= StringConstants.resistanceBandVideo24;

            title14=getResources().getString(R.string.bandas_23);
            desc14=getResources().getString(R.string.bandas_23);
            gif14= ExerciseImages.resistanceBandImage23;
            video14= StringConstants.resistanceBandVideo23;

            title15=getResources().getString(R.string.bandas_23);
            desc15=getResources().getString(R.string.bandas_23);
            gif15= ExerciseImages.resistanceBandImage23;
            video15= StringConstants.resistanceBandVideo23;

        }else if (equip3){
            // Third group: the coach label comes from the trx string, and each slot's text, gif
            // and video come from trx resources and constants.
            coachName=getResources().getString(R.string.trx);
            title1=getResources().getString(R.string.trx_26);
            desc1=getResources().getString(R.string.trx_26);
            gif1= ExerciseImages.trxImage26;
            video1= StringConstants.trxVideo26;

            title2=getResources().getString(R.string.trx_21);
            desc2=getResources().getString(R.string.trx_21);
            gif2= ExerciseImages.trxImage21;
            video2= StringConstants.trxVideo21;

            title3=getResources().getString(R.string.trx_20);
            desc3=getResources().getString(R.string.trx_20);
            gif3= ExerciseImages.trxImage20;
            video3= StringConstants.trxVideo20;

            title4=getResources().getString(R.string.trx_15);
            desc4=getResources().getString(R.string.trx_15);
            gif4= ExerciseImages.trxImage15;
            video4= StringConstants.trxVideo15;

            title5=getResources().getString(R.string.trx_14);
            desc5=getResources().getString(R.string.trx_14);
            gif5= ExerciseImages.trxImage14;
            video5= StringConstants.trxVideo14;

            title6=getResources().getString(R.string.trx_12);
            desc6=getResources().getString(R.string.trx_12);
            gif6= ExerciseImages.trxImage12;
            video6= StringConstants.trxVideo12;

            title7=getResources().getString(R.string.trx_11);
            desc7=getResources().getString(R.string.trx_11);
            gif7= ExerciseImages.trxImage11;
            video7= StringConstants.trxVideo11;

            title8=getResources().getString(R.string.trx_10);
            desc8=getResources().getString(R.string.trx_10);
            gif8= ExerciseImages.trxImage10;
            video8= StringConstants.trxVideo10;

            title9=getResources().getString(R.string.trx_09);
            desc9=getResources().getString(R.string.trx_09);
            gif9= ExerciseImages.trxImage09;
            video9= StringConstants.trxVideo09;

            title10=getResources().getString(R.string.trx_08);
            desc10=getResources().getString(R.string.trx_08);
            gif10= ExerciseImages.trxImage08;
            video10= StringConstants.trxVideo08;

            title11=getResources().getString(R.string.trx_07);
            desc11=getResources().getString(R.string.trx_07);
            gif11= ExerciseImages.trxImage07;
            video11= StringConstants.trxVideo07;

            title12=getResources().getString(R.string.trx_06);
            desc12=getResources().getString(R.string.trx_06);
            gif12= ExerciseImages.trxImage06;
            video12= StringConstants.trxVideo06;

            title13=getResources().getString(R.string.trx_01);
            desc13=getResources().getString(R.string.trx_01);
            gif13= ExerciseImages.trxImage01;
            video13= StringConstants.trxVideo01;

            title14=getResources().getString(R.string.trx_01);
            desc14=getResources().getString(R.string.trx_01);
            gif14= ExerciseImages.trxImage01;
            video14= StringConstants.trxVideo01;

            title15=getResources().getString(R.string.trx_01);
            desc15=getResources().getString(R.string.trx_01);
            gif15= ExerciseImages.trxImage01;
            video15= StringConstants.trxVideo01;

        }else if (equip4){
            // Fourth group: the coach label comes from medBall, and the slots take mbalon
            // resources with the matching medicineBall image and video constants.
            coachName=getResources().getString(R.string.medBall);
            title1=getResources().getString(R.string.mbalon_43);
            desc1=getResources().getString(R.string.mbalon_43);
            gif1= ExerciseImages.medicineBallImage43;
            video1= StringConstants.medicineBallVideo43;

            title2=getResources().getString(R.string.mbalon_26);
            desc2=getResources().getString(R.string.mbalon_26);
            gif2= ExerciseImages.medicineBallImage26;
            video2= StringConstants.medicineBallVideo26;

            title3=getResources().getString(R.string.mbalon_12);
            desc3=getResources().getString(R.string.mbalon_12);
            gif3= ExerciseImages.medicineBallImage12;
            video3= StringConstants.medicineBallVideo12;

            title4=getResources().getString(R.string.mbalon_27);
            desc4=getResources().getString(R.string.mbalon_27);
            gif4= ExerciseImages.medicineBallImage27;
            video4= StringConstants.medicineBallVideo27;

            title5=getResources().getString(R.string.mbalon_40);
            desc5=getResources().getString(R.string.mbalon_40);
            gif5= ExerciseImages.medicineBallImage40;
            video5= StringConstants.medicineBallVideo40;

            title6=getResources().getString(R.string.mbalon_42);
            desc6=getResources().getString(R.string.mbalon_42);
            gif6= ExerciseImages.medicineBallImage42;
            video6= StringConstants.medicineBallVideo42;

            title7=getResources().getString(R.string.mbalon_63);
            desc7=getResources().getString(R.string.mbalon_63);
            gif7= ExerciseImages.medicineBallImage63;
            video7= StringConstants.medicineBallVideo63;

            title8=getResources().getString(R.string.mbalon_63);
            desc8=getResources().getString(R.string.mbalon_63);
            gif8= ExerciseImages.medicineBallImage63;
            video8= StringConstants.medicineBallVideo63;

            title9=getResources().getString(R.string.mbalon_57);
            desc9=getResources().getString(R.string.mbalon_57);
            gif9= ExerciseImages.medicineBallImage57;
            video9= StringConstants.medicineBallVideo57;

            title10=getResources().getString(R.string.mbalon_57);
            desc10=getResources().getString(R.string.mbalon_57);
            gif10= ExerciseImages.medicineBallImage57;
            video10= StringConstants.medicineBallVideo57;

            title11=getResources().getString(R.string.mbalon_57);
            desc11=getResources().getString(R.string.mbalon_57);
            gif11= ExerciseImages.medicineBallImage57;
            video11= StringConstants.medicineBallVideo57;

            title12=getResources().getString(R.string.mbalon_57);
            desc12=getResources().getString(R.string.mbalon_57);
            gif12= ExerciseImages.medicineBallImage57;
            video12= StringConstants.medicineBallVideo57;

            title13=getResources().getString(R.string.mbalon_57);
            desc13=getResources().getString(R.string.mbalon_57);
            gif13= ExerciseImages.medicineBallImage57;
            video13= StringConstants.medicineBallVideo57;

            title14=getResources().getString(R.string.mbalon_57);
            desc14=getResources().getString(R.string.mbalon_57);
            gif14= ExerciseImages.medicineBallImage57;
            video14= StringConstants.medicineBallVideo57;

            title15=getResources().getString(R.string.mbalon_57);
            desc15=getResources().getString(R.string.mbalon_57);
            gif15= ExerciseImages.medicineBallImage57;
            video15= StringConstants.medicineBallVideo57;

        }else if (equip5){
            // Fifth group: the coach label comes from kettbell, and the slots take kett resources
            // with the matching kettlebell constants.
            coachName=getResources().getString(R.string.kettbell);
            title1=getResources().getString(R.string.kett_08);
            desc1=getResources().getString(R.string.kett_08);
            gif1= ExerciseImages.kettlebellImage08;
            video1= StringConstants.kettlebellVideo08;
            title2=getResources().getString(R.string.kett_09);
            desc2=getResources().getString(R.string.kett_09);
            gif2= ExerciseImages.kettlebellImage09;
            video2= StringConstants.kettlebellVideo09;

            title3=getResources().getString(R.string.kett_10);
            desc3=getResources().getString(R.string.kett_10);
            gif3= ExerciseImages.kettlebellImage10;
            video3= StringConstants.kettlebellVideo10;

            title4=getResources().getString(R.string.kett_11);
            desc4=getResources().getString(R.string.kett_11);
            gif4= ExerciseImages.kettlebellImage11;
            video4= StringConstants.kettlebellVideo11;

            title5=getResources().getString(R.string.kett_15);
            desc5=getResources().getString(R.string.kett_15);
            gif5= ExerciseImages.kettlebellImage15;
            video5= StringConstants.kettlebellVideo15;

            title6=getResources().getString(R.string.kett_16);
            desc6=getResources().getString(R.string.kett_16);
            gif6= ExerciseImages.kettlebellImage16;
            video6= StringConstants.kettlebellVideo16;

            title7=getResources().getString(R.string.kett_17);
            desc7=getResources().getString(R.string.kett_17);
            gif7= ExerciseImages.kettlebellImage17;
            video7= StringConstants.kettlebellVideo17;

            title8=getResources().getString(R.string.kett_18);
            desc8=getResources().getString(R.string.kett_18);
            gif8= ExerciseImages.kettlebellImage18;
            video8= StringConstants.kettlebellVideo18;

            title9=getResources().getString(R.string.kett_19);
            desc9=getResources().getString(R.string.kett_19);
            gif9= ExerciseImages.kettlebellImage19;
            video9= StringConstants.kettlebellVideo19;

            title10=getResources().getString(R.string.kett_03);
            desc10=getResources().getString(R.string.kett_03);
            gif10= ExerciseImages.kettlebellImage03;
            video10= StringConstants.kettlebellVideo03;

            title11=getResources().getString(R.string.kett_06);
            desc11=getResources().getString(R.string.kett_06);
            gif11= ExerciseImages.kettlebellImage06;
            video11= StringConstants.kettlebellVideo06;

            title12=getResources().getString(R.string.kett_22);
            desc12=getResources().getString(R.string.kett_22);
            gif12= ExerciseImages.kettlebellImage22;
            video12= StringConstants.kettlebellVideo22;

            title13=getResources().getString(R.string.kett_25);
            desc13=getResources().getString(R.string.kett_25);
            gif13= ExerciseImages.kettlebellImage25;
            video13= StringConstants.kettlebellVideo25;

            title14=getResources().getString(R.string.kett_26);
            desc14=getResources().getString(R.string.kett_26);
            gif14= ExerciseImages.kettlebellImage26;
            video14= StringConstants.kettlebellVideo26;

            title15=getResources().getString(R.string.kett_33);
            desc15=getResources().getString(R.string.kett_33);
            gif15= ExerciseImages.kettlebellImage33;
            video15= StringConstants.kettlebellVideo33;

        }else if (equip6){
            // Sixth group: the coach label comes from swisBall, and the slots take swiss resources
            // with the matching swissBall constants.
            coachName=getResources().getString(R.string.swisBall);
            title1=getResources().getString(R.string.swiss_01);
            desc1=getResources().getString(R.string.swiss_01);
            gif1= ExerciseImages.swissBallImage01;
            video1= StringConstants.swissBallVideo01;

            title2=getResources().getString(R.string.swiss_06);
            desc2=getResources().getString(R.string.swiss_06);
            gif2= ExerciseImages.swissBallImage06;
            video2= StringConstants.swissBallVideo06;

            title3=getResources().getString(R.string.swiss_07);
            desc3=getResources().getString(R.string.swiss_07);
            gif3= ExerciseImages.swissBallImage07;
            video3= StringConstants.swissBallVideo07;

            title4=getResources().getString(R.string.swiss_08);
            desc4=getResources().getString(R.string.swiss_08);
            gif4= ExerciseImages.swissBallImage08;
            video4= StringConstants.swissBallVideo08;

            title5=getResources().getString(R.string.swiss_12);
            desc5=getResources().getString(R.string.swiss_12);
            gif5= ExerciseImages.swissBallImage12;
            video5= StringConstants.swissBallVideo12;

            title6=getResources().getString(R.string.swiss_13);
            desc6=getResources().getString(R.string.swiss_13);
            gif6= ExerciseImages.swissBallImage13;
            video6= StringConstants.swissBallVideo13;

            title7=getResources().getString(R.string.swiss_14);
            desc7=getResources().getString(R.string.swiss_14);
            gif7= ExerciseImages.swissBallImage14;
            video7= StringConstants.swissBallVideo14;

            title8=getResources().getString(R.string.swiss_32);
            desc8=getResources().getString(R.string.swiss_32);
            gif8= ExerciseImages.swissBallImage32;
            video8= StringConstants.swissBallVideo32;

            title9=getResources().getString(R.string.swiss_34);
            desc9=getResources().getString(R.string.swiss_34);
            gif9= ExerciseImages.swissBallImage34;
            video9= StringConstants.swissBallVideo34;

            title10=getResources().getString(R.string.swiss_35);
            desc10=getResources().getString(R.string.swiss_35);
            gif10= ExerciseImages.swissBallImage35;
            video10= StringConstants.swissBallVideo35;

            title11=getResources().getString(R.string.swiss_36);
            desc11=getResources().getString(R.string.swiss_36);
            gif11= ExerciseImages.swissBallImage36;
            video11= StringConstants.swissBallVideo36;

            title12=getResources().getString(R.string.swiss_37);
            desc12=getResources().getString(R.string.swiss_37);
            gif12= ExerciseImages.swissBallImage37;
            video12= StringConstants.swissBallVideo37;

            title13=getResources().getString(R.string.swiss_38);
            desc13=getResources().getString(R.string.swiss_38);
            gif13= ExerciseImages.swissBallImage38;
            video13= StringConstants.swissBallVideo38;

            title14=getResources().getString(R.string.swiss_45);
            desc14=getResources().getString(R.string.swiss_45);
            gif14= ExerciseImages.swissBallImage45;
            video14= StringConstants.swissBallVideo45;

            title15=getResources().getString(R.string.swiss_47);
            desc15=getResources().getString(R.string.swiss_47);
            gif15= ExerciseImages.swissBallImage47;
            video15= StringConstants.swissBallVideo47;

        }else if (equip7){
            // Seventh group: the coach label comes from bosu, and the slots take bosu resources
            // with the matching constants.
            coachName=getResources().getString(R.string.bosu);
            title1=getResources().getString(R.string.bosu_42);
            desc1=getResources().getString(R.string.bosu_42);
            gif1= ExerciseImages.bosuImage42;
            video1= StringConstants.bosuVideo42;

            title2=getResources().getString(R.string.bosu_43);
            desc2=getResources().getString(R.string.bosu_43);
            gif2= ExerciseImages.bosuImage43;
            video2= StringConstants.bosuVideo43;

            title3=getResources().getString(R.string.bosu_46);
            desc3=getResources().getString(R.string.bosu_46);
            gif3= ExerciseImages.bosuImage46;
            video3= StringConstants.bosuVideo46;

            title4=getResources().getString(R.string.bosu_47);
            desc4=getResources().getString(R.string.bosu_47);
            gif4= ExerciseImages.bosuImage47;
            video4= StringConstants.bosuVideo47;

            title5=getResources().getString(R.string.bosu_48);
            desc5=getResources().getString(R.string.bosu_48);
            gif5= ExerciseImages.bosuImage48;
            video5= StringConstants.bosuVideo48;

            title6=getResources().getString(R.string.bosu_49);
            desc6=getResources().getString(R.string.bosu_49);
            gif6= ExerciseImages.bosuImage49;
            video6= StringConstants.bosuVideo49;

            title7=getResources().getString(R.string.bosu_50);
            desc7=getResources().getString(R.string.bosu_50);
            gif7= ExerciseImages.bosuImage50;
            video7= StringConstants.bosuVideo50;

            title8=getResources().getString(R.string.bosu_51);
            desc8=getResources().getString(R.string.bosu_51);
            gif8= ExerciseImages.bosuImage51;
            video8= StringConstants.bosuVideo51;

            title9=getResources().getString(R.string.bosu_52);
            desc9=getResources().getString(R.string.bosu_52);
            gif9= ExerciseImages.bosuImage52;
            video9= StringConstants.bosuVideo52;

            title10=getResources().getString(R.string.bosu_53);
            desc10=getResources().getString(R.string.bosu_53);
            gif10= ExerciseImages.bosuImage53;
            video10= StringConstants.bosuVideo53;

            title11=getResources().getString(R.string.bosu_56);
            desc11=getResources().getString(R.string.bosu_56);
            gif11= ExerciseImages.bosuImage56;
            video11= StringConstants.bosuVideo56;

            title12=getResources().getString(R.string.bosu_57);
            desc12=getResources().getString(R.string.bosu_57);
            gif12= ExerciseImages.bosuImage57;
            video12= StringConstants.bosuVideo57;

            title13=getResources().getString(R.string.bosu_44);
            desc13=getResources().getString(R.string.bosu_44);
            gif13= ExerciseImages.bosuImage44;
            video13= StringConstants.bosuVideo44;

            title14=getResources().getString(R.string.bosu_45);
            desc14=getResources().getString(R.string.bosu_45);
            gif14= ExerciseImages.bosuImage45;
            video14= StringConstants.bosuVideo45;

            title15=getResources().getString(R.string.bosu_42);
            desc15=getResources().getString(R.string.bosu_42);
            gif15= ExerciseImages.bosuImage42;
            video15= StringConstants.bosuVideo42;

        }

        // Paints the fifteen row titles from the static title fields; the views text01 to text15
        // map one to one onto slots 1 to 15. A null title shows as empty text, because TextView
        // treats null as an empty string.
        TextView tituloEjer_1 = findViewById(R.id.text01);
        tituloEjer_1.setText(title1);
        TextView tituloEjer_2 = findViewById(R.id.text02);
        tituloEjer_2.setText(title2);
        TextView tituloEjer_3 = findViewById(R.id.text03);
        tituloEjer_3.setText(title3);
        TextView tituloEjer_4 = findViewById(R.id.text04);
        tituloEjer_4.setText(title4);
        TextView tituloEjer_5 = findViewById(R.id.text05);
        tituloEjer_5.setText(title5);
        TextView tituloEjer_6 = findViewById(R.id.text06);
        tituloEjer_6.setText(title6);
        TextView tituloEjer_7 = findViewById(R.id.text07);
        tituloEjer_7.setText(title7);
        TextView tituloEjer_8 = findViewById(R.id.text08);
        tituloEjer_8.setText(title8);
        TextView tituloEjer_9 = findViewById(R.id.text09);
        tituloEjer_9.setText(title9);
        TextView tituloEjer_10 = findViewById(R.id.text10);
        tituloEjer_10.setText(title10);
        TextView tituloEjer_11 = findViewById(R.id.text11);
        tituloEjer_11.setText(title11);
        TextView tituloEjer_12 = findViewById(R.id.text12);
        tituloEjer_12.setText(title12);
        TextView tituloEjer_13 = findViewById(R.id.text13);
        tituloEjer_13.setText(title13);
        TextView tituloEjer_14 = findViewById(R.id.text14);
        tituloEjer_14.setText(title14);
        TextView tituloEjer_15 = findViewById(R.id.text15);
        tituloEjer_15.setText(title15);

        // Glide loads each slot's gif value into its view. Loads run asynchronously and are tied
        // to this activity through Glide.with(this), so any still pending are dropped when the
        // activity is destroyed.
        GifImageView gif_1 = findViewById(R.id.gif01);
        Glide.with(this)
                .load(gif1) //path of the gif file
                .into(gif_1);

        GifImageView gif_2 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(gif2) //path of the gif file
                .into(gif_2);

        GifImageView gif_3 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(gif3) //path of the gif file
                .into(gif_3);

        GifImageView gif_4 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(gif4) //path of the gif file
                .into(gif_4);

        GifImageView gif_5 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(gif5) //path of the gif file
                .into(gif_5);

        GifImageView gif_6 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(gif6) //path of the gif file
                .into(gif_6);

        GifImageView gif_7 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(gif7) //path of the gif file
                .into(gif_7);

        GifImageView gif_8 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(gif8) //path of the gif file
                .into(gif_8);

        GifImageView gif_9 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(gif9) //path of the gif file
                .into(gif_9);

        GifImageView gif_10 = findViewById(R.id.gif10);
        Glide.with(this)
                .load(gif10) //path of the gif file
                .into(gif_10);

        GifImageView gif_11 = findViewById(R.id.gif11);
        Glide.with(this)
                .load(gif11) //path of the gif file
                .into(gif_11);

        GifImageView gif_12 = findViewById(R.id.gif12);
        Glide.with(this)
                .load(gif12) //path of the gif file
                .into(gif_12);

        GifImageView gif_13 = findViewById(R.id.gif13);
        Glide.with(this)
                .load(gif13) //path of the gif file
                .into(gif_13);

        GifImageView gif_14 = findViewById(R.id.gif14);
        Glide.with(this)
                .load(gif14) //path of the gif file
                .into(gif_14);

        GifImageView gif_15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(gif15) //path of the gif file
                .into(gif_15);

        // Every row shows the same reps value; there is no count per exercise.
        TextView tReps01 = findViewById(R.id.reps01);
        tReps01.setText(reps);

        TextView tReps02 = findViewById(R.id.reps02);
        tReps02.setText(reps);

        TextView tReps03 = findViewById(R.id.reps03);
        tReps03.setText(reps);

        TextView tReps04 = findViewById(R.id.reps04);
        tReps04.setText(reps);

        TextView tReps05 = findViewById(R.id.reps05);
        tReps05.setText(reps);

        TextView tReps06 = findViewById(R.id.reps06);
        tReps06.setText(reps);

        TextView tReps07 = findViewById(R.id.reps07);
        tReps07.setText(reps);

        TextView tReps08 = findViewById(R.id.reps08);
        tReps08.setText(reps);

        TextView tReps09 = findViewById(R.id.reps09);
        tReps09.setText(reps);

        TextView tReps10 = findViewById(R.id.reps10);
        tReps10.setText(reps);

        TextView tReps11 = findViewById(R.id.reps11);
        tReps11.setText(reps);

        TextView tReps12 = findViewById(R.id.reps12);
        tReps12.setText(reps);

        TextView tReps13 = findViewById(R.id.reps13);
        tReps13.setText(reps);

        TextView tReps14 = findViewById(R.id.reps14);
        tReps14.setText(reps);

        TextView tReps15 = findViewById(R.id.reps15);
        tReps15.setText(reps);

        // Row containers layoutEjer01 to layoutEjer15. A tap anywhere in a row opens that
        // exercise's details.
        LinearLayout detail01 = findViewById(R.id.layoutEjer01);
        LinearLayout detail02 = findViewById(R.id.layoutEjer02);
        LinearLayout detail03 = findViewById(R.id.layoutEjer03);
        LinearLayout detail04 = findViewById(R.id.layoutEjer04);
        LinearLayout detail05 = findViewById(R.id.layoutEjer05);
        LinearLayout detail06 = findViewById(R.id.layoutEjer06);
        LinearLayout detail07 = findViewById(R.id.layoutEjer07);
        LinearLayout detail08 = findViewById(R.id.layoutEjer08);
        LinearLayout detail09 = findViewById(R.id.layoutEjer09);
        LinearLayout detail10 = findViewById(R.id.layoutEjer10);
        LinearLayout detail11 = findViewById(R.id.layoutEjer11);
        LinearLayout detail12 = findViewById(R.id.layoutEjer12);
        LinearLayout detail13 = findViewById(R.id.layoutEjer13);
        LinearLayout detail14 = findViewById(R.id.layoutEjer14);
        LinearLayout detail15 = findViewById(R.id.layoutEjer15);

        // Each row listener reads the static slot fields when it is tapped, not when it is
        // created, so it sends whatever the slot holds at that moment. The four extras use the
        // keys titulo, desc, gif and video; a key renamed here must be renamed wherever the detail
        // screen reads it.
        detail01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act02EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", title1);
                intent.putExtra("desc", desc1);
                intent.putExtra("gif", gif1);
                intent.putExtra("video", video1);
                // This activity is not finished here and stays on the back stack, so coming back
                // from the detail screen finds the check boxes as they were.
                startActivity(intent);
            }

        });

        detail02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act02EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", title2);
                intent.putExtra("desc", desc2);
                intent.putExtra("gif", gif2);
                intent.putExtra("video", video2);
                startActivity(intent);
            }

        });

        detail03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act02EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", title3);
                intent.putExtra("desc", desc3);
                intent.putExtra("gif", gif3);
                intent.putExtra("video", video3);
                startActivity(intent);
            }

        });

        detail04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act02EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", title4);
                intent.putExtra("desc", desc4);
                intent.putExtra("gif", gif4);
                intent.putExtra("video", video4);
                startActivity(intent);
            }

        });

        detail05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act02EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", title5);
                intent.putExtra("desc", desc5);
                intent.putExtra("gif", gif5);
                intent.putExtra("video", video5);
                startActivity(intent);
            }

        });

        detail06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act02EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", title6);
                intent.putExtra("desc", desc6);
                intent.putExtra("gif", gif6);
                intent.putExtra("video", video6);
                startActivity(intent);
            }

        });

        detail07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act02EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", title7);
                intent.putExtra("desc", desc7);
                intent.putExtra("gif", gif7);
                intent.putExtra("video", video7);
                startActivity(intent);
            }

        });

        detail08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act02EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", title8);
                intent.putExtra("desc", desc8);
                intent.putExtra("gif", gif8);
                intent.putExtra("video", video8);
                startActivity(intent);
            }

        });

        detail09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act02EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", title9);
                intent.putExtra("desc", desc9);
                intent.putExtra("gif", gif9);
                intent.putExtra("video", video9);
                startActivity(intent);
            }

        });

        detail10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act02EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", title10);
                intent.putExtra("desc", desc10);
                intent.putExtra("gif", gif10);
                intent.putExtra("video", video10);
                startActivity(intent);
            }

        });

        detail11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act02EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", title11);
                intent.putExtra("desc", desc11);
                intent.putExtra("gif", gif11);
                intent.putExtra("video", video11);
                startActivity(intent);
            }

        });

        detail12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act02EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", title12);
                intent.putExtra("desc", desc12);
                intent.putExtra("gif", gif12);
                intent.putExtra("video", video12);
                startActivity(intent);
            }

        });

        detail13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act02EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", title13);
                intent.putExtra("desc", desc13);
                intent.putExtra("gif", gif13);
                intent.putExtra("video", video13);
                startActivity(intent);
            }

        });

        detail14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act02EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", title14);
                intent.putExtra("desc", desc14);
                intent.putExtra("gif", gif14);
                intent.putExtra("video", video14);
                startActivity(intent);
            }

        });

        // Slot 15 follows the same pattern as the others. The row, title, gif, reps and check box
        // ids all end in the slot number, which is how a row lines up with its data.
        detail15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act02EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gif15);
                intent.putExtra("video", video15);
                startActivity(intent);
            }

        });




        //Cerrar
        ImageView closeInfo = findViewById(R.id.buttonClose);
        // The close icon delegates to onBackPressed, so it also finishes this screen and opens
        // MainActivity.
        closeInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Act02EfReps.this.onBackPressed();
            }
        });

        //Dialog Menu

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        // Builds a MenuDialog with this activity as its argument. The object is not stored, so
        // nothing in this class can dismiss or reuse it later.
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MenuDialog menu = new MenuDialog(Act02EfReps.this);
            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        // InfoDialog builds and shows itself inside its constructor, reading the static routine
        // fields at tap time. Each tap creates a new dialog.
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InfoDialog(Act02EfReps.this);
            }
        });

        onNewIntent(getIntent());

        //Circle Checkbox select

        checkBox1 = (CircleCheckBox) findViewById(R.id.circle_check_box1);
        // The boxes are bound after the rows are filled and before their listeners are attached
        // just below. From then on the fields are read by uncheckAll and checkAllChecked.
        checkBox2 = (CircleCheckBox) findViewById(R.id.circle_check_box2);
        checkBox3 = (CircleCheckBox) findViewById(R.id.circle_check_box3);
        checkBox4 = (CircleCheckBox) findViewById(R.id.circle_check_box4);
        checkBox5 = (CircleCheckBox) findViewById(R.id.circle_check_box5);
        checkBox6 = (CircleCheckBox) findViewById(R.id.circle_check_box6);
        checkBox7 = (CircleCheckBox) findViewById(R.id.circle_check_box7);
        checkBox8 = (CircleCheckBox) findViewById(R.id.circle_check_box8);
        checkBox9 = (CircleCheckBox) findViewById(R.id.circle_check_box9);
        checkBox10 = (CircleCheckBox) findViewById(R.id.circle_check_box10);
        checkBox11 = (CircleCheckBox) findViewById(R.id.circle_check_box11);
        checkBox12 = (CircleCheckBox) findViewById(R.id.circle_check_box12);
        checkBox13 = (CircleCheckBox) findViewById(R.id.circle_check_box13);
        checkBox14 = (CircleCheckBox) findViewById(R.id.circle_check_box14);
        checkBox15 = (CircleCheckBox) findViewById(R.id.circle_check_box15);

        // Each box reports every change, whether ticked or unticked, to checkAllChecked, and that
        // method decides whether all fifteen are done. Boxes can be ticked in any order; the last
        // one ticked is the one that opens the final dialog.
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

        // Box 15 is wired like the others. A box without this listener could still be ticked, but
        // ticking it last would not open the final dialog until some other box changed.
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
    }


    //Banner AdMob
    private void loadAd() {
        // Create an ad.
        adView = new AdView(this);
        // Builds a fresh AdView on each call. The unit id is set first, the view is put into an
        // emptied container, and only then is the size computed from the container's current
        // width. The size and unit id must both be set before the view's loadAd is called.
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Clearing old children first means a second call replaces the banner instead of stacking
        // a second one beside it.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        // Create an ad request.
        AdRequest adRequest =
                new AdRequest.Builder().build();
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    //Checkbox All

    public void uncheckAll() {

        // Clears all fifteen boxes; FinalDialog's do-it-again button uses this to restart
        // tracking. Once box 1 is cleared, checkAllChecked cannot find every box ticked, so even
        // if setChecked reports each change to its listener, no further final dialog opens during
        // the reset.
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
     * Subscription flags live in their own preferences file, separate from the Workout choices.
     * Mode 0 is Context.MODE_PRIVATE.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", 0);
    }

    //Premium Flag

    public boolean isFlagOn(String flag) {
        // Reads one subscription flag. An absent key counts as false, so a user is treated as not
        // subscribed until a flag is stored as true.
        return getPrefs().getBoolean(flag, false);
    }

    /**
     * Same file, lookup and default as isFlagOn, so both give the same answer for any key;
     * onCreate uses both.
     */
    public boolean isFlagSet(String flagName) {
        return getPrefs().getBoolean(flagName, false);
    }

    /**
     * Bottom-anchored dialog describing the current routine: its title and description, reps, rest
     * seconds and coach label. It is built and shown entirely inside its constructor. As an inner
     * class it reads the activity's static fields at that moment, so it shows whatever onCreate
     * last stored.
     */
    public class InfoDialog {

        /**
         * context is used to create the dialog; the activity passes itself, so the dialog attaches
         * to its window.
         */
        InfoDialog(Context context) {

            // The local Dialog variable has the same name as the enclosing class. Inside this
            // constructor the name refers to the variable, so calls such as dismiss below act on
            // the dialog window.
            final Dialog InfoDialog = new Dialog(context);
            // The no-title feature must be requested before setContentView; Android rejects
            // feature requests made after content has been added.
            InfoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            // Back also closes the dialog, in addition to the OK button.
            InfoDialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            InfoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            InfoDialog.setContentView(R.layout.dialog_info);
            // Width and height are set after setContentView, so the window fills the screen width
            // and wraps the height of its content.
            InfoDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Enter and exit animations come from the DialogAnimation style, and gravity then pins
            // the window to the bottom edge.
            InfoDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            InfoDialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView titleInfoDial = InfoDialog.findViewById(R.id.textRutina);
            titleInfoDial.setText(titleRes);

            TextView descInfoDial = InfoDialog.findViewById(R.id.textDesc);
            descInfoDial.setText(descRes);

            // The time field shows the reps count here, and the label below is switched to the
            // reps hint, so the shared dialog layout reads as a reps routine rather than a timed
            // one.
            TextView timeInfoDial = InfoDialog.findViewById(R.id.textTimeEx);
            timeInfoDial.setText(reps);

            TextView timeRestInfoDial = InfoDialog.findViewById(R.id.textTimeRest);
            timeRestInfoDial.setText(restTime);

            TextView coachInfoDial = InfoDialog.findViewById(R.id.textCoach);
            coachInfoDial.setText(coachName);

            TextView tittleRepsInfoDial = InfoDialog.findViewById(R.id.tittle_time_reps);
            tittleRepsInfoDial.setText(R.string.hint_reps);

            // The coach avatar uses the reps-specific icon, to match the reps label above.
            ImageView coachAvatar = InfoDialog.findViewById(R.id.ImgCoach);
            coachAvatar.setImageResource(R.drawable.ic_coach_reps);

            Button closeButton = InfoDialog.findViewById(R.id.buttonOk);
            closeButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // dismiss closes only this dialog; the activity and its check boxes are left
                    // as they are.
                    InfoDialog.dismiss();

                }
            });


            // show is called only after every text, image and listener has been set.
            InfoDialog.show();


        }


    }

    /**
     * Completion dialog, opened by checkAllChecked when every box is ticked. Its constructor
     * builds the window; wires the exit, cool-down, repeat and share buttons; stores the dialog's
     * KonfettiView and a logo shape in the activity fields; starts one confetti burst; and shows
     * the dialog.
     */
    public class FinalDialog {


        /**
         * context serves the dialog, the trophy animation, the logo drawable and both activity
         * launches; checkAllChecked passes this activity.
         */
        FinalDialog(Context context) {
            final Dialog FinalDialog = new Dialog(context);
            FinalDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            FinalDialog.setCancelable(true);
            FinalDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            FinalDialog.setContentView(R.layout.dialog_final);
            FinalDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            FinalDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            FinalDialog.getWindow().setGravity(Gravity.BOTTOM);

            // Shows the same title and description resources as the screen header, looked up again
            // from the static ids.
            TextView tittleDial = FinalDialog.findViewById(R.id.tTittle);
            tittleDial.setText(titleRes);

            TextView descDial = FinalDialog.findViewById(R.id.tDesc);
            descDial.setText(descRes);

            // Attaches the breath animation to the trophy image, so it plays once the dialog draws
            // the view.
            ImageView trophyFinal = FinalDialog.findViewById(R.id.trofeo);
            trophyFinal.startAnimation(AnimationUtils.loadAnimation(context, R.anim.breath));

            Button closeDialog = FinalDialog.findViewById(R.id.buttonSalir);
            closeDialog.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Exit closes the dialog only. The boxes stay ticked, so unticking and
                    // re-ticking any box opens a new final dialog.
                    FinalDialog.dismiss();

                }
            });

            Button stretChButton = FinalDialog.findViewById(R.id.buttonStretching);
            stretChButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Opens the cool-down screen on top. This listener does not dismiss the
                    // dialog.
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);

                }
            });

            Button repeatEx = FinalDialog.findViewById(R.id.DoItAgain);
            repeatEx.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Clears every box first, then closes the dialog, so the screen returns to its
                    // unstarted state for another round.
                    uncheckAll();
                    FinalDialog.dismiss();

                }
            });

            //Share social network
            ImageButton share = FinalDialog.findViewById(R.id.buttonShare);
            share.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             // Shares the app link resource as plain text through
                                             // the system chooser. The chooser title is fixed text
                                             // rather than a string resource.
                                             Intent sendIntent = new Intent();
                                             sendIntent.setAction(Intent.ACTION_SEND);
                                             sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                                             sendIntent.setType("text/plain");

                                             Intent shareIntent = Intent.createChooser(sendIntent, "Share with");
                                             context.startActivity(shareIntent);


                                         }
                                     }
            );

            // Turns the logo drawable into a confetti shape; the true flag tells Konfetti to tint
            // it with each piece's color.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiShape = new Shape.DrawableShape(drawable, true);

            // Overwrites the activity field, so launchConfetti and later taps draw into this
            // dialog's view. This assignment and confettiShape above must both happen before
            // launchConfetti is called.
            confetti = FinalDialog.findViewById(R.id.konfettiView);
            // Tap burst: 50 pieces a second for 5 seconds, 250 in all, fired within a 90 degree
            // spread around a 270 degree angle at speeds from 1 to 5. Each piece lives 2000
            // milliseconds. Pieces mix rectangles with height ratio 0.2 and the logo, and they
            // start anywhere along the top edge, from left to right.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1.0f, 5.0f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Each tap on the confetti view starts the stored burst again, on top of any pieces
            // still falling.
            confetti.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confetti.start(party);
                }
            });

            // The automatic burst comes from launchConfetti, which uses different settings from
            // the tap burst built above.
            launchConfetti();

            FinalDialog.show();

        }
    }


    /**
     * Fires the opening burst into whatever view the confetti field holds: 100 pieces a second for
     * 5 seconds, 500 in all, spread a full 360 degrees at speeds from 0 to 15. Pieces start from
     * points along the top edge, in four fixed colors and three shapes, one of them the logo. It
     * relies on FinalDialog having set confetti and confettiShape; before any FinalDialog exists,
     * confetti is null.
     */
    public void launchConfetti() {


        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        confetti.start(
                new PartyFactory(emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape))
                        .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                        .setSpeedBetween(0f, 15f)
                        .position(new Position.Relative(0.0, 0.0).between(
                                new Position.Relative(1.0, 0.0)))
                        .build());

    }

    /**
     * Runs on every box change and opens a new FinalDialog only if all fifteen boxes are ticked at
     * that moment; the && chain stops at the first unticked box. Nothing records that the dialog
     * has already opened, so each time the set becomes complete again a fresh dialog appears. For
     * example, unticking box 7 and ticking it again opens a second one.
     */
    public void checkAllChecked() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() &&
                checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() && checkBox10.isChecked() && checkBox11.isChecked() &&
                checkBox12.isChecked() && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()){

            new FinalDialog(Act02EfReps.this);
        }
    }

    /**
     * Destroys the banner before the activity is torn down, so the ad view releases its resources.
     * adView is still null if loadAd never ran.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }

        super.onDestroy();
    }

    /**
     * Pauses the banner while the screen is not in front, before super.onPause runs.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }

        super.onPause();
    }

    /**
     * Resumes the banner after super.onResume, the reverse of the order used in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }


}

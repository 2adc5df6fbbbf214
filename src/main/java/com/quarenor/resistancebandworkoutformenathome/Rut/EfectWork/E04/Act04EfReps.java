/*
 * Builds a repetition-based workout screen. It reads the saved duration, level and equipment
 * choices from the "Workout" preferences, picks a description, a level label, a rep count, a rest
 * value and a list of fifteen exercises, and writes them into static fields. The views, click
 * handlers and dialogs read those fields afterwards. Tapping an exercise row sends that slot's
 * title, description, image and video values to DetailActCls. Each of the fifteen circular check
 * boxes calls onAllChecked, which opens FinalDialog once every box is checked; FinalDialog fills
 * the confetti fields before launchConfetti reads them, and its repeat button clears the boxes
 * through uncheckAll. A banner ad is built by a posted task and sized from its container, the
 * container is hidden when any subscription flag in "MyPrf2023_1" is set, and the pause, resume
 * and destroy callbacks forward to the banner.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E04;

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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.MainActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import menu.StringConstants;

import static menu.ExerciseImages.*;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Activity for one routine shown in rep mode. The routine data lives in public static fields, so
 * it outlives any single instance. Each onCreate overwrites whatever its matching branches reach,
 * and a branch that does not run leaves the values from an earlier instance in place, or the Java
 * defaults (null and 0) on the first run in the process.
 */
public class Act04EfReps extends AppCompatActivity {

    // Exercises
    public static String exercise01Title, exercise01Desc , exercise01Gif , exercise01Video;
    /**
     * Each row is one slot of the routine. The title and description are resolved strings. The Gif
     * value goes to Glide and to the detail screen, and the Video value only travels in the detail
     * intent. Slots 01 to 15 match the views text01..text15, gif01..gif15, reps01..reps15 and
     * layoutEjer01..layoutEjer15, and the boxes circle_check_box1..15, in display order.
     */
    public static String exercise02Title, exercise02Desc, exercise02Gif, exercise02Video ;
    public static String exercise03Title, exercise03Desc, exercise03Gif, exercise03Video ;
    public static String exercise04Title, exercise04Desc, exercise04Gif, exercise04Video ;
    public static String exercise05Title, exercise05Desc, exercise05Gif, exercise05Video ;
    public static String exercise06Title, exercise06Desc, exercise06Gif, exercise06Video ;
    public static String exercise07Title, exercise07Desc, exercise07Gif, exercise07Video ;
    public static String exercise08Title, exercise08Desc, exercise08Gif, exercise08Video ;
    public static String exercise09Title, exercise09Desc, exercise09Gif, exercise09Video ;
    public static String exercise10Title, exercise10Desc, exercise10Gif, exercise10Video ;
    public static String exercise11Title, exercise11Desc, exercise11Gif, exercise11Video ;
    public static String exercise12Title, exercise12Desc, exercise12Gif, exercise12Video ;
    public static String exercise13Title, exercise13Desc, exercise13Gif, exercise13Video ;
    public static String exercise14Title, exercise14Desc, exercise14Gif, exercise14Video ;
    public static String exercise15Title, exercise15Desc, exercise15Gif, exercise15Video ;

    // Layout
    public static int titleRes;
    /**
     * descRes, titleRes, imageRes and levelRes are resource ids passed straight to setText or
     * setImageResource, so each must hold a real resource id before a view or dialog reads it.
     */
    public static int descRes;
    public static int imageRes, levelRes ;
    /**
     * repsText and restText are display strings, not numbers, so they are shown exactly as written
     * in the branches below. coachName is the resolved equipment label, and only InfoDialog shows
     * it.
     */
    public static String repsText,  restText ,coachName ;

    /**
     * Holds the "Workout" preferences opened in onCreate. The subscription flags live in a
     * separate file, reached through prefs() or isFlagOn.
     */
    SharedPreferences prefs;

    /**
     * Assigned near the end of onCreate. uncheckAll and onAllChecked dereference all fifteen, so
     * neither may run before onCreate has reached those assignments.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7 , checkBox8 , checkBox9,checkBox10,checkBox11,checkBox12 ,checkBox13 ,checkBox14 ,checkBox15 ;

    /**
     * Opens the private "MyPrf2023_1" file that holds the subscription flags. In the code shown,
     * only isFlagSet calls this helper.
     */
    private SharedPreferences prefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is requested before the layout is inflated. With the screen locked to portrait,
        // the adaptive banner in adSize is always sized for portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Every findViewById below, and the ad container in particular, depends on this layout, so
        // it has to be set before any lookup.
        setContentView(R.layout.activity_clase_reps);

        /*----AdMob*/
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the ads SDK. The completion callback is empty, so nothing here waits for
        // initialization to finish before the posted loadAd runs.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The device id list is installed as the process-wide request configuration, so it applies
        // to every later ad request, not just this screen's banner.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // Stored in a field because adSize and loadAd read the container later, from the posted
        // task.
        adContainer2 =  findViewById(R.id.ad_view_container);

        // Any one of the four subscription keys reading true hides the container. A missing key
        // reads as false, so with an empty "MyPrf2023_1" file the banner container is shown.
        // isFlagOn and isFlagSet read the same file with the same false default, so mixing them
        // here does not change the result.
        if (  isFlagOn(SubsActivity.PREF_SUB_MONTHLY) || isFlagOn(SubsActivity.PREF_SUB_YEARLY)||
                isFlagOn(SubsActivity.PREF_SUB_LIFETIME)|| isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer2.setVisibility(View.GONE);

        }


        else{
            adContainer2.setVisibility(View.VISIBLE);
        }
        // loadAd is posted in both branches, so it runs on the main thread after onCreate returns
        // rather than inline. When the container is GONE its width reads as zero, and adSize then
        // falls back to the screen width.
        adContainer2.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        /*SETUP VARIABLES*/
        prefs = getSharedPreferences("Workout", MODE_PRIVATE);

        // Each flag is wrapped in a one-element array, and only index 0 is read below. Nothing
        // forces the time flags to be exclusive, and the first true one in the order 15, 20, 25
        // wins. For example, "15min" true with "20min" at its true default takes the 15-minute
        // branch. The 25-minute branch runs only when "15min" is false and "20min" has been saved
        // as false.
        boolean[]   time15  =  {prefs.getBoolean("15min", false)};
        boolean[]   time20  =  {prefs.getBoolean("20min", true)};
        boolean[]   time25  = {prefs.getBoolean("25min", false)};


        // The level flags use the same first-true-wins order inside whichever time branch runs. If
        // no level flag is true, levelRes, repsText and restText keep their previous static
        // values. If no time flag is true, descRes keeps its previous value as well.
        boolean[]   level1  = {prefs.getBoolean("level1",true)};
        boolean[]   level2  = {prefs.getBoolean("level2",false)};
        boolean[]   level3  = {prefs.getBoolean("level3",false)};

        // The seven equipment flags pick one of seven exercise lists below, again with the first
        // true flag winning in the order equip1 to equip7. Because equip1 defaults to true and is
        // tested first, the other lists are reachable only after "equip1" has been saved as false.
        boolean[]   equip1   = {prefs.getBoolean("equip1",true)};//SIN EQUIPO
        boolean[]   equip2   = {prefs.getBoolean("equip2",false)};//BANDAS
        boolean[]   equip3   = {prefs.getBoolean("equip3",false)};//TRX
        boolean[]   equip4   = {prefs.getBoolean("equip4",false)};//BALONES
        boolean[]   equip5   = {prefs.getBoolean("equip5",false)};//KETTLEBELL
        boolean[]   equip6   = {prefs.getBoolean("equip6",false)};//SWIS BALO
        boolean[]   equip7   = {prefs.getBoolean("equip7",false)};//BOSU


        // description, level, reps and rest from the chosen time and level
        if (time15[0]) {
            // Within every time branch, each step up in level adds 5 reps and takes 5 off the rest
            // value. The 15-minute table is level 1: "10"/"40", level 2: "15"/"35", level 3:
            // "20"/"30".
            descRes = R.string.Desc_PorMusculo_15;
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                repsText = "10";
                restText = "40";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                repsText = "15";
                restText = "35";
            }else if (level3[0]) {
                levelRes = R.string.levelDificil;
                repsText = "20";
                restText = "30";
            }
        }

        else if (time20[0]) {
            // The 20-minute table is "15"/"50", "20"/"45" and "25"/"40". This is the branch taken
            // with no saved settings, which gives level 1 with "15" reps and "50" rest.
            descRes = R.string.Desc_PorMusculo_20;
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                repsText = "15";
                restText = "50";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                repsText = "20";
                restText = "45";
            }else if (level3[0]) {
                levelRes = R.string.levelDificil;
                repsText = "25";
                restText = "40";
            }
        }

        else if (time25[0]) {
            // The 25-minute table is "15"/"65", "20"/"60" and "25"/"55". That is the same reps as
            // 20 minutes at each level, with the rest value 15 higher.
            descRes = R.string.Desc_PorMusculo_25;
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                repsText = "15";
                restText = "65";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                repsText = "20";
                restText = "60";
            }else if (level3[0]) {
                levelRes = R.string.levelDificil;
                repsText = "25";
                restText = "55";
            }
        }

        // Image and title are fixed for this routine and depend on no flag. FinalDialog and
        // InfoDialog read the same titleRes later.
        imageRes = R.drawable.efective_04;
        titleRes = R.string.efective_04;




        // Find Imageview find Title find Desc
        ImageView imgView = findViewById(R.id.image);
        imgView.setImageResource(imageRes);

        TextView textTitle = findViewById(R.id.titulo);
        textTitle.setText(titleRes);

        TextView textDesc = findViewById(R.id.desc);
        // Set right after the branches above. If no time flag or no level flag matched, these ids
        // are whatever an earlier instance stored, or 0 on the first run in the process.
        textDesc.setText(descRes);

        TextView textLevel = findViewById(R.id.level);
        textLevel.setText(levelRes);

        if (equip1[0]) {

            // Each equipment branch resolves its own label into coachName, and InfoDialog displays
            // it.
            coachName = getResources().getString(R.string.sinEquipo);

            // In this list the description comes from a separate Desc_ resource. The other six
            // lists below resolve the same resource for both title and description. Some exercises
            // fill two slots here: slots 03 to 07 (z22, z34, z88, z91, z89) recur as slots 09 to
            // 13, and z105 fills both slot 08 and slot 15.
            exercise01Title = getResources().getString(R.string.z02);
            exercise01Desc = getResources().getString(R.string.Desc_z02);
            exercise01Gif = exerciseImage02;
            exercise01Video = StringConstants.exerciseVideo02;

            exercise02Title = getResources().getString(R.string.z03);
            exercise02Desc = getResources().getString(R.string.Desc_z03);
            exercise02Gif = exerciseImage03;
            exercise02Video = StringConstants.exerciseVideo03;

            exercise03Title = getResources().getString(R.string.z22);
            exercise03Desc = getResources().getString(R.string.Desc_z22);
            exercise03Gif = exerciseImage22;
            exercise03Video = StringConstants.exerciseVideo22;

            exercise04Title = getResources().getString(R.string.z34);
            exercise04Desc = getResources().getString(R.string.Desc_z34);
            exercise04Gif = exerciseImage34;
            exercise04Video = StringConstants.exerciseVideo34;

            exercise05Title = getResources().getString(R.string.z88);
            exercise05Desc = getResources().getString(R.string.Desc_z88);
            exercise05Gif = exerciseImage88;
            exercise05Video = StringConstants.exerciseVideo88;

            exercise06Title = getResources().getString(R.string.z91);
            exercise06Desc = getResources().getString(R.string.Desc_z91);
            exercise06Gif = exerciseImage91;
            exercise06Video = StringConstants.exerciseVideo91;

            exercise07Title = getResources().getString(R.string.z89);
            exercise07Desc = getResources().getString(R.string.Desc_z89);
            exercise07Gif = exerciseImage89;
            exercise07Video = StringConstants.exerciseVideo89;

            exercise08Title = getResources().getString(R.string.z105);
            exercise08Desc = getResources().getString(R.string.Desc_z105);
            exercise08Gif = exerciseImage105;
            exercise08Video = StringConstants.exerciseVideo105;

            exercise09Title = getResources().getString(R.string.z22);
            exercise09Desc = getResources().getString(R.string.Desc_z22);
            exercise09Gif = exerciseImage22;
            exercise09Video = StringConstants.exerciseVideo22;

            exercise10Title = getResources().getString(R.string.z34);
            exercise10Desc = getResources().getString(R.string.Desc_z34);
            exercise10Gif = exerciseImage34;
            exercise10Video = StringConstants.exerciseVideo34;

            exercise11Title = getResources().getString(R.string.z88);
            exercise11Desc = getResources().getString(R.string.Desc_z88);
            exercise11Gif = exerciseImage88;
            exercise11Video = StringConstants.exerciseVideo88;

            exercise12Title = getResources().getString(R.string.z91);
            exercise12Desc = getResources().getString(R.string.Desc_z91);
            exercise12Gif = exerciseImage91;
            exercise12Video = StringConstants.exerciseVideo91;

            exercise13Title = getResources().getString(R.string.z89);
            exercise13Desc = getResources().getString(R.string.Desc_z89);
            exercise13Gif = exerciseImage89;
            exercise13Video = StringConstants.exerciseVideo89;

            exercise14Title = getResources().getString(R.string.z55);
            exercise14Desc = getResources().getString(R.string.Desc_z55);
            exercise14Gif = exerciseImage55;
            exercise14Video = StringConstants.exerciseVideo55;

            exercise15Title = getResources().getString(R.string.z105);
            exercise15Desc = getResources().getString(R.string.Desc_z105);
            exercise15Gif = exerciseImage105;
            exercise15Video = StringConstants.exerciseVideo105;

        }

        else if (equip2[0]) {

            // Resistance band list. Title and description resolve the same string, so the detail
            // screen receives identical text in both extras. bandas_18 fills both slot 09 and slot
            // 15, so those two rows open the same detail content.
            coachName = getResources().getString(R.string.bandas);

            exercise01Title = getResources().getString(R.string.bandas_31);
            exercise01Desc = getResources().getString(R.string.bandas_31);
            exercise01Gif = resistanceBandImage31;
            exercise01Video = StringConstants.resistanceBandVideo31;

            exercise02Title = getResources().getString(R.string.bandas_30);
            exercise02Desc = getResources().getString(R.string.bandas_30);
            exercise02Gif = resistanceBandImage30;
            exercise02Video = StringConstants.resistanceBandVideo30;

            exercise03Title = getResources().getString(R.string.bandas_28);
            exercise03Desc = getResources().getString(R.string.bandas_28);
            exercise03Gif = resistanceBandImage28;
            exercise03Video = StringConstants.resistanceBandVideo28;

            exercise04Title = getResources().getString(R.string.bandas_27);
            exercise04Desc = getResources().getString(R.string.bandas_27);
            exercise04Gif = resistanceBandImage27;
            exercise04Video = StringConstants.resistanceBandVideo27;

            exercise05Title = getResources().getString(R.string.bandas_26);
            exercise05Desc = getResources().getString(R.string.bandas_26);
            exercise05Gif = resistanceBandImage26;
            exercise05Video = StringConstants.resistanceBandVideo26;

            exercise06Title = getResources().getString(R.string.bandas_25);
            exercise06Desc = getResources().getString(R.string.bandas_25);
            exercise06Gif = resistanceBandImage25;
            exercise06Video = StringConstants.resistanceBandVideo25;

            exercise07Title = getResources().getString(R.string.bandas_20);
            exercise07Desc = getResources().getString(R.string.bandas_20);
            exercise07Gif = resistanceBandImage20;
            exercise07Video = StringConstants.resistanceBandVideo20;

            exercise08Title = getResources().getString(R.string.bandas_19);
            exercise08Desc = getResources().getString(R.string.bandas_19);
            exercise08Gif = resistanceBandImage19;
            exercise08Video = StringConstants.resistanceBandVideo19;

            exercise09Title = getResources().getString(R.string.bandas_18);
            exercise09Desc =  getResources().getString(R.string.bandas_18);
            exercise09Gif = resistanceBandImage18;
            exercise09Video = StringConstants.resistanceBandVideo18;

            exercise10Title = getResources().getString(R.string.bandas_02);
            exercise10Desc = getResources().getString(R.string.bandas_02);
            exercise10Gif = resistanceBandImage02;
            exercise10Video = StringConstants.resistanceBandVideo02;

            exercise11Title = getResources().getString(R.string.bandas_11);
            exercise11Desc = getResources().getString(R.string.bandas_11);
            exercise11Gif = resistanceBandImage11;
            exercise11Video = StringConstants.resistanceBandVideo11;

            exercise12Title = getResources().getString(R.string.bandas_12);
            exercise12Desc = getResources().getString(R.string.bandas_12);
            exercise12Gif = resistanceBandImage12;
            exercise12Video = StringConstants.resistanceBandVideo12;

            exercise13Title = getResources().getString(R.string.bandas_16);
            exercise13Desc = getResources().getString(R.string.bandas_16);
            exercise13Gif = resistanceBandImage16;
            exercise13Video = StringConstants.resistanceBandVideo16;

            exercise14Title = getResources().getString(R.string.bandas_17);
            exercise14Desc =  getResources().getString(R.string.bandas_17);
            exercise14Gif = resistanceBandImage17;
            exercise14Video = StringConstants.resistanceBandVideo17;

            exercise15Title = getResources().getString(R.string.bandas_18);
            exercise15Desc = getResources().getString(R.string.bandas_18);
            exercise15Gif = resistanceBandImage18;
            exercise15Video = StringConstants.resistanceBandVideo18;


        }

        else if (equip3[0]) {

            // TRX list. Slots 01 to 05 (trx_16, 17, 18, 22, 24) repeat in the same order as slots
            // 06 to 10, and trx_24 appears a third time in slot 15.
            coachName = getResources().getString(R.string.trx);

            exercise01Title = getResources().getString(R.string.trx_16);
            exercise01Desc = getResources().getString(R.string.trx_16);
            exercise01Gif = trxImage16;
            exercise01Video = StringConstants.trxVideo16;

            exercise02Title = getResources().getString(R.string.trx_17);
            exercise02Desc = getResources().getString(R.string.trx_17);
            exercise02Gif = trxImage17;
            exercise02Video = StringConstants.trxVideo17;

            exercise03Title = getResources().getString(R.string.trx_18);
            exercise03Desc = getResources().getString(R.string.trx_18);
            exercise03Gif = trxImage18;
            exercise03Video = StringConstants.trxVideo18;

            exercise04Title = getResources().getString(R.string.trx_22);
            exercise04Desc = getResources().getString(R.string.trx_22);
            exercise04Gif = trxImage22;
            exercise04Video = StringConstants.trxVideo22;

            exercise05Title = getResources().getString(R.string.trx_24);
            exercise05Desc = getResources().getString(R.string.trx_24);
            exercise05Gif = trxImage24;
            exercise05Video = StringConstants.trxVideo24;

            exercise06Title = getResources().getString(R.string.trx_16);
            exercise06Desc = getResources().getString(R.string.trx_16);
            exercise06Gif = trxImage16;
            exercise06Video = StringConstants.trxVideo16;

            exercise07Title = getResources().getString(R.string.trx_17);
            exercise07Desc = getResources().getString(R.string.trx_17);
            exercise07Gif = trxImage17;
            exercise07Video = StringConstants.trxVideo17;

            exercise08Title = getResources().getString(R.string.trx_18);
            exercise08Desc = getResources().getString(R.string.trx_18);
            exercise08Gif = trxImage18;
            exercise08Video = StringConstants.trxVideo18;

            exercise09Title = getResources().getString(R.string.trx_22);
            exercise09Desc =  getResources().getString(R.string.trx_22);
            exercise09Gif = trxImage22;
            exercise09Video = StringConstants.trxVideo22;

            exercise10Title = getResources().getString(R.string.trx_24);
            exercise10Desc = getResources().getString(R.string.trx_24);
            exercise10Gif = trxImage24;
            exercise10Video = StringConstants.trxVideo24;

            exercise11Title = getResources().getString(R.string.trx_02);
            exercise11Desc = getResources().getString(R.string.trx_02);
            exercise11Gif = trxImage02;
            exercise11Video = StringConstants.trxVideo02;

            exercise12Title = getResources().getString(R.string.trx_03);
            exercise12Desc = getResources().getString(R.string.trx_03);
            exercise12Gif = trxImage03;
            exercise12Video = StringConstants.trxVideo03;

            exercise13Title = getResources().getString(R.string.trx_13);
            exercise13Desc = getResources().getString(R.string.trx_13);
            exercise13Gif = trxImage13;
            exercise13Video = StringConstants.trxVideo13;

            exercise14Title = getResources().getString(R.string.trx_14);
            exercise14Desc =  getResources().getString(R.string.trx_14);
            exercise14Gif = trxImage14;
            exercise14Video = StringConstants.trxVideo14;

            exercise15Title = getResources().getString(R.string.trx_24);
            exercise15Desc = getResources().getString(R.string.trx_24);
            exercise15Gif = trxImage24;
            exercise15Video = StringConstants.trxVideo24;


        }

        else if (equip4[0]) {

            // Medicine ball list. Several exercises fill more than one slot: mbalon_49 is in slots
            // 07, 08, 11 and 14, mbalon_48 in 09, 12 and 15, and mbalon_06 in both 01 and 02.
            coachName = getResources().getString(R.string.medBall);

            exercise01Title = getResources().getString(R.string.mbalon_06);
            exercise01Desc = getResources().getString(R.string.mbalon_06);
            exercise01Gif = medicineBallImage06;
            exercise01Video = StringConstants.medicineBallVideo06;

            exercise02Title = getResources().getString(R.string.mbalon_06);
            exercise02Desc = getResources().getString(R.string.mbalon_06);
            exercise02Gif = medicineBallImage06;
            exercise02Video = StringConstants.medicineBallVideo06;

            exercise03Title = getResources().getString(R.string.mbalon_13);
            exercise03Desc = getResources().getString(R.string.mbalon_13);
            exercise03Gif = medicineBallImage13;
            exercise03Video = StringConstants.medicineBallVideo13;

            exercise04Title = getResources().getString(R.string.mbalon_45);
            exercise04Desc = getResources().getString(R.string.mbalon_45);
            exercise04Gif = medicineBallImage45;
            exercise04Video = StringConstants.medicineBallVideo45;

            exercise05Title = getResources().getString(R.string.mbalon_47);
            exercise05Desc = getResources().getString(R.string.mbalon_47);
            exercise05Gif = medicineBallImage47;
            exercise05Video = StringConstants.medicineBallVideo47;

            exercise06Title = getResources().getString(R.string.mbalon_47);
            exercise06Desc = getResources().getString(R.string.mbalon_47);
            exercise06Gif = medicineBallImage47;
            exercise06Video = StringConstants.medicineBallVideo47;

            exercise07Title = getResources().getString(R.string.mbalon_49);
            exercise07Desc = getResources().getString(R.string.mbalon_49);
            exercise07Gif = medicineBallImage49;
            exercise07Video = StringConstants.medicineBallVideo49;

            exercise08Title = getResources().getString(R.string.mbalon_49);
            exercise08Desc = getResources().getString(R.string.mbalon_49);
            exercise08Gif = medicineBallImage49;
            exercise08Video = StringConstants.medicineBallVideo49;

            exercise09Title = getResources().getString(R.string.mbalon_48);
            exercise09Desc =  getResources().getString(R.string.mbalon_48);
            exercise09Gif = medicineBallImage48;
            exercise09Video = StringConstants.medicineBallVideo48;

            exercise10Title = getResources().getString(R.string.mbalon_50);
            exercise10Desc = getResources().getString(R.string.mbalon_50);
            exercise10Gif = medicineBallImage50;
            exercise10Video = StringConstants.medicineBallVideo50;

            exercise11Title = getResources().getString(R.string.mbalon_49);
            exercise11Desc = getResources().getString(R.string.mbalon_49);
            exercise11Gif = medicineBallImage49;
            exercise11Video = StringConstants.medicineBallVideo49;

            exercise12Title = getResources().getString(R.string.mbalon_48);
            exercise12Desc = getResources().getString(R.string.mbalon_48);
            exercise12Gif = medicineBallImage48;
            exercise12Video = StringConstants.medicineBallVideo48;

            exercise13Title = getResources().getString(R.string.mbalon_50);
            exercise13Desc = getResources().getString(R.string.mbalon_50);
            exercise13Gif = medicineBallImage50;
            exercise13Video = StringConstants.medicineBallVideo50;

            exercise14Title = getResources().getString(R.string.mbalon_49);
            exercise14Desc =  getResources().getString(R.string.mbalon_49);
            exercise14Gif = medicineBallImage49;
            exercise14Video = StringConstants.medicineBallVideo49;

            exercise15Title = getResources().getString(R.string.mbalon_48);
            exercise15Desc = getResources().getString(R.string.mbalon_48);
            exercise15Gif = medicineBallImage48;
            exercise15Video = StringConstants.medicineBallVideo48;


        }

        else if (equip5[0]) {

            // Kettlebell list. Adjacent slots often share an exercise: kett_32 fills 04 and 05,
            // kett_40 fills 07 and 08, kett_49 fills 10 and 11, and kett_60 fills 13 and 14.
            // kett_59 appears in 12 and 15.
            coachName = getResources().getString(R.string.kettbell);

            exercise01Title = getResources().getString(R.string.kett_05);
            exercise01Desc = getResources().getString(R.string.kett_05);
            exercise01Gif = kettlebellImage05;
            exercise01Video = StringConstants.kettlebellVideo05;

            exercise02Title = getResources().getString(R.string.kett_25);
            exercise02Desc = getResources().getString(R.string.kett_25);
            exercise02Gif = kettlebellImage25;
            exercise02Video = StringConstants.kettlebellVideo25;

            exercise03Title = getResources().getString(R.string.kett_26);
            exercise03Desc = getResources().getString(R.string.kett_26);
            exercise03Gif = kettlebellImage26;
            exercise03Video = StringConstants.kettlebellVideo26;

            exercise04Title = getResources().getString(R.string.kett_32);
            exercise04Desc = getResources().getString(R.string.kett_32);
            exercise04Gif = kettlebellImage32;
            exercise04Video = StringConstants.kettlebellVideo32;

            exercise05Title = getResources().getString(R.string.kett_32);
            exercise05Desc = getResources().getString(R.string.kett_32);
            exercise05Gif = kettlebellImage32;
            exercise05Video = StringConstants.kettlebellVideo32;

            exercise06Title = getResources().getString(R.string.kett_36);
            exercise06Desc = getResources().getString(R.string.kett_36);
            exercise06Gif = kettlebellImage36;
            exercise06Video = StringConstants.kettlebellVideo36;

            exercise07Title = getResources().getString(R.string.kett_40);
            exercise07Desc = getResources().getString(R.string.kett_40);
            exercise07Gif = kettlebellImage40;
            exercise07Video = StringConstants.kettlebellVideo40;

            exercise08Title = getResources().getString(R.string.kett_40);
            exercise08Desc = getResources().getString(R.string.kett_40);
            exercise08Gif = kettlebellImage40;
            exercise08Video = StringConstants.kettlebellVideo40;

            exercise09Title = getResources().getString(R.string.kett_43);
            exercise09Desc =  getResources().getString(R.string.kett_43);
            exercise09Gif = kettlebellImage43;
            exercise09Video = StringConstants.kettlebellVideo43;

            exercise10Title = getResources().getString(R.string.kett_49);
            exercise10Desc = getResources().getString(R.string.kett_49);
            exercise10Gif = kettlebellImage49;
            exercise10Video = StringConstants.kettlebellVideo49;

            exercise11Title = getResources().getString(R.string.kett_49);
            exercise11Desc = getResources().getString(R.string.kett_49);
            exercise11Gif = kettlebellImage49;
            exercise11Video = StringConstants.kettlebellVideo49;

            exercise12Title = getResources().getString(R.string.kett_59);
            exercise12Desc = getResources().getString(R.string.kett_59);
            exercise12Gif = kettlebellImage59;
            exercise12Video = StringConstants.kettlebellVideo59;

            exercise13Title = getResources().getString(R.string.kett_60);
            exercise13Desc = getResources().getString(R.string.kett_60);
            exercise13Gif = kettlebellImage60;
            exercise13Video = StringConstants.kettlebellVideo60;

            exercise14Title = getResources().getString(R.string.kett_60);
            exercise14Desc =  getResources().getString(R.string.kett_60);
            exercise14Gif = kettlebellImage60;
            exercise14Video = StringConstants.kettlebellVideo60;

            exercise15Title = getResources().getString(R.string.kett_59);
            exercise15Desc = getResources().getString(R.string.kett_59);
            exercise15Gif = kettlebellImage59;
            exercise15Video = StringConstants.kettlebellVideo59;


        }

        else if (equip6[0]) {

            // Swiss ball list. Slots 01 to 07 (swiss_03, 16, 24, 09, 33, 34, 51) repeat in the
            // same order as slots 09 to 15, and only swiss_52 in slot 08 appears once.
            coachName = getResources().getString(R.string.swisBall);

            exercise01Title = getResources().getString(R.string.swiss_03);
            exercise01Desc = getResources().getString(R.string.swiss_03);
            exercise01Gif = swissBallImage03;
            exercise01Video = StringConstants.swissBallVideo03;

            exercise02Title = getResources().getString(R.string.swiss_16);
            exercise02Desc = getResources().getString(R.string.swiss_16);
            exercise02Gif = swissBallImage16;
            exercise02Video = StringConstants.swissBallVideo16;

            exercise03Title = getResources().getString(R.string.swiss_24);
            exercise03Desc = getResources().getString(R.string.swiss_24);
            exercise03Gif = swissBallImage24;
            exercise03Video = StringConstants.swissBallVideo24;

            exercise04Title = getResources().getString(R.string.swiss_09);
            exercise04Desc = getResources().getString(R.string.swiss_09);
            exercise04Gif = swissBallImage09;
            exercise04Video = StringConstants.swissBallVideo09;

            exercise05Title = getResources().getString(R.string.swiss_33);
            exercise05Desc = getResources().getString(R.string.swiss_33);
            exercise05Gif = swissBallImage33;
            exercise05Video = StringConstants.swissBallVideo33;

            exercise06Title = getResources().getString(R.string.swiss_34);
            exercise06Desc = getResources().getString(R.string.swiss_34);
            exercise06Gif = swissBallImage34;
            exercise06Video = StringConstants.swissBallVideo34;

            exercise07Title = getResources().getString(R.string.swiss_51);
            exercise07Desc = getResources().getString(R.string.swiss_51);
            exercise07Gif = swissBallImage51;
            exercise07Video = StringConstants.swissBallVideo51;

            exercise08Title = getResources().getString(R.string.swiss_52);
            exercise08Desc = getResources().getString(R.string.swiss_52);
            exercise08Gif = swissBallImage52;
            exercise08Video = StringConstants.swissBallVideo52;

            exercise09Title = getResources().getString(R.string.swiss_03);
            exercise09Desc =  getResources().getString(R.string.swiss_03);
            exercise09Gif = swissBallImage03;
            exercise09Video = StringConstants.swissBallVideo03;

            exercise10Title = getResources().getString(R.string.swiss_16);
            exercise10Desc = getResources().getString(R.string.swiss_16);
            exercise10Gif = swissBallImage16;
            exercise10Video = StringConstants.swissBallVideo16;

            exercise11Title = getResources().getString(R.string.swiss_24);
            exercise11Desc = getResources().getString(R.string.swiss_24);
            exercise11Gif = swissBallImage24;
            exercise11Video = StringConstants.swissBallVideo24;

            exercise12Title = getResources().getString(R.string.swiss_09);
            exercise12Desc = getResources().getString(R.string.swiss_09);
            exercise12Gif = swissBallImage09;
            exercise12Video = StringConstants.swissBallVideo09;

            exercise13Title = getResources().getString(R.string.swiss_33);
            exercise13Desc = getResources().getString(R.string.swiss_33);
            exercise13Gif = swissBallImage33;
            exercise13Video = StringConstants.swissBallVideo33;

            exercise14Title = getResources().getString(R.string.swiss_34);
            exercise14Desc =  getResources().getString(R.string.swiss_34);
            exercise14Gif = swissBallImage34;
            exercise14Video = StringConstants.swissBallVideo34;

            exercise15Title = getResources().getString(R.string.swiss_51);
            exercise15Desc = getResources().getString(R.string.swiss_51);
            exercise15Gif = swissBallImage51;
            exercise15Video = StringConstants.swissBallVideo51;

        }

        else if (equip7[0]) {

            // Bosu list. bosu_29 fills five slots (01, 03, 07, 13 and 15), while bosu_55, 21, 20
            // and 17 each fill two.
            coachName = getResources().getString(R.string.bosu);

            exercise01Title = getResources().getString(R.string.bosu_29);
            exercise01Desc = getResources().getString(R.string.bosu_29);
            exercise01Gif = bosuImage29;
            exercise01Video = StringConstants.bosuVideo29;

            exercise02Title = getResources().getString(R.string.bosu_55);
            exercise02Desc = getResources().getString(R.string.bosu_55);
            exercise02Gif = bosuImage55;
            exercise02Video = StringConstants.bosuVideo55;

            exercise03Title = getResources().getString(R.string.bosu_29);
            exercise03Desc = getResources().getString(R.string.bosu_29);
            exercise03Gif = bosuImage29;
            exercise03Video = StringConstants.bosuVideo29;

            exercise04Title = getResources().getString(R.string.bosu_21);
            exercise04Desc = getResources().getString(R.string.bosu_21);
            exercise04Gif = bosuImage21;
            exercise04Video = StringConstants.bosuVideo21;

            exercise05Title = getResources().getString(R.string.bosu_20);
            exercise05Desc = getResources().getString(R.string.bosu_20);
            exercise05Gif = bosuImage20;
            exercise05Video = StringConstants.bosuVideo20;

            exercise06Title = getResources().getString(R.string.bosu_17);
            exercise06Desc = getResources().getString(R.string.bosu_17);
            exercise06Gif = bosuImage17;
            exercise06Video = StringConstants.bosuVideo17;

            exercise07Title = getResources().getString(R.string.bosu_29);
            exercise07Desc = getResources().getString(R.string.bosu_29);
            exercise07Gif = bosuImage29;
            exercise07Video = StringConstants.bosuVideo29;

            exercise08Title = getResources().getString(R.string.bosu_01);
            exercise08Desc = getResources().getString(R.string.bosu_01);
            exercise08Gif = bosuImage01;
            exercise08Video = StringConstants.bosuVideo01;

            exercise09Title = getResources().getString(R.string.bosu_14);
            exercise09Desc =  getResources().getString(R.string.bosu_14);
            exercise09Gif = bosuImage14;
            exercise09Video = StringConstants.bosuVideo14;

            exercise10Title = getResources().getString(R.string.bosu_17);
            exercise10Desc = getResources().getString(R.string.bosu_17);
            exercise10Gif = bosuImage17;
            exercise10Video = StringConstants.bosuVideo17;

            exercise11Title = getResources().getString(R.string.bosu_20);
            exercise11Desc = getResources().getString(R.string.bosu_20);
            exercise11Gif = bosuImage20;
            exercise11Video = StringConstants.bosuVideo20;

            exercise12Title = getResources().getString(R.string.bosu_21);
            exercise12Desc = getResources().getString(R.string.bosu_21);
            exercise12Gif = bosuImage21;
            exercise12Video = StringConstants.bosuVideo21;

            exercise13Title = getResources().getString(R.string.bosu_29);
            exercise13Desc = getResources().getString(R.string.bosu_29);
            exercise13Gif = bosuImage29;
            exercise13Video = StringConstants.bosuVideo29;

            exercise14Title = getResources().getString(R.string.bosu_55);
            exercise14Desc =  getResources().getString(R.string.bosu_55);
            exercise14Gif = bosuImage55;
            exercise14Video = StringConstants.bosuVideo55;

            exercise15Title = getResources().getString(R.string.bosu_29);
            exercise15Desc = getResources().getString(R.string.bosu_29);
            exercise15Gif = bosuImage29;
            // Last equipment branch. If no equipment flag is true, none of the seven branches
            // runs, and all sixty exercise fields plus coachName keep whatever an earlier instance
            // stored.
            exercise15Video = StringConstants.bosuVideo29;
        }



        // Find TextViews
        TextView textViewEx01 = findViewById(R.id.text01);
        // The fifteen rows show titles only. Descriptions reach the user solely through the extras
        // sent to the detail screen when a row is tapped.
        textViewEx01.setText(exercise01Title);

        TextView textViewEx02 = findViewById(R.id.text02);
        textViewEx02.setText(exercise02Title);

        TextView textViewEx03 = findViewById(R.id.text03);
        textViewEx03.setText(exercise03Title);

        TextView textViewEx04 = findViewById(R.id.text04);
        textViewEx04.setText(exercise04Title);

        TextView textViewEx05 = findViewById(R.id.text05);
        textViewEx05.setText(exercise05Title);

        TextView textViewEx06 = findViewById(R.id.text06);
        textViewEx06.setText(exercise06Title);

        TextView textViewEx07 = findViewById(R.id.text07);
        textViewEx07.setText(exercise07Title);

        TextView textViewEx08 = findViewById(R.id.text08);
        textViewEx08.setText(exercise08Title);

        TextView textViewEx09 = findViewById(R.id.text09);
        textViewEx09.setText(exercise09Title);

        TextView textViewEx10 = findViewById(R.id.text10);
        textViewEx10.setText(exercise10Title);

        TextView textViewEx11 = findViewById(R.id.text11);
        textViewEx11.setText(exercise11Title);

        TextView textViewEx12 = findViewById(R.id.text12);
        textViewEx12.setText(exercise12Title);

        TextView textViewEx13 = findViewById(R.id.text13);
        textViewEx13.setText(exercise13Title);

        TextView textViewEx14 = findViewById(R.id.text14);
        textViewEx14.setText(exercise14Title);

        TextView textViewEx15 = findViewById(R.id.text15);
        textViewEx15.setText(exercise15Title);

        //GifImageView
        GifImageView gifExercise01 = findViewById(R.id.gif01);
        // Each load is tied to this activity's lifecycle through Glide.with(this). The Gif value
        // is a String chosen in the equipment branch, so a slot that shares an exercise shows the
        // same animation twice.
        Glide.with(this).load(exercise01Gif).into(gifExercise01);

        GifImageView gifExercise02 = findViewById(R.id.gif02);
        Glide.with(this).load(exercise02Gif).into(gifExercise02);

        GifImageView gifExercise03 = findViewById(R.id.gif03);
        Glide.with(this).load(exercise03Gif).into(gifExercise03);

        GifImageView gifExercise04 = findViewById(R.id.gif04);
        Glide.with(this).load(exercise04Gif).into(gifExercise04);

        GifImageView gifExercise05 = findViewById(R.id.gif05);
        Glide.with(this).load(exercise05Gif).into(gifExercise05);

        GifImageView gifExercise06 = findViewById(R.id.gif06);
        Glide.with(this).load(exercise06Gif).into(gifExercise06);

        GifImageView gifExercise07 = findViewById(R.id.gif07);
        Glide.with(this).load(exercise07Gif).into(gifExercise07);

        GifImageView gifExercise08 = findViewById(R.id.gif08);
        Glide.with(this).load(exercise08Gif).into(gifExercise08);

        GifImageView gifExercise09 = findViewById(R.id.gif09);
        Glide.with(this).load(exercise09Gif).into(gifExercise09);

        GifImageView gifExercise10 = findViewById(R.id.gif10);
        Glide.with(this).load(exercise10Gif).into(gifExercise10);

        GifImageView gifExercise11 = findViewById(R.id.gif11);
        Glide.with(this).load(exercise11Gif).into(gifExercise11);

        GifImageView gifExercise12 = findViewById(R.id.gif12);
        Glide.with(this).load(exercise12Gif).into(gifExercise12);

        GifImageView gifExercise13 = findViewById(R.id.gif13);
        Glide.with(this).load(exercise13Gif).into(gifExercise13);

        GifImageView gifExercise14 = findViewById(R.id.gif14);
        Glide.with(this).load(exercise14Gif).into(gifExercise14);

        GifImageView gifExercise15 = findViewById(R.id.gif15);
        Glide.with(this).load(exercise15Gif).into(gifExercise15);

        // Reps

        TextView repsTextEx = findViewById(R.id.reps01);
        // All fifteen rows show the same repsText picked from time and level, so changing the
        // count for one exercise is not possible through these fields.
        repsTextEx.setText(repsText);

        TextView repsTextEx02 = findViewById(R.id.reps02);
        repsTextEx02.setText(repsText);

        TextView repsTextEx03 = findViewById(R.id.reps03);
        repsTextEx03.setText(repsText);

        TextView repsTextEx04 = findViewById(R.id.reps04);
        repsTextEx04.setText(repsText);

        TextView repsTextEx05 = findViewById(R.id.reps05);
        repsTextEx05.setText(repsText);

        TextView repsTextEx06 = findViewById(R.id.reps06);
        repsTextEx06.setText(repsText);

        TextView repsTextEx07 = findViewById(R.id.reps07);
        repsTextEx07.setText(repsText);

        TextView repsTextEx08 = findViewById(R.id.reps08);
        repsTextEx08.setText(repsText);

        TextView repsTextEx09 = findViewById(R.id.reps09);
        repsTextEx09.setText(repsText);

        TextView repsTextEx10 = findViewById(R.id.reps10);
        repsTextEx10.setText(repsText);

        TextView repsTextEx11 = findViewById(R.id.reps11);
        repsTextEx11.setText(repsText);

        TextView repsTextEx12 = findViewById(R.id.reps12);
        repsTextEx12.setText(repsText);

        TextView repsTextEx13 = findViewById(R.id.reps13);
        repsTextEx13.setText(repsText);

        TextView repsTextEx14 = findViewById(R.id.reps14);
        repsTextEx14.setText(repsText);

        TextView repsTextEx15 = findViewById(R.id.reps15);
        repsTextEx15.setText(repsText);

//ONCLICK EJERCICIOS <-----------------------------------------------------------------------------------------------
        LinearLayout layoutEjer01 =  findViewById(R.id.layoutEjer01);
        // Each row layout acts as the tap target for its slot. The slot number in the id must
        // match the exercise fields used in its handler.
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer10 = findViewById(R.id.layoutEjer10);
        LinearLayout layoutEjer11 = findViewById(R.id.layoutEjer11);
        LinearLayout layoutEjer12 = findViewById(R.id.layoutEjer12);
        LinearLayout layoutEjer13 = findViewById(R.id.layoutEjer13);
        LinearLayout layoutEjer14 = findViewById(R.id.layoutEjer14);
        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);


        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler reads the static fields when the row is tapped, not when the handler
                // is registered, so it sends whatever the slot holds at that moment. The four
                // extra keys "titulo", "desc", "gif" and "video" must match the keys read on the
                // receiving side.
                Intent intent = new Intent(Act04EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise01Title);
                intent.putExtra("desc", exercise01Desc);
                intent.putExtra("gif", exercise01Gif);
                intent.putExtra("video", exercise01Video);
                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act04EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise02Title);
                intent.putExtra("desc", exercise02Desc);
                intent.putExtra("gif", exercise02Gif);
                intent.putExtra("video", exercise02Video);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act04EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise03Title);
                intent.putExtra("desc", exercise03Desc);
                intent.putExtra("gif", exercise03Gif);
                intent.putExtra("video", exercise03Video);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act04EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise04Title);
                intent.putExtra("desc", exercise04Desc);
                intent.putExtra("gif", exercise04Gif);
                intent.putExtra("video", exercise04Video);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act04EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise05Title);
                intent.putExtra("desc", exercise05Desc);
                intent.putExtra("gif", exercise05Gif);
                intent.putExtra("video", exercise05Video);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act04EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise06Title);
                intent.putExtra("desc", exercise06Desc);
                intent.putExtra("gif", exercise06Gif);
                intent.putExtra("video", exercise06Video);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act04EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise07Title);
                intent.putExtra("desc", exercise07Desc);
                intent.putExtra("gif", exercise07Gif);
                intent.putExtra("video", exercise07Video);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act04EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise08Title);
                intent.putExtra("desc", exercise08Desc);
                intent.putExtra("gif", exercise08Gif);
                intent.putExtra("video", exercise08Video);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act04EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise09Title);
                intent.putExtra("desc", exercise09Desc);
                intent.putExtra("gif", exercise09Gif);
                intent.putExtra("video", exercise09Video);
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act04EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Desc);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act04EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise11Desc);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act04EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Desc);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act04EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Desc);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);
                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act04EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Desc);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);
                startActivity(intent);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act04EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);
            }
        });

        // Find the button will close activity
        ImageView btnClose = findViewById(R.id.buttonClose);// --> close
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon goes through onBackPressed, so it finishes this screen and opens
                // MainActivity instead of returning to the screen that launched this one.
                onBackPressed();
            }
        });

        // Find the Button Menu <-- hamburgesa-menu below
        ImageView btnMenu = findViewById(R.id.buttonMenu);// --> menu
        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Constructing MenuDialog with this activity is the whole action here. The
                // returned reference is not kept.
                menu.MenuDialog dialog = new menu.MenuDialog(Act04EfReps.this);
            }
        });

        // Find the button will call dialog Info -->(i)
        ImageView btnInfo = findViewById(R.id.buttonInfo);
        btnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // InfoDialog builds and shows its dialog inside its constructor, so creating it is
                // enough. It reads the static labels as they are at tap time.
                InfoDialog dialog = new InfoDialog(Act04EfReps.this);
            }
        });


        // Passes the launching intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());

        // The boxes are looked up only after every row and button handler is set. uncheckAll and
        // onAllChecked depend on these fields being non-null.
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
        checkBox13= findViewById(R.id.circle_check_box13);
        checkBox14= findViewById(R.id.circle_check_box14);
        checkBox15= findViewById(R.id.circle_check_box15);

        // Every one of the fifteen listeners ignores isChecked and calls onAllChecked. Checking or
        // unchecking any box therefore re-tests all fifteen.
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
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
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

    }//<--- End onCreate

    /**
     * Clears all fifteen boxes, and FinalDialog's repeat button calls it. If setChecked notifies
     * the listeners, each resulting onAllChecked call finds an unchecked box and opens nothing, so
     * clearing cannot reopen the dialog.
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
        checkBox11.setChecked(false);
        checkBox12.setChecked(false);
        checkBox13.setChecked(false);
        checkBox14.setChecked(false);
        checkBox15.setChecked(false);

    }

    /**
     * Reads one flag from the subscription file through prefs(). A missing key reads as false,
     * which the ad check in onCreate treats as not subscribed.
     */
    public boolean isFlagSet(String susLvl3t3) {
        SharedPreferences prefs = prefs();
        return prefs.getBoolean(susLvl3t3, false);
    }
    /**
     * Does the same lookup as isFlagSet but opens "MyPrf2023_1" directly, so both methods return
     * the same value for any key.
     */
    public boolean isFlagOn(String susLabel055) {
        SharedPreferences prefs =    this.getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
        return prefs.getBoolean(susLabel055, false);
    }
    /**
     * Automatic burst for the completion dialog: 100 particles per second for 5 seconds gives 500
     * in all. The 360-degree spread sends them in every direction at speeds from 0 to 15, emitted
     * from points along the top edge between relative x 0 and 1. It needs confettiView and
     * confettiShape already set, which FinalDialog does just before calling it; with confettiView
     * still null, start would throw a NullPointerException.
     */
    public void launchConfetti(){

        PartyFactory builder = new PartyFactory(
                new Emitter(5, TimeUnit.SECONDS).perSecond(100));
        confettiView.start(builder
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(
                        Shape.Square.INSTANCE,
                        Shape.Circle.INSTANCE,
                        confettiShape))
                .colors(Arrays.asList(
                        0xfce18a,
                        0xff726d,
                        0xf4306d,
                        0xb48def))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0, 0)
                        .between(new Position.Relative(1, 0)))
                .build()
        );
    }
    //metodo que verifica si todos los checkBox estan chequeados
    public void onAllChecked() {
        // Stops at the first unchecked box and creates a FinalDialog only when all fifteen are
        // checked. Because it runs on every change, unchecking any box and checking it again opens
        // a fresh FinalDialog each time.
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4
                .isChecked() && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7
                .isChecked() && checkBox8.isChecked() && checkBox9.isChecked()&& checkBox10
                .isChecked() && checkBox11.isChecked() && checkBox12.isChecked()&& checkBox13
                .isChecked() && checkBox14.isChecked() && checkBox15
                .isChecked()) {
            // FinalDialog shows itself from its constructor, and the created object is not kept.
            new FinalDialog(this);

        }
    }

    /**
     * Filled by FinalDialog and read by launchConfetti. After several dialogs have opened, they
     * point at the view and shape of the most recently built one.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape confettiShape = null;


    // Dialog shown once every exercise is checked
    public class FinalDialog {
        /**
         * Builds and shows the completion dialog inside the constructor. It has a transparent,
         * full-width window anchored at the bottom with the DialogAnimation style, the routine
         * title and description, a breathing trophy animation, four actions and confetti. As an
         * inner class, its handlers can call uncheckAll and assign the outer confetti fields.
         */
        FinalDialog(final Context context) {

            final Dialog dialog = new Dialog(context);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            // Being cancelable, back or an outside tap closes the dialog without clearing the
            // boxes. Since all boxes stay checked, the dialog comes back only after a box is
            // unchecked and checked again.
            dialog.setCancelable(true);
            // The transparent window background lets the dialog_final layout's own background
            // show, and the following setLayout widens the window to the full screen width.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView textTittle = dialog.findViewById(R.id.tTittle);
            // Reuses the static titleRes and descRes, so the dialog shows the routine name and the
            // description picked by the time branch.
            textTittle.setText(titleRes);

            TextView textDesc = dialog.findViewById(R.id.tDesc);
            textDesc.setText(descRes);


            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.breath);
            // The breath animation starts on the trophy before the dialog is shown, and it plays
            // once the view is on screen.
            trofeo.startAnimation(anim);

            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Exit only dismisses the dialog. The boxes stay checked.
                    dialog.dismiss();
                }
            });

            Button buttonStret = dialog.findViewById(R.id.buttonStretching);
            buttonStret.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens CoolDownAct through the dialog's context without dismissing the dialog
                    // or finishing this activity, so both are still there when the user comes
                    // back.
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });


            Button doItAgain = dialog.findViewById(R.id.DoItAgain);
            doItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the boxes before dismissing, so the routine can be ticked off again
                    // from the start.
                    uncheckAll();
                    dialog.dismiss();
                }
            });

            ImageButton shareButton = dialog.findViewById(R.id.buttonShare);
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares the url_App string as plain text through the system chooser titled
                    // "Share with", started from the dialog's context.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(
                            intent, "Share with"));
                }
            });


            // The app logo becomes a custom confetti shape, used both by the tap party below and
            // by launchConfetti.
            Drawable bitmapDrawable = ContextCompat.getDrawable(context, R.drawable.logo);


            // Written to the outer field because launchConfetti reads confettiShape, so this
            // assignment has to come before launchConfetti runs.
            confettiShape = new Shape.DrawableShape(bitmapDrawable, true);

            // Also written to the outer field, which launchConfetti starts on. The view comes from
            // this dialog's layout, so each dialog replaces the reference.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // Party replayed on taps: 50 particles per second for 5 seconds gives 250 in all. It
            // uses angle 270 with a 90-degree spread and speeds from 1 to 5, and each particle
            // lives 2000 ms. Shapes are thin rectangles (height ratio 0.2) and the logo, emitted
            // across the full top edge from relative (0, 0) to (1, 0).
            Party party = new PartyFactory(new Emitter(5, TimeUnit.SECONDS).perSecond(50))
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();


            // Each tap on the confetti view starts this party again, adding a new burst on top of
            // any still running.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });
            // Runs after both outer fields are set, giving the automatic burst as the dialog
            // opens. It must stay below the two assignments above.
            launchConfetti();

            // Shown last, after every view, listener and the confetti have been set up.
            dialog.show();
        }
    }

    // Info dialog
    public class InfoDialog {
        /**
         * Builds and shows the info dialog inside the constructor, with the same window setup as
         * FinalDialog. It displays the routine title, description, reps, rest and equipment label
         * from the static fields as they are when the info icon is tapped.
         */
        InfoDialog(Context context) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // In this rep-based screen the exercise field shows repsText. The header below is
            // switched to the hint_reps label and the coach image to the reps icon to match.
            textTimeEx.setText(repsText);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            // restText is shown as the plain string chosen in the time and level branch, for
            // example "50" for 20 minutes at level 1.
            textTimeRest.setText(restText);

            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachName);

            TextView tittle_time_reps = dialog.findViewById(R.id.tittle_time_reps);
            tittle_time_reps.setText(R.string.hint_reps);

            ImageView ImgCoach = dialog.findViewById(R.id.ImgCoach);
            ImgCoach.setImageResource(R.drawable.ic_coach_reps);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();

        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super.onBackPressed. It finishes this screen and starts MainActivity, so
        // both the back key and the close icon lead to the main menu.
        finish();
        // Back to the main menu
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }
    /**
     * Returns an anchored adaptive banner size for the container width in dp. The container width
     * in pixels is divided by the screen density. For example, a 1080 px wide container at density
     * 2.625 gives 411.43, which the int cast truncates to 411 dp.
     */
    private com.google.android.gms.ads.AdSize adSize() {
        // Ad size for the width of the ad container in dp,
        // using the screen width while the container has no width yet.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer2.getWidth();
        // A width of zero means the container has not been laid out or is GONE. In that case the
        // full screen width in pixels is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The cast truncates rather than rounds, so the banner is never wider than the container.
        int adWidth = (int) (adWidthPixels / density);

        // The size is computed for the current orientation. Since onCreate locks the screen to
        // portrait, this is always the portrait size for that width.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Holds the banner. It is assigned in onCreate before the posted loadAd runs, and both adSize
     * and loadAd read it.
     */
    private FrameLayout adContainer2;
    /**
     * Stays null until the posted loadAd runs. That is why onPause, onResume and onDestroy check
     * it before use.
     */
    private com.google.android.gms.ads.AdView adView2;

    private void loadAd() {
        // A new AdView is created on each call. removeAllViews then ensures the container holds
        // only this one banner.
        adView2 = new com.google.android.gms.ads.AdView(this);
        // The ad unit id and the size must both be set on the view before loadAd is called. The
        // size comes from the container, which this method has just filled.
        adView2.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer2.removeAllViews();
        adContainer2.addView(adView2);

        // Ad size from the container width.
        com.google.android.gms.ads.AdSize adSize = adSize();
        adView2.setAdSize(adSize);

        // A plain request. It picks up the process-wide test device configuration set in onCreate.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView2.loadAd(adRequest);
    }
    @Override
    public void onDestroy() {
        // The banner is destroyed before super.onDestroy. The null check covers the case where the
        // activity is destroyed before the posted loadAd has run.
        if (adView2 != null) {
            adView2.destroy();
        }
        super.onDestroy();

    }
    @Override
    public void onPause() {
        // The banner is paused before super.onPause. The null check covers a pause that arrives
        // before the posted loadAd has created the view.
        if (adView2 != null) {
            adView2.pause();
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        // The banner is resumed after super.onResume, mirroring onPause. It is skipped while
        // loadAd has not yet run.
        if (adView2 != null) {
            adView2.resume();
        }
    }
}

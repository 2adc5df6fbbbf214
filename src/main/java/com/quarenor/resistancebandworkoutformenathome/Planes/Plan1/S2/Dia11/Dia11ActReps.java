/*
 * Shows one workout day as a list of fifteen exercises. The user ticks each exercise off, and
 * ticking the last one opens a completion sheet with confetti. onCreate reads the saved level and
 * equipment choice from the "Plan01" preferences and fills static fields with reps, rest and the
 * fifteen exercise entries. The rows, the detail screen launches and the two dialogs all read
 * those same fields. Each check box change re-runs a check over all fifteen boxes, and the
 * completion sheet can reset them so the day can be repeated. A banner ad is loaded after layout
 * unless a subscription or premium flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S2.Dia11;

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
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.Plan1Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan4.Plan4Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan7.Plan7Act;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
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

/**
 * An activity instance holds the views and the confetti objects. The workout data sits in static
 * fields, so it outlives the instance and is shared by every instance of this class in the
 * process.
 */
public class Dia11ActReps extends AppCompatActivity {
    /**
     * Host for the banner, found in onCreate. loadAd empties it before adding a new AdView, so
     * after each load it holds one banner.
     */
    private FrameLayout adContainer;
    /**
     * Stays null until the posted loadAd runs, which is why each lifecycle method below checks it
     * before use.
     */
    private AdView adView;
    /**
     * Fifteen round check boxes, one per exercise row, assigned near the end of onCreate.
     * resetChecks and checkAllChecked read all of them, so neither may run before that assignment.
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
     * Data for the fifteen exercise slots, plus the reps, rest, day and equipment text. onCreate
     * fills them, and the row click handlers and both dialogs read them. Being static, a value set
     * by one instance stays until the next onCreate overwrites it.
     */
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10,
            exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15,
            exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10,
            exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15,
            exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10,
            exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15,
            exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10,
            exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15,
            repsText, restTimeText, dayText, equipmentText;
    /**
     * Assigned only inside FinalDialog, from the dialog's own layout. startConfetti uses it, so it
     * must be set first.
     */
    KonfettiView konfettiView = null;
    /**
     * Built from the app logo inside FinalDialog and reused by startConfetti, so the logo appears
     * in both confetti bursts.
     */
    Shape.DrawableShape confettiShape = null;
    /**
     * Points at the "Plan01" store and is reassigned in onCreate and onBackPressed before each
     * read.
     */
    SharedPreferences prefs;
    /**
     * Resource ids for the header image and texts. levelRes depends on the saved level; onCreate
     * sets the others to fixed values for this screen.
     */
    public static int imageRes, titleRes, levelRes, dayRes, descRes, planeRes, coachRes;

    /**
     * Builds a fresh banner on each call: it empties the container, attaches the AdView, then sets
     * its size and sends the request. The size depends on the container's current width, which is
     * why onCreate runs this through adContainer.post instead of calling it directly.
     */
    private void loadAd() {
        adView = new AdView(Dia11ActReps.this);
        adView.setAdUnitId("YOUR_AD_UNIT_ID"); // your banner unit ID
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size is worked out only after the AdView is attached to the container.
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
    }

    /**
     * Converts the available width from pixels to density-independent pixels and asks the SDK for
     * an anchored adaptive banner of that width in the current orientation. For example, a
     * container 1080 px wide at density 2.75 gives 1080 / 2.75 = 392.7, which the int cast
     * truncates to 392.
     */
    private AdSize createAdSize() {
        // The screen metrics supply both the density used for the conversion and the fallback
        // width.
        Display display = Dia11ActReps.this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // getWidth returns 0 before the container is laid out, and also while it is GONE for
        // subscribers. In those cases the full screen width is used, for example 1080 px on the
        // screen above.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int)(adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(Dia11ActReps.this, adWidth);
    }
    /**
     * Subscription and premium flags live in the private "MyPrf2023_1" store, under key names
     * taken from SubsActivity.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Reads a boolean under the given key. A missing key counts as false, so with nothing stored
     * the banner stays visible.
     */
    public boolean isSubscriptionFlag(String subscriptionId){
        return getPrefs().getBoolean(subscriptionId,false);
    }

    /**
     * Same lookup in the same store as isSubscriptionFlag; only the key passed in differs.
     */
    public boolean isPremiumFlag(String premiumId){
        return getPrefs().getBoolean(premiumId,false);
    }

    /**
     * Clears all fifteen boxes; the completion sheet's do-it-again button calls this. Once
     * checkBox1 is cleared, checkAllChecked cannot pass, so the sheet does not reappear until
     * every box is checked again.
     */
    public void resetChecks() {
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
     * Plays the burst that opens with the completion sheet. The emitter runs 5 seconds at 100
     * pieces per second, 500 pieces in all. Pieces start anywhere along the line from relative
     * (0,0) to (1,0), with a 360 degree spread and speeds from 0 to 15. It reads konfettiView and
     * confettiShape, so FinalDialog must assign both before calling it, which it does.
     */
    public void startConfetti(){
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        konfettiView.start(new PartyFactory(
                emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape))
                .colors(Arrays.asList(16572810, 16740973, 16003181, 11832815))
                .setSpeedBetween(0, 15.0F)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build());
    }

    // Shows the completion dialog once every exercise is checked
    public void checkAllChecked() {
        // Every box's listener calls this, whether the box turned on or off. The first unchecked
        // box short-circuits the chain. A new FinalDialog is built each time the condition holds:
        // unchecking one box and checking it again opens another sheet.
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked()
                && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked()
                && checkBox9.isChecked() && checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked()
                && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked() ) {
            // The FinalDialog constructor shows the sheet itself, and the instance is not kept.
            new FinalDialog(this);
        }
    }

    // Returns to the plan screen matching the selected level
    @Override
    public void onBackPressed() {
        // finish only marks the activity to close; the rest of the method still runs and starts
        // the plan screen. The super implementation is not called, so the back button and the
        // close icon both go only through this code.
        finish();
        // Each level flag is held in a one-element array and read through index 0. level1 defaults
        // to true, so with nothing saved Plan1Act opens. If all three flags are false, nothing is
        // started and the activity just closes.
        prefs = getSharedPreferences("Plan01", Context.MODE_PRIVATE);
        boolean[] booleans1 = {prefs.getBoolean("level1",true)};
        boolean[] booleans2 = {prefs.getBoolean("level2", false)};
        boolean[] booleans3 = {prefs.getBoolean("level3", false)};
        // When more than one flag is true, the first in the order level1, level2, level3 wins.
        if (booleans1[0]) {
            Intent i = new Intent(Dia11ActReps.this, Plan1Act.class);
            startActivity(i);
        } else if (booleans2[0]) {
            Intent i = new Intent(Dia11ActReps.this, Plan4Act.class);
            startActivity(i);
        } else if(booleans3[0]) {
            Intent i = new Intent(Dia11ActReps.this, Plan7Act.class);
            startActivity(i);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait before the layout is inflated.
        setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_planes_reps);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the Mobile Ads SDK. The completion callback is empty, so nothing waits for it,
        // and loadAd runs on its own schedule.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The SDK serves test ads to requests from the listed device ids. The configuration
        // applies to requests made after it is set, which includes the posted loadAd.
        RequestConfiguration requestConfiguration
                = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the three subscription keys or the premium key hides the banner area, and all
        // four default to false. The check runs once per onCreate, so a change to these flags
        // takes effect only when the activity is created again.
        if (isSubscriptionFlag(SubsActivity.PREF_SUB_MONTHLY) || isSubscriptionFlag(SubsActivity.PREF_SUB_YEARLY) || isSubscriptionFlag(SubsActivity.PREF_SUB_LIFETIME) || isPremiumFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        }else adContainer.setVisibility(View.VISIBLE);

        // Queued on the container so it runs after onCreate returns, when the container normally
        // has a width. It is posted whether or not the container was hidden above.
        adContainer.post(() -> loadAd());

        prefs = getSharedPreferences("Plan01", Context.MODE_PRIVATE);
        // The level keys come from "Plan01": level1 defaults to true and the others to false.
        // equip1 and equip2, read just below, choose the exercise set, and equip1 defaults to
        // true.
        boolean[] booleans1 = {prefs.getBoolean("level1",true)};
        boolean[] booleans2 = {prefs.getBoolean("level2", false)};
        boolean[] booleans3 = {prefs.getBoolean("level3", false)};
        boolean[] equip1 = {prefs.getBoolean("equip1",true)};
        boolean[] equip2 = {prefs.getBoolean("equip2", false)};

        // The level picks the level label plus the reps and rest text shown on every row and in
        // InfoDialog. level1 gives 15 reps and 65 rest, level2 gives 20 and 60, and level3 gives
        // 25 and 55. If no flag is true, these static fields keep whatever they held before.
        if (booleans1[0]){
            levelRes = R.string.levelFacil;
            restTimeText = "65";
            repsText = "15";
        }else if (booleans2[0]){
            levelRes = R.string.levelMedio;
            restTimeText = "60";
            repsText = "20";
        }else if (booleans3[0]){
            levelRes = R.string.levelDificil;
            restTimeText = "55";
            repsText = "25";
        }

        // Day, title, image, plan, coach and description are fixed for this screen, whatever the
        // level.
        dayText = "5";
        dayRes = R.string.dia5;
        titleRes = R.string.Full_Body;
        imageRes = R.drawable.quarotia_03;
        planeRes = R.string.planes_01;
        coachRes = R.string.planes_01_coach;
        descRes = R.string.Desc_PorMusculo_25;

        // The header views show the values chosen above, so levelRes must hold a valid string id
        // by this point.
        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);
        TextView nivel = findViewById(R.id.level);
        nivel.setText(levelRes);
        TextView textDia = findViewById(R.id.textDia);
        textDia.setText(dayText);

        // The equipment flag picks which fifteen exercises fill the slots, and equip1 wins when
        // both are true. Each slot gets a title, description, GIF source and video key set
        // together, so the four stay matched. If neither flag is true, the slots keep the previous
        // run's values.
        if (equip1[0]) {
            equipmentText = this.getResources().getString(R.string.sinEquipo);
            exerciseTitle1 = this.getResources().getString(R.string.z11);
            exerciseDesc1 = this.getResources().getString(R.string.Desc_z11);
            // The GIF sources and video keys come from the ExerciseImages and StringConstants
            // tables and are stored as Strings, the type of these fields.
            exerciseGif1 = ExerciseImages.exerciseImage11;
            exerciseVideo1 = StringConstants.video11;
            exerciseTitle2 = this.getResources().getString(R.string.z78);
            exerciseDesc2 = this.getResources().getString(R.string.Desc_z78);
            exerciseGif2 = ExerciseImages.exerciseImage78;
            exerciseVideo2 = StringConstants.video78;
            exerciseTitle3 = this.getResources().getString(R.string.z88);
            exerciseDesc3 = this.getResources().getString(R.string.Desc_z88);
            exerciseGif3 = ExerciseImages.exerciseImage88;
            exerciseVideo3 = StringConstants.video88;
            exerciseTitle4 = this.getResources().getString(R.string.z45);
            exerciseDesc4 = this.getResources().getString(R.string.Desc_z45);
            exerciseGif4 = ExerciseImages.exerciseImage45;
            exerciseVideo4 = StringConstants.video45;
            exerciseTitle5 = this.getResources().getString(R.string.z91);
            exerciseDesc5 = this.getResources().getString(R.string.Desc_z91);
            exerciseGif5 = ExerciseImages.exerciseImage91;
            exerciseVideo5 = StringConstants.video91;
            exerciseTitle6 = this.getResources().getString(R.string.z64);
            exerciseDesc6 = this.getResources().getString(R.string.Desc_z64);
            exerciseGif6 = ExerciseImages.exerciseImage64;
            exerciseVideo6 = StringConstants.video64;
            exerciseTitle7 = this.getResources().getString(R.string.z84);
            exerciseDesc7 = this.getResources().getString(R.string.Desc_z84);
            exerciseGif7 = ExerciseImages.exerciseImage84;
            exerciseVideo7 = StringConstants.video84;
            exerciseTitle8 = this.getResources().getString(R.string.z55);
            exerciseDesc8 = this.getResources().getString(R.string.Desc_z55);
            exerciseGif8 = ExerciseImages.exerciseImage55;
            exerciseVideo8 = StringConstants.video55;
            exerciseTitle9 = this.getResources().getString(R.string.z73);
            exerciseDesc9 = this.getResources().getString(R.string.Desc_z73);
            exerciseGif9 = ExerciseImages.exerciseImage73;
            exerciseVideo9 = StringConstants.video73;
            exerciseTitle10 = this.getResources().getString(R.string.z04);
            exerciseDesc10 = this.getResources().getString(R.string.Desc_z04);
            exerciseGif10 = ExerciseImages.exerciseImage04;
            exerciseVideo10 = StringConstants.video04;
            exerciseTitle11 = this.getResources().getString(R.string.z22);
            exerciseDesc11 = this.getResources().getString(R.string.Desc_z22);
            exerciseGif11 = ExerciseImages.exerciseImage22;
            exerciseVideo11 = StringConstants.video22;
            exerciseTitle12 = this.getResources().getString(R.string.z23);
            exerciseDesc12 = this.getResources().getString(R.string.Desc_z23);
            exerciseGif12 = ExerciseImages.exerciseImage23;
            exerciseVideo12 = StringConstants.video23;
            exerciseTitle13 = this.getResources().getString(R.string.z28);
            exerciseDesc13 = this.getResources().getString(R.string.Desc_z28);
            exerciseGif13 = ExerciseImages.exerciseImage28;
            exerciseVideo13 = StringConstants.video28;
            exerciseTitle14 = this.getResources().getString(R.string.z32);
            exerciseDesc14 = this.getResources().getString(R.string.Desc_z32);
            exerciseGif14 = ExerciseImages.exerciseImage32;
            exerciseVideo14 = StringConstants.video32;
            exerciseTitle15 = this.getResources().getString(R.string.z34);
            exerciseDesc15 = this.getResources().getString(R.string.Desc_z34);
            exerciseGif15 = ExerciseImages.exerciseImage34;
            exerciseVideo15 = StringConstants.video34;
        } else if (equip2[0]) {
            // Some band exercises fill more than one slot, for example bandas_24 in slots 2 and 3.
            // Each slot still has its own row, check box and detail launch, and all fifteen must
            // be checked.
            equipmentText = this.getResources().getString(R.string.bandas);
            exerciseTitle1 = this.getResources().getString(R.string.bandas_30);
            exerciseDesc1 = this.getResources().getString(R.string.bandas_30);
            exerciseGif1 = ExerciseImages.resistanceBandImage30;
            exerciseVideo1 = StringConstants.resistanceBandVideo30;
            exerciseTitle2 = this.getResources().getString(R.string.bandas_24);
            exerciseDesc2 = this.getResources().getString(R.string.bandas_24);
            exerciseGif2= ExerciseImages.resistanceBandImage24;
            exerciseVideo2 = StringConstants.resistanceBandVideo24;
            exerciseTitle3 = this.getResources().getString(R.string.bandas_24);
            exerciseDesc3 = this.getResources().getString(R.string.bandas_24);
            exerciseGif3 = ExerciseImages.resistanceBandImage24;
            exerciseVideo3 = StringConstants.resistanceBandVideo24;
            exerciseTitle4 = this.getResources().getString(R.string.bandas_18);
            exerciseDesc4 = this.getResources().getString(R.string.bandas_18);
            exerciseGif4 = ExerciseImages.resistanceBandImage18;
            exerciseVideo4 = StringConstants.resistanceBandVideo18;
            exerciseTitle5 = this.getResources().getString(R.string.bandas_12);
            exerciseDesc5 = this.getResources().getString(R.string.bandas_12);
            exerciseGif5 = ExerciseImages.resistanceBandImage12;
            exerciseVideo5 = StringConstants.resistanceBandVideo12;
            exerciseTitle6 = this.getResources().getString(R.string.bandas_11);
            exerciseDesc6 = this.getResources().getString(R.string.bandas_11);
            exerciseGif6 = ExerciseImages.resistanceBandImage11;
            exerciseVideo6 = StringConstants.resistanceBandVideo11;
            exerciseTitle7 = this.getResources().getString(R.string.bandas_22);
            exerciseDesc7 = this.getResources().getString(R.string.bandas_22);
            exerciseGif7 = ExerciseImages.resistanceBandImage22;
            exerciseVideo7 = StringConstants.resistanceBandVideo22;
            exerciseTitle8 = this.getResources().getString(R.string.bandas_12);
            exerciseDesc8 = this.getResources().getString(R.string.bandas_12);
            exerciseGif8 = ExerciseImages.resistanceBandImage12;
            exerciseVideo8 = StringConstants.resistanceBandVideo12;
            exerciseTitle9 = this.getResources().getString(R.string.bandas_14);
            exerciseDesc9 = this.getResources().getString(R.string.bandas_14);
            exerciseGif9 = ExerciseImages.resistanceBandImage14;
            exerciseVideo9 = StringConstants.resistanceBandVideo14;
            exerciseTitle10 = this.getResources().getString(R.string.bandas_01);
            exerciseDesc10 = this.getResources().getString(R.string.bandas_01);
            exerciseGif10 = ExerciseImages.resistanceBandImage01;
            exerciseVideo10 = StringConstants.resistanceBandVideo01;
            exerciseTitle11 = this.getResources().getString(R.string.bandas_11);
            exerciseDesc11 = this.getResources().getString(R.string.bandas_11);
            exerciseGif11 = ExerciseImages.resistanceBandImage11;
            exerciseVideo11 = StringConstants.resistanceBandVideo11;
            exerciseTitle12 = this.getResources().getString(R.string.bandas_13);
            exerciseDesc12 = this.getResources().getString(R.string.bandas_13);
            exerciseGif12 = ExerciseImages.resistanceBandImage13;
            exerciseVideo12 = StringConstants.resistanceBandVideo13;
            exerciseTitle13 = this.getResources().getString(R.string.bandas_15);
            exerciseDesc13 = this.getResources().getString(R.string.bandas_15);
            exerciseGif13 = ExerciseImages.resistanceBandImage15;
            exerciseVideo13 = StringConstants.resistanceBandVideo15;
            exerciseTitle14 = this.getResources().getString(R.string.bandas_18);
            exerciseDesc14 = this.getResources().getString(R.string.bandas_18);
            exerciseGif14 = ExerciseImages.resistanceBandImage18;
            exerciseVideo14 = StringConstants.resistanceBandVideo18;
            exerciseTitle15 = this.getResources().getString(R.string.bandas_23);
            exerciseDesc15 = this.getResources().getString(R.string.bandas_23);
            exerciseGif15 = ExerciseImages.resistanceBandImage23;
            exerciseVideo15 = StringConstants.resistanceBandVideo23;
        }

        // Row titles go to text01 through text15 in slot order, so slot n shows exerciseTitle n.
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
        TextView text10 = findViewById(R.id.text10);
        text10.setText(exerciseTitle10);
        TextView text11 = findViewById(R.id.text11);
        text11.setText(exerciseTitle11);
        TextView text12 = findViewById(R.id.text12);
        text12.setText(exerciseTitle12);
        TextView text13 = findViewById(R.id.text13);
        text13.setText(exerciseTitle13);
        TextView text14 = findViewById(R.id.text14);
        text14.setText(exerciseTitle14);
        TextView text15 = findViewById(R.id.text15);
        text15.setText(exerciseTitle15);

        // Glide loads each slot's GIF source into its GifImageView. Glide.with(this) ties each
        // load to this activity's lifecycle.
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
        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gif15);

        // Every row shows the same reps text chosen from the level above, for example "20" for
        // level2.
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
        TextView reps10 = findViewById(R.id.reps10);
        reps10.setText(repsText);
        TextView reps11 = findViewById(R.id.reps11);
        reps11.setText(repsText);
        TextView reps12 = findViewById(R.id.reps12);
        reps12.setText(repsText);
        TextView reps13 = findViewById(R.id.reps13);
        reps13.setText(repsText);
        TextView reps14 = findViewById(R.id.reps14);
        reps14.setText(repsText);
        TextView reps15 = findViewById(R.id.reps15);
        reps15.setText(repsText);

        // Each exercise row is clickable as a whole and opens the detail screen for its own slot.
        LinearLayout layEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout layEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layEjer08 = findViewById(R.id.layoutEjer08);
        LinearLayout layEjer09 = findViewById(R.id.layoutEjer09);
        LinearLayout layEjer10 = findViewById(R.id.layoutEjer10);
        LinearLayout layEjer11 = findViewById(R.id.layoutEjer11);
        LinearLayout layEjer12 = findViewById(R.id.layoutEjer12);
        LinearLayout layEjer13 = findViewById(R.id.layoutEjer13);
        LinearLayout layEjer14 = findViewById(R.id.layoutEjer14);
        LinearLayout layEjer15 = findViewById(R.id.layoutEjer15);

        // The handler reads the static fields when tapped, not when it was attached, so it sends
        // whatever the slot holds at that moment. DetailActCls receives the title, description,
        // GIF source and video key under the extras "titulo", "desc", "gif" and "video". All
        // fifteen rows use the same keys.
        layEjer01.setOnClickListener(v -> {
            Intent i = new Intent(Dia11ActReps.this, DetailActCls.class);
            i.putExtra("titulo", exerciseTitle1);
            i.putExtra("desc", exerciseDesc1);
            i.putExtra("gif", exerciseGif1);
            i.putExtra("video", exerciseVideo1);
            startActivity(i);
        });
        layEjer02.setOnClickListener(v -> {
            Intent i = new Intent(Dia11ActReps.this, DetailActCls.class);
            i.putExtra("titulo", exerciseTitle2);
            i.putExtra("desc", exerciseDesc2);
            i.putExtra("gif", exerciseGif2);
            i.putExtra("video", exerciseVideo2);
            startActivity(i);
        });
        layEjer03.setOnClickListener(v -> {
            Intent i = new Intent(Dia11ActReps.this, DetailActCls.class);
            i.putExtra("titulo", exerciseTitle3);
            i.putExtra("desc", exerciseDesc3);
            i.putExtra("gif", exerciseGif3);
            i.putExtra("video", exerciseVideo3);
            startActivity(i);
        });
        layEjer04.setOnClickListener(v -> {
            Intent i = new Intent(Dia11ActReps.this, DetailActCls.class);
            i.putExtra("titulo", exerciseTitle4);
            i.putExtra("desc", exerciseDesc4);
            i.putExtra("gif", exerciseGif4);
            i.putExtra("video", exerciseVideo4);
            startActivity(i);
        });
        layEjer05.setOnClickListener(v -> {
            Intent i = new Intent(Dia11ActReps.this, DetailActCls.class);
            i.putExtra("titulo", exerciseTitle5);
            i.putExtra("desc", exerciseDesc5);
            i.putExtra("gif", exerciseGif5);
            i.putExtra("video", exerciseVideo5);
            startActivity(i);
        });
        layEjer06.setOnClickListener(v -> {
            Intent i = new Intent(Dia11ActReps.this, DetailActCls.class);
            i.putExtra("titulo", exerciseTitle6);
            i.putExtra("desc", exerciseDesc6);
            i.putExtra("gif", exerciseGif6);
            i.putExtra("video", exerciseVideo6);
            startActivity(i);
        });
        layEjer07.setOnClickListener(v -> {
            Intent i = new Intent(Dia11ActReps.this, DetailActCls.class);
            i.putExtra("titulo", exerciseTitle7);
            i.putExtra("desc", exerciseDesc7);
            i.putExtra("gif", exerciseGif7);
            i.putExtra("video", exerciseVideo7);
            startActivity(i);
        });
        layEjer08.setOnClickListener(v -> {
            Intent i = new Intent(Dia11ActReps.this, DetailActCls.class);
            i.putExtra("titulo", exerciseTitle8);
            i.putExtra("desc", exerciseDesc8);
            i.putExtra("gif", exerciseGif8);
            i.putExtra("video", exerciseVideo8);
            startActivity(i);
        });
        layEjer09.setOnClickListener(v -> {
            Intent i = new Intent(Dia11ActReps.this, DetailActCls.class);
            i.putExtra("titulo", exerciseTitle9);
            i.putExtra("desc", exerciseDesc9);
            i.putExtra("gif", exerciseGif9);
            i.putExtra("video", exerciseVideo9);
            startActivity(i);
        });
        layEjer10.setOnClickListener(v -> {
            Intent i = new Intent(Dia11ActReps.this, DetailActCls.class);
            i.putExtra("titulo", exerciseTitle10);
            i.putExtra("desc", exerciseDesc10);
            i.putExtra("gif", exerciseGif10);
            i.putExtra("video", exerciseVideo10);
            startActivity(i);
        });
        layEjer11.setOnClickListener(v -> {
            Intent i = new Intent(Dia11ActReps.this, DetailActCls.class);
            i.putExtra("titulo", exerciseTitle11);
            i.putExtra("desc", exerciseDesc11);
            i.putExtra("gif", exerciseGif11);
            i.putExtra("video", exerciseVideo11);
            startActivity(i);
        });
        layEjer12.setOnClickListener(v -> {
            Intent i = new Intent(Dia11ActReps.this, DetailActCls.class);
            i.putExtra("titulo", exerciseTitle12);
            i.putExtra("desc", exerciseDesc12);
            i.putExtra("gif", exerciseGif12);
            i.putExtra("video", exerciseVideo12);
            startActivity(i);
        });
        layEjer13.setOnClickListener(v -> {
            Intent i = new Intent(Dia11ActReps.this, DetailActCls.class);
            i.putExtra("titulo", exerciseTitle13);
            i.putExtra("desc", exerciseDesc13);
            i.putExtra("gif", exerciseGif13);
            i.putExtra("video", exerciseVideo13);
            startActivity(i);
        });
        layEjer14.setOnClickListener(v -> {
            Intent i = new Intent(Dia11ActReps.this, DetailActCls.class);
            i.putExtra("titulo", exerciseTitle14);
            i.putExtra("desc", exerciseDesc14);
            i.putExtra("gif", exerciseGif14);
            i.putExtra("video", exerciseVideo14);
            startActivity(i);
        });
        // The last row follows the same pattern. Adding a sixteenth slot would need its own
        // fields, layout ids, click handler, check box field and listener, plus a term in
        // checkAllChecked and resetChecks.
        layEjer15.setOnClickListener(v -> {
            Intent i = new Intent(Dia11ActReps.this, DetailActCls.class);
            i.putExtra("titulo", exerciseTitle15);
            i.putExtra("desc", exerciseDesc15);
            i.putExtra("gif", exerciseGif15);
            i.putExtra("video", exerciseVideo15);
            startActivity(i);
        });

        // The close icon reuses onBackPressed, so it closes this screen and opens the plan list
        // for the saved level, just like the system back button.
        ImageView closeButton = findViewById(R.id.buttonClose);
        closeButton.setOnClickListener(v -> {
            onBackPressed();
        });

        // MenuDialog is created with this activity as its context, and the instance is not kept.
        ImageView menuButton = findViewById(R.id.buttonMenu);
        menuButton.setOnClickListener(v -> {
            new MenuDialog(this);
        });

        // InfoDialog reads the day, plan, title, description, reps and rest values set earlier in
        // this method, so it must stay wired after those assignments take effect.
        ImageView infoButton = findViewById(R.id.buttonInfo);
        infoButton.setOnClickListener(v -> {
            new InfoDialog(this);
        });

        // Passes the launching intent to onNewIntent. This class does not override it, so the
        // inherited implementation handles it.
        onNewIntent(getIntent());

        // The check boxes are bound only after the rows and buttons are wired, and the fields stay
        // null until here.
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

        // Every box gets the same kind of listener. Any change, on or off, re-runs
        // checkAllChecked, which looks at all fifteen boxes rather than only the one that changed.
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
     * Destroys the banner before the activity goes away. adView is still null if the posted loadAd
     * never ran.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner first, then the activity.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Resumes the activity first, then the banner, in the reverse order of onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Builds and shows the completion sheet from its constructor. As an inner class it uses the
     * outer activity's titleRes, descRes and resetChecks. It also assigns the outer confettiShape
     * and konfettiView before calling startConfetti, which needs both.
     */
    public class FinalDialog {
        FinalDialog(final Context context){

            // Bottom sheet setup: no title bar, cancelable with back, and a transparent window so
            // the layout's own background shows. It spans the full width at content height,
            // anchored to the bottom, with enter and exit animations from DialogAnimation.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Shows the same title and description ids as the screen header.
            TextView tTittle = dialog.findViewById(R.id.tTittle);
            tTittle.setText(titleRes);
            TextView tDesc = dialog.findViewById(R.id.tDesc);
            tDesc.setText(descRes);

            // The trophy image starts the breath animation as soon as the sheet is built.
            ImageView animatedImage = dialog.findViewById(R.id.trofeo);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.breath);
            animatedImage.startAnimation(animation);

            // Exit only dismisses the sheet. The boxes stay all checked, and no new sheet opens
            // until one box is unchecked and checked again.
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(v -> {
                dialog.dismiss();
            });

            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            // Opens CoolDownAct over this screen without dismissing the sheet, so the sheet is
            // still showing on return.
            buttonStretching.setOnClickListener(v -> {
                Intent i = new Intent(context, CoolDownAct.class);
                context.startActivity(i);
            });
            Button buttonDoItAgain = dialog.findViewById(R.id.DoItAgain);
            // Unchecks everything before dismissing, so the user can run the day again and reach
            // this sheet a second time.
            buttonDoItAgain.setOnClickListener(v -> {
                resetChecks();
                dialog.dismiss();
            });

            ImageButton shareButton = dialog.findViewById(R.id.buttonShare);
            // Shares the url_App string as plain text through the system chooser titled "Share
            // with".
            shareButton.setOnClickListener(sdis -> {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                String sAux = context.getResources().getString(R.string.url_App);
                sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);
                context.startActivity(Intent.createChooser(sendIntent, "Share with"));
            });

            // The logo drawable becomes a confetti shape, shared with startConfetti through the
            // outer field.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiShape = new Shape.DrawableShape(drawable, true);

            // konfettiView comes from the sheet's layout, so each new FinalDialog replaces the
            // outer field with its own view.
            konfettiView = dialog.findViewById(R.id.konfettiView);
            // This second burst lasts 5 seconds at 50 pieces per second, 250 in all. Each piece
            // lives 2000 ms, with speeds from 1 to 5 and a 90 degree spread, using rectangles of
            // ratio 0.2 and the logo shape.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            Party party = new PartyFactory( emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1F, 5F)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2F), confettiShape)
                    .position(0, 0, 1, 0)
                    .build();
            // Each tap on the confetti view starts this same party again. It is not started
            // anywhere else.
            konfettiView.setOnClickListener(v -> konfettiView.start(party));

            // The automatic burst is the 500-piece one from startConfetti, started just before the
            // sheet is shown.
            startConfetti();

            dialog.show();

        }
    }

    /**
     * Shows a bottom sheet summarising the day, built and shown from its constructor with the same
     * window setup as FinalDialog.
     */
    public class InfoDialog {
        InfoDialog(final Context context){
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // The values come from the outer static fields set in onCreate. The reps text goes
            // into textTimeEx, and the header above it is switched to the reps hint to match.
            TextView textDia = dialog.findViewById(R.id.textDia);
            textDia.setText(dayText);
            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            textPlanes.setText(planeRes);
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);
            TextView textDesc= dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(repsText);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restTimeText);
            TextView timeReps = dialog.findViewById(R.id.tittle_time_reps);
            timeReps.setText(R.string.hint_reps);
            ImageView imgCoach = dialog.findViewById(R.id.ImgCoach);
            // The coach image is a fixed drawable rather than a value taken from the fields.
            imgCoach.setImageResource(R.drawable.ic_coach_reps);

            // OK only dismisses the sheet and changes nothing else.
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(v -> {
                dialog.dismiss();
            });

            dialog.show();

        }
    }
}

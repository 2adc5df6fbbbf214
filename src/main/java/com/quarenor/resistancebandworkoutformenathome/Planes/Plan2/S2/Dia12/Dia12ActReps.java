/*
 * Shows one workout day as a list of fifteen exercises with a repetition count, lets the user tick
 * each one off, and celebrates once all fifteen are ticked. onCreate reads the level and equipment
 * flags from the Plan02 preferences and fills the static title, description, image and video
 * fields for the chosen set. It then binds those fields to the rows, GIF views and labels of the
 * layout. Each checkbox change runs checkCompletion, which opens FinalDialog; that dialog sets the
 * confetti fields showConfetti uses. A banner ad is loaded after layout, and its container is
 * hidden when a stored purchase flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S2.Dia12;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.Plan2Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan5.Plan5Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan8.Plan8Act;
import com.quarenor.resistancebandworkoutformenathome.R;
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
 * Activity for a single workout day. The public static fields below carry the chosen day's data,
 * so the inner dialogs and the click listeners can read it after onCreate. Being static, those
 * values are shared by every instance of this class and outlive any one activity.
 */
public class Dia12ActReps extends AppCompatActivity {

    /**
     * Created only when the posted runnable runs loadBannerAd, so it is null until then; the
     * lifecycle methods check for null for that reason.
     */
    private AdView adView;
    /**
     * Holds the single AdView. onCreate picks its visibility from the purchase flags, and its
     * laid-out width sizes the banner in getAdSize.
     */
    private FrameLayout adContainer;
    /**
     * Reassigned to the Plan02 file in both onCreate and onBackPressed; this class only reads from
     * it.
     */
    SharedPreferences preferences;
    /**
     * Resource ids chosen in onCreate. InfoDialog and FinalDialog read planesRes,
     * lowerBodyTitleRes and descRes back from here. When no level flag is set, levelRes keeps its
     * previous value, which is 0 before any assignment.
     */
    public static int
            dayRes, descRes,
            coachRes, imageRes,
            levelRes, lowerBodyTitleRes, planesRes;
    /**
     * Filled per level in onCreate as 15/65, 20/60 or 25/55. repsText appears in every row, and
     * both values appear in InfoDialog.
     */
    public static String
            repsText, restText;
    /**
     * Image models for slots 1 to 15. Glide loads them into the GIF views, and they are passed to
     * the detail screen under the key gif.
     */
    public static String
            exerciseImage01, exerciseImage02, exerciseImage03, exerciseImage04, exerciseImage05,
            exerciseImage06, exerciseImage07, exerciseImage08, exerciseImage09, exerciseImage10,
            exerciseImage11, exerciseImage12, exerciseImage13, exerciseImage14, exerciseImage15;
    /**
     * Row labels for slots 1 to 15, also sent to the detail screen as titulo.
     */
    public static String
            exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5,
            exerciseTitle6, exerciseTitle7, exerciseTitle8,exerciseTitle9, exerciseTitle10,
            exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15;
    /**
     * Sent to the detail screen under the key video. dayText, declared here too, is shown in the
     * header and in InfoDialog.
     */
    public static String
            exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5,
            exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10,
            exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15,
            equipmentTitle, dayText;
    /**
     * Sent as desc. For each index, the title, description, image and video must describe the same
     * exercise, so that a row opens its own exercise.
     */
    public static String
            exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5,
            exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10,
            exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15;

    /* initializing Konfetti for confetti affect */
    KonfettiView confettiView = null;
    /**
     * Both confetti fields stay null until a FinalDialog is built, which assigns them before it
     * calls showConfetti. Calling showConfetti before any FinalDialog exists would dereference a
     * null confettiView.
     */
    Shape.DrawableShape confettiShape = null;
    /**
     * Looked up at the end of onCreate. Every listener is attached only after all fifteen are
     * assigned, so a callback that reaches checkCompletion finds all of them set.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5,
                    checkBox6, checkBox7, checkBox8, checkBox9, checkBox10,
                    checkBox11,checkBox12,checkBox13,checkBox14,checkBox15;
// Determine the screen width (less decorations) to use for the ad width.
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        // The metrics come from the default display, so widthPixels is the full screen width in
        // pixels. Dividing by density turns it into the dp width that the adaptive size expects.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Worked example: 1080 px at density 2.75 is 392.7 dp, and the int cast makes it 392.
        int adWidth = (int) (widthPixels / density);
        // Once the container has been laid out, its own width replaces the screen width. Before
        // its first layout it reports 0 and the screen value is kept. For example, a 1000 px
        // container at density 2.75 gives 363 dp.
        if (adContainer.getWidth() != 0) {
            adWidth = (int) (adContainer.getWidth() / density);
        }

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

/**
 * Both purchase checks read this one private preferences file, and a key that was never stored
 * reads as false.
 */
private SharedPreferences getPlanPrefs() {
    return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
}

/**
 * Needs adContainer assigned and, for a correct width, a finished layout; that is why onCreate
 * posts it instead of calling it directly. removeAllViews leaves the new AdView as the container's
 * only child, so a second call replaces the banner rather than adding another, and it also
 * replaces the adView field.
 */
private void loadBannerAd() {
    adView = new AdView(this);
    String unitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    adView.setAdUnitId(unitId);
    adContainer.removeAllViews();
    adContainer.addView(adView);
    // The unit id and the size are both set before loadAd, which needs both; only then is a fresh
    // default request built and sent.
    AdSize adSize = getAdSize();
    adView.setAdSize(adSize);
    AdRequest adRequest = new AdRequest.Builder().build();
    adView.loadAd(adRequest);
}

    /**
     * Destroys the banner before the activity is torn down. The null check covers an activity that
     * ends before the posted runnable has run.
     */
    @Override
    public void onDestroy() {
        if (adView != null) adView.destroy();
        super.onDestroy();
    }
    /**
     * Pauses the banner before the superclass call; onResume does the reverse, resuming it after
     * super.onResume.
     */
    @Override
    public void onPause() {
        if (adView != null) adView.pause();
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) adView.resume();
    }

    /**
     * Used by the repeat button in FinalDialog to reset the day. Whether setChecked fires the
     * listeners depends on the checkbox library. If it does, checkCompletion sees unchecked boxes
     * and opens nothing.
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
     * Returns the boolean stored under productId, or false when it is absent. hasSubscription
     * below reads the same file in the same way; onCreate passes the SubsActivity keys to both.
     */
    public boolean hasPurchase(String productId) {
        SharedPreferences prefs = getPlanPrefs();
        return prefs.getBoolean(productId, false);
    }

    public boolean hasSubscription(String productId) {
        SharedPreferences prefs = getPlanPrefs();
        return prefs.getBoolean(productId, false);
    }
    /**
     * Generates confetti shower from top of the screen
     */
    public void showConfetti() {
        // Emits 100 particles per second for 5 seconds, about 500 in all. The 360 degree spread
        // sends them in every direction whatever the angle.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        // Uses both confetti fields, so a FinalDialog must have assigned them first. The relative
        // positions from (0,0) to (1,0) spread the source along the whole top edge of the view.
        confettiView.start(
                new PartyFactory(emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape))
                        .colors(Arrays.asList(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF))
                        .setSpeedBetween(0f, 15f)
                        .position(
                                new Position.Relative(0.0, 0.0)
                                        .between(new Position.Relative(1.0, 0.0)))
                        .build()
        );
    }
    /**
     * Runs on every checkbox change and opens a new FinalDialog whenever all fifteen boxes are
     * checked at that moment. A single unchecked box is enough to do nothing. Unchecking one box
     * and checking it again opens another dialog.
     */
    public void checkCompletion() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() &&
                checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() &&
                checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() &&
                checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() &&
                checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {
            new FinalDialog(Dia12ActReps.this);
        }
    }

    /**
     * Replaces the default back handling. finish() closes this screen, then the stored level picks
     * which plan screen to start. If all three level flags are false, nothing is started and the
     * user simply leaves this screen.
     */
    @Override
    public void onBackPressed() {
        finish();
        preferences = getSharedPreferences("Plan02", Context.MODE_PRIVATE);
        final boolean[] myLevel1 = {preferences.getBoolean("level1", true)};
        final boolean[] myLevel2 = {preferences.getBoolean("level2", false)};
        final boolean[] myLevel3 = {preferences.getBoolean("level3", false)};

        // The first true flag wins, in the order level1, level2, level3, the same order onCreate
        // uses. Since level1 defaults to true, having nothing stored leads to Plan2Act.
        if (myLevel1[0]) {
            Intent intent = new Intent(this, Plan2Act.class);
            startActivity(intent);
        } else if (myLevel2[0]) {
            Intent intent = new Intent(this, Plan5Act.class);
            startActivity(intent);
        } else if (myLevel3[0]) {
            Intent intent = new Intent(this, Plan8Act.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Keeps screen in portrait by default
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The layout must contain every id looked up below. findViewById returns null for an id it
        // does not find, and the call that follows would then fail.
        setContentView(R.layout.activity_clase_planes_reps);

        Log.d("MyActivity",  "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Initialize the Google Mobile Ads SDK.

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // Nothing waits for initialization to complete; the banner request is made later from
            // the posted runnable, whatever status is reported here.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });

        // Registers the listed device ids as test devices with the ads SDK. This happens before
        // the first ad request, which is only made from the posted runnable.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the three subscription flags or the active-purchase flag hides the ad area.
        // All four default to false, so with nothing stored the ad area is shown.
        if (hasSubscription(SubsActivity.PREF_SUB_MONTHLY) || hasSubscription(SubsActivity.PREF_SUB_YEARLY) || hasSubscription(SubsActivity.PREF_SUB_LIFETIME) || hasPurchase(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers loadBannerAd until the container has gone through layout, so that
        // getAdSize can use its measured width. The runnable is posted whichever visibility was
        // chosen above.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                       loadBannerAd();
                    }
                });

        // Same file and keys as onBackPressed. level1 and equip1 default to true, so with nothing
        // stored the easy level and the first exercise set are used. The one-element arrays hold
        // values read once here.
        preferences = getSharedPreferences("Plan02", Context.MODE_PRIVATE);
        final boolean[] myLevel1 = {preferences.getBoolean("level1", true)};
        final boolean[] myLevel2 = {preferences.getBoolean("level2", false)};
        final boolean[] myLevel3 = {preferences.getBoolean("level3", false)};

        final boolean[] myEquip1 = {preferences.getBoolean("equip1", true)};
        final boolean[] myEquip2 = {preferences.getBoolean("equip2", false)};
        // If several level flags are true, the first one wins. If none is, levelRes, repsText and
        // restText keep whatever the static fields last held.
        if (myLevel1[0]) {
            levelRes = R.string.levelFacil;
            repsText = "15";
            restText = "65";
        } else if (myLevel2[0]) {
            levelRes = R.string.levelMedio;
            repsText = "20";
            restText = "60";
        } else if (myLevel3[0]) {
            levelRes = R.string.levelDificil;
            repsText = "25";
            restText = "55";
        }
        // These day-level values are fixed for this screen and do not depend on level or
        // equipment.
        dayText = "6";
        dayRes = R.string.dia6;
        lowerBodyTitleRes = R.string.Lower_Body;
        imageRes = R.drawable.hiit_08;
        descRes = R.string.Desc_PorMusculo_25;
        coachRes = R.string.planes_02_coach;
        planesRes = R.string.planes_02;
        // Fills the header from the values chosen above: image, title, description, level label
        // and day number.
        ImageView coachImage = findViewById(R.id.image);
        coachImage.setImageResource(imageRes);
        TextView name = findViewById(R.id.titulo);
        name.setText(lowerBodyTitleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);
        TextView level = findViewById(R.id.level);
        level.setText(levelRes);
        TextView textDia = findViewById(R.id.textDia);
        textDia.setText(dayText);
        // The equipment flags choose which fifteen exercises fill slots 1 to 15, and equip1 wins
        // when both are set. When neither is set, the static slots keep their earlier values,
        // which are null before any assignment.
        if (myEquip1[0]) {
            equipmentTitle = getResources().getString(R.string.sinEquipo);
            // Each slot takes its title and description from string resources, and its image and
            // video from the ExerciseImages and StringConstants tables, all with the same exercise
            // number; slot 7, for example, uses 53 throughout.
            exerciseTitle1 = getResources().getString(R.string.z46);
            exerciseDesc1 = getResources().getString(R.string.Desc_z46);
            exerciseImage01 = ExerciseImages.exerciseImage46;
            exerciseVideo1 = StringConstants.exerciseVideo46;
            exerciseTitle2 = getResources().getString(R.string.z47);
            exerciseDesc2 = getResources().getString(R.string.Desc_z47);
            exerciseImage02 = ExerciseImages.exerciseImage47;
            exerciseVideo2 = StringConstants.exerciseVideo47;
            exerciseTitle3 = getResources().getString(R.string.z48);
            exerciseDesc3 = getResources().getString(R.string.Desc_z48);
            exerciseImage03 = ExerciseImages.exerciseImage48;
            exerciseVideo3 = StringConstants.exerciseVideo48;
            exerciseTitle4 = getResources().getString(R.string.z49);
            exerciseDesc4 = getResources().getString(R.string.Desc_z49);
            exerciseImage04 = ExerciseImages.exerciseImage49;
            exerciseVideo4 = StringConstants.exerciseVideo49;
            exerciseTitle5 = getResources().getString(R.string.z50);
            exerciseDesc5 = getResources().getString(R.string.Desc_z50);
            exerciseImage05 = ExerciseImages.exerciseImage50;
            exerciseVideo5 = StringConstants.exerciseVideo50;
            exerciseTitle6 = getResources().getString(R.string.z51);
            exerciseDesc6 = getResources().getString(R.string.Desc_z51);
            exerciseImage06 = ExerciseImages.exerciseImage51;
            exerciseVideo6 = StringConstants.exerciseVideo51;
            exerciseTitle7 = getResources().getString(R.string.z53);
            exerciseDesc7 = getResources().getString(R.string.Desc_z53);
            exerciseImage07 = ExerciseImages.exerciseImage53;
            exerciseVideo7 = StringConstants.exerciseVideo53;
            exerciseTitle8 = getResources().getString(R.string.z62);
            exerciseDesc8 = getResources().getString(R.string.Desc_z62);
            exerciseImage08 = ExerciseImages.exerciseImage62;
            exerciseVideo8 = StringConstants.exerciseVideo62;
            exerciseTitle9 = getResources().getString(R.string.z76);
            exerciseDesc9 = getResources().getString(R.string.Desc_z76);
            exerciseImage09 = ExerciseImages.exerciseImage76;
            exerciseVideo9 = StringConstants.exerciseVideo76;
            exerciseTitle10 = getResources().getString(R.string.z77);
            exerciseDesc10 = getResources().getString(R.string.Desc_z77);
            exerciseImage10 = ExerciseImages.exerciseImage77;
            exerciseVideo10 = StringConstants.exerciseVideo77;
            exerciseTitle11 = getResources().getString(R.string.z78);
            exerciseDesc11 = getResources().getString(R.string.Desc_z78);
            exerciseImage11 = ExerciseImages.exerciseImage78;
            exerciseVideo11 = StringConstants.exerciseVideo78;
            exerciseTitle12 = getResources().getString(R.string.z79);
            exerciseDesc12 = getResources().getString(R.string.Desc_z79);
            exerciseImage12 = ExerciseImages.exerciseImage79 ;
            exerciseVideo12 = StringConstants.exerciseVideo79;
            exerciseTitle13 = getResources().getString(R.string.z84);
            exerciseDesc13 = getResources().getString(R.string.Desc_z84);
            exerciseImage13 = ExerciseImages.exerciseImage84;
            exerciseVideo13 = StringConstants.exerciseVideo84;
            exerciseTitle14 = getResources().getString(R.string.z85);
            exerciseDesc14 = getResources().getString(R.string.Desc_z85);
            exerciseImage14 = ExerciseImages.exerciseImage85;
            exerciseVideo14 = StringConstants.exerciseVideo85;
            exerciseTitle15 = getResources().getString(R.string.z87);
            exerciseDesc15 = getResources().getString(R.string.Desc_z87);
            exerciseImage15 = ExerciseImages.exerciseImage87;
            exerciseVideo15 = StringConstants.exerciseVideo87;
        } else if (myEquip2[0]) {
            equipmentTitle = getResources().getString(R.string.bandas);
            exerciseTitle1 = getResources().getString(R.string.bandas_01);
            exerciseDesc1 = getResources().getString(R.string.bandas_01);
            exerciseImage01 = ExerciseImages.resistanceBandImage01;
            exerciseVideo1 = StringConstants.resistanceBandVideo01;
            exerciseTitle2 = getResources().getString(R.string.bandas_05);
            exerciseDesc2 = getResources().getString(R.string.bandas_05);
            exerciseImage02 = ExerciseImages.resistanceBandImage05;
            exerciseVideo2 = StringConstants.resistanceBandVideo05;
            exerciseTitle3 = getResources().getString(R.string.bandas_06);
            exerciseDesc3 = getResources().getString(R.string.bandas_06);
            exerciseImage03 = ExerciseImages.resistanceBandImage06;
            exerciseVideo3 = StringConstants.resistanceBandVideo06;
            exerciseTitle4 = getResources().getString(R.string.bandas_09);
            exerciseDesc4 = getResources().getString(R.string.bandas_09);
            exerciseImage04 = ExerciseImages.resistanceBandImage09;
            exerciseVideo4 = StringConstants.resistanceBandVideo09;
            exerciseTitle5 = getResources().getString(R.string.bandas_10);
            exerciseDesc5 = getResources().getString(R.string.bandas_10);
            exerciseImage05 = ExerciseImages.resistanceBandImage10;
            exerciseVideo5 = StringConstants.resistanceBandVideo10;
            exerciseTitle6 = getResources().getString(R.string.bandas_15);
            exerciseDesc6 = getResources().getString(R.string.bandas_15);
            exerciseImage06 = ExerciseImages.resistanceBandImage15;
            exerciseVideo6 = StringConstants.resistanceBandVideo15;
            exerciseTitle7 = getResources().getString(R.string.bandas_18);
            exerciseDesc7 = getResources().getString(R.string.bandas_18);
            exerciseImage07 = ExerciseImages.resistanceBandImage18;
            exerciseVideo7 = StringConstants.resistanceBandVideo18;
            exerciseTitle8 = getResources().getString(R.string.bandas_23);
            exerciseDesc8 = getResources().getString(R.string.bandas_23);
            exerciseImage08 = ExerciseImages.resistanceBandImage23;
            exerciseVideo8 = StringConstants.resistanceBandVideo23;
            exerciseTitle9 = getResources().getString(R.string.bandas_24);
            exerciseDesc9 = getResources().getString(R.string.bandas_24);
            exerciseImage09 = ExerciseImages.resistanceBandImage24;
            exerciseVideo9 = StringConstants.resistanceBandVideo24;
            exerciseTitle10 = getResources().getString(R.string.bandas_27);
            exerciseDesc10 = getResources().getString(R.string.bandas_27);
            exerciseImage10 = ExerciseImages.resistanceBandImage27;
            exerciseVideo10 = StringConstants.resistanceBandVideo27;
            exerciseTitle11 = getResources().getString(R.string.bandas_28);
            exerciseDesc11 = getResources().getString(R.string.bandas_28);
            exerciseImage11 = ExerciseImages.resistanceBandImage28;
            exerciseVideo11 = StringConstants.resistanceBandVideo28;
            exerciseTitle12 = getResources().getString(R.string.bandas_30);
            exerciseDesc12 = getResources().getString(R.string.bandas_30);
            exerciseImage12 = ExerciseImages.resistanceBandImage30;
            exerciseVideo12 = StringConstants.resistanceBandVideo30;
            exerciseTitle13 = getResources().getString(R.string.bandas_32);
            exerciseDesc13 = getResources().getString(R.string.bandas_32);
            exerciseImage13 = ExerciseImages.resistanceBandImage32;
            exerciseVideo13 = StringConstants.resistanceBandVideo32;
            exerciseTitle14 = getResources().getString(R.string.bandas_01);
            exerciseDesc14 = getResources().getString(R.string.bandas_01);
            exerciseImage14 = ExerciseImages.resistanceBandImage01;
            exerciseVideo14 = StringConstants.resistanceBandVideo01;
            exerciseTitle15 = getResources().getString(R.string.bandas_05);
            exerciseDesc15 = getResources().getString(R.string.bandas_05);
            exerciseImage15 = ExerciseImages.resistanceBandImage05;
            exerciseVideo15 = StringConstants.resistanceBandVideo05;
        }
        // Titles are bound once here, but the row listeners further down read the static fields
        // again at click time.
        TextView tittleEj01 = findViewById(R.id.text01);
        tittleEj01.setText(exerciseTitle1);

        TextView tittleEj02 = findViewById(R.id.text02);
        tittleEj02.setText(exerciseTitle2);

        TextView tittleEj03 = findViewById(R.id.text03);
        tittleEj03.setText(exerciseTitle3);

        TextView tittleEj04 = findViewById(R.id.text04);
        tittleEj04.setText(exerciseTitle4);

        TextView tittleEj05 = findViewById(R.id.text05);
        tittleEj05.setText(exerciseTitle5);

        TextView tittleEj06 = findViewById(R.id.text06);
        tittleEj06.setText(exerciseTitle6);

        TextView tittleEj07 = findViewById(R.id.text07);
        tittleEj07.setText(exerciseTitle7);

        TextView tittleEj08 = findViewById(R.id.text08);
        tittleEj08.setText(exerciseTitle8);

        TextView tittleEj09 = findViewById(R.id.text09);
        tittleEj09.setText(exerciseTitle9);

        TextView tittleEj010 = findViewById(R.id.text10);
        tittleEj010.setText(exerciseTitle10);

        TextView tittleEj011 = findViewById(R.id.text11);
        tittleEj011.setText(exerciseTitle11);

        TextView tittleEj012 = findViewById(R.id.text12);
        tittleEj012.setText(exerciseTitle12);

        TextView tittleEj013 = findViewById(R.id.text13);
        tittleEj013.setText(exerciseTitle13);

        TextView tittleEj014 = findViewById(R.id.text14);
        tittleEj014.setText(exerciseTitle14);

        TextView tittleEj015 = findViewById(R.id.text15);
        tittleEj015.setText(exerciseTitle15);
        // Glide.with(this) ties each load to this activity's lifecycle. Each image string loads
        // asynchronously into the GIF view with the same slot number.
        GifImageView gifImage01 = this.findViewById(R.id.gif01);
        Glide.with(this).load(exerciseImage01).into(gifImage01);
        GifImageView gifImage02 = this.findViewById(R.id.gif02);
        Glide.with(this).load(exerciseImage02).into(gifImage02);
        GifImageView gifImage03 = this.findViewById(R.id.gif03);
        Glide.with(this).load(exerciseImage03).into(gifImage03);
        GifImageView gifImage04 = this.findViewById(R.id.gif04);
        Glide.with(this).load(exerciseImage04).into(gifImage04);
        GifImageView gifImage05 = this.findViewById(R.id.gif05);
        Glide.with(this).load(exerciseImage05).into(gifImage05);
        GifImageView gifImage06 = this.findViewById(R.id.gif06);
        Glide.with(this).load(exerciseImage06).into(gifImage06);
        GifImageView gifImage07 = this.findViewById(R.id.gif07);
        Glide.with(this).load(exerciseImage07).into(gifImage07);
        GifImageView gifImage08 = this.findViewById(R.id.gif08);
        Glide.with(this).load(exerciseImage08).into(gifImage08);
        GifImageView gifImage09 = this.findViewById(R.id.gif09);
        Glide.with(this).load(exerciseImage09).into(gifImage09);
        GifImageView gifImage010 = this.findViewById(R.id.gif10);
        Glide.with(this).load(exerciseImage10).into(gifImage010);
        GifImageView gifImage011 = this.findViewById(R.id.gif11);
        Glide.with(this).load(exerciseImage11).into(gifImage011);
        GifImageView gifImage012 = this.findViewById(R.id.gif12);
        Glide.with(this).load(exerciseImage12).into(gifImage012);
        GifImageView gifImage013 = this.findViewById(R.id.gif13);
        Glide.with(this).load(exerciseImage13).into(gifImage013);
        GifImageView gifImage014 = this.findViewById(R.id.gif14);
        Glide.with(this).load(exerciseImage14).into(gifImage014);
        GifImageView gifImage015 = this.findViewById(R.id.gif15);
        Glide.with(this).load(exerciseImage15).into(gifImage015);
        // Every row shows the same repetition count, which depends only on the level.
        TextView textReps01 = findViewById(R.id.reps01);
        textReps01.setText(repsText);
        TextView textReps02 = findViewById(R.id.reps02);
        textReps02.setText(repsText);
        TextView textReps03 = findViewById(R.id.reps03);
        textReps03.setText(repsText);
        TextView textReps04 = findViewById(R.id.reps04);
        textReps04.setText(repsText);
        TextView textReps05 = findViewById(R.id.reps05);
        textReps05.setText(repsText);
        TextView textReps06 = findViewById(R.id.reps06);
        textReps06.setText(repsText);
        TextView textReps07 = findViewById(R.id.reps07);
        textReps07.setText(repsText);
        TextView textReps08 = findViewById(R.id.reps08);
        textReps08.setText(repsText);
        TextView textReps09 = findViewById(R.id.reps09);
        textReps09.setText(repsText);
        TextView textReps010 = findViewById(R.id.reps10);
        textReps010.setText(repsText);
        TextView textReps011 = findViewById(R.id.reps11);
        textReps011.setText(repsText);
        TextView textReps012 = findViewById(R.id.reps12);
        textReps012.setText(repsText);
        TextView textReps013 = findViewById(R.id.reps13);
        textReps013.setText(repsText);
        TextView textReps014 = findViewById(R.id.reps14);
        textReps014.setText(repsText);
        TextView textReps015 = findViewById(R.id.reps15);
        textReps015.setText(repsText);
        // Each row layout is the tap target that opens the detail screen for its own slot.
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer010 = findViewById(R.id.layoutEjer10);
        LinearLayout layoutEjer011 = findViewById(R.id.layoutEjer11);
        LinearLayout layoutEjer012 = findViewById(R.id.layoutEjer12);
        LinearLayout layoutEjer013 = findViewById(R.id.layoutEjer13);
        LinearLayout layoutEjer014 = findViewById(R.id.layoutEjer14);
        LinearLayout layoutEjer015 = findViewById(R.id.layoutEjer15);
        // The listener reads the static slot fields when tapped, not when registered, so it shows
        // whatever was last written to them by any instance. The extras use the keys titulo, desc,
        // gif and video, and the detail screen must read the same names.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Dia12ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseImage01);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });
        // Slots 2 to 15 repeat this pattern with their own index, so renaming an extra key means
        // changing all fifteen listeners.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Dia12ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseImage02);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Dia12ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseImage03);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Dia12ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseImage04);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Dia12ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseImage05);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Dia12ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseImage06);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Dia12ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseImage07);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Dia12ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseImage08);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Dia12ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseImage09);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });
        layoutEjer010.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Dia12ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseImage10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });
        layoutEjer011.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Dia12ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseImage11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });
        layoutEjer012.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Dia12ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseImage12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });
        layoutEjer013.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Dia12ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseImage13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });
        layoutEjer014.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Dia12ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseImage14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });
        layoutEjer015.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Dia12ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseImage15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });
        // The close icon goes through onBackPressed, so it lands on the same plan screen as the
        // back key.
        ImageView imageViewClose = findViewById(R.id.buttonClose);
        imageViewClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Each tap builds a new MenuDialog with this activity as its context.
        ImageView imageViewSettings = findViewById(R.id.buttonMenu);
        imageViewSettings.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                new MenuDialog(Dia12ActReps.this);
            }
        });
        // Each tap builds and shows a fresh InfoDialog from the static values filled in earlier in
        // onCreate.
        ImageView imageViewInfo = findViewById(R.id.buttonInfo);
        imageViewInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                new InfoDialog(Dia12ActReps.this);
            }
        });

        // Passes the launch intent to onNewIntent. This class does not override that method, so
        // the inherited handler receives it.
        onNewIntent(getIntent());

        // The checkboxes are looked up last, and their listeners are attached only once all
        // fifteen references are set.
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

        // Each listener ignores the new state and re-checks all fifteen boxes, so the outcome does
        // not depend on which box changed.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkCompletion();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkCompletion();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkCompletion();
            }
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkCompletion();
            }
        });

        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkCompletion();
            }
        });

        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkCompletion();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkCompletion();
            }
        });
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkCompletion();
            }
        });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkCompletion();
            }
        });

        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkCompletion();
            }
        });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkCompletion();
            }
        });
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkCompletion();
            }
        });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkCompletion();
            }
        });

        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkCompletion();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkCompletion();
            }
        });
    }

    /**
     * An inner class, so it can read the activity's fields. Its constructor builds, fills and
     * shows the dialog, and the instance keeps no state.
     */
    public class InfoDialog {
        InfoDialog(final Context context) {

            // requestWindowFeature has to come before setContentView, so the title bar is removed
            // before the layout is set.
            final Dialog dialog = new Dialog(context);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Makes a full-width window with the height of its content, pinned to the bottom and
            // animated with DialogAnimation. The transparent background leaves only the layout's
            // own drawing visible.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations= R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // All values come from the static fields set in onCreate: the day text, plan and title
            // resources, the description, then the reps and rest numbers.
            TextView infoDia = dialog.findViewById(R.id.textDia);
            infoDia.setText(dayText);
            TextView infoPlanes = dialog.findViewById(R.id.textPlanes);
            infoPlanes.setText(planesRes);
            TextView infoRutina = dialog.findViewById(R.id.textRutina);
            infoRutina.setText(lowerBodyTitleRes);
            TextView infoDesc = dialog.findViewById(R.id.textDesc);
            infoDesc.setText(descRes);

            TextView infoEjercicio = dialog.findViewById(R.id.textTimeEx);
            infoEjercicio.setText(repsText);
            TextView infoDescanso = dialog.findViewById(R.id.textTimeRest);
            infoDescanso.setText(restText);

            // Sets the layout's label and coach image to their reps versions.
            TextView time_reps = dialog.findViewById(R.id.tittle_time_reps);
            time_reps.setText(R.string.hint_reps);
            ImageView imgCoach = dialog.findViewById(R.id.ImgCoach);
            imgCoach.setImageResource(R.drawable.ic_coach_reps);

            // Ok only dismisses. setCancelable(true) also lets the back key close the dialog.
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
    /**
     * Built by checkCompletion each time all boxes are checked. Besides showing the result, it is
     * the only code that assigns the activity's confettiView and confettiShape. Those fields
     * therefore point at the most recently built dialog.
     */
    public class FinalDialog {
        FinalDialog(final Context context) {

            final Dialog dialog = new Dialog(context);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Repeats the day's title and description from the static resource ids.
            TextView tittle = dialog.findViewById(R.id.tTittle);
            tittle.setText(lowerBodyTitleRes);

            TextView tittleDesc = dialog.findViewById(R.id.tDesc);
            tittleDesc.setText(descRes);

            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(myAnim);

            // The exit button only closes the dialog, and the checkboxes stay checked.
            Button buttonOk = dialog.findViewById(R.id.buttonSalir);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Opens the cool-down screen on top without dismissing this dialog, so the dialog is
            // still open when the user comes back.
            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });

            // Unchecks all fifteen boxes before closing so the day can be repeated.
            // checkCompletion cannot reopen the dialog until every box is checked again.
            Button buttonAgain = dialog.findViewById(R.id.DoItAgain);
            buttonAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    uncheckAll();
                    dialog.dismiss();
                }
            });

            // Shares the url_App string as plain text through the system chooser, whose title is a
            // fixed English string.
            ImageButton sBtn = dialog.findViewById(R.id.buttonShare);
            sBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view){
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    sendIntent.setType("text/plain");
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));
                }
            });

            // These assignments must come before showConfetti below, which reads both fields. The
            // confetti view is found in the dialog's layout, not the activity's.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiShape = new Shape.DrawableShape(drawable, true);
            confettiView = dialog.findViewById(R.id.konfettiView);

            // A second burst: 50 particles per second for 5 seconds, each living 2000 ms, aimed at
            // angle 270 with a 90 degree spread. It is only built here and plays when the confetti
            // view is tapped.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(
                            new Shape.Rectangle(0.2f),
                            confettiShape
                    )
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // The listener captures party, so every tap starts another run with the same settings.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });

            // The automatic burst when the dialog opens comes from showConfetti, not from party
            // above.
            showConfetti();

            // show() comes last, after every text, listener and confetti setting is in place.
            dialog.show();
        }
    }
}

/*
 * Shows one day's 15-exercise repetition workout, lets the user tick each exercise off, and
 * celebrates when every box is ticked. onCreate reads the chosen level and equipment from the
 * "Plan03" preferences and fills public static fields (titles, descriptions, GIFs, videos, reps
 * and rest text). It then binds those fields to the layout and wires up each row, checkbox and
 * toolbar button. The two inner dialog classes read the same static fields, so they depend on
 * onCreate having run first. A banner ad is loaded after layout unless a subscription flag is
 * stored, and the activity lifecycle callbacks pause, resume and destroy it.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia07;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.models.Shape;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.Plan3Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan6.Plan6Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan9.Plan9Act;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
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

/**
 * Holds no per-exercise data of its own beyond the views; all exercise content lives in static
 * fields that onCreate rewrites on every creation.
 */
public class Dia07ActReps extends AppCompatActivity {
    /**
     * The 15 completion checkboxes, assigned in onCreate; onAllChecked and resetChecks dereference
     * all of them, so neither may run before that assignment.
     */
    CircleCheckBox checkbox01, checkbox02, checkbox03, checkbox04, checkbox05, checkbox06, checkbox07, checkbox08, checkbox09, checkbox10,
            checkbox11, checkbox12, checkbox13, checkbox14, checkbox15;
    /**
     * Resource ids for the header, info dialog and congrats dialog; being static, they keep the
     * values from the last onCreate of any instance until overwritten.
     */
    public static int levelRes, dayRes, routineRes, planesRes, coachRes, imageRes, descRes;
    /**
     * Slot N of each title/desc/gif/video group describes exercise row N; the row click listeners
     * read these at click time, not when they are registered.
     */
    public static String title01, title02, title03, title04, title05, title06, title07, title08, title09, title10, title11, title12,
            title13, title14, title15, desc01, desc02, desc03, desc04, desc05, desc06, desc07, desc08, desc09, desc10, desc11,
            desc12, desc13, desc14, desc15, gif01, gif02, gif03, gif04, gif05, gif06, gif07, gif08, gif09, gif10, gif11, gif12, gif13,
            gif14, gif15, dayText, repsText, restText, equipmentLabel, video01, video02, video03, video04, video05, video06, video07, video08,
            video09, video10, video11, video12, video13, video14, video15;
    /**
     * Reassigned to the "Plan03" preferences file in both onCreate and onBackPressed before it is
     * read.
     */
    SharedPreferences prefs;
    /**
     * Stays null until CongratsDialog looks it up in its layout; launchConfetti needs it non-null.
     */
    KonfettiView confettiView = null;
    /**
     * Set by CongratsDialog from the app logo drawable and reused as a particle shape by both
     * confetti parties.
     */
    Shape.DrawableShape confettiStyle = null;
    /**
     * Created lazily in loadAd, which runs from a posted runnable, so the lifecycle methods must
     * null-check it.
     */
    private AdView adView;
    /**
     * Parent view for the banner, found in onCreate; its visibility reflects the subscription
     * check and its width drives the ad size.
     */
    private FrameLayout adContainer;

    // Determine the screen width (less decorations) to use for the ad width.
    // If the ad hasn't been laid out, default to the full screen width.
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Raw pixel values; they are converted to density-independent pixels below because the
        // adaptive size API takes a width in dp.
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Returns 0 until the container has been laid out, and also stays 0 when it is GONE for
        // subscribers.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = widthPixels;
        }

        // Truncating cast: for example, 1080 px at density 2.75 gives 392.7, which becomes 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        // Asks for an anchored adaptive banner sized for the current orientation at that width;
        // the SDK picks the height.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens a fresh handle on each call, so the flag readers always see the current stored values.
     */
    private SharedPreferences getPrefs() {

        // Subscription flags are stored in this file, which is separate from the "Plan03" file
        // that holds plan settings.
        SharedPreferences sharedPreferences = getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);

        return sharedPreferences;
    }

    /**
     * Runs from the runnable posted in onCreate, so the container has normally been measured
     * before getAdSize reads its width.
     */
    private void loadAd() {

        // A new AdView is built on every call, and any previous one inside the container is
        // removed first.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing the container first keeps it holding at most one banner.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size must be set before loadAd is called on the view.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        // A default request with no extras; the test-device configuration set in onCreate applies
        // to it.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Used by the congrats dialog's repeat button so the user can start the same day again with
     * every box cleared.
     */
    public void resetChecks() {
        checkbox01.setChecked(false);
        checkbox02.setChecked(false);
        checkbox03.setChecked(false);
        checkbox04.setChecked(false);
        checkbox05.setChecked(false);
        checkbox06.setChecked(false);
        checkbox07.setChecked(false);
        checkbox08.setChecked(false);
        checkbox09.setChecked(false);
        checkbox10.setChecked(false);
        checkbox11.setChecked(false);
        checkbox12.setChecked(false);
        checkbox13.setChecked(false);
        checkbox14.setChecked(false);
        checkbox15.setChecked(false);
    }

    /**
     * Returns false when the key has never been written.
     */
    public boolean isFlagSet(String flag) {
        return getPrefs().getBoolean(flag, false);
    }

    /**
     * Reads the same file and default as isFlagSet, so an absent key also yields false.
     */
    public boolean isFlagStored(String flag) {

        return getPrefs().getBoolean(flag, false);

    }

    /**
     * Fires a five-second burst from the whole top edge of the confetti view. It depends on
     * CongratsDialog having set confettiView and confettiStyle first, so it is only called at the
     * end of that constructor.
     */
    public void launchConfetti() {

        // Five seconds at 100 particles per second is about 500 particles per burst.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        // Angle 90 with a 360-degree spread scatters particles in every direction; squares,
        // circles and the logo shape are mixed.
        Party party = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(new Shape[]{Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiStyle}))
                .colors(Arrays.asList(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF))
                .setSpeedBetween(0.0f, 15.0f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build();

        // Starts immediately; unlike the party built in CongratsDialog, this one needs no tap.
        confettiView.start(party);

    }

    /**
     * Called by every checkbox listener on any change, ticking or unticking. It opens the congrats
     * dialog only when all 15 boxes are checked, so ticking the last one triggers it whatever the
     * order.
     */
    public void onAllChecked() {

        // Unticking any box makes this false, so no dialog appears on that change.
        if (checkbox01.isChecked() && checkbox02.isChecked() && checkbox03.isChecked() && checkbox04.isChecked() && checkbox05.isChecked() &&
        checkbox06.isChecked() && checkbox07.isChecked() && checkbox08.isChecked() && checkbox09.isChecked() && checkbox10.isChecked() &&
                checkbox11.isChecked() && checkbox12.isChecked() && checkbox13.isChecked() && checkbox14.isChecked() && checkbox15.isChecked()) {
            // The constructor builds and shows the dialog itself; the instance is not kept.
            new CongratsDialog(this);

        }
    }

    /**
     * Replaces the default back behaviour: it closes this screen and opens the plan screen
     * matching the stored level. The close button calls it too.
     */
    @Override
    public void onBackPressed() {
        finish();
        // Defaults match onCreate: level1 defaults to true, so with nothing stored the user goes
        // back to Plan3Act.
        this.prefs = getSharedPreferences("Plan03", MODE_PRIVATE);
        boolean[] levelo = {this.prefs.getBoolean("level1", true)};
        boolean[] levelo2 = {this.prefs.getBoolean("level2", false)};
        boolean[] levelo3 = {this.prefs.getBoolean("level3", false)};

        // Checked in order level1, level2, level3; the first true flag wins. If none is true, no
        // activity starts and the screen just closes.
        Intent intent = null;
        if (levelo[0]) {
            intent = new Intent(this, Plan3Act.class);
            startActivity(intent);
        } else if (levelo2[0]) {
            intent = new Intent(this, Plan6Act.class);
            startActivity(intent);
        } else if (levelo3[0]) {
            intent = new Intent(this, Plan9Act.class);
            startActivity(intent);
        }

    }

    /**
     * Order matters here. Ads and visibility are set up first, then the static fields are filled
     * from preferences, then views are bound from those fields. The checkboxes are assigned last,
     * after which their listeners can call onAllChecked.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the layout is inflated.
        setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_planes_reps);

        // Logs the ads SDK version to logcat for debugging only.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty, so nothing here waits for initialization before the
        // banner load is posted.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // Registers a test-device id list with the ads SDK before any request is built.
        RequestConfiguration requestConfiguration
                = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        // Must be assigned before the posted runnable runs loadAd, which writes into it.
        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four stored subscription flags hides the banner; with none stored, every
        // default is false and the banner shows.
        boolean aBoolean = isFlagStored(SubsActivity.PREF_SUB_MONTHLY);
        boolean aBoolean2 = isFlagStored(SubsActivity.PREF_SUB_YEARLY);
        boolean aBoolean3 = isFlagStored(SubsActivity.PREF_SUB_LIFETIME);
        boolean aBoolean4 = isFlagSet(SubsActivity.PREF_SUB_ACTIVE);

        // Only visibility depends on this check; the banner load below is still posted in both
        // cases.
        if (aBoolean || aBoolean2 || aBoolean3 || aBoolean4)

        {
            adContainer.setVisibility(View.GONE);
        }
        else {

            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadAd until after the container's first layout pass, so getAdSize can
        // read a real width instead of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();

            }
        });

        // Level and equipment choices come from this file; level1 and equip1 default to true, so a
        // fresh install gets the first level with no equipment.
        this.prefs = getSharedPreferences("Plan03", MODE_PRIVATE);
        boolean[] facil = {this.prefs.getBoolean("level1", true)};
        boolean[] medio = {this.prefs.getBoolean("level2", false)};
        boolean[] dificil = {this.prefs.getBoolean("level3", false)};
        // Copies of the three level flags; the branch below tests them in order and the first true
        // one wins.
        boolean[] level1 = {facil[0]};
        boolean[] level2 = {medio[0]};
        boolean[] level3 = {dificil[0]};
        // Equipment flags: sinEquip selects the bodyweight exercise set and bandas selects the
        // band set, with sinEquip checked first.
        boolean[] sinEquip = {this.prefs.getBoolean("equip1", true)};
        boolean[] bandas = {this.prefs.getBoolean("equip2", false)};


        // Each level raises reps by 5 and cuts rest by 5: easy is 15 reps and 65 rest, medium 20
        // and 60, hard 25 and 55. If no flag is true, the statics keep their previous values.
        if (level1[0]) {
            levelRes = R.string.levelFacil;
            repsText = "15";
            restText = "65";
        } else if (level2[0]) {
            levelRes = R.string.levelMedio;
            repsText = "20";
            restText = "60";
        } else if (level3[0]) {
            levelRes = R.string.levelDificil;
            repsText = "25";
            restText = "55";
        }
        // Fixed day label; it is shown in the header and in the info dialog.
        dayText = "1";

        // These resources are fixed for this screen whatever level or equipment is chosen.
        dayRes = R.string.dia1;
        routineRes = R.string.Upper_Body;
        imageRes = R.drawable.quarotia_07;
        planesRes = R.string.planes_03;
        coachRes = R.string.planes_03_coach;
        descRes = R.string.Desc_PorMusculo_25;
        // Header image, title, description, level and day are set once from the static fields just
        // assigned.
        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);

        TextView toolbarTitle = findViewById(R.id.titulo);
        toolbarTitle.setText(routineRes);
        TextView toolbarDesc = findViewById(R.id.desc);
        toolbarDesc.setText(descRes);
        TextView toolbarLevel = findViewById(R.id.level);
        toolbarLevel.setText(levelRes);
        TextView toolbarDia = findViewById(R.id.textDia);
        toolbarDia.setText(dayText);


        // Fills all 15 slots with the bodyweight exercises, pairing each title and description
        // with its GIF and video from the shared constants classes. If neither equipment flag is
        // true, the slots keep their previous values.
        if (sinEquip[0]) {
            equipmentLabel = getResources().getString(R.string.sinEquipo);

            // Slot 1 of the bodyweight list; the remaining slots follow the same four-field
            // pattern with different exercise keys.
            title01 = getResources().getString(R.string.z02);
            desc01 = getResources().getString(R.string.Desc_z02);
            gif01 = ExerciseImages.exerciseImage02;
            video01 = StringConstants.exerciseVideo02;

            title02 = getResources().getString(R.string.z03);
            desc02 = getResources().getString(R.string.Desc_z03);
            gif02 = ExerciseImages.exerciseImage03;
            video02 = StringConstants.exerciseVideo03;

            title03 = getResources().getString(R.string.z08);
            desc03 = getResources().getString(R.string.Desc_z08);
            gif03 = ExerciseImages.exerciseImage08;
            video03 = StringConstants.exerciseVideo08;

            title04 = getResources().getString(R.string.z11);
            desc04 = getResources().getString(R.string.Desc_z11);
            gif04 = ExerciseImages.exerciseImage11;
            video04 = StringConstants.exerciseVideo11;

            title05 = getResources().getString(R.string.z15);
            desc05 = getResources().getString(R.string.Desc_z15);
            gif05 = ExerciseImages.exerciseImage15;
            video05 = StringConstants.exerciseVideo15;

            title06 = getResources().getString(R.string.z18);
            desc06 = getResources().getString(R.string.Desc_z18);
            gif06 = ExerciseImages.exerciseImage18;
            video06 = StringConstants.exerciseVideo18;

            title07 = getResources().getString(R.string.z22);
            desc07 = getResources().getString(R.string.Desc_z22);
            gif07 = ExerciseImages.exerciseImage22;
            video07 = StringConstants.exerciseVideo22;

            title08 = getResources().getString(R.string.z23);
            desc08 = getResources().getString(R.string.Desc_z23);
            gif08 = ExerciseImages.exerciseImage23;
            video08 = StringConstants.exerciseVideo23;


            title09 = getResources().getString(R.string.z28);
            desc09 = getResources().getString(R.string.Desc_z28);
            gif09 = ExerciseImages.exerciseImage28;
            video09 = StringConstants.exerciseVideo28;

            title10 = getResources().getString(R.string.z34);
            desc10 = getResources().getString(R.string.Desc_z34);
            gif10 = ExerciseImages.exerciseImage34;
            video10 = StringConstants.exerciseVideo34;

            title11 = getResources().getString(R.string.z37);
            desc11 = getResources().getString(R.string.Desc_z37);
            gif11 = ExerciseImages.exerciseImage37;
            video11 = StringConstants.exerciseVideo37;

            title12 = getResources().getString(R.string.z40);
            desc12 = getResources().getString(R.string.Desc_z40);
            gif12 = ExerciseImages.exerciseImage40;
            video12 = StringConstants.exerciseVideo40;

            title13 = getResources().getString(R.string.z49);
            desc13 = getResources().getString(R.string.Desc_z49);
            gif13 = ExerciseImages.exerciseImage49;
            video13 = StringConstants.exerciseVideo49;

            title14 = getResources().getString(R.string.z50);
            desc14 = getResources().getString(R.string.Desc_z50);
            gif14 = ExerciseImages.exerciseImage50;
            video14 = StringConstants.exerciseVideo50;

            title15 = getResources().getString(R.string.z54);
            desc15 = getResources().getString(R.string.Desc_z54);
            gif15 = ExerciseImages.exerciseImage54;
            video15 = StringConstants.exerciseVideo54;




        } else if (bandas[0]) {
            // Band variant: the same 15 slots filled from band exercise resources and constants.
            equipmentLabel = getResources().getString(R.string.bandas);

            // The band entries use one string resource for both the title and the description of a
            // slot.
            title01 = getResources().getString(R.string.bandas_11);
            desc01 = getResources().getString(R.string.bandas_11);
            gif01 = ExerciseImages.resistanceBandImage11;
            video01 = StringConstants.resistanceBandVideo11;

            title02 = getResources().getString(R.string.bandas_12);
            desc02 = getResources().getString(R.string.bandas_12);
            gif02 = ExerciseImages.resistanceBandImage12;
            video02 = StringConstants.resistanceBandVideo12;

            title03 = getResources().getString(R.string.bandas_14);
            desc03 = getResources().getString(R.string.bandas_14);
            gif03 = ExerciseImages.resistanceBandImage14;
            video03 = StringConstants.resistanceBandVideo14;

            title04 = getResources().getString(R.string.bandas_31);
            desc04 = getResources().getString(R.string.bandas_31);
            gif04 = ExerciseImages.resistanceBandImage31;
            video04 = StringConstants.resistanceBandVideo31;

            title05 = getResources().getString(R.string.bandas_22);
            desc05 = getResources().getString(R.string.bandas_22);
            gif05 = ExerciseImages.resistanceBandImage22;
            video05 = StringConstants.resistanceBandVideo22;

            // Slots 5 and 6 repeat the same band exercise, and slots 9 to 15 repeat the sequence
            // of slots 1 to 7 in order.
            title06 = getResources().getString(R.string.bandas_22);
            desc06 = getResources().getString(R.string.bandas_22);
            gif06 = ExerciseImages.resistanceBandImage22;
            video06 = StringConstants.resistanceBandVideo22;

            title07 = getResources().getString(R.string.bandas_13);
            desc07 = getResources().getString(R.string.bandas_13);
            gif07 = ExerciseImages.resistanceBandImage13;
            video07= StringConstants.resistanceBandVideo13;

            title08 = getResources().getString(R.string.bandas_19);
            desc08 = getResources().getString(R.string.bandas_19);
            gif08 = ExerciseImages.resistanceBandImage19;
            video08 = StringConstants.resistanceBandVideo19;

            title09 = getResources().getString(R.string.bandas_11);
            desc09 = getResources().getString(R.string.bandas_11);
            gif09 = ExerciseImages.resistanceBandImage11;
            video09 = StringConstants.resistanceBandVideo11;

            title10 = getResources().getString(R.string.bandas_12);
            desc10 = getResources().getString(R.string.bandas_12);
            gif10 = ExerciseImages.resistanceBandImage12;
            video10 = StringConstants.resistanceBandVideo12;

            title11 = getResources().getString(R.string.bandas_14);
            desc11 = getResources().getString(R.string.bandas_14);
            gif11 = ExerciseImages.resistanceBandImage14;
            video11= StringConstants.resistanceBandVideo14;

            title12 = getResources().getString(R.string.bandas_31);
            desc12 = getResources().getString(R.string.bandas_31);
            gif12 = ExerciseImages.resistanceBandImage31;
            video12 = StringConstants.resistanceBandVideo31;

            title13 = getResources().getString(R.string.bandas_22);
            desc13 = getResources().getString(R.string.bandas_22);
            gif13 = ExerciseImages.resistanceBandImage22;
            video13 = StringConstants.resistanceBandVideo22;

            title14 = getResources().getString(R.string.bandas_22);
            desc14 = getResources().getString(R.string.bandas_22);
            gif14 = ExerciseImages.resistanceBandImage22;
            video14 = StringConstants.resistanceBandVideo22;

            title15 = getResources().getString(R.string.bandas_13);
            desc15 = getResources().getString(R.string.bandas_13);
            gif15 = ExerciseImages.resistanceBandImage13;
            video15= StringConstants.resistanceBandVideo13;



        }

        // Row titles are copied from the statics once, so later changes to those fields do not
        // update the labels.
        TextView ready1 = findViewById(R.id.text01);
        ready1.setText(title01);
        TextView ready2 = findViewById(R.id.text02);
        ready2.setText(title02);
        TextView ready3 = findViewById(R.id.text03);
        ready3.setText(title03);
        TextView ready4 = findViewById(R.id.text04);
        ready4.setText(title04);
        TextView ready5 = findViewById(R.id.text05);
        ready5.setText(title05);
        TextView ready6 = findViewById(R.id.text06);
        ready6.setText(title06);
        TextView ready7 = findViewById(R.id.text07);
        ready7.setText(title07);
        TextView ready8 = findViewById(R.id.text08);
        ready8.setText(title08);
        TextView ready9 = findViewById(R.id.text09);
        ready9.setText(title09);
        TextView ready10 = findViewById(R.id.text10);
        ready10.setText(title10);
        TextView ready11 = findViewById(R.id.text11);
        ready11.setText(title11);
        TextView ready12 = findViewById(R.id.text12);
        ready12.setText(title12);
        TextView ready13 = findViewById(R.id.text13);
        ready13.setText(title13);
        TextView ready14 = findViewById(R.id.text14);
        ready14.setText(title14);
        TextView ready15 = findViewById(R.id.text15);
        ready15.setText(title15);

        // Glide loads each GIF reference asynchronously into its row view, tied to this activity's
        // lifecycle.
        GifImageView gif01View = findViewById(R.id.gif01);
        Glide.with(this)
                .load(gif01)
                .into(gif01View);

        GifImageView gif02View = findViewById(R.id.gif02);
        Glide.with(this)
                .load(gif02)
                .into(gif02View);

        GifImageView gif03View = findViewById(R.id.gif03);
        Glide.with(this)
                .load(gif03)
                .into(gif03View);

        GifImageView gif04View = findViewById(R.id.gif04);
        Glide.with(this)
                .load(gif04)
                .into(gif04View);

        GifImageView gif05View = findViewById(R.id.gif05);
        Glide.with(this)
                .load(gif05)
                .into(gif05View);

        GifImageView gif06View = findViewById(R.id.gif06);
        Glide.with(this)
                .load(gif06)
                .into(gif06View);

        GifImageView gif07View = findViewById(R.id.gif07);
        Glide.with(this)
                .load(gif07)
                .into(gif07View);

        GifImageView gif08View = findViewById(R.id.gif08);
        Glide.with(this)
                .load(gif08)
                .into(gif08View);

        GifImageView gif09View = findViewById(R.id.gif09);
        Glide.with(this)
                .load(gif09)
                .into(gif09View);

        GifImageView gif10View = findViewById(R.id.gif10);
        Glide.with(this)
                .load(gif10)
                .into(gif10View);

        GifImageView gif11View = findViewById(R.id.gif11);
        Glide.with(this)
                .load(gif11)
                .into(gif11View);

        GifImageView gif12View = findViewById(R.id.gif12);
        Glide.with(this)
                .load(gif12)
                .into(gif12View);

        GifImageView gif13View = findViewById(R.id.gif13);
        Glide.with(this)
                .load(gif13)
                .into(gif13View);

        GifImageView gif14View = findViewById(R.id.gif14);
        Glide.with(this)
                .load(gif14)
                .into(gif14View);

        GifImageView gif15View = findViewById(R.id.gif15);
        Glide.with(this)
                .load(gif15)
                .into(gif15View);

        // Every row shows the same rep count chosen by level, for example "20" on medium.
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
        TextView textReps10 = findViewById(R.id.reps10);
        textReps10.setText(repsText);
        TextView textReps11 = findViewById(R.id.reps11);
        textReps11.setText(repsText);
        TextView textReps12 = findViewById(R.id.reps12);
        textReps12.setText(repsText);
        TextView textReps13 = findViewById(R.id.reps13);
        textReps13.setText(repsText);
        TextView textReps14 = findViewById(R.id.reps14);
        textReps14.setText(repsText);
        TextView textReps15 = findViewById(R.id.reps15);
        textReps15.setText(repsText);

        // Each row layout opens the detail screen for its exercise when tapped.
        LinearLayout layoutItem01 = findViewById(R.id.layoutEjer01);
                LinearLayout layoutItem02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutItem03 = findViewById(R.id.layoutEjer03);
                LinearLayout layoutItem04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutItem05 = findViewById(R.id.layoutEjer05);
                LinearLayout layoutItem06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutItem07 = findViewById(R.id.layoutEjer07);
                LinearLayout layoutItem08 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutItem09 = findViewById(R.id.layoutEjer09);
                LinearLayout layoutItem10 = findViewById(R.id.layoutEjer10);
        LinearLayout layoutItem11 = findViewById(R.id.layoutEjer11);
                LinearLayout layoutItem12 = findViewById(R.id.layoutEjer12);
        LinearLayout layoutItem13 = findViewById(R.id.layoutEjer13);
                LinearLayout layoutItem14 = findViewById(R.id.layoutEjer14);
        LinearLayout layoutItem15 = findViewById(R.id.layoutEjer15);


        // Each listener sends its slot's title, description, GIF and video to DetailActCls under
        // the extra keys "titulo", "desc", "gif" and "video".
        layoutItem01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The anonymous class reads the static slot fields at click time, so it shows
                // whatever values they hold when tapped.
                Intent intent = new Intent(Dia07ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title01);
                intent.putExtra("desc", desc01);
                intent.putExtra("gif", gif01);
                intent.putExtra("video", video01);
                startActivity(intent);

            }
        });
        layoutItem02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia07ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title02);
                intent.putExtra("desc", desc02);
                intent.putExtra("gif", gif02);
                intent.putExtra("video", video02);
                startActivity(intent);
            }
        });
        layoutItem03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia07ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title03);
                intent.putExtra("desc", desc03);
                intent.putExtra("gif", gif03);
                intent.putExtra("video", video03);
                startActivity(intent);
            }
        });
        layoutItem04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia07ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title04);
                intent.putExtra("desc", desc04);
                intent.putExtra("gif", gif04);
                intent.putExtra("video", video04);
                startActivity(intent);
            }
        });
        layoutItem05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia07ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title05);
                intent.putExtra("desc", desc05);
                intent.putExtra("gif", gif05);
                intent.putExtra("video", video05);
                startActivity(intent);
            }
        });
        layoutItem06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia07ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title06);
                intent.putExtra("desc", desc06);
                intent.putExtra("gif", gif06);
                intent.putExtra("video", video06);
                startActivity(intent);
            }
        });
        layoutItem07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia07ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title07);
                intent.putExtra("desc", desc07);
                intent.putExtra("gif", gif07);
                intent.putExtra("video", video07);
                startActivity(intent);
            }
        });
        layoutItem08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia07ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title08);
                intent.putExtra("desc", desc08);
                intent.putExtra("gif", gif08);
                intent.putExtra("video", video08);
                startActivity(intent);
            }
        });
        layoutItem09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia07ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title09);
                intent.putExtra("desc", desc09);
                intent.putExtra("gif", gif09);
                intent.putExtra("video", video09);
                startActivity(intent);
            }
        });
        layoutItem10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia07ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title10);
                intent.putExtra("desc", desc10);
                intent.putExtra("gif", gif10);
                intent.putExtra("video", video10);
                startActivity(intent);
            }
        });
        layoutItem11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia07ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title11);
                intent.putExtra("desc", desc11);
                intent.putExtra("gif", gif11);
                intent.putExtra("video", video11);
                startActivity(intent);
            }
        });
        layoutItem12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia07ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title12);
                intent.putExtra("desc", desc12);
                intent.putExtra("gif", gif12);
                intent.putExtra("video", video12);
                startActivity(intent);
            }
        });
        layoutItem13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia07ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title13);
                intent.putExtra("desc", desc13);
                intent.putExtra("gif", gif13);
                intent.putExtra("video", video13);
                startActivity(intent);
            }
        });
        layoutItem14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia07ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title14);
                intent.putExtra("desc", desc14);
                intent.putExtra("gif", gif14);
                intent.putExtra("video", video14);
                startActivity(intent);
            }
        });
        layoutItem15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia07ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gif15);
                intent.putExtra("video", video15);
                startActivity(intent);
            }
        });

        // Routes through onBackPressed, so the close button also navigates to the plan screen for
        // the stored level.
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });
        // The constructor shows the menu itself; the local variable is never used afterwards.
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MenuDialog menuDialog = new MenuDialog(Dia07ActReps.this);
            }
        });
        // Opens the bottom info sheet built from the static day, plan, routine, reps and rest
        // fields.
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlanInfoDialog planInfoDialog = new PlanInfoDialog(Dia07ActReps.this);
            }
        });

        // Passes the launching intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());

         // The checkboxes are bound here, after all other setup, and every method that reads them
         // assumes this has run.
         checkbox01 = findViewById(R.id.circle_check_box1);
         checkbox02 = findViewById(R.id.circle_check_box2);
         checkbox03 = findViewById(R.id.circle_check_box3);
         checkbox04 = findViewById(R.id.circle_check_box4);
         checkbox05 = findViewById(R.id.circle_check_box5);
         checkbox06 = findViewById(R.id.circle_check_box6);
         checkbox07 = findViewById(R.id.circle_check_box7);
         checkbox08 = findViewById(R.id.circle_check_box8);
         checkbox09 = findViewById(R.id.circle_check_box9);
         checkbox10 = findViewById(R.id.circle_check_box10);
         checkbox11 = findViewById(R.id.circle_check_box11);
         checkbox12 = findViewById(R.id.circle_check_box12);
         checkbox13 = findViewById(R.id.circle_check_box13);
         checkbox14 = findViewById(R.id.circle_check_box14);
         checkbox15 = findViewById(R.id.circle_check_box15);

        // All 15 listeners do the same thing: they ignore the new state and re-check all boxes
        // through onAllChecked.
        checkbox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {

                  onAllChecked();

            }
        });
        checkbox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {

                  onAllChecked();

            }
        });
        checkbox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {

                  onAllChecked();

            }
        });
        checkbox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {

                  onAllChecked();

            }
        });
        checkbox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {

                  onAllChecked();

            }
        });
        checkbox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {

                  onAllChecked();

            }
        });
        checkbox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {

                  onAllChecked();

            }
        });
        checkbox08.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {

                  onAllChecked();

            }
        });
        checkbox09.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {

                  onAllChecked();

            }
        });
        checkbox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {

                  onAllChecked();

            }
        });
        checkbox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {

                  onAllChecked();

            }
        });
        checkbox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {

                  onAllChecked();

            }
        });
        checkbox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {

                  onAllChecked();

            }
        });
        checkbox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {

                  onAllChecked();

            }
        });
        checkbox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {

                  onAllChecked();

            }
        });


    }

    /**
     * Called before the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        // Releases the banner if loadAd ever created one.
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the banner before the superclass call; it is null if the posted load has not run
        // yet.
        if (adView != null) adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resumes the banner after the superclass call, mirroring the order in onPause.
        super.onResume();
        if (adView != null) adView.resume();
    }

    /**
     * Bottom-sheet info dialog that builds and shows itself in its constructor. It reads the
     * static fields, so it shows the values from the most recent onCreate.
     */
    public class PlanInfoDialog {
        /**
         * Package-private; it is only constructed from the info button.
         */
        PlanInfoDialog(Context context) {
            // A plain Dialog with no title bar.
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show; the window is then
            // stretched to full width and anchored to the bottom.
            dialog.getWindow()
                    .setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
            // The title feature must be requested before content is set, which is why
            // requestWindowFeature comes first.
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow()
                    .setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes()
                    .windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // These ids are looked up in the dialog's layout, so they must exist there rather than
            // in the activity layout.
            TextView toolbarDia = dialog.findViewById(R.id.textDia);
            toolbarDia.setText(dayText);
            TextView toolbarPlanes = dialog.findViewById(R.id.textPlanes);
            toolbarPlanes.setText(planesRes);
            TextView toolbarRutina = dialog.findViewById(R.id.textRutina);
            toolbarRutina.setText(routineRes);
            TextView toolbarDesc = dialog.findViewById(R.id.textDesc);
            toolbarDesc.setText(descRes);
            // The exercise-time field shows the rep count and the rest field shows the rest text,
            // for example "15" and "65" on the easy level.
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(repsText);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restText);
            // The label and coach image are fixed to the repetition-mode hint and icon.
            TextView toolbarCoach = dialog.findViewById(R.id.tittle_time_reps);
            toolbarCoach.setText(R.string.hint_reps);
            ImageView coachImageView = dialog.findViewById(R.id.ImgCoach);
            coachImageView.setImageResource( R.drawable.ic_coach_reps);

            // Dismisses only; tapping outside also closes the dialog because it is cancelable.
            Button exitButton = dialog.findViewById(R.id.buttonOk);
            exitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Shown at the end of the constructor, after every view is filled.
            dialog.show();
        }
    }
    /**
     * Completion dialog shown by onAllChecked. Its constructor builds the layout, wires the exit,
     * stretch, repeat and share buttons, then sets up confetti and shows it. It also writes the
     * activity fields confettiStyle and confettiView, which launchConfetti depends on.
     */
    public class CongratsDialog {
        CongratsDialog( final Context context) {
            // Final so the button listeners below can dismiss it.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow()
                    .setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow()
                    .setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes()
                    .windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Shows the routine title and description from the static resource ids.
            TextView toolbarRoutine = dialog.findViewById(R.id.tTittle);
            toolbarRoutine.setText(routineRes);

            TextView toolbarDesc = dialog.findViewById(R.id.tDesc);
            toolbarDesc.setText(descRes);

            // The trophy image plays the breath animation once, when the dialog is created.
            ImageView imgTrofeo = dialog.findViewById(R.id.trofeo);

            Animation animation =
                    AnimationUtils.loadAnimation(context, R.anim.breath);
            imgTrofeo.startAnimation(animation);
            // Closes the dialog but leaves every box checked, so any further change re-runs the
            // all-checked test.
            Button buttonByeD = dialog.findViewById(R.id.buttonSalir);
            buttonByeD.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

                // Starts the cool-down screen without dismissing this dialog or finishing the
                // activity.
                Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
                buttonStretching.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent;
                        intent = new Intent(context, CoolDownAct.class);
                        context.startActivity(intent);



                }
            });

            // Clears every checkbox, then closes the dialog so the day can be repeated.
            Button buttonDoItAgain = dialog.findViewById(R.id.DoItAgain);
            buttonDoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetChecks();
                    dialog.dismiss();
                }
            });

            // Shares the app link text through the system chooser as plain text.
            ImageButton buttonShareF = dialog.findViewById(R.id.buttonShare);
            buttonShareF.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        String shareBody = context.getResources().getString(R.string.url_App);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                        context.startActivity(Intent.createChooser(sendIntent, "Share with"));
                    }
            });

            // Must be assigned before launchConfetti runs, because both parties include this logo
            // shape.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiStyle = new Shape.DrawableShape(drawable, true);

            // Assigned to the activity field so launchConfetti can start its burst in this
            // dialog's view.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // Fifty particles per second for five seconds, about 250 particles, each living 2000
            // ms. Angle 270 with a 90-degree spread aims them in a quarter-circle fan.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiStyle)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // This tap-triggered party is separate from the automatic burst below; each tap starts
            // it again.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    confettiView.start(party);
                }
            });

            // Runs only after confettiView and confettiStyle have been set above, which
            // launchConfetti requires.
            launchConfetti();

            // The dialog is shown last, after every listener and the confetti are set up.
            dialog.show();
        }
    }

}

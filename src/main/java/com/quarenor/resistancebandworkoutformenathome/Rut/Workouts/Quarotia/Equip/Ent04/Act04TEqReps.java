/*
 * Shows a portrait checklist of eight rep-based exercises for one routine, each row with an image,
 * a fixed rep count, a tap target that opens DetailActCls and a circular checkbox. onCreate fills
 * public static fields with the routine's resources and per-exercise strings, then binds them into
 * the layout. The row listeners and both inner dialogs read those static fields later, so they
 * must be set before any tap. Every checkbox change goes to onAllChecked, which opens FinalDialog
 * once all eight are checked, and FinalDialog assigns the confetti fields before it starts
 * confetti. A bottom banner is loaded after layout and paused, resumed and destroyed with the
 * activity, while its container is hidden when any subscription flag in SharedPreferences is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent04;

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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.QuarotiaActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Rep-based checklist for Quarotia routine 04. Each of the eight exercises has a gif, a reps count,
 * a tap-through detail screen and a checkbox. Checking all eight opens the completion dialog with
 * confetti.
 */
public class Act04TEqReps extends AppCompatActivity {

    /**
     * Eight completion boxes. The eighth is bound to the view id suffixed 15, not 8, and
     * onAllChecked requires every one of them to be checked.
     */
    CircleCheckBox checkBox1,checkBox2,checkBox3,checkBox4,checkBox5,checkBox6,checkBox7,checkBox8;

    /**
     * Both stay null until FinalDialog assigns them. startConfetti reads both, so it must only be
     * called after FinalDialog has set them.
     */
    KonfettiView konfettiView = null;
    Shape.DrawableShape confettiShape = null;

    /**
     * Created only inside loadBannerAd, which runs after layout, so the lifecycle hooks below test
     * it for null.
     */
    private AdView adView;

    /**
     * Static, so the values belong to the class rather than to one screen: each onCreate
     * overwrites them, and the listeners and dialogs read whatever was last written. reps is shown
     * on every row and in InfoDialog, while rest appears only in InfoDialog.
     */
    public static String reps;
    public static String rest;
    /**
     * Per-row strings, numbered 1 to 8 to match the rows. The tap listeners read them when the row
     * is tapped, not when the listener is created.
     */
    public static String exerciseTitle1;
    public static String exerciseTitle2;
    public static String exerciseTitle3;
    public static String exerciseTitle4;
    public static String exerciseTitle5;
    public static String exerciseTitle6;
    public static String exerciseTitle7;
    public static String exerciseTitle8;
    public static String exerciseDesc1;
    public static String exerciseDesc2;
    public static String exerciseDesc3;
    public static String exerciseDesc4;
    public static String exerciseDesc5;
    public static String exerciseDesc6;
    public static String exerciseDesc7;
    public static String exerciseDesc8;
    public static String exerciseGif1;
    public static String exerciseGif2;
    public static String exerciseGif3;
    public static String exerciseGif4;
    public static String exerciseGif5;
    public static String exerciseGif6;
    public static String exerciseGif7;
    public static String exerciseGif8;
    public static String exerciseVideo1;
    public static String exerciseVideo2;
    public static String exerciseVideo3;
    public static String exerciseVideo4;
    public static String exerciseVideo5;
    public static String exerciseVideo6;
    public static String exerciseVideo7;
    public static String exerciseVideo8;
    /**
     * Resource ids rather than text. The views and dialogs resolve them when they pass them to
     * setText or setImageResource.
     */
    public static int routineTitle;
    public static int routineDesc;
    public static int coachText;
    public static int routineImage;
    /**
     * Holds the banner. loadBannerAd replaces its children, and its measured width drives the ad
     * size.
     */
    private FrameLayout adContainer;


    /**
     * Converts the container's width from pixels to dp and asks for an anchored adaptive banner of
     * that width. For example, a 1080 px container at density 2.75 gives 1080 / 2.75 = 392.7,
     * which the int cast truncates to 392 dp. A container hidden with GONE reports width 0, so it
     * falls back to the full display width.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Dividing by the density turns pixels into dp.
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * All preference reads go through this one private file.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Returns false when the key is absent, so on a fresh install every flag reads as unset.
     */
    public boolean isPrefEnabled(String clave){
        SharedPreferences sharedPref = getPrefs();
        return sharedPref.getBoolean(clave, false);
    }

    /**
     * Uses the same file and the same false default as isPrefEnabled. onCreate uses both methods
     * when it decides the banner visibility.
     */
    public boolean isPrefFlagSet(String flagKey) {
        return getPrefs().getBoolean(flagKey, false);
    }

    /**
     * Must run after the container is laid out, because getAdSize reads its width, so onCreate
     * calls it through adContainer.post. Removing the existing children first leaves a single ad
     * view in the container.
     */
    private void loadBannerAd() {
        // Create a new ad view.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Replace ad container with new ad view.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Set the adaptive ad size on the ad view.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }
    // Desmarcar todos los items
    public void uncheckAll() {
        // Clears all eight boxes. Even if setChecked notifies the listeners, onAllChecked cannot
        // reopen the final dialog here: box 1 is cleared first, so the all-checked test fails on
        // every later call.
        checkBox1.setChecked(false);
        checkBox2.setChecked(false);
        checkBox3.setChecked(false);
        checkBox4.setChecked(false);
        checkBox5.setChecked(false);
        checkBox6.setChecked(false);
        checkBox7.setChecked(false);
        checkBox8.setChecked(false);
    }
    // Celebracion ultimo check
    public void startConfetti(){
        // Emits for 5 seconds at 100 particles per second, about 500 pieces, from anywhere along
        // the top edge, because the relative position runs from (0,0) to (1,0). The 360 degree
        // spread lets pieces leave in any direction at speeds from 0 to 15. It reads konfettiView,
        // so if it were called before FinalDialog set that field, konfettiView would still be
        // null.
        EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(100);
        konfettiView.start(new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE,Shape.Circle.INSTANCE,confettiShape))
               .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0)
                        .between(new Position.Relative(1.0, 0.0)))
                .build());
    }
    // Check de todos los items
    public void onAllChecked() {
        // Runs from every checkbox listener, whatever the new state, and opens a new FinalDialog
        // each time the test passes. So unchecking and rechecking any box after completion shows
        // the dialog again. For example, with boxes 1 to 7 checked, checking box 8 passes, but
        // unchecking box 3 then fails.
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked()){
            // The constructor builds and shows the dialog itself, and no reference is kept.
            new FinalDialog(this);


        }
    }


    /**
     * Closes this screen and starts a new QuarotiaActTabs instead of returning to whatever was below
     * it on the back stack.
     */
    @Override
    public void onBackPressed() {
        finish();
        Intent intent = new Intent(this, QuarotiaActTabs.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every findViewById below depends on the content view being set here first.
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps_quarotia);

        // Google Ads init
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback does nothing. The banner request later in onCreate does not wait
        // for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}});

        // Marks the listed device id as a test device for ad requests made after this
        // configuration is set.
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // True when any of the four subscription flags is set. In that case the banner container
        // is hidden; otherwise it is shown.
        boolean use_ad = isPrefFlagSet(SubsActivity.PREF_SUB_MONTHLY) || isPrefFlagSet(SubsActivity.PREF_SUB_YEARLY) || isPrefFlagSet(SubsActivity.PREF_SUB_LIFETIME)||  isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE);

        if(use_ad){  adContainer.setVisibility(View.GONE);
        }else {             adContainer.setVisibility(View.VISIBLE);
        }
        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread after the container has been laid out, so getAdSize sees
                // its real width. It runs whichever visibility was chosen above.
                loadBannerAd();
            }
        });



        // Routine-level resources, read again later by InfoDialog and FinalDialog.
        routineImage = R.drawable.quarotia_04;
        routineTitle = R.string.quarotia_04;
        routineDesc = R.string.Desc_quarotia;
        coachText= R.string.coach_quarotia;



        ImageView kImage = findViewById(R.id.image);
        kImage.setImageResource(routineImage);

        TextView Rutina = findViewById(R.id.titulo);
        Rutina.setText(routineTitle);

        TextView Desc = findViewById(R.id.desc);
        Desc.setText(routineDesc);


        // Repeticiones y descanso
        reps = "20";
        rest = "10";

        // Rows 1 to 5 all load the same string resource, image constant and video constant. Each
        // row's title and description come from that one string resource.
        exerciseTitle1 = getResources().getString(R.string.z49);
        exerciseDesc1 = getResources().getString(R.string.z49);
        exerciseGif1 = ExerciseImages.exerciseImage49;
        exerciseVideo1 = StringConstants.exerciseVideo49;

        exerciseTitle2 = getResources().getString(R.string.z49);
        exerciseDesc2 = getResources().getString(R.string.z49);
        exerciseGif2 = ExerciseImages.exerciseImage49;
        exerciseVideo2 = StringConstants.exerciseVideo49;

        exerciseTitle3 = getResources().getString(R.string.z49);
        exerciseDesc3 = getResources().getString(R.string.z49);
        exerciseGif3= ExerciseImages.exerciseImage49;
        exerciseVideo3 = StringConstants.exerciseVideo49;

        exerciseTitle4 = getResources().getString(R.string.z49);
        exerciseDesc4 = getResources().getString(R.string.z49);
        exerciseGif4 = ExerciseImages.exerciseImage49;
        exerciseVideo4 = StringConstants.exerciseVideo49;

        exerciseTitle5 = getResources().getString(R.string.z49);
        exerciseDesc5 = getResources().getString(R.string.z49);
        exerciseGif5 = ExerciseImages.exerciseImage49;
        exerciseVideo5 = StringConstants.exerciseVideo49;

        // Bandas 1

        exerciseTitle6= (getResources().getString(R.string.bandas_04));
        exerciseDesc6 = (getResources().getString(R.string.bandas_04));
        // Rows 6 to 8 switch to the band exercise constants. Their title and description again
        // share one string resource.
        exerciseGif6 = ExerciseImages.resistanceBandImage04;
        exerciseVideo6 = StringConstants.resistanceBandVideo04;

        // Bandas 2
        exerciseTitle7 =(getResources().getString(R.string.bandas_04));
        exerciseDesc7 = (getResources().getString(R.string.bandas_04));
        exerciseGif7 = ExerciseImages.resistanceBandImage04;
        exerciseVideo7 = StringConstants.resistanceBandVideo04;

        exerciseTitle8 = (getResources().getString(R.string.bandas_04));
        exerciseDesc8 = (getResources().getString(R.string.bandas_04));
        exerciseGif8 = ExerciseImages.resistanceBandImage04;
        exerciseVideo8 = StringConstants.resistanceBandVideo04;


        // The eighth row's views use the ids suffixed 15 (text15, gif15, reps15, layoutEjer15,
        // circle_check_box15), while the first seven use 01 to 07.
        TextView tv1 = findViewById(R.id.text01);
        tv1.setText(exerciseTitle1);
        TextView tv2 = findViewById(R.id.text02);
        tv2.setText(exerciseTitle2);
        TextView tv3 = findViewById(R.id.text03);
        tv3.setText(exerciseTitle3);
        TextView tv4 = findViewById(R.id.text04);
        tv4.setText(exerciseTitle4);
        TextView tv5 = findViewById(R.id.text05);
        tv5.setText(exerciseTitle5);
        TextView tv6 = findViewById(R.id.text06);
        tv6.setText(exerciseTitle6);
        TextView tv7 = findViewById(R.id.text07);
        tv7.setText(exerciseTitle7);
        TextView tv15 = findViewById(R.id.text15);
        tv15.setText(exerciseTitle8);

        GifImageView gif1 = findViewById(R.id.gif01);
        // Glide loads each image value into its view asynchronously and ties the request to this
        // activity's lifecycle.
        Glide.with(this).load(exerciseGif1).into(gif1);
        GifImageView gif2 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gif2);
        GifImageView gif3 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gif3);
        GifImageView gif4 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gif4);
        GifImageView gif5 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gif5);
        GifImageView gif6 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gif6);
        GifImageView gif7 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gif7);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif8).into(gif15);

        TextView rps1 = findViewById(R.id.reps01);
        // Every row shows the same reps value.
        rps1.setText(reps);
        TextView rps2 = findViewById(R.id.reps02);
        rps2.setText(reps);
        TextView rps3 = findViewById(R.id.reps03);
        rps3.setText(reps);
        TextView rps4 = findViewById(R.id.reps04);
        rps4.setText(reps);
        TextView rps5 = findViewById(R.id.reps05);
        rps5.setText(reps);
        TextView rps6 = findViewById(R.id.reps06);
        rps6.setText(reps);
        TextView rps7 = findViewById(R.id.reps07);
        rps7.setText(reps);
        TextView rps15 = findViewById(R.id.reps15);
        rps15.setText(reps);



        LinearLayout ejer1 = findViewById(R.id.layoutEjer01);
        LinearLayout ejer2 = findViewById(R.id.layoutEjer02);
        LinearLayout ejer3 = findViewById(R.id.layoutEjer03);
        LinearLayout ejer4 = findViewById(R.id.layoutEjer04);
        LinearLayout ejer5 = findViewById(R.id.layoutEjer05);
        LinearLayout ejer6 = findViewById(R.id.layoutEjer06);
        LinearLayout ejer7 = findViewById(R.id.layoutEjer07);
        LinearLayout ejer15 = findViewById(R.id.layoutEjer15);

        // Each row tap starts DetailActCls with four extras: titulo, desc, gif and video. The
        // values come from the static fields at the moment of the tap.
        ejer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act04TEqReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle1);
                i.putExtra("desc", exerciseDesc1);
                i.putExtra("gif", exerciseGif1);
                i.putExtra("video", exerciseVideo1);
                startActivity(i);
            }
        });
        ejer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act04TEqReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle2);
                i.putExtra("desc", exerciseDesc2);
                i.putExtra("gif", exerciseGif2);
                i.putExtra("video", exerciseVideo2);                startActivity(i);
            }
        });
        ejer3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act04TEqReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle3);
                i.putExtra("desc", exerciseDesc3);
                i.putExtra("gif", exerciseGif3);
                i.putExtra("video", exerciseVideo3);                startActivity(i);
            }
        });
        ejer4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act04TEqReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle4);
                i.putExtra("desc", exerciseDesc4);
                i.putExtra("gif", exerciseGif4);
                i.putExtra("video", exerciseVideo4);
                startActivity(i);
            }
        });
        ejer5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act04TEqReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle5);
                i.putExtra("desc", exerciseDesc5);
                i.putExtra("gif", exerciseGif5);
                i.putExtra("video", exerciseVideo5);
                startActivity(i);
            }
        });
        ejer6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act04TEqReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle6);
                i.putExtra("desc", exerciseDesc6);
                i.putExtra("gif", exerciseGif6);
                i.putExtra("video", exerciseVideo6);
                startActivity(i);
            }
        });
        ejer7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act04TEqReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle7);
                i.putExtra("desc", exerciseDesc7);
                i.putExtra("gif", exerciseGif7);
                i.putExtra("video", exerciseVideo7);
                startActivity(i);
            }
        });
        // The row with the 15-suffixed layout passes the fields numbered 8.
        ejer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Act04TEqReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle8);
                i.putExtra("desc", exerciseDesc8);
                i.putExtra("gif", exerciseGif8);
                i.putExtra("video", exerciseVideo8);                startActivity(i);
            }
        });
        ImageView buttonBack = findViewById(R.id.buttonClose);
        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed, so the close icon and the system back key both
                // finish this screen and open QuarotiaActTabs.
                onBackPressed();
            }
        });
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The constructor is the whole call, and the reference is not used afterwards.
                MenuDialog menu = new MenuDialog(Act04TEqReps.this);
            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // InfoDialog shows itself from its constructor, reading the static routine fields
                // set earlier in onCreate.
                InfoDialog myDiag = new InfoDialog(Act04TEqReps.this);
            }
        });








        onNewIntent(getIntent());

        // The boxes are looked up only here, after all other views. uncheckAll and onAllChecked
        // would fail on null fields if they ran before this point.
        checkBox1 = findViewById(R.id.circle_check_box1);
        checkBox2 = findViewById(R.id.circle_check_box2);
        checkBox3 = findViewById(R.id.circle_check_box3);
        checkBox4 = findViewById(R.id.circle_check_box4);
        checkBox5 = findViewById(R.id.circle_check_box5);
        checkBox6 = findViewById(R.id.circle_check_box6);
        checkBox7 = findViewById(R.id.circle_check_box7);
        checkBox8 = findViewById(R.id.circle_check_box15);

        // Each listener ignores the new state and rechecks all eight boxes through onAllChecked.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {  @Override
        public void onCheckedChanged(boolean isChecked) {
            onAllChecked();}});
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {  @Override
        public void onCheckedChanged(boolean isChecked) {
            onAllChecked();}});
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {  @Override
        public void onCheckedChanged(boolean isChecked) {
            onAllChecked();}});
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {  @Override
        public void onCheckedChanged(boolean isChecked) {
            onAllChecked();}});
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {  @Override
        public void onCheckedChanged(boolean isChecked) {
            onAllChecked();}});
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {  @Override
        public void onCheckedChanged(boolean isChecked) {
            onAllChecked();}});
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {  @Override
        public void onCheckedChanged(boolean isChecked) {
            onAllChecked();}});
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {  @Override
        public void onCheckedChanged(boolean isChecked) {
            onAllChecked();}});
    }

    @Override
    public void onDestroy() {
        // adView is still null if the activity is destroyed before the posted loadBannerAd has
        // run.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // The ad is paused before super.onPause, while onResume resumes it after
            // super.onResume.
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
     * A bottom dialog showing the routine title, description, reps and rest values, the reps hint
     * and the coach image. It shows itself from the constructor and is dismissed by OK or, because
     * it is cancelable, by back or an outside tap.
     */
    public class InfoDialog {
        InfoDialog(android.content.Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own background show. The window
            // then fills the screen width and wraps its content height.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The animation and gravity are set on the window before show, so the dialog opens at
            // the bottom using the DialogAnimation style.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);


            ((TextView)dialog.findViewById(R.id.textRutina)).setText(routineTitle);
            ((TextView)dialog.findViewById(R.id.textDesc)).setText(routineDesc);
            ((TextView)dialog.findViewById(R.id.textTimeEx)).setText(reps);
            ((TextView)dialog.findViewById(R.id.textTimeRest)).setText(rest);//rest
            ((TextView)dialog.findViewById(R.id.tittle_time_reps)).setText(R.string.hint_reps);//hint
            ((ImageView)dialog.findViewById(R.id.ImgCoach)).setImageResource(R.drawable.ic_coach_reps);

            Button ok = dialog.findViewById(R.id.buttonOk);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.show(); }
    }
    /**
     * The completion dialog, styled like InfoDialog, with a pulsing trophy, exit, cool-down,
     * repeat and share buttons, and confetti. It shows itself from the constructor.
     */
    public class FinalDialog {
        FinalDialog(android.content.Context context) { final Dialog dialog = new Dialog(context); dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); dialog.setCancelable(true); dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); dialog.setContentView(R.layout.dialog_final); dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation; dialog.getWindow().setGravity(Gravity.BOTTOM); ((TextView)dialog.findViewById(R.id.tTittle)).setText(routineTitle); ((TextView)dialog.findViewById(R.id.tDesc)).setText(routineDesc);
            // The trophy plays the breath animation as soon as the dialog is built.
            android.view.animation.Animation myAnimation = android.view.animation.AnimationUtils.loadAnimation(context, R.anim.breath); ((ImageView)dialog.findViewById(R.id.trofeo)).startAnimation(myAnimation);

            // Exit only dismisses, so the checkboxes stay checked.
            Button salir = dialog.findViewById(R.id.buttonSalir); salir.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { dialog.dismiss(); }});
            // Starts the cool-down screen without dismissing this dialog or finishing this
            // activity.
            Button Stretching = dialog.findViewById(R.id.buttonStretching); Stretching.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { Intent a = new Intent(context, CoolDownAct.class); context.startActivity(a); }});
            // Clears every box before dismissing so the routine can be done again. See uncheckAll
            // for why this cannot reopen the dialog.
            Button Again = dialog.findViewById(R.id.DoItAgain); Again.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { uncheckAll(); dialog.dismiss(); }});
            // Shares the app's url_App string as plain text through the system chooser.
            ImageButton Share = dialog.findViewById(R.id.buttonShare); Share.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { Intent sendIntent = new Intent(); sendIntent.setAction(Intent.ACTION_SEND); sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App)); sendIntent.setType("text/plain"); context.startActivity(Intent.createChooser(sendIntent, "Share with")); }});

            // confettiShape and konfettiView must be assigned here, before startConfetti runs at
            // the end of the constructor, because that method reads both fields. The second party
            // built here fires only when the confetti view is tapped: 50 pieces per second for 5
            // seconds, about 250, each living 2000 ms, from the top edge with a 90 degree spread
            // around angle 270.
            Drawable img = ContextCompat.getDrawable(context, R.drawable.logo); confettiShape = new Shape.DrawableShape(img, true); konfettiView = (KonfettiView) dialog.findViewById(R.id.konfettiView); EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(50); Party party = new PartyFactory(emitterConfig).angle(270).spread(90).setSpeedBetween(1f, 5f).timeToLive(2000L).shapes(new Shape.Rectangle(0.2f), confettiShape).position(0.0, 0.0, 1.0, 0.0).build(); konfettiView.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {
                    // The automatic burst starts before the dialog is shown. Each tap on the
                    // confetti view starts the tap party again.
                    konfettiView.start(party); }}); startConfetti(); dialog.show(); }
    }
}

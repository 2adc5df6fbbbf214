/*
 * Displays a fixed eight-slot resistance band routine with a header image, title and description,
 * a timed list of rows, and a banner ad that is hidden for subscribers. onCreate fills the public
 * static title, description, GIF and video fields and then reads them to fill each row and to
 * build the extras that each row's tap sends to DetailActCls. All eight CircleCheckBox listeners
 * call onAllChecked, which builds CompletionDialog once every box is ticked. That dialog offers
 * stretching, sharing, a reset of the boxes, and confetti. The AdView is created from a Runnable
 * posted after layout, and the activity's pause, resume and destroy callbacks are passed on to it.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent09;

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

/**
 * Shows one Quarotia routine of eight slots and a check circle for each. All eight slots are filled
 * with the same bandas_19 exercise. Ticking every circle opens CompletionDialog.
 */
public class Act09TEqReps extends AppCompatActivity {

    /**
     * Stays null until CompletionDialog looks it up in the dialog layout. startConfetti
     * dereferences it, so startConfetti can only run after that lookup.
     */
    KonfettiView konfettiView = null;
    /**
     * The logo drawable shape built in CompletionDialog. It is shared by startConfetti's burst and
     * by the party that replays when the confetti view is tapped.
     */
    Shape.DrawableShape confettiShape = null;
    /**
     * Ad unit set on every AdView that loadBannerAd creates.
     */
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Host frame for the banner. Its visibility comes from the subscription flags, and its
     * measured width decides the banner width in getAdSize.
     */
    private FrameLayout adContainer;
    /**
     * Stays null until the posted loadBannerAd runs. onPause, onResume and onDestroy check for
     * null because they can arrive before that.
     */
    private AdView adView;


    /**
     * Turns the container width from pixels into dp, because the adaptive banner API takes a width
     * in dp. For example, 1080 px at density 2.75 gives 392.7, which the int cast truncates to
     * 392.
     */
    private AdSize getAdSize() {
        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Reads zero until the container has gone through a layout pass. It also stays zero when
        // the container was set GONE before its first layout.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast drops the fraction, so the banner never asks for more dp than the container
        // holds.
        int adWidth = (int) (adWidthPixels / density);

        // Step 3 - Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * All subscription flags are read from this one private preferences file, which is fetched
     * again on every call.
     */
    private SharedPreferences getPrefs(){
        return  getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Needs adContainer to be assigned first, and runs from the posted Runnable so that getAdSize
     * sees a measured width. removeAllViews keeps the container to a single AdView if this method
     * is ever called again.
     */
    private void loadBannerAd() {
        // Create a new ad view.
        adView = new AdView(this);
        adView.setAdUnitId(AD_UNIT_ID);

        // Replace ad container with new ad view.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Step 4 - Set the adaptive ad size on the ad view.
        AdSize adSize = getAdSize();
        // The size has to be on the AdView before loadAd is called. The Mobile Ads SDK does not
        // load a banner that has no size.
        adView.setAdSize(adSize);

        // Step 5 - Start loading the ad in the background.

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Static resource ids written in onCreate and read later by CompletionDialog and InfoDialog.
     * Each onCreate overwrites them.
     */
    public static int titleRes;
    public static int descRes;
    public static int coachRes;
    public static int imageRes;

    /**
     * Kept as strings because they go straight into TextViews. Nothing in this class parses them
     * as numbers.
     */
    public static String exerciseTime, restTime;


    /**
     * Slot N lines up with row layout N, GIF view N, reps view N and check box N. The eighth slot
     * uses view ids ending in 15, not 08.
     */
    public static String titleEx1;
    public static String titleEx2;
    public static String titleEx3;
    public static String titleEx4;
    public static String titleEx5;
    public static String titleEx6;
    public static String titleEx7;
    public static String titleEx8;

    /**
     * Each value is sent as the "desc" extra when its row is tapped.
     */
    public static String descEx1;
    public static String descEx2;
    public static String descEx3;
    public static String descEx4;
    public static String descEx5;
    public static String descEx6;
    public static String descEx7;
    public static String descEx8;

    /**
     * Each value goes to Glide for the row image and is also sent as the "gif" extra.
     */
    public static String gifEx1;
    public static String gifEx2;
    public static String gifEx3;
    public static String gifEx4;
    public static String gifEx5;
    public static String gifEx6;
    public static String gifEx7;
    public static String gifEx8;

    /**
     * Used only as the "video" extra for DetailActCls. Nothing in this class plays it.
     */
    public static String videoEx1;
    public static String videoEx2;
    public static String videoEx3;
    public static String videoEx4;
    public static String videoEx5;
    public static String videoEx6;
    public static String videoEx7;
    public static String videoEx8;

    /**
     * Assigned near the end of onCreate. onAllChecked and resetCheckBoxes dereference all eight,
     * so they can only run after those lookups.
     */
    CircleCheckBox circleCheckBox1, circleCheckBox2, circleCheckBox3, circleCheckBox4, circleCheckBox5,
            circleCheckBox6, circleCheckBox7, circleCheckBox8;

    /**
     * Called by the DoItAgain button so the routine can be ticked through again from an empty
     * state.
     */
    public void resetCheckBoxes() {
        circleCheckBox1.setChecked(false);
        circleCheckBox2.setChecked(false);
        circleCheckBox3.setChecked(false);
        circleCheckBox4.setChecked(false);
        circleCheckBox5.setChecked(false);
        circleCheckBox6.setChecked(false);
        circleCheckBox7.setChecked(false);
        circleCheckBox8.setChecked(false);

    }


    /**
     * Returns false when the key is absent, so a missing subscription record counts as no
     * subscription.
     */
    public boolean isPrefSet(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Reads the same kind of boolean as isPrefSet, with the same false default for an absent key.
     */
    public boolean isPrefEnabled(String prefix) {
        return getPrefs().getBoolean(prefix, false);
    }


    @Override
    public void onBackPressed() {
        // Finishes and opens QuarotiaActTabs explicitly, instead of falling back to whatever was
        // below this activity in the stack.
        finish();
        // The close button set up in onCreate calls this method too, so both ways out lead to
        // QuarotiaActTabs.
        startActivity(new Intent(this, QuarotiaActTabs.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locks the activity to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps_quarotia);

//----------------------------------- ADMOB ---------------------------------//
        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    // The callback is empty, so nothing in this class waits for initialization
                    // before the banner request is made.
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });

        // Requests sent from the listed device ids are served as test ads. The configuration
        // covers requests made after it is set, which is why it is applied before the posted
        // loadBannerAd runs.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();

        MobileAds.setRequestConfiguration(requestConfiguration);

        // Must be assigned before its visibility is set here and before getAdSize reads its width.
        adContainer = findViewById(R.id.ad_view_container);


        // If any one of the four flags is true, the banner is hidden. For example, a yearly flag
        // of true with the other three false or absent still gives GONE. Only all four false gives
        // VISIBLE.
        if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) ||
                isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) ||
                isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) ||
                isPrefSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // post puts loadBannerAd on the UI queue after the current layout pass, so
        // adContainer.getWidth returns the measured width instead of zero.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        
        //----------------------------------- FIN ADMOB ---------------------------------//

        imageRes = R.drawable.bandas_04;
        // These ids are stored in the static fields so the dialogs can show the same routine title
        // and description as the header.
        titleRes = R.string.bandas_19;
        descRes = R.string.Desc_quarotia;
        coachRes = R.string.coach_quarotia;

// ---------  Setting content activity

        ImageView image = findViewById(R.id.image);
        // The header image is always the fixed drawable chosen above.
        image.setImageResource(imageRes);

        TextView textTittle = findViewById(R.id.titulo);
        textTittle.setText(titleRes);

        TextView textDesc = findViewById(R.id.desc);
        textDesc.setText(descRes);


// ---------  Setting exercises list activity

        exerciseTime = "20";
        // restTime appears only in InfoDialog. exerciseTime is shown in every row's reps view and
        // in InfoDialog.
        restTime = "10";

// ----------- Inicializar nombres para el tittulos  ejercicios del 1 al 8
        titleEx1 = getResources().getString(R.string.bandas_19);
        descEx1 = getResources().getString(R.string.bandas_19);
        gifEx1 = ExerciseImages.resistanceBandImage19;
        videoEx1 = StringConstants.resistanceBandVideo19;

        titleEx2 = getResources().getString(R.string.bandas_19);
        descEx2 = getResources().getString(R.string.bandas_19);
        gifEx2 = ExerciseImages.resistanceBandImage19;
        videoEx2 = StringConstants.resistanceBandVideo19;

        titleEx3 = getResources().getString(R.string.bandas_19);
        descEx3 = getResources().getString(R.string.bandas_19);
        gifEx3 = ExerciseImages.resistanceBandImage19;
        videoEx3 = StringConstants.resistanceBandVideo19;

        titleEx4 = getResources().getString(R.string.bandas_19);
        descEx4 = getResources().getString(R.string.bandas_19);
        gifEx4 = ExerciseImages.resistanceBandImage19;
        videoEx4 = StringConstants.resistanceBandVideo19;

        titleEx5 = getResources().getString(R.string.bandas_19);
        descEx5 = getResources().getString(R.string.bandas_19);
        gifEx5 = ExerciseImages.resistanceBandImage19;
        videoEx5 = StringConstants.resistanceBandVideo19;

        titleEx6 = getResources().getString(R.string.bandas_19);
        descEx6 = getResources().getString(R.string.bandas_19);
        gifEx6 = ExerciseImages.resistanceBandImage19;
        videoEx6 = StringConstants.resistanceBandVideo19;

        titleEx7 = getResources().getString(R.string.bandas_19);
        descEx7 = getResources().getString(R.string.bandas_19);
        gifEx7 = ExerciseImages.resistanceBandImage19;
        videoEx7 = StringConstants.resistanceBandVideo19;

        titleEx8 = getResources().getString(R.string.bandas_19);
        descEx8 = getResources().getString(R.string.bandas_19);
        gifEx8 = ExerciseImages.resistanceBandImage19;
        videoEx8 = StringConstants.resistanceBandVideo19;

// ----------- Setea tittulo ejercicio del1 al 8
        TextView tEx01 = findViewById(R.id.text01);
        // Fills the row titles from the slot fields just set, so any change to a slot field must
        // happen above this point.
        tEx01.setText(titleEx1);

        TextView tEx2 = findViewById(R.id.text02);
        tEx2.setText(titleEx2);

        TextView tEx3 = findViewById(R.id.text03);
        tEx3.setText(titleEx3);

        TextView tEx4 = findViewById(R.id.text04);
        tEx4.setText(titleEx4);

        TextView tEx5 = findViewById(R.id.text05);
        tEx5.setText(titleEx5);

        TextView tEx6 = findViewById(R.id.text06);
        tEx6.setText(titleEx6);

        TextView tEx7 = findViewById(R.id.text07);
        tEx7.setText(titleEx7);

        // The eighth row's title view is text15, matching the 15-suffixed ids used by the rest of
        // that slot.
        TextView tEx8 = findViewById(R.id.text15);
        tEx8.setText(titleEx8);


// ----------- Inicializar imagenes para los ejercicios del 1 al 8
        GifImageView gif1 = findViewById(R.id.gif01);
        // Glide loads each GIF asynchronously, and the request is tied to this activity's
        // lifecycle through Glide.with(this).
        Glide.with(this).load(gifEx1).into(gif1);

        GifImageView gif2 = findViewById(R.id.gif02);
        Glide.with(this).load(gifEx2).into(gif2);

        GifImageView gif3 = findViewById(R.id.gif03);
        Glide.with(this).load(gifEx3).into(gif3);

        GifImageView gif4 = findViewById(R.id.gif04);
        Glide.with(this).load(gifEx4).into(gif4);

        GifImageView gif5 = findViewById(R.id.gif05);
        Glide.with(this).load(gifEx5).into(gif5);

        GifImageView gif6 = findViewById(R.id.gif06);
        Glide.with(this).load(gifEx6).into(gif6);

        GifImageView gif7 = findViewById(R.id.gif07);
        Glide.with(this).load(gifEx7).into(gif7);

        GifImageView gif8 = findViewById(R.id.gif15);
        Glide.with(this).load(gifEx8).into(gif8);


// ---------- Setea la cantidad de tiempo de cada ejercicio 
        TextView reps1 = findViewById(R.id.reps01);
        // Every row shows the same exerciseTime value, "20".
        reps1.setText(exerciseTime);

        TextView reps2 = findViewById(R.id.reps02);
        reps2.setText(exerciseTime);

        TextView reps3 = findViewById(R.id.reps03);
        reps3.setText(exerciseTime);

        TextView reps4 = findViewById(R.id.reps04);
        reps4.setText(exerciseTime);

        TextView reps5 = findViewById(R.id.reps05);
        reps5.setText(exerciseTime);

        TextView reps6 = findViewById(R.id.reps06);
        reps6.setText(exerciseTime);

        TextView reps7 = findViewById(R.id.reps07);
        reps7.setText(exerciseTime);

        TextView reps8 = findViewById(R.id.reps15);
        reps8.setText(exerciseTime);


        // Each row layout is the tap target that opens that slot's detail screen. The eighth is
        // layoutEjer15.
        LinearLayout layoutEx01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEx02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEx03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEx04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEx05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEx06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEx07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEx08 = findViewById(R.id.layoutEjer15);

//--------------- Setea info de cada  ejercicio
        layoutEx01.setOnClickListener(v -> {
            // The extras use the keys "titulo", "desc", "gif" and "video". The lambda reads the
            // static slot fields when the row is tapped, not when the listener is built.
            Intent detailIntent = new Intent(this, DetailActCls.class);
            detailIntent.putExtra("titulo", titleEx1);
            detailIntent.putExtra("desc", descEx1);
            detailIntent.putExtra("gif", gifEx1);
            detailIntent.putExtra("video", videoEx1);
            startActivity(detailIntent);
        });

        layoutEx02.setOnClickListener(v -> {
            // Same extras as slot 1, built from the slot 2 fields.
            Intent detailIntent = new Intent(this, DetailActCls.class);
            detailIntent.putExtra("titulo", titleEx2);
            detailIntent.putExtra("desc", descEx2);
            detailIntent.putExtra("gif", gifEx2);
            detailIntent.putExtra("video", videoEx2);
            startActivity(detailIntent);
        });

        layoutEx03.setOnClickListener(v -> {
            // Same extras built from the slot 3 fields.
            Intent detailIntent = new Intent(this, DetailActCls.class);
            detailIntent.putExtra("titulo", titleEx3);
            detailIntent.putExtra("desc", descEx3);
            detailIntent.putExtra("gif", gifEx3);
            detailIntent.putExtra("video", videoEx3);
            startActivity(detailIntent);
        });

        layoutEx04.setOnClickListener(v -> {
            // Same extras built from the slot 4 fields.
            Intent detailIntent = new Intent(this, DetailActCls.class);
            detailIntent.putExtra("titulo", titleEx4);
            detailIntent.putExtra("desc", descEx4);
            detailIntent.putExtra("gif", gifEx4);
            detailIntent.putExtra("video", videoEx4);
            startActivity(detailIntent);
        });

        layoutEx05.setOnClickListener(v -> {
            // Same extras built from the slot 5 fields.
            Intent detailIntent = new Intent(this, DetailActCls.class);
            detailIntent.putExtra("titulo", titleEx5);
            detailIntent.putExtra("desc", descEx5);
            detailIntent.putExtra("gif", gifEx5);
            detailIntent.putExtra("video", videoEx5);
            startActivity(detailIntent);
        });

        layoutEx06.setOnClickListener(v -> {
            // Same extras built from the slot 6 fields.
            Intent detailIntent = new Intent(this, DetailActCls.class);
            detailIntent.putExtra("titulo", titleEx6);
            detailIntent.putExtra("desc", descEx6);
            detailIntent.putExtra("gif", gifEx6);
            detailIntent.putExtra("video", videoEx6);
            startActivity(detailIntent);
        });

        layoutEx07.setOnClickListener(v -> {
            // Same extras built from the slot 7 fields.
            Intent detailIntent = new Intent(this, DetailActCls.class);
            detailIntent.putExtra("titulo", titleEx7);
            detailIntent.putExtra("desc", descEx7);
            detailIntent.putExtra("gif", gifEx7);
            detailIntent.putExtra("video", videoEx7);
            startActivity(detailIntent);
        });

        layoutEx08.setOnClickListener(v -> {
            // Same extras built from the slot 8 fields, opened from the row whose id ends in 15.
            Intent detailIntent = new Intent(this, DetailActCls.class);
            detailIntent.putExtra("titulo", titleEx8);
            detailIntent.putExtra("desc", descEx8);
            detailIntent.putExtra("gif", gifEx8);
            detailIntent.putExtra("video", videoEx8);
            startActivity(detailIntent);
        });


// ---------- Define el tipo de dialog para cada boton de la pantalla

        ((ImageView) findViewById(R.id.buttonClose)).setOnClickListener(view -> Act09TEqReps.this.onBackPressed());
        ((ImageView) findViewById(R.id.buttonMenu)).setOnClickListener(view -> new MenuDialog(Act09TEqReps.this));
        ((ImageView) findViewById(R.id.buttonInfo)).setOnClickListener(view -> new InfoDialog(Act09TEqReps.this));



        onNewIntent(getIntent());


        // The boxes are looked up only here, after all the row setup. The listeners attached below
        // and onAllChecked depend on these assignments.
        circleCheckBox1 = findViewById(R.id.circle_check_box1);
        circleCheckBox2 = findViewById(R.id.circle_check_box2);
        circleCheckBox3 = findViewById(R.id.circle_check_box3);
        circleCheckBox4 = findViewById(R.id.circle_check_box4);
        circleCheckBox5 = findViewById(R.id.circle_check_box5);
        circleCheckBox6 = findViewById(R.id.circle_check_box6);
        circleCheckBox7 = findViewById(R.id.circle_check_box7);
        circleCheckBox8 = findViewById(R.id.circle_check_box15);

        // Each listener ignores isChecked and calls onAllChecked, which checks all eight boxes
        // again. Ticking order therefore does not matter, and unticking a box just makes that
        // check fail.
        circleCheckBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
               onAllChecked();
            }
        });
        circleCheckBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
               onAllChecked();
            }
        });
        circleCheckBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        circleCheckBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
               onAllChecked();
            }
        });
        circleCheckBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        circleCheckBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        circleCheckBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
               onAllChecked();
            }
        });
        circleCheckBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
               onAllChecked();
            }
        });
    }

    /**
     * Emits at 100 particles per second for 5 seconds, so about 500 pieces come from a line
     * running across the top edge, from (0,0) to (1,0) in relative coordinates. The 360 spread
     * sends them in every direction. Needs konfettiView and confettiShape to be set, which
     * CompletionDialog does before it calls this method.
     */
    public void startConfetti() {
        EmitterConfig emitter = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        this.konfettiView.start(new PartyFactory(emitter)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(new Shape[]{Shape.Square.INSTANCE, Shape.Circle.INSTANCE, this.confettiShape}))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0.0f, 15.0f)
                .position(new Position.Relative(0.0d, 0.0d).between(new Position.Relative(1.0d, 0.0d)))
                .build());
    }

    //Metodo para que el check box circular muestre el dialogo final si se activan todos los checks
    public void onAllChecked() {

        // One unticked box is enough to skip the dialog. Each time the last box is ticked, a new
        // CompletionDialog is built, so unticking and reticking a box opens another one.
        if (circleCheckBox1.isChecked() &&
                circleCheckBox2.isChecked() &&
                circleCheckBox3.isChecked() &&
                circleCheckBox4.isChecked() &&
                circleCheckBox5.isChecked() &&
                circleCheckBox6.isChecked() &&
                circleCheckBox7.isChecked() &&
                circleCheckBox8.isChecked()) {
            // The instance is not kept. The constructor builds and shows the dialog by itself.
            new CompletionDialog(this);
        }
    }

    /**
     * An inner class, not a static nested one, so it can call resetCheckBoxes and startConfetti
     * and write the activity's confetti fields.
     */
    public class CompletionDialog {

        CompletionDialog(final Context context) {

            final Dialog dialog = new Dialog(context);
            // The title feature has to be requested before setContentView, or Android throws when
            // content already exists.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            // Window sizing comes after setContentView. Together with the bottom gravity below, it
            // makes a full-width sheet as tall as its content, sliding in with DialogAnimation.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.tTittle)).setText(titleRes);
            ((TextView) dialog.findViewById(R.id.tDesc)).setText(descRes);

            ImageView imageView = dialog.findViewById(R.id.trofeo);
            // Starts the breath animation on the trophy image as soon as the dialog is built.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.breath);
            imageView.startAnimation(animation);

            final Button buttonExit = dialog.findViewById(R.id.buttonSalir);
            buttonExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only closes the dialog. The boxes stay ticked.
                    dialog.dismiss();
                }
            });

            final Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens CoolDownAct without dismissing this dialog, so the dialog is still
                    // there on return.
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });


            final Button doItAgain = dialog.findViewById(R.id.DoItAgain);
            doItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the boxes first and then closes the dialog, leaving the screen ready
                    // for another round.
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });

            final ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Sends the url_App string as plain text through the system chooser titled
                    // "Share with".
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);

                    shareIntent.setType("text/plain");

                    String shareBody = context.getResources().getString(R.string.url_App);

                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

                    context.startActivity(Intent.createChooser(shareIntent, "Share with"));
                }
            });


//-----------------------------------------------------------------------------------------------

            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            // Written to the activity field here so that startConfetti, called below, can use the
            // same logo shape.
            confettiShape = new Shape.DrawableShape(drawable, true);
            konfettiView = dialog.findViewById(R.id.konfettiView);
            // The tap party emits 50 particles per second for 5 seconds, about 250 pieces. Each
            // lives 2000 ms, falls from the top edge at angle 270 with a 90 spread, and moves at
            // speeds between 1 and 5.
            EmitterConfig emitter = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            final Party party = new PartyFactory(emitter)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1.0f, 5.0f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0.0d, 0.0d, 1.0d, 0.0d)
                    .build();

            // Every tap on the confetti view starts the same prebuilt party again, so repeated
            // taps add further bursts.
            konfettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    konfettiView.start(party);
                }
            });

            // Fires the automatic burst before show, using the konfettiView and confettiShape just
            // assigned.
            startConfetti();

//-----------------------------------------------------------------------------------------------
            dialog.show();
        }
    }

    /**
     * Uses the same bottom-sheet window setup as CompletionDialog and shows the routine's title,
     * description, exercise time and rest time.
     */
    public class InfoDialog {

        InfoDialog(final Context context) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textTittle = dialog.findViewById(R.id.textRutina);
            // Reads the same static resource ids as the header, so it always matches the current
            // routine.
            textTittle.setText(titleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // Shows the raw strings "20" and "10" from onCreate.
            textTimeEx.setText(exerciseTime);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restTime);

            TextView textTitleReps = dialog.findViewById(R.id.tittle_time_reps);
            // The reps label and coach icon are fixed resources and do not depend on any slot.
            textTitleReps.setText(R.string.hint_reps);

            ImageView imageCoach = dialog.findViewById(R.id.ImgCoach);
            imageCoach.setImageResource(R.drawable.ic_coach_reps);


            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // Nothing keeps a reference to the dialog. Only the OK button or a cancel closes it.
            dialog.show();

        }
    }

    /**
     * Pauses the banner before the superclass pause. The null check covers a pause that arrives
     * before the posted ad load has run.
     */
    @Override
    public void onPause() {
        if (adView != null){
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Resumes the banner after the superclass resume, mirroring the order used in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null){
            adView.resume();
        }
    }

    /**
     * Destroys the banner before the activity is torn down. adView is null here if the posted load
     * never ran.
     */
    @Override
    public void onDestroy() {
        if (adView != null){
            adView.destroy();
        }
        super.onDestroy();
    }

}

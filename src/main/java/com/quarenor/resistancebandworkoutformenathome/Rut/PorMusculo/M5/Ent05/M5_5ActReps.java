/*
 * Lists fifteen fixed exercises for one routine, with a rep count and rest time picked from the
 * routine length and level stored in the "Workout" preferences, and opens a detail screen for
 * whichever row is tapped. onCreate writes its choices into public static fields, and the nested
 * InfoDialog and FinalDialog read them back, so both dialogs rely on onCreate having already run.
 * Each of the fifteen round check boxes calls checkAllChecked when it changes; once all are
 * ticked, FinalDialog opens with confetti, and its retry button clears them again. A banner ad is
 * loaded once the ad container is laid out, and the container is hidden when any purchase flag is
 * set; the ad view follows the activity's pause, resume and destroy.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent05;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.M5Act;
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
 * The activity owns the check boxes, the ad view and the confetti view. Every exercise and timing
 * value lives in static fields, so those values are shared with any other instance of this class
 * and stay set after the activity finishes.
 */
public class M5_5ActReps extends AppCompatActivity {
    /**
     * Resource ids for the header image, title, description and level label; an int field holds 0
     * until onCreate assigns it, and the InfoDialog and FinalDialog headers read titleRes and
     * descRes.
     */
    public static int imageRes;
    public static int titleRes;
    public static int descRes;
    public static int levelRes;
    /**
     * exerciseTime is written into all fifteen reps fields and into InfoDialog, while restTime is
     * shown only in InfoDialog; both are chosen together in onCreate and stay null on a fresh
     * process if no branch matches.
     */
    public static String exerciseTime;
    public static String restTime;
    /**
     * Title, description, GIF source and video value for row N, where N matches layout ids textNN,
     * gifNN, repsNN, layoutEjerNN and circle_check_boxN; onCreate fills them, and the row's click
     * listener sends them to DetailActCls as the extras "titulo", "desc", "gif" and "video".
     */
    public static String exerciseTitle1;
    public static String exerciseTitle2;
    public static String exerciseTitle3;
    public static String exerciseTitle4;
    public static String exerciseTitle5;
    public static String exerciseDesc1;
    public static String exerciseDesc2;
    public static String exerciseDesc3;
    public static String exerciseDesc4;
    public static String exerciseDesc5;
    public static String exerciseGif1;
    public static String exerciseGif2;
    public static String exerciseGif3;
    public static String exerciseGif4;
    public static String exerciseGif5;
    public static String exerciseVideo1;
    public static String exerciseVideo2;
    public static String exerciseVideo3;
    public static String exerciseVideo4;
    public static String exerciseVideo5;
    public static String exerciseTitle6;
    public static String exerciseDesc6;
    public static String exerciseGif6;
    public static String exerciseVideo6;
    public static String exerciseTitle7;
    public static String exerciseDesc7;
    public static String exerciseGif7;
    public static String exerciseVideo7;
    public static String exerciseTitle8;
    public static String exerciseDesc8;
    public static String exerciseGif8;
    public static String exerciseVideo8;
    public static String exerciseTitle9;
    public static String exerciseDesc9;
    public static String exerciseGif9;
    public static String exerciseVideo9;
    public static String exerciseTitle10;
    public static String exerciseDesc10;
    public static String exerciseGif10;
    public static String exerciseVideo10;
    public static String exerciseTitle11;
    public static String exerciseDesc11;
    public static String exerciseGif11;
    public static String exerciseVideo11;
    public static String exerciseTitle12;
    public static String exerciseDesc12;
    public static String exerciseGif12;
    public static String exerciseVideo12;
    public static String exerciseTitle13;
    public static String exerciseDesc13;
    public static String exerciseGif13;
    public static String exerciseVideo13;
    public static String exerciseTitle14;
    public static String exerciseDesc14;
    public static String exerciseGif14;
    public static String exerciseVideo14;
    public static String exerciseTitle15;
    public static String exerciseDesc15;
    public static String exerciseGif15;
    public static String exerciseVideo15;
    /**
     * Holds the "Workout" preferences file opened in onCreate; the ad-free flags come from a
     * separate file through getPrefs.
     */
    SharedPreferences prefs;
    /**
     * Stays null until the runnable posted in onCreate runs loadBannerAd, which is why onPause,
     * onResume and onDestroy each check it before use.
     */
    private AdView adView;
    /**
     * Both stay null until a FinalDialog is built, because that constructor assigns them from its
     * own layout; startConfetti reads both, so it may only run after they are set.
     */
    KonfettiView konfettiView = null;
    Shape.DrawableShape confettiShape = null;
    /**
     * Assigned in onCreate before the posted ad runnable can run, because computeAdSize and
     * loadBannerAd both dereference it.
     */
    private FrameLayout adContainer;
    /**
     * Assigned near the end of onCreate, so resetCheckBoxes and checkAllChecked only work once
     * onCreate has finished; in practice both are reached only from user taps.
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
     * Converts the container's pixel width into density-independent pixels, because the adaptive
     * banner API takes its width in dp.
     */
    private AdSize computeAdSize() {
        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // The density is the divisor below.
        float adWidthPixels = adContainer.getWidth();
        // A width of 0 means the container has not been measured yet, for example before its first
        // layout, so the full screen width is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The cast drops the fraction; for example, 1080 pixels at density 2.75 gives 392.7, which
        // becomes 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        // The returned size has the given width and a height the ads SDK picks for the current
        // orientation, so a rotation would need a fresh call.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens the private preferences file that holds the purchase flags; both hasPrefFlag methods
     * read from this same file.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView each time it runs and puts it into the container; it is called once,
     * from the runnable posted in onCreate, after layout.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clears the container first, so it never holds more than one AdView when this method runs
        // again.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is set before loadAd because an AdView needs its size before it can load; it is
        // computed here, after adView is attached, so the container width from the finished layout
        // is used.
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        // Loads with a default request; the test-device configuration set in onCreate applies to
        // this request as well.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Unticks all fifteen boxes, which is how FinalDialog's retry button restarts the routine. If
     * setChecked fires the listeners, checkAllChecked sees an unticked box and opens no dialog.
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
     * Reads one boolean purchase flag from getPrefs; a missing key counts as false, so a fresh
     * install shows the ad. hasPrefFlagB below does the same lookup.
     */
    public boolean hasPrefFlagA(String detailPurchaseKey) {
        SharedPreferences prf = getPrefs();
        return prf.getBoolean(detailPurchaseKey, false);
    }
    /**
     * Same lookup and default as hasPrefFlagA; onCreate calls it for the monthly, yearly and
     * lifetime keys.
     */
    public boolean hasPrefFlagB(String detailPurchaseKey) {
        SharedPreferences prf = getPrefs();
        return prf.getBoolean(detailPurchaseKey, false);
    }
    /**
     * Starts the automatic burst shown when FinalDialog opens. It needs konfettiView and
     * confettiShape from the FinalDialog constructor, which calls it only after assigning both.
     */
    public void startConfetti() {
        // At 100 pieces per second for 5 seconds, this emits about 500 pieces in total; a spread
        // of 360 sends them in every direction, so the angle of 90 has little effect, and they
        // start from random points along the line between the view's top-left and top-right
        // corners (relative 0,0 to 1,0). The shapes mix squares, circles and the logo shape, in
        // four fixed colour integers.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        konfettiView.start(new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(new Shape[]{Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape}))
                .colors(Arrays.asList(new Integer[]{16572810, 16740973, 16003181, 11832815}))
                .setSpeedBetween(0.0F, 15.0F)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build());
    }
    /**
     * Called by every check box listener on each change, ticking or unticking. A FinalDialog opens
     * only when all fifteen are ticked at that moment, so ticking the last box is what opens it.
     */
    public void checkAllChecked(){
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() && checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()){
            // A new dialog is built on every call, so each time the full set is reached again
            // after a reset, another FinalDialog and confetti burst appear.
            new FinalDialog(this);
        }
    }

    /**
     * A bottom sheet-style dialog that shows the routine's title, description, rep count and rest
     * time from the static fields set in onCreate; it is opened by the info button.
     */
    public class InfoDialog {

        /**
         * The whole dialog is built and shown inside the constructor, so the object itself is
         * never kept and `new InfoDialog(...)` is the complete call.
         */
        InfoDialog(final Context context) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background show, and the
            // full-width, wrap-height layout plus bottom gravity below anchor the dialog to the
            // bottom edge.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // The animation style is assigned through the window attributes before show(), so the
            // opening animation uses it.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView exerciseTitle = dialog.findViewById(R.id.textRutina);
            // titleRes and descRes must be valid string ids here; setText with an id of 0, which
            // they hold before onCreate sets them, cannot be resolved as a resource.
            exerciseTitle.setText(titleRes);

            TextView exerciseDesc = dialog.findViewById(R.id.textDesc);
            exerciseDesc.setText(descRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // The exercise-time field shows exerciseTime, which onCreate uses as the rep count,
            // and its heading is switched to the reps hint just below; restTime goes into the rest
            // field.
            textTimeEx.setText(exerciseTime);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restTime);

            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(R.string.swisBall);

            // The heading and coach image are fixed to the reps variant, matching the reps fields
            // filled in onCreate.
            TextView tittle_time_reps = dialog.findViewById(R.id.tittle_time_reps);
            tittle_time_reps.setText(R.string.hint_reps);

            ImageView ImgCoach = dialog.findViewById(R.id.ImgCoach);
            ImgCoach.setImageResource(R.drawable.ic_coach_reps);



            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });


            dialog.show();
        }
    }


    /**
     * The completion dialog opened by checkAllChecked once all boxes are ticked. It offers exit,
     * cool-down stretching, retry and share, and it owns the confetti view that startConfetti
     * uses.
     */
    public class FinalDialog {

        /**
         * Built and shown within the constructor, like InfoDialog. It must assign confettiShape
         * and konfettiView before calling startConfetti, or that method would read null fields.
         */
        FinalDialog(final Context context) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView tTittle = dialog.findViewById(R.id.tTittle);
            tTittle.setText(titleRes);

            TextView tDesc = dialog.findViewById(R.id.tDesc);
            tDesc.setText(descRes);

            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            // Runs the breath animation on the trophy image for as long as the dialog is shown.
            Animation animation_dos = AnimationUtils.loadAnimation(context, R.anim.breath );
            trofeo.startAnimation( animation_dos );

            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // Starts CoolDownAct from the dialog's context without dismissing the dialog or
            // finishing this activity.
            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);
                }
            });

            // Clears all boxes before dismissing, so the routine can be ticked through again and
            // reach this dialog once more.
            Button DoItAgain = dialog.findViewById(R.id.DoItAgain);
            DoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });

            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the app link from the url_App string as plain text through a system
                    // chooser titled "Share with", so the user picks the receiving app.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    String url = context.getResources().getString(R.string.url_App);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, url);
                    sendIntent.setType("text/plain");
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));
                }
            });


            // The logo drawable becomes the third confetti shape; it is stored in the activity
            // field because startConfetti reads it from there.
            Drawable drawableIcon = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiShape = new Shape.DrawableShape(drawableIcon, true);


            // The confetti view comes from this dialog's layout, so each new FinalDialog replaces
            // the activity's konfettiView with its own.
            konfettiView = dialog.findViewById(R.id.konfettiView);

            // A gentler burst than startConfetti: 50 pieces per second for 5 seconds, about 250
            // pieces, each living 2000 ms.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);

            // With angle 270 and spread 90, pieces leave in a 90-degree fan around that angle, at
            // speeds between 1 and 5, from random points along the top edge (relative 0,0 to 1,0),
            // as thin rectangles or the logo shape.
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween( 1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Tapping the confetti area starts this smaller party again, and each tap adds a new
            // burst.
            konfettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    konfettiView.start(party);
                }

            });
            // Called after konfettiView and confettiShape are set above, which startConfetti
            // requires.
            startConfetti();

            dialog.show();
        }
    }

    /**
     * Back does not return to the previous entry on the stack; it finishes this screen and opens a
     * new M5Act, and the close button uses the same path.
     */
    @Override
    public void onBackPressed() {
        // finish() runs before startActivity so this screen leaves the back stack and Back from
        // M5Act does not lead here again.
        finish();
        Intent intent = new Intent(M5_5ActReps.this, M5Act.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked before the layout is inflated, so the reps list is always laid out in
        // portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        boolean[] is15min;
        boolean[] is20min;
        boolean[] is25min;
        boolean[] isLevel1;
        boolean[] isLevel2;
        boolean[] isLevel3;

        // Logs the ads SDK version under the "MyActivity" tag; this has no effect on the screen.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialization runs asynchronously with an empty completion callback, so nothing here
        // waits for it before the banner request is made.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // The test-device list is applied to every later ad request, including the one made in
        // loadBannerAd.
        RequestConfiguration requestConfiguration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();

        MobileAds.setRequestConfiguration(requestConfiguration);
        adContainer = findViewById(R.id.ad_view_container);
        // If any of the four purchase flags is true, the ad container is hidden; otherwise it
        // stays visible. The banner is still loaded in both cases, because the post below sits
        // outside this check.
        if (hasPrefFlagB(SubsActivity.PREF_SUB_MONTHLY) || hasPrefFlagB(SubsActivity.PREF_SUB_YEARLY) || hasPrefFlagB(SubsActivity.PREF_SUB_LIFETIME) || hasPrefFlagA(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting to the container defers loadBannerAd until after the first layout pass, so
        // computeAdSize can usually read a real container width instead of falling back to the
        // screen width.
        adContainer.post(new Runnable() {
           @Override
           public void run() {
               loadBannerAd();
           }
       });

        // Each flag is read once into a one-element array and tested through [0]; a missing key
        // reads as false, so no branch below matches on an empty file.
        prefs = getSharedPreferences("Workout", MODE_PRIVATE);
        is15min = new boolean[]{prefs.getBoolean("15min", false)};
        is20min = new boolean[]{prefs.getBoolean("20min", false)};
        is25min = new boolean[]{prefs.getBoolean("25min", false)};
        isLevel1 = new boolean[]{prefs.getBoolean("level1", false)};
        isLevel2 = new boolean[]{prefs.getBoolean("level2", false)};
        isLevel3 = new boolean[]{prefs.getBoolean("level3", false)};


                // Routine length and difficulty decide the description, reps and rest time
                if (is15min[0]){
                    // Length is tested in the order 15, 20, 25 and level in the order 1, 2, 3, so
                    // the first true flag wins. With both 15min and 25min set, the 15-minute
                    // values apply; for example, 20min with level2 gives 20 reps and 45 rest.
                    descRes = R.string.Desc_PorMusculo_15;
                    // If the length matches but no level flag is true, descRes changes while
                    // levelRes, exerciseTime and restTime keep their earlier static values.
                    if (isLevel1[0]){
                        levelRes = R.string.levelFacil;
                        exerciseTime = "10";
                        restTime = "40";
                    } else if (isLevel2[0]) {
                        levelRes = R.string.levelMedio;
                        exerciseTime = "15";
                        restTime = "35";
                    } else if (isLevel3[0]) {
                        levelRes = R.string.levelDificil;
                        exerciseTime = "20";
                        restTime = "30";
                    }
                }else if(is20min[0]) {
                    // Same pattern as the 15-minute branch with larger values: level1 gives 15
                    // reps and 50 rest, level2 gives 20 and 45, level3 gives 25 and 40.
                    descRes = R.string.Desc_PorMusculo_20;
                    if (isLevel1[0]) {
                        levelRes = R.string.levelFacil;
                        exerciseTime = "15";
                        restTime = "50";
                    } else if (isLevel2[0]) {
                        levelRes = R.string.levelMedio;
                        exerciseTime = "20";
                        restTime = "45";
                    } else if (isLevel3[0]) {
                        levelRes = R.string.levelDificil;
                        exerciseTime = "25";
                        restTime = "40";
                    }
                }else if(is25min[0]){
                    // Longest routine: the rep counts match the 20-minute branch, but rests are
                    // longer; for example, level3 gives 25 reps and 55 seconds of rest.
                    descRes = R.string.Desc_PorMusculo_25;
                    if (isLevel1[0]){
                        levelRes = R.string.levelFacil;
                        exerciseTime = "15";
                        restTime = "65";
                    } else if (isLevel2[0]) {
                        levelRes = R.string.levelMedio;
                        exerciseTime = "20";
                        restTime = "60";
                    } else if (isLevel3[0]) {
                        levelRes = R.string.levelDificil;
                        exerciseTime = "25";
                        restTime = "55";
                    }
                }

        // The header image and title are fixed for this screen and do not depend on the length or
        // level flags.
        imageRes = R.drawable.hiit_01;
        titleRes = R.string.musculo_6;

        // Inicializar vistas y asignar valores a ellas
        ImageView imageView = findViewById(R.id.image);
        // descRes and levelRes are applied right after the branches above; when no length or level
        // flag matched on a fresh process, both still hold 0 here.
        imageView.setImageResource(imageRes);

        TextView titleView = findViewById(R.id.titulo);
        titleView.setText(titleRes);
        TextView descView = findViewById(R.id.desc);
        descView.setText(descRes);

        TextView levelView = findViewById(R.id.level);
        levelView.setText(levelRes);


        // Each row's title and description are read from the same string resource, and its GIF and
        // video values come from the ExerciseImages and StringConstants tables.
        exerciseTitle1 = getResources().getString(R.string.swiss_02);
        exerciseDesc1 = getResources().getString(R.string.swiss_02);
        exerciseGif1 = ExerciseImages.swissBallImage02;
        exerciseVideo1 = StringConstants.swissBallVideo02;


        exerciseTitle2 = getResources().getString(R.string.swiss_10);
        exerciseDesc2 = getResources().getString(R.string.swiss_10);
        exerciseGif2 = ExerciseImages.swissBallImage10;
        exerciseVideo2 = StringConstants.swissBallVideo10;

        exerciseTitle3 = getResources().getString(R.string.swiss_11);
        exerciseDesc3 = getResources().getString(R.string.swiss_11);
        exerciseGif3 = ExerciseImages.swissBallImage11;
        exerciseVideo3 = StringConstants.swissBallVideo11;

        exerciseTitle4 = getResources().getString(R.string.swiss_20);
        exerciseDesc4 = getResources().getString(R.string.swiss_20);
        exerciseGif4 = ExerciseImages.swissBallImage20;
        exerciseVideo4 = StringConstants.swissBallVideo20;

        exerciseTitle5 = getResources().getString(R.string.swiss_21);
        exerciseDesc5 = getResources().getString(R.string.swiss_21);
        exerciseGif5 = ExerciseImages.swissBallImage21;
        exerciseVideo5 = StringConstants.swissBallVideo21;

        exerciseTitle6 = getResources().getString(R.string.swiss_22);
        exerciseDesc6 = getResources().getString(R.string.swiss_22);
        exerciseGif6 = ExerciseImages.swissBallImage22;
        exerciseVideo6 = StringConstants.swissBallVideo22;

        exerciseTitle7 = getResources().getString(R.string.swiss_23);
        exerciseDesc7 = getResources().getString(R.string.swiss_23);
        exerciseGif7 = ExerciseImages.swissBallImage23;
        exerciseVideo7 = StringConstants.swissBallVideo23;

        exerciseTitle8 = getResources().getString(R.string.swiss_27);
        exerciseDesc8 = getResources().getString(R.string.swiss_27);
        exerciseGif8 = ExerciseImages.swissBallImage27;
        exerciseVideo8 = StringConstants.swissBallVideo27;

        exerciseTitle9 = getResources().getString(R.string.swiss_30);
        exerciseDesc9 = getResources().getString(R.string.swiss_30);
        exerciseGif9 = ExerciseImages.swissBallImage30;
        exerciseVideo9 = StringConstants.swissBallVideo30;

        exerciseTitle10 = getResources().getString(R.string.swiss_31);
        exerciseDesc10 = getResources().getString(R.string.swiss_31);
        exerciseGif10 = ExerciseImages.swissBallImage31;
        exerciseVideo10 = StringConstants.swissBallVideo31;

        exerciseTitle11 = getResources().getString(R.string.swiss_39);
        exerciseDesc11 = getResources().getString(R.string.swiss_39);
        exerciseGif11 = ExerciseImages.swissBallImage39;
        exerciseVideo11 = StringConstants.swissBallVideo39;

        exerciseTitle12 = getResources().getString(R.string.swiss_40);
        exerciseDesc12 = getResources().getString(R.string.swiss_40);
        exerciseGif12 = ExerciseImages.swissBallImage40;
        exerciseVideo12 = StringConstants.swissBallVideo40;

        exerciseTitle13 = getResources().getString(R.string.swiss_41);
        exerciseDesc13 = getResources().getString(R.string.swiss_41);
        exerciseGif13 = ExerciseImages.swissBallImage41;
        exerciseVideo13 = StringConstants.swissBallVideo41;

        exerciseTitle14 = getResources().getString(R.string.swiss_42);
        exerciseDesc14 = getResources().getString(R.string.swiss_42);
        exerciseGif14 = ExerciseImages.swissBallImage42;
        exerciseVideo14 = StringConstants.swissBallVideo42;

        exerciseTitle15 = getResources().getString(R.string.swiss_43);
        exerciseDesc15 = getResources().getString(R.string.swiss_43);
        exerciseGif15 = ExerciseImages.swissBallImage43;
        exerciseVideo15 = StringConstants.swissBallVideo43;


        // The rows are filled from the static fields just assigned, so these lines must stay after
        // the assignments above.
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

        // Glide loads each exerciseGif value into its view and ties the request to this activity's
        // lifecycle through with(this).
        GifImageView gif01 = findViewById(R.id.gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        GifImageView gif10 = findViewById(R.id.gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif1).into(gif01);
        Glide.with(this).load(exerciseGif2).into(gif02);
        Glide.with(this).load(exerciseGif3).into(gif03);
        Glide.with(this).load(exerciseGif4).into(gif04);
        Glide.with(this).load(exerciseGif5).into(gif05);
        Glide.with(this).load(exerciseGif6).into(gif06);
        Glide.with(this).load(exerciseGif7).into(gif07);
        Glide.with(this).load(exerciseGif8).into(gif08);
        Glide.with(this).load(exerciseGif9).into(gif09);
        Glide.with(this).load(exerciseGif10).into(gif10);
        Glide.with(this).load(exerciseGif11).into(gif11);
        Glide.with(this).load(exerciseGif12).into(gif12);
        Glide.with(this).load(exerciseGif13).into(gif13);
        Glide.with(this).load(exerciseGif14).into(gif14);
        Glide.with(this).load(exerciseGif15).into(gif15);

        // All fifteen rows show the same exerciseTime value as their rep count, so changing the
        // branches above changes every row at once.
        TextView textReps1 = findViewById(R.id.reps01);
        textReps1.setText(exerciseTime);
        TextView textReps2 = findViewById(R.id.reps02);
        textReps2.setText(exerciseTime);
        TextView textReps3 = findViewById(R.id.reps03);
        textReps3.setText(exerciseTime);
        TextView textReps4 = findViewById(R.id.reps04);
        textReps4.setText(exerciseTime);
        TextView textReps5 = findViewById(R.id.reps05);
        textReps5.setText(exerciseTime);
        TextView textReps6 = findViewById(R.id.reps06);
        textReps6.setText(exerciseTime);
        TextView textReps7 = findViewById(R.id.reps07);
        textReps7.setText(exerciseTime);
        TextView textReps8 = findViewById(R.id.reps08);
        textReps8.setText(exerciseTime);
        TextView textReps9 = findViewById(R.id.reps09);
        textReps9.setText(exerciseTime);
        TextView textReps10 = findViewById(R.id.reps10);
        textReps10.setText(exerciseTime);
        TextView textReps11 = findViewById(R.id.reps11);
        textReps11.setText(exerciseTime);
        TextView textReps12 = findViewById(R.id.reps12);
        textReps12.setText(exerciseTime);
        TextView textReps13 = findViewById(R.id.reps13);
        textReps13.setText(exerciseTime);
        TextView textReps14 = findViewById(R.id.reps14);
        textReps14.setText(exerciseTime);
        TextView textReps15 = findViewById(R.id.reps15);
        textReps15.setText(exerciseTime);

        // Each row layout is the tap target for its exercise; the matching listener below sends
        // that row's four static values to DetailActCls.
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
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

        // The listeners read the static fields when tapped, not when created, so they always pass
        // the values current at that moment.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M5_5ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M5_5ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M5_5ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M5_5ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M5_5ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M5_5ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M5_5ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M5_5ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M5_5ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M5_5ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M5_5ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M5_5ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M5_5ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M5_5ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M5_5ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });


        // The close icon shares onBackPressed, so it also finishes this screen and opens M5Act.
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Opens the shared MenuDialog with this activity as its context; MenuDialog is not
        // declared in this class.
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MenuDialog(M5_5ActReps.this);
            }
        });
        // Opens InfoDialog, which reads the static values assigned earlier in this method.
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new InfoDialog(M5_5ActReps.this);
            }
        });

        // Passes the launching intent to onNewIntent; this class does not override it, so the
        // inherited handling applies, and nothing here reads the intent's extras.
        onNewIntent(getIntent());

        // The check boxes are looked up last; listeners are attached right after, so no change
        // event can reach checkAllChecked before all fifteen fields are set.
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
        // All fifteen listeners ignore isChecked and rerun the full test in checkAllChecked, so
        // the order in which boxes are ticked does not matter.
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
     * Destroys the banner before the activity is torn down; adView is null if the posted runnable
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
     * Pauses ad activity before the superclass pause, while the view is still attached.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Resumes the banner only after the superclass has resumed the activity, mirroring the order
     * used in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}

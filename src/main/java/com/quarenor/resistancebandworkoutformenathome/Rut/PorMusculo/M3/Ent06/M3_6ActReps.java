/*
 * Shows one fixed reps routine of fifteen exercises. onCreate reads duration and level flags from
 * the "Workout" preferences to choose the description, level label, reps count and rest time. It
 * then fills the static exercise fields from string resources and the ExerciseImages and
 * StringConstants tables, and binds them to fifteen rows, each with a title, a Glide-loaded GIF
 * and a reps label. Tapping a row opens DetailActCls for that slot, and ticking any CircleCheckBox
 * runs checkAllChecked, which opens FinishedDialog with confetti once every box is ticked.
 * InfoDialog and FinishedDialog read the static titleRes, descRes, repsTime and restTime, so they
 * rely on onCreate having set them. An anchored adaptive banner is loaded after the ad container
 * is laid out, hidden when stored purchase or subscription flags are set, and paused, resumed and
 * destroyed with the activity.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent06;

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
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.M3Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.core.models.Shape.DrawableShape;
import nl.dionsegijn.konfetti.core.models.Shape.Rectangle;

/**
 * Every value the screen shows is written into public static fields during onCreate, so these
 * fields are shared by all instances and hold whatever the most recently created instance
 * assigned.
 */
public class M3_6ActReps extends AppCompatActivity {

    /**
     * Video references for the fifteen slots, copied from StringConstants in onCreate and sent as
     * the "video" extra on a row tap; slot n matches text n, gif n, layoutEjer n and checkbox n.
     */
    public static String exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10,
            exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;

    /**
     * Row titles read from string resources in onCreate; each is shown in its textNN view and sent
     * as the "titulo" extra.
     */
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5,
            exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11,
            exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15;

    /**
     * Sent as the "desc" extra to DetailActCls; onCreate fills each one from the same string
     * resource as the matching title.
     */
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6,
            exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12,
            exerciseDesc13, exerciseDesc14, exerciseDesc15;

    /**
     * GIF sources taken from ExerciseImages, loaded into the gifNN views by Glide and passed on as
     * the "gif" extra.
     */
    public static String exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6,
            exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12,
            exerciseGif13, exerciseGif14, exerciseGif15;

    /**
     * Reps count and rest time kept as display strings, chosen from the duration and level table
     * in onCreate; they stay null if no duration and level pair matched and nothing assigned them
     * earlier.
     */
    public static String repsTime,restTime;

    /**
     * Resource ids for the header: titleRes and descRes are also read by both dialogs, levelRes
     * fills the level label, and imageRes the header image. As static ints they hold 0 until some
     * onCreate assigns them.
     */
    public static int titleRes, descRes, imageRes, levelRes;

    /**
     * Bottom panel summarising the routine: title, description, reps count and rest time, with a
     * fixed coach label, reps hint and coach image. All of the work happens in the constructor, so
     * creating an instance is enough to show it, and each tap on buttonInfo builds a new one.
     */
    public class InfoDialog {
        InfoDialog(Context context){
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background means only what the dialog_info layout draws is
            // visible, without the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Full width, height wrapped to the content, anchored to the bottom edge, with the
            // DialogAnimation style used for its window animations.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView)dialog.findViewById(R.id.textRutina)).setText(titleRes);
            ((TextView)dialog.findViewById(R.id.textDesc)).setText(descRes);
            ((TextView)dialog.findViewById(R.id.textTimeEx)).setText(repsTime);
            ((TextView)dialog.findViewById(R.id.textTimeRest)).setText(restTime);
            ((TextView)dialog.findViewById(R.id.textCoach)).setText(R.string.trx);
            ((TextView)dialog.findViewById(R.id.tittle_time_reps)).setText(R.string.hint_reps);
            ((ImageView)dialog.findViewById(R.id.ImgCoach)).setImageResource(R.drawable.ic_coach_reps);
            ((Button)dialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissal is all this button does; the dialog keeps no state, so opening
                    // info again builds a new dialog.
                    dialog.dismiss();
                }
            });

            // Shown only after every text and listener is set; setCancelable(true) also lets the
            // back key close it.
            dialog.show();
        }
    }

    // Shown once every exercise of the routine has been checked off.
    public class FinishedDialog {
        /**
         * Builds the completion dialog from titleRes and descRes, starts the trophy's breath
         * animation and wires the exit, stretching, repeat and share buttons. It then stores the
         * confetti shape and view in the activity fields before calling showConfetti, which reads
         * both, so those assignments must stay ahead of that call.
         */
        FinishedDialog(Context context){
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView)dialog.findViewById(R.id.tTittle)).setText(titleRes);
            ((TextView)dialog.findViewById(R.id.tDesc)).setText(descRes);

            // The breath animation is started on the trophy before show(), so it is already
            // running when the window appears.
            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(animation);

            ((Button)dialog.findViewById(R.id.buttonSalir)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            ((Button)dialog.findViewById(R.id.buttonStretching)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the cool-down screen without dismissing this dialog, so the dialog is
                    // still open when the user comes back to this activity.
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });
            ((Button)dialog.findViewById(R.id.DoItAgain)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears all fifteen ticks before dismissing, so the routine can be worked
                    // through again; the completion dialog returns only after every box is checked
                    // once more.
                    resetChecks();
                    dialog.dismiss();
                }
            });

            ((ImageButton)dialog.findViewById(R.id.buttonShare)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the app link text from R.string.url_App through the system chooser
                    // titled "Share with"; ACTION_SEND with type text/plain offers it to any app
                    // that accepts plain text.
                    Intent sharingIntent=new Intent(android.content.Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    String shareBody = context.getResources().getString(R.string.url_App);
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    context.startActivity(Intent.createChooser(sharingIntent, "Share with"));
                }
            });
            // The logo drawable becomes a confetti shape held in the activity field
            // confettiDrawable; both the tap party below and showConfetti include it among their
            // shapes, and true is passed as the shape's tint setting.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiDrawable = new DrawableShape(drawable, true);

            // This view belongs to the current dialog's layout, so the activity field always
            // points at the view of the most recently built completion dialog, and showConfetti
            // draws there.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // Tap party: emits for 5 seconds at 50 particles per second, about 250 in all, from
            // anywhere along the top edge (relative x 0.0 to 1.0, y 0.0). Particles are aimed at
            // 270 degrees with a 90 degree spread, move at speeds of 1 to 5, live 2000 ms each,
            // and are small rectangles or the logo.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Rectangle(0.2f), confettiDrawable)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Each tap on the confetti layer starts another burst of the tap party; bursts run
            // independently, so rapid taps overlap.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confettiView.start(party);
                }
            });
            // The opening burst uses showConfetti's own party; the tap party above is used only
            // for later taps.
            showConfetti();
            dialog.show();
        }
    }
    /**
     * Handle on the "Workout" preferences, opened in onCreate; only its duration and level flags
     * are read here.
     */
    SharedPreferences workoutPrefs;

    /**
     * One CircleCheckBox per exercise slot, assigned near the end of onCreate; resetChecks and
     * checkAllChecked touch all fifteen, so neither may run before that assignment.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7,
            checkBox8, checkBox9, checkBox10, checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;

    /**
     * Assigned by FinishedDialog to its own KonfettiView and null until the first completion
     * dialog is built, which is why showConfetti is called only from there.
     */
    KonfettiView confettiView = null;

    /**
     * Logo-based confetti shape created in FinishedDialog and reused in showConfetti's shape list.
     */
    DrawableShape confettiDrawable = null;

    /**
     * Created by loadAd once the posted runnable runs; until then it is null, so each lifecycle
     * method below checks it first.
     */
    private AdView adView;

    /**
     * Frame hosting the banner; its width sizes the ad, and its visibility follows the stored
     * purchase and subscription flags.
     */
    private FrameLayout adContainer;

    /**
     * Converts the container's width from pixels to density-independent pixels and asks the Mobile
     * Ads SDK for an anchored adaptive banner of that width in the current orientation.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // A width of 0 means the container has not been measured yet or is GONE, so the full
        // screen width in pixels is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Example: a width of 1080 px at density 2.625 gives 1080 / 2.625 = 411.4, which the int
        // cast truncates to 411 dp.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Private preferences file read with SubsActivity's key names to decide whether ads are shown.
     */
    private SharedPreferences getAppPrefs() {
        return this.getSharedPreferences(
                "MyPrf2023_1",
                Context.MODE_PRIVATE);
    }


    /**
     * Creates a new AdView on each call, replaces whatever the container held, sizes it from the
     * container and sends a request. It must run after layout so that getAdSize sees the real
     * container width.
     */
    private void loadAd() {
        adView = new AdView(this);
        String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        adView.setAdUnitId(AD_UNIT_ID);
        // Remove any previous ads
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size is set before the request below, since the SDK needs both an ad unit id and a
        // size before loading.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Unchecks every box. Even if the library reports each change to the listeners set in
     * onCreate, checkAllChecked finds an unchecked box from the first step on, so no completion
     * dialog opens during the reset.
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
     * Returns the boolean stored under key s in the app preferences, or false when the key is
     * absent; the lookup matches isPurchaseEnabled, and only the keys passed at the call sites
     * tell them apart.
     */
    public boolean isSubscriptionEnabled(String s) {
        final SharedPreferences userSubs = getAppPrefs();
        boolean checkSub = userSubs.getBoolean(s, false);
        return checkSub;
    }

    /**
     * A missing key reads as false, so with nothing stored the user counts as having no purchase
     * and the banner area stays visible.
     */
    public boolean isPurchaseEnabled(String s) {
        final SharedPreferences userSubs = getAppPrefs();
        boolean checkPurchase = userSubs.getBoolean(s, false);
        return checkPurchase;
    }

    /**
     * Precondition: FinishedDialog has already assigned confettiView and confettiDrawable, as it
     * does just before calling this.
     */
    public void showConfetti() {
        // Emits for 5 seconds at 100 particles per second, about 500 in all, spread over the full
        // 360 degrees from anywhere along the top edge, at speeds from 0 to 15, as squares,
        // circles or the logo in four fixed colors.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        Party party =
                new PartyFactory(emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.asList(new Shape[]{Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiDrawable}))
                        .colors(Arrays.asList(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF))
                        .setSpeedBetween(0f, 15f)
                        .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                        .build();
        confettiView.start(party);
    }

    /**
     * Listener target for every checkbox: it opens a new FinishedDialog only when all fifteen
     * boxes are checked at that moment.
     */
    public void checkAllChecked() {

        // The && chain stops at the first unchecked box, so with box 3 unticked, boxes 4 to 15 are
        // never queried.
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked()
                && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked()
                && checkBox9.isChecked() && checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked()
                && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {
            // A new dialog is created each time the condition holds, so unticking and reticking
            // any box after completion opens another one.
            new FinishedDialog(M3_6ActReps.this);
        }
    }

    /**
     * Back always leads to the muscle menu: this screen finishes and M3Act is started instead of
     * returning to whatever launched this one. The close button also routes through here.
     */
    @Override
    public void onBackPressed() {
        super.finish();
        startActivity(new Intent(this, M3Act.class));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_reps);

        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + com.google.android.gms.ads.MobileAds.getVersion());
        // Initialises the Mobile Ads SDK; the completion callback is empty, so the later banner
        // request in loadAd does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Registers the listed device id as a test device, so requests from that device receive
        // test ads.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build());


        // Looked up before any ad work, because both the visibility choice and the posted loadAd
        // use it.
        adContainer = findViewById(R.id.ad_view_container);
        // Users with a purchase or a subscription don't see ads.
        if ((isPurchaseEnabled(SubsActivity.PREF_SUB_MONTHLY))
                || (isPurchaseEnabled(SubsActivity.PREF_SUB_YEARLY))
                || (isPurchaseEnabled(SubsActivity.PREF_SUB_LIFETIME))
                || (isSubscriptionEnabled(SubsActivity.PREF_SUB_ACTIVE))
        ) {
            // Any one of the three purchase keys or the active-subscription key being true hides
            // the banner area, and GONE also removes its space from the layout.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Wait for adContainer to get its size, then load the ad.
        // This is necessary because the AdView needs to know the width
        // of the container it is loading the ad into
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Posted in both branches, so loadAd runs even when the container is GONE; in that
                // case getAdSize falls back to the screen width.
                loadAd();
            }
        });

        // Six independent flags; nothing here forces exactly one duration or one level to be true,
        // so the if-else chains below settle ties by order.
        workoutPrefs = this.getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean[] duration15 = {workoutPrefs.getBoolean("15min", false)};
        boolean[] duration20 = {workoutPrefs.getBoolean("20min", false)};
        boolean[] duration25 = {workoutPrefs.getBoolean("25min", false)};
        boolean[] level1 = {workoutPrefs.getBoolean("level1", false)};
        boolean[] level2 = {workoutPrefs.getBoolean("level2", false)};
        boolean[] level3 = {workoutPrefs.getBoolean("level3", false)};
        // Duration picks the description, and level picks the label, reps and rest. The first true
        // duration wins (15, then 20, then 25), and within it the first true level wins. Example:
        // 20min and level2 set gives the 20-minute description, the medium label, reps 20 and rest
        // 45. With no duration flag true, or a duration with no level, the untouched static fields
        // keep their earlier values.
        if(duration15[0]){
            descRes = R.string.Desc_PorMusculo_15;
            if (level1[0]){
                levelRes = R.string.levelFacil;
                // Within each duration, the reps rise by 5 and the rest falls by 5 per level; for
                // the 15-minute plan that gives 10/40, 15/35 and 20/30.
                repsTime = "10";
                restTime = "40";
            }else if (level2[0]){
                levelRes = R.string.levelMedio;
                repsTime = "15";
                restTime = "35";
            }else if (level3[0]){
                levelRes = R.string.levelDificil;
                repsTime = "20";
                restTime = "30";
            }
        }else if(duration20[0]){
            descRes = R.string.Desc_PorMusculo_20;
            if (level1[0]){
                levelRes = R.string.levelFacil;
                repsTime = "15";
                restTime = "50";
            }else if (level2[0]){
                levelRes = R.string.levelMedio;
                repsTime = "20";
                restTime = "45";
            }else if (level3[0]){
                levelRes = R.string.levelDificil;
                repsTime = "25";
                restTime = "40";
            }
        }else if(duration25[0]){
            descRes = R.string.Desc_PorMusculo_25;
            if (level1[0]){
                levelRes = R.string.levelFacil;
                repsTime = "15";
                restTime = "65";
            }else if (level2[0]){
                levelRes = R.string.levelMedio;
                repsTime = "20";
                restTime = "60";
            }else if (level3[0]){
                levelRes = R.string.levelDificil;
                repsTime = "25";
                restTime = "55";
            }
        }

        // The header image and title are fixed for this routine and do not depend on the duration
        // or level flags.
        imageRes = R.drawable.hiit_07;

        titleRes = R.string.musculo_12;


        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(titleRes);
        ((TextView) findViewById(R.id.desc)).setText(descRes);
        ((TextView) findViewById(R.id.level)).setText(levelRes);

        // Each slot is filled from one string resource plus the matching ExerciseImages and
        // StringConstants entries. Slot n feeds text n, gif n, the row tap n and checkbox n, so
        // any reordering must keep all of them in step.
        exerciseTitle1 = getResources().getString(R.string.trx_01);
        exerciseDesc1 = getResources().getString(R.string.trx_01);
        exerciseGif1 = ExerciseImages.trxImage01;
        exerciseVideo1 = StringConstants.trxVideo01;

        exerciseTitle2 = getResources().getString(R.string.trx_06);
        exerciseDesc2 = getResources().getString(R.string.trx_06);
        exerciseGif2 = ExerciseImages.trxImage06;
        exerciseVideo2 = StringConstants.trxVideo06;

        exerciseTitle3 = getResources().getString(R.string.trx_07);
        exerciseDesc3 = getResources().getString(R.string.trx_07);
        exerciseGif3 = ExerciseImages.trxImage07;
        exerciseVideo3 = StringConstants.trxVideo07;

        exerciseTitle4 = getResources().getString(R.string.trx_08);
        exerciseDesc4 = getResources().getString(R.string.trx_08);
        exerciseGif4 = ExerciseImages.trxImage08;
        exerciseVideo4 = StringConstants.trxVideo08;

        exerciseTitle5 = getResources().getString(R.string.trx_09);
        exerciseDesc5 = getResources().getString(R.string.trx_09);
        exerciseGif5 = ExerciseImages.trxImage09;
        exerciseVideo5 = StringConstants.trxVideo09;

        exerciseTitle6 = getResources().getString(R.string.trx_10);
        exerciseDesc6 = getResources().getString(R.string.trx_10);
        exerciseGif6 = ExerciseImages.trxImage10;
        exerciseVideo6 = StringConstants.trxVideo10;

        exerciseTitle7 = getResources().getString(R.string.trx_11);
        exerciseDesc7 = getResources().getString(R.string.trx_11);
        exerciseGif7 = ExerciseImages.trxImage11;
        exerciseVideo7 = StringConstants.trxVideo11;

        exerciseTitle8 = getResources().getString(R.string.trx_12);
        exerciseDesc8 = getResources().getString(R.string.trx_12);
        exerciseGif8 = ExerciseImages.trxImage12;
        exerciseVideo8 = StringConstants.trxVideo12;

        exerciseTitle9 = getResources().getString(R.string.trx_14);
        exerciseDesc9 = getResources().getString(R.string.trx_14);
        exerciseGif9 = ExerciseImages.trxImage14;
        exerciseVideo9 = StringConstants.trxVideo14;

        exerciseTitle10 = getResources().getString(R.string.trx_15);
        exerciseDesc10 = getResources().getString(R.string.trx_15);
        exerciseGif10 = ExerciseImages.trxImage15;
        exerciseVideo10 = StringConstants.trxVideo15;

        exerciseTitle11 = getResources().getString(R.string.trx_20);
        exerciseDesc11 = getResources().getString(R.string.trx_20);
        exerciseGif11 = ExerciseImages.trxImage20;
        exerciseVideo11 = StringConstants.trxVideo20;

        exerciseTitle12 = getResources().getString(R.string.trx_21);
        exerciseDesc12 = getResources().getString(R.string.trx_21);
        exerciseGif12 = ExerciseImages.trxImage21;
        exerciseVideo12 = StringConstants.trxVideo21;

        exerciseTitle13 = getResources().getString(R.string.trx_26);
        exerciseDesc13 = getResources().getString(R.string.trx_26);
        exerciseGif13 = ExerciseImages.trxImage26;
        exerciseVideo13 = StringConstants.trxVideo26;

        exerciseTitle14 = getResources().getString(R.string.trx_01);
        exerciseDesc14 = getResources().getString(R.string.trx_01);
        exerciseGif14 = ExerciseImages.trxImage01;
        exerciseVideo14 = StringConstants.trxVideo01;

        exerciseTitle15 = getResources().getString(R.string.trx_06);
        exerciseDesc15 = getResources().getString(R.string.trx_06);
        exerciseGif15 = ExerciseImages.trxImage06;
        exerciseVideo15 = StringConstants.trxVideo06;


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

        // Glide loads each GIF source asynchronously into its view, with the request tied to this
        // activity's lifecycle through with(this).
        GifImageView gifView1 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif1).into(gifView1);

        GifImageView gifView2 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gifView2);

        GifImageView gifView3 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gifView3);

        GifImageView gifView4 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gifView4);

        GifImageView gifView5 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gifView5);

        GifImageView gifView6 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gifView6);

        GifImageView gifView7 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gifView7);

        GifImageView gifView8 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gifView8);

        GifImageView gifView9 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gifView9);

        GifImageView gifView10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gifView10);

        GifImageView gifView11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gifView11);

        GifImageView gifView12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gifView12);

        GifImageView gifView13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gifView13);

        GifImageView gifView14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gifView14);

        GifImageView gifView15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gifView15);

        ((TextView) findViewById(R.id.reps01)).setText(repsTime);
        ((TextView) findViewById(R.id.reps02)).setText(repsTime);
        ((TextView) findViewById(R.id.reps03)).setText(repsTime);
        ((TextView) findViewById(R.id.reps04)).setText(repsTime);
        ((TextView) findViewById(R.id.reps05)).setText(repsTime);
        ((TextView) findViewById(R.id.reps06)).setText(repsTime);
        ((TextView) findViewById(R.id.reps07)).setText(repsTime);
        ((TextView) findViewById(R.id.reps08)).setText(repsTime);
        ((TextView) findViewById(R.id.reps09)).setText(repsTime);
        ((TextView) findViewById(R.id.reps10)).setText(repsTime);
        ((TextView) findViewById(R.id.reps11)).setText(repsTime);
        ((TextView) findViewById(R.id.reps12)).setText(repsTime);
        ((TextView) findViewById(R.id.reps13)).setText(repsTime);
        ((TextView) findViewById(R.id.reps14)).setText(repsTime);
        ((TextView) findViewById(R.id.reps15)).setText(repsTime);

        // Each exercise row is clickable as a whole and opens the detail screen for its slot.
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

        // The four extras are read from the static fields when the row is tapped, not when the
        // listener is created, so they reflect any later reassignment of those fields.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(M3_6ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle1);
                i.putExtra("desc", exerciseDesc1);
                i.putExtra("gif", exerciseGif1);
                i.putExtra("video", exerciseVideo1);
                startActivity(i);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(M3_6ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle2);
                i.putExtra("desc", exerciseDesc2);
                i.putExtra("gif", exerciseGif2);
                i.putExtra("video", exerciseVideo2);
                startActivity(i);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(M3_6ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle3);
                i.putExtra("desc", exerciseDesc3);
                i.putExtra("gif", exerciseGif3);
                i.putExtra("video", exerciseVideo3);
                startActivity(i);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(M3_6ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle4);
                i.putExtra("desc", exerciseDesc4);
                i.putExtra("gif", exerciseGif4);
                i.putExtra("video", exerciseVideo4);
                startActivity(i);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(M3_6ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle5);
                i.putExtra("desc", exerciseDesc5);
                i.putExtra("gif", exerciseGif5);
                i.putExtra("video", exerciseVideo5);
                startActivity(i);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(M3_6ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle6);
                i.putExtra("desc", exerciseDesc6);
                i.putExtra("gif", exerciseGif6);
                i.putExtra("video", exerciseVideo6);
                startActivity(i);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(M3_6ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle7);
                i.putExtra("desc", exerciseDesc7);
                i.putExtra("gif", exerciseGif7);
                i.putExtra("video", exerciseVideo7);
                startActivity(i);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(M3_6ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle8);
                i.putExtra("desc", exerciseDesc8);
                i.putExtra("gif", exerciseGif8);
                i.putExtra("video", exerciseVideo8);
                startActivity(i);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(M3_6ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle9);
                i.putExtra("desc", exerciseDesc9);
                i.putExtra("gif", exerciseGif9);
                i.putExtra("video", exerciseVideo9);
                startActivity(i);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(M3_6ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle10);
                i.putExtra("desc", exerciseDesc10);
                i.putExtra("gif", exerciseGif10);
                i.putExtra("video", exerciseVideo10);
                startActivity(i);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(M3_6ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle11);
                i.putExtra("desc", exerciseDesc11);
                i.putExtra("gif", exerciseGif11);
                i.putExtra("video", exerciseVideo11);
                startActivity(i);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(M3_6ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle12);
                i.putExtra("desc", exerciseDesc12);
                i.putExtra("gif", exerciseGif12);
                i.putExtra("video", exerciseVideo12);
                startActivity(i);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(M3_6ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle13);
                i.putExtra("desc", exerciseDesc13);
                i.putExtra("gif", exerciseGif13);
                i.putExtra("video", exerciseVideo13);
                startActivity(i);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(M3_6ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle14);
                i.putExtra("desc", exerciseDesc14);
                i.putExtra("gif", exerciseGif14);
                i.putExtra("video", exerciseVideo14);
                startActivity(i);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(M3_6ActReps.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle15);
                i.putExtra("desc", exerciseDesc15);
                i.putExtra("gif", exerciseGif15);
                i.putExtra("video", exerciseVideo15);
                startActivity(i);
            }
        });

        ((ImageView)findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() {
            // Close goes through onBackPressed, so it leaves for M3Act exactly as the back key
            // does.
            @Override
            public void onClick(View v) {onBackPressed();}
        });
        ((ImageView) findViewById(R.id.buttonMenu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(M3_6ActReps.this);
            }
        });
        ((ImageView) findViewById(R.id.buttonInfo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a fresh InfoDialog showing whatever titleRes, descRes, repsTime
                // and restTime hold at that moment.
                new InfoDialog(M3_6ActReps.this);
            }
        });

        onNewIntent(getIntent());

        // The checkboxes are looked up last; any code touching these fields earlier in onCreate
        // would find them null.
        checkBox1 = (CircleCheckBox) findViewById(R.id.circle_check_box1);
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

        // Every box gets an identical listener that ignores the new state and rechecks all
        // fifteen, so both ticking and unticking run checkAllChecked.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
    }

    /**
     * Called when leaving the activity
     */
    @Override
    public void onPause() {
        // adView is still null if the user leaves before the posted loadAd has run; the banner is
        // paused before super.onPause.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Called when returning to the activity
     */
    @Override
    public void onResume() {
        super.onResume();
        // The banner resumes after super.onResume, and the null check covers a resume that happens
        // before loadAd ran.
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        // Releases the banner's resources before super.onDestroy tears down the activity; the null
        // check covers an activity destroyed before loadAd ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}

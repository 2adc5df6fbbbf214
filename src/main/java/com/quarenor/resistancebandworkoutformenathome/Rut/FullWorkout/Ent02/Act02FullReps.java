/*
 * Shows a rep-based workout of 15 exercises. onCreate reads duration and level flags from
 * preferences to choose the reps, the rest time and the description, then fills the header and 15
 * rows with titles, GIFs and the rep count. Tapping a row opens a detail screen for that exercise.
 * Each row has a check circle, and every change reruns one test that opens a completion sheet with
 * confetti once all 15 are checked. Static fields carry the chosen values from onCreate to the row
 * handlers and both dialogs. A banner ad is loaded after layout and shown only when no
 * subscription or purchase flag is stored.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent02;

import android.annotation.SuppressLint;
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
import com.quarenor.resistancebandworkoutformenathome.MainActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import menu.ExerciseImages;
import menu.StringConstants;
import menu.MenuDialog;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * The static fields below are written in onCreate and read later by click handlers and by
 * InfoDialog and FinalDialog. Because they are static, they outlive any one instance, and each
 * onCreate overwrites them.
 */
public class Act02FullReps extends AppCompatActivity {

    /**
     * Holds the banner. Its measured width sizes the ad, and the subscription check in onCreate
     * sets its visibility.
     */
    private FrameLayout adContainer;
    /**
     * Stays null until the posted loadAdBanner runs, so every lifecycle method tests for null
     * before using it.
     */
    private AdView adView;

    /**
     * Read once in onCreate for the duration and level flags; nothing in this class writes to it.
     */
    SharedPreferences workoutPrefs;


    /**
     * Titles for slots 1 to 15. Slot n fills text0n or textn, gifn, repsn, layoutEjern and
     * circle_check_boxn, and layoutEjern's click handler sends slot n's values.
     */
    public static String exerciseTitle1;
    public static String exerciseTitle2;
    public static String exerciseTitle3;
    public static String exerciseTitle4;
    public static String exerciseTitle5;
    public static String exerciseTitle6;
    public static String exerciseTitle7;
    public static String exerciseTitle8;
    public static String exerciseTitle9;
    public static String exerciseTitle10;
    public static String exerciseTitle11;
    public static String exerciseTitle12;
    public static String exerciseTitle13;
    public static String exerciseTitle14;
    public static String exerciseTitle15;

    /**
     * GIF sources that Glide loads into the row images; also sent to the detail screen as the gif
     * extra.
     */
    public static String exerciseGif1;
    public static String exerciseGif2;
    public static String exerciseGif3;
    public static String exerciseGif4;
    public static String exerciseGif5;
    public static String exerciseGif6;
    public static String exerciseGif7;
    public static String exerciseGif8;
    public static String exerciseGif9;
    public static String exerciseGif10;
    public static String exerciseGif11;
    public static String exerciseGif12;
    public static String exerciseGif13;
    public static String exerciseGif14;
    public static String exerciseGif15;

    /**
     * Sent to the detail screen as the desc extra; not shown on this screen.
     */
    public static String exerciseDesc1;
    public static String exerciseDesc2;
    public static String exerciseDesc3;
    public static String exerciseDesc4;
    public static String exerciseDesc5;
    public static String exerciseDesc6;
    public static String exerciseDesc7;
    public static String exerciseDesc8;
    public static String exerciseDesc9;
    public static String exerciseDesc10;
    public static String exerciseDesc11;
    public static String exerciseDesc12;
    public static String exerciseDesc13;
    public static String exerciseDesc14;
    public static String exerciseDesc15;

    /**
     * Taken from StringConstants and only forwarded as the video extra; this screen plays nothing
     * itself.
     */
    public static String exerciseVideo1;
    public static String exerciseVideo2;
    public static String exerciseVideo3;
    public static String exerciseVideo4;
    public static String exerciseVideo5;
    public static String exerciseVideo6;
    public static String exerciseVideo7;
    public static String exerciseVideo8;
    public static String exerciseVideo9;
    public static String exerciseVideo10;
    public static String exerciseVideo11;
    public static String exerciseVideo12;
    public static String exerciseVideo13;
    public static String exerciseVideo14;
    public static String exerciseVideo15;

    /**
     * Resource ids. titleRes and descRes feed the header and both dialogs, levelRes feeds the
     * header and InfoDialog, and imageRes feeds only the header image. They start at 0, and since
     * no branch clears them, later runs keep the last assigned value.
     */
    public static int titleRes, descRes, imageRes, levelRes;
    /**
     * Plain strings, e.g. "15" reps and "35" rest for 15 minutes at level 2. repsText goes to
     * every row and InfoDialog, restText only to InfoDialog.
     */
    public static String repsText, restText;

    /**
     * One completion circle per slot. They are assigned near the end of onCreate, so
     * resetCheckBoxes and allCheckBoxesChecked rely on onCreate having finished.
     */
    CircleCheckBox circleCheckBox1;
    CircleCheckBox circleCheckBox2;
    CircleCheckBox circleCheckBox3;
    CircleCheckBox circleCheckBox4;
    CircleCheckBox circleCheckBox5;
    CircleCheckBox circleCheckBox6;
    CircleCheckBox circleCheckBox7;
    CircleCheckBox circleCheckBox8;
    CircleCheckBox circleCheckBox9;
    CircleCheckBox circleCheckBox10;
    CircleCheckBox circleCheckBox11;
    CircleCheckBox circleCheckBox12;
    CircleCheckBox circleCheckBox13;
    CircleCheckBox circleCheckBox14;
    CircleCheckBox circleCheckBox15;


    /**
     * Turns the available width from pixels into dp, the unit the anchored adaptive banner size
     * expects for the current orientation.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // getWidth returns 0 when the container hasn't been laid out yet or is GONE, so the full
        // screen width is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Integer cast truncates. Example: 1080 px at density 2.75 gives 392.7, so a 392 dp banner
        // is requested.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Both flag lookups read this one private preferences file, so purchase and subscription flags
     * must use distinct keys within it.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Returns the stored boolean for the key, or false when the key was never written, so a
     * missing entry counts as not purchased.
     */
    public boolean hasPurchaseFlag(String PURCHASE_ID) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(PURCHASE_ID, false);
    }

    // Específico: para subscripciones
    public boolean hasSubscriptionFlag(String SUBSCRIPTION_ID) {
        // Same lookup and same false default as hasPurchaseFlag; the two differ only in which keys
        // callers pass.
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(SUBSCRIPTION_ID, false);
    }

    /**
     * Creates a fresh AdView each call and empties the container first, so the container never
     * holds more than the one banner this call adds.
     */
    private void loadAdBanner() {
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = computeAdSize();
        // The size is set before loadAd, as the ads SDK requires. It comes from computeAdSize,
        // which is why this method runs after layout.
        adView.setAdSize(adSize);
        AdRequest  adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Both are assigned inside FinalDialog and read by showConfetti and the confetti click
     * handler, so they stay null until the first FinalDialog is built.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape logoShape = null;


    /**
     * Used by the repeat button of the final sheet. Once the first box is cleared the all-checked
     * test is false, so any listener calls these resets trigger cannot reopen the sheet.
     */
    public void resetCheckBoxes() {
        // Desmarca todos los CheckBoxes
        circleCheckBox1.setChecked(false);
        circleCheckBox2.setChecked(false);
        circleCheckBox3.setChecked(false);
        circleCheckBox4.setChecked(false);
        circleCheckBox5.setChecked(false);
        circleCheckBox6.setChecked(false);
        circleCheckBox7.setChecked(false);
        circleCheckBox8.setChecked(false);
        circleCheckBox9.setChecked(false);
        circleCheckBox10.setChecked(false);
        circleCheckBox11.setChecked(false);
        circleCheckBox12.setChecked(false);
        circleCheckBox13.setChecked(false);
        circleCheckBox14.setChecked(false);
        circleCheckBox15.setChecked(false);
    }

    /**
     * The constructor builds and shows the completion sheet, so callers only create an instance.
     * It reads titleRes and descRes, which onCreate sets before any box can be checked.
     */
    public class FinalDialog {
        FinalDialog(Context context) {
            Dialog dialog = new Dialog(context);
            // Removes the title bar and makes the window background transparent so only the
            // inflated layout draws. Width fills the screen, height wraps content, and gravity
            // pins the sheet to the bottom.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,  WindowManager.LayoutParams.WRAP_CONTENT);
            // The animation style is written into the window attributes before show, so it applies
            // when the sheet enters.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView titleText = dialog.findViewById(R.id.tTittle);
            // setText with an int treats it as a string resource id, so titleRes must hold a valid
            // id rather than 0.
            titleText.setText(titleRes);
            TextView DescText = dialog.findViewById(R.id.tDesc);
            DescText.setText(descRes);
            ImageView trofeoImage = dialog.findViewById(R.id.trofeo);
            // The trophy runs the breath animation for as long as the sheet is visible.
            Animation ImgAnim = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeoImage.startAnimation(ImgAnim);
            Button buttonOk = dialog.findViewById(R.id.buttonSalir);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only dismisses; the boxes stay checked, so unchecking and rechecking one
                    // reopens the sheet.
                    dialog.dismiss();
                }
            });

            Button ButtonStretch = dialog.findViewById(R.id.buttonStretching);
            ButtonStretch.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent intent = new Intent(context, CoolDownAct.class);
                    // Starts the cool-down screen on top while this sheet and activity remain
                    // underneath.
                    context.startActivity(intent);
                }
            });

            // Clears all boxes before dismissing so the same workout can be ticked off again from
            // the start.
            Button ButtonDoItAgain = dialog.findViewById(R.id.DoItAgain);
            ButtonDoItAgain.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });

            ImageButton shareButton = dialog.findViewById(R.id.buttonShare);
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    // Shares the app link string as plain text through the system chooser, letting
                    // the user pick the target app.
                    intent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(intent, "Share with"));
                }
            });

            // The logo becomes a confetti shape and is stored in the field, so showConfetti can
            // mix the same shape into its burst.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            logoShape =  new Shape.DrawableShape(drawable, true);
            confettiView = dialog.findViewById(R.id.konfettiView);

            // Emits for 5 seconds at 50 per second, about 250 pieces, each living 2000 ms.
            // Relative positions (0,0) to (1,0) spread the source across the top edge of the view.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            Party party =  new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), logoShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();


            // Tapping the confetti area replays this smaller burst. The automatic burst on opening
            // is the larger one from showConfetti.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });
            // Must come after confettiView and logoShape are assigned above, because showConfetti
            // reads both fields.
            showConfetti();
            dialog.show();
        }
    }

    /**
     * Its constructor shows a bottom sheet with the workout title, description, reps, rest and
     * level, all taken from the static fields onCreate fills before the info button becomes
     * usable.
     */
    public class InfoDialog {
        InfoDialog(Context context) {

            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,  WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView titleText = dialog.findViewById(R.id.textRutina);
            titleText.setText(titleRes);
            TextView titleDesc = dialog.findViewById(R.id.textDesc);
            titleDesc.setText(descRes);
            TextView textTime = dialog.findViewById(R.id.textTimeEx);
            // The same repsText shown on every row; the rest value appears only here.
            textTime.setText(repsText);
            TextView textRest = dialog.findViewById(R.id.textTimeRest);
            textRest.setText(restText);
            TextView textLevel = dialog.findViewById(R.id.textCoach);
            textLevel.setText(levelRes);
            // Labels the count as repetitions and shows the reps coach icon in place of whatever
            // the layout defines.
            TextView titleTime = dialog.findViewById(R.id.tittle_time_reps);
            titleTime.setText(R.string.hint_reps);
            ImageView logoImage = dialog.findViewById(R.id.ImgCoach);
            logoImage.setImageResource(R.drawable.ic_coach_reps);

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
     * Bursts for 5 seconds at 100 per second, about 500 pieces, in every direction (spread 360)
     * from along the top edge. Speeds fall between 0 and 15, and the shapes are squares, circles
     * and the logo. It depends on confettiView and logoShape, which FinalDialog sets just before
     * calling it.
     */
    public void showConfetti() {
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        confettiView.start(
                new PartyFactory(emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, logoShape))
                        .colors(Arrays.asList((Integer)0xFCE18A, (Integer)0xFF726D, (Integer)0xF4306D, 0xB48DEF))
                        .setSpeedBetween(0.0f, 15.0f)
                        .position(new Position.Relative(0.0d, 0.0d).between(new Position.Relative(1.0d, 0.0d)))
                        .build());
    }

    /**
     * Every box's listener calls this, on checking and on unchecking alike, and it opens a new
     * FinalDialog only when all 15 are checked. The && chain stops at the first unchecked box.
     * Example: ticking box 15 while 1 to 14 are checked opens the sheet; ticking box 3 while box 7
     * is clear does nothing.
     */
    public void allCheckBoxesChecked() {
        boolean allChecked = circleCheckBox1.isChecked() && circleCheckBox2.isChecked() &&
                circleCheckBox3.isChecked() && circleCheckBox4.isChecked() &&
                circleCheckBox5.isChecked() && circleCheckBox6.isChecked()&&
                circleCheckBox7.isChecked() && circleCheckBox8.isChecked() &&
                circleCheckBox9.isChecked() && circleCheckBox10.isChecked()&&
                circleCheckBox11.isChecked() && circleCheckBox12.isChecked() &&
                circleCheckBox13.isChecked() && circleCheckBox14.isChecked()&&
                circleCheckBox15.isChecked();
        // Each time the condition holds a new sheet is built, so unchecking and rechecking a box
        // shows the sheet again.
        if (allChecked) {
            // Crear la instancia del FinalDialog solo si todas las casillas están marcadas
            new FinalDialog(Act02FullReps.this);
        }
    }

    /**
     * Finishes this screen and starts MainActivity, so back always lands on the main screen rather
     * than on whatever was below. The close button calls this too.
     */
    @Override
    public void onBackPressed() {
        finish();
        Intent intentMainAct = new Intent(this, MainActivity.class);
        startActivity(intentMainAct);
    }

    /**
     * Order matters here. Ads are configured first, then the workout values are chosen before the
     * header, rows or any dialog read them. Click handlers are attached next, and the boxes are
     * found before their listeners are set.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the ads SDK. The completion callback is empty, so the banner load below does not
        // wait for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The test device list is registered before any ad request, so those devices receive test
        // ads.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = 
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // The banner shows only when none of the three subscription flags and not the purchase
        // flag is true; any single true flag hides it.
        if(!hasSubscriptionFlag(SubsActivity.PREF_SUB_MONTHLY)
                && !hasSubscriptionFlag(SubsActivity.PREF_SUB_YEARLY)
                && !hasSubscriptionFlag(SubsActivity.PREF_SUB_LIFETIME)
                && !hasPurchaseFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.VISIBLE);
        } else {
            // GONE also removes the space the banner would take in the layout.
            adContainer.setVisibility(View.GONE);
        }

        // Posting waits until after the first layout pass so computeAdSize can use the container's
        // real width. The load is posted even when the container is GONE; its width is then 0 and
        // the screen width is used.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAdBanner();
            }
        });

        // Aqui recibir el Valor del entrenamiento
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // Each flag defaults to false. The duration checks run in order 15, then 20, then 25, and
        // the first true one wins. Within it, level 1 beats 2, which beats 3. With no true
        // duration or level flag, the related static fields keep their previous values.
        final boolean[] workout15min = {workoutPrefs.getBoolean("15min", false)};
        final boolean[] workout20min = {workoutPrefs.getBoolean("20min", false)};
        final boolean[] workout25min = {workoutPrefs.getBoolean("25min", false)};
        final boolean[] level1 = {workoutPrefs.getBoolean("level1", false)};
        final boolean[] level2 = {workoutPrefs.getBoolean("level2", false)};
        final boolean[] level3 = {workoutPrefs.getBoolean("level3", false)};

        if (workout15min[0]) {
            // Entrenamiento de 15 minutos
            descRes = R.string.Desc_PorMusculo_15;
            // 15-minute table: level 1 gives 10 reps and 40 rest, level 2 gives 15 and 35, level 3
            // gives 20 and 30. Each step up adds 5 reps and removes 5 rest.
            if (level1[0]) {
                levelRes= R.string.levelFacil;
                repsText = "10";
                restText = "40";
            } else if (level2[0]) {
                levelRes= R.string.levelMedio;
                repsText = "15";
                restText = "35";
            } else if (level3[0]) {
                levelRes= R.string.levelDificil;
                repsText = "20";
                restText = "30";
            }
        } else if (workout20min[0]) {
            // Entrenamiento de 20 minutos
            descRes = R.string.Desc_PorMusculo_20;
            // 20-minute table: each level adds 5 reps over the 15-minute one and allows 10 more
            // rest. Example: level 2 gives "20" reps and "45" rest.
            if (level1[0]) {
                levelRes= R.string.levelFacil;
                repsText = "15";
                restText = "50";
            } else if (level2[0]) {
                levelRes= R.string.levelMedio;
                repsText = "20";
                restText = "45";
            } else if (level3[0]) {
                levelRes= R.string.levelDificil;
                repsText = "25";
                restText = "40";
            }
        } else if (workout25min[0]) {
            // Entrenamiento de 25 minutos
            descRes = R.string.Desc_PorMusculo_25;
            // 25-minute table: reps equal the 20-minute table, while rest grows by 15. Example:
            // level 3 gives "25" reps and "55" rest.
            if (level1[0]) {
                levelRes= R.string.levelFacil;
                repsText = "15";
                restText = "65";
            } else if (level2[0]) {
                levelRes= R.string.levelMedio;
                repsText = "20";
                restText = "60";
            } else if (level3[0]) {
                levelRes= R.string.levelDificil;
                repsText = "25";
                restText = "55";
            }
        }


        // The header image and title are fixed for this routine, whatever the duration and level.
        imageRes= R.drawable.balon_05;
        titleRes = R.string.medBall;
        ImageView mImageView = findViewById(R.id.image);
        // The header reads the values chosen above; levelRes must already hold a valid id, because
        // setText looks it up as a resource.
        mImageView.setImageResource(imageRes);
        TextView mTitleTextView = findViewById(R.id.titulo);
        mTitleTextView.setText(titleRes);
        TextView mDescTextView = findViewById(R.id.desc);
        mDescTextView.setText(descRes);
        TextView mLevelTextView = findViewById(R.id.level);
        mLevelTextView.setText(levelRes);

        // Each slot takes its title and description from the same string resource, plus a GIF and
        // a video constant. The slot number, not the resource suffix, decides which row it fills.
        exerciseTitle1 = getResources().getString(R.string.mbalon_59);
        exerciseDesc1 = getResources().getString(R.string.mbalon_59);
        exerciseGif1   =   ExerciseImages.medicineBallImage59;
        exerciseVideo1    =     StringConstants.medicineBallVideo59;

        exerciseTitle2 = getResources().getString(R.string.mbalon_51);
        exerciseDesc2 = getResources().getString(R.string.mbalon_51);
        exerciseGif2   =   ExerciseImages.medicineBallImage51;
        exerciseVideo2    =  StringConstants.medicineBallVideo51;

        exerciseTitle3 = getResources().getString(R.string.mbalon_52);
        exerciseDesc3 = getResources().getString(R.string.mbalon_52);
        exerciseGif3   =   ExerciseImages.medicineBallImage52;
        exerciseVideo3    =    StringConstants.medicineBallVideo52;

        exerciseTitle4 = getResources().getString(R.string.mbalon_53);
        exerciseDesc4 = getResources().getString(R.string.mbalon_53);
        exerciseGif4   =   ExerciseImages.medicineBallImage53;
        exerciseVideo4    =     StringConstants.medicineBallVideo53;

        exerciseTitle5 = getResources().getString(R.string.mbalon_47);
        exerciseDesc5 = getResources().getString(R.string.mbalon_47);
        exerciseGif5   =   ExerciseImages.medicineBallImage47;
        exerciseVideo5    =   StringConstants.medicineBallVideo47;

        exerciseTitle6 = getResources().getString(R.string.mbalon_21);
        exerciseDesc6 = getResources().getString(R.string.mbalon_21);
        exerciseGif6   =   ExerciseImages.medicineBallImage21;
        exerciseVideo6    =   StringConstants.medicineBallVideo21;

        exerciseTitle7 = getResources().getString(R.string.mbalon_36);
        exerciseDesc7 = getResources().getString(R.string.mbalon_36);
        exerciseGif7   =   ExerciseImages.medicineBallImage36;
        exerciseVideo7    =   StringConstants.medicineBallVideo36;

        exerciseTitle8 = getResources().getString(R.string.mbalon_40);
        exerciseDesc8 = getResources().getString(R.string.mbalon_40);
        exerciseGif8   =   ExerciseImages.medicineBallImage40;
        exerciseVideo8    =   StringConstants.medicineBallVideo40;

        exerciseTitle9 = getResources().getString(R.string.mbalon_32);
        exerciseDesc9 = getResources().getString(R.string.mbalon_32);
        exerciseGif9   =   ExerciseImages.medicineBallImage32;
        exerciseVideo9    =   StringConstants.medicineBallVideo32;

        exerciseTitle10 = getResources().getString(R.string.mbalon_12);
        exerciseDesc10 = getResources().getString(R.string.mbalon_12);
        exerciseGif10   =   ExerciseImages.medicineBallImage12;
        exerciseVideo10    =   StringConstants.medicineBallVideo12;

        exerciseTitle11 = getResources().getString(R.string.mbalon_16);
        exerciseDesc11 = getResources().getString(R.string.mbalon_16);
        exerciseGif11   =   ExerciseImages.medicineBallImage16;
        exerciseVideo11    =   StringConstants.medicineBallVideo16;

        exerciseTitle12 = getResources().getString(R.string.mbalon_33);
        exerciseDesc12 = getResources().getString(R.string.mbalon_33);
        exerciseGif12   =   ExerciseImages.medicineBallImage33;
        exerciseVideo12    =   StringConstants.medicineBallVideo33;

        exerciseTitle13 = getResources().getString(R.string.mbalon_43);
        exerciseDesc13 = getResources().getString(R.string.mbalon_43);
        exerciseGif13   =   ExerciseImages.medicineBallImage43;
        exerciseVideo13    =   StringConstants.medicineBallVideo43;

        exerciseTitle14 = getResources().getString(R.string.mbalon_48);
        exerciseDesc14 = getResources().getString(R.string.mbalon_48);
        exerciseGif14   =   ExerciseImages.medicineBallImage48;
        exerciseVideo14    =   StringConstants.medicineBallVideo48;

        exerciseTitle15 = getResources().getString(R.string.mbalon_49);
        exerciseDesc15 = getResources().getString(R.string.mbalon_49);
        exerciseGif15   =   ExerciseImages.medicineBallImage49;
        exerciseVideo15    =   StringConstants.medicineBallVideo49;

        // Titles go into rows 1 to 15 in slot order.
        TextView textViewTitle1 = findViewById(R.id.text01);
        textViewTitle1.setText(exerciseTitle1);

        TextView textViewTitle2 = findViewById(R.id.text02);
        textViewTitle2.setText(exerciseTitle2);

        TextView textViewTitle3 = findViewById(R.id.text03);
        textViewTitle3.setText(exerciseTitle3);

        TextView textViewTitle4 = findViewById(R.id.text04);
        textViewTitle4.setText(exerciseTitle4);

        TextView textViewTitle5 = findViewById(R.id.text05);
        textViewTitle5.setText(exerciseTitle5);

        TextView textViewTitle6 = findViewById(R.id.text06);
        textViewTitle6.setText(exerciseTitle6);

        TextView textViewTitle7 = findViewById(R.id.text07);
        textViewTitle7.setText(exerciseTitle7);

        TextView textViewTitle8 = findViewById(R.id.text08);
        textViewTitle8.setText(exerciseTitle8);

        TextView textViewTitle9 = findViewById(R.id.text09);
        textViewTitle9.setText(exerciseTitle9);

        TextView textViewTitle10 = findViewById(R.id.text10);
        textViewTitle10.setText(exerciseTitle10);

        TextView textViewTitle11 = findViewById(R.id.text11);
        textViewTitle11.setText(exerciseTitle11);

        TextView textViewTitle12 = findViewById(R.id.text12);
        textViewTitle12.setText(exerciseTitle12);

        TextView textViewTitle13 = findViewById(R.id.text13);
        textViewTitle13.setText(exerciseTitle13);

        TextView textViewTitle14 = findViewById(R.id.text14);
        textViewTitle14.setText(exerciseTitle14);

        TextView textViewTitle15 = findViewById(R.id.text15);
        textViewTitle15.setText(exerciseTitle15);


        // Glide loads each GIF asynchronously with requests tied to this activity's lifecycle, so
        // pending loads stop when the activity is destroyed.
        GifImageView gifImageView1 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif1).into(gifImageView1);

        GifImageView gifImageView2 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gifImageView2);

        GifImageView gifImageView3 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gifImageView3);

        GifImageView gifImageView4 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gifImageView4);

        GifImageView gifImageView5 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gifImageView5);

        GifImageView gifImageView6 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gifImageView6);

        GifImageView gifImageView7 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gifImageView7);

        GifImageView gifImageView8 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gifImageView8);

        GifImageView gifImageView9 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gifImageView9);

        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gifImageView10);

        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gifImageView11);

        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gifImageView12);

        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gifImageView13);

        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gifImageView14);

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gifImageView15);

        // Every row shows the same rep count, set by the duration and level chosen above.
        TextView textView1 = findViewById(R.id.reps01);
        textView1.setText(repsText);
        TextView textView2 = findViewById(R.id.reps02);
        textView2.setText(repsText);
        TextView textView3 = findViewById(R.id.reps03);
        textView3.setText(repsText);
        TextView textView4 = findViewById(R.id.reps04);
        textView4.setText(repsText);
        TextView textView5 = findViewById(R.id.reps05);
        textView5.setText(repsText);
        TextView textView6 = findViewById(R.id.reps06);
        textView6.setText(repsText);
        TextView textView7 = findViewById(R.id.reps07);
        textView7.setText(repsText);
        TextView textView8 = findViewById(R.id.reps08);
        textView8.setText(repsText);
        TextView textView9 = findViewById(R.id.reps09);
        textView9.setText(repsText);
        TextView textView10 = findViewById(R.id.reps10);
        textView10.setText(repsText);
        TextView textView11 = findViewById(R.id.reps11);
        textView11.setText(repsText);
        TextView textView12 = findViewById(R.id.reps12);
        textView12.setText(repsText);
        TextView textView13 = findViewById(R.id.reps13);
        textView13.setText(repsText);
        TextView textView14 = findViewById(R.id.reps14);
        textView14.setText(repsText);
        TextView textView15 = findViewById(R.id.reps15);
        textView15.setText(repsText);


        // Whole-row containers; a tap anywhere on a row opens that row's detail screen.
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

        // Each row handler builds the same intent and differs only in the slot index it reads,
        // sending that slot's four values under the keys titulo, desc, gif and video.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act02FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act02FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act02FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act02FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act02FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act02FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act02FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act02FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act02FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act02FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act02FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act02FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act02FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act02FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Act02FullReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        // Routes through onBackPressed so the close icon and the system back behave the same way.
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Menu Dialog
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        // Only the constructor is called; the reference is dropped right away.
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MenuDialog menuDialog = new MenuDialog(Act02FullReps.this);
            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        // The InfoDialog constructor builds and shows the sheet itself, so the local reference is
        // never used.
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InfoDialog infoDialog = new InfoDialog(Act02FullReps.this);
            }
        });
        // Passes the launching intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());

        // The boxes are found only here, after all other handlers are wired. Any call to
        // resetCheckBoxes or allCheckBoxesChecked before this point would find the fields unset.
        circleCheckBox1 = findViewById(R.id.circle_check_box1);
        circleCheckBox2 = findViewById(R.id.circle_check_box2);
        circleCheckBox3 = findViewById(R.id.circle_check_box3);
        circleCheckBox4 = findViewById(R.id.circle_check_box4);
        circleCheckBox5 = findViewById(R.id.circle_check_box5);
        circleCheckBox6 = findViewById(R.id.circle_check_box6);
        circleCheckBox7 = findViewById(R.id.circle_check_box7);
        circleCheckBox8 = findViewById(R.id.circle_check_box8);
        circleCheckBox9 = findViewById(R.id.circle_check_box9);
        circleCheckBox10 = findViewById(R.id.circle_check_box10);
        circleCheckBox11 = findViewById(R.id.circle_check_box11);
        circleCheckBox12 = findViewById(R.id.circle_check_box12);
        circleCheckBox13 = findViewById(R.id.circle_check_box13);
        circleCheckBox14 = findViewById(R.id.circle_check_box14);
        circleCheckBox15 = findViewById(R.id.circle_check_box15);

        // All 15 listeners ignore the new state and rerun the full check, so the order in which
        // boxes are ticked makes no difference.
        circleCheckBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                allCheckBoxesChecked();
            }
        });
        circleCheckBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                allCheckBoxesChecked();
            }
        });

        circleCheckBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                allCheckBoxesChecked();
            }
        });

        circleCheckBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                allCheckBoxesChecked();
            }
        });

        circleCheckBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                allCheckBoxesChecked();
            }
        });

        circleCheckBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                allCheckBoxesChecked();
            }
        });

        circleCheckBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                allCheckBoxesChecked();
            }
        });

        circleCheckBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                allCheckBoxesChecked();
            }
        });

        circleCheckBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                allCheckBoxesChecked();
            }
        });

        circleCheckBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                allCheckBoxesChecked();
            }
        });

        circleCheckBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                allCheckBoxesChecked();
            }
        });

        circleCheckBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                allCheckBoxesChecked();
            }
        });

        circleCheckBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                allCheckBoxesChecked();
            }
        });

        circleCheckBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                allCheckBoxesChecked();
            }
        });

        circleCheckBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(boolean isChecked) {
                allCheckBoxesChecked();
            }
        });
    }

    /** Called when leaving the activity */
    @Override
    public void onPause() {
        // A pause that arrives before the posted banner load has run finds adView null and is
        // skipped.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }
    /** Called when returning to the activity */
    @Override
    public void onResume() {
        // super runs first and the banner resumes after it, mirroring onPause, which pauses the
        // banner before calling super.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        // The banner is destroyed before the activity tears down; this is skipped if no banner was
        // ever created.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}

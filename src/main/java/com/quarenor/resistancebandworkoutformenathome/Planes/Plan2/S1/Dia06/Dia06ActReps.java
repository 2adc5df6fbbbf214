/*
 * Builds the day-six lower-body repetition screen: a list of fifteen exercises whose reps, rest,
 * level and exercise set come from the "Plan02" preferences and are stored in static fields.
 * onCreate fills those statics first and then binds them to the views, so every later step reads
 * what it wrote. It also adds per-row tap handlers that open DetailActCls and fifteen check
 * circles whose every change runs checkAllDone. When all fifteen are checked, FinalDialog opens
 * with confetti and buttons to close, repeat, cool down or share; InfoDialog reads the same
 * statics to summarise the routine. A banner ad is sized and loaded after the container is laid
 * out and follows the activity's pause, resume and destroy. Back and the close button both finish
 * this screen and open a plan screen chosen by the stored level.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S1.Dia06;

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
 * Activity for one workout day. Most routine data lives in static fields, so the values set by the
 * latest onCreate stay readable after this instance is gone, and the dialogs read them instead of
 * getting arguments.
 */
public class Dia06ActReps extends AppCompatActivity {
    /**
     * Image address strings taken from ExerciseImages, one per row; slot n feeds gif view n and
     * the "gif" extra for row n. onCreate overwrites them only inside an equipment branch, so if
     * neither equipment flag is true they keep whatever an earlier assignment left.
     */
    public static String exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5,
            exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11,
            exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15;
    /**
     * Video strings from StringConstants, one per row; this screen never displays them and only
     * forwards them as the "video" extra when a row is tapped.
     */
    public static String exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5,
            exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11,
            exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;
    /**
     * Display titles resolved from string resources in onCreate; slot n is shown in text view n
     * and sent as the "titulo" extra for row n.
     */
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5,
            exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11,
            exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15;
    /**
     * Descriptions forwarded only as the "desc" extra; in the band branch each one is read from
     * the same resource as its title.
     */
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5,
            exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11,
            exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15;
    /**
     * Kept as Strings, not resource ids, so setText shows them literally; repsText fills all
     * fifteen reps views and the info dialog, and restText is shown only in the info dialog.
     * Example: the level2 branch sets "20" and "60".
     */
    public static String repsText, restText;

    /**
     * Stays null until FinalDialog binds it to the konfetti view inside its dialog layout;
     * showConfetti draws on it, so it must not run before that binding.
     */
    KonfettiView confettiView = null;
    /**
     * Built from the logo drawable in FinalDialog and included in both confetti parties, so it has
     * to be set before either party is built.
     */
    Shape.DrawableShape confettiShape = null;

    /**
     * Reassigned to the "Plan02" file both in onCreate and in onBackPressed before each read.
     */
    SharedPreferences prefs;

    /**
     * The fifteen completion circles, assigned near the end of onCreate; resetChecks and
     * checkAllDone dereference all of them, so they only work once onCreate has finished.
     */
    CircleCheckBox circleCheckBox1, circleCheckBox2, circleCheckBox3, circleCheckBox4, circleCheckBox5, circleCheckBox6,
            circleCheckBox7, circleCheckBox8, circleCheckBox9, circleCheckBox10, circleCheckBox11, circleCheckBox12,
            circleCheckBox13, circleCheckBox14, circleCheckBox15;

    //declaracion para informacion de rutina
    public static int planRes;
    /**
     * Resource ids and texts for the routine header; FinalDialog reads bodyPartTitleRes and
     * descRes, and InfoDialog reads planRes, bodyPartTitleRes, descRes and dayText.
     */
    public static int coachRes;
    public static int bodyPartTitleRes;
    /**
     * Set from the first level flag that is true in onCreate and shown in the level view.
     */
    public static int levelRes;
    public static int dayRes;
    public static int imageRes;
    public static int descRes;
    /**
     * A literal String "6" rather than a resource id, so setText displays the digit itself instead
     * of looking up a resource with that id.
     */
    public static String dayText;
    /**
     * Resolved from either the sinEquipo or the bandas string, depending on which equipment flag
     * onCreate finds true first.
     */
    public static String equipmentLabel;

    //Declaraciones para Anuncios
    private FrameLayout adContainer;
    /**
     * Null until the posted runnable in onCreate runs loadAd, which is why onResume, onPause and
     * onDestroy all check for null before using it.
     */
    private AdView adView;

    //Flags para desactivar anuncios
    private SharedPreferences getPrefs() {
        // Opens the private "MyPrf2023_1" file that holds the subscription flags checked in
        // onCreate.
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }
    /**
     * Returns the stored boolean for the key, or false when the key has never been written.
     */
    public boolean hasFlag(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }

    /**
     * Performs the same lookup as hasFlag, in the same file and with the same false default.
     */
    public boolean hasPreferenceFlag(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }

    //Metodos para Anuncios
    private AdSize createAdSize() {
        // Works out the banner width in density-independent pixels. It prefers the container's
        // measured width and falls back to the full screen width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // The width is 0 when the container has not been laid out yet or is GONE; in that case the
        // full screen width is used.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Converts pixels to dp and truncates. Example: 1080 px at density 2.75 gives 392.7, and
        // the int cast yields 392.
        int adWidth = (int) (adWidthPixels / density);
        // Lets the ads library pick an adaptive anchored height for this width in the current
        // orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    private void loadAd() {
        // Creates a fresh AdView on every call; removing the container's children first keeps at
        // most one banner inside it.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed only after the view is added, because createAdSize reads the
        // container's current width.
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);

        // A default request; the test-device configuration set earlier in onCreate applies to it.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    //Reset checks
    public void resetChecks(){
        // Unchecks all fifteen circles. If unchecking notifies the listeners, checkAllDone finds
        // unchecked boxes and opens nothing.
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

    //Confeti
    public void showConfetti() {
        // Emits 100 pieces per second for 5 seconds, about 500 pieces in total.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        // A 360-degree spread from angle 90 sends pieces in every direction at speeds from 0 to
        // 15. They start along the top edge, from relative x 0 to 1 at y 0. The colour ints are
        // passed through unchanged. confettiShape is part of the shape list, so it must already be
        // built.
        Party party = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape))
                .colors(Arrays.asList( 16572810, 16740973 , 16003181 , 11832815 ))
                .setSpeedBetween(0.0f, 15.0f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build();
        // Draws on confettiView, which FinalDialog binds to its own dialog view just before
        // calling this method, so the burst appears inside the dialog.
        confettiView.start(party);
    }
    public void checkAllDone() {
        // Runs on every state change of any circle, checked or unchecked. The && chain stops at
        // the first unchecked box, so the dialog opens only on the change that leaves all fifteen
        // checked. Example: with fourteen checked, ticking the last opens FinalDialog. Unticking
        // one and ticking it again opens a new dialog each time.
        if (circleCheckBox1.isChecked() &&
                circleCheckBox2.isChecked() &&
                circleCheckBox3.isChecked() &&
                circleCheckBox4.isChecked() &&
                circleCheckBox5.isChecked() &&
                circleCheckBox6.isChecked() &&
                circleCheckBox7.isChecked() &&
                circleCheckBox8.isChecked() &&
                circleCheckBox9.isChecked() &&
                circleCheckBox10.isChecked() &&
                circleCheckBox11.isChecked() &&
                circleCheckBox12.isChecked() &&
                circleCheckBox13.isChecked() &&
                circleCheckBox14.isChecked() &&
                circleCheckBox15.isChecked()) {
            // Todos los CircleCheckBox están seleccionados, entonces ejecuta la clase FinalDialog
            FinalDialog finalDialog = new FinalDialog(this);
        }
    }
    /**
     * All of its work happens in the constructor: building the dialog, wiring its buttons,
     * starting confetti and showing it. Callers do not keep the instance.
     */
    public class FinalDialog {
        FinalDialog(Context context) {
            // requestWindowFeature has to come before setContentView, because Android rejects
            // feature requests once content is set. The later window calls make the dialog full
            // width, content height, bottom aligned and transparent behind its own layout.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Both texts use resource ids from the statics set in onCreate, so setText resolves
            // them as string resources.
            TextView textView = dialog.findViewById(R.id.tTittle);
            textView.setText(bodyPartTitleRes);
            TextView textTime = dialog.findViewById(R.id.tDesc);
            textTime.setText(descRes);

            ImageView imageView = dialog.findViewById(R.id.trofeo);
            // Loops the breath animation on the trophy image for as long as the dialog is visible.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.breath);
            imageView.startAnimation(animation);

            Button buttonOk = dialog.findViewById(R.id.buttonSalir);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View actionView) {
                    // Only closes the dialog; the circles stay checked, so the next toggle of any
                    // circle can open another dialog.
                    dialog.dismiss();
                }
            });

            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View actionView) {
                    // Opens the cool-down screen on top without dismissing the dialog, so the
                    // dialog is still there when the user comes back.
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);
                }
            });

            Button buttonDoItAgain = dialog.findViewById(R.id.DoItAgain);
            buttonDoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View actionView) {
                    // Unchecks every circle before dismissing, so the day can be done again from
                    // zero.
                    resetChecks();
                    dialog.dismiss();
                }
            });

            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View actionView) {
                    // Shares the R.string.url_App text as plain text through the system chooser
                    // titled "Share with"; the dialog stays open.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    sendIntent.setType("text/plain");

                    Intent shareIntent = Intent.createChooser(sendIntent, "Share with");
                    context.startActivity(shareIntent);
                }
            });

            // Turns the logo drawable into a confetti shape and stores it in the field before
            // showConfetti runs below, since that method reads the field.
            Drawable image = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiShape = new Shape.DrawableShape(image, true);

            // Binds the activity's confettiView field to the view in this dialog's layout; both
            // the tap party and showConfetti draw here.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // A second party: 50 pieces per second for 5 seconds (about 250), angle 270 with a
            // 90-degree spread, speeds 1 to 5, each piece living 2000 ms, started along the top
            // edge. It starts only when the confetti view is tapped.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1.0f, 5.0f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Each tap starts the party again, so repeated taps add new bursts.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });
            // Starts the opening burst once the shape and view fields are set, then shows the
            // dialog.
            showConfetti();
            dialog.show();
        }
    }
    @Override
    public void onBackPressed() {
        // finish only marks the activity as finishing and does not return, so the routing below
        // still runs. Level flags are read with level1 defaulting to true, so a fresh install goes
        // to Plan2Act.
        finish();
        prefs = getSharedPreferences("Plan02", MODE_PRIVATE);
        boolean level1 = prefs.getBoolean("level1", true);
        boolean level2 = prefs.getBoolean("level2", false);
        boolean level3 = prefs.getBoolean("level3", false);
        Intent intent;
        // The first true flag wins: level1 before level2 before level3. When none is true, the
        // method returns after finishing and no plan screen is opened.
        if (level1) {
            intent = new Intent(this, Plan2Act.class);
        } else if (level2) {
            intent = new Intent(this, Plan5Act.class);
        } else if (level3) {
            intent = new Intent(this, Plan8Act.class);
        } else {
            return;
        }
        startActivity(intent);
    }
    //Inicio
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks this screen to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_planes_reps);

        //Anuncios
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the ads SDK with an empty completion callback; nothing waits for it, and the ad
        // is requested from a later posted runnable.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Registers the test device list globally before the first ad request is built.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Reads four subscription flags, each false by default. If any one is true the banner
        // container is hidden; otherwise it is shown.
        boolean hasFlag1 = hasPreferenceFlag(SubsActivity.PREF_SUB_MONTHLY);
        boolean hasFlag2 = hasPreferenceFlag(SubsActivity.PREF_SUB_YEARLY);
        boolean hasFlag3 = hasPreferenceFlag(SubsActivity.PREF_SUB_LIFETIME);
        boolean hasFlag4 = hasFlag(SubsActivity.PREF_SUB_ACTIVE);

        if (hasFlag1 || hasFlag2 || hasFlag3 || hasFlag4) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting delays loadAd until the container has been attached and measured, so
        // createAdSize can read a real width. This runs whatever visibility was chosen above; a
        // GONE container makes createAdSize use the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });
        // Level flags from "Plan02": level1 defaults to true and the others to false, so with no
        // stored values the easy level applies.
        prefs = getSharedPreferences("Plan02", MODE_PRIVATE);
        boolean level1 = prefs.getBoolean("level1", true);
        boolean level2 = prefs.getBoolean("level2", false);
        boolean level3 = prefs.getBoolean("level3", false);

        // Equipment flags default the same way: equip1 true and equip2 false, so the no-equipment
        // set is used unless equip1 was stored as false.
        boolean equipment1 = prefs.getBoolean("equip1", true);
        boolean equipment2 = prefs.getBoolean("equip2", false);

        // Maps level to reps and rest in seconds: easy 15/65, medium 20/60, hard 25/55. Higher
        // levels trade 5 more reps for 5 fewer seconds of rest.
        if (level1) {
            levelRes = R.string.levelFacil;
            repsText = "15";
            restText = "65";
        } else if (level2) {
            levelRes = R.string.levelMedio;
            repsText = "20";
            restText = "60";
        } else if (level3) {
            levelRes = R.string.levelDificil;
            repsText = "25";
            restText = "55";
        }
        // Fixed header data for day six of plan 2, written to the statics that both dialogs read.
        dayText = "6";
        dayRes = R.string.dia6;
        bodyPartTitleRes = R.string.Lower_Body;
        imageRes = R.drawable.clases_09;
        planRes = R.string.planes_02;
        coachRes = R.string.planes_02_coach;
        descRes = R.string.Desc_PorMusculo_25;
        // Binds the header views from the statics just set; the level view needs levelRes from the
        // branch above.
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);
        TextView textDia = findViewById(R.id.titulo);
        textDia.setText(bodyPartTitleRes);
        TextView textDesc = findViewById(R.id.desc);
        textDesc.setText(descRes);
        TextView textLevel = findViewById(R.id.level);
        textLevel.setText(levelRes);
        TextView textDay = findViewById(R.id.textDia);
        textDay.setText(dayText);

        // Fills all fifteen exercise slots from the no-equipment resources. This must run before
        // the bindings below, which read these statics; slots 3 and 15 use the same exercise.
        if (equipment1) {
            equipmentLabel = getResources().getString(R.string.sinEquipo);

            exerciseTitle1 = getResources().getString(R.string.z33);
            exerciseDesc1 = getResources().getString(R.string.Desc_z33);
            exerciseGif1 = ExerciseImages.exerciseImage33;
            exerciseVideo1 = StringConstants.exerciseVideo33;

            exerciseTitle2 = getResources().getString(R.string.z04);
            exerciseDesc2 = getResources().getString(R.string.Desc_z04);
            exerciseGif2 = ExerciseImages.exerciseImage04;
            exerciseVideo2 = StringConstants.exerciseVideo04;

            exerciseTitle3 = getResources().getString(R.string.z78);
            exerciseDesc3 = getResources().getString(R.string.Desc_z78);
            exerciseGif3 = ExerciseImages.exerciseImage78;
            exerciseVideo3 = StringConstants.exerciseVideo78;

            exerciseTitle4 = getResources().getString(R.string.z45);
            exerciseDesc4 = getResources().getString(R.string.Desc_z45);
            exerciseGif4 = ExerciseImages.exerciseImage45;
            exerciseVideo4 = StringConstants.exerciseVideo45;

            exerciseTitle5 = getResources().getString(R.string.z51);
            exerciseDesc5 = getResources().getString(R.string.Desc_z51);
            exerciseGif5 = ExerciseImages.exerciseImage51;
            exerciseVideo5 = StringConstants.exerciseVideo51;

            exerciseTitle6 = getResources().getString(R.string.z62);
            exerciseDesc6 = getResources().getString(R.string.Desc_z62);
            exerciseGif6 = ExerciseImages.exerciseImage62;
            exerciseVideo6 = StringConstants.exerciseVideo62;

            exerciseTitle7 = getResources().getString(R.string.z76);
            exerciseDesc7 = getResources().getString(R.string.Desc_z76);
            exerciseGif7 = ExerciseImages.exerciseImage76;
            exerciseVideo7 = StringConstants.exerciseVideo76;

            exerciseTitle8 = getResources().getString(R.string.z77);
            exerciseDesc8 = getResources().getString(R.string.Desc_z77);
            exerciseGif8 = ExerciseImages.exerciseImage77;
            exerciseVideo8 = StringConstants.exerciseVideo77;

            exerciseTitle9 = getResources().getString(R.string.z39);
            exerciseDesc9 = getResources().getString(R.string.Desc_z39);
            exerciseGif9 = ExerciseImages.exerciseImage39;
            exerciseVideo9 = StringConstants.exerciseVideo39;

            exerciseTitle10 = getResources().getString(R.string.z81);
            exerciseDesc10 = getResources().getString(R.string.Desc_z81);
            exerciseGif10 = ExerciseImages.exerciseImage81;
            exerciseVideo10 = StringConstants.exerciseVideo81;

            exerciseTitle11 = getResources().getString(R.string.z24);
            exerciseDesc11 = getResources().getString(R.string.Desc_z24);
            exerciseGif11 = ExerciseImages.exerciseImage24;
            exerciseVideo11 = StringConstants.exerciseVideo24;

            exerciseTitle12 = getResources().getString(R.string.z25);
            exerciseDesc12 = getResources().getString(R.string.Desc_z25);
            exerciseGif12 = ExerciseImages.exerciseImage25;
            exerciseVideo12 = StringConstants.exerciseVideo25;

            exerciseTitle13 = getResources().getString(R.string.z30);
            exerciseDesc13 = getResources().getString(R.string.Desc_z30);
            exerciseGif13 = ExerciseImages.exerciseImage30;
            exerciseVideo13 = StringConstants.exerciseVideo30;

            exerciseTitle14 = getResources().getString(R.string.z31);
            exerciseDesc14 = getResources().getString(R.string.Desc_z31);
            exerciseGif14 = ExerciseImages.exerciseImage31;
            exerciseVideo14 = StringConstants.exerciseVideo31;

            exerciseTitle15 = getResources().getString(R.string.z78);
            exerciseDesc15 = getResources().getString(R.string.Desc_z78);
            exerciseGif15 = ExerciseImages.exerciseImage78;
            exerciseVideo15 = StringConstants.exerciseVideo78;

        } else if (equipment2) {
            // Band variant: each slot takes its title and description from the same band resource.
            // Several slots repeat an exercise, for example slots 7, 8 and 14.
            equipmentLabel = getResources().getString(R.string.bandas);

            exerciseTitle1 = getResources().getString(R.string.bandas_15);
            exerciseDesc1 = getResources().getString(R.string.bandas_15);
            exerciseGif1 = ExerciseImages.resistanceBandImage15;
            exerciseVideo1 = StringConstants.resistanceBandVideo15;

            exerciseTitle2 = getResources().getString(R.string.bandas_10);
            exerciseDesc2 = getResources().getString(R.string.bandas_10);
            exerciseGif2 = ExerciseImages.resistanceBandImage10;
            exerciseVideo2 = StringConstants.resistanceBandVideo10;

            exerciseTitle3 = getResources().getString(R.string.bandas_09);
            exerciseDesc3 = getResources().getString(R.string.bandas_09);
            exerciseGif3 = ExerciseImages.resistanceBandImage09;
            exerciseVideo3 = StringConstants.resistanceBandVideo09;

            exerciseTitle4 = getResources().getString(R.string.bandas_05);
            exerciseDesc4 = getResources().getString(R.string.bandas_05);
            exerciseGif4 = ExerciseImages.resistanceBandImage05;
            exerciseVideo4 = StringConstants.resistanceBandVideo05;

            exerciseTitle5 = getResources().getString(R.string.bandas_01);
            exerciseDesc5 = getResources().getString(R.string.bandas_01);
            exerciseGif5 = ExerciseImages.resistanceBandImage01;
            exerciseVideo5 = StringConstants.resistanceBandVideo01;

            exerciseTitle6 = getResources().getString(R.string.bandas_24);
            exerciseDesc6 = getResources().getString(R.string.bandas_24);
            exerciseGif6 = ExerciseImages.resistanceBandImage24;
            exerciseVideo6 = StringConstants.resistanceBandVideo24;

            exerciseTitle7 = getResources().getString(R.string.bandas_23);
            exerciseDesc7 = getResources().getString(R.string.bandas_23);
            exerciseGif7 = ExerciseImages.resistanceBandImage23;
            exerciseVideo7 = StringConstants.resistanceBandVideo23;

            exerciseTitle8 = getResources().getString(R.string.bandas_23);
            exerciseDesc8 = getResources().getString(R.string.bandas_23);
            exerciseGif8 = ExerciseImages.resistanceBandImage23;
            exerciseVideo8 = StringConstants.resistanceBandVideo23;

            exerciseTitle9 = getResources().getString(R.string.bandas_32);
            exerciseDesc9 = getResources().getString(R.string.bandas_32);
            exerciseGif9 = ExerciseImages.resistanceBandImage32;
            exerciseVideo9 = StringConstants.resistanceBandVideo32;

            exerciseTitle10 = getResources().getString(R.string.bandas_30);
            exerciseDesc10 = getResources().getString(R.string.bandas_30);
            exerciseGif10 = ExerciseImages.resistanceBandImage30;
            exerciseVideo10 = StringConstants.resistanceBandVideo30;

            exerciseTitle11 = getResources().getString(R.string.bandas_28);
            exerciseDesc11 = getResources().getString(R.string.bandas_28);
            exerciseGif11 = ExerciseImages.resistanceBandImage28;
            exerciseVideo11 = StringConstants.resistanceBandVideo28;

            exerciseTitle12 = getResources().getString(R.string.bandas_27);
            exerciseDesc12 = getResources().getString(R.string.bandas_27);
            exerciseGif12 = ExerciseImages.resistanceBandImage27;
            exerciseVideo12 = StringConstants.resistanceBandVideo27;

            exerciseTitle13 = getResources().getString(R.string.bandas_24);
            exerciseDesc13 = getResources().getString(R.string.bandas_24);
            exerciseGif13 = ExerciseImages.resistanceBandImage24;
            exerciseVideo13 = StringConstants.resistanceBandVideo24;

            exerciseTitle14 = getResources().getString(R.string.bandas_23);
            exerciseDesc14 = getResources().getString(R.string.bandas_23);
            exerciseGif14 = ExerciseImages.resistanceBandImage23;
            exerciseVideo14 = StringConstants.resistanceBandVideo23;

            exerciseTitle15 = getResources().getString(R.string.bandas_18);
            exerciseDesc15 = getResources().getString(R.string.bandas_18);
            exerciseGif15 = ExerciseImages.resistanceBandImage18;
            exerciseVideo15 = StringConstants.resistanceBandVideo18;
        }

        //Deficion de textos
        TextView textEjercicio1 = findViewById(R.id.text01);
        // Each title is a String, so it is shown as is; a slot that was never set stays null.
        textEjercicio1.setText(exerciseTitle1);
        TextView textEjercicio2 = findViewById(R.id.text02);
        textEjercicio2.setText(exerciseTitle2);
        TextView textEjercicio3 = findViewById(R.id.text03);
        textEjercicio3.setText(exerciseTitle3);
        TextView textEjercicio4 = findViewById(R.id.text04);
        textEjercicio4.setText(exerciseTitle4);
        TextView textEjercicio5 = findViewById(R.id.text05);
        textEjercicio5.setText(exerciseTitle5);
        TextView textEjercicio6 = findViewById(R.id.text06);
        textEjercicio6.setText(exerciseTitle6);
        TextView textEjercicio7 = findViewById(R.id.text07);
        textEjercicio7.setText(exerciseTitle7);
        TextView textEjercicio8 = findViewById(R.id.text08);
        textEjercicio8.setText(exerciseTitle8);
        TextView textEjercicio9 = findViewById(R.id.text09);
        textEjercicio9.setText(exerciseTitle9);
        TextView textEjercicio10 = findViewById(R.id.text10);
        textEjercicio10.setText(exerciseTitle10);
        TextView textEjercicio11 = findViewById(R.id.text11);
        textEjercicio11.setText(exerciseTitle11);
        TextView textEjercicio12 = findViewById(R.id.text12);
        textEjercicio12.setText(exerciseTitle12);
        TextView textEjercicio13 = findViewById(R.id.text13);
        textEjercicio13.setText(exerciseTitle13);
        TextView textEjercicio14 = findViewById(R.id.text14);
        textEjercicio14.setText(exerciseTitle14);
        TextView textEjercicio15 = findViewById(R.id.text15);
        textEjercicio15.setText(exerciseTitle15);

        //Definicion de Gifs
        GifImageView gifImageView1 = findViewById(R.id.gif01);
        // Glide ties each load to this activity's lifecycle and draws the image string of slot n
        // into gif view n.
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

        //Definicion de repeticiones
        TextView textTime1 = findViewById(R.id.reps01);
        // Every row shows the same rep count, because the level sets a single repsText for the
        // whole day.
        textTime1.setText(repsText);
        TextView textTime2 = findViewById(R.id.reps02);
        textTime2.setText(repsText);
        TextView textTime3 = findViewById(R.id.reps03);
        textTime3.setText(repsText);
        TextView textTime4 = findViewById(R.id.reps04);
        textTime4.setText(repsText);
        TextView textTime5 = findViewById(R.id.reps05);
        textTime5.setText(repsText);
        TextView textTime6 = findViewById(R.id.reps06);
        textTime6.setText(repsText);
        TextView textTime7 = findViewById(R.id.reps07);
        textTime7.setText(repsText);
        TextView textTime8 = findViewById(R.id.reps08);
        textTime8.setText(repsText);
        TextView textTime9 = findViewById(R.id.reps09);
        textTime9.setText(repsText);
        TextView textTime10 = findViewById(R.id.reps10);
        textTime10.setText(repsText);
        TextView textTime11 = findViewById(R.id.reps11);
        textTime11.setText(repsText);
        TextView textTime12 = findViewById(R.id.reps12);
        textTime12.setText(repsText);
        TextView textTime13 = findViewById(R.id.reps13);
        textTime13.setText(repsText);
        TextView textTime14 = findViewById(R.id.reps14);
        textTime14.setText(repsText);
        TextView textTime15 = findViewById(R.id.reps15);
        textTime15.setText(repsText);

        //Inicio de layout
        LinearLayout ejercicio1LinearLayout = findViewById(R.id.layoutEjer01);
        LinearLayout ejercicio2LinearLayout = findViewById(R.id.layoutEjer02);
        LinearLayout ejercicio3LinearLayout = findViewById(R.id.layoutEjer03);
        LinearLayout ejercicio4LinearLayout = findViewById(R.id.layoutEjer04);
        LinearLayout ejercicio5LinearLayout = findViewById(R.id.layoutEjer05);
        LinearLayout ejercicio6LinearLayout = findViewById(R.id.layoutEjer06);
        LinearLayout ejercicio7LinearLayout = findViewById(R.id.layoutEjer07);
        LinearLayout ejercicio8LinearLayout = findViewById(R.id.layoutEjer08);
        LinearLayout ejercicio9LinearLayout = findViewById(R.id.layoutEjer09);
        LinearLayout ejercicio10LinearLayout = findViewById(R.id.layoutEjer10);
        LinearLayout ejercicio11LinearLayout = findViewById(R.id.layoutEjer11);
        LinearLayout ejercicio12LinearLayout = findViewById(R.id.layoutEjer12);
        LinearLayout ejercicio13LinearLayout = findViewById(R.id.layoutEjer13);
        LinearLayout ejercicio14LinearLayout = findViewById(R.id.layoutEjer14);
        LinearLayout ejercicio15LinearLayout = findViewById(R.id.layoutEjer15);

        ejercicio1LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The statics are read when the row is tapped, not when the listener is created,
                // so the extras carry whatever the fields hold at that moment. The keys titulo,
                // desc, gif and video are the names the receiving activity gets.
                Intent intent = new Intent(Dia06ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });

        ejercicio2LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern for row 2; each row uses only the four statics with its own number.
                Intent intent = new Intent(Dia06ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });

        ejercicio3LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Dia06ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });

        ejercicio4LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Dia06ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });

        ejercicio5LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Dia06ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });

        ejercicio6LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Dia06ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });

        ejercicio7LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Dia06ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });

        ejercicio8LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Dia06ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });
        ejercicio9LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Dia06ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });
        ejercicio10LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Dia06ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });
        ejercicio11LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Dia06ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });
        ejercicio12LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Dia06ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });
        ejercicio13LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Dia06ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });
        ejercicio14LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Dia06ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });
        ejercicio15LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Dia06ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        //Definicion de botones
        ImageView close = findViewById(R.id.buttonClose);
        // Sends the close icon through onBackPressed, so it finishes and routes by level exactly
        // as the back key does.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a MenuDialog with this activity as its context; the reference is not
                // kept.
                MenuDialog menuD = new MenuDialog(Dia06ActReps.this);
            }
        });
        ImageView info = findViewById(R.id.buttonInfo);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The InfoDialog constructor builds and shows the dialog at once, using the
                // statics set earlier in this method.
                InfoDialog showDialog = new InfoDialog(Dia06ActReps.this);
            }
        });

        // Passes the launching intent to onNewIntent; this class defines no override, so the
        // inherited handler receives it.
        onNewIntent(getIntent());

        // The circles are bound only at this point, after all other setup, so resetChecks and
        // checkAllDone cannot be reached before these fields are set.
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



        // Each listener ignores isChecked and re-checks all fifteen circles, so a single code path
        // decides when the final dialog opens.
        circleCheckBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        circleCheckBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        circleCheckBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        circleCheckBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        circleCheckBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        circleCheckBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        circleCheckBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        circleCheckBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        circleCheckBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        circleCheckBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        circleCheckBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        circleCheckBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        circleCheckBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        circleCheckBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
        circleCheckBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });
    }

    //Dialog de informacion
    public class InfoDialog {
        /**
         * Builds and shows a bottom-aligned summary with no arguments other than the context;
         * every value comes from the statics filled in onCreate.
         */
        InfoDialog(Context context) {

            final Dialog dialog = new Dialog(context);
            // As in FinalDialog, the title feature is requested before setContentView, which
            // Android requires.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // dayText, repsText and restText are Strings shown as is; planRes, bodyPartTitleRes
            // and descRes are ids resolved to strings.
            TextView tDia = dialog.findViewById(R.id.textDia);
            tDia.setText(dayText);
            TextView tPlan = dialog.findViewById(R.id.textPlanes);
            tPlan.setText(planRes);
            TextView tRutina = dialog.findViewById(R.id.textRutina);
            tRutina.setText(bodyPartTitleRes);
            TextView tDesc = dialog.findViewById(R.id.textDesc);
            tDesc.setText(descRes);

            // Example: at the hard level this shows "25" reps and "55" seconds of rest.
            TextView tReps = dialog.findViewById(R.id.textTimeEx);
            tReps.setText(repsText);
            TextView tDescaso = dialog.findViewById(R.id.textTimeRest);
            tDescaso.setText(restText);

            // The label and coach image are fixed here to the repetition variant of this shared
            // info layout.
            TextView tInfo = dialog.findViewById(R.id.tittle_time_reps);
            tInfo.setText(R.string.hint_reps);
            ImageView coach = dialog.findViewById(R.id.ImgCoach);
            coach.setImageResource(R.drawable.ic_coach_reps);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View actionView) {
                    // Closing only dismisses the dialog; no state changes.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
    @Override
    public void onResume() {
        // adView stays null until the posted loadAd has run, so an early resume skips the banner.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
    @Override
    public void onPause() {
        // Pauses the banner before the activity's own pause runs.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }
    @Override
    public void onDestroy() {
        // Releases the banner before the activity is destroyed; the null check covers an activity
        // that was closed before loadAd ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}

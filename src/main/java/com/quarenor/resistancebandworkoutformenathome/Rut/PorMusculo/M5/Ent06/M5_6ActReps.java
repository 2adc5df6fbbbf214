/*
 * Shows a workout screen with fifteen exercise rows. The user ticks each row off, and once every
 * row is checked a completion dialog with confetti appears. onCreate reads the chosen duration and
 * level from the "Workout" preferences and fills the static reps, rest and text resource fields.
 * It also loads each exercise's title, animated image and video reference into static slot fields,
 * and wires every row to open a detail screen. The two inner dialog classes read those same static
 * fields, and FinalDialog stores the confetti view and shape in the outer fields that
 * launchConfetti then uses. A banner ad is hidden when any of four stored flags is true, and the
 * banner view follows the activity's pause, resume and destroy callbacks.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent06;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.M5Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.List;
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

public class M5_6ActReps extends AppCompatActivity {

    /**
     * Holds the "Workout" preferences opened in onCreate. isFlagSet and isFlagEnabled read a
     * different store, through getPrefs.
     */
    SharedPreferences prefs;
    /**
     * Set by the FinalDialog constructor to the view inside the completion dialog and read by
     * launchConfetti, so launchConfetti only works after a FinalDialog has assigned it.
     */
    KonfettiView konfettiView = null;
    /**
     * Logo-based confetti piece built in FinalDialog. Both the tap-triggered burst and
     * launchConfetti use it.
     */
    Shape.DrawableShape confettiShape = null;
    /**
     * Created only when the posted loadBannerAd runs, which is why each lifecycle callback below
     * checks it for null first.
     */
    private AdView adView;
    private FrameLayout adContainer;
    /**
     * These four resource ids are static, so one value is shared by every instance of this screen.
     * onCreate sets descRes and levelRes from the saved duration and level and fixes titleRes and
     * imageRes. InfoDialog and FinalDialog read descRes and titleRes later, whenever they are
     * built.
     */
    public static int descRes;
    public static int titleRes;
    public static int levelRes;
    public static int imageRes;

    // --- Versiones String para parte de COACH e INTERFAZ
    public static String repsText, restText;

    /**
     * Per-slot exercise data for the fifteen rows: a title, a description, an image source passed
     * to Glide and a video reference. All are filled in onCreate and read by the row listeners at
     * tap time, so the most recent assignment is the one sent to the detail screen.
     */
    public static String title1, desc1, gif1, video1;  /// --1
    public static String title2, desc2, gif2, video2;   /// --2
    public static String title3, desc3, gif3, video4;  /// --3
    public static String title4, desc4, gif4, video3;  /// --4
    public static String title5, desc5, gif5, video5;     ///-- 5
    public static String title6, desc6, gif6, video6;   ///-- 6
    public static String title7, desc7, gif7, video7;    ///-- 7
    public static String title8, desc8, gif8, video8;      ///-- 8
    public static String title9, desc9, gif9, video9;   ///-- 9
    public static String title10, desc10, gif10, video10;     ///-- 10

    public static String title11, desc11, gif11, video11;     ///-- 11
    public static String title12, desc12, gif12, video12;    ///-- 12
    public static String title13, desc13, gif13, video13;    ///-- 13
    public static String title14, desc14, gif14, video14;     ///-- 14
    public static String title15, desc15, gif15, video15;     ///-- 15

    /**
     * Completion marks for rows one to fifteen, bound at the end of onCreate. checkAllDone needs
     * all fifteen checked and resetCheckBoxes clears all fifteen, so neither can run before
     * onCreate has assigned them.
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
     * Computes an anchored adaptive banner size from the ad container's width in
     * density-independent pixels. Example: a container 1080 px wide at density 2.75 gives 1080 /
     * 2.75 = 392.7, which the int cast turns into 392 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // getWidth is 0 until the container has been measured and laid out, which is why onCreate
        // posts loadBannerAd instead of calling it directly.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            // Fallback for a width of 0, for example before the first layout or when the container
            // was set to GONE before being laid out. The full screen width in pixels is used
            // instead.
            adWidthPixels = outMetrics.widthPixels;
        }

        // The int cast truncates rather than rounds, so the width handed to the ad SDK never
        // exceeds the measured space.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Mode 0 is MODE_PRIVATE. This store is separate from the "Workout" store kept in prefs, and
     * all four ad-hiding flags are read from it.
     */
    private SharedPreferences getPrefs() {
        return this.getSharedPreferences("MyPrf2023_1", 0);
    }
    /**
     * Builds a fresh AdView, makes it the only child of the container and requests an ad sized for
     * the container. It runs after layout through adContainer.post, and it runs whether the
     * container is visible or GONE.
     */
    private void loadBannerAd() {

        // Create the banner view.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing first keeps the container at a single banner if this method runs more than
        // once.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the view has joined the container, and it has to be set on
        // the AdView before loadAd, because a banner request needs a size.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Unchecks all fifteen boxes. The dialog's Do It Again button calls it so the checklist can be
     * completed again, after which checkAllDone can open the dialog once more.
     */
    public void resetCheckBoxes(){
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
     * Returns the stored boolean for the key in the "MyPrf2023_1" store, or false when the key is
     * absent. onCreate combines this with isFlagEnabled to decide whether the ad container is
     * shown.
     */
    public boolean isFlagSet(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }
    /**
     * Same lookup as isFlagSet, on the same store with the same false default, so the two are
     * interchangeable for callers.
     */
    public boolean isFlagEnabled(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }

    /**
     * Fires a 5-second burst at 100 pieces per second, about 500 pieces in all. Pieces start from
     * points along the whole top edge (relative x 0.0 to 1.0 at y 0.0) and fly in every direction,
     * since the spread is 360. It uses konfettiView and confettiShape, so it must run after
     * FinalDialog has assigned both, as the FinalDialog constructor does just before calling it.
     */
    public void launchConfetti() {
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        Party party = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(
                        Shape.Square.INSTANCE,
                        Shape.Circle.INSTANCE,
                        confettiShape
                ))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build();
        konfettiView.start(party);
    }

    /**
     * Each checkbox listener calls this on every change. The dialog opens only when all fifteen
     * are checked, which in practice means when the last unchecked box gets checked. Unchecking
     * any box makes the test false, and nothing happens.
     */
    public void checkAllDone(){
        if(checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked()
                && checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked()
                && checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked()
                && checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked()
                && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()){
            // A new dialog is built on each qualifying call and no reference is kept; its
            // constructor shows it.
            new M5_6ActReps.FinalDialog(M5_6ActReps.this);
        }
    }
    /**
     * Completion dialog shown at the bottom of the screen with a title, a description, a pulsing
     * trophy image, four action buttons and confetti. All the work happens in the constructor,
     * which also writes the outer confettiShape and konfettiView fields before calling
     * launchConfetti.
     */
    public class FinalDialog {
        FinalDialog(Context context){
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so a back press also closes it without using any of the buttons.
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            // Width MATCH_PARENT and height WRAP_CONTENT, together with bottom gravity, turn the
            // dialog into a full-width sheet anchored to the bottom edge.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textTit = dialog.findViewById(R.id.tTittle);
            TextView textDesc = dialog.findViewById(R.id.tDesc);
            // titleRes and descRes are the static ids set in onCreate, so the dialog shows this
            // routine's title and the description for the chosen duration.
            textTit.setText(titleRes);
            textDesc.setText(descRes);

            // ANIMACION TROFEO
            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            // The breath animation starts on the trophy once, when the dialog is built.
            Animation breathe = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(breathe);

            // BOTON SALIR
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only closes the dialog; the checkboxes stay checked.
                    dialog.dismiss();
                }
            });
            // BOTON STREES
            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starts the cool-down screen from the dialog's context without dismissing the
                    // dialog or finishing this activity.
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);
                }
            });

            // BOTON DoItAgain
            Button buttonDoItAgain = dialog.findViewById(R.id.DoItAgain);
            buttonDoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears the checklist before closing, so the user can tick the exercises
                    // again and reach this dialog a second time.
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });

            // BOTON SHARE
            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shares plain text holding the R.string.url_App value through the system
                    // chooser titled "Share with".
                    Intent intent1 = new Intent(Intent.ACTION_SEND);
                    intent1.setType("text/plain");
                    intent1.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App)); // agregar link de la app
                    context.startActivity(Intent.createChooser(intent1, "Share with"));
                }
            });

            // Confetti
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            // The logo drawable becomes a confetti shape, with the true flag letting the library
            // tint it in the party colors. It is stored in the outer field so launchConfetti can
            // include it.
            confettiShape = new Shape.DrawableShape(drawable, true);

            // Assigned to the outer field, so launchConfetti draws into this dialog's view.
            konfettiView = dialog.findViewById(R.id.konfettiView);

            // Tap-triggered party: 50 pieces per second for 5 seconds (about 250), at angle 270
            // with a 90-degree spread. Speeds range from 1 to 5, each piece lives 2000 ms, and
            // pieces are emitted along the top edge from relative x 0.0 to 1.0.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)        // ESPACIO VERTICAL CONFETI (90 o 180)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Each tap on the confetti view starts another burst of the party built above,
            // separate from the automatic burst.
            konfettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    konfettiView.start(party);
                }
            });
            // Automatic burst when the dialog opens. It comes after konfettiView and confettiShape
            // are assigned above, because launchConfetti depends on both.
            launchConfetti();

            // show comes last so every text, listener and confetti setting is in place before the
            // dialog appears.
            dialog.show();
        }
    }
    /**
     * Bottom-sheet dialog summarizing the routine: title, description, the reps and rest strings,
     * and a fixed coach label and icon. It reads the static fields filled by onCreate, so it shows
     * the values from the most recent onCreate of any instance.
     */
    public class InfoDialog {
        InfoDialog(Context context){
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            TextView textCoach = dialog.findViewById(R.id.textCoach);
            TextView txtReps = dialog.findViewById(R.id.tittle_time_reps);
            ImageView imgCoach = dialog.findViewById(R.id.ImgCoach);

            textRutina.setText(titleRes);
            textDesc.setText(descRes);
            // repsText and restText are the strings chosen from duration and level in onCreate;
            // for example, 15 minutes at level 1 gives "10" and "40". If onCreate matched no
            // duration or level, they keep earlier values, or null if never assigned.
            textTimeEx.setText(repsText);
            textTimeRest.setText(restText);
            // The coach label, reps hint and coach icon are fixed resources, so only the title,
            // description, reps and rest change between durations and levels.
            textCoach.setText(R.string.trx);
            txtReps.setText(R.string.hint_reps);
            imgCoach.setImageResource(R.drawable.ic_coach_reps);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only dismisses; nothing is saved.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Finishes this screen and explicitly starts M5Act instead of calling the superclass method,
     * so the back stack is not used to return. The close button routes here too.
     */
    @Override
    public void onBackPressed(){
        finish();
        Intent intent1 = new Intent(this, M5Act.class);
        startActivity(intent1);
    }


    /**
     * Sets up the screen in a fixed order: ads, the duration- and level-based values, the header
     * views, the static exercise slots, the row texts, images and reps, the click listeners and
     * finally the checkboxes. The static fields must be filled before any dialog or row tap reads
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);
        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion listener is empty, so nothing waits for initialization; the banner
        // request is made separately once the container has been laid out.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
        // Marks the listed device id as a test device for every ad request made after this
        // configuration is set.
        List<String> testDevices = Arrays.asList("ABCDEF012345");
        RequestConfiguration requestConfiguration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDevices).build();
        MobileAds.setRequestConfiguration(requestConfiguration);
        adContainer = findViewById(R.id.ad_view_container);
        // The ad container is hidden when any of the monthly, yearly, lifetime or active flags is
        // true in the "MyPrf2023_1" store. All four default to false, so with none stored the
        // container is visible.
        if (isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) || isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) || isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)){
            adContainer.setVisibility(View.GONE);
        }else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers loadBannerAd until after the container's first layout pass, so getAdSize
        // can read a real width instead of 0.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadBannerAd();
                    }
                });

        // Duration and level choices come from the "Workout" store. Each one is held in a
        // one-element array, and every flag defaults to false when absent.
        prefs = getSharedPreferences("Workout",MODE_PRIVATE);
        boolean [] time15 = {prefs.getBoolean("15min",false)};
        boolean [] time20 = {prefs.getBoolean("20min",false)};
        boolean [] time25 = {prefs.getBoolean("25min",false)};
        boolean [] level1 = {prefs.getBoolean("level1", false)};
        boolean [] level2 = {prefs.getBoolean("level2", false)};
        boolean [] level3 = {prefs.getBoolean("level3", false)};

        // PREPARA LOS VALORES PARA VARIAS RUTINAS SEGUN EL NIVEL Y EL TIEMPO
        if (time15[0]){
            descRes = R.string.Desc_PorMusculo_15;
            // Within each duration, each higher level adds 5 to the reps and subtracts 5 from the
            // rest value. 25 minutes keeps the 20-minute reps but raises every rest value by 15,
            // for example 50 to 65 at level 1.
            if (level1[0]){
                levelRes = R.string.levelFacil;
                // VALORES PARA INTERFAZ
                repsText = "10";
                // VALORES PARAR COACH
                restText = "40";
            }else if (level2[0]){
                levelRes = R.string.levelMedio;
                // VALORES PARA INTERFAZ
                repsText = "15";
                // VALORES PARAR COACH
                restText = "35";
            }else if (level3[0]){
                levelRes = R.string.levelDificil;
                // VALORES PARA INTERFAZ
                repsText = "20";
                // VALORES PARAR COACH
                restText = "30";
            }
        }else if (time20[0]){
            // 20-minute branch; it sets descRes even when no level flag below is true.
            descRes = R.string.Desc_PorMusculo_20;
            if (level1[0]){
                levelRes = R.string.levelFacil;
                // VALORES PARA INTERFAZ
                repsText = "15";
                // VALORES PARAR COACH
                restText = "50";
            }else if (level2[0]){
                levelRes = R.string.levelMedio;
                // VALORES PARA INTERFAZ
                repsText = "20";
                // VALORES PARAR COACH
                restText = "45";
            }else if (level3[0]){
                levelRes = R.string.levelDificil;
                // VALORES PARA INTERFAZ
                repsText = "25";
                // VALORES PARAR COACH
                restText = "40";
            }
        }else if (time25[0]){
            // 25-minute branch, reached only when neither the 15- nor the 20-minute flag is true.
            descRes = R.string.Desc_PorMusculo_25;
            if (level1[0]){
                levelRes = R.string.levelFacil;
                // VALORES PARA INTERFAZ
                repsText = "15";
                // VALORES PARAR COACH
                restText = "65";
            }else if (level2[0]){
                levelRes = R.string.levelMedio;
                // VALORES PARA INTERFAZ
                repsText = "20";
                // VALORES PARAR COACH
                restText = "60";
            }else if (level3[0]){
                levelRes = R.string.levelDificil;
                // VALORES PARA INTERFAZ
                repsText = "25";
                // VALORES PARAR COACH
                restText = "55";
            }
        }

        // SETEA LOS IDS SEGUN LA RUTINA
        imageRes = R.drawable.hiit_01;
        // Image and title are fixed for this routine, unlike the description, level, reps and rest
        // chosen above.
        titleRes = R.string.musculo_6;

        // Header views are looked up only after setContentView, so they resolve inside
        // activity_clase_reps.
        ImageView imagen = findViewById(R.id.image);
        TextView tRutina = findViewById(R.id.titulo);
        TextView tDesc = findViewById(R.id.desc);
        TextView tLvelC = findViewById(R.id.level);
        imagen.setImageResource(imageRes);
        tRutina.setText(titleRes);
        tDesc.setText(descRes);
        // levelRes is passed as a resource id. It holds the value from the level branch above, or
        // its earlier value when no level matched.
        tLvelC.setText(levelRes);

        // +++++++++++++++++++++++++ ASIGNACION DE DETALLES DEL EJERCICIO ++++++++++++++++++++++++++++++//
        title1 = this.getResources().getString(R.string.trx_06);
        desc1 = this.getResources().getString(R.string.trx_06);
        // Image strings come from ExerciseImages and are later loaded into the row images with
        // Glide. Video strings come from StringConstants and are only passed on to the detail
        // screen.
        gif1 = ExerciseImages.trxImage06;
        video1 = StringConstants.trxVideo06;
        title2 = this.getResources().getString(R.string.trx_07);
        desc2 = this.getResources().getString(R.string.trx_07);
        gif2 = ExerciseImages.trxImage07;
        video2 = StringConstants.trxVideo07;
        title3 = this.getResources().getString(R.string.trx_08);
        desc3 = this.getResources().getString(R.string.trx_08);
        gif3 = ExerciseImages.trxImage08;
        video3 = StringConstants.trxVideo08;
        title4 = this.getResources().getString(R.string.trx_09);
        desc4 = this.getResources().getString(R.string.trx_09);
        gif4 = ExerciseImages.trxImage09;
        video4 = StringConstants.trxVideo09;
        title5 = this.getResources().getString(R.string.trx_10);
        desc5 = this.getResources().getString(R.string.trx_10);
        gif5 = ExerciseImages.trxImage10;
        video5 = StringConstants.trxVideo10;
        title6 = this.getResources().getString(R.string.trx_12);
        desc6 = this.getResources().getString(R.string.trx_12);
        gif6 = ExerciseImages.trxImage12;
        video6 = StringConstants.trxVideo12;
        title7 = this.getResources().getString(R.string.trx_13);
        desc7 = this.getResources().getString(R.string.trx_13);
        gif7 = ExerciseImages.trxImage13;
        video7 = StringConstants.trxVideo13;
        title8 = this.getResources().getString(R.string.trx_14);
        desc8 = this.getResources().getString(R.string.trx_14);
        gif8 = ExerciseImages.trxImage14;
        video8 = StringConstants.trxVideo14;
        title9 = this.getResources().getString(R.string.trx_15);
        desc9 = this.getResources().getString(R.string.trx_15);
        gif9 = ExerciseImages.trxImage15;
        video9 = StringConstants.trxVideo15;
        title10 = this.getResources().getString(R.string.trx_16);
        desc10 = this.getResources().getString(R.string.trx_16);
        gif10 = ExerciseImages.trxImage16;
        video10 = StringConstants.trxVideo16;
        title11 = this.getResources().getString(R.string.trx_25);
        desc11 = this.getResources().getString(R.string.trx_25);
        gif11 = ExerciseImages.trxImage25;
        video11 = StringConstants.trxVideo25;
        title12 = this.getResources().getString(R.string.trx_26);
        desc12 = this.getResources().getString(R.string.trx_26);
        gif12 = ExerciseImages.trxImage26;
        video12 = StringConstants.trxVideo26;
        // first three exercises again
        title13 = this.getResources().getString(R.string.trx_06);
        desc13 = this.getResources().getString(R.string.trx_06);
        gif13 = ExerciseImages.trxImage06;
        video13 = StringConstants.trxVideo06;
        title14 = this.getResources().getString(R.string.trx_07);
        desc14 = this.getResources().getString(R.string.trx_07);
        gif14 = ExerciseImages.trxImage07;
        video14 = StringConstants.trxVideo07;
        title15 = this.getResources().getString(R.string.trx_08);
        desc15 = this.getResources().getString(R.string.trx_08);
        gif15 = ExerciseImages.trxImage08;
        video15 = StringConstants.trxVideo08;
        // +++++++++++++++++++++++++ FIN DE ASIGNACION DE DETALLES DEL EJERCICIO ++++++++++++++++++++++++++++++//

        // ACTUALIZACION DE TEXT VIEWS CON NUEVOS VALORES
        TextView txt01 = findViewById(R.id.text01);
        TextView txt02 = findViewById(R.id.text02);
        TextView txt03 = findViewById(R.id.text03);
        TextView txt04 = findViewById(R.id.text04);
        TextView txt05 = findViewById(R.id.text05);
        TextView txt06 = findViewById(R.id.text06);
        TextView txt07 = findViewById(R.id.text07);
        TextView txt08 = findViewById(R.id.text08);
        TextView txt09 = findViewById(R.id.text09);
        TextView txt10 = findViewById(R.id.text10);
        TextView txt11 = findViewById(R.id.text11);
        TextView txt12 = findViewById(R.id.text12);

        TextView txt13 = findViewById(R.id.text13);
        TextView txt14 = findViewById(R.id.text14);
        TextView txt15 = findViewById(R.id.text15);

        // Views text01 to text15 show the slot titles in order, so the slot numbering above
        // decides the on-screen order.
        txt01.setText(title1);
        txt02.setText(title2);
        txt03.setText(title3);
        txt04.setText(title4);
        txt05.setText(title5);
        txt06.setText(title6);
        txt07.setText(title7);
        txt08.setText(title8);
        txt09.setText(title9);
        txt10.setText(title10);
        txt11.setText(title11);
        txt12.setText(title12);

        txt13.setText(title13);
        txt14.setText(title14);
        txt15.setText(title15);

        // SET GIF
        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each image string asynchronously into its row's GifImageView, tied to this
        // activity's lifecycle so pending requests stop when the activity is destroyed.
        Glide.with(this).load(gif1).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(gif2).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(gif3).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(gif4).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(gif5).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(gif6).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(gif7).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(gif8).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(gif9).into(gif09);
        GifImageView gif10 = findViewById(R.id.gif10);
        // The class-qualified name is needed because the local GifImageView named gif10, declared
        // just above, hides the static string from that point on. The same applies to gif11 to
        // gif15 below.
        Glide.with(this).load(M5_6ActReps.gif10).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(M5_6ActReps.gif11).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(M5_6ActReps.gif12).into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(M5_6ActReps.gif13).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(M5_6ActReps.gif14).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(M5_6ActReps.gif15).into(gif15);

        TextView repsTime01 = findViewById(R.id.reps01);
        TextView repsTime02 = findViewById(R.id.reps02);
        TextView repsTime03 = findViewById(R.id.reps03);
        TextView repsTime04 = findViewById(R.id.reps04);
        TextView repsTime05 = findViewById(R.id.reps05);
        TextView repsTime06 = findViewById(R.id.reps06);
        TextView repsTime07 = findViewById(R.id.reps07);
        TextView repsTime08 = findViewById(R.id.reps08);
        TextView repsTime09 = findViewById(R.id.reps09);
        TextView repsTime10 = findViewById(R.id.reps10);
        TextView repsTime11 = findViewById(R.id.reps11);
        TextView repsTime12 = findViewById(R.id.reps12);

        TextView repsTime13 = findViewById(R.id.reps13);
        TextView repsTime14 = findViewById(R.id.reps14);
        TextView repsTime15 = findViewById(R.id.reps15);

        // Every row shows the same repsText, so the chosen duration and level set one rep count
        // for all fifteen exercises.
        repsTime01.setText(repsText);
        repsTime02.setText(repsText);
        repsTime03.setText(repsText);
        repsTime04.setText(repsText);
        repsTime05.setText(repsText);
        repsTime06.setText(repsText);
        repsTime07.setText(repsText);
        repsTime08.setText(repsText);
        repsTime09.setText(repsText);
        repsTime10.setText(repsText);
        repsTime11.setText(repsText);
        repsTime12.setText(repsText);

        repsTime13.setText(repsText);
        repsTime14.setText(repsText);
        repsTime15.setText(repsText);

        LinearLayout ex01 = findViewById(R.id.layoutEjer01);
        LinearLayout ex02 = findViewById(R.id.layoutEjer02);
        LinearLayout ex03 = findViewById(R.id.layoutEjer03);
        LinearLayout ex04 = findViewById(R.id.layoutEjer04);
        LinearLayout ex05 = findViewById(R.id.layoutEjer05);
        LinearLayout ex06 = findViewById(R.id.layoutEjer06);
        LinearLayout ex07 = findViewById(R.id.layoutEjer07);
        LinearLayout ex08 = findViewById(R.id.layoutEjer08);
        LinearLayout ex09 = findViewById(R.id.layoutEjer09);
        LinearLayout ex10 = findViewById(R.id.layoutEjer10);
        LinearLayout ex11 = findViewById(R.id.layoutEjer11);
        LinearLayout ex12 = findViewById(R.id.layoutEjer12);

        LinearLayout ex13 = findViewById(R.id.layoutEjer13);
        LinearLayout ex14 = findViewById(R.id.layoutEjer14);
        LinearLayout ex15 = findViewById(R.id.layoutEjer15);


        // Each row opens DetailActCls with the extras "titulo", "desc", "gif" and "video". The
        // static slot fields are read when the row is tapped, not when the listener is created.
        ex01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentC = new Intent(M5_6ActReps.this, DetailActCls.class);

                intentC.putExtra("titulo",title1);
                intentC.putExtra("desc",desc1);
                intentC.putExtra("gif",gif1);
                intentC.putExtra("video",video1);
                startActivity(intentC);
            }
        });
        ex02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentC = new Intent(M5_6ActReps.this, DetailActCls.class);

                intentC.putExtra("titulo",title2);
                intentC.putExtra("desc",desc2);
                intentC.putExtra("gif",gif2);
                intentC.putExtra("video",video2);
                startActivity(intentC);
            }
        });
        ex03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentC = new Intent(M5_6ActReps.this, DetailActCls.class);

                intentC.putExtra("titulo",title3);
                intentC.putExtra("desc",desc3);
                intentC.putExtra("gif",gif3);
                intentC.putExtra("video",video3);
                startActivity(intentC);
            }
        });
        ex04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentC = new Intent(M5_6ActReps.this, DetailActCls.class);

                intentC.putExtra("titulo",title4);
                intentC.putExtra("desc",desc4);
                intentC.putExtra("gif",gif4);
                intentC.putExtra("video",video4);
                startActivity(intentC);
            }
        });
        ex05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentC = new Intent(M5_6ActReps.this, DetailActCls.class);

                intentC.putExtra("titulo",title5);
                intentC.putExtra("desc",desc5);
                intentC.putExtra("gif",gif5);
                intentC.putExtra("video",video5);
                startActivity(intentC);
            }
        });
        ex06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentC = new Intent(M5_6ActReps.this, DetailActCls.class);

                intentC.putExtra("titulo",title6);
                intentC.putExtra("desc",desc6);
                intentC.putExtra("gif",gif6);
                intentC.putExtra("video",video6);
                startActivity(intentC);
            }
        });
        ex07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentC = new Intent(M5_6ActReps.this, DetailActCls.class);

                intentC.putExtra("titulo",title7);
                intentC.putExtra("desc",desc7);
                intentC.putExtra("gif",gif7);
                intentC.putExtra("video",video7);
                startActivity(intentC);
            }
        });
        ex08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentC = new Intent(M5_6ActReps.this, DetailActCls.class);

                intentC.putExtra("titulo",title8);
                intentC.putExtra("desc",desc8);
                intentC.putExtra("gif",gif8);
                intentC.putExtra("video",video8);
                startActivity(intentC);
            }
        });
        ex09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentC = new Intent(M5_6ActReps.this, DetailActCls.class);

                intentC.putExtra("titulo",title9);
                intentC.putExtra("desc",desc9);
                intentC.putExtra("gif",gif9);
                intentC.putExtra("video",video9);
                startActivity(intentC);
            }
        });
        ex10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentC = new Intent(M5_6ActReps.this, DetailActCls.class);

                intentC.putExtra("titulo",title10);
                intentC.putExtra("desc",desc10);
                // As with the image loading, the qualified name reaches the static string, because
                // inside this listener plain gif10 would mean the local view.
                intentC.putExtra("gif",M5_6ActReps.gif10);
                intentC.putExtra("video",video10);
                startActivity(intentC);
            }
        });
        ex11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentC = new Intent(M5_6ActReps.this, DetailActCls.class);

                intentC.putExtra("titulo",title11);
                intentC.putExtra("desc",desc11);
                intentC.putExtra("gif",M5_6ActReps.gif11);
                intentC.putExtra("video",video11);
                startActivity(intentC);
            }
        });
        ex12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentC = new Intent(M5_6ActReps.this, DetailActCls.class);

                intentC.putExtra("titulo",title12);
                intentC.putExtra("desc",desc12);
                intentC.putExtra("gif",M5_6ActReps.gif12);
                intentC.putExtra("video",video12);
                startActivity(intentC);
            }
        });

        // The last three rows carry the first three rows' data, so their detail screens match rows
        // one to three.
        ex13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentC = new Intent(
                        M5_6ActReps.this,
                        DetailActCls.class
                );

                intentC.putExtra("titulo",title13);
                intentC.putExtra("desc",desc13);
                intentC.putExtra("gif",M5_6ActReps.gif13);
                intentC.putExtra("video",video13);
                startActivity(intentC);
            }
        });
        ex14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentC = new Intent(
                        M5_6ActReps.this,
                        DetailActCls.class
                );

                intentC.putExtra("titulo",title14);
                intentC.putExtra("desc",desc14);
                intentC.putExtra("gif",M5_6ActReps.gif14);
                intentC.putExtra("video",video14);
                startActivity(intentC);
            }
        });
        ex15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentC = new Intent(
                        M5_6ActReps.this,
                        DetailActCls.class
                );

                intentC.putExtra("titulo",title15);
                intentC.putExtra("desc",desc15);
                intentC.putExtra("gif",M5_6ActReps.gif15);
                intentC.putExtra("video",video15);
                startActivity(intentC);
            }
        });

        // ACCESO AL CONFIG
        ImageView close = findViewById(R.id.buttonClose);
        // The close button goes through onBackPressed, so it finishes this screen and opens M5Act
        // just as the system back action does.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // ACCESO AL MINI MENU
        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The handler only constructs MenuDialog with this activity as its context; no
                // reference is kept.
                new MenuDialog(M5_6ActReps.this);
            }
        });
        // MUESTRA EL DETALLE DE LA RUTINA
        ImageView info = findViewById(R.id.buttonInfo);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Built fresh on each tap, so it shows the static values as they stand at that
                // moment.
                new M5_6ActReps.InfoDialog(M5_6ActReps.this);
            }
        });

        // Hands the launch intent to the inherited onNewIntent handler, since this class declares
        // no override of it.
        onNewIntent(getIntent());

        // The checkbox fields are bound only here, at the end of onCreate, which is why
        // resetCheckBoxes and checkAllDone depend on onCreate having finished.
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

        // Every box gets the same kind of listener, which ignores the new state and rechecks all
        // fifteen boxes through checkAllDone.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllDone();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllDone();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllDone();
            }
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllDone();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllDone();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllDone();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllDone();
            }
        });
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllDone();
            }
        });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllDone();
            }
        });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllDone();
            }
        });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllDone();
            }
        });
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllDone();
            }
        });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllDone();
            }
        });
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllDone();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllDone();
            }
        });
    }



    @Override
    public void onDestroy() {
        // adView is still null if the posted loadBannerAd never ran, hence the check. The banner
        // is destroyed before the superclass call so it is released together with the activity.
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused before the superclass pause and resumed after the superclass
        // resume, so its activity stops while the screen is not in the foreground.
        if (adView != null) adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) adView.resume();
    }
}

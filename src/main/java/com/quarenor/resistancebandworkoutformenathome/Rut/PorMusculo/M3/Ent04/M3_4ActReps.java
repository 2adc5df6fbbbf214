/*
 * Shows one fixed list of fifteen exercises, each with an animated image, a count, a checkbox and
 * a tap-through to DetailActCls. It also shows an adaptive banner ad, whose container is hidden
 * when a subscription flag is set. onCreate reads duration and level flags from the "Workout"
 * preferences to pick the routine description, level label and the exercise and rest values. It
 * publishes those values and the exercise data through public static fields, binds them to views
 * and wires the row, button and checkbox listeners. Checking the last of the fifteen boxes calls
 * onAllChecked, which builds a FinishDialog with confetti; InfoDialog reads the same static
 * values, so both dialogs depend on onCreate having filled them first.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent04;

import com.bumptech.glide.Glide;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

/**
 * Activity with no state of its own beyond view references, the ad view and the confetti objects;
 * everything it displays is recomputed on every onCreate.
 */
public class M3_4ActReps extends AppCompatActivity {

    /**
     * adView stays null until loadBannerAd runs from the posted runnable, which is why onPause,
     * onResume and onDestroy null-check it; adContainer is the frame that holds it and whose
     * visibility the subscription check controls.
     */
    private com.google.android.gms.ads.AdView adView;private FrameLayout adContainer;

    /**
     * Class-level values shared by every instance and read by both dialogs. onCreate always
     * assigns routineTitleRes, routineImageRes and routineDescRes only when a duration flag is
     * true, and levelRes, exerciseTime and restTime only when a matching level flag is true.
     * Otherwise they keep whatever they last held, which is 0 or null on first use.
     */
    public static int routineTitleRes ; public static int routineDescRes ; public static int routineImageRes ; public static int levelRes ; public static String restTime ; public static String exerciseTime;
    /**
     * Subscription flags live in the "MyPrf2023_1" file, a different file from the "Workout"
     * preferences read in onCreate; both helper methods below read from here.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1",MODE_PRIVATE);
    }
    /**
     * Converts the container width from pixels to density-independent units and asks the SDK for
     * an anchored adaptive banner of that width. For example, 1080 px at density 2.75 gives 392.7,
     * truncated to 392.
     */
    private com.google.android.gms.ads.AdSize getAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density  = outMetrics.density;

        // getWidth returns 0 until the view has been laid out, and also for a container that is
        // GONE; the check below covers both cases.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The int cast truncates rather than rounds, so the requested banner is never wider than
        // the available space.
        int adWidth = (int) (adWidthPixels / density);
        // The SDK picks the banner height for this width in the current orientation, so the size
        // is fixed at load time and is not recomputed on rotation; this screen is locked to
        // portrait anyway.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Creates a fresh AdView on every call and puts it in the container, then requests an ad sized
     * by getAdSize. It is called once from the runnable posted in onCreate, after the visibility
     * decision, and it loads whether or not the container is visible.
     */
    private void loadBannerAd() {

        // Create a new ad view.
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing the container first keeps exactly one ad view in it, even if this method were
        // called again.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Determine the screen width (less decorations) to use for the ad width.
        // If the ad hasn't been laid out, default to the full screen width.
        com.google.android.gms.ads.AdSize adSize = getAdSize();

        // Set the ad size on the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad.
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        // loadAd returns at once; the ad is fetched and drawn asynchronously, and an empty
        // container simply stays empty if no ad arrives.
        adView.loadAd(adRequest);
    }

    /**
     * Four values per exercise slot: a display title, a description, a video reference and an
     * image reference. Each onCreate overwrites them, and the row click listeners read them at
     * click time to fill the detail intent.
     */
    public static String exerciseTitle1; public static String exerciseDesc1; public static String exerciseVideo1; public static String exerciseGif1;
    public static String exerciseTitle2; public static String exerciseDesc2; public static String exerciseVideo2; public static String exerciseGif2;
    public static String exerciseTitle3; public static String exerciseDesc3; public static String exerciseVideo3; public static String exerciseGif3;
    public static String exerciseTitle4; public static String exerciseDesc4; public static String exerciseVideo4; public static String exerciseGif4;
    public static String exerciseTitle5; public static String exerciseDesc5; public static String exerciseVideo5; public static String exerciseGif5;
    public static String exerciseTitle6; public static String exerciseDesc6; public static String exerciseVideo6; public static String exerciseGif6;
    public static String exerciseTitle7; public static String exerciseDesc7; public static String exerciseVideo7; public static String exerciseGif7;
    public static String exerciseTitle8; public static String exerciseDesc8; public static String exerciseVideo8; public static String exerciseGif8;
    public static String exerciseTitle9; public static String exerciseDesc9; public static String exerciseVideo9; public static String exerciseGif9;
    public static String exerciseTitle10;public static String exerciseDesc10;public static String exerciseVideo10;public static String exerciseGif10;
    public static String exerciseTitle11;public static String exerciseDesc11;public static String exerciseVideo11;public static String exerciseGif11;
    public static String exerciseTitle12;public static String exerciseDesc12;public static String exerciseVideo12;public static String exerciseGif12;
    public static String exerciseTitle13;public static String exerciseDesc13;public static String exerciseVideo13;public static String exerciseGif13;
    public static String exerciseTitle14;public static String exerciseDesc14;public static String exerciseVideo14;public static String exerciseGif14;
    public static String exerciseTitle15;public static String exerciseDesc15;public static String exerciseVideo15;public static String exerciseGif15;




    /**
     * All fifteen are bound at the end of onCreate; uncheckAll and onAllChecked dereference every
     * one, so neither may run before that binding.
     */
    CircleCheckBox checkBox1; CircleCheckBox checkBox2;  CircleCheckBox checkBox3; CircleCheckBox checkBox4; CircleCheckBox checkBox5;  CircleCheckBox checkBox6; CircleCheckBox  checkBox7;
    CircleCheckBox  checkBox8;  CircleCheckBox checkBox9;  CircleCheckBox checkBox10;  CircleCheckBox checkBox11;  CircleCheckBox checkBox12;  CircleCheckBox checkBox13;
    CircleCheckBox checkBox14;  CircleCheckBox checkBox15;

    /**
     * Clears every box, used by the "do it again" button to reset the list. Because box 1 is
     * cleared first, any listener callback fired by these calls finds an unchecked box, so
     * onAllChecked cannot reopen the finish dialog here.
     */
    public void uncheckAll() {
        checkBox1.setChecked(false); checkBox2.setChecked(false); checkBox3.setChecked(false); checkBox4.setChecked(false); checkBox5.setChecked(false);
        checkBox6.setChecked(false);  checkBox7.setChecked(false);checkBox8.setChecked(false);checkBox9.setChecked(false);checkBox10.setChecked(false);
        checkBox11.setChecked(false);checkBox12.setChecked(false);checkBox13.setChecked(false);checkBox14.setChecked(false);checkBox15.setChecked(false);

    }
    /**
     * Returns false for a key that was never written; this and isPremiumKeySet read the same file
     * the same way and differ only in name.
     */
    public boolean isSubscriptionKeySet(String subscriptionKey) {
        return getPrefs().getBoolean(subscriptionKey, false);
    }
    public boolean isPremiumKeySet(String premiumKey) {
        return getPrefs().getBoolean(premiumKey, false);
    }

    /**
     * Both are null until a FinishDialog binds konfettiView to its layout and builds
     * confettiShape, and each new dialog replaces them. showConfetti relies on both being set.
     */
    KonfettiView konfettiView = null;
    nl.dionsegijn.konfetti.core.models.Shape.DrawableShape confettiShape = null;

    /**
     * Fires a burst from the whole top edge of the confetti view in every direction, mixing
     * squares, circles and the logo shape in four colors. It must run after FinishDialog has
     * assigned konfettiView and confettiShape, as the dialog's constructor does.
     */
    public void showConfetti() {
        // Emits 100 particles per second for 5 seconds, so up to 500 particles per burst.
        nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        // angle 90 with spread 360 covers a full circle; speed is drawn between 0 and 15, so some
        // particles barely move.
        konfettiView.start(
                new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.asList(new nl.dionsegijn.konfetti.core.models.Shape[]{nl.dionsegijn.konfetti.core.models.Shape.Square.INSTANCE, nl.dionsegijn.konfetti.core.models.Shape.Circle.INSTANCE, confettiShape}))
                        .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                        .setSpeedBetween(0f, 15f)
                        .position(new nl.dionsegijn.konfetti.core.Position.Relative(0.0, 0.0).between(new nl.dionsegijn.konfetti.core.Position.Relative(1.0, 0.0)))
                        .build()
        );
    }

    /**
     * Each checkbox listener calls this after any change. The chain of isChecked calls stops at
     * the first unchecked box, and only when all fifteen are checked does a new FinishDialog open.
     * Unchecking and rechecking a box after that opens another dialog.
     */
    public void onAllChecked() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() &&
                checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() && checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() &&
                checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {

            // The dialog is shown by its own constructor, so no reference is kept here.
            new FinishDialog(this);
        }
    }

    /**
     * Inner (non-static) class so its listeners can call uncheckAll and write the activity's
     * konfettiView and confettiShape fields. All the work happens in the constructor, which
     * builds, wires and shows the dialog in one step.
     */
    public class FinishDialog {
        FinishDialog(final Context context) {
            Context mContext = context;
            // The context is the activity, so the dialog lives in the activity's window and goes
            // with it.
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show. Together with
            // MATCH_PARENT width and bottom gravity, the dialog sits as a full-width sheet at the
            // bottom, using the DialogAnimation style for its entry and exit.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView tTitle;
            tTitle = dialog.findViewById(R.id.tTittle);
            // setText with an int resolves a string resource, so routineTitleRes and
            // routineDescRes must hold valid ids set by onCreate.
            tTitle.setText(routineTitleRes);
            TextView tDesc;
            tDesc = dialog.findViewById(R.id.tDesc);
            tDesc.setText(routineDescRes);


            ImageView trofeo;
            trofeo = dialog.findViewById(R.id.trofeo);
            // The breath animation starts before the dialog is shown and runs on the trophy image
            // while it is visible.
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.breath);
            trofeo.startAnimation(animation);

            Button buttonSalir;
            buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only dismisses; the checkboxes stay checked, so the list remains complete
                    // until the user unchecks something or uses "do it again".
                    dialog.dismiss();

                }
            });
            Button buttonStretching;
            buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the cool-down screen on top; neither this dialog nor the activity is
                    // closed, so returning from there shows the dialog again.
                    mContext.startActivity(new Intent(mContext, CoolDownAct.class));

                }
            });


            Button DoItAgain;
            DoItAgain = dialog.findViewById(R.id.DoItAgain);
            DoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Resets every box before dismissing so the same list can be worked through
                    // again from an empty state.
                    uncheckAll();
                    dialog.dismiss();

                }
            });


            ImageButton buttonShare;
            buttonShare= dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    // Shares the text of the url_App string resource as plain text; createChooser
                    // makes the system always show the app picker rather than a default handler.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, mContext.getResources().getString(R.string.url_App));
                    sendIntent.setType("text/plain");
                    mContext.startActivity(Intent.createChooser(sendIntent, "Share with"));


                }
            });

            // Must be built before showConfetti runs below, because that method includes this
            // shape in its list.
            confettiShape = new nl.dionsegijn.konfetti.core.models.Shape.DrawableShape(ContextCompat.getDrawable(context, R.drawable.logo), true);

            // Points the activity field at the confetti view inside this dialog's layout,
            // replacing the view from any earlier dialog.
            konfettiView = dialog.findViewById(R.id.konfettiView);

            // The tap burst is smaller: 50 per second for 5 seconds gives up to 250 particles.
            // Angle 270 with spread 90 aims them in a 90-degree fan, and they move at speed 1 to 5
            // and live 2000 ms. position(0,0,1,0) again spans the top edge.
            nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            final nl.dionsegijn.konfetti.core.Party party = new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig).angle(270).spread(90).setSpeedBetween(1f, 5f).timeToLive(2000L).shapes(
                    new nl.dionsegijn.konfetti.core.models.Shape.Rectangle(0.2f), confettiShape).position(0.0d, 0.0d, 1.0d, 0.0d).build();

            // The party is built once and replayed on every tap of the confetti view; it is final
            // so the listener can capture it.
            konfettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    konfettiView.start(party);
                }
            });
            // Starts the first burst before the dialog appears; by this point konfettiView and
            // confettiShape have been set above, which showConfetti requires.
            showConfetti();
            dialog.show();
        }

    }


    /**
     * Bottom-sheet dialog with the same window setup as FinishDialog, showing the routine title
     * and description, the chosen exercise and rest values, and fixed coach text and image. It
     * reads the static fields, so it gives meaningful values only after onCreate has set them;
     * here it is opened only from the info button.
     */
    public class InfoDialog {
        InfoDialog(final Context context) {
            Context mContext = context;
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation; //<-- Aqui se agrega la animación.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView tRutina;
            tRutina = dialog.findViewById(R.id.textRutina);
            // The same resource ids the main screen shows, so the dialog always matches the
            // header.
            tRutina.setText(routineTitleRes);

            TextView tDesc;
            tDesc = dialog.findViewById(R.id.textDesc);
            tDesc.setText(routineDescRes);


          final TextView tEx;
          tEx= dialog.findViewById(R.id.textTimeEx);
          // exerciseTime and restTime are plain strings from onCreate's selection table, for
          // example "20" and "45" for the 20-minute, medium-level choice.
          tEx.setText(exerciseTime);

          final  TextView tRest;
          tRest= dialog.findViewById(R.id.textTimeRest);
          tRest.setText(restTime);

            TextView tCoach;
            tCoach= dialog.findViewById(R.id.textCoach);
            // Coach text, heading and image are fixed resources and do not depend on any
            // preference.
            tCoach.setText(R.string.kettbell);


            TextView tTT;
            tTT = dialog.findViewById(R.id.tittle_time_reps);
            tTT.setText(R.string.hint_reps);

            ImageView iC;
            iC = dialog.findViewById(R.id.ImgCoach);
            iC.setImageResource(R.drawable.ic_coach_reps);


            Button buttonOk;
            buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // OK only dismisses; the dialog holds no state to save.
                    dialog.dismiss();

                }
            });

            dialog.show();
        }


    }
    /**
     * Holds the "Workout" preferences file opened in onCreate; only the duration and level flags
     * are read from it.
     */
    SharedPreferences prefs;

    /**
     * Closes this screen and starts M3Act in its place instead of returning to whatever was below
     * it on the back stack. The close button routes here too, so both ways out behave the same.
     */
    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(this, M3Act.class));
    }

    /**
     * Runs in this order: lock orientation, set up ads, decide ad visibility, pick values from
     * preferences, fill the header, fill the fifteen exercise slots and bind their views, wire the
     * buttons, and finally bind the checkboxes and attach their listeners.
     */
    @Override
    protected  void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait, so the activity is not recreated on rotation and the banner width
        // measured once stays valid.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, so nothing here waits for initialization before the
        // banner request is made.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });
        // The test device list must be set before any ad request, which is why it comes before the
        // posted load below.
        com.google.android.gms.ads.RequestConfiguration requestConfiguration = new com.google.android.gms.ads.RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        // Any one of the four true flags hides the container; all four default to false when
        // absent, so with no stored flags the container is shown.
        if (isPremiumKeySet(SubsActivity.PREF_SUB_MONTHLY) || isPremiumKeySet(SubsActivity.PREF_SUB_YEARLY) || isPremiumKeySet(SubsActivity.PREF_SUB_LIFETIME) || isSubscriptionKeySet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadBannerAd until after the first layout pass, so adContainer.getWidth
        // gives a real width. A GONE container still measures 0, and getAdSize then falls back to
        // the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });


        // A separate preferences file from getPrefs; all six flags default to false.
        prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean min15OptionSelected = prefs.getBoolean("15min",false);
        boolean min20OptionSelected = prefs.getBoolean("20min", false);
        boolean min25OptionSelected = prefs.getBoolean("25min", false);
        boolean level1OptionSelected = prefs.getBoolean("level1", false);
        boolean level2OptionSelected = prefs.getBoolean("level2", false);
        boolean level3OptionSelected = prefs.getBoolean("level3", false);


        // The first true duration wins (15 before 20 before 25), then the first true level within
        // it. For example, 20min plus level2 gives Desc_PorMusculo_20, levelMedio, exercise "20"
        // and rest "45". In every branch exercise plus rest adds up to the same total per
        // duration: 50 for 15 minutes, 65 for 20 and 80 for 25.
        if (min15OptionSelected){
            routineDescRes = R.string.Desc_PorMusculo_15;
            if (level1OptionSelected){
                levelRes = R.string.levelFacil;
                exerciseTime = "10";
                restTime = "40";
            }
            else if (level2OptionSelected){
                levelRes = R.string.levelMedio;
                exerciseTime = "15";
                restTime = "35";

            }
            else if (level3OptionSelected){
                levelRes = R.string.levelDificil;
                exerciseTime = "20";
                restTime = "30";
            }
        }
        else if (min20OptionSelected){
            routineDescRes = R.string.Desc_PorMusculo_20;
            if (level1OptionSelected){
                levelRes = R.string.levelFacil;
                exerciseTime = "15";
                restTime = "50";
            }
            else if (level2OptionSelected){
                levelRes = R.string.levelMedio;
                exerciseTime = "20";
                restTime = "45";
            }
            else if (level3OptionSelected){
                levelRes = R.string.levelDificil;
                exerciseTime = "25";
                restTime = "40";
            }
        }
        else if (min25OptionSelected){
            routineDescRes = R.string.Desc_PorMusculo_25;
            if (level1OptionSelected){
                levelRes = R.string.levelFacil;
                exerciseTime = "15";
                restTime = "65";
            }
            else if (level2OptionSelected){
                levelRes = R.string.levelMedio;
                exerciseTime = "20";
                restTime = "60";
            }
            else if (level3OptionSelected){
                levelRes = R.string.levelDificil;
                exerciseTime = "25";
                restTime = "55";
            }
        }

        // Image and title are fixed for this screen and do not depend on the preferences; they are
        // set before the dialogs can read them.
        routineImageRes = R.drawable.hiit_07;
        routineTitleRes= R.string.musculo_12;
        ImageView imageRut;
        imageRut = findViewById(R.id.image);
        imageRut.setImageResource(routineImageRes);

        TextView tTitle;
        tTitle = findViewById(R.id.titulo);
        tTitle.setText(routineTitleRes);

        TextView tDesc;
        tDesc = findViewById(R.id.desc);
        tDesc.setText(routineDescRes);

        TextView tLevel;
        tLevel = findViewById(R.id.level);
        // levelRes is a string resource id, so it must have been set by a matched level branch on
        // this or an earlier run.
        tLevel.setText(levelRes);




        // Each slot's title and description come from the same string resource, the image from
        // ExerciseImages and the video from StringConstants. Slots 1 to 11 use resources numbered
        // 01 to 11.
        exerciseTitle1 = (getResources().getString(R.string.kett_01));
        exerciseDesc1 = (getResources().getString(R.string.kett_01));
        exerciseGif1 = (ExerciseImages.kettlebellImage01);
        exerciseVideo1 = (StringConstants.kettlebellVideo01);

        exerciseTitle2 = (getResources().getString(R.string.kett_02));
        exerciseDesc2 = (getResources().getString(R.string.kett_02));
        exerciseGif2 = (ExerciseImages.kettlebellImage02);
        exerciseVideo2 = (StringConstants.kettlebellVideo02);

        exerciseTitle3 = (getResources().getString(R.string.kett_03));
        exerciseDesc3 = (getResources().getString(R.string.kett_03));
        exerciseGif3 = (ExerciseImages.kettlebellImage03);
        exerciseVideo3 = (StringConstants.kettlebellVideo03);

        exerciseTitle4 = (getResources().getString(R.string.kett_04));
        exerciseDesc4 = (getResources().getString(R.string.kett_04));
        exerciseGif4 = (ExerciseImages.kettlebellImage04);
        exerciseVideo4 = (StringConstants.kettlebellVideo04);

        exerciseTitle5 = (getResources().getString(R.string.kett_05));
        exerciseDesc5 = (getResources().getString(R.string.kett_05));
        exerciseGif5 = (ExerciseImages.kettlebellImage05);
        exerciseVideo5 = (StringConstants.kettlebellVideo05);

        exerciseTitle6 = (getResources().getString(R.string.kett_06));
        exerciseDesc6 = (getResources().getString(R.string.kett_06));
        exerciseGif6 = (ExerciseImages.kettlebellImage06);
        exerciseVideo6 = (StringConstants.kettlebellVideo06);

        exerciseTitle7 = (getResources().getString(R.string.kett_07));
        exerciseDesc7 = (getResources().getString(R.string.kett_07));
        exerciseGif7 = (ExerciseImages.kettlebellImage07);
        exerciseVideo7 = (StringConstants.kettlebellVideo07);

        exerciseTitle8 = (getResources().getString(R.string.kett_08));
        exerciseDesc8 = (getResources().getString(R.string.kett_08));
        exerciseGif8 = (ExerciseImages.kettlebellImage08);
        exerciseVideo8 = (StringConstants.kettlebellVideo08);

        exerciseTitle9 = (getResources().getString(R.string.kett_09));
        exerciseDesc9 = (getResources().getString(R.string.kett_09));
        exerciseGif9 = (ExerciseImages.kettlebellImage09);
        exerciseVideo9 = (StringConstants.kettlebellVideo09);

        exerciseTitle10 = (getResources().getString(R.string.kett_10));
        exerciseDesc10 = (getResources().getString(R.string.kett_10));
        exerciseGif10 = (ExerciseImages.kettlebellImage10);
        exerciseVideo10 = (StringConstants.kettlebellVideo10);

        exerciseTitle11 = (getResources().getString(R.string.kett_11));
        exerciseDesc11 = (getResources().getString(R.string.kett_11));
        exerciseGif11 = (ExerciseImages.kettlebellImage11);
        exerciseVideo11 = (StringConstants.kettlebellVideo11);

        // From here the slot and resource numbers diverge: slots 12 to 15 take the resources
        // numbered 15 to 18, so resources 12 to 14 are not shown on this screen.
        exerciseTitle12 = (getResources().getString(R.string.kett_15));
        exerciseDesc12 = (getResources().getString(R.string.kett_15));
        exerciseGif12 = (ExerciseImages.kettlebellImage15);
        exerciseVideo12 = (StringConstants.kettlebellVideo15);

        exerciseTitle13 = (getResources().getString(R.string.kett_16));
        exerciseDesc13 = (getResources().getString(R.string.kett_16));
        exerciseGif13 = (ExerciseImages.kettlebellImage16);
        exerciseVideo13 = (StringConstants.kettlebellVideo16);

        exerciseTitle14 = (getResources().getString(R.string.kett_17));
        exerciseDesc14 = (getResources().getString(R.string.kett_17));
        exerciseGif14 = (ExerciseImages.kettlebellImage17);
        exerciseVideo14 = (StringConstants.kettlebellVideo17);

        exerciseTitle15 = (getResources().getString(R.string.kett_18));
        exerciseDesc15 = (getResources().getString(R.string.kett_18));
        exerciseGif15 = (ExerciseImages.kettlebellImage18);
        exerciseVideo15 = (StringConstants.kettlebellVideo18);

        TextView txt01;  TextView txt02; TextView txt03; TextView txt04; TextView txt05; TextView txt06; TextView txt07; TextView txt08; TextView txt09; TextView txt10;
        TextView txt11;  TextView txt12; TextView txt13; TextView txt14; TextView txt15;
        // Each view id pairs with the slot of the same number; text01 shows slot 1 and so on.
        txt01 = findViewById(R.id.text01);
        txt02 = (TextView) findViewById(R.id.text02);
        txt03 = (TextView) findViewById(R.id.text03);
        txt04 = (TextView) findViewById(R.id.text04);
        txt05 = (TextView) findViewById(R.id.text05);
        txt06 = (TextView) findViewById(R.id.text06);
        txt07 = (TextView) findViewById(R.id.text07);
        txt08 = (TextView) findViewById(R.id.text08);
        txt09 = (TextView) findViewById(R.id.text09);
        txt10 = (TextView) findViewById(R.id.text10);
        txt11 = findViewById(R.id.text11);
        txt12 = (TextView) findViewById(R.id.text12);
        txt13 = (TextView) findViewById(R.id.text13);
        txt14 = (TextView) findViewById(R.id.text14);
        txt15 = (TextView) findViewById(R.id.text15);

        txt01.setText(exerciseTitle1); txt02.setText(exerciseTitle2); txt03.setText(exerciseTitle3); txt04.setText(exerciseTitle4); txt05.setText(exerciseTitle5);
        txt06.setText(exerciseTitle6); txt07.setText(exerciseTitle7); txt08.setText(exerciseTitle8); txt09.setText(exerciseTitle9); txt10.setText(exerciseTitle10);
        txt11.setText(exerciseTitle11); txt12.setText(exerciseTitle12); txt13.setText(exerciseTitle13); txt14.setText(exerciseTitle14); txt15.setText(exerciseTitle15);

        GifImageView gifview1;  GifImageView gifview2;  GifImageView gifview3;  GifImageView gifview4;  GifImageView gifview5;  GifImageView gifview6;  GifImageView gifview7;  GifImageView gifview8;
        GifImageView gifview9;  GifImageView gifview10; GifImageView gifview11; GifImageView gifview12; GifImageView gifview13; GifImageView gifview14; GifImageView gifview15;
        // Glide loads each image reference asynchronously into its view and ties the request to
        // this activity's lifecycle, so loads stop when the activity is destroyed.
        gifview1  = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif1).into(gifview1);
        gifview2  = (GifImageView) findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gifview2);
        gifview3  = (GifImageView) findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gifview3);
        gifview4  = (GifImageView) findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gifview4);
        gifview5  = (GifImageView) findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gifview5);
        gifview6  = (GifImageView) findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gifview6);
        gifview7  = (GifImageView) findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gifview7);
        gifview8  = (GifImageView) findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gifview8);
        gifview9  = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gifview9);
        gifview10 = (GifImageView) findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gifview10);
        gifview11 = (GifImageView) findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gifview11);
        gifview12 = (GifImageView) findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gifview12);
        gifview13 = (GifImageView) findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gifview13);
        gifview14 = (GifImageView) findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gifview14);
        gifview15 = (GifImageView) findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gifview15);

        TextView x01; TextView x02; TextView x03; TextView x04; TextView x05; TextView x06; TextView x07; TextView x08; TextView x09; TextView x10;
        TextView x11;  TextView x12; TextView x13;TextView x14;TextView x15;

        x01 = findViewById(R.id.reps01);
        x02 = (TextView) findViewById(R.id.reps02);
        x03 = (TextView) findViewById(R.id.reps03);
        x04 = (TextView) findViewById(R.id.reps04);
        x05 = (TextView) findViewById(R.id.reps05);
        x06 = (TextView) findViewById(R.id.reps06);
        x07 = (TextView) findViewById(R.id.reps07);
        x08 = (TextView) findViewById(R.id.reps08);
        x09 = (TextView) findViewById(R.id.reps09);
        x10 = (TextView) findViewById(R.id.reps10);
        x11 = findViewById(R.id.reps11);
        x12 = (TextView) findViewById(R.id.reps12);
        x13 = (TextView) findViewById(R.id.reps13);
        x14 = (TextView) findViewById(R.id.reps14);
        x15 = (TextView) findViewById(R.id.reps15);


        // Every row shows the same exerciseTime string; there is no per-exercise count, and
        // changing one value in the selection table changes all fifteen rows.
        x01.setText(exerciseTime); x02.setText(exerciseTime); x03.setText(exerciseTime); x04.setText(exerciseTime); x05.setText(exerciseTime);
        x06.setText(exerciseTime); x07.setText(exerciseTime); x08.setText(exerciseTime); x09.setText(exerciseTime); x10.setText(exerciseTime);
        x11.setText(exerciseTime); x12.setText(exerciseTime); x13.setText(exerciseTime); x14.setText(exerciseTime); x15.setText(exerciseTime);






        final LinearLayout layoutEj01 = findViewById(R.id.layoutEjer01);
        final LinearLayout layoutEj02 = findViewById(R.id.layoutEjer02);
        final LinearLayout layoutEj03 = findViewById(R.id.layoutEjer03);
        final LinearLayout layoutEj04 = findViewById(R.id.layoutEjer04);
        final LinearLayout layoutEj05 = findViewById(R.id.layoutEjer05);
        final LinearLayout layoutEj06 = findViewById(R.id.layoutEjer06);
        final LinearLayout layoutEj07 = findViewById(R.id.layoutEjer07);
        final LinearLayout layoutEj08 = findViewById(R.id.layoutEjer08);
        final LinearLayout layoutEj09 = findViewById(R.id.layoutEjer09);
        final LinearLayout layoutEj10 = findViewById(R.id.layoutEjer10);
        final LinearLayout layoutEj11 = findViewById(R.id.layoutEjer11);
        final LinearLayout layoutEj12 = findViewById(R.id.layoutEjer12);
        final LinearLayout layoutEj13 = findViewById(R.id.layoutEjer13);
        final LinearLayout layoutEj14 = findViewById(R.id.layoutEjer14);
        final LinearLayout layoutEj15 = findViewById(R.id.layoutEjer15);




        // Each row opens DetailActCls with four extras keyed "titulo", "desc", "video" and "gif".
        // The static fields are read when the row is tapped rather than when the listener is
        // built, so they reflect the latest onCreate.
        layoutEj01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent z = new Intent(M3_4ActReps.this, DetailActCls.class);
                z.putExtra("titulo", exerciseTitle1);
                z.putExtra("desc", exerciseDesc1);
                z.putExtra("video", exerciseVideo1);
                z.putExtra("gif", exerciseGif1);
                startActivity(z);
            }
        });

        layoutEj02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent y = new Intent(M3_4ActReps.this, DetailActCls.class);
                y.putExtra("titulo", exerciseTitle2);
                y.putExtra("desc", exerciseDesc2);
                y.putExtra("video", exerciseVideo2);
                y.putExtra("gif", exerciseGif2);
                startActivity(y);
            }
        });

        layoutEj03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent x = new Intent(M3_4ActReps.this, DetailActCls.class);
                x.putExtra("titulo", exerciseTitle3);
                x.putExtra("desc", exerciseDesc3);
                x.putExtra("video", exerciseVideo3);
                x.putExtra("gif", exerciseGif3);
                startActivity(x);
            }
        });

        layoutEj04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent w = new Intent(M3_4ActReps.this, DetailActCls.class);
                w.putExtra("titulo", exerciseTitle4);
                w.putExtra("desc", exerciseDesc4);
                w.putExtra("video", exerciseVideo4);
                w.putExtra("gif", exerciseGif4);
                startActivity(w);
            }
        });

        layoutEj05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent z = new Intent(M3_4ActReps.this, DetailActCls.class);
                z.putExtra("titulo", exerciseTitle5);
                z.putExtra("desc", exerciseDesc5);
                z.putExtra("video", exerciseVideo5);
                z.putExtra("gif", exerciseGif5);
                startActivity(z);
            }
        });

        layoutEj06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent x = new Intent(M3_4ActReps.this, DetailActCls.class);
                x.putExtra("titulo", exerciseTitle6);
                x.putExtra("desc", exerciseDesc6);
                x.putExtra("video", exerciseVideo6);
                x.putExtra("gif", exerciseGif6);
                startActivity(x);
            }
        });

       layoutEj07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent w = new Intent(M3_4ActReps.this, DetailActCls.class);
                w.putExtra("titulo", exerciseTitle7);
                w.putExtra("desc", exerciseDesc7);
                w.putExtra("video", exerciseVideo7);
                w.putExtra("gif", exerciseGif7);
                startActivity(w);
            }
        });

        layoutEj08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent z = new Intent(M3_4ActReps.this, DetailActCls.class);
                z.putExtra("titulo", exerciseTitle8);
                z.putExtra("desc", exerciseDesc8);
                z.putExtra("video", exerciseVideo8);
                z.putExtra("gif", exerciseGif8);
                startActivity(z);
            }
        });

        layoutEj09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent x = new Intent(M3_4ActReps.this, DetailActCls.class);
                x.putExtra("titulo", exerciseTitle9);
                x.putExtra("desc", exerciseDesc9);
                x.putExtra("video", exerciseVideo9);
                x.putExtra("gif", exerciseGif9);
                startActivity(x);
            }
        });

       layoutEj10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent w = new Intent(M3_4ActReps.this, DetailActCls.class);
                w.putExtra("titulo", exerciseTitle10);
                w.putExtra("desc", exerciseDesc10);
                w.putExtra("video", exerciseVideo10);
                w.putExtra("gif", exerciseGif10);
                startActivity(w);
            }
        });

      layoutEj11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent z = new Intent(M3_4ActReps.this, DetailActCls.class);
                z.putExtra("titulo", exerciseTitle11);
                z.putExtra("desc", exerciseDesc11);
                z.putExtra("video", exerciseVideo11);
                z.putExtra("gif", exerciseGif11);
                startActivity(z);
            }
        });

        // Slot 12 carries the resources numbered 15, matching the assignments above, so the detail
        // screen shows the same exercise as the row.
        layoutEj12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent x = new Intent(M3_4ActReps.this, DetailActCls.class);
                x.putExtra("titulo", exerciseTitle12);
                x.putExtra("desc", exerciseDesc12);
                x.putExtra("video", exerciseVideo12);
                x.putExtra("gif", exerciseGif12);
                startActivity(x);
            }
        });

         layoutEj13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent w = new Intent(M3_4ActReps.this, DetailActCls.class);
                w.putExtra("titulo", exerciseTitle13);
                w.putExtra("desc", exerciseDesc13);
                w.putExtra("video", exerciseVideo13);
                w.putExtra("gif", exerciseGif13);
                startActivity(w);
            }
        });

        layoutEj14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent x = new Intent(M3_4ActReps.this, DetailActCls.class);
                x.putExtra("titulo", exerciseTitle14);
                x.putExtra("desc", exerciseDesc14);
                x.putExtra("video", exerciseVideo14);
                x.putExtra("gif", exerciseGif14);
                startActivity(x);
            }
        });


        // The last row follows the same pattern; the receiving activity must read these same four
        // keys.
        layoutEj15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent v1 = new Intent(M3_4ActReps.this, DetailActCls.class);
                v1.putExtra("titulo", exerciseTitle15);
                v1.putExtra("desc", exerciseDesc15);
                v1.putExtra("video", exerciseVideo15);
                v1.putExtra("gif", exerciseGif15);
                startActivity(v1);
            }
        });


        //Boton cerrar
        ImageView buttonClose;
        // Goes through onBackPressed so closing also restarts M3Act rather than just finishing.
        buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

        //Boton menu
        ImageView buttonMenu;
        buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only constructs the menu dialog; the reference is not kept.
                MenuDialog dialog = new MenuDialog(M3_4ActReps.this);
            }
        });

        //Boton informacion
        ImageView buttonInfo;
        buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The constructor builds and shows the dialog itself, and it reads the static
                // values set earlier in this method.
                InfoDialog infoDialog = new InfoDialog(M3_4ActReps.this);
            }
        });
        // Passes the launching intent to onNewIntent; this class does not override that method.
        onNewIntent(getIntent());


        // Bound last, after every other view; onAllChecked touches all fifteen, so the listeners
        // below are attached only once every box is assigned.
        checkBox1 = findViewById(R.id.circle_check_box1); checkBox2  = (CircleCheckBox)findViewById(R.id.circle_check_box2);
        checkBox3 = (CircleCheckBox)findViewById(R.id.circle_check_box3); checkBox4  = (CircleCheckBox)findViewById(R.id.circle_check_box4);
        checkBox5 = (CircleCheckBox)findViewById(R.id.circle_check_box5); checkBox6  = (CircleCheckBox)findViewById(R.id.circle_check_box6);
        checkBox7 = (CircleCheckBox)findViewById(R.id.circle_check_box7); checkBox8  = (CircleCheckBox)findViewById(R.id.circle_check_box8);
        checkBox9 = (CircleCheckBox)findViewById(R.id.circle_check_box9); checkBox10 = (CircleCheckBox)findViewById(R.id.circle_check_box10);
        checkBox11 = (CircleCheckBox)findViewById(R.id.circle_check_box11);checkBox12 = (CircleCheckBox)findViewById(R.id.circle_check_box12);
        checkBox13 = (CircleCheckBox)findViewById(R.id.circle_check_box13);checkBox14 = (CircleCheckBox)findViewById(R.id.circle_check_box14);
        checkBox15 = (CircleCheckBox)findViewById(R.id.circle_check_box15);

        // Each listener ignores the isChecked argument and rechecks all boxes, so the finish
        // dialog opens on whichever box completes the set, in any order.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        // Checking box 15 last is not special: the same full check runs for every box.
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });


    }

    /**
     * Pauses the ad before the activity pauses; skipped if the posted load has not yet created the
     * ad view.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Resumes the ad only after the activity has resumed, the reverse of the order in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }

    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // Destroy the ad view.
        if (adView != null) {
            // Releases the ad view before the activity is torn down; null when the posted load
            // never ran.
            adView.destroy();
        }
        super.onDestroy();
    }
}

/*
 * Shows one day's repetition-based workout screen. It reads the chosen level and equipment from
 * the "Plan01" preferences, fills static fields with reps, rest, headings and fifteen exercise
 * slots, then binds those fields to the layout's text views, image views and tap targets. Tapping
 * an exercise row opens a detail screen with that slot's title, description, image and video
 * strings, and ticking all fifteen check boxes builds a congratulations dialog with confetti. A
 * banner ad is sized and loaded after the first layout pass, its container is hidden for
 * subscribers, and the lifecycle callbacks pause, resume and destroy it. Back and close both
 * finish this screen and start the plan screen that matches the stored level.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S2.Dia12;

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
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.Plan1Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan4.Plan4Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan7.Plan7Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.xml.KonfettiView;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Dia12ActReps extends AppCompatActivity {

    /**
     * These are static, so the values outlive any one instance and are shared with every other
     * instance of this class. onCreate writes repsText and restText from the level branch and sets
     * dayNumber as a fixed string, and InfoDialog later displays all three.
     */
    public static String dayNumber, restText, repsText;
    /**
     * These hold Android resource ids rather than text, because each is passed to setText or
     * setImageResource, which resolve the id. levelResId is assigned only when one of the three
     * level flags is true; otherwise it keeps the value from an earlier onCreate.
     */
    public static int dayResId, planesResId, titleResId, descResId, levelResId, imageResId, coachResId;

    public static String equipmentLabel;
    /**
     * There are fifteen exercise slots, each made of a title, a description, an image string and a
     * video string. onCreate fills all four fields of every slot from one of two fixed lists. The
     * title views, image views and row click handlers then read them by slot number, so slot n
     * always feeds the views and the row carrying the same number.
     */
    public static String exerciseTitle1, exerciseDesc1, exerciseGif1, exerciseVideo1;
    public static String exerciseTitle2, exerciseDesc2, exerciseGif2, exerciseVideo2;
    public static String exerciseTitle3, exerciseDesc3, exerciseGif3, exerciseVideo3;
    public static String exerciseTitle4, exerciseDesc4, exerciseGif4, exerciseVideo4;
    public static String exerciseTitle5, exerciseDesc5, exerciseGif5, exerciseVideo5;
    public static String exerciseTitle6, exerciseDesc6, exerciseGif6, exerciseVideo6;
    public static String exerciseTitle7, exerciseDesc7, exerciseGif7, exerciseVideo7;
    public static String exerciseTitle8, exerciseDesc8, exerciseGif8, exerciseVideo8;
    public static String exerciseTitle9, exerciseDesc9, exerciseGif9, exerciseVideo9;
    public static String exerciseTitle10, exerciseDesc10, exerciseGif10, exerciseVideo10;
    public static String exerciseTitle11, exerciseDesc11, exerciseGif11, exerciseVideo11;
    public static String exerciseTitle12, exerciseDesc12, exerciseGif12, exerciseVideo12;
    public static String exerciseTitle13, exerciseDesc13, exerciseGif13, exerciseVideo13;
    public static String exerciseTitle14, exerciseDesc14, exerciseGif14, exerciseVideo14;
    public static String exerciseTitle15, exerciseDesc15, exerciseGif15, exerciseVideo15;

    /**
     * There is one box per exercise row, looked up at the very end of onCreate. Every box gets a
     * listener that calls checkAllSelected, and resetChecks clears all fifteen. The fields are
     * null until that lookup, so neither method may run earlier.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5,
            checkBox6, checkBox7, checkBox8, checkBox9, checkBox10,
            checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;
    /**
     * Both onCreate and onBackPressed reassign this to the "Plan01" preferences before reading the
     * level flags.
     */
    SharedPreferences prefs;
    /**
     * CongratsDialog sets this to the confetti view inside its own layout, and launchConfetti
     * starts its burst on it. It stays null until the first congratulations dialog has been built.
     */
    KonfettiView confettiView = null;
    /**
     * This is the logo drawable wrapped as an extra confetti shape. CongratsDialog creates it
     * before it calls launchConfetti, which puts it into the shape list.
     */
    Shape.DrawableShape confettiConfig = null;
    /**
     * This holds the banner. It is found in onCreate and set to GONE when any subscription flag is
     * true.
     */
    private FrameLayout adContainer;
    /**
     * This is created only when loadAd runs from the posted runnable, which is why every lifecycle
     * callback checks it for null. Each loadAd call replaces it and empties the container first.
     */
    private AdView adView;

    /**
     * Converts the container's width from pixels to density-independent units for an anchored
     * adaptive banner. For example, a 1080-pixel container at density 2.75 gives 1080 / 2.75 =
     * 392.7, which the int cast truncates to 392. Truncating rounds down, so the requested banner
     * is never wider than the measured space.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // Before layout, or when the container is GONE and therefore never measured, getWidth
        // returns 0. In that case the full screen width from the display metrics is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens the private preferences file that holds the subscription flags read by isFlagSet and
     * isFlagEnabled. The level and equipment flags are kept separately, in the "Plan01" file.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * This must run after adContainer has been laid out, which is why onCreate calls it through
     * adContainer.post; getAdSize reads the container's width at that moment. Removing existing
     * views first keeps a second call from stacking two banners. The size is set before loadAd
     * because the ads SDK requires an AdView to have its size before a request is loaded.
     */
    private void loadAd() {
        // Inicializo el anuncio
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Añado el anuncio al contenedor
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // Calculo tmaño del anuncio
        AdSize adSize = getAdSize();
        // Asigno el tamaño al anuncio
        adView.setAdSize(adSize);
        // Genero una petición de anuncio
        AdRequest adRequest = new AdRequest.Builder().build();
        // Cargo el anuncio con la petición generada
        adView.loadAd(adRequest);
    }

    /**
     * Clears all fifteen boxes so the workout can be ticked off again. The DoItAgain button calls
     * it before closing the dialog. It relies on onCreate having already assigned every checkbox
     * field.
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
     * Both this method and isFlagSet read a boolean from getPrefs with false as the default, so a
     * missing key counts as unset. onCreate combines four such lookups to decide whether the ad
     * container is shown.
     */
    public boolean isFlagEnabled(String key) {
        return getPrefs().getBoolean(key, false);
    }

    public boolean isFlagSet(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Starts an automatic burst on confettiView. The emitter runs for 5 seconds at 100 pieces per
     * second, so about 500 pieces, spawned anywhere along the top edge from relative x 0 to x 1
     * with speeds between 0 and 15 and a 360-degree spread. It reads confettiView and
     * confettiConfig, which CongratsDialog assigns just before calling it, so it must only run
     * after that constructor has set both.
     */
    public void launchConfetti() {
        EmitterConfig emitter = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        final Party party = new PartyFactory(emitter)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiConfig))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0f, 15f)
                .position(new Position
                        .Relative(0, 0)
                        .between(new Position.Relative(1, 0)))
                .build();
        confettiView.start(party);
    }


    /**
     * Builds and shows the completion dialog as a side effect of construction; the instance itself
     * keeps no state. It is an inner class so its buttons can call resetChecks and write the
     * confetti fields of the enclosing activity.
     */
    public class CongratsDialog {
        CongratsDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            // The title feature is requested before setContentView because window features must be
            // set before content is added. The transparent background lets the layout's own shape
            // show, and the dialog is drawn at full width along the bottom edge.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView tTittle = dialog.findViewById(R.id.tTittle);
            // titleResId and descResId are the static ids set by onCreate, so the dialog repeats
            // the screen's heading and description.
            tTittle.setText(titleResId);
            TextView tDesc = dialog.findViewById(R.id.tDesc);
            tDesc.setText(descResId);

            ImageView imageView = dialog.findViewById(R.id.trofeo);
            // The breath animation starts on the trophy image as soon as the dialog is built, so
            // it is already running when the dialog appears.
            Animation shake = AnimationUtils.loadAnimation(context, R.anim.breath);
            imageView.startAnimation(shake);
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Exit only closes the dialog and leaves the boxes ticked. Unticking and
                    // reticking any one box therefore brings the dialog back.
                    dialog.dismiss();
                }
            });

            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the cool-down screen on top without dismissing this dialog, so the
                    // dialog is still showing when the user comes back.
                    Intent i = new Intent(context, CoolDownAct.class);
                    context.startActivity(i);
                }
            });

            Button DoItAgain = dialog.findViewById(R.id.DoItAgain);
            DoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the boxes first and then closes, so the screen is ready for another
                    // round without being reopened.
                    resetChecks();
                    dialog.dismiss();
                }
            });

            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the app link from the url_App string as plain text through the system
                    // chooser, titled "Share with", so the user picks the receiving app each time.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    sendIntent.setType("text/plain");
                    // show native menu
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));
                }
            });


            // The logo drawable is wrapped as a confetti shape and stored in the activity field,
            // where launchConfetti picks it up.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiConfig = new Shape.DrawableShape(drawable, true);


            confettiView = dialog.findViewById(R.id.konfettiView);
            // This is a second, slower burst that is reserved for taps on the confetti view. It
            // runs 5 seconds at 50 per second, about 250 pieces, each living 2000 ms. Pieces leave
            // from the same top-edge band at angle 270 with a 90-degree spread and speeds from 1
            // to 5.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiConfig)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();
            // Each tap starts this party again, independently of the automatic burst launched
            // below.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });
            // The order matters here: confettiView and confettiConfig were assigned above, and
            // launchConfetti reads both of them.
            launchConfetti();
            dialog.show();
        }
    }

    /**
     * Every checkbox listener calls this, and it builds the dialog only when all fifteen boxes are
     * ticked. For example, with fourteen ticked, ticking the last one builds a new CongratsDialog.
     * Unticking any box makes the check false again, and ticking it back builds another dialog, so
     * one dialog is created on each move into the all-ticked state.
     */
    public void checkAllSelected() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() &&
                checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() &&
                checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() &&
                checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() &&
                checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {
            new CongratsDialog(this);
        }
    }

    /**
     * Replaces the default back handling. finish only marks this screen for closing, so the rest
     * of the method still runs and chooses the plan screen from the stored level. level1 is
     * checked first and defaults to true, so a missing key or several true flags lead to Plan1Act.
     * level1 false with level2 true gives Plan4Act, and level3 as the only true flag gives
     * Plan7Act.
     */
    @Override
    public void onBackPressed() {
        finish();

        prefs = getSharedPreferences("Plan01", Context.MODE_PRIVATE);
        boolean levelFacil = prefs.getBoolean("level1", true);
        boolean levelMedio = prefs.getBoolean("level2", false);
        boolean levelDificil = prefs.getBoolean("level3", false);

        Intent i;

        if (levelFacil) {
            i = new Intent(Dia12ActReps.this, Plan1Act.class);
        } else {
            if (levelMedio) {
                i = new Intent(Dia12ActReps.this, Plan4Act.class);
            } else {
                if (levelDificil) {
                    i = new Intent(Dia12ActReps.this, Plan7Act.class);
                } else {
                    // With all three flags false, nothing is started and back simply closes this
                    // screen.
                    return;
                }
            }
        }
        startActivity(i);
        return;
    }

    /**
     * Builds the whole screen in one pass. The steps run in this order: ads setup, level and
     * equipment lookup into the static fields, binding those fields to views and click handlers,
     * and finally the fifteen check boxes. The checkbox fields are assigned last, so nothing
     * earlier in this method may call checkAllSelected or resetChecks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bloquear la orientación en vertical
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Portrait is requested before the layout is inflated, so the screen is only built and
        // shown in portrait.
        setContentView(R.layout.activity_clase_planes_reps);

        // Logs the ads SDK version under the MyActivity tag as a debugging aid.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The completion callback is empty, so nothing waits for initialization. loadAd runs
            // later from the posted runnable whether or not initialization has finished.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Devices whose id appears in this list receive test ads. The configuration is applied
        // before any request is built, so it also covers the request made in loadAd.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        adContainer = findViewById(R.id.ad_view_container);

        // Ads are hidden if either of the monthly and yearly plan flags, the lifetime flag or the
        // active flag is true. Every lookup defaults to false, so a fresh install shows the
        // container.
        if (isFlagSet(SubsActivity.PREF_SUB_MONTHLY) || isFlagSet(SubsActivity.PREF_SUB_YEARLY) || isFlagSet(SubsActivity.PREF_SUB_LIFETIME)
                || isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Añado un listener que calcula el tamaño del anuncio
        // basándose en la anchura del contenedor al completar la carga de la vista
        adContainer.post(
                new Runnable() {
                    // post queues this runnable until after the container has been measured, which
                    // gives getAdSize a real width. It runs whether or not the container was
                    // hidden above.
                    @Override
                    public void run() {
                        // Cargo el anuncio
                        loadAd();
                    }
                });


        prefs = getSharedPreferences("Plan01", Context.MODE_PRIVATE);
        boolean levelFacil = prefs.getBoolean("level1", true);
        boolean levelMedio = prefs.getBoolean("level2", false);
        boolean levelDificil = prefs.getBoolean("level3", false);
        boolean equipment01 = prefs.getBoolean("equip1", true);
        boolean equipment02 = prefs.getBoolean("equip2", false);

        // The first true flag wins, in the order level1, level2, level3, with level1 defaulting to
        // true. Each level sets reps and rest as text: 15 and 65, 20 and 60, or 25 and 55, so reps
        // rise by 5 and rest falls by 5 per step. When all three flags are false, none of the
        // three fields is written and they keep values from an earlier onCreate.
        if (levelFacil) {
            levelResId = R.string.levelFacil;
            repsText = "15";
            restText = "65";
        } else {
            if (levelMedio) {
                levelResId = R.string.levelMedio;
                repsText = "20";
                restText = "60";
            } else {
                if (levelDificil) {
                    levelResId = R.string.levelDificil;
                    repsText = "25";
                    restText = "55";
                }
            }

        }

        // dayNumber is a fixed string that is shown in textDia and in InfoDialog. The ids below
        // fix the heading, header image, plan name, coach text and description used by this screen
        // and by both dialogs.
        dayNumber = "6";
        dayResId = R.string.dia6;
        // Resource IDs for headline strings
        titleResId = R.string.Full_Body;

        imageResId = R.drawable.hiit_08;
        planesResId = R.string.planes_01;
        coachResId = R.string.planes_01_coach;
        descResId = R.string.Desc_PorMusculo_25;

        ImageView headImage = findViewById(R.id.image);
        headImage.setImageResource(imageResId);
        TextView textView = findViewById(R.id.titulo);
        textView.setText(titleResId);

        TextView descView = findViewById(R.id.desc);
        descView.setText(descResId);

        TextView textLevel = findViewById(R.id.level);
        textLevel.setText(levelResId);

        TextView textClase = findViewById(R.id.textDia);
        textClase.setText(dayNumber);

        // equip1 defaults to true and is checked before equip2, so this first list is the default.
        // It fills every slot from string, description, image and video entries that share the
        // same number. The slot order is the display order, not numeric order; for example, slot 1
        // uses entry 03 and slot 10 uses entry 105.
        if (equipment01) {
            equipmentLabel = getResources().getString(R.string.sinEquipo);
            exerciseTitle1 = getResources().getString(R.string.z03);
            exerciseDesc1 = getResources().getString(R.string.Desc_z03);
            exerciseGif1 = ExerciseImages.exerciseImage03;
            exerciseVideo1 = StringConstants.exerciseVideo03;

            exerciseTitle2 = getResources().getString(R.string.z23);
            exerciseDesc2 = getResources().getString(R.string.Desc_z23);
            exerciseGif2 = ExerciseImages.exerciseImage23;
            exerciseVideo2 = StringConstants.exerciseVideo23;

            exerciseTitle3 = getResources().getString(R.string.z59);
            exerciseDesc3 = getResources().getString(R.string.Desc_z59);
            exerciseGif3 = ExerciseImages.exerciseImage59;
            exerciseVideo3 = StringConstants.exerciseVideo59;

            exerciseTitle4 = getResources().getString(R.string.z88);
            exerciseDesc4 = getResources().getString(R.string.Desc_z88);
            exerciseGif4 = ExerciseImages.exerciseImage88;
            exerciseVideo4 = StringConstants.exerciseVideo88;

            exerciseTitle5 = getResources().getString(R.string.z37);
            exerciseDesc5 = getResources().getString(R.string.Desc_z37);
            exerciseGif5 = ExerciseImages.exerciseImage37;
            exerciseVideo5 = StringConstants.exerciseVideo37;

            exerciseTitle6 = getResources().getString(R.string.z75);
            exerciseDesc6 = getResources().getString(R.string.Desc_z75);
            exerciseGif6 = ExerciseImages.exerciseImage75;
            exerciseVideo6 = StringConstants.exerciseVideo75;

            exerciseTitle7 = getResources().getString(R.string.z89);
            exerciseDesc7 = getResources().getString(R.string.Desc_z89);
            exerciseGif7 = ExerciseImages.exerciseImage89;
            exerciseVideo7 = StringConstants.exerciseVideo89;

            exerciseTitle8 = getResources().getString(R.string.z91);
            exerciseDesc8 = getResources().getString(R.string.Desc_z91);
            exerciseGif8 = ExerciseImages.exerciseImage91;
            exerciseVideo8 = StringConstants.exerciseVideo91;

            exerciseTitle9 = getResources().getString(R.string.z28);
            exerciseDesc9 = getResources().getString(R.string.Desc_z28);
            exerciseGif9 = ExerciseImages.exerciseImage28;
            exerciseVideo9 = StringConstants.exerciseVideo28;

            exerciseTitle10 = getResources().getString(R.string.z105);
            exerciseDesc10 = getResources().getString(R.string.Desc_z105);
            exerciseGif10 = ExerciseImages.exerciseImage105;
            exerciseVideo10 = StringConstants.exerciseVideo105;

            exerciseTitle11 = getResources().getString(R.string.z78);
            exerciseDesc11 = getResources().getString(R.string.Desc_z78);
            exerciseGif11 = ExerciseImages.exerciseImage78;
            exerciseVideo11 = StringConstants.exerciseVideo78;

            exerciseTitle12 = getResources().getString(R.string.z79);
            exerciseDesc12 = getResources().getString(R.string.Desc_z79);
            exerciseGif12 = ExerciseImages.exerciseImage79;
            exerciseVideo12 = StringConstants.exerciseVideo79;

            exerciseTitle13 = getResources().getString(R.string.z84);
            exerciseDesc13 = getResources().getString(R.string.Desc_z84);
            exerciseGif13 = ExerciseImages.exerciseImage84;
            exerciseVideo13 = StringConstants.exerciseVideo84;

            exerciseTitle14 = getResources().getString(R.string.z85);
            exerciseDesc14 = getResources().getString(R.string.Desc_z85);
            exerciseGif14 = ExerciseImages.exerciseImage85;
            exerciseVideo14 = StringConstants.exerciseVideo85;

            exerciseTitle15 = getResources().getString(R.string.z87);
            exerciseDesc15 = getResources().getString(R.string.Desc_z87);
            exerciseGif15 = ExerciseImages.exerciseImage87;
            exerciseVideo15 = StringConstants.exerciseVideo87;

        } else {
            // The second list is used only when equip1 is false and equip2 is true. Slots 5 and 6
            // take entries 18 and 25, and the other slots follow their own slot number. With both
            // flags false, no slot is written and every field keeps its earlier value.
            if (equipment02) {
                equipmentLabel = getResources().getString(R.string.bandas);
                exerciseTitle1 = getResources().getString(R.string.bandas_01);
                exerciseDesc1 = getResources().getString(R.string.bandas_01);
                exerciseGif1 = ExerciseImages.resistanceBandImage01;
                exerciseVideo1 = StringConstants.resistanceBandVideo01;

                exerciseTitle2 = getResources().getString(R.string.bandas_02);
                exerciseDesc2 = getResources().getString(R.string.bandas_02);
                exerciseGif2 = ExerciseImages.resistanceBandImage02;
                exerciseVideo2 = StringConstants.resistanceBandVideo02;

                exerciseTitle3 = getResources().getString(R.string.bandas_03);
                exerciseDesc3 = getResources().getString(R.string.bandas_03);
                exerciseGif3 = ExerciseImages.resistanceBandImage03;
                exerciseVideo3 = StringConstants.resistanceBandVideo03;

                exerciseTitle4 = getResources().getString(R.string.bandas_04);
                exerciseDesc4 = getResources().getString(R.string.bandas_04);
                exerciseGif4 = ExerciseImages.resistanceBandImage04;
                exerciseVideo4 = StringConstants.resistanceBandVideo04;

                exerciseTitle5 = getResources().getString(R.string.bandas_18);
                exerciseDesc5 = getResources().getString(R.string.bandas_18);
                exerciseGif5 = ExerciseImages.resistanceBandImage18;
                exerciseVideo5 = StringConstants.resistanceBandVideo18;

                exerciseTitle6 = getResources().getString(R.string.bandas_25);
                exerciseDesc6 = getResources().getString(R.string.bandas_25);
                exerciseGif6 = ExerciseImages.resistanceBandImage25;
                exerciseVideo6 = StringConstants.resistanceBandVideo25;

                exerciseTitle7 = getResources().getString(R.string.bandas_07);
                exerciseDesc7 = getResources().getString(R.string.bandas_07);
                exerciseGif7 = ExerciseImages.resistanceBandImage07;
                exerciseVideo7 = StringConstants.resistanceBandVideo07;

                exerciseTitle8 = getResources().getString(R.string.bandas_08);
                exerciseDesc8 = getResources().getString(R.string.bandas_08);
                exerciseGif8 = ExerciseImages.resistanceBandImage08;
                exerciseVideo8 = StringConstants.resistanceBandVideo08;

                exerciseTitle9 = getResources().getString(R.string.bandas_09);
                exerciseDesc9 = getResources().getString(R.string.bandas_09);
                exerciseGif9 = ExerciseImages.resistanceBandImage09;
                exerciseVideo9 = StringConstants.resistanceBandVideo09;

                exerciseTitle10 = getResources().getString(R.string.bandas_10);
                exerciseDesc10 = getResources().getString(R.string.bandas_10);
                exerciseGif10 = ExerciseImages.resistanceBandImage10;
                exerciseVideo10 = StringConstants.resistanceBandVideo10;

                exerciseTitle11 = getResources().getString(R.string.bandas_11);
                exerciseDesc11 = getResources().getString(R.string.bandas_11);
                exerciseGif11 = ExerciseImages.resistanceBandImage11;
                exerciseVideo11 = StringConstants.resistanceBandVideo11;

                exerciseTitle12 = getResources().getString(R.string.bandas_12);
                exerciseDesc12 = getResources().getString(R.string.bandas_12);
                exerciseGif12 = ExerciseImages.resistanceBandImage12;
                exerciseVideo12 = StringConstants.resistanceBandVideo12;

                exerciseTitle13 = getResources().getString(R.string.bandas_13);
                exerciseDesc13 = getResources().getString(R.string.bandas_13);
                exerciseGif13 = ExerciseImages.resistanceBandImage13;
                exerciseVideo13 = StringConstants.resistanceBandVideo13;

                exerciseTitle14 = getResources().getString(R.string.bandas_14);
                exerciseDesc14 = getResources().getString(R.string.bandas_14);
                exerciseGif14 = ExerciseImages.resistanceBandImage14;
                exerciseVideo14 = StringConstants.resistanceBandVideo14;

                exerciseTitle15 = getResources().getString(R.string.bandas_15);
                exerciseDesc15 = getResources().getString(R.string.bandas_15);
                exerciseGif15 = ExerciseImages.resistanceBandImage15;
                exerciseVideo15 = StringConstants.resistanceBandVideo15;

            }
        }

        // Slot n's title goes into the text view with the same two-digit number. Keeping that
        // pairing matches each title to the row whose click handler sends the same slot.
        TextView textView_1 = findViewById(R.id.text01);
        textView_1.setText(exerciseTitle1);
        TextView textView_2 = findViewById(R.id.text02);
        textView_2.setText(exerciseTitle2);
        TextView textView_3 = findViewById(R.id.text03);
        textView_3.setText(exerciseTitle3);
        TextView textView_4 = findViewById(R.id.text04);
        textView_4.setText(exerciseTitle4);
        TextView textView_5 = findViewById(R.id.text05);
        textView_5.setText(exerciseTitle5);
        TextView textView_6 = findViewById(R.id.text06);
        textView_6.setText(exerciseTitle6);
        TextView textView_7 = findViewById(R.id.text07);
        textView_7.setText(exerciseTitle7);
        TextView textView_8 = findViewById(R.id.text08);
        textView_8.setText(exerciseTitle8);
        TextView textView_9 = findViewById(R.id.text09);
        textView_9.setText(exerciseTitle9);
        TextView textView_10 = findViewById(R.id.text10);
        textView_10.setText(exerciseTitle10);
        TextView textView_11 = findViewById(R.id.text11);
        textView_11.setText(exerciseTitle11);
        TextView textView_12 = findViewById(R.id.text12);
        textView_12.setText(exerciseTitle12);
        TextView textView_13 = findViewById(R.id.text13);
        textView_13.setText(exerciseTitle13);
        TextView textView_14 = findViewById(R.id.text14);
        textView_14.setText(exerciseTitle14);
        TextView textView_15 = findViewById(R.id.text15);
        textView_15.setText(exerciseTitle15);


        // Glide loads each slot's image string asynchronously into its view. Because the request
        // is bound to this activity through with(this), it follows the activity's lifecycle.
        GifImageView image01 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif1).into(image01);

        GifImageView image02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(image02);


        GifImageView image03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(image03);


        GifImageView image04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(image04);


        GifImageView image05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(image05);


        GifImageView image06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(image06);


        GifImageView image07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(image07);


        GifImageView image08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(image08);


        GifImageView image09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(image09);


        GifImageView image10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(image10);


        GifImageView image11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(image11);


        GifImageView image12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(image12);


        GifImageView image13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(image13);


        GifImageView image14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(image14);


        GifImageView image15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(image15);


        // Every row shows the same reps count from the level branch, for example "20" at the
        // medium level.
        TextView textView_reps1 = findViewById(R.id.reps01);
        textView_reps1.setText(repsText);
        TextView textView_reps2 = findViewById(R.id.reps02);
        textView_reps2.setText(repsText);
        TextView textView_reps3 = findViewById(R.id.reps03);
        textView_reps3.setText(repsText);
        TextView textView_reps4 = findViewById(R.id.reps04);
        textView_reps4.setText(repsText);
        TextView textView_reps5 = findViewById(R.id.reps05);
        textView_reps5.setText(repsText);
        TextView textView_reps6 = findViewById(R.id.reps06);
        textView_reps6.setText(repsText);
        TextView textView_reps7 = findViewById(R.id.reps07);
        textView_reps7.setText(repsText);
        TextView textView_reps8 = findViewById(R.id.reps08);
        textView_reps8.setText(repsText);
        TextView textView_reps9 = findViewById(R.id.reps09);
        textView_reps9.setText(repsText);
        TextView textView_reps10 = findViewById(R.id.reps10);
        textView_reps10.setText(repsText);
        TextView textView_reps11 = findViewById(R.id.reps11);
        textView_reps11.setText(repsText);
        TextView textView_reps12 = findViewById(R.id.reps12);
        textView_reps12.setText(repsText);
        TextView textView_reps13 = findViewById(R.id.reps13);
        textView_reps13.setText(repsText);
        TextView textView_reps14 = findViewById(R.id.reps14);
        textView_reps14.setText(repsText);
        TextView textView_reps15 = findViewById(R.id.reps15);
        textView_reps15.setText(repsText);


        // These are the fifteen tappable rows, numbered like the slots they open.
        LinearLayout layoutEjer1 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer2 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer3 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer4 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer5 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer6 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer7 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer8 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer9 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer10 = findViewById(R.id.layoutEjer10);
        LinearLayout layoutEjer11 = findViewById(R.id.layoutEjer11);
        LinearLayout layoutEjer12 = findViewById(R.id.layoutEjer12);
        LinearLayout layoutEjer13 = findViewById(R.id.layoutEjer13);
        LinearLayout layoutEjer14 = findViewById(R.id.layoutEjer14);
        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);


        // Each row opens the detail screen with four extras, "titulo", "desc", "gif" and "video",
        // taken from the slot with the same number. The static fields are read when the row is
        // tapped, not when the listener is created, so they hold whatever the latest onCreate
        // assigned.
        layoutEjer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia12ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);

                startActivity(intent);
            }
        });

        layoutEjer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia12ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);

                startActivity(intent);
            }
        });

        layoutEjer3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia12ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);

                startActivity(intent);
            }
        });

        layoutEjer4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia12ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);

                startActivity(intent);
            }
        });

        layoutEjer5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia12ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);

                startActivity(intent);
            }
        });

        layoutEjer6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia12ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);

                startActivity(intent);
            }
        });

        layoutEjer7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia12ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);

                startActivity(intent);
            }
        });

        layoutEjer8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia12ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);

                startActivity(intent);
            }
        });

        layoutEjer9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia12ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);

                startActivity(intent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia12ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);

                startActivity(intent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia12ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);

                startActivity(intent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia12ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);

                startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia12ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);

                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia12ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);

                startActivity(intent);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia12ActReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);

                startActivity(intent);
            }
        });


        // Close runs the same routing as the back key: it finishes this screen and opens the plan
        // screen for the stored level.
        ImageView closeButton = findViewById(R.id.buttonClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView menuButton = findViewById(R.id.buttonMenu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's only action is constructing a MenuDialog with this activity as its
                // argument.
                MenuDialog menuDialog = new MenuDialog(Dia12ActReps.this);
            }
        });

        ImageView infoButton = findViewById(R.id.buttonInfo);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // InfoDialog shows itself from its constructor, so constructing it is the whole
                // action of this button.
                InfoDialog infoDialog = new InfoDialog(Dia12ActReps.this);
            }
        });

        onNewIntent(getIntent());

        // The boxes are looked up only now, after every other view has been bound. The casts
        // narrow findViewById's result to the library's CircleCheckBox type.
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

        // Every box uses the same listener body, so a change to any of the fifteen re-runs the
        // all-ticked check. The checked argument is ignored because checkAllSelected reads each
        // box itself.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllSelected();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllSelected();
            }
        });

        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllSelected();
            }
        });

        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllSelected();
            }
        });

        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllSelected();
            }
        });

        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllSelected();
            }
        });

        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllSelected();
            }
        });

        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllSelected();
            }
        });

        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllSelected();
            }
        });

        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllSelected();
            }
        });

        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllSelected();
            }
        });

        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllSelected();
            }
        });

        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllSelected();
            }
        });

        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllSelected();
            }
        });

        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllSelected();
            }
        });

    }

    /**
     * Called before the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        // Destruyo el anuncio.
        if (adView != null) {
            // The null check covers an activity that closes before the posted loadAd has run. The
            // banner is destroyed before super.onDestroy.
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Called when returning to the activity.
     */
    @Override
    public void onResume() {
        // super is called first and the banner resumed after it. adView stays null until loadAd
        // has run from the posted runnable, which can be later than the first onResume.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Called when leaving the activity.
     */
    @Override
    public void onPause() {
        // The banner is paused before super.onPause, the reverse of onResume's order.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Builds and shows a bottom-anchored summary of this day entirely from the static fields: day,
     * plan name, heading, description, reps and rest.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Uses the same window setup as CongratsDialog: no title, a transparent background,
            // full width, bottom gravity and the DialogAnimation style.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView tDia = dialog.findViewById(R.id.textDia);
            tDia.setText(dayNumber);

            TextView tPlan = dialog.findViewById(R.id.textPlanes);
            tPlan.setText(planesResId);

            TextView tRutina = dialog.findViewById(R.id.textRutina);
            tRutina.setText(titleResId);

            TextView tDesc = dialog.findViewById(R.id.textDesc);
            tDesc.setText(descResId);

            // The exercise-time field of the dialog layout receives the reps count. The hint_reps
            // title and the reps coach image set below label it for this repetition-based day.
            TextView tTiempoEjer = dialog.findViewById(R.id.textTimeEx);
            tTiempoEjer.setText(repsText);
            TextView tTiempoDes = dialog.findViewById(R.id.textTimeRest);
            tTiempoDes.setText(restText);

            TextView tittle_time_reps = dialog.findViewById(R.id.tittle_time_reps);
            tittle_time_reps.setText(R.string.hint_reps);

            ImageView imageView = dialog.findViewById(R.id.ImgCoach);
            imageView.setImageResource(R.drawable.ic_coach_reps);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // OK only dismisses the dialog; nothing on the screen changes.
                    dialog.dismiss();
                }
            });

            // show is the last step, after every view has been filled, so the dialog appears
            // complete.
            dialog.show();
        }
    }

}

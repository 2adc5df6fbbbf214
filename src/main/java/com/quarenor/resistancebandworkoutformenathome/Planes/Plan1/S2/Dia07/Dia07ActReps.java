/*
 * Shows one day's 15-exercise repetition workout, picks its exercises and counts from saved
 * settings, and celebrates once every exercise is ticked off. onCreate reads the level and
 * equipment flags from the "Plan01" preferences, fills the static exercise fields, and binds them
 * to the screen's text, GIF and row views. It also decides from the "MyPrf2023_1" preferences
 * whether to show a banner ad, which is loaded after layout. Each check box change calls
 * onAllChecked, which opens FinalDialog with confetti only when all fifteen are checked. The back
 * and close actions send the user to the plan screen that matches the saved level.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S2.Dia07;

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
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Activity for the repetition-based variant of the screen: each row shows a repeat count rather
 * than a timer, and the dialogs read the static workout fields set in onCreate.
 */
public class Dia07ActReps extends AppCompatActivity {
    /**
     * Holds the banner; its measured width sets the ad size, and onCreate hides it for subscribed
     * users.
     */
    private FrameLayout adContainer;
    /**
     * Stays null until the runnable posted in onCreate runs loadAd, so every lifecycle method
     * checks it before use.
     */
    private AdView adView;

    /**
     * Android resource ids for the day's texts and header image. They are static, so they are
     * shared by every instance of this class, and each onCreate overwrites them.
     */
    public static int planRes, coachRes, dayRes, descRes, levelRes, fullBodyTitleRes, imageRes;
    /**
     * Display strings for the rest time, equipment label, repeat count and day number. The level
     * branch in onCreate sets restTimeText and repsText; if no level flag is true, they keep
     * earlier values.
     */
    public static String restTimeText, equipmentText, repsText, dayText;
    /**
     * Titles, descriptions, GIF sources and video sources for the 15 exercise slots, numbered to
     * match rows 01 to 15 of the layout. The row click listeners read these fields at click time,
     * not when the listeners are created.
     */
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15;
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15;
    public static String exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15;
    public static String exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;


    /**
     * One completion check box per exercise row. They are assigned at the end of onCreate, so
     * uncheckAll and onAllChecked only work after that.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8, checkBox9, checkBox10, checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;
    /**
     * Assigned from the final dialog's layout in FinalDialog; launchConfetti starts its party on
     * this view.
     */
    KonfettiView confettiView = null;
    /**
     * Custom confetti shape built from the app logo in FinalDialog, and used by both confetti
     * parties.
     */
    Shape.DrawableShape confettiRenderer = null;
    /**
     * Points to the "Plan01" preference file, which holds the level and equipment flags. It is
     * separate from the subscription file returned by getPrefs.
     */
    SharedPreferences prefs;

    /**
     * Works out an anchored adaptive banner size for the current orientation from the container
     * width in density-independent pixels.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // The container's width in pixels is 0 until layout has run.
        float adWidthPixels = adContainer.getWidth();
        // Before layout, falls back to the full screen width so the size is never computed from
        // zero.
        if (adWidthPixels == 0) {adWidthPixels = outMetrics.widthPixels;}
        // Converts pixels to dp by dividing by the density and truncating, for example 1080 px at
        // density 2.75 gives 392.7, passed as 392.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (adWidthPixels / density));
    }

    /**
     * Subscription flags live in their own private preference file, not in "Plan01"; isKeyEnabled
     * and isKeyTrue read through this.
     */
    private SharedPreferences getPrefs() { return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);}

    /**
     * Builds a new banner, puts it as the container's only child, sizes it and requests an ad. It
     * runs from a posted runnable, so the container has usually been measured by then.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clears any earlier banner so that repeated calls never stack several ad views in the
        // container.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the view is attached, from the container width or the
        // screen-width fallback.
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);

        AdRequest.Builder builder = new AdRequest.Builder();
        // Sends a request with default targeting; the result arrives asynchronously and nothing
        // here listens for success or failure.
        adView.loadAd(builder.build());
    }
    // Método para resetear los ChecBox
    public void uncheckAll() {
        // Clears all fifteen boxes so the day can be done again; "Do it again" in FinalDialog
        // calls this.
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
    // Método para verificar si una key está habilitada
    public boolean isKeyEnabled(String key) {
        // A missing key reads as false, so a user with no stored subscription data counts as not
        // subscribed.
        return (getPrefs().getBoolean(key, false));
    }
    // Método para verificar si una key está true
    public boolean isKeyTrue(String key) {
        // Reads the same subscription preference file with the same false default; onCreate uses
        // it for the active-subscription key.
        return (getPrefs().getBoolean(key, false));
    }
    // Método para verificar lanzar ConfettiView
    public void launchConfetti() {
        // create an emitter config
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        // create a party
        PartyFactory builder = new PartyFactory(emitterConfig);
        // The party emits about 500 pieces (100 per second for 5 seconds). They are squares,
        // circles and the logo shape, launched in every direction at speeds from 0 to 15, from
        // anywhere along the top edge between relative x 0.0 and 1.0. confettiRenderer must
        // already be set, which FinalDialog does just before calling this.
        Party party = builder.angle(90).spread(360).shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiRenderer)).colors(Arrays.asList(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF)).setSpeedBetween(0f, 15f).position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0))).build();
        // then feed the party into our ConfettiView
        confettiView.start(party);
    }

    // Método para mostrar el dialogo FinalDialog si todos los checkBox están checkados
    public void onAllChecked() {
        // Every box's listener runs this after any change, so the dialog opens when the last
        // unchecked box is ticked; unticking a box never opens it, because one box is then false.
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() && checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {
            // The constructor builds and shows the dialog itself; the instance is not kept.
            new FinalDialog(Dia07ActReps.this);
        }
    }

    //Clase Dialog FinalDialog
    public class FinalDialog {
        /**
         * Builds a bottom-anchored completion dialog. It sets the title and description from the
         * static resource ids, animates the trophy, wires four buttons and a tap-to-replay
         * confetti view, then fires the first confetti burst and shows the dialog.
         */
        FinalDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape and rounded corners show
            // instead of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            // Full width and content height; together with bottom gravity below, this makes the
            // dialog appear as a sheet along the bottom of the screen.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            // Sets the enter and exit animation style on the window attributes before the dialog
            // is shown.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // fullBodyTitleRes and descRes are resource ids set in onCreate, so this dialog must
            // only be opened after onCreate has run.
            TextView tTittle = dialog.findViewById(R.id.tTittle);
            tTittle.setText(fullBodyTitleRes);
            TextView tDesc = dialog.findViewById(R.id.tDesc);
            tDesc.setText(descRes);
            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            Animation breatheAnimation = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(breatheAnimation);
            Button btn_salir = dialog.findViewById(R.id.buttonSalir);
            btn_salir.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Starts the cool-down screen without dismissing this dialog, so the dialog is still
            // there when the user returns.
            Button btn_stretching = dialog.findViewById(R.id.buttonStretching);
            btn_stretching.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Abrir Activity de CoolDown
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });
            // Restarts the day in place by clearing all fifteen checks and closing the dialog.
            Button btn_again = dialog.findViewById(R.id.DoItAgain);
            btn_again.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Clearing the boxes first means the next full set of ticks opens a new
                    // FinalDialog.
                    uncheckAll();
                    dialog.dismiss();
                }
            });
            // Shares a plain-text string resource through the system chooser, so the user can pick
            // any app that accepts text.
            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    // The chooser is started from the dialog's context.
                    context.startActivity(Intent.createChooser(intent, "Share with"));
                }
            });

            // The logo drawable becomes a confetti shape; the second argument of DrawableShape
            // asks it to tint the drawable with each particle's color.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiRenderer = new Shape.DrawableShape(drawable, true);
            // This assignment must come before launchConfetti, which starts its party on
            // confettiView.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // A quieter emitter for replays: 50 per second for 5 seconds, about 250 pieces.
            EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(50);
            // Aims downward (angle 270) in a 90-degree cone at speeds from 1 to 5, keeps each
            // piece for 2000 ms, and emits thin rectangles and the logo from along the top edge.
            Party party = new PartyFactory(emitterConfig).angle(270).spread(90).setSpeedBetween(1f, 5f).timeToLive(2000L).shapes(new Shape.Rectangle(0.2f), confettiRenderer).position(0, 0, 1, 0).build();
            // Each tap on the confetti area replays the smaller party built above; the first burst
            // comes from launchConfetti.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confettiView.start(party);
                }
            });


            // Fires the larger opening burst before the dialog is shown, so the animation is
            // running as the sheet slides in.
            launchConfetti();
            dialog.show();
        }
    }

    //Clase Dialog InfoDialog
    public class InfoDialog {
        /**
         * Builds a bottom sheet that summarizes the day: the day number, plan, routine title,
         * description, repeat count and rest time. It uses the reps-specific label and coach icon,
         * and has one button that closes it.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // All values come from the static fields filled in onCreate; a null string leaves the
            // view empty, while a zero resource id would fail in setText.
            TextView textDia = dialog.findViewById(R.id.textDia);
            textDia.setText(dayText);
            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            textPlanes.setText(planRes);
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(fullBodyTitleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);
            // The view with id textTimeEx receives the repeat count and the one with id
            // textTimeRest receives the rest time, matching the reps layout of this screen.
            TextView textTimeRest = dialog.findViewById(R.id.textTimeEx);
            textTimeRest.setText(repsText);
            TextView textTimePrep = dialog.findViewById(R.id.textTimeRest);
            textTimePrep.setText(restTimeText);

            // Replaces the label and icon for the reps variant of this shared dialog layout.
            TextView tittle_time_reps = dialog.findViewById(R.id.tittle_time_reps);
            tittle_time_reps.setText(R.string.hint_reps);
            ImageView ImgCoach = dialog.findViewById(R.id.ImgCoach);
            ImgCoach.setImageResource(R.drawable.ic_coach_reps);

            // The only exit besides tapping outside, which setCancelable(true) allows.
            Button btn_Ok = dialog.findViewById(R.id.buttonOk);
            btn_Ok.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Finishing first removes this screen from the back stack, so back from the plan screen
        // does not return here.
        this.finish();
        // Re-reads the level flags rather than relying on onCreate, so any level change saved
        // since then is respected.
        prefs = getSharedPreferences("Plan01", Context.MODE_PRIVATE);
        boolean LEVEL1 = prefs.getBoolean("level1", true);
        boolean LEVEL2 = prefs.getBoolean("level2", false);
        boolean LEVEL3 = prefs.getBoolean("level3", false);
        // Checked in order, so level1 wins over the others; level1 defaults to true, so a missing
        // key leads to Plan1Act. If all three flags are false, no screen is started and the
        // activity only finishes.
        if (LEVEL1) {
            startActivity(new Intent(this, Plan1Act.class));
        } else if (LEVEL2) {
            startActivity(new Intent(this, Plan4Act.class));
        } else if (LEVEL3) {
            startActivity(new Intent(this, Plan7Act.class));
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_planes_reps);

        // Logs the ad SDK version under the "MyActivity" tag for debugging.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the ad SDK; the completion callback does nothing, and loadAd does not wait for
        // it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });
        // Marks the listed device ids as test devices for every later ad request from this
        // process.
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(configuration);

        // Must be looked up before the visibility check and the posted loadAd, which both use it.
        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the monthly, yearly, lifetime or active subscription flags hides the banner;
        // all default to false, so with no stored data the banner shows.
        if (isKeyEnabled(SubsActivity.PREF_SUB_MONTHLY) || isKeyEnabled(SubsActivity.PREF_SUB_YEARLY) || isKeyEnabled(SubsActivity.PREF_SUB_LIFETIME) || isKeyTrue(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers loadAd until the container has been through a layout pass, so
        // createAdSize can usually read a real width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // Level and equipment flags come from the "Plan01" file; each level and equipment key is
        // read with its own default.
        prefs = getSharedPreferences("Plan01", Context.MODE_PRIVATE);
        boolean LEVEL1 = prefs.getBoolean("level1", true);
        boolean LEVEL2 = prefs.getBoolean("level2", false);
        boolean LEVEL3 = prefs.getBoolean("level3", false);
        // equip1 defaults to true, so without saved data the no-equipment exercise list is used.
        boolean EQUIPMENT1 = prefs.getBoolean("equip1", true);
        boolean EQUIPMENT2 = prefs.getBoolean("equip2", false);

        // Exactly one level block runs, chosen in order 1, 2, 3. For example, with only level2
        // saved as true but level1 missing, level1 reads as true and the day shows 15 reps and 65
        // rest.
        if (LEVEL1) {
            levelRes = R.string.levelFacil;
            // Reps and rest time for this level
            repsText = "15";
            restTimeText = "65";
        } else if (LEVEL2) {
            levelRes = R.string.levelMedio;
            // Reps and rest time for this level
            repsText = "20";
            restTimeText = "60";
        } else if (LEVEL3) {
            levelRes = R.string.levelDificil;
            // Reps and rest time for this level
            repsText = "25";
            restTimeText = "55";
        }

        //Edit the day
        dayText = "1";
        // Day number and title are fixed for this screen, not read from preferences or the intent.
        dayRes = R.string.dia1;
        //Customizer
        fullBodyTitleRes = R.string.Full_Body;
        // Header image, plan name, coach and description are also fixed resources for this day.
        imageRes = R.drawable.hiit_03;
        planRes = R.string.planes_01;

        coachRes = R.string.planes_01_coach;
        descRes = R.string.Desc_PorMusculo_25;

        // Header views are filled now; levelRes holds whatever the level branch above set.
        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(fullBodyTitleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);
        TextView level = findViewById(R.id.level);
        // setText with a resource id needs levelRes to name a real string.
        level.setText(levelRes);
        TextView text_dia = findViewById(R.id.textDia);
        text_dia.setText(dayText);


        // Change the activities you want for each group
        if (EQUIPMENT1) {
            //sin equipo
            equipmentText = getResources().getString(R.string.sinEquipo);
            // No-equipment branch: each slot takes its title and description from string resources
            // and its GIF and video from the shared ExerciseImages and StringConstants holders.
            exerciseTitle1 = getResources().getString(R.string.z11);
            exerciseDesc1 = getResources().getString(R.string.Desc_z11);
            exerciseGif1 = ExerciseImages.exerciseImage11;
            exerciseVideo1 = StringConstants.videoExercise11;

            exerciseTitle2 = getResources().getString(R.string.z15);
            exerciseDesc2 = getResources().getString(R.string.Desc_z15);
            exerciseGif2 = ExerciseImages.exerciseImage15;
            exerciseVideo2 = StringConstants.videoExercise15;

            exerciseTitle3 = getResources().getString(R.string.z32);
            exerciseDesc3 = getResources().getString(R.string.Desc_z32);
            exerciseGif3 = ExerciseImages.exerciseImage32;
            exerciseVideo3 = StringConstants.videoExercise32;

            exerciseTitle4 = getResources().getString(R.string.z38);
            exerciseDesc4 = getResources().getString(R.string.Desc_z38);
            exerciseGif4 = ExerciseImages.exerciseImage38;
            exerciseVideo4 = StringConstants.videoExercise38;

            exerciseTitle5 = getResources().getString(R.string.z39);
            exerciseDesc5 = getResources().getString(R.string.Desc_z39);
            exerciseGif5 = ExerciseImages.exerciseImage39;
            exerciseVideo5 = StringConstants.videoExercise39;

            exerciseTitle6 = getResources().getString(R.string.z43);
            exerciseDesc6 = getResources().getString(R.string.Desc_z43);
            exerciseGif6 = ExerciseImages.exerciseImage43;
            exerciseVideo6 = StringConstants.videoExercise43;

            exerciseTitle7 = getResources().getString(R.string.z49);
            exerciseDesc7 = getResources().getString(R.string.Desc_z49);
            exerciseGif7 = ExerciseImages.exerciseImage49;
            exerciseVideo7 = StringConstants.videoExercise49;

            exerciseTitle8 = getResources().getString(R.string.z74);
            exerciseDesc8 = getResources().getString(R.string.Desc_z74);
            exerciseGif8 = ExerciseImages.exerciseImage74;
            exerciseVideo8 = StringConstants.videoExercise74;

            exerciseTitle9 = getResources().getString(R.string.z75);
            exerciseDesc9 = getResources().getString(R.string.Desc_z75);
            exerciseGif9 = ExerciseImages.exerciseImage75;
            exerciseVideo9 = StringConstants.videoExercise75;

            exerciseTitle10 = getResources().getString(R.string.z99);
            exerciseDesc10 = getResources().getString(R.string.Desc_z99);
            exerciseGif10 = ExerciseImages.exerciseImage99;
            exerciseVideo10 = StringConstants.videoExercise99;

            exerciseTitle11 = getResources().getString(R.string.z46);
            exerciseDesc11 = getResources().getString(R.string.Desc_z46);
            exerciseGif11 = ExerciseImages.exerciseImage46;
            exerciseVideo11 = StringConstants.videoExercise46;

            exerciseTitle12 = getResources().getString(R.string.z47);
            exerciseDesc12 = getResources().getString(R.string.Desc_z47);
            exerciseGif12 = ExerciseImages.exerciseImage47;
            exerciseVideo12 = StringConstants.videoExercise47;

            // Slot 13 repeats the exercise assigned to slot 7 with the same title, description,
            // GIF and video.
            exerciseTitle13 = getResources().getString(R.string.z49);
            exerciseDesc13 = getResources().getString(R.string.Desc_z49);
            exerciseGif13 = ExerciseImages.exerciseImage49;
            exerciseVideo13 = StringConstants.videoExercise49;

            exerciseTitle14 = getResources().getString(R.string.z94);
            exerciseDesc14 = getResources().getString(R.string.Desc_z94);
            exerciseGif14 = ExerciseImages.exerciseImage94;
            exerciseVideo14 = StringConstants.videoExercise94;

            exerciseTitle15 = getResources().getString(R.string.z95);
            exerciseDesc15 = getResources().getString(R.string.Desc_z95);
            exerciseGif15 = ExerciseImages.exerciseImage95;
            exerciseVideo15 = StringConstants.videoExercise95;

        } else if (EQUIPMENT2) {
            //Bandas
            equipmentText = getResources().getString(R.string.bandas);
            // Band branch: runs only when equip1 is false and equip2 is true; if neither is true,
            // the exercise fields keep earlier values.
            exerciseTitle1 = getResources().getString(R.string.bandas_12);
            // In this branch each description is filled with the same string resource as its
            // title.
            exerciseDesc1 = getResources().getString(R.string.bandas_12);
            exerciseGif1 = ExerciseImages.resistanceBandImage12;
            exerciseVideo1 = StringConstants.videoResistanceBand12;

            exerciseTitle2 = getResources().getString(R.string.bandas_14);
            exerciseDesc2 = getResources().getString(R.string.bandas_14);
            exerciseGif2 = ExerciseImages.resistanceBandImage14;
            exerciseVideo2 = StringConstants.videoResistanceBand14;

            exerciseTitle3 = getResources().getString(R.string.bandas_01);
            exerciseDesc3 = getResources().getString(R.string.bandas_01);
            exerciseGif3 = ExerciseImages.resistanceBandImage01;
            exerciseVideo3 = StringConstants.videoResistanceBand01;

            exerciseTitle4 = getResources().getString(R.string.bandas_11);
            exerciseDesc4 = getResources().getString(R.string.bandas_11);
            exerciseGif4 = ExerciseImages.resistanceBandImage11;
            exerciseVideo4 = StringConstants.videoResistanceBand11;

            exerciseTitle5 = getResources().getString(R.string.bandas_13);
            exerciseDesc5 = getResources().getString(R.string.bandas_13);
            exerciseGif5 = ExerciseImages.resistanceBandImage13;
            exerciseVideo5 = StringConstants.videoResistanceBand13;

            exerciseTitle6 = getResources().getString(R.string.bandas_15);
            exerciseDesc6 = getResources().getString(R.string.bandas_15);
            exerciseGif6 = ExerciseImages.resistanceBandImage15;
            exerciseVideo6 = StringConstants.videoResistanceBand15;

            exerciseTitle7 = getResources().getString(R.string.bandas_18);
            exerciseDesc7 = getResources().getString(R.string.bandas_18);
            exerciseGif7 = ExerciseImages.resistanceBandImage18;
            exerciseVideo7 = StringConstants.videoResistanceBand18;

            exerciseTitle8 = getResources().getString(R.string.bandas_23);
            exerciseDesc8 = getResources().getString(R.string.bandas_23);
            exerciseGif8 = ExerciseImages.resistanceBandImage23;
            exerciseVideo8 = StringConstants.videoResistanceBand23;

            exerciseTitle9 = getResources().getString(R.string.bandas_30);
            exerciseDesc9 = getResources().getString(R.string.bandas_30);
            exerciseGif9 = ExerciseImages.resistanceBandImage30;
            exerciseVideo9 = StringConstants.videoResistanceBand30;

            exerciseTitle10 = getResources().getString(R.string.bandas_24);
            exerciseDesc10 = getResources().getString(R.string.bandas_24);
            exerciseGif10 = ExerciseImages.resistanceBandImage24;
            exerciseVideo10 = StringConstants.videoResistanceBand24;

            exerciseTitle11 = getResources().getString(R.string.bandas_24);
            exerciseDesc11 = getResources().getString(R.string.bandas_24);
            exerciseGif11 = ExerciseImages.resistanceBandImage24;
            exerciseVideo11 = StringConstants.videoResistanceBand24;

            exerciseTitle12 = getResources().getString(R.string.bandas_18);
            exerciseDesc12 = getResources().getString(R.string.bandas_18);
            exerciseGif12 = ExerciseImages.resistanceBandImage18;
            exerciseVideo12 = StringConstants.videoResistanceBand18;

            exerciseTitle13 = getResources().getString(R.string.bandas_12);
            exerciseDesc13 = getResources().getString(R.string.bandas_12);
            exerciseGif13 = ExerciseImages.resistanceBandImage12;
            exerciseVideo13 = StringConstants.videoResistanceBand12;

            exerciseTitle14 = getResources().getString(R.string.bandas_11);
            exerciseDesc14 = getResources().getString(R.string.bandas_11);
            exerciseGif14 = ExerciseImages.resistanceBandImage11;
            exerciseVideo14 = StringConstants.videoResistanceBand11;

            exerciseTitle15 = getResources().getString(R.string.bandas_22);
            exerciseDesc15 = getResources().getString(R.string.bandas_22);
            exerciseGif15 = ExerciseImages.resistanceBandImage22;
            exerciseVideo15 = StringConstants.videoResistanceBand22;
        }
        // Writes the fifteen titles into the numbered row labels; the row number matches the field
        // suffix.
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

        // Glide loads each GIF source asynchronously into its row's view; loading is tied to this
        // activity's lifecycle through Glide.with(this).
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif1).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gif09);
        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
      Glide.with(this).load(exerciseGif15).into(gif15);

        // Every row shows the same repeat count, taken from the level chosen above.
        TextView reps01 = findViewById(R.id.reps01);
        reps01.setText(repsText);
        TextView reps02 = findViewById(R.id.reps02);
        reps02.setText(repsText);
        TextView reps03 = findViewById(R.id.reps03);
        reps03.setText(repsText);
        TextView reps04 = findViewById(R.id.reps04);
        reps04.setText(repsText);
        TextView reps05 = findViewById(R.id.reps05);
        reps05.setText(repsText);
        TextView reps06 = findViewById(R.id.reps06);
        reps06.setText(repsText);
        TextView reps07 = findViewById(R.id.reps07);
        reps07.setText(repsText);
        TextView reps08 = findViewById(R.id.reps08);
        reps08.setText(repsText);
        TextView reps09 = findViewById(R.id.reps09);
        reps09.setText(repsText);
        TextView reps10 = findViewById(R.id.reps10);
        reps10.setText(repsText);
        TextView reps11 = findViewById(R.id.reps11);
        reps11.setText(repsText);
        TextView reps12 = findViewById(R.id.reps12);
        reps12.setText(repsText);
        TextView reps13 = findViewById(R.id.reps13);
        reps13.setText(repsText);
        TextView reps14 = findViewById(R.id.reps14);
        reps14.setText(repsText);
        TextView reps15 = findViewById(R.id.reps15);
        reps15.setText(repsText);

        // Each exercise row is a clickable layout that opens the detail screen for its slot.
        LinearLayout layout01 = findViewById(R.id.layoutEjer01);
        LinearLayout layout02 = findViewById(R.id.layoutEjer02);
        LinearLayout layout03 = findViewById(R.id.layoutEjer03);
        LinearLayout layout04 = findViewById(R.id.layoutEjer04);
        LinearLayout layout05 = findViewById(R.id.layoutEjer05);
        LinearLayout layout06 = findViewById(R.id.layoutEjer06);
        LinearLayout layout07 = findViewById(R.id.layoutEjer07);
        LinearLayout layout08 = findViewById(R.id.layoutEjer08);
        LinearLayout layout09 = findViewById(R.id.layoutEjer09);
        LinearLayout layout10 = findViewById(R.id.layoutEjer10);
        LinearLayout layout11 = findViewById(R.id.layoutEjer11);
        LinearLayout layout12 = findViewById(R.id.layoutEjer12);
        LinearLayout layout13 = findViewById(R.id.layoutEjer13);
        LinearLayout layout14 = findViewById(R.id.layoutEjer14);
        LinearLayout layout15 = findViewById(R.id.layoutEjer15);

        // Each listener reads the static fields when clicked, so the detail screen gets whatever
        // values were last set, even by a later onCreate.
        layout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen receives four string extras under the keys "titulo", "desc",
                // "gif" and "video"; all fifteen listeners use these same keys.
                Intent intent = new Intent(Dia07ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);

                startActivity(intent);
            }
        });
        layout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia07ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });
        layout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia07ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });
        layout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia07ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });
        layout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia07ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });
        layout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia07ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);

                startActivity(intent);
            }
        });
        layout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia07ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });
        layout08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia07ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);

                startActivity(intent);
            }
        });
        layout09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia07ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });
        layout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia07ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });
        layout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia07ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);

                startActivity(intent);
            }
        });
        layout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia07ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });
        layout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia07ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });
        layout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia07ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });
        layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia07ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        // The close icon takes the same route as the system back action, returning to the plan
        // screen for the saved level.
        ImageView close = findViewById(R.id.buttonClose);
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Opens the shared app menu dialog, built from this activity as its context.
        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new MenuDialog(Dia07ActReps.this);
            }
        });
        // Opens the day summary sheet defined above.
        ImageView info = findViewById(R.id.buttonInfo);
        info.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new InfoDialog(Dia07ActReps.this);
            }
        });
        onNewIntent(getIntent());


        // The check boxes are looked up last and stored in fields, because uncheckAll and
        // onAllChecked run later from listeners and from the final dialog.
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

        // All fifteen listeners ignore the new state and re-check the whole set, so the completion
        // dialog depends on all boxes together, not on which one changed.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) { onAllChecked(); }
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
            public void onCheckedChanged(boolean isChecked) { onAllChecked(); }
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
            public void onCheckedChanged(boolean isChecked) { onAllChecked(); }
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
            public void onCheckedChanged(boolean isChecked) { onAllChecked(); }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
    }
    /** Called when leaving the activity */
    @Override
    public void onPause() {
        // The banner may still be null if the posted loadAd has not run yet, so it is paused only
        // when it exists.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        // On the first resume after onCreate, the posted loadAd has usually not run, so adView is
        // null and is skipped.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down; if loadAd never ran, there is
        // nothing to destroy.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}

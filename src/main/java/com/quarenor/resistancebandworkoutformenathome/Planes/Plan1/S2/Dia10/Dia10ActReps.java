/*
 * Shows one fixed day of a fifteen-exercise repetition workout, choosing difficulty and exercise
 * list from the "Plan01" preferences and drawing titles, GIFs and rep counts into a portrait
 * layout. onCreate fills the static resource-ID and exercise-string fields first, and the click
 * listeners, InfoDialog and CompletionDialog read those fields later, so the fields must be set
 * before any of those run. Each of the fifteen CircleCheckBox listeners calls checkAllCompleted,
 * which opens CompletionDialog once every box is ticked. That dialog assigns konfettiView and
 * confettiRenderer and then calls launchConfetti, which depends on both. A banner ad is sized
 * after layout, its lifecycle is forwarded in onPause, onResume and onDestroy, and subscription
 * flags in a separate preferences file decide whether its container is visible.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S2.Dia10;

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
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.Plan1Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan4.Plan4Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan7.Plan7Act;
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
 * Activity that holds the workout screen state and two inner dialog classes. The inner classes are
 * non-static, so they can call resetCheckBoxes and launchConfetti and read and write the outer
 * fields directly.
 */
public class Dia10ActReps extends AppCompatActivity {

    /**
     * Resource IDs for the day label, title, description, level, plan, coach and header image.
     * They are static, so they outlive any one instance and keep the last values written. onCreate
     * sets all of them except levelRes unconditionally; levelRes is set only when one of the three
     * level flags is true.
     */
    public static int dayRes, titleRes, descRes, levelRes, planRes, coachRes, imageRes;
    /**
     * Per-slot exercise data: four strings for each of the fifteen list positions, holding a video
     * reference, title, description and GIF reference. Slot n feeds text view textNN, GIF view
     * gifNN and the detail Intent built by the layoutEjerNN listener. Because the fields are
     * static, they keep their last assignment across instances. onCreate overwrites all sixty only
     * when equip1 or equip2 is true.
     */
    public static String exerciseVideo1, exerciseTitle1, exerciseDesc1, exerciseGif1, exerciseVideo2, exerciseTitle2, exerciseDesc2, exerciseGif2,
            exerciseVideo3, exerciseTitle3, exerciseDesc3, exerciseGif3, exerciseVideo4, exerciseTitle4, exerciseDesc4, exerciseGif4,
            exerciseVideo5, exerciseTitle5, exerciseDesc5, exerciseGif5, exerciseVideo6, exerciseTitle6, exerciseDesc6, exerciseGif6,
            exerciseVideo7, exerciseTitle7, exerciseDesc7, exerciseGif7, exerciseVideo8, exerciseTitle8, exerciseDesc8, exerciseGif8,
            exerciseVideo9, exerciseTitle9, exerciseDesc9, exerciseGif9, exerciseVideo10, exerciseTitle10, exerciseDesc10, exerciseGif10,
            exerciseVideo11, exerciseTitle11, exerciseDesc11, exerciseGif11, exerciseVideo12, exerciseTitle12, exerciseDesc12, exerciseGif12,
            exerciseVideo13, exerciseTitle13, exerciseDesc13, exerciseGif13, exerciseVideo14, exerciseTitle14, exerciseDesc14, exerciseGif14,
            exerciseVideo15, exerciseTitle15, exerciseDesc15, exerciseGif15;
    /**
     * dayText feeds the header and InfoDialog. repsText and restText are decimal strings set by
     * the level branch, for example "15" and "65" on the easy level, and are shown both in the
     * list and in InfoDialog.
     */
    public static String equipmentText, dayText, repsText, restText;

    /**
     * Both fields stay null until a CompletionDialog is built. Its constructor points konfettiView
     * at the dialog's own view and creates the logo shape. launchConfetti dereferences
     * konfettiView and passes confettiRenderer as a shape, so it may only run after that
     * assignment.
     */
    KonfettiView konfettiView = null;
    Shape.DrawableShape confettiRenderer = null;

    /**
     * Holds the banner. onCreate sets its visibility from the subscription flags, and loadBannerAd
     * replaces its children with a newly created AdView.
     */
    private FrameLayout adContainer;
    /**
     * Null until the posted loadBannerAd runs. The lifecycle overrides check it before forwarding
     * pause, resume and destroy for this reason.
     */
    private AdView adView;
    /**
     * One box per exercise slot, bound in onCreate from circle_check_box1 to circle_check_box15.
     * The listener on each box calls checkAllCompleted.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8, checkBox9, checkBox10, checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;

    /**
     * Reassigned to the "Plan01" file in both onCreate and onBackPressed. The purchase checks use
     * their own local variable from getPreferences instead.
     */
    SharedPreferences prefs;

    /**
     * Converts the available width from pixels to density-independent pixels for an anchored
     * adaptive banner. It runs from the posted callback, so the container has normally been laid
     * out; if its width is still 0, the full screen width is used. Example: a 1080 px container at
     * density 2.75 gives 1080 / 2.75 = 392.7, which the int cast truncates to 392 dp.
     */
    private AdSize getAdSize() {
        // The display metrics supply both the density used for the division and the fallback width
        // in physical pixels.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        // The Mobile Ads SDK chooses the banner height for the current orientation from the width
        // passed in, so a rotation would need a new size.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * No-argument private overload, separate from Activity.getPreferences(int). It opens the
     * private file that holds the purchase and subscription flags, which is a different file from
     * the "Plan01" file used for level and equipment.
     */
    private SharedPreferences getPreferences() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }
    /**
     * Builds a new AdView on each call and clears the container so it holds only this banner, then
     * sizes the banner and requests an ad. The ad unit ID and size are both set before loadAd
     * because an AdView needs them to load.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // getAdSize reads the container width, which is why this method runs from the post
        // callback and not directly in onCreate.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        // A default request with no extra targeting; the test-device configuration set earlier in
        // onCreate applies to it globally.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    /**
     * Unticks all fifteen boxes; the completion dialog's repeat button calls this. If setChecked
     * fires the listeners, checkAllCompleted finds unticked boxes and does nothing, so resetting
     * cannot reopen the dialog.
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
     * Looks up a stored boolean under the given key. An unknown or never-written key yields false,
     * so a fresh install counts as having no purchase.
     */
    public boolean hasPurchase(String purchaseSKU) {
        SharedPreferences prefs = getPreferences();
        return prefs.getBoolean(purchaseSKU, false);
    }
    /**
     * Performs the same lookup in the same file as hasPurchase, with false as the default for an
     * absent key; only the parameter name differs.
     */
    public boolean hasSubscription(String subscriptionSKU) {
        SharedPreferences prefs = getPreferences();
        return prefs.getBoolean(subscriptionSKU, false);
    }
    /**
     * Fires a celebration burst on konfettiView with squares, circles and confettiRenderer as
     * shapes. Both fields come from the current CompletionDialog, so this must be called after
     * that dialog has assigned them.
     */
    public void launchConfetti() {
        // The emitter runs for 5 seconds at 100 particles per second, about 500 particles in
        // total.
        EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(100);
        Party party = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiRenderer))
                .colors(Arrays.asList(
                        0xfce18a,
                        0xff726d,
                        0xf4306d,
                        0xb48def
                ))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0)
                        .between(new Position.Relative(1.0, 0.0))
                ).build();

        // Starts the burst on whichever view konfettiView currently references, which is the one
        // inside the most recently built completion dialog.
        konfettiView.start(party);
    }
    // Verifica si todos los CheckBox están marcados
    public void checkAllCompleted() {
        // Called from every box's listener, so the dialog opens on the change that ticks the last
        // remaining box, in any order. Unticking and reticking a box while the others stay ticked
        // opens a new dialog each time, because no state records an earlier completion.
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked()
                && checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked()
                && checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked()
                && checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked()
                && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {
            // The constructor builds and shows the dialog itself, so the instance is not kept.
            new CompletionDialog(Dia10ActReps.this);
        }
    }

    @Override
    public void onBackPressed() {
        // finish only marks this activity to close, and the code after it still runs to read the
        // level flags and start the matching plan screen. The checks run in the order easy,
        // medium, hard, and level1 defaults to true, so with no stored flags the user lands on
        // Plan1Act. If all three flags are stored false, no screen is started and this one just
        // closes.
        finish();
        prefs = getSharedPreferences("Plan01", Context.MODE_PRIVATE);
        boolean levelFacil = prefs.getBoolean("level1", true);
        boolean levelMedio = prefs.getBoolean("level2", false);
        boolean levelDificil = prefs.getBoolean("level3", false);
        if (levelFacil) {
            Intent intent = new Intent(this, Plan1Act.class);
            startActivity(intent);
        } else if (levelMedio) {
            Intent intent = new Intent(this, Plan4Act.class);
            startActivity(intent);
        } else if (levelDificil) {
            Intent intent = new Intent(this, Plan7Act.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstantState) {
        super.onCreate(savedInstantState);
        // Locks the screen to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_planes_reps);

        // The boxes must be bound before their listeners are attached further down and before
        // checkAllCompleted or resetCheckBoxes can run, because both methods dereference every
        // box.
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


        //Log AdMob SDK version
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        //Inicialize AdMob SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The completion callback is empty, and the banner request in loadBannerAd does not
            // wait for it.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Registers the listed IDs as test devices for every later ad request. It is applied here,
        // before the posted callback requests the banner.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);


        adContainer = findViewById(R.id.ad_view_container);
        // Si el usuario tiene una suscripción activa, no hay necesidad de mostrarle un adView.
        if (hasSubscription(SubsActivity.PREF_SUB_MONTHLY)||
                hasSubscription(SubsActivity.PREF_SUB_YEARLY)||
                hasSubscription(SubsActivity.PREF_SUB_LIFETIME)||
                hasPurchase(SubsActivity.PREF_SUB_ACTIVE)) {
            // Reached when any of the four keys is stored as true. Absent keys read as false, so a
            // fresh install takes the visible branch below.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadBannerAd until after the container's first layout pass, so getAdSize
        // can read a real width instead of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // Level and equipment choices come from the "Plan01" file. level1 and equip1 default to
        // true and the others to false, so an untouched install gets the easy level with the
        // bodyweight list.
        prefs = getSharedPreferences("Plan01", Context.MODE_PRIVATE);
        boolean levelFacil = prefs.getBoolean("level1", true);
        boolean levelMedio = prefs.getBoolean("level2", false);
        boolean levelDificil = prefs.getBoolean("level3", false);
        boolean equip_1 = prefs.getBoolean("equip1", true);
        boolean equip_2 = prefs.getBoolean("equip2", false);

        // The first true flag wins, in the order easy, medium, hard: easy gives "15" reps and "65"
        // rest, medium "20" and "60", hard "25" and "55". Example: level1 stored false and level2
        // true selects medium. If none of the three is true, levelRes, repsText and restText keep
        // whatever the static fields already hold.
        if (levelFacil) {levelRes = R.string.levelFacil; repsText = "15"; restText = "65";}
        else if (levelMedio) {levelRes = R.string.levelMedio; repsText = "20"; restText = "60";}
        else if (levelDificil) {levelRes = R.string.levelDificil; repsText = "25"; restText = "55";}

        // These values describe this one day and do not change with level or equipment. The
        // header, InfoDialog and CompletionDialog all read them.
        dayText = "4";
        dayRes = R.string.dia4;
        titleRes = R.string.Core;
        imageRes = R.drawable.quarotia_10;
        planRes = R.string.planes_01;
        coachRes = R.string.planes_01_coach;
        descRes = R.string.Desc_PorMusculo_25;


        // Cargar la imagen específica
        ImageView imageView = findViewById(R.id.image);
        // The header image, title, description, level and day are filled from the fields just
        // assigned, so these lines must stay after those assignments.
        imageView.setImageResource(imageRes);
        // Colocar el texto específico
        TextView textViewTitulo = findViewById(R.id.titulo);
        textViewTitulo.setText(titleRes);

        TextView textViewSubtitulo = findViewById(R.id.desc);
        textViewSubtitulo.setText(descRes);

        TextView textViewLevel = findViewById(R.id.level);
        textViewLevel.setText(levelRes);

        TextView textViewDia = findViewById(R.id.textDia);
        textViewDia.setText(dayText);


        // equip1 is checked first and defaults to true, so this list is used unless equip1 is
        // stored false. Each slot takes its title and description from string resources and its
        // GIF and video references from ExerciseImages and StringConstants.
        if (equip_1) {
            equipmentText =  getResources().getString(R.string.sinEquipo);

            exerciseTitle1 = getResources().getString(R.string.z61);
            exerciseDesc1 = getResources().getString(R.string.Desc_z61);
            exerciseGif1 = ExerciseImages.exerciseImage61;
            exerciseVideo1 = StringConstants.videoExercise61;

            exerciseTitle2 = getResources().getString(R.string.z63);
            exerciseDesc2 = getResources().getString(R.string.Desc_z63);
            exerciseGif2 = ExerciseImages.exerciseImage63;
            exerciseVideo2 = StringConstants.videoExercise63;

            exerciseTitle3 = getResources().getString(R.string.z64);
            exerciseDesc3 = getResources().getString(R.string.Desc_z64);
            exerciseGif3 = ExerciseImages.exerciseImage64;
            exerciseVideo3 = StringConstants.videoExercise64;

            exerciseTitle4 = getResources().getString(R.string.z73);
            exerciseDesc4 = getResources().getString(R.string.Desc_z73);
            exerciseGif4 = ExerciseImages.exerciseImage73;
            exerciseVideo4 = StringConstants.videoExercise73;

            exerciseTitle5 = getResources().getString(R.string.z75);
            exerciseDesc5 = getResources().getString(R.string.Desc_z75);
            exerciseGif5 = ExerciseImages.exerciseImage75;
            exerciseVideo5 = StringConstants.videoExercise75;

            exerciseTitle6 = getResources().getString(R.string.z79);
            exerciseDesc6 = getResources().getString(R.string.Desc_z79);
            exerciseGif6 = ExerciseImages.exerciseImage79;
            exerciseVideo6 = StringConstants.videoExercise79;

            exerciseTitle7 = getResources().getString(R.string.z83);
            exerciseDesc7 = getResources().getString(R.string.Desc_z83);
            exerciseGif7 = ExerciseImages.exerciseImage83;
            exerciseVideo7 = StringConstants.videoExercise83;

            exerciseTitle8 = getResources().getString(R.string.z92);
            exerciseDesc8 = getResources().getString(R.string.Desc_z92);
            exerciseGif8 = ExerciseImages.exerciseImage92;
            exerciseVideo8 = StringConstants.videoExercise92;

            exerciseTitle9 = getResources().getString(R.string.z01);
            exerciseDesc9 = getResources().getString(R.string.Desc_z01);
            exerciseGif9 = ExerciseImages.exerciseImage01;
            exerciseVideo9 = StringConstants.videoExercise01;

            exerciseTitle10 = getResources().getString(R.string.z07);
            exerciseDesc10 = getResources().getString(R.string.Desc_z07);
            exerciseGif10 = ExerciseImages.exerciseImage07;
            exerciseVideo10 = StringConstants.videoExercise07;

            exerciseTitle11 = getResources().getString(R.string.z15);
            exerciseDesc11 = getResources().getString(R.string.Desc_z15);
            exerciseGif11 = ExerciseImages.exerciseImage15;
            exerciseVideo11 = StringConstants.videoExercise15;

            exerciseTitle12 = getResources().getString(R.string.z19);
            exerciseDesc12 = getResources().getString(R.string.Desc_z19);
            exerciseGif12 = ExerciseImages.exerciseImage19;
            exerciseVideo12 = StringConstants.videoExercise19;

            exerciseTitle13 = getResources().getString(R.string.z22);
            exerciseDesc13 = getResources().getString(R.string.Desc_z22);
            exerciseGif13 = ExerciseImages.exerciseImage22;
            exerciseVideo13 = StringConstants.videoExercise22;

            exerciseTitle14 = getResources().getString(R.string.z32);
            exerciseDesc14 = getResources().getString(R.string.Desc_z32);
            exerciseGif14 = ExerciseImages.exerciseImage32;
            exerciseVideo14 = StringConstants.videoExercise32;

            exerciseTitle15 = getResources().getString(R.string.z34);
            exerciseDesc15 = getResources().getString(R.string.Desc_z34);
            exerciseGif15 = ExerciseImages.exerciseImage34;
            exerciseVideo15 = StringConstants.videoExercise34;


        } else if (equip_2) {
            // Used only when equip1 is false and equip2 is true. The list repeats a four-exercise
            // cycle: slots 1, 5, 9 and 13 hold bandas_04; slots 2, 6, 10 and 14 hold z01; slots 3,
            // 7, 11 and 15 hold z32; slots 4, 8 and 12 hold z63. If both flags are false, neither
            // branch runs and the sixty fields keep their previous values.
            equipmentText = getResources().getString(R.string.bandas);

            exerciseTitle1 = getResources().getString(R.string.bandas_04);
            exerciseDesc1 = getResources().getString(R.string.bandas_04);
            exerciseGif1 = ExerciseImages.resistanceBandImage04;
            exerciseVideo1 = StringConstants.resistanceBandVideo04;

            exerciseTitle2 = getResources().getString(R.string.z01);
            exerciseDesc2 = getResources().getString(R.string.Desc_z01);
            exerciseGif2 = ExerciseImages.exerciseImage01;
            exerciseVideo2 = StringConstants.videoExercise01;

            exerciseTitle3 = getResources().getString(R.string.z32);
            exerciseDesc3 = getResources().getString(R.string.Desc_z32);
            exerciseGif3 = ExerciseImages.exerciseImage32;
            exerciseVideo3 = StringConstants.videoExercise32;

            exerciseTitle4 = getResources().getString(R.string.z63);
            exerciseDesc4 = getResources().getString(R.string.Desc_z63);
            exerciseGif4 = ExerciseImages.exerciseImage63;
            exerciseVideo4 = StringConstants.videoExercise63;

            exerciseTitle5 = getResources().getString(R.string.bandas_04);
            exerciseDesc5 = getResources().getString(R.string.bandas_04);
            exerciseGif5 = ExerciseImages.resistanceBandImage04;
            exerciseVideo5 = StringConstants.resistanceBandVideo04;

            exerciseTitle6 = getResources().getString(R.string.z01);
            exerciseDesc6 = getResources().getString(R.string.Desc_z01);
            exerciseGif6 = ExerciseImages.exerciseImage01;
            exerciseVideo6 = StringConstants.videoExercise01;

            exerciseTitle7 = getResources().getString(R.string.z32);
            exerciseDesc7 = getResources().getString(R.string.Desc_z32);
            exerciseGif7 = ExerciseImages.exerciseImage32;
            exerciseVideo7 = StringConstants.videoExercise32;

            exerciseTitle8 = getResources().getString(R.string.z63);
            exerciseDesc8 = getResources().getString(R.string.Desc_z63);
            exerciseGif8 = ExerciseImages.exerciseImage63;
            exerciseVideo8 = StringConstants.videoExercise63;

            exerciseTitle9 = getResources().getString(R.string.bandas_04);
            exerciseDesc9 = getResources().getString(R.string.bandas_04);
            exerciseGif9 = ExerciseImages.resistanceBandImage04;
            exerciseVideo9 = StringConstants.resistanceBandVideo04;

            exerciseTitle10 = getResources().getString(R.string.z01);
            exerciseDesc10 = getResources().getString(R.string.Desc_z01);
            exerciseGif10 = ExerciseImages.exerciseImage01;
            exerciseVideo10 = StringConstants.videoExercise01;

            exerciseTitle11 = getResources().getString(R.string.z32);
            exerciseDesc11 = getResources().getString(R.string.Desc_z32);
            exerciseGif11 = ExerciseImages.exerciseImage32;
            exerciseVideo11 = StringConstants.videoExercise32;

            exerciseTitle12 = getResources().getString(R.string.z63);
            exerciseDesc12 = getResources().getString(R.string.Desc_z63);
            exerciseGif12 = ExerciseImages.exerciseImage63;
            exerciseVideo12 = StringConstants.videoExercise63;

            exerciseTitle13 = getResources().getString(R.string.bandas_04);
            exerciseDesc13 = getResources().getString(R.string.bandas_04);
            exerciseGif13 = ExerciseImages.resistanceBandImage04;
            exerciseVideo13 = StringConstants.resistanceBandVideo04;

            exerciseTitle14 = getResources().getString(R.string.z01);
            exerciseDesc14 = getResources().getString(R.string.Desc_z01);
            exerciseGif14 = ExerciseImages.exerciseImage01;
            exerciseVideo14 = StringConstants.videoExercise01;

            exerciseTitle15 = getResources().getString(R.string.z32);
            exerciseDesc15 = getResources().getString(R.string.Desc_z32);
            exerciseGif15= ExerciseImages.exerciseImage32;
            exerciseVideo15 = StringConstants.videoExercise32;

        }
        // Titles go to text01 through text15 in the same order as the exercise fields, so slot
        // numbering in the layout must match the field numbering.
        TextView textViewTitle01 = findViewById(R.id.text01);
        textViewTitle01.setText(exerciseTitle1);
        TextView textViewTitle02 = findViewById(R.id.text02);
        textViewTitle02.setText(exerciseTitle2);
        TextView textViewTitle03 = findViewById(R.id.text03);
        textViewTitle03.setText(exerciseTitle3);
        TextView textViewTitle04 = findViewById(R.id.text04);
        textViewTitle04.setText(exerciseTitle4);
        TextView textViewTitle05 = findViewById(R.id.text05);
        textViewTitle05.setText(exerciseTitle5);

        TextView textViewTitle06 = findViewById(R.id.text06);
        textViewTitle06.setText(exerciseTitle6);
        TextView textViewTitle07 = findViewById(R.id.text07);
        textViewTitle07.setText(exerciseTitle7);
        TextView textViewTitle08 = findViewById(R.id.text08);
        textViewTitle08.setText(exerciseTitle8);
        TextView textViewTitle09 = findViewById(R.id.text09);
        textViewTitle09.setText(exerciseTitle9);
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
        // Cargar la imagen GIF en los ImageView
        GifImageView gifImageView1 = findViewById(R.id.gif01);
        // Glide loads each GIF reference asynchronously and ties the request to this activity's
        // lifecycle, so a load still in progress is cleared when the activity is destroyed.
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

        // Every slot shows the same repetition count from the level branch, for example "20" on
        // the medium level.
        TextView textRepetitions1 = findViewById(R.id.reps01);
        textRepetitions1.setText(repsText);
        TextView textRepetitions2 = findViewById(R.id.reps02);
        textRepetitions2.setText(repsText);
        TextView textRepetitions3 = findViewById(R.id.reps03);
        textRepetitions3.setText(repsText);
        TextView textRepetitions4 = findViewById(R.id.reps04);
        textRepetitions4.setText(repsText);
        TextView textRepetitions5 = findViewById(R.id.reps05);
        textRepetitions5.setText(repsText);

        TextView textRepetitions6 = findViewById(R.id.reps06);
        textRepetitions6.setText(repsText);
        TextView textRepetitions7 = findViewById(R.id.reps07);
        textRepetitions7.setText(repsText);
        TextView textRepetitions8 = findViewById(R.id.reps08);
        textRepetitions8.setText(repsText);
        TextView textRepetitions9 = findViewById(R.id.reps09);
        textRepetitions9.setText(repsText);
        TextView textRepetitions10 = findViewById(R.id.reps10);
        textRepetitions10.setText(repsText);

        TextView textRepetitions11 = findViewById(R.id.reps11);
        textRepetitions11.setText(repsText);
        TextView textRepetitions12 = findViewById(R.id.reps12);
        textRepetitions12.setText(repsText);
        TextView textRepetitions13 = findViewById(R.id.reps13);
        textRepetitions13.setText(repsText);
        TextView textRepetitions14 = findViewById(R.id.reps14);
        textRepetitions14.setText(repsText);
        TextView textRepetitions15 = findViewById(R.id.reps15);
        textRepetitions15.setText(repsText);

        // Configurar OnClickListener para el primer ejercicio
        LinearLayout exerciseLayout1 = findViewById(R.id.layoutEjer01);
        // Each listener reads the static fields when tapped, not when attached, so the detail
        // screen gets whatever values the slot holds at that moment. DetailActCls receives them
        // under the keys "titulo", "desc", "gif" and "video", and these keys must match the ones
        // that screen reads.
        exerciseLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pasar los datos del ejercicio al abrir DetailActCls
                Intent intent = new Intent(Dia10ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });
        // Configurar OnClickListener para el ejercicio 2
        LinearLayout exerciseLayout2 = findViewById(R.id.layoutEjer02);
        exerciseLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pasar los datos del ejercicio al abrir DetailActCls
                Intent intent = new Intent(Dia10ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });
        // Configurar OnClickListener para el ejercicio 3
        LinearLayout exerciseLayout3 = findViewById(R.id.layoutEjer03);
        exerciseLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pasar los datos del ejercicio al abrir DetailActCls
                Intent intent = new Intent(Dia10ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });
        // Configurar OnClickListener para el ejercicio 4
        LinearLayout exerciseLayout4 = findViewById(R.id.layoutEjer04);
        exerciseLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pasar los datos del ejercicio al abrir DetailActCls
                Intent intent = new Intent(Dia10ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });
        // Configurar OnClickListener para el ejercicio 5
        LinearLayout exerciseLayout5 = findViewById(R.id.layoutEjer05);
        exerciseLayout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pasar los datos del ejercicio al abrir DetailActCls
                Intent intent = new Intent(Dia10ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });
        // Configurar OnClickListener para el ejercicio 6
        LinearLayout exerciseLayout6 = findViewById(R.id.layoutEjer06);
        exerciseLayout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pasar los datos del ejercicio al abrir DetailActCls
                Intent intent = new Intent(Dia10ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });
        // Configurar OnClickListener para el ejercicio 7
        LinearLayout exerciseLayout7 = findViewById(R.id.layoutEjer07);
        exerciseLayout7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pasar los datos del ejercicio al abrir DetailActCls
                Intent intent = new Intent(Dia10ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });
        // Configurar OnClickListener para el ejercicio 8
        LinearLayout exerciseLayout8 = findViewById(R.id.layoutEjer08);
        exerciseLayout8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pasar los datos del ejercicio al abrir DetailActCls
                Intent intent = new Intent(Dia10ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });
        // Configurar OnClickListener para el ejercicio 9
        LinearLayout exerciseLayout9 = findViewById(R.id.layoutEjer09);
        exerciseLayout9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pasar los datos del ejercicio al abrir DetailActCls
                Intent intent = new Intent(Dia10ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });
        // Configurar OnClickListener para el ejercicio 10
        LinearLayout exerciseLayout10 = findViewById(R.id.layoutEjer10);
        exerciseLayout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pasar los datos del ejercicio al abrir DetailActCls
                Intent intent = new Intent(Dia10ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });
        // Configurar OnClickListener para el ejercicio 11
        LinearLayout exerciseLayout11 = findViewById(R.id.layoutEjer11);
        exerciseLayout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pasar los datos del ejercicio al abrir DetailActCls
                Intent intent = new Intent(Dia10ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });
        // Configurar OnClickListener para el ejercicio 12
        LinearLayout exerciseLayout12 = findViewById(R.id.layoutEjer12);
        exerciseLayout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pasar los datos del ejercicio al abrir DetailActCls
                Intent intent = new Intent(Dia10ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });
        // Configurar OnClickListener para el ejercicio 13
        LinearLayout exerciseLayout13 = findViewById(R.id.layoutEjer13);
        exerciseLayout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pasar los datos del ejercicio al abrir DetailActCls
                Intent intent = new Intent(Dia10ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });
        // Configurar OnClickListener para el ejercicio 14
        LinearLayout exerciseLayout14 = findViewById(R.id.layoutEjer14);
        exerciseLayout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pasar los datos del ejercicio al abrir DetailActCls
                Intent intent = new Intent(Dia10ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });
        // Configurar OnClickListener para el ejercicio 15
        LinearLayout exerciseLayout15 = findViewById(R.id.layoutEjer15);
        // Slot 15 follows the same pattern. Adding a slot would need a new layout ID, title, GIF
        // and reps view, checkbox and listener, plus an extra term in checkAllCompleted and
        // resetCheckBoxes.
        exerciseLayout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pasar los datos del ejercicio al abrir DetailActCls
                Intent intent = new Intent(Dia10ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        ImageView buttonClose = findViewById(R.id.buttonClose);
        // Configurar OnClickListener para el botón Close
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close icon reuses onBackPressed, so it finishes this screen and opens the
                // plan screen for the stored level.
                onBackPressed();
            }
        });
        // Configurar OnClickListener para el botón Menu
        ImageView menuButton = findViewById(R.id.buttonMenu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog instance is not stored; its constructor receives this activity as the
                // context.
                new MenuDialog(Dia10ActReps.this);
            }
        });
        // Configurar OnClickListener para el botón Info
        ImageView infoButton = findViewById(R.id.buttonInfo);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // InfoDialog reads dayText, planRes, titleRes, descRes, repsText and restText, all
                // of which are set earlier in this method.
                new InfoDialog(Dia10ActReps.this);
            }
        });

        // Hands the launching Intent to onNewIntent. This class does not override that method, so
        // the inherited handling applies.
        onNewIntent(getIntent());


        // Listeners are attached after the rest of the screen is set up. Each one ignores the new
        // state and reruns the all-ticked check.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });


    }
    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // Releases the banner before the superclass teardown. adView stays null if the posted load
        // never ran, hence the check.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        // The banner resumes after the superclass call, so it restarts only once the activity
        // itself is resumed.
        if (adView != null) {
            adView.resume();
        }
    }

    /** Called when leaving the activity */
    @Override
    public void onPause() {
        // The banner pauses before the superclass call, in the reverse order of onResume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Builds and shows the end-of-workout sheet inside its constructor, and nothing keeps the
     * instance. It also reassigns the outer konfettiView and confettiRenderer, and it must do so
     * before launchConfetti runs at the end.
     */
    public class CompletionDialog {
        CompletionDialog(Context context) {
            // Configura el diálogo aquí
            final Dialog dialog = new Dialog(context);
            // The no-title feature has to be requested before setContentView, because a Dialog
            // rejects feature requests once content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own shape show. The sheet is
            // full width, wraps its content's height, sits at the bottom and uses the
            // DialogAnimation style.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // Configura el título y la descripción
            TextView tittle = dialog.findViewById(R.id.tTittle);
            // Title and description come from titleRes and descRes, so the sheet repeats this
            // day's header text.
            tittle.setText(titleRes);
            TextView desc = dialog.findViewById(R.id.tDesc);
            desc.setText(descRes);
            ImageView trophie = dialog.findViewById(R.id.trofeo);
            // The breath animation starts on the trophy as soon as the dialog is built, before it
            // is shown.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.breath);
            trophie.startAnimation(animation);
            Button botonSalir = dialog.findViewById(R.id.buttonSalir);
            botonSalir.setOnClickListener(new View.OnClickListener(){
                public void onClick(View v){
                    dialog.dismiss();
                }
            });
            Button btnstretching = dialog.findViewById(R.id.buttonStretching);
            btnstretching.setOnClickListener(new View.OnClickListener(){
                public void onClick(View v){
                    // Starts CoolDownAct from the dialog's context without dismissing the sheet,
                    // so the sheet is still showing when the user comes back.
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);
                }
            });
            Button btnDoItAgain = dialog.findViewById(R.id.DoItAgain);
            btnDoItAgain.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v){
                    // The boxes are cleared before the sheet is dismissed. With every box
                    // unticked, the sheet cannot reopen until all fifteen are ticked again.
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });
            // Configura el botón de compartir
            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares the app link string as plain text through a system chooser titled
                    // "Share with".
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    sendIntent.setType("text/plain");
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));
                }
            });

            // The logo drawable becomes a confetti shape stored in confettiRenderer.
            // launchConfetti uses it together with squares and circles, and the tap-triggered
            // party below uses it with thin rectangles.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiRenderer = new Shape.DrawableShape(drawable, true);
            // konfettiView now points at the view inside this dialog and replaces any view from an
            // earlier sheet, so later bursts draw here.
            konfettiView = dialog.findViewById(R.id.konfettiView);
            // This second party runs for 5 seconds at 50 particles per second, about 250
            // particles, each living 2000 ms. It uses a 90 degree spread around a 270 degree
            // angle, speeds from 1 to 5, and emits from the full top edge. It starts only when the
            // confetti view is tapped, and each tap starts a new burst.
            EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(50);
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiRenderer)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();
            konfettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    konfettiView.start(party);
                }
            });

            // Lanza el confeti
            launchConfetti();
            // launchConfetti, called just above, runs after konfettiView and confettiRenderer have
            // been set. show comes last, so the sheet appears fully configured.
            dialog.show();
        }
    }
    /**
     * Builds and shows a bottom sheet describing this day, using the same window setup as
     * CompletionDialog.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            // Build dialog
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Set texts
            TextView textViewDiaNumber = dialog.findViewById(R.id.textDia);
            // Values come from the static fields filled in onCreate. The exercise-time slot shows
            // repsText, for example "15" on the easy level, next to restText in the rest slot.
            textViewDiaNumber.setText(dayText);
            TextView textViewPlanes = dialog.findViewById(R.id.textPlanes);
            textViewPlanes.setText(planRes);
            TextView textViewRutina = dialog.findViewById(R.id.textRutina);
            textViewRutina.setText(titleRes);
            TextView textViewDescription = dialog.findViewById(R.id.textDesc);
            textViewDescription.setText(descRes);
            TextView textViewTimeEx = dialog.findViewById(R.id.textTimeEx);
            textViewTimeEx.setText(repsText);
            TextView textViewTimeRest = dialog.findViewById(R.id.textTimeRest);
            textViewTimeRest.setText(restText);
            TextView textViewReps = dialog.findViewById(R.id.tittle_time_reps);
            // Replacing this label with the reps hint and the coach image with the reps icon
            // adapts the time-based fields to a repetition day.
            textViewReps.setText(R.string.hint_reps);
            ImageView textViewCoach = dialog.findViewById(R.id.ImgCoach);
            textViewCoach.setImageResource(R.drawable.ic_coach_reps);


            Button botonDialogOk = dialog.findViewById(R.id.buttonOk);
            botonDialogOk.setOnClickListener(new View.OnClickListener(){
                public void onClick(View v){
                    // Only dismisses the sheet; setCancelable(true) also lets the back key close
                    // it.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
}

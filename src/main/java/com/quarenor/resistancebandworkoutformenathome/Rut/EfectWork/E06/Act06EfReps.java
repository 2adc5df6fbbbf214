/*
 * Builds a workout screen with fifteen exercises. The duration and level flags in the "Workout"
 * preferences choose the description, level label, repetition count and rest value. The first
 * equipment flag that is true chooses the exercise list. onCreate writes these choices into public
 * static fields, binds them to the layout rows, and wires each row to open DetailActCls with that
 * row's values; InfoDialog and FinalDialog read the same static fields later, so onCreate must run
 * first. Every check box calls onAllChecked, which opens FinalDialog with confetti once all
 * fifteen are ticked. A banner ad is built after the container is laid out, and its container is
 * hidden when any subscription flag is stored.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E06;

import com.bumptech.glide.Glide;

import static menu.ExerciseImages.*;
import static menu.StringConstants.*;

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
import java.util.concurrent.TimeUnit;

import menu.MenuDialog;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Keeps its views and check boxes per instance, but the workout content lives in static fields
 * shared by every instance of this class. A second launch of this screen overwrites the values the
 * first one set, and the click listeners of an older instance would then read the new values.
 */
public class Act06EfReps extends AppCompatActivity {

    /**
     * Handle on the "Workout" preferences, assigned in onCreate before any workout flag is read;
     * it is a different store from the one getPrefs opens for the subscription flags.
     */
    SharedPreferences prefs;

    /**
     * Created by loadAd only when the posted runnable runs after layout, so it is null until then;
     * onResume, onPause and onDestroy check for null for that reason.
     */
    private AdView adView;
    /**
     * Parent view for the banner: loadAd replaces whatever child it holds, getAdSize reads its
     * width, and onCreate hides it for subscribers.
     */
    private FrameLayout adContainer;



    /**
     * Converts the container width from pixels to density-independent units and asks for an
     * anchored adaptive banner of that width in the current orientation. For example, a container
     * 1080 pixels wide at density 2.75 gives 1080 / 2.75 = 392.7, which the int cast cuts to 392.
     * It needs a measured container, which is why loadAd is posted from onCreate instead of being
     * called directly.
     */
    private AdSize getAdSize() {
        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        // The screen metrics provide the density for the conversion and the fallback width used
        // when the container reports no width.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // The width is 0 before layout, and it also stays 0 when onCreate has set the container to
        // GONE for a subscriber.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0) {
            // Falling back to the full screen width keeps the size request from ever receiving a
            // zero width.
            adWidthPixels = outMetrics.widthPixels;
        }

        // Truncation rounds down, so the requested banner never comes out wider than the measured
        // space.
        int adWidth = (int) (adWidthPixels / density);

        // Step 3 - Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a new AdView, makes it the container's only child, sizes it and starts a request. It
     * runs from the post in onCreate whether the container is VISIBLE or GONE, so subscribers
     * still get a request and only the display is hidden. The unit id and the size must both be
     * set on the view before loadAd is called on it, which this order keeps.
     */
    private void loadAd() {
        // Step 1 - Create an AdView and set the ad unit ID on it.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing the container first keeps exactly one banner inside it, even if this method
        // runs more than once.
        adContainer.removeAllViews();
        adContainer.addView(adView);


        // Step 4 - Set the adaptive ad size on the ad view.
        AdSize adSize = getAdSize();
        // The size has to be on the view before the request below. getAdSize reads the container
        // width, which is valid here because this code runs after layout.
        adView.setAdSize(adSize);

        // Step 5 - Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();
        // The request is asynchronous; the banner fills in when a response arrives, and nothing
        // here waits for it or handles a failure.
        adView.loadAd(adRequest);
    }



    //Variables Main

    public static String title1, title2, title3, title4, title5, title6, title7, title8, title9, title10, title11,
            title12, title13, title14, title15;
    /**
     * Descriptions for the fifteen rows, filled by the equipment branch in onCreate. The row
     * listeners read them when a row is tapped, not when the listener is created.
     */
    public static String desc1, desc2, desc3, desc4, desc5, desc6, desc7, desc8, desc9, desc10, desc11,
            desc12, desc13, desc14, desc15;
    /**
     * Image strings from ExerciseImages for each row; Glide loads them into the row images, and
     * they are passed on as the "gif" extra.
     */
    public static String gif1, gif2, gif3, gif4, gif5, gif6, gif7, gif8, gif9, gif10, gif11,
            gif12, gif13, gif14, gif15;
    /**
     * Video strings are never shown on this screen; they only travel to DetailActCls as the
     * "video" extra.
     */
    public static String video1, video2, video3, video4, video5, video6, video7, video8, video9, video10, video11,
            video12, video13, video14, video15;

    //DescripcionesEquipo

    public static int imageRes=0;
    /**
     * Resource ids set in onCreate and read by FinalDialog and InfoDialog. Because they are
     * static, they keep the value from the latest onCreate of any instance.
     */
    public static int titleRes=0;
    /**
     * Picks one of three description strings, for the 15-, 20- or 25-minute option.
     */
    public static int descRes=0;
    /**
     * Level label id, assigned only when a level flag matches in onCreate; otherwise it keeps its
     * earlier value, which is 0 before any assignment.
     */
    public static int levelRes=0;
    /**
     * Reps and rest are numbers kept as text because they go straight into TextViews. coachText is
     * the equipment label shown in InfoDialog.
     */
    public static String coachText, restText = null, repsText = null;

    /**
     * Fifteen completion boxes, one per exercise row, found in onCreate. onAllChecked and
     * resetChecks dereference all of them, so neither may run before those lookups.
     */
    CircleCheckBox check1, check2, check3, check4, check5, check6, check7, check8,
    check9, check10, check11, check12, check13, check14, check15;

    /**
     * Both confetti fields stay null until FinalDialog assigns them. playConfetti reads both, so
     * it only works after a FinalDialog has been built.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape confettiDrawable = null;

    //ClasesDeUsoComun

    public void resetChecks(){

        // Clears every box so the workout can start over. This cannot reopen the final dialog
        // through onAllChecked, because that test needs all fifteen boxes checked.
        check1.setChecked(false);
        check2.setChecked(false);
        check3.setChecked(false);
        check4.setChecked(false);
        check5.setChecked(false);
        check6.setChecked(false);
        check7.setChecked(false);
        check8.setChecked(false);
        check9.setChecked(false);
        check10.setChecked(false);
        check11.setChecked(false);
        check12.setChecked(false);
        check13.setChecked(false);
        check14.setChecked(false);
        check15.setChecked(false);
    }

    /**
     * Opens the private store that holds the subscription flags. Its name is not the same as the
     * "Workout" store that onCreate reads.
     */
    private SharedPreferences getPrefs() {

        return this.getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);

    }

    /**
     * Reads one boolean flag and returns false when the key is absent, so a fresh install counts
     * as unsubscribed.
     */
    public boolean isFlagStored(String flagName) {

        return getPrefs().getBoolean(flagName, false);
    }

    /**
     * Performs the same lookup with the same false default as isFlagStored. onCreate uses this
     * method for the three plan flags and isFlagStored for the active flag.
     */
    public boolean isFlagEnabled(String flagName) {

        return getPrefs().getBoolean(flagName, false);
    }

    /**
     * Starts a burst on confettiView that emits 100 pieces per second for 5 seconds, 500 in all.
     * The pieces are squares, circles and the logo drawable, spawned anywhere along the top edge
     * from relative x 0 to 1. confettiView and confettiDrawable must already be set, and only
     * FinalDialog sets them, so FinalDialog calls this method after both assignments.
     */
    public void playConfetti(){

        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);

        // A spread of 360 around angle 90 sends pieces in every direction, at speeds between 0 and
        // 15.
        Party party = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiDrawable))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0,0.0).between(new Position.Relative(1.0, 0.0)))
                .build();

        // The party runs on the view inside the final dialog, so the effect disappears when that
        // dialog is dismissed.
        confettiView.start(party);
    }

    /**
     * Every check box's listener calls this method. It opens a new FinalDialog each time a change
     * leaves all fifteen boxes checked, and does nothing otherwise. Unchecking a box and ticking
     * it again while the rest stay checked therefore opens another dialog.
     */
    public void onAllChecked() {

        if (   check1.isChecked()
                && check2.isChecked()
                && check3.isChecked()
                && check4.isChecked()
                && check5.isChecked()
                && check6.isChecked()
                && check7.isChecked()
                && check8.isChecked()
                && check9.isChecked()
                && check10.isChecked()
                && check11.isChecked()
                && check12.isChecked()
                && check13.isChecked()
                && check14.isChecked()
                && check15.isChecked()

        ) {
            // The dialog shows itself from its constructor, so no reference needs to be kept here.
            new FinalDialog(this);
        }

    }

    /**
     * An inner class rather than a static one, so its listeners can reach the activity's confetti
     * fields, playConfetti and resetChecks. All the work happens in the constructor, which builds
     * the completion dialog, fills it, wires its buttons and shows it.
     */
    public class FinalDialog {
        /**
         * Uses the context to create the dialog, load the animation and drawable, read resources
         * and start activities; onAllChecked passes the activity itself.
         */
        FinalDialog(Context context) {
            Dialog dialog;

            dialog = new Dialog(context);
            // The no-title feature has to be requested before setContentView, because Android
            // rejects window feature requests after the content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background replaces the default dialog frame, so only the
            // layout's own background is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            // Sizes the window to full width and content height; the gravity below anchors it to
            // the bottom, and the DialogAnimation style animates it.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // These lookups go through the dialog because dialog_final is inflated into the dialog
            // window, not into the activity layout.
            TextView title = dialog.findViewById(R.id.tTittle);
            TextView description = dialog.findViewById(R.id.tDesc);
            ImageView trophy = dialog.findViewById(R.id.trofeo);

            // Shows the workout title and description through the resource ids that onCreate
            // stored in the static fields.
            title.setText(titleRes);
            description.setText(descRes);

            // The breath animation starts on the trophy image as soon as the dialog is built.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.breath);
            trophy.startAnimation(animation);

            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            // Wraps the logo as a confetti shape and stores it in the activity field, where
            // playConfetti adds it to its shape list.
            confettiDrawable = new Shape.DrawableShape(drawable, true);

            // Assigns the activity field as well, and playConfetti uses that field below, so this
            // assignment has to stay before that call.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // A second party, used only when the confetti view is tapped. It emits 50 pieces per
            // second for 5 seconds, 250 in all, each living 2000 ms. The pieces spread 90 around
            // angle 270 at speeds 1 to 5, come from the top edge between relative x 0 and 1, and
            // are thin rectangles or the logo.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiDrawable)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Each tap replays the same party object, so repeated taps start further bursts on the
            // same view.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });

            // Plays the 500-piece opening burst now that both confetti fields refer to this
            // dialog.
            playConfetti();

            // Closes the dialog and leaves the boxes checked. The dialog is also cancelable, so
            // back or an outside tap closes it in the same way.
            Button close = dialog.findViewById(R.id.buttonSalir);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            Button another = dialog.findViewById(R.id.buttonStretching);
            another.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the cool-down screen without dismissing the dialog or finishing this
                    // activity.
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });

            // Although the variable is named shareApp, the DoItAgain button clears all fifteen
            // boxes and dismisses the dialog, so the workout restarts on this screen.
            Button shareApp = dialog.findViewById(R.id.DoItAgain);
            shareApp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetChecks();
                    dialog.dismiss();
                }
            });

            // Sends the app link string as plain text through a system chooser.
            ImageButton botonCompartir = dialog.findViewById(R.id.buttonShare);
            botonCompartir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    // createChooser makes the app picker appear every time instead of reusing a
                    // remembered default app.
                    context.startActivity(Intent.createChooser(share, "Share with"));
                }
            });

            dialog.show();

        }
    }

    /**
     * Shows a summary of the workout from the static fields that onCreate filled: title,
     * description, repetition count, rest value and equipment label. It is built in the same
     * bottom-anchored, full-width style as FinalDialog.
     */
    public class InfoDialog {
        /**
         * Takes the activity as its context; the buttonInfo listener in onCreate is its only
         * creator.
         */
        InfoDialog(Context context) {
            Dialog dialog;

            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // These lookups go through the dialog because dialog_info lives in the dialog window.
            TextView name = dialog.findViewById(R.id.textRutina);
            TextView instructions = dialog.findViewById(R.id.textDesc);
            TextView reps = dialog.findViewById(R.id.textTimeEx);
            TextView rest = dialog.findViewById(R.id.textTimeRest);
            TextView coach = dialog.findViewById(R.id.textCoach);
            TextView rep = dialog.findViewById(R.id.tittle_time_reps);
            ImageView imgCoach = dialog.findViewById(R.id.ImgCoach);

            name.setText(titleRes);
            instructions.setText(descRes);
            // repsText, restText and coachText are plain strings. If no level or equipment flag
            // matched in onCreate, they still hold what an earlier run left, which is null on
            // first use.
            reps.setText(repsText);
            rest.setText(restText);
            coach.setText(coachText);
            // This screen counts repetitions, so the heading and coach icon are always the reps
            // variants.
            rep.setText(R.string.hint_reps);
            imgCoach.setImageResource(R.drawable.ic_coach_reps);

            // OK only dismisses the dialog; nothing in the activity changes.
            Button ok = dialog.findViewById(R.id.buttonOk);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();

        }
    }


    /**
     * Finishes this screen and starts MainActivity instead of returning to the previous screen.
     * The close icon calls this method too, so both paths end on the main screen.
     */
    @Override
    public void onBackPressed() {
        finish();
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
    }


    /**
     * Runs three stages in order: it sets up ads, resolves the workout from the "Workout"
     * preferences into the static fields, and then binds views and listeners. The static fields
     * must be filled before the TextViews, Glide calls and row listeners read them, and the order
     * below keeps that rule.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked before the layout is set.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);



        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {

            // SDK initialization runs in the background. This callback is empty, and the banner
            // request does not wait for it.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });



        // Registers a device id through setTestDeviceIds. The configuration applies to requests
        // made after it is set, and the banner request comes later from the posted loadAd.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();

        MobileAds.setRequestConfiguration(configuration);


        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the three plan flags, or the active flag, hides the ad container. All four
        // default to false, so the banner shows when nothing is stored.
        if (   isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY)
                || isFlagEnabled(SubsActivity.PREF_SUB_YEARLY)
                || isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME)
                || isFlagStored(SubsActivity.PREF_SUB_ACTIVE)){

            adContainer.setVisibility(View.GONE);

        }else{

            adContainer.setVisibility(View.VISIBLE);

        }

        // Posting defers loadAd until after the container has been measured, so getAdSize can read
        // a real width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });


        //Valores de Categoria

        boolean[] m15 = {false};
        // Each flag is a one-element array that holds its default: 20 minutes, level 1 and the
        // no-equipment set. The defaults apply when a key is missing from preferences.
        boolean[] m20 = {true};
        boolean[] m25 = {false};

        //Valor de Nivel

        boolean[] nivel1 = {true};
        boolean[] nivel2 = {false};
        boolean[] nivel3 = {false};

        //Equipos de Entrenamiento

        boolean[] equip1 = {true};
        boolean[] equip2 = {false};
        boolean[] equip3 = {false};
        boolean[] equip4 = {false};
        boolean[] equip5 = {false};
        boolean[] equip6 = {false};
        boolean[] equip7 = {false};

        // Duration is checked in the order 15, 20, then 25 minutes, and level in the order 1, 2,
        // then 3. If several flags are stored true, the first in that order wins.
        prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Each read falls back to the array's current value, which is still its default, when the
        // key has never been saved.
        m15[0] = prefs.getBoolean("15min", m15[0]);
        m20[0] = prefs.getBoolean("20min", m20[0]);
        m25[0] = prefs.getBoolean("25min", m25[0]);

        nivel1[0] = prefs.getBoolean("level1", nivel1[0]);
        nivel2[0] = prefs.getBoolean("level2", nivel2[0]);
        nivel3[0] = prefs.getBoolean("level3", nivel3[0]);

        equip1[0] = prefs.getBoolean("equip1", equip1[0]);
        equip2[0] = prefs.getBoolean("equip2", equip2[0]);
        equip3[0] = prefs.getBoolean("equip3", equip3[0]);
        equip4[0] = prefs.getBoolean("equip4", equip4[0]);
        equip5[0] = prefs.getBoolean("equip5", equip5[0]);
        equip6[0] = prefs.getBoolean("equip6", equip6[0]);
        equip7[0] = prefs.getBoolean("equip7", equip7[0]);

        // For 15 minutes, level 1 gives reps "10" and rest "40", level 2 gives "15" and "35", and
        // level 3 gives "20" and "30". If no level flag is true, levelRes, repsText and restText
        // keep their earlier values; if no duration flag is true, descRes does as well.
        if (m15[0]) {

            descRes = R.string.Desc_PorMusculo_15;
            if (!nivel1[0]) {
                if (nivel2[0]) { levelRes = R.string.levelMedio; repsText = "15"; restText ="35";
                } else if (nivel3[0]) { levelRes = R.string.levelDificil; repsText = "20"; restText ="30"; }
            } else { levelRes = R.string.levelFacil; repsText = "10"; restText ="40"; }

        } else if (m20[0]) {

            // With nothing stored, this branch runs at level 1, which gives reps "15" and rest
            // "50". Level 2 gives "20" and "45", and level 3 gives "25" and "40".
            descRes = R.string.Desc_PorMusculo_20;
            if (nivel1[0]) { levelRes = R.string.levelFacil; repsText = "15"; restText ="50";
            } else if (nivel2[0]) { levelRes = R.string.levelMedio;  repsText = "20"; restText ="45";
            } else if (nivel3[0]) { levelRes = R.string.levelDificil;  repsText = "25"; restText ="40"; }

        } else if (m25[0]) {

            // The 25-minute option uses the same rep counts as 20 minutes but adds 15 to each rest
            // value: 65, 60 and 55 for levels 1 to 3.
            descRes = R.string.Desc_PorMusculo_25;
            if (nivel1[0]) { levelRes = R.string.levelFacil;  repsText = "15"; restText ="65";
            } else if (nivel2[0]) { levelRes = R.string.levelMedio;  repsText = "20"; restText ="60";
            } else if (nivel3[0]) { levelRes = R.string.levelDificil;  repsText = "25"; restText ="55";}

        }

        // The header image and title are fixed for this screen and do not depend on any flag.
        imageRes = R.drawable.efective_06;
        titleRes = R.string.efective_06;

        ImageView imagen = findViewById(R.id.image);
        imagen.setImageResource(imageRes);

        TextView title = findViewById(R.id.titulo);
        title.setText(titleRes);

        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);

        TextView level = findViewById(R.id.level);
        // setText with a resource id needs levelRes to hold a valid id, which only the duration
        // and level branches above assign.
        level.setText(levelRes);

        // 15 EJERCICIOS

        if(equip1[0]) { // SIN EQUIPO

            // The first equipment flag that is true decides all fifteen rows. equip1 is tested
            // first and defaults to true, so the no-equipment set is used unless equip1 is stored
            // as false. If no flag is true, every row field keeps its earlier value.
            coachText = getResources().getString(R.string.sinEquipo);

            // Each row takes its title and description from string resources and its image and
            // video strings from ExerciseImages, using the same number for all four. This set has
            // fifteen distinct exercises.
            title1 = getResources().getString(R.string.z01);
            desc1 = getResources().getString(R.string.Desc_z01);
            gif1 = exerciseImage01;
            video1 = exerciseVideo01;

            title2 = getResources().getString(R.string.z07);
            desc2 = getResources().getString(R.string.Desc_z07);
            gif2 = exerciseImage07;
            video2 = exerciseVideo07;

            title3 = getResources().getString(R.string.z49);
            desc3 = getResources().getString(R.string.Desc_z49);
            gif3 = exerciseImage49;
            video3 = exerciseVideo49;

            title4 = getResources().getString(R.string.z52);
            desc4 = getResources().getString(R.string.Desc_z52);
            gif4 = exerciseImage52;
            video4 = exerciseVideo52;

            title5 = getResources().getString(R.string.z53);
            desc5 = getResources().getString(R.string.Desc_z53);
            gif5 = exerciseImage53;
            video5 = exerciseVideo53;

            title6 = getResources().getString(R.string.z54);
            desc6 = getResources().getString(R.string.Desc_z54);
            gif6 = exerciseImage54;
            video6 = exerciseVideo54;

            title7 = getResources().getString(R.string.z57);
            desc7 = getResources().getString(R.string.Desc_z57);
            gif7 = exerciseImage57;
            video7 = exerciseVideo57;

            title8 = getResources().getString(R.string.z63);
            desc8 = getResources().getString(R.string.Desc_z63);
            gif8 = exerciseImage63;
            video8 = exerciseVideo63;

            title9 = getResources().getString(R.string.z73);
            desc9 = getResources().getString(R.string.Desc_z73);
            gif9 = exerciseImage73;
            video9 = exerciseVideo73;

            title10 = getResources().getString(R.string.z96);
            desc10 = getResources().getString(R.string.Desc_z96);
            gif10 = exerciseImage96;
            video10 = exerciseVideo96;

            title11 = getResources().getString(R.string.z97);
            desc11 = getResources().getString(R.string.Desc_z97);
            gif11 = exerciseImage97;
            video11 = exerciseVideo97;

            title12 = getResources().getString(R.string.z98);
            desc12 = getResources().getString(R.string.Desc_z98);
            gif12 = exerciseImage98;
            video12 = exerciseVideo98;

            title13 = getResources().getString(R.string.z99);
            desc13 = getResources().getString(R.string.Desc_z99);
            gif13 = exerciseImage99;
            video13 = exerciseVideo99;

            title14 = getResources().getString(R.string.z104);
            desc14 = getResources().getString(R.string.Desc_z104);
            gif14 = exerciseImage104;
            video14 = exerciseVideo104;

            title15 = getResources().getString(R.string.z105);
            desc15 = getResources().getString(R.string.Desc_z105);
            gif15 = exerciseImage105;
            video15 = exerciseVideo105;

        }

        else if(equip2[0]){ // LIGAS

            // This set holds five distinct exercises repeated to fill fifteen rows. Slots 6 to 8
            // repeat slots 1 to 3, and slots 9 to 15 alternate the two moves from slots 4 and 5,
            // which also appear in the no-equipment set.
            coachText = getResources().getString(R.string.bandas);

            title1 = getResources().getString(R.string.bandas_04);
            desc1 = getResources().getString(R.string.bandas_04);
            gif1 = resistanceBandImage04;
            video1 = resistanceBandVideo04;

            title2 = getResources().getString(R.string.bandas_28);
            desc2 = getResources().getString(R.string.bandas_28);
            gif2 = resistanceBandImage28;
            video2 = resistanceBandVideo28;

            title3 = getResources().getString(R.string.bandas_29);
            desc3 = getResources().getString(R.string.bandas_29);
            gif3 = resistanceBandImage29;
            video3 = resistanceBandVideo29;

            title4 = getResources().getString(R.string.z01);
            desc4 = getResources().getString(R.string.z01);
            gif4 = exerciseImage01;
            video4 = exerciseVideo01;

            title5 = getResources().getString(R.string.z98);
            desc5 = getResources().getString(R.string.z98);
            gif5 = exerciseImage98;
            video5 = exerciseVideo98;

            title6 = getResources().getString(R.string.bandas_04);
            desc6 = getResources().getString(R.string.bandas_04);
            gif6 = resistanceBandImage04;
            video6 = resistanceBandVideo04;

            title7 = getResources().getString(R.string.bandas_28);
            desc7 = getResources().getString(R.string.bandas_28);
            gif7 = resistanceBandImage28;
            video7 = resistanceBandVideo28;

            title8 = getResources().getString(R.string.bandas_29);
            desc8 = getResources().getString(R.string.bandas_29);
            gif8 = resistanceBandImage29;
            video8 = resistanceBandVideo29;

            title9 = getResources().getString(R.string.z01);
            desc9 = getResources().getString(R.string.z01);
            gif9 = exerciseImage01;
            video9 = exerciseVideo01;

            title10 = getResources().getString(R.string.z98);
            desc10 = getResources().getString(R.string.z98);
            gif10 = exerciseImage98;
            video10 = exerciseVideo98;

            title11 = getResources().getString(R.string.z01);
            desc11 = getResources().getString(R.string.z01);
            gif11 = exerciseImage01;
            video11 = exerciseVideo01;

            title12 = getResources().getString(R.string.z98);
            desc12 = getResources().getString(R.string.z98);
            gif12 = exerciseImage98;
            video12 = exerciseVideo98;

            title13 = getResources().getString(R.string.z01);
            desc13 = getResources().getString(R.string.z01);
            gif13 = exerciseImage01;
            video13 = exerciseVideo01;

            title14 = getResources().getString(R.string.z98);
            desc14 = getResources().getString(R.string.z98);
            gif14 = exerciseImage98;
            video14 = exerciseVideo98;

            title15 = getResources().getString(R.string.z01);
            desc15 = getResources().getString(R.string.z01);
            gif15 = exerciseImage01;
            video15 = exerciseVideo01;

        }

        else if(equip3[0]) { // TRX

            // Twelve distinct TRX exercises fill slots 1 to 12, and slots 13 to 15 repeat the
            // first three.
            coachText = getResources().getString(R.string.trx);

            title1 = getResources().getString(R.string.trx_06);
            desc1 = getResources().getString(R.string.trx_06);
            gif1 = trxImage06;
            video1 = trxVideo06;

            title2 = getResources().getString(R.string.trx_07);
            desc2 = getResources().getString(R.string.trx_07);
            gif2 = trxImage07;
            video2 = trxVideo07;

            title3 = getResources().getString(R.string.trx_08);
            desc3 = getResources().getString(R.string.trx_08);
            gif3 = trxImage08;
            video3 = trxVideo08;

            title4 = getResources().getString(R.string.trx_09);
            desc4 = getResources().getString(R.string.trx_09);
            gif4 = trxImage09;
            video4 = trxVideo09;

            title5 = getResources().getString(R.string.trx_10);
            desc5 = getResources().getString(R.string.trx_10);
            gif5 = trxImage10;
            video5 = trxVideo10;

            title6 = getResources().getString(R.string.trx_12);
            desc6 = getResources().getString(R.string.trx_12);
            gif6 = trxImage12;
            video6 = trxVideo12;

            title7 = getResources().getString(R.string.trx_13);
            desc7 = getResources().getString(R.string.trx_13);
            gif7 = trxImage13;
            video7 = trxVideo13;

            title8 = getResources().getString(R.string.trx_14);
            desc8 = getResources().getString(R.string.trx_14);
            gif8 = trxImage14;
            video8 = trxVideo14;

            title9 = getResources().getString(R.string.trx_15);
            desc9 = getResources().getString(R.string.trx_15);
            gif9 = trxImage15;
            video9 = trxVideo15;

            title10 = getResources().getString(R.string.trx_16);
            desc10 = getResources().getString(R.string.trx_16);
            gif10 = trxImage16;
            video10 = trxVideo16;

            title11 = getResources().getString(R.string.trx_25);
            desc11 = getResources().getString(R.string.trx_25);
            gif11 = trxImage25;
            video11 = trxVideo25;

            title12 = getResources().getString(R.string.trx_26);
            desc12 = getResources().getString(R.string.trx_26);
            gif12 = trxImage26;
            video12 = trxVideo26;

            title13 = getResources().getString(R.string.trx_06);
            desc13 = getResources().getString(R.string.trx_06);
            gif13 = trxImage06;
            video13 = trxVideo06;

            title14 = getResources().getString(R.string.trx_07);
            desc14 = getResources().getString(R.string.trx_07);
            gif14 = trxImage07;
            video14 = trxVideo07;

            title15 = getResources().getString(R.string.trx_08);
            desc15 = getResources().getString(R.string.trx_08);
            gif15 = trxImage08;
            video15 = trxVideo08;

        }

        else if(equip4[0]){ // MEDICINE BALL

            // Thirteen distinct medicine ball exercises fill slots 1 to 13, and slots 14 and 15
            // repeat slots 1 and 2.
            coachText = getResources().getString(R.string.medBall);

            title1 = getResources().getString(R.string.mbalon_33);
            desc1 = getResources().getString(R.string.mbalon_33);
            gif1 = medicineBallImage33;
            video1 = medicineBallVideo33;

            title2 = getResources().getString(R.string.mbalon_34);
            desc2 = getResources().getString(R.string.mbalon_34);
            gif2 = medicineBallImage34;
            video2 = medicineBallVideo34;

            title3 = getResources().getString(R.string.mbalon_35);
            desc3 = getResources().getString(R.string.mbalon_35);
            gif3 = medicineBallImage35;
            video3 = medicineBallVideo35;

            title4 = getResources().getString(R.string.mbalon_36);
            desc4 = getResources().getString(R.string.mbalon_36);
            gif4 = medicineBallImage36;
            video4 = medicineBallVideo36;

            title5 = getResources().getString(R.string.mbalon_37);
            desc5 = getResources().getString(R.string.mbalon_37);
            gif5 = medicineBallImage37;
            video5 = medicineBallVideo37;

            title6 = getResources().getString(R.string.mbalon_01);
            desc6 = getResources().getString(R.string.mbalon_01);
            gif6 = medicineBallImage01;
            video6 = medicineBallVideo01;

            title7 = getResources().getString(R.string.mbalon_02);
            desc7 = getResources().getString(R.string.mbalon_02);
            gif7 = medicineBallImage02;
            video7 = medicineBallVideo02;

            title8 = getResources().getString(R.string.mbalon_04);
            desc8 = getResources().getString(R.string.mbalon_04);
            gif8 = medicineBallImage04;
            video8 = medicineBallVideo04;

            title9 = getResources().getString(R.string.mbalon_05);
            desc9 = getResources().getString(R.string.mbalon_05);
            gif9 = medicineBallImage05;
            video9 = medicineBallVideo05;

            title10 = getResources().getString(R.string.mbalon_07);
            desc10 = getResources().getString(R.string.mbalon_07);
            gif10 = medicineBallImage07;
            video10 = medicineBallVideo07;

            title11 = getResources().getString(R.string.mbalon_21);
            desc11 = getResources().getString(R.string.mbalon_21);
            gif11 = medicineBallImage21;
            video11 = medicineBallVideo21;

            title12 = getResources().getString(R.string.mbalon_29);
            desc12 = getResources().getString(R.string.mbalon_29);
            gif12 = medicineBallImage29;
            video12 = medicineBallVideo29;

            title13 = getResources().getString(R.string.mbalon_30);
            desc13 = getResources().getString(R.string.mbalon_30);
            gif13 = medicineBallImage30;
            video13 = medicineBallVideo30;

            title14 = getResources().getString(R.string.mbalon_33);
            desc14 = getResources().getString(R.string.mbalon_33);
            gif14 = medicineBallImage33;
            video14 = medicineBallVideo33;

            title15 = getResources().getString(R.string.mbalon_34);
            desc15 = getResources().getString(R.string.mbalon_34);
            gif15 = medicineBallImage34;
            video15 = medicineBallVideo34;

        }


        else if(equip5[0]) { // KETTLEBELL


            // This set is a six-move cycle: four kettlebell moves plus z01 and z98 from the
            // no-equipment set. Slots 7 to 12 repeat slots 1 to 6, and slots 13 to 15 repeat slots
            // 1 to 3.
            coachText = getResources().getString(R.string.kettbell);

            title1 = getResources().getString(R.string.kett_28);
            desc1 = getResources().getString(R.string.kett_28);
            gif1 = kettlebellImage28;
            video1 = kettlebellVideo28;

            title2 = getResources().getString(R.string.kett_29);
            desc2 = getResources().getString(R.string.kett_29);
            gif2 = kettlebellImage29;
            video2 = kettlebellVideo29;

            title3 = getResources().getString(R.string.kett_34);
            desc3 = getResources().getString(R.string.kett_34);
            gif3 = kettlebellImage34;
            video3 = kettlebellVideo34;

            title4 = getResources().getString(R.string.kett_35);
            desc4 = getResources().getString(R.string.kett_35);
            gif4 = kettlebellImage35;
            video4 = kettlebellVideo35;

            title5 = getResources().getString(R.string.z01);
            desc5 = getResources().getString(R.string.z01);
            gif5 = exerciseImage01;
            video5 = exerciseVideo01;

            title6 = getResources().getString(R.string.z98);
            desc6 = getResources().getString(R.string.z98);
            gif6 = exerciseImage98;
            video6 = exerciseVideo98;

            title7 = getResources().getString(R.string.kett_28);
            desc7 = getResources().getString(R.string.kett_28);
            gif7 = kettlebellImage28;
            video7 = kettlebellVideo28;

            title8 = getResources().getString(R.string.kett_29);
            desc8 = getResources().getString(R.string.kett_29);
            gif8 = kettlebellImage29;
            video8 = kettlebellVideo29;

            title9 = getResources().getString(R.string.kett_34);
            desc9 = getResources().getString(R.string.kett_34);
            gif9 = kettlebellImage34;
            video9 = kettlebellVideo34;

            title10 = getResources().getString(R.string.kett_35);
            desc10 = getResources().getString(R.string.kett_35);
            gif10 = kettlebellImage35;
            video10 = kettlebellVideo35;

            title11 = getResources().getString(R.string.z01);
            desc11 = getResources().getString(R.string.z01);
            gif11 = exerciseImage01;
            video11 = exerciseVideo01;

            title12 = getResources().getString(R.string.z98);
            desc12 = getResources().getString(R.string.z98);
            gif12 = exerciseImage98;
            video12 = exerciseVideo98;

            title13 = getResources().getString(R.string.kett_28);
            desc13 = getResources().getString(R.string.kett_28);
            gif13 = kettlebellImage28;
            video13 = kettlebellVideo28;

            title14 = getResources().getString(R.string.kett_29);
            desc14 = getResources().getString(R.string.kett_29);
            gif14 = kettlebellImage29;
            video14 = kettlebellVideo29;

            title15 = getResources().getString(R.string.kett_34);
            desc15 = getResources().getString(R.string.kett_34);
            gif15 = kettlebellImage34;
            video15 = kettlebellVideo34;

        }


        else if(equip6[0]){ // SWISS BALL

            // Fifteen distinct Swiss ball exercises fill the fifteen slots, one per slot.
            coachText = getResources().getString(R.string.swisBall);

            title1 = getResources().getString(R.string.swiss_02);
            desc1 = getResources().getString(R.string.swiss_02);
            gif1 = swissBallImage02;
            video1 = swissBallVideo02;

            title2 = getResources().getString(R.string.swiss_10);
            desc2 = getResources().getString(R.string.swiss_10);
            gif2 = swissBallImage10;
            video2 = swissBallVideo10;

            title3 = getResources().getString(R.string.swiss_11);
            desc3 = getResources().getString(R.string.swiss_11);
            gif3 = swissBallImage11;
            video3 = swissBallVideo11;

            title4 = getResources().getString(R.string.swiss_20);
            desc4 = getResources().getString(R.string.swiss_20);
            gif4 = swissBallImage20;
            video4 = swissBallVideo20;

            title5 = getResources().getString(R.string.swiss_21);
            desc5 = getResources().getString(R.string.swiss_21);
            gif5 = swissBallImage21;
            video5 = swissBallVideo21;

            title6 = getResources().getString(R.string.swiss_22);
            desc6 = getResources().getString(R.string.swiss_22);
            gif6 = swissBallImage22;
            video6 = swissBallVideo22;

            title7 = getResources().getString(R.string.swiss_23);
            desc7 = getResources().getString(R.string.swiss_23);
            gif7 = swissBallImage23;
            video7 = swissBallVideo23;

            title8 = getResources().getString(R.string.swiss_27);
            desc8 = getResources().getString(R.string.swiss_27);
            gif8 = swissBallImage27;
            video8 = swissBallVideo27;

            title9 = getResources().getString(R.string.swiss_30);
            desc9 = getResources().getString(R.string.swiss_30);
            gif9 = swissBallImage30;
            video9 = swissBallVideo30;

            title10 = getResources().getString(R.string.swiss_31);
            desc10 = getResources().getString(R.string.swiss_31);
            gif10 = swissBallImage31;
            video10 = swissBallVideo31;

            title11 = getResources().getString(R.string.swiss_39);
            desc11 = getResources().getString(R.string.swiss_39);
            gif11 = swissBallImage39;
            video11 = swissBallVideo39;

            title12 = getResources().getString(R.string.swiss_40);
            desc12 = getResources().getString(R.string.swiss_40);
            gif12 = swissBallImage40;
            video12 = swissBallVideo40;

            title13 = getResources().getString(R.string.swiss_41);
            desc13 = getResources().getString(R.string.swiss_41);
            gif13 = swissBallImage41;
            video13 = swissBallVideo41;

            title14 = getResources().getString(R.string.swiss_42);
            desc14 = getResources().getString(R.string.swiss_42);
            gif14 = swissBallImage42;
            video14 = swissBallVideo42;

            title15 = getResources().getString(R.string.swiss_43);
            desc15 = getResources().getString(R.string.swiss_43);
            gif15 = swissBallImage43;
            video15 = swissBallVideo43;

        }



        else if(equip7[0]){ // BOSU

            // Fifteen distinct BOSU exercises fill the fifteen slots, one per slot.
            coachText = getResources().getString(R.string.bosu);

            title1 = getResources().getString(R.string.bosu_07);
            desc1 = getResources().getString(R.string.bosu_07);
            gif1 = bosuImage07;
            video1 = bosuVideo07;

            title2 = getResources().getString(R.string.bosu_12);
            desc2 = getResources().getString(R.string.bosu_12);
            gif2 = bosuImage12;
            video2 = bosuVideo12;

            title3 = getResources().getString(R.string.bosu_22);
            desc3 = getResources().getString(R.string.bosu_22);
            gif3 = bosuImage22;
            video3 = bosuVideo22;

            title4 = getResources().getString(R.string.bosu_25);
            desc4 = getResources().getString(R.string.bosu_25);
            gif4 = bosuImage25;
            video4 = bosuVideo25;

            title5 = getResources().getString(R.string.bosu_26);
            desc5 = getResources().getString(R.string.bosu_26);
            gif5 = bosuImage26;
            video5 = bosuVideo26;

            title6 = getResources().getString(R.string.bosu_28);
            desc6 = getResources().getString(R.string.bosu_28);
            gif6 = bosuImage28;
            video6 = bosuVideo28;

            title7 = getResources().getString(R.string.bosu_32);
            desc7 = getResources().getString(R.string.bosu_32);
            gif7 = bosuImage32;
            video7 = bosuVideo32;

            title8 = getResources().getString(R.string.bosu_33);
            desc8 = getResources().getString(R.string.bosu_33);
            gif8 = bosuImage33;
            video8 = bosuVideo33;

            title9 = getResources().getString(R.string.bosu_34);
            desc9 = getResources().getString(R.string.bosu_34);
            gif9 = bosuImage34;
            video9 = bosuVideo34;

            title10 = getResources().getString(R.string.bosu_35);
            desc10 = getResources().getString(R.string.bosu_35);
            gif10 = bosuImage35;
            video10 = bosuVideo35;

            title11 = getResources().getString(R.string.bosu_36);
            desc11 = getResources().getString(R.string.bosu_36);
            gif11 = bosuImage36;
            video11 = bosuVideo36;

            title12 = getResources().getString(R.string.bosu_37);
            desc12 = getResources().getString(R.string.bosu_37);
            gif12 = bosuImage37;
            video12 = bosuVideo37;

            title13 = getResources().getString(R.string.bosu_50);
            desc13 = getResources().getString(R.string.bosu_50);
            gif13 = bosuImage50;
            video13 = bosuVideo50;

            title14 = getResources().getString(R.string.bosu_59);
            desc14 = getResources().getString(R.string.bosu_59);
            gif14 = bosuImage59;
            video14 = bosuVideo59;

            title15 = getResources().getString(R.string.bosu_60);
            desc15 = getResources().getString(R.string.bosu_60);
            gif15 = bosuImage60;
            video15 = bosuVideo60;

        }

        // Copies the fifteen titles into the row TextViews in matching order, from text01 for
        // title1 to text15 for title15.
        TextView t01 = findViewById(R.id.text01);
        t01.setText(title1);
        TextView t02 = findViewById(R.id.text02);
        t02.setText(title2);
        TextView t03 = findViewById(R.id.text03);
        t03.setText(title3);
        TextView t04 = findViewById(R.id.text04);
        t04.setText(title4);
        TextView t05 = findViewById(R.id.text05);
        t05.setText(title5);
        TextView t06 = findViewById(R.id.text06);
        t06.setText(title6);
        TextView t07 = findViewById(R.id.text07);
        t07.setText(title7);
        TextView t08 = findViewById(R.id.text08);
        t08.setText(title8);
        TextView t09 = findViewById(R.id.text09);
        t09.setText(title9);
        TextView t10 = findViewById(R.id.text10);
        t10.setText(title10);
        TextView t11 = findViewById(R.id.text11);
        t11.setText(title11);
        TextView t12 = findViewById(R.id.text12);
        t12.setText(title12);
        TextView t13 = findViewById(R.id.text13);
        t13.setText(title13);
        TextView t14 = findViewById(R.id.text14);
        t14.setText(title14);
        TextView t15 = findViewById(R.id.text15);
        t15.setText(title15);

        GifImageView gif_rv1 = findViewById(R.id.gif01);
        // Glide loads each image string asynchronously and ties the request to this activity's
        // lifecycle, so a pending load is dropped when the activity is destroyed.
        Glide.with(this).load(gif1).into(gif_rv1);
        GifImageView gif_rv2 = findViewById(R.id.gif02);
        Glide.with(this).load(gif2).into(gif_rv2);
        GifImageView gif_rv3 = findViewById(R.id.gif03);
        Glide.with(this).load(gif3).into(gif_rv3);
        GifImageView gif_rv4 = findViewById(R.id.gif04);
        Glide.with(this).load(gif4).into(gif_rv4);
        GifImageView gif_rv5 = findViewById(R.id.gif05);
        Glide.with(this).load(gif5).into(gif_rv5);
        GifImageView gif_rv6 = findViewById(R.id.gif06);
        Glide.with(this).load(gif6).into(gif_rv6);
        GifImageView gif_rv7 = findViewById(R.id.gif07);
        Glide.with(this).load(gif7).into(gif_rv7);
        GifImageView gif_rv8 = findViewById(R.id.gif08);
        Glide.with(this).load(gif8).into(gif_rv8);
        GifImageView gif_rv9 = findViewById(R.id.gif09);
        Glide.with(this).load(gif9).into(gif_rv9);
        GifImageView gif_rv10 = findViewById(R.id.gif10);
        Glide.with(this).load(gif10).into(gif_rv10);
        GifImageView gif_rv11 = findViewById(R.id.gif11);
        Glide.with(this).load(gif11).into(gif_rv11);
        GifImageView gif_rv12 = findViewById(R.id.gif12);
        Glide.with(this).load(gif12).into(gif_rv12);
        GifImageView gif_rv13 = findViewById(R.id.gif13);
        Glide.with(this).load(gif13).into(gif_rv13);
        GifImageView gif_rv14 = findViewById(R.id.gif14);
        Glide.with(this).load(gif14).into(gif_rv14);
        GifImageView gif_rv15 = findViewById(R.id.gif15);
        Glide.with(this).load(gif15).into(gif_rv15);

        // Every row shows the same repetition count, chosen earlier by duration and level.
        TextView r01 = findViewById(R.id.reps01);
        r01.setText(repsText);
        TextView r02 = findViewById(R.id.reps02);
        r02.setText(repsText);
        TextView r03 = findViewById(R.id.reps03);
        r03.setText(repsText);
        TextView r04 = findViewById(R.id.reps04);
        r04.setText(repsText);
        TextView r05 = findViewById(R.id.reps05);
        r05.setText(repsText);
        TextView r06 = findViewById(R.id.reps06);
        r06.setText(repsText);
        TextView r07 = findViewById(R.id.reps07);
        r07.setText(repsText);
        TextView r08 = findViewById(R.id.reps08);
        r08.setText(repsText);
        TextView r09 = findViewById(R.id.reps09);
        r09.setText(repsText);
        TextView r10 = findViewById(R.id.reps10);
        r10.setText(repsText);
        TextView r11 = findViewById(R.id.reps11);
        r11.setText(repsText);
        TextView r12 = findViewById(R.id.reps12);
        r12.setText(repsText);
        TextView r13 = findViewById(R.id.reps13);
        r13.setText(repsText);
        TextView r14 = findViewById(R.id.reps14);
        r14.setText(repsText);
        TextView r15 = findViewById(R.id.reps15);
        r15.setText(repsText);

        //INICIALIZADORES

        LinearLayout layout01 = findViewById(R.id.layoutEjer01);
        // Each row layout is the tap target that opens the detail screen for its own slot.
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

        //ONCLICKLISTENER

        layout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Crear el intent para realizar la llamada a la actividad
                Intent intent = new Intent(Act06EfReps.this, DetailActCls.class);
                // The extras are read from the static fields when the row is tapped, so the detail
                // screen gets the values current at that moment. They are sent under the keys
                // titulo, desc, gif and video, and the other fourteen rows follow the same pattern
                // with their own slot.
                intent.putExtra("titulo", title1);
                intent.putExtra("desc", desc1);
                intent.putExtra("gif", gif1);
                intent.putExtra("video", video1);
                // Starts the detail screen on top, leaving this activity in the back stack.
                Act06EfReps.this.startActivity(intent);
            }
        });

        layout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Crear el intent para realizar la llamada a la actividad
                Intent intent = new Intent(Act06EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", title2);
                intent.putExtra("desc", desc2);
                intent.putExtra("gif", gif2);
                intent.putExtra("video", video2);
                Act06EfReps.this.startActivity(intent);
            }
        });

        layout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Crear el intent para realizar la llamada a la actividad
                Intent intent = new Intent(Act06EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", title3);
                intent.putExtra("desc", desc3);
                intent.putExtra("gif", gif3);
                intent.putExtra("video", video3);
                Act06EfReps.this.startActivity(intent);
            }
        });

        layout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Crear el intent para realizar la llamada a la actividad
                Intent intent = new Intent(Act06EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", title4);
                intent.putExtra("desc", desc4);
                intent.putExtra("gif", gif4);
                intent.putExtra("video", video4);
                Act06EfReps.this.startActivity(intent);
            }
        });

        layout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Crear el intent para realizar la llamada a la actividad
                Intent intent = new Intent(Act06EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", title5);
                intent.putExtra("desc", desc5);
                intent.putExtra("gif", gif5);
                intent.putExtra("video", video5);
                Act06EfReps.this.startActivity(intent);
            }
        });

        layout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Crear el intent para realizar la llamada a la actividad
                Intent intent = new Intent(Act06EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", title6);
                intent.putExtra("desc", desc6);
                intent.putExtra("gif", gif6);
                intent.putExtra("video", video6);
                Act06EfReps.this.startActivity(intent);
            }
        });

        layout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Crear el intent para realizar la llamada a la actividad
                Intent intent = new Intent(Act06EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", title7);
                intent.putExtra("desc", desc7);
                intent.putExtra("gif", gif7);
                intent.putExtra("video", video7);
                Act06EfReps.this.startActivity(intent);
            }
        });

        layout08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Crear el intent para realizar la llamada a la actividad
                Intent intent = new Intent(Act06EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", title8);
                intent.putExtra("desc", desc8);
                intent.putExtra("gif", gif8);
                intent.putExtra("video", video8);
                Act06EfReps.this.startActivity(intent);
            }
        });

        layout09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Crear el intent para realizar la llamada a la actividad
                Intent intent = new Intent(Act06EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", title9);
                intent.putExtra("desc", desc9);
                intent.putExtra("gif", gif9);
                intent.putExtra("video", video9);
                Act06EfReps.this.startActivity(intent);
            }
        });

        layout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Crear el intent para realizar la llamada a la actividad
                Intent intent = new Intent(Act06EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", title10);
                intent.putExtra("desc", desc10);
                intent.putExtra("gif", gif10);
                intent.putExtra("video", video10);
                Act06EfReps.this.startActivity(intent);
            }
        });

        layout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Crear el intent para realizar la llamada a la actividad
                Intent intent = new Intent(Act06EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", title11);
                intent.putExtra("desc", desc11);
                intent.putExtra("gif", gif11);
                intent.putExtra("video", video11);
                Act06EfReps.this.startActivity(intent);
            }
        });

        layout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Crear el intent para realizar la llamada a la actividad
                Intent intent = new Intent(Act06EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", title12);
                intent.putExtra("desc", desc12);
                intent.putExtra("gif", gif12);
                intent.putExtra("video", video12);
                Act06EfReps.this.startActivity(intent);
            }
        });

        layout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Crear el intent para realizar la llamada a la actividad
                Intent intent = new Intent(Act06EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", title13);
                intent.putExtra("desc", desc13);
                intent.putExtra("gif", gif13);
                intent.putExtra("video", video13);
                Act06EfReps.this.startActivity(intent);
            }
        });

        layout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Crear el intent para realizar la llamada a la actividad
                Intent intent = new Intent(Act06EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", title14);
                intent.putExtra("desc", desc14);
                intent.putExtra("gif", gif14);
                intent.putExtra("video", video14);
                Act06EfReps.this.startActivity(intent);
            }
        });

        layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Crear el intent para realizar la llamada a la actividad
                Intent intent = new Intent(Act06EfReps.this, DetailActCls.class);
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gif15);
                intent.putExtra("video", video15);
                Act06EfReps.this.startActivity(intent);
            }
        });

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through onBackPressed, so closing also finishes this screen and opens
                // MainActivity.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the shared menu dialog with this activity as its context.
                new MenuDialog(Act06EfReps.this);
            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a fresh summary dialog on each tap; it reads the static fields that were
                // filled earlier in this method.
                new InfoDialog(Act06EfReps.this);
            }
        });

        // Method Intent
        onNewIntent(getIntent());

        // The boxes must be found before their listeners are attached and before any tap can reach
        // onAllChecked or resetChecks.
        check1 = (CircleCheckBox) findViewById(R.id.circle_check_box1);
        check2 = (CircleCheckBox) findViewById(R.id.circle_check_box2);
        check3 = (CircleCheckBox) findViewById(R.id.circle_check_box3);
        check4 = (CircleCheckBox) findViewById(R.id.circle_check_box4);
        check5 = (CircleCheckBox) findViewById(R.id.circle_check_box5);
        check6 = (CircleCheckBox) findViewById(R.id.circle_check_box6);
        check7 = (CircleCheckBox) findViewById(R.id.circle_check_box7);
        check8 = (CircleCheckBox) findViewById(R.id.circle_check_box8);
        check9 = (CircleCheckBox) findViewById(R.id.circle_check_box9);
        check10 = (CircleCheckBox) findViewById(R.id.circle_check_box10);
        check11 = (CircleCheckBox) findViewById(R.id.circle_check_box11);
        check12 = (CircleCheckBox) findViewById(R.id.circle_check_box12);
        check13 = (CircleCheckBox) findViewById(R.id.circle_check_box13);
        check14 = (CircleCheckBox) findViewById(R.id.circle_check_box14);
        check15 = (CircleCheckBox) findViewById(R.id.circle_check_box15);


        // Each listener ignores the new state it receives and rechecks all fifteen boxes, so
        // ticking the last box opens the final dialog whatever order the user ticked them in.
        check1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {

                onAllChecked();
            }
        });

        check2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {

                onAllChecked();
            }
        });

        check3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {

                onAllChecked();
            }
        });

        check4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {

                onAllChecked();
            }
        });

        check5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {

                onAllChecked();
            }
        });

        check6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {

                onAllChecked();
            }
        });

        check7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {

                onAllChecked();
            }
        });

        check8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {

                onAllChecked();
            }
        });

        check9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {

                onAllChecked();
            }
        });

        check10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {

                onAllChecked();
            }
        });

        check11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {

                onAllChecked();
            }
        });

        check12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {

                onAllChecked();
            }
        });

        check13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {

                onAllChecked();
            }
        });

        check14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {

                onAllChecked();
            }
        });

        check15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {

                onAllChecked();
            }
        });


    }

    // Called before the activity is destroyed.
    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (adView != null) {
            // Destroying releases the banner's resources. adView is still null if the posted
            // loadAd never ran, hence the check.
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume( ) {
        // On the first resume, the posted loadAd may not have run yet, so adView can still be null
        // here.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause( ) {
        if (adView != null) {
            // Pausing the banner before the activity pauses; the same null case as in onResume
            // applies.
            adView.pause();
        }
        super.onPause();
    }
}

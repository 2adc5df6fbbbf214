/*
 * Shows a fixed routine of fifteen repetition exercises, fills its rows from the saved workout
 * choices, and lets the user tick off each exercise until a completion dialog with confetti
 * appears. onCreate reads the stored duration and level flags to pick the description, level
 * label, repetition count and rest value. It stores these and the per-exercise data in static
 * fields, binds them to the layout, and gives each row a click handler that opens the exercise
 * detail screen. Every check box reports to onAllChecked, which opens FinalDialog once all fifteen
 * are ticked, and that dialog can clear them again through uncheckAll. A banner ad is built after
 * the first layout pass, its container is hidden when a subscription flag is stored, and the
 * AdView follows the activity's resume, pause and destroy calls.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent07;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.M6Act;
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
 * Everything the screen shows is kept in static fields, so one set of values is shared by every
 * instance of this activity and by the inner dialogs; each run of onCreate overwrites them before
 * the views are filled. The check boxes and ad views are instance fields and belong to the screen
 * that bound them.
 */
public class M6_7ActReps extends AppCompatActivity {

    /**
     * Bound in onCreate to the "Workout" preferences file, which holds the duration and level
     * choices; subscription flags live in a different file reached through getPrefs.
     */
    SharedPreferences prefs;
    /**
     * Both confetti fields stay null until a FinalDialog is constructed, which assigns them and
     * only then calls launchConfetti; a call to launchConfetti before that point would find
     * confettiView null.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape confettiShape = null;

    /**
     * Slot 1 of fifteen: name, description text, image source and video value. They are assigned
     * in onCreate and read again when the row is tapped, at which point they are put into the
     * intent for the detail screen.
     */
    public static String exerciseTitle1;
    public static String exerciseDesc1;
    public static String exerciseGif1;
    public static String exerciseVideo1;
    /**
     * Repetition count shown on every row, kept as a string so it can go straight into text views;
     * onCreate chooses it from the stored duration and level, for example "10" for 15 minutes at
     * level 1.
     */
    public static String exerciseReps;
    public static String exerciseTitle2;
    public static String exerciseDesc2;
    public static String exerciseGif2;
    public static String exerciseVideo2;
    public static String exerciseTitle3;
    public static String exerciseDesc3;
    public static String exerciseGif3;
    public static String exerciseVideo3;
    public static String exerciseTitle4;
    public static String exerciseDesc4;
    public static String exerciseGif4;
    public static String exerciseVideo4;
    public static String exerciseTitle5;
    public static String exerciseDesc5;
    public static String exerciseGif5;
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
    /**
     * Rest value shown by InfoDialog; it is declared among the slot 10 fields but applies to the
     * whole routine, and like the repetition count it is assigned in the duration and level
     * branches of onCreate.
     */
    public static String exerciseRest;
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
     * Resource ids for the header image, routine title, description and level label; title and
     * description are read again by both dialogs, so those dialogs must be opened after onCreate
     * has set them.
     */
    public static int imageRes;
    public static int titleRes;
    public static int descRes;

    public static int levelRes;

    /**
     * One box per exercise row, bound near the end of onCreate; onAllChecked needs all fifteen
     * ticked, and uncheckAll clears all fifteen.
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

    // CODIGO ANUNCIOS
    private FrameLayout adContainer;
    /**
     * Created by loadBannerAd, which runs from a task posted after layout; until then it is null,
     * which is why onResume, onPause and onDestroy test it first.
     */
    private AdView adView;

    /**
     * Converts the container width from pixels to density-independent units, as the adaptive
     * banner call expects. Example: a container 1080 px wide on a screen with density 2.75 gives
     * 1080 / 2.75 = 392.7, which the int cast truncates to 392, and the result is the anchored
     * adaptive size for a width of 392.
     */
    private AdSize computeAdSize() {
        // Step 2: Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // The display metrics supply the density for the conversion and the screen width used when
        // the container has not been measured.
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Step 3: Get adaptive ad size and return for setting on the ad view.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            // A width of 0 means the container has not been laid out yet, so the full screen width
            // in pixels is used instead; the conversion below treats both cases the same way.
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        // The SDK picks the height for the current orientation, so a new size would be needed
        // after rotation; this screen is locked to portrait in onCreate.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Opens the preferences file that holds the subscription flags; it is separate from the
     * "Workout" file that stores the routine choices.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }


    /**
     * Builds a fresh banner, sizes it to the container and requests an ad. It needs adContainer
     * bound and, for a correct width, a finished layout, which is why onCreate posts this call
     * instead of making it directly.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Clearing the container first means a repeated call replaces the banner instead of adding
        // a second one beside it.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Step 1: Obtain an appropriate ad size.
        AdSize adSize = computeAdSize();
        // Step 2: Set the ad size on AdView.
        adView.setAdSize(adSize);

        // Step 3: Create the AdRequest and load the ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        // The request carries no extra parameters; the SDK loads it in the background and the
        // banner shows the ad once it arrives.
        adView.loadAd(adRequest);
    }

    /**
     * Creating an instance is what shows the dialog: the constructor builds, fills and displays
     * it, so no reference needs to be kept. As an inner class it reads the routine values that the
     * activity set in onCreate.
     */
    public class InfoDialog {
        InfoDialog(final Context context) {

            final Dialog dialog = new Dialog(context);
            // The no-title feature has to be requested before setContentView, or the platform
            // rejects the request; FinalDialog keeps the same order.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true); // if true, user can cancel dialog by back key
            // A transparent window background lets the dialog layout's own background show instead
            // of the default window frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Full screen width and only as tall as the content, then animated with the
            // DialogAnimation style and anchored to the bottom of the screen.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            final TextView textTittle = dialog.findViewById(R.id.textRutina);
            // Title and description come from the resource ids chosen in onCreate, so the dialog
            // matches the routine shown behind it.
            textTittle.setText(titleRes);

            final TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            final TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // Repetition count and rest value are the strings picked from the stored duration and
            // level; for 25 minutes at level 3 these read 25 and 55.
            textTimeEx.setText(exerciseReps);

            final TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(exerciseRest);

            final TextView textCoach = dialog.findViewById(R.id.textCoach);
            // The coach text, field heading and icon are set to the repetition variant of this
            // dialog layout.
            textCoach.setText(R.string.bosu);

            final TextView titleTime = dialog.findViewById(R.id.tittle_time_reps);
            titleTime.setText(R.string.hint_reps);

            final ImageView imgCoach = dialog.findViewById(R.id.ImgCoach);
            imgCoach.setImageResource(R.drawable.ic_coach_reps);

            Button btnOk = dialog.findViewById(R.id.buttonOk);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Shown as the constructor's last step, after every view is filled; the Ok button or
            // the back key closes it.
            dialog.show();
        }
    }

    /**
     * Completion dialog opened by onAllChecked when every exercise is ticked; like InfoDialog, its
     * constructor shows it. Besides closing, it offers the cool-down screen, a restart that clears
     * the ticks, sharing, and confetti that fires when the dialog opens and again on each tap.
     */
    public class FinalDialog {
        FinalDialog(final Context context) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true); // if true, user can cancel dialog by back key
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Same window setup as InfoDialog, but inflating the completion layout.
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textTittle = dialog.findViewById(R.id.tTittle);
            textTittle.setText(titleRes);

            TextView textDesc = dialog.findViewById(R.id.tDesc);
            textDesc.setText(descRes);

            ImageView trophy = dialog.findViewById(R.id.trofeo);
            Animation myAnimate = AnimationUtils.loadAnimation(context, R.anim.breath);
            // The breath animation is loaded for each dialog and started on the trophy image
            // before the dialog is shown.
            trophy.startAnimation(myAnimate);

            Button btnClose = dialog.findViewById(R.id.buttonSalir);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing only dismisses the dialog; the boxes stay ticked, so the dialog
                    // opens again only after a box is unticked and ticked again.
                    dialog.dismiss();
                }
            });

            Button btnStretching = dialog.findViewById(R.id.buttonStretching);
            btnStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CoolDownAct.class);
                    // Starts the cool-down screen without dismissing this dialog, so the dialog is
                    // still open over the routine when the user comes back.
                    context.startActivity(intent);
                }
            });
            Button btnDoItAgain = dialog.findViewById(R.id.DoItAgain);
            btnDoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the boxes before dismissal resets the routine. Once the first box
                    // is cleared, any onAllChecked call finds an unticked box, so the dialog
                    // cannot reopen while the other boxes are being cleared.
                    uncheckAll();
                    dialog.dismiss();
                }
            });
            ImageButton btnShare = dialog.findViewById(R.id.buttonShare);
            btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    // Shares the text held in the url_App string as plain text through the system
                    // chooser, whose title is a fixed string.
                    intent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(intent, "Share with"));
                }
            });
            final Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            // The app logo becomes a confetti shape; these two assignments go to the activity's
            // fields and must happen before launchConfetti, which reads both.
            confettiShape = new Shape.DrawableShape(drawable, true);
            confettiView = dialog.findViewById(R.id.konfettiView);
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            // Tap burst: 50 pieces a second for 5 seconds, about 250 pieces, each living 2000 ms,
            // thrown at angle 270 with 90 degrees of spread from anywhere along the top edge,
            // relative x 0.0 to 1.0 at y 0.0.
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0.0, 0.0, 1.0, 0.0).build();

            // Each tap on the confetti view starts another run of the same prebuilt party, so
            // repeated taps start further bursts.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });

            // launchConfetti runs after both confetti fields are set just above and before the
            // dialog is displayed, which is the order it needs.
            launchConfetti();
            dialog.show();
        }
    }

    /**
     * Clears all fifteen boxes; the final dialog's restart button calls it, and it relies on the
     * boxes bound in onCreate.
     */
    public void uncheckAll() {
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
     * Returns the stored boolean for the key from the subscription file, or false when the key was
     * never written.
     */
    public boolean isFlagSet(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }


    /**
     * Reads the same file with the same false default as isFlagSet; onCreate uses the two together
     * to test the four subscription keys.
     */
    public boolean isOtherFlagSet(String flg) {
        return getPrefs().getBoolean(flg, false);
    }

    /**
     * Opening burst: 100 pieces a second for 5 seconds, about 500 pieces, spread over 360 degrees
     * from the top edge with speeds from 0 to 15, using squares, circles, the logo shape and the
     * listed colours. It dereferences confettiView and uses confettiShape, so it must only be
     * called after FinalDialog has set them.
     */
    public void launchConfetti() {
        EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(100);
        confettiView.start(
                new PartyFactory(emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(
                                Arrays.<Shape>asList(
                                        Shape.Square.INSTANCE,
                                        Shape.Circle.INSTANCE,
                                        confettiShape
                                )
                        )
                        .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                        .setSpeedBetween(0f, 15f)
                        .position(
                                new Position.Relative(
                                        0.0, 0.0
                                ).between(new Position.Relative(1.0, 0.0))
                        )
                        .build());

    }

    /**
     * Runs after any box changes and opens FinalDialog only when every box is ticked; the chain of
     * && stops at the first unticked box. Ticking the last of the fifteen opens the dialog, and
     * unticking and then reticking any box while the others stay ticked opens a new one.
     */
    public void onAllChecked() {
        boolean allChecked = checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked()
                && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked()
                && checkBox9.isChecked() && checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked()
                && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked();

        if (allChecked) {
            new M6_7ActReps.FinalDialog(M6_7ActReps.this);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishing first and then starting the muscle-group screen keeps this routine out of the
        // back stack; the close button reaches the same code through onBackPressed.
        finish();
        Intent go_back = new Intent(this, M6Act.class);
        startActivity(go_back);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait before the layout is inflated, which also keeps the banner size
        // computed later valid.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);
        // CODIGO ANUNCIOS
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the ads SDK; the completion callback is empty, so the banner load posted below
        // does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Registers the listed device id as a test device for ad requests made after this point in
        // the process.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(configuration);

        // The container must be bound before the subscription check and before the posted
        // loadBannerAd runs, since both use it; any one of the four stored subscription flags
        // hides it, and otherwise it is made visible.
        adContainer = findViewById(R.id.ad_view_container);
        // Check preferences for revenue subscription to determine whether to display an ad.
        if (isOtherFlagSet(SubsActivity.PREF_SUB_MONTHLY) ||
                isOtherFlagSet(SubsActivity.PREF_SUB_YEARLY) ||
                isOtherFlagSet(SubsActivity.PREF_SUB_LIFETIME) ||
                isFlagSet(SubsActivity.PREF_SUB_ACTIVE)
        ) {
            adContainer.setVisibility(View.GONE);
        } else {
            // Set the visibility of adContainer to visible (default visibility state).
            adContainer.setVisibility(View.VISIBLE);
        }

        // CODIGO ANUNCIOS
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Posting to the container defers the load until after the first layout pass, when
                // computeAdSize can read the container's measured width.
                loadBannerAd();
            }
        });

        // Routine choices come from the "Workout" file as separate boolean flags: one per duration
        // of 15, 20 or 25 minutes and one per level from 1 to 3.
        prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Each flag sits in a one-element final array and is false when absent; the arrays are
        // only read within this method.
        final boolean[] min15 = {prefs.getBoolean("15min", false)};
        final boolean[] min20 = {prefs.getBoolean("20min", false)};
        final boolean[] min25 = {prefs.getBoolean("25min", false)};
        final boolean[] nivel1 = {prefs.getBoolean("level1", false)};
        final boolean[] nivel2 = {prefs.getBoolean("level2", false)};
        final boolean[] nivel3 = {prefs.getBoolean("level3", false)};

        // Durations are tested 15, then 20, then 25, and levels 1, then 2, then 3, so the first
        // set flag wins in each group. Example: 20 minutes at level 2 gives the 20-minute
        // description, the medium label, 20 repetitions and a rest value of 45.
        if (min15[0]) {
            descRes = R.string.Desc_PorMusculo_15;
            if (nivel1[0]) {
                //15 minutes - Level 1 selected
                levelRes = R.string.levelFacil;
                // Within each duration a higher level means more repetitions and a smaller rest
                // value; at 15 minutes this runs from 10 repetitions with 40 to 20 repetitions
                // with 30.
                exerciseRest = "40";
                exerciseReps = "10";
            } else if (nivel2[0]) {
                //15 minutes - Level 2 selected
                levelRes = R.string.levelMedio;
                exerciseRest = "35";
                exerciseReps = "15";
            } else if (nivel3[0]) {
                //15 minutes - Level 3 selected
                levelRes = R.string.levelDificil;
                exerciseRest = "30";
                exerciseReps = "20";
            }
        } else if (min20[0]) {
            descRes = R.string.Desc_PorMusculo_20;
            if (nivel1[0]) {
                //20 minutes - Level 1 selected
                levelRes = R.string.levelFacil;
                exerciseRest = "50";
                exerciseReps = "15";
            } else if (nivel2[0]) {
                //20 minutes - Level 2 selected
                levelRes = R.string.levelMedio;
                exerciseRest = "45";
                exerciseReps = "20";
            } else if (nivel3[0]) {
                //20 minutes - Level 3 selected
                levelRes = R.string.levelDificil;
                exerciseRest = "40";
                exerciseReps = "25";
            }
        } else if (min25[0]) {
            // The 25-minute branch uses the largest rest values, 65, 60 and 55, with the same
            // repetition counts as the 20-minute branch.
            descRes = R.string.Desc_PorMusculo_25;
            if (nivel1[0]) {
                //25 minutes - Level 1 selected
                levelRes = R.string.levelFacil;
                exerciseRest = "65";
                exerciseReps = "15";
            } else if (nivel2[0]) {
                //25 minutes - Level 2 selected
                levelRes = R.string.levelMedio;
                exerciseRest = "60";
                exerciseReps = "20";
            } else if (nivel3[0]) {
                //25 minutes - Level 3 selected
                levelRes = R.string.levelDificil;
                exerciseRest = "55";
                exerciseReps = "25";
            }
        }

        // Header image and title are the same for every duration and level; only the description,
        // level label, repetitions and rest change.
        imageRes = R.drawable.clases_02;
        titleRes = R.string.musculo_7;

        // Establecer imagen y título obtenidos en la parte superior de la imagen
        ImageView image = findViewById(R.id.image);
        // These header views show the values just chosen; setText with an int treats it as a
        // string resource id.
        image.setImageResource(imageRes);

        TextView title = findViewById(R.id.titulo);
        title.setText(titleRes);

        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);

        TextView level = findViewById(R.id.level);
        level.setText(levelRes);

        // ASIGNAR A CADA EJERCICIO SUS DATOS CORRESPONDIENTES
        // Ejercicio 1
        String bosuTitle14 = getResources().getString(R.string.bosu_14);
        // Each slot uses the same string for its title and description, so the detail screen
        // receives the exercise name under both keys.
        exerciseTitle1 = bosuTitle14;
        exerciseDesc1 = bosuTitle14;
        // Image and video values come from the ExerciseImages and StringConstants tables, paired
        // with the title by the same number.
        exerciseGif1 = ExerciseImages.bosuImage14;
        exerciseVideo1 = StringConstants.bosuVideo14;

        // Ejercicio 2
        String bosuTitle17 = getResources().getString(R.string.bosu_17);
        exerciseTitle2 = bosuTitle17;
        exerciseDesc2 = bosuTitle17;
        exerciseGif2 = ExerciseImages.bosuImage17;
        exerciseVideo2 = StringConstants.bosuVideo17;

        // Ejercicio 3
        String bosuTitle20 = getResources().getString(R.string.bosu_20);
        exerciseTitle3 = bosuTitle20;
        exerciseDesc3 = bosuTitle20;
        exerciseGif3 = ExerciseImages.bosuImage20;
        exerciseVideo3 = StringConstants.bosuVideo20;

        // Ejercicio 4
        String bosuTitle21 = getResources().getString(R.string.bosu_21);
        exerciseTitle4 = bosuTitle21;
        exerciseDesc4 = bosuTitle21;
        exerciseGif4 = ExerciseImages.bosuImage21;
        exerciseVideo4 = StringConstants.bosuVideo21;

        // Ejercicio 5
        String bosuTitle29 = getResources().getString(R.string.bosu_29);
        exerciseTitle5 = bosuTitle29;
        exerciseDesc5 = bosuTitle29;
        exerciseGif5 = ExerciseImages.bosuImage29;
        exerciseVideo5 = StringConstants.bosuVideo29;

        // Ejercicio 6
        String bosuTitle55 = getResources().getString(R.string.bosu_55);
        exerciseTitle6 = bosuTitle55;
        exerciseDesc6 = bosuTitle55;
        exerciseGif6 = ExerciseImages.bosuImage55;
        exerciseVideo6 = StringConstants.bosuVideo55;

        // Ejercicio 7
        String bosuTitle58 = getResources().getString(R.string.bosu_58);
        exerciseTitle7 = bosuTitle58;
        exerciseDesc7 = bosuTitle58;
        exerciseGif7 = ExerciseImages.bosuImage58;
        exerciseVideo7 = StringConstants.bosuVideo58;

        // Ejercicio 8
        String bosuTitle14again = getResources().getString(R.string.bosu_14);
        // Slots 8 to 14 repeat slots 1 to 7 in the same order, looking the strings up again, so
        // the seven exercises are listed twice.
        exerciseTitle8 = bosuTitle14again;
        exerciseDesc8 = bosuTitle14again;
        exerciseGif8 = ExerciseImages.bosuImage14;
        exerciseVideo8 = StringConstants.bosuVideo14;

        // Ejercicio 9
        String bosuTitle17again = getResources().getString(R.string.bosu_17);
        exerciseTitle9 = bosuTitle17again;
        exerciseDesc9 = bosuTitle17again;
        exerciseGif9 = ExerciseImages.bosuImage17;
        exerciseVideo9 = StringConstants.bosuVideo17;

        // Ejercicio 10
        String bosuTitle20again = getResources().getString(R.string.bosu_20);
        exerciseTitle10 = bosuTitle20again;
        exerciseDesc10 = bosuTitle20again;
        exerciseGif10 = ExerciseImages.bosuImage20;
        exerciseVideo10 = StringConstants.bosuVideo20;

        // Ejercicio 11
        String bosuTitle21again = getResources().getString(R.string.bosu_21);
        exerciseTitle11 = bosuTitle21again;
        exerciseDesc11 = bosuTitle21again;
        exerciseGif11 = ExerciseImages.bosuImage21;
        exerciseVideo11 = StringConstants.bosuVideo21;

        // Ejercicio 12
        String bosuTitle29again = getResources().getString(R.string.bosu_29);
        exerciseTitle12 = bosuTitle29again;
        exerciseDesc12 = bosuTitle29again;
        exerciseGif12 = ExerciseImages.bosuImage29;
        exerciseVideo12 = StringConstants.bosuVideo29;

        // Ejercicio 13
        String bosuTitle55again = getResources().getString(R.string.bosu_55);
        exerciseTitle13 = bosuTitle55again;
        exerciseDesc13 = bosuTitle55again;
        exerciseGif13 = ExerciseImages.bosuImage55;
        exerciseVideo13 = StringConstants.bosuVideo55;

        // Ejercicio 14
        String bosuTitle58again = getResources().getString(R.string.bosu_58);
        exerciseTitle14 = bosuTitle58again;
        exerciseDesc14 = bosuTitle58again;
        exerciseGif14 = ExerciseImages.bosuImage58;
        exerciseVideo14 = StringConstants.bosuVideo58;

        // Ejercicio 15
        String bosuTitle14again2 = getResources().getString(R.string.bosu_14);
        // Slot 15 repeats slot 1 and ends the list of fifteen.
        exerciseTitle15 = bosuTitle14again2;
        exerciseDesc15 = bosuTitle14again2;
        exerciseGif15 = ExerciseImages.bosuImage14;
        exerciseVideo15 = StringConstants.bosuVideo14;


        // Establecer el nombre de cada ejercicio
        TextView text01 = findViewById(R.id.text01);
        // Row titles read the slot fields assigned above, so these lines must stay after the slot
        // assignments.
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

        // Establecer la imagen gif de cada ejercicio
        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each image value into its view in the background, tied to this activity's
        // lifecycle.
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

        // Establecer el número de repeticiones para cada ejercicio
        TextView reps01 = findViewById(R.id.reps01);
        // Every row shows the same repetition count, chosen from the duration and level.
        reps01.setText(exerciseReps);
        TextView reps02 = findViewById(R.id.reps02);
        reps02.setText(exerciseReps);
        TextView reps03 = findViewById(R.id.reps03);
        reps03.setText(exerciseReps);
        TextView reps04 = findViewById(R.id.reps04);
        reps04.setText(exerciseReps);
        TextView reps05 = findViewById(R.id.reps05);
        reps05.setText(exerciseReps);
        TextView reps06 = findViewById(R.id.reps06);
        reps06.setText(exerciseReps);
        TextView reps07 = findViewById(R.id.reps07);
        reps07.setText(exerciseReps);
        TextView reps08 = findViewById(R.id.reps08);
        reps08.setText(exerciseReps);
        TextView reps09 = findViewById(R.id.reps09);
        reps09.setText(exerciseReps);
        TextView reps10 = findViewById(R.id.reps10);
        reps10.setText(exerciseReps);
        TextView reps11 = findViewById(R.id.reps11);
        reps11.setText(exerciseReps);
        TextView reps12 = findViewById(R.id.reps12);
        reps12.setText(exerciseReps);
        TextView reps13 = findViewById(R.id.reps13);
        reps13.setText(exerciseReps);
        TextView reps14 = findViewById(R.id.reps14);
        reps14.setText(exerciseReps);
        TextView reps15 = findViewById(R.id.reps15);
        reps15.setText(exerciseReps);

        // Asignar a cada view del xml el layout que lo recubre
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

        // Establecer la acción de cada layout
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Datos que enviar cuando se pulsa sobre el ejericio 1
                Intent clase1 = new Intent(M6_7ActReps.this, DetailActCls.class);
                // Each row sends its slot's four values to the detail screen under the keys
                // titulo, desc, gif and video; the other rows do the same with their own slot
                // number.
                clase1.putExtra("titulo", exerciseTitle1);
                clase1.putExtra("desc", exerciseDesc1);
                clase1.putExtra("gif", exerciseGif1);
                clase1.putExtra("video", exerciseVideo1);
                // The static fields are read when the row is tapped, not when the listener is
                // created, so they hold whatever onCreate last assigned.
                startActivity(clase1);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent clase2 = new Intent(M6_7ActReps.this, DetailActCls.class);
                clase2.putExtra("titulo", exerciseTitle2);
                clase2.putExtra("desc", exerciseDesc2);
                clase2.putExtra("gif", exerciseGif2);
                clase2.putExtra("video", exerciseVideo2);
                startActivity(clase2);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent clase3 = new Intent(M6_7ActReps.this, DetailActCls.class);
                clase3.putExtra("titulo", exerciseTitle3);
                clase3.putExtra("desc", exerciseDesc3);
                clase3.putExtra("gif", exerciseGif3);
                clase3.putExtra("video", exerciseVideo3);
                startActivity(clase3);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent clase4 = new Intent(M6_7ActReps.this, DetailActCls.class);
                clase4.putExtra("titulo", exerciseTitle4);
                clase4.putExtra("desc", exerciseDesc4);
                clase4.putExtra("gif", exerciseGif4);
                clase4.putExtra("video", exerciseVideo4);
                startActivity(clase4);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent clase5 = new Intent(M6_7ActReps.this, DetailActCls.class);
                clase5.putExtra("titulo", exerciseTitle5);
                clase5.putExtra("desc", exerciseDesc5);
                clase5.putExtra("gif", exerciseGif5);
                clase5.putExtra("video", exerciseVideo5);
                startActivity(clase5);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent clase6 = new Intent(M6_7ActReps.this, DetailActCls.class);
                clase6.putExtra("titulo", exerciseTitle6);
                clase6.putExtra("desc", exerciseDesc6);
                clase6.putExtra("gif", exerciseGif6);
                clase6.putExtra("video", exerciseVideo6);
                startActivity(clase6);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Datos que enviar cuando se pulsa sobre el ejericio 7
                Intent clase7 = new Intent(M6_7ActReps.this, DetailActCls.class);
                clase7.putExtra("titulo", exerciseTitle7);
                clase7.putExtra("desc", exerciseDesc7);
                clase7.putExtra("gif", exerciseGif7);
                clase7.putExtra("video", exerciseVideo7);
                startActivity(clase7);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Datos que enviar cuando se pulsa sobre el ejericio 8
                Intent clase8 = new Intent(M6_7ActReps.this, DetailActCls.class);
                clase8.putExtra("titulo", exerciseTitle8);
                clase8.putExtra("desc", exerciseDesc8);
                clase8.putExtra("gif", exerciseGif8);
                clase8.putExtra("video", exerciseVideo8);
                startActivity(clase8);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Datos que enviar cuando se pulsa sobre el ejericio 9
                Intent clase9 = new Intent(M6_7ActReps.this, DetailActCls.class);
                clase9.putExtra("titulo", exerciseTitle9);
                clase9.putExtra("desc", exerciseDesc9);
                clase9.putExtra("gif", exerciseGif9);
                clase9.putExtra("video", exerciseVideo9);
                startActivity(clase9);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Datos que enviar cuando se pulsa sobre el ejericio 10
                Intent clase10 = new Intent(M6_7ActReps.this, DetailActCls.class);
                clase10.putExtra("titulo", exerciseTitle10);
                clase10.putExtra("desc", exerciseDesc10);
                clase10.putExtra("gif", exerciseGif10);
                clase10.putExtra("video", exerciseVideo10);
                startActivity(clase10);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Datos que enviar cuando se pulsa sobre el ejericio 11
                Intent clase11 = new Intent(M6_7ActReps.this, DetailActCls.class);
                clase11.putExtra("titulo", exerciseTitle11);
                clase11.putExtra("desc", exerciseDesc11);
                clase11.putExtra("gif", exerciseGif11);
                clase11.putExtra("video", exerciseVideo11);
                startActivity(clase11);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Datos que enviar cuando se pulsa sobre el ejericio 12
                Intent clase12 = new Intent(M6_7ActReps.this, DetailActCls.class);
                clase12.putExtra("titulo", exerciseTitle12);
                clase12.putExtra("desc", exerciseDesc12);
                clase12.putExtra("gif", exerciseGif12);
                clase12.putExtra("video", exerciseVideo12);
                startActivity(clase12);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Datos que enviar cuando se pulsa sobre el ejericio 13
                Intent clase13 = new Intent(M6_7ActReps.this, DetailActCls.class);
                clase13.putExtra("titulo", exerciseTitle13);
                clase13.putExtra("desc", exerciseDesc13);
                clase13.putExtra("gif", exerciseGif13);
                clase13.putExtra("video", exerciseVideo13);
                startActivity(clase13);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Datos que enviar cuando se pulsa sobre el ejericio 14
                Intent clase14 = new Intent(M6_7ActReps.this, DetailActCls.class);
                clase14.putExtra("titulo", exerciseTitle14);
                clase14.putExtra("desc", exerciseDesc14);
                clase14.putExtra("gif", exerciseGif14);
                clase14.putExtra("video", exerciseVideo14);
                startActivity(clase14);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Datos que enviar cuando se pulsa sobre el ejericio 15
                Intent clase15 = new Intent(M6_7ActReps.this, DetailActCls.class);
                // The last row sends the slot 15 values, which match slot 1.
                clase15.putExtra("titulo", exerciseTitle15);
                clase15.putExtra("desc", exerciseDesc15);
                clase15.putExtra("gif", exerciseGif15);
                clase15.putExtra("video", exerciseVideo15);
                startActivity(clase15);
            }
        });

        // Action onClick button
        ImageView close = findViewById(R.id.buttonClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing through onBackPressed makes the close button and the back key leave the
                // screen in the same way.
                onBackPressed();

            }
        });

        // Action onClick buttonMenu
        ImageView menu = findViewById(R.id.buttonMenu);
        // Opens the shared menu dialog by constructing it with this activity.
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Open Dialog
                new MenuDialog(M6_7ActReps.this);

            }
        });

        // Action onClick buttonInfo
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        // Opens InfoDialog with the routine values set earlier in this method; the instance is not
        // used after construction.
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Open Dialog
                M6_7ActReps.InfoDialog infoDialog = new M6_7ActReps.InfoDialog(M6_7ActReps.this);
            }
        });

        onNewIntent(getIntent());

        // Boxes are bound here, after the rows; uncheckAll and onAllChecked use these fields, so
        // neither may run before this point.
        checkBox1 = findViewById(R.id.circle_check_box1);
        checkBox2 = findViewById(R.id.circle_check_box2);
        checkBox3 = findViewById(R.id.circle_check_box3);
        checkBox4 = findViewById(R.id.circle_check_box4);
        checkBox5 = findViewById(R.id.circle_check_box5);
        checkBox6 = findViewById(R.id.circle_check_box6);
        checkBox7 = findViewById(R.id.circle_check_box7);
        checkBox8 = findViewById(R.id.circle_check_box8);
        checkBox9= findViewById(R.id.circle_check_box9);
        checkBox10 = findViewById(R.id.circle_check_box10);
        checkBox11 = findViewById(R.id.circle_check_box11);
        checkBox12 = findViewById(R.id.circle_check_box12);
        checkBox13 = findViewById(R.id.circle_check_box13);
        checkBox14 = findViewById(R.id.circle_check_box14);
        checkBox15 = findViewById(R.id.circle_check_box15);

        // All boxes share the same listener body, so onAllChecked runs after every change to any
        // box.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // The isChecked argument is ignored; onAllChecked reads all boxes again, so the
                // order in which they are ticked does not matter.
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
            }
        );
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
        // This fifteenth listener completes the set; another row would need its own field, binding
        // and listener, plus a term in both onAllChecked and uncheckAll.
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
            });

    }

    /** Called when the activity has become visible. */
    @Override
    public void onResume() {
        super.onResume();
        // CODIGO ANUNCIOS
        if (adView != null) {
            // adView is still null if this runs before the posted load has happened, hence the
            // check; otherwise the banner resumes with the activity.
            adView.resume();
        }
    }

    /** Called when another activity is taking focus. */
    @Override
    public void onPause() {
        // CODIGO ANUNCIOS
        if (adView != null) {
            // The banner is paused before super.onPause, while the activity is still fully set up.
            adView.pause();
        }
        super.onPause();

    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // CODIGO ANUNCIOS
        if (adView != null) {
            // The banner is destroyed before super.onDestroy; a null adView means no banner was
            // ever created, so there is nothing to release.
            adView.destroy();
        }
        super.onDestroy();
    }
}

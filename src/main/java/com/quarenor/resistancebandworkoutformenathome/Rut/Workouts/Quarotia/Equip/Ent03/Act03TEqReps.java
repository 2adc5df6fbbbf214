/*
 * Shows one fixed eight-exercise resistance-band routine on a portrait screen, with a rep count
 * per exercise, and fills static fields with each exercise's title, description, GIF and video.
 * Tapping an exercise row opens the detail screen with that slot's data. Ticking the eight round
 * check boxes reruns a completion check, and once all are ticked a bottom dialog appears with
 * confetti, stretching, share and restart actions. An adaptive banner is built after the container
 * is laid out and follows the activity's pause, resume and destroy calls; subscription flags in
 * private preferences decide only whether its container is visible.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent03;

import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.core.Position;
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
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.QuarotiaActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

/**
 * Activity for this routine's reps variant; the inner dialog classes are non-static so they can
 * read the static routine data and call back into the activity.
 */
public class Act03TEqReps extends AppCompatActivity {

    /**
     * Both confetti fields stay null until a FinishDialog is built, which assigns them before
     * showConfetti reads them, so showConfetti must not run earlier.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape confettiShape = null;

    //ADMOB
    private FrameLayout adContainer;
    /**
     * Created only when the runnable posted in onCreate runs, so the lifecycle overrides below
     * test it for null first.
     */
    private AdView adView;
    //ADMOB

    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8;

    /**
     * Per-slot exercise data, numbered 1 to 8 to match the on-screen rows; because they are
     * static, each onCreate overwrites them and the row click listeners read whatever values are
     * current at click time.
     */
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8;
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8;
    public static String exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8;
    public static String exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8;

    /**
     * Resource ids for the routine banner and dialog texts, filled in onCreate and later read by
     * both FinishDialog and InfoDialog.
     */
    public static int imageRes;
    public static int titleRes;
    public static int descRes;
    public static int coachRes;

    /**
     * Kept as strings because they go straight into TextView.setText, so no number formatting is
     * needed.
     */
    public static String restTime;
    public static String repsTime;

    //ADMOB
    private AdSize computeAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        // Filled from the default display so both the density and the full screen width are on
        // hand for the fallback below.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to density-independent units as the adaptive size call expects; for
        // example a 1080 px container at density 2.75 gives 392 (the cast drops the fraction).
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(Act03TEqReps.this, adWidth);
    }

    /**
     * Opens the app's private preferences file, where the subscription flags checked in onCreate
     * are stored.
     */
    private SharedPreferences getPreferences() {
        SharedPreferences prefs = null;
        prefs = getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
        return prefs;
    }
    /**
     * Replaces whatever is in the container with a fresh AdView each call, so repeated calls never
     * stack banners; the size is set before loadAd because the ads SDK needs it fixed before a
     * request.
     */
    private void loadBannerAd() {

        // Create a new ad view.
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");

        // Replace ad container with new ad view.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Calculate the adaptive ad size.
        AdSize adSize = computeAdSize();

        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    //ADMOB
    public void resetCheckBoxes() {

        // Only clears the ticks. Because checkBox1 is cleared first, any change callback the
        // widget might raise during the reset sees a state that is not all checked, so the finish
        // dialog is not reopened.
        checkBox1.setChecked(false);
        checkBox2.setChecked(false);
        checkBox3.setChecked(false);
        checkBox4.setChecked(false);
        checkBox5.setChecked(false);
        checkBox6.setChecked(false);
        checkBox7.setChecked(false);
        checkBox8.setChecked(false);

    }

    /**
     * Reads a boolean flag and returns false when the key is absent, so a missing entry counts as
     * not subscribed.
     */
    public boolean isFlagSet(String flagName) {
        SharedPreferences prefs = getPreferences();
        return prefs.getBoolean(flagName, false);
    }

    /**
     * Works the same way as isFlagSet, reading the same preferences and defaulting to false;
     * onCreate uses both in its subscription test.
     */
    public boolean isFlagEnabled(String flagName) {
        SharedPreferences prefs = getPreferences();
        return prefs.getBoolean(flagName, false);
    }

    /**
     * Bursts confetti for 5 seconds at 100 pieces per second, about 500 in total, from anywhere
     * along the top edge (relative x 0 to 1 at y 0). The angle is 90 and the spread covers the
     * full 360, and the custom logo shape is mixed with squares and circles. It uses confettiView
     * and confettiShape, so it is called only from FinishDialog after both are set.
     */
    public void showConfetti() {
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        confettiView.start(new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(
                        Shape.Square.INSTANCE,
                        Shape.Circle.INSTANCE,
                        confettiShape
                ))
                .colors(Arrays.asList(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF))
                .setSpeedBetween(0f, 15f)
                .position(
                        new Position.Relative(0.0, 0.0).between(
                                new Position.Relative(1.0, 0.0)
                        )
                )
                .build());
    }

    /**
     * Completion dialog, built and shown entirely by its constructor; callers create it with new
     * and keep no reference.
     */
    public class FinishDialog {

        FinishDialog(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // Transparent window background so the layout's own shape and corners show, anchored
            // at the bottom at full width and wrapped height.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView textRutina = dialog.findViewById(R.id.tTittle);
            TextView desc = dialog.findViewById(R.id.tDesc);
            ImageView ImgCoach = dialog.findViewById(R.id.trofeo);
            // Shows the routine title and description through the static resource ids set in
            // onCreate.
            textRutina.setText(titleRes);
            desc.setText(descRes);
            Animation coachAnim = AnimationUtils.loadAnimation(context, R.anim.breath);
            ImgCoach.startAnimation(coachAnim);
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closes the dialog and leaves all check boxes ticked.
                    dialog.dismiss();
                }
            });
            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the cool-down screen on top; the dialog itself is not dismissed here.
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);
                }
            });
            Button DoItAgain = dialog.findViewById(R.id.DoItAgain);
            DoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears all ticks before dismissing so the routine can be done again from the
                    // start on the same screen.
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });
            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    // Shares only the app link string from resources, through the system chooser.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));
                }
            });

            // Must run before showConfetti, because showConfetti's shape list includes
            // confettiShape and would otherwise get null.
            Drawable shapeDrawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiShape = new Shape.DrawableShape(shapeDrawable, true);

            // Points the activity field at the view inside this dialog, so every later confetti
            // call draws in the most recently built finish dialog.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // Tap-triggered burst: 50 per second for 5 seconds, about 250 pieces. An angle of 270
            // with a spread of 90 and speeds of 1 to 5 send them from the top edge, and each lives
            // 2000 ms.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Each tap on the confetti area starts another burst of the same party.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confettiView.start(party);
                }
            });
            // The opening burst is started before show so it is already running when the dialog
            // animates in.
            showConfetti();
            dialog.show();
        }
    }

    /**
     * Info dialog summarising the routine and its rep and rest values; like FinishDialog, it is
     * built and shown in one constructor call.
     */
    public class InfoDialog {


        InfoDialog(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            TextView textTtiTio = dialog.findViewById(R.id.tittle_time_reps);
            ImageView imgCoach = dialog.findViewById(R.id.ImgCoach);

            // Fills the routine summary from the static fields, so it shows whatever the latest
            // onCreate stored.
            textRutina.setText(titleRes);
            textDesc.setText(descRes);
            textTimeEx.setText(repsTime);
            textTimeRest.setText(restTime);
            // The label and coach image are fixed to the reps variant, independent of the values
            // above.
            textTtiTio.setText(R.string.hint_reps);
            imgCoach.setImageResource(R.drawable.ic_coach_reps);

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
     * Runs after every tick change on any of the eight boxes and opens the finish dialog only when
     * all eight are checked.
     */
    public void checkAllChecked() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked()
                && checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked()
                && checkBox7.isChecked() && checkBox8.isChecked()) {
            // A new dialog opens each time the all-checked state is reached, for example after
            // unticking and reticking one box.
            new FinishDialog(Act03TEqReps.this);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes first and then starts a fresh QuarotiaActTabs, so leaving always lands on that
        // screen rather than on whatever was below in the back stack.
        finish();
        Intent intent = new Intent(this, QuarotiaActTabs.class);
        startActivity(intent);
    }

    /**
     * Sets up ads, then the routine data, then the views and listeners. The check box fields are
     * assigned last, so checkAllChecked and resetCheckBoxes work only once onCreate has finished.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks to portrait, so the ad width computed later always uses the portrait width.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps_quarotia);

        //ADMOB

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the ads SDK with an empty completion callback; the banner load below does not
        // wait for it.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        // Registers the listed device ids for test ads before any request is built.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // Ads are hidden when any one of the three plan flags or the active flag is true; only the
        // container's visibility changes here.
        adContainer = findViewById(R.id.ad_view_container);
        // ADMOB
        if (isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) ||
                isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) ||
                isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Since we're loading the banner based on the container size,
        // we need to wait until this view is laid out before we can get
        // the width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        //ADMOB

        imageRes = R.drawable.bandas_10;
        // Fixed resources for this routine; they are written into the static fields so that both
        // dialogs can read them later.
        titleRes = R.string.quarotia_03;
        descRes = R.string.Desc_quarotia;
        coachRes = R.string.coach_quarotia;

        ImageView rutinaImage = findViewById(R.id.image);
        TextView titulo = findViewById(R.id.titulo);
        TextView desc = findViewById(R.id.desc);

        rutinaImage.setImageResource(imageRes);
        titulo.setText(titleRes);
        desc.setText(descRes);

        // Both the reps and the rest time are plain strings, so they reach the row labels and
        // InfoDialog without conversion.
        repsTime = "20";
        restTime = "10";

        // Slots 1 to 4 all use the same exercise and slots 5 to 8 all use a second one; each
        // slot's description is read from the same string resource as its title.
        exerciseTitle1 = getResources().getString(R.string.z38);
        exerciseDesc1 = getResources().getString(R.string.z38);
        exerciseGif1 = ExerciseImages.exerciseImage38;
        exerciseVideo1 = StringConstants.exerciseVideo38;

        exerciseTitle2 = getResources().getString(R.string.z38);
        exerciseDesc2 = getResources().getString(R.string.z38);
        exerciseGif2 = ExerciseImages.exerciseImage38;
        exerciseVideo2 = StringConstants.exerciseVideo38;

        exerciseTitle3 = getResources().getString(R.string.z38);
        exerciseDesc3 = getResources().getString(R.string.z38);
        exerciseGif3 = ExerciseImages.exerciseImage38;
        exerciseVideo3 = StringConstants.exerciseVideo38;

        exerciseTitle4 = getResources().getString(R.string.z38);
        exerciseDesc4 = getResources().getString(R.string.z38);
        exerciseGif4 = ExerciseImages.exerciseImage38;
        exerciseVideo4 = StringConstants.exerciseVideo38;

        exerciseTitle5 = getResources().getString(R.string.bandas_13);
        exerciseDesc5 = getResources().getString(R.string.bandas_13);
        exerciseGif5 = ExerciseImages.resistanceBandImage13;
        exerciseVideo5 = StringConstants.resistanceBandVideo13;

        exerciseTitle6 = getResources().getString(R.string.bandas_13);
        exerciseDesc6 = getResources().getString(R.string.bandas_13);
        exerciseGif6 = ExerciseImages.resistanceBandImage13;
        exerciseVideo6 = StringConstants.resistanceBandVideo13;

        exerciseTitle7 = getResources().getString(R.string.bandas_13);
        exerciseDesc7 = getResources().getString(R.string.bandas_13);
        exerciseGif7 = ExerciseImages.resistanceBandImage13;
        exerciseVideo7 = StringConstants.resistanceBandVideo13;

        exerciseTitle8 = getResources().getString(R.string.bandas_13);
        exerciseDesc8 = getResources().getString(R.string.bandas_13);
        exerciseGif8 = ExerciseImages.resistanceBandImage13;
        exerciseVideo8 = StringConstants.resistanceBandVideo13;


        TextView textEjer01 = findViewById(R.id.text01);
        TextView textEjer02 = findViewById(R.id.text02);
        TextView textEjer03 = findViewById(R.id.text03);
        TextView textEjer04 = findViewById(R.id.text04);
        TextView textEjer05 = findViewById(R.id.text05);
        TextView textEjer06 = findViewById(R.id.text06);
        TextView textEjer07 = findViewById(R.id.text07);
        // The eighth row's views use ids ending in 15 rather than 08, and the same holds for its
        // GIF, rep count, layout and check box.
        TextView textEjer08 = findViewById(R.id.text15);

        textEjer01.setText(exerciseTitle1);
        textEjer02.setText(exerciseTitle2);
        textEjer03.setText(exerciseTitle3);
        textEjer04.setText(exerciseTitle4);
        textEjer05.setText(exerciseTitle5);
        textEjer06.setText(exerciseTitle6);
        textEjer07.setText(exerciseTitle7);
        textEjer08.setText(exerciseTitle8);

        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each slot's image reference into its GifImageView, tied to this activity's
        // lifecycle.
        com.bumptech.glide.Glide.with(this).load(exerciseGif1).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exerciseGif2).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exerciseGif3).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exerciseGif4).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exerciseGif5).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exerciseGif6).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exerciseGif7).into(gif07);
        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exerciseGif8).into(gif15);

        TextView reps01 = findViewById(R.id.reps01);
        TextView reps02 = findViewById(R.id.reps02);
        TextView reps03 = findViewById(R.id.reps03);
        TextView reps04 = findViewById(R.id.reps04);
        TextView reps05 = findViewById(R.id.reps05);
        TextView reps06 = findViewById(R.id.reps06);
        TextView reps07 = findViewById(R.id.reps07);
        TextView reps08 = findViewById(R.id.reps15);

        // Every row shows the same reps value, 20.
        reps01.setText(repsTime);
        reps02.setText(repsTime);
        reps03.setText(repsTime);
        reps04.setText(repsTime);
        reps05.setText(repsTime);
        reps06.setText(repsTime);
        reps07.setText(repsTime);
        reps08.setText(repsTime);

        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer15);


        // Each row sends its slot's four strings to the detail screen under the keys titulo, desc,
        // gif and video.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act03TEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act03TEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act03TEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act03TEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act03TEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act03TEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act03TEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act03TEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });

        // Routes through onBackPressed so closing also finishes this screen and opens the tabs
        // screen.
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The menu dialog receives this activity as its context.
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MenuDialog(Act03TEqReps.this);
            }
        });
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new InfoDialog(Act03TEqReps.this);
            }
        });
        // Passes the launch intent through onNewIntent once during creation.
        onNewIntent(getIntent());

        // These must be assigned before any tick can arrive, since checkAllChecked and
        // resetCheckBoxes read all eight fields.
        checkBox1 = findViewById(R.id.circle_check_box1);
        checkBox2 = findViewById(R.id.circle_check_box2);
        checkBox3 = findViewById(R.id.circle_check_box3);
        checkBox4 = findViewById(R.id.circle_check_box4);
        checkBox5 = findViewById(R.id.circle_check_box5);
        checkBox6 = findViewById(R.id.circle_check_box6);
        checkBox7 = findViewById(R.id.circle_check_box7);
        checkBox8 = findViewById(R.id.circle_check_box15);

        // Every box has the same listener, which ignores the new state and rechecks all eight
        // boxes.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

    }

    /**
     * The banner is destroyed before the activity's own teardown.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The banner is paused before the superclass pause, so it stops while the activity is still
     * active.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * The banner is resumed only after the superclass resume, mirroring the order used in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }


}

/*
 * Builds the screen for one routine, fills it with eight exercises, and opens a completion dialog
 * once every row is ticked. onCreate stores the routine resource ids and four strings per exercise
 * (title, description, gif, video) in static fields. It then copies them into the row views and
 * wires each row to DetailActCls. The static fields are read later by InfoDialog, FinalDialog and
 * the row click listeners, so they only hold this routine's values after onCreate has run. Each
 * checkbox listener calls checkAllChecked, and FinalDialog sets confettiView and drawableShape
 * before calling showConfetti, which reads both. The banner AdView is created after layout and
 * follows the activity's resume, pause and destroy calls.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent09;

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
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import com.bumptech.glide.Glide;
import nl.dionsegijn.konfetti.core.models.Shape;

/**
 * Screen for one Quarotia mix routine with eight exercise rows. Each row has a checkbox, and
 * checking all eight opens a completion dialog. A banner ad shows unless a subscription or
 * purchase flag is set.
 */
public class Act09TMixReps extends AppCompatActivity {

    /**
     * Stays null until the posted loadAd call runs, which happens after layout. An early onResume
     * can arrive first, so every lifecycle method checks it for null.
     */
    private AdView adView;
    /**
     * Assigned in onCreate before the runnable that calls loadAd is posted, because both loadAd
     * and getAdSize dereference it.
     */
    private FrameLayout adContainer;

    /**
     * These are static, so they belong to the class rather than to one screen. A later onCreate of
     * any instance overwrites them. The ints are resource ids that the dialogs pass to
     * setText(int).
     */
    public static int routineTitleRes, routineDescRes, coachTextRes, routineImageRes;
    /**
     * Shown exactly as stored: repsText fills every reps row and the info dialog, and restText
     * appears only in the info dialog.
     */
    public static String repsText, restText;
    /**
     * Suffix n matches row n. Each group of four is copied into the row views and sent as the
     * "titulo", "desc", "gif" and "video" extras when that row is tapped.
     */
    public static String exerciseDesc1, exerciseGif1, exerciseVideo1, exerciseTitle1;
    public static String exerciseDesc2, exerciseGif2, exerciseVideo2, exerciseTitle2;
    public static String exerciseDesc3, exerciseGif3, exerciseVideo3, exerciseTitle3;
    public static String exerciseDesc4, exerciseGif4, exerciseVideo4, exerciseTitle4;
    public static String exerciseDesc5, exerciseGif5, exerciseVideo5, exerciseTitle5;
    public static String exerciseDesc6, exerciseGif6, exerciseVideo6, exerciseTitle6;
    public static String exerciseDesc7, exerciseGif7, exerciseVideo7, exerciseTitle7;
    public static String exerciseDesc8, exerciseGif8, exerciseVideo8, exerciseTitle8;

    /**
     * FinalDialog points this at the konfetti view inside its own layout. Until then it is null,
     * so showConfetti may only run after a FinalDialog has assigned it.
     */
    KonfettiView confettiView = null;
    /**
     * Built from R.drawable.logo inside FinalDialog. Both the burst in showConfetti and the
     * tap-to-replay party in the dialog use this one shape.
     */
    Shape.DrawableShape drawableShape = null;

    /**
     * Found in onCreate; checkBox8 is bound to circle_check_box15. uncheckAllCheckBoxes and
     * checkAllChecked dereference all eight, so they need onCreate to have finished.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8;


    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        // The ad is paused before super.onPause so it stops while the activity is still in the
        // resumed state.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down. A null check covers the case where
        // the posted loadAd never ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Each call makes a new AdView and empties the container first, so the container holds at most
     * one banner. The size must be set before loadAd is called on the view.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Read only after the view is attached to the container. getAdSize relies on the
        // container's measured width, which is why onCreate defers this method with post.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Converts the available width from pixels to density-independent units, because the adaptive
     * banner call takes dp. For example, a 1080 px container at density 2.75 gives 1080 / 2.75 =
     * 392.7, which is cast to 392.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The int cast drops the fraction, so the requested width never exceeds the container.
        int adWidth = (int) (adWidthPixels / density);
        // Passes only the width; the SDK picks the matching banner height for the current
        // orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * Called from the "do it again" button. checkBox1 is cleared first, so any checkAllChecked run
     * during the reset already sees a false box and opens no new dialog.
     */
    public void uncheckAllCheckBoxes() {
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
     * Both flag readers use this private preferences file. A key that was never written reads as
     * false, so on a fresh install the banner is shown.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Same body as isPrefEnabled: it returns the stored boolean, or false when the key is absent.
     */
    public boolean isSubscriptionFlagSet(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }

    public boolean isPrefEnabled(String prefKey) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(prefKey, false);
    }

    /**
     * Emits for 5 seconds, capped at 100 particles, from anywhere along the top edge (relative 0,0
     * to 1,0). Direction is 90 with a spread of 360 and speed 0 to 15. It reads confettiView and
     * drawableShape, which FinalDialog sets just before calling it.
     */
    public void showConfetti() {
        EmitterConfig emitter = new Emitter(5, TimeUnit.SECONDS).max(100);
        confettiView.start(new PartyFactory(
                emitter)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, drawableShape))
                .colors(Arrays.asList(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build());
    }

    /**
     * Runs on every checkbox change, whether the box was ticked or cleared, and re-tests all eight
     * boxes. Ticking the last open box after the other seven opens one dialog, while clearing any
     * box makes the test false. Each passing call builds a new FinalDialog.
     */
    public void checkAllChecked() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked()
                && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked()) {
            // The constructor builds and shows the dialog itself, so the instance is not kept.
            new FinalDialog(Act09TMixReps.this);
        }
    }

    /**
     * A bottom-anchored dialog with the routine title, description, reps and rest values; its
     * constructor shows it.
     */
    public class InfoDialog {

        InfoDialog(final Context context) {

            final Dialog dialog = new Dialog(context);
            // requestWindowFeature has to come before setContentView, otherwise Android throws
            // when the feature is requested.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);

            // The transparent window background lets the layout's own background shape show at the
            // dialog's edges.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            // Full width, content height, pinned to the bottom and animated with DialogAnimation.
            // The same setup is repeated in FinalDialog.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView tittle = dialog.findViewById(R.id.textRutina);
            TextView desc = dialog.findViewById(R.id.textDesc);
            TextView tRepsWork = dialog.findViewById(R.id.textTimeEx);
            TextView tRepsRest = dialog.findViewById(R.id.textTimeRest);
            TextView tTittletime = dialog.findViewById(R.id.tittle_time_reps);

            ImageView imgCoach = dialog.findViewById(R.id.ImgCoach);
            Button buttonOk = dialog.findViewById(R.id.buttonOk);

            // setText(int) resolves a string resource, so routineTitleRes and routineDescRes must
            // already hold ids set in onCreate. The info button is wired there, so this holds.
            tittle.setText(routineTitleRes);
            desc.setText(routineDescRes);
            tRepsWork.setText(repsText);
            tRepsRest.setText(restText);

            // Replaces the time heading with the reps hint, because this screen lists repetitions
            // rather than timed work.
            tTittletime.setText(R.string.hint_reps);


            imgCoach.setImageResource(R.drawable.ic_coach_reps);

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
     * The completion dialog. Besides building its buttons, it assigns the outer activity's
     * confettiView and drawableShape, then fires showConfetti before showing itself.
     */
    public class FinalDialog {

        FinalDialog(final Context context) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);

            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textTittle = dialog.findViewById(R.id.tTittle);
            TextView textDesc = dialog.findViewById(R.id.tDesc);
            ImageView imgCoach = dialog.findViewById(R.id.trofeo);

            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            Button buttonRepetir = dialog.findViewById(R.id.DoItAgain);
            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);

            textTittle.setText(routineTitleRes);
            textDesc.setText(routineDescRes);

            // Loops the breath animation on the trophy image while the dialog is open.
            Animation myanim = AnimationUtils.loadAnimation(context, R.anim.breath);
            imgCoach.startAnimation(myanim);

            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starts the cool-down screen on top; neither this dialog nor the activity is
                    // closed here.
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });
            buttonRepetir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The boxes are cleared before dismissing, so the routine can be ticked again
                    // from empty. Once any box is false, checkAllChecked cannot reopen this dialog
                    // during the reset.
                    uncheckAllCheckBoxes();
                    dialog.dismiss();
                }
            });

            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the url_App string as plain text through a chooser titled "Share
                    // with", so the user picks the target app.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));

                    Intent shareIntent = Intent.createChooser(sendIntent, "Share with");
                    context.startActivity(shareIntent);
                }
            });


            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            // Stored in the outer field so that showConfetti, called below, can include the logo
            // among its shapes.
            drawableShape = new Shape.DrawableShape(drawable, true);

            // Must be set before showConfetti at the end of this constructor, which starts its
            // burst on this view.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // A second, smaller party: 50 particles over 5 seconds at angle 270, spread 90, speed
            // 1 to 5, each living 2000 ms, emitted along the top edge. It is built once per dialog
            // and replayed on every tap.
            EmitterConfig emitter = new Emitter(5, TimeUnit.SECONDS).max(50);
            Party party = new PartyFactory(
                    emitter)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), drawableShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();
            // Each tap on the confetti area starts the same party object again.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confettiView.start(party);
                }
            });

            // The first burst starts before show, on the view found at 304, so it plays as soon as
            // the dialog appears.
            showConfetti();
            dialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back always leads to the Quarotia tabs screen, whatever was underneath. This activity is
        // finished, so it does not stay in the stack.
        finish();
        startActivity(new Intent(Act09TMixReps.this, QuarotiaActTabs.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so rotation does not recreate the activity and re-run this
        // method.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps_quarotia);

        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty; the ad request in loadAd does not wait for
        // initialisation.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Applied before any ad request is made, since loadAd only runs later from the posted
        // runnable.
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // If any one of the four preference keys is true, the banner container is hidden; only
        // when all four are false is it shown.
        if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) || isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) || isSubscriptionFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // post delays loadAd until after the first layout pass, so getAdSize reads the container's
        // real width instead of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        //Image
        routineImageRes = R.drawable.hiit_10;

        //Description
        routineTitleRes = R.string.quarotia_09;
        // These ids must be set before the title and description views below and before either
        // dialog reads them.
        routineDescRes = R.string.Desc_quarotia;
        coachTextRes = R.string.coach_quarotia;

        //set Image
        ImageView img_princ = findViewById(R.id.image);
        // Shows the routine image stored just above.
        img_princ.setImageResource(routineImageRes);

        //set Description
        TextView tTitulo = findViewById(R.id.titulo);
        tTitulo.setText(routineTitleRes);

        TextView tDesc = findViewById(R.id.desc);
        tDesc.setText(routineDescRes);

        // Stored as text, not numbers, and placed directly into TextViews: "20" in all eight reps
        // rows.
        repsText = "20";

        restText = "10";

        //EXERCISES

        //Exercise 1
        exerciseTitle1 = getResources().getString(R.string.z33);
        // Rows 1 to 4 all take the z33 title, description, image and video. Rows 5 to 8 all take
        // the bandas_01 entries.
        exerciseDesc1 = getResources().getString(R.string.Desc_z33);
        // This value is both handed to Glide for the row preview and passed on as the "gif" extra.
        exerciseGif1 = ExerciseImages.exerciseImage33;
        exerciseVideo1 = StringConstants.exerciseVideo33;

        //Exercise 2
        exerciseTitle2 = getResources().getString(R.string.z33);
        exerciseDesc2 = getResources().getString(R.string.Desc_z33);
        exerciseGif2 = ExerciseImages.exerciseImage33;
        exerciseVideo2 = StringConstants.exerciseVideo33;

        //Exercise 3
        exerciseTitle3 = getResources().getString(R.string.z33);
        exerciseDesc3 = getResources().getString(R.string.Desc_z33);
        exerciseGif3 = ExerciseImages.exerciseImage33;
        exerciseVideo3 = StringConstants.exerciseVideo33;

        //Exercise 4
        exerciseTitle4 = getResources().getString(R.string.z33);
        exerciseDesc4 = getResources().getString(R.string.Desc_z33);
        exerciseGif4 = ExerciseImages.exerciseImage33;
        exerciseVideo4 = StringConstants.exerciseVideo33;


        //Exercise 5
        exerciseTitle5 = getResources().getString(R.string.bandas_01);
        // Title and description both come from the same bandas_01 string for rows 5 to 8.
        exerciseDesc5 = getResources().getString(R.string.bandas_01);
        exerciseGif5 = ExerciseImages.resistanceBandImage01;
        exerciseVideo5 = StringConstants.resistanceBandVideo01;

        //Exercise 6
        exerciseTitle6 = getResources().getString(R.string.bandas_01);
        exerciseDesc6 = getResources().getString(R.string.bandas_01);
        exerciseGif6 = ExerciseImages.resistanceBandImage01;
        exerciseVideo6 = StringConstants.resistanceBandVideo01;


        //Exercise 7
        exerciseTitle7 = getResources().getString(R.string.bandas_01);
        exerciseDesc7 = getResources().getString(R.string.bandas_01);
        exerciseGif7 = ExerciseImages.resistanceBandImage01;
        exerciseVideo7 = StringConstants.resistanceBandVideo01;


        //Exercise 8
        exerciseTitle8 = getResources().getString(R.string.bandas_01);
        exerciseDesc8 = getResources().getString(R.string.bandas_01);
        exerciseGif8 = ExerciseImages.resistanceBandImage01;
        exerciseVideo8 = StringConstants.resistanceBandVideo01;


        //SET Title exercise

        // Exercise 1
        TextView text01 = findViewById(R.id.text01);
        // Rows 1 to 7 use ids ending 01 to 07. Row 8 uses ids ending 15 (text15, gif15, reps15,
        // layoutEjer15, circle_check_box15).
        text01.setText(exerciseTitle1);

        // Exercise 2
        TextView text02 = findViewById(R.id.text02);
        text02.setText(exerciseTitle2);

        // Exercise 3
        TextView text03 = findViewById(R.id.text03);
        text03.setText(exerciseTitle3);

        // Exercise 4
        TextView text04 = findViewById(R.id.text04);
        text04.setText(exerciseTitle4);

        // Exercise 5
        TextView text05 = findViewById(R.id.text05);
        text05.setText(exerciseTitle5);

        // Exercise 6
        TextView text06 = findViewById(R.id.text06);
        text06.setText(exerciseTitle6);

        // Exercise 7
        TextView text07 = findViewById(R.id.text07);
        text07.setText(exerciseTitle7);

        // Exercise 8
        TextView text15 = findViewById(R.id.text15);
        text15.setText(exerciseTitle8);


        //SET IMAGE EXERCISE

        // exercise 1
        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide.with(this) ties each load to the activity's lifecycle, so pending loads are
        // dropped when it is destroyed.
        Glide.with(this).load(exerciseGif1).into(gif01);

        // exercise 2
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gif02);

        // exercise 3
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gif03);

        // exercise 4
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gif04);


        // exercise 5
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gif05);

        // exercise 6
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gif06);

        // exercise 7
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gif07);

        // exercise 8
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif8).into(gif15);

        //SET REPS EXERCISE

        // Repeticiones 1
        TextView reps01 = findViewById(R.id.reps01);
        // Every reps row shows the same repsText value.
        reps01.setText(repsText);

        // Repeticiones 2
        TextView reps02 = findViewById(R.id.reps02);
        reps02.setText(repsText);

        // Repeticiones 3
        TextView reps03 = findViewById(R.id.reps03);
        reps03.setText(repsText);

        // Repeticiones 4
        TextView reps04 = findViewById(R.id.reps04);
        reps04.setText(repsText);

        // Repeticiones 5
        TextView reps05 = findViewById(R.id.reps05);
        reps05.setText(repsText);

        // Repeticiones 6
        TextView reps06 = findViewById(R.id.reps06);
        reps06.setText(repsText);

        // Repeticiones 7
        TextView reps07 = findViewById(R.id.reps07);
        reps07.setText(repsText);

        // Repeticiones 8
        TextView reps15 = findViewById(R.id.reps15);
        reps15.setText(repsText);

        //Get onClick exercise


        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        // Row 8's clickable layout is layoutEjer15, matching the other row-8 ids ending 15.
        LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer15);

        //Exercise 1
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The listener reads the static exercise fields when the row is tapped, so it
                // sends whatever values those fields hold at that moment.
                Intent intent = new Intent(Act09TMixReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);

                // This activity stays underneath, so backing out of the detail screen returns to
                // this list with its ticks intact.
                startActivity(intent);
            }
        });

        //Exercise 2
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent intent = new Intent(Act09TMixReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);

                startActivity(intent);
            }
        });

        //Exercise 3
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent intent = new Intent(Act09TMixReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);

                startActivity(intent);
            }
        });

        //Exercise 4
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent intent = new Intent(Act09TMixReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);

                startActivity(intent);
            }
        });

        //Exercise 5
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent intent = new Intent(Act09TMixReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);

                startActivity(intent);
            }
        });

        //Exercise 6
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent intent = new Intent(Act09TMixReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);

                startActivity(intent);
            }
        });

        //Exercise 7
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent intent = new Intent(Act09TMixReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);

                startActivity(intent);
            }
        });

        //Exercise 8
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent intent = new Intent(Act09TMixReps.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);

                startActivity(intent);
            }
        });

        ImageView btnClose = findViewById(R.id.buttonClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the close button through onBackPressed, so close and the system back key
                // both end on QuarotiaActTabs.
                onBackPressed();
            }
        });

        ImageView btnMenu = findViewById(R.id.buttonMenu);
        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu dialog gets this activity as its context and manages itself; no
                // reference is kept.
                new MenuDialog(Act09TMixReps.this);

            }
        });

        ImageView btnInfo = findViewById(R.id.buttonInfo);
        btnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built on each tap. It reads the static routine fields and repsText/restText that
                // were set earlier in this method.
                new InfoDialog(Act09TMixReps.this);
            }
        });

        onNewIntent(getIntent());

        //cargar checkbox
        checkBox1 = findViewById(R.id.circle_check_box1);
        checkBox2 = findViewById(R.id.circle_check_box2);
        checkBox3 = findViewById(R.id.circle_check_box3);
        checkBox4 = findViewById(R.id.circle_check_box4);
        checkBox5 = findViewById(R.id.circle_check_box5);
        checkBox6 = findViewById(R.id.circle_check_box6);
        checkBox7 = findViewById(R.id.circle_check_box7);
        // checkBox8 is tied to circle_check_box15, in line with the other row-8 ids.
        checkBox8 = findViewById(R.id.circle_check_box15);


        // Establecer listeners para cada CircleCheckBox
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            // The checked argument is ignored here and in the other seven listeners;
            // checkAllChecked re-reads all eight boxes every time.
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });

        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });

        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });

        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });

        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });

        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });

        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });

        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // The last listener, again delegating to checkAllChecked, so ticking any row last
                // can complete the routine.
                checkAllChecked();
            }
        });

    }
}

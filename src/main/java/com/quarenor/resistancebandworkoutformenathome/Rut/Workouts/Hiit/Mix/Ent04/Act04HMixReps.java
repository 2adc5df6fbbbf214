/*
 * Shows a fixed list of ten exercises for one workout and tracks which ones the user has ticked
 * off. onCreate picks the exercise and rest times from level flags in shared preferences and
 * writes the title, description, gif and video of each exercise into static fields. It binds those
 * fields to ten rows, and each row opens a detail screen with its values as extras. Ten circle
 * check boxes each call checkAllChecked on any change; once all ten are checked, FinishDialog
 * appears with confetti, and its repeat button clears the boxes through uncheckAll. A banner ad is
 * requested after layout, and the ad view follows the activity's pause, resume and destroy.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent04;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.HiitActTabs;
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

/**
 * onCreate looks up every view by id in activity_clase_reps_hiit, so each of those ids must exist
 * in that layout; a missing one leaves findViewById returning null, and the next call on it
 * throws.
 */
public class Act04HMixReps extends AppCompatActivity {

    /**
     * These are static, so they outlive any single instance and are overwritten on each onCreate;
     * the inner dialogs and the row click listeners read them at the moment they run.
     */
    public static String title1, title2, title3, title4, title5, title6, title7, title8, title9, title10;
    public static String gif1, gif2, gif3, gif4, gif5, gif6, gif7, gif8, gif9, gif10;
    /**
     * The video strings are never shown here; they are only passed on as the "video" extra when a
     * row is tapped.
     */
    public static String video1, video2, video3, video4, video5, video6, video7, video8, video9, video10;
    /**
     * titleRes, descRes and levelRes are string resource ids passed to setText(int), and imageRes
     * is a drawable id; all are assigned in onCreate before any view uses them.
     */
    public static int titleRes, descRes, levelRes, coachRes, imageRes;
    /**
     * These are chosen by level in onCreate; exerciseTime fills all ten reps labels, and both
     * values appear in InfoDialog.
     */
    public static String exerciseTime, restTime;
    public static String desc1, desc2, desc3, desc4, desc5, desc6, desc7, desc8, desc9, desc10;

    /**
     * checkBox15 is the tenth box; its suffix follows the layout ids circle_check_box15, text15,
     * gif15, reps15 and layoutEjer15 rather than the row's position.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8, checkBox9, checkBox15;
    /**
     * Holds the "Workout" preference file read for the level flags, which is separate from the
     * file returned by getPrefs.
     */
    SharedPreferences prefs;
    /**
     * Both are assigned inside FinishDialog just before it calls startConfetti, which reads them,
     * so startConfetti depends on a FinishDialog having been built first.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape confettiDrawable = null;

    /**
     * adView stays null until the runnable posted in onCreate runs loadAd, which is why each
     * lifecycle method checks it before use.
     */
    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Converts the available width to density-independent pixels for an adaptive banner. Example:
     * if the container reports 0 and the screen is 1080 px at density 2.75, then 1080 / 2.75 =
     * 392.7, and the int cast truncates it to 392 dp.
     */
    private AdSize computeAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // A container that is GONE or not yet laid out reports width 0, so the full screen width
        // is used in its place.
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = widthPixels;
        }
        // Dividing by density turns pixels into dp, which the anchored adaptive size call expects.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * This preference file holds the subscription flags read through isPrefTrue and isPrefFlag.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Needs adContainer to be set already, and it is only called through the runnable posted in
     * onCreate, after the container has been through layout.
     */
    private void loadAd() {

        adView = new AdView(this);

        String adUnitId = "ca-app-pub-0000000000000000/0000000000";

        adView.setAdUnitId(adUnitId);

        // Clearing the container first means a repeated call replaces the banner instead of
        // stacking a second AdView beside the first.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The ad size and unit id are both set before loadAd, as the Mobile Ads SDK requires an ad
        // size before a request is made.
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    /**
     * Clearing all ten boxes makes the condition in checkAllChecked false again, so FinishDialog
     * can appear only after every box is checked once more.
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
        checkBox15.setChecked(false);
    }

    /**
     * The constructor builds and shows the dialog, and the created object is not kept. It reads
     * the static titleRes, descRes, exerciseTime and restTime, so it relies on onCreate having set
     * them; it is only created from the info button.
     */
    public class InfoDialog {
        InfoDialog(Context mContext)  {
            final Dialog dialog = new Dialog(mContext);
            // Window features must be requested before setContentView, so this line has to stay
            // ahead of it.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent background lets the layout's own drawing show. Full-width layout,
            // bottom gravity and the DialogAnimation style together make the dialog appear along
            // the bottom edge.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            TextView textTmEx = dialog.findViewById(R.id.textTimeEx);
            textTmEx.setText(exerciseTime);

            TextView textTmRest = dialog.findViewById(R.id.textTimeRest);
            textTmRest.setText(restTime);

            // The heading and coach image are fixed resources here rather than taken from the
            // static fields; coachRes is not read by this dialog.
            TextView textTitRepsTm = dialog.findViewById(R.id.tittle_time_reps);
            textTitRepsTm.setText(R.string.hint_reps);

            ImageView imgCoach = dialog.findViewById(R.id.ImgCoach);
            imgCoach.setImageResource(R.drawable.ic_coach_reps);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Until show runs nothing is visible; every listener is attached before the dialog
            // appears.
            dialog.show();
        }
    }

    /**
     * A new instance is built and shown each time checkAllChecked finds all ten boxes checked. It
     * shares confettiView and confettiDrawable with the activity through its fields.
     */
    public class FinishDialog {
        FinishDialog(Context mContext) {
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textTittle = dialog.findViewById(R.id.tTittle);
            textTittle.setText(titleRes);

            TextView textDesc = dialog.findViewById(R.id.tDesc);
            textDesc.setText(descRes);

            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            // The breath animation runs on the trophy image as soon as the dialog is built.
            Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.breath);
            trofeo.startAnimation(anim);

            final Button buttonExit = dialog.findViewById(R.id.buttonSalir);
            buttonExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Starts the cool-down screen without dismissing this dialog or finishing the
            // activity, so the dialog is still open on return.
            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, CoolDownAct.class));
                }
            });

            // Clears every box and then closes the dialog, so the same list can be worked through
            // again.
            Button buttonDoItAgain = dialog.findViewById(R.id.DoItAgain);
            buttonDoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    uncheckAll();
                    dialog.dismiss();
                }
            });

            // Shares the url_App string as plain text through the system chooser titled "Share
            // with".
            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, mContext.getResources().getString(R.string.url_App));
                    sendIntent.setType("text/plain");
                    Intent shareIntent = Intent.createChooser(sendIntent, "Share with");
                    mContext.startActivity(shareIntent);
                }
            });

            // confettiDrawable and confettiView must be set before startConfetti at the end of
            // this constructor, because that method uses both.
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.logo);
            confettiDrawable = new Shape.DrawableShape(drawable, true);
            confettiView = dialog.findViewById(R.id.konfettiView);
            // This burst only plays when the confetti view is tapped. It emits 50 pieces per
            // second for 5 seconds, 250 in all, each living 2000 ms, spread along the top edge
            // from relative x 0.0 to 1.0.
            EmitterConfig emitter = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            Party party = new PartyFactory(emitter).angle(270).spread(90).setSpeedBetween(1.0F, 5.0F)
                    .timeToLive(2000L).shapes(new Shape.Rectangle(0.2F), confettiDrawable)
                    .position(0.0, 0.0, 1.0, 0.0).build();
            confettiView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    confettiView.start(party);
                }
            });
            // Plays the larger opening burst as soon as the dialog is built, before it is shown.
            startConfetti();

            dialog.show();
        }
    }

    /**
     * Both read the getPrefs file with a default of false, so a missing key counts as not
     * subscribed.
     */
    public boolean isPrefTrue(String prefId) { return getPrefs().getBoolean(prefId, false); }
    public boolean isPrefFlag(String prefId) { return  getPrefs().getBoolean(prefId, false); }

    /**
     * Emits 100 pieces per second for 5 seconds, 500 in all, in a full 360-degree spread from
     * points along the top edge between relative (0,0) and (1,0). It mixes squares, circles and
     * the logo drawable, so confettiView and confettiDrawable must already be set.
     */
    public void startConfetti() {

        EmitterConfig emitter = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        Party party = new PartyFactory(emitter).angle(90).spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, this.confettiDrawable))
                .colors(Arrays.asList(16572810, 16740973, 16003181, 11832815))
                .setSpeedBetween(0.0F, 15.0F)
                .position((new Position.Relative(0.0D, 0.0D))
                        .between(new Position.Relative(1.0D, 0.0D))).build();
        confettiView.start(party);
    }

    /**
     * Each box listener calls this on every change, unchecking included, and the && chain stops at
     * the first unchecked box. Each time all ten are checked, a new FinishDialog is built.
     * Example: with all ten checked, unchecking and rechecking one box shows another dialog.
     */
    public void checkAllChecked() {
        if (checkBox1.isChecked() && checkBox2.isChecked()
                && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked()
                && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked()
                && checkBox15.isChecked()) {
            new FinishDialog(this);
        }
    }

    /**
     * Finishes this screen and opens HiitActTabs in its place; the close button routes here as
     * well.
     */
    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(this, HiitActTabs.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps_hiit);

        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty, so the ad request in loadAd is not made to wait for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // This configuration applies to requests made afterwards; since loadAd runs later from a
        // posted runnable, it covers the banner request.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four subscription flags being true hides the banner container; all four
        // are read with a default of false.
        if ( isPrefTrue(SubsActivity.PREF_SUB_MONTHLY)      ||
                isPrefTrue(SubsActivity.PREF_SUB_YEARLY)   ||
                isPrefTrue(SubsActivity.PREF_SUB_LIFETIME)   ||
                isPrefFlag(SubsActivity.PREF_SUB_ACTIVE) ) {

            adContainer.setVisibility(View.GONE);

        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadAd until after the first layout pass, so computeAdSize can read a
        // measured container width. The ad is requested in both branches; with the container GONE
        // its width is 0, and the screen width is used instead.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // Levels
        prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag is read with a default of false, and the else-if chain gives level1 priority.
        // Example: if level1 and level3 are both true, the times become 20 and 50. If none is
        // true, levelRes, exerciseTime and restTime keep whatever values they already had.
        boolean[] levelFacil = {prefs.getBoolean("level1",false)};
        boolean[] levelMedio = {prefs.getBoolean("level2",false)};
        boolean[] levelDificil = {prefs.getBoolean("level3",false)};

        if (levelFacil[0]){
            levelRes = R.string.levelFacil;
            exerciseTime = "20";
            restTime = "50";
        } else if (levelMedio[0]){
            levelRes = R.string.levelMedio;
            exerciseTime = "25";
            restTime = "40";
        } else if (levelDificil[0]){
            levelRes = R.string.levelDificil;
            exerciseTime = "30";
            restTime = "30";
        }

        // Image
        imageRes = R.drawable.bandas_07;

        // Title
        titleRes = R.string.hiit_04;

        // Description
        descRes = R.string.Desc_hiits;

        // Coach
        coachRes = R.string.coach_hiit;

        // The header views take the resource ids set just above, so those assignments must come
        // first.
        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);

        TextView descripcion = findViewById(R.id.desc);
        descripcion.setText(descRes);

        TextView nivel = findViewById(R.id.level);
        nivel.setText(levelRes);

        // Each slot gets its title, description, gif and video together. The strings are resolved
        // now from resources, so they reflect the configuration at creation time.
        title1 = getResources().getString(R.string.z11);
        desc1 = getResources().getString(R.string.Desc_z11);
        gif1 = ExerciseImages.exerciseImage11;
        video1 = StringConstants.exerciseVideo11;

        title2 = getResources().getString(R.string.z23);
        desc2 = getResources().getString(R.string.Desc_z23);
        gif2 = ExerciseImages.exerciseImage23;
        video2 = StringConstants.exerciseVideo23;

        title3 = getResources().getString(R.string.z59);
        desc3 = getResources().getString(R.string.Desc_z59);
        gif3 = ExerciseImages.exerciseImage59;
        video3 = StringConstants.exerciseVideo59;

        title4 = getResources().getString(R.string.z88);
        desc4 = getResources().getString(R.string.Desc_z88);
        gif4 = ExerciseImages.exerciseImage88;
        video4 = StringConstants.exerciseVideo88;

        title5 = getResources().getString(R.string.z37);
        desc5 = getResources().getString(R.string.Desc_z37);
        gif5 = ExerciseImages.exerciseImage37;
        video5 = StringConstants.exerciseVideo37;

        // Slots six to ten use the same resource for both title and description; slots six and
        // seven receive identical values, and so do slots eight and nine.
        title6 = getResources().getString(R.string.bandas_07);
        desc6 = getResources().getString(R.string.bandas_07);
        gif6 = ExerciseImages.resistanceBandImage07;
        video6 = StringConstants.resistanceBandVideo07;

        title7 = getResources().getString(R.string.bandas_07);
        desc7 = getResources().getString(R.string.bandas_07);
        gif7 = ExerciseImages.resistanceBandImage07;
        video7 = StringConstants.resistanceBandVideo07;

        title8 = getResources().getString(R.string.bandas_22);
        desc8 = getResources().getString(R.string.bandas_22);
        gif8 = ExerciseImages.resistanceBandImage22;
        video8 = StringConstants.resistanceBandVideo22;

        title9 = getResources().getString(R.string.bandas_22);
        desc9 = getResources().getString(R.string.bandas_22);
        gif9 = ExerciseImages.resistanceBandImage22;
        video9 = StringConstants.resistanceBandVideo22;

        title10 = getResources().getString(R.string.bandas_14);
        desc10 = getResources().getString(R.string.bandas_14);
        gif10 = ExerciseImages.resistanceBandImage14;
        video10 = StringConstants.resistanceBandVideo14;

        // TextView Texto
        TextView text01 = findViewById(R.id.text01);
        text01.setText(title1);

        TextView text02 = findViewById(R.id.text02);
        text02.setText(title2);

        TextView text03 = findViewById(R.id.text03);
        text03.setText(title3);

        TextView text04 = findViewById(R.id.text04);
        text04.setText(title4);

        TextView text05 = findViewById(R.id.text05);
        text05.setText(title5);

        TextView text06 = findViewById(R.id.text06);
        text06.setText(title6);

        TextView text07 = findViewById(R.id.text07);
        text07.setText(title7);

        TextView text08 = findViewById(R.id.text08);
        text08.setText(title8);

        TextView text09 = findViewById(R.id.text09);
        text09.setText(title9);

        TextView text15 = findViewById(R.id.text15);
        text15.setText(title10);

        // GifImageView
        GifImageView gif01 = findViewById(R.id.gif01);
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

        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(gif10).into(gif15);

        // TextView tiempo
        TextView reps01 = findViewById(R.id.reps01);
        reps01.setText(exerciseTime);

        TextView reps02 = findViewById(R.id.reps02);
        reps02.setText(exerciseTime);

        TextView reps03 = findViewById(R.id.reps03);
        reps03.setText(exerciseTime);

        TextView reps04 = findViewById(R.id.reps04);
        reps04.setText(exerciseTime);

        TextView reps05 = findViewById(R.id.reps05);
        reps05.setText(exerciseTime);

        TextView reps06 = findViewById(R.id.reps06);
        reps06.setText(exerciseTime);

        TextView reps07 = findViewById(R.id.reps07);
        reps07.setText(exerciseTime);

        TextView reps08 = findViewById(R.id.reps08);
        reps08.setText(exerciseTime);

        TextView reps09 = findViewById(R.id.reps09);
        reps09.setText(exerciseTime);

        TextView reps15 = findViewById(R.id.reps15);
        reps15.setText(exerciseTime);

        // Each listener below opens DetailActCls with the values for its own slot.
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);

        // The static fields are read when the row is tapped, not when the listener is attached, so
        // the extras carry whatever values are current at that moment, under the keys "titulo",
        // "desc", "gif" and "video".
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i1 = new Intent(Act04HMixReps.this, DetailActCls.class);
                i1.putExtra("titulo", title1);
                i1.putExtra("desc", desc1);
                i1.putExtra("gif", gif1);
                i1.putExtra("video", video1);
                startActivity(i1);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i1 = new Intent(Act04HMixReps.this, DetailActCls.class);
                i1.putExtra("titulo", title2);
                i1.putExtra("desc", desc2);
                i1.putExtra("gif", gif2);
                i1.putExtra("video", video2);
                startActivity(i1);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i1 = new Intent(Act04HMixReps.this, DetailActCls.class);
                i1.putExtra("titulo", title3);
                i1.putExtra("desc", desc3);
                i1.putExtra("gif", gif3);
                i1.putExtra("video", video3);
                startActivity(i1);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i1 = new Intent(Act04HMixReps.this, DetailActCls.class);
                i1.putExtra("titulo", title4);
                i1.putExtra("desc", desc4);
                i1.putExtra("gif", gif4);
                i1.putExtra("video", video4);
                startActivity(i1);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i1 = new Intent(Act04HMixReps.this, DetailActCls.class);
                i1.putExtra("titulo", title5);
                i1.putExtra("desc", desc5);
                i1.putExtra("gif", gif5);
                i1.putExtra("video", video5);
                startActivity(i1);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i1 = new Intent(Act04HMixReps.this, DetailActCls.class);
                i1.putExtra("titulo", title6);
                i1.putExtra("desc", desc6);
                i1.putExtra("gif", gif6);
                i1.putExtra("video", video6);
                startActivity(i1);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i1 = new Intent(Act04HMixReps.this, DetailActCls.class);
                i1.putExtra("titulo", title7);
                i1.putExtra("desc", desc7);
                i1.putExtra("gif", gif7);
                i1.putExtra("video", video7);
                startActivity(i1);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i1 = new Intent(Act04HMixReps.this, DetailActCls.class);
                i1.putExtra("titulo", title8);
                i1.putExtra("desc", desc8);
                i1.putExtra("gif", gif8);
                i1.putExtra("video", video8);
                startActivity(i1);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i1 = new Intent(Act04HMixReps.this, DetailActCls.class);
                i1.putExtra("titulo", title9);
                i1.putExtra("desc", desc9);
                i1.putExtra("gif", gif9);
                i1.putExtra("video", video9);
                startActivity(i1);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i1 = new Intent(Act04HMixReps.this, DetailActCls.class);
                i1.putExtra("titulo", title10);
                i1.putExtra("desc", desc10);
                i1.putExtra("gif", gif10);
                i1.putExtra("video", video10);
                startActivity(i1);
            }
        });

        // Goes through onBackPressed, so closing behaves the same as the back key.
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // A new MenuDialog is created on every tap, with this activity as its context.
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(Act04HMixReps.this);
            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InfoDialog(Act04HMixReps.this);
            }
        });


        // The launch intent is handed to the inherited onNewIntent, since this class does not
        // override it.
        Intent secondActivity = getIntent();
        onNewIntent(secondActivity);

        // The check boxes are bound last; their fields stay null until these lines run, so
        // uncheckAll and checkAllChecked are only safe to call after onCreate completes.
        checkBox1 = findViewById(R.id.circle_check_box1);
        checkBox2 = findViewById(R.id.circle_check_box2);
        checkBox3 = findViewById(R.id.circle_check_box3);
        checkBox4 = findViewById(R.id.circle_check_box4);
        checkBox5 = findViewById(R.id.circle_check_box5);
        checkBox6 = findViewById(R.id.circle_check_box6);
        checkBox7 = findViewById(R.id.circle_check_box7);
        checkBox8 = findViewById(R.id.circle_check_box8);
        checkBox9 = findViewById(R.id.circle_check_box9);
        checkBox15 = findViewById(R.id.circle_check_box15);

        // Each listener ignores isChecked and rechecks all ten boxes, so checking any box can
        // complete the set.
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

        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
    }

    /**
     * The banner is destroyed before super.onDestroy; it is null if the posted loadAd never ran.
     */
    @Override
    public void onDestroy() {

        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The banner is paused before the activity pauses and resumed after it resumes, which keeps
     * the ad's state in step with the screen.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}

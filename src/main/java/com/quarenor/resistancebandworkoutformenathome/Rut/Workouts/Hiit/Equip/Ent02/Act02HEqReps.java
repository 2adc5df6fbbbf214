/*
 * Shows one resistance-band HIIT workout as a portrait screen of ten exercise rows, each with a
 * title, an animated image, a repetition count and a tick box. onCreate reads the chosen
 * difficulty from the "Workout" preferences, fills public static fields with the workout and
 * exercise data, binds every row, and hides or shows a banner ad based on subscription flags.
 * Tapping a row opens DetailActCls with that exercise's strings. Each tick box change calls
 * checkAllDone, and once all ten are ticked FinalDialog opens with confetti and buttons to leave,
 * stretch, repeat, or share. InfoDialog reads the same static fields to summarise the routine.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent02;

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
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

/**
 * The activity owns the views and the ad; the dialogs are inner classes, so they can reach its
 * static fields and call uncheckAll.
 */
public class Act02HEqReps extends AppCompatActivity {

    /**
     * Stays null until the posted runnable in onCreate runs loadBannerAd, so every lifecycle
     * method null-checks it before use.
     */
    private  AdView adView;

    /**
     * Both are set by FinalDialog and then read by showConfetti, so showConfetti depends on a
     * FinalDialog having built them first.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape confettiShape = null;

    /**
     * Subscription and premium flags are read from this preferences file; workout levels come from
     * a different file opened in onCreate.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Holds the banner; its width sizes the ad and its visibility decides whether the ad is seen.
     */
    private FrameLayout adContainer;


    /**
     * Converts the container width from pixels to density-independent units, because the adaptive
     * banner size call expects dp. For example, a 1080 px wide container at density 2.75 gives
     * (int)(1080 / 2.75) = 392 dp, and the SDK returns a banner height suited to that width in the
     * current orientation.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // A container that has not been laid out yet reports width 0, so the full screen width
        // from the display metrics is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates, so a result like 392.7 becomes 392 and never rounds up past the
        // container.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Creates a fresh AdView on every call and swaps it into the container, so the container holds
     * at most one banner.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");
        // Clearing the container first keeps an older AdView from staying attached beside the new
        // one.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size has to be set before loadAd. getAdSize reads the container width, which is why
        // onCreate posts this method to run after layout.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Static fields are shared by every instance of this activity and are public, so any code that
     * can see this class can read them. onCreate overwrites them on each creation, and the
     * listeners read them when tapped. The ex15 fields hold the tenth exercise.
     */
    public static String ex01Title, ex02Title, ex03Title, ex04Title, ex05Title, ex06Title, ex07Title, ex08Title, ex09Title, ex15Title;
    public static String ex01Desc, ex02Desc, ex03Desc, ex04Desc, ex05Desc, ex06Desc, ex07Desc, ex08Desc, ex09Desc, ex15Desc;
    /**
     * String resource ids and a drawable id for the workout header. InfoDialog and FinalDialog
     * read these instead of receiving them as arguments.
     */
    public static int titleRes, descRes, levelRes, coachRes, imageRes;
    /**
     * repsText and restTimeText are set only by the level branch in onCreate. The Gif and Video
     * fields hold values taken from ExerciseImages and StringConstants.
     */
    public static String repsText, restTimeText, ex01Gif, ex02Gif, ex03Gif, ex04Gif, ex05Gif, ex06Gif, ex07Gif, ex08Gif, ex09Gif, ex15Gif;
    public static String ex01Video, ex02Video, ex03Video, ex04Video, ex05Video, ex06Video, ex07Video, ex08Video, ex09Video, ex15Video;

    /**
     * One tick box per exercise row. checkBox15 belongs to the tenth row, matching the ex15
     * fields.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8, checkBox9, checkBox15;

    /**
     * Clears all ten boxes. The "do it again" button calls it so the next round starts with
     * nothing ticked and checkAllDone can fire again.
     */
    public void uncheckAll(){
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
     * Returns the stored boolean for the given key, or false when the key has never been written.
     */
    public boolean isPremiumFlag(String flag) {
        SharedPreferences sharedPreferences = getPrefs();
        return sharedPreferences.getBoolean(flag, false);
    }

    /**
     * Reads the same preferences file with the same false default as isPremiumFlag; onCreate uses
     * both names when it decides ad visibility.
     */
    public boolean isSubscriptionFlag(String flag) {
        SharedPreferences sharedPreferences = getPrefs(); // Use the getPrefs method here
        return sharedPreferences.getBoolean(flag, false);
    }

    /**
     * Requires confettiView and confettiShape to be set already. FinalDialog assigns both before
     * calling this, so a call made before any FinalDialog exists would find confettiView null.
     */
    public void showConfetti(){
        // Emits for 5 seconds at 100 particles per second, about 500 particles in total.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        // The spread of 360 degrees scatters particles in every direction. The emitter line runs
        // across the top edge of the view, from relative (0,0) to (1,0). Square, circle and the
        // logo shape are mixed together.
        Party party =
                new PartyFactory(emitterConfig).angle(90).spread(360).shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape))
                        .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                        .setSpeedBetween(0f, 15f)
                        .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0))).build();

        // Starts the burst on the KonfettiView that sits inside the final dialog's layout.
        confettiView.start(party);
    }
    /**
     * Called from every tick box listener, on ticking and on unticking alike. A dialog opens only
     * when the change leaves all ten boxes ticked; any unticked box ends the check early.
     */
    public void checkAllDone() {
        if (checkBox1.isChecked() &&
                checkBox2.isChecked() &&
                checkBox3.isChecked() &&
                checkBox4.isChecked() &&
                checkBox5.isChecked() &&
                checkBox6.isChecked() &&
                checkBox7.isChecked() &&
                checkBox8.isChecked() &&
                checkBox9.isChecked() &&
                checkBox15.isChecked()) {
            // The constructor builds and shows the dialog itself. No reference is kept, so
            // unticking a box and ticking it again opens another dialog.
            FinalDialog finalDialog = new FinalDialog(this);
        }
    }
    /**
     * A completion sheet. All of its work happens in the constructor, which needs a Context that
     * can show dialogs, here the activity.
     */
    public class FinalDialog{

        /**
         * Sets the window up as a bottom sheet with no title and a transparent background, so only
         * the layout's own shape is visible. It can be dismissed by back or by tapping outside.
         */
        FinalDialog(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);

            // Full width and content height, combined with bottom gravity below, pin the dialog to
            // the bottom edge and animate it with DialogAnimation.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // The title and description come from the static ids set in onCreate, so they always
            // describe the workout that opened the dialog.
            TextView tittle = dialog.findViewById(R.id.tTittle);
            tittle.setText(titleRes);
            TextView desc = dialog.findViewById(R.id.tDesc);
            desc.setText(descRes);

            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(animation);

            // The exit button only dismisses; the activity and its ticked boxes stay as they were.
            Button button = dialog.findViewById(R.id.buttonSalir);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();

                }
            });
            // Starts CoolDownAct but leaves this dialog open, so returning from the cool-down
            // shows the sheet again.
            Button buttonCool = dialog.findViewById(R.id.buttonStretching);
            buttonCool.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, CoolDownAct.class);
                    context.startActivity(i);
                }
            });

            // Unticks every box before dismissing. checkAllDone then sees at least one unticked
            // box and stays quiet until all ten are ticked again.
            Button buttonAgain = dialog.findViewById(R.id.DoItAgain);
            buttonAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    uncheckAll();
                    dialog.dismiss();
                }
            });

            // Sends the app link string as plain text through the system chooser, so the user
            // picks the target app.
            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String shareBody1 = context.getResources().getString(R.string.url_App);
                    Intent sharingIntent1 = new Intent(Intent.ACTION_SEND);
                    sharingIntent1.setType("text/plain");
                    sharingIntent1.putExtra(Intent.EXTRA_TEXT, shareBody1);
                    context.startActivity(Intent.createChooser(sharingIntent1, "Share with"));
                }
            });


            // The logo drawable becomes a confetti shape. It is stored in the outer field so
            // showConfetti can use it too.
            Drawable drawableStar = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiShape = new Shape.DrawableShape(drawableStar, true);

            confettiView = dialog.findViewById(R.id.konfettiView);
            // A second, smaller burst: 5 seconds at 50 particles per second, about 250 particles,
            // aimed at 270 degrees with a 90-degree spread. Each particle lives 2000 ms and moves
            // at 1 to 5 units.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            Party party =
                    new PartyFactory(emitterConfig).angle(270).spread(90).setSpeedBetween(1f, 5f).timeToLive(2000L).shapes(new Shape.Rectangle(0.2f), confettiShape)
                            .position(0.0, 0.0, 1.0, 0.0).build();
            // This party is only played when the user taps the confetti area, and each tap starts
            // it again.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    confettiView.start(party);
                }
            });

            // The automatic 500-particle burst starts before dialog.show(), using the confettiView
            // found in this dialog's layout just above.
            showConfetti();

            dialog.show();

        }
    }
    // InfoDialog
    public class InfoDialog{

        /**
         * Builds a bottom sheet like FinalDialog's to summarise the routine. It reads titleRes,
         * descRes, repsText and restTimeText, so it shows whatever onCreate last stored in those
         * statics.
         */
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
            textRutina.setText(titleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            // The view is named for time, but on this screen it shows the repetition count. The
            // label below is switched to the reps hint to match.
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(repsText);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restTimeText);

            // Setting the label and the coach image here turns a shared info layout into the reps
            // version of the sheet.
            TextView textTimeCool = dialog.findViewById(R.id.tittle_time_reps);
            textTimeCool.setText(R.string.hint_reps);

            ImageView iCoach = dialog.findViewById(R.id.ImgCoach);
            iCoach.setImageResource(R.drawable.ic_coach_reps);

            Button button = dialog.findViewById(R.id.buttonOk);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();

                }
            });


            dialog.show();

        }
    }
    /**
     * Opened on the "Workout" file in onCreate and read only for the three level flags.
     */
    SharedPreferences prefs;
    /**
     * Both the system back action and the close icon go through this method. It finishes this
     * screen and starts HiitActTabs in its place instead of simply returning to the previous
     * screen.
     */
    @Override
    public void onBackPressed() {
        finish();
        Intent i = new Intent(this, HiitActTabs.class); startActivity(i);
    }
    /**
     * Order matters: the content view must be set before any findViewById, the container must be
     * found before the ad code uses it, and the static fields must be filled before the rows are
     * bound from them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locks the screen to portrait, so the layout never has to handle landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // to lock port
        setContentView(R.layout.activity_clase_reps_hiit);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the ads SDK with a listener that does nothing; the banner load does not wait for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}});
        // Marks the listed device id as a test device for all later ad requests in the process.
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds( Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four flags being true hides the container. For example, a stored yearly
        // flag of true with the other three false still gives GONE.
        if (isSubscriptionFlag(SubsActivity.PREF_SUB_MONTHLY) || (isSubscriptionFlag(SubsActivity.PREF_SUB_YEARLY) ||
                (isSubscriptionFlag(SubsActivity.PREF_SUB_LIFETIME)) || (isPremiumFlag(SubsActivity.PREF_SUB_ACTIVE)))
        ) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers the load until the container has been attached and measured, so getAdSize
        // reads a real width instead of falling back to the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // retrieving stored boolean
        prefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // The levels are checked in order, so if more than one flag is true the lowest level wins.
        // With level1 false and level2 true, the screen shows 25 repetitions and a rest value of
        // "40". If none is true, levelRes, repsText and restTimeText keep whatever values they
        // already hold.
        boolean[] isLevel01 = {prefs.getBoolean("level1", false)};
        boolean[] isLevel02 = {prefs.getBoolean("level2", false)};
        boolean[] isLevel03 = {prefs.getBoolean("level3", false)};

        if (isLevel01[0]) {
            levelRes = R.string.levelFacil;
            repsText = "20";
            restTimeText = "50";

        } else if (isLevel02[0]) {
            levelRes = R.string.levelMedio;
            repsText = "25";
            restTimeText = "40";

        } else if (isLevel03[0]) {
            levelRes = R.string.levelDificil;
            repsText = "30";
            restTimeText = "30";
        }


        // Fixed header data for this workout. It is stored in statics so the dialogs can show the
        // same title and description.
        imageRes = R.drawable.bandas_03;
        titleRes = R.string.hiit_02;
        descRes = R.string.Desc_hiits;
        coachRes = R.string.coach_hiit;

        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);

        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);

        TextView level = findViewById(R.id.level);
        level.setText(levelRes);

        // Each exercise takes a display string from resources plus an image reference and a video
        // value from the menu constants. These four values are exactly what the row's click
        // listener sends on.
        ex01Title = getResources().getString(R.string.bandas_01);
        ex01Desc = getResources().getString(R.string.bandas_01);
        ex01Gif = ExerciseImages.resistanceBandImage01;
        ex01Video = StringConstants.resistanceBandVideo01;

        ex02Title = getResources().getString(R.string.bandas_02);
        ex02Desc = getResources().getString(R.string.bandas_02);
        ex02Gif = ExerciseImages.resistanceBandImage02;
        ex02Video = StringConstants.resistanceBandVideo02;

        ex03Title = getResources().getString(R.string.bandas_03);
        ex03Desc = getResources().getString(R.string.bandas_03);
        ex03Gif = ExerciseImages.resistanceBandImage03;
        ex03Video = StringConstants.resistanceBandVideo03;

        ex04Title = getResources().getString(R.string.bandas_04);
        ex04Desc = getResources().getString(R.string.bandas_04);
        ex04Gif = ExerciseImages.resistanceBandImage04;
        ex04Video = StringConstants.resistanceBandVideo04;

        ex05Title = getResources().getString(R.string.bandas_05);
        ex05Desc = getResources().getString(R.string.bandas_05);
        ex05Gif = ExerciseImages.resistanceBandImage05;
        ex05Video = StringConstants.resistanceBandVideo05;

        ex06Title = getResources().getString(R.string.bandas_06);
        ex06Desc = getResources().getString(R.string.bandas_06);
        ex06Gif = ExerciseImages.resistanceBandImage06;
        ex06Video = StringConstants.resistanceBandVideo06;

        ex07Title = getResources().getString(R.string.bandas_07);
        ex07Desc = getResources().getString(R.string.bandas_07);
        ex07Gif = ExerciseImages.resistanceBandImage07;
        ex07Video = StringConstants.resistanceBandVideo07;

        ex08Title = getResources().getString(R.string.bandas_08);
        ex08Desc = getResources().getString(R.string.bandas_08);
        ex08Gif = ExerciseImages.resistanceBandImage08;
        ex08Video = StringConstants.resistanceBandVideo08;

        ex09Title = getResources().getString(R.string.bandas_09);
        ex09Desc = getResources().getString(R.string.bandas_09);
        ex09Gif = ExerciseImages.resistanceBandImage09;
        ex09Video = StringConstants.resistanceBandVideo09;

        // The tenth row uses the bandas_10 string and the matching tenth image and video, while
        // its fields and view ids use the number 15.
        ex15Title = getResources().getString(R.string.bandas_10);
        ex15Desc = getResources().getString(R.string.bandas_10);
        ex15Gif = ExerciseImages.resistanceBandImage10;
        ex15Video = StringConstants.resistanceBandVideo10;


        // Each row's text view shows the title loaded above, so the order of the resource reads
        // decides which name each row displays.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(ex01Title);

        TextView text02 = findViewById(R.id.text02);
        text02.setText(ex02Title);

        TextView text03 = findViewById(R.id.text03);
        text03.setText(ex03Title);

        TextView text04 = findViewById(R.id.text04);
        text04.setText(ex04Title);

        TextView text05 = findViewById(R.id.text05);
        text05.setText(ex05Title);

        TextView text06 = findViewById(R.id.text06);
        text06.setText(ex06Title);

        TextView text07 = findViewById(R.id.text07);
        text07.setText(ex07Title);

        TextView text08 = findViewById(R.id.text08);
        text08.setText(ex08Title);

        TextView text09 = findViewById(R.id.text09);
        text09.setText(ex09Title);

        TextView text15 = findViewById(R.id.text15);
        text15.setText(ex15Title);


        // Glide loads each image reference asynchronously into its view and ties the request to
        // this activity's lifecycle.
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(this)
                .load(ex01Gif)
                .into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(ex02Gif)
                .into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(ex03Gif)
                .into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(ex04Gif)
                .into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(ex05Gif)
                .into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(ex06Gif)
                .into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(ex07Gif)
                .into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(ex08Gif)
                .into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(ex09Gif)
                .into(gif09);

        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(ex15Gif)
                .into(gif15);


        // All ten rows show the same count, the repsText chosen by the level branch.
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

        TextView reps15 = findViewById(R.id.reps15);
        reps15.setText(repsText);


        // A whole row layout is the tap target, so tapping anywhere on a row opens that exercise's
        // details.
        LinearLayout ejer01Layout = findViewById(R.id.layoutEjer01);
        LinearLayout ejer02Layout = findViewById(R.id.layoutEjer02);
        LinearLayout ejer03Layout = findViewById(R.id.layoutEjer03);
        LinearLayout ejer04Layout = findViewById(R.id.layoutEjer04);
        LinearLayout ejer05Layout = findViewById(R.id.layoutEjer05);
        LinearLayout ejer06Layout = findViewById(R.id.layoutEjer06);
        LinearLayout ejer07Layout = findViewById(R.id.layoutEjer07);
        LinearLayout ejer08Layout = findViewById(R.id.layoutEjer08);
        LinearLayout ejer09Layout = findViewById(R.id.layoutEjer09);
        LinearLayout ejer15Layout = findViewById(R.id.layoutEjer15);

        // Each listener sends its own exercise's four values under the keys "titulo", "desc",
        // "gif" and "video". It reads the statics at tap time, so it sends whatever they hold at
        // that moment.
        ejer01Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent01 = new Intent(Act02HEqReps.this, DetailActCls.class);
                intent01.putExtra("titulo", ex01Title);
                intent01.putExtra("desc", ex01Desc);
                intent01.putExtra("gif", ex01Gif);
                intent01.putExtra("video", ex01Video);
                startActivity(intent01);
            }
        });

        ejer02Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent02 = new Intent(Act02HEqReps.this, DetailActCls.class);
                intent02.putExtra("titulo", ex02Title);
                intent02.putExtra("desc", ex02Desc);
                intent02.putExtra("gif", ex02Gif);
                intent02.putExtra("video", ex02Video);
                startActivity(intent02);
            }
        });
        ejer03Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent03 = new Intent(Act02HEqReps.this, DetailActCls.class);
                intent03.putExtra("titulo", ex03Title);
                intent03.putExtra("desc", ex03Desc);
                intent03.putExtra("gif", ex03Gif);
                intent03.putExtra("video", ex03Video);
                startActivity(intent03);
            }
        });
        ejer04Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent04 = new Intent(Act02HEqReps.this, DetailActCls.class);
                intent04.putExtra("titulo", ex04Title);
                intent04.putExtra("desc", ex04Desc);
                intent04.putExtra("gif", ex04Gif);
                intent04.putExtra("video", ex04Video);
                startActivity(intent04);
            }
        });
        ejer05Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent05 = new Intent(Act02HEqReps.this, DetailActCls.class);
                intent05.putExtra("titulo", ex05Title);
                intent05.putExtra("desc", ex05Desc);
                intent05.putExtra("gif", ex05Gif);
                intent05.putExtra("video", ex05Video);
                startActivity(intent05);
            }
        });
        ejer06Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent06 = new Intent(Act02HEqReps.this, DetailActCls.class);
                intent06.putExtra("titulo", ex06Title);
                intent06.putExtra("desc", ex06Desc);
                intent06.putExtra("gif", ex06Gif);
                intent06.putExtra("video", ex06Video);
                startActivity(intent06);
            }
        });
        ejer07Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent07 = new Intent(Act02HEqReps.this, DetailActCls.class);
                intent07.putExtra("titulo", ex07Title);
                intent07.putExtra("desc", ex07Desc);
                intent07.putExtra("gif", ex07Gif);
                intent07.putExtra("video", ex07Video);
                startActivity(intent07);
            }
        });
        ejer08Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent08 = new Intent(Act02HEqReps.this, DetailActCls.class);
                intent08.putExtra("titulo", ex08Title);
                intent08.putExtra("desc", ex08Desc);
                intent08.putExtra("gif", ex08Gif);
                intent08.putExtra("video", ex08Video);
                startActivity(intent08);
            }
        });
        ejer09Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent09 = new Intent(Act02HEqReps.this, DetailActCls.class);
                intent09.putExtra("titulo", ex09Title);
                intent09.putExtra("desc", ex09Desc);
                intent09.putExtra("gif", ex09Gif);
                intent09.putExtra("video", ex09Video);
                startActivity(intent09);
            }
        });
        ejer15Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent15 = new Intent(Act02HEqReps.this, DetailActCls.class);
                intent15.putExtra("titulo", ex15Title);
                intent15.putExtra("desc", ex15Desc);
                intent15.putExtra("gif", ex15Gif);
                intent15.putExtra("video", ex15Video);
                startActivity(intent15);
            }
        });

        // Routed through onBackPressed so that closing and pressing back both lead to HiitActTabs.
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                onBackPressed();
            }
        });
        // MenuDialog is created with the activity as its context, and the reference is not kept.
        ImageView btnMenu = findViewById(R.id.buttonMenu);
        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(Act02HEqReps.this);
            }
        });
        //info button
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        // Each tap builds and shows a new InfoDialog from the current static values.
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                InfoDialog infoDialog = new InfoDialog(Act02HEqReps.this);
            }
        });

        // No onNewIntent override appears in this class, so the launch intent goes to the
        // inherited handler.
        onNewIntent(getIntent());

        // The boxes are looked up only after everything above has run. uncheckAll and checkAllDone
        // need all ten to be non-null, which holds once this block completes.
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

        // All ten listeners do the same thing: any state change calls checkAllDone, which checks
        // every box again instead of tracking a count.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Handle checkbox state change
                checkAllDone();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Handle checkbox state change
                checkAllDone();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Handle checkbox state change
                checkAllDone();
            }
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Handle checkbox state change
                checkAllDone();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Handle checkbox state change
                checkAllDone();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Handle checkbox state change
                checkAllDone();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Handle checkbox state change
                checkAllDone();
            }
        });
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Handle checkbox state change
                checkAllDone();
            }
        });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Handle checkbox state change
                checkAllDone();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Handle checkbox state change
                checkAllDone();
            }
        });



    }
    /**
     * The AdView is destroyed before super.onDestroy so the banner releases its resources while
     * the activity is still valid.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pausing the banner before super.onPause stops its refreshes while the screen is not in the
     * foreground.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Resumes the banner after super.onResume, mirroring onPause. If the posted load has not run
     * yet, adView is still null and nothing happens.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

}

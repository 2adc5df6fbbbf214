/*
 * Shows a fixed 15-exercise kettlebell routine. On creation it reads workout duration and level
 * flags from preferences to choose the description, level label, repetition count and rest time.
 * It then fills fifteen rows with titles, animated images and repetition counts, and a tap on a
 * row opens DetailActCls with that row's title, description, image and video. A banner ad is sized
 * to its container after layout, the container is hidden when any of four purchase or subscription
 * flags is true, and the banner follows this activity's pause, resume and destroy callbacks.
 * Routine data sits in static fields written in onCreate and read later by click handlers and both
 * dialogs. When all fifteen circle check boxes are checked, a completion dialog with confetti
 * opens.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent04;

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
import com.google.android.gms.ads.BaseAdView;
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

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

import static menu.ExerciseImages.kettlebellImage25;
import static menu.ExerciseImages.kettlebellImage43;
import static menu.ExerciseImages.kettlebellImage49;
import static menu.ExerciseImages.kettlebellImage59;
import static menu.StringConstants.kettlebellVideo25;
import static menu.StringConstants.kettlebellVideo43;
import static menu.StringConstants.kettlebellVideo49;
import static menu.StringConstants.kettlebellVideo59;

public class M6_4ActReps extends AppCompatActivity {

    /**
     * Row titles for slots 1 to 15, filled in onCreate from string resources. They are static, so
     * they are shared by every instance of this activity and keep their last values after it is
     * destroyed; the row click handlers read them at tap time, not at creation time.
     */
    public static String title1, title2, title3, title4, title5;
    public static String title6, title7, title8, title9, title10;
    public static String title11, title12, title13, title14, title15;

    //DESCRIPCIONES
    public static String desc1, desc2, desc3, desc4, desc5;
    /**
     * Row descriptions for slots 1 to 15. Each is set from the same string resource as the
     * matching title, so title and description of a slot hold identical text.
     */
    public static String desc6, desc7, desc8, desc9, desc10;
    public static String desc11, desc12, desc13, desc14, desc15;

    //GIFS
    public static String gifUrl1, gifUrl2, gifUrl3, gifUrl4, gifUrl5;
    /**
     * Image addresses for slots 1 to 15, copied from the ExerciseImages constants and passed to
     * Glide and to the detail screen.
     */
    public static String gifUrl6, gifUrl7, gifUrl8, gifUrl9, gifUrl10;
    public static String gifUrl11, gifUrl12, gifUrl13, gifUrl14, gifUrl15;

    //VIDEOS
    public static String videoUrl1, videoUrl2, videoUrl3, videoUrl4, videoUrl5;
    /**
     * Video addresses for slots 1 to 15, copied from the StringConstants values; they are read
     * only when a row is tapped and sent as the "video" extra.
     */
    public static String videoUrl6, videoUrl7, videoUrl8, videoUrl9, videoUrl10;
    public static String videoUrl11, videoUrl12, videoUrl13, videoUrl14, videoUrl15;

    /**
     * Resource ids chosen in onCreate and reused by InfoDialog and CompletionDialog, which is why
     * they are kept as statics rather than locals.
     */
    public static int titleRes, levelRes, imageRes, descRes;

    /**
     * Repetition count and rest seconds as display strings; repsText fills every row and both feed
     * InfoDialog.
     */
    public static String repsText, restTime;

    /**
     * Handle on the "Workout" preferences file, read once in onCreate for the duration and level
     * flags.
     */
    SharedPreferences prefs;

    /**
     * Both start null and are assigned only when a CompletionDialog is built; launchConfetti
     * depends on both having been set first.
     */
    KonfettiView konfettiView = null;
    Shape.DrawableShape drawableShape = null;

    /**
     * adContainer is looked up in onCreate; adView stays null until the posted loadBanner runs,
     * which is why every lifecycle method checks it for null.
     */
    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Fifteen completion markers, one per row, bound in onCreate after the rows are set up;
     * checkAllCompleted and resetCheckBoxes read and write all of them.
     */
    CircleCheckBox circleCheckBox1, circleCheckBox2, circleCheckBox3, circleCheckBox4, circleCheckBox5;
    CircleCheckBox circleCheckBox6, circleCheckBox7, circleCheckBox8, circleCheckBox9, circleCheckBox10;
    CircleCheckBox circleCheckBox11, circleCheckBox12, circleCheckBox13, circleCheckBox14, circleCheckBox15;

    /**
     * Converts the container width from pixels to dp and asks the ads library for an anchored
     * adaptive banner at that width in the current orientation. For example, a container 1080 px
     * wide with density 2.75 gives 1080 / 2.75 = 392.7, truncated to 392 dp.
     */
    private AdSize computeAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // getWidth returns the laid-out width; it is 0 before the first layout pass, and that case
        // is handled just below.
        float adWidthPixels = adContainer.getWidth();

        // Falls back to the full screen width when the container has not been measured yet, so the
        // banner size is never requested with a width of 0.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The int cast truncates rather than rounds, so the banner can be up to 1 dp narrower than
        // the available space.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Purchase and subscription flags are stored in a separate private preferences file from the
     * "Workout" one read in onCreate.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }
    /**
     * Creates a new AdView on each call and replaces whatever the container held, so repeated
     * calls do not stack banners.
     */
    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // The view is added to the container before the size is computed; computeAdSize reads the
        // container's width, not the AdView's.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size must be set before loadAd is called, so these two steps come ahead of the
        // request.
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Unchecks all fifteen markers; used by the "do it again" button of the completion dialog so
     * that the routine can be run again.
     */
    public void resetCheckBoxes() {
        circleCheckBox1.setChecked(false);
        circleCheckBox2.setChecked(false);
        circleCheckBox3.setChecked(false);
        circleCheckBox4.setChecked(false);
        circleCheckBox5.setChecked(false);
        circleCheckBox6.setChecked(false);
        circleCheckBox7.setChecked(false);
        circleCheckBox8.setChecked(false);
        circleCheckBox9.setChecked(false);
        circleCheckBox10.setChecked(false);
        circleCheckBox11.setChecked(false);
        circleCheckBox12.setChecked(false);
        circleCheckBox13.setChecked(false);
        circleCheckBox14.setChecked(false);
        circleCheckBox15.setChecked(false);
    }

    /**
     * Reads a stored boolean under the given key, defaulting to false when the key is absent, so
     * an unset flag counts as not subscribed.
     */
    public boolean isSubscriptionFlagSet(String nameProduct) {
        return getPrefs().getBoolean(nameProduct, false);
    }
    /**
     * Same lookup as isSubscriptionFlagSet against the same preferences file; the two names differ
     * only in which keys onCreate passes to them.
     */
    public boolean isPurchaseFlagSet(String nameProduct) {
        return getPrefs().getBoolean(nameProduct, false);
    }

    /**
     * Emits 100 pieces per second for 5 seconds, about 500 in total, from a line along the top
     * edge that runs from the left corner (0,0) to the right corner (1,0). A spread of 360 around
     * angle 90 scatters them in all directions, at speeds between 0 and 15. Before this is called,
     * konfettiView and drawableShape must be set, which CompletionDialog does immediately
     * beforehand.
     */
    public void launchConfetti() {
        final EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(100);
        konfettiView.start(
                new PartyFactory(emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, drawableShape))
                        .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                        .setSpeedBetween(0f, 15f)
                        .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                        .build());
    }

    /**
     * Checks all fifteen markers on every change event. The dialog opens only when the change
     * leaves all of them checked: checking the last open box with 14 already checked opens it,
     * while unchecking any box does not.
     */
    public void checkAllCompleted() {
        if (circleCheckBox1.isChecked() && circleCheckBox2.isChecked() && circleCheckBox3.isChecked() &&
                circleCheckBox4.isChecked() && circleCheckBox5.isChecked() && circleCheckBox6.isChecked() &&
                circleCheckBox7.isChecked() && circleCheckBox8.isChecked() && circleCheckBox9.isChecked() &&
                circleCheckBox10.isChecked()
                && circleCheckBox11.isChecked() && circleCheckBox12.isChecked() && circleCheckBox13.isChecked() &&
                circleCheckBox14.isChecked() && circleCheckBox15.isChecked() ) {

            // The dialog object builds and shows itself in its constructor, so no reference needs
            // to be kept.
            new CompletionDialog(M6_4ActReps.this);
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not return to whatever screen sits below in the stack: this screen is closed
        // and M6Act is started as a new screen.
        finish();
        startActivity(new Intent(this, M6Act.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        //INIT AdMob
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Registers the listed test device ids with the ads library before any banner request is
        // made; the request is built later in loadBanner.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();

        MobileAds.setRequestConfiguration(configuration);

        // Must be looked up before the visibility check and before the posted loadBanner, both of
        // which use it.
        adContainer = findViewById(R.id.ad_view_container);

        // Four stored flags are read, and any one of them being true is enough to hide the ad
        // area.
        boolean isSuscriptionSet = isSubscriptionFlagSet(SubsActivity.PREF_SUB_MONTHLY);
        boolean ispurchase1Set = isPurchaseFlagSet(SubsActivity.PREF_SUB_YEARLY);
        boolean ispurchase2Set = isPurchaseFlagSet(SubsActivity.PREF_SUB_LIFETIME);
        boolean ispurchase3Set = isPurchaseFlagSet(SubsActivity.PREF_SUB_ACTIVE);

        if (ispurchase1Set || ispurchase2Set || ispurchase3Set || isSuscriptionSet){
            adContainer.setVisibility(View.GONE);
        }else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // post queues loadBanner until after layout, so that computeAdSize sees the container's
        // real width instead of 0.
        adContainer.post(new Runnable()
        {
            @Override
            public void run()
            {
                loadBanner();
            }
        });


        //get options menu
        prefs = getSharedPreferences("Workout", MODE_PRIVATE);

        // Duration and level flags come from the "Workout" preferences and default to false when
        // missing.
        boolean min15 = prefs.getBoolean("15min", false);
        boolean min20 = prefs.getBoolean("20min", false);
        boolean min25 = prefs.getBoolean("25min", false);

        boolean level1 = prefs.getBoolean("level1", false);
        boolean level2 = prefs.getBoolean("level2", false);
        boolean level3 = prefs.getBoolean("level3", false);

        // Duration is chosen first, then level, and the first true flag in each group wins: with
        // both 15min and 20min set, the 15-minute branch is taken. When no flag in a group is
        // true, the statics it would set keep their previous values.
        if (min15) {
            descRes = R.string.Desc_PorMusculo_15;
            if (level1) {
                levelRes = R.string.levelFacil;

                // The three durations share one pattern: a harder level means more repetitions and
                // a shorter rest.
                repsText = "10";
                restTime = "40";
            } else if (level2) {
                levelRes = R.string.levelMedio;

                repsText = "15";
                restTime = "35";
            } else if (level3) {
                levelRes = R.string.levelDificil;
                repsText = "20";
                restTime = "30";
            }
        } else if (min20) {
            // Example: with 20min and level2 set, the description is the 20-minute one, the label
            // is levelMedio, and the screen shows 20 repetitions with a 45-second rest.
            descRes = R.string.Desc_PorMusculo_20;
            if (level1) {
                levelRes = R.string.levelFacil;

                repsText = "15";
                restTime = "50";
            } else if (level2) {
                levelRes = R.string.levelMedio;
                repsText = "20";
                restTime = "45";
            } else if (level3) {
                levelRes = R.string.levelDificil;

                repsText = "25";
                restTime = "40";
            }
        } else if (min25) {
            // At 25 minutes the repetitions match the 20-minute table (15, 20, 25), but each rest
            // time is 15 seconds longer (65, 60, 55 instead of 50, 45, 40).
            descRes = R.string.Desc_PorMusculo_25;
            if (level1) {
                levelRes = R.string.levelFacil;
                repsText = "15";
                restTime = "65";
            } else if (level2) {
                levelRes = R.string.levelMedio;
                repsText = "20";
                restTime = "60";
            } else if (level3) {
                levelRes = R.string.levelDificil;
                repsText = "25";
                restTime = "55";
            }
        }

        // Image and title are fixed for this routine and do not depend on duration or level.
        imageRes = R.drawable.clases_02;
        titleRes = R.string.musculo_7;


        //Set Images
        ImageView imgView = findViewById(R.id.image);
        // The header views are filled from the resource ids chosen above, so descRes and levelRes
        // must already hold valid ids at this point.
        imgView.setImageResource(imageRes);

        //Set Titulo
        TextView txtTittle = findViewById(R.id.titulo);
        txtTittle.setText(titleRes);

        //Set Descripcion
        TextView txtDesc = findViewById(R.id.desc);
        txtDesc.setText(descRes);

        //Set Level
        TextView txtLevel = findViewById(R.id.level);
        txtLevel.setText(levelRes);


        //ACTIVIDADES-----------------------------------------------------------------------------------

        //TITULO ACTIVIDAD
        title1 = getResources().getString(R.string.kett_43);
        // Together with title1, slots 1 to 6 repeat the sequence kett_43, kett_25, kett_49 twice,
        // and slots 7 to 15 all use kett_59; the description, image and video lists below follow
        // the same slot order.
        title2 = getResources().getString(R.string.kett_25);
        title3 = getResources().getString(R.string.kett_49);
        title4 = getResources().getString(R.string.kett_43);
        title5 = getResources().getString(R.string.kett_25);
        title6 = getResources().getString(R.string.kett_49);
        title7 = getResources().getString(R.string.kett_59);
        title8 = getResources().getString(R.string.kett_59);
        title9 = getResources().getString(R.string.kett_59);
        title10 = getResources().getString(R.string.kett_59);
        title11 = getResources().getString(R.string.kett_59);
        title12 = getResources().getString(R.string.kett_59);
        title13 = getResources().getString(R.string.kett_59);
        title14 = getResources().getString(R.string.kett_59);
        title15 = getResources().getString(R.string.kett_59);

        //DESCRIPCION ACTIVIDAD
        desc1 = getResources().getString(R.string.kett_43);
        desc2 = getResources().getString(R.string.kett_25);
        desc3 = getResources().getString(R.string.kett_49);
        desc4 = getResources().getString(R.string.kett_43);
        desc5 = getResources().getString(R.string.kett_25);
        desc6 = getResources().getString(R.string.kett_49);
        desc7 = getResources().getString(R.string.kett_59);
        desc8 = getResources().getString(R.string.kett_59);
        desc9 = getResources().getString(R.string.kett_59);
        desc10 = getResources().getString(R.string.kett_59);
        desc11 = getResources().getString(R.string.kett_59);
        desc12 = getResources().getString(R.string.kett_59);
        desc13 = getResources().getString(R.string.kett_59);
        desc14 = getResources().getString(R.string.kett_59);
        desc15 = getResources().getString(R.string.kett_59);

        //GIF ACTIVIDAD
        gifUrl1 = kettlebellImage43;
        gifUrl2 = kettlebellImage25;
        gifUrl3 = kettlebellImage49;
        gifUrl4 = kettlebellImage43;
        gifUrl5 = kettlebellImage25;
        gifUrl6 = kettlebellImage49;
        gifUrl7 = kettlebellImage59;
        gifUrl8 = kettlebellImage59;
        gifUrl9 = kettlebellImage59;
        gifUrl10 = kettlebellImage59;
        gifUrl11 = kettlebellImage59;
        gifUrl12 = kettlebellImage59;
        gifUrl13 = kettlebellImage59;
        gifUrl14 = kettlebellImage59;
        gifUrl15 = kettlebellImage59;

        //VIDEO ACTIVIDAD
        videoUrl1 = kettlebellVideo43;
        videoUrl2 = kettlebellVideo25;
        videoUrl3 = kettlebellVideo49;
        videoUrl4 = kettlebellVideo43;
        videoUrl5 = kettlebellVideo25;
        videoUrl6 = kettlebellVideo49;
        videoUrl7 = kettlebellVideo59;
        videoUrl8 = kettlebellVideo59;
        videoUrl9 = kettlebellVideo59;
        videoUrl10 = kettlebellVideo59;
        videoUrl11 = kettlebellVideo59;
        videoUrl12 = kettlebellVideo59;
        videoUrl13 = kettlebellVideo59;
        videoUrl14 = kettlebellVideo59;
        videoUrl15 = kettlebellVideo59;


        //END ACTIVIDADES---------------------------------------------------------------------------------


        //TITLE ACTIVIDAD
        TextView txttitle1 = findViewById(R.id.text01);
        // Layout ids text01 to text15 map one-to-one to title1 to title15; a new row needs a view
        // id, a static field and a listener added in the same way.
        txttitle1.setText(title1);

        TextView txttitle2 = findViewById(R.id.text02);
        txttitle2.setText(title2);

        TextView txttitle3 = findViewById(R.id.text03);
        txttitle3.setText(title3);

        TextView txttitle4 = findViewById(R.id.text04);
        txttitle4.setText(title4);

        TextView txttitle5 = findViewById(R.id.text05);
        txttitle5.setText(title5);

        TextView txttitle6 = findViewById(R.id.text06);
        txttitle6.setText(title6);

        TextView txttitle7 = findViewById(R.id.text07);
        txttitle7.setText(title7);

        TextView txttitle8 = findViewById(R.id.text08);
        txttitle8.setText(title8);

        TextView txttitle9 = findViewById(R.id.text09);
        txttitle9.setText(title9);

        TextView txttitle10 = findViewById(R.id.text10);
        txttitle10.setText(title10);

        TextView txttitle11 = findViewById(R.id.text11);
        txttitle11.setText(title11);

        TextView txttitle12 = findViewById(R.id.text12);
        txttitle12.setText(title12);


        TextView txttitle13 = findViewById(R.id.text13);
        txttitle13.setText(title13);

        TextView txttitle14 = findViewById(R.id.text14);
        txttitle14.setText(title14);

        TextView txttitle15 = findViewById(R.id.text15);
        txttitle15.setText(title15);


        //GIF ACTIVIDAD
        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each address asynchronously into its row's GifImageView and is tied to this
        // activity's lifecycle through with(this).
        Glide.with(this).load(gifUrl1).into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(gifUrl2).into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(gifUrl3).into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(gifUrl4).into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(gifUrl5).into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(gifUrl6).into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(gifUrl7).into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(gifUrl8).into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(gifUrl9).into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(gifUrl10).into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(gifUrl11).into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(gifUrl12).into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(gifUrl13).into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(gifUrl14).into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(gifUrl15).into(gif15);


        //SET REPS Time
        TextView timeEx01 = findViewById(R.id.reps01);
        // Every row shows the same repetition count, taken from repsText as chosen for the
        // duration and level.
        timeEx01.setText(repsText);

        TextView timeEx02 = findViewById(R.id.reps02);
        timeEx02.setText(repsText);

        TextView timeEx03 = findViewById(R.id.reps03);
        timeEx03.setText(repsText);

        TextView timeEx04 = findViewById(R.id.reps04);
        timeEx04.setText(repsText);

        TextView timeEx05 = findViewById(R.id.reps05);
        timeEx05.setText(repsText);

        TextView timeEx06 = findViewById(R.id.reps06);
        timeEx06.setText(repsText);

        TextView timeEx07 = findViewById(R.id.reps07);
        timeEx07.setText(repsText);

        TextView timeEx08 = findViewById(R.id.reps08);
        timeEx08.setText(repsText);

        TextView timeEx09 = findViewById(R.id.reps09);
        timeEx09.setText(repsText);

        TextView timeEx10 = findViewById(R.id.reps10);
        timeEx10.setText(repsText);

        TextView timeEx11 = findViewById(R.id.reps11);
        timeEx11.setText(repsText);

        TextView timeEx12 = findViewById(R.id.reps12);
        timeEx12.setText(repsText);

        TextView timeEx13 = findViewById(R.id.reps13);
        timeEx13.setText(repsText);

        TextView timeEx14 = findViewById(R.id.reps14);
        timeEx14.setText(repsText);

        TextView timeEx15 = findViewById(R.id.reps15);
        timeEx15.setText(repsText);

        //LAYOUT Act-------------------------------------------------------------------------------------
        //Layout Activity
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        // The row containers are the tap targets; each one gets a listener that opens the detail
        // screen for its slot.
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


        //---------------------------------------------------------------------------------------------

        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The static fields are read when the tap happens, so the intent carries whatever
                // onCreate last assigned; the extra keys "titulo", "desc", "gif" and "video" are
                // the same for every row.
                Intent intent = new Intent(M6_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title1);
                intent.putExtra("desc", desc1);
                intent.putExtra("gif", gifUrl1);
                intent.putExtra("video", videoUrl1);

                startActivity(intent);
            }
        });

        // The remaining rows repeat the pattern of slot 1; only the field suffix differs, so each
        // row must point to fields with its own index.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M6_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title2);
                intent.putExtra("desc", desc2);
                intent.putExtra("gif", gifUrl2);
                intent.putExtra("video", videoUrl2);

                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M6_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title3);
                intent.putExtra("desc", desc3);
                intent.putExtra("gif", gifUrl3);
                intent.putExtra("video", videoUrl3);

                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M6_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title4);
                intent.putExtra("desc", desc4);
                intent.putExtra("gif", gifUrl4);
                intent.putExtra("video", videoUrl4);

                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M6_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title5);
                intent.putExtra("desc", desc5);
                intent.putExtra("gif", gifUrl5);
                intent.putExtra("video", videoUrl5);

                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M6_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title6);
                intent.putExtra("desc", desc6);
                intent.putExtra("gif", gifUrl6);
                intent.putExtra("video", videoUrl6);

                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M6_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title7);
                intent.putExtra("desc", desc7);
                intent.putExtra("gif", gifUrl7);
                intent.putExtra("video", videoUrl7);

                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M6_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title8);
                intent.putExtra("desc", desc8);
                intent.putExtra("gif", gifUrl8);
                intent.putExtra("video", videoUrl8);

                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M6_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title9);
                intent.putExtra("desc", desc9);
                intent.putExtra("gif", gifUrl9);
                intent.putExtra("video", videoUrl9);

                startActivity(intent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M6_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title10);
                intent.putExtra("desc", desc10);
                intent.putExtra("gif", gifUrl10);
                intent.putExtra("video", videoUrl10);

                startActivity(intent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M6_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title11);
                intent.putExtra("desc", desc11);
                intent.putExtra("gif", gifUrl11);
                intent.putExtra("video", videoUrl11);

                startActivity(intent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M6_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title12);
                intent.putExtra("desc", desc12);
                intent.putExtra("gif", gifUrl12);
                intent.putExtra("video", videoUrl12);

                startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M6_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title13);
                intent.putExtra("desc", desc13);
                intent.putExtra("gif", gifUrl13);
                intent.putExtra("video", videoUrl13);

                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M6_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title14);
                intent.putExtra("desc", desc14);
                intent.putExtra("gif", gifUrl14);
                intent.putExtra("video", videoUrl14);

                startActivity(intent);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(M6_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gifUrl15);
                intent.putExtra("video", videoUrl15);

                startActivity(intent);
            }
        });
        //-----------------------------------------------------------------------------------------------

        //close activity
        ImageView cerrar = findViewById(R.id.buttonClose);
        // The close icon goes through onBackPressed, so it leads to the same place as the system
        // back action.
        cerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        //open Menu
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MenuDialog is created with this activity as its context, in the same way as the
                // InfoDialog below.
                new menu.MenuDialog(M6_4ActReps.this);
            }
        });

        //open info
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // InfoDialog reads titleRes, descRes, repsText and restTime, which were all set
                // earlier in this method.
                new InfoDialog(M6_4ActReps.this);
            }
        });

        // This class does not override onNewIntent, so this call passes the launch intent to the
        // inherited implementation.
        onNewIntent(getIntent());

        // The markers are bound after all the row setup, so resetCheckBoxes and checkAllCompleted
        // must not run before this point in onCreate.
        circleCheckBox1 = findViewById(R.id.circle_check_box1);
        circleCheckBox2 = findViewById(R.id.circle_check_box2);
        circleCheckBox3 = findViewById(R.id.circle_check_box3);
        circleCheckBox4 = findViewById(R.id.circle_check_box4);
        circleCheckBox5 = findViewById(R.id.circle_check_box5);
        circleCheckBox6 = findViewById(R.id.circle_check_box6);
        circleCheckBox7 = findViewById(R.id.circle_check_box7);
        circleCheckBox8 = findViewById(R.id.circle_check_box8);
        circleCheckBox9 = findViewById(R.id.circle_check_box9);
        circleCheckBox10 = findViewById(R.id.circle_check_box10);
        circleCheckBox11 = findViewById(R.id.circle_check_box11);
        circleCheckBox12 = findViewById(R.id.circle_check_box12);
        circleCheckBox13 = findViewById(R.id.circle_check_box13);
        circleCheckBox14 = findViewById(R.id.circle_check_box14);
        circleCheckBox15 = findViewById(R.id.circle_check_box15);

        // All fifteen listeners share one behaviour: any change, whether checking or unchecking,
        // runs the completion check on the whole set.
        circleCheckBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // Llama a la función para verificar si todos los círculos están marcados
                checkAllCompleted();
            }
        });

        circleCheckBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // Llama a la función para verificar si todos los círculos están marcados
                checkAllCompleted();
            }
        });

        circleCheckBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // Llama a la función para verificar si todos los círculos están marcados
                checkAllCompleted();
            }
        });

        circleCheckBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // Llama a la función para verificar si todos los círculos están marcados
                checkAllCompleted();
            }
        });

        circleCheckBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // Llama a la función para verificar si todos los círculos están marcados
                checkAllCompleted();
            }
        });

        circleCheckBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // Llama a la función para verificar si todos los círculos están marcados
                checkAllCompleted();
            }
        });

        circleCheckBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // Llama a la función para verificar si todos los círculos están marcados
                checkAllCompleted();
            }
        });

        circleCheckBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // Llama a la función para verificar si todos los círculos están marcados
                checkAllCompleted();
            }
        });

        circleCheckBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // Llama a la función para verificar si todos los círculos están marcados
                checkAllCompleted();
            }
        });

        circleCheckBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // Llama a la función para verificar si todos los círculos están marcados
                checkAllCompleted();
            }
        });

        circleCheckBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // Llama a la función para verificar si todos los círculos están marcados
                checkAllCompleted();
            }
        });

        circleCheckBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // Llama a la función para verificar si todos los círculos están marcados
                checkAllCompleted();
            }
        });

        circleCheckBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // Llama a la función para verificar si todos los círculos están marcados
                checkAllCompleted();
            }
        });

        circleCheckBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // Llama a la función para verificar si todos los círculos están marcados
                checkAllCompleted();
            }
        });

        circleCheckBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // Llama a la función para verificar si todos los círculos están marcados
                checkAllCompleted();
            }
        });

    }

    @Override
    public void onDestroy() {
        // The ad view is released before the superclass teardown; it is still null if the posted
        // loadBanner never ran.
        BaseAdView banner = adView;
        if (banner != null) {
            banner.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused before the superclass pause, so ad activity stops while the screen
        // goes to the background.
        BaseAdView banner = adView;
        if (banner != null) {
            banner.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // In the reverse order to onPause, the superclass resumes first and then the banner.
        super.onResume();
        BaseAdView banner = adView;
        if (banner != null) {
            banner.resume();
        }
    }

    //Mostrar InfoDialog
    public class InfoDialog {
        /**
         * Builds, configures and shows the dialog in the constructor; callers create it with new
         * and keep no reference.
         */
        InfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            // The title feature has to be requested before setContentView, which is why this line
            // comes first.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background leaves only the dialog layout's own background
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // setLayout is called after setContentView and stretches the dialog to full width,
            // with height set by its content; together with bottom gravity this makes it a bottom
            // sheet.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView txtRutina = dialog.findViewById(R.id.textRutina);
            // The dialog shows the same routine title and description as the screen header, read
            // from the shared statics.
            txtRutina.setText(titleRes);

            TextView txtDesc = dialog.findViewById(R.id.textDesc);
            txtDesc.setText(descRes);

            TextView txtReps = dialog.findViewById(R.id.textTimeEx);
            // Repetitions and rest seconds come from the values chosen by duration and level in
            // onCreate.
            txtReps.setText(repsText);

            TextView txtRest = dialog.findViewById(R.id.textTimeRest);
            txtRest.setText(restTime);

            //Set Tipo de máquina
            TextView txtCoach = dialog.findViewById(R.id.textCoach);
            txtCoach.setText(R.string.kettbell);

            //Set tipo de tiempo
            TextView txtTipoTiempo = dialog.findViewById(R.id.tittle_time_reps);
            txtTipoTiempo.setText(R.string.hint_reps);

            //ImageCoach Reps
            ImageView imgCoach = dialog.findViewById(R.id.ImgCoach);
            imgCoach.setImageResource(R.drawable.ic_coach_reps);

            //Close InfoDialog
            Button btnOk = dialog.findViewById(R.id.buttonOk);
            // The OK button only dismisses the dialog; because it is cancelable, a tap outside or
            // back also closes it.
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // show is the last step, after every view has been filled and wired.
            dialog.show();
        }
    }

    //Mostrar CompletionDialog
    public class CompletionDialog {
        /**
         * Builds the end-of-routine dialog, sets the shared confetti fields, starts the first
         * burst and shows the dialog, all within the constructor.
         */
        CompletionDialog(final Context context) {

            // The window setup mirrors InfoDialog, with a different layout, dialog_final.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);


            //Tittle Act
            TextView title = dialog.findViewById(R.id.tTittle);
            // Header and description repeat the routine's resources from the statics set in
            // onCreate.
            title.setText(titleRes);

            //Tittle Description
            TextView tDesc = dialog.findViewById(R.id.tDesc);
            tDesc.setText(descRes);

            //Imagen Trofeo Animacion Breath
            ImageView itrofeo = dialog.findViewById(R.id.trofeo);
            // The breath animation is loaded with the dialog's context and starts on the trophy
            // image as soon as the dialog is built.
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.breath);
            itrofeo.startAnimation(anim);

            //Buton Exit
            Button btnExit = dialog.findViewById(R.id.buttonSalir);
            // Exit only dismisses the dialog; the check boxes stay checked.
            btnExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            //Buton Stretching
            Button btnStretching = dialog.findViewById(R.id.buttonStretching);
            btnStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The cool-down screen is started through the context given to the dialog,
                    // which is this activity when it is created from checkAllCompleted.
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });

            //Buton DoItAgain
            Button btnDoitAgain = dialog.findViewById(R.id.DoItAgain);
            btnDoitAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The boxes are unchecked before dismissing, so the routine starts over with
                    // all fifteen boxes clear.
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });

            //Buton Share
            ImageButton btnShare = dialog.findViewById(R.id.buttonShare);
            btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds a plain-text send intent holding the url_App string and shows a
                    // system chooser titled "Share with", so the user picks the app to share with.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    String shareBody = context.getResources().getString(R.string.url_App);
                    intent.putExtra(Intent.EXTRA_TEXT, shareBody);

                    context.startActivity(Intent.createChooser(intent, "Share with"));
                }
            });

            //CONFIG KONFETI

            Drawable ic_drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            // Assigns the outer field, not a local, because launchConfetti reads drawableShape
            // when it builds its burst.
            drawableShape = new Shape.DrawableShape(ic_drawable, true );

            // This also replaces the outer konfettiView, so a later CompletionDialog repoints both
            // fields to its own views.
            konfettiView = dialog.findViewById(R.id.konfettiView);

            // The tap burst emits 50 pieces per second for 5 seconds, about 250 in total.
            final EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(50);

            // Aimed at 270 with a 90 spread, at speeds between 1 and 5, pieces live 2000 ms and
            // start along the top edge from (0,0) to (1,0). The party is built once and replayed
            // on every tap.
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000)
                    .shapes(new Shape.Rectangle(0.2f), drawableShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();


            // Each tap on the confetti view restarts the prebuilt party, independently of the
            // automatic burst.
            konfettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    konfettiView.start(party);
                }
            });

            // Starts the larger opening burst; it works only because konfettiView and
            // drawableShape were assigned just above.
            launchConfetti();

            // The dialog is shown after the confetti has started, so the burst is already running
            // when it appears.
            dialog.show();

        }

    }
}

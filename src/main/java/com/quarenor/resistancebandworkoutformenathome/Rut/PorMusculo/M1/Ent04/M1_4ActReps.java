/*
 * Shows a fixed list of 15 repetition-based exercises and tracks the user's progress through it.
 * onCreate reads duration and level flags from the "Workout" preferences to choose the
 * description, level label, repetition count and rest time. It stores these and each exercise's
 * title, description, image and video reference in static fields, binds them to the layout, and
 * wires row taps to DetailActCls. Every circular checkbox change calls onAllChecked, which builds
 * FinalDialog with confetti once all 15 are ticked. A banner ad is loaded after the first layout
 * pass and follows the activity's pause, resume and destroy calls; back navigation finishes this
 * screen and starts M1Act.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent04;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.M1Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import nl.dionsegijn.konfetti.core.models.Shape;

/**
 * FinalDialog and InfoDialog are inner (non-static) classes of this activity, so they read its
 * static workout fields and call resetCheckBoxes and showConfetti on the instance that created
 * them.
 */
public class M1_4ActReps extends AppCompatActivity
{
    /**
     * Bound to the "Workout" preference file in onCreate, which is a different file from the one
     * getPrefs opens for the subscription flags.
     */
    SharedPreferences prefs;
    /**
     * Assigned in onCreate only after every click listener is registered, so resetCheckBoxes and
     * onAllChecked must not run before onCreate reaches the checkbox lookups.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8, checkBox9, checkBox10, checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;
    /**
     * The fields are static, so they outlive this instance and each new onCreate overwrites them.
     * The row click listeners and both dialogs read them when they run, not when they are
     * registered.
     */
    public static String exercise1Title, exercise1Gif, exercise1Video;
    public static String exercise2Title, exercise2Gif, exercise2Video;
    public static String exercise3Title, exercise3Gif, exercise3Video;
    public static String exercise4Title, exercise4Gif, exercise4Video;
    public static String exercise5Title, exercise5Gif, exercise5Video;
    public static String exercise6Title, exercise6Gif, exercise6Video;
    public static String exercise7Title, exercise7Gif, exercise7Video;
    public static String exercise8Title, exercise8Gif, exercise8Video;
    public static String exercise9Title, exercise9Gif, exercise9Video;
    public static String exercise10Title, exercise10Gif, exercise10Video;
    public static String exercise11Title, exercise11Gif, exercise11Video;
    public static String exercise12Title, exercise12Gif, exercise12Video;
    public static String exercise13Title, exercise13Gif, exercise13Video;
    public static String exercise14Title, exercise14Gif, exercise14Video;
    public static String exercise15Title, exercise15Gif, exercise15Video;
    /**
     * onCreate fills each description from the same string resource as the matching title, so
     * DetailActCls receives identical "titulo" and "desc" extras.
     */
    public static String exercise1Desc, exercise2Desc, exercise3Desc, exercise4Desc, exercise5Desc, exercise6Desc, exercise7Desc, exercise8Desc, exercise9Desc, exercise10Desc, exercise11Desc, exercise12Desc, exercise13Desc, exercise14Desc, exercise15Desc;
    /**
     * descResId and levelResId are only set when a matching duration or level flag is stored.
     * Otherwise they keep the last value assigned in this process, which is 0 before any
     * assignment.
     */
    public static int titleResId, descResId, imageResId, levelResId;
    /**
     * Kept as strings because they go straight into TextView.setText. repetitions fills all 15
     * rows and the info dialog, while restTime appears only in the info dialog.
     */
    public static String restTime, repetitions;

    /**
     * adView stays null until the posted loadBannerAd runs, which is why each lifecycle override
     * checks it before use.
     */
    private FrameLayout adContainer;
    private AdView adView;
    /**
     * Both are set by FinalDialog. showConfetti dereferences konfettiView and passes drawableShape
     * as a particle shape, so it only works after a FinalDialog has assigned them.
     */
    KonfettiView konfettiView = null;
    Shape.DrawableShape drawableShape = null;

    /**
     * Converts the container width from pixels to density-independent pixels for an anchored
     * adaptive banner. For example, a 1080 px container at density 2.75 gives 1080 / 2.75 = 392.7,
     * which is truncated to 392.
     */
    private AdSize getAdSize()
    {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // Before layout the container reports width 0, so the full screen width in pixels is used
        // instead. The call in onCreate is posted to the container to make a real width more
        // likely.
        if (adWidthPixels == 0)
        {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private SharedPreferences getPrefs()
    {
        // Private preference file that holds the subscription flags read by hasFlag and hasOption.
        // It is kept separate from the "Workout" file that holds the duration and level choices.
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView on every call and clears the container first, so the container never
     * holds more than one banner. The ad unit and size must both be set before loadAd is called.
     */
    private void loadBannerAd()
    {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Measured after the new view is attached, so getAdSize reads the container's current
        // width.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * The AdView is destroyed before the activity's own teardown, so the banner stops its work
     * while the activity is still valid.
     */
    @Override
    public void onDestroy()
    {
        if (adView != null)
        {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The banner resumes only after the activity itself has resumed. It is paused before the
     * activity pauses, mirroring this order.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        if (adView != null)
        {
            adView.resume();
        }
    }

    @Override
    public void onPause()
    {
        if (adView != null)
        {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Used by the "do it again" button in FinalDialog. Clearing every box makes the all-checked
     * condition false again, so the user must tick all 15 to reach the final dialog once more.
     */
    public void resetCheckBoxes()
    {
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
     * Reads a boolean from the subscription preference file; a missing key gives false. hasOption
     * below performs exactly the same lookup.
     */
    public boolean hasFlag(String key)
    {
        return getPrefs().getBoolean(key, false);
    }

    public boolean hasOption(String key)
    {
        return getPrefs().getBoolean(key, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Portrait is requested before the layout is inflated, so the screen is built for that
        // orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        // Writes the Mobile Ads SDK version to the debug log under the tag "MyActivity".
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialization runs asynchronously and the callback is empty, so the banner request
        // posted below does not wait for it to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener()
        {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus)
            {
            }
        });

        // Registers test device identifiers globally, so this configuration applies to every ad
        // request made after this call, including the banner below.
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")) // Add your test device ID here
                        .build());


        adContainer = findViewById(R.id.ad_view_container);

        // Hide the banner when a subscription or purchase is active
        if (hasOption(SubsActivity.PREF_SUB_MONTHLY) || hasOption(SubsActivity.PREF_SUB_YEARLY) || hasOption(SubsActivity.PREF_SUB_LIFETIME) || hasFlag(SubsActivity.PREF_SUB_ACTIVE))
        {
            adContainer.setVisibility(View.GONE);
        }
        else
        {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Deferred until the container has been laid out, so getAdSize can read a non-zero width.
        // The load runs whether or not the container was hidden above.
        adContainer.post(new Runnable()
        {
            @Override
            public void run()
            {
                loadBannerAd();
            }
        });

        prefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // Each flag is wrapped in a one-element array. Durations are tested in the order 15, 20
        // and 25 minutes, and levels in the order 1, 2 and 3; the first true flag wins. If no
        // duration flag is set, nothing in this block is assigned.
        boolean[] checkboxStates15min = {prefs.getBoolean("15min", false)};
        boolean[] checkboxStates20min = {prefs.getBoolean("20min", false)};
        boolean[] checkboxStates25min = {prefs.getBoolean("25min", false)};
        boolean[] checkboxStates1 = {prefs.getBoolean("level1", false)};
        boolean[] checkboxStates2 = {prefs.getBoolean("level2", false)};
        boolean[] checkboxStates3 = {prefs.getBoolean("level3", false)};

        // In every duration, each step up in level adds 5 repetitions and removes 5 seconds of
        // rest. For example, 15 minutes at level 1 gives "10" and "40", and level 3 gives "20" and
        // "30".
        if (checkboxStates15min[0])
        {
            descResId = R.string.Desc_PorMusculo_15;
            if (checkboxStates1[0])
            {
                levelResId = R.string.levelFacil;
                repetitions = "10";
                restTime = "40";
            }
            else if (checkboxStates2[0])
            {
                levelResId = R.string.levelMedio;
                repetitions = "15";
                restTime = "35";
            }
            else if (checkboxStates3[0])
            {
                levelResId = R.string.levelDificil;
                repetitions = "20";
                restTime = "30";
            }
        }
        else if (checkboxStates20min[0])
        {
            descResId = R.string.Desc_PorMusculo_20;
            if (checkboxStates1[0])
            {
                levelResId = R.string.levelFacil;
                repetitions = "15";
                restTime = "50";
            }
            else if (checkboxStates2[0])
            {
                levelResId = R.string.levelMedio;
                repetitions = "20";
                restTime = "45";
            }
            else if (checkboxStates3[0])
            {
                levelResId = R.string.levelDificil;
                repetitions = "25";
                restTime = "40";
            }
        }
        else if (checkboxStates25min[0])
        {
            descResId = R.string.Desc_PorMusculo_25;
            if (checkboxStates1[0])
            {
                levelResId = R.string.levelFacil;
                repetitions = "15";
                restTime = "65";
            }
            else if (checkboxStates2[0])
            {
                levelResId = R.string.levelMedio;
                repetitions = "20";
                restTime = "60";
            }
            else if (checkboxStates3[0])
            {
                levelResId = R.string.levelDificil;
                repetitions = "25";
                restTime = "55";
            }
        }

        // The header image and title are the same for every duration and level. Only the
        // description and level label vary.
        imageResId = R.drawable.hiit_06;
        titleResId = R.string.musculo_1;
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageResId);
        TextView titulo = findViewById(R.id.titulo);
        // setText with a resource id requires a valid string id, which is why the duration and
        // level flags must have matched above.
        titulo.setText(titleResId);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descResId);
        TextView level = findViewById(R.id.level);
        level.setText(levelResId);

        // Each exercise takes its title and description from one string resource, and its image
        // and video references from the menu constants. Exercises 12 to 15 reuse the resources of
        // exercises 1 to 4.
        exercise1Title = getResources().getString(R.string.kett_13);
        exercise1Desc = getResources().getString(R.string.kett_13);
        exercise1Gif = ExerciseImages.kettlebellImage13;
        exercise1Video = StringConstants.kettlebellVideo13;

        exercise2Title = getResources().getString(R.string.kett_31);
        exercise2Desc = getResources().getString(R.string.kett_31);
        exercise2Gif = ExerciseImages.kettlebellImage31;
        exercise2Video = StringConstants.kettlebellVideo31;

        exercise3Title = getResources().getString(R.string.kett_42);
        exercise3Desc = getResources().getString(R.string.kett_42);
        exercise3Gif = ExerciseImages.kettlebellImage42;
        exercise3Video = StringConstants.kettlebellVideo42;

        exercise4Title = getResources().getString(R.string.kett_43);
        exercise4Desc = getResources().getString(R.string.kett_43);
        exercise4Gif = ExerciseImages.kettlebellImage43;
        exercise4Video = StringConstants.kettlebellVideo43;

        exercise5Title = getResources().getString(R.string.kett_49);
        exercise5Desc = getResources().getString(R.string.kett_49);
        exercise5Gif = ExerciseImages.kettlebellImage49;
        exercise5Video = StringConstants.kettlebellVideo49;

        exercise6Title = getResources().getString(R.string.kett_55);
        exercise6Desc = getResources().getString(R.string.kett_55);
        exercise6Gif = ExerciseImages.kettlebellImage55;
        exercise6Video = StringConstants.kettlebellVideo55;

        exercise7Title = getResources().getString(R.string.kett_56);
        exercise7Desc = getResources().getString(R.string.kett_56);
        exercise7Gif = ExerciseImages.kettlebellImage56;
        exercise7Video = StringConstants.kettlebellVideo56;

        exercise8Title = getResources().getString(R.string.kett_57);
        exercise8Desc = getResources().getString(R.string.kett_57);
        exercise8Gif = ExerciseImages.kettlebellImage57;
        exercise8Video = StringConstants.kettlebellVideo57;

        exercise9Title = getResources().getString(R.string.kett_58);
        exercise9Desc = getResources().getString(R.string.kett_58);
        exercise9Gif = ExerciseImages.kettlebellImage58;
        exercise9Video = StringConstants.kettlebellVideo58;

        exercise10Title = getResources().getString(R.string.kett_59);
        exercise10Desc = getResources().getString(R.string.kett_59);
        exercise10Gif = ExerciseImages.kettlebellImage59;
        exercise10Video = StringConstants.kettlebellVideo59;

        exercise11Title = getResources().getString(R.string.kett_60);
        exercise11Desc = getResources().getString(R.string.kett_60);
        exercise11Gif = ExerciseImages.kettlebellImage60;
        exercise11Video = StringConstants.kettlebellVideo60;

        exercise12Title = getResources().getString(R.string.kett_13);
        exercise12Desc = getResources().getString(R.string.kett_13);
        exercise12Gif = ExerciseImages.kettlebellImage13;
        exercise12Video = StringConstants.kettlebellVideo13;

        exercise13Title = getResources().getString(R.string.kett_31);
        exercise13Desc = getResources().getString(R.string.kett_31);
        exercise13Gif = ExerciseImages.kettlebellImage31;
        exercise13Video = StringConstants.kettlebellVideo31;

        exercise14Title = getResources().getString(R.string.kett_42);
        exercise14Desc = getResources().getString(R.string.kett_42);
        exercise14Gif = ExerciseImages.kettlebellImage42;
        exercise14Video = StringConstants.kettlebellVideo42;

        exercise15Title = getResources().getString(R.string.kett_43);
        exercise15Desc = getResources().getString(R.string.kett_43);
        exercise15Gif = ExerciseImages.kettlebellImage43;
        exercise15Video = StringConstants.kettlebellVideo43;

        // Each row's text view ids, text01 to text15, must exist in activity_clase_reps, because
        // findViewById returns null for a missing id and setText would then throw.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(exercise1Title);

        TextView text02 = findViewById(R.id.text02);
        text02.setText(exercise2Title);

        TextView text03 = findViewById(R.id.text03);
        text03.setText(exercise3Title);

        TextView text04 = findViewById(R.id.text04);
        text04.setText(exercise4Title);

        TextView text05 = findViewById(R.id.text05);
        text05.setText(exercise5Title);

        TextView text06 = findViewById(R.id.text06);
        text06.setText(exercise6Title);

        TextView text07 = findViewById(R.id.text07);
        text07.setText(exercise7Title);

        TextView text08 = findViewById(R.id.text08);
        text08.setText(exercise8Title);

        TextView text09 = findViewById(R.id.text09);
        text09.setText(exercise9Title);

        TextView text10 = findViewById(R.id.text10);
        text10.setText(exercise10Title);

        TextView text11 = findViewById(R.id.text11);
        text11.setText(exercise11Title);

        TextView text12 = findViewById(R.id.text12);
        text12.setText(exercise12Title);

        TextView text13 = findViewById(R.id.text13);
        text13.setText(exercise13Title);

        TextView text14 = findViewById(R.id.text14);
        text14.setText(exercise14Title);

        TextView text15 = findViewById(R.id.text15);
        text15.setText(exercise15Title);


        // Glide loads each image reference asynchronously into its view and ties the request to
        // this activity's lifecycle, so pending loads stop when the activity is destroyed.
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(this).load(exercise1Gif).into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exercise2Gif).into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exercise3Gif).into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exercise4Gif).into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exercise5Gif).into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exercise6Gif).into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exercise7Gif).into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(exercise8Gif).into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(exercise9Gif).into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exercise10Gif).into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exercise11Gif).into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exercise12Gif).into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exercise13Gif).into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exercise14Gif).into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exercise15Gif).into(gif15);

        // Every row shows the same repetition count chosen from the duration and level flags.
        TextView respetitions01= findViewById(R.id.reps01);
        respetitions01.setText(repetitions);
        TextView respetitions02= findViewById(R.id.reps02);
        respetitions02.setText(repetitions);
        TextView respetitions03= findViewById(R.id.reps03);
        respetitions03.setText(repetitions);
        TextView respetitions04= findViewById(R.id.reps04);
        respetitions04.setText(repetitions);
        TextView respetitions05= findViewById(R.id.reps05);
        respetitions05.setText(repetitions);
        TextView respetitions06= findViewById(R.id.reps06);
        respetitions06.setText(repetitions);
        TextView respetitions07= findViewById(R.id.reps07);
        respetitions07.setText(repetitions);
        TextView respetitions08= findViewById(R.id.reps08);
        respetitions08.setText(repetitions);
        TextView respetitions09= findViewById(R.id.reps09);
        respetitions09.setText(repetitions);
        TextView respetitions10= findViewById(R.id.reps10);
        respetitions10.setText(repetitions);
        TextView respetitions11= findViewById(R.id.reps11);
        respetitions11.setText(repetitions);
        TextView respetitions12= findViewById(R.id.reps12);
        respetitions12.setText(repetitions);
        TextView respetitions13= findViewById(R.id.reps13);
        respetitions13.setText(repetitions);
        TextView respetitions14= findViewById(R.id.reps14);
        respetitions14.setText(repetitions);
        TextView respetitions15= findViewById(R.id.reps15);
        respetitions15.setText(repetitions);

        // Each row layout is made clickable and opens the detail screen for its exercise.
        LinearLayout layout_Ejer01 = findViewById(R.id.layoutEjer01);
        LinearLayout layout_Ejer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layout_Ejer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layout_Ejer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layout_Ejer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layout_Ejer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layout_Ejer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layout_Ejer08 = findViewById(R.id.layoutEjer08);
        LinearLayout layout_Ejer09 = findViewById(R.id.layoutEjer09);
        LinearLayout layout_Ejer10 = findViewById(R.id.layoutEjer10);
        LinearLayout layout_Ejer11 = findViewById(R.id.layoutEjer11);
        LinearLayout layout_Ejer12 = findViewById(R.id.layoutEjer12);
        LinearLayout layout_Ejer13 = findViewById(R.id.layoutEjer13);
        LinearLayout layout_Ejer14 = findViewById(R.id.layoutEjer14);
        LinearLayout layout_Ejer15 = findViewById(R.id.layoutEjer15);

        // Sends the four extras under the keys "titulo", "desc", "gif" and "video", which
        // DetailActCls reads. The other 14 rows repeat this with their own fields.
        layout_Ejer01.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(M1_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                startActivity(intent);
            }
        });

        layout_Ejer02.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(M1_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Desc);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);
                startActivity(intent);
            }
        });

        layout_Ejer03.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(M1_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Desc);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                startActivity(intent);
            }
        });

        layout_Ejer04.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(M1_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Desc);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);
                startActivity(intent);
            }
        });

        layout_Ejer05.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(M1_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Desc);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);
                startActivity(intent);
            }
        });

        layout_Ejer06.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(M1_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Desc);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);
                startActivity(intent);
            }
        });

        layout_Ejer07.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(M1_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Desc);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);
                startActivity(intent);
            }
        });

        layout_Ejer08.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(M1_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Desc);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);
                startActivity(intent);
            }
        });

        layout_Ejer09.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(M1_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exercise9Desc);
                intent.putExtra("gif", exercise9Gif);
                intent.putExtra("video", exercise9Video);
                startActivity(intent);
            }
        });

        layout_Ejer10.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(M1_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Desc);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);
                startActivity(intent);
            }
        });

        layout_Ejer11.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(M1_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise11Desc);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);
                startActivity(intent);
            }
        });

        layout_Ejer12.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(M1_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Desc);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);
                startActivity(intent);
            }
        });

        layout_Ejer13.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(M1_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Desc);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);
                startActivity(intent);
            }
        });

        layout_Ejer14.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(M1_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Desc);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);
                startActivity(intent);
            }
        });

        layout_Ejer15.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(M1_4ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);
            }
        });

        // Routed through onBackPressed, so the close icon behaves exactly like the system back
        // action and leads to M1Act.
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Constructs the menu dialog with this activity as its context.
                new MenuDialog(M1_4ActReps.this);
            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The InfoDialog constructor builds and shows the dialog itself, so no reference
                // needs to be kept.
                new InfoDialog(M1_4ActReps.this);
            }
        });
        // Passes the launch intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());

        // Looked up after everything else, and before the listeners below, which need these
        // references.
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

        // Every listener ignores isChecked and calls onAllChecked, which re-tests all 15 boxes.
        // Ticking the boxes in any order therefore reaches the same result.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked)
            {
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
        });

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

        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
    }

    /**
     * Runs on every checkbox change. A new FinalDialog is built and shown each time the condition
     * holds, so unticking and re-ticking one box after finishing opens another dialog.
     */
    public void onAllChecked() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() &&
                checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() &&
                checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() &&
                checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() &&
                checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {
            // All checkboxes are checked
            FinalDialog finalDialog = new FinalDialog(this);

        }
    }

    /**
     * Emits 100 particles per second for 5 seconds, about 500 in total. They start from a band
     * along the top edge, from relative x 0.0 to 1.0, at speeds between 0 and 15. A spread of 360
     * degrees scatters them in every direction.
     */
    public void showConfetti()
    {
        EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(100);

        PartyFactory partyBuilder = new PartyFactory(emitterConfig)
                .angle(90)//centrado
                .spread(360)//angulo dispersion
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, drawableShape))//figuras utilizar
                .colors(Arrays.asList(0xFCE18A, 0xff726d, 0xF4306D, 0xB48DEF)) //color particules

                .setSpeedBetween(0f, 15f) //velocidad particula apareciendo
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0))); //tamaño superficie explosion

        // Build the confetti party
        Party party = partyBuilder.build();

        // Add the confetti party to the KonfettiView
        konfettiView.start(party);
    }


    /**
     * Builds and shows the completion dialog from its constructor; the caller does not need the
     * returned object. It also assigns the outer konfettiView and drawableShape fields, which
     * showConfetti depends on.
     */
    public class FinalDialog
    {
        FinalDialog(final Context context)
        {
            // The dialog has no title and a transparent background, fills the screen width, sits
            // at the bottom, and uses DialogAnimation for its window transitions. The same setup
            // appears in InfoDialog.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Reuses the routine title and the description chosen for the current duration, read
            // from the static resource ids.
            TextView tittle = dialog.findViewById(R.id.tTittle);
            tittle.setText(titleResId);
            TextView desc = dialog.findViewById(R.id.tDesc);
            desc.setText(descResId);

            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            // Plays the breath animation on the trophy image while the dialog is open.
            Animation breatheAnimation = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(breatheAnimation);

            Button btnSalir = dialog.findViewById(R.id.buttonSalir);
            btnSalir.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    dialog.dismiss();
                }
            });

            // Starts the cool-down screen on top of this activity and leaves the dialog open
            // underneath it.
            Button btnStretch = dialog.findViewById(R.id.buttonStretching);
            btnStretch.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent stretchActivity = new Intent(context, CoolDownAct.class);
                    context.startActivity(stretchActivity);
                }
            });

            // Unticks every box first and then closes the dialog, so the list is ready for another
            // round.
            Button btnRepeat = dialog.findViewById(R.id.DoItAgain);
            btnRepeat.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });

            // Shares the app link text through the system chooser, which lists the apps that
            // accept plain text.
            ImageButton btnShare = dialog.findViewById(R.id.buttonShare);
            btnShare.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    sendIntent.setType("text/plain");
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));
                }
            });

            // Create the confetti shape from the logo drawable
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            drawableShape = new Shape.DrawableShape(drawable, true);

            // Configure the KonfettiView with the custom shape
            konfettiView = dialog.findViewById(R.id.konfettiView);
            // The tap-triggered party emits 50 particles per second for 5 seconds, about 250 in
            // total. They shoot upward at 270 degrees within a 90 degree cone, move at speeds
            // between 1 and 5, and live for 2000 ms each.
            EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(50);

            Party party = new PartyFactory(emitterConfig).angle(270) // Set the emission angle
                    .spread(90) // Set the angle range for the confetti
                    .setSpeedBetween(1.0f, 5.0f) // Set the initial velocity range
                    .timeToLive(2000) //tiempo de duracion confeti
                    .shapes(new Shape.Rectangle(0.2f),  drawableShape) // Set the confetti shape
                    .position(0.0, 0.0, 1.0, 0.0) // Set the emission area
                    .build();

            // Start the party when the KonfettiView is tapped
            konfettiView.setOnClickListener(new View.OnClickListener() {
                // The built party is captured once, so every tap restarts the same configuration.
                @Override
                public void onClick(View v) {
                    konfettiView.start(party);
                }
            });

            // Show confetti
            showConfetti();

            dialog.show();
        }
    }

    /**
     * Builds and shows, from its constructor, a bottom sheet summarising the routine. It uses the
     * same window setup as FinalDialog.
     */
    public class InfoDialog
    {
        InfoDialog(Context context)
        {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView title = dialog.findViewById(R.id.textRutina);
            title.setText(titleResId);
            TextView description = dialog.findViewById(R.id.textDesc);
            description.setText(descResId);
            // This field shows the repetition count rather than a time. The title view below is
            // switched to the repetitions hint so the label matches the value.
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(repetitions);
            TextView textTimeRest= dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restTime);
            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(R.string.kettbell);
            TextView tittle_time_reps = dialog.findViewById(R.id.tittle_time_reps);
            tittle_time_reps.setText(R.string.hint_reps);
            ImageView ImgCoach= dialog.findViewById(R.id.ImgCoach);
            ImgCoach.setImageResource(R.drawable.ic_coach_reps);
            // The OK button only dismisses the dialog and changes no workout state.
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Finishes this screen and then starts M1Act explicitly, instead of calling the superclass, so
     * back always leads to a new M1Act launch.
     */
    @Override
    public void onBackPressed()
    {
        finish();
        startActivity(new Intent(this, M1Act.class));
    }
}

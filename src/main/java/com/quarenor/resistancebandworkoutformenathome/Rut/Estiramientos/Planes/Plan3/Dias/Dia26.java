/*
 * Shows one day of a stretching plan: fifteen exercise rows, each with a title, an animated image
 * and a duration, plus a 10-second start countdown. onCreate fills the public static day and
 * exercise fields from resources. It builds the rows from those fields and hands the same lists to
 * StretchRoutine before wiring the buttons. The flags interrumpir and salir are shared by the
 * click handlers, the countdown callbacks and the lifecycle methods, and they decide whether a
 * running countdown stops, finishes or restarts. When the countdown runs out uninterrupted, the
 * screen moves on to ActFrags and closes itself with finishAffinity. The banner ad is shown only
 * when no subscription flag is stored in the "MyPrf2023_1" preferences.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Dias;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Plan3Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.stretch.StretchRoutine;

/**
 * Activity for plan 3, day 26; onCreate must finish before any timer button is used, because
 * startCountdown relies on prefs, speaker, progressBar and the countdown text views assigned
 * there.
 */
public class Dia26 extends AppCompatActivity {
    /**
     * Created and initialised in onCreate; used for the start, pause and first-exercise
     * announcements whenever the "voz" preference is on.
     */
    private TextToSpeaker speaker = null;
    /**
     * interrumpir is set by the info, edit and pause buttons and by every exercise row; salir is
     * set by every exercise row and by back. If either is set, the next tick cancels the
     * countdown, onFinish does nothing and onPause does not schedule a restart. Only
     * startCountdown clears both.
     */
    private boolean interrumpir = false, salir = false;
    private ProgressBar progressBar;
    private TextView countdownText, countdownLabel;
    private SharedPreferences prefs;
    /**
     * Remaining countdown time in milliseconds; it starts at 10000 and is overwritten on every
     * uninterrupted tick, so a later startCountdown resumes from the last tick value instead of
     * from 10 seconds.
     */
    private long timeLeftInMillis = 10000;
    private TickCountdown countdown;
    /**
     * True only between an onPause that cancelled a running countdown and the next onResume, which
     * clears it and restarts the countdown.
     */
    private boolean restartOnResume = false;
    /**
     * Holder for the banner; its width sets the adaptive ad size, and it is hidden for
     * subscribers.
     */
    private FrameLayout adContainer;
    /**
     * Null until loadBannerAd runs; the lifecycle methods check for null before pausing, resuming
     * or destroying it.
     */
    private AdView bnrAdView;


    /**
     * Static, so these values belong to the class rather than to one instance, and each onCreate
     * overwrites them; InfoDialog reads the resource ids from here.
     */
    public static int dayNameRes, titleRes, descRes, coachRes, plansRes, imageRes;
    /**
     * Exercise fields come in groups of four per slot (title, description, image string, video
     * string) for fifteen slots, plus the exercise and rest durations kept as text.
     */
    public static String dayNumber, ex1Title, ex1Desc, ex1Gif, ex1Video, ex2Title, ex2Desc, ex2Gif, ex2Video, ex3Title, ex3Desc, ex3Gif, ex3Video,
            ex4Title, ex4Desc, ex4Gif, ex4Video, ex5Title, ex5Desc, ex5Gif, ex5Video,
            ex6Title, ex6Desc, ex6Gif, ex6Video, ex7Title, ex7Desc, ex7Gif, ex7Video,
            ex8Title, ex8Desc, ex8Gif, ex8Video, ex9Title, ex9Desc, ex9Gif, ex9Video,
            ex10Title, ex10Desc, ex10Gif, ex10Video, ex11Title, ex11Desc, ex11Gif, ex11Video,
            ex12Title, ex12Desc, ex12Gif, ex12Video, ex13Title, ex13Desc, ex13Gif, ex13Video,
            ex14Title, ex14Desc, ex14Gif, ex14Video, ex15Title, ex15Desc, ex15Gif, ex15Video,
            exerciseSeconds, restSeconds;


    @Override
    protected void onCreate(Bundle e) {
        super.onCreate(e);
        // Fixes the screen to portrait, so the layout and ad sizing only have to cope with one
        // orientation.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(com.quarenor.resistancebandworkoutformenathome.R.layout.activity_clase_est_planes);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the Mobile Ads SDK; the completion callback is empty, so nothing here waits for
        // initialisation before the banner is requested.
        MobileAds.initialize(this,  new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The configuration applies to the whole SDK, not only to this screen's banner, because it
        // is set through MobileAds.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();

        MobileAds.setRequestConfiguration(requestConfiguration);


        // Each subscription key is read from the "MyPrf2023_1" file with a default of false, so a
        // missing key counts as not subscribed and the container stays visible. Any one true value
        // hides it.
        adContainer = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.ad_view_container);
// If premium feature is disabled, show bannerAdView
        if (isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) ||
                isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) ||
                isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) ||
                isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadBannerAd until the container has been laid out, so getAdSize can
        // usually read a real width; the post is made whether or not the container is hidden.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // Day metadata: the number is shown as text, and the five resource ids feed both the
        // header views and InfoDialog.
        dayNumber = "26";
        dayNameRes = R.string.dia26;
        titleRes = R.string.est_warm_01;
        coachRes = R.string.est_plans_03_desc;
        descRes = R.string.Desc_estiramientoa;
        plansRes = R.string.est_plans_03;
        imageRes = R.drawable.est_plans_03;

        ImageView img1 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.image);
        img1.setImageResource(imageRes);

        TextView tituloText = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.titulo);
        tituloText.setText(titleRes);

        TextView descText = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.desc);
        descText.setText(descRes);

        TextView diaText = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textDia);
        diaText.setText(dayNumber);
        // Both durations are kept as strings because they go straight into TextViews and into
        // StretchRoutine. The rows show only the 30-second exercise time; the 15-second rest
        // appears only in InfoDialog.
        exerciseSeconds = "30";
        restSeconds = "15";

        // Slots 9 to 15 repeat slots 1 to 7 in the same order (z02, z03, z04, z15, z18, z33, z38),
        // while z39 appears only in slot 8. Changing one exercise therefore means checking its
        // repeat as well.
        ex1Title = getResources().getString(R.string.z02);
        ex1Desc = getResources().getString(R.string.Desc_z02);
        ex1Gif = ExerciseImages.exerciseImage02;
        ex1Video = StringConstants.exerciseVideo02;
        ex2Title = getResources().getString(R.string.z03);
        ex2Desc = getResources().getString(R.string.Desc_z03);
        ex2Gif = ExerciseImages.exerciseImage03;
        ex2Video = StringConstants.exerciseVideo03;
        ex3Title = getResources().getString(R.string.z04);
        ex3Desc = getResources().getString(R.string.Desc_z04);
        ex3Gif = ExerciseImages.exerciseImage04;
        ex3Video = StringConstants.exerciseVideo04;
        ex4Title = getResources().getString(R.string.z15);
        ex4Desc = getResources().getString(R.string.Desc_z15);
        ex4Gif = ExerciseImages.exerciseImage15;
        ex4Video = StringConstants.exerciseVideo15;
        ex5Title = getResources().getString(R.string.z18);
        ex5Desc = getResources().getString(R.string.Desc_z18);
        ex5Gif = ExerciseImages.exerciseImage18;
        ex5Video = StringConstants.exerciseVideo18;
        ex6Title = getResources().getString(R.string.z33);
        ex6Desc = getResources().getString(R.string.Desc_z33);
        ex6Gif = ExerciseImages.exerciseImage33;
        ex6Video = StringConstants.exerciseVideo33;
        ex7Title = getResources().getString(R.string.z38);
        ex7Desc = getResources().getString(R.string.Desc_z38);
        ex7Gif = ExerciseImages.exerciseImage38;
        ex7Video = StringConstants.exerciseVideo38;
        ex8Title = getResources().getString(R.string.z39);
        ex8Desc = getResources().getString(R.string.Desc_z39);
        ex8Gif = ExerciseImages.exerciseImage39;
        ex8Video = StringConstants.exerciseVideo39;
        ex9Title = getResources().getString(R.string.z02);
        ex9Desc = getResources().getString(R.string.Desc_z02);
        ex9Gif = ExerciseImages.exerciseImage02;
        ex9Video = StringConstants.exerciseVideo02;
        ex10Title = getResources().getString(R.string.z03);
        ex10Desc = getResources().getString(R.string.Desc_z03);
        ex10Gif = ExerciseImages.exerciseImage03;
        ex10Video = StringConstants.exerciseVideo03;
        ex11Title = getResources().getString(R.string.z04);
        ex11Desc = getResources().getString(R.string.Desc_z04);
        ex11Gif = ExerciseImages.exerciseImage04;
        ex11Video = StringConstants.exerciseVideo04;
        ex12Title = getResources().getString(R.string.z15);
        ex12Desc = getResources().getString(R.string.Desc_z15);
        ex12Gif = ExerciseImages.exerciseImage15;
        ex12Video = StringConstants.exerciseVideo15;
        ex13Title = getResources().getString(R.string.z18);
        ex13Desc = getResources().getString(R.string.Desc_z18);
        ex13Gif = ExerciseImages.exerciseImage18;
        ex13Video = StringConstants.exerciseVideo18;
        ex14Title = getResources().getString(R.string.z33);
        ex14Desc = getResources().getString(R.string.Desc_z33);
        ex14Gif = ExerciseImages.exerciseImage33;
        ex14Video = StringConstants.exerciseVideo33;
        ex15Title = getResources().getString(R.string.z38);
        ex15Desc = getResources().getString(R.string.Desc_z38);
        ex15Gif = ExerciseImages.exerciseImage38;
        ex15Video = StringConstants.exerciseVideo38;

        // Slot n's title goes to the view with id textNN; the ids and fields must stay paired by
        // number.
        TextView title1Text = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text01);
        title1Text.setText(ex1Title);
        TextView title2Text = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text02);
        title2Text.setText(ex2Title);
        TextView title3Text = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text03);
        title3Text.setText(ex3Title);
        TextView title4Text = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text04);
        title4Text.setText(ex4Title);
        TextView title5Text = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text05);
        title5Text.setText(ex5Title);
        TextView title6Text = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text06);
        title6Text.setText(ex6Title);
        TextView title7Text = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text07);
        title7Text.setText(ex7Title);
        TextView title8Text = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text08);
        title8Text.setText(ex8Title);
        TextView title9Text = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text09);
        title9Text.setText(ex9Title);
        TextView title10Text = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text10);
        title10Text.setText(ex10Title);
        TextView title11Text = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text11);
        title11Text.setText(ex11Title);
        TextView title12Text = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text12);
        title12Text.setText(ex12Title);
        TextView title13Text = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text13);
        title13Text.setText(ex13Title);
        TextView title14Text = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text14);
        title14Text.setText(ex14Title);
        TextView title15Text = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text15);
        title15Text.setText(ex15Title);

        // Glide loads each slot's image string into the matching gifNN view, bound to this
        // activity's lifecycle.
        GifImageView gif1Image = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif01);
        Glide.with(Dia26.this).load(ex1Gif).into(gif1Image);
        GifImageView gif2Image = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif02);
        Glide.with(Dia26.this).load(ex2Gif).into(gif2Image);
        GifImageView gif3Image = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif03);
        Glide.with(Dia26.this).load(ex3Gif).into(gif3Image);
        GifImageView gif4Image = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif04);
        Glide.with(Dia26.this).load(ex4Gif).into(gif4Image);
        GifImageView gif5Image = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif05);
        Glide.with(Dia26.this).load(ex5Gif).into(gif5Image);
        GifImageView gif6Image = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif06);
        Glide.with(Dia26.this).load(ex6Gif).into(gif6Image);
        GifImageView gif7Image = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif07);
        Glide.with(Dia26.this).load(ex7Gif).into(gif7Image);
        GifImageView gif8Image = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif08);
        Glide.with(Dia26.this).load(ex8Gif).into(gif8Image);
        GifImageView gif9Image = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif09);
        Glide.with(Dia26.this).load(ex9Gif).into(gif9Image);
        GifImageView gif10Image = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif10);
        Glide.with(Dia26.this).load(ex10Gif).into(gif10Image);
        GifImageView gif11Image = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif11);
        Glide.with(Dia26.this).load(ex11Gif).into(gif11Image);
        GifImageView gif12Image = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif12);
        Glide.with(Dia26.this).load(ex12Gif).into(gif12Image);
        GifImageView gif13Image = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif13);
        Glide.with(Dia26.this).load(ex13Gif).into(gif13Image);
        GifImageView gif14Image = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif14);
        Glide.with(Dia26.this).load(ex14Gif).into(gif14Image);
        GifImageView gif15Image = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif15);
        Glide.with(Dia26.this).load(ex15Gif).into(gif15Image);

        // Every row shows the same exerciseSeconds value, so the day has one duration for all
        // fifteen exercises.
        TextView secs1Text = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs01);
        secs1Text.setText(exerciseSeconds);
        TextView secs2Text = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs02);
        secs2Text.setText(exerciseSeconds);
        TextView secs3Text = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs03);
        secs3Text.setText(exerciseSeconds);
        TextView secs4Text = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs04);
        secs4Text.setText(exerciseSeconds);
        TextView secs5Text = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs05);
        secs5Text.setText(exerciseSeconds);
        TextView secs6Text = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs06);
        secs6Text.setText(exerciseSeconds);
        TextView secs7Text = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs07);
        secs7Text.setText(exerciseSeconds);
        TextView secs8Text = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs08);
        secs8Text.setText(exerciseSeconds);
        TextView secs9Text = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs09);
        secs9Text.setText(exerciseSeconds);
        TextView secs10Text = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs10);
        secs10Text.setText(exerciseSeconds);
        TextView secs11Text = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs11);
        secs11Text.setText(exerciseSeconds);
        TextView secs12Text = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs12);
        secs12Text.setText(exerciseSeconds);
        TextView secs13Text = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs13);
        secs13Text.setText(exerciseSeconds);
        TextView secs14Text = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs14);
        secs14Text.setText(exerciseSeconds);
        TextView secs15Text = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs15);
        secs15Text.setText(exerciseSeconds);

        // These row layouts are the click targets that open each exercise's detail screen.
        final LinearLayout b1 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer01);
        final LinearLayout b2 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer02);
        final LinearLayout b3 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer03);
        final LinearLayout b4 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer04);
        final LinearLayout b5 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer05);
        final LinearLayout b6 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer06);
        final LinearLayout b7 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer07);
        final LinearLayout b8 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer08);
        final LinearLayout b9 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer09);
        final LinearLayout b10 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer10);
        final LinearLayout b11 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer11);
        final LinearLayout b12 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer12);
        final LinearLayout b13 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer13);
        final LinearLayout b14 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer14);
        final LinearLayout b15 = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.layoutEjer15);
// the player (app.stretch) plays these stretches
StretchRoutine.set(null, null, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
        new String[]{ex1Title, ex2Title, ex3Title, ex4Title, ex5Title, ex6Title, ex7Title, ex8Title, ex9Title, ex10Title, ex11Title, ex12Title, ex13Title, ex14Title, ex15Title},
        new String[]{ex1Desc, ex2Desc, ex3Desc, ex4Desc, ex5Desc, ex6Desc, ex7Desc, ex8Desc, ex9Desc, ex10Desc, ex11Desc, ex12Desc, ex13Desc, ex14Desc, ex15Desc},
        new String[]{ex1Gif, ex2Gif, ex3Gif, ex4Gif, ex5Gif, ex6Gif, ex7Gif, ex8Gif, ex9Gif, ex10Gif, ex11Gif, ex12Gif, ex13Gif, ex14Gif, ex15Gif},
        new String[]{ex1Video, ex2Video, ex3Video, ex4Video, ex5Video, ex6Video, ex7Video, ex8Video, ex9Video, ex10Video, ex11Video, ex12Video, ex13Video, ex14Video, ex15Video});
// The four arrays are built in the same slot order, so index i in each refers to the same
// exercise. set is called before planDay, with this plan key and day 26.
StretchRoutine.planDay("EstPlan3", 26);


        // Every row handler sets both flags before opening the detail screen. The next tick
        // therefore cancels a running countdown, and onPause does not schedule a restart. On
        // return the countdown stays stopped until the resume button is pressed.
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View e) {
                interrumpir = true;
                salir = true;
                // The detail screen receives the slot's four values under the keys titulo, desc,
                // gif and video; the other fourteen handlers differ only in the slot number.
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex1Title);
                intent.putExtra("desc", ex1Desc);
                intent.putExtra("gif", ex1Gif);
                intent.putExtra("video", ex1Video);
                startActivity(intent);
            }
        });

        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View e) {
                interrumpir = true;
                salir = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex2Title);
                intent.putExtra("desc", ex2Desc);
                intent.putExtra("gif", ex2Gif);
                intent.putExtra("video", ex2Video);
                startActivity(intent);
            }
        });

        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View e) {
                interrumpir = true;
                salir = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex3Title);
                intent.putExtra("desc", ex3Desc);
                intent.putExtra("gif", ex3Gif);
                intent.putExtra("video", ex3Video);
                startActivity(intent);
            }
        });

        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View e) {
                interrumpir = true;
                salir = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex4Title);
                intent.putExtra("desc", ex4Desc);
                intent.putExtra("gif", ex4Gif);
                intent.putExtra("video", ex4Video);
                startActivity(intent);
            }
        });

        b5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View e) {
                interrumpir = true;
                salir = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex5Title);
                intent.putExtra("desc", ex5Desc);
                intent.putExtra("gif", ex5Gif);
                intent.putExtra("video", ex5Video);
                startActivity(intent);
            }
        });

        b6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View e) {
                interrumpir = true;
                salir = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex6Title);
                intent.putExtra("desc", ex6Desc);
                intent.putExtra("gif", ex6Gif);
                intent.putExtra("video", ex6Video);
                startActivity(intent);
            }
        });

        b7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View e) {
                interrumpir = true;
                salir = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex7Title);
                intent.putExtra("desc", ex7Desc);
                intent.putExtra("gif", ex7Gif);
                intent.putExtra("video", ex7Video);
                startActivity(intent);
            }
        });

        b8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View e) {
                interrumpir = true;
                salir = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex8Title);
                intent.putExtra("desc", ex8Desc);
                intent.putExtra("gif", ex8Gif);
                intent.putExtra("video", ex8Video);
                startActivity(intent);
            }
        });

        b9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View e) {
                interrumpir = true;
                salir = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex9Title);
                intent.putExtra("desc", ex9Desc);
                intent.putExtra("gif", ex9Gif);
                intent.putExtra("video", ex9Video);
                startActivity(intent);
            }
        });

        b10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View e) {
                interrumpir = true;
                salir = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex10Title);
                intent.putExtra("desc", ex10Desc);
                intent.putExtra("gif", ex10Gif);
                intent.putExtra("video", ex10Video);
                startActivity(intent);
            }
        });

        b11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View e) {
                interrumpir = true;
                salir = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex11Title);
                intent.putExtra("desc", ex11Desc);
                intent.putExtra("gif", ex11Gif);
                intent.putExtra("video", ex11Video);
                startActivity(intent);
            }
        });

        b12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View e) {
                interrumpir = true;
                salir = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex12Title);
                intent.putExtra("desc", ex12Desc);
                intent.putExtra("gif", ex12Gif);
                intent.putExtra("video", ex12Video);
                startActivity(intent);
            }
        });

        b13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View e) {
                interrumpir = true;
                salir = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex13Title);
                intent.putExtra("desc", ex13Desc);
                intent.putExtra("gif", ex13Gif);
                intent.putExtra("video", ex13Video);
                startActivity(intent);
            }
        });

        b14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View e) {
                interrumpir = true;
                salir = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex14Title);
                intent.putExtra("desc", ex14Desc);
                intent.putExtra("gif", ex14Gif);
                intent.putExtra("video", ex14Video);
                startActivity(intent);
            }
        });

        b15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View e) {
                interrumpir = true;
                salir = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex15Title);
                intent.putExtra("desc", ex15Desc);
                intent.putExtra("gif", ex15Gif);
                intent.putExtra("video", ex15Video);
                startActivity(intent);
            }
        });


        // Rotating by 180 degrees makes the bar drain from the opposite side. onTick sets its
        // progress to the remaining milliseconds divided by 100, so 10000 ms gives 100 and 7350 ms
        // gives 73.
        progressBar = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.progressBar);
        progressBar.setRotation(180);
        countdownText = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.timer);
        countdownLabel = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.timer2);
        // The label shows the start text until the first uninterrupted tick clears it.
        countdownLabel.setText(R.string.start);


        speaker = new TextToSpeaker();
        speaker.init(this);

        ImageView cerrar = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonClose);
        cerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon goes through onBackPressed, so it also sets salir and returns to
                // Plan3Est.
                onBackPressed();
            }
        });

        ImageView menuImage = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonMenu);
        menuImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Constructing MenuDialog with this activity is the whole click action; the
                // reference is not kept.
                MenuDialog dialog = new MenuDialog(Dia26.this);
            }
        });

        ImageView editar = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonEditar);
        editar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only interrumpir is set, which is enough to stop the countdown on its next tick
                // and to keep onPause from scheduling a restart when the settings screen covers
                // this one.
                interrumpir = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // The default preferences hold the "voz" and "pito" switches, both read with a default of
        // true. The subscription flags live in the separate "MyPrf2023_1" file.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);


        ImageView info = findViewById(R.id.buttonInfo);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog does not pause the activity, so setting interrumpir is what stops the
                // countdown while it is open; it stays stopped after the dialog is dismissed.
                interrumpir = true;
                new InfoDialog(Dia26.this);
            }
        });
        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press restarts from timeLeftInMillis; startCountdown cancels any earlier
                // countdown, so repeated presses never leave two running.
                startCountdown();
            }
        });

        ImageView pausar = findViewById(R.id.pausa);
        pausar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause phrase is spoken only when "voz" is on, but interrumpir is set either
                // way. The next tick then cancels the countdown without updating timeLeftInMillis,
                // so continue resumes from the last shown value.
                if (prefs.getBoolean("voz", true)) {
                    String numR = getResources().getString(R.string.sn_pause);
                    speaker.speak(numR);
                }
                interrumpir = true;
            }
        });

        // Passes the launching intent to onNewIntent once setup is complete, so every view and
        // listener already exists when it runs.
        onNewIntent(getIntent());


    }

    /**
     * Inner class, so it reads the activity's static day fields; the constructor does all the work
     * and shows the dialog immediately, and the created object is not needed afterwards.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // The title feature must be requested before setContentView; the transparent
            // background lets the layout's own shape show. The dialog can be dismissed with back
            // or with the OK button.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);

            // Full width and content height, anchored to the bottom of the screen, with the
            // animation style placed on the window attributes.
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp2 = window.getAttributes();
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            wlp2.windowAnimations = R.style.DialogAnimation;
            window.setGravity(Gravity.BOTTOM);

            // The day number and durations are strings and the other fields are resource ids, so
            // setText takes both kinds here.
            TextView txtVal = dialog.findViewById(R.id.textDia);
            txtVal.setText(dayNumber);

            TextView txtValPlanes = dialog.findViewById(R.id.textPlanes);
            txtValPlanes.setText(plansRes);

            TextView txtValRutina = dialog.findViewById(R.id.textRutina);
            txtValRutina.setText(titleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            TextView textValEx = dialog.findViewById(R.id.textTimeEx);
            textValEx.setText(exerciseSeconds);
            TextView textValRest = dialog.findViewById(R.id.textTimeRest);
            textValRest.setText(restSeconds);
            TextView textValCoach = dialog.findViewById(R.id.textCoach);
            textValCoach.setText(coachRes);

            Button btnOk = dialog.findViewById(R.id.buttonOk);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Clears both flags first; otherwise the first tick would cancel the new countdown at once.
     * The countdown starts from the current timeLeftInMillis with 100 passed as the second
     * argument.
     */
    private void startCountdown() {
        interrumpir = false;
        salir = false;
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(timeLeftInMillis, 100) {

            @Override
            public void onFinish() {
                // A countdown that reaches its end after a flag was set does nothing, so a paused
                // or exited screen never advances to the next activity.
                if (interrumpir || salir) return;


                // Beep and voice are controlled separately by "pito" and "voz"; the voice
                // announces the first exercise's title, ex1Title.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(Dia26.this.getApplicationContext());

                }

                if (prefs.getBoolean("voz", true)) {
                    String numR = ex1Title;
                    speaker.speak(numR);

                }

                progressBar.setProgress(0);

                // Opens ActFrags with no transition animation. finishAffinity then finishes this
                // activity and those below it in the task with the same affinity, so back from
                // ActFrags does not return here.
                Intent intent = new Intent(Dia26.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();

            }

            @Override
            public void onTick(long timeLeft) {
                // The shown seconds are truncated: 7350 ms displays 7, and anything under 1000 ms
                // displays 0. The remaining time is stored only on uninterrupted ticks.
                if (!interrumpir && !salir) {
                    int segundos = (int) (timeLeft / 1000);
                    countdownText.setText(String.valueOf(segundos));
                    countdownLabel.setText("");
                    progressBar.setProgress((int) (timeLeft / 100));
                    timeLeftInMillis = timeLeft;
                } else {
                    // The first tick after a flag is set stops the countdown; timeLeftInMillis
                    // keeps the value from the previous tick.
                    cancel();
                }

            }
        };
        countdown.start();
        // The start phrase is spoken after the countdown has started, so speech does not delay the
        // first tick.
        if (prefs.getBoolean("voz", true)) {
            String numR = this.getResources().getString(R.string.start2);
            speaker.speak(numR);
        }
    }

    /**
     * Reads a boolean key from the "MyPrf2023_1" file, returning false when the key is absent.
     */
    public boolean isFlagSet(String flagName) {
        SharedPreferences prefs = getPreferences();
        return prefs.getBoolean(flagName, false);
    }

    /**
     * This no-argument overload is separate from Activity.getPreferences(int), which reads a
     * per-activity file; both flag helpers use this named file.
     */
    private SharedPreferences getPreferences() {
        // Obtener las SharedPreferences con un nombre específico
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    @Override
    public void onBackPressed() {
        // Setting salir first makes any pending tick cancel the countdown and keeps onPause from
        // scheduling a restart. The plan screen is then started from the finishing activity.
        salir = true;
        finish();
        startActivity(new Intent(this, Plan3Est.class));
    }

    /**
     * Same lookup as isFlagSet: a boolean from the "MyPrf2023_1" file, false when the key is
     * missing.
     */
    public boolean isFlagEnabled(String flagName) {
        SharedPreferences prefs = getPreferences();
        return prefs.getBoolean(flagName, false);
    }

    private AdSize getAdSize() {
        // Use the container width, or the screen width before layout, as the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Ad sizes are requested in density-independent pixels, so the pixel width is divided by
        // the density.
        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // A zero width means the container has not been measured yet, so the full screen width in
        // pixels is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // For example, a container 1080 px wide at density 2.75 gives 392.7, which is truncated to
        // 392 dp.
        int adWidth = (int) (adWidthPixels / density);

        // Get ad size for the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadBannerAd() {
        // A new AdView replaces whatever the container held, so only one banner is ever attached
        // to it.
        bnrAdView = new AdView(Dia26.this);
        bnrAdView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(bnrAdView);

        // The size must be set before loadAd, which the SDK requires of an AdView.
        AdSize adSize = getAdSize();
        bnrAdView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        bnrAdView.loadAd(adRequest);
    }

    @Override
    public void onPause() {
        // Pausing the banner matches the resume call in onResume.
        if (bnrAdView != null) {
            bnrAdView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(interrumpir || salir)) {
            // Only a countdown that is still running is cancelled and marked for restart; one
            // already stopped by a flag stays stopped. For example, pressing Home with 4300 ms
            // left restarts the countdown from about 4300 ms on return.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Calls super first, then restarts the countdown only if onPause cancelled a running one,
        // clearing the mark so it restarts once.
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (bnrAdView != null) {
            bnrAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before the activity so it releases its resources while the
        // activity still exists.
        if (bnrAdView != null) {
            bnrAdView.destroy();
        }
        super.onDestroy();
    }


}

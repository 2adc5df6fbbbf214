/*
 * Shows day 5 of a stretching plan as a list of fifteen timed exercises, with an optional banner
 * ad and a short countdown that leads into the routine player. onCreate fills public static fields
 * with the day's labels and exercise data, binds them to the layout, passes them to
 * StretchRoutine, and wires every button. startCountdown, onPause, onResume and the click handlers
 * share the isLeaving and isExiting flags and the remaining time in countdownMillis. That lets a
 * countdown stop, keep its place and start again from where it stopped. When the countdown ends,
 * the screen opens ActFrags and closes itself; the back button returns to Plan3Est instead.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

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

import java.util.Arrays;
import java.util.List;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.stretch.StretchRoutine;

public class Dia05 extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Static fields are written in onCreate and read later by InfoDialog and the click handlers.
     * Because they are public and static, they belong to the class rather than to one screen, and
     * any other class can read them.
     */
    public static int imageRes;
    public static int routineTitleRes;
    public static int routineDescRes;
    public static String exerciseSeconds;
    public static String restSeconds;
    public static String dayLabel;
    public static int dayRes;
    public static int planTitleRes;
    public static int coachTextRes;

    /**
     * Fifteen exercise slots, each made of a title, description, GIF address and video address
     * with the same number. The slot number matches the layout ids text01..text15, gif01..gif15,
     * secs01..secs15 and layoutEjer01..layoutEjer15.
     */
    public static String exerciseTitle1;
    public static String exerciseTitle2;
    public static String exerciseTitle3;
    public static String exerciseTitle4;
    public static String exerciseTitle5;
    public static String exerciseTitle6;
    public static String exerciseTitle7;
    public static String exerciseTitle8;
    public static String exerciseTitle9;
    public static String exerciseTitle10;
    public static String exerciseTitle11;
    public static String exerciseTitle12;
    public static String exerciseTitle13;
    public static String exerciseTitle14;
    public static String exerciseTitle15;

    public static String exerciseDesc1;
    public static String exerciseDesc2;
    public static String exerciseDesc3;
    public static String exerciseDesc4;
    public static String exerciseDesc5;
    public static String exerciseDesc6;
    public static String exerciseDesc7;
    public static String exerciseDesc8;
    public static String exerciseDesc9;
    public static String exerciseDesc10;
    public static String exerciseDesc11;
    public static String exerciseDesc12;
    public static String exerciseDesc13;
    public static String exerciseDesc14;
    public static String exerciseDesc15;

    public static String videoUrl1;
    public static String videoUrl2;
    public static String videoUrl3;
    public static String videoUrl4;
    public static String videoUrl5;
    public static String videoUrl6;
    public static String videoUrl7;
    public static String videoUrl8;
    public static String videoUrl9;
    public static String videoUrl10;
    public static String videoUrl11;
    public static String videoUrl12;
    public static String videoUrl13;
    public static String videoUrl14;
    public static String videoUrl15;

    public static String gifUrl1;
    public static String gifUrl2;
    public static String gifUrl3;
    public static String gifUrl4;
    public static String gifUrl5;
    public static String gifUrl6;
    public static String gifUrl7;
    public static String gifUrl8;
    public static String gifUrl9;
    public static String gifUrl10;
    public static String gifUrl11;
    public static String gifUrl12;
    public static String gifUrl13;
    public static String gifUrl14;
    public static String gifUrl15;

    /**
     * Timer views found in onCreate; onTick writes whole seconds to timerText and clears
     * timerSubText, which starts out showing the start prompt.
     */
    private TextView timerText;
    private TextView timerSubText;
    private ProgressBar progressBar;
    private SharedPreferences prefs;
    private TextToSpeaker speechHelper = null;
    /**
     * Set by pause, by the info, edit and exercise taps, and by back; the next onTick then cancels
     * the countdown, and onFinish does nothing. startCountdown clears it again.
     */
    private boolean isLeaving = false;
    /**
     * Set by back and by the exercise-row taps. It has the same effect on the countdown as
     * isLeaving, and startCountdown also clears it.
     */
    private boolean isExiting = false;
    /**
     * Time left in the countdown. It starts at 10000 and each tick overwrites it, so a restarted
     * countdown continues from the last value shown. This class never resets it to 10000.
     */
    private long countdownMillis = 10000;
    private TickCountdown countdown;
    /**
     * Set only by onPause, when it stopped a countdown the user had not paused, so that onResume
     * starts it again exactly once.
     */
    private boolean restartOnResume = false;
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Works out the adaptive banner size in density-independent width. It uses the container's
     * measured width, or the full screen width when the container has not been laid out yet or is
     * GONE.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;

        // A width of 0 means no layout pass has measured the container, which is why loadBannerAd
        // is posted to run after layout.
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Pixels are converted to dp, as the adaptive size API expects. For example, 1080 px at
        // density 2.75 gives (int) 392.7 = 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a new AdView, puts it in the container as its only child, sizes it from the
     * container's width and requests an ad. It runs whether or not the container is visible.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clears any earlier child first, so a repeated call leaves exactly one AdView in the
        // container.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Name of the private preferences file that holds the subscription flags read by the premium
     * check.
     */
    private final String PREFS2 = "MyPrf2023_1";
    /**
     * Despite its name, this returns the subscription SharedPreferences file rather than an ad
     * size.
     */
    private SharedPreferences buildAdSize2() {
        return getSharedPreferences(PREFS2, Context.MODE_PRIVATE);
    }
    /**
     * Reads a boolean flag from the subscription file; a key that was never written counts as
     * false.
     */
    public boolean isPrefSet(String key) {
        final SharedPreferences prefs = buildAdSize2();
        return prefs.getBoolean(key, false);
    }
    /**
     * Same lookup as isPrefSet, against the same file and with the same false default.
     */
    public boolean isPrefEnabled(String key) {
        final SharedPreferences prefs = buildAdSize2();
        return prefs.getBoolean(key, false);
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Portrait is locked before the layout is set, so the screen is built only once, in
        // portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);


        /****Ad */
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the Mobile Ads SDK. The completion callback is empty, so loading the banner does
        // not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Setting Test Devices.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        // Lists the given device ids as test devices, and installs that on the SDK before any ad
        // request is built.
        RequestConfiguration configuration =
                new RequestConfiguration
                        .Builder()
                        .setTestDeviceIds(testDeviceIds)
                        .build();
        MobileAds.setRequestConfiguration(configuration);
        /****Ad */

        adContainer = findViewById(R.id.ad_view_container);

        // Ocultar bloque de anuncio si el usuario tiene premium.
        boolean isPremiumUser = isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) || isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) || isPrefSet(SubsActivity.PREF_SUB_ACTIVE);

        // Any one of the four subscription flags being true hides the banner area. With no flags
        // stored, all four are false and the banner shows.
        adContainer.setVisibility(isPremiumUser ? View.GONE : View.VISIBLE);

        // Posting to the container's queue lets loadBannerAd run after the first layout pass, when
        // adContainer.getWidth() can return a real width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // Day-level values used by the header here and by InfoDialog later. dayLabel is shown as
        // text, while the *Res fields hold resource ids.
        dayLabel = "5";
        dayRes = R.string.dia5;
        routineTitleRes = R.string.est_warm_01;
        coachTextRes = R.string.est_plans_03_desc;
        routineDescRes = R.string.Desc_estiramientoa;
        planTitleRes = R.string.est_plans_03;
        imageRes = R.drawable.est_plans_03;

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);

        TextView textView2 = findViewById(R.id.titulo);
        textView2.setText(routineTitleRes);

        TextView textView3 = findViewById(R.id.desc);
        textView3.setText(routineDescRes);

        TextView textView4 = findViewById(R.id.textDia);
        textView4.setText(dayLabel);



        // Both times are stored as strings because they go straight into TextViews and into
        // StretchRoutine. Only exerciseSeconds appears in the list rows.
        exerciseSeconds = "30";
        restSeconds = "15";


        // Slots are filled in play order, and several reuse the same exercise. Slots 1 and 11
        // share est_59, 2 and 12 share est_61, 3 and 13 share est_49, 4, 6 and 14 share est_06, 5
        // and 15 share est_63, and 9 and 10 share est_12.
        exerciseTitle1 = getResources().getString(R.string.est_59);
        exerciseDesc1 = getResources().getString(R.string.Desc_est_59);
        gifUrl1 = ExerciseImages.stabilityImage59;
        videoUrl1 = StringConstants.stabilityVideo59;

        exerciseTitle2 = getResources().getString(R.string.est_61);
        exerciseDesc2 = getResources().getString(R.string.Desc_est_61);
        gifUrl2 = ExerciseImages.stabilityImage61;
        videoUrl2 = StringConstants.stabilityVideo61;

        exerciseTitle3 = getResources().getString(R.string.est_49);
        exerciseDesc3 = getResources().getString(R.string.Desc_est_49);
        gifUrl3 = ExerciseImages.stabilityImage49;
        videoUrl3 = StringConstants.stabilityVideo49;

        exerciseTitle4 = getResources().getString(R.string.est_06);
        exerciseDesc4 = getResources().getString(R.string.Desc_est_06);
        gifUrl4 = ExerciseImages.stabilityImage06;
        videoUrl4 = StringConstants.stabilityVideo06;

        exerciseTitle5 = getResources().getString(R.string.est_63);
        exerciseDesc5 = getResources().getString(R.string.Desc_est_63);
        gifUrl5 = ExerciseImages.stabilityImage63;
        videoUrl5 = StringConstants.stabilityVideo63;

        exerciseTitle6 = getResources().getString(R.string.est_06);
        exerciseDesc6 = getResources().getString(R.string.Desc_est_06);
        gifUrl6 = ExerciseImages.stabilityImage06;
        videoUrl6 = StringConstants.stabilityVideo06;

        exerciseTitle7 = getResources().getString(R.string.est_73);
        exerciseDesc7 = getResources().getString(R.string.Desc_est_73);
        gifUrl7 = ExerciseImages.stabilityImage73;
        videoUrl7 = StringConstants.stabilityVideo73;

        exerciseTitle8 = getResources().getString(R.string.est_74);
        exerciseDesc8 = getResources().getString(R.string.Desc_est_74);
        gifUrl8 = ExerciseImages.stabilityImage74;
        videoUrl8 = StringConstants.stabilityVideo74;

        exerciseTitle9 = getResources().getString(R.string.est_12);
        exerciseDesc9 = getResources().getString(R.string.Desc_est_12);
        gifUrl9 = ExerciseImages.stabilityImage12;
        videoUrl9 = StringConstants.stabilityVideo12;

        exerciseTitle10 = getResources().getString(R.string.est_12);
        exerciseDesc10 = getResources().getString(R.string.Desc_est_12);
        gifUrl10 = ExerciseImages.stabilityImage12;
        videoUrl10 = StringConstants.stabilityVideo12;

        exerciseTitle11 = getResources().getString(R.string.est_59);
        exerciseDesc11 = getResources().getString(R.string.Desc_est_59);
        gifUrl11 = ExerciseImages.stabilityImage59;
        videoUrl11 = StringConstants.stabilityVideo59;

        exerciseTitle12 = getResources().getString(R.string.est_61);
        exerciseDesc12 = getResources().getString(R.string.Desc_est_61);
        gifUrl12 = ExerciseImages.stabilityImage61;
        videoUrl12 = StringConstants.stabilityVideo61;

        exerciseTitle13 = getResources().getString(R.string.est_49);
        exerciseDesc13 = getResources().getString(R.string.Desc_est_49);
        gifUrl13 = ExerciseImages.stabilityImage49;
        videoUrl13 = StringConstants.stabilityVideo49;

        exerciseTitle14 = getResources().getString(R.string.est_06);
        exerciseDesc14 = getResources().getString(R.string.Desc_est_06);
        gifUrl14 = ExerciseImages.stabilityImage06;
        videoUrl14 = StringConstants.stabilityVideo06;

        exerciseTitle15 = getResources().getString(R.string.est_63);
        exerciseDesc15 = getResources().getString(R.string.Desc_est_63);
        gifUrl15 = ExerciseImages.stabilityImage63;
        videoUrl15 = StringConstants.stabilityVideo63;



        // Each row's title view gets the title of the slot with the same number. These strings
        // must be set before this point, which is why the slot block comes first.
        TextView textTitulo1 = findViewById(R.id.text01);
        textTitulo1.setText(exerciseTitle1);
        TextView textTitulo2 = findViewById(R.id.text02);
        textTitulo2.setText(exerciseTitle2);
        TextView textTitulo3 = findViewById(R.id.text03);
        textTitulo3.setText(exerciseTitle3);
        TextView textTitulo4 = findViewById(R.id.text04);
        textTitulo4.setText(exerciseTitle4);
        TextView textTitulo5 = findViewById(R.id.text05);
        textTitulo5.setText(exerciseTitle5);
        TextView textTitulo6 = findViewById(R.id.text06);
        textTitulo6.setText(exerciseTitle6);
        TextView textTitulo7 = findViewById(R.id.text07);
        textTitulo7.setText(exerciseTitle7);
        TextView textTitulo8 = findViewById(R.id.text08);
        textTitulo8.setText(exerciseTitle8);
        TextView textTitulo9 = findViewById(R.id.text09);
        textTitulo9.setText(exerciseTitle9);
        TextView textTitulo10 = findViewById(R.id.text10);
        textTitulo10.setText(exerciseTitle10);
        TextView textTitulo11 = findViewById(R.id.text11);
        textTitulo11.setText(exerciseTitle11);
        TextView textTitulo12 = findViewById(R.id.text12);
        textTitulo12.setText(exerciseTitle12);
        TextView textTitulo13 = findViewById(R.id.text13);
        textTitulo13.setText(exerciseTitle13);
        TextView textTitulo14 = findViewById(R.id.text14);
        textTitulo14.setText(exerciseTitle14);
        TextView textTitulo15 = findViewById(R.id.text15);
        textTitulo15.setText(exerciseTitle15);

        // Glide loads each slot's GIF address into its row's GifImageView. The loads are tied to
        // this activity's lifecycle through Glide.with(this).
        GifImageView gifImageView1 = findViewById(R.id.gif01);
        Glide.with(this)
                .load(gifUrl1)
                .into(gifImageView1);

        GifImageView gifImageView2 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(gifUrl2)
                .into(gifImageView2);

        GifImageView gifImageView3 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(gifUrl3)
                .into(gifImageView3);

        GifImageView gifImageView4 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(gifUrl4)
                .into(gifImageView4);

        GifImageView gifImageView5 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(gifUrl5)
                .into(gifImageView5);

        GifImageView gifImageView6 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(gifUrl6)
                .into(gifImageView6);

        GifImageView gifImageView7 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(gifUrl7)
                .into(gifImageView7);

        GifImageView gifImageView8 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(gifUrl8)
                .into(gifImageView8);

        GifImageView gifImageView9 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(gifUrl9)
                .into(gifImageView9);

        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this)
                .load(gifUrl10)
                .into(gifImageView10);

        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this)
                .load(gifUrl11)
                .into(gifImageView11);

        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this)
                .load(gifUrl12)
                .into(gifImageView12);

        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this)
                .load(gifUrl13)
                .into(gifImageView13);
        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this)
                .load(gifUrl14)
                .into(gifImageView14);
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(gifUrl15)
                .into(gifImageView15);

        // Every row shows the same per-exercise time, "30", because all slots share
        // exerciseSeconds.
        TextView textView1 = findViewById(R.id.secs01);
        textView1.setText(exerciseSeconds);

        TextView textView2a = findViewById(R.id.secs02);
        textView2a.setText(exerciseSeconds);

        TextView textView3b = findViewById(R.id.secs03);
        textView3b.setText(exerciseSeconds);

        TextView textView4c = findViewById(R.id.secs04);
        textView4c.setText(exerciseSeconds);

        TextView textView5d = findViewById(R.id.secs05);
        textView5d.setText(exerciseSeconds);

        TextView textView6e = findViewById(R.id.secs06);
        textView6e.setText(exerciseSeconds);

        TextView textView7f = findViewById(R.id.secs07);
        textView7f.setText(exerciseSeconds);
        TextView textView8g = findViewById(R.id.secs08);
        textView8g.setText(exerciseSeconds);

        TextView textView9h = findViewById(R.id.secs09);
        textView9h.setText(exerciseSeconds);

        TextView textView10i = findViewById(R.id.secs10);
        textView10i.setText(exerciseSeconds);

        TextView textView11j = findViewById(R.id.secs11);
        textView11j.setText(exerciseSeconds);

        TextView textView12k = findViewById(R.id.secs12);
        textView12k.setText(exerciseSeconds);

        TextView textView13l = findViewById(R.id.secs13);
        textView13l.setText(exerciseSeconds);
        TextView textView14m = findViewById(R.id.secs14);
        textView14m.setText(exerciseSeconds);

        TextView textView15n = findViewById(R.id.secs15);
        textView15n.setText(exerciseSeconds);

        // Row containers are declared final because the anonymous click listeners below are
        // attached to them.
        final LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        final LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        final LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        final LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        final LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        final LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        final LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        final LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
        final LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
        final LinearLayout layoutEjer10 = findViewById(R.id.layoutEjer10);
        final LinearLayout layoutEjer11 = findViewById(R.id.layoutEjer11);
        final LinearLayout layoutEjer12 = findViewById(R.id.layoutEjer12);
        final LinearLayout layoutEjer13 = findViewById(R.id.layoutEjer13);
        final LinearLayout layoutEjer14 = findViewById(R.id.layoutEjer14);
        final LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);
// the player (app.stretch) plays these stretches
StretchRoutine.set(routineTitleRes, routineDescRes, String.valueOf(Dia05.exerciseSeconds), String.valueOf(Dia05.restSeconds),
        new String[]{exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
        new String[]{exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
        new String[]{gifUrl1, gifUrl2, gifUrl3, gifUrl4, gifUrl5, gifUrl6, gifUrl7, gifUrl8, gifUrl9, gifUrl10, gifUrl11, gifUrl12, gifUrl13, gifUrl14, gifUrl15},
        new String[]{videoUrl1, videoUrl2, videoUrl3, videoUrl4, videoUrl5, videoUrl6, videoUrl7, videoUrl8, videoUrl9, videoUrl10, videoUrl11, videoUrl12, videoUrl13, videoUrl14, videoUrl15});
// Passes the plan key and the day number, which match the dayLabel "5" set above.
StretchRoutine.planDay("EstPlan3", 5);


        // Tapping a row sets both flags, so a running countdown cancels on its next tick, and
        // opens the detail screen. The "titulo", "desc", "gif" and "video" extras carry that
        // slot's four values. The other fourteen rows repeat this pattern for their own slot.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLeaving = true;
                isExiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", gifUrl1);
                intent.putExtra("video", videoUrl1);
                startActivity(intent);
            }
        });
        // Row 2 sends slot 2's values; the flags are set for the same reason as in row 1.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLeaving = true;
                isExiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", gifUrl2);
                intent.putExtra("video", videoUrl2);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLeaving = true;
                isExiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", gifUrl3);
                intent.putExtra("video", videoUrl3);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLeaving = true;
                isExiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", gifUrl4);
                intent.putExtra("video", videoUrl4);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLeaving = true;
                isExiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", gifUrl5);
                intent.putExtra("video", videoUrl5);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLeaving = true;
                isExiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", gifUrl6);
                intent.putExtra("video", videoUrl6);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLeaving = true;
                isExiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", gifUrl7);
                intent.putExtra("video", videoUrl7);
                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLeaving = true;
                isExiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", gifUrl8);
                intent.putExtra("video", videoUrl8);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLeaving = true;
                isExiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", gifUrl9);
                intent.putExtra("video", videoUrl9);
                startActivity(intent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLeaving = true;
                isExiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", gifUrl10);
                intent.putExtra("video", videoUrl10);
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLeaving = true;
                isExiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", gifUrl11);
                intent.putExtra("video", videoUrl11);
                startActivity(intent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLeaving = true;
                isExiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", gifUrl12);
                intent.putExtra("video", videoUrl12);
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLeaving = true;
                isExiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", gifUrl13);
                intent.putExtra("video", videoUrl13);
                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLeaving = true;
                isExiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", gifUrl14);
                intent.putExtra("video", videoUrl14);
                startActivity(intent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLeaving = true;
                isExiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", gifUrl15);
                intent.putExtra("video", videoUrl15);
                startActivity(intent);
            }
        });



        // The progress bar counts from 100 down to 0, since onTick writes millis / 100. Rotating
        // it by 180 degrees makes it empty from the opposite end.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerSubText = findViewById(R.id.timer2);
        // Shows the start prompt until the first tick clears it.
        timerSubText.setText(R.string.start);


        // The speaker is created once per screen and used for the start, pause and first-exercise
        // announcements.
        speechHelper = new TextToSpeaker();
        speechHelper.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The close icon goes through onBackPressed, so it stops the countdown and returns
                // to Plan3Est in the same way as the system back button.
                onBackPressed();
            }
        });
        // Builds a MenuDialog for this activity on each tap. The reference is kept only in the
        // listener's local variable.
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MenuDialog dialog;
                dialog = new MenuDialog(Dia05.this);
            }
        });

        // Opening settings sets only isLeaving. That is enough to stop a running countdown, and it
        // keeps onPause from arranging a restart.
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                isLeaving = true;
                Intent startNewActivity = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(startNewActivity);
            }
        });

        // Default shared preferences hold the "voz" (speech) and "pito" (beep) switches, and both
        // count as on when they are missing. This is assigned before any click handler that reads
        // it can run.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Showing the info dialog sets isLeaving, so the countdown stops. Closing the dialog does
        // not resume it; the user must press continue.
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isLeaving = true;
                new Dia05.InfoDialog(Dia05.this);
            }
        });
        // Continue and start are the same action: startCountdown clears the flags and runs from
        // the remaining countdownMillis.
        final ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startCountdown();
            }
        });

        // Pause only sets isLeaving; the running countdown notices on its next tick and cancels,
        // with countdownMillis still holding the time left.
        final ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Pause is announced only when the "voz" preference is on or has never been set.
                if (prefs.getBoolean("voz", true)) {
                    final String snpause = getResources().getString(R.string.sn_pause);
                    speechHelper.speak(snpause);
                }
                isLeaving = true;
            }
        });
        // Passes the launching intent on to onNewIntent, which this class does not override.
        onNewIntent(getIntent());
    }

    /**
     * Starts or restarts the countdown that leads into the routine. Clearing both flags first lets
     * the new countdown tick. Cancelling any previous countdown means at most one is ever live, so
     * repeated continue taps do not stack countdowns.
     */
    private void startCountdown() {
        isLeaving = false;
        isExiting = false;

        if (countdown != null) countdown.cancel();
        // The countdown runs from countdownMillis, with 100 as its second argument, the same
        // divisor used to turn the time left into progress.
        countdown = new TickCountdown(countdownMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Stop as soon as the user pauses or leaves the screen; the remaining time is kept for resuming.
                if (isLeaving || isExiting) {
                    cancel();
                } else {
                    // Shows whole seconds left, rounded down; for example, 7250 ms left shows "7".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerSubText.setText("");
                    // Maps the time left to the bar's 0..100 range; for example, 7250 / 100 gives
                    // 72.
                    final int progressValue = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progressValue);
                    // Saving the time left on every tick is what lets a later startCountdown
                    // resume from this point rather than from 10 seconds.
                    countdownMillis = millisUntilFinished;
                }
            }
            @Override
            public void onFinish() {
                // A countdown that finishes after the user paused or left must not open the
                // player, so it returns early.
                if (isLeaving || isExiting) return;
                // A beep plays when the "pito" preference is on or has never been set.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // When speech is enabled, the first exercise's title is announced as the
                    // player opens.
                    String ejercicio = exerciseTitle1;
                    speechHelper.speak(ejercicio);
                }
            progressBar.setProgress(0);

                // Opens the exercise player, with no transition animation because of
                // overridePendingTransition(0, 0).
                Intent intent = new Intent(Dia05.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // finishAffinity closes this screen and the activities below it in the task that
                // share its affinity, so back from the player does not return here.
                finishAffinity();
            }
        };
        countdown.start();
        // The start announcement is spoken right after the countdown starts, and only when the
        // "voz" preference is on or has never been set.
        if (prefs.getBoolean("voz", true)) {
            final String sngo = getResources().getString(R.string.start2);
            speechHelper.speak(sngo);
        }
    }

    /**
     * Replaces the default back action: this screen finishes and the plan overview opens in its
     * place.
     */
    @Override
    public void onBackPressed() {
        // Setting isExiting before finish stops any running countdown on its next tick. It also
        // keeps onPause from arranging a restart.
        isExiting = true;
        finish();
        Intent intent = new Intent(this, Plan3Est.class);
        startActivity(intent);
    }


    /**
     * Inner class whose constructor builds and shows the day's info dialog straight away. Callers
     * create it only for that effect and do not keep the instance. It reads the static day fields,
     * so onCreate must have set them first.
     */
    public class InfoDialog {
        InfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            final Window window = dialog.getWindow();
            // A transparent window background lets the layout's own shape show. Full width with
            // content height and BOTTOM gravity make it sit as a bottom sheet.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            WindowManager.LayoutParams wlp = window.getAttributes();
            // Uses the DialogAnimation style for the dialog's window.
            wlp.windowAnimations = R.style.DialogAnimation;
            window.setGravity(Gravity.BOTTOM);

            // Shows the day label, plan title, routine title and description, both times and the
            // coach text, all taken from the static fields set in onCreate.
            TextView textSemana1 = dialog.findViewById(R.id.textDia);
            textSemana1.setText(dayLabel);

            TextView textSemana = dialog.findViewById(R.id.textPlanes);
            textSemana.setText(planTitleRes);

            TextView text = dialog.findViewById(R.id.textRutina);
            text.setText(routineTitleRes);
            TextView text2 = dialog.findViewById(R.id.textDesc);
            text2.setText(routineDescRes);
            final TextView text3 = dialog.findViewById(R.id.textTimeEx);
            text3.setText(Dia05.exerciseSeconds);
            final TextView text4 = dialog.findViewById(R.id.textTimeRest);
            text4.setText(Dia05.restSeconds);
            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachTextRes);

            // OK only dismisses the dialog, and the dialog can also be cancelled by back or an
            // outside tap. Neither path restarts the countdown.
            final Button btnOk = dialog.findViewById(R.id.buttonOk);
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
     * The banner is destroyed before super.onDestroy, while the activity is still valid.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner and, when the screen is hidden without a pause or leave action, stops the
     * countdown and marks it for restart.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(isLeaving || isExiting)) {
            // The time left remains in countdownMillis, so the later restart carries on from the
            // same point.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * Restarts a countdown that onPause stopped, once, and resumes the banner. A countdown the
     * user paused stays paused because restartOnResume is false.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            // The flag is cleared before restarting, so a later resume without a new pause does
            // not start another countdown.
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }
}

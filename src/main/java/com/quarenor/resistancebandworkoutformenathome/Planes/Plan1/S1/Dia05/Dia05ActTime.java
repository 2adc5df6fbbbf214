/*
 * Runs the timed start screen for one day of a workout plan: it shows fifteen exercises with their
 * images and work times, a short countdown, and a banner ad for users without a subscription flag.
 * onCreate reads the level and equipment choices from the "Plan01" preferences, fills the static
 * title, description, image and video fields, and binds them to the rows. The countdown runs
 * through startCountdown and is stopped by the shared timerPaused and detailOpened flags, which
 * the pause button, the settings and info buttons, and the row taps all set. onPause and onResume
 * cancel and restart a running countdown, and when it finishes the screen opens ActFrags and
 * closes its task.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S1.Dia05;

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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.Plan1Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S1.Dia01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan4.Plan4Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan7.Plan7Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import java.util.Arrays;
import java.util.List;

public class Dia05ActTime extends AppCompatActivity {
    /**
     * timerText shows whole seconds left, and timerText2 holds the start prompt until the first
     * tick clears it.
     */
    private TextView timerText, timerText2;
    /**
     * Created and initialised in onCreate; it is spoken through only when the "voz" preference is
     * on, which defaults to true.
     */
    private TextToSpeaker voice = null;
    private ProgressBar progressBar;
    private AdView adView;
    private FrameLayout adContainer;
    /**
     * Either flag being true makes the next onTick cancel the countdown and makes onFinish return
     * early. startCountdown clears both, so only the continue button or onResume can resume the
     * countdown.
     */
    private boolean timerPaused = false, detailOpened = false;
    /**
     * Starts at 10 seconds and is overwritten on every active tick, so a restarted countdown
     * continues from the last tick. For example, a pause at 7350 ms resumes from 7350 ms and not
     * from 10000.
     */
    private long remainingMillis = 10000;
    /**
     * Only one countdown should run at a time, so startCountdown cancels the previous instance
     * before it replaces it.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it cancels a countdown that was running, and consumed once by
     * onResume.
     */
    private boolean restartOnResume = false;
    /**
     * The default preferences file, read for the "voz" (speech) and "pito" (alert sound) switches,
     * both of which default to true.
     */
    private SharedPreferences defaultPrefs;
    /**
     * These values are static, so they belong to the class and not to one screen instance, and
     * onCreate rewrites them each time it runs. The click listeners, the info dialog and onFinish
     * read them later, after onCreate has set them.
     */
    public static String exerciseSeconds
            , restSeconds, equipmentLabel, dayNumber, titleEx01, titleEx02, titleEx03, titleEx04, titleEx05, titleEx06, titleEx07, titleEx08, titleEx09, titleEx10, titleEx11, titleEx12, titleEx13, titleEx14, titleEx15
            , descEx01, descEx02, descEx03, descEx04, descEx05, descEx06, descEx07, descEx08, descEx09, descEx10, descEx11, descEx12, descEx13, descEx14, descEx15
            , gifEx01, gifEx02, gifEx03, gifEx04, gifEx05, gifEx06, gifEx07, gifEx08, gifEx09, gifEx10, gifEx11, gifEx12, gifEx13, gifEx14, gifEx15
            , videoEx01, videoEx02, videoEx03, videoEx04, videoEx05, videoEx06;
    /**
     * Android resource ids chosen in onCreate from the level and the day, and passed to setText or
     * setImageResource on this screen and in InfoDialog.
     */
    public static int levelRes, titleRes, imageRes, descRes, coachRes, dayRes, planRes;

    /**
     * Opened again in each method that reads it; it holds the level and equipment choices under
     * "level1" to "level3", "equip1" and "equip2".
     */
    SharedPreferences planPrefs;
    /**
     * Video references for rows seven to fifteen, filled in the same equipment branch as the other
     * per-exercise fields.
     */
    public static String videoEx07;
    public static String videoEx08;
    public static String videoEx09;
    public static String videoEx10;
    public static String videoEx11;
    public static String videoEx12;
    public static String videoEx13;
    public static String videoEx14;
    public static String videoEx15;

    /**
     * One private preferences file holds the subscription flags, and both flag readers below go
     * through it.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Returns false when the key was never written, so a missing flag counts as no subscription.
     */
    public boolean isFlagSet(String key) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Reads from the same file with the same default of false as isFlagSet, so the two return the
     * same result for the same key.
     */
    public boolean isPremiumFlag(String key) {
        SharedPreferences prefs = getAppPrefs();
         return prefs.getBoolean(key, false);
    }
    /**
     * Closes this screen and opens the plan overview for the chosen level. The checks run in
     * order, so when more than one level flag is true, level1 wins over level2 and level2 wins
     * over level3.
     */
    @Override
    public void onBackPressed() {
        // finish only marks the activity to close, so the code below still runs and can start the
        // next screen.
        finish();
        // Return to the plan overview that matches the selected level
        planPrefs = getSharedPreferences("Plan01",Context.MODE_PRIVATE);
        // The defaults make level 1 the answer when nothing has been saved yet, so a fresh install
        // goes back to Plan1Act.
        boolean level1 = planPrefs.getBoolean("level1", true);
        boolean level2 = planPrefs.getBoolean("level2", false);
        boolean level3 = planPrefs.getBoolean("level3", false);
        final Intent intent;
        if (level1){
            intent = new Intent(this, Plan1Act.class);
            startActivity(intent);
        }else {
            if (level2){
                intent = new Intent(this, Plan4Act.class);
                startActivity(intent);
            }else {
                if (level3){
                    intent = new Intent(this, Plan7Act.class);
                    startActivity(intent);
                }
            }
        }

    }
    /**
     * Builds an anchored adaptive banner size that fits the ad container's width in
     * density-independent pixels.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // The width is in pixels, and it is zero until the container has been laid out.
        float frameWidth = adContainer.getWidth();
        // Before layout, the full screen width stands in for the container width.
        if (frameWidth == 0) frameWidth = outMetrics.widthPixels;

        // Pixels are divided by density to get dp. For example, 1080 px at density 2.75 gives
        // 392.7, which the int cast truncates to 392 dp.
        int widthDp = (int)(frameWidth / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, widthDp);
    }

    /**
     * Creates a new AdView each time, puts it in the container as its only child, sizes it, and
     * requests an ad.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");

        // Removing old children first keeps a single banner in the container if this method runs
        // again.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size must be set before loadAd, and it is computed after the view is attached, from
        // the container's measured width.
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is locked to portrait, so a rotation never recreates the activity in the
        // middle of a countdown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_planes);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, and the banner request below does not wait for
        // initialisation to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Devices listed here are registered as test devices with the ads SDK, which serves them
        // test ads.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the three plan flags or the active flag hides the banner container.
        if (isPremiumFlag(SubsActivity.PREF_SUB_MONTHLY) || isPremiumFlag(SubsActivity.PREF_SUB_YEARLY) || isPremiumFlag(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {

            adContainer.setVisibility(View.GONE);
        }else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting to the container runs loadBannerAd after the layout pass, so computeAdSize can
        // read a real width rather than zero.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });
        planPrefs = getSharedPreferences("Plan01",Context.MODE_PRIVATE);
        boolean level1 = planPrefs.getBoolean("level1", true);
        boolean level2 = planPrefs.getBoolean("level2", false);
        // The same defaults as in onBackPressed: with nothing saved, level 1 and the first
        // equipment option are used.
        boolean level3 = planPrefs.getBoolean("level3", false);
        boolean equip1 = planPrefs.getBoolean("equip1", true);
        boolean equip2 = planPrefs.getBoolean("equip2", false);

        // Each level sets a work time and a rest time in seconds that add up to 100: 35 and 65, 40
        // and 60, or 45 and 55. These are display strings, shown in the rows and in InfoDialog,
        // and they are not fed to the countdown.
        if (level1) {levelRes = R.string.levelFacil;exerciseSeconds = "35";restSeconds = "65";}else {if (level2){levelRes = R.string.levelMedio;exerciseSeconds = "40";restSeconds = "60";}else {if (level3){levelRes = R.string.levelDificil;exerciseSeconds = "45";restSeconds = "55";}}}

        // The day number, title, image, plan, coach and description ids are fixed for this screen,
        // whatever level or equipment is chosen.
        dayNumber = "5";dayRes  = R.string.dia5; titleRes  = R.string.Lower_Body; imageRes  = R.drawable.clases_16;planRes = R.string.planes_01; coachRes = R.string.planes_01_coach; descRes  = R.string.Desc_PorMusculo_25;

        // The header views take the resource ids chosen above. levelRes comes from the level
        // branch, so it reflects the saved level.
        ImageView image = this.findViewById(R.id.image); image.setImageResource(imageRes);
        TextView titulo = this.findViewById(R.id.titulo); titulo.setText(titleRes);
        TextView desc = this.findViewById(R.id.desc); desc.setText(descRes);
        TextView level = this.findViewById(R.id.level); level.setText(levelRes);
        TextView diaNumber = this.findViewById(R.id.textDia); diaNumber.setText(dayNumber);
        // equip1 is checked first, so it wins when both equipment flags are set. Each line fills
        // the title, description, image and video for one of the fifteen slots.
        if (equip1) {
            equipmentLabel = getResources().getString(R.string.sinEquipo);
            titleEx01 = getResources().getString(R.string.z50); descEx01 = getResources().getString(R.string.Desc_z50); gifEx01 = ExerciseImages.exerciseImage50; videoEx01 =StringConstants.exerciseVideo50;
            titleEx02 = getResources().getString(R.string.z51); descEx02 = getResources().getString(R.string.Desc_z51); gifEx02 = ExerciseImages.exerciseImage51; videoEx02 =StringConstants.exerciseVideo51;
            titleEx03 = getResources().getString(R.string.z53); descEx03 = getResources().getString(R.string.Desc_z53); gifEx03 = ExerciseImages.exerciseImage53; videoEx03 =StringConstants.exerciseVideo53;
            titleEx04 = getResources().getString(R.string.z62); descEx04 = getResources().getString(R.string.Desc_z62); gifEx04 = ExerciseImages.exerciseImage62; videoEx04 =StringConstants.exerciseVideo62;
            titleEx05 = getResources().getString(R.string.z65); descEx05 = getResources().getString(R.string.Desc_z65); gifEx05 = ExerciseImages.exerciseImage65; videoEx05 =StringConstants.exerciseVideo65;
            titleEx06 = getResources().getString(R.string.z66); descEx06 = getResources().getString(R.string.Desc_z66); gifEx06 = ExerciseImages.exerciseImage66; videoEx06 =StringConstants.exerciseVideo66;
            titleEx07 = getResources().getString(R.string.z67); descEx07 = getResources().getString(R.string.Desc_z67); gifEx07 = ExerciseImages.exerciseImage67; videoEx07 =StringConstants.exerciseVideo67;
            titleEx08 = getResources().getString(R.string.z68); descEx08 = getResources().getString(R.string.Desc_z68); gifEx08 = ExerciseImages.exerciseImage68; videoEx08 =StringConstants.exerciseVideo68;
            titleEx09 = getResources().getString(R.string.z69); descEx09= getResources().getString(R.string.Desc_z69); gifEx09 = ExerciseImages.exerciseImage69; videoEx09 =StringConstants.exerciseVideo69;
            titleEx10 = getResources().getString(R.string.z71); descEx10= getResources().getString(R.string.Desc_z71); gifEx10 = ExerciseImages.exerciseImage71; videoEx10 =StringConstants.exerciseVideo71;
            titleEx11 = getResources().getString(R.string.z72); descEx11= getResources().getString(R.string.Desc_z72); gifEx11 = ExerciseImages.exerciseImage72; videoEx11 =StringConstants.exerciseVideo72;
            titleEx12 = getResources().getString(R.string.z74); descEx12= getResources().getString(R.string.Desc_z74); gifEx12 = ExerciseImages.exerciseImage74; videoEx12 =StringConstants.exerciseVideo74;
            titleEx13 = getResources().getString(R.string.z76); descEx13= getResources().getString(R.string.Desc_z76); gifEx13 = ExerciseImages.exerciseImage76; videoEx13 =StringConstants.exerciseVideo76;
            titleEx14 = getResources().getString(R.string.z77); descEx14= getResources().getString(R.string.Desc_z77); gifEx14 = ExerciseImages.exerciseImage77; videoEx14 =StringConstants.exerciseVideo77;
            titleEx15 = getResources().getString(R.string.z78); descEx15= getResources().getString(R.string.Desc_z78); gifEx15 = ExerciseImages.exerciseImage78; videoEx15 =StringConstants.exerciseVideo78;

        }else {if (equip2){
            equipmentLabel = getResources().getString(R.string.bandas);
            titleEx01 = getResources().getString(R.string.bandas_01); descEx01 = getResources().getString(R.string.bandas_01);gifEx01 = ExerciseImages.resistanceBandImage01;videoEx01 =StringConstants.resistanceBandVideo01;
            titleEx02 = getResources().getString(R.string.bandas_05); descEx02 = getResources().getString(R.string.bandas_05);gifEx02 = ExerciseImages.resistanceBandImage05;videoEx02 =StringConstants.resistanceBandVideo05;
            titleEx03 = getResources().getString(R.string.bandas_06); descEx03 = getResources().getString(R.string.bandas_06);gifEx03 = ExerciseImages.resistanceBandImage06;videoEx03 =StringConstants.resistanceBandVideo06;
            titleEx04 = getResources().getString(R.string.bandas_09); descEx04 = getResources().getString(R.string.bandas_09);gifEx04 = ExerciseImages.resistanceBandImage09;videoEx04 =StringConstants.resistanceBandVideo09;
            titleEx05 = getResources().getString(R.string.bandas_10); descEx05 = getResources().getString(R.string.bandas_10);gifEx05 = ExerciseImages.resistanceBandImage10;videoEx05 =StringConstants.resistanceBandVideo10;
            titleEx06 = getResources().getString(R.string.bandas_15); descEx06 = getResources().getString(R.string.bandas_15);gifEx06 = ExerciseImages.resistanceBandImage15;videoEx06 =StringConstants.resistanceBandVideo15;
            titleEx07 = getResources().getString(R.string.bandas_18); descEx07 = getResources().getString(R.string.bandas_18);gifEx07 = ExerciseImages.resistanceBandImage18;videoEx07 =StringConstants.resistanceBandVideo18;
            titleEx08 = getResources().getString(R.string.bandas_23); descEx08 = getResources().getString(R.string.bandas_23);gifEx08 = ExerciseImages.resistanceBandImage23;videoEx08 =StringConstants.resistanceBandVideo23;
            titleEx09 = getResources().getString(R.string.bandas_24); descEx09= getResources().getString(R.string.bandas_24);gifEx09 = ExerciseImages.resistanceBandImage24;videoEx09 =StringConstants.resistanceBandVideo24;
            titleEx10 = getResources().getString(R.string.bandas_27); descEx10= getResources().getString(R.string.bandas_27);gifEx10 = ExerciseImages.resistanceBandImage27;videoEx10 =StringConstants.resistanceBandVideo27;
            titleEx11 = getResources().getString(R.string.bandas_28); descEx11= getResources().getString(R.string.bandas_28);gifEx11 = ExerciseImages.resistanceBandImage28;videoEx11 =StringConstants.resistanceBandVideo28;
            titleEx12 = getResources().getString(R.string.bandas_30); descEx12= getResources().getString(R.string.bandas_30);gifEx12 = ExerciseImages.resistanceBandImage30;videoEx12 =StringConstants.resistanceBandVideo30;
            titleEx13 = getResources().getString(R.string.bandas_32); descEx13= getResources().getString(R.string.bandas_32);gifEx13 = ExerciseImages.resistanceBandImage32;videoEx13 =StringConstants.resistanceBandVideo32;
            titleEx14 = getResources().getString(R.string.bandas_01); descEx14= getResources().getString(R.string.bandas_01);gifEx14 = ExerciseImages.resistanceBandImage01;videoEx14 =StringConstants.resistanceBandVideo01;
            titleEx15 = getResources().getString(R.string.bandas_05); descEx15= getResources().getString(R.string.bandas_05);gifEx15 = ExerciseImages.resistanceBandImage05;videoEx15 =StringConstants.resistanceBandVideo05;
        }}

        // Each of the fifteen row labels shows the title picked for its slot.
        TextView text01 = this.findViewById(R.id.text01); text01.setText(titleEx01);
        TextView text02 = this.findViewById(R.id.text02); text02.setText(titleEx02);
        TextView text03 = this.findViewById(R.id.text03); text03.setText(titleEx03);
        TextView text04 = this.findViewById(R.id.text04); text04.setText(titleEx04);
        TextView text05 = this.findViewById(R.id.text05); text05.setText(titleEx05);
        TextView text06 = this.findViewById(R.id.text06); text06.setText(titleEx06);
        TextView text07 =this.findViewById(R.id.text07); text07.setText(titleEx07);
        TextView text08 = this.findViewById(R.id.text08); text08.setText(titleEx08);
        TextView text09 = this.findViewById(R.id.text09); text09.setText(titleEx09);
        TextView text10 = this.findViewById(R.id.text10); text10.setText(titleEx10);
        TextView text11 = this.findViewById(R.id.text11); text11.setText(titleEx11);
        TextView text12 = this.findViewById(R.id.text12); text12.setText(titleEx12);
        TextView text13 = this.findViewById(R.id.text13); text13.setText(titleEx13);
        TextView text14 = this.findViewById(R.id.text14); text14.setText(titleEx14);
        TextView text15 = this.findViewById(R.id.text15); text15.setText(titleEx15);

        // Glide loads each slot's image reference into its GifImageView, tied to this activity's
        // lifecycle.
        GifImageView gif01 = findViewById(R.id.gif01); Glide.with(this).load(gifEx01).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02); Glide.with(this).load(gifEx02).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03); Glide.with(this).load(gifEx03).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04); Glide.with(this).load(gifEx04).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05); Glide.with(this).load(gifEx05).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06); Glide.with(this).load(gifEx06).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07); Glide.with(this).load(gifEx07).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08); Glide.with(this).load(gifEx08).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09); Glide.with(this).load(gifEx09).into(gif09);
        GifImageView gif10 = findViewById(R.id.gif10); Glide.with(this).load(gifEx10).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11); Glide.with(this).load(gifEx11).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12); Glide.with(this).load(gifEx12).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13); Glide.with(this).load(gifEx13).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14); Glide.with(this).load(gifEx14).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15); Glide.with(this).load(gifEx15).into(gif15);

        // Every row shows the same work time, because the level sets one value for all fifteen
        // exercises.
        TextView secs01 = this.findViewById(R.id.secs01); secs01.setText(exerciseSeconds);
        TextView secs02 = this.findViewById(R.id.secs02); secs02.setText(exerciseSeconds);
        TextView secs03 = this.findViewById(R.id.secs03); secs03.setText(exerciseSeconds);
        TextView secs04 = this.findViewById(R.id.secs04); secs04.setText(exerciseSeconds);
        TextView secs05 = this.findViewById(R.id.secs05); secs05.setText(exerciseSeconds);
        TextView secs06 = this.findViewById(R.id.secs06); secs06.setText(exerciseSeconds);
        TextView secs07 = this.findViewById(R.id.secs07); secs07.setText(exerciseSeconds);
        TextView secs08 = this.findViewById(R.id.secs08); secs08.setText(exerciseSeconds);
        TextView secs09 = this.findViewById(R.id.secs09); secs09.setText(exerciseSeconds);
        TextView secs10 = this.findViewById(R.id.secs10); secs10.setText(exerciseSeconds);
        TextView secs11 = this.findViewById(R.id.secs11); secs11.setText(exerciseSeconds);
        TextView secs12 = this.findViewById(R.id.secs12); secs12.setText(exerciseSeconds);
        TextView secs13 = this.findViewById(R.id.secs13); secs13.setText(exerciseSeconds);
        TextView secs14 = this.findViewById(R.id.secs14); secs14.setText(exerciseSeconds);
        TextView secs15 = this.findViewById(R.id.secs15); secs15.setText(exerciseSeconds);

         // These row containers are the tap targets that open the detail screen for each exercise.
         LinearLayout layout01 = this.findViewById(R.id.layoutEjer01);
        LinearLayout layout02 = this.findViewById(R.id.layoutEjer02);
        LinearLayout layout03 = this.findViewById(R.id.layoutEjer03);
        LinearLayout layout04 = this.findViewById(R.id.layoutEjer04);
        LinearLayout layout05 = this.findViewById(R.id.layoutEjer05);
        LinearLayout layout06 = this.findViewById(R.id.layoutEjer06);
        LinearLayout layout07 = this.findViewById(R.id.layoutEjer07);
        LinearLayout layout08 = this.findViewById(R.id.layoutEjer08);
        LinearLayout layout09 = this.findViewById(R.id.layoutEjer09);
        LinearLayout layout10 = this.findViewById(R.id.layoutEjer10);
        LinearLayout layout11 = this.findViewById(R.id.layoutEjer11);
        LinearLayout layout12 = this.findViewById(R.id.layoutEjer12);
        LinearLayout layout13 = this.findViewById(R.id.layoutEjer13);
        LinearLayout layout14 = this.findViewById(R.id.layoutEjer14);
        LinearLayout layout15 = this.findViewById(R.id.layoutEjer15);

        // Each of the fifteen row listeners follows the same pattern. It sets both stop flags, so
        // the countdown cancels on its next tick and onPause does not schedule a restart. It then
        // opens DetailActCls with that slot's title, description, image and video under the keys
        // "titulo", "desc", "gif" and "video".
        layout01.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                timerPaused = true;
                detailOpened = true;
                final Intent in = new Intent(Dia05ActTime.this, DetailActCls.class);
                in.putExtra("titulo", titleEx01);
                in.putExtra("desc", descEx01);
                in.putExtra("gif",gifEx01);
                in.putExtra("video", videoEx01);
                startActivity(in);
            }});
        layout02.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                timerPaused = true;
                detailOpened = true;
                final Intent in = new Intent(Dia05ActTime.this, DetailActCls.class);
                in.putExtra("titulo", titleEx02);
                in.putExtra("desc", descEx02);
                in.putExtra("gif",gifEx02);
                in.putExtra("video", videoEx02);
                startActivity(in);
            }});
        layout03.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                timerPaused = true;
                detailOpened = true;
                final Intent in = new Intent(Dia05ActTime.this, DetailActCls.class);
                in.putExtra("titulo", titleEx03);
                in.putExtra("desc", descEx03);
                in.putExtra("gif",gifEx03);
                in.putExtra("video", videoEx03);
                startActivity(in);
            }});
        layout04.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                timerPaused = true;
                detailOpened = true;
                final Intent in = new Intent(Dia05ActTime.this, DetailActCls.class);
                in.putExtra("titulo", titleEx04);
                in.putExtra("desc", descEx04);
                in.putExtra("gif",gifEx04);
                in.putExtra("video", videoEx04);
                startActivity(in);
            }});
        layout05.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                timerPaused = true;
                detailOpened = true;
                final Intent in = new Intent(Dia05ActTime.this, DetailActCls.class);
                in.putExtra("titulo", titleEx05);
                in.putExtra("desc", descEx05);
                in.putExtra("gif",gifEx05);
                in.putExtra("video", videoEx05);
                startActivity(in);
            }});
        layout06.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                timerPaused = true;
                detailOpened = true;
                final Intent in = new Intent(Dia05ActTime.this, DetailActCls.class);
                in.putExtra("titulo", titleEx06);
                in.putExtra("desc", descEx06);
                in.putExtra("gif",gifEx06);
                in.putExtra("video",videoEx06);
                startActivity(in);
            }});
        layout07.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                timerPaused = true;
                detailOpened = true;
                final Intent in = new Intent(Dia05ActTime.this, DetailActCls.class);
                in.putExtra("titulo", titleEx07);
                in.putExtra("desc", descEx07);
                in.putExtra("gif",gifEx07);
                in.putExtra("video", videoEx07);
                startActivity(in);
            }});
        layout08.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                timerPaused = true;
                detailOpened = true;
                final Intent in = new Intent(Dia05ActTime.this, DetailActCls.class);
                in.putExtra("titulo", titleEx08);
                in.putExtra("desc", descEx08);
                in.putExtra("gif",gifEx08);
                in.putExtra("video", videoEx08);
                startActivity(in);
            }});
        layout09.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                timerPaused = true;
                detailOpened = true;
                final Intent in = new Intent(Dia05ActTime.this, DetailActCls.class);
                in.putExtra("titulo", titleEx09);
                in.putExtra("desc", descEx09);
                in.putExtra("gif",gifEx09);
                in.putExtra("video", videoEx09);
                startActivity(in);
            }});
        layout10.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                timerPaused = true;
                detailOpened = true;
                final Intent in = new Intent(Dia05ActTime.this, DetailActCls.class);
                in.putExtra("titulo", titleEx10);
                in.putExtra("desc", descEx10);
                in.putExtra("gif",gifEx10);
                in.putExtra("video", videoEx10);
                startActivity(in);
            }});
        layout11.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                timerPaused = true;
                detailOpened = true;
                final Intent in = new Intent(Dia05ActTime.this, DetailActCls.class);
                in.putExtra("titulo", titleEx11);
                in.putExtra("desc", descEx11);
                in.putExtra("gif",gifEx11);
                in.putExtra("video", videoEx11);
                startActivity(in);
            }});
        layout12.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                timerPaused = true;
                detailOpened = true;
                final Intent in = new Intent(Dia05ActTime.this, DetailActCls.class);
                in.putExtra("titulo", titleEx12);
                in.putExtra("desc", descEx12);
                in.putExtra("gif",gifEx12);
                in.putExtra("video", videoEx12);
                startActivity(in);
            }});
        layout13.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                timerPaused = true;
                detailOpened = true;
                final Intent in = new Intent(Dia05ActTime.this, DetailActCls.class);
                in.putExtra("titulo", titleEx13);
                in.putExtra("desc", descEx13);
                in.putExtra("gif",gifEx13);
                in.putExtra("video", videoEx13);
                startActivity(in);
            }});
        layout14.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                timerPaused = true;
                detailOpened = true;
                final Intent in = new Intent(Dia05ActTime.this, DetailActCls.class);
                in.putExtra("titulo", titleEx14);
                in.putExtra("desc", descEx14);
                in.putExtra("gif",gifEx14);
                in.putExtra("video", videoEx14);
                startActivity(in);
            }});
        layout15.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                timerPaused = true;
                detailOpened = true;
                final Intent in = new Intent(Dia05ActTime.this, DetailActCls.class);
                in.putExtra("titulo", titleEx15);
                in.putExtra("desc", descEx15);
                in.putExtra("gif",gifEx15);
                in.putExtra("video", videoEx15);
                startActivity(in);
            }});

        progressBar = findViewById(R.id.progressBar);
        // Rotating by 180 degrees flips the bar, so as progress falls it drains from the opposite
        // end.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerText2 = findViewById(R.id.timer2);
        timerText2.setText(R.string.start);
        // Speech is set up once here, and the pause button, startCountdown and onFinish all use
        // this same instance.
        voice = new TextToSpeaker();
        voice.init(this);
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The close icon follows the same route as the system back action, including the
                // return to the level's plan overview.
                Dia05ActTime.this.onBackPressed();
            }
        });
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                new MenuDialog(Dia05ActTime.this);
            }
        });
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Opening settings stops a running countdown. Because timerPaused is set, onPause
                // will not restart it, so the user must press continue afterwards.
                timerPaused = true;
                Intent intent = new Intent(Dia05ActTime.this.getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                timerPaused = true;
                // The dialog is built and shown inside InfoDialog's constructor, so creating the
                // object is all that is needed.
                new Dia05ActTime.InfoDialog(Dia05ActTime.this);
            }
        });
        ImageView buttonContinuar = findViewById(R.id.continuar);
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                // Pressing continue while the countdown is running cancels it and starts a fresh
                // one from the last recorded remainingMillis, and the start prompt is spoken
                // again.
                startCountdown();
            }
        });
        final ImageView buttonPausa = findViewById(R.id.pausa);
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                // The spoken notice happens at once, but the countdown only stops at its next
                // tick, when onTick sees the flag and cancels itself.
                if(defaultPrefs.getBoolean("voz", true)) {final String startText = getResources().getString(R.string.sn_pause); voice.speak(startText);}
                timerPaused = true;
            }
        });
        // The launch intent is passed to onNewIntent once, at the end of setup.
        onNewIntent(getIntent());
    }

    /**
     * A non-static inner class, so it can read the static day and plan fields that onCreate has
     * already set. Its constructor builds, fills and shows a bottom-anchored, full-width dialog.
     */
    public class InfoDialog {
        InfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show, with no default
            // dialog frame behind it.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // setLayout must run after setContentView so the dialog spans the full screen width
            // while its height fits its content.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView diaText = dialog.findViewById(R.id.textDia); diaText.setText(dayNumber);
            TextView planText = dialog.findViewById(R.id.textPlanes); planText.setText(planRes);
            TextView rutinaText = dialog.findViewById(R.id.textRutina); rutinaText.setText(titleRes);
            TextView inicianteText = dialog.findViewById(R.id.textDesc); inicianteText.setText(descRes);
            // This shows the same level-based work and rest strings that onCreate chose, for
            // example 40 and 60 at level 2.
            TextView diaTextEx = dialog.findViewById(R.id.textTimeEx); diaTextEx.setText(exerciseSeconds);
            TextView diaTextRest = dialog.findViewById(R.id.textTimeRest); diaTextRest.setText(restSeconds);

            Button btnAceptar = dialog.findViewById(R.id.buttonOk);
            btnAceptar.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Dismissing the dialog does not clear timerPaused, so the countdown stays
                    // stopped until continue is pressed.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
    /**
     * Clears both stop flags and replaces any running countdown with a new one. The new countdown
     * starts from remainingMillis and ticks every 100 ms.
     */
    private void startCountdown() {
        timerPaused = false;
        detailOpened = false;

        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onFinish() {
                // A stop flag set after the last tick would otherwise still trigger the sound and
                // the screen change.
                if (timerPaused || detailOpened) return;
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz", true)) {
                    // The spoken text is the first exercise's title, which announces what comes
                    // next.
                    final String startText = titleEx01;
                    voice.speak(startText);
                }
                progressBar.setProgress(0);

                // ActFrags opens without a transition animation. finishAffinity then closes this
                // activity and any below it that share its task affinity, so back does not return
                // here.
                Intent intent = new Intent(Dia05ActTime.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0,0);
                finishAffinity();

            }

            @Override
            public void onTick(long millisUntilFinished) {
                // When a stop flag is set, the tick cancels the countdown instead of updating it,
                // and remainingMillis keeps the last running value.
                if (!timerPaused && !detailOpened) {
                    // Integer division rounds down: 7350 ms shows as 7, and the last second shows
                    // 0 before onFinish.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerText2.setText("");

                    // Tenths of a second: 7350 ms left gives 73, and the 10000 ms start gives
                    // 100. The tick interval is also 100 ms, so the value drops by one per tick.
                    int tenthsLeft = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(tenthsLeft);

                    // Remember where to resume from
                    remainingMillis = millisUntilFinished;
                } else {
                    // Cancelling from inside onTick stops further ticks and prevents onFinish from
                    // running, so this countdown ends here.
                    this.cancel();
                }
            }
        };
        // The countdown starts before the spoken start prompt, so speech and ticking overlap.
        countdown.start();

        if (defaultPrefs.getBoolean("voz", true)) {
            final String startText = getResources().getString(R.string.start2);
            voice.speak(startText);
        }
    }
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (countdown != null) countdown.cancel();
        super.onDestroy();
    }
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(timerPaused || detailOpened)) {
            countdown.cancel();
            // Because the last tick already stored remainingMillis, the restart in onResume
            // continues from that point.
            restartOnResume = true;
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }



}

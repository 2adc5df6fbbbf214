/*
 * Shows one day of a stretching plan as a list of fifteen exercise rows and runs a short start
 * countdown before handing off to the exercise player screen. onCreate fills a set of public
 * static fields with the day's titles, descriptions, image and video references, copies them into
 * the views and into StretchRoutine, and wires each row to a detail screen. startTimer drives the
 * countdown, and two flags, detailOpened and leaving, stop it; the click handlers, the back action
 * and the lifecycle callbacks set or read them. remainingMillis carries the time left across
 * pauses, so a restarted countdown continues where it stopped instead of going back to ten
 * seconds. When the countdown finishes it plays optional sound and speech, opens ActFrags and
 * finishes this activity along with those below it that share its task affinity.
 */
package com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan5.Dias;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan5.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan5.Plan5Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Arrays;
import java.util.List;
import app.stretch.StretchRoutine;

public class Dia11 extends AppCompatActivity {

    /**
     * Day metadata: dayNumber is shown as text, while the ...Res fields hold Android resource ids
     * passed straight to setText or setImageResource. Because they are static, they keep the
     * values set by the latest onCreate, and InfoDialog reads them when it is built.
     */
    public static String dayNumber;
    public static int dayRes, titleRes, coachRes, descRes, planRes;
    public static int imageRes;

    /**
     * Exercise and rest lengths in seconds, kept as strings because they go straight into
     * TextViews and StretchRoutine. The countdown here does not use them; its length comes from
     * remainingMillis.
     */
    public static String exerciseSecs;
    public static String restSecs;

    /**
     * Primary exercise data, one group of four per exercise number: a localized title and
     * description from string resources, and image and video references from ExerciseImages and
     * StringConstants. The order ex10 through ex46 is the order of rows 1 to 9 and of the first
     * nine entries in the arrays handed to StretchRoutine.
     */
    public static String ex10Title,ex11Title,ex19Title,ex20Title,ex26Title,ex27Title,ex30Title,ex45Title,ex46Title;
    public static String ex10Desc,ex11Desc,ex19Desc,ex20Desc,ex26Desc,ex27Desc,ex30Desc,ex45Desc,ex46Desc;
    public static String ex10Gif,ex11Gif,ex19Gif,ex20Gif,ex26Gif,ex27Gif,ex30Gif,ex45Gif,ex46Gif;
    public static String ex10Video,ex11Video,ex19Video,ex20Video,ex26Video,ex27Video,ex30Video,ex45Video,ex46Video;

    /**
     * Second set for rows 10 to 15. onCreate fills it from the same resources as ex10, ex11, ex19,
     * ex20, ex26 and ex27, so those six exercises appear twice in the day's list.
     */
    public static String ex10TitleAlt,ex11TitleAlt,ex19TitleAlt,ex20TitleAlt,ex26TitleAlt,ex27TitleAlt;
    public static String ex10DescAlt,ex11DescAlt,ex19DescAlt,ex20DescAlt,ex26DescAlt,ex27DescAlt;
    public static String ex10GifAlt,ex11GifAlt,ex19GifAlt,ex20GifAlt,ex26GifAlt,ex27GifAlt;
    public static String ex10VideoAlt,ex11VideoAlt,ex19VideoAlt,ex20VideoAlt,ex26VideoAlt,ex27VideoAlt;

    /**
     * Countdown views, assigned in onCreate; every tick writes to them, so startTimer can only run
     * after onCreate has found them.
     */
    private TextView timerText,timerLabel;
    private ProgressBar progressBar;
    private TextToSpeaker speech = null;
    private SharedPreferences prefs;
    /**
     * Set when the user opens an exercise detail, the settings screen or the info sheet, or
     * presses pause. Any tick that sees it cancels the countdown, and onFinish returns early.
     * Together with leaving, it also stops onPause from scheduling an automatic restart.
     */
    private boolean detailOpened = false;
    /**
     * Set by the row clicks and by the back action, and cleared only by startTimer. It affects the
     * countdown exactly as detailOpened does.
     */
    private boolean leaving = false;

    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Time left in the countdown. It starts at 10000 ms, every tick overwrites it, and each new
     * TickCountdown starts from it. So a countdown paused after a tick at 6300 ms restarts from
     * 6300 ms, not from 10 s.
     */
    private long remainingMillis = 10000L;
    /**
     * The live countdown. It is null until continuar is first pressed, and each startTimer call
     * cancels it and replaces it.
     */
    private TickCountdown countdown;
    /**
     * Marks a countdown that onPause stopped because the screen went to the background. onResume
     * clears the mark and restarts from remainingMillis.
     */
    private boolean restartOnResume = false;

    /**
     * Computes an anchored adaptive banner size from the ad container's width in
     * density-independent pixels. Example: a container 1080 px wide on a screen with density 3.0
     * gives 1080 / 3.0 = 360 dp; the int cast drops any fractional part.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // A container that has not been laid out yet reports width 0. In that case the full screen
        // width is used, so the size is never computed from zero.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Named preference file, private to the app, that holds the purchase flags. It is separate
     * from the default preferences in prefs, which hold the sound and voice options.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Creates a fresh AdView on each call, replaces whatever the container held, then sizes the
     * view and requests an ad. The size has to be set before loadAd, and computeAdSize reads the
     * container's width, so this runs from a posted Runnable rather than directly in onCreate.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Starts or resumes the countdown from remainingMillis, with a tick every 100 ms. Both flags
     * are cleared first so the new ticks are not cancelled at once. Any previous countdown is
     * cancelled so two countdowns never update the views together.
     */
    private void startTimer(){
        detailOpened = false;
        leaving = false;
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis,100) {
            @Override
            public void onFinish() {
                // If a pause, a detail screen or the back action happens during the last interval,
                // the player must not open, so finishing is skipped when either flag is set.
                if (detailOpened || leaving) return;
                // Both the sound and the voice option default to on when the user has never
                // changed them.
                if (prefs.getBoolean("pito",true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz",true)) {
                    // Announces the first exercise in the list, ex10Title.
                    String text = ex10Title;
                    speech.speak(text);
                }
                // Empties the bar because the final tick may have left it at a small nonzero
                // value.
                progressBar.setProgress(0);
                Intent intent = new Intent(Dia11.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // Finishes this activity and those below it in the task that share its affinity,
                // so the list is no longer on the back stack behind ActFrags.
                finishAffinity();
            }
            @Override
            public void onTick(long millis) {
                // Stop counting once the user paused or left the screen
                if (detailOpened || leaving) {
                    cancel();
                    return;
                }
                // Whole seconds left, truncated: at 4350 ms the text reads 4, and it shows 0
                // during the final second. Clearing the label removes the start text set in
                // onCreate.
                timerText.setText(String.valueOf(millis / 1000));
                timerLabel.setText("");
                // One progress step per 100 ms, matching the tick interval: 10000 ms gives 100 and
                // 4350 ms gives 43. The bar was rotated 180 degrees in onCreate, so it is drawn
                // mirrored.
                int progress = (int)(millis / 100);
                progressBar.setProgress(progress);
                // Saved on every tick so a later startTimer resumes from here. A cancelled tick
                // returns before this line, so the stored value is that of the last tick shown.
                remainingMillis = millis;
            }
        };
        countdown.start();
        // The start announcement is spoken on every startTimer call, including restarts triggered
        // from onResume.
        if (prefs.getBoolean("voz",true)) {
            String text = getResources().getString(R.string.start2);
            speech.speak(text);
        }
    }

    /**
     * Reads a key from the MyPrf2023_1 file with a default of false, so a missing key counts as no
     * purchase. onCreate uses it for the active-purchase key.
     */
    public boolean isPrefEnabled(String prefName) {
        boolean selected = getPrefs().getBoolean(prefName, false);
        return selected;
    }

    /**
     * Performs the same lookup as isPrefEnabled; onCreate uses it for the monthly, yearly and
     * lifetime keys.
     */
    public boolean isPrefSet(String prefName) {
        boolean selected = getPrefs().getBoolean(prefName, false);
        return selected;
    }

    /**
     * Bottom-anchored, full-width, cancelable sheet that shows the day's details. It reads Dia11's
     * static fields, so it shows whatever the latest onCreate stored. As an inner class, it can
     * only be created from a Dia11 instance.
     */
    public class InfoDialog {

        /**
         * The constructor builds and shows the dialog at once, so callers only need to construct
         * it; the info handler does not use the instance afterwards.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Full screen width with the height wrapping the content, the DialogAnimation style
            // for entry and exit, and the window anchored to the bottom.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textDia = dialog.findViewById(R.id.textDia);
            textDia.setText(dayNumber);
            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            // planRes, titleRes, descRes and coachRes are resource ids, so these setText calls
            // resolve localized strings. dayNumber and the two second counts are plain strings.
            textPlanes.setText(planRes);
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSecs);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSecs);
            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachRes);

            // OK only dismisses the dialog. It does not clear detailOpened, so a countdown stopped
            // by opening this sheet stays stopped until continuar is pressed.
            Button button_ok = dialog.findViewById(R.id.buttonOk);
            button_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Back, and the close button that calls this method, go to the plan overview. leaving is set
     * first so a running countdown cancels on its next tick and onPause does not schedule a
     * restart.
     */
    @Override
    public void onBackPressed() {
        leaving = true;
        // The default back handling is not called; this activity finishes itself and opens
        // Plan5Est explicitly.
        finish();
        Intent intent = new Intent(this, Plan5Est.class);
        startActivity(intent);
    }

    /**
     * Order matters here: the views and static fields are filled before StretchRoutine.set reads
     * them, and prefs is assigned before any handler that calls startTimer can run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts SDK initialization without waiting for it; the empty listener ignores the result.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {}
        });

        // Marks the listed device id as a test device for all later ad requests made through
        // MobileAds in this process.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // All four purchase flags come from the MyPrf2023_1 file and default to false, so the
        // banner shows unless one of them is stored as true.
        adContainer = findViewById(R.id.ad_view_container);
        // Hide the banner for users with an active purchase
        adContainer.setVisibility(
                (isPrefSet(SubsActivity.PREF_SUB_MONTHLY) || isPrefSet(SubsActivity.PREF_SUB_YEARLY) ||
                 isPrefSet(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE))
                        ? View.GONE
                        : View.VISIBLE);

        // Deferred to the view's message queue, which runs after onCreate returns, so the
        // container may already have a measured width when computeAdSize reads it.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // Day-specific values; everything below that shows or passes on the day reads these
        // fields.
        dayNumber = "11";
        dayRes = R.string.dia11;
        titleRes = R.string.est_warm_09;
        coachRes = R.string.est_plans_05_desc;
        descRes = R.string.Desc_estiramientob;
        planRes = R.string.est_plans_05;
        imageRes = R.drawable.est_plans_05;

        ImageView imageEx = findViewById(R.id.image);
        imageEx.setImageResource(imageRes);
        TextView titleEx = findViewById(R.id.titulo);
        titleEx.setText(titleRes);
        TextView descEx = findViewById(R.id.desc);
        descEx.setText(descRes);
        TextView textDia = findViewById(R.id.textDia);
        textDia.setText(dayNumber);

        // Every row displays exerciseSecs, but the countdown length comes from remainingMillis,
        // not from these values.
        exerciseSecs = "20";
        restSecs = "15";

        // Titles and descriptions are resolved once here, in the current locale. Image and video
        // references are taken as they are from ExerciseImages and StringConstants.
        ex10Title = getResources().getString(R.string.est_10);
        ex10Desc = getResources().getString(R.string.Desc_est_10);
        ex10Gif = ExerciseImages.stabilityImage10;
        ex10Video = StringConstants.stabilityVideo10;

        ex11Title = getResources().getString(R.string.est_11);
        ex11Desc = getResources().getString(R.string.Desc_est_11);
        ex11Gif = ExerciseImages.stabilityImage11;
        ex11Video = StringConstants.stabilityVideo11;

        ex19Title = getResources().getString(R.string.est_19);
        ex19Desc = getResources().getString(R.string.Desc_est_19);
        ex19Gif = ExerciseImages.stabilityImage19;
        ex19Video = StringConstants.stabilityVideo19;

        ex20Title = getResources().getString(R.string.est_20);
        ex20Desc = getResources().getString(R.string.Desc_est_20);
        ex20Gif = ExerciseImages.stabilityImage20;
        ex20Video = StringConstants.stabilityVideo20;

        ex26Title = getResources().getString(R.string.est_26);
        ex26Desc = getResources().getString(R.string.Desc_est_26);
        ex26Gif = ExerciseImages.stabilityImage26;
        ex26Video = StringConstants.stabilityVideo26;

        ex27Title = getResources().getString(R.string.est_27);
        ex27Desc = getResources().getString(R.string.Desc_est_27);
        ex27Gif = ExerciseImages.stabilityImage27;
        ex27Video = StringConstants.stabilityVideo27;

        ex30Title = getResources().getString(R.string.est_30);
        ex30Desc = getResources().getString(R.string.Desc_est_30);
        ex30Gif = ExerciseImages.stabilityImage30;
        ex30Video = StringConstants.stabilityVideo30;

        ex45Title = getResources().getString(R.string.est_45);
        ex45Desc = getResources().getString(R.string.Desc_est_45);
        ex45Gif = ExerciseImages.stabilityImage45;
        ex45Video = StringConstants.stabilityVideo45;

        ex46Title = getResources().getString(R.string.est_46);
        ex46Desc = getResources().getString(R.string.Desc_est_46);
        ex46Gif = ExerciseImages.stabilityImage46;
        ex46Video = StringConstants.stabilityVideo46;

        // The Alt set copies the first six exercises, so rows 10 to 15 repeat rows 1 to 6 in
        // title, description, image and video.
        ex10TitleAlt = getResources().getString(R.string.est_10);
        ex10DescAlt = getResources().getString(R.string.Desc_est_10);
        ex10GifAlt = ExerciseImages.stabilityImage10;
        ex10VideoAlt = StringConstants.stabilityVideo10;

        ex11TitleAlt = getResources().getString(R.string.est_11);
        ex11DescAlt = getResources().getString(R.string.Desc_est_11);
        ex11GifAlt = ExerciseImages.stabilityImage11;
        ex11VideoAlt = StringConstants.stabilityVideo11;

        ex19TitleAlt = getResources().getString(R.string.est_19);
        ex19DescAlt = getResources().getString(R.string.Desc_est_19);
        ex19GifAlt = ExerciseImages.stabilityImage19;
        ex19VideoAlt = StringConstants.stabilityVideo19;

        ex20TitleAlt = getResources().getString(R.string.est_20);
        ex20DescAlt = getResources().getString(R.string.Desc_est_20);
        ex20GifAlt = ExerciseImages.stabilityImage20;
        ex20VideoAlt = StringConstants.stabilityVideo20;

        ex26TitleAlt = getResources().getString(R.string.est_26);
        ex26DescAlt = getResources().getString(R.string.Desc_est_26);
        ex26GifAlt = ExerciseImages.stabilityImage26;
        ex26VideoAlt = StringConstants.stabilityVideo26;

        ex27TitleAlt = getResources().getString(R.string.est_27);
        ex27DescAlt = getResources().getString(R.string.Desc_est_27);
        ex27GifAlt = ExerciseImages.stabilityImage27;
        ex27VideoAlt = StringConstants.stabilityVideo27;

        // Rows 1 to 9 show the primary titles in field order; rows 10 to 15 show the Alt titles.
        TextView ex01 = findViewById(R.id.text01);
        ex01.setText(ex10Title);
        TextView ex02 = findViewById(R.id.text02);
        ex02.setText(ex11Title);
        TextView ex03 = findViewById(R.id.text03);
        ex03.setText(ex19Title);
        TextView ex04 = findViewById(R.id.text04);
        ex04.setText(ex20Title);
        TextView ex05 = findViewById(R.id.text05);
        ex05.setText(ex26Title);
        TextView ex06 = findViewById(R.id.text06);
        ex06.setText(ex27Title);
        TextView ex07 = findViewById(R.id.text07);
        ex07.setText(ex30Title);
        TextView ex08 = findViewById(R.id.text08);
        ex08.setText(ex45Title);
        TextView ex09 = findViewById(R.id.text09);
        ex09.setText(ex46Title);
        TextView ex10 = findViewById(R.id.text10);
        ex10.setText(ex10TitleAlt);
        TextView ex11 = findViewById(R.id.text11);
        ex11.setText(ex11TitleAlt);
        TextView ex12 = findViewById(R.id.text12);
        ex12.setText(ex19TitleAlt);
        TextView ex13 = findViewById(R.id.text13);
        ex13.setText(ex20TitleAlt);
        TextView ex14 = findViewById(R.id.text14);
        ex14.setText(ex26TitleAlt);
        TextView ex15 = findViewById(R.id.text15);
        ex15.setText(ex27TitleAlt);

        // Glide loads each image reference into its row. Glide.with(this) ties these loads to this
        // activity's lifecycle.
        GifImageView gif01 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this).load(ex10Gif).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(ex11Gif).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(ex19Gif).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(ex20Gif).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(ex26Gif).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(ex27Gif).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(ex30Gif).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(ex45Gif).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(ex46Gif).into(gif09);

        // Rows 10 to 15 load the same images as rows 1 to 6.
        GifImageView gif10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(ex10GifAlt).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(ex11GifAlt).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(ex19GifAlt).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(ex20GifAlt).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(ex26GifAlt).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(ex27GifAlt).into(gif15);

        // All fifteen rows show the same length, exerciseSecs.
        TextView secs01 = findViewById(R.id.secs01);
        secs01.setText(exerciseSecs);
        TextView secs02 = findViewById(R.id.secs02);
        secs02.setText(exerciseSecs);
        TextView secs03 = findViewById(R.id.secs03);
        secs03.setText(exerciseSecs);
        TextView secs04 = findViewById(R.id.secs04);
        secs04.setText(exerciseSecs);
        TextView secs05 = findViewById(R.id.secs05);
        secs05.setText(exerciseSecs);
        TextView secs06 = findViewById(R.id.secs06);
        secs06.setText(exerciseSecs);
        TextView secs07 = findViewById(R.id.secs07);
        secs07.setText(exerciseSecs);
        TextView secs08 = findViewById(R.id.secs08);
        secs08.setText(exerciseSecs);
        TextView secs09 = findViewById(R.id.secs09);
        secs09.setText(exerciseSecs);
        TextView secs10 = findViewById(R.id.secs10);
        secs10.setText(exerciseSecs);
        TextView secs11 = findViewById(R.id.secs11);
        secs11.setText(exerciseSecs);
        TextView secs12 = findViewById(R.id.secs12);
        secs12.setText(exerciseSecs);
        TextView secs13 = findViewById(R.id.secs13);
        secs13.setText(exerciseSecs);
        TextView secs14 = findViewById(R.id.secs14);
        secs14.setText(exerciseSecs);
        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(exerciseSecs);

        // Row containers; each one is made clickable below to open that row's detail.
        LinearLayout layout1 = findViewById(R.id.layoutEjer01);
        LinearLayout layout2 = findViewById(R.id.layoutEjer02);
        LinearLayout layout3 = findViewById(R.id.layoutEjer03);
        LinearLayout layout4 = findViewById(R.id.layoutEjer04);
        LinearLayout layout5 = findViewById(R.id.layoutEjer05);
        LinearLayout layout6 = findViewById(R.id.layoutEjer06);
        LinearLayout layout7 = findViewById(R.id.layoutEjer07);
        LinearLayout layout8 = findViewById(R.id.layoutEjer08);
        LinearLayout layout9 = findViewById(R.id.layoutEjer09);
        LinearLayout layout10 = findViewById(R.id.layoutEjer10);
        LinearLayout layout11 = findViewById(R.id.layoutEjer11);
        LinearLayout layout12 = findViewById(R.id.layoutEjer12);
        LinearLayout layout13 = findViewById(R.id.layoutEjer13);
        LinearLayout layout14 = findViewById(R.id.layoutEjer14);
        LinearLayout layout15 = findViewById(R.id.layoutEjer15);
// the player (app.stretch) plays these stretches
StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSecs), String.valueOf(restSecs),
        new String[]{ex10Title, ex11Title, ex19Title, ex20Title, ex26Title, ex27Title, ex30Title, ex45Title, ex46Title, ex10TitleAlt, ex11TitleAlt, ex19TitleAlt, ex20TitleAlt, ex26TitleAlt, ex27TitleAlt},
        new String[]{ex10Desc, ex11Desc, ex19Desc, ex20Desc, ex26Desc, ex27Desc, ex30Desc, ex45Desc, ex46Desc, ex10DescAlt, ex11DescAlt, ex19DescAlt, ex20DescAlt, ex26DescAlt, ex27DescAlt},
        new String[]{ex10Gif, ex11Gif, ex19Gif, ex20Gif, ex26Gif, ex27Gif, ex30Gif, ex45Gif, ex46Gif, ex10GifAlt, ex11GifAlt, ex19GifAlt, ex20GifAlt, ex26GifAlt, ex27GifAlt},
        new String[]{ex10Video, ex11Video, ex19Video, ex20Video, ex26Video, ex27Video, ex30Video, ex45Video, ex46Video, ex10VideoAlt, ex11VideoAlt, ex19VideoAlt, ex20VideoAlt, ex26VideoAlt, ex27VideoAlt});
// Passes the plan key EstPlan5 and day 11 right after the routine data is set.
StretchRoutine.planDay("EstPlan5", 11);

        // Each row handler sets both flags, then opens DetailActCls with the row's title,
        // description, image and video under the keys titulo, desc, gif and video. The flags stop
        // a running countdown on its next tick and keep onPause from scheduling a restart, so
        // after coming back the user presses continuar to resume.
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailOpened = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex10Title);
                intent.putExtra("desc", ex10Desc);
                intent.putExtra("gif", ex10Gif);
                intent.putExtra("video", ex10Video);
               startActivity(intent);
            }
        });

        // Same pattern as row 1, for the ex11 fields.
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailOpened = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex11Title);
                intent.putExtra("desc", ex11Desc);
                intent.putExtra("gif", ex11Gif);
                intent.putExtra("video", ex11Video);
                  startActivity(intent);
            }
        });

        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailOpened = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex19Title);
                intent.putExtra("desc", ex19Desc);
                intent.putExtra("gif", ex19Gif);
                intent.putExtra("video", ex19Video);
                 startActivity(intent);
            }
        });

        layout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailOpened = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex20Title);
                intent.putExtra("desc", ex20Desc);
                intent.putExtra("gif", ex20Gif);
                intent.putExtra("video", ex20Video);
                 startActivity(intent);
            }
        });

        layout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailOpened = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex26Title);
                intent.putExtra("desc", ex26Desc);
                intent.putExtra("gif", ex26Gif);
                intent.putExtra("video", ex26Video);
                 startActivity(intent);
            }
        });

        layout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailOpened = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex27Title);
                intent.putExtra("desc", ex27Desc);
                intent.putExtra("gif", ex27Gif);
                intent.putExtra("video", ex27Video);
                 startActivity(intent);
            }
        });

        layout7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailOpened = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex30Title);
                intent.putExtra("desc", ex30Desc);
                intent.putExtra("gif", ex30Gif);
                intent.putExtra("video", ex30Video);
                 startActivity(intent);
            }
        });

        layout8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailOpened = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex45Title);
                intent.putExtra("desc", ex45Desc);
                intent.putExtra("gif", ex45Gif);
                intent.putExtra("video", ex45Video);
                 startActivity(intent);
            }
        });

        // Row 9 is the last one that uses the primary fields.
        layout9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailOpened = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex46Title);
                intent.putExtra("desc", ex46Desc);
                intent.putExtra("gif", ex46Gif);
                intent.putExtra("video", ex46Video);
                 startActivity(intent);
            }
        });

        // From row 10 on, the extras come from the Alt fields, which hold the same content as the
        // rows 1 to 6 handlers.
        layout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailOpened = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex10TitleAlt);
                intent.putExtra("desc", ex10DescAlt);
                intent.putExtra("gif", ex10GifAlt);
                intent.putExtra("video", ex10VideoAlt);
                 startActivity(intent);
            }
        });

        layout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailOpened = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex11TitleAlt);
                intent.putExtra("desc", ex11DescAlt);
                intent.putExtra("gif", ex11GifAlt);
                intent.putExtra("video", ex11VideoAlt);
                 startActivity(intent);
            }
        });

        layout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailOpened = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex19TitleAlt);
                intent.putExtra("desc", ex19DescAlt);
                intent.putExtra("gif", ex19GifAlt);
                intent.putExtra("video", ex19VideoAlt);
                 startActivity(intent);
            }
        });

        layout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailOpened = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex20TitleAlt);
                intent.putExtra("desc", ex20DescAlt);
                intent.putExtra("gif", ex20GifAlt);
                intent.putExtra("video", ex20VideoAlt);
                 startActivity(intent);
            }
        });

        layout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailOpened = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex26TitleAlt);
                intent.putExtra("desc", ex26DescAlt);
                intent.putExtra("gif", ex26GifAlt);
                intent.putExtra("video", ex26VideoAlt);
                 startActivity(intent);
            }
        });

        // Last row; it passes the same content as the row 6 handler.
        layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailOpened = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex27TitleAlt);
                intent.putExtra("desc", ex27DescAlt);
                intent.putExtra("gif", ex27GifAlt);
                intent.putExtra("video", ex27VideoAlt);
                 startActivity(intent);
            }
        });

        // Countdown views: the label starts with the start text, and the first tick clears it.
        progressBar = findViewById(R.id.progressBar);
        // Rotated 180 degrees, so the bar is drawn mirrored as the progress value falls.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        timerLabel.setText(R.string.start);

        // Created before any handler can speak; startTimer, onFinish and the pause handler all use
        // it.
        speech = new TextToSpeaker();
        speech.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close shares the back behaviour, including setting leaving.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MenuDialog menuDialog = new MenuDialog(Dia11.this);

            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only detailOpened is set here, so the countdown stops on its next tick. onPause
                // still sees the flag and does not schedule a restart, so the countdown stays
                // stopped after the settings screen closes.
                detailOpened = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // Default preferences that hold the pito and voz options, separate from the purchase file.
        // They are assigned here, before the continuar handler can call startTimer, which reads
        // them.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the info sheet stops the countdown on its next tick, and dismissing the
                // sheet does not restart it.
                detailOpened = true;
                InfoDialog dialog = new InfoDialog(Dia11.this);
            }
        });

        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts from remainingMillis, so after a pause this continues rather than going
                // back to ten seconds; it also clears both flags.
                startTimer();
            }
        });

        ImageView pause = findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (prefs.getBoolean("voz",true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speech.speak(text);
                }
                // Pause does not cancel the countdown directly. Setting detailOpened makes the
                // next tick, at most 100 ms later, cancel it, and remainingMillis keeps the
                // previous tick's value.
                detailOpened = true;
            }
        });

        onNewIntent(getIntent());
    }

    /**
     * Pauses the banner, then stops a countdown that is still meant to run. A countdown already
     * stopped by a flag is left alone, so coming back from a detail or settings screen does not
     * start it automatically.
     */
    @Override
    public void onPause() {
        AdView adView = this.adView;
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(detailOpened || leaving)) {
            countdown.cancel();
            // No tick runs while the activity is paused, and remainingMillis already holds the
            // last value shown.
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only when onPause marked the countdown. The mark is cleared first so a later
        // resume without a new pause does not restart it.
        if (restartOnResume) {
            restartOnResume = false;
            startTimer();
        }

        // Resumes the banner that onPause paused, if one was created.
        AdView adView = this.adView;
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the activity goes away.
        AdView adView = this.adView;
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}

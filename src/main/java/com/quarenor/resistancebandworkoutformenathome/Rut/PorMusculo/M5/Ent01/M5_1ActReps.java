/*
 * Shows a fixed list of fifteen band exercises for one muscle routine, with a reps count and rest
 * time picked from saved workout settings, and celebrates once every exercise is ticked off.
 * onCreate reads duration and level flags from the "Workout" preferences into static fields. It
 * then fills titles, animated images and reps labels, and wires each row to a detail screen and
 * each check box to onAllChecked. When all fifteen boxes are checked, FinishDialog opens and
 * launches confetti through fields it sets on the activity, while InfoDialog shows the same static
 * title, description, reps and rest. A banner ad is sized from its container after layout, and the
 * container is hidden when any subscription or purchase flag is stored.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent01;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.M5Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import menu.ExerciseImages;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Activity that holds both the screen logic and its two dialog classes. The dialogs are inner,
 * non-static classes so they can call uncheckAll and launchConfetti and assign the confetti fields
 * of the running instance.
 */
public class M5_1ActReps extends AppCompatActivity {

    /**
     * Header image, title, level and description resource ids. They are static, so the dialogs
     * read whatever the last onCreate stored, and levelRes and descRes stay unchanged when no
     * saved duration or level flag matches.
     */
    public static int imageRes;
    public static int titleRes;
    public static int levelRes;
    public static int descRes;

    /**
     * Reps per exercise and rest time, kept as text because they go straight into TextViews. Both
     * are set as a pair from the duration-by-level table in onCreate; for example, 25min with
     * level3 gives "25" and "55".
     */
    public static String repsText;
    public static String restText;

    /**
     * Per-slot exercise titles. Slot numbers are positions in this list, not the suffix of the
     * string resource, so slot 02 holds z07 and slot 07 holds z83.
     */
    public static String exercise01Title;
    public static String exercise02Title;
    public static String exercise03Title;
    public static String exercise04Title;
    public static String exercise05Title;
    public static String exercise06Title;
    public static String exercise07Title;
    public static String exercise08Title;
    public static String exercise09Title;
    public static String exercise10Title;
    public static String exercise11Title;
    public static String exercise12Title;
    public static String exercise13Title;
    public static String exercise14Title;
    public static String exercise15Title;

    /**
     * Descriptions loaded next to each title and sent to the detail screen under the "desc" key;
     * they are not shown on this screen.
     */
    public static String exercise01Desc;
    public static String exercise02Desc;
    public static String exercise03Desc;
    public static String exercise04Desc;
    public static String exercise05Desc;
    public static String exercise06Desc;
    public static String exercise07Desc;
    public static String exercise08Desc;
    public static String exercise09Desc;
    public static String exercise10Desc;
    public static String exercise11Desc;
    public static String exercise12Desc;
    public static String exercise13Desc;
    public static String exercise14Desc;
    public static String exercise15Desc;

    /**
     * Image sources for each slot, copied from ExerciseImages and used twice: loaded by Glide into
     * the row and forwarded to the detail screen under "gif".
     */
    public static String exercise01Gif;
    public static String exercise02Gif;
    public static String exercise03Gif;
    public static String exercise04Gif;
    public static String exercise05Gif;
    public static String exercise06Gif;
    public static String exercise07Gif;
    public static String exercise08Gif;
    public static String exercise09Gif;
    public static String exercise10Gif;
    public static String exercise11Gif;
    public static String exercise12Gif;
    public static String exercise13Gif;
    public static String exercise14Gif;
    public static String exercise15Gif;

    /**
     * Video references for each slot, taken from menu.StringConstants; this screen only forwards
     * them in the detail intent under "video".
     */
    public static String exercise01Video;
    public static String exercise02Video;
    public static String exercise03Video;
    public static String exercise04Video;
    public static String exercise05Video;
    public static String exercise06Video;
    public static String exercise07Video;
    public static String exercise08Video;
    public static String exercise09Video;
    public static String exercise10Video;
    public static String exercise11Video;
    public static String exercise12Video;
    public static String exercise13Video;
    public static String exercise14Video;
    public static String exercise15Video;

    /**
     * One check box per exercise row. Every box reports changes to onAllChecked. They are assigned
     * near the end of onCreate, so uncheckAll and onAllChecked must not run before that point.
     */
    CircleCheckBox checkBox1,checkBox2,checkBox3,checkBox4,checkBox5,checkBox6,checkBox7,checkBox8,checkBox9,checkBox10,checkBox11,checkBox12,checkBox13,checkBox14,checkBox15;

    /**
     * Both stay null until FinishDialog fills them from its own layout and the logo drawable, and
     * launchConfetti reads them through these fields.
     */
    KonfettiView confetti = null;
    Shape.DrawableShape confettiDrawable = null;

    /**
     * The "Workout" preferences, read once in onCreate for duration and level; the purchase and
     * subscription flags live in a separate file reached through getPrefs.
     */
    SharedPreferences prefs;
    /**
     * Banner holder taken from the layout; its width drives computeAdSize and its visibility is
     * set from the subscription flags.
     */
    private FrameLayout adContainer;
    /**
     * Stays null until the posted loadBannerAd runs, which is why onResume, onPause and onDestroy
     * all check it first.
     */
    private AdView adView;
    // Calcula el tamaño del banner dinámicamente.
    private AdSize computeAdSize() {
        // Converts the container width from pixels to density-independent units for the adaptive
        // banner. Before layout the container reports 0, so the full screen width is used instead:
        // with 1080 px and density 2.625 this gives 1080 / 2.625 = 411.43, cast down to 411.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The int cast truncates toward zero, so a fractional width is always rounded down and the
        // banner never asks for more width than is available.
        int adWidth = (int) (adWidthPixels / density);
        // The library chooses the banner height for the current orientation, which onCreate locks
        // to portrait.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Opens the private preferences file that holds the purchase and subscription flags; both flag
     * readers go through here, so they read the same file.
     */
    private SharedPreferences getPrefs() {
        return this.getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Builds a fresh AdView on each call, places it in the container and then requests an ad.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Removing old children first keeps a repeated call from stacking several banners inside
        // the container.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is set before loadAd, because the SDK needs it before a request. It is computed
        // here, in the posted call, because by then layout has given the container a width.
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        // A plain request with no extras; the test-device configuration set in onCreate applies to
        // it.
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
    }
    /**
     * Resets all fifteen boxes. The finish dialog's repeat button calls it so the routine can be
     * completed again.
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
        checkBox10.setChecked(false);
        checkBox11.setChecked(false);
        checkBox12.setChecked(false);
        checkBox13.setChecked(false);
        checkBox14.setChecked(false);
        checkBox15.setChecked(false);
    }
    /**
     * Returns the stored boolean for the key, or false when the key was never written, so a
     * missing flag counts as not purchased.
     */
    public boolean isPurchaseFlagSet(String key) {
        SharedPreferences preferences = getPrefs();
        return preferences.getBoolean(key, false);
    }

    // Verificar si se ha adquirido una suscripción específica
    public boolean isSubscriptionFlagSet(String key) {
        // Same lookup in the same file as isPurchaseFlagSet; a key absent from the file reads as
        // false.
        SharedPreferences preferences = getPrefs();
        return preferences.getBoolean(key, false);
    }
    public void launchConfetti() {
        // Emits 100 particles per second for 5 seconds, 500 in all. They start anywhere along the
        // top edge of the confetti view (relative x from 0 to 1 at y 0), spread over the full 360
        // degrees at speeds between 0 and 15.
        EmitterConfig emitter = new Emitter(5, TimeUnit.SECONDS).perSecond(100);

        // Reads this.confetti and confettiDrawable, both null until FinishDialog assigns them;
        // calling this before those assignments would dereference a null view.
        this.confetti.start(new PartyFactory(emitter)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiDrawable))
                .colors(Arrays.asList(16572810, 16740973, 16003181, 11832815))
                .setSpeedBetween(0.0f, 15.0f)
                .position(new Position.Relative(0.0d, 0.0d).between(new Position.Relative(1.0d, 0.0d)))
                .build());
    }
    public void onAllChecked(){
        // Runs after every single check box change. The && chain stops at the first unchecked box,
        // so any false simply returns without effect.
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() &&
                checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() &&
                checkBox9.isChecked() && checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() &&
                checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {
          // The instance is not kept, because the constructor builds and shows the dialog itself.
          // Unchecking and rechecking a box while the others stay checked opens another one.
          new FinishDialog(M5_1ActReps.this);
        }
    }
    @Override
    public void onBackPressed() {
        // Finishes this screen and explicitly starts the routine list screen instead of relying on
        // the back stack; the close icon also routes here, so both exits behave the same.
        finish();
        startActivity(new Intent(this, M5Act.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is requested before the layout is set, and the banner sizing assumes this
        // orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the ads SDK. The completion callback is empty, so nothing waits for
        // initialization before the banner request further down.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Marks the listed device id as a test device for every later ad request in this process.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        //Ads Configuration-------------------------------------------------------------------------------------------------------------------------------
        this.adContainer = findViewById(R.id.ad_view_container);

        // Any one of the three subscription flags, or the purchase flag, hides the banner area.
        // All four default to false when absent, so a fresh install shows it.
        if(isSubscriptionFlagSet(SubsActivity.PREF_SUB_MONTHLY)|| isSubscriptionFlagSet(SubsActivity.PREF_SUB_YEARLY)
                || isSubscriptionFlagSet(SubsActivity.PREF_SUB_LIFETIME) || isPurchaseFlagSet(SubsActivity.PREF_SUB_ACTIVE)){
            adContainer.setVisibility(View.GONE);
        }else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting to the container defers banner creation until after the first layout pass, so
        // computeAdSize sees a measured width instead of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        } );
        //------------------------------------------------------------------------------------------------------------------------------------------------



        prefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // Each saved flag is read once, with false when the key is missing, into a one-element
        // array; only the first entry is ever used.
        boolean[] value15min = {prefs.getBoolean("15min", false)};
        boolean[] value20min = {prefs.getBoolean("20min", false)};
        boolean[] value25min = {prefs.getBoolean("25min", false)};
        boolean[] levelFacil = {prefs.getBoolean("level1", false)};
        boolean[] levelMedio = {prefs.getBoolean("level2", false)};
        boolean[] levelDificil = {prefs.getBoolean("level3", false)};

        // Duration picks the description, and together with level it picks the reps and rest pair.
        // Durations are tested in the order 15, 20, 25 and levels in the order 1, 2, 3, so the
        // first true flag wins. For example, 20min with level2 gives Desc_PorMusculo_20,
        // levelMedio, reps "20" and rest "45".
        if (value15min[0]) {
            descRes = R.string.Desc_PorMusculo_15;
            if (levelFacil[0]) {
                levelRes = R.string.levelFacil;
                repsText = "10";
                restText = "40";
            } else if (levelMedio[0]) {
                levelRes = R.string.levelMedio;
                repsText = "15";
                restText = "35";
            } else if (levelDificil[0]) {
                levelRes = R.string.levelDificil;
                repsText = "20";
                restText = "30";
            }
        } else if (value20min[0]) {
            descRes = R.string.Desc_PorMusculo_20;
            if (levelFacil[0]) {
                levelRes = R.string.levelFacil;
                repsText = "15";
                restText = "50";
            } else if (levelMedio[0]) {
                levelRes = R.string.levelMedio;
                repsText = "20";
                restText = "45";
            } else if (levelDificil[0]) {
                levelRes = R.string.levelDificil;
                repsText = "25";
                restText = "40";
            }
        } else if (value25min[0]) {
            descRes = R.string.Desc_PorMusculo_25;
            if (levelFacil[0]) {
                levelRes = R.string.levelFacil;
                repsText = "15";
                restText = "65";
            } else if (levelMedio[0]) {
                levelRes = R.string.levelMedio;
                repsText = "20";
                restText = "60";
            } else if (levelDificil[0]) {
                levelRes = R.string.levelDificil;
                repsText = "25";
                restText = "55";
            }
        }
        // Header image and title are fixed for this routine no matter which duration or level is
        // saved.
        imageRes = R.drawable.hiit_01;
        titleRes = R.string.musculo_6;

        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(titleRes);
        ((TextView) findViewById(R.id.desc)).setText(descRes);
        ((TextView) findViewById(R.id.level)).setText(levelRes);

        // Each slot reads its title and description from string resources and its image and video
        // from shared constant holders. The values are stored in the static fields so the row
        // click handlers can read them later.
        exercise01Title = getResources().getString(R.string.z01);
        exercise01Desc = getResources().getString(R.string.Desc_z01);
        exercise01Gif = ExerciseImages.exerciseImage01;
        exercise01Video = menu.StringConstants.exerciseVideo01;

        exercise02Title = getResources().getString(R.string.z07);
        exercise02Desc = getResources().getString(R.string.Desc_z07);
        exercise02Gif = ExerciseImages.exerciseImage07;
        exercise02Video = menu.StringConstants.exerciseVideo07;

        exercise03Title = getResources().getString(R.string.z15);
        exercise03Desc = getResources().getString(R.string.Desc_z15);
        exercise03Gif = ExerciseImages.exerciseImage15;
        exercise03Video = menu.StringConstants.exerciseVideo15;

        exercise04Title = getResources().getString(R.string.z19);
        exercise04Desc = getResources().getString(R.string.Desc_z19);
        exercise04Gif = ExerciseImages.exerciseImage19;
        exercise04Video = menu.StringConstants.exerciseVideo19;

        exercise05Title = getResources().getString(R.string.z22);
        exercise05Desc = getResources().getString(R.string.Desc_z22);
        exercise05Gif = ExerciseImages.exerciseImage22;
        exercise05Video = menu.StringConstants.exerciseVideo22;

        exercise06Title = getResources().getString(R.string.z32);
        exercise06Desc = getResources().getString(R.string.Desc_z32);
        exercise06Gif = ExerciseImages.exerciseImage32;
        exercise06Video = menu.StringConstants.exerciseVideo32;

        // Slot 07 takes the z83 entries, breaking the rising order followed by the slots before
        // and after it.
        exercise07Title = getResources().getString(R.string.z83);
        exercise07Desc = getResources().getString(R.string.Desc_z83);
        exercise07Gif = ExerciseImages.exerciseImage83;
        exercise07Video = menu.StringConstants.exerciseVideo83;

        exercise08Title = getResources().getString(R.string.z41);
        exercise08Desc = getResources().getString(R.string.Desc_z41);
        exercise08Gif = ExerciseImages.exerciseImage41;
        exercise08Video = menu.StringConstants.exerciseVideo41;


        // Slots 09 to 15 continue with z42, z43, z44, z48, z49, z52 and z53, so resource suffixes
        // skip numbers while slot numbers do not.
        exercise09Title = getResources().getString(R.string.z42);
        exercise09Desc = getResources().getString(R.string.Desc_z42);
        exercise09Gif = ExerciseImages.exerciseImage42;
        exercise09Video = menu.StringConstants.exerciseVideo42;

        exercise10Title = getResources().getString(R.string.z43);
        exercise10Desc = getResources().getString(R.string.Desc_z43);
        exercise10Gif = ExerciseImages.exerciseImage43;
        exercise10Video = menu.StringConstants.exerciseVideo43;

        exercise11Title = getResources().getString(R.string.z44);
        exercise11Desc = getResources().getString(R.string.Desc_z44);
        exercise11Gif = ExerciseImages.exerciseImage44;
        exercise11Video = menu.StringConstants.exerciseVideo44;

        exercise12Title = getResources().getString(R.string.z48);
        exercise12Desc = getResources().getString(R.string.Desc_z48);
        exercise12Gif = ExerciseImages.exerciseImage48;
        exercise12Video = menu.StringConstants.exerciseVideo48;

        exercise13Title = getResources().getString(R.string.z49);
        exercise13Desc = getResources().getString(R.string.Desc_z49);
        exercise13Gif = ExerciseImages.exerciseImage49;
        exercise13Video = menu.StringConstants.exerciseVideo49;

        exercise14Title = getResources().getString(R.string.z52);
        exercise14Desc = getResources().getString(R.string.Desc_z52);
        exercise14Gif = ExerciseImages.exerciseImage52;
        exercise14Video = menu.StringConstants.exerciseVideo52;

        exercise15Title = getResources().getString(R.string.z53);
        exercise15Desc = getResources().getString(R.string.Desc_z53);
        exercise15Gif = ExerciseImages.exerciseImage53;
        exercise15Video = menu.StringConstants.exerciseVideo53;

        ((TextView) findViewById(R.id.text01)).setText(exercise01Title);
        ((TextView) findViewById(R.id.text02)).setText(exercise02Title);
        ((TextView) findViewById(R.id.text03)).setText(exercise03Title);
        ((TextView) findViewById(R.id.text04)).setText(exercise04Title);
        ((TextView) findViewById(R.id.text05)).setText(exercise05Title);
        ((TextView) findViewById(R.id.text06)).setText(exercise06Title);
        ((TextView) findViewById(R.id.text07)).setText(exercise07Title);
        ((TextView) findViewById(R.id.text08)).setText(exercise08Title);
        ((TextView) findViewById(R.id.text09)).setText(exercise09Title);
        ((TextView) findViewById(R.id.text10)).setText(exercise10Title);
        ((TextView) findViewById(R.id.text11)).setText(exercise11Title);
        ((TextView) findViewById(R.id.text12)).setText(exercise12Title);
        ((TextView) findViewById(R.id.text13)).setText(exercise13Title);
        ((TextView) findViewById(R.id.text14)).setText(exercise14Title);
        ((TextView) findViewById(R.id.text15)).setText(exercise15Title);

        // Glide loads each image source into its row view; Glide.with(this) ties the requests to
        // this activity's lifecycle.
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(this).load(exercise01Gif).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exercise02Gif).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exercise03Gif).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exercise04Gif).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exercise05Gif).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exercise06Gif).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exercise07Gif).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(exercise08Gif).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(exercise09Gif).into(gif09);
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

        ((TextView) findViewById(R.id.reps01)).setText(repsText);
        ((TextView) findViewById(R.id.reps02)).setText(repsText);
        ((TextView) findViewById(R.id.reps03)).setText(repsText);
        ((TextView) findViewById(R.id.reps04)).setText(repsText);
        ((TextView) findViewById(R.id.reps05)).setText(repsText);
        ((TextView) findViewById(R.id.reps06)).setText(repsText);
        ((TextView) findViewById(R.id.reps07)).setText(repsText);
        ((TextView) findViewById(R.id.reps08)).setText(repsText);
        ((TextView) findViewById(R.id.reps09)).setText(repsText);
        ((TextView) findViewById(R.id.reps10)).setText(repsText);
        ((TextView) findViewById(R.id.reps11)).setText(repsText);
        ((TextView) findViewById(R.id.reps12)).setText(repsText);
        ((TextView) findViewById(R.id.reps13)).setText(repsText);
        ((TextView) findViewById(R.id.reps14)).setText(repsText);
        ((TextView) findViewById(R.id.reps15)).setText(repsText);

        // Each exercise row is a clickable layout. Its handler opens the detail screen with the
        // four values of the matching slot.
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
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

        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the title, description, image and video under the keys titulo, desc, gif
                // and video. This screen is not finished, so it stays underneath and its checked
                // boxes remain when the user comes back.
                Intent intent = new Intent(M5_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise01Title);
                intent.putExtra("desc", exercise01Desc);
                intent.putExtra("gif", exercise01Gif);
                intent.putExtra("video", exercise01Video);
                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M5_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise02Title);
                intent.putExtra("desc", exercise02Desc);
                intent.putExtra("gif", exercise02Gif);
                intent.putExtra("video", exercise02Video);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M5_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise03Title);
                intent.putExtra("desc", exercise03Desc);
                intent.putExtra("gif", exercise03Gif);
                intent.putExtra("video", exercise03Video);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M5_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise04Title);
                intent.putExtra("desc", exercise04Desc);
                intent.putExtra("gif", exercise04Gif);
                intent.putExtra("video", exercise04Video);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M5_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise05Title);
                intent.putExtra("desc", exercise05Desc);
                intent.putExtra("gif", exercise05Gif);
                intent.putExtra("video", exercise05Video);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M5_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise06Title);
                intent.putExtra("desc", exercise06Desc);
                intent.putExtra("gif", exercise06Gif);
                intent.putExtra("video", exercise06Video);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M5_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise07Title);
                intent.putExtra("desc", exercise07Desc);
                intent.putExtra("gif", exercise07Gif);
                intent.putExtra("video", exercise07Video);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M5_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise08Title);
                intent.putExtra("desc", exercise08Desc);
                intent.putExtra("gif", exercise08Gif);
                intent.putExtra("video", exercise08Video);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M5_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise09Title);
                intent.putExtra("desc", exercise09Desc);
                intent.putExtra("gif", exercise09Gif);
                intent.putExtra("video", exercise09Video);
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M5_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Desc);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M5_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise11Desc);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M5_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Desc);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M5_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Desc);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M5_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Desc);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);
                startActivity(intent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M5_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);
            }
        });

        // The close icon goes through onBackPressed, so it also finishes this screen and opens the
        // routine list.
        ImageView btnclose = findViewById(R.id.buttonClose);
        btnclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Opens the shared menu dialog with this activity as its context.
        ImageView btnmenu = findViewById(R.id.buttonMenu);
        btnmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new menu.MenuDialog(M5_1ActReps.this);
            }
        });

        // Shows the routine summary, including the reps and rest chosen from the saved settings
        // above.
        ImageView btninfo = findViewById(R.id.buttonInfo);
        btninfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InfoDialog(M5_1ActReps.this);
            }
        });

        onNewIntent(getIntent());
        // Check boxes are bound only here, after all other views. onAllChecked and uncheckAll read
        // all fifteen fields, so none may still be null when they run.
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
        // Each box gets its own listener that ignores the new state and re-checks all fifteen
        // boxes through onAllChecked.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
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
    @Override
    public void onResume() {
        super.onResume();
        // Resumes the banner only when one exists; the posted load may not have run yet on the
        // first resume, leaving adView null.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        // Pauses the banner before the base class pauses the activity.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Destroys the banner before the base teardown; the null check covers a screen closed
        // before the posted load ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Builds and immediately shows the completion sheet from its constructor. Besides wiring its
     * buttons, it assigns the activity's confetti view and logo shape and then starts the
     * automatic burst, so launchConfetti only works after those assignments.
     */
    public class FinishDialog {
        FinishDialog(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            // A back press or a touch outside dismisses the sheet. The transparent window
            // background lets the layout draw its own background.
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setContentView(R.layout.dialog_final);
            // Full width, content height, pinned to the bottom edge with a custom window
            // animation, so it appears as a bottom sheet.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.tTittle)).setText(titleRes);
            ((TextView) dialog.findViewById(R.id.tDesc)).setText(descRes);
            // The trophy image plays the breath animation from resources as soon as the dialog is
            // built.
            ImageView trofeo =   dialog.findViewById(R.id.trofeo);
            Animation  breathAnimation = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(breathAnimation);
            // Leaving only closes the sheet; the check boxes stay checked.
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Opens the cool-down screen without dismissing the sheet, so the sheet is still
            // showing when the user returns.
            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });

            // Clears all fifteen boxes before closing, so completing the next full set opens this
            // sheet again.
            Button buttonAgain = dialog.findViewById(R.id.DoItAgain);
            buttonAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    uncheckAll();
                    dialog.dismiss();
                }
            });

            // Shares the app link string as plain text through the system chooser.
            ImageButton share = dialog.findViewById(R.id.buttonShare);
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));
                }
            });

            // The true flag is Konfetti's tint setting for drawable shapes. The shape is stored on
            // the activity so launchConfetti can mix it with squares and circles.
            Drawable logo = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiDrawable = new Shape.DrawableShape(logo, true);
            // The view comes from this dialog's layout, not the activity's; launchConfetti reaches
            // it through the activity field assigned here.
            confetti = dialog.findViewById(R.id.konfettiView);
            // A gentler party for taps: 50 particles per second for 5 seconds, 250 in all. They
            // spread over 90 degrees around angle 270 at speeds 1 to 5, each living 2000 ms, drawn
            // as 0.2 height-ratio rectangles and the logo along the top edge.
            final EmitterConfig emitterr = new Emitter(5, TimeUnit.SECONDS).perSecond(50);
            Party party = new PartyFactory(emitterr)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1.0f, 5.0f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiDrawable)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();
            // Each tap on the confetti area starts the same prebuilt party again, adding another
            // 250 particles.
            confetti.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confetti.start(party);

                }
            });
            // The automatic burst starts before show, right after the two fields it needs were set
            // above.
            launchConfetti();

            dialog.show();
        }

    }
    public class InfoDialog {
        InfoDialog(Context context) {
            // Builds and shows a bottom sheet that sums up the routine from the static fields set
            // in onCreate, so it reflects the last saved duration and level.
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            // Same bottom-sheet window setup as the finish dialog: cancelable, transparent
            // background, full width, pinned to the bottom edge.
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.textRutina)).setText(titleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(repsText);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restText);
            ((TextView) dialog.findViewById(R.id.textCoach)).setText(R.string.sinEquipo);
            ((TextView) dialog.findViewById(R.id.tittle_time_reps)).setText(R.string.hint_reps);
            ((ImageView) dialog.findViewById(R.id.ImgCoach)).setImageResource(R.drawable.ic_coach_reps);

            // The OK button only dismisses. The sheet holds no state, so each tap on the info icon
            // builds a new one.
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }

    }
}

/*
 * Shows one routine as an eight-row exercise checklist, with a banner ad unless a saved
 * subscription flag is true. onCreate fills the static fields with each row's title, description,
 * gif and video, binds them to the views, and makes each row open DetailActCls with those four
 * values as extras. Every checkbox change calls onAllChecked, and once all eight are checked it
 * builds a FinalDialog. That dialog sets the confetti view and shape fields before it calls
 * playConfetti, so playConfetti depends on that order. The banner's pause, resume and destroy
 * follow the activity lifecycle.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent08;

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
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.QuarotiaActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Shows the Quarotia equipment routine as eight exercise rows. Each row's fields and view ids share
 * one suffix: 01 to 07, then 15. That suffix ties together the title text, gif, reps text,
 * clickable layout and checkbox. A new row needs all of these, plus entries in resetChecks and
 * onAllChecked.
 */
public class Act08TEqReps extends AppCompatActivity {
    /**
     * Resource ids for the header image, routine title, description and coach text, set in
     * onCreate. InfoDialog and FinalDialog read the title and description ids. Being static, these
     * fields keep whatever the most recent onCreate of any instance wrote.
     */
    public static int imageResId;
    public static int titleResId;
    public static int descResId;
    public static int coachResId;

    /**
     * Row titles; each suffix matches the text, gif, reps, layout and checkbox ids of the same
     * row, and the title is sent to DetailActCls as the "titulo" extra.
     */
    public static String exerciseTitle01;
    public static String exerciseTitle02;
    public static String exerciseTitle03;
    public static String exerciseTitle04;
    public static String exerciseTitle05;
    public static String exerciseTitle06;
    public static String exerciseTitle07;
    public static String exerciseTitle15;

    /**
     * Row descriptions, sent only as the "desc" extra when a row is tapped; no view on this screen
     * shows them.
     */
    public static String exerciseDesc01;
    public static String exerciseDesc02;
    public static String exerciseDesc03;
    public static String exerciseDesc04;
    public static String exerciseDesc05;
    public static String exerciseDesc06;
    public static String exerciseDesc07;
    public static String exerciseDesc15;

    /**
     * Kept as a String so setText shows the digits themselves; passing an int would make setText
     * look it up as a string resource id. It fills every row's reps view and InfoDialog.
     */
    public static String exerciseTime;

    /**
     * Row gif addresses, loaded by Glide into the row's GifImageView and also passed on as the
     * "gif" extra.
     */
    public static String gifUrl01;
    public static String gifUrl02;
    public static String gifUrl03;
    public static String gifUrl04;
    public static String gifUrl05;
    public static String gifUrl06;
    public static String gifUrl07;
    public static String gifUrl15;

    /**
     * Row video addresses, used only as the "video" extra for DetailActCls.
     */
    public static String videoUrl01;
    public static String videoUrl02;
    public static String videoUrl03;
    public static String videoUrl04;
    public static String videoUrl05;
    public static String videoUrl06;
    public static String videoUrl07;
    public static String videoUrl15;


    /**
     * Shown only in InfoDialog's rest field, next to exerciseTime.
     */
    public static String restTime;
    /**
     * Created fresh by each loadBanner call and null until the first one runs, which is why every
     * lifecycle method checks for null first.
     */
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Turns the container width from pixels into density-independent units for an anchored
     * adaptive banner. For example, with a 1080-pixel width and a density of 2.75, the width is
     * 392.7 dp, and the int cast truncates it to 392.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // The width is 0 before the first layout pass, or while the container is GONE; in that
        // case the full screen width stands in.
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * Every preference read in this class goes through the same private file, so the subscription
     * flags must be written to that file name for them to take effect here.
     */
    private SharedPreferences getPrefs() {
        // Obtiene la instancia de SharedPreferences con el nombre "MyPrf2023_1"
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Builds a new AdView, places it as the only child of adContainer, sizes it from the container
     * and starts an asynchronous load.
     */
    private void loadBanner() {

        // Replace this adUnitId with your own ad unit id
        String adUnitId = "ca-app-pub-0000000000000000/0000000000";
        adView = new AdView(this);
        adView.setAdUnitId(adUnitId);
        // Clearing the container first means a repeated call swaps the old banner for the new one
        // instead of stacking them.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the view is attached, and the caller posts this method so the
        // container has been measured by then.
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Both stay null until a FinalDialog is built; playConfetti dereferences confettiView, so it
     * must not run before that.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape confettiShape = null;
    /**
     * One checkbox per row; onAllChecked checks all eight, and resetChecks clears all eight.
     */
    CircleCheckBox checkBox01, checkBox02, checkBox03, checkBox04, checkBox05, checkBox06, checkBox07, checkBox15;

    /**
     * Unchecks every row so the routine can be done again. Once the first box is cleared, any
     * onAllChecked call triggered by these changes finds an unchecked box and opens nothing.
     */
    public void resetChecks() {
        checkBox01.setChecked(false);
        checkBox02.setChecked(false);
        checkBox03.setChecked(false);
        checkBox04.setChecked(false);
        checkBox05.setChecked(false);
        checkBox06.setChecked(false);
        checkBox07.setChecked(false);
        checkBox15.setChecked(false);
    }

    /**
     * Reads a boolean from the same preference file as getPrefs, so it returns the same result as
     * isPrefSet. A key that was never stored gives false.
     */
    public boolean isPrefEnabled(String prefKey) {
        SharedPreferences prefs = getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
        return prefs.getBoolean(prefKey, false);
    }


    /**
     * Returns false when the key is absent, so a device with no stored purchase shows ads.
     */
    public boolean isPrefSet(String key) {

        SharedPreferences preferences = getPrefs();
        return preferences.getBoolean(key, false);
    }

    /**
     * Starts a burst on the final dialog's confetti view, using squares, circles and the logo
     * shape. The burst needs confettiShape and confettiView, which FinalDialog sets just before
     * calling this.
     */
    public void playConfetti() {
        // The emitter runs for 5 seconds at 100 pieces per second, so about 500 pieces in all.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        Party party = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build();

        confettiView.start(party);
    }

    /**
     * Called from each checkbox listener after any change. It opens the completion dialog only
     * when all eight boxes are checked, so unchecking a box and checking it again opens a new
     * dialog each time.
     */
    public void onAllChecked() {
        if (checkBox01.isChecked() && checkBox02.isChecked() && checkBox03.isChecked() && checkBox04.isChecked() && checkBox05.isChecked() && checkBox06.isChecked() && checkBox07.isChecked() && checkBox15.isChecked()) {
            // The constructor builds and shows the dialog itself, so no reference has to be kept.
            FinalDialog finalDialog = new FinalDialog(Act08TEqReps.this);
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not return along the task stack. Instead, this activity finishes and
        // QuarotiaActTabs is started as a new screen.
        super.finish();
        startActivity(new Intent(Act08TEqReps.this, QuarotiaActTabs.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so the activity is not recreated on rotation and the
        // banner size is computed for portrait only.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps_quarotia);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty; loadBanner does not wait for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Requests from devices with these ids get test ads.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // Verificar si la subscripción está activa o la compra fue realizada

        boolean prefRemoveAdsLoad00 = isPrefSet(SubsActivity.PREF_SUB_MONTHLY);
        boolean prefRemoveAdsLoad01 = isPrefSet(SubsActivity.PREF_SUB_YEARLY);
        boolean prefRemoveAdsLoad02 = isPrefSet(SubsActivity.PREF_SUB_LIFETIME);
        boolean prefRemoveAdsLoad03 = isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE);


        // Any one of the four flags hides the banner container; only when all four are false is it
        // shown.
        if (prefRemoveAdsLoad00 || prefRemoveAdsLoad01 || prefRemoveAdsLoad02 || prefRemoveAdsLoad03) {
            // La subscripción está activa o la compra fue realizada, no cargar el anuncio
            adContainer.setVisibility(View.GONE);
        } else {
            // La subscripción no está activa y la compra no fue realizada, cargar el anuncio
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers loadBanner until after the first layout pass, so computeAdSize can read a
        // measured container width. The post runs in both branches, and a GONE container reports
        // width 0, which makes computeAdSize use the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });


        // The header image, title, description and coach ids are set here before the header views
        // and both dialogs read them.
        imageResId = R.drawable.bandas_05;
        titleResId = R.string.bandas_07;
        descResId = R.string.Desc_quarotia;
        coachResId = R.string.coach_quarotia;

        ImageView view = findViewById(R.id.image);
        view.setImageResource(imageResId);
        TextView title = findViewById(R.id.titulo);
        title.setText(titleResId);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descResId);

        // Both values are plain text; exerciseTime fills every row's reps view, and both appear in
        // InfoDialog.
        exerciseTime = "20";
        restTime = "10";

        // Each row fills the four static fields for its suffix; a row's tap listener later reads
        // them at click time, not at setup time.
        exerciseTitle01 = getResources().getString(R.string.bandas_07);
        exerciseDesc01 = getResources().getString(R.string.bandas_07);
        gifUrl01 = menu.ExerciseImages.resistanceBandImage07;
        videoUrl01 = menu.StringConstants.resistanceBandVideo07;

        exerciseTitle02 = getResources().getString(R.string.bandas_07);
        exerciseDesc02 = getResources().getString(R.string.bandas_07);
        gifUrl02 = menu.ExerciseImages.resistanceBandImage07;
        videoUrl02 = menu.StringConstants.resistanceBandVideo07;

        exerciseTitle03 = getResources().getString(R.string.bandas_07);
        exerciseDesc03 = getResources().getString(R.string.bandas_07);
        gifUrl03 = menu.ExerciseImages.resistanceBandImage07;
        videoUrl03 = menu.StringConstants.resistanceBandVideo07;

        exerciseTitle04 = getResources().getString(R.string.bandas_07);
        exerciseDesc04 = getResources().getString(R.string.bandas_07);
        gifUrl04 = menu.ExerciseImages.resistanceBandImage07;
        videoUrl04 = menu.StringConstants.resistanceBandVideo07;

        exerciseTitle05 = getResources().getString(R.string.bandas_07);
        exerciseDesc05 = getResources().getString(R.string.bandas_07);
        gifUrl05 = menu.ExerciseImages.resistanceBandImage07;
        videoUrl05 = menu.StringConstants.resistanceBandVideo07;

        exerciseTitle06 = getResources().getString(R.string.bandas_07);
        exerciseDesc06 = getResources().getString(R.string.bandas_07);
        gifUrl06 = menu.ExerciseImages.resistanceBandImage07;
        videoUrl06 = menu.StringConstants.resistanceBandVideo07;

        exerciseTitle07 = getResources().getString(R.string.bandas_07);
        exerciseDesc07 = getResources().getString(R.string.bandas_07);
        gifUrl07 = menu.ExerciseImages.resistanceBandImage07;
        videoUrl07 = menu.StringConstants.resistanceBandVideo07;

        exerciseTitle15 = getResources().getString(R.string.bandas_07);
        exerciseDesc15 = getResources().getString(R.string.bandas_07);
        gifUrl15 = menu.ExerciseImages.resistanceBandImage07;
        videoUrl15 = menu.StringConstants.resistanceBandVideo07;

        // Binds each row title to the text view with the same suffix.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(exerciseTitle01);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(exerciseTitle02);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(exerciseTitle03);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(exerciseTitle04);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(exerciseTitle05);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(exerciseTitle06);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(exerciseTitle07);
        TextView text15 = findViewById(R.id.text15);
        text15.setText(exerciseTitle15);

        // Glide loads each address asynchronously and binds the request to this activity's
        // lifecycle, so the gifs can appear after the screen is shown.
        GifImageView gif01 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this).load(gifUrl01).into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(gifUrl02).into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(gifUrl03).into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(gifUrl04).into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(gifUrl05).into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(gifUrl06).into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(gifUrl07).into(gif07);

        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(gifUrl15).into(gif15);

        // Every row's reps view shows the same exerciseTime string.
        TextView Reps01 = findViewById(R.id.reps01);
        Reps01.setText(exerciseTime);
        TextView Reps02 = findViewById(R.id.reps02);
        Reps02.setText(exerciseTime);
        TextView Reps03 = findViewById(R.id.reps03);
        Reps03.setText(exerciseTime);
        TextView Reps04 = findViewById(R.id.reps04);
        Reps04.setText(exerciseTime);
        TextView Reps05 = findViewById(R.id.reps05);
        Reps05.setText(exerciseTime);
        TextView Reps06 = findViewById(R.id.reps06);
        Reps06.setText(exerciseTime);
        TextView Reps07 = findViewById(R.id.reps07);
        Reps07.setText(exerciseTime);
        TextView Reps15 = findViewById(R.id.reps15);
        Reps15.setText(exerciseTime);

        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);

        // Opens the detail screen for this row, passing the title, description, gif and video
        // under the keys "titulo", "desc", "gif" and "video". The other seven rows do the same
        // with their own suffix.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act08TEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle01);
                intent.putExtra("desc", exerciseDesc01);
                intent.putExtra("gif", gifUrl01);
                intent.putExtra("video", videoUrl01);
                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act08TEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle02);
                intent.putExtra("desc", exerciseDesc02);
                intent.putExtra("gif", gifUrl02);
                intent.putExtra("video", videoUrl02);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act08TEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle03);
                intent.putExtra("desc", exerciseDesc03);
                intent.putExtra("gif", gifUrl03);
                intent.putExtra("video", videoUrl03);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act08TEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle04);
                intent.putExtra("desc", exerciseDesc04);
                intent.putExtra("gif", gifUrl04);
                intent.putExtra("video", videoUrl04);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act08TEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle05);
                intent.putExtra("desc", exerciseDesc05);
                intent.putExtra("gif", gifUrl05);
                intent.putExtra("video", videoUrl05);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act08TEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle06);
                intent.putExtra("desc", exerciseDesc06);
                intent.putExtra("gif", gifUrl06);
                intent.putExtra("video", videoUrl06);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act08TEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle07);
                intent.putExtra("desc", exerciseDesc07);
                intent.putExtra("gif", gifUrl07);
                intent.putExtra("video", videoUrl07);
                startActivity(intent);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act08TEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", gifUrl15);
                intent.putExtra("video", videoUrl15);
                startActivity(intent);
            }
        });

        // Close goes through onBackPressed, so it also finishes this activity and opens
        // QuarotiaActTabs.
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Constructing the dialog object is the whole action of this click.
                menu.MenuDialog menuDialog = new menu.MenuDialog(Act08TEqReps.this);
            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like FinalDialog, InfoDialog shows itself from its constructor.
                InfoDialog infoDialog = new InfoDialog(Act08TEqReps.this);
            }
        });

        onNewIntent(getIntent());

        // The checkbox view ids run 1 to 7 and then 15, without the leading zero used by the other
        // ids.
        checkBox01 = findViewById(R.id.circle_check_box1);
        checkBox02 = findViewById(R.id.circle_check_box2);
        checkBox03 = findViewById(R.id.circle_check_box3);
        checkBox04 = findViewById(R.id.circle_check_box4);
        checkBox05 = findViewById(R.id.circle_check_box5);
        checkBox06 = findViewById(R.id.circle_check_box6);
        checkBox07 = findViewById(R.id.circle_check_box7);
        checkBox15 = findViewById(R.id.circle_check_box15);

        // Each listener ignores the new state it is given and lets onAllChecked read all eight
        // boxes again.
        checkBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        checkBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        checkBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        checkBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        checkBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        checkBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        checkBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });

    }


    /**
     * Called before the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down; adView is null if loadBanner never
        // ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Called when leaving the activity.
     */
    @Override
    public void onPause() {
        // Pauses the banner before the superclass pause, so the ad stops refreshing while the
        // screen is hidden.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Called when returning to the activity.
     */
    @Override
    public void onResume() {
        // The superclass resume runs first, then the banner resumes refreshing.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }


    /**
     * A bottom-anchored, full-width dialog that shows the routine's title and description
     * resources, a fixed coach icon, and the exercise and rest values. The constructor builds and
     * shows it, and OK or an outside tap dismisses it.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // The window feature must be requested before setContentView, or the platform throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background leaves only the layout's own drawing visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Setting the layout after setContentView makes the dialog fill the screen width and
            // fit its content height.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // setText gets a resource id here, so it shows the string resource, not the number.
            textRutina.setText(titleResId);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descResId);
            ImageView ImgCoach = dialog.findViewById(R.id.ImgCoach);
            ImgCoach.setImageResource(R.drawable.ic_coach_reps);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // These are Strings, so setText shows the values as text.
            textTimeEx.setText(exerciseTime);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restTime);
            TextView tittle_time_reps = dialog.findViewById(R.id.tittle_time_reps);
            // Labels the timing field with the reps hint.
            tittle_time_reps.setText(R.string.hint_reps);
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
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
     * The completion dialog, shown when all eight checkboxes are checked. It offers exit,
     * cool-down stretching, repeat and share, and it owns the confetti view that playConfetti
     * uses. Building it sets the activity's confettiView and confettiShape fields, and each new
     * dialog replaces the previous values.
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

            TextView tTittle = dialog.findViewById(R.id.tTittle);
            tTittle.setText(titleResId);
            TextView tDesc = dialog.findViewById(R.id.tDesc);
            tDesc.setText(descResId);

            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            // The trophy image runs the breath animation as soon as the dialog is built.
            trofeo.startAnimation(AnimationUtils.loadAnimation(context, R.anim.breath));

            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starts the cool-down activity from the dialog's context, which is this
                    // activity.
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });

            Button DoItAgain = dialog.findViewById(R.id.DoItAgain);
            DoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears every row before the dialog closes, so the checklist starts over.
                    resetChecks();
                    dialog.dismiss();
                }
            });

            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shares the app link as plain text through the system chooser.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));
                }
            });

            // The logo becomes a confetti shape; the true flag asks Konfetti to tint the drawable
            // with each piece's color. It must be assigned before playConfetti, which adds it to
            // its shape list.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiShape = new Shape.DrawableShape(drawable, true);
            // Stores the dialog's view in the activity field so playConfetti can start on it.
            confettiView = dialog.findViewById(R.id.konfettiView);

            // A second burst, 50 pieces per second for 5 seconds (250 pieces), aimed at 270
            // degrees with a 90-degree spread and each piece living 2000 ms. It plays only when
            // the confetti view is tapped.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0d, 0d, 1d, 0d)
                    .build();

            // Each tap starts this burst again on the same view.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });

            // The opening burst starts before show, on the view that was just stored in
            // confettiView.
            playConfetti();
            dialog.show();
        }
    }


}

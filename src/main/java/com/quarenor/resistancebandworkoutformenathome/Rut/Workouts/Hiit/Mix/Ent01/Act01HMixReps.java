/*
 * An Android screen for a ten-exercise repetition workout. onCreate reads the chosen level from
 * the "Workout" preferences to set the rep count and rest time, fills static fields with each
 * exercise's title, description, image and video reference, and binds them to views. Tapping an
 * exercise row opens a detail screen carrying those values as extras. Each of the ten circular
 * checkboxes calls checkCompletion when toggled, and once all are checked FinishDialog opens,
 * assigns the confetti view and shape, and fires a burst. A banner ad is loaded after the first
 * layout pass, and its container is hidden when any subscription flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent01;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.HiitActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import nl.dionsegijn.konfetti.xml.KonfettiView;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.models.Shape;

public class Act01HMixReps extends AppCompatActivity {
    /**
     * Stays null until FinishDialog assigns the dialog's konfetti view; showConfetti draws into
     * whichever view was assigned last.
     */
    KonfettiView confetti = null;
    /**
     * Custom particle shape built from the app logo in FinishDialog; it stays null before that,
     * and showConfetti includes it in its shape list.
     */
    Shape.DrawableShape confettiShape = null;

    /**
     * One checkbox per exercise row, assigned in onCreate; checkCompletion and uncheckAll must
     * cover exactly this set of ten.
     */
    CircleCheckBox checkBox1,checkBox2,checkBox3,checkBox4,checkBox5,
            checkBox6,checkBox7,checkBox8,checkBox9,checkBox15;

    /**
     * Created fresh by loadAd; the lifecycle overrides check it for null because it does not exist
     * until the posted load has run.
     */
    private AdView adView;
    private FrameLayout adContainer;
    /**
     * Converts the container width from pixels to density-independent units for an anchored
     * adaptive banner. For example, 1080 px at density 2.75 gives 392 (1080 / 2.75 = 392.7,
     * truncated by the int cast).
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // A width of zero means the container has not been measured yet, so the full screen width
        // is used instead.
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Builds a new AdView each time it is called. The container is emptied first so that only one
     * banner is ever attached. adContainer must already be assigned, and the size is computed
     * after the view is added.
     */
    private void loadAd() {
        // Create an ad view
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Remove previous ad views
        adContainer.removeAllViews();

        // Add the new ad view to the layout
        adContainer.addView(adView);

        // Get and set the ad size
        AdSize adSize = getAdSize();
        // The size must be set before loadAd is called on the AdView.
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Resets every exercise checkbox so the routine can be repeated; it is called from the "do it
     * again" button in FinishDialog.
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
     * Holds the "Workout" preference file opened in onCreate. Subscription flags are read from a
     * different file through getPrefs.
     */
    SharedPreferences prefs;
    /**
     * The subscription flags live in this file; it is looked up again on every call rather than
     * cached.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }
    /**
     * Returns false when the flag has never been stored. This has the same body as isFlagOn;
     * onCreate calls both.
     */
    public boolean isFlagEnabled(String flag) {
        return getPrefs().getBoolean(flag, false);
    }
    public boolean isFlagOn(String flag) {
        return getPrefs().getBoolean(flag, false);
    }
    /**
     * Starts a five-second burst of 100 particles per second (500 in total) shot in every
     * direction (a spread of 360 degrees) from points along the top edge, from relative (0,0) to
     * (1,0). It reads confetti and confettiShape, so it may only run after FinishDialog has
     * assigned both.
     */
    public void showConfetti() {
        EmitterConfig emitter = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        Party await = new PartyFactory(emitter)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE,Shape.Circle.INSTANCE, confettiShape))
                .colors(Arrays.asList(0xFCE18A,0xFF726D,0xF4306D,0xB48DEF))
                .setSpeedBetween(0f, 15f)
                .position(
                        new Position.Relative(0.0,0.0)
                                .between(
                                        new Position.Relative(1.0,0.0)
                                )
                )
                .build();
        // Draws into the dialog's konfetti view that FinishDialog stored just before calling this
        // method.
        confetti.start(await);
    }
    /**
     * Runs after any checkbox change and opens the finish dialog only when all ten are checked. A
     * new dialog is created every time the set becomes complete again.
     */
    public void checkCompletion(){
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked()&&
                checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked()&&
                checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked()&&
                checkBox15.isChecked()){
            new FinishDialog(this);
        }
    }


    /**
     * Static, so the values outlive this activity instance and are read at click time by the row
     * listeners and by InfoDialog. repsCount and restTime are strings because they go straight
     * into TextViews.
     */
    public static String repsCount,restTime,title01,title02,title03,title04,title05,title06,title07,title08,title09,title15,
            desc01,desc02,desc03,desc04,desc05,desc06,desc07,desc08,desc09,desc15,
            gifUrl01,gifUrl02,gifUrl03,gifUrl04,gifUrl05,gifUrl06,gifUrl07,gifUrl08,gifUrl09,gifUrl15,
            videoUrl01,videoUrl02,videoUrl03,videoUrl04,videoUrl05,videoUrl06,videoUrl07,videoUrl08,videoUrl09,videoUrl15;
    /**
     * String, drawable and level resource ids shared with the dialogs; they are static like the
     * exercise fields above.
     */
    public static int routineTitle, routineDesc, levelName, coachText, routineImage;

    /**
     * Builds the whole screen in order: ad setup, level-dependent values, exercise data, view
     * binding, click handlers, then checkbox listeners. The checkbox fields must be assigned here
     * before any listener can call checkCompletion.
     */
    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Locks the screen to portrait, so no rotation-driven recreation happens here.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps_hiit);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the ads SDK with a completion callback that does nothing; the banner request is
        // posted separately below.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // Marks the listed device as a test device for every later ad request in the process.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four subscription flags hides the banner container. The load below is
        // posted either way.
        if (isFlagOn(SubsActivity.PREF_SUB_MONTHLY) || isFlagOn(SubsActivity.PREF_SUB_YEARLY)
                || isFlagOn(SubsActivity.PREF_SUB_LIFETIME) || isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Post a Runnable to the container to wait for a layout change.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Runs after the container has been laid out, so getAdSize can usually read a
                // nonzero width.
                loadAd();
            }
        });

        // Verificar el nivel seleccionado en SharedPreferences
        prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag defaults to false when absent.
        boolean isDisponible1 = prefs.getBoolean("level1", false);
        boolean isDisponible2 = prefs.getBoolean("level2", false);
        boolean isDisponible3 = prefs.getBoolean("level3", false);

        // The first true flag wins in the order level1, level2, level3. For example, with only
        // level2 set, the screen shows "25" reps and "40" seconds of rest. If no flag is set, the
        // static fields keep values from an earlier run, or their defaults (null strings and a
        // zero id) on the first run.
        if (isDisponible1) {
            levelName = R.string.levelFacil;
            repsCount= "20"; restTime = "50";
        } else if (isDisponible2) {
            levelName = R.string.levelMedio;
            repsCount= "25"; restTime = "40";
        } else if(isDisponible3){
            levelName = R.string.levelDificil;
            repsCount= "30"; restTime = "30";
        }

        // Fixed routine identity shared by the header views and both dialogs.
        routineImage = R.drawable.bandas_05;
        routineTitle = R.string.hiit_01;
        routineDesc = R.string.Desc_hiits;
        coachText = R.string.coach_hiit;

        ImageView imagen = findViewById(R.id.image);
        imagen.setImageResource(routineImage);
        TextView tittle = findViewById(R.id.titulo);
        tittle.setText(routineTitle);
        TextView Desc = findViewById(R.id.desc);
        Desc.setText(routineDesc);
        TextView nivel = findViewById(R.id.level);
        nivel.setText(levelName);

        // Titles and descriptions are resolved to strings here so they can be passed as Intent
        // extras. Image and video references come from the ExerciseImages and StringConstants
        // holders.
        title01 = getResources().getString(R.string.z33); desc01 = getResources().getString(R.string.Desc_z33);
        gifUrl01 = ExerciseImages.exerciseImage33; videoUrl01 = StringConstants.exerciseVideo33;

        title02 = getResources().getString(R.string.z38); desc02 = getResources().getString(R.string.Desc_z38);
        gifUrl02 = ExerciseImages.exerciseImage38; videoUrl02 = StringConstants.exerciseVideo38;

        title03 = getResources().getString(R.string.bandas_12); desc03 = getResources().getString(R.string.bandas_12);
        gifUrl03 = ExerciseImages.resistanceBandImage12; videoUrl03 = StringConstants.resistanceBandVideo12;

        title04 = getResources().getString(R.string.z52); desc04 = getResources().getString(R.string.Desc_z52);
        gifUrl04 = ExerciseImages.exerciseImage52; videoUrl04 = StringConstants.exerciseVideo52;

        title05 = getResources().getString(R.string.bandas_13); desc05 = getResources().getString(R.string.bandas_13);
        gifUrl05 = ExerciseImages.resistanceBandImage13; videoUrl05 = StringConstants.resistanceBandVideo13;

        title06 = getResources().getString(R.string.z49); desc06 = getResources().getString(R.string.Desc_z49);
        gifUrl06 = ExerciseImages.exerciseImage49; videoUrl06 = StringConstants.exerciseVideo49;

        title07 = getResources().getString(R.string.bandas_15); desc07 = getResources().getString(R.string.bandas_15);
        gifUrl07 = ExerciseImages.resistanceBandImage15; videoUrl07 = StringConstants.resistanceBandVideo15;

        title08 = getResources().getString(R.string.z39); desc08 = getResources().getString(R.string.Desc_z39);
        gifUrl08 = ExerciseImages.exerciseImage39; videoUrl08 = StringConstants.exerciseVideo39;

        title09 = getResources().getString(R.string.bandas_15); desc09 = getResources().getString(R.string.bandas_15);
        gifUrl09 = ExerciseImages.resistanceBandImage15; videoUrl09 = StringConstants.resistanceBandVideo15;

        title15 = getResources().getString(R.string.bandas_15); desc15 = getResources().getString(R.string.bandas_15);
        gifUrl15 = ExerciseImages.resistanceBandImage15; videoUrl15 = StringConstants.resistanceBandVideo15;

        // The suffix 15 follows 09 directly; each group of views uses ids 01 to 09 and then 15,
        // matching the field names.
        TextView text01 = findViewById(R.id.text01); text01.setText(title01);
        TextView text02 = findViewById(R.id.text02); text02.setText(title02);
        TextView text03 = findViewById(R.id.text03); text03.setText(title03);
        TextView text04 = findViewById(R.id.text04); text04.setText(title04);
        TextView text05 = findViewById(R.id.text05); text05.setText(title05);
        TextView text06 = findViewById(R.id.text06); text06.setText(title06);
        TextView text07 = findViewById(R.id.text07); text07.setText(title07);
        TextView text08 = findViewById(R.id.text08); text08.setText(title08);
        TextView text09 = findViewById(R.id.text09); text09.setText(title09);
        TextView text15 = findViewById(R.id.text15); text15.setText(title15);

        // Glide fetches each image asynchronously into its GifImageView, tied to this activity's
        // lifecycle.
        GifImageView gif01 = findViewById(R.id.gif01); Glide.with(this).load(gifUrl01).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02); Glide.with(this).load(gifUrl02).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03); Glide.with(this).load(gifUrl03).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04); Glide.with(this).load(gifUrl04).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05); Glide.with(this).load(gifUrl05).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06); Glide.with(this).load(gifUrl06).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07); Glide.with(this).load(gifUrl07).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08); Glide.with(this).load(gifUrl08).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09); Glide.with(this).load(gifUrl09).into(gif09);
        GifImageView gif15 = findViewById(R.id.gif15); Glide.with(this).load(gifUrl15).into(gif15);

        // Every row shows the same level-dependent rep count.
        TextView reps01 = findViewById(R.id.reps01); reps01.setText(repsCount);
        TextView reps02 = findViewById(R.id.reps02); reps02.setText(repsCount);
        TextView reps03 = findViewById(R.id.reps03); reps03.setText(repsCount);
        TextView reps04 = findViewById(R.id.reps04); reps04.setText(repsCount);
        TextView reps05 = findViewById(R.id.reps05); reps05.setText(repsCount);
        TextView reps06 = findViewById(R.id.reps06); reps06.setText(repsCount);
        TextView reps07 = findViewById(R.id.reps07); reps07.setText(repsCount);
        TextView reps08 = findViewById(R.id.reps08); reps08.setText(repsCount);
        TextView reps09 = findViewById(R.id.reps09); reps09.setText(repsCount);
        TextView reps15 = findViewById(R.id.reps15); reps15.setText(repsCount);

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

        // Each row opens the detail screen with the keys "titulo", "desc", "gif" and "video". The
        // static fields are read when the row is clicked, not when the listener is created.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click launches a new DetailActCls instance on top of this screen.
                Intent intent = new Intent(Act01HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title01);
                intent.putExtra("desc", desc01);
                intent.putExtra("gif", gifUrl01);
                intent.putExtra("video",videoUrl01);
                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title02);
                intent.putExtra("desc", desc02);
                intent.putExtra("gif", gifUrl02);
                intent.putExtra("video",videoUrl02);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title03);
                intent.putExtra("desc", desc03);
                intent.putExtra("gif", gifUrl03);
                intent.putExtra("video",videoUrl03);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title04);
                intent.putExtra("desc", desc04);
                intent.putExtra("gif", gifUrl04);
                intent.putExtra("video",videoUrl04);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title05);
                intent.putExtra("desc", desc05);
                intent.putExtra("gif", gifUrl05);
                intent.putExtra("video",videoUrl05);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title06);
                intent.putExtra("desc", desc06);
                intent.putExtra("gif", gifUrl06);
                intent.putExtra("video",videoUrl06);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title07);
                intent.putExtra("desc", desc07);
                intent.putExtra("gif", gifUrl07);
                intent.putExtra("video",videoUrl07);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title08);
                intent.putExtra("desc", desc08);
                intent.putExtra("gif", gifUrl08);
                intent.putExtra("video",videoUrl08);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title09);
                intent.putExtra("desc", desc09);
                intent.putExtra("gif", gifUrl09);
                intent.putExtra("video",videoUrl09);
                startActivity(intent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act01HMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gifUrl15);
                intent.putExtra("video",videoUrl15);
                startActivity(intent);
            }
        });

        // The close icon routes through onBackPressed, so it also returns to the HIIT tabs screen.
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // MenuDialog is constructed only for its side effect, with this activity passed as its
        // context.
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(Act01HMixReps.this);
            }
        });

        // Shows the routine summary built from the static fields set earlier in onCreate.
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InfoDialog(Act01HMixReps.this);
            }
        });

        /** Checkbox al terminar **/
        onNewIntent(getIntent());
        // The launching intent has just been passed to the inherited onNewIntent, which this class
        // does not override. The checkboxes are looked up only after that.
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

        // Every checkbox uses the same listener body, so whichever box completes the set triggers
        // the finish dialog; the isChecked argument is ignored.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkCompletion();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkCompletion();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkCompletion();
            }
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkCompletion();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkCompletion();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkCompletion();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkCompletion();
            }
        });
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkCompletion();
            }
        });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkCompletion();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkCompletion();
            }
        });
        /** Checkbox al terminar **/
    }

    /**
     * Finishes this screen and starts HiitActTabs as a new activity rather than relying on the
     * back stack.
     */
    @Override
    public void onBackPressed() {
        finish();
        Intent intent = new Intent(this, HiitActTabs.class);
        startActivity(intent);
    }

    /** Dialog diseño **/
    public class InfoDialog{
        /**
         * Builds and shows a bottom-anchored, full-width dialog with the routine title,
         * description, rep count and rest time. The object exists only to show the dialog; nothing
         * keeps a reference to it. As an inner class, it reads the outer activity's static fields
         * directly.
         */
        InfoDialog(Context context){
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background leaves only the layout's own drawing visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // The layout size is set after setContentView, filling the width and wrapping the
            // height.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina); textRutina.setText(routineTitle);
            TextView textDesc = dialog.findViewById(R.id.textDesc); textDesc.setText(routineDesc);
            // In this reps variant, the "time" slot shows the rep count, and its label is replaced
            // by the reps hint below.
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx); textTimeEx.setText(repsCount);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest); textTimeRest.setText(restTime);
            TextView tittle_time_reps = dialog.findViewById(R.id.tittle_time_reps); tittle_time_reps.setText(R.string.hint_reps);
            ImageView imagenCoach = dialog.findViewById(R.id.ImgCoach); imagenCoach.setImageResource(R.drawable.ic_coach_reps);
            /** Button ok**/
            Button buttonOk = dialog. findViewById(R.id.buttonOk);
            // The OK button only dismisses the dialog; the dialog can also be cancelled by the
            // back key or an outside tap because it is cancelable.
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Shown at the end of construction, so creating the object is enough to display it.
            dialog.show();
        }
    }
    public class FinishDialog {
        /**
         * Builds the completion dialog. It also assigns the outer confetti and confettiShape
         * fields, which showConfetti depends on, before starting the automatic burst and showing
         * the dialog.
         */
        FinishDialog(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Reuses the routine title and description ids that onCreate set on the static fields.
            TextView tTittle = dialog.findViewById(R.id.tTittle); tTittle.setText(routineTitle);
            TextView tDesc = dialog.findViewById(R.id.tDesc); tDesc.setText(routineDesc);

            ImageView imagenTrofeo = dialog.findViewById(R.id.trofeo);
            // The trophy image plays the breath animation from the moment the dialog is built.
            Animation Breath = AnimationUtils.loadAnimation(context, R.anim.breath);
            imagenTrofeo.startAnimation(Breath);

            // Exit only closes the dialog and leaves the checkboxes checked.
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Starts the cool-down screen without dismissing this dialog or finishing the workout
            // screen.
            Button goStretching = dialog.findViewById(R.id.buttonStretching);
            goStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);
                }
            });

            // Clears all ten checkboxes and then closes the dialog, so finishing the routine again
            // reopens it.
            Button DoItAgain = dialog.findViewById(R.id.DoItAgain);
            DoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    uncheckAll();
                    dialog.dismiss();
                }
            });

            // Shares the text of the url_App string resource through the system chooser as a
            // plain-text ACTION_SEND.
            ImageButton ShareButton = dialog.findViewById(R.id.buttonShare);
            ShareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    String a  =  context.getResources().getString(R.string.url_App);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, a);
                    sendIntent.setType("text/plain");
                    Intent shareIntent = Intent.createChooser(sendIntent, "Share with");
                    context.startActivity(shareIntent);
                }
            });
            /** Confetti **/
            Drawable d = ContextCompat.getDrawable(context, R.drawable.logo);
            // The shape is stored on the activity field so that showConfetti, called below, can
            // include the logo particles.
            confettiShape = new Shape.DrawableShape(d, true);
            // This assignment must happen before showConfetti runs, because that method starts the
            // burst on this view.
            confetti = dialog.findViewById(R.id.konfettiView);

            // A second burst that starts only when the konfetti view is tapped: 50 particles per
            // second for five seconds (250 in total), aimed at angle 270 with a 90-degree spread,
            // each particle living 2000 ms.
            EmitterConfig emitter = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            Party party = new PartyFactory(emitter)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();
            // Each tap starts the same Party configuration again.
            confetti.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confetti.start(party);
                }
            });
            // The automatic burst runs once, as the dialog is being built.
            showConfetti();

            dialog.show();

        }

    }
    /** Dialog **/

    /** ADS Banner **/
    @Override
    public void onPause() {
        // The banner is paused before the superclass call and resumed after it in onResume,
        // mirroring the lifecycle order.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        // The check is needed because a resume can happen before the posted loadAd has created the
        // view.
        if (adView != null) {
            adView.resume();
        }
    }
    /** On Destroy Banner **/
    @Override
    public void onDestroy() {
        // Destroys the banner before the superclass call; when no ad view was ever created, the
        // null check skips this step.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}

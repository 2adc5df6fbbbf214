/*
 * Shows one fixed routine of eight rep-based exercises. onCreate fills the static title,
 * description, animation URL and video fields, writes them into the row views, and wires each row
 * to open DetailActCls with those four values as extras. Each of the eight CircleCheckBox
 * listeners calls onAllCheckBoxesChecked, which opens FinalDialog once every box is checked; that
 * dialog assigns confettiView and confettiShape and only then calls startConfetti, which needs
 * both. A banner ad is created after the container is posted, hidden when any of four subscription
 * flags in private preferences is true, and paused, resumed and destroyed along with the activity.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent07;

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
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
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

import menu.ExerciseImages;
import menu.StringConstants;
import menu.MenuDialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/**
 * Workout screen for one Quarotia mix routine with eight exercise rows, suffixed 01 to 07 and then
 * 15. Each row has a title, a rep count, an animation, a detail link and a check box. Checking all
 * eight opens FinalDialog.
 */
public class Act07TMixReps extends AppCompatActivity {
    /**
     * Holds the banner; it is set in onCreate before the posted loadAdBanner runs, and that method
     * replaces its children with the new AdView.
     */
    private FrameLayout adContainer;

    /**
     * Both start null and are assigned only inside FinalDialog, so startConfetti may only be
     * called after a FinalDialog has set them.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape confettiShape = null;

    // ---------------------------- AD MOB ---------------------------------- //

    private com.google.android.gms.ads.AdView adView;

    /**
     * Converts the container width from pixels to density-independent units for the anchored
     * adaptive banner; for example a 1080 px container at density 2.75 gives 392.7, which the int
     * cast truncates to 392.
     */
    private com.google.android.gms.ads.AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // getWidth is 0 until the container has been measured, and also while it is GONE for
        // subscribers; the fallback below covers both cases.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Every subscription lookup reads this one named private preferences file, opened again on
     * each call rather than cached.
     */
    private SharedPreferences getPreferences() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Runs from the runnable posted in onCreate, after the container is in the view hierarchy, and
     * it runs whether the container is visible or GONE. It assigns adView, which the lifecycle
     * methods test for null before use.
     */
    private void loadAdBanner() {

        adView = new com.google.android.gms.ads.AdView(this);
        // Set the ad unit ID.
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Clearing first keeps exactly one AdView in the container if this method runs more than
        // once.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is measured after the view is added and has to be set before loadAd is called.
        com.google.android.gms.ads.AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        // Request an ad.
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
   
    // ---------------------------- Check Box ---------------------------------- //

    CircleCheckBox circleCheckBox1, circleCheckBox2, circleCheckBox3, circleCheckBox4, circleCheckBox5, circleCheckBox6, circleCheckBox7, circleCheckBox8;

    /**
     * Called by the FinalDialog "do it again" button. If unchecking fires each box's listener,
     * onAllCheckBoxesChecked finds an unchecked box and opens no dialog.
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
    }

    // ---------------------------- SHAREDPREFERENCES SubsActivity -------------------------------------//

    public boolean hasPreferenceFlag(String flag) {
        // Both this lookup and isPreferenceEnabled return false for a key that was never written,
        // so a fresh install counts as not subscribed and the ad container stays visible.
        SharedPreferences prefs = getPreferences();
        return prefs.getBoolean(flag, false);
    }

    public boolean isPreferenceEnabled(String sub) {
        SharedPreferences prefs = getPreferences();
        return prefs.getBoolean(sub, false);
    }

    // --------------------------------------------------------------------------------------------------------

    public void startConfetti() {
        // Emits 100 pieces per second for 5 seconds, about 500 in all, at 90 degrees with a full
        // 360-degree spread. Pieces start from points along the top edge, between relative (0,0)
        // and (1,0). confettiShape joins the square and circle shapes in the list, so it must
        // already be set.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);

        confettiView.start(
                new PartyFactory(emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape))
                        .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                        .setSpeedBetween(0f, 15f)
                        .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                        .build());
    }

    /**
     * Runs after any box changes, checked or unchecked, and only the change that leaves all eight
     * checked opens a dialog. Nothing records that a dialog was shown, so unchecking one box and
     * checking it again opens another FinalDialog.
     */
    public void onAllCheckBoxesChecked() {
        if (circleCheckBox1.isChecked() && circleCheckBox2.isChecked() && circleCheckBox3.isChecked() && circleCheckBox4.isChecked() && circleCheckBox5.isChecked()
                && circleCheckBox6.isChecked() && circleCheckBox7.isChecked() && circleCheckBox8.isChecked()) {

            new FinalDialog(Act07TMixReps.this);
        }
    }

    /**
     * These fields are static, so their values outlive this instance and are shared by everything
     * that reads the class. onCreate overwrites all of them on each launch. The row listeners read
     * them at click time, so each tap sends whatever values were assigned last.
     */
    public static String exerciseReps, restTime,
            title01, title02, title03, title04, title05, title06, title07, title15,
            desc01, desc02, desc03, desc04, desc05, desc06, desc07, desc15,
            gifUrl01, gifUrl02, gifUrl03, gifUrl04, gifUrl05, gifUrl06, gifUrl07, gifUrl15,
            video01, video02, video03, video04, video05, video06, video07, video15;

    /**
     * Resource ids for the header image, the title, the description and the coach text. InfoDialog
     * and FinalDialog read titleRes and descRes when they are built.
     */
    public static int titleRes, descRes, coachRes, imageRes;


    @Override
    public void onBackPressed() {
        // Finishes this screen and opens the Quarotia tabs instead of returning to whatever was
        // below on the back stack. The close button routes through here too.
        finish();
        // finish only marks the activity to close, so startActivity still runs and the tabs screen
        // comes up as this one is removed.
        startActivity(new Intent(this, QuarotiaActTabs.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fija la orientación vertical de la activity
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_reps_quarotia);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialization starts with an empty completion callback, and the banner load does not
        // wait for it to finish.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {}
        });

        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        com.google.android.gms.ads.RequestConfiguration configuration =
                new com.google.android.gms.ads.RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // The container is GONE if any one of the monthly, yearly, lifetime or active flags is
        // true; because each flag defaults to false, it is VISIBLE otherwise.
        adContainer.setVisibility(isPreferenceEnabled(SubsActivity.PREF_SUB_MONTHLY) || isPreferenceEnabled(SubsActivity.PREF_SUB_YEARLY) || isPreferenceEnabled(SubsActivity.PREF_SUB_LIFETIME) || hasPreferenceFlag(SubsActivity.PREF_SUB_ACTIVE) ? View.GONE : View.VISIBLE);
        // Posting defers loadAdBanner until the container is attached and the rest of onCreate has
        // run, which gives getAdSize a chance to read a measured width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAdBanner();
            }
        });

        // These must be set before InfoDialog or FinalDialog opens, since both read them; the
        // buttons and check boxes that open those dialogs are wired further down in this method.
        imageRes = R.drawable.clases_06;
        titleRes = R.string.quarotia_07;
        descRes = R.string.Desc_quarotia;
        coachRes = R.string.coach_quarotia;

        ImageView imageCategoria = findViewById(R.id.image);
        imageCategoria.setImageResource(imageRes);

        TextView Titulo = findViewById(R.id.titulo);
        Titulo.setText(titleRes);

        TextView Desc = findViewById(R.id.desc);
        Desc.setText(descRes);

        // Both values are strings because they go straight into TextView.setText. The reps value
        // appears on every row and in InfoDialog.
        exerciseReps = "20"; // Repeticiones por ejercicio
        restTime = "10"; // Tiempo de descanso entre ejercicios

        // Rows 01 to 04 all load the same exercise, and rows 05, 06, 07 and 15 share another. Each
        // row still keeps its own fields, so its listener sends its own set.
        title01 = getResources().getString(R.string.z15);
        desc01 = getResources().getString(R.string.Desc_z15);
        gifUrl01 = ExerciseImages.exerciseImage15;
        video01 = StringConstants.exerciseVideo15;

        title02 = getResources().getString(R.string.z15);
        desc02 = getResources().getString(R.string.Desc_z15);
        gifUrl02 = ExerciseImages.exerciseImage15;
        video02 = StringConstants.exerciseVideo15;

        title03 = getResources().getString(R.string.z15);
        desc03 = getResources().getString(R.string.Desc_z15);
        gifUrl03 = ExerciseImages.exerciseImage15;
        video03 = StringConstants.exerciseVideo15;

        title04 = getResources().getString(R.string.z15);
        desc04 = getResources().getString(R.string.Desc_z15);
        gifUrl04 = ExerciseImages.exerciseImage15;
        video04 = StringConstants.exerciseVideo15;

        title05 = getResources().getString(R.string.bandas_12);
        desc05 = getResources().getString(R.string.bandas_12);
        gifUrl05 = ExerciseImages.resistanceBandImage12;
        video05 = StringConstants.resistanceBandVideo12;

        title06 = getResources().getString(R.string.bandas_12);
        desc06 = getResources().getString(R.string.bandas_12);
        gifUrl06 = ExerciseImages.resistanceBandImage12;
        video06 = StringConstants.resistanceBandVideo12;

        title07 = getResources().getString(R.string.bandas_12);
        desc07 = getResources().getString(R.string.bandas_12);
        gifUrl07 = ExerciseImages.resistanceBandImage12;
        video07 = StringConstants.resistanceBandVideo12;

        title15 = getResources().getString(R.string.bandas_12);
        desc15 = getResources().getString(R.string.bandas_12);
        gifUrl15 = ExerciseImages.resistanceBandImage12;
        video15 = StringConstants.resistanceBandVideo12;

        // Set the text for the TextViews
        TextView textView01 = findViewById(R.id.text01);
        // Each title view is filled from the matching static field assigned just above.
        textView01.setText(title01);

        TextView textView02 = findViewById(R.id.text02);
        textView02.setText(title02);

        TextView textView03 = findViewById(R.id.text03);
        textView03.setText(title03);

        TextView textView04 = findViewById(R.id.text04);
        textView04.setText(title04);

        TextView textView05 = findViewById(R.id.text05);
        textView05.setText(title05);

        TextView textView06 = findViewById(R.id.text06);
        textView06.setText(title06);

        TextView textView07 = findViewById(R.id.text07);
        textView07.setText(title07);

        TextView textView15 = findViewById(R.id.text15);
        textView15.setText(title15);

        // Gif
        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each URL asynchronously into its view and ties the request to this
        // activity's lifecycle.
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

        // Repeticiones por ejercicio
        TextView TxTRepsEj01 = findViewById(R.id.reps01);
        // All eight rows show the same reps value.
        TxTRepsEj01.setText(exerciseReps);
        TextView TxTRepsEj02 = findViewById(R.id.reps02);
        TxTRepsEj02.setText(exerciseReps);
        TextView TxTRepsEj03 = findViewById(R.id.reps03);
        TxTRepsEj03.setText(exerciseReps);
        TextView TxTRepsEj04 = findViewById(R.id.reps04);
        TxTRepsEj04.setText(exerciseReps);
        TextView TxTRepsEj05 = findViewById(R.id.reps05);
        TxTRepsEj05.setText(exerciseReps);
        TextView TxTRepsEj06 = findViewById(R.id.reps06);
        TxTRepsEj06.setText(exerciseReps);
        TextView TxTRepsEj07 = findViewById(R.id.reps07);
        TxTRepsEj07.setText(exerciseReps);
        TextView TxTRepsEj15 = findViewById(R.id.reps15);
        TxTRepsEj15.setText(exerciseReps);

        // Ejercicios botones
        LinearLayout ver_ej_01 = findViewById(R.id.layoutEjer01);
        LinearLayout ver_ej_02 = findViewById(R.id.layoutEjer02);
        LinearLayout ver_ej_03 = findViewById(R.id.layoutEjer03);
        LinearLayout ver_ej_04 = findViewById(R.id.layoutEjer04);
        LinearLayout ver_ej_05 = findViewById(R.id.layoutEjer05);
        LinearLayout ver_ej_06 = findViewById(R.id.layoutEjer06);
        LinearLayout ver_ej_07 = findViewById(R.id.layoutEjer07);
        LinearLayout ver_ej_15 = findViewById(R.id.layoutEjer15);

        // Each local listener class builds an explicit intent to DetailActCls with the extras
        // keyed titulo, desc, gif and video. Renaming a key here has to be matched wherever
        // DetailActCls reads it.
        class ActivityEjercicio01 implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act07TMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title01);
                intent.putExtra("desc", desc01);
                intent.putExtra("gif", gifUrl01);

                intent.putExtra("video", video01);
                startActivity(intent);
            }
        }
        ver_ej_01.setOnClickListener(new ActivityEjercicio01());

        class ActivityEjercicio02 implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act07TMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title02);
                intent.putExtra("desc", desc02);
                intent.putExtra("gif", gifUrl02);

                intent.putExtra("video", video02);
                startActivity(intent);
            }
        }
        ver_ej_02.setOnClickListener(new ActivityEjercicio02());

        class ActivityEjercicio03 implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act07TMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title03);
                intent.putExtra("desc", desc03);
                intent.putExtra("gif", gifUrl03);

                intent.putExtra("video", video03);
                startActivity(intent);
            }
        }
        ver_ej_03.setOnClickListener(new ActivityEjercicio03());

        class ActivityEjercicio04 implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act07TMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title04);
                intent.putExtra("desc", desc04);
                intent.putExtra("gif", gifUrl04);

                intent.putExtra("video", video04);
                startActivity(intent);
            }
        }
        ver_ej_04.setOnClickListener(new ActivityEjercicio04());

        class ActivityEjercicio05 implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act07TMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title05);
                intent.putExtra("desc", desc05);
                intent.putExtra("gif", gifUrl05);

                intent.putExtra("video", video05);
                startActivity(intent);
            }
        }
        ver_ej_05.setOnClickListener(new ActivityEjercicio05());

        class ActivityEjercicio06 implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act07TMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title06);
                intent.putExtra("desc", desc06);
                intent.putExtra("gif", gifUrl06);

                intent.putExtra("video", video06);
                startActivity(intent);
            }
        }
        ver_ej_06.setOnClickListener(new ActivityEjercicio06());

        class ActivityEjercicio07 implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act07TMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title07);
                intent.putExtra("desc", desc07);
                intent.putExtra("gif", gifUrl07);

                intent.putExtra("video", video07);
                startActivity(intent);
            }
        }
        ver_ej_07.setOnClickListener(new ActivityEjercicio07());

        class ActivityEjercicio15 implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act07TMixReps.this, DetailActCls.class);
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gifUrl15);

                intent.putExtra("video", video15);
                startActivity(intent);
            }
        }
        ver_ej_15.setOnClickListener(new ActivityEjercicio15());

        // The close button reuses onBackPressed, so both ways out end on the tabs screen.
        ImageView Close = findViewById(R.id.buttonClose);
        Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView Menu = findViewById(R.id.buttonMenu);
        Menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu dialog takes this activity as its context.
                new MenuDialog(Act07TMixReps.this);
            }
        });

        ImageView Info = findViewById(R.id.buttonInfo);
        Info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds and shows the routine info sheet from the resource ids and reps and rest
                // values set earlier in onCreate.
                new InfoDialog(Act07TMixReps.this);
            }
        });

        onNewIntent(getIntent());

        // ---------------------------------- Check Box ----------------------------//

        circleCheckBox1 = findViewById(R.id.circle_check_box1);
        circleCheckBox2 = findViewById(R.id.circle_check_box2);
        circleCheckBox3 = findViewById(R.id.circle_check_box3);
        circleCheckBox4 = findViewById(R.id.circle_check_box4);
        circleCheckBox5 = findViewById(R.id.circle_check_box5);
        circleCheckBox6 = findViewById(R.id.circle_check_box6);
        circleCheckBox7 = findViewById(R.id.circle_check_box7);
        // The eighth box is bound to the row-15 view id, which is the eighth row on this screen.
        circleCheckBox8 = findViewById(R.id.circle_check_box15);

        // Each listener ignores isChecked and re-tests all eight boxes. Every box is found before
        // any listener is set, so none is null when a change arrives.
        circleCheckBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllCheckBoxesChecked();
            }
        });
        circleCheckBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllCheckBoxesChecked();
            }
        });
        circleCheckBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllCheckBoxesChecked();
            }
        });
        circleCheckBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllCheckBoxesChecked();
            }
        });
        circleCheckBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllCheckBoxesChecked();
            }
        });
        circleCheckBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllCheckBoxesChecked();
            }
        });
        circleCheckBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllCheckBoxesChecked();
            }
        });
        circleCheckBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllCheckBoxesChecked();
            }
        });
    }

    @Override
    public void onDestroy() {
        // adView stays null until the posted loadAdBanner runs, so each lifecycle hook checks it
        // first. Here the ad is destroyed before the superclass tears the activity down.
        if(adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The ad is paused before the superclass pause and resumed after the superclass resume, so
        // the two steps mirror each other.
        if(adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(adView != null) {
            adView.resume();
        }
    }
    // ------------------------------------------ DIALOG ---------------------------------------------//

    public class InfoDialog {
        /**
         * Constructing this object builds and shows the dialog at once, so callers only write new
         * and drop the reference. The dialog is cancelable, full width and anchored to the bottom.
         * It shows the routine title and description, plus the reps and rest values under the reps
         * hint label.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own shape show through. Calling
            // setLayout after setContentView makes the window full width.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Acceder a las vistas internas del dialog
            // Y podemos agregarles texto, cambiarles una imagen, etc..
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseReps);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restTime);

            TextView texttimereps = dialog.findViewById(R.id.tittle_time_reps);
            texttimereps.setText(R.string.hint_reps);

            ImageView ImgCoach = dialog.findViewById(R.id.ImgCoach);
            // The coach image is fixed to the reps icon because this screen counts reps rather
            // than time.
            ImgCoach.setImageResource(R.drawable.ic_coach_reps);

            final Button Ok = dialog.findViewById(R.id.buttonOk);
            Ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Mostrar el dialog
            dialog.show();
        }
    }

    public class FinalDialog {
        /**
         * As with InfoDialog, construction builds and shows the dialog. It also assigns the outer
         * fields confettiShape and confettiView, and startConfetti, called just before show,
         * depends on both of them.
         */
        FinalDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // estas lineas son para na transparencia completa
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Le cambiamos el layout al dialog sin modificar la acediv principal
            dialog.setContentView(R.layout.dialog_final);
            // al margen del dialog le damos un ancho de match_parent
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // animacion que vamos a usar tanto para el poner como para quitar
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            //Establecemos el gravity en botton.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Acceder a las vistas internas del dialog
            // Y podemos agregarles texto, cambiarles una imagen, etc..

            TextView tTittle = dialog.findViewById(R.id.tTittle);
            tTittle.setText(titleRes);
            TextView tDesc = dialog.findViewById(R.id.tDesc);
            tDesc.setText(descRes);

            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            trofeo.startAnimation(AnimationUtils.loadAnimation(context, R.anim.breath));

            final Button ok = dialog.findViewById(R.id.buttonSalir);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            final Button stretching = dialog.findViewById(R.id.buttonStretching);
            stretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v1) {
                    // Opens the cool-down screen without dismissing this dialog.
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });

            final Button DoItAgain = dialog.findViewById(R.id.DoItAgain);
            DoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v1) {
                    // The boxes are cleared before the dismiss so the routine can be done again in
                    // this same activity.
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });

            final ImageButton Share = dialog.findViewById(R.id.buttonShare);
            Share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    // Shares the app link text as plain text through the system chooser.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    sendIntent.setType("text/plain");
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));
                }
            });

            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            // The logo drawable becomes a confetti shape; the true argument tells the library to
            // tint it with each particle's color.
            confettiShape = new Shape.DrawableShape(drawable, true);

            confettiView = dialog.findViewById(R.id.konfettiView);
            // This second party starts only when the confetti view is tapped. It emits 50 pieces
            // per second for 5 seconds, about 250 in all, at 270 degrees with a 90-degree spread,
            // from points along the top edge, and each piece lives 2000 ms.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f) // velocidad
                    .timeToLive(2000L) // tiempo de vida
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confettiView.start(party);
                }
            });

            // The automatic burst runs here because confettiView and confettiShape have both just
            // been set; the slower party defined above waits for a tap.
            startConfetti();

            // Mostrar el dialog
            dialog.show();

        }
    }
}

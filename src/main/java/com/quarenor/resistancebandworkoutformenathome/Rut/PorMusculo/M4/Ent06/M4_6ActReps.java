/*
 * Builds a fifteen-row repetition workout screen from saved preferences and opens a completion
 * dialog once every row is ticked. onCreate reads the chosen session length and level from the
 * "Workout" preferences into static fields. It then fills the title, description, level, per-row
 * names, animations and one shared rep count, and wires each row to a detail screen. Every
 * checkbox change calls onAllChecked, which opens ResultDialog only when all fifteen boxes are
 * checked; that dialog sets the confetti view and shape before showConfetti uses them. A banner ad
 * is hidden for subscribers, loaded after layout, and paused, resumed and destroyed with the
 * activity.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent06;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.M4Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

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
 * Routine data lives in static fields declared near the end of the class. Every instance and both
 * inner dialog classes share them, and the values outlive a single screen for as long as the
 * process runs.
 */
public class M4_6ActReps extends AppCompatActivity {

    /**
     * Both stay null until ResultDialog assigns them. showConfetti dereferences konfettiView and
     * puts confettiShape into its shape list, so it must only run after that assignment.
     */
    KonfettiView konfettiView = null;
    Shape.DrawableShape confettiShape = null;


    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Converts the container width from pixels to density-independent units, which the adaptive
     * banner lookup expects. For example, a 1080 px wide container on a screen with density 2.75
     * gives 1080 / 2.75 = 392.7, and the int cast truncates that to 392.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // A width of 0 means the container has not been measured yet, or is GONE as it is for
        // subscribers. The full screen width is used instead, so the size lookup still gets a
        // positive width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Both subscription flag readers below open this same private preferences file, so a flag
     * written there under any of the SubsActivity keys is seen by the check in onCreate.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView on every call and empties the container first, so a repeated call
     * replaces the old banner instead of stacking a second one beside it.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        adContainer.removeAllViews();
        adContainer.addView(adView);

        // computeAdSize reads the container's width, not the AdView's, so adding the view just
        // above does not change the size chosen here.
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        // A default request with no extra targeting; it picks up the request configuration that
        // onCreate set globally on MobileAds before this runs.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * The order inside matters. The subscription check sets visibility before the banner load is
     * posted, and the static routine fields are filled before any view reads them. Click, checkbox
     * and dialog wiring comes last, so it runs against the final values.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);


        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());


        // Starts the Mobile Ads SDK. The completion callback is empty, so nothing here waits for
        // initialization before the banner request is posted below.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });


        // Registers the listed device id as a test device. The configuration is global to
        // MobileAds and covers ad requests made after this call, including the one in the posted
        // loadBannerAd.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);


        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four flags being true hides the banner area. Each read defaults to false,
        // so a missing key counts as not subscribed and the container stays visible.
        if ( isPrefFlagSet(SubsActivity.PREF_SUB_MONTHLY) ||
            isPrefFlagSet(SubsActivity.PREF_SUB_YEARLY) ||
            isPrefFlagSet(SubsActivity.PREF_SUB_LIFETIME) ||
            isStoredFlagSet(SubsActivity.PREF_SUB_ACTIVE)
        ) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers the load until the view has been attached and laid out, when adContainer
        // has a measured width for computeAdSize. Loading directly here would read a width of 0
        // and fall back to the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });




        //Para cargar la información de la rutina
        SharedPreferences prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // The flags are tested in a fixed order: 15, then 20, then 25 minutes, and within the
        // chosen length level1, level2, then level3. The first true flag wins, so if several are
        // stored the shorter session and the easier level take precedence.
        boolean _time = prefs.getBoolean("15min", false);
        boolean _time0 = prefs.getBoolean("20min", false);
        boolean _time1 = prefs.getBoolean("25min", false);
        boolean _level = prefs.getBoolean("level1", false);
        boolean _level1 = prefs.getBoolean("level2", false);
        boolean _level2 = prefs.getBoolean("level3", false);
        // For example, with 20min and level3 true, descRes becomes the 20-minute description,
        // levelRes the hard label, repsText "25" and restText "40". If no time flag is true, or no
        // level flag is true within it, the static fields keep their previous values, or their
        // defaults on first use.
        if (_time) {
            descRes = R.string.Desc_PorMusculo_15;
            if (_level) {
                levelRes = R.string.levelFacil ;
                repsText = "10" ;
                restText = "40" ;
            } else if (_level1) {
                levelRes = R.string.levelMedio ;
                repsText = "15" ;
                restText = "35" ;
            } else if (_level2) {
                levelRes = R.string.levelDificil ;
                repsText = "20" ;
                restText = "30" ;
            }
        }
        else if (_time0) {
            descRes = R.string.Desc_PorMusculo_20;
            if (_level) {
                levelRes = R.string.levelFacil;
                repsText = "15" ;
                restText = "50" ;
            } else if (_level1) {
                levelRes = R.string.levelMedio ;
                repsText = "20" ;
                restText = "45" ;
            } else if (_level2) {
                levelRes = R.string.levelDificil;
                repsText = "25" ;
                restText = "40" ;
            }
        }
        else if (_time1) {
            descRes = R.string.Desc_PorMusculo_25;
            if (_level) {
                levelRes = R.string.levelFacil;
                repsText = "15" ;
                restText = "65" ;
            } else if (_level1) {
                levelRes = R.string.levelMedio;
                repsText = "20" ;
                restText = "60" ;
            } else if (_level2) {
                levelRes = R.string.levelDificil;
                repsText = "25" ;
                restText = "55" ;
            }
        }
        // The header image and title are fixed for this routine. Only the description, the level
        // label and the rep and rest strings change with the saved session.
        imageRes = R.drawable.hiit_08;
        titleRes = R.string.musculo_5;
        // These header views and the row views below are looked up by id in activity_clase_reps,
        // so each id must exist in that layout, or the following setText or setImageResource call
        // has a null target.
        ImageView irImage = findViewById(R.id.image);
        irImage.setImageResource(imageRes);

        TextView irTitle = findViewById(R.id.titulo);
        irTitle.setText(titleRes);

        TextView irDesc = findViewById(R.id.desc);
        irDesc.setText(descRes);

        TextView irLevel = findViewById(R.id.level);
        irLevel.setText(levelRes);


        // Each of the fifteen slots gets a title, a description, an animation reference and a
        // video reference taken from string resources and shared constants. Many slots point at
        // the same few entries, so changing one of those constants changes every slot that uses
        // it.
        exerciseTitle1 = getResources().getString(R.string.trx_11);
        exerciseDesc1 = getResources().getString(R.string.trx_11);
        exerciseGif1= ExerciseImages.trxImage11;
        exerciseVideo1 = StringConstants.trxVideo11;
        exerciseTitle2 = getResources().getString(R.string.trx_10);
        exerciseDesc2 = getResources().getString(R.string.trx_10);
        exerciseGif2= ExerciseImages.trxImage10;
        exerciseVideo2 = StringConstants.trxVideo10;
        exerciseTitle3 = getResources().getString(R.string.trx_08);
        exerciseDesc3 = getResources().getString(R.string.trx_08);
        exerciseGif3= ExerciseImages.trxImage08;
        exerciseVideo3 = StringConstants.trxVideo08;
        exerciseTitle4 = getResources().getString(R.string.trx_09);
        exerciseDesc4 = getResources().getString(R.string.trx_09);
        exerciseGif4= ExerciseImages.trxImage09;
        exerciseVideo4 = StringConstants.trxVideo09;
        exerciseTitle5 = getResources().getString(R.string.trx_11);
        exerciseDesc5 = getResources().getString(R.string.trx_11);
        exerciseGif5= ExerciseImages.trxImage11;
        exerciseVideo5 = StringConstants.trxVideo11;
        exerciseTitle6 = getResources().getString(R.string.trx_10);
        exerciseDesc6 = getResources().getString(R.string.trx_10);
        exerciseGif6= ExerciseImages.trxImage10;
        exerciseVideo6 = StringConstants.trxVideo10;
        exerciseTitle7 = getResources().getString(R.string.trx_08);
        exerciseDesc7 = getResources().getString(R.string.trx_08);
        exerciseGif7= ExerciseImages.trxImage08;
        exerciseVideo7 = StringConstants.trxVideo08;
        exerciseTitle8 = getResources().getString(R.string.trx_09);
        exerciseDesc8 = getResources().getString(R.string.trx_09);
        exerciseGif8= ExerciseImages.trxImage09;
        exerciseVideo8 = StringConstants.trxVideo09;
        exerciseTitle9 = getResources().getString(R.string.trx_09);
        exerciseDesc9 = getResources().getString(R.string.trx_09);
        exerciseGif9= ExerciseImages.trxImage09;
        exerciseVideo9 = StringConstants.trxVideo09;
        exerciseTitle10 = getResources().getString(R.string.trx_09);
        exerciseDesc10 = getResources().getString(R.string.trx_09);
        exerciseGif10= ExerciseImages.trxImage09;
        exerciseVideo10 = StringConstants.trxVideo09;
        exerciseTitle11 = getResources().getString(R.string.trx_09);
        exerciseDesc11 = getResources().getString(R.string.trx_09);
        exerciseGif11= ExerciseImages.trxImage09;
        exerciseVideo11 = StringConstants.trxVideo09;
        exerciseTitle12 = getResources().getString(R.string.trx_09);
        exerciseDesc12 = getResources().getString(R.string.trx_09);
        exerciseGif12= ExerciseImages.trxImage09;
        exerciseVideo12 = StringConstants.trxVideo09;
        exerciseTitle13 = getResources().getString(R.string.trx_09);
        exerciseDesc13 = getResources().getString(R.string.trx_09);
        exerciseGif13= ExerciseImages.trxImage09;
        exerciseVideo13 = StringConstants.trxVideo09;
        exerciseTitle14 = getResources().getString(R.string.trx_09);
        exerciseDesc14 = getResources().getString(R.string.trx_09);
        exerciseGif14= ExerciseImages.trxImage09;
        exerciseVideo14 = StringConstants.trxVideo09;
        exerciseTitle15 = getResources().getString(R.string.trx_09);
        exerciseDesc15 = getResources().getString(R.string.trx_09);
        exerciseGif15= ExerciseImages.trxImage09;
        exerciseVideo15 = StringConstants.trxVideo09;




        // Row labels show the slot titles just stored. Views text01 to text15 line up with slots 1
        // to 15 in order, and the same numbering is used for the animations, rep counts,
        // containers and checkboxes below.
        TextView irText01 = findViewById(R.id.text01);
        irText01.setText(exerciseTitle1);

        TextView irText02 = findViewById(R.id.text02);
        irText02.setText(exerciseTitle2);

        TextView irText03 = findViewById(R.id.text03);
        irText03.setText(exerciseTitle3);

        TextView irText04 = findViewById(R.id.text04);
        irText04.setText(exerciseTitle4);

        TextView irText05 = findViewById(R.id.text05);
        irText05.setText(exerciseTitle5);

        TextView irText06 = findViewById(R.id.text06);
        irText06.setText(exerciseTitle6);

        TextView irText07 = findViewById(R.id.text07);
        irText07.setText(exerciseTitle7);

        TextView irText08 = findViewById(R.id.text08);
        irText08.setText(exerciseTitle8);

        TextView irText09 = findViewById(R.id.text09);
        irText09.setText(exerciseTitle9);

        TextView irText010 = findViewById(R.id.text10);
        irText010.setText(exerciseTitle10);

        TextView irText011 = findViewById(R.id.text11);
        irText011.setText(exerciseTitle11);

        TextView irText012 = findViewById(R.id.text12);
        irText012.setText(exerciseTitle12);

        TextView irText013 = findViewById(R.id.text13);
        irText013.setText(exerciseTitle13);

        TextView irText014 = findViewById(R.id.text14);
        irText014.setText(exerciseTitle14);

        TextView irText015 = findViewById(R.id.text15);
        irText015.setText(exerciseTitle15);


        // Glide loads each slot's animation reference into its row. Because the request is bound
        // to this activity, Glide stops it when the activity is destroyed.
        GifImageView irGif01 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif1).into( irGif01 );

        GifImageView irGif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into( irGif02 );

        GifImageView irGif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into( irGif03 );

        GifImageView irGif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into( irGif04 );

        GifImageView irGif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into( irGif05 );

        GifImageView irGif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into( irGif06 );

        GifImageView irGif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into( irGif07 );

        GifImageView irGif08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into( irGif08 );


        GifImageView irGif09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into( irGif09 );

        GifImageView irGif010 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into( irGif010 );

        GifImageView irGif011 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into( irGif011 );

        GifImageView irGif012 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into( irGif012 );


        GifImageView irGif013 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into( irGif013 );

        GifImageView irGif014 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into( irGif014 );

        GifImageView irGif015 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into( irGif015 );






        // Every row shows the same rep count, the one chosen from the session length and level
        // above.
        TextView irReps01 = findViewById(R.id.reps01);
        irReps01.setText(repsText);

        TextView irReps02 = findViewById(R.id.reps02);
        irReps02.setText(repsText);

        TextView irReps03 = findViewById(R.id.reps03);
        irReps03.setText(repsText);

        TextView irReps04 = findViewById(R.id.reps04);
        irReps04.setText(repsText);

        TextView irReps05 = findViewById(R.id.reps05);
        irReps05.setText(repsText);

        TextView irReps06 = findViewById(R.id.reps06);
        irReps06.setText(repsText);

        TextView irReps07 = findViewById(R.id.reps07);
        irReps07.setText(repsText);

        TextView irReps08 = findViewById(R.id.reps08);
        irReps08.setText(repsText);

        TextView irReps09 = findViewById(R.id.reps09);
        irReps09.setText(repsText);

        TextView irReps010 = findViewById(R.id.reps10);
        irReps010.setText(repsText);

        TextView irReps011 = findViewById(R.id.reps11);
        irReps011.setText(repsText);

        TextView irReps012 = findViewById(R.id.reps12);
        irReps012.setText(repsText);

        TextView irReps013 = findViewById(R.id.reps13);
        irReps013.setText(repsText);

        TextView irReps014 = findViewById(R.id.reps14);
        irReps014.setText(repsText);

        TextView irReps015 = findViewById(R.id.reps15);
        irReps015.setText(repsText);







        // These fifteen containers are the tap targets that open the exercise detail for their
        // slot.
        LinearLayout ejercicio_01 = findViewById(R.id.layoutEjer01);
        LinearLayout ejercicio_02 = findViewById(R.id.layoutEjer02);
        LinearLayout ejercicio_03 = findViewById(R.id.layoutEjer03);
        LinearLayout ejercicio_04 = findViewById(R.id.layoutEjer04);
        LinearLayout ejercicio_05 = findViewById(R.id.layoutEjer05);

        LinearLayout ejercicio_06 = findViewById(R.id.layoutEjer06);
        LinearLayout ejercicio_07 = findViewById(R.id.layoutEjer07);
        LinearLayout ejercicio_08 = findViewById(R.id.layoutEjer08);
        LinearLayout ejercicio_09 = findViewById(R.id.layoutEjer09);
        LinearLayout ejercicio_010 = findViewById(R.id.layoutEjer10);


        LinearLayout ejercicio_011 = findViewById(R.id.layoutEjer11);
        LinearLayout ejercicio_012 = findViewById(R.id.layoutEjer12);
        LinearLayout ejercicio_013 = findViewById(R.id.layoutEjer13);
        LinearLayout ejercicio_014 = findViewById(R.id.layoutEjer14);
        LinearLayout ejercicio_015 = findViewById(R.id.layoutEjer15);


        // Each listener reads its slot's static fields when tapped, not when registered. It passes
        // whatever they hold at that moment to DetailActCls as four string extras and keeps this
        // activity on the back stack.
        ejercicio_01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(M4_6ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });

        ejercicio_02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(M4_6ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });

        ejercicio_03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(M4_6ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });

        ejercicio_04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(M4_6ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });

        ejercicio_05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(M4_6ActReps.this,DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });

        ejercicio_06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(M4_6ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });

        ejercicio_07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(M4_6ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });

        ejercicio_08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(M4_6ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });

        ejercicio_09.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(M4_6ActReps.this,DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });

        ejercicio_010.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(M4_6ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });


        ejercicio_011.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(M4_6ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });

        ejercicio_012.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(M4_6ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });

        ejercicio_013.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(M4_6ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });

        ejercicio_014.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(M4_6ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });

        ejercicio_015.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(M4_6ActReps.this,DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        //BOTONES *******************************************************************************
        ImageView closeButton = findViewById(R.id.buttonClose);
        // The close icon goes through onBackPressed, so it also finishes this screen and opens
        // M4Act.
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });

        ImageView menuButton = findViewById(R.id.buttonMenu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Only the constructor call is made here and no reference is kept.
                new MenuDialog(M4_6ActReps.this);
            }
        });

        ImageView infoButton = findViewById(R.id.buttonInfo);
        infoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // InfoDialog builds and shows itself in its constructor, reading the static
                // routine fields filled earlier in onCreate.
                new InfoDialog(M4_6ActReps.this);
            }
        });

        // Hands the launching intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());
        //*********************************************************************************************

        CircleCheckBox checkBox1 = findViewById(R.id.circle_check_box1);
        CircleCheckBox checkBox2 = findViewById(R.id.circle_check_box2);
        CircleCheckBox checkBox3 = findViewById(R.id.circle_check_box3);
        CircleCheckBox checkBox4 = findViewById(R.id.circle_check_box4);
        CircleCheckBox checkBox5 = findViewById(R.id.circle_check_box5);

        CircleCheckBox checkBox6 = findViewById(R.id.circle_check_box6);
        CircleCheckBox checkBox7 = findViewById(R.id.circle_check_box7);
        CircleCheckBox checkBox8 = findViewById(R.id.circle_check_box8);
        CircleCheckBox checkBox9 = findViewById(R.id.circle_check_box9);
        CircleCheckBox checkBox10 = findViewById(R.id.circle_check_box10);

        CircleCheckBox checkBox11 = findViewById(R.id.circle_check_box11);
        CircleCheckBox checkBox12 = findViewById(R.id.circle_check_box12);
        CircleCheckBox checkBox13 = findViewById(R.id.circle_check_box13);
        CircleCheckBox checkBox14 = findViewById(R.id.circle_check_box14);
        CircleCheckBox checkBox15 = findViewById(R.id.circle_check_box15);

        // Every box reports to onAllChecked on any change, whether it is checking or unchecking.
        // The checked argument is ignored because onAllChecked rereads all fifteen boxes itself.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });

        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });

        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });

        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });

        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });

        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });

        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });

        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });

        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });

        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });

        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });

        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });

        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                onAllChecked();
            }
        });

        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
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



    } //On Create

    /**
     * Unchecks all fifteen boxes so the routine can be done again; the result dialog's repeat
     * button calls it. The boxes are looked up again by id because onCreate holds them only in
     * local variables.
     */
    public void resetCheckBoxes() {
        CircleCheckBox checkBox1 = findViewById(R.id.circle_check_box1);
        CircleCheckBox checkBox2 = findViewById(R.id.circle_check_box2);
        CircleCheckBox checkBox3 = findViewById(R.id.circle_check_box3);
        CircleCheckBox checkBox4 = findViewById(R.id.circle_check_box4);
        CircleCheckBox checkBox5 = findViewById(R.id.circle_check_box5);

        CircleCheckBox checkBox6 = findViewById(R.id.circle_check_box6);
        CircleCheckBox checkBox7 = findViewById(R.id.circle_check_box7);
        CircleCheckBox checkBox8 = findViewById(R.id.circle_check_box8);
        CircleCheckBox checkBox9 = findViewById(R.id.circle_check_box9);
        CircleCheckBox checkBox10 = findViewById(R.id.circle_check_box10);

        CircleCheckBox checkBox11 = findViewById(R.id.circle_check_box11);
        CircleCheckBox checkBox12 = findViewById(R.id.circle_check_box12);
        CircleCheckBox checkBox13 = findViewById(R.id.circle_check_box13);
        CircleCheckBox checkBox14 = findViewById(R.id.circle_check_box14);
        CircleCheckBox checkBox15 = findViewById(R.id.circle_check_box15);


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
     * Reads a boolean from the subscription preferences and returns false when the key is absent.
     * onCreate calls this for the active flag and isPrefFlagSet for the other three.
     */
    public boolean isStoredFlagSet(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }

    /**
     * Performs the same lookup as isStoredFlagSet on the same file, also returning false for a
     * missing key.
     */
    public boolean isPrefFlagSet(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }

    /**
     * Needs konfettiView and confettiShape to be set already, which ResultDialog does just before
     * calling this; called any earlier, konfettiView is still null. It emits for 5 seconds at 100
     * pieces per second, about 500 pieces in all, from points along the top edge between relative
     * x 0 and 1. A spread of 360 sends pieces out in every direction around the base angle.
     */
    public void showConfetti() {
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);

        Party party = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape))
                .colors(Arrays.asList(16572810, 16740973, 16003181, 11832815))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0D, 0.0D).between(new Position.Relative(1.0D, 0.0D)))
                .build();

        konfettiView.start(party);
    }


    /**
     * Runs on each checkbox change and creates a new ResultDialog only when all fifteen boxes are
     * checked. Unchecking one box and checking it again while the rest stay checked opens another
     * dialog each time the set becomes complete.
     */
    public void onAllChecked() {
        CircleCheckBox checkBox1 = findViewById(R.id.circle_check_box1);
        CircleCheckBox checkBox2 = findViewById(R.id.circle_check_box2);
        CircleCheckBox checkBox3 = findViewById(R.id.circle_check_box3);
        CircleCheckBox checkBox4 = findViewById(R.id.circle_check_box4);
        CircleCheckBox checkBox5 = findViewById(R.id.circle_check_box5);

        CircleCheckBox checkBox6 = findViewById(R.id.circle_check_box6);
        CircleCheckBox checkBox7 = findViewById(R.id.circle_check_box7);
        CircleCheckBox checkBox8 = findViewById(R.id.circle_check_box8);
        CircleCheckBox checkBox9 = findViewById(R.id.circle_check_box9);
        CircleCheckBox checkBox10 = findViewById(R.id.circle_check_box10);

        CircleCheckBox checkBox11 = findViewById(R.id.circle_check_box11);
        CircleCheckBox checkBox12 = findViewById(R.id.circle_check_box12);
        CircleCheckBox checkBox13 = findViewById(R.id.circle_check_box13);
        CircleCheckBox checkBox14 = findViewById(R.id.circle_check_box14);
        CircleCheckBox checkBox15 = findViewById(R.id.circle_check_box15);

        // The && chain short-circuits, so evaluation stops at the first unchecked box.
        if ( checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked() &&
                checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() && checkBox10.isChecked() &&
                checkBox11.isChecked() && checkBox12.isChecked() && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()
        )
        {
            new ResultDialog(M4_6ActReps.this);

        }

    }






    /**
     * Back finishes this screen and then starts M4Act, so the user lands on M4Act whichever screen
     * opened this one. The super implementation is not called.
     */
    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(M4_6ActReps.this, M4Act.class));
    }
    /**
     * Completion sheet shown when all rows are ticked. It is an inner class, so it can call
     * resetCheckBoxes and showConfetti and assign the konfettiView and confettiShape fields of the
     * enclosing activity.
     */
    public class ResultDialog {
        /**
         * Constructing the object builds and shows the dialog, and the caller keeps no reference.
         * After that, the dialog is reached only through its own buttons, or closed by back or an
         * outside tap, which setCancelable(true) allows.
         */
        ResultDialog(final Context c) {
            final Dialog dialog = new Dialog(c);
            // FEATURE_NO_TITLE must be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The window background is transparent, so the layout's own background and corners show
            // through.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            // Full-width, content-height window, set after setContentView so that it applies to
            // the inflated dialog.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Gravity.BOTTOM docks the dialog to the bottom edge.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // Title and description come from the static routine fields, so they match what
            // onCreate last loaded.
            TextView irTittle = dialog.findViewById(R.id.tTittle);
            irTittle.setText(titleRes);
            TextView irDesc = dialog.findViewById(R.id.tDesc);
            irDesc.setText(descRes);
            ImageView irtrofeo = dialog.findViewById(R.id.trofeo);
            // The trophy image plays the breath animation for as long as the dialog is open.
            Animation anim = AnimationUtils.loadAnimation(c, R.anim.breath);
            irtrofeo.startAnimation(anim);

            Button buttonSalir =  dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

             // Starts the cool-down screen without dismissing this dialog or finishing the
             // activity.
             Button buttonStretching =  dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    c.startActivity(new Intent(c, CoolDownAct.class));
                }
            });

            // Clears every row and closes the sheet so the same routine can be repeated from the
            // start.
            Button buttonRep =  dialog.findViewById(R.id.DoItAgain);
            buttonRep.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });


            // Sends the url_App string as plain text through the system share chooser.
            ImageButton shareButton = dialog.findViewById(R.id.buttonShare);
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, c.getResources().getString(R.string.url_App));
                    c.startActivity(Intent.createChooser(shareIntent, "Share with"));
                }
            });

            // Sets the logo-based shape and the dialog's confetti view on the activity fields.
            // This must happen before showConfetti runs below, because it reads both.
            Drawable dImage = ContextCompat.getDrawable(c, R.drawable.logo);
            confettiShape = new Shape.DrawableShape(dImage, true);

            konfettiView = dialog.findViewById(R.id.konfettiView);

            // A tap-triggered burst: 50 pieces per second for 5 seconds, each piece living 2000
            // ms, at speeds from 1 to 5. Pieces come from the same top-edge band as in
            // showConfetti but within a 90-degree spread, using thin rectangles and the logo
            // shape.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            final Party party;
            party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0.0,0.0,1.0,0.0)
                    .build();
            // Each tap on the confetti view starts this same party again. Repeated taps add new
            // bursts on top of any that are still running.
            konfettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    konfettiView.start(party);
                }
            });

            // The automatic burst from showConfetti starts just before the dialog is shown.
            showConfetti();


            dialog.show();


        }  }





    /**
     * Information sheet for the current routine. It is built and shown from its constructor with
     * the same bottom-docked, transparent window setup as ResultDialog.
     */
    public class InfoDialog {
        InfoDialog(Context c) {
            final Dialog dialog = new Dialog(c);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView irTittle = dialog.findViewById(R.id.textRutina);
            irTittle.setText(titleRes);
            TextView irDesc = dialog.findViewById(R.id.textDesc);
            irDesc.setText(descRes);
            // The exercise field shows the rep count and the rest field the rest string, both from
            // the static values set in onCreate. The header above the exercise field is relabeled
            // with the reps hint to match.
            TextView irTimeEx = dialog.findViewById(R.id.textTimeEx);
            irTimeEx.setText(repsText);
            TextView irTimeRest = dialog.findViewById(R.id.textTimeRest);
            irTimeRest.setText(restText);
            TextView irCoach = dialog.findViewById(R.id.textCoach);
            irCoach.setText(R.string.trx);

            TextView tittle_time_set = dialog.findViewById(R.id.tittle_time_reps);
            tittle_time_set.setText(R.string.hint_reps);
            // The coach image is set to the reps icon alongside the coach label set above.
            ImageView irCoachImg = dialog.findViewById(R.id.ImgCoach);
            irCoachImg.setImageResource(R.drawable.ic_coach_reps);

            Button dismissButton =  dialog.findViewById(R.id.buttonOk);

            dismissButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }  }




    /**
     * Set in onCreate from the saved session length and level, and read by the row labels and
     * InfoDialog. Because they are static, they hold the values from the last onCreate until the
     * next one overwrites them.
     */
    public static String repsText;
    public static String restText;
    /**
     * Resource ids. levelRes and descRes depend on the saved session, while imageRes and titleRes
     * are fixed for this routine; both dialogs read titleRes and descRes.
     */
    public static int levelRes;
    public static int imageRes;
    public static int titleRes;
    public static int descRes;

    /**
     * Per-slot data for the fifteen rows: title, description, animation reference and video
     * reference. It is filled in onCreate and read again each time a row is tapped.
     */
    public static String exerciseTitle1;
    public static String exerciseDesc1;
    public static String exerciseGif1;
    public static String exerciseVideo1;

    public static String exerciseTitle2;
    public static String exerciseDesc2;
    public static String exerciseGif2;
    public static String exerciseVideo2;

    public static String exerciseTitle3;
    public static String exerciseDesc3;
    public static String exerciseGif3;
    public static String exerciseVideo3;

    public static String exerciseTitle4;
    public static String exerciseDesc4;
    public static String exerciseGif4;
    public static String exerciseVideo4;

    public static String exerciseTitle5;
    public static String exerciseDesc5;
    public static String exerciseGif5;
    public static String exerciseVideo5;

    public static String exerciseTitle6;
    public static String exerciseDesc6;
    public static String exerciseGif6;
    public static String exerciseVideo6;

    public static String exerciseTitle7;
    public static String exerciseDesc7;
    public static String exerciseGif7;
    public static String exerciseVideo7;

    public static String exerciseTitle8;
    public static String exerciseDesc8;
    public static String exerciseGif8;
    public static String exerciseVideo8;

    public static String exerciseTitle9;
    public static String exerciseDesc9;
    public static String exerciseGif9;
    public static String exerciseVideo9;

    public static String exerciseTitle10;
    public static String exerciseDesc10;
    public static String exerciseGif10;
    public static String exerciseVideo10;

    public static String exerciseTitle11;
    public static String exerciseDesc11;
    public static String exerciseGif11;
    public static String exerciseVideo11;

    public static String exerciseTitle12;
    public static String exerciseDesc12;
    public static String exerciseGif12;
    public static String exerciseVideo12;

    public static String exerciseTitle13;
    public static String exerciseDesc13;
    public static String exerciseGif13;
    public static String exerciseVideo13;

    public static String exerciseTitle14;
    public static String exerciseDesc14;
    public static String exerciseGif14;
    public static String exerciseVideo14;

    public static String exerciseTitle15;
    public static String exerciseDesc15;
    public static String exerciseGif15;
    public static String exerciseVideo15;


    /**
     * Releases the banner before the activity goes away. adView is null if the posted load never
     * ran.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner before the activity itself pauses.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        // Resumes the banner after the activity resumes. adView is still null if the posted load
        // has not run yet, so the check is needed.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }

    }



}

/*
 * Shows one resistance-band routine as a list of eight exercise cards, each with a title, an
 * animated image loaded by Glide and its work time, plus a banner ad that is only made visible for
 * users with no subscription flag set in the app's preferences. onCreate fills a set of public
 * static fields with the routine's texts, URLs and times, then binds them to the layout. Card taps
 * and the two dialogs read those static fields later, so onCreate must run first. Each of the
 * eight round checkboxes calls onAllChecked on change, and once all are ticked a bottom-sheet
 * dialog with confetti offers a cool-down, a share, or a reset of the boxes.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent06;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

public class Act06TEqReps extends AppCompatActivity {
    /**
     * Both stay null until a FinalDialog is built, which assigns them just before calling
     * showConfetti; showConfetti depends on that order.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape confettiDrawable = null;


    /**
     * These are static, so they belong to the class rather than to one screen: every instance
     * overwrites them in onCreate, and listeners read whatever values are current at click time.
     */
    public static int imageRes;
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc15;
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle15;

    /**
     * Kept as strings because they go straight into TextViews; workSeconds fills every card's reps
     * view and the info dialog, while restSeconds is only shown in the info dialog.
     */
    public static String workSeconds, restSeconds;
    public static String gif01Url, gif02Url, gif03Url, gif04Url, gif05Url, gif06Url, gif07Url, gif15Url;
    public static String video01Url, video02Url, video03Url, video04Url, video05Url, video06Url, video07Url, video15Url;

    public static int routineTitleRes;
    public static int routineDescRes;
    public static int coachTextRes;
    /**
     * Null until the posted runnable in onCreate runs loadAdBanner, which is why each lifecycle
     * override checks for null.
     */
    private AdView adView;
    private FrameLayout adContainer;
    /**
     * Works out the banner width in dp for an adaptive anchored banner, preferring the container's
     * measured width and falling back to the full screen width.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Dividing pixels by the density gives dp.
        float density = outMetrics.density;
        // A view that has not been laid out yet, or that is GONE, reports width 0, so the screen
        // width is used instead.
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Example: a 1080 px wide container at density 2.75 gives 1080 / 2.75 = 392.7, truncated
        // to 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Every subscription flag lookup in this class reads this single private preferences file.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView each time and clears the container first, so a repeated call replaces
     * the banner instead of stacking a second one beside it.
     */
    private void loadAdBanner() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = computeAdSize();
        // The size must be set before loadAd; it is computed after the view is added so the
        // container can report a width.
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }




    /**
     * The eighth box is bound to the layout's circle_check_box15, matching the eighth exercise,
     * whose views all use the suffix 15.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4,
            checkBox5, checkBox6, checkBox7, checkBox8;

    /**
     * Unticks all eight boxes so the completion dialog can be reached again, since onAllChecked
     * only opens it when every box is ticked.
     */
    public void resetCheckBoxes() {
        checkBox1.setChecked(false);
        checkBox2.setChecked(false);
        checkBox3.setChecked(false);
        checkBox4.setChecked(false);
        checkBox5.setChecked(false);
        checkBox6.setChecked(false);
        checkBox7.setChecked(false);
        checkBox8.setChecked(false);
    }
    /**
     * A missing key reads as false, so a user with no stored flags counts as unsubscribed and sees
     * ads.
     */
    public boolean hasPrefFlag(String flagKey) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(flagKey, false);
    }
    public boolean hasSubFlag(String flagKey) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(flagKey, false);
    }
    /**
     * Needs confettiView and confettiDrawable to be assigned first, which only FinalDialog does;
     * calling it earlier would hit a null confettiView.
     */
    public void showConfetti() {
        final Emitter emitter = new Emitter(5L, TimeUnit.SECONDS);
        // Five seconds at 100 pieces per second emits about 500 pieces; the spread of 360 sends
        // them in every direction from the angle.
        final EmitterConfig emitterConfig = emitter.perSecond(100);
        Party party = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiDrawable))
                .colors(Arrays.asList(16572810, 16740973, 16003181, 11832815))
                .setSpeedBetween(0.0f, 15.0f)
                .position(new Position.Relative(0.0, 0.0)
                        .between(new Position.Relative(1.0, 0.0)))
                .build();
        confettiView.start(party);
    }

    /**
     * Runs on every checkbox change and opens the completion dialog only when all eight are
     * ticked; unticking a box never opens it, and re-ticking the last box after unticking one
     * opens it again.
     */
    public void onAllChecked() {
        if (checkBox1.isChecked()
                && checkBox2.isChecked()
                && checkBox3.isChecked()
                && checkBox4.isChecked()
                && checkBox5.isChecked()
                && checkBox6.isChecked()
                && checkBox7.isChecked()
                && checkBox8.isChecked() ) {
            // The dialog shows itself from its constructor, so the reference is not needed
            // afterwards.
            FinalDialog finalDialog = new FinalDialog(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Back finishes this screen and opens the Quarotia tabs explicitly, rather than returning to
        // whatever lies below in the back stack. The close button also ends up here.
        finish();
        Intent intent = new Intent(this, QuarotiaActTabs.class);
        startActivity(intent);
    }
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait before the layout is inflated, so the screen is not recreated on
        // rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps_quarotia);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion listener is empty, so nothing here waits for initialization before
        // loadAdBanner runs.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Do nothing.
            }
        });


        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Ads are only shown when none of the subscription/purchase flags is set
        boolean mostrarContainer = false;
        // Ads show only if all four flags are false; any one of monthly, yearly, lifetime or the
        // active flag hides the container.
        if (!(hasSubFlag(SubsActivity.PREF_SUB_MONTHLY) || hasSubFlag(SubsActivity.PREF_SUB_YEARLY) || hasSubFlag(SubsActivity.PREF_SUB_LIFETIME) || hasPrefFlag(SubsActivity.PREF_SUB_ACTIVE))) {
            mostrarContainer = true;
        }
        adContainer.setVisibility(mostrarContainer ? View.VISIBLE : View.GONE);
        // Posting defers the load until after the first layout pass, so computeAdSize can normally
        // read the container's real width; the banner is still created when the container is GONE.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAdBanner();
            }
        });
        //--initialize-variable----------------------------------------------------------------

        imageRes = R.drawable.bandas_03;
        // These resource ids are read again later by InfoDialog and FinalDialog for their title
        // and description.
        routineTitleRes = R.string.bandas_01;
        routineDescRes = R.string.Desc_quarotia;
        coachTextRes = R.string.coach_quarotia;

        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(routineTitleRes);
        ((TextView) findViewById(R.id.desc)).setText(routineDescRes);

        // The same work time is shown on every card; change it here to change all eight reps views
        // and the info dialog.
        workSeconds = "20";
        restSeconds = "10";

        // Each exercise gets a title, a description, an image URL and a video URL; the numbered
        // fields must stay in step with the card that sends them.
        exerciseTitle1 = getResources().getString(R.string.bandas_01);
        exerciseDesc1 = getResources().getString(R.string.bandas_01);
        gif01Url = ExerciseImages.resistanceBandImage01;
        video01Url = StringConstants.resistanceBandVideo01;

        exerciseTitle2 = getResources().getString(R.string.bandas_01);
        exerciseDesc2 = getResources().getString(R.string.bandas_01);
        gif02Url = ExerciseImages.resistanceBandImage01;
        video02Url = StringConstants.resistanceBandVideo01;

        exerciseTitle3 = getResources().getString(R.string.bandas_01);
        exerciseDesc3 = getResources().getString(R.string.bandas_01);
        gif03Url = ExerciseImages.resistanceBandImage01;
        video03Url = StringConstants.resistanceBandVideo01;

        exerciseTitle4 = getResources().getString(R.string.bandas_01);
        exerciseDesc4 = getResources().getString(R.string.bandas_01);
        gif04Url = ExerciseImages.resistanceBandImage01;
        video04Url = StringConstants.resistanceBandVideo01;

        exerciseTitle5 = getResources().getString(R.string.bandas_01);
        exerciseDesc5 = getResources().getString(R.string.bandas_01);
        gif05Url = ExerciseImages.resistanceBandImage01;
        video05Url = StringConstants.resistanceBandVideo01;

        exerciseTitle6 = getResources().getString(R.string.bandas_01);
        exerciseDesc6 = getResources().getString(R.string.bandas_01);
        gif06Url = ExerciseImages.resistanceBandImage01;
        video06Url = StringConstants.resistanceBandVideo01;

        exerciseTitle7 = getResources().getString(R.string.bandas_01);
        exerciseDesc7 = getResources().getString(R.string.bandas_01);
        gif07Url = ExerciseImages.resistanceBandImage01;
        video07Url = StringConstants.resistanceBandVideo01;

        exerciseTitle15 = getResources().getString(R.string.bandas_01);
        exerciseDesc15 = getResources().getString(R.string.bandas_01);
        gif15Url = ExerciseImages.resistanceBandImage01;
        video15Url = StringConstants.resistanceBandVideo01;

        //assign the variable to display exercise title-------------------------------------------------
        ((TextView)findViewById(R.id.text01)).setText(exerciseTitle1);
        ((TextView)findViewById(R.id.text02)).setText(exerciseTitle2);
        ((TextView)findViewById(R.id.text03)).setText(exerciseTitle3);
        ((TextView)findViewById(R.id.text04)).setText(exerciseTitle4);
        ((TextView)findViewById(R.id.text05)).setText(exerciseTitle5);
        ((TextView)findViewById(R.id.text06)).setText(exerciseTitle6);
        ((TextView)findViewById(R.id.text07)).setText(exerciseTitle7);
        ((TextView)findViewById(R.id.text15)).setText(exerciseTitle15);
        //assign the variable to display gif url of exercise-------------------------------------------------
        GifImageView gif01View = findViewById(R.id.gif01);
        // Glide loads each image asynchronously and ties the request to this activity's lifecycle.
        Glide.with(this).load(gif01Url).into(gif01View);
        GifImageView gif02View = findViewById(R.id.gif02);
        Glide.with(this).load(gif02Url).into(gif02View);
        GifImageView gif03View = findViewById(R.id.gif03);
        Glide.with(this).load(gif03Url).into(gif03View);
        GifImageView gif04View = findViewById(R.id.gif04);
        Glide.with(this).load(gif04Url).into(gif04View);
        GifImageView gif05View = findViewById(R.id.gif05);
        Glide.with(this).load(gif05Url).into(gif05View);
        GifImageView gif06View = findViewById(R.id.gif06);
        Glide.with(this).load(gif06Url).into(gif06View);
        GifImageView gif07View = findViewById(R.id.gif07);
        Glide.with(this).load(gif07Url).into(gif07View);
        GifImageView gif15View = findViewById(R.id.gif15);
        Glide.with(this).load(gif15Url).into(gif15View);
        //set time or reps
        ((TextView)findViewById(R.id.reps01)).setText(workSeconds);
        ((TextView)findViewById(R.id.reps02)).setText(workSeconds);
        ((TextView)findViewById(R.id.reps03)).setText(workSeconds);
        ((TextView)findViewById(R.id.reps04)).setText(workSeconds);
        ((TextView)findViewById(R.id.reps05)).setText(workSeconds);
        ((TextView)findViewById(R.id.reps06)).setText(workSeconds);
        ((TextView)findViewById(R.id.reps07)).setText(workSeconds);
        ((TextView)findViewById(R.id.reps15)).setText(workSeconds);

        //initialize the click event listener
        LinearLayout cardView01=findViewById(R.id.layoutEjer01);
        LinearLayout cardView02=findViewById(R.id.layoutEjer02);
        LinearLayout cardView03=findViewById(R.id.layoutEjer03);
        LinearLayout cardView04=findViewById(R.id.layoutEjer04);
        LinearLayout cardView05=findViewById(R.id.layoutEjer05);
        LinearLayout cardView06=findViewById(R.id.layoutEjer06);
        LinearLayout cardView07=findViewById(R.id.layoutEjer07);
        LinearLayout cardView15=findViewById(R.id.layoutEjer15);

        //handle the click event of card view
        cardView01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the detail screen with four string extras; the receiving screen has to
                // read the same keys titulo, desc, gif and video.
                Intent m=new Intent(Act06TEqReps.this, DetailActCls.class);
                m.putExtra("titulo",exerciseTitle1);
                m.putExtra("desc",exerciseDesc1);
                m.putExtra("gif",gif01Url);
                m.putExtra("video",video01Url);
                startActivity(m);
            }
        });
        //handle the click event of card view
        cardView02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent m=new Intent(Act06TEqReps.this, DetailActCls.class);
                m.putExtra("titulo",exerciseTitle2);
                m.putExtra("desc",exerciseDesc2);
                m.putExtra("gif",gif02Url);
                m.putExtra("video",video02Url);
                startActivity(m);
            }
        });
        //handle the click event of card view
        cardView03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent m=new Intent(Act06TEqReps.this, DetailActCls.class);
                m.putExtra("titulo",exerciseTitle3);
                m.putExtra("desc",exerciseDesc3);
                m.putExtra("gif",gif03Url);
                m.putExtra("video",video03Url);
                startActivity(m);
            }
        });
        //handle the click event of card view
        cardView04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent m=new Intent(Act06TEqReps.this, DetailActCls.class);
                m.putExtra("titulo",exerciseTitle4);
                m.putExtra("desc",exerciseDesc4);
                m.putExtra("gif",gif04Url);
                m.putExtra("video",video04Url);
                startActivity(m);
            }
        });

        //handle the click event of card view
        cardView05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent m=new Intent(Act06TEqReps.this, DetailActCls.class);
                m.putExtra("titulo",exerciseTitle5);
                m.putExtra("desc",exerciseDesc5);
                m.putExtra("gif",gif05Url);
                m.putExtra("video",video05Url);
                startActivity(m);
            }
        });
        //handle the click event of card view
        cardView06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent m=new Intent(Act06TEqReps.this, DetailActCls.class);
                m.putExtra("titulo",exerciseTitle6);
                m.putExtra("desc",exerciseDesc6);
                m.putExtra("gif",gif06Url);
                m.putExtra("video",video06Url);
                startActivity(m);
            }
        });
        // Same pattern as the cards above: the seventh card sends the seventh set of static
        // fields.
        cardView07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent m=new Intent(Act06TEqReps.this, DetailActCls.class);
                m.putExtra("titulo",exerciseTitle7);
                m.putExtra("desc",exerciseDesc7);
                m.putExtra("gif",gif07Url);
                m.putExtra("video",video07Url);
                startActivity(m);
            }
        });
        // The eighth card uses the fields numbered 15, matching the layout ids it is bound to.
        cardView15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent m=new Intent(Act06TEqReps.this, DetailActCls.class);
                m.putExtra("titulo",exerciseTitle15);
                m.putExtra("desc",exerciseDesc15);
                m.putExtra("gif",gif15Url);
                m.putExtra("video",video15Url);
                startActivity(m);
            }
        });
        ((ImageView)findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reuses the back handling, so closing also finishes this screen and opens the
                // tabs screen.
                onBackPressed();
            }
        });
        ((ImageView)findViewById(R.id.buttonMenu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Constructing the menu is all this handler does; the instance is not kept.
                MenuDialog menuDialog = new MenuDialog(Act06TEqReps.this);
            }
        });
        ((ImageView)findViewById(R.id.buttonInfo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // InfoDialog shows itself in its constructor, so each tap opens a new dialog.
                InfoDialog infoDialog = new InfoDialog(Act06TEqReps.this);
            }
        });
        onNewIntent(getIntent());

        // The boxes must be found before their listeners are attached below; until this point the
        // fields are null.
        checkBox1 = findViewById(R.id.circle_check_box1);
        checkBox2 = findViewById(R.id.circle_check_box2);
        checkBox3 = findViewById(R.id.circle_check_box3);
        checkBox4 = findViewById(R.id.circle_check_box4);
        checkBox5 = findViewById(R.id.circle_check_box5);
        checkBox6 = findViewById(R.id.circle_check_box6);
        checkBox7 = findViewById(R.id.circle_check_box7);
        checkBox8 = findViewById(R.id.circle_check_box15);



        // Set listeners for each checkbox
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
    }

    /**
     * Bottom-sheet dialog that summarises the routine from the static fields: title, description,
     * work and rest times, and a reps hint with a coach image; it is built and shown in the
     * constructor.
     */
    public class InfoDialog {
        InfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own background and shape show,
            // without the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Full screen width with wrap-content height, anchored to the bottom with the
            // DialogAnimation style, so it slides in as a bottom sheet.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView title = dialog.findViewById(R.id.textRutina);
            title.setText(routineTitleRes);

            TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(routineDescRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // Shows the raw strings, for example 20 for work and 10 for rest.
            textTimeEx.setText(workSeconds);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);

            TextView titttle_time_reps = dialog.findViewById(R.id.tittle_time_reps);
            // The header is set to the reps hint and the coach image is the reps variant in this
            // activity.
            titttle_time_reps.setText(R.string.hint_reps);

            ImageView coachImg = dialog.findViewById(R.id.ImgCoach);
            coachImg.setImageResource(R.drawable.ic_coach_reps);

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
     * Completion dialog shown once all eight boxes are ticked; it sets up the confetti fields,
     * runs the opening burst, and offers exit, cool-down, repeat and share.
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

            TextView tittle = dialog.findViewById(R.id.tTittle);
            tittle.setText(routineTitleRes);

            TextView desc = dialog.findViewById(R.id.tDesc);
            desc.setText(routineDescRes);

            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            // The trophy image plays the breath animation as soon as the dialog is built.
            trofeo.startAnimation(AnimationUtils.loadAnimation(context, R.anim.breath));

            Button buttonOk = dialog.findViewById(R.id.buttonSalir);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            Button stretching = dialog.findViewById(R.id.buttonStretching);
            stretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the cool-down screen without dismissing this dialog or finishing this
                    // activity.
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);
                }
            });

            Button repeat = dialog.findViewById(R.id.DoItAgain);
            repeat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resets the boxes before dismissing, so the routine can be ticked through
                    // again and the dialog reappears only after all eight are ticked once more.
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });

            ImageButton shareButton  = dialog.findViewById(R.id.buttonShare);
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A plain-text ACTION_SEND carrying the app link string, shown through a
                    // chooser so the user picks the target app.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT,context. getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));
                }
            });

            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            // Must be assigned before showConfetti below, because that burst includes this
            // drawable among its shapes.
            confettiDrawable = new Shape.DrawableShape(drawable, true);
            confettiView = dialog.findViewById(R.id.konfettiView);
            Emitter emitter2 = new Emitter(5L, TimeUnit.SECONDS);
            // Five seconds at 50 per second gives about 250 pieces, each living 2000 ms, aimed at
            // angle 270 with a 90-degree spread.
            EmitterConfig emitterConfig2 = emitter2.perSecond(50);
            Party party = new PartyFactory(emitterConfig2)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1.0f, 5.0f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f),confettiDrawable)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();
            // The party is built once and restarted on every tap of the confetti view, so each tap
            // fires another burst of the same shape.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confettiView.start(party);
                }
            });
            // Runs only after confettiView and confettiDrawable are set just above; the dialog is
            // shown right after, while the burst is running.
            showConfetti();
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // The banner may never have been created if the screen closes before the posted load runs,
        // hence the null check.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the banner before the activity pauses; skipped while no banner exists yet.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The activity resumes first, then the banner, reversing the order used in onPause.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}

/*
 * Shows a repetition-based workout screen: a header image, title and description, then eight
 * exercise rows, each with a title, animated image, rep count and circular checkbox. onCreate
 * fills the public static fields with exercise data, binds every row to them, and makes a tap on a
 * row open the detail screen with that row's title, description, gif and video. Every checkbox
 * change calls onAllChecked, which opens FinishDialog once all eight boxes are checked.
 * FinishDialog assigns the confetti view and shape fields before calling playConfetti, which reads
 * both, so that order must be kept. A banner ad is built after onCreate returns, and its container
 * is shown or hidden from subscription flags kept in SharedPreferences.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent06;

import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.core.Position;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.QuarotiaActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Much of the screen state sits in public static fields, so values written by onCreate outlive the
 * instance and are overwritten by the next instance's onCreate; the nested dialogs read them
 * directly.
 */
public class Act06TNReps extends AppCompatActivity {


    /**
     * Resource ids for the header image, title, description and coach text, assigned in onCreate;
     * InfoDialog and FinishDialog read titleRes and descRes from here.
     */
    public static int imageRes, titleRes, descRes, coachRes;
    /**
     * The eight checkboxes, null until onCreate looks them up near its end; uncheckAll and
     * onAllChecked dereference all eight, so they must not run before that lookup.
     */
    CircleCheckBox exerciseCheck01, exerciseCheck02, exerciseCheck03,
            exerciseCheck04, exerciseCheck05, exerciseCheck06, exerciseCheck07,
            exerciseCheck15;
    /**
     * Created by loadBannerAd, which onCreate posts to run later, so it can still be null in the
     * lifecycle callbacks below.
     */
    private AdView adView;
    private FrameLayout adContainer;
    /**
     * Both stay null until FinishDialog assigns them; playConfetti uses both and fails if called
     * before that.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape confettiShape = null;
    /**
     * Per-row exercise data: the numeric suffix (01 to 07 and 15) matches the layout ids for the
     * text, gif, reps, row and checkbox views. reps and restTime are kept as strings because they
     * go straight into TextViews.
     */
    public static String
            exerciseTitle01, exerciseTitle02, exerciseTitle03, exerciseTitle04,
            exerciseTitle05, exerciseTitle06, exerciseTitle07, exerciseTitle15,
            exerciseDesc01, exerciseDesc02, exerciseDesc03, exerciseDesc04,
            exerciseDesc05, exerciseDesc06, exerciseDesc07, exerciseDesc15,
            exerciseGif01, exerciseGif02, exerciseGif03, exerciseGif04,
            exerciseGif05, exerciseGif06, exerciseGif07, exerciseGif15,
            exerciseVideo01, exerciseVideo02, exerciseVideo03, exerciseVideo04,
            exerciseVideo05, exerciseVideo06, exerciseVideo07, exerciseVideo15,
            reps, restTime;

    /**
     * Back always finishes this screen and opens the Quarotia tabs screen; the Close button routes
     * here too.
     */
    @Override
    public void onBackPressed() {
        // Finishing before starting the tabs screen removes this screen from the back stack, so
        // pressing back on the tabs screen does not return here.
        finish();
        Intent i = new Intent(this, QuarotiaActTabs.class);
        startActivity(i);
    }

    /**
     * Converts the container width from pixels to dp, because the adaptive size call expects dp.
     * Example: 1080 px at density 2.625 gives 411.4, truncated to 411 dp.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // A width of 0 means the container has not been laid out, as when it is GONE; the full
        // screen width is then used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        // Returns an anchored adaptive banner size for the current orientation at the given dp
        // width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    @Override
    public void onDestroy() {
        // The null check covers the case where the screen is destroyed before the posted
        // loadBannerAd has run.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();

    }
    @Override
    public void onPause() {
        // The ad is paused before the activity pauses, and in onResume it resumes only after
        // super.onResume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Needs adContainer from onCreate and runs from a posted runnable so the container may already
     * have a measured width. Clearing the container first keeps only one AdView in it if this
     * method runs again.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Dimensiones del banner (adaptativo al ancho de pantalla)
        AdSize adSize = computeAdSize();
        // The size has to be set before loadAd is called on the view.
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }
    /**
     * Uncheck all checkboxes
     */
    public void uncheckAll() {
        exerciseCheck01.setChecked(false);
        exerciseCheck02.setChecked(false);
        exerciseCheck03.setChecked(false);
        exerciseCheck04.setChecked(false);
        exerciseCheck05.setChecked(false);
        exerciseCheck06.setChecked(false);
        exerciseCheck07.setChecked(false);
        exerciseCheck15.setChecked(false);
    }

    /**
     * Every flag read goes through this one private preferences file.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as false; isFlagSet reads the preference in exactly the same way, and
     * onCreate combines both kinds of flag with OR.
     */
    public boolean isFlagOn(String flag) {
        SharedPreferences preferences = getPrefs();
        boolean isFlagOn = preferences.getBoolean(flag, false);
        return isFlagOn;
    }

    public boolean isFlagSet(String flag) {
        SharedPreferences preferences = getPrefs();
        boolean isFlagSet = preferences.getBoolean(flag, false);
        return isFlagSet;
    }

    /**
     * Emits about 500 particles (100 per second for 5 seconds) spreading 360 degrees from a line
     * across the top edge, from relative position (0,0) to (1,0), at speeds 0 to 15. The shape
     * list includes confettiShape, so FinishDialog must assign it first.
     */
    public void playConfetti() {

        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        final Party party = new PartyFactory(emitterConfig)
                .angle(90) .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE,  Shape.Circle.INSTANCE,

                        confettiShape))
                .colors(Arrays.asList(
                        0xFCE18A,0xFF726D, 0xF4306D, 0xB48DEF))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(
                        new Position.Relative(1.0, 0.0))).build();


        // confettiView is the view FinishDialog found inside its own layout, so the burst is drawn
        // in that dialog.
        this.confettiView.start(party);
    }
    /**
     * Check if all the checkboxes are checked.
     */
    public void onAllChecked() { //Check if all are checked to show Finish Dialog

        // Called on every change, including an uncheck; because nothing records that the dialog
        // was shown, unchecking one box and checking it again opens another FinishDialog.
        if (exerciseCheck01.isChecked() && exerciseCheck02.isChecked() && exerciseCheck03.isChecked()
                && exerciseCheck04.isChecked() && exerciseCheck05.isChecked() && exerciseCheck06.isChecked()
                && exerciseCheck07.isChecked() && exerciseCheck15.isChecked()) {


            // The constructor builds and shows the dialog by itself, so no reference is kept.
            new FinishDialog(this);
        }
    }


    @Override
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so the banner size is only computed for portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps_quarotia);



        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Inicializar SDK de AdMob
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
                // No-op
            }
        });

        // Config SOLO testDeviceIds
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345")).build());

        // 2) Containers
        adContainer = findViewById(R.id.ad_view_container);


        // Any one of the four flags hides the banner. Example: if only the yearly flag is true,
        // noAdsUSubs is true and the container becomes GONE.
        boolean noAdsUSubs = isFlagSet(SubsActivity.PREF_SUB_MONTHLY) || isFlagSet(SubsActivity.PREF_SUB_YEARLY)
                || isFlagSet(SubsActivity.PREF_SUB_LIFETIME) || isFlagOn(SubsActivity.PREF_SUB_ACTIVE);

        // 3) Si NO hay NoAds ni Subs => mostrar contenedor
        if (!noAdsUSubs) {
            adContainer.setVisibility(View.VISIBLE);

        } else {
            // 4) Hay NoAds o Subs activas => NO mostrar el contenedor
            adContainer.setVisibility(View.GONE);

        }

        // El banner se carga en ambos casos
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });




        // These static ids are what InfoDialog and FinishDialog show as the routine title and
        // description.
        imageRes = R.drawable.quarotia_06;
        titleRes = R.string.quarotia_06;
        descRes = R.string.Desc_quarotia;
        coachRes = R.string.coach_quarotia;


        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);

        TextView titleView = findViewById(R.id.titulo);
        titleView.setText(titleRes);

        TextView descView = findViewById(R.id.desc);
        descView.setText(descRes);


        //Set constants
        restTime = "10"; //Seconds: Resting time in between exercises
        reps = "20"; //Reps: Number of reps

        // All eight slots get the same title, description, gif and video; the row text, images and
        // detail extras read only these fields, so changing one slot here changes that whole row.
        exerciseTitle01 = getResources().getString(R.string.z105);
        exerciseDesc01 = getResources().getString(R.string.Desc_z105);
        exerciseGif01 = ExerciseImages.exerciseImage105;
        exerciseVideo01= StringConstants.exerciseVideo105;

        exerciseTitle02 = getResources().getString(R.string.z105);
        exerciseDesc02 = getResources().getString(R.string.Desc_z105);
        exerciseGif02 = ExerciseImages.exerciseImage105;
        exerciseVideo02= StringConstants.exerciseVideo105;

        exerciseTitle03 = getResources().getString(R.string.z105);
        exerciseDesc03 = getResources().getString(R.string.Desc_z105);
        exerciseGif03 = ExerciseImages.exerciseImage105;
        exerciseVideo03= StringConstants.exerciseVideo105;

        exerciseTitle04 = getResources().getString(R.string.z105);
        exerciseDesc04 = getResources().getString(R.string.Desc_z105);
        exerciseGif04 = ExerciseImages.exerciseImage105;
        exerciseVideo04= StringConstants.exerciseVideo105;

        exerciseTitle05 = getResources().getString(R.string.z105);
        exerciseDesc05 = getResources().getString(R.string.Desc_z105);
        exerciseGif05 = ExerciseImages.exerciseImage105;
        exerciseVideo05= StringConstants.exerciseVideo105;

        exerciseTitle06 = getResources().getString(R.string.z105);
        exerciseDesc06 = getResources().getString(R.string.Desc_z105);
        exerciseGif06 = ExerciseImages.exerciseImage105;
        exerciseVideo06= StringConstants.exerciseVideo105;

        exerciseTitle07 = getResources().getString(R.string.z105);
        exerciseDesc07 = getResources().getString(R.string.Desc_z105);
        exerciseGif07 = ExerciseImages.exerciseImage105;
        exerciseVideo07= StringConstants.exerciseVideo105;

        exerciseTitle15 = getResources().getString(R.string.z105);
        exerciseDesc15 = getResources().getString(R.string.Desc_z105);
        exerciseGif15 = ExerciseImages.exerciseImage105;
        exerciseVideo15= StringConstants.exerciseVideo105;

        //Set exercises names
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

                //Set exercises images
                GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif01).into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif02).into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif03).into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif04).into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif05).into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif06).into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif07).into(gif07);

        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gif15);

        // Every row shows the same reps value.
        TextView reps01 = findViewById(R.id.reps01);
        reps01.setText(reps);

        TextView reps02 = findViewById(R.id.reps02);
        reps02.setText(reps);

        TextView reps03 = findViewById(R.id.reps03);
        reps03.setText(reps);

        TextView reps04 = findViewById(R.id.reps04);
        reps04.setText(reps);

        TextView reps05 = findViewById(R.id.reps05);
        reps05.setText(reps);

        TextView reps06 = findViewById(R.id.reps06);
        reps06.setText(reps);

        TextView reps07 = findViewById(R.id.reps07);
        reps07.setText(reps);

        TextView reps15 = findViewById(R.id.reps15);
        reps15.setText(reps);

        // OnClickListener(s)
        //Layouts to show exercise info
        LinearLayout LayoutEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout LayoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout LayoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout LayoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout LayoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout LayoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout LayoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout LayoutEjer15 = findViewById(R.id.layoutEjer15);


        LayoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen gets the row's data only through the keys titulo, desc, gif
                // and video, so renaming a key here breaks the link unless DetailActCls changes to
                // match.
                Intent detailIntent = new Intent(Act06TNReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle01);
                detailIntent.putExtra("desc", exerciseDesc01);
                detailIntent.putExtra("gif", exerciseGif01);
                detailIntent.putExtra("video", exerciseVideo01);
                startActivity(detailIntent);
            }
        });
        LayoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailIntent = new Intent(Act06TNReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle02);
                detailIntent.putExtra("desc", exerciseDesc02);
                detailIntent.putExtra("gif", exerciseGif02);
                detailIntent.putExtra("video", exerciseVideo02);
                startActivity(detailIntent);
            }
        });

        LayoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailIntent = new Intent(Act06TNReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle03);
                detailIntent.putExtra("desc", exerciseDesc03);
                detailIntent.putExtra("gif", exerciseGif03);
                detailIntent.putExtra("video", exerciseVideo03);
                startActivity(detailIntent);
            }
        });

        LayoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailIntent = new Intent(Act06TNReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle04);
                detailIntent.putExtra("desc", exerciseDesc04);
                detailIntent.putExtra("gif", exerciseGif04);
                detailIntent.putExtra("video", exerciseVideo04);
                startActivity(detailIntent);
            }
        });

        LayoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailIntent = new Intent(Act06TNReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle05);
                detailIntent.putExtra("desc", exerciseDesc05);
                detailIntent.putExtra("gif", exerciseGif05);
                detailIntent.putExtra("video", exerciseVideo05);
                startActivity(detailIntent);
            }
        });

        LayoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailIntent = new Intent(Act06TNReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle06);
                detailIntent.putExtra("desc", exerciseDesc06);
                detailIntent.putExtra("gif", exerciseGif06);
                detailIntent.putExtra("video", exerciseVideo06);
                startActivity(detailIntent);
            }
        });

        LayoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailIntent = new Intent(Act06TNReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle07);
                detailIntent.putExtra("desc", exerciseDesc07);
                detailIntent.putExtra("gif", exerciseGif07);
                detailIntent.putExtra("video", exerciseVideo07);
                startActivity(detailIntent);
            }
        });

        LayoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailIntent = new Intent(Act06TNReps.this, DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle15);
                detailIntent.putExtra("desc", exerciseDesc15);
                detailIntent.putExtra("gif", exerciseGif15);
                detailIntent.putExtra("video", exerciseVideo15);
                startActivity(detailIntent);
            }
        });

        //Top bar
        ImageView Close = findViewById(R.id.buttonClose);
        // Sends Close through onBackPressed so that both exits finish this screen and open the
        // tabs screen.
        Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MenuDialog menuDialog = new MenuDialog(Act06TNReps.this);
            }
        });

        ImageView info = findViewById(R.id.buttonInfo);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The constructor shows the dialog; the local reference is not used afterwards.
                InfoDialog infoDialog = new InfoDialog(Act06TNReps.this);
            }
        });


        //Checking box
        // Set a listener on each box as callback to onAllChecked.
        onNewIntent(getIntent());

        // The lookups happen after onNewIntent, and every listener below is attached only after
        // all eight boxes have been found.
        exerciseCheck01 = findViewById(R.id.circle_check_box1);
        exerciseCheck02 = findViewById(R.id.circle_check_box2);
        exerciseCheck03 = findViewById(R.id.circle_check_box3);
        exerciseCheck04 = findViewById(R.id.circle_check_box4);
        exerciseCheck05 = findViewById(R.id.circle_check_box5);
        exerciseCheck06 = findViewById(R.id.circle_check_box6);
        exerciseCheck07 = findViewById(R.id.circle_check_box7);
        exerciseCheck15 = findViewById(R.id.circle_check_box15);


        // Interfaz del listener checkboxes

        exerciseCheck01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        exerciseCheck02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        exerciseCheck03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        exerciseCheck04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        exerciseCheck05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        exerciseCheck06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        exerciseCheck07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
        exerciseCheck15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });



    }

    /**
     * Shows a full-width dialog anchored at the bottom with a transparent background, listing the
     * routine title, description, reps and rest time; OK only dismisses it.
     */
    public class InfoDialog {
        InfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            // The no-title feature has to be requested before setContentView, which Android does
            // not allow the other way round.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // The window animation is set before show so the dialog's entry uses it.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView Titulo = dialog.findViewById(R.id.textRutina);
            Titulo.setText(titleRes);

            TextView Desc = dialog.findViewById(R.id.textDesc);
            Desc.setText(descRes);

            TextView timeExercise = dialog.findViewById(R.id.textTimeEx);
            // The layout's time field shows the rep count, and the label below is changed to the
            // reps hint to match.
            timeExercise.setText(reps);

            TextView timeRest = dialog.findViewById(R.id.textTimeRest);
            timeRest.setText(restTime);

            TextView tituloText = dialog.findViewById(R.id.tittle_time_reps);
            tituloText.setText(R.string.hint_reps);

            ImageView imgCoach = dialog.findViewById(R.id.ImgCoach);
            imgCoach.setImageResource(R.drawable.ic_coach_reps);

            final Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }


    /**
     * Shows the completion dialog: a breathing animation on the trophy, Exit to dismiss, a
     * cool-down button, Do it again to reset the boxes, and share. It then sets up and starts
     * confetti.
     */
    public class FinishDialog {
        FinishDialog(final Context context) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView Titulo = dialog.findViewById(R.id.tTittle);
            Titulo.setText(titleRes);

            TextView Desc = dialog.findViewById(R.id.tDesc);
            Desc.setText(descRes);

            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            Animation startAnimation = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(startAnimation);

            final Button buttonback = dialog.findViewById(R.id.buttonSalir);
            buttonback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });


            final Button cooldown = dialog.findViewById(R.id.buttonStretching);
            // Opens the cool-down screen while this dialog stays open and this screen stays on the
            // back stack.
            cooldown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);
                }
            });

            final Button DoItAgain = dialog.findViewById(R.id.DoItAgain);
            DoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Boxes are cleared before dismissing; even if unchecking notifies the
                    // listeners, onAllChecked then finds unchecked boxes and opens nothing.
                    uncheckAll();
                    dialog.dismiss();

                }
            });

            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    // Shares only the app link string through a system chooser titled with a
                    // literal, not a resource string.
                    intent.putExtra(android.content.Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(intent, "Share with"));

                }
            });

            //Confeti
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiShape = new Shape.DrawableShape(drawable, true);
            // Reassigns the activity field to the view inside this dialog, so later playConfetti
            // calls draw here.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // Tap burst: 50 particles per second for 5 seconds, aimed up at 270 degrees with a
            // 90-degree spread, speed 1 to 5, living 2000 ms, from the top edge.
            final EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(.2f), confettiShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap starts another burst on top of any that is still running.
                    confettiView.start(party);
                }
            });

            // Must stay after both confetti fields are assigned above, since playConfetti reads
            // both.
            playConfetti();


            // Shown last, after all views and listeners are set.
            dialog.show();
        }

    }
    }

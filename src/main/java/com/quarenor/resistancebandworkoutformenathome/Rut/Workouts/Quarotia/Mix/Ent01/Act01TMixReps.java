/*
 * Shows one fixed resistance-band routine of eight exercise rows, each with a title, an animated
 * image and the same repetition count. It also shows an adaptive banner ad whose container is
 * hidden for subscribers. onCreate writes the routine data into static fields, binds them to the
 * rows, and wires row taps to DetailActCls and the header buttons to back, menu and info. Each of
 * the eight round checkboxes calls checkAllChecked on every change. Once all eight are checked,
 * the inner FinishedDialog opens with confetti, and its "do it again" button clears the boxes
 * through resetCheckBoxes.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent01;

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

import menu.ExerciseImages;
import menu.StringConstants;
import menu.MenuDialog;
import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

public class Act01TMixReps extends AppCompatActivity {

    /**
     * Holds the banner; loadAd replaces its children, and getAdSize measures its width to size the
     * ad.
     */
    private FrameLayout adContainer;
    /**
     * Stays null until the loadAd call posted from onCreate has run, so every lifecycle method
     * checks it before use.
     */
    private AdView adView;
    /**
     * FinishedDialog fills this field and confettiShape on each build, and showConfetti reads both
     * afterwards; both are null until the first FinishedDialog is built.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape confettiShape = null;

    /**
     * Converts the container width from pixels to density-independent units, because the adaptive
     * banner size is requested in dp. For example, a 1080 px container at density 2.75 gives 1080
     * / 2.75 = 392.7, which truncates to 392 dp.
     */
    private com.google.android.gms.ads.AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // The width reads 0 when the container has not been measured yet, so the screen width from
        // the display metrics is used instead.
        float adWidthPixels = adContainer.getWidth();
        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        // Get adaptive ad size and return for setting on the ad view.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The one private preferences file read by both isPrefEnabled and isSubscriptionFlagSet.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences(
                "MyPrf2023_1", Context.MODE_PRIVATE);
    }


    /**
     * Builds a new AdView on every call and sizes it from getAdSize. It runs through
     * adContainer.post, so the container has normally been laid out and has a real width.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clears any previous banner so the container never holds two ad views.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        com.google.android.gms.ads.AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Closes this screen and opens QuarotiaActTabs in its place; the close button in the header
     * also goes through here.
     */
    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(this, QuarotiaActTabs.class));
    }

    /**
     * The field names are shifted against the layout ids: checkBoxR is box 2, checkBox2 is box 3
     * and so on, and checkBox7 is box 15, the eighth row. checkAllChecked and resetCheckBoxes must
     * list all eight fields.
     */
    CircleCheckBox checkBox1;
    CircleCheckBox checkBoxR;
    CircleCheckBox checkBox2;
    CircleCheckBox checkBox3;
    CircleCheckBox checkBox4;
    CircleCheckBox checkBox5;
    CircleCheckBox checkBox6;
    CircleCheckBox checkBox7;

    /**
     * Static, so the last onCreate of any instance sets them, and the inner dialogs and the row
     * listeners read them at the moment they run.
     */
    public static int routineTitleRes;
    public static int routineDescRes;
    public static int routineImage;
    public static int coachRes;

    /**
     * Kept as text because the values go straight into TextViews, both in the rows and in
     * InfoDialog.
     */
    public static String exerciseReps;
    public static String exerciseRest;

    public static String exerciseTitle1;
    public static String exerciseTitle2;
    public static String exerciseTitle3;
    public static String exerciseTitle4;
    public static String exerciseTitle5;
    public static String exerciseTitle6;
    public static String exerciseTitle7;
    public static String exerciseTitle8;

    public static String exerciseDesc1;
    public static String exerciseDesc2;
    public static String exerciseDesc3;
    public static String exerciseDesc4;
    public static String exerciseDesc5;
    public static String exerciseDesc6;
    public static String exerciseDesc7;
    public static String exerciseDesc8;

    /**
     * Image and video references are strings from ExerciseImages and StringConstants; the gif
     * string is passed to Glide and both are sent to DetailActCls.
     */
    public static String exerciseGif1;
    public static String exerciseGif2;
    public static String exerciseGif3;
    public static String exerciseGif4;
    public static String exerciseGif5;
    public static String exerciseGif6;
    public static String exerciseGif7;
    public static String exerciseGif8;

    public static String exerciseVideo1;
    public static String exerciseVideo2;
    public static String exerciseVideo3;
    public static String exerciseVideo4;
    public static String exerciseVideo5;
    public static String exerciseVideo6;
    public static String exerciseVideo7;
    public static String exerciseVideo8;

    /**
     * Returns false when the key is absent from the preferences file.
     */
    public boolean isPrefEnabled(String prefName) {
        boolean Result = getPrefs().getBoolean(prefName, false);
        return Result;
    }

    /**
     * Reads the same file and default as isPrefEnabled; the two differ only in name.
     */
    public boolean isSubscriptionFlagSet(String subscriptionKey) {
        SharedPreferences prefs = getPrefs();
        // Provide the default value as false
        return prefs.getBoolean(subscriptionKey, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {// * Called when the activity is first created.
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the layout is set.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps_quarotia);
        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion listener does nothing, so the code does not wait for initialization
        // before the banner load posted later.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {}
        });
        // Registers the listed ids as test devices for every ad request made in this process.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Ads for Non-Subscribers Only
        if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) || isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) || isSubscriptionFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            // Any one of the three plan flags or the active flag hides the banner. Only visibility
            // changes here: the loadAd posted next runs in both branches.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainer.post(this::loadAd);

        // These resources go to the header here and, through the static fields, to InfoDialog and
        // FinishedDialog.
        routineImage = R.drawable.bandas_03;
        routineTitleRes = R.string.quarotia_01;
        routineDescRes = R.string.Desc_quarotia;
        coachRes = R.string.coach_quarotia;

        // Use Rutina as an image resource reference
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(routineImage);

        // Set Rutina Title as text string
        TextView textView = findViewById(R.id.titulo);
        textView.setText(routineTitleRes);

        // Set Rutina description

        TextView mTextView = findViewById(R.id.desc);
        mTextView.setText(routineDescRes);

        //Set exerciseReps
        exerciseReps = "20";
        // The value set just above fills every row's reps text and InfoDialog; this rest value
        // appears only in InfoDialog.
        exerciseRest = "10";

        //Set the items on the list

        exerciseTitle1 = getResources().getString(R.string.z78);
        // Rows one to four all take the same z78 title, description, image and video.
        exerciseDesc1 = getResources().getString(R.string.Desc_z78);
        exerciseGif1 = ExerciseImages.exerciseImage78;
        exerciseVideo1 = StringConstants.exerciseVideo78;

        exerciseTitle2 = getResources().getString(R.string.z78);
        exerciseDesc2 = getResources().getString(R.string.Desc_z78);
        exerciseGif2 = ExerciseImages.exerciseImage78;
        exerciseVideo2 = StringConstants.exerciseVideo78;

        exerciseTitle3 = getResources().getString(R.string.z78);
        exerciseDesc3 = getResources().getString(R.string.Desc_z78);
        exerciseGif3 = ExerciseImages.exerciseImage78;
        exerciseVideo3 = StringConstants.exerciseVideo78;

        exerciseTitle4 = getResources().getString(R.string.z78);
        exerciseDesc4 = getResources().getString(R.string.Desc_z78);
        exerciseGif4 = ExerciseImages.exerciseImage78;
        exerciseVideo4 = StringConstants.exerciseVideo78;

        exerciseTitle5 = getResources().getString(R.string.bandas_06);
        // Rows five to eight read both title and description from the bandas_06 string resource.
        exerciseDesc5 = getResources().getString(R.string.bandas_06);
        exerciseGif5 = ExerciseImages.resistanceBandImage06;
        exerciseVideo5 = StringConstants.resistanceBandVideo06;

        exerciseTitle6 = getResources().getString(R.string.bandas_06);
        exerciseDesc6 = getResources().getString(R.string.bandas_06);
        exerciseGif6 = ExerciseImages.resistanceBandImage06;
        exerciseVideo6 = StringConstants.resistanceBandVideo06;

        exerciseTitle7 = getResources().getString(R.string.bandas_06);
        exerciseDesc7 = getResources().getString(R.string.bandas_06);
        exerciseGif7 = ExerciseImages.resistanceBandImage06;
        exerciseVideo7 = StringConstants.resistanceBandVideo06;

        exerciseTitle8 = getResources().getString(R.string.bandas_06);
        exerciseDesc8 = getResources().getString(R.string.bandas_06);
        exerciseGif8 = ExerciseImages.resistanceBandImage06;
        exerciseVideo8 = StringConstants.resistanceBandVideo06;

        // Set exercise Text

        TextView text01 = findViewById(R.id.text01);
        // The eighth exercise goes into the views with suffix 15, which is the pattern for every
        // view of the last row.
        text01.setText(exerciseTitle1);

        TextView text02 = findViewById(R.id.text02);
        text02.setText(exerciseTitle2);

        TextView text03 = findViewById(R.id.text03);
        text03.setText(exerciseTitle3);

        TextView text04 = findViewById(R.id.text04);
        text04.setText(exerciseTitle4);

        TextView text05 = findViewById(R.id.text05);
        text05.setText(exerciseTitle5);

        TextView text06 = findViewById(R.id.text06);
        text06.setText(exerciseTitle6);

        TextView text07 = findViewById(R.id.text07);
        text07.setText(exerciseTitle7);

        TextView text15 = findViewById(R.id.text15);
        text15.setText(exerciseTitle8);

        // Set exercise Gifs

        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each gif string into its GifImageView, tied to this activity's lifecycle
        // through with(this).
        com.bumptech.glide.Glide.with(this).load(exerciseGif1).into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exerciseGif2).into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exerciseGif3).into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exerciseGif4).into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exerciseGif5).into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exerciseGif6).into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exerciseGif7).into(gif07);

        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exerciseGif8).into(gif15);

        // Set exercise Reps

        TextView reps01 = findViewById(R.id.reps01);
        // Every row shows the single shared exerciseReps value.
        reps01.setText(exerciseReps);

        TextView reps02 = findViewById(R.id.reps02);
        reps02.setText(exerciseReps);

        TextView reps03 = findViewById(R.id.reps03);
        reps03.setText(exerciseReps);

        TextView reps04 = findViewById(R.id.reps04);
        reps04.setText(exerciseReps);

        TextView reps05 = findViewById(R.id.reps05);
        reps05.setText(exerciseReps);

        TextView reps06 = findViewById(R.id.reps06);
        reps06.setText(exerciseReps);

        TextView reps07 = findViewById(R.id.reps07);
        reps07.setText(exerciseReps);

        TextView reps15 = findViewById(R.id.reps15);
        reps15.setText(exerciseReps);

        // Whole-row containers; tapping anywhere in a row opens its detail screen.
        LinearLayout relativeLayout01 = findViewById(R.id.layoutEjer01);
        LinearLayout relativeLayout02 = findViewById(R.id.layoutEjer02);
        LinearLayout relativeLayout03 = findViewById(R.id.layoutEjer03);
        LinearLayout relativeLayout04 = findViewById(R.id.layoutEjer04);
        LinearLayout relativeLayout05 = findViewById(R.id.layoutEjer05);
        LinearLayout relativeLayout06 = findViewById(R.id.layoutEjer06);
        LinearLayout relativeLayout07 = findViewById(R.id.layoutEjer07);
        LinearLayout relativeLayout15 = findViewById(R.id.layoutEjer15);


        // Each listener builds its Intent at tap time from the static fields of its own row
        // number, so it sends whatever those fields hold then.
        relativeLayout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent detailIntent;

                detailIntent = new Intent(Act01TMixReps.this, DetailActCls.class);

                // All eight rows send their values under these same four keys: titulo, desc, gif
                // and video.
                detailIntent.putExtra( "titulo", exerciseTitle1);
                detailIntent.putExtra("desc", exerciseDesc1);
                detailIntent.putExtra("gif", exerciseGif1);
                detailIntent.putExtra("video", exerciseVideo1);

                startActivity(detailIntent);

            }
        });
        relativeLayout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent detailIntent;

                detailIntent = new Intent(Act01TMixReps.this, DetailActCls.class);

                detailIntent.putExtra( "titulo", exerciseTitle2);
                detailIntent.putExtra("desc", exerciseDesc2);
                detailIntent.putExtra("gif", exerciseGif2);
                detailIntent.putExtra("video", exerciseVideo2);

                startActivity(detailIntent);

            }
        });
        relativeLayout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent detailIntent;

                detailIntent = new Intent(Act01TMixReps.this, DetailActCls.class);

                detailIntent.putExtra( "titulo", exerciseTitle3);
                detailIntent.putExtra("desc", exerciseDesc3);
                detailIntent.putExtra("gif", exerciseGif3);
                detailIntent.putExtra("video", exerciseVideo3);

                startActivity(detailIntent);

            }
        });
        relativeLayout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent detailIntent;

                detailIntent = new Intent(Act01TMixReps.this, DetailActCls.class);

                detailIntent.putExtra( "titulo", exerciseTitle4);
                detailIntent.putExtra("desc", exerciseDesc4);
                detailIntent.putExtra("gif", exerciseGif4);
                detailIntent.putExtra("video", exerciseVideo4);

                startActivity(detailIntent);

            }
        });
        relativeLayout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent detailIntent;

                detailIntent = new Intent(Act01TMixReps.this, DetailActCls.class);

                detailIntent.putExtra( "titulo", exerciseTitle5);
                detailIntent.putExtra("desc", exerciseDesc5);
                detailIntent.putExtra("gif", exerciseGif5);
                detailIntent.putExtra("video", exerciseVideo5);

                startActivity(detailIntent);

            }
        });
        relativeLayout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent detailIntent;

                detailIntent = new Intent(Act01TMixReps.this, DetailActCls.class);

                detailIntent.putExtra( "titulo", exerciseTitle6);
                detailIntent.putExtra("desc", exerciseDesc6);
                detailIntent.putExtra("gif", exerciseGif6);
                detailIntent.putExtra("video", exerciseVideo6);

                startActivity(detailIntent);

            }
        });
        relativeLayout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent detailIntent;

                detailIntent = new Intent(Act01TMixReps.this, DetailActCls.class);

                detailIntent.putExtra( "titulo", exerciseTitle7);
                detailIntent.putExtra("desc", exerciseDesc7);
                detailIntent.putExtra("gif", exerciseGif7);
                detailIntent.putExtra("video", exerciseVideo7);

                startActivity(detailIntent);

            }
        });
        relativeLayout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent detailIntent;

                detailIntent = new Intent(Act01TMixReps.this, DetailActCls.class);

                detailIntent.putExtra( "titulo", exerciseTitle8);
                detailIntent.putExtra("desc", exerciseDesc8);
                detailIntent.putExtra("gif", exerciseGif8);
                detailIntent.putExtra("video", exerciseVideo8);

                startActivity(detailIntent);

            }
        });
        /* Buttons functionality BUTTONS */

        ImageView buttonCLOSE = findViewById(R.id.buttonClose);
        // Routed through onBackPressed so the close button and the system back both end on
        // QuarotiaActTabs.
        buttonCLOSE.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                onBackPressed();

            }

        });

        ImageView buttonMENU = findViewById(R.id.buttonMenu);
        buttonMENU.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // The MenuDialog object is constructed and not kept; the call uses nothing but its
                // construction.
                new MenuDialog(Act01TMixReps.this);
            }
        });

        ImageView buttonINFO = findViewById(R.id.buttonInfo);
        buttonINFO.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // The InfoDialog constructor builds and shows the dialog itself, so no reference
                // is kept.
                new InfoDialog(Act01TMixReps.this);
            }

        });

        // Passes the launching intent to onNewIntent. This class does not override that method, so
        // the inherited handler receives it.
        onNewIntent(getIntent());

        /*CheckBoxes functionality  CHECKBOXES */

        checkBox1 = findViewById(R.id.circle_check_box1);
        checkBoxR = findViewById(R.id.circle_check_box2);
        checkBox2 = findViewById(R.id.circle_check_box3);
        checkBox3 = findViewById(R.id.circle_check_box4);
        checkBox4 = findViewById(R.id.circle_check_box5);
        checkBox5 = findViewById(R.id.circle_check_box6);
        checkBox6 = findViewById(R.id.circle_check_box7);
        checkBox7 = findViewById(R.id.circle_check_box15);

        // Fires on every change, checking or unchecking. All eight listeners just call
        // checkAllChecked, which acts only when every box is checked.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // Handle the state change here
                // "checked" will be true if the checkbox is checked, false otherwise
                checkAllChecked();
            }
        });

        checkBoxR.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // Handle the state change here
                // "checked" will be true if the checkbox is checked, false otherwise
                checkAllChecked();
            }
        });

        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // Handle the state change here
                // "checked" will be true if the checkbox is checked, false otherwise
                checkAllChecked();
            }
        });

        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // Handle the state change here
                // "checked" will be true if the checkbox is checked, false otherwise
                checkAllChecked();
            }
        });

        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // Handle the state change here
                // "checked" will be true if the checkbox is checked, false otherwise
                checkAllChecked();
            }
        });

        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // Handle the state change here
                // "checked" will be true if the checkbox is checked, false otherwise
                checkAllChecked();
            }
        });

        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // Handle the state change here
                // "checked" will be true if the checkbox is checked, false otherwise
                checkAllChecked();
            }
        });

        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // Handle the state change here
                // "checked" will be true if the checkbox is checked, false otherwise
                checkAllChecked();
            }
        });

    }
    /**
     * Used by the "do it again" button. Whether or not the checkbox listeners fire for these
     * calls, checkAllChecked finds unchecked boxes and opens no dialog.
     */
    public void resetCheckBoxes() {
        checkBox1.setChecked(false);
        checkBoxR.setChecked(false);
        checkBox2.setChecked(false);
        checkBox3.setChecked(false);
        checkBox4.setChecked(false);
        checkBox5.setChecked(false);
        checkBox6.setChecked(false);
        checkBox7.setChecked(false);

    }

    /**
     * Non-static inner class, so it can read the activity's static routine fields directly. The
     * constructor does all the work and ends by showing the dialog.
     */
    public class InfoDialog {

        InfoDialog(final Context context){
            final Dialog dialog = new Dialog(context);
            // The title bar is removed and the background made transparent so only the layout's
            // own shape shows. The dialog fills the width, wraps its height and sits at the bottom
            // with the DialogAnimation style.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Set routine title
            TextView rutinaText = dialog.findViewById(R.id.textRutina);
            rutinaText.setText(routineTitleRes);

            // Set description
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(routineDescRes);

            //Set Time Exercise Text
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // The reps count goes in the field otherwise used for time, and the heading at the
            // next step is set to the reps hint to match.
            textTimeEx.setText(exerciseReps);

            //Set Tittle_Reps
            TextView textTitleReps = dialog.findViewById(R.id.tittle_time_reps);
            textTitleReps.setText(R.string.hint_reps);

            //Set Time Rest Text
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(exerciseRest);

            // Set the image on the coach ImageView
            ImageView ImgCoach = dialog.findViewById(R.id.ImgCoach);
            // The coach image is fixed to the reps drawable here rather than taken from coachRes.
            ImgCoach.setImageResource(R.drawable.ic_coach_reps);

            Button ok = dialog.findViewById(R.id.buttonOk);
            ok.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    dialog.dismiss();

                }
            });

            dialog.show();
        }
    }

    /**
     * Inner class so its buttons can call resetCheckBoxes and it can fill the activity's
     * confettiView and confettiShape fields. Its construction shows a bottom dialog with the
     * routine title, a breathing trophy, exit, stretching, repeat and share buttons, and confetti.
     */
    public class FinishedDialog {

        FinishedDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Set routine title and description
            TextView tTittle = dialog.findViewById(R.id.tTittle);
            tTittle.setText(routineTitleRes);

            TextView tDesc = dialog.findViewById(R.id.tDesc);
            tDesc.setText(routineDescRes);

            ImageView imageView = dialog.findViewById(R.id.trofeo);
            Animation breathAnimation = AnimationUtils.loadAnimation(context, R.anim.breath);
            imageView.startAnimation(breathAnimation);

            // Set buttons listeners

            Button c = dialog.findViewById(R.id.buttonSalir);
            // Only dismisses; the checkboxes stay checked.
            c.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            Button cd = dialog.findViewById(R.id.buttonStretching);
            cd.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Opens CoolDownAct from the dialog's context without dismissing the dialog.
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);
                }
            });

            Button DoItAgain = dialog.findViewById(R.id.DoItAgain);
            DoItAgain.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Clears the boxes first, then closes the dialog, so the routine can be done
                    // again from empty.
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });

            ImageButton share = dialog.findViewById(R.id.buttonShare);
            share.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    // Shares the app-link string resource as plain text through the system
                    // chooser.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    sendIntent.setType("text/plain");

                    Intent shareIntent = Intent.createChooser(sendIntent, "Share with");
                    context.startActivity(shareIntent);

                }
            });

            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            // Stored in the activity field so showConfetti can mix the logo shape into its burst.
            confettiShape = new Shape.DrawableShape(drawable, true);

            confettiView = dialog.findViewById(R.id.konfettiView);
            // Emits 50 pieces per second for 5 seconds, 250 in all. With angle 270 and spread 90
            // they spray from the top edge, because the position runs from relative (0,0) to
            // (1,0), and each lives 2000 ms.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();
            // Each tap on the confetti view replays that party.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });
            // Must come after confettiView and confettiShape are set above, because showConfetti
            // reads both fields.
            showConfetti();
            dialog.show();
        }
    }
    /**
     * The burst shown when FinishedDialog opens; it depends on FinishedDialog having set
     * confettiView and confettiShape first.
     */
    public void showConfetti() {

        int time = 100;

        // At 100 pieces per second for 5 seconds this emits 500 pieces. Spread 360 sends them in
        // every direction from points along the top edge, at speeds from 0 to 15.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(time);
        confettiView.start(new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build());
    }

    /**
     * Reads all eight boxes on each change; any unchecked box leaves it doing nothing.
     */
    public void checkAllChecked() {
        if (checkBox1.isChecked() &&
                checkBoxR.isChecked() &&
                checkBox2.isChecked() &&
                checkBox3.isChecked() &&
                checkBox4.isChecked() &&
                checkBox5.isChecked() &&
                checkBox6.isChecked() &&
                checkBox7.isChecked()) {
            // Builds and shows a new dialog each time the condition holds, so unchecking and
            // rechecking any box while the rest stay checked opens another one.
            FinishedDialog finishedDialog = new FinishedDialog(this);
        }
    }

    @Override
    public void onPause() {
        // Pauses the banner before the activity pauses; the null check covers a pause that comes
        // before the posted loadAd has run.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the banner only after super.onResume, mirroring the order in onPause.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}

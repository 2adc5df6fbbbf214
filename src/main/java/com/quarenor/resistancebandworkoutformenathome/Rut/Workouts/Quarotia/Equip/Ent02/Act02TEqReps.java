/*
 * Shows one fixed reps-based routine of eight exercises as a checklist, where each row has a
 * title, a Glide-loaded animation, a rep count and a circular checkbox. onCreate fills the public
 * static routine and exercise fields, binds them to the views, and wires a tap on each row to open
 * DetailActCls with that exercise's title, description, gif and video. Every checkbox change runs
 * onAllChecked, and once all eight are checked a FinalDialog opens. That dialog sets the
 * confettiView and confettiShape fields before it calls showConfetti, which needs both. A banner
 * ad is sized and loaded after the first layout unless a stored subscription flag hides its
 * container, and the lifecycle methods pause, resume and destroy it.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent02;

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

import com.felipecsl.gifimageview.library.GifImageView;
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

import nl.dionsegijn.konfetti.xml.KonfettiView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import menu.ExerciseImages;
import menu.StringConstants;

/**
 * The static routine and exercise fields belong to the class, so all instances share one copy.
 * onCreate overwrites them each time it runs, and the row listeners and inner dialogs read them
 * later.
 */
public class Act02TEqReps extends AppCompatActivity {

    /**
     * These hold resource ids, not text: setText and setImageResource resolve them into a string
     * or a drawable when they are used.
     */
    public static int routineTitleRes, routineDescRes, coachTextRes, routineImageRes;
    /**
     * Kept as strings so they can go straight into TextViews. repsText fills every reps row and
     * the info dialog's exercise field, and restTimeText fills the info dialog's rest field.
     */
    public static String repsText, restTimeText;
    /**
     * The number in each field name is its row: field n of every group below belongs to the nth
     * row of the list.
     */
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8;
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8;
    public static String exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8;
    public static String exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8;
    /**
     * Bound in onCreate only after onNewIntent has run. resetCheckBoxes and onAllChecked
     * dereference all eight, so neither may run before that binding.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8;


    /**
     * Stays null until the posted loadAd runs, which is why every lifecycle method checks for null
     * before using it.
     */
    private AdView adView;
    /**
     * Found in onCreate before the subscription check. getAdSize reads its width, so it must be
     * set before loadAd runs.
     */
    private FrameLayout adContainer;

    /**
     * Every flag lookup in this class goes through this one private preferences file, so only keys
     * stored in this file affect ad visibility.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Finds the banner width in dp from the container's pixel width divided by the screen density.
     * The adaptive size for the current orientation is then derived from that width.
     */
    private AdSize getAdSize(){
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // The width is 0 before the container is laid out or while it is GONE, so the full screen
        // width in pixels is used instead.
        if (adWidthPixels == 0){
            adWidthPixels = outMetrics.widthPixels;
        }
        // Example: 1080 px at density 2.625 gives 411.43, and the int cast truncates it to 411 dp.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth);
    }

    /**
     * Creates a fresh AdView, places it in the container, sets its size and then requests an ad.
     * The size is set before loadAd is called on the view.
     */
    private void loadAd(){
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing the container first means a repeated call replaces the banner instead of
        // stacking a second one beside it.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Unchecks all eight boxes. The final dialog's Do It Again button calls this so the routine
     * can be ticked off again.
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
     * Both stay null until a FinalDialog is built. showConfetti calls start on confettiView and
     * puts confettiShape in its shape list, so it must only run after the dialog has assigned
     * them.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape confettiShape = null;

    /**
     * An absent key reads as false, so a device that has no subscription flag stored keeps the
     * banner visible.
     */
    public boolean isPrefEnabled(String key) {
        return getPrefs().getBoolean(key, false); // usar 'false' como valor predeterminado
    }
    /**
     * Does the same lookup as isPrefEnabled. onCreate uses both methods across the four
     * subscription keys.
     */
    public boolean isPrefEnabledAlt(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Fires one burst as soon as it is called. The emitter runs 100 particles a second for 5
     * seconds, about 500 pieces. They leave from points along the top edge (relative x 0 to 1, y
     * 0) with a 360 degree spread and speeds from 0 to 15.
     */
    public void showConfetti() {

        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);

        Party party = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build();


        // confettiView here is the view found inside the FinalDialog layout, so the burst plays
        // over that dialog.
        confettiView.start(party);
    }
    /**
     * Runs on every checkbox change, whether the box was checked or unchecked. Only when all eight
     * read checked does it build a FinalDialog, whose constructor shows itself. Unticking a box
     * therefore does nothing here, and ticking the last box again after a reset opens a new
     * dialog.
     */
    public void onAllChecked() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked()) {
            // Todos los checkboxes están marcados

            FinalDialog finalDialog = new FinalDialog(this);


        }
    }

   @Override
   public void onBackPressed() {
        // Back always finishes this screen and starts QuarotiaActTabs anew, rather than returning to
        // whatever was below it in the stack. The close button routes through here too.
        finish();
        // This start still goes ahead after finish, because finish only schedules this activity's
        // teardown.
        this.startActivity(new Intent(this, QuarotiaActTabs.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so turning the device does not switch the layout to
        // landscape.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps_quarotia);


        // Writes only the SDK version to the log.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty, and the banner load below does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Sets the listed id as a test device for every later ad request in the app. It is applied
        // before the posted loadAd runs.
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();

        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four flags being true hides the banner container. All four must be false
        // or absent for it to show.
        if (isPrefEnabledAlt(SubsActivity.PREF_SUB_MONTHLY) == true || isPrefEnabledAlt(SubsActivity.PREF_SUB_YEARLY) || isPrefEnabledAlt(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers loadAd until after the first layout pass, so adContainer.getWidth can
        // return its real width. The post is made whether or not the container was hidden.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // These four values go into static fields before they are used, so InfoDialog and
        // FinalDialog can read them after onCreate returns.
        routineImageRes = R.drawable.bandas_11;
        routineTitleRes = R.string.quarotia_02;
        routineDescRes = R.string.Desc_quarotia;
        coachTextRes = R.string.coach_quarotia;

        ImageView image = findViewById(R.id.image);
        image.setImageResource(routineImageRes);
        ((TextView) findViewById(R.id.titulo)).setText(routineTitleRes);
        ((TextView) findViewById(R.id.desc)).setText(routineDescRes);

        repsText = "20";
        restTimeText = "10";

        // Rows 1 to 4 all show band exercise 17, and rows 5 to 8 all show exercise 55. In each row
        // the title and the description come from the same string resource, and the gif and video
        // values come from menu.ExerciseImages and menu.StringConstants.
        exerciseTitle1 = getResources().getString(R.string.bandas_17);
        exerciseDesc1 = getResources().getString(R.string.bandas_17);
        exerciseGif1 = ExerciseImages.resistanceBandImage17;
        exerciseVideo1 = StringConstants.resistanceBandVideo17;

        exerciseTitle2 = getResources().getString(R.string.bandas_17);
        exerciseDesc2 = getResources().getString(R.string.bandas_17);
        exerciseGif2 = ExerciseImages.resistanceBandImage17;
        exerciseVideo2 = StringConstants.resistanceBandVideo17;

        exerciseTitle3 = getResources().getString(R.string.bandas_17);
        exerciseDesc3 = getResources().getString(R.string.bandas_17);
        exerciseGif3 = ExerciseImages.resistanceBandImage17;
        exerciseVideo3 = StringConstants.resistanceBandVideo17;

        exerciseTitle4 = getResources().getString(R.string.bandas_17);
        exerciseDesc4 = getResources().getString(R.string.bandas_17);
        exerciseGif4 = ExerciseImages.resistanceBandImage17;
        exerciseVideo4 = StringConstants.resistanceBandVideo17;

        exerciseTitle5 = getResources().getString(R.string.z55);
        exerciseDesc5 = getResources().getString(R.string.z55);
        exerciseGif5 = ExerciseImages.exerciseImage55;
        exerciseVideo5 = StringConstants.exerciseVideo55;

        exerciseTitle6 = getResources().getString(R.string.z55);
        exerciseDesc6 = getResources().getString(R.string.z55);
        exerciseGif6 = ExerciseImages.exerciseImage55;
        exerciseVideo6 = StringConstants.exerciseVideo55;

        exerciseTitle7 = getResources().getString(R.string.z55);
        exerciseDesc7 = getResources().getString(R.string.z55);
        exerciseGif7 = ExerciseImages.exerciseImage55;
        exerciseVideo7 = StringConstants.exerciseVideo55;

        exerciseTitle8 = getResources().getString(R.string.z55);
        exerciseDesc8 = getResources().getString(R.string.z55);
        exerciseGif8 = ExerciseImages.exerciseImage55;
        exerciseVideo8 = StringConstants.exerciseVideo55;



        ((TextView) findViewById(R.id.text01)).setText(exerciseTitle1);
        ((TextView) findViewById(R.id.text02)).setText(exerciseTitle2);
        ((TextView) findViewById(R.id.text03)).setText(exerciseTitle3);
        ((TextView) findViewById(R.id.text04)).setText(exerciseTitle4);
        ((TextView) findViewById(R.id.text05)).setText(exerciseTitle5);
        ((TextView) findViewById(R.id.text06)).setText(exerciseTitle6);
        ((TextView) findViewById(R.id.text07)).setText(exerciseTitle7);
        ((TextView) findViewById(R.id.text15)).setText(exerciseTitle8);


        // Glide loads each row's gif value into its view. The eighth row's views use ids ending in
        // 15 rather than 08, and so do its title, reps, layout and checkbox ids.
        GifImageView gif01 = findViewById(R.id.gif01);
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





        ((TextView) findViewById(R.id.reps01)).setText(repsText);
        ((TextView) findViewById(R.id.reps02)).setText(repsText);
        ((TextView) findViewById(R.id.reps03)).setText(repsText);
        ((TextView) findViewById(R.id.reps04)).setText(repsText);
        ((TextView) findViewById(R.id.reps05)).setText(repsText);
        ((TextView) findViewById(R.id.reps06)).setText(repsText);
        ((TextView) findViewById(R.id.reps07)).setText(repsText);
        ((TextView) findViewById(R.id.reps15)).setText(repsText);


        // A tap anywhere on a row's layout opens that row's details.
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer15= findViewById(R.id.layoutEjer15);

        // Each listener reads the static fields when the row is tapped, so it sends whatever those
        // fields hold at that moment, not a copy taken here.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra names titulo, desc, gif and video are the keys the detail screen must
                // look up to get these values.
                Intent intent = new Intent(Act02TEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act02TEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act02TEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act02TEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act02TEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act02TEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act02TEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });

        // This layout has the id layoutEjer15 but sends the eighth exercise's fields.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act02TEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Building the dialog object is the whole action here; the listener keeps no
                // reference to it.
                menu.MenuDialog menuDialog = new menu.MenuDialog(Act02TEqReps.this);
            }
        });

        ImageView infoImage = findViewById(R.id.buttonInfo);
        infoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The InfoDialog constructor builds and shows the dialog itself, so creating it is
                // all this tap does.
                InfoDialog infoDialog = new InfoDialog(Act02TEqReps.this);
            }
        });

        // Passes the launching intent through onNewIntent once during creation, before the
        // checkboxes below are bound.
        onNewIntent(getIntent());


        checkBox1 = findViewById(R.id.circle_check_box1);
        checkBox2 = findViewById(R.id.circle_check_box2);
        checkBox3 = findViewById(R.id.circle_check_box3);
        checkBox4 = findViewById(R.id.circle_check_box4);
        checkBox5 = findViewById(R.id.circle_check_box5);
        checkBox6 = findViewById(R.id.circle_check_box6);
        checkBox7 = findViewById(R.id.circle_check_box7);
        // circle_check_box15 is the eighth box, matching the other views whose ids end in 15.
        checkBox8 = findViewById(R.id.circle_check_box15);

        // Each of the eight listeners ignores the new state it receives and simply reruns the
        // all-checked test.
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

    }
    /**
     * Pauses the banner before the activity itself pauses. onResume uses the reverse order and
     * resumes the banner after super.
     */
    @Override
    public void onPause() {
        if (adView != null){
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null){
            adView.resume();
        }
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (adView != null){
            // Releases the banner before the activity is torn down. If loadAd never ran, adView is
            // still null and this step is skipped.
            adView.destroy();
        }
        super.onDestroy();
    }


    /**
     * Its constructor does all the work: it builds a full-width dialog with a transparent
     * background anchored at the bottom, fills it from the routine's static fields and shows it at
     * once. The object keeps no reference to the dialog; only the OK button's listener holds one,
     * so it can dismiss it.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            // This local Dialog has the same name as the class, so inside the constructor the name
            // refers to the local variable.
            Dialog InfoDialog = new Dialog(context);
            InfoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            InfoDialog.setCancelable(true);
            // The transparent window background removes the default dialog frame, so only the
            // layout's own drawing shows.
            InfoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            InfoDialog.setContentView(R.layout.dialog_info);
            // Together with BOTTOM gravity below, this makes a sheet that spans the screen width
            // and sits at the bottom edge.
            InfoDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // The attributes object is changed before show, so the style's enter and exit
            // animations apply when the dialog appears.
            InfoDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            InfoDialog.getWindow().setGravity(Gravity.BOTTOM);


            ((TextView) InfoDialog.findViewById(R.id.textRutina)).setText(routineTitleRes);
            ((TextView) InfoDialog.findViewById(R.id.textDesc)).setText(routineDescRes);
            ((TextView) InfoDialog.findViewById(R.id.textTimeEx)).setText(repsText);
            ((TextView) InfoDialog.findViewById(R.id.textTimeRest)).setText(restTimeText);

            ((TextView) InfoDialog.findViewById(R.id.tittle_time_reps)).setText(R.string.hint_reps);

            ((ImageView) InfoDialog.findViewById(R.id.ImgCoach)).setImageResource(R.drawable.ic_coach_reps);

            // OK only dismisses the dialog; nothing else on the screen changes.
            Button buttonOk = InfoDialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InfoDialog.dismiss();
                }
            });

            InfoDialog.show();
        }
    }



    /**
     * Built by onAllChecked once all eight boxes are ticked, and its constructor shows a
     * completion dialog. Along the way it assigns the activity's confettiShape and confettiView
     * fields and only then calls showConfetti, which depends on both. Moving that call above the
     * assignments would call start on a null view.
     */
    public class FinalDialog {
        FinalDialog(Context context) {
            Dialog FinalDialog = new Dialog(context);
            FinalDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            FinalDialog.setCancelable(true);
            FinalDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            FinalDialog.setContentView(R.layout.dialog_final);
            FinalDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            // Configurar la animación del diálogo y la gravedad
            FinalDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            FinalDialog.getWindow().setGravity(Gravity.BOTTOM);

            // Configurar el título y la descripción de la actividad
            ((TextView) FinalDialog.findViewById(R.id.tTittle)).setText(routineTitleRes);
            ((TextView) FinalDialog.findViewById(R.id.tDesc)).setText(routineDescRes);

            // Configurar la animación de la imagen del trofeo
            ImageView imageView = FinalDialog.findViewById(R.id.trofeo);
            // The breath animation starts on the trophy image before the dialog is shown.
            Animation breathAnim = AnimationUtils.loadAnimation(context, R.anim.breath);
            imageView.startAnimation(breathAnim);

            // Configurar el botón Salir
            Button buttonSalir = FinalDialog.findViewById(R.id.buttonSalir);
            // Salir only closes the dialog, and the checkboxes stay ticked.
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FinalDialog.dismiss();
                }
            });

            Button buttonStretching = FinalDialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the cool-down screen without dismissing this dialog or finishing the
                    // activity.
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });

            Button buttonDoItAgain = FinalDialog.findViewById(R.id.DoItAgain);
            buttonDoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The boxes are unchecked first and the dialog is dismissed second, which
                    // leaves the list ready for another round. The next time all eight are ticked,
                    // a new dialog appears.
                    resetCheckBoxes();
                    FinalDialog.dismiss();
                }
            });

            ImageButton imageButtonShare = FinalDialog.findViewById(R.id.buttonShare);
            imageButtonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Código para compartir
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    // Shares the url_App string as plain text through the system chooser.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    sendIntent.setType("text/plain");

                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));
                }
            });

            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            // The app logo becomes a drawable confetti shape. It is stored in the activity field
            // so showConfetti can use it too.
            confettiShape = new Shape.DrawableShape(drawable, true);



            // Configurar la vista de confetti
            confettiView = FinalDialog.findViewById(R.id.konfettiView);
            // This second party runs 50 particles a second for 5 seconds, about 250 pieces, aimed
            // at 270 degrees within a 90 degree spread, and each piece lives 2 seconds. It is not
            // started here; it runs only when the confetti view is tapped, and each tap starts
            // another burst.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confettiView.start(party);
                }
            });

            // The automatic burst on opening comes from showConfetti, which reads the two fields
            // assigned just above.
            showConfetti();



            // Showing comes last, after every view, listener and the first confetti burst are set
            // up.
            FinalDialog.show();
        }
    }
}

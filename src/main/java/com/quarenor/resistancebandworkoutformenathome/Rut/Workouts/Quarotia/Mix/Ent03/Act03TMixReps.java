/*
 * Shows one fixed workout routine as eight exercise cards. onCreate first fills the public static
 * title, description, image and extra fields, then copies them into the views. Each card tap
 * passes one card's four values to DetailActCls. Each circular check box calls onAllChecked, and
 * once all eight are checked a FinalDialog opens with confetti; its repeat button clears the boxes
 * through resetChecks. The ad container is hidden when any subscription flag in shared preferences
 * is true, and the AdView it holds is paused, resumed and destroyed with the activity.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent03;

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
import menu.MenuDialog;
import menu.StringConstants;

public class Act03TMixReps extends AppCompatActivity {


    /**
     * One check box per exercise card, numbered like the view ids (1 to 7, then 15). They are
     * assigned near the end of onCreate, so until then they are null and resetChecks or
     * onAllChecked would throw NullPointerException.
     */
    CircleCheckBox checkBox1;
    CircleCheckBox checkBox2;
    CircleCheckBox checkBox3;
    CircleCheckBox checkBox4;
    CircleCheckBox checkBox5;
    CircleCheckBox checkBox6;
    CircleCheckBox checkBox7;
    CircleCheckBox checkBox15;

    // Variables para cargar los elementos en la vista
    //***--- structure variables -----------------------------------------
    public static int routineTitleRes;
    /**
     * Together with routineTitleRes above, these are resource ids, not text. Because they are
     * static, InfoDialog and FinalDialog show whatever the most recent onCreate of this class
     * stored.
     */
    public static int routineDescRes;
    public static int coachTextRes;
    public static int imageRes;

    /**
     * Kept as strings because they go straight into TextView.setText. exerciseTime ("20") fills
     * all eight counters and the info dialog; restTime ("10") appears only in the info dialog.
     */
    public static String exerciseTime;
    public static String restTime;

    //Variables globales que serán usadas para los datos de las cartas al dar click
    public static String exercise01Title;
    /**
     * Card data is static and numbered like the views (01 to 07, then 15). The click listeners
     * read these fields when tapped, not when registered, so a later write would change what a tap
     * sends.
     */
    public static String exercise02Title;
    public static String exercise03Title;
    public static String exercise04Title;
    public static String exercise05Title;
    public static String exercise06Title;
    public static String exercise07Title;
    public static String exercise15Title;

    /**
     * Descriptions, sent to DetailActCls under the "desc" extra.
     */
    public static String exercise01Desc;
    public static String exercise02Desc;
    public static String exercise03Desc;
    public static String exercise04Desc;
    public static String exercise05Desc;
    public static String exercise06Desc;
    public static String exercise07Desc;
    public static String exercise15Desc;

    /**
     * Image sources taken from ExerciseImages. Each is given to Glide.load for its card and also
     * sent as the "gif" extra.
     */
    public static String exercise01Gif;
    public static String exercise02Gif;
    public static String exercise03Gif;
    public static String exercise04Gif;
    public static String exercise05Gif;
    public static String exercise06Gif;
    public static String exercise07Gif;
    public static String exercise15Gif;

    /**
     * Sent only as the "video" extra; this class never plays them itself.
     */
    public static String exercise01Video;
    public static String exercise02Video;
    public static String exercise03Video;
    public static String exercise04Video;
    public static String exercise05Video;
    public static String exercise06Video;
    public static String exercise07Video;
    public static String exercise15Video;

    /**
     * Both start null and are set by FinalDialog before it calls launchConfetti, which needs them.
     * Each new FinalDialog replaces them with its own dialog's view and shape.
     */
    KonfettiView konfettiView = null;
    Shape.DrawableShape drawableShape = null;
    /**
     * Created only inside loadAd, which runs from a posted runnable. onPause, onResume and
     * onDestroy can therefore run while it is still null, which is why they check for null.
     */
    private AdView adView;
    private FrameLayout adContainer;
    /**
     * Converts the container width from pixels to dp for the adaptive banner. If layout has not
     * measured the container yet, the full screen width is used instead. Example: a 1080 px width
     * at density 2.75 gives 392.7, and the int cast truncates it to 392 dp.
     */
    private AdSize computeAdSize()
    {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // A width of 0 also occurs when the container is GONE, as it is for subscribers, so the
        // screen width is used then.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels;        }
        int adWidth = (int) (adWidthPixels / density);
        // The SDK picks a height suited to this width in the current orientation; the screen is
        // locked to portrait in onCreate.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Opens the same private preferences file that hasPrefFlag and hasSubsFlag read.
     */
    private SharedPreferences getPrefs()
    {        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
   private void loadAd()
   {
       // A new AdView is built on each call. removeAllViews just below keeps the container from
       // ever holding more than one.
       adView = new AdView(this);
       String unitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX" ;
       adView.setAdUnitId( unitId );
       // Remove the current ad view if any.
       adContainer.removeAllViews();
       // Add the newly created adView.
       adContainer.addView(adView);
       // Determine the screen width to use for the ad width.
       AdSize adSize = computeAdSize();
       // The size must be set before loadAd is called on the AdView; computeAdSize reads
       // adContainer, so the container must already be assigned.
       adView.setAdSize(adSize);
       // Create an ad request and load the adView.
       AdRequest adRequest = (new AdRequest.Builder()).build();
       adView.loadAd(adRequest);
   }

    /**
     * Clears all eight boxes so the routine can be done again. If setChecked notifies the
     * listeners, onAllChecked sees a cleared box from the first call on, so no new FinalDialog
     * opens here.
     */
    public void resetChecks() {
        checkBox1.setChecked(false);
        checkBox2.setChecked(false);
        checkBox3.setChecked(false);
        checkBox4.setChecked(false);
        checkBox5.setChecked(false);
        checkBox6.setChecked(false);
        checkBox7.setChecked(false);
        checkBox15.setChecked(false);
    }
    /**
     * Reads a boolean from the shared preferences file. A missing key returns false, so a flag
     * that was never saved counts as not set. hasSubsFlag below works the same way.
     */
    public boolean hasPrefFlag( String pflag) {
        SharedPreferences prefs = getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
        return prefs.getBoolean(pflag, false);
    }
    public boolean hasSubsFlag( String pflag) {
        SharedPreferences prefs = getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
        return prefs.getBoolean(pflag, false);
    }
    /**Function for Confetti**/
    public void launchConfetti(){
        // Emits for 5 seconds at 100 per second, about 500 pieces, spread across the top edge from
        // relative (0,0) to (1,0). A 360-degree spread sends them in every direction.
        // drawableShape must already be set by FinalDialog, because it is one of the three shapes.
        EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(100);
        konfettiView.start(new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE,drawableShape))
                .colors(Arrays.asList(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF))
                .setSpeedBetween(0.0f, 15f)
                .position(new Position.Relative(0.0, 0.0)
                        .between(new Position.Relative(1.0, 0.0)))
                .build());
    }
    /**
     * Checks all eight boxes on every change, including when a box is cleared. Each time the last
     * open box gets checked, a new FinalDialog is created; its constructor shows itself, so the
     * reference is not kept.
     */
    public void onAllChecked() {
        if(checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() &&
                checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox15.isChecked()) {
          FinalDialog dialog=  new FinalDialog(Act03TMixReps.this);
        }
    }

    /**
     * Finishes this screen and explicitly opens QuarotiaActTabs rather than relying on the back
     * stack; the close button goes through this same path.
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called. finish removes this screen, then QuarotiaActTabs is
        // started as a new screen.
        this.finish();
        Intent paso = new Intent(Act03TMixReps.this, QuarotiaActTabs.class);
        this.startActivity(paso);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked before the layout is set. This keeps the layout and the
        // orientation-based ad size consistent.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps_quarotia);
        // Logs the ads SDK version to logcat under the "MyActivity" tag.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty. Loading the ad does not wait for initialization; it
        // only waits for the posted runnable below.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The test device list is applied globally through setRequestConfiguration. This runs
        // before the posted loadAd, so the first request already uses it.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration
                        .Builder()
                        .setTestDeviceIds( testDeviceIds)
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        //Revisamos en memoria si se rizo una compra
        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four flags being true hides the container. For example, only
        // PREF_SUB_LIFETIME true leads to GONE, and all four false or absent leads to VISIBLE.
        if(hasSubsFlag (SubsActivity.PREF_SUB_MONTHLY)  || hasSubsFlag (SubsActivity.PREF_SUB_YEARLY)
                || hasSubsFlag (SubsActivity.PREF_SUB_LIFETIME) || hasPrefFlag(SubsActivity.PREF_SUB_ACTIVE) ){
            adContainer.setVisibility( View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting delays loadAd until after layout, so computeAdSize can read a measured width.
        // The post happens whether or not the container was hidden.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // The static resource ids are set before the views and dialogs read them. InfoDialog and
        // FinalDialog read them only when opened.
        imageRes=R.drawable.quarotia_03;
        routineTitleRes=R.string.quarotia_03;
        routineDescRes=R.string.Desc_quarotia;
        coachTextRes =R.string.coach_quarotia;
        //images
        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(routineTitleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(routineDescRes);

        // Both values are strings because they are only displayed, never counted down here.
        exerciseTime = "20";
        restTime = "10";

        // Cards 01 to 04 get identical values, and cards 05, 06, 07 and 15 share a second set.
        // Each card still has its own fields, so one card can be changed without touching the
        // others.
        exercise01Title =getResources().getString(R.string.z38) ;
        exercise01Desc =getResources().getString(R.string.Desc_z38) ;
        exercise01Gif = ExerciseImages.exerciseImage38 ;
        exercise01Video =StringConstants.L;

        exercise02Title =getResources().getString(R.string.z38) ;
        exercise02Desc =getResources().getString(R.string.Desc_z38) ;
        exercise02Gif = ExerciseImages.exerciseImage38 ;
        exercise02Video =StringConstants.L;

        exercise03Title =getResources().getString(R.string.z38) ;
        exercise03Desc =getResources().getString(R.string.Desc_z38) ;
        exercise03Gif = ExerciseImages.exerciseImage38 ;
        exercise03Video =StringConstants.L;

        exercise04Title =getResources().getString(R.string.z38) ;
        exercise04Desc =getResources().getString(R.string.Desc_z38) ;
        exercise04Gif =ExerciseImages.exerciseImage38 ;
        exercise04Video =StringConstants.L;

        exercise05Title =getResources().getString(R.string.bandas_20) ;
        exercise05Desc =getResources().getString(R.string.bandas_20);
        exercise05Gif = ExerciseImages.resistanceBandImage20 ;
        exercise05Video =StringConstants.W2;


        exercise06Title =getResources().getString(R.string.bandas_20) ;
        exercise06Desc =getResources().getString(R.string.bandas_20);
        exercise06Gif =ExerciseImages.resistanceBandImage20;
        exercise06Video =StringConstants.W2;

        exercise07Title =getResources().getString(R.string.bandas_20) ;
        exercise07Desc =getResources().getString(R.string.bandas_20);
        exercise07Gif =ExerciseImages.resistanceBandImage20;
        exercise07Video =StringConstants.W2;

        exercise15Title =getResources().getString(R.string.bandas_20) ;
        exercise15Desc =getResources().getString(R.string.bandas_20);
        exercise15Gif =ExerciseImages.resistanceBandImage20;
        exercise15Video =StringConstants.W2;








        //=============Texts ====================================
        TextView text01 = findViewById(R.id.text01);
        // Each title view matches the card with the same number; text15 belongs to the eighth
        // card.
        text01.setText(exercise01Title);

        TextView text02 = findViewById(R.id.text02);
        text02.setText(exercise02Title);

        TextView text03 = findViewById(R.id.text03);
        text03.setText(exercise03Title);

        TextView text04 = findViewById(R.id.text04);
        text04.setText(exercise04Title);

        TextView text05 = findViewById(R.id.text05);
        text05.setText(exercise05Title);

        TextView text06 = findViewById(R.id.text06);
        text06.setText(exercise06Title);

        TextView text07 = findViewById(R.id.text07);
        text07.setText(exercise07Title);

        TextView text15 = findViewById(R.id.text15);
        text15.setText(exercise15Title);

        //=============Gifs agregados desde Glide===================================
        GifImageView pGifView01 = findViewById(R.id.gif01);
        // Glide loads each image in the background. It is tied to this activity through
        // Glide.with(this), so the load stops when the activity is destroyed.
        Glide.with(this).load(exercise01Gif).into(pGifView01);

        GifImageView pGifView02 = findViewById(R.id.gif02);
        Glide.with(this).load(exercise02Gif).into(pGifView02);

        GifImageView pGifView03 = findViewById(R.id.gif03);
        Glide.with(this).load(exercise03Gif).into(pGifView03);

        GifImageView pGifView04 = findViewById(R.id.gif04);
        Glide.with(this).load(exercise04Gif).into(pGifView04);

        GifImageView pGifView05 = findViewById(R.id.gif05);
        Glide.with(this).load(exercise05Gif).into(pGifView05);

        GifImageView pGifView06 = findViewById(R.id.gif06);
        Glide.with(this).load(exercise06Gif).into(pGifView06);

        GifImageView pGifView07 = findViewById(R.id.gif07);
        Glide.with(this).load(exercise07Gif).into(pGifView07);

        GifImageView pGifView15 = findViewById(R.id.gif15);
        Glide.with(this).load(exercise15Gif).into(pGifView15);


        //=============for counters =======================
        TextView reps01 = findViewById(R.id.reps01);
        // All eight counters show the same exerciseTime. Changing that one field changes every
        // card.
        reps01.setText(exerciseTime);

        TextView reps02 = findViewById(R.id.reps02);
        reps02.setText(exerciseTime);

        TextView reps03 = findViewById(R.id.reps03);
        reps03.setText(exerciseTime);

        TextView reps04 = findViewById(R.id.reps04);
        reps04.setText(exerciseTime);

        TextView reps05 = findViewById(R.id.reps05);
        reps05.setText(exerciseTime);

        TextView reps06 = findViewById(R.id.reps06);
        reps06.setText(exerciseTime);

        TextView reps07 = findViewById(R.id.reps07);
        reps07.setText(exerciseTime);

        TextView reps15 = findViewById(R.id.reps15);
        reps15.setText(exerciseTime);

        //=======botones para pasar a la vista detalle de cada ejercicio
        LinearLayout layoutEjer01 =  findViewById(R.id.layoutEjer01);
        // These tap areas, one per card, open the detail screen.
        LinearLayout layoutEjer02 =  findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 =  findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 =  findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 =  findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 =  findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 =  findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer15 =  findViewById(R.id.layoutEjer15);

        // Every card sends the same four keys ("titulo", "desc", "gif", "video"), only with its
        // own numbered fields. A new card needs the same four extras.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent paso = new Intent(Act03TMixReps.this, DetailActCls.class);

                paso.putExtra("titulo", exercise01Title);
                paso.putExtra("desc", exercise01Desc);
                paso.putExtra("gif", exercise01Gif);
                paso.putExtra("video", exercise01Video);
                startActivity(paso);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent paso = new Intent(Act03TMixReps.this, DetailActCls.class);

                paso.putExtra("titulo", exercise02Title);
                paso.putExtra("desc", exercise02Desc);
                paso.putExtra("gif", exercise02Gif);
                paso.putExtra("video", exercise02Video);
                startActivity(paso);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent paso = new Intent(Act03TMixReps.this, DetailActCls.class);

                paso.putExtra("titulo", exercise03Title);
                paso.putExtra("desc", exercise03Desc);
                paso.putExtra("gif", exercise03Gif);
                paso.putExtra("video", exercise03Video);
                startActivity(paso);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent paso = new Intent(Act03TMixReps.this, DetailActCls.class);

                paso.putExtra("titulo", exercise04Title);
                paso.putExtra("desc", exercise04Desc);
                paso.putExtra("gif", exercise04Gif);
                paso.putExtra("video", exercise04Video);
                startActivity(paso);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent paso = new Intent(Act03TMixReps.this, DetailActCls.class);

                paso.putExtra("titulo", exercise05Title);
                paso.putExtra("desc", exercise05Desc);
                paso.putExtra("gif", exercise05Gif);
                paso.putExtra("video", exercise05Video);
                startActivity(paso);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent paso = new Intent(Act03TMixReps.this, DetailActCls.class);

                paso.putExtra("titulo", exercise06Title);
                paso.putExtra("desc", exercise06Desc);
                paso.putExtra("gif", exercise06Gif);
                paso.putExtra("video", exercise06Video);
                startActivity(paso);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent paso = new Intent(Act03TMixReps.this, DetailActCls.class);

                paso.putExtra("titulo", exercise07Title);
                paso.putExtra("desc", exercise07Desc);
                paso.putExtra("gif", exercise07Gif);
                paso.putExtra("video", exercise07Video);
                startActivity(paso);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent paso = new Intent(Act03TMixReps.this, DetailActCls.class);

                paso.putExtra("titulo", exercise15Title);
                paso.putExtra("desc", exercise15Desc);
                paso.putExtra("gif", exercise15Gif);
                paso.putExtra("video", exercise15Video);
                startActivity(paso);
            }
        });


        // The close icon goes through onBackPressed, so it follows the same finish-then-open path.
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
                // Only the menu dialog object is created here; nothing keeps the instance.
                MenuDialog pMenu = new MenuDialog(Act03TMixReps.this);
            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // InfoDialog shows itself from its constructor, so creating it is enough.
                InfoDialog info=new InfoDialog(Act03TMixReps.this);
            }
        });

        Intent intent = getIntent();
        onNewIntent(intent);

        //Logica para los checs
        //find checkBox
        checkBox1 = findViewById(R.id.circle_check_box1);
        checkBox2 = findViewById(R.id.circle_check_box2);
        checkBox3 = findViewById(R.id.circle_check_box3);
        checkBox4 = findViewById(R.id.circle_check_box4);
        checkBox5 = findViewById(R.id.circle_check_box5);
        checkBox6 = findViewById(R.id.circle_check_box6);
        checkBox7 = findViewById(R.id.circle_check_box7);
        checkBox15 = findViewById(R.id.circle_check_box15);
        //bind check listeners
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

        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

    }
    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy()
    {
        // Destroy the AdView.
        if (adView != null)
        {
            // The AdView is destroyed before super.onDestroy, while the activity still exists. It
            // is null if the posted loadAd never ran.
            adView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public void onPause()
    {
        if (adView != null)
        {
            // The ad is paused before super.onPause; onResume below resumes it after
            // super.onResume, mirroring this order.
            adView.pause();
        }
        super.onPause();
    }
    @Override
    public void onResume()
    {    super.onResume();
        if (adView != null)
        {
            adView.resume();
        }
    }

    //Dialog for Info
    public class InfoDialog {
        /**
         * Builds a bottom-anchored, full-width dialog with a transparent window background and the
         * DialogAnimation style, fills it from the static fields, and shows itself.
         * requestWindowFeature must come before setContentView, or Android throws.
         */
        InfoDialog(Context context){
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);


            TextView pTitulo = dialog.findViewById(R.id.textRutina);
            // The routine title and description come from the resource ids set in onCreate; the
            // two times below are the string fields.
            pTitulo.setText(routineTitleRes);

            TextView pDesc = dialog.findViewById(R.id.textDesc);
            pDesc.setText(routineDescRes);

            TextView pTExer = dialog.findViewById(R.id.textTimeEx);
            pTExer.setText(exerciseTime);

            TextView pTRest = dialog.findViewById(R.id.textTimeRest);
            pTRest.setText(restTime);

            // The heading and coach picture are set in code rather than in dialog_info, so this
            // dialog shows the repetition heading and icon.
            TextView pTTittle = dialog.findViewById(R.id.tittle_time_reps);
            pTTittle.setText(R.string.hint_reps);

            ImageView pPerson = dialog.findViewById(R.id.ImgCoach);
            pPerson.setImageResource(R.drawable.ic_coach_reps);

            Button pOk=dialog.findViewById(R.id.buttonOk);
            pOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The OK button only closes the dialog; it is also cancelable by touching
                    // outside it or pressing back.
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    //Dialog for final
    public class FinalDialog{
        /**
         * Builds the completion dialog with the same window setup as InfoDialog. It adds the
         * trophy animation, exit, cool-down, repeat and share buttons, and a confetti view. Then
         * it fires confetti and shows itself.
         */
        FinalDialog(Context context){
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView pTitle = dialog.findViewById(R.id.tTittle);
            pTitle.setText(routineTitleRes);

            TextView pDesc = dialog.findViewById(R.id.tDesc);
            pDesc.setText(routineDescRes);

            ImageView pTrofeo = dialog.findViewById(R.id.trofeo);
            // Plays the breath animation on the trophy image.
            Animation pAnimation = AnimationUtils.loadAnimation(context, R.anim.breath);
            pTrofeo.startAnimation(pAnimation);

            Button pBtnClose=dialog.findViewById(R.id.buttonSalir);
            pBtnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            Button pBtnStretching=dialog.findViewById(R.id.buttonStretching);
            pBtnStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   // Opens CoolDownAct without closing this dialog or this screen.
                   Intent intent= new Intent(context, CoolDownAct.class);
                   context.startActivity(intent);

                }
            });

            Button pBtnAgain=dialog.findViewById(R.id.DoItAgain);
            pBtnAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The boxes are cleared before the dialog closes, so the routine restarts with
                    // every card unchecked.
                    resetChecks();
                    dialog.dismiss();
                }
            });

            //share

            final ImageButton pBtnShare=dialog.findViewById(R.id.buttonShare);

            pBtnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shares the app link string as plain text through the system chooser, which
                    // is titled "Share with".
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(sharingIntent, "Share with"));

                }
            });

            //Confetti logic
            Drawable dCircle = ContextCompat.getDrawable(context, R.drawable.logo);
            // The logo drawable becomes a confetti shape. The field is set here because
            // launchConfetti, called below, uses it.
            drawableShape = new Shape.DrawableShape(dCircle, true);
            // konfettiView must be found in this dialog's layout before launchConfetti runs, since
            // that method draws into this field.
            konfettiView = dialog.findViewById(R.id.konfettiView);
            // This party is for taps. It emits 50 per second for 5 seconds (about 250 pieces)
            // aimed at 270 degrees with a 90-degree spread, and each piece lives 2000 ms. It
            // starts along the top edge.
            EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(50);
            final Party party =   new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1.0f, 5f)
                    .timeToLive(2000)
                    .shapes(new Shape.Rectangle(0.2f), drawableShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Each tap on the confetti view replays this smaller party. The automatic burst uses
            // launchConfetti's larger one.
            konfettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    konfettiView.start(party);
                }
            });

            // The first burst starts before show; it is drawn once the dialog's view is attached.
            launchConfetti();
            dialog.show();
        }
    }
}

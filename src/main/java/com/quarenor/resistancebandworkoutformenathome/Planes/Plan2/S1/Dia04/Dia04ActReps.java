/*
 * Builds the day-four screen of a repetition-based workout plan with fifteen exercise rows.
 * onCreate reads level and equipment flags from the "Plan02" preferences, picks the rep and rest
 * values and one of two exercise sets, and stores them in static fields. It then fills each row's
 * title, animated image and rep count, and wires each row to open the detail screen with that
 * exercise's extras. A banner ad is requested into a container that is hidden when any
 * subscription flag in "MyPrf2023_1" is set. Checking all fifteen circle boxes opens a completion
 * dialog with confetti, and back navigation returns to a plan screen chosen by the saved level.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S1.Dia04;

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
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.Plan2Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan5.Plan5Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan8.Plan8Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * The static fields below are shared by every instance of this activity and are overwritten on
 * each onCreate. The nested dialogs and row click handlers read whatever values were stored most
 * recently.
 */
public class Dia04ActReps extends AppCompatActivity {
    //region Variables
    private AdView adView;
    /**
     * Assigned in onCreate before the posted loadAd runs, because loadAd and buildAdSize both read
     * this view and would fail if it were still null.
     */
    private FrameLayout adContainer;
    /**
     * Stays null until a CompletionDialog is built, which assigns it from the dialog layout just
     * before calling showConfetti. Each new dialog replaces it, so showConfetti always targets the
     * latest dialog's view.
     */
    KonfettiView confettiView = null;
    /**
     * Built from the app logo inside CompletionDialog and used in both confetti parties. It is set
     * before showConfetti runs, so that method's shape list gets a real shape.
     */
    Shape.DrawableShape confettiShape = null;

    /**
     * Reassigned to the "Plan02" preference file in both onCreate and onBackPressed. This file
     * holds the level and equipment flags and is separate from the subscription file returned by
     * getPrefs.
     */
    SharedPreferences prefs;
    /**
     * Opens the subscription flag file on every call rather than caching the handle. Android
     * returns the same SharedPreferences instance for the same name within a process.
     */
    private SharedPreferences getPrefs() {return getSharedPreferences( "MyPrf2023_1", Context.MODE_PRIVATE );}
    //endregion

    //region Vars
    public static String title01,desc01,gif01,video01;
    /**
     * Each numbered group is one exercise slot: display title, description, image reference and
     * video reference. The row listeners read these at click time rather than when the listener is
     * created.
     */
    public static String title02,desc02,gif02,video02;
    public static String title03,desc03,gif03,video03;
    public static String title04,desc04,gif04,video04;
    public static String title05,desc05,gif05,video05;
    public static String title06,desc06,gif06,video06;
    public static String title07,desc07,gif07,video07;
    public static String title08,desc08,gif08,video08;
    public static String title09,desc09,gif09,video09;
    public static String title10,desc10,gif10,video10;
    public static String title11,desc11,gif11,video11;
    public static String title12,desc12,gif12,video12;
    public static String title13,desc13,gif13,video13;
    public static String title14,desc14,gif14,video14;
    public static String title15,desc15,gif15,video15;
    /**
     * dayText, repsText and restText are plain strings shown in the header, every rep cell and the
     * info dialog. equipmentName is only assigned in the shown code.
     */
    public static String equipmentName, dayText, repsText, restText;
    /**
     * Resource ids used by the header and both dialogs. If none of the three level flags is true,
     * levelRes, repsText and restText keep their previous static values, or zero and null on a
     * first launch.
     */
    public static int levelRes, dayRes,planesRes,coachRes,imageRes,titleRes,descRes;
    //endregion

    //Banderas de Check Circulares
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8, checkBox9, checkBox10, checkBox11, checkBox12,
            checkBox13, checkBox14, checkBox15;

    /**
     * Creates a fresh AdView on each call, and clears the container first so only one banner is
     * ever attached. The size is computed after the view is added, so buildAdSize measures the
     * container rather than the ad.
     */
    private void loadAd() {adView = new AdView(this); adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000"); adContainer.removeAllViews(); adContainer.addView(adView); AdSize adSize = buildAdSize(); adView.setAdSize(adSize); AdRequest adRequest = new AdRequest.Builder().build(); adView.loadAd(adRequest);}
    /**
     * Converts the container's pixel width into density-independent units for an adaptive anchored
     * banner. For example, 1080 px at density 2.75 becomes 392 dp. A width of zero, as for a
     * container that is GONE or not yet laid out, falls back to the full screen width.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay(); DisplayMetrics outMetrics = new DisplayMetrics(); display.getMetrics(outMetrics); float density = outMetrics.density; float adWidthPixels = adContainer.getWidth(); if (adWidthPixels == 0) {adWidthPixels = outMetrics.widthPixels;} int adWidth = (int) (adWidthPixels / density); return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Clears all fifteen completion marks. The "do it again" button in the completion dialog calls
     * this so the routine can be repeated from an empty state.
     */
    public void resetCheckBoxes() {
        checkBox1.setChecked(false); checkBox2.setChecked(false); checkBox3.setChecked(false); checkBox4.setChecked(false);
        checkBox5.setChecked(false); checkBox6.setChecked(false); checkBox7.setChecked(false); checkBox8.setChecked(false);
        checkBox9.setChecked(false); checkBox10.setChecked(false);checkBox11.setChecked(false); checkBox12.setChecked(false);
        checkBox13.setChecked(false); checkBox14.setChecked(false);checkBox15.setChecked(false);
    }

    //region Metodos Banderas Guadas por Sharedpreference
    public boolean hasSavedFlag(String flagKey) {return getPrefs().getBoolean(flagKey, false);  }
    /**
     * Both helpers read the same subscription file with a default of false, so a key that was
     * never written counts as not subscribed.
     */
    public boolean hasStoredFlag(String flagKey) {return getPrefs().getBoolean(flagKey, false); }
    //endregion

    public void showConfetti(){
        // Emits for five seconds at one hundred particles per second, which comes to roughly five
        // hundred pieces per burst.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        // An angle of 90 with a spread of 360 scatters pieces in every direction. The relative
        // position from (0,0) to (1,0) spawns them anywhere along the top edge at speeds from 0 to
        // 15. The shape list includes confettiShape, so this must run after CompletionDialog has
        // set that field.
        confettiView.start( new PartyFactory(emitterConfig).angle(90).spread(360).shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE,confettiShape)).colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def)).setSpeedBetween(0.0f, 15f).position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0))).build() );
    }

    //region Dialog Finalizar Rutina
    public class CompletionDialog {
        /**
         * All the work happens in the constructor, which builds, wires and shows the dialog;
         * callers discard the object. Its texts come from the static titleRes and descRes, so
         * onCreate must already have filled them.
         */
        CompletionDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            // The title feature must be requested before setContentView, which is why this call
            // comes first. Cancelable means back or an outside tap also closes the dialog without
            // touching the checkboxes.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); dialog.setCancelable(true);
            // A transparent window background lets the layout's own background shape show instead
            // of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            // The layout size is set after the content view: full width and content height.
            // Combined with bottom gravity below, this makes the dialog sit as a sheet at the
            // bottom of the screen.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation; dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView tTitle = dialog.findViewById(R.id.tTittle);
            TextView tDesc = dialog.findViewById(R.id.tDesc);
            // setText receives int resource ids here, so Android resolves them as string
            // resources.
            tTitle.setText(titleRes);
            tDesc.setText(descRes);

            // Starts the breath animation on the trophy image as soon as the dialog is built.
            ImageView trofeo = dialog.findViewById(R.id.trofeo); Animation rotation = AnimationUtils.loadAnimation(context, R.anim.breath); trofeo.startAnimation(rotation);

            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only dismisses the dialog, so all boxes stay checked. Unchecking and
                    // re-checking any box will reopen a new completion dialog.
                    dialog.dismiss();
                }
            });

            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Opens the cool-down screen on top and leaves this dialog in place, so it is
                    // still showing when the user returns.
                    Intent it= new Intent(context, CoolDownAct.class);
                    context.startActivity(it); }
            });
            Button DoItAgain = dialog.findViewById(R.id.DoItAgain);
            DoItAgain.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Clears the marks before dismissing, so the list is empty when the dialog
                    // closes and a fresh completion is needed to show it again.
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });
            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Shares the app's URL string resource as plain text through the system
                    // chooser titled "Share with".
                    Intent intent = new Intent(Intent.ACTION_SEND); intent.setType("text/plain"); intent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(intent, "Share with"));
                }
            });

            // The logo becomes a drawable confetti shape. The true flag is passed to the konfetti
            // library's DrawableShape constructor.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiShape = new Shape.DrawableShape(drawable,true);
            // Binds the shared confettiView field to this dialog's own KonfettiView, replacing any
            // view left from an earlier dialog.
            confettiView = dialog.findViewById(R.id.konfettiView);
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            // A gentler tap burst: fifty pieces per second for five seconds at angle 270 with a
            // 90-degree spread, speeds from 1 to 5, each piece living 2000 ms. Pieces spawn across
            // the top edge as small rectangles and logos.
            final Party party = new PartyFactory( emitterConfig ).angle(270).spread(90).setSpeedBetween(1f, 5f).timeToLive(2000L).shapes(new Shape.Rectangle(0.2f), confettiShape).position( 0.0, 0.0, 1.0, 0.0 ).build();
            confettiView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Each tap on the confetti view replays the same prebuilt party, and the party
                    // can be started any number of times.
                    confettiView.start(party);
                }
            });
            // The large burst is requested before the dialog is shown, right after confettiView
            // and confettiShape have been assigned.
            showConfetti();
            dialog.show();
        }
    }
    //endregion

    //region Dialog Info
    public class InfoDialog {
        /**
         * Shows the plan summary using the same bottom-sheet window setup as the completion
         * dialog. All values are read from the static fields filled in onCreate.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation; dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView dia = dialog.findViewById(R.id.textDia);
            TextView Planes = dialog.findViewById(R.id.textPlanes);
            TextView Rutina = dialog.findViewById(R.id.textRutina);
            TextView Desc = dialog.findViewById(R.id.textDesc);
            TextView TimeEx = dialog.findViewById(R.id.textTimeEx);
            TextView TimeRest = dialog.findViewById(R.id.textTimeRest);
            TextView Tittle = dialog.findViewById(R.id.tittle_time_reps);
            ImageView Coach = dialog.findViewById(R.id.ImgCoach);

            // The day, rep and rest fields are raw strings, while the plan, title and description
            // fields are resource ids resolved by setText.
            dia.setText(dayText);
            Planes.setText(planesRes);
            Rutina.setText(titleRes);
            Desc.setText(descRes);
            TimeEx.setText(repsText);
            TimeRest.setText(restText);
            // The hint text and coach icon are fixed to the repetition format of this screen
            // rather than read from the static fields.
            Tittle.setText(R.string.hint_reps);
            Coach.setImageResource(R.drawable.ic_coach_reps);

            Button dialogOk = dialog.findViewById(R.id.buttonOk);
            dialogOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) { dialog.dismiss(); }
            });
            dialog.show();
        }
    }
    //endregion

    @Override
    public void onBackPressed() {
        // finish runs first so this screen leaves the back stack. The activity started next still
        // launches, because startActivity works after finish within the same callback.
        finish();
        prefs = getSharedPreferences( "Plan02", Context.MODE_PRIVATE );
        // The defaults make level1 true and the others false, so a user with no saved choice goes
        // to Plan2Act.
        boolean level1 = this.prefs.getBoolean("level1", true); boolean level2 = this.prefs.getBoolean("level2", false); boolean level3 = this.prefs.getBoolean("level3", false);
        // The first true flag wins, in order level1, level2, level3, each routing to a different
        // plan screen. If all three are false, no screen is started and the activity simply
        // closes.
        if (level1) {Intent main = new Intent(this, Plan2Act.class); this.startActivity(main);} else if (level2) {Intent main = new Intent(this, Plan5Act.class); this.startActivity(main);} else if(level3) {Intent main = new Intent(this, Plan8Act.class); this.startActivity(main);}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before any view or window call in this method.
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so rotation does not rebuild the activity.
        setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
        setContentView(R.layout.activity_clase_planes_reps);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the mobile ads SDK with an empty completion callback. The banner request later in
        // this method does not wait for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Registers the listed device id for test ads before any request is made, so the
        // configuration applies to the banner loaded below.
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(configuration);
        // The container must be found here, before the subscription check and the posted load,
        // both of which use it.
        adContainer = findViewById( R.id.ad_view_container);

        //Inicia validacion para verificar si se compro alguna suscripcipón
        if (hasStoredFlag(SubsActivity.PREF_SUB_MONTHLY) || hasStoredFlag(SubsActivity.PREF_SUB_YEARLY)|| hasStoredFlag(SubsActivity.PREF_SUB_LIFETIME) || hasSavedFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            // Any one of the four subscription flags hides the banner area. loadAd is still posted
            // below, and since a GONE container has zero width, buildAdSize falls back to the
            // screen width.
            adContainer.setVisibility(View.GONE); //Removemos espacio de Alguna suscripcion activa
        }else{adContainer.setVisibility(View.VISIBLE);} //Prendemos el espacio de publicidad para mostrar el Ad

        // post defers the ad load until after the first layout pass, so adContainer.getWidth
        // returns the measured width instead of zero for a visible container.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // Re-reads the "Plan02" file on every creation, so the level and equipment choices made on
        // other screens take effect each time this screen opens.
        prefs = getSharedPreferences( "Plan02", Context.MODE_PRIVATE );
        boolean level1 = this.prefs.getBoolean("level1", true); boolean level2 = this.prefs.getBoolean("level2", false); boolean level3 = this.prefs.getBoolean("level3", false);
        // Equipment defaults to equip1, so with no saved choice the first exercise set below is
        // used.
        boolean equip1 = this.prefs.getBoolean("equip1", true); boolean equip2 = this.prefs.getBoolean("equip2", false);

        // Level table: easy gives 15 reps with a rest value of 65, medium gives 20 and 60, hard
        // gives 25 and 55. Each step up adds five reps and lowers the rest value by five.
        if (level1) {levelRes = R.string.levelFacil;repsText= "15";restText= "65";} else if (level2) {levelRes = R.string.levelMedio;repsText= "20";restText= "60";} else if(level3) {levelRes = R.string.levelDificil;repsText= "25";restText= "55";}

        // The day number, titles, image and description are fixed for this screen and do not
        // depend on level or equipment.
        dayText= "4";
        dayRes = R.string.dia4;
        titleRes = R.string.Hamstrings_Glutes;
        imageRes = R.drawable.clases_15;
        planesRes = R.string.planes_02;
        coachRes = R.string.planes_02_coach;
        descRes = R.string.Desc_PorMusculo_25;

        ImageView image = findViewById(R.id.image);
        // The header image uses the fixed imageRes set just above.
        image.setImageResource(imageRes);

        TextView tvTitulo = findViewById(R.id.titulo);
        TextView tvDesc = findViewById(R.id.desc);
        TextView tvlevel = findViewById(R.id.level);
        TextView tvdia = findViewById(R.id.textDia);
        // The header texts use resource ids, except the day label, which shows the raw dayText
        // string.
        tvTitulo.setText(titleRes);
        tvDesc.setText(descRes);
        tvlevel.setText(levelRes);
        tvdia.setText(dayText);


        // equip1 is tested first, so it wins if both flags are true. It fills fifteen different
        // exercises from string resources and the ExerciseImages and StringConstants references.
        // If both flags are false, the slots keep their previous static values, which are null on
        // a first launch.
        if (equip1) { equipmentName= getResources().getString(R.string.sinEquipo); title01 = getResources().getString(R.string.z05); desc01= getResources().getString(R.string.Desc_z05);gif01 = ExerciseImages.exerciseImage05; video01 = StringConstants.exerciseVideo05;
            title02 = getResources().getString(R.string.z06); desc02= getResources().getString(R.string.Desc_z06);gif02 = ExerciseImages.exerciseImage06; video02 = StringConstants.exerciseVideo06;
            title03 = getResources().getString(R.string.z12); desc03= getResources().getString(R.string.Desc_z12);gif03 = ExerciseImages.exerciseImage12; video03 = StringConstants.exerciseVideo12;
            title04 = getResources().getString(R.string.z13); desc04= getResources().getString(R.string.Desc_z13);gif04 = ExerciseImages.exerciseImage13; video04 = StringConstants.exerciseVideo13;
            title05 = getResources().getString(R.string.z14); desc05= getResources().getString(R.string.Desc_z14);gif05 = ExerciseImages.exerciseImage14; video05 = StringConstants.exerciseVideo14;
            title06 = getResources().getString(R.string.z20); desc06= getResources().getString(R.string.Desc_z20);gif06 = ExerciseImages.exerciseImage20; video06 = StringConstants.exerciseVideo20;
            title07 = getResources().getString(R.string.z45); desc07= getResources().getString(R.string.Desc_z45);gif07 = ExerciseImages.exerciseImage45; video07 = StringConstants.exerciseVideo45;
            title08 = getResources().getString(R.string.z76); desc08= getResources().getString(R.string.Desc_z76);gif08 = ExerciseImages.exerciseImage76; video08 = StringConstants.exerciseVideo76;
            title09 = getResources().getString(R.string.z77); desc09= getResources().getString(R.string.Desc_z77);gif09 = ExerciseImages.exerciseImage77; video09 = StringConstants.exerciseVideo77;
            title10 = getResources().getString(R.string.z84); desc10= getResources().getString(R.string.Desc_z84);gif10 = ExerciseImages.exerciseImage84; video10 = StringConstants.exerciseVideo84;
            title11 = getResources().getString(R.string.z24); desc11= getResources().getString(R.string.Desc_z24);gif11 = ExerciseImages.exerciseImage24; video11 = StringConstants.exerciseVideo24;
            title12 = getResources().getString(R.string.z25); desc12= getResources().getString(R.string.Desc_z25);gif12 = ExerciseImages.exerciseImage25; video12 = StringConstants.exerciseVideo25;
            title13 = getResources().getString(R.string.z26); desc13= getResources().getString(R.string.Desc_z26);gif13 = ExerciseImages.exerciseImage26; video13 = StringConstants.exerciseVideo26;
            title14 = getResources().getString(R.string.z27); desc14= getResources().getString(R.string.Desc_z27);gif14 = ExerciseImages.exerciseImage27; video14 = StringConstants.exerciseVideo27;
            title15 = getResources().getString(R.string.z39); desc15= getResources().getString(R.string.Desc_z39);gif15 = ExerciseImages.exerciseImage39; video15 = StringConstants.exerciseVideo39;
        }else if (equip2) {equipmentName= getResources().getString(R.string.bandas);
            title01 = getResources().getString(R.string.bandas_05); desc01= getResources().getString(R.string.bandas_05);gif01 = ExerciseImages.resistanceBandImage05; video01 = StringConstants.resistanceBandVideo05;
            title02 = getResources().getString(R.string.bandas_06); desc02= getResources().getString(R.string.bandas_06);gif02 = ExerciseImages.resistanceBandImage06; video02 = StringConstants.resistanceBandVideo06;
            title03 = getResources().getString(R.string.bandas_10); desc03= getResources().getString(R.string.bandas_10);gif03 = ExerciseImages.resistanceBandImage10; video03 = StringConstants.resistanceBandVideo10;
            title04 = getResources().getString(R.string.bandas_23); desc04= getResources().getString(R.string.bandas_23);gif04 = ExerciseImages.resistanceBandImage23; video04 = StringConstants.resistanceBandVideo23;
            title05 = getResources().getString(R.string.bandas_05); desc05= getResources().getString(R.string.bandas_05);gif05 = ExerciseImages.resistanceBandImage05; video05 = StringConstants.resistanceBandVideo05;
            title06 = getResources().getString(R.string.bandas_06); desc06= getResources().getString(R.string.bandas_06);gif06 = ExerciseImages.resistanceBandImage06; video06 = StringConstants.resistanceBandVideo06;
            title07 = getResources().getString(R.string.bandas_10); desc07= getResources().getString(R.string.bandas_10);gif07 = ExerciseImages.resistanceBandImage10; video07 = StringConstants.resistanceBandVideo10;
            title08 = getResources().getString(R.string.bandas_23); desc08= getResources().getString(R.string.bandas_23);gif08 = ExerciseImages.resistanceBandImage23; video08 = StringConstants.resistanceBandVideo23;
            title09 = getResources().getString(R.string.bandas_05); desc09= getResources().getString(R.string.bandas_05);gif09 = ExerciseImages.resistanceBandImage05; video09 = StringConstants.resistanceBandVideo05;
            title10 = getResources().getString(R.string.bandas_06); desc10= getResources().getString(R.string.bandas_06);gif10 = ExerciseImages.resistanceBandImage06; video10 = StringConstants.resistanceBandVideo06;
            title11 = getResources().getString(R.string.bandas_10); desc11= getResources().getString(R.string.bandas_10);gif11 = ExerciseImages.resistanceBandImage10; video11 = StringConstants.resistanceBandVideo10;
            title12 = getResources().getString(R.string.bandas_23); desc12= getResources().getString(R.string.bandas_23);gif12 = ExerciseImages.resistanceBandImage23; video12 = StringConstants.resistanceBandVideo23;
            title13 = getResources().getString(R.string.bandas_05); desc13= getResources().getString(R.string.bandas_05);gif13 = ExerciseImages.resistanceBandImage05; video13 = StringConstants.resistanceBandVideo05;
            title14 = getResources().getString(R.string.bandas_06); desc14= getResources().getString(R.string.bandas_06);gif14 = ExerciseImages.resistanceBandImage06; video14 = StringConstants.resistanceBandVideo06;
            title15 = getResources().getString(R.string.bandas_10); desc15= getResources().getString(R.string.bandas_10);gif15 = ExerciseImages.resistanceBandImage10; video15 = StringConstants.resistanceBandVideo10;
        }

        // Row title views are looked up by fixed ids text01 to text15. Each one must exist in
        // activity_clase_planes_reps or the setText calls below fail.
        TextView tvTitle01 = findViewById(R.id.text01);
        TextView tvTitle02 = findViewById(R.id.text02);
        TextView tvTitle03 = findViewById(R.id.text03);
        TextView tvTitle04 = findViewById(R.id.text04);
        TextView tvTitle05 = findViewById(R.id.text05);
        TextView tvTitle06 = findViewById(R.id.text06);
        TextView tvTitle07 = findViewById(R.id.text07);
        TextView tvTitle08 = findViewById(R.id.text08);
        TextView tvTitle09 = findViewById(R.id.text09);
        TextView tvTitle10 = findViewById(R.id.text10);
        TextView tvTitle11 = findViewById(R.id.text11);
        TextView tvTitle12 = findViewById(R.id.text12);
        TextView tvTitle13 = findViewById(R.id.text13);
        TextView tvTitle14 = findViewById(R.id.text14);
        TextView tvTitle15 = findViewById(R.id.text15);
        // Titles are copied from the static slots just filled, so the rows show the set chosen by
        // the equipment flag.
        tvTitle01.setText(title01);
        tvTitle02.setText(title02);
        tvTitle03.setText(title03);
        tvTitle04.setText(title04);
        tvTitle05.setText(title05);
        tvTitle06.setText(title06);
        tvTitle07.setText(title07);
        tvTitle08.setText(title08);
        tvTitle09.setText(title09);
        tvTitle10.setText(title10);
        tvTitle11.setText(title11);
        tvTitle12.setText(title12);
        tvTitle13.setText(title13);
        tvTitle14.setText(title14);
        tvTitle15.setText(title15);

        // Glide loads each slot's image reference into its GifImageView. Glide.with(this) ties the
        // requests to this activity's lifecycle, so they are cleared when it is destroyed.
        GifImageView gifImageView01 = findViewById(R.id.gif01); Glide.with(this).load(gif01).into(gifImageView01);
        GifImageView gifImageView02 = findViewById(R.id.gif02); Glide.with(this).load(gif02).into(gifImageView02);
        GifImageView gifImageView03 = findViewById(R.id.gif03); Glide.with(this).load(gif03).into(gifImageView03);
        GifImageView gifImageView04 = findViewById(R.id.gif04); Glide.with(this).load(gif04).into(gifImageView04);
        GifImageView gifImageView05 = findViewById(R.id.gif05); Glide.with(this).load(gif05).into(gifImageView05);
        GifImageView gifImageView06 = findViewById(R.id.gif06); Glide.with(this).load(gif06).into(gifImageView06);
        GifImageView gifImageView07 = findViewById(R.id.gif07); Glide.with(this).load(gif07).into(gifImageView07);
        GifImageView gifImageView08 = findViewById(R.id.gif08); Glide.with(this).load(gif08).into(gifImageView08);
        GifImageView gifImageView09 = findViewById(R.id.gif09); Glide.with(this).load(gif09).into(gifImageView09);
        GifImageView gifImageView10 = findViewById(R.id.gif10); Glide.with(this).load(gif10).into(gifImageView10);
        GifImageView gifImageView11 = findViewById(R.id.gif11); Glide.with(this).load(gif11).into(gifImageView11);
        GifImageView gifImageView12 = findViewById(R.id.gif12); Glide.with(this).load(gif12).into(gifImageView12);
        GifImageView gifImageView13 = findViewById(R.id.gif13); Glide.with(this).load(gif13).into(gifImageView13);
        GifImageView gifImageView14 = findViewById(R.id.gif14); Glide.with(this).load(gif14).into(gifImageView14);
        GifImageView gifImageView15 = findViewById(R.id.gif15); Glide.with(this).load(gif15).into(gifImageView15);

        // One rep cell per row, found by the ids reps01 to reps15.
        TextView tvReps01 = findViewById(R.id.reps01);
        TextView tvReps02 = findViewById(R.id.reps02);
        TextView tvReps03 = findViewById(R.id.reps03);
        TextView tvReps04 = findViewById(R.id.reps04);
        TextView tvReps05 = findViewById(R.id.reps05);
        TextView tvReps06 = findViewById(R.id.reps06);
        TextView tvReps07 = findViewById(R.id.reps07);
        TextView tvReps08 = findViewById(R.id.reps08);
        TextView tvReps09 = findViewById(R.id.reps09);
        TextView tvReps10 = findViewById(R.id.reps10);
        TextView tvReps11 = findViewById(R.id.reps11);
        TextView tvReps12 = findViewById(R.id.reps12);
        TextView tvReps13 = findViewById(R.id.reps13);
        TextView tvReps14 = findViewById(R.id.reps14);
        TextView tvReps15 = findViewById(R.id.reps15);
        // Every row shows the same repsText, so the rep count depends only on the level, not on
        // the exercise.
        tvReps01.setText(repsText);
        tvReps02.setText(repsText);
        tvReps03.setText(repsText);
        tvReps04.setText(repsText);
        tvReps05.setText(repsText);
        tvReps06.setText(repsText);
        tvReps07.setText(repsText);
        tvReps08.setText(repsText);
        tvReps09.setText(repsText);
        tvReps10.setText(repsText);
        tvReps11.setText(repsText);
        tvReps12.setText(repsText);
        tvReps13.setText(repsText);
        tvReps14.setText(repsText);
        tvReps15.setText(repsText);


        // Each LinearLayout is the tappable area of one exercise row.
        LinearLayout ejer01 = findViewById(R.id.layoutEjer01);
        LinearLayout ejer02 = findViewById(R.id.layoutEjer02);
        LinearLayout ejer03 = findViewById(R.id.layoutEjer03);
        LinearLayout ejer04 = findViewById(R.id.layoutEjer04);
        LinearLayout ejer05 = findViewById(R.id.layoutEjer05);
        LinearLayout ejer06 = findViewById(R.id.layoutEjer06);
        LinearLayout ejer07 = findViewById(R.id.layoutEjer07);
        LinearLayout ejer08 = findViewById(R.id.layoutEjer08);
        LinearLayout ejer09 = findViewById(R.id.layoutEjer09);
        LinearLayout ejer10 = findViewById(R.id.layoutEjer10);
        LinearLayout ejer11 = findViewById(R.id.layoutEjer11);
        LinearLayout ejer12 = findViewById(R.id.layoutEjer12);
        LinearLayout ejer13 = findViewById(R.id.layoutEjer13);
        LinearLayout ejer14 = findViewById(R.id.layoutEjer14);
        LinearLayout ejer15 = findViewById(R.id.layoutEjer15);

        // On each tap the handler reads the static slot values at that moment and passes them as
        // "titulo", "desc", "gif" and "video" extras. These keys are the contract with
        // DetailActCls, so renaming one breaks the detail screen.
        ejer01.setOnClickListener(new android.view.View.OnClickListener() {public void onClick(View view) { Intent intent = new Intent(Dia04ActReps.this, DetailActCls.class); intent.putExtra("titulo",title01);intent.putExtra("desc",desc01);intent.putExtra("gif",gif01);intent.putExtra("video",video01); Dia04ActReps.this.startActivity(intent);} });
        ejer02.setOnClickListener(new android.view.View.OnClickListener() {public void onClick(View view) { Intent intent = new Intent(Dia04ActReps.this, DetailActCls.class); intent.putExtra("titulo",title02);intent.putExtra("desc",desc02);intent.putExtra("gif",gif02);intent.putExtra("video",video02); Dia04ActReps.this.startActivity(intent);} });
        ejer03.setOnClickListener(new android.view.View.OnClickListener() {public void onClick(View view) { Intent intent = new Intent(Dia04ActReps.this, DetailActCls.class); intent.putExtra("titulo",title03);intent.putExtra("desc",desc03);intent.putExtra("gif",gif03);intent.putExtra("video",video03); Dia04ActReps.this.startActivity(intent);} });
        ejer04.setOnClickListener(new android.view.View.OnClickListener() {public void onClick(View view) { Intent intent = new Intent(Dia04ActReps.this, DetailActCls.class); intent.putExtra("titulo",title04);intent.putExtra("desc",desc04);intent.putExtra("gif",gif04);intent.putExtra("video",video04); Dia04ActReps.this.startActivity(intent);} });
        ejer05.setOnClickListener(new android.view.View.OnClickListener() {public void onClick(View view) { Intent intent = new Intent(Dia04ActReps.this, DetailActCls.class); intent.putExtra("titulo",title05);intent.putExtra("desc",desc05);intent.putExtra("gif",gif05);intent.putExtra("video",video05); Dia04ActReps.this.startActivity(intent);} });
        ejer06.setOnClickListener(new android.view.View.OnClickListener() {public void onClick(View view) { Intent intent = new Intent(Dia04ActReps.this, DetailActCls.class); intent.putExtra("titulo",title06);intent.putExtra("desc",desc06);intent.putExtra("gif",gif06);intent.putExtra("video",video06); Dia04ActReps.this.startActivity(intent);} });
        ejer07.setOnClickListener(new android.view.View.OnClickListener() {public void onClick(View view) { Intent intent = new Intent(Dia04ActReps.this, DetailActCls.class); intent.putExtra("titulo",title07);intent.putExtra("desc",desc07);intent.putExtra("gif",gif07);intent.putExtra("video",video07); Dia04ActReps.this.startActivity(intent);} });
        ejer08.setOnClickListener(new android.view.View.OnClickListener() {public void onClick(View view) { Intent intent = new Intent(Dia04ActReps.this, DetailActCls.class); intent.putExtra("titulo",title08);intent.putExtra("desc",desc08);intent.putExtra("gif",gif08);intent.putExtra("video",video08); Dia04ActReps.this.startActivity(intent);} });
        ejer09.setOnClickListener(new android.view.View.OnClickListener() {public void onClick(View view) { Intent intent = new Intent(Dia04ActReps.this, DetailActCls.class); intent.putExtra("titulo",title09);intent.putExtra("desc",desc09);intent.putExtra("gif",gif09);intent.putExtra("video",video09); Dia04ActReps.this.startActivity(intent);} });
        ejer10.setOnClickListener(new android.view.View.OnClickListener() {public void onClick(View view) { Intent intent = new Intent(Dia04ActReps.this, DetailActCls.class); intent.putExtra("titulo",title10);intent.putExtra("desc",desc10);intent.putExtra("gif",gif10);intent.putExtra("video",video10); Dia04ActReps.this.startActivity(intent);} });
        ejer11.setOnClickListener(new android.view.View.OnClickListener() {public void onClick(View view) { Intent intent = new Intent(Dia04ActReps.this, DetailActCls.class); intent.putExtra("titulo",title11);intent.putExtra("desc",desc11);intent.putExtra("gif",gif11);intent.putExtra("video",video11); Dia04ActReps.this.startActivity(intent);} });
        ejer12.setOnClickListener(new android.view.View.OnClickListener() {public void onClick(View view) { Intent intent = new Intent(Dia04ActReps.this, DetailActCls.class); intent.putExtra("titulo",title12);intent.putExtra("desc",desc12);intent.putExtra("gif",gif12);intent.putExtra("video",video12); Dia04ActReps.this.startActivity(intent);} });
        ejer13.setOnClickListener(new android.view.View.OnClickListener() {public void onClick(View view) { Intent intent = new Intent(Dia04ActReps.this, DetailActCls.class); intent.putExtra("titulo",title13);intent.putExtra("desc",desc13);intent.putExtra("gif",gif13);intent.putExtra("video",video13); Dia04ActReps.this.startActivity(intent);} });
        ejer14.setOnClickListener(new android.view.View.OnClickListener() {public void onClick(View view) { Intent intent = new Intent(Dia04ActReps.this, DetailActCls.class); intent.putExtra("titulo",title14);intent.putExtra("desc",desc14);intent.putExtra("gif",gif14);intent.putExtra("video",video14); Dia04ActReps.this.startActivity(intent);} });
        ejer15.setOnClickListener(new android.view.View.OnClickListener() {public void onClick(View view) { Intent intent = new Intent(Dia04ActReps.this, DetailActCls.class); intent.putExtra("titulo",title15);intent.putExtra("desc",desc15);intent.putExtra("gif",gif15);intent.putExtra("video",video15); Dia04ActReps.this.startActivity(intent);} });

        ImageView close = findViewById(R.id.buttonClose);
        // The close button goes through onBackPressed, so it uses the same level-based routing as
        // the system back action.
        close.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {Dia04ActReps.this.onBackPressed(); }});

        ImageView  Menu = (ImageView ) findViewById(R.id.buttonMenu);
        // Each tap constructs a new MenuDialog with this activity as its context.
        Menu.setOnClickListener(new View.OnClickListener() {public void onClick(View v){new MenuDialog(Dia04ActReps.this);}});

        ImageView  infoDialog = (ImageView ) findViewById(R.id.buttonInfo);
        // Each tap builds and shows a fresh InfoDialog from the current static values.
        infoDialog.setOnClickListener(new View.OnClickListener() {public void onClick(View v) {new InfoDialog(Dia04ActReps.this);}});

        {  onNewIntent(getIntent());}

        //Metodos y llamadas de Check Circulares
        checkBox1 = findViewById(R.id.circle_check_box1); checkBox2 = findViewById(R.id.circle_check_box2);checkBox3 = findViewById(R.id.circle_check_box3); checkBox4 = findViewById(R.id.circle_check_box4);checkBox5 = findViewById(R.id.circle_check_box5); checkBox6 = findViewById(R.id.circle_check_box6);
        // The fifteen checkbox fields are assigned only here. resetCheckBoxes and
        // showCompletionDialog dereference them, so both can run only after onCreate has reached
        // this point.
        checkBox7 = findViewById(R.id.circle_check_box7); checkBox8 = findViewById(R.id.circle_check_box8);checkBox9 = findViewById(R.id.circle_check_box9); checkBox10 = findViewById(R.id.circle_check_box10);
        checkBox11 = findViewById(R.id.circle_check_box11); checkBox12 = findViewById(R.id.circle_check_box12); checkBox13 = findViewById(R.id.circle_check_box13); checkBox14 = findViewById(R.id.circle_check_box14); checkBox15 = findViewById(R.id.circle_check_box15);


        // Every listener ignores the new state and re-runs the all-checked test, so checking and
        // unchecking both trigger the evaluation.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {@Override public void onCheckedChanged(boolean b) {showCompletionDialog();}});
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {@Override public void onCheckedChanged(boolean b) {showCompletionDialog();}});
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {@Override public void onCheckedChanged(boolean b) {showCompletionDialog();}});
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {@Override public void onCheckedChanged(boolean b) {showCompletionDialog();}});
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {@Override public void onCheckedChanged(boolean b) {showCompletionDialog();}});
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {@Override public void onCheckedChanged(boolean b) {showCompletionDialog();}});
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {@Override public void onCheckedChanged(boolean b) {showCompletionDialog();}});
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {@Override public void onCheckedChanged(boolean b) {showCompletionDialog();}});
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {@Override public void onCheckedChanged(boolean b) {showCompletionDialog();}});
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {@Override public void onCheckedChanged(boolean b) {showCompletionDialog();}});
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {@Override public void onCheckedChanged(boolean b) {showCompletionDialog();}});
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {@Override public void onCheckedChanged(boolean b) {showCompletionDialog();}});
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {@Override public void onCheckedChanged(boolean b) {showCompletionDialog();}});
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {@Override public void onCheckedChanged(boolean b) {showCompletionDialog();}});
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {@Override public void onCheckedChanged(boolean b) {showCompletionDialog();}});

    }

    //region Validacion Checks
    public void showCompletionDialog() {
        // The && chain stops at the first unchecked box, so the dialog opens only when all fifteen
        // are checked. For example, checking the last box while the other fourteen are already
        // checked opens a new CompletionDialog, and unchecking any box opens nothing.
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() &&
                checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() &&
                checkBox9.isChecked() && checkBox10.isChecked()&& checkBox11.isChecked() && checkBox12.isChecked() &&
                checkBox13.isChecked() && checkBox14.isChecked()&& checkBox15.isChecked()){ new CompletionDialog( Dia04ActReps.this ); }
    }
    //endregion

    //region Onpause,Resume and Destroy
    @Override public void onDestroy() {if (adView != null) {adView.destroy();} super.onDestroy();}
    /**
     * adView stays null until the posted loadAd has run, so the pause, resume and destroy
     * forwarding all check for null first.
     */
    @Override public void onPause() {if (adView != null) {adView.pause(); } super.onPause();}
    /**
     * super.onResume runs before the banner resumes, the reverse of onPause, where the banner
     * pauses before super.onPause.
     */
    @Override public void onResume() {super.onResume(); if (adView != null) {adView.resume();}}
    //endregion

}

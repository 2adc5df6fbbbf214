/*
 * Shows one workout plan's screen: a header with image, title and level, four week tabs that swap
 * a fragment into the content area, a progress bar with percent and remaining days, and an
 * adaptive banner ad. Tab choice, the days-per-week choice and progress live in the "Plan03"
 * preferences. Subscription flags live in a separate "MyPrf2023_1" file and decide whether the
 * banner container is shown. onCreate must run before either dialog opens, because the days dialog
 * uses the prefs field it assigns and the info dialog reads the static resource ids it sets. The
 * ad view is created after layout by a posted runnable, then paused, resumed and destroyed with
 * the activity.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan3;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.MainActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

public class Plan3Act extends AppCompatActivity {
    /**
     * Four tab containers and their labels. Each highlightWeek method restyles all eight so
     * exactly one tab looks active.
     */
    LinearLayout weekButton1,weekButton2,weekButton3,weekButton4;
    TextView weekLabel1,weekLabel2,weekLabel3,weekLabel4;
    /**
     * These static resource ids are assigned in onCreate and read by InfoDialog when it opens.
     * They stay 0 until onCreate has run, and they hold whatever plan's onCreate ran last.
     */
    public static int titleRes;
    public static int descRes;
    public static int imageRes;
    public static int coachRes;
    /**
     * Being static, these views can be reached through the class without an instance. They are
     * bound in onCreate and point at the views of the most recently created instance.
     */
    static ProgressBar progressBar;
    static TextView txtPercent,daysRemainingText;
    /**
     * Null until onCreate assigns it, so the dialogs and tab listeners that write to it only work
     * after that.
     */
    SharedPreferences prefs;

    /**
     * Subscription flags are kept in this file, apart from the plan's own "Plan03" preferences.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns false for a key that was never written, so a missing flag counts as not subscribed.
     */
    public boolean isFlagSet(String flag) {
        SharedPreferences sharedPreferences = getAppPrefs();
        return sharedPreferences.getBoolean(flag, false);
    }

    /**
     * Stays null until the posted loadAd runs, which is why every lifecycle callback checks it
     * first.
     */
    private AdView adView;
    private FrameLayout adContainer;


    /**
     * Builds a full-width dialog anchored to the bottom and shows it from the constructor, so
     * callers only write new InfoDialog(context). Its texts come from the static ids, not from the
     * context passed in.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialogCorreo = new Dialog(context);
            dialogCorreo.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogCorreo.setCancelable(true);
            // The transparent window background lets the layout's own background show instead of
            // the default dialog frame.
            dialogCorreo.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogCorreo.setContentView(R.layout.dialog_info_planes);
            dialogCorreo.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialogCorreo.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialogCorreo.getWindow().setGravity(Gravity.BOTTOM);


            TextView textRutina2 = dialogCorreo.findViewById(R.id.textRutina);
            textRutina2.setText(titleRes);
            TextView textDesc2 = dialogCorreo.findViewById(R.id.textDesc);
            textDesc2.setText(descRes);
            TextView textCoach2 = dialogCorreo.findViewById(R.id.textCoach);
            textCoach2.setText(coachRes);

            Button buttonOkEdad =  dialogCorreo.findViewById(R.id.buttonOk);
            buttonOkEdad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogCorreo.dismiss();
                }
            });

            dialogCorreo.show();
        }
    }

    /**
     * Lets the user choose 4, 5 or 6 training days and shows itself from the constructor. The
     * choice is stored as three booleans in prefs, and each click rewrites all three so only one
     * stays true.
     */
    public class DaysConfigDialog {
        DaysConfigDialog(Context context) {

            final Dialog dialogCorreo = new Dialog(context);
            dialogCorreo.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogCorreo.setCancelable(true);
            dialogCorreo.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogCorreo.setContentView(R.layout.dialog_config_dias);
            dialogCorreo.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialogCorreo.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialogCorreo.getWindow().setGravity(Gravity.BOTTOM);

            ImageView buttonCoacReps = dialogCorreo.findViewById(R.id.imageCoachTime);
            ImageView buttonCoacReps2 = dialogCorreo.findViewById(R.id.imageCoachReps);
            TextView buttonOk = dialogCorreo.findViewById(R.id.buttonOk);
            ImageView buttonCerrar = dialogCorreo.findViewById(R.id.buttonCerrar);
            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogCorreo.dismiss();
                }
            });


            ImageView dias4 = dialogCorreo.findViewById(R.id.img4Dias);
            ImageView dias5 = dialogCorreo.findViewById(R.id.img5Dias);
            ImageView dias6 = dialogCorreo.findViewById(R.id.img6Dias);

            dias4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dias4.setImageResource(R.drawable.ic_level_3_coach_reps);
                    dias5.setImageResource(R.drawable.ic_level_1_coach_reps);
                    dias6.setImageResource(R.drawable.ic_level_1_coach_reps);
                    // Each apply queues its own asynchronous disk write, but the in-memory values
                    // change at once, so reads later in this process already see the new choice.
                    prefs.edit().putBoolean("4Dias",true).apply();
                    prefs.edit().putBoolean("5Dias",false).apply();
                    prefs.edit().putBoolean("6Dias",false).apply();

                }
            });
            dias5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dias4.setImageResource(R.drawable.ic_level_1_coach_reps);
                    dias5.setImageResource(R.drawable.ic_level_3_coach_reps);
                    dias6.setImageResource(R.drawable.ic_level_1_coach_reps);
                    prefs.edit().putBoolean("4Dias",false).apply();
                    prefs.edit().putBoolean("5Dias",true).apply();
                    prefs.edit().putBoolean("6Dias",false).apply();
                }
            });
            dias6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dias4.setImageResource(R.drawable.ic_level_1_coach_reps);
                    dias5.setImageResource(R.drawable.ic_level_1_coach_reps);
                    dias6.setImageResource(R.drawable.ic_level_3_coach_reps);
                    prefs.edit().putBoolean("4Dias",false).apply();
                    prefs.edit().putBoolean("5Dias",false).apply();
                    prefs.edit().putBoolean("6Dias",true).apply();
                }
            });

            // With nothing stored, "4Dias" defaults to true, so the 4-day image starts
            // highlighted. If all three are stored false, no branch runs and the images keep their
            // layout defaults.
            boolean flag4 = prefs.getBoolean("4Dias", true);
            boolean flag5 = prefs.getBoolean("5Dias", false);
            boolean flag6 = prefs.getBoolean("6Dias", false);

            if (flag4) {
                dias4.setImageResource(R.drawable.ic_level_3_coach_reps);
                dias5.setImageResource(R.drawable.ic_level_1_coach_reps);
                dias6.setImageResource(R.drawable.ic_level_1_coach_reps);
            } else
            if (flag5) {
                dias4.setImageResource(R.drawable.ic_level_1_coach_reps);
                dias5.setImageResource(R.drawable.ic_level_3_coach_reps);
                dias6.setImageResource(R.drawable.ic_level_1_coach_reps);
            } else
            if (flag6) {
                dias4.setImageResource(R.drawable.ic_level_1_coach_reps);
                dias5.setImageResource(R.drawable.ic_level_1_coach_reps);
                dias6.setImageResource(R.drawable.ic_level_3_coach_reps);
            }

            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogCorreo.dismiss();

                    // Opens a new Plan3Act from the dialog's context and finishes the current one.
                    Intent in = new Intent(context, Plan3Act.class);
                    context.startActivity(in);
                    // Plan3Act.this is needed because plain this refers to the listener here.
                    // Finishing stops two plan screens from stacking after the restart.
                    Plan3Act.this.finish();

                }
            });
            dialogCorreo.show();
        }
    }

    // Verificar si una preferencia está activada
    public boolean isFlagEnabled(String flag) {
        // Does the same read as isFlagSet, and onCreate uses the two interchangeably.
        SharedPreferences sharedPreferences = getAppPrefs();
        return sharedPreferences.getBoolean(flag, false);
    }
    /**
     * Converts the container's pixel width to dp for the adaptive banner API. Example: a width of
     * 0 on a 1080 px screen at density 2.75 gives 1080 / 2.75 = 392.7, which the cast makes 392
     * dp.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // The density is the divisor below.
        float density = outMetrics.density;
        float adWidth = adContainer.getWidth();
        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidth == 0f) {
            adWidth = outMetrics.widthPixels;
        }

        // The cast truncates, so the requested width never exceeds the measured space.
        int adWidthInt = (int) (adWidth / density);

        // Get the recommended ad size in device-independent pixels based on the
        // ad width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthInt);
    }

    /**
     * Creates a fresh AdView on every call and makes it the container's only child. It must run
     * after layout so computeAdSize sees a real width, which is why onCreate posts it.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = computeAdSize();
        // The ad size has to be set before loadAd is called on the view.
        adView.setAdSize(adSize);

        AdRequest adRequest =  new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }

    /**
     * Replaces whatever fragment is in content_main without adding to the back stack, so Back
     * never steps through earlier tabs.
     */
    public void showFragment(androidx.fragment.app.Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }



    /**
     * Each highlightWeek method gives its own tab the accent border and active text style and
     * resets the other three, so one call alone fully sets the state of all four tabs.
     */
    public void highlightWeek1(){
        weekButton1.setBackgroundResource(R.drawable.fondo_round_20_borde_accent);
        weekLabel1.setTextAppearance(this,R.style.HomeRutinasActive);
        weekButton2.setBackgroundResource(R.drawable.fondo_round_transp_20);
        weekLabel2.setTextAppearance(this,R.style.HomeRutinasActiveB);
        weekButton3.setBackgroundResource(R.drawable.fondo_round_transp_20);
        weekLabel3.setTextAppearance(this,R.style.HomeRutinasActiveB);
        weekButton4.setBackgroundResource(R.drawable.fondo_round_transp_20);
        weekLabel4.setTextAppearance(this,R.style.HomeRutinasActiveB);
    }

    public void highlightWeek2(){
        weekButton1.setBackgroundResource(R.drawable.fondo_round_transp_20);
        weekLabel1.setTextAppearance(this,R.style.HomeRutinasActiveB);
        weekButton2.setBackgroundResource(R.drawable.fondo_round_20_borde_accent);
        weekLabel2.setTextAppearance(this,R.style.HomeRutinasActive);
        weekButton3.setBackgroundResource(R.drawable.fondo_round_transp_20);
        weekLabel3.setTextAppearance(this,R.style.HomeRutinasActiveB);
        weekButton4.setBackgroundResource(R.drawable.fondo_round_transp_20);
        weekLabel4.setTextAppearance(this,R.style.HomeRutinasActiveB);
    }

    public void highlightWeek3(){
        weekButton1.setBackgroundResource(R.drawable.fondo_round_transp_20);
        weekLabel1.setTextAppearance(this,R.style.HomeRutinasActiveB);
        weekButton2.setBackgroundResource(R.drawable.fondo_round_transp_20);
        weekLabel2.setTextAppearance(this,R.style.HomeRutinasActiveB);
        weekButton3.setBackgroundResource(R.drawable.fondo_round_20_borde_accent);
        weekLabel3.setTextAppearance(this,R.style.HomeRutinasActive);
        weekButton4.setBackgroundResource(R.drawable.fondo_round_transp_20);
        weekLabel4.setTextAppearance(this,R.style.HomeRutinasActiveB);
    }
    public void highlightWeek4(){
        weekButton1.setBackgroundResource(R.drawable.fondo_round_transp_20);
        weekLabel1.setTextAppearance(this,R.style.HomeRutinasActiveB);
        weekButton2.setBackgroundResource(R.drawable.fondo_round_transp_20);
        weekLabel2.setTextAppearance(this,R.style.HomeRutinasActiveB);
        weekButton3.setBackgroundResource(R.drawable.fondo_round_transp_20);
        weekLabel3.setTextAppearance(this,R.style.HomeRutinasActiveB);
        weekButton4.setBackgroundResource(R.drawable.fondo_round_20_borde_accent);
        weekLabel4.setTextAppearance(this,R.style.HomeRutinasActive);
    }

    /**
     * Back always leads to MainActivity: this screen finishes and MainActivity is started anew,
     * rather than returning to whatever screen lay below.
     */
    @Override
    public void onBackPressed() {
        finish();
        Intent in = new Intent(Plan3Act.this, MainActivity.class);
        startActivity(in);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_planes);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());


        // The completion callback is empty. Ad loading does not wait for it, because loadAd runs
        // from its own post.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The test device setting applies to requests made after it, so it is set here before the
        // posted loadAd builds its request.
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();


        MobileAds.setRequestConfiguration(configuration);


        // Setting any one of the four subscription flags is enough to hide the banner container.
        adContainer = findViewById(R.id.ad_view_container);
        // Obtener el estado de suscripción
        boolean isMonthlySubscribed = isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY);
        boolean isYearSubscribed = isFlagEnabled(SubsActivity.PREF_SUB_YEARLY);
        boolean isLifetimeSubscribed = isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME);
        boolean isInappSubscribed = isFlagSet(SubsActivity.PREF_SUB_ACTIVE);




        // Si el usuario está suscrito, ocultar el banner publicitario
        if (isMonthlySubscribed || isYearSubscribed || isLifetimeSubscribed || isInappSubscribed) {
            adContainer.setVisibility(View.GONE); // Ocultar el banner
        } else {
            adContainer.setVisibility(View.VISIBLE); // Mostrar el banner
        }

        // Posting delays loadAd until after the first layout pass, so the container has a width.
        // It runs even when the container is hidden; a hidden container has no laid-out width, so
        // computeAdSize falls back to the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Assigned before the tab restore below and before either dialog can open, since both read
        // it.
        prefs = getSharedPreferences("Plan03", Context.MODE_PRIVATE);






        weekLabel1 = findViewById(R.id.textSemana1);
        weekLabel2 = findViewById(R.id.textSemana2);
        weekLabel3 = findViewById(R.id.textSemana3);
        weekLabel4 = findViewById(R.id.textSemana4);
        weekButton1 = findViewById(R.id.buttonSemana1);
        weekButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highlightWeek1();
                showFragment(new Plan3Fragment());
                // Writing all four keys keeps exactly one tab flag true, which the restore block
                // below relies on.
                prefs.edit().putBoolean("Plan3Frag1",true).apply();
                prefs.edit().putBoolean("Plan3Frag2",false).apply();
                prefs.edit().putBoolean("Plan3Frag3",false).apply();
                prefs.edit().putBoolean("Plan3Frag4",false).apply();

            }
        });

        weekButton2 = findViewById(R.id.buttonSemana2);
        weekButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highlightWeek2();
                showFragment(new Plan3WorkoutFragment());
                prefs.edit().putBoolean("Plan3Frag1",false).apply();
                prefs.edit().putBoolean("Plan3Frag2",true).apply();
                prefs.edit().putBoolean("Plan3Frag3",false).apply();
                prefs.edit().putBoolean("Plan3Frag4",false).apply();



            }
        });

        weekButton3 = findViewById(R.id.buttonSemana3);
        weekButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highlightWeek3();
                showFragment(new Plan3Fragment2());
                prefs.edit().putBoolean("Plan3Frag1",false).apply();
                prefs.edit().putBoolean("Plan3Frag2",false).apply();
                prefs.edit().putBoolean("Plan3Frag3",true).apply();
                prefs.edit().putBoolean("Plan3Frag4",false).apply();




            }
        });

        weekButton4 = findViewById(R.id.buttonSemana4);
        weekButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highlightWeek4();
                showFragment(new Plan3WorkoutFragment2());
                prefs.edit().putBoolean("Plan3Frag1",false).apply();
                prefs.edit().putBoolean("Plan3Frag2",false).apply();
                prefs.edit().putBoolean("Plan3Frag3",false).apply();
                prefs.edit().putBoolean("Plan3Frag4",true).apply();



            }
        });

        // Restores the last tab: the first true flag in the order 1 to 4 wins. With nothing
        // stored, Plan3Frag1 defaults to true, so week 1 shows on first launch. If all four are
        // stored false, no fragment is shown.
        boolean flag1 = prefs.getBoolean("Plan3Frag1", true);
        boolean flag2 = prefs.getBoolean("Plan3Frag2", false);
        boolean flag3 = prefs.getBoolean("Plan3Frag3", false);
        boolean flag4 = prefs.getBoolean("Plan3Frag4", false);

        if(flag1){
            showFragment(new Plan3Fragment());
            highlightWeek1();
        }else if(flag2){
            showFragment(new Plan3WorkoutFragment());
            highlightWeek2();

        }else if(flag3){
            showFragment(new Plan3Fragment2());
            highlightWeek3();
        }else if(flag4){
            highlightWeek4();
            showFragment(new Plan3WorkoutFragment2());
        }



        // InfoDialog sees only these static fields, so they must hold this plan's ids before the
        // info button can be tapped.
        imageRes = R.drawable.planes_03;
        titleRes = R.string.planes_03;
        descRes = R.string.Desc_planes_03;
        coachRes = R.string.planes_03_coach;



        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button behaves the same as Back and goes to MainActivity.
                onBackPressed();
            }
        });

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);

        TextView textView = findViewById(R.id.titulo);
        textView.setText(titleRes);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InfoDialog(Plan3Act.this);
            }
        });

        ImageView buttonDias = findViewById(R.id.buttonConfig);
        buttonDias.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DaysConfigDialog(Plan3Act.this);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // With a maximum of 100, the stored value reads directly as a percent.
        progressBar.setMax(100); // Establecer el rango de progreso (0-100)

        txtPercent = findViewById(R.id.txt_percent);
        daysRemainingText = findViewById(R.id.txt_dias_restantes);

        // With nothing stored, the bar and text show 0 and the remaining-days text shows 28. The
        // percent text shows the bare number, without a sign.
        int progress = prefs.getInt("Plan3Percent", 0);
        progressBar.setProgress(progress);
        txtPercent.setText(String.valueOf(prefs.getInt("Plan3Percent", 0)));
        daysRemainingText.setText(String.valueOf(prefs.getInt("Plan3Dias", 28)));

        TextView txtLevel = findViewById(R.id.txtLevel);
        ImageView imgLevel = findViewById(R.id.imgLevel);
        // The level label and badge are fixed for this plan rather than read from prefs.
        txtLevel.setText(R.string.levelFacil);
        imgLevel.setImageResource(R.drawable.fondo_round_blue_200);



    }





    @Override
    public void onDestroy() {
        // Frees the banner before the activity goes away. The check matters because adView is null
        // if the posted load never ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause and resumed only after super.onResume, so the
        // ad never runs while the activity is not resumed.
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


}

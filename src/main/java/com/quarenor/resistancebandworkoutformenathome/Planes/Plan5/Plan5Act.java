/*
 * Shows one workout plan screen whose four week tabs each swap a different fragment into the
 * content area, and reopens the last chosen tab on the next visit. The tab choice, a day-count
 * choice, the progress percent and the remaining days all live in the "Plan05" preferences file.
 * Subscription flags are read from a separate "MyPrf2023_1" file and decide whether the banner
 * container is visible. onCreate wires the views, the banner, the tabs and two inner dialogs, and
 * the lifecycle overrides pause, resume and destroy the banner. Confirming the config dialog
 * restarts this activity so onCreate reads the stored values again.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan5;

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
import androidx.fragment.app.Fragment;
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

public class Plan5Act extends AppCompatActivity {



    /**
     * Containers and labels of the four week tabs, assigned in onCreate. Each highlightWeekN
     * method restyles all eight views.
     */
    LinearLayout week1Layout, week2Layout, week3Layout, week4Layout;
    TextView week1Text, week2Text, week3Text, week4Text;
    /**
     * Resource ids assigned in onCreate and read by InfoDialog. The info button is wired after
     * they are set, so the dialog never sees the default 0.
     */
    public static int titleRes;
    public static int descRes;
    public static int imageRes;
    public static int coachRes;

    /**
     * Plan file holding the Plan5FragN tab flags, the 4Dias/5Dias/6Dias flags, Plan5Percent and
     * Plan5Dias. It is null until onCreate assigns it, so tab and dialog listeners depend on
     * onCreate having run.
     */
    SharedPreferences prefs;

    /**
     * Progress views found in onCreate and filled from Plan5Percent and Plan5Dias.
     */
    static ProgressBar progressBar;
    static TextView percentText;
    static TextView remainingDaysText;


    /**
     * Subscription store, separate from prefs. The activity reads it but does not write it.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Ad unit id passed to each new AdView in loadBannerAd.
     */
    private static  String AdBanner="ca-app-pub-0000000000000000/0000000000";
    private FrameLayout adContainer;
    private AdView adView;
    // Determine the screen width to use for the ad width.
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        // Screen metrics supply the density for the pixel-to-dp conversion and the fallback width.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Zero when the container has not been laid out yet, or when it is GONE.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The adaptive size takes a width in dp, so pixels are divided by density and truncated.
        // For example, 1080 px at density 2.75 gives 392.7, which truncates to 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a fresh AdView on each call, and removeAllViews ensures the container never holds
     * more than one banner. The new view is stored in adView, which the lifecycle overrides use.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId(AdBanner);
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is measured after the view is added but before loadAd, because the SDK needs an
        // ad size set before a request is made.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    public boolean readBooleanPref(String key) {
        return getPrefs().getBoolean(key, false);  // devuelve false si no existe
    }
    /**
     * Returns the stored flag from the subscription store, false when the key is absent, the same
     * result readBooleanPref gives.
     */
    public boolean readStoredFlag(String key) {
        SharedPreferences sharedPreferences = getPrefs();
        return sharedPreferences.getBoolean(key, false) || false;
    }

    /**
     * Replaces whatever fragment currently sits in content_main. commit schedules the change
     * instead of running it at once.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }

    /**
     * Each highlightWeekN gives its own tab the accent border and active text style and resets the
     * other three. Exactly one tab ends up highlighted, whatever the earlier state.
     */
    public void highlightWeek1() {
        week1Layout.setBackgroundResource(R.drawable.fondo_round_20_borde_accent);
        week1Text.setTextAppearance(this, R.style.HomeRutinasActive);

        week2Layout.setBackgroundResource(R.drawable.fondo_round_20_borde);
        week2Text.setTextAppearance(this, R.style.HomeRutinasActiveB);

        week3Layout.setBackgroundResource(R.drawable.fondo_round_20_borde);
        week3Text.setTextAppearance(this, R.style.HomeRutinasActiveB);

        week4Layout.setBackgroundResource(R.drawable.fondo_round_20_borde);
        week4Text.setTextAppearance(this, R.style.HomeRutinasActiveB);
    }

    public void highlightWeek2() {
        week1Layout.setBackgroundResource(R.drawable.fondo_round_20_borde);
        week1Text.setTextAppearance(this, R.style.HomeRutinasActiveB);

        week2Layout.setBackgroundResource(R.drawable.fondo_round_20_borde_accent);
        week2Text.setTextAppearance(this, R.style.HomeRutinasActive);

        week3Layout.setBackgroundResource(R.drawable.fondo_round_20_borde);
        week3Text.setTextAppearance(this, R.style.HomeRutinasActiveB);

        week4Layout.setBackgroundResource(R.drawable.fondo_round_20_borde);
        week4Text.setTextAppearance(this, R.style.HomeRutinasActiveB);
    }

    public void highlightWeek3() {
        week1Layout.setBackgroundResource(R.drawable.fondo_round_20_borde);
        week1Text.setTextAppearance(this, R.style.HomeRutinasActiveB);

        week2Layout.setBackgroundResource(R.drawable.fondo_round_20_borde);
        week2Text.setTextAppearance(this, R.style.HomeRutinasActiveB);

        week3Layout.setBackgroundResource(R.drawable.fondo_round_20_borde_accent);
        week3Text.setTextAppearance(this, R.style.HomeRutinasActive);

        week4Layout.setBackgroundResource(R.drawable.fondo_round_20_borde);
        week4Text.setTextAppearance(this, R.style.HomeRutinasActiveB);
    }

    public void highlightWeek4() {
        week1Layout.setBackgroundResource(R.drawable.fondo_round_20_borde);
        week1Text.setTextAppearance(this, R.style.HomeRutinasActiveB);

        week2Layout.setBackgroundResource(R.drawable.fondo_round_20_borde);
        week2Text.setTextAppearance(this, R.style.HomeRutinasActiveB);

        week3Layout.setBackgroundResource(R.drawable.fondo_round_20_borde);
        week3Text.setTextAppearance(this, R.style.HomeRutinasActiveB);

        week4Layout.setBackgroundResource(R.drawable.fondo_round_20_borde_accent);
        week4Text.setTextAppearance(this, R.style.HomeRutinasActive);
    }

    /**
     * Finishes this screen and starts MainActivity, so back always lands on the main screen. The
     * close button reuses this path.
     */
    @Override
    public void onBackPressed() {
        finish();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_planes);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion listener is empty, and the banner load below does not wait for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // Test device ids are set before any banner request is built.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four subscription flags being true hides the container. Otherwise it
        // stays visible.
        if (readStoredFlag(SubsActivity.PREF_SUB_MONTHLY)  || readStoredFlag(SubsActivity.PREF_SUB_YEARLY) || readStoredFlag(SubsActivity.PREF_SUB_LIFETIME) || readBooleanPref(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers the load until after the first layout pass, so getAdSize can read a real
        // container width. If the width is still 0, as for a GONE container, the screen width is
        // used instead.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Must be assigned before the tab listeners can fire and before the restore reads below.
        prefs = getSharedPreferences("Plan05", Context.MODE_PRIVATE);
        week1Text = findViewById(R.id.textSemana1);
        week2Text = findViewById(R.id.textSemana2);
        week3Text = findViewById(R.id.textSemana3);
        week4Text = findViewById(R.id.textSemana4);

        week1Layout = findViewById(R.id.buttonSemana1);
        // Each tab click highlights the tab, shows its fragment and stores four flags with exactly
        // one true. The restore chain below can then pick that tab on the next launch.
        week1Layout.setOnClickListener(view -> {
            highlightWeek1();
            showFragment(new WorkoutPlan5Fragment());
            prefs.edit().putBoolean("Plan5Frag1", true).apply();
            prefs.edit().putBoolean("Plan5Frag2", false).apply();
            prefs.edit().putBoolean("Plan5Frag3", false).apply();
            prefs.edit().putBoolean("Plan5Frag4", false).apply();
        });
        week2Layout = findViewById(R.id.buttonSemana2);
        week2Layout.setOnClickListener(view -> {
            highlightWeek2();
            showFragment(new Plan5DaysFragment());
            prefs.edit().putBoolean("Plan5Frag1", false).apply();
            prefs.edit().putBoolean("Plan5Frag2", true).apply();
            prefs.edit().putBoolean("Plan5Frag3", false).apply();
            prefs.edit().putBoolean("Plan5Frag4", false).apply();
        });
        week3Layout = findViewById(R.id.buttonSemana3);
        week3Layout.setOnClickListener(view -> {
            highlightWeek3();
            showFragment(new Plan5Fragment());
            prefs.edit().putBoolean("Plan5Frag1", false).apply();
            prefs.edit().putBoolean("Plan5Frag2", false).apply();
            prefs.edit().putBoolean("Plan5Frag3", true).apply();
            prefs.edit().putBoolean("Plan5Frag4", false).apply();
        });
        week4Layout = findViewById(R.id.buttonSemana4);
        week4Layout.setOnClickListener(view -> {
            highlightWeek4();
            showFragment(new Plan5Fragment2());
            prefs.edit().putBoolean("Plan5Frag1", false).apply();
            prefs.edit().putBoolean("Plan5Frag2", false).apply();
            prefs.edit().putBoolean("Plan5Frag3", false).apply();
            prefs.edit().putBoolean("Plan5Frag4", true).apply();
        });

        // Plan5Frag1 defaults to true, so a first launch with nothing stored opens week 1. Only
        // the stored flags decide the choice.
        boolean[] cargar_f1 = { prefs.getBoolean("Plan5Frag1", true) };
        boolean[] cargar_f2 = { prefs.getBoolean("Plan5Frag2", false) };
        boolean[] cargar_f3 = { prefs.getBoolean("Plan5Frag3", false) };
        boolean[] cargar_f4 = { prefs.getBoolean("Plan5Frag4", false) };

        // The branches are checked in order, so the first true flag wins. If all four flags are
        // stored false, no fragment is shown and no tab is highlighted.
        if (cargar_f1[0]) {
            showFragment(new WorkoutPlan5Fragment());
            highlightWeek1();
        } else if (cargar_f2[0]) {
            showFragment(new Plan5DaysFragment());
            highlightWeek2();
        } else if (cargar_f3[0]) {
            showFragment(new Plan5Fragment());
            highlightWeek3();
        } else if (cargar_f4[0]) {
            highlightWeek4();
            showFragment(new Plan5Fragment2());
        }


        // Fixed plan image, title, description and coach ids that the header and InfoDialog
        // display.
        imageRes = R.drawable.planes_05;
        titleRes = R.string.planes_02;
        descRes = R.string.Desc_planes_02;
        coachRes = R.string.planes_02_coach;

        ImageView closeButton = findViewById(R.id.buttonClose);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);

        TextView textView = findViewById(R.id.titulo);
        textView.setText(titleRes);


        ImageView infobutton = findViewById(R.id.buttonInfo);
        infobutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The constructor builds and shows the dialog itself, so no reference is kept.
                new InfoDialog(Plan5Act.this);
            }
        });

        ImageView configbutton = findViewById(R.id.buttonConfig);
        configbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ConfigDialog(Plan5Act.this);
            }
        });

        // The bar's range is 0 to 100, matching the stored percent. For example, a stored 50 draws
        // the bar half full and shows "50".
        progressBar = findViewById(R.id.progressBar);
        progressBar.setMax(100);
        percentText = findViewById(R.id.txt_percent);
        remainingDaysText =  findViewById(R.id.txt_dias_restantes);

        progressBar.setProgress(prefs.getInt("Plan5Percent", 0));
        percentText.setText(String.valueOf(prefs.getInt("Plan5Percent", 0)));
        // Plan5Dias defaults to 28 when nothing is stored.
        remainingDaysText.setText(String.valueOf(prefs.getInt("Plan5Dias", 28)));



        TextView textLevel = findViewById(R.id.txtLevel);
        ImageView imageLevel = findViewById(R.id.imgLevel);

        // This plan always shows the medium level label and green badge.
        textLevel.setText(R.string.levelMedio);
        imageLevel.setImageResource(R.drawable.fondo_round_green_200);


    }




    @Override
    public void onPause() {
        // adView stays null until the posted load runs, hence the checks in all three lifecycle
        // overrides.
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

    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();

    }
    /**
     * Inner class, so it shares the activity's static resource ids. Its constructor builds, fills
     * and shows a cancelable, bottom-anchored, full-width dialog that the OK button dismisses.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog=new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);   // removing title bar of the dialog box
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));        // transparency of dialog background
            dialog.setContentView(R.layout.dialog_info_planes);    //      connecting with the custom dialog box layout
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);     //  setting width as match parent
            dialog.getWindow().getAttributes().windowAnimations=R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Title, description and coach text come from the static ids set in onCreate.
            TextView titleTextView = dialog.findViewById(R.id.textRutina);
            titleTextView.setText(titleRes);

            TextView descTextView = dialog.findViewById(R.id.textDesc);
            descTextView.setText(descRes);

            TextView coachTextView = dialog.findViewById(R.id.textCoach);
            coachTextView.setText(coachRes);


            Button okay = dialog.findViewById(R.id.buttonOk);
            okay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    /**
     * Inner class whose constructor shows a bottom dialog for picking 4, 5 or 6 days. It writes
     * the choice to the activity's prefs, so it must only be created after onCreate has assigned
     * prefs.
     */
    public class ConfigDialog {
        ConfigDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);   // removing title bar of the dialog box
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));        // transparency of dialog background
            dialog.setContentView(R.layout.dialog_config_dias);    //      connecting with the custom dialog box layout
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);     //  setting width as match parent
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ImageView imageCoachTime = dialog.findViewById(R.id.imageCoachTime);
            ImageView imageCoachReps = dialog.findViewById(R.id.imageCoachReps);

            TextView okay = dialog.findViewById(R.id.buttonOk);


            ImageView close = dialog.findViewById(R.id.buttonCerrar);
        
            // Closing only dismisses the dialog. A day choice has already been saved when its icon
            // was tapped.
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            ImageView dias4Button = dialog.findViewById(R.id.img4Dias);
            ImageView dias5Button = dialog.findViewById(R.id.img5Dias);
            ImageView dias6Button = dialog.findViewById(R.id.img6Dias);

            // Each day button swaps the icons so only the tapped one shows the level-3 image. It
            // also stores three flags with exactly one true, saved at once rather than on OK.
            dias4Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dias4Button.setImageResource(R.drawable.ic_level_3_coach_reps);
                    dias5Button.setImageResource(R.drawable.ic_level_1_coach_reps);
                    dias6Button.setImageResource(R.drawable.ic_level_1_coach_reps);

                    prefs.edit().putBoolean("4Dias", true).apply();
                    prefs.edit().putBoolean("5Dias", false).apply();
                    prefs.edit().putBoolean("6Dias", false).apply();
                }
            });

            dias5Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    dias4Button.setImageResource(R.drawable.ic_level_1_coach_reps);
                    dias5Button.setImageResource(R.drawable.ic_level_3_coach_reps);
                    dias6Button.setImageResource(R.drawable.ic_level_1_coach_reps);

                    prefs.edit().putBoolean("4Dias", false).apply();
                    prefs.edit().putBoolean("5Dias", true).apply();
                    prefs.edit().putBoolean("6Dias", false).apply();
                }
            });

            dias6Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dias4Button.setImageResource(R.drawable.ic_level_1_coach_reps);
                    dias5Button.setImageResource(R.drawable.ic_level_1_coach_reps);
                    dias6Button.setImageResource(R.drawable.ic_level_3_coach_reps);

                    prefs.edit().putBoolean("4Dias", false).apply();
                    prefs.edit().putBoolean("5Dias", false).apply();
                    prefs.edit().putBoolean("6Dias", true).apply();
                }
            });


            // 4Dias defaults to true, so with nothing stored the 4-day option appears selected.
            // Branch order decides ties: the first true flag wins, and all-false leaves the
            // layout's default icons.
            boolean[] cargar4Dias = {prefs.getBoolean("4Dias", true)};
            boolean[] cargar5Dias = {prefs.getBoolean("5Dias", false)};
            boolean[] cargar6Dias = {prefs.getBoolean("6Dias", false)};


            if (cargar4Dias[0]) {
                dias4Button.setImageResource(R.drawable.ic_level_3_coach_reps);
                dias5Button.setImageResource(R.drawable.ic_level_1_coach_reps);
                dias6Button.setImageResource(R.drawable.ic_level_1_coach_reps);
            } else if (cargar5Dias[0]) {
                dias4Button.setImageResource(R.drawable.ic_level_1_coach_reps);
                dias5Button.setImageResource(R.drawable.ic_level_3_coach_reps);
                dias6Button.setImageResource(R.drawable.ic_level_1_coach_reps);
            } else if (cargar6Dias[0]) {
                dias4Button.setImageResource(R.drawable.ic_level_1_coach_reps);
                dias5Button.setImageResource(R.drawable.ic_level_1_coach_reps);
                dias6Button.setImageResource(R.drawable.ic_level_3_coach_reps);
            }

            // Dismisses the dialog, starts a new Plan5Act and finishes this one. The new
            // instance's onCreate then reloads tabs, progress and flags from prefs.
            okay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    Intent intent = new Intent(context, Plan5Act.class);
                    context.startActivity(intent);
                    Plan5Act.this.finish();
                }
            });

            dialog.show();
        }
    }
}

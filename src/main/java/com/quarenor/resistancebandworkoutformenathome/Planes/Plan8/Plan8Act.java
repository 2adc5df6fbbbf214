/*
 * Shows one four-week workout plan: tapping a week button highlights that week, puts its fragment
 * into the content area, and stores which week was chosen in the "Plan08" preferences so the next
 * onCreate reopens the same week. Progress percent and days left come from the same preferences
 * and go into static views. The plan's image, title, description and coach text are kept in static
 * resource ids that the info dialog reads. A banner ad is sized from its container and loaded
 * after the first layout pass, and its container is hidden when a subscription flag in a separate
 * preference file is true. The days-per-week dialog stores one of three exclusive flags and
 * restarts the activity when confirmed.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan8;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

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

public class Plan8Act extends AppCompatActivity {
    /**
     * The "Plan08" store, assigned in onCreate. The week click handlers and ConfigDaysDialog both
     * write to it, so neither may run before onCreate has assigned it.
     */
    SharedPreferences prefs;
    /**
     * Clickable week containers. The selectWeekN methods restyle all four of them together, so
     * exactly one looks selected.
     */
    LinearLayout week1Layout;
    LinearLayout week2Layout;
    LinearLayout week3Layout;
    LinearLayout week4Layout;
    TextView week1Title;
    TextView week2Title;
    TextView week3Title;
    TextView week4Title;

    /**
     * Static resource ids set in onCreate and read by InfoDialog. Because they are static, they
     * hold whatever the most recently created instance assigned.
     */
    public static int imageRes;
    public static int titleRes;
    public static int descRes;
    public static int coachRes;
    /**
     * Stays null until the posted loadAdBanner runs, which is why the lifecycle overrides check it
     * before use.
     */
    private AdView adView;
    private FrameLayout adContainer;
    /**
     * Static handles to this screen's progress views, reassigned on every onCreate, so they point
     * at the latest instance's layout.
     */
    static ProgressBar progressBar;
    static TextView percentText;
    static TextView daysText;



    /**
     * Turns the container width from pixels into density-independent units, which the adaptive
     * banner API expects. Example: a 1080 px container at density 2.75 gives 1080 / 2.75 = 392.7,
     * truncated to 392.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();
        // The width is 0 before layout, or while the container is GONE for subscribers. In that
        // case the full screen width is used so the size stays valid.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Subscription flags live in their own preference file, "MyPrf2023_1", separate from the
     * plan's "Plan08" store held in prefs.
     */
    private SharedPreferences getPrefs() {
        return this.getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Called once from the Runnable posted in onCreate, so adContainer is already assigned.
     * Clearing the container first means a repeat call still leaves only one ad view in it.
     */
    private void loadAdBanner() {
        // Create a new ad view.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the ad view is added, from the container's measured width or
        // the screen fallback in getAdSize.
        com.google.android.gms.ads.AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Returns false when the key has never been written, so a missing subscription record counts
     * as not subscribed.
     */
    public boolean isFlagEnabled(String key){

        return this.getPrefs().getBoolean(key, false);
    }
    /**
     * Reads the same preference file with the same false default as isFlagEnabled, so the two give
     * the same answer for any key.
     */
    public boolean isFlagSet(String key){
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Using replace means content_main holds only one week fragment at a time. The commit is
     * asynchronous, so the fragment attaches after this method returns.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }

    /**
     * Sets all four weeks on every call rather than only the new one, so the previously
     * highlighted week is always cleared: accent background and HomeRutinasActive for week 1,
     * plain border and HomeRutinasActiveB for the rest.
     */
    public void selectWeek1() {

        week1Layout.setBackgroundResource(R.drawable.fondo_round_20_borde_accent);
        week1Title.setTextAppearance(this, R.style.HomeRutinasActive);
        week2Layout.setBackgroundResource(R.drawable.fondo_round_20_borde);
        week2Title.setTextAppearance(this, R.style.HomeRutinasActiveB);
        week3Layout.setBackgroundResource(R.drawable.fondo_round_20_borde);
        week3Title.setTextAppearance(this, R.style.HomeRutinasActiveB);
        week4Layout.setBackgroundResource(R.drawable.fondo_round_20_borde);
        week4Title.setTextAppearance(this, R.style.HomeRutinasActiveB);
    }


    /**
     * Same pattern as selectWeek1, with week 2 as the only accented entry.
     */
    public void selectWeek2() {

        week1Layout.setBackgroundResource(R.drawable.fondo_round_20_borde);
        week1Title.setTextAppearance(this, R.style.HomeRutinasActiveB);
        week2Layout.setBackgroundResource(R.drawable.fondo_round_20_borde_accent);
        week2Title.setTextAppearance(this, R.style.HomeRutinasActive);
        week3Layout.setBackgroundResource(R.drawable.fondo_round_20_borde);
        week3Title.setTextAppearance(this, R.style.HomeRutinasActiveB);
        week4Layout.setBackgroundResource(R.drawable.fondo_round_20_borde);
        week4Title.setTextAppearance(this, R.style.HomeRutinasActiveB);
    }


    /**
     * Same pattern, with week 3 as the only accented entry.
     */
    public void selectWeek3() {

        week1Layout.setBackgroundResource(R.drawable.fondo_round_20_borde);
        week1Title.setTextAppearance(this, R.style.HomeRutinasActiveB);
        week2Layout.setBackgroundResource(R.drawable.fondo_round_20_borde);
        week2Title.setTextAppearance(this, R.style.HomeRutinasActiveB);

        week3Layout.setBackgroundResource(R.drawable.fondo_round_20_borde_accent);
        week3Title.setTextAppearance(this, R.style.HomeRutinasActive);

        week4Layout.setBackgroundResource(R.drawable.fondo_round_20_borde);
        week4Title.setTextAppearance(this, R.style.HomeRutinasActiveB);
    }


    /**
     * Same pattern, with week 4 as the only accented entry.
     */
    public void selectWeek4() {

        week1Layout.setBackgroundResource(R.drawable.fondo_round_20_borde);
        week1Title.setTextAppearance(this, R.style.HomeRutinasActiveB);
        week2Layout.setBackgroundResource(R.drawable.fondo_round_20_borde);
        week2Title.setTextAppearance(this, R.style.HomeRutinasActiveB);
        week3Layout.setBackgroundResource(R.drawable.fondo_round_20_borde);
        week3Title.setTextAppearance(this, R.style.HomeRutinasActiveB);

        week4Layout.setBackgroundResource(R.drawable.fondo_round_20_borde_accent);
        week4Title.setTextAppearance(this, R.style.HomeRutinasActive);
    }

    /**
     * Back finishes this screen and explicitly starts MainActivity, instead of returning to
     * whatever activity is below it on the stack.
     */
    @Override
    public void onBackPressed() {
        // Cerrar la actividad actual
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any of the findViewById calls below, or they would
        // return null.
        setContentView(R.layout.activity_planes);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, so nothing later in this method waits for the ads SDK
        // to finish initializing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Ad requests from the listed device ids are treated as test requests.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345")) // Reemplazar con los IDs de prueba de los dispositivos.
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);


        adContainer = findViewById(R.id.ad_view_container);
        // If any one of the four subscription flags is true, the container is hidden. The banner
        // is still created and loaded either way; only the container's visibility changes.
        if (isFlagSet(SubsActivity.PREF_SUB_MONTHLY) || isFlagSet(SubsActivity.PREF_SUB_YEARLY) || isFlagSet(SubsActivity.PREF_SUB_LIFETIME) || isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadAdBanner until after the first layout pass, so getAdSize can read a
        // measured container width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAdBanner();
            }
        });

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Every read and write of plan progress, week choice and day count below goes through this
        // file.
        prefs = getSharedPreferences("Plan08", Context.MODE_PRIVATE);
        week1Title = findViewById(R.id.textSemana1);
        week2Title = findViewById(R.id.textSemana2);
        week3Title = findViewById(R.id.textSemana3);
        week4Title = findViewById(R.id.textSemana4);

        // Each week handler highlights its week, shows that week's fragment, and writes all four
        // PlanNFrag flags with exactly one of them true. That way the next onCreate finds a single
        // saved choice. Each flag is committed through its own editor.
        week1Layout = findViewById(R.id.buttonSemana1);
        week1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectWeek1();
                showFragment(new Plan8Fragment());
                prefs.edit().putBoolean("Plan8Frag1", true).apply();
                prefs.edit().putBoolean("Plan8Frag2", false).apply();
                prefs.edit().putBoolean("Plan8Frag3", false).apply();
                prefs.edit().putBoolean("Plan8Frag4", false).apply();
            }
        });
        week2Layout = findViewById(R.id.buttonSemana2);
        week2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectWeek2();
                showFragment(new Plan8Fragment2());
                prefs.edit().putBoolean("Plan8Frag1", false).apply();
                prefs.edit().putBoolean("Plan8Frag2", true).apply();
                prefs.edit().putBoolean("Plan8Frag3", false).apply();
                prefs.edit().putBoolean("Plan8Frag4", false).apply();

            }
        });
        week3Layout = findViewById(R.id.buttonSemana3);
        week3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectWeek3();
                showFragment(new Plan8Fragment3());
                prefs.edit().putBoolean("Plan8Frag1", false).apply();
                prefs.edit().putBoolean("Plan8Frag2", false).apply();
                prefs.edit().putBoolean("Plan8Frag3", true).apply();
                prefs.edit().putBoolean("Plan8Frag4", false).apply();
            }
        });
        week4Layout = findViewById(R.id.buttonSemana4);
        week4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectWeek4();
                showFragment(new Plan8Fragment4());
                prefs.edit().putBoolean("Plan8Frag1", false).apply();
                prefs.edit().putBoolean("Plan8Frag2", false).apply();
                prefs.edit().putBoolean("Plan8Frag3", false).apply();
                prefs.edit().putBoolean("Plan8Frag4", true).apply();
            }
        });

        // The saved week is restored here. Plan8Frag1 defaults to true, so a first launch with no
        // saved choice opens week 1. The chain is checked in order, so week 1 wins if several
        // flags were somehow true. If every flag is false, no fragment is shown.
        boolean[] Plan8Frag1Enabled = new boolean[1];
        boolean[] Plan8Frag2Enabled = new boolean[1];
        boolean[] Plan8Frag3Enabled = new boolean[1];
        boolean[] Plan8Frag4Enabled = new boolean[1];
        Plan8Frag1Enabled[0] = prefs.getBoolean("Plan8Frag1", true);
        Plan8Frag2Enabled[0] = prefs.getBoolean("Plan8Frag2", false);
        Plan8Frag3Enabled[0] = prefs.getBoolean("Plan8Frag3", false);
        Plan8Frag4Enabled[0] = prefs.getBoolean("Plan8Frag4", false);

        if (Plan8Frag1Enabled[0]) {
            showFragment(new Plan8Fragment());
            selectWeek1();
        } else if (Plan8Frag2Enabled[0]) {
            showFragment(new Plan8Fragment2());
            selectWeek2();
        } else if (Plan8Frag3Enabled[0]) {
            showFragment(new Plan8Fragment3());
            selectWeek3();
        } else if (Plan8Frag4Enabled[0]) {
            selectWeek4();
            showFragment(new Plan8Fragment4());
        }
        // These are assigned before the info button listener can fire, so InfoDialog always sees
        // this plan's ids.
        imageRes = R.drawable.planes_08;
        titleRes = R.string.planes_02;
        descRes = R.string.Desc_planes_02;
        coachRes = R.string.planes_02_coach;
        // The close button reuses onBackPressed, so it also returns to MainActivity.
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });

        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);
        TextView title = findViewById(R.id.titulo);
        title.setText(titleRes);

        // Each tap builds and shows a new dialog; the constructor call does all the work.
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new InfoDialog(Plan8Act.this);

            }
        });

        ImageView buttonConfig = findViewById(R.id.buttonConfig);
        buttonConfig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ConfigDaysDialog(Plan8Act.this);

            }
        });

        // A maximum of 100 lets the stored Plan8Percent value be used directly as the fill. For
        // example, a stored 35 fills 35% of the bar and shows "35". With nothing stored, it shows
        // 0.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setMax(100); // Establecer el valor máximo del ProgressBar
        percentText = findViewById(R.id.txt_percent);
        daysText = findViewById(R.id.txt_dias_restantes);
        progressBar.setProgress(prefs.getInt("Plan8Percent",0)); // Establecer el progreso inicial del ProgressBar según el valor de la etiqueta
        percentText.setText(String.valueOf(prefs.getInt("Plan8Percent",0))); // Mostrar el valor de la etiqueta en la caja de texto
        // Days remaining defaults to 28, four weeks of seven days, until a value is stored.
        daysText.setText(String.valueOf(prefs.getInt("Plan8Dias",28)));
        /*Codigo para poner nivel*/
        TextView txtLevel = findViewById(R.id.txtLevel);
        ImageView imgLevel = findViewById(R.id.imgLevel);
        // The difficulty label and badge are fixed for this plan and are not read from
        // preferences.
        txtLevel.setText(R.string.levelDificil);
        imgLevel.setImageResource(R.drawable.fondo_round_red_200);


    }
    /**
     * Building the dialog is the whole job: the constructor creates it, fills it from the outer
     * class's static resource ids and shows it, so callers keep no reference.
     */
    public class InfoDialog {
        InfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own rounded background show.
            // Together with MATCH_PARENT width and bottom gravity, the dialog appears as a
            // full-width panel anchored to the bottom.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes);
            dialog.getWindow().setLayout(MATCH_PARENT, WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView rutineTitle = dialog.findViewById(R.id.textRutina);
            rutineTitle.setText(titleRes);
            TextView rutineDesc = dialog.findViewById(R.id.textDesc);
            rutineDesc.setText(descRes);
            TextView rutineCoach = dialog.findViewById(R.id.textCoach);
            rutineCoach.setText(coachRes);
            // Dismissing only closes the dialog; nothing is saved.
            Button btnOk = dialog.findViewById(R.id.buttonOk);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }

    }
    /**
     * Lets the user pick 4, 5 or 6 training days. The choice is stored as three mutually exclusive
     * booleans in the outer prefs, and the selected icon uses ic_level_3_coach_reps while the
     * others use ic_level_1_coach_reps.
     */
    public class ConfigDaysDialog {
        ConfigDaysDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_config_dias);
            dialog.getWindow().setLayout(MATCH_PARENT, WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ImageView _4d1 = dialog.findViewById(R.id.imageCoachTime);
            ImageView _4d2 = dialog.findViewById(R.id.imageCoachReps);
            final TextView cerrar = dialog.findViewById(R.id.buttonOk);
            // The close icon dismisses without restarting, so a new day choice already written to
            // prefs is not reflected on screen until the next onCreate.
            ImageView close = dialog.findViewById(R.id.buttonCerrar);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            final ImageView day4d = dialog.findViewById(R.id.img4Dias);
            final ImageView day5d = dialog.findViewById(R.id.img5Dias);
            final ImageView day6d = dialog.findViewById(R.id.img6Dias);

            // Each day handler updates the three icons and writes all three flags with exactly one
            // true, mirroring the week handlers in onCreate.
            day4d.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    day4d.setImageResource(R.drawable.ic_level_3_coach_reps);
                    day5d.setImageResource(R.drawable.ic_level_1_coach_reps);
                    day6d.setImageResource(R.drawable.ic_level_1_coach_reps);
                    prefs.edit().putBoolean("4Dias", true).apply();
                    prefs.edit().putBoolean("5Dias", false).apply();
                    prefs.edit().putBoolean("6Dias", false).apply();

                }
            });
            day5d.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    day4d.setImageResource(R.drawable.ic_level_1_coach_reps);
                    day5d.setImageResource(R.drawable.ic_level_3_coach_reps);
                    day6d.setImageResource(R.drawable.ic_level_1_coach_reps);
                    prefs.edit().putBoolean("4Dias", false).apply();
                    prefs.edit().putBoolean("5Dias", true).apply();
                    prefs.edit().putBoolean("6Dias", false).apply();
                }
            });
            day6d.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    day4d.setImageResource(R.drawable.ic_level_1_coach_reps);
                    day5d.setImageResource(R.drawable.ic_level_1_coach_reps);
                    day6d.setImageResource(R.drawable.ic_level_3_coach_reps);
                    prefs.edit().putBoolean("4Dias", false).apply();
                    prefs.edit().putBoolean("5Dias", false).apply();
                    prefs.edit().putBoolean("6Dias", true).apply();
                }
            });


            // The saved choice is restored here. 4Dias defaults to true, so with nothing stored
            // the 4-day icon is shown as selected. The checks run in 4, 5, 6 order, and if all
            // three are false every icon keeps its layout default.
            boolean[] _4Dias = new boolean[1];
            boolean[] _5Dias = new boolean[1];
            boolean[] _6Dias = new boolean[1];

            _4Dias[0] = prefs.getBoolean("4Dias",true);
            _5Dias[0] = prefs.getBoolean("5Dias",false);
            _6Dias[0] = prefs.getBoolean("6Dias",false);

            if (_4Dias[0]) {
                day4d.setImageResource(R.drawable.ic_level_3_coach_reps);
                day5d.setImageResource(R.drawable.ic_level_1_coach_reps);
                day6d.setImageResource(R.drawable.ic_level_1_coach_reps);

            }
            else if (_5Dias[0]) {
                day4d.setImageResource(R.drawable.ic_level_1_coach_reps);
                day5d.setImageResource(R.drawable.ic_level_3_coach_reps);
                day6d.setImageResource(R.drawable.ic_level_1_coach_reps);

            }
            else if (_6Dias[0]) {
                day4d.setImageResource(R.drawable.ic_level_1_coach_reps);
                day5d.setImageResource(R.drawable.ic_level_1_coach_reps);
                day6d.setImageResource(R.drawable.ic_level_3_coach_reps);
            }

            // Unlike the close icon, the OK button dismisses and then restarts the activity.
            cerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // A new Plan8Act is started, so the screen re-reads everything from the stored
                    // prefs. The current instance is finished.
                    Intent intent = new Intent(context, Plan8Act.class);
                    context.startActivity(intent);
                    Plan8Act.this.finish();


                }
            });
            dialog.show();
        }
    }


    /**
     * The ad view is resumed only after the posted load has created it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * The ad is paused before the activity's own pause handling runs.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * The ad view is destroyed before the activity is torn down, releasing it along with this
     * screen.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}

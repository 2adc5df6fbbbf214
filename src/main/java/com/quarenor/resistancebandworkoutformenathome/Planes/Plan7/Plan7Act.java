/*
 * Activity screen for one four-week plan. onCreate loads a banner ad unless a subscription flag is
 * stored, wires four week buttons that swap a fragment into content_main, and restores the last
 * chosen week from the "Plan07" preferences. It also shows header, progress and level views and
 * opens two bottom dialogs, one for info and one for days per week. The week, day, percent and
 * days-left values all live in planPrefs, which the click handlers write and onCreate reads back.
 * The static resource fields are set in onCreate before InfoDialog reads them, and the banner is
 * built only after the container's first layout pass.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan7;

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

import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.MainActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Plan7Act extends AppCompatActivity {

    /**
     * Resource ids for the plan's image, title, coach text and description. They are 0 until
     * onCreate assigns them. Being static, they are shared by every instance, and InfoDialog reads
     * them when it builds its texts.
     */
    public static int titleRes = 0;
    public static int imageRes = 0;
    public static int coachRes = 0;
    public static int descRes = 0;
    /**
     * Preferences file "Plan07", assigned in onCreate. It holds the Plan7Frag1..4 week flags, the
     * 4Dias/5Dias/6Dias day flags, and the Plan7Percent and Plan7Dias values.
     */
    SharedPreferences planPrefs;

    LinearLayout weekLayout1,weekLayout2,weekLayout3,weekLayout4;
    TextView weekLabel1,weekLabel2,weekLabel3,weekLabel4;

    /**
     * Static progress views that are reassigned by each onCreate, so they point at the views of
     * the most recently created instance.
     */
    static ProgressBar progressBar;
    static TextView percentText,daysLeftText;

    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Mode 0 is Context.MODE_PRIVATE. This file is separate from planPrefs and is only read here,
     * for the subscription flags.
     */
    private SharedPreferences openPlanPrefs() {
        return getSharedPreferences("MyPrf2023_1", 0);
    }

    /**
     * Returns the stored boolean for key, or false when the key is absent. Same lookup as
     * isPrefSet.
     */
    public boolean isPrefEnabled(String key) {
        SharedPreferences planPref = openPlanPrefs();
        return planPref.getBoolean(key, false);
    }

    /**
     * Returns the stored boolean for key from the same file, defaulting to false. An empty file
     * therefore means no subscription, so the banner stays visible.
     */
    public boolean isPrefSet(String key) {
        SharedPreferences prefs = openPlanPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * replace drops whatever fragment currently sits in content_main. The transaction is not added
     * to the back stack, so Back goes to onBackPressed instead of an earlier week. The commit is
     * asynchronous and applies on a later main-thread pass.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }

    /**
     * Each highlightWeekN gives week N the accented border and the HomeRutinasActive style, and
     * resets the other three to the transparent background and HomeRutinasActiveB. After any call
     * exactly one week looks selected.
     */
    public void highlightWeek1(){
        weekLayout1.setBackgroundResource(R.drawable.fondo_round_20_borde_accent);
        weekLabel1.setTextAppearance(this,R.style.HomeRutinasActive);
        weekLayout2.setBackgroundResource(R.drawable.fondo_round_transp_20);
        weekLabel2.setTextAppearance(this,R.style.HomeRutinasActiveB);
        weekLayout3.setBackgroundResource(R.drawable.fondo_round_transp_20);
        weekLabel3.setTextAppearance(this,R.style.HomeRutinasActiveB);
        weekLayout4.setBackgroundResource(R.drawable.fondo_round_transp_20);
        weekLabel4.setTextAppearance(this,R.style.HomeRutinasActiveB);
    }

    public void highlightWeek2(){
        weekLayout1.setBackgroundResource(R.drawable.fondo_round_transp_20);
        weekLabel1.setTextAppearance(this,R.style.HomeRutinasActiveB);
        weekLayout2.setBackgroundResource(R.drawable.fondo_round_20_borde_accent);
        weekLabel2.setTextAppearance(this,R.style.HomeRutinasActive);
        weekLayout3.setBackgroundResource(R.drawable.fondo_round_transp_20);
        weekLabel3.setTextAppearance(this,R.style.HomeRutinasActiveB);
        weekLayout4.setBackgroundResource(R.drawable.fondo_round_transp_20);
        weekLabel4.setTextAppearance(this,R.style.HomeRutinasActiveB);
    }

    public void highlightWeek3(){
        weekLayout1.setBackgroundResource(R.drawable.fondo_round_transp_20);
        weekLabel1.setTextAppearance(this,R.style.HomeRutinasActiveB);
        weekLayout2.setBackgroundResource(R.drawable.fondo_round_transp_20);
        weekLabel2.setTextAppearance(this,R.style.HomeRutinasActiveB);
        weekLayout3.setBackgroundResource(R.drawable.fondo_round_20_borde_accent);
        weekLabel3.setTextAppearance(this,R.style.HomeRutinasActive);
        weekLayout4.setBackgroundResource(R.drawable.fondo_round_transp_20);
        weekLabel4.setTextAppearance(this,R.style.HomeRutinasActiveB);
    }

    public void highlightWeek4(){
        weekLayout1.setBackgroundResource(R.drawable.fondo_round_transp_20);
        weekLabel1.setTextAppearance(this,R.style.HomeRutinasActiveB);
        weekLayout2.setBackgroundResource(R.drawable.fondo_round_transp_20);
        weekLabel2.setTextAppearance(this,R.style.HomeRutinasActiveB);
        weekLayout3.setBackgroundResource(R.drawable.fondo_round_transp_20);
        weekLabel3.setTextAppearance(this,R.style.HomeRutinasActiveB);
        weekLayout4.setBackgroundResource(R.drawable.fondo_round_20_borde_accent);
        weekLabel4.setTextAppearance(this,R.style.HomeRutinasActive);
    }

    @Override
    public void onBackPressed() {
        // Finishes this screen and explicitly starts MainActivity instead of relying on the back
        // stack. The close button reuses this path through onBackPressed.
        finish();
        startActivity(new Intent(this,MainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_planes);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion listener is empty, so nothing waits for initialization. The banner
        // request in loadAd goes out regardless of whether it has finished.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Registers the listed device ids as test devices for every ad request made after this
        // configuration is set.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // The container is hidden when any of the three subscription flags or the active flag is
        // true. Each defaults to false, so a device with none stored shows the banner. The posted
        // loadAd below still runs in both cases.
        if (isPrefSet(SubsActivity.PREF_SUB_MONTHLY)
                ||isPrefSet(SubsActivity.PREF_SUB_YEARLY)||isPrefSet(SubsActivity.PREF_SUB_LIFETIME)
                ||isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadAd();
                    }
                });

        // Locks the screen to portrait. This keeps the anchored banner width in createAdSize tied
        // to the portrait layout.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        planPrefs = getSharedPreferences("Plan07",MODE_PRIVATE);

        weekLabel1 = findViewById(R.id.textSemana1);
        weekLabel2 = findViewById(R.id.textSemana2);
        weekLabel3 = findViewById(R.id.textSemana3);
        weekLabel4 = findViewById(R.id.textSemana4);

        weekLayout1 = findViewById(R.id.buttonSemana1);
        // Each week handler highlights its week, shows a new fragment instance and writes all four
        // flags, leaving exactly one true. Each put is a separate apply, which saves
        // asynchronously.
        weekLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highlightWeek1();
                showFragment(new Plan7Fragment());
                planPrefs.edit().putBoolean("Plan7Frag1", true).apply();
                planPrefs.edit().putBoolean("Plan7Frag2", false).apply();
                planPrefs.edit().putBoolean("Plan7Frag3", false).apply();
                planPrefs.edit().putBoolean("Plan7Frag4", false).apply();
            }
        });
        weekLayout2 = findViewById(R.id.buttonSemana2);
        weekLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highlightWeek2();
                showFragment(new Plan7Fragment2());
                planPrefs.edit().putBoolean("Plan7Frag1", false).apply();
                planPrefs.edit().putBoolean("Plan7Frag2", true).apply();
                planPrefs.edit().putBoolean("Plan7Frag3", false).apply();
                planPrefs.edit().putBoolean("Plan7Frag4", false).apply();
            }
        });
        // The week 3 button shows Plan7Fragment4 and sets Plan7Frag3. The restore chain below uses
        // the same pairing, so a restart reopens the same fragment.
        weekLayout3 = findViewById(R.id.buttonSemana3);
        weekLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highlightWeek3();
                showFragment(new Plan7Fragment4());
                planPrefs.edit().putBoolean("Plan7Frag1", false).apply();
                planPrefs.edit().putBoolean("Plan7Frag2", false).apply();
                planPrefs.edit().putBoolean("Plan7Frag3", true).apply();
                planPrefs.edit().putBoolean("Plan7Frag4", false).apply();
            }
        });
        // The week 4 button shows Plan7Fragment3 and sets Plan7Frag4, matching the last branch of
        // the restore chain.
        weekLayout4 = findViewById(R.id.buttonSemana4);
        weekLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highlightWeek4();
                showFragment(new Plan7Fragment3());
                planPrefs.edit().putBoolean("Plan7Frag1", false).apply();
                planPrefs.edit().putBoolean("Plan7Frag2", false).apply();
                planPrefs.edit().putBoolean("Plan7Frag3", false).apply();
                planPrefs.edit().putBoolean("Plan7Frag4", true).apply();
            }
        });

        // Plan7Frag1 defaults to true, so a first launch with no stored flags opens week 1. The
        // chain takes the first true flag in order 1 to 4. If all four read false, no fragment is
        // added and no week is highlighted.
        boolean Frag1 = planPrefs.getBoolean("Plan7Frag1", true);
        boolean Frag2 = planPrefs.getBoolean("Plan7Frag2", false);
        boolean Frag3 = planPrefs.getBoolean("Plan7Frag3", false);
        boolean Frag4 = planPrefs.getBoolean("Plan7Frag4", false);

        if (Frag1) {
            showFragment(new Plan7Fragment());
            highlightWeek1();
        }else if(Frag2) {
            showFragment(new Plan7Fragment2());
            highlightWeek2();
        }else if(Frag3) {
            showFragment(new Plan7Fragment4());
            highlightWeek3();
        }else if(Frag4) {
            highlightWeek4();
            showFragment(new Plan7Fragment3());
        }

        // Assigned before the info button gets its listener, so InfoDialog never sees the initial
        // 0. titleRes also fills the header title just below.
        imageRes = R.drawable.planes_07;
        titleRes = R.string.planes_01;
        descRes = R.string.Desc_planes_01;
        coachRes = R.string.planes_01_coach;

        ImageView exitView = findViewById(R.id.buttonClose);
        exitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);
        TextView nameTextview = findViewById(R.id.titulo);
        nameTextview.setText(titleRes);

        ImageView infoImageButton = findViewById(R.id.buttonInfo);
        infoImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InfoDialog(Plan7Act.this);
            }
        });

        ImageView geteditView = findViewById(R.id.buttonConfig);
        geteditView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ConfigDialog(Plan7Act.this);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        progressBar.setMax(100);
        percentText = findViewById(R.id.txt_percent);
        daysLeftText = findViewById(R.id.txt_dias_restantes);
        // Percent defaults to 0 and days left to 28 when nothing is stored. This activity only
        // reads these two keys. A stored 45 shows a bar at 45 of 100 and the text "45".
        progressBar.setProgress(planPrefs.getInt("Plan7Percent", 0));
        percentText.setText(String.valueOf(planPrefs.getInt("Plan7Percent", 0)));
        daysLeftText.setText(String.valueOf(planPrefs.getInt("Plan7Dias", 28)));

        // The level badge always uses R.string.levelDificil and fondo_round_red_200, whatever is
        // stored in the preferences.
        TextView txtLevel = findViewById(R.id.txtLevel);
        ImageView imgLevel = findViewById(R.id.imgLevel);
        txtLevel.setText(R.string.levelDificil);
        imgLevel.setImageResource(R.drawable.fondo_round_red_200);

    }

    /**
     * Builds a fresh AdView on each call and clears the container first, so it never holds more
     * than one banner. The size must be set before loadAd, which is why createAdSize runs here,
     * after layout, and not in onCreate.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Converts the container width from pixels to dp for the adaptive anchored banner in the
     * current orientation. For example, a 1080 px container at density 2.625 gives 1080 / 2.625 =
     * 411.4, truncated to 411 dp.
     */
    private AdSize createAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

    }

    @Override
    public void onResume() {
        super.onResume();
        // adView stays null until the posted loadAd runs. Lifecycle calls that arrive before the
        // first layout skip the banner.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        // Pauses the banner before the activity's own pause handling runs.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the banner's resources before the activity is torn down. A null adView means
        // loadAd never ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }



    /**
     * Builds and shows the days-per-week dialog inside its constructor, so the caller keeps no
     * reference to it. As an inner class it writes to the enclosing planPrefs and can finish
     * Plan7Act.this. It appears full width, aligned to the bottom, with a transparent window
     * background.
     */
    public class ConfigDialog {
        ConfigDialog(final Context context) {
            final Dialog ConfigDialog = new Dialog(context);
            ConfigDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ConfigDialog.setCancelable(true);
            ConfigDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ConfigDialog.setContentView(R.layout.dialog_config_dias);
            ConfigDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ConfigDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            ConfigDialog.getWindow().setGravity(Gravity.BOTTOM);

            ImageView buttonOk = ConfigDialog.findViewById(R.id.imageCoachTime);
            ImageView buttonCancel = ConfigDialog.findViewById(R.id.imageCoachReps);

            TextView textOk = ConfigDialog.findViewById(R.id.buttonOk);

            // The close icon only dismisses the dialog. Any day choice has already been saved by
            // the tap handlers.
            ImageView buttonClose = ConfigDialog.findViewById(R.id.buttonCerrar);
            buttonClose.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ConfigDialog.dismiss();
                }
            });

            ImageView img4Dias = ConfigDialog.findViewById(R.id.img4Dias);
            ImageView img5Dias = ConfigDialog.findViewById(R.id.img5Dias);
            ImageView img6Dias = ConfigDialog.findViewById(R.id.img6Dias);

            // A tap saves the day flags at once, before OK is pressed, leaving exactly one of
            // 4Dias, 5Dias and 6Dias true. The chosen option gets ic_level_3_coach_reps and the
            // others ic_level_1_coach_reps.
            img4Dias.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    img4Dias.setImageResource(R.drawable.ic_level_3_coach_reps);
                    img5Dias.setImageResource(R.drawable.ic_level_1_coach_reps);
                    img6Dias.setImageResource(R.drawable.ic_level_1_coach_reps);
                    planPrefs.edit().putBoolean("4Dias", true).apply();
                    planPrefs.edit().putBoolean("5Dias", false).apply();
                    planPrefs.edit().putBoolean("6Dias", false).apply();
                }
            });
            img5Dias.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    img4Dias.setImageResource(R.drawable.ic_level_1_coach_reps);
                    img5Dias.setImageResource(R.drawable.ic_level_3_coach_reps);
                    img6Dias.setImageResource(R.drawable.ic_level_1_coach_reps);
                    planPrefs.edit().putBoolean("4Dias", false).apply();
                    planPrefs.edit().putBoolean("5Dias", true).apply();
                    planPrefs.edit().putBoolean("6Dias", false).apply();
                }
            });
            img6Dias.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    img4Dias.setImageResource(R.drawable.ic_level_1_coach_reps);
                    img5Dias.setImageResource(R.drawable.ic_level_1_coach_reps);
                    img6Dias.setImageResource(R.drawable.ic_level_3_coach_reps);
                    planPrefs.edit().putBoolean("4Dias", false).apply();
                    planPrefs.edit().putBoolean("5Dias", false).apply();
                    planPrefs.edit().putBoolean("6Dias", true).apply();
                }
            });

            // 4Dias defaults to true, so with nothing stored the 4-day option is shown as
            // selected. The first true flag in order 4, 5, 6 decides the icons.
            boolean Dias4 = planPrefs.getBoolean("4Dias", true);
            boolean Dias5 = planPrefs.getBoolean("5Dias", false);
            boolean Dias6 = planPrefs.getBoolean("6Dias", false);

            if (Dias4) {
                img4Dias.setImageResource(R.drawable.ic_level_3_coach_reps);
                img5Dias.setImageResource(R.drawable.ic_level_1_coach_reps);
                img6Dias.setImageResource(R.drawable.ic_level_1_coach_reps);
            }
            else if (Dias5) {
                img4Dias.setImageResource(R.drawable.ic_level_1_coach_reps);
                img5Dias.setImageResource(R.drawable.ic_level_3_coach_reps);
                img6Dias.setImageResource(R.drawable.ic_level_1_coach_reps);
            }
            else if (Dias6) {
                img4Dias.setImageResource(R.drawable.ic_level_1_coach_reps);
                img5Dias.setImageResource(R.drawable.ic_level_1_coach_reps);
                img6Dias.setImageResource(R.drawable.ic_level_3_coach_reps);
            }

            // Starts a new Plan7Act so onCreate rereads the saved flags, and finishes the current
            // instance.
            textOk.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The dialog is dismissed before the activity finishes, so its window is not
                    // left attached to a finishing activity.
                    ConfigDialog.dismiss();
                    Intent i = new Intent(context,Plan7Act.class);
                    context.startActivity(i);
                    Plan7Act.this.finish();
                }
            });

            ConfigDialog.show();
        }
    }

    /**
     * Builds and shows a bottom info dialog in its constructor, filled from the static titleRes,
     * descRes and coachRes set by onCreate. Back or a tap outside closes it, as does the OK
     * button.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog infoDialog = new Dialog(context);
            infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            infoDialog.setCancelable(true);
            infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            infoDialog.setContentView(R.layout.dialog_info_planes);
            infoDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            infoDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            infoDialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView nombre = infoDialog.findViewById(R.id.textRutina);
            // setText with a resource id looks the string up, so the ids must already be assigned.
            // onCreate sets them before this dialog can be opened.
            nombre.setText(titleRes);

            TextView desc = infoDialog.findViewById(R.id.textDesc);
            desc.setText(descRes);

            TextView coach = infoDialog.findViewById(R.id.textCoach);
            coach.setText(coachRes);

            // DIALOG OK --------------

            Button textOk = infoDialog.findViewById(R.id.buttonOk);
            textOk.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    infoDialog.dismiss();
                }
            });

            infoDialog.show();

        }
    }






}

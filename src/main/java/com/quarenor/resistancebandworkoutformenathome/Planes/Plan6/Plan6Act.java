/*
 * Shows a training-plan screen with a header image, title and level badge, a progress bar with
 * percentage and days left, four week tabs that swap fragments into R.id.content_main, and an
 * adaptive banner ad. onCreate wires everything together. The chosen week and the 4/5/6 day
 * setting are stored in the "Plan06" preferences file and read back on each creation, so the last
 * chosen tab reappears. Subscription flags come from a second preferences file through getPrefs
 * and decide whether the ad container is visible. The two inner dialog classes show themselves
 * from their constructors, and the config dialog's OK relaunches this activity so onCreate rereads
 * the stored choices.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan6;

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
import androidx.fragment.app.FragmentManager;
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

public class Plan6Act extends AppCompatActivity {

    /**
     * Resource ids for the plan image, title, description and coach text, assigned in onCreate
     * before the info button is wired. InfoDialog reads the title, description and coach ids, so
     * they must be set before a dialog opens. Being static, they hold whatever the most recently
     * created instance assigned.
     */
    public static int titleRes, descRes, imageRes, coachRes;
    /**
     * Static, so these view references are shared by all instances and are rebound to the current
     * layout on every onCreate.
     */
    static ProgressBar progressBar;
    static TextView percentText, daysLeftText;
    /**
     * The "Plan06" preferences file, opened in onCreate. Week tab state, day choice, percent and
     * days left are all read from it, so the tab listeners and ConfigDialog depend on onCreate
     * having run first.
     */
    SharedPreferences prefs;
    LinearLayout week1Button, week2Button, week3Button, week4Button;
    TextView week1Label, week2Label, week3Label, week4Label;
    /**
     * Created only when the posted loadAd runs, so it stays null until after the container's first
     * layout pass. The lifecycle overrides check for that.
     */
    private AdView adView;
    private FrameLayout adContainer;

    @Override
    public void onBackPressed() {
        // Back closes this screen and explicitly opens MainActivity, instead of returning to
        // whatever sat below it in the task.
        finish();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * Converts the container width from pixels to dp and asks for an anchored adaptive banner of
     * that width. For example, a container that is not laid out reports 0, so a 1080 px screen at
     * density 2.625 gives 1080 / 2.625 = 411.4, truncated to 411 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates rather than rounds, so the requested width never exceeds the measured
        // width.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private SharedPreferences getPrefs() {
        // Separate from the "Plan06" file. The concatenation names this file "MyPrf2023_1", and it
        // holds the subscription flags checked in onCreate.
        return getSharedPreferences("MyPrf2023_" + 1, Context.MODE_PRIVATE);
    }

    /**
     * Replaces any earlier banner in the container with a fresh AdView. The size is computed after
     * the view is attached and must be set before loadAd is called.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Both this method and isPrefFlagSet read a boolean from the subscription preferences,
     * treating a missing key as false.
     */
    public boolean isPrefTrue(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }


    public boolean isPrefFlagSet(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * replace removes whatever fragment currently sits in content_main, so only one week's
     * fragment is shown at a time. commit only schedules the transaction, which runs later on the
     * main thread.
     */
    public void showFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.content_main, fragment);
        ft.commit();
    }

    /**
     * Each selectWeekN gives tab N the accented rounded background and the active text style, and
     * resets the other three tabs to the transparent background and the B style, so exactly one
     * tab looks selected.
     */
    public void selectWeek1() {
        week1Button.setBackgroundResource(R.drawable.fondo_round_20_borde_accent);
        week1Label.setTextAppearance(this, R.style.HomeRutinasActive);
        week2Button.setBackgroundResource(R.drawable.fondo_round_transp_20);
        week2Label.setTextAppearance(this, R.style.HomeRutinasActiveB);
        week3Button.setBackgroundResource(R.drawable.fondo_round_transp_20);
        week3Label.setTextAppearance(this, R.style.HomeRutinasActiveB);
        week4Button.setBackgroundResource(R.drawable.fondo_round_transp_20);
        week4Label.setTextAppearance(this, R.style.HomeRutinasActiveB);
    }

    public void selectWeek2() {
        week1Button.setBackgroundResource(R.drawable.fondo_round_transp_20);
        week1Label.setTextAppearance(this, R.style.HomeRutinasActiveB);
        week2Button.setBackgroundResource(R.drawable.fondo_round_20_borde_accent);
        week2Label.setTextAppearance(this, R.style.HomeRutinasActive);
        week3Button.setBackgroundResource(R.drawable.fondo_round_transp_20);
        week3Label.setTextAppearance(this, R.style.HomeRutinasActiveB);
        week4Button.setBackgroundResource(R.drawable.fondo_round_transp_20);
        week4Label.setTextAppearance(this, R.style.HomeRutinasActiveB);
    }

    public void selectWeek3() {
        week1Button.setBackgroundResource(R.drawable.fondo_round_transp_20);
        week1Label.setTextAppearance(this, R.style.HomeRutinasActiveB);
        week2Button.setBackgroundResource(R.drawable.fondo_round_transp_20);
        week2Label.setTextAppearance(this, R.style.HomeRutinasActiveB);
        week3Button.setBackgroundResource(R.drawable.fondo_round_20_borde_accent);
        week3Label.setTextAppearance(this, R.style.HomeRutinasActive);
        week4Button.setBackgroundResource(R.drawable.fondo_round_transp_20);
        week4Label.setTextAppearance(this, R.style.HomeRutinasActiveB);

    }

    public void selectWeek4() {
        week1Button.setBackgroundResource(R.drawable.fondo_round_transp_20);
        week1Label.setTextAppearance(this, R.style.HomeRutinasActiveB);
        week2Button.setBackgroundResource(R.drawable.fondo_round_transp_20);
        week2Label.setTextAppearance(this, R.style.HomeRutinasActiveB);
        week3Button.setBackgroundResource(R.drawable.fondo_round_transp_20);
        week3Label.setTextAppearance(this, R.style.HomeRutinasActiveB);
        week4Button.setBackgroundResource(R.drawable.fondo_round_20_borde_accent);
        week4Label.setTextAppearance(this, R.style.HomeRutinasActive);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_planes);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Sets the list of devices the SDK will receive as test devices.
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345")).build());

        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four subscription flags hides the banner area. With none of them set, the
        // container is shown.
        if (isPrefFlagSet(SubsActivity.PREF_SUB_MONTHLY) ||
                isPrefFlagSet(SubsActivity.PREF_SUB_YEARLY) ||
                isPrefFlagSet(SubsActivity.PREF_SUB_LIFETIME) || isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {

            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Since we're loading the banner based on the container size, we need to wait until this
        // view is laid out before we can get the width.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        // This is posted whatever the visibility. When the container is GONE its
                        // width stays 0, and getAdSize falls back to the screen width.
                        loadAd();
                    }
                });

        // Locks the screen to portrait after setContentView has already run.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        prefs = getSharedPreferences("Plan06", Context.MODE_PRIVATE);

        week1Label = findViewById(R.id.textSemana1);
        week2Label = findViewById(R.id.textSemana2);
        week3Label = findViewById(R.id.textSemana3);
        week4Label = findViewById(R.id.textSemana4);
        week1Button = findViewById(R.id.buttonSemana1);
        // Each tab listener highlights its tab, shows its fragment and stores which of the four
        // Plan6FragN flags is true, so the choice survives a restart. Every flag is written
        // through its own edit and apply, so the four writes are separate asynchronous commits.
        week1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectWeek1();
                showFragment(new Plan6WorkoutFragment());
                prefs.edit().putBoolean("Plan6Frag1", true).apply();
                prefs.edit().putBoolean("Plan6Frag2", false).apply();
                prefs.edit().putBoolean("Plan6Frag3", false).apply();
                prefs.edit().putBoolean("Plan6Frag4", false).apply();
            }
        });

        week2Button = findViewById(R.id.buttonSemana2);
        week2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectWeek2();
                showFragment(new Plan6Fragment());
                prefs.edit().putBoolean("Plan6Frag1", false).apply();
                prefs.edit().putBoolean("Plan6Frag2", true).apply();
                prefs.edit().putBoolean("Plan6Frag3", false).apply();
                prefs.edit().putBoolean("Plan6Frag4", false).apply();
            }
        });

        week3Button = findViewById(R.id.buttonSemana3);
        week3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectWeek3();
                showFragment(new Plan6Week3Fragment());
                prefs.edit().putBoolean("Plan6Frag1", false).apply();
                prefs.edit().putBoolean("Plan6Frag2", false).apply();
                prefs.edit().putBoolean("Plan6Frag3", true).apply();
                prefs.edit().putBoolean("Plan6Frag4", false).apply();
            }
        });

        week4Button = findViewById(R.id.buttonSemana4);
        week4Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectWeek4();
                showFragment(new Plan6Fragment2());
                prefs.edit().putBoolean("Plan6Frag1", false).apply();
                prefs.edit().putBoolean("Plan6Frag2", false).apply();
                prefs.edit().putBoolean("Plan6Frag3", false).apply();
                prefs.edit().putBoolean("Plan6Frag4", true).apply();
            }
        });


        // Plan6Frag1 defaults to true, so on first launch week 1 is shown. The chain picks the
        // first true flag, checking weeks 1 to 4 in order. If all four flags were false, no
        // fragment would be added and no tab highlighted.
        boolean[] Frag1 = {prefs.getBoolean("Plan6Frag1", true)};
        boolean[] Frag2 = {prefs.getBoolean("Plan6Frag2", false)};
        boolean[] Frag3 = {prefs.getBoolean("Plan6Frag3", false)};
        boolean[] Frag4 = {prefs.getBoolean("Plan6Frag4", false)};

        if (Frag1[0]) {
            showFragment(new Plan6WorkoutFragment());
            selectWeek1();
        } else if (Frag2[0]) {
            showFragment(new Plan6Fragment());
            selectWeek2();
        } else if (Frag3[0]) {
            showFragment(new Plan6Week3Fragment());
            selectWeek3();
        } else if (Frag4[0]) {
            selectWeek4();
            showFragment(new Plan6Fragment2());
        }
        // These are set before the info button can be tapped, because InfoDialog reads the
        // statics.
        imageRes = R.drawable.planes_06;
        titleRes = R.string.planes_03;
        descRes = R.string.Desc_planes_03;
        coachRes = R.string.planes_03_coach;
        ImageView buttonExit = findViewById(R.id.buttonClose);
        buttonExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);
        TextView txtTitulo = findViewById(R.id.titulo);
        txtTitulo.setText(titleRes);

        ImageView ButtonInfo = findViewById(R.id.buttonInfo);
        ButtonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The constructor builds and shows the dialog, and the created object is not kept.
                new InfoDialog(Plan6Act.this);
            }
        });

        ImageView ButtonConfig = findViewById(R.id.buttonConfig);
        ButtonConfig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ConfigDialog(Plan6Act.this);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // With a maximum of 100, Plan6Percent is read as a percentage. ProgressBar clamps anything
        // outside 0 to 100.
        progressBar.setMax(100);
        percentText = findViewById(R.id.txt_percent);
        daysLeftText = findViewById(R.id.txt_dias_restantes);

        // Both values come from Plan06. When nothing has been stored yet, they default to 0
        // percent and 28 days left.
        progressBar.setProgress(prefs.getInt("Plan6Percent", 0));
        percentText.setText(String.valueOf(prefs.getInt("Plan6Percent", 0)));
        daysLeftText.setText(String.valueOf(prefs.getInt("Plan6Dias", 28)));

        TextView txtLevel = findViewById(R.id.txtLevel);
        ImageView imgLevel = findViewById(R.id.imgLevel);

        // The level label and badge are fixed for this plan and are not read from preferences.
        txtLevel.setText(R.string.levelMedio);
        imgLevel.setImageResource(R.drawable.fondo_round_green_200);
    }

    @Override
    public void onDestroy() {
        // Releases the banner before teardown. adView is still null if the posted loadAd never
        // ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the banner before the superclass pause, the mirror of onResume, which resumes it
        // after the superclass call.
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
     * Full-width dialog anchored to the bottom for choosing 4, 5 or 6 training days. Like
     * InfoDialog, it shows itself from the constructor. It writes straight into the outer
     * activity's prefs field, so it needs onCreate to have run.
     */
    public class ConfigDialog {
        ConfigDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_config_dias);
            dialog.getWindow().setLayout(MATCH_PARENT, WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            final ImageView Time = dialog.findViewById(R.id.imageCoachTime);
            final ImageView Reps = dialog.findViewById(R.id.imageCoachReps);
            final TextView Ok = dialog.findViewById(R.id.buttonOk);

            // Closing does not undo a selection, because each day tap is written the moment it
            // happens.
            ImageView exit = dialog.findViewById(R.id.buttonCerrar);
            exit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            final ImageView imgDias4 = dialog.findViewById(R.id.img4Dias);
            final ImageView imgDias5 = dialog.findViewById(R.id.img5Dias);
            final ImageView imgDias6 = dialog.findViewById(R.id.img6Dias);


            // Each day listener swaps the three icons so only the tapped option shows the level-3
            // image. It then stores the matching one of the three flags as true and the others as
            // false.
            imgDias4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    imgDias4.setImageResource(R.drawable.ic_level_3_coach_reps);
                    imgDias5.setImageResource(R.drawable.ic_level_1_coach_reps);
                    imgDias6.setImageResource(R.drawable.ic_level_1_coach_reps);
                    prefs.edit().putBoolean("4Dias", true).apply();
                    prefs.edit().putBoolean("5Dias", false).apply();
                    prefs.edit().putBoolean("6Dias", false).apply();
                }
            });

            imgDias5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    imgDias4.setImageResource(R.drawable.ic_level_1_coach_reps);
                    imgDias5.setImageResource(R.drawable.ic_level_3_coach_reps);
                    imgDias6.setImageResource(R.drawable.ic_level_1_coach_reps);
                    prefs.edit().putBoolean("4Dias", false).apply();
                    prefs.edit().putBoolean("5Dias", true).apply();
                    prefs.edit().putBoolean("6Dias", false).apply();
                }
            });

            imgDias6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    imgDias4.setImageResource(R.drawable.ic_level_1_coach_reps);
                    imgDias5.setImageResource(R.drawable.ic_level_1_coach_reps);
                    imgDias6.setImageResource(R.drawable.ic_level_3_coach_reps);
                    prefs.edit().putBoolean("4Dias", false).apply();
                    prefs.edit().putBoolean("5Dias", false).apply();
                    prefs.edit().putBoolean("6Dias", true).apply();
                }
            });

            // Restores the highlight from storage. 4Dias defaults to true, so four days is
            // preselected the first time. If all three flags are false, the icons keep whatever
            // the layout set.
            boolean[] Dias4 = {prefs.getBoolean("4Dias", true)};
            boolean[] Dias5 = {prefs.getBoolean("5Dias", false)};
            boolean[] Dias6 = {prefs.getBoolean("6Dias", false)};

            if (Dias4[0]) {
                imgDias4.setImageResource(R.drawable.ic_level_3_coach_reps);
                imgDias5.setImageResource(R.drawable.ic_level_1_coach_reps);
                imgDias6.setImageResource(R.drawable.ic_level_1_coach_reps);
            } else if (Dias5[0]) {
                imgDias4.setImageResource(R.drawable.ic_level_1_coach_reps);
                imgDias5.setImageResource(R.drawable.ic_level_3_coach_reps);
                imgDias6.setImageResource(R.drawable.ic_level_1_coach_reps);
            } else if (Dias6[0]) {
                imgDias4.setImageResource(R.drawable.ic_level_1_coach_reps);
                imgDias5.setImageResource(R.drawable.ic_level_1_coach_reps);
                imgDias6.setImageResource(R.drawable.ic_level_3_coach_reps);
            }

            Ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is dismissed first so its window is gone before this activity
                    // finishes. The new instance's onCreate rereads Plan06 and rebuilds the whole
                    // screen from the stored values.
                    dialog.dismiss();
                    // Launches another Plan6Act and finishes the current instance.
                    Intent intent = new Intent(context, Plan6Act.class);
                    context.startActivity(intent);
                    Plan6Act.this.finish();
                }
            });


            dialog.show();
        }

    }

    /**
     * Bottom-anchored dialog showing the plan's title, description and coach text, taken from the
     * static resource ids assigned in onCreate. It shows itself from the constructor, and OK only
     * dismisses it.
     */
    public class InfoDialog {
        InfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes);
            dialog.getWindow().setLayout(MATCH_PARENT, WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            final TextView Titulo = dialog.findViewById(R.id.textRutina);
            final TextView Desc = dialog.findViewById(R.id.textDesc);
            final TextView Coach = dialog.findViewById(R.id.textCoach);
            final Button Ok = dialog.findViewById(R.id.buttonOk);

            Titulo.setText(titleRes);
            Desc.setText(descRes);
            Coach.setText(coachRes);


            Ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

}

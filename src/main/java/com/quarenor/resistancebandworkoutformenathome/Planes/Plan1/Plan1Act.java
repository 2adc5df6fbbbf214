/*
 * Shows the screen for the first training plan: a header image and title, four week tabs that each
 * swap a fragment into content_main, a progress bar with percent and remaining days, and an
 * adaptive banner ad unless a subscription flag is set. The chosen week is saved in the "Plan01"
 * preferences as four booleans, so onCreate can reopen the last week shown. The days-per-week
 * choice from DaysConfigDialog is saved in the same file and read back when that dialog opens. The
 * subscription flags come from a separate preferences file. Back and the close icon both finish
 * this activity and start MainActivity.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan1;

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
import java.util.List;

/**
 * All views are looked up in onCreate, so every highlight and listener method here assumes
 * onCreate has run first.
 */
public class Plan1Act extends AppCompatActivity {
    LinearLayout semana2Button;
    LinearLayout semana3Button;
    TextView semana1Text;
    TextView semana2Text;
    TextView semana3Text;
    SharedPreferences prefs;
    TextView semana4Text;
    LinearLayout checkBox1;
    LinearLayout semana4Button;
    /**
     * Static resource ids assigned in onCreate and read by the static InfoDialog, which has no
     * activity reference; they hold the values of the last Plan1Act created.
     */
    public static int titleResId;
    public static int descResId;
    public static int imageResId;
    public static int coachResId;
    /**
     * Static, so these hold the views of the most recently created Plan1Act rather than one per
     * instance.
     */
    static TextView remainingDaysText;
    static TextView percentText;
    static ProgressBar progressBar;

    /**
     * Stays null until the posted runnable in onCreate calls loadBannerAd, which is why the
     * lifecycle methods check it for null.
     */
    private AdView adView;
    private FrameLayout adContainer;


    /**
     * Returns an anchored adaptive banner size whose width in dp matches the container; for
     * example a 1080 px container at density 2.75 gives 1080 / 2.75 = 392.7, truncated to 392 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // The container reports 0 before layout or while it is GONE, so the full screen width is
        // used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Subscription flags live in this file, separate from the "Plan01" file that holds plan
     * progress and week selection.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView each time and clears the container first, so at most one banner is
     * attached; it must run after layout so getAdSize can read the real container width.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }


    /**
     * Both readers return false for a key that was never stored, so a missing subscription flag
     * counts as not subscribed.
     */
    public boolean readStoredFlag(String key) {
        return getPrefs().getBoolean(key, false);
    }
    public boolean readBooleanPref(String pref) {
        return getPrefs().getBoolean(pref, false);
    }

    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }

    /**
     * Each highlightWeek method gives exactly one of the four week buttons the accent border and
     * the HomeRutinasActive style, and resets the other three to the transparent background and
     * HomeRutinasActiveB.
     */
    public void highlightWeek1() {
        checkBox1.setBackgroundResource(R.drawable.fondo_round_20_borde_accent);
        semana1Text.setTextAppearance(this, R.style.HomeRutinasActive);
        semana2Button.setBackgroundResource(R.drawable.fondo_round_transp_20);
        semana2Text.setTextAppearance(this, R.style.HomeRutinasActiveB);
        semana3Button.setBackgroundResource(R.drawable.fondo_round_transp_20);
        semana3Text.setTextAppearance(this, R.style.HomeRutinasActiveB);
        semana4Button.setBackgroundResource(R.drawable.fondo_round_transp_20);
        semana4Text.setTextAppearance(this, R.style.HomeRutinasActiveB);
    }

    public void highlightWeek2() {
        checkBox1.setBackgroundResource(R.drawable.fondo_round_transp_20);
        semana1Text.setTextAppearance(this, R.style.HomeRutinasActiveB);
        semana2Button.setBackgroundResource(R.drawable.fondo_round_20_borde_accent);
        semana2Text.setTextAppearance(this, R.style.HomeRutinasActive);
        semana3Button.setBackgroundResource(R.drawable.fondo_round_transp_20);
        semana3Text.setTextAppearance(this, R.style.HomeRutinasActiveB);
        semana4Button.setBackgroundResource(R.drawable.fondo_round_transp_20);
        semana4Text.setTextAppearance(this, R.style.HomeRutinasActiveB);
    }

    public void highlightWeek3() {
        checkBox1.setBackgroundResource(R.drawable.fondo_round_transp_20);
        semana1Text.setTextAppearance(this, R.style.HomeRutinasActiveB);
        semana2Button.setBackgroundResource(R.drawable.fondo_round_transp_20);
        semana2Text.setTextAppearance(this, R.style.HomeRutinasActiveB);
        semana3Button.setBackgroundResource(R.drawable.fondo_round_20_borde_accent);
        semana3Text.setTextAppearance(this, R.style.HomeRutinasActive);
        semana4Button.setBackgroundResource(R.drawable.fondo_round_transp_20);
        semana4Text.setTextAppearance(this, R.style.HomeRutinasActiveB);
    }
    public void highlightWeek4() {
        checkBox1.setBackgroundResource(R.drawable.fondo_round_transp_20);
        semana1Text.setTextAppearance(this, R.style.HomeRutinasActiveB);
        semana2Button.setBackgroundResource(R.drawable.fondo_round_transp_20);
        semana2Text.setTextAppearance(this, R.style.HomeRutinasActiveB);
        semana3Button.setBackgroundResource(R.drawable.fondo_round_transp_20);
        semana3Text.setTextAppearance(this, R.style.HomeRutinasActiveB);
        semana4Button.setBackgroundResource(R.drawable.fondo_round_20_borde_accent);
        semana4Text.setTextAppearance(this, R.style.HomeRutinasActive);
    }

    /**
     * Back does not return to whatever was underneath; it closes this screen and opens
     * MainActivity explicitly.
     */
    @Override
    public void onBackPressed() {
        finish();
        Intent intent=new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_planes);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, so nothing waits for initialization before the banner
        // is requested.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Registers the listed id as a test device for every later ad request in the process.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four flags being true hides the banner container.
        if (readBooleanPref(SubsActivity.PREF_SUB_MONTHLY) || readBooleanPref(SubsActivity.PREF_SUB_YEARLY) || readBooleanPref(SubsActivity.PREF_SUB_LIFETIME) || readStoredFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Runs whichever branch was taken above, so a hidden container still receives an AdView;
        // posting defers the load until the container has been through layout.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Plan-specific state: week selection, progress percent, remaining days and days-per-week
        // choice.
        prefs = getSharedPreferences("Plan01", Context.MODE_PRIVATE);

        semana1Text = findViewById(R.id.textSemana1);
        semana2Text = findViewById(R.id.textSemana2);
        semana3Text = findViewById(R.id.textSemana3);
        semana4Text = findViewById(R.id.textSemana4);
        checkBox1 = findViewById(R.id.buttonSemana1);
        // Each week click highlights its button, replaces the fragment and writes all four
        // Plan1Frag flags so exactly one is true; the next onCreate reads these flags to restore
        // the same week.
        checkBox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highlightWeek1();

                Fragment fragmentToShow = new Plan1Fragment();
                showFragment(fragmentToShow);

                // Four separate apply calls are applied in order, so the final stored state has
                // only Plan1Frag1 set.
                prefs.edit().putBoolean("Plan1Frag1", true).apply();
                prefs.edit().putBoolean("Plan1Frag2", false).apply();
                prefs.edit().putBoolean("Plan1Frag3", false).apply();
                prefs.edit().putBoolean("Plan1Frag4", false).apply();
            }

        });

        semana2Button = findViewById(R.id.buttonSemana2);
        semana2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highlightWeek2();

                // Week 2 shows Plan1Fragment2.
                Fragment fragmentToShow = new Plan1Fragment2();
                showFragment(fragmentToShow);

                prefs.edit().putBoolean("Plan1Frag1", false).apply();
                prefs.edit().putBoolean("Plan1Frag2", true).apply();
                prefs.edit().putBoolean("Plan1Frag3", false).apply();
                prefs.edit().putBoolean("Plan1Frag4", false).apply();
            }
        });

        semana3Button = findViewById(R.id.buttonSemana3);
        semana3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highlightWeek3();
                // Week 3 shows Week3Fragment, not a Plan1Fragment class.
                Fragment fragmentToShow = new Week3Fragment();
                showFragment(fragmentToShow);

                prefs.edit().putBoolean("Plan1Frag1", false).apply();
                prefs.edit().putBoolean("Plan1Frag2", false).apply();
                prefs.edit().putBoolean("Plan1Frag3", true).apply();
                prefs.edit().putBoolean("Plan1Frag4", false).apply();
            }
        });

        semana4Button = findViewById(R.id.buttonSemana4);
        semana4Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highlightWeek4();

                // Week 4 shows Plan1Fragment3, so fragment class numbers do not match week
                // numbers.
                Fragment fragmentToShow = new Plan1Fragment3();
                showFragment(fragmentToShow);

                prefs.edit().putBoolean("Plan1Frag1", false).apply();
                prefs.edit().putBoolean("Plan1Frag2", false).apply();
                prefs.edit().putBoolean("Plan1Frag3", false).apply();
                prefs.edit().putBoolean("Plan1Frag4", true).apply();
            }
        });

        // SETEO FRAGMENT SEGÚN SI TIENE MARCADO
        boolean[] plan1Frag1 = {prefs.getBoolean("Plan1Frag1", true)};
        // Only Plan1Frag1 defaults to true, so on a first launch with nothing stored week 1 is
        // shown.
        boolean[] plan1Frag2 = {prefs.getBoolean("Plan1Frag2", false)};
        boolean[] plan1Frag3 = {prefs.getBoolean("Plan1Frag3", false)};
        boolean[] plan1Frag4 = {prefs.getBoolean("Plan1Frag4", false)};

        // This must come after all four week views are found above, because highlightWeek touches
        // each of them; checked in order, so if several flags were true the lowest week would win,
        // and if all were false no fragment is added.
        if (plan1Frag1[0]) {
            showFragment(new Plan1Fragment());
            highlightWeek1();
        }
        else if (plan1Frag2[0]) {
            showFragment(new Plan1Fragment2());
            highlightWeek2();
        }

        else if (plan1Frag3[0]) {
            showFragment(new Week3Fragment());
            highlightWeek3();
        }
        else if (plan1Frag4[0]) {
            highlightWeek4();
            showFragment(new Plan1Fragment3());
        }

        // Set before the title and image below are filled in and before any InfoDialog can be
        // opened, because both read these static ids.
        imageResId = R.drawable.planes_01;
        titleResId = R.string.planes_01;
        descResId = R.string.Desc_planes_01;
        coachResId = R.string.planes_01_coach;



        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the back handling, so the close icon also starts MainActivity.
                onBackPressed(); // Finish and return to MainActivity
            }
        });


        ImageView img = findViewById(R.id.image);
        img.setImageResource(imageResId);
        TextView txt = findViewById(R.id.titulo);
        txt.setText(titleResId);

        //DIALOGO INFO
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog shows itself from its constructor, so creating it is enough; the
                // reference is not kept.
                new InfoDialog(Plan1Act.this);
            }
        });

        // Find the button
        ImageView buttonConfig = findViewById(R.id.buttonConfig);

        // Set a click listener on the button
        buttonConfig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with InfoDialog, the constructor builds and shows the dialog, so the object
                // itself is discarded.
                new DaysConfigDialog(Plan1Act.this);// Create a new instance of the Dialog class and show the dialog
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // With a maximum of 100, the stored Plan1Percent maps directly to the bar, e.g. a stored
        // 35 fills 35 percent.
        progressBar.setMax(100);
        // Read the saved percent value and update the progress bar and percent text
        percentText = findViewById(R.id.txt_percent);
        remainingDaysText = findViewById(R.id.txt_dias_restantes);
        int myPercent = prefs.getInt("Plan1Percent", 0);
        progressBar.setProgress(myPercent);
        // The percent text shows the bare number from Plan1Percent, defaulting to 0.
        percentText.setText(String.valueOf(prefs.getInt("Plan1Percent", 0)));
        // Remaining days default to 28 when nothing has been stored yet.
        remainingDaysText.setText(String.valueOf(prefs.getInt("Plan1Dias", 28)));

        TextView txtLevel = findViewById(R.id.txtLevel);
        ImageView img_level = findViewById(R.id.imgLevel);

        // The level label and badge are fixed for this plan and do not depend on any stored value.
        txtLevel.setText(R.string.levelFacil);
        img_level.setImageResource(R.drawable.fondo_round_blue_200);

    }
    @Override
    public void onDestroy() {
        // adView is only created once the posted load has run, so an activity destroyed earlier
        // has nothing to release.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the banner before the activity pauses; onResume resumes it after the activity
        // resumes, the reverse order.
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
     * Static nested class, so it reads only the static title, description and coach ids that the
     * last onCreate assigned.
     */
    public static class InfoDialog {
        InfoDialog(Context context) {
            // Create a new instance of the Dialog class
            final Dialog dialog = new Dialog(context);
            // The title feature must be requested before setContentView, or the window rejects it.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes);
            // The window is set to full width and wrapped height and pinned to the bottom with the
            // slide animation style; the same setup appears in DaysConfigDialog.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Set the title and message text for the dialog
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            TextView textCoach = dialog.findViewById(R.id.textCoach);
            // These use the static ids; if they were still 0 because no Plan1Act had run onCreate,
            // setText would fail to find the resource.
            textRutina.setText(titleResId);
            textDesc.setText(descResId);
            textCoach.setText(coachResId);


            // Set a click listener on the button
            Button button = dialog.findViewById(R.id.buttonOk);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Show the dialog
            dialog.show();
        }
    }


    /**
     * Inner, non-static class, because its listeners write to the outer prefs and finish the outer
     * activity.
     */
    public class DaysConfigDialog {
        DaysConfigDialog(Context context) {

            // Create a new instance of the Dialog class
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_config_dias);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ImageView img1 = dialog.findViewById(R.id.imageCoachTime);
            ImageView img2 = dialog.findViewById(R.id.imageCoachReps);

            TextView buttonOk = dialog.findViewById(R.id.buttonOk);

            ImageView buttonClose = dialog.findViewById(R.id.buttonCerrar);
            buttonClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            ImageView img4Dias = dialog.findViewById(R.id.img4Dias);
            ImageView img5Dias = dialog.findViewById(R.id.img5Dias);
            ImageView img6Dias = dialog.findViewById(R.id.img6Dias);

            // Each of the three day options swaps the icons so only the tapped one shows the
            // level-3 image, and saves all three flags at once so exactly one of 4Dias, 5Dias or
            // 6Dias is true.
            img4Dias.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    img4Dias.setImageResource(R.drawable.ic_level_3_coach_reps);
                    img5Dias.setImageResource(R.drawable.ic_level_1_coach_reps);
                    img6Dias.setImageResource(R.drawable.ic_level_1_coach_reps);

                    // The choice is saved as soon as it is tapped, so closing the dialog with the
                    // close icon still keeps it.
                    prefs.edit().putBoolean("4Dias", true).apply();
                    prefs.edit().putBoolean("5Dias", false).apply();
                    prefs.edit().putBoolean("6Dias", false).apply();
                }

            });
            img5Dias.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    img4Dias.setImageResource(R.drawable.ic_level_1_coach_reps);
                    img5Dias.setImageResource(R.drawable.ic_level_3_coach_reps);
                    img6Dias.setImageResource(R.drawable.ic_level_1_coach_reps);

                    prefs.edit().putBoolean("4Dias", false).apply();
                    prefs.edit().putBoolean("5Dias", true).apply();
                    prefs.edit().putBoolean("6Dias", false).apply();
                }

            });
            img6Dias.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    img4Dias.setImageResource(R.drawable.ic_level_1_coach_reps);
                    img5Dias.setImageResource(R.drawable.ic_level_1_coach_reps);
                    img6Dias.setImageResource(R.drawable.ic_level_3_coach_reps);

                    prefs.edit().putBoolean("4Dias", false).apply();
                    prefs.edit().putBoolean("5Dias", false).apply();
                    prefs.edit().putBoolean("6Dias", true).apply();
                }

            });

            // Mark the saved days-per-week choice
            boolean[] dias4 = {prefs.getBoolean("4Dias", true)};
            // Only 4Dias defaults to true, so with nothing saved the four-day option is marked
            // when the dialog opens.
            boolean[] dias5 = {prefs.getBoolean("5Dias", false)};
            boolean[] dias6 = {prefs.getBoolean("6Dias", false)};

            // The saved flags are checked in the order 4, 5, 6, the same order the click handlers
            // use, so the first true flag decides which icon is marked.
            if (dias4[0]) {
                img4Dias.setImageResource(R.drawable.ic_level_3_coach_reps);
                img5Dias.setImageResource(R.drawable.ic_level_1_coach_reps);
                img6Dias.setImageResource(R.drawable.ic_level_1_coach_reps);
            }
            else if (dias5[0]) {
                img4Dias.setImageResource(R.drawable.ic_level_1_coach_reps);
                img5Dias.setImageResource(R.drawable.ic_level_3_coach_reps);
                img6Dias.setImageResource(R.drawable.ic_level_1_coach_reps);
            }

            else if (dias6[0]) {
                img4Dias.setImageResource(R.drawable.ic_level_1_coach_reps);
                img5Dias.setImageResource(R.drawable.ic_level_1_coach_reps);
                img6Dias.setImageResource(R.drawable.ic_level_3_coach_reps);
            }


            // Dismissing first keeps the dialog window from outliving the activity that is about
            // to finish.
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new Plan1Act is built fresh from the saved preferences and replaces
                    // this one.
                    dialog.dismiss();
                    // Start the new activity
                    Intent intent = new Intent(context, Plan1Act.class);
                    // A new Plan1Act is started and this one finished, so onCreate runs again and
                    // rebuilds the whole screen from the saved preferences.
                    context.startActivity(intent);
                    Plan1Act.this.finish();
                }
            });
            // Show the dialog
            dialog.show();
        }
    }

}

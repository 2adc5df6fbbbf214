/*
 * Runs one four-week workout plan screen. onCreate builds everything: it hides or shows the banner
 * area based on subscription flags held in one preferences file. It restores the last chosen week
 * from the "Plan09" preferences file, shows the matching fragment and highlights that week's tab,
 * then fills in the plan header, progress bar and difficulty label. Week taps swap the fragment
 * and rewrite all four week keys so that at most one is true. The banner loads only after the
 * container is laid out, and the pause, resume and destroy callbacks forward to the AdView once it
 * exists. Two inner dialogs show plan info and a days-per-week choice.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan9;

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
import android.view.WindowManager;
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Plan9Act extends AppCompatActivity {


    /**
     * Created only when the posted runnable in onCreate runs, so it stays null until then; the
     * lifecycle methods check for null before using it.
     */
    private AdView adView;
    private FrameLayout adContainer;
    /**
     * Converts the container's pixel width to dp for an anchored adaptive banner. Before layout
     * the container width is 0, so the screen width is used instead. For example, with 1080 px at
     * density 2.75, 1080 / 2.75 = 392.7, which the cast truncates to 392 dp.
     */
    private AdSize getAdSize(){
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        if(adWidthPixels == 0){
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels/density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Subscription flags live in this file, separate from the "Plan09" file that holds this plan's
     * progress and week choice.
     */
    private SharedPreferences getPrefs(){
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Needs adContainer already assigned. Because removeAllViews runs first, a repeat call leaves
     * only the newest AdView in the container. The size is computed after the view is added, from
     * the container's current width.
     */
    private void loadBannerAd(){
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
     * A key that was never written reads as false, so a user with no stored subscription flag is
     * treated as unsubscribed and sees the banner.
     */
    public boolean isFlagSet(String flagKey) {
        return getPrefs().getBoolean(flagKey, false);
    }
    /**
     * Performs the same lookup as isFlagSet, with the same false default.
     */
    public boolean isFlagStored(String flagKey) {
        return getPrefs().getBoolean(flagKey, false); // El valor predeterminado es falso cuando no se ha almacenado ninguna bandera.
    }


    /**
     * Replaces whatever is in content_main, so only one week fragment is shown at a time. commit
     * schedules the transaction rather than running it immediately.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
    /**
     * Each highlightWeek method gives exactly one week the accent-border background and the
     * HomeRutinasActive style, and resets the other three to the transparent background and
     * HomeRutinasActiveB. They need all eight week views assigned first, which onCreate does
     * before any call.
     */
    public void highlightWeek1() {
        week1Button.setBackgroundResource(R.drawable.fondo_round_20_borde_accent);
        week1Label.setTextAppearance(this, R.style.HomeRutinasActive);
        week2Button.setBackgroundResource(R.drawable.fondo_round_transp_20);
        week2Label.setTextAppearance(this, R.style.HomeRutinasActiveB);
        week3Button.setBackgroundResource(R.drawable.fondo_round_transp_20);
        week3Label.setTextAppearance(this, R.style.HomeRutinasActiveB);
        week4Button.setBackgroundResource(R.drawable.fondo_round_transp_20);
        week4Label.setTextAppearance(this, R.style.HomeRutinasActiveB);
    }

    public void highlightWeek2() {
        week1Button.setBackgroundResource(R.drawable.fondo_round_transp_20);
        week1Label.setTextAppearance(this, R.style.HomeRutinasActiveB);
        week2Button.setBackgroundResource(R.drawable.fondo_round_20_borde_accent);
        week2Label.setTextAppearance(this, R.style.HomeRutinasActive);
        week3Button.setBackgroundResource(R.drawable.fondo_round_transp_20);
        week3Label.setTextAppearance(this, R.style.HomeRutinasActiveB);
        week4Button.setBackgroundResource(R.drawable.fondo_round_transp_20);
        week4Label.setTextAppearance(this, R.style.HomeRutinasActiveB);
    }

    public void highlightWeek3() {
        week1Button.setBackgroundResource(R.drawable.fondo_round_transp_20);
        week1Label.setTextAppearance(this, R.style.HomeRutinasActiveB);
        week2Button.setBackgroundResource(R.drawable.fondo_round_transp_20);
        week2Label.setTextAppearance(this, R.style.HomeRutinasActiveB);
        week3Button.setBackgroundResource(R.drawable.fondo_round_20_borde_accent);
        week3Label.setTextAppearance(this, R.style.HomeRutinasActive);
        week4Button.setBackgroundResource(R.drawable.fondo_round_transp_20);
        week4Label.setTextAppearance(this, R.style.HomeRutinasActiveB);
    }

    public void highlightWeek4() {
        week1Button.setBackgroundResource(R.drawable.fondo_round_transp_20);
        week1Label.setTextAppearance(this, R.style.HomeRutinasActiveB);
        week2Button.setBackgroundResource(R.drawable.fondo_round_transp_20);
        week2Label.setTextAppearance(this, R.style.HomeRutinasActiveB);
        week3Button.setBackgroundResource(R.drawable.fondo_round_transp_20);
        week3Label.setTextAppearance(this, R.style.HomeRutinasActiveB);
        week4Button.setBackgroundResource(R.drawable.fondo_round_20_borde_accent);
        week4Label.setTextAppearance(this, R.style.HomeRutinasActive);
    }

    /**
     * Assigned from the layout in onCreate and read by the four highlightWeek methods.
     */
    TextView week1Label, week2Label, week3Label, week4Label;
    LinearLayout week1Button, week2Button, week3Button, week4Button;


    /**
     * Instead of returning to whatever screen is below, this finishes this screen and starts
     * MainActivity. The close button reuses this path.
     */
    @Override
    public void onBackPressed() {
        finish();

        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }
    /**
     * Opened on the "Plan09" file in onCreate. It is shared by the week listeners, the progress
     * display and ConfigDialog's day buttons.
     */
    SharedPreferences prefs;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_planes);

        // Logs the ads SDK version for diagnostics only.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty, so the banner load posted below does not wait for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Requests from the listed device id are marked as test requests.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // If any one of the four subscription flags is true, the banner area is removed from the
        // layout. Only when all four are false is it shown.
        if (isFlagStored(SubsActivity.PREF_SUB_MONTHLY) || isFlagStored(SubsActivity.PREF_SUB_YEARLY) || isFlagStored(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)){
            adContainer.setVisibility(View.GONE);
        }
        else adContainer.setVisibility(View.VISIBLE);
        // Posting defers the load until after the first layout pass, so getAdSize can read a
        // measured container width instead of falling back to the screen width. The load is posted
        // whatever visibility was set above.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();

            }
        });
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Opened before the week listeners and the restore block below, both of which read and
        // write it.
        prefs = getSharedPreferences("Plan09", Context.MODE_PRIVATE);

        week1Label = findViewById(R.id.textSemana1);
        week2Label = findViewById(R.id.textSemana2);
        week3Label = findViewById(R.id.textSemana3);
        week4Label = findViewById(R.id.textSemana4);

        week1Button = findViewById(R.id.buttonSemana1);
        // Each week listener highlights its tab, swaps in its fragment, and writes all four keys
        // so that only its own key is true. Each key uses its own edit and apply.
        week1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highlightWeek1();
                showFragment(new Plan9DaysFragment());
                // Almacena los valores de los botones seleccionados en SharedPreferences
                prefs.edit().putBoolean("Plan9Frag1", true).apply();
                prefs.edit().putBoolean("Plan9Frag2", false).apply();
                prefs.edit().putBoolean("Plan9Frag3", false).apply();
                prefs.edit().putBoolean("Plan9Frag4", false).apply();
            }
        });

        week2Button = findViewById(R.id.buttonSemana2);
        week2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highlightWeek2();
                showFragment(new Plan9DaysFragment2());
                prefs.edit().putBoolean("Plan9Frag1", false).apply();
                prefs.edit().putBoolean("Plan9Frag2", true).apply();
                prefs.edit().putBoolean("Plan9Frag3", false).apply();
                prefs.edit().putBoolean("Plan9Frag4", false).apply();
            }
        });

        week3Button = findViewById(R.id.buttonSemana3);
        week3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highlightWeek3();
                showFragment(new Plan9DaysFragment3());
                prefs.edit().putBoolean("Plan9Frag1", false).apply();
                prefs.edit().putBoolean("Plan9Frag2", false).apply();
                prefs.edit().putBoolean("Plan9Frag3", true).apply();
                prefs.edit().putBoolean("Plan9Frag4", false).apply();
            }
        });

        week4Button = findViewById(R.id.buttonSemana4);
        week4Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highlightWeek4();
                showFragment(new Plan9Fragment());
                prefs.edit().putBoolean("Plan9Frag1", false).apply();
                prefs.edit().putBoolean("Plan9Frag2", false).apply();
                prefs.edit().putBoolean("Plan9Frag3", false).apply();
                prefs.edit().putBoolean("Plan9Frag4", true).apply();

            }
        });
        // BOOLEANS ASOCIADOS A LAS SEMANAS
        // Carga los estados almacenados en SharedPreferences
        final boolean[] Plan9Frag1 = {prefs.getBoolean("Plan9Frag1", true)};
        // With no stored choice, Frag1 defaults to true and the others to false, so a first visit
        // opens week 1.
        final boolean[] Plan9Frag2 = {prefs.getBoolean("Plan9Frag2", false)};
        final boolean[] Plan9Frag3 = {prefs.getBoolean("Plan9Frag3", false)};
        final boolean[] Plan9Frag4 = {prefs.getBoolean("Plan9Frag4", false)};
        // The first true key wins, checked from week 1 to week 4. For example, after a tap on week
        // 3 the stored values are false, false, true, false, so the third branch runs. If all four
        // were false, no fragment would be shown and no tab highlighted.
        if (Plan9Frag1[0]) {
            showFragment(new Plan9DaysFragment());
            highlightWeek1();
        } else if (Plan9Frag2[0]) {
            showFragment(new Plan9DaysFragment2());
            highlightWeek2();
        } else if (Plan9Frag3[0]) {
            showFragment(new Plan9DaysFragment3());
            highlightWeek3();
        } else if (Plan9Frag4[0]) {
            highlightWeek4();
            showFragment(new Plan9Fragment());
        }

        // These go into the static fields that InfoDialog reads. They must be set before the info
        // button can open the dialog, and setting them here guarantees that.
        imageRes = R.drawable.planes_09;
        titleRes = R.string.planes_03;
        descRes = R.string.Desc_planes_03;
        coachRes = R.string.planes_03_coach;

        ImageView close = findViewById(R.id.buttonClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The header image and title come from the resource ids set just above.
        ImageView Image = findViewById(R.id.image);
        Image.setImageResource(imageRes);
        TextView title = findViewById(R.id.titulo);
        title.setText(titleRes);
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new InfoDialog(Plan9Act.this);
            }
        });
        ImageView buttonConfig = findViewById(R.id.buttonConfig);
        buttonConfig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ConfigDialog(Plan9Act.this);
            }
        });

        // The maximum of 100 lets the stored percent be used directly as progress. Nothing in this
        // class writes the percent or days keys; they are only read here.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setMax(100);
        percentText = findViewById(R.id.txt_percent);
        daysText = findViewById(R.id.txt_dias_restantes);

        // A missing percent reads as 0 and missing days as 28. The percent is read twice, once for
        // the bar and once for the text.
        progressBar.setProgress(prefs.getInt("Plan9Percent", 0));
        percentText.setText(String.valueOf(prefs.getInt("Plan9Percent", 0)));
        daysText.setText(String.valueOf(prefs.getInt("Plan9Dias", 28)));

        TextView levelTxt = findViewById(R.id.txtLevel);
        ImageView levelImg = findViewById(R.id.imgLevel);

        // The difficulty label and its badge are fixed for this plan and are not read from
        // preferences.
        levelTxt.setText(R.string.levelDificil);
        levelImg.setImageResource(R.drawable.fondo_round_red_200);
    }

    /**
     * Builds and shows its dialog in the constructor, so creating an instance is enough to open
     * it. The day buttons write to the enclosing activity's prefs as soon as they are tapped, so
     * closing or cancelling keeps the last tap.
     */
    public class ConfigDialog {
        ConfigDialog(Context context) {
            Dialog dialog = new Dialog(context);

            // The title bar is removed and the window background made transparent so that only the
            // layout's own background shows. Full width, wrap-content height and bottom gravity
            // make it rise from the bottom edge.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable
                    (new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_config_dias);

            Window window = dialog.getWindow();
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.getAttributes().windowAnimations = R.style.DialogAnimation;
            window.setGravity(Gravity.BOTTOM);
            ImageView coach1 = dialog.findViewById(R.id.imageCoachTime);
            ImageView coach2 = dialog.findViewById(R.id.imageCoachReps);
            TextView ok = dialog.findViewById(R.id.buttonOk);
            ImageView close = dialog.findViewById(R.id.buttonCerrar);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // These three images act as a single-choice group. Each listener marks itself with the
            // level 3 icon, resets the other two to level 1, and writes all three keys so that
            // only one is true.
            ImageView img4Dias = dialog.findViewById(R.id.img4Dias);
            ImageView img5Dias = dialog.findViewById(R.id.img5Dias);
            ImageView img6Dias = dialog.findViewById(R.id.img6Dias);

            // Establecer las imágenes y los listeners
            img4Dias.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cambiar la imagen de img4Dias a R.drawable.ic_level_3_coach_reps
                    img4Dias.setImageResource(R.drawable.ic_level_3_coach_reps);
                    // Restablecer las imágenes de img5Dias (R.drawable.ic_level_1_coach_reps) y img6Dias (R.drawable.ic_level_1_coach_reps)
                    img5Dias.setImageResource(R.drawable.ic_level_1_coach_reps);
                    img6Dias.setImageResource(R.drawable.ic_level_1_coach_reps);

                    // Guarda el estado en SharedPreferences
                    prefs.edit().putBoolean("4Dias", true).apply();
                    prefs.edit().putBoolean("5Dias", false).apply();
                    prefs.edit().putBoolean("6Dias", false).apply();
                }
            });

            img5Dias.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cambiar la imagen de img5Dias a R.drawable.ic_level_3_coach_reps
                    img5Dias.setImageResource(R.drawable.ic_level_3_coach_reps);
                    // Restablecer las imágenes de img4Dias (R.drawable.ic_level_1_coach_reps) y img6Dias (R.drawable.ic_level_1_coach_reps)
                    img4Dias.setImageResource(R.drawable.ic_level_1_coach_reps);
                    img6Dias.setImageResource(R.drawable.ic_level_1_coach_reps);

                    // Guarda el estado en SharedPreferences
                    prefs.edit().putBoolean("4Dias", false).apply();
                    prefs.edit().putBoolean("5Dias", true).apply();
                    prefs.edit().putBoolean("6Dias", false).apply();
                }
            });

            img6Dias.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cambiar la imagen de img6Dias a R.drawable.ic_level_3_coach_reps
                    img6Dias.setImageResource(R.drawable.ic_level_3_coach_reps);
                    // Restablecer las imágenes de img4Dias (R.drawable.ic_level_1_coach_reps) y img5Dias (R.drawable.ic_level_1_coach_reps)
                    img4Dias.setImageResource(R.drawable.ic_level_1_coach_reps);
                    img5Dias.setImageResource(R.drawable.ic_level_1_coach_reps);

                    // Guarda el estado en SharedPreferences
                    prefs.edit().putBoolean("4Dias", false).apply();
                    prefs.edit().putBoolean("5Dias", false).apply();
                    prefs.edit().putBoolean("6Dias", true).apply();
                }
            });

            // Carga el estado almacenado en SharedPreferences y establece la imagen y el estado en consecuencia
            final boolean[] days4 = {prefs.getBoolean("4Dias", true)};
            final boolean[] days5 = {prefs.getBoolean("5Dias", false)};
            final boolean[] days6 = {prefs.getBoolean("6Dias", false)};

            // Restores the highlight when the dialog opens. With no stored keys, 4Dias defaults to
            // true, so four days is preselected. After a tap on six days the stored values are
            // false, false, true, so the third branch runs.
            if (days4[0]) {
                img4Dias.setImageResource(R.drawable.ic_level_3_coach_reps);
                img5Dias.setImageResource(R.drawable.ic_level_1_coach_reps);
                img6Dias.setImageResource(R.drawable.ic_level_1_coach_reps);
            } else if (days5[0]) {
                img5Dias.setImageResource(R.drawable.ic_level_3_coach_reps);
                img4Dias.setImageResource(R.drawable.ic_level_1_coach_reps);
                img6Dias.setImageResource(R.drawable.ic_level_1_coach_reps);
            } else if (days6[0]) {
                img6Dias.setImageResource(R.drawable.ic_level_3_coach_reps);
                img4Dias.setImageResource(R.drawable.ic_level_1_coach_reps);
                img5Dias.setImageResource(R.drawable.ic_level_1_coach_reps);
            }


            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens a new Plan9Act in place of the current one, which is finished.
                    dialog.dismiss();
                    //MILESTONE: Mandar de vuelta a activity
                    Intent intent = new Intent(context, Plan9Act.class);
                    // Starts a fresh Plan9Act and then finishes this one, so the new instance runs
                    // onCreate again and re-reads the stored week and progress.
                    context.startActivity(intent);
                    Plan9Act.this.finish();
                }
            });
            dialog.show();
        }
    }

    /**
     * Like ConfigDialog, it opens its bottom dialog from the constructor. The title, description
     * and coach text come from the static ids set in onCreate.
     */
    public class InfoDialog {
        InfoDialog(Context context){
            Dialog dialog = new Dialog(context);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable
                    (new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes);

            Window window = dialog.getWindow();
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.getAttributes().windowAnimations = R.style.DialogAnimation;
            window.setGravity(Gravity.BOTTOM);

            TextView title = dialog.findViewById(R.id.textRutina);
            title.setText(titleRes);
            TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(descRes);
            TextView coach = dialog.findViewById(R.id.textCoach);
            coach.setText(coachRes);

            // The OK button only closes the dialog; nothing is saved.
            Button ok = dialog.findViewById(R.id.buttonOk);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dialog.dismiss();

                }
            });
            dialog.show();
        }
    }

    /**
     * Static, so they are shared by every Plan9Act instance and can be reached without an
     * instance. Each onCreate overwrites them with this plan's ids and views.
     */
    public static int titleRes, descRes, imageRes, coachRes;
    static ProgressBar progressBar;
    static TextView percentText, daysText;

    /**
     * The AdView is released before super.onDestroy. The null check covers a screen closed before
     * the posted banner load ever ran.
     */
    @Override
    public void onDestroy(){
        if(adView != null){
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Ad activity is paused before the activity itself pauses.
     */
    @Override
    public void onPause() {
        if(adView != null){
            adView.pause();
        }
        super.onPause();
    }

    /**
     * The ad resumes only after super.onResume has run, the reverse of the order used in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(adView != null){
            adView.resume();
        }
    }
}

/*
 * Hosts one stretching plan whose state lives in the "EstPlan3" preferences file: four boolean
 * keys record the last chosen week tab, and two integer keys hold the plan's percentage and
 * remaining days. onCreate wires the four tabs, restores the saved week by showing its fragment in
 * content_main and highlighting its tab, fills the header from the static resource fields and
 * reads the progress values. Each tab click repeats the same three steps for its week: restyle all
 * tabs, replace the fragment, rewrite all four keys. showProgress re-reads the totals on request,
 * and the info button opens InfoDialog over this screen.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.EstActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.EstPlanWeekFragment;

/**
 * Screen for stretching plan 5. It shows four week tabs, one week fragment at a time, a progress
 * bar and the plan's info dialog. The chosen week is kept in the "EstPlan3" preferences.
 */
public class Plan3Est extends AppCompatActivity implements EstPlanWeekFragment.EstPlanProgress {

    /**
     * Opened in onCreate; the tab listeners and showProgress use it without a null check, so none
     * of them may run before onCreate has assigned it.
     */
    SharedPreferences prefs;
    /**
     * Tab containers, looked up in onCreate. Each gets a click listener there, and every
     * selectWeek method sets all four backgrounds, so all four must be found before a tab is
     * selected.
     */
    LinearLayout week1Button;
    LinearLayout week2Button;
    LinearLayout week3Button;
    LinearLayout week4Button;


    /**
     * Labels of the four tabs, restyled alongside their containers in every selectWeek method.
     */
    TextView week1Text;
    TextView week2Text;
    TextView week3Text;
    TextView week4Text;

    /**
     * These are static, so they point at the views of the most recently created instance of this
     * screen.
     */
    static ProgressBar progressBar;
    static TextView percentText;
    static TextView daysText;

    /**
     * These are static, so InfoDialog reads whatever the most recently created instance assigned.
     * They must be set before the info button can be tapped, which onCreate does.
     */
    public static  int titleRes;
    public static  int descRes;
    public static  int imageRes;
    public static  int coachRes;

    /**
     * This replaces whatever fragment is in content_main, so only one week fragment is attached at
     * a time.
     */
    public void showFragment(Fragment fragment) {
        // commit() schedules the replacement rather than running it at once, so the new week
        // fragment attaches on a later pass of the main thread, after the caller returns.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(com.quarenor.resistancebandworkoutformenathome.R.id.content_main, fragment);
        transaction.commit();
    }

    /**
     * Highlights week 1 and resets the other three tabs. Each selectWeek method sets all four
     * tabs, so exactly one tab looks active afterwards.
     */
    public void selectWeek1(){
        week1Button.setBackgroundResource(com.quarenor.resistancebandworkoutformenathome.R.drawable.fondo_round_20_borde_accent);
        week1Text.setTextAppearance(this, com.quarenor.resistancebandworkoutformenathome.R.style.HomeRutinasActive);
        week2Button.setBackgroundResource(com.quarenor.resistancebandworkoutformenathome.R.drawable.fondo_round_transp_20);
        week2Text.setTextAppearance(this, com.quarenor.resistancebandworkoutformenathome.R.style.HomeRutinasActiveB);
        week3Button.setBackgroundResource(com.quarenor.resistancebandworkoutformenathome.R.drawable.fondo_round_transp_20);
        week3Text.setTextAppearance(this, com.quarenor.resistancebandworkoutformenathome.R.style.HomeRutinasActiveB);
        week4Button.setBackgroundResource(com.quarenor.resistancebandworkoutformenathome.R.drawable.fondo_round_transp_20);
        week4Text.setTextAppearance(this, com.quarenor.resistancebandworkoutformenathome.R.style.HomeRutinasActiveB);
    }

    /**
     * Same as selectWeek1 with week 2 active: its tab gets the accent-bordered background and
     * HomeRutinasActive, the others the transparent background and HomeRutinasActiveB.
     */
    public void selectWeek2(){
        week1Button.setBackgroundResource(com.quarenor.resistancebandworkoutformenathome.R.drawable.fondo_round_transp_20);
        week1Text.setTextAppearance(this, com.quarenor.resistancebandworkoutformenathome.R.style.HomeRutinasActiveB);
        week2Button.setBackgroundResource(com.quarenor.resistancebandworkoutformenathome.R.drawable.fondo_round_20_borde_accent);
        week2Text.setTextAppearance(this, com.quarenor.resistancebandworkoutformenathome.R.style.HomeRutinasActive);
        week3Button.setBackgroundResource(com.quarenor.resistancebandworkoutformenathome.R.drawable.fondo_round_transp_20);
        week3Text.setTextAppearance(this, com.quarenor.resistancebandworkoutformenathome.R.style.HomeRutinasActiveB);
        week4Button.setBackgroundResource(com.quarenor.resistancebandworkoutformenathome.R.drawable.fondo_round_transp_20);
        week4Text.setTextAppearance(this, com.quarenor.resistancebandworkoutformenathome.R.style.HomeRutinasActiveB);
    }

    /**
     * Week 3 active; weeks 1, 2 and 4 are reset.
     */
    public void selectWeek3(){
        week1Button.setBackgroundResource(com.quarenor.resistancebandworkoutformenathome.R.drawable.fondo_round_transp_20);
        week1Text.setTextAppearance(this, com.quarenor.resistancebandworkoutformenathome.R.style.HomeRutinasActiveB);
        week2Button.setBackgroundResource(com.quarenor.resistancebandworkoutformenathome.R.drawable.fondo_round_transp_20);
        week2Text.setTextAppearance(this, com.quarenor.resistancebandworkoutformenathome.R.style.HomeRutinasActiveB);
        week3Button.setBackgroundResource(com.quarenor.resistancebandworkoutformenathome.R.drawable.fondo_round_20_borde_accent);
        week3Text.setTextAppearance(this, com.quarenor.resistancebandworkoutformenathome.R.style.HomeRutinasActive);
        week4Button.setBackgroundResource(com.quarenor.resistancebandworkoutformenathome.R.drawable.fondo_round_transp_20);
        week4Text.setTextAppearance(this, com.quarenor.resistancebandworkoutformenathome.R.style.HomeRutinasActiveB);
    }

    /**
     * Week 4 active; weeks 1 to 3 are reset. Only tab views change here, never the fragment or the
     * saved keys.
     */
    public void selectWeek4(){
        week1Button.setBackgroundResource(com.quarenor.resistancebandworkoutformenathome.R.drawable.fondo_round_transp_20);
        week1Text.setTextAppearance(this, com.quarenor.resistancebandworkoutformenathome.R.style.HomeRutinasActiveB);
        week2Button.setBackgroundResource(com.quarenor.resistancebandworkoutformenathome.R.drawable.fondo_round_transp_20);
        week2Text.setTextAppearance(this, com.quarenor.resistancebandworkoutformenathome.R.style.HomeRutinasActiveB);
        week3Button.setBackgroundResource(com.quarenor.resistancebandworkoutformenathome.R.drawable.fondo_round_transp_20);
        week3Text.setTextAppearance(this, com.quarenor.resistancebandworkoutformenathome.R.style.HomeRutinasActiveB);
        week4Button.setBackgroundResource(com.quarenor.resistancebandworkoutformenathome.R.drawable.fondo_round_20_borde_accent);
        week4Text.setTextAppearance(this, com.quarenor.resistancebandworkoutformenathome.R.style.HomeRutinasActive);
    }


    /**
     * super is not called. Back always closes this screen and opens EstActivity, whatever was
     * below it in the stack.
     */
    @Override
    public void onBackPressed() {
        // finish only marks this activity to close, so the startActivity call after it still runs
        // and opens EstActivity.
        finish();
        Intent openMain = new Intent(Plan3Est.this, EstActivity.class);
        startActivity(openMain);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be in place before the findViewById calls below; without it every
        // lookup returns null and the first listener setup would throw.
        setContentView(com.quarenor.resistancebandworkoutformenathome.R.layout.activity_planes_est);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // MODE_PRIVATE keeps this plan's week choice and progress in a file only this app can
        // read.
        prefs = this.getSharedPreferences("EstPlan3", Context.MODE_PRIVATE);
        // Text views come first because the restore step further down calls selectWeek methods
        // that restyle them.
        week1Text = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textSemana1);
        week2Text = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textSemana2);
        week3Text = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textSemana3);
        week4Text = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textSemana4);

        week1Button = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonSemana1);
        // A tab tap restyles the tabs, swaps in a new fragment for that week and saves the choice,
        // so the next onCreate reopens the same week.
        week1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectWeek1();
                // A fresh fragment is made on every tap, even when that week is already showing;
                // replace drops the old instance.
                showFragment(new Week1Fragment());
                // Each flag goes through its own editor and apply(), so the writes are
                // asynchronous. Reads in this process still see the new values right away.
                prefs.edit().putBoolean("frag1Est3", true).apply();
                prefs.edit().putBoolean("frag2Est3", false).apply();
                prefs.edit().putBoolean("frag3Est3", false).apply();
                prefs.edit().putBoolean("frag4Est3", false).apply();
            }
        });

        week2Button = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonSemana2);
        // Week 2 tab: same three steps, with frag2Est3 as the only key written true.
        week2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectWeek2();
                showFragment(new Week2Fragment());
                prefs.edit().putBoolean("frag1Est3", false).apply();
                prefs.edit().putBoolean("frag2Est3", true).apply();
                prefs.edit().putBoolean("frag3Est3", false).apply();
                prefs.edit().putBoolean("frag4Est3", false).apply();
            }
        });

        week3Button = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonSemana3);
        // Week 3 tab, writing frag3Est3 as the only true key.
        week3Button.setOnClickListener(new View.OnClickListener() {
            @Override //semana 3
            public void onClick(View v) {
                selectWeek3();
                showFragment(new Week3Fragment());
                prefs.edit().putBoolean("frag1Est3", false).apply();
                prefs.edit().putBoolean("frag2Est3", false).apply();
                prefs.edit().putBoolean("frag3Est3", true).apply();
                prefs.edit().putBoolean("frag4Est3", false).apply();
            }
        });

        week4Button = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonSemana4);
        // Week 4 tab, writing frag4Est3 as the only true key. For example, after a week 4 tap the
        // next onCreate reads frag1Est3 as false, skips two more false keys and lands in the
        // fourth branch.
        week4Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectWeek4();
                showFragment(new Week4Fragment());
                prefs.edit().putBoolean("frag1Est3", false).apply();
                prefs.edit().putBoolean("frag2Est3", false).apply();
                prefs.edit().putBoolean("frag3Est3", false).apply();
                prefs.edit().putBoolean("frag4Est3", true).apply();
            }
        });

        // frag1Est3 defaults to true, so on first launch week 1 is shown. If all four keys were
        // stored as false, no branch below would run, leaving content_main empty and no tab
        // highlighted.
        final boolean[] frag1 = {prefs.getBoolean("frag1Est3", true)};
        // Each flag is kept in a one-element array and only read at index 0 in the branches below.
        final boolean[] frag2 = {prefs.getBoolean("frag2Est3", false)};
        final boolean[] frag3 = {prefs.getBoolean("frag3Est3", false)};
        final boolean[] frag4 = {prefs.getBoolean("frag4Est3", false)};

        // The first true key wins. The click handlers always write exactly one key as true, so
        // only one branch is expected to match.
        if (frag1[0]) {
            showFragment(new Week1Fragment());
            selectWeek1();
        }else if (frag2[0]) {
            showFragment(new Week2Fragment());
            selectWeek2();
        }else if (frag3[0]) {
            showFragment(new Week3Fragment());
            selectWeek3();
        }else if (frag4[0]) {
            // selectWeek4 runs before showFragment here, the reverse of the other branches;
            // selectWeek only touches tab views and showFragment only queues a transaction, so the
            // result is the same.
            selectWeek4();
            showFragment(new Week4Fragment());
        }

        //Theme
        Plan3Est.imageRes = com.quarenor.resistancebandworkoutformenathome.R.drawable.est_plans_03;
        // Assigned before the info button's listener is attached, so the dialog never reads the
        // default of 0 for a resource id.
        Plan3Est.titleRes = com.quarenor.resistancebandworkoutformenathome.R.string.est_plans_03;
        Plan3Est.descRes =  com.quarenor.resistancebandworkoutformenathome.R.string.est_plans_03_desc;
        Plan3Est.coachRes = com.quarenor.resistancebandworkoutformenathome.R.string.est_plans_03_coach;

        ImageView buttonClose = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close icon goes through the same path as the Back key, so both end up in
                // EstActivity.
                onBackPressed();
            }
        });
        ImageView imageWK = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.image);
        // The header image and title use the static fields just assigned, so they show the same
        // plan as InfoDialog.
        imageWK.setImageResource(Plan3Est.imageRes);

        TextView textTitle = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.titulo);
        textTitle.setText(Plan3Est.titleRes);

        ImageView buttonInfo = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity, not the application context, is passed in, since a Dialog needs an
                // activity window to attach to. A new dialog is built on every tap.
                new InfoDialog(Plan3Est.this);
            }
        });

        //change Bar info
        progressBar = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.progressBar);
        // The progress is treated as a percentage of 100.
        progressBar.setMax(100);
        // showProgress writes to these static views; they stay null until the first onCreate
        // reaches these lookups.
        percentText = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.txt_percent);
        daysText = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.txt_dias_restantes);
        // The stored total is read as a value from 0 to 100, matching setMax above. For example,
        // 25 fills a quarter of the bar and shows "25". Nothing here clamps a value stored outside
        // that range.
        progressBar.setProgress(prefs.getInt("EstPlan3TOTAL",0));
        // The same key is read again for the label, so bar and text show one number; with nothing
        // saved both use the default 0, an empty bar and "0".
        percentText.setText(String.valueOf(prefs.getInt("EstPlan3TOTAL",0)));
        // The remaining-days text shows 28 until a value has been saved under "EstPlan3TOTALDIAS".
        daysText.setText(String.valueOf(prefs.getInt("EstPlan3TOTALDIAS",28)));
    }

    /** A week tab counted a day: show the plan's new progress. */
    @Override
    public void showProgress() {
        // The totals are read back from prefs rather than passed in, so a caller must store
        // EstPlan3TOTAL and EstPlan3TOTALDIAS before calling; the defaults, 0 and 28, match
        // onCreate, and the static views must already have been assigned by onCreate.
        progressBar.setProgress(prefs.getInt("EstPlan3TOTAL",0));
        percentText.setText(String.valueOf(prefs.getInt("EstPlan3TOTAL",0)));
        daysText.setText(String.valueOf(prefs.getInt("EstPlan3TOTALDIAS",28)));
    }

    /**
     * Builds and shows the dialog in its constructor. The instance itself is not kept, and the
     * dialog lives on through its window until it is dismissed.
     */
    public class InfoDialog {
        /**
         * Being an inner class, it can only be created with an enclosing Plan3Est, as the info
         * button's listener does; the passed Context is what the Dialog is built on.
         */
        InfoDialog(Context activity) {


            // Declared final so the OK button's anonymous listener can capture and dismiss it.
            final Dialog dialog = new Dialog(activity);
            // The window feature has to be requested before setContentView, or Android throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so the Back key also closes the dialog, besides the OK button.
            dialog.setCancelable(true);

            // Fetched once here for the background; the later getWindow calls reach the same
            // window.
            Window window = dialog.getWindow();
            // A transparent window background means only the layout's own background is drawn.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setContentView(com.quarenor.resistancebandworkoutformenathome.R.layout.dialog_info_planes);
            // Set after setContentView. MATCH_PARENT with WRAP_CONTENT and BOTTOM gravity makes
            // the dialog a full-width sheet at the bottom of the screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The animation style is written straight into the window attributes before show(), so
            // it is in effect when the dialog first appears.
            dialog.getWindow().getAttributes().windowAnimations = com.quarenor.resistancebandworkoutformenathome.R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView tituloRutina = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textRutina);
            // The view lookups on the dialog only work once setContentView has run above.
            tituloRutina.setText(titleRes);

            TextView descRutina = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textDesc);
            descRutina.setText(descRes);

            TextView coachRutina = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textCoach);
            // setText with an int takes it as a string resource id, so all three fields must hold
            // R.string ids; onCreate assigns exactly those.
            coachRutina.setText(coachRes);

            Button buttonOk = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dismiss closes the dialog; the InfoDialog object keeps no reference to it,
                    // so nothing else needs releasing.
                    dialog.dismiss();
                }
            });


            // show() comes last, once the window settings, texts and OK listener are all in place.
            dialog.show();

        }
    }
}

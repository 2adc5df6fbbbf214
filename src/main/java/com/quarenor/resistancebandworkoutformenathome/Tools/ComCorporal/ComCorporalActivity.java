/*
 * Collects nine whole-number entries, computes four figures from them and opens ResultadosActivity
 * with those figures as string extras. validar stops at the first empty field; only when all nine
 * are filled does saveAndShowResults run, which calculates, launches the results screen, stores
 * the raw text and then offers an interstitial. The raw entries are written to nine one-key
 * preference files and read back in onCreate to prefill the form. Four boolean flags in the
 * MyPrf2023_1 preference file decide whether the banner container is shown and whether an
 * interstitial may appear. The banner is built in a Runnable posted to its container, and one
 * interstitial is kept loaded and replaced after each showing.
 */
package com.quarenor.resistancebandworkoutformenathome.Tools.ComCorporal;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.textfield.TextInputLayout;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.quarenor.resistancebandworkoutformenathome.Tools.ComCorporal.Pliegue.PliegueActivity;

import java.util.Arrays;
import java.util.List;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import menu.MenuDialog;

public class ComCorporalActivity extends AppCompatActivity {

    /**
     * Banner created in loadBannerAd; it stays null until the posted Runnable runs, which is why
     * every lifecycle hook below checks it first.
     */
    private AdView adView;
    private FrameLayout adContainer;
    /**
     * Holds at most one loaded interstitial: the load callback sets it, and it is cleared on a
     * failed load and right after it is shown, since each instance is shown only once.
     */
    private InterstitialAd interstitialAd;

    /**
     * Converts the container width from pixels to density-independent units for an adaptive
     * banner. Before layout the container reports width 0, so the full screen width is used
     * instead. For example, 1080 px at density 2.75 gives 392.7, and the int cast truncates it to
     * 392.
     */
    private com.google.android.gms.ads.AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Both flag readers go through this file. An absent key reads as false, so with no flags
     * stored, ads are shown.
     */
    private SharedPreferences getSharedPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Empties the container before attaching a fresh banner, so a repeat call leaves only one
     * AdView inside it. The size is set before loadAd, as the ads SDK requires for an AdView.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        com.google.android.gms.ads.AdSize adSize = this.getAdSize();
        adView.setAdSize(adSize);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Returns without showing anything if any of the four flags is true. Otherwise it shows the
     * cached interstitial if one has loaded and starts loading the next. When none has loaded yet,
     * nothing is shown and no new load starts here.
     */
    private void showInterstitialIfNeeded() {
        if (isPurchaseFlagSet(SubsActivity.PREF_SUB_MONTHLY)) return;
        if (isPurchaseFlagSet(SubsActivity.PREF_SUB_YEARLY)) return;
        if (isPurchaseFlagSet(SubsActivity.PREF_SUB_LIFETIME)) return;
        if (isAdFreeFlagSet(SubsActivity.PREF_SUB_ACTIVE)) return;

        if (this.interstitialAd != null) {
            this.interstitialAd.show(this);
            interstitialAd = null;
            loadNextInterstitial();
        }
    }

    /**
     * The load is asynchronous. The field is filled only when the callback fires, so a show
     * attempt before then finds null and skips.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // No retry is scheduled; the field stays null until loadNextInterstitial
                        // is called again.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAdParam) {
                        interstitialAd = interstitialAdParam;
                    }
                });
    }

    /**
     * Reads a boolean from MyPrf2023_1 with false as the default. It returns exactly what
     * isPurchaseFlagSet returns for the same key.
     */
    public boolean isAdFreeFlagSet(String flag) {
        SharedPreferences prefs = getSharedPrefs();
        return prefs.getBoolean(flag, false);
    }

    public boolean isPurchaseFlagSet(String purchaseFlag) {
        SharedPreferences prefs = getSharedPrefs();
        return prefs.getBoolean(purchaseFlag, false);
    }

    /**
     * Clears all nine errors first, so a message from an earlier attempt does not linger on a
     * field that is now filled. The else-if chain marks only the first empty field, in order from
     * a to i, and moves focus there. The calculation runs only when no field is empty. The View
     * parameter is not read.
     */
    public void validar(View view) {
        firstInput.setError(null);
        secondInput.setError(null);
        thirdInput.setError(null);
        fourthInput.setError(null);
        fifthInput.setError(null);
        sixthInput.setError(null);
        seventhInput.setError(null);
        eighthInput.setError(null);
        ninthInput.setError(null);

        String a = firstInput.getText().toString();
        String b = secondInput.getText().toString();
        String c = thirdInput.getText().toString();
        String d = fourthInput.getText().toString();
        String e = fifthInput.getText().toString();
        String f = sixthInput.getText().toString();
        String g = seventhInput.getText().toString();
        String h = eighthInput.getText().toString();
        String i = ninthInput.getText().toString();

        View focusView = null;
        // TextUtils.isEmpty counts spaces as content, so a field holding only spaces passes here
        // and is later read as 0.
        if (TextUtils.isEmpty(a)) {
            firstInput.setError(getString(R.string.app_name));
            focusView = firstInput;
        } else if (TextUtils.isEmpty(b)) {
            secondInput.setError(getString(R.string.app_name));
            focusView = secondInput;
        } else if (TextUtils.isEmpty(c)) {
            thirdInput.setError(getString(R.string.app_name));
            focusView = thirdInput;
        } else if (TextUtils.isEmpty(d)) {
            fourthInput.setError(getString(R.string.app_name));
            focusView = fourthInput;
        } else if (TextUtils.isEmpty(e)) {
            fifthInput.setError(getString(R.string.app_name));
            focusView = fifthInput;
        } else if (TextUtils.isEmpty(f)) {
            sixthInput.setError(getString(R.string.app_name));
            focusView = sixthInput;
        } else if (TextUtils.isEmpty(g)) {
            seventhInput.setError(getString(R.string.app_name));
            focusView = seventhInput;
        } else if (TextUtils.isEmpty(h)) {
            eighthInput.setError(getString(R.string.app_name));
            focusView = eighthInput;
        } else if (TextUtils.isEmpty(i)) {
            ninthInput.setError(getString(R.string.app_name));
            focusView = ninthInput;
        }

        if (focusView != null) {
            focusView.requestFocus();
        } else {
            saveAndShowResults();
        }
    }

    /**
     * Parses the nine fields, derives four values, starts ResultadosActivity with them, saves the
     * raw text and finally offers an interstitial. It is public and does not check for empty
     * fields itself; called without validar, blank fields become 0.
     */
    public void saveAndShowResults() {
        String strA = firstInput.getText().toString();
        String strB = secondInput.getText().toString();
        String strC = thirdInput.getText().toString();
        String strD = fourthInput.getText().toString();
        String strE = fifthInput.getText().toString();
        String strF = sixthInput.getText().toString();
        String strG = seventhInput.getText().toString();
        String strH = eighthInput.getText().toString();
        String strI = ninthInput.getText().toString();

        // Blank or whitespace-only text becomes 0; otherwise Integer.parseInt must read a whole
        // number. Text such as 12.5, or a value above 2147483647, throws NumberFormatException.
        // The int is widened to double, so the division of a by b below is not integer division.
        double numA = (firstInput != null && !strA.trim().equals("")) ? Integer.parseInt(strA) : 0;
        double numB = (firstInput != null && !strB.trim().equals("")) ? Integer.parseInt(strB) : 0;
        double numC = (firstInput != null && !strC.trim().equals("")) ? Integer.parseInt(strC) : 0;
        double numD = (firstInput != null && !strD.trim().equals("")) ? Integer.parseInt(strD) : 0;
        double numE = (firstInput != null && !strE.trim().equals("")) ? Integer.parseInt(strE) : 0;
        double numF = (firstInput != null && !strF.trim().equals("")) ? Integer.parseInt(strF) : 0;
        double numG = (firstInput != null && !strG.trim().equals("")) ? Integer.parseInt(strG) : 0;
        double numH = (firstInput != null && !strH.trim().equals("")) ? Integer.parseInt(strH) : 0;
        double numI = (firstInput != null && !strI.trim().equals("")) ? Integer.parseInt(strI) : 0;

        // Fields d to i are summed, scaled by 0.097 and offset by 3.64. For entries 10, 12, 15,
        // 20, 8 and 5, the sum is 70, and 3.64 + 6.79 gives 10.43.
        double material = 3.64 + (0.097 * (numD + numE + numF + numG + numH + numI));
        // Takes material as a percentage of c: with c = 80 and material = 10.43, vai = 80 × 10.43
        // × 0.01 = 8.344.
        double vai = numC * material * 0.01;

        // Plain double division: a = 90 and b = 100 give "0.9". A b of 0 gives "Infinity", or
        // "NaN" when a is also 0, instead of throwing.
        String a0 = String.valueOf(numA / numB);
        String b0 = String.valueOf(material);
        String c0 = String.valueOf(vai);
        // What is left of c after removing vai: 80 − 8.344 ≈ 71.656. String.valueOf does no
        // rounding, so long decimal tails can reach the results screen.
        String d0 = String.valueOf(numC - vai);

        // The four results travel as strings under the keys textView_a to textView_d, which
        // ResultadosActivity reads back with the same keys.
        Intent myIntent = new Intent(ComCorporalActivity.this, ResultadosActivity.class);
        myIntent.putExtra("textView_a", a0);
        myIntent.putExtra("textView_b", b0);
        myIntent.putExtra("textView_c", c0);
        myIntent.putExtra("textView_d", d0);
        ComCorporalActivity.this.startActivity(myIntent);

        // Guarda valores en SharedPreferences
        String a = strA;
        // Each entry goes to its own preference file named after its key, and onCreate reads the
        // same file and key pairs back. commit writes synchronously on the calling thread.
        SharedPreferences pref = getSharedPreferences("a", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("a", a);
        editor.commit();

        String b = strB;
        SharedPreferences prefb = getSharedPreferences("b", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorb = prefb.edit();
        editorb.putString("b", b);
        editorb.commit();

        String c = strC;
        SharedPreferences prefc = getSharedPreferences("c", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorc = prefc.edit();
        editorc.putString("c", c);
        editorc.commit();

        String d = strD;
        SharedPreferences prefd = getSharedPreferences("d", Context.MODE_PRIVATE);
        SharedPreferences.Editor editord = prefd.edit();
        editord.putString("d", d);
        editord.commit();

        String e = strE;
        SharedPreferences prefe = getSharedPreferences("e", Context.MODE_PRIVATE);
        SharedPreferences.Editor editore = prefe.edit();
        editore.putString("e", e);
        editore.commit();

        String f = strF;
        SharedPreferences preff = getSharedPreferences("f", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorf = preff.edit();
        editorf.putString("f", f);
        editorf.commit();

        String g = strG;
        SharedPreferences prefg = getSharedPreferences("g", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorg = prefg.edit();
        editorg.putString("g", g);
        editorg.commit();

        String h = strH;
        SharedPreferences prefh = getSharedPreferences("h", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorh = prefh.edit();
        editorh.putString("h", h);
        editorh.commit();

        String i = strI;
        SharedPreferences prefi = getSharedPreferences("i", Context.MODE_PRIVATE);
        SharedPreferences.Editor editori = prefi.edit();
        editori.putString("i", i);
        editori.commit();

        // Runs last, after the results activity has been started and all nine entries saved.
        showInterstitialIfNeeded();
    }

    /**
     * Bound in onCreate; validar and saveAndShowResults dereference them, so neither may run
     * before onCreate has finished.
     */
    private EditText firstInput;
    private EditText secondInput;
    private EditText thirdInput;
    private EditText fourthInput;
    private EditText fifthInput;
    private EditText sixthInput;
    private EditText seventhInput;
    private EditText eighthInput;
    private EditText ninthInput;

    private TextInputLayout firstInputLayout;
    private TextInputLayout secondInputLayout;
    private TextInputLayout thirdInputLayout;
    private TextInputLayout fourthInputLayout;
    private TextInputLayout fifthInputLayout;
    private TextInputLayout sixthInputLayout;
    private TextInputLayout seventhInputLayout;
    private TextInputLayout eighthInputLayout;
    private TextInputLayout ninthInputLayout;

    /**
     * The content view must be set before any findViewById. The EditTexts must also be bound
     * before the saved text is written into them further down.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comcorporal);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Registers the listed ID as a test device for every ad request made after this call.
        List<String> testDevices = Arrays.asList("ABCDEF012345");
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(testDevices)
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        // The first flag that reads true hides the container; only when all four read false is it
        // made visible.
        adContainer = findViewById(R.id.ad_view_container);
        if (isPurchaseFlagSet(SubsActivity.PREF_SUB_MONTHLY)) {
            adContainer.setVisibility(View.GONE);
        } else if (isPurchaseFlagSet(SubsActivity.PREF_SUB_YEARLY)) {
            adContainer.setVisibility(View.GONE);
        } else if (isPurchaseFlagSet(SubsActivity.PREF_SUB_LIFETIME)) {
            adContainer.setVisibility(View.GONE);
        } else if (isAdFreeFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadBannerAd until the queued layout pass, so getAdSize normally sees the
        // measured container width. If the width still reads 0, getAdSize falls back to the screen
        // width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Starts the first interstitial load here, so one may be ready by the time
        // saveAndShowResults runs.
        loadNextInterstitial();

        ImageView closeButton = findViewById(R.id.buttonClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new MenuDialog(com.quarenor.resistancebandworkoutformenathome.Tools.ComCorporal.ComCorporalActivity.this);
            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent myIntent = new Intent(getApplicationContext(), PliegueActivity.class);
                startActivity(myIntent);
            }
        });

        firstInput = findViewById(R.id.a);
        secondInput = findViewById(R.id.b);
        thirdInput = findViewById(R.id.c);
        fourthInput = findViewById(R.id.d);
        fifthInput = findViewById(R.id.e);
        sixthInput = findViewById(R.id.f);
        seventhInput = findViewById(R.id.g);
        eighthInput = findViewById(R.id.h);
        ninthInput = findViewById(R.id.i);

        firstInputLayout = findViewById(R.id.input_layout_a);
        secondInputLayout = findViewById(R.id.input_layout_b);
        thirdInputLayout = findViewById(R.id.input_layout_c);
        fourthInputLayout = findViewById(R.id.input_layout_d);
        fifthInputLayout = findViewById(R.id.input_layout_e);
        sixthInputLayout = findViewById(R.id.input_layout_f);
        seventhInputLayout = findViewById(R.id.input_layout_g);
        eighthInputLayout = findViewById(R.id.input_layout_h);
        ninthInputLayout = findViewById(R.id.input_layout_i);

        // Prefills each field from its own preference file. An entry never saved reads as an empty
        // string and leaves the field blank.
        SharedPreferences prefGetA = getSharedPreferences("a", Context.MODE_PRIVATE);
        String a = prefGetA.getString("a", "");
        firstInput.setText(a);

        SharedPreferences prefGetB = getSharedPreferences("b", Context.MODE_PRIVATE);
        String b = prefGetB.getString("b", "");
        secondInput.setText(b);

        SharedPreferences prefGetC = getSharedPreferences("c", Context.MODE_PRIVATE);
        String c = prefGetC.getString("c", "");
        thirdInput.setText(c);

        SharedPreferences prefGetD = getSharedPreferences("d", Context.MODE_PRIVATE);
        String d = prefGetD.getString("d", "");
        fourthInput.setText(d);

        SharedPreferences prefGetE = getSharedPreferences("e", Context.MODE_PRIVATE);
        String e = prefGetE.getString("e", "");
        fifthInput.setText(e);

        SharedPreferences prefGetF = getSharedPreferences("f", Context.MODE_PRIVATE);
        String f = prefGetF.getString("f", "");
        sixthInput.setText(f);

        SharedPreferences prefGetG = getSharedPreferences("g", Context.MODE_PRIVATE);
        String g = prefGetG.getString("g", "");
        seventhInput.setText(g);

        SharedPreferences prefGetH = getSharedPreferences("h", Context.MODE_PRIVATE);
        String h = prefGetH.getString("h", "");
        eighthInput.setText(h);

        SharedPreferences prefGetI = getSharedPreferences("i", Context.MODE_PRIVATE);
        String i = prefGetI.getString("i", "");
        ninthInput.setText(i);
    }

    @Override
    public void onDestroy() {
        // adView is still null if the activity ends before the posted Runnable has run, hence this
        // check and the ones in onPause and onResume.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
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
    public void onResume() {
        super.onResume();
        // Resumes the banner only after the activity itself has resumed.
        if (adView != null) {
            adView.resume();
        }
    }
}

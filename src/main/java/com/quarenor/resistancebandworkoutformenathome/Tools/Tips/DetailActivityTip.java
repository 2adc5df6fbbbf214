/*
 * Shows one tip whose title, text and image resource ids were stored under "name", "desc" and
 * "image" in the "spWords" preferences, and can read the text aloud. onCreate wires the views, the
 * text-to-speech engine and the banner. onResume reads the three ids and fills the views each time
 * the screen comes to the front, so it shows the last tip saved there. The banner area is hidden
 * when any of the four subscription flags in "MyPrf2023_1" is true, and the banner is built in a
 * post to its container so it can be sized after layout.
 */
package com.quarenor.resistancebandworkoutformenathome.Tools.Tips;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import menu.MenuDialog;

import java.util.Arrays;
import java.util.Locale;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class DetailActivityTip extends AppCompatActivity implements View.OnClickListener {
    TextView nameView, descView;
    ImageView imageView;
    ImageButton speakButton, stopButton;
    Toolbar toolbar;
    TextToSpeech textToSpeech;
    /**
     * Result of setLanguage from the engine callback. It stays 0 until onInit succeeds, and
     * onClick compares it against the missing-data and not-supported codes.
     */
    int languageStatus;
    String spokenText;
    private FrameLayout adContainer;
    private AdView adView;
    /**
     * Opened in onCreate from "spWords", the file TipsActivity writes the tapped tip into.
     * onResume reads it, so it must be set before the first resume.
     */
    SharedPreferences wordPrefs;

    /**
     * Returns an anchored adaptive banner size for the container's width in dp: pixel width
     * divided by screen density, then truncated. For example, 1080 px at density 2.75 gives 392.7,
     * which truncates to 392 dp.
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

    /**
     * Opens the same file name, "MyPrf2023_1", that TipsActivity uses for the subscription flags.
     */
    private SharedPreferences getPreferences() {
        String SHARED_PREF_NAME = "MyPrf2023_1";
        SharedPreferences p = getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return p;
    }

    // Load an ad into the AdMob banner view.
    private void loadBannerAd() {
        // A fresh AdView replaces whatever the container held; removeAllViews leaves this banner
        // as its only child.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // Sizing reads the container width, which is only non-zero once layout has run; this is
        // why loadBannerAd is reached through adContainer.post.
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Reads a boolean flag from the subscription preferences and returns false when the key is
     * absent. isPrefEnabled reads the same way.
     */
    public boolean isPrefTrue(String spName) {
        SharedPreferences p = getPreferences();
        boolean rt = p.getBoolean(spName, false);
        return rt;
    }

    public boolean isPrefEnabled(String spName) {
        SharedPreferences p = getPreferences();
        boolean rt = p.getBoolean(spName, false);
        return rt;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Speaks the description currently shown. QUEUE_FLUSH drops any speech still playing
            // or queued, so a repeated tap restarts the text instead of appending it.
            case R.id.bspeak: {
                // languageStatus starts at 0, which is neither error code, so until onInit reports
                // a result the else branch is taken.
                if (languageStatus == TextToSpeech.LANG_MISSING_DATA || languageStatus == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Toast.makeText(getApplicationContext(), R.string.errorSpeech, Toast.LENGTH_SHORT).show();
                } else {
                    spokenText = descView.getText().toString();
                    textToSpeech.speak(spokenText, TextToSpeech.QUEUE_FLUSH, null);
                }
                break;
            }
            case R.id.bstop: {
                if (textToSpeech != null) {
                    textToSpeech.stop();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_news);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
        // Configure the global RequestConfiguration.
        RequestConfiguration requestConfiguration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(requestConfiguration);
        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four flags being true hides the banner area. With none stored, all read
        // false and the area is shown.
        if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) ||
                isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) || isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Deferred until the container has been measured, so createAdSize can use its real width
        // rather than the screen-width fallback.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        speakButton = findViewById(R.id.bspeak);
        stopButton = findViewById(R.id.bstop);
        speakButton.setOnClickListener(this);
        stopButton.setOnClickListener(this);
        // The engine initialises asynchronously; onInit either records the language result for the
        // device's default locale or shows the speech error toast.
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    languageStatus = textToSpeech.setLanguage(Locale.getDefault());
                } else {
                    Toast.makeText(DetailActivityTip.this, R.string.errorSpeech, Toast.LENGTH_SHORT).show();
                }
            }
        });
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar); // Setting toolbar as the ActionBar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.tips);
        // Restore preferences
        wordPrefs = getSharedPreferences("spWords", Context.MODE_PRIVATE);
        nameView = findViewById(R.id.name);
        descView = findViewById(R.id.desc);
        imageView = findViewById(R.id.b1);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // stop ends current speech and shutdown releases the engine, so nothing can be spoken
        // after this point.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opening the menu dialog and navigating up both return true, so the event is not handed
        // on to the superclass.
        if (item.getItemId() == R.id.action_menu) {
            MenuDialog menuDialog = new MenuDialog(DetailActivityTip.this);
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // The banner is paused before the superclass pause and resumed in onResume after super.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The ids are re-read on every resume rather than once in onCreate, so the screen reflects
        // whatever the list screen committed last. Each key defaults to 0 when missing, and that 0
        // is then used as a resource id.
        int tittle = wordPrefs.getInt("name", 0);
        int desc = wordPrefs.getInt("desc", 0);
        int img = wordPrefs.getInt("image", 0);
        nameView.setText(wordPrefs.getInt("name", 0));
        descView.setText(wordPrefs.getInt("desc", 0));
        // Glide loads the drawable resource id into the header image, tied to this activity's
        // lifecycle.
        com.bumptech.glide.Glide.with(DetailActivityTip.this)
                .load(wordPrefs.getInt("image", 0))
                .into(imageView);
        if (adView != null) {
            adView.resume();
        }
    }
}

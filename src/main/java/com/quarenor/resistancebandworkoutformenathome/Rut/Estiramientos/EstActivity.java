/*
 * Builds the stretching hub screen, which sends each tile tap to a routine, plan or category
 * screen and shows an interstitial ad to users without a subscription. A subscription counts as
 * active when any of four boolean flags in one private preferences file is true. The same check
 * hides ads, swaps three premium icons in onCreate and gates the three bWarm_7 to bWarm_9
 * routines. One interstitial is preloaded and held in a field; after each show, the next one is
 * requested. A non-subscriber who taps bWarm_7 gets a dialog offering a rewarded video that opens
 * that routine once the reward is earned.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos;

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
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.quarenor.resistancebandworkoutformenathome.MainActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.Ent03.WEnt03;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.Ent04.WEnt04;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.Ent05.WEnt05;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.Ent06.WEnt06;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.Ent07.WEnt07;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.Ent08.WEnt08;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.Ent09.WEnt09;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.WarmUp.WarmUpAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.EstMusc.Ent01.EstMusc01;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.EstMusc.Ent02.EstMusc02;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.EstMusc.Ent03.EstMusc03;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Flexi.FlexiAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Muscle.Ent01.M01Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Muscle.Ent02.M02Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Muscle.Ent03.M03Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Muscle.Ent04.M04Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Muscle.Ent05.M05Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Muscle.Ent06.M06Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Muscle.Ent07.M07Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Pain.PainAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan1.Plan1Est;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Plan2Est;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Plan3Est;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Plan4Est;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan5.Plan5Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import menu.MenuDialog;

public class EstActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Null whenever no ad is ready: it starts null, is set only by the load callback, and is
     * cleared on a load failure or right after a show.
     */
    private InterstitialAd interstitialAd;
    LinearLayout muscle1Button, muscle2Button, muscle3Button, muscle4Button, muscle5Button, muscle6Button, muscle7Button;
    RelativeLayout flexiButton, painButton;
    LinearLayout stretchMusc01Button,stretchMusc02Button,stretchMusc03Button;
    LinearLayout warmUpButton,coolDownButton;
    LinearLayout warmPlan3Button, warmPlan4Button, warmPlan5Button, warmPlan6Button, warmPlan7Button, warmPlan8Button, warmPlan9Button;

    /**
     * Every subscription flag read in this class comes from this one file in private mode, so the
     * flags must be written to the same file name for the checks here to see them.
     */
    private SharedPreferences getPreferences() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }
    /**
     * Returns false when the key was never written, so a fresh install counts as not subscribed.
     */
    public boolean isKeyEnabled(String KEY) {
        SharedPreferences prefs = getPreferences();
        return prefs.getBoolean(KEY, false);
    }
    /**
     * Same lookup and false default as isKeyEnabled; the class uses it only for the
     * PREF_SUB_ACTIVE flag.
     */
    public boolean isFlagSet(String FLAG) {
        SharedPreferences prefs = getPreferences();
        return prefs.getBoolean(FLAG, false);
    }
    /**
     * The four flags are ORed, so one true flag is enough. For example, monthly false, yearly
     * true, lifetime false and active false gives true, and no ad is shown.
     */
    private void showInterstitialAd(){
        if (isKeyEnabled(SubsActivity.PREF_SUB_MONTHLY) || isKeyEnabled(SubsActivity.PREF_SUB_YEARLY) || isKeyEnabled(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {

        }else{
            // If no ad has loaded yet, the call does nothing and the tap is not remembered for
            // later.
            if (interstitialAd != null) {
                interstitialAd.show(this);
                // The field is cleared before the next request so that the same ad object cannot
                // be shown twice, and so a tap arriving before the new load finishes finds null.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    /**
     * The result arrives asynchronously in the callbacks. A failure leaves the field null, and
     * since the next request is made only after a show, no new load happens in this activity
     * instance after a failure.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
             new InterstitialAdLoadCallback() {
                 @Override
                 public void onAdFailedToLoad(LoadAdError loadAdError) {
                     interstitialAd = null;
                 }
                 @Override
                 public void onAdLoaded(InterstitialAd ad) {
                     interstitialAd = ad;
                 }
             });
    }

    /**
     * Back does not return through the back stack: it closes this screen and starts a new
     * MainActivity instance.
     */
    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Every tile registered in onCreate lands here. Cases that end in break fall through to the
     * interstitial call at the end; cases that end in return skip it.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        Intent intent;
        switch (id){
            case R.id.buttonMusc01:
                intent = new Intent(this, EstMusc01.class);
                startActivity(intent);
                break;
            case R.id.buttonMusc02:
                intent = new Intent(this, EstMusc02.class);
                startActivity(intent);
                break;
            case R.id.buttonMusc03:
                intent = new Intent(this, EstMusc03.class);
                startActivity(intent);
                break;
            case R.id.b1:
                intent = new Intent(this, M01Act.class);
                startActivity(intent);
                break;
            case R.id.b6:
                intent = new Intent(this, M06Act.class);
                startActivity(intent);
                break;
            case R.id.b5:
                intent = new Intent(this, M05Act.class);
                startActivity(intent);
                break;
            case R.id.b4:
                intent = new Intent(this, M04Act.class);
                startActivity(intent);
                break;
            case R.id.b3:
                intent = new Intent(this, M03Act.class);
                startActivity(intent);
                break;
            case R.id.b2:
                intent = new Intent(this, M02Act.class);
                startActivity(intent);
                break;
            case R.id.b7:
                intent = new Intent(this, M07Act.class);
                startActivity(intent);
                break;
            case R.id.buttonFlexi:
                intent = new Intent(this, FlexiAct.class);
                startActivity(intent);
                break;
            case R.id.buttonPain:
                intent = new Intent(this, PainAct.class);
                startActivity(intent);
                break;
            case R.id.bWarm_3:
                intent = new Intent(this, WEnt03.class);
                startActivity(intent);
                break;
            case R.id.bWarm_4:
                intent = new Intent(this, WEnt04.class);
                startActivity(intent);
                break;
            case R.id.bWarm_5:
                intent = new Intent(this, WEnt05.class);
                startActivity(intent);
                break;
            case R.id.bWarm_6:
                intent = new Intent(this, WEnt06.class);
                startActivity(intent);
                break;
            // A subscriber goes straight to WEnt07. Anyone else gets the rewarded-video dialog,
            // whose reward callback is the other path into WEnt07.
            case R.id.bWarm_7:
                if (isKeyEnabled(SubsActivity.PREF_SUB_MONTHLY) || isKeyEnabled(SubsActivity.PREF_SUB_YEARLY) || isKeyEnabled(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
                    intent = new Intent(this, WEnt07.class);
                    startActivity(intent);
                }else{
                    new VideoRecDialog(this);
                }
                // premium plans never show the interstitial
                return;
            // Unlike bWarm_7, there is no video option here: a non-subscriber is sent straight to
            // the subscription screen.
            case R.id.bWarm_8:
                if (isKeyEnabled(SubsActivity.PREF_SUB_MONTHLY) || isKeyEnabled(SubsActivity.PREF_SUB_YEARLY) || isKeyEnabled(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
                    intent = new Intent(this, WEnt08.class);
                    startActivity(intent);
                }else{
                    intent = new Intent(this, SubsActivity.class);
                    startActivity(intent);
                }
                return;
            // Same gating as bWarm_8, with WEnt09 as the premium target.
            case R.id.bWarm_9:
                if (isKeyEnabled(SubsActivity.PREF_SUB_MONTHLY) || isKeyEnabled(SubsActivity.PREF_SUB_YEARLY) || isKeyEnabled(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
                    intent = new Intent(this, WEnt09.class);
                    startActivity(intent);
                }else{
                    intent = new Intent(this, SubsActivity.class);
                    startActivity(intent);
                }
                return;
            case R.id.warmUp:
                intent = new Intent(this, WarmUpAct.class);
                startActivity(intent);
                break;
            case R.id.coolDown:
                intent = new Intent(this, CoolDownAct.class);
                startActivity(intent);
                break;
            // the 28-day stretching plans
            case R.id.bPlan1:
                intent = new Intent(this, Plan1Est.class);
                startActivity(intent);
                break;
            case R.id.bPlan2:
                intent = new Intent(this, Plan2Est.class);
                startActivity(intent);
                break;
            case R.id.bPlan3:
                intent = new Intent(this, Plan3Est.class);
                startActivity(intent);
                break;
            case R.id.bPlan4:
                intent = new Intent(this, Plan4Est.class);
                startActivity(intent);
                break;
            case R.id.bPlan5:
                intent = new Intent(this, Plan5Est.class);
                startActivity(intent);
                break;
            // An id not listed above neither navigates nor shows an ad.
            default:
                return;
        }
        // Reached only through a break, so the ad check runs after the navigation intent has been
        // issued. It still shows nothing for subscribers.
        showInterstitialAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before every findViewById below; otherwise the lookups return
        // null and the setOnClickListener calls throw.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_estiramientos);
        // Locks this screen to portrait whatever the device rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ImageView cerrar = findViewById(R.id.buttonClose);
        // Routed through onBackPressed, so the close icon also restarts MainActivity instead of
        // just finishing.
        cerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ImageView buttonShare = findViewById(R.id.buttonShare);
        // Opens the system chooser with the string resource url_App as plain text.
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.url_App));
                startActivity(Intent.createChooser(intent, "Share with"));
            }
        });
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        // Only constructs a MenuDialog bound to this activity and keeps no reference to it.
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MenuDialog menu = new MenuDialog(EstActivity.this);
            }
        });
        ImageView image = findViewById(R.id.image);
        image.setImageResource(R.drawable.home_toolbar);
        TextView title = findViewById(R.id.t_titulo);
        title.setText(R.string.estiramientos);

        // Each tile uses the activity itself as listener, so the taps go through the single
        // onClick switch. A tile whose id is missing from that switch would hit the default branch
        // and do nothing.
        muscle1Button = findViewById(R.id.b1);
        muscle1Button.setOnClickListener(this);
        muscle2Button = findViewById(R.id.b2);
        muscle2Button.setOnClickListener(this);
        muscle3Button = findViewById(R.id.b3);
        muscle3Button.setOnClickListener(this);
        muscle4Button = findViewById(R.id.b4);
        muscle4Button.setOnClickListener(this);
        muscle5Button = findViewById(R.id.b5);
        muscle5Button.setOnClickListener(this);
        muscle6Button = findViewById(R.id.b6);
        muscle6Button.setOnClickListener(this);
        muscle7Button = findViewById(R.id.b7);
        muscle7Button.setOnClickListener(this);

        flexiButton = findViewById(R.id.buttonFlexi);
        flexiButton.setOnClickListener(this);
        painButton = findViewById(R.id.buttonPain);
        painButton.setOnClickListener(this);

        stretchMusc01Button = findViewById(R.id.buttonMusc01);
        stretchMusc01Button.setOnClickListener(this);
        stretchMusc02Button = findViewById(R.id.buttonMusc02);
        stretchMusc02Button.setOnClickListener(this);
        stretchMusc03Button = findViewById(R.id.buttonMusc03);
        stretchMusc03Button.setOnClickListener(this);

        warmUpButton = findViewById(R.id.warmUp);
        warmUpButton.setOnClickListener(this);
        coolDownButton = findViewById(R.id.coolDown);
        coolDownButton.setOnClickListener(this);
        // the 28-day stretching plans
        findViewById(R.id.bPlan1).setOnClickListener(this);
        findViewById(R.id.bPlan2).setOnClickListener(this);
        findViewById(R.id.bPlan3).setOnClickListener(this);
        findViewById(R.id.bPlan4).setOnClickListener(this);
        findViewById(R.id.bPlan5).setOnClickListener(this);

        warmPlan3Button = findViewById(R.id.bWarm_3);
        warmPlan3Button.setOnClickListener(this);
        warmPlan4Button = findViewById(R.id.bWarm_4);
        warmPlan4Button.setOnClickListener(this);
        warmPlan5Button = findViewById(R.id.bWarm_5);
        warmPlan5Button.setOnClickListener(this);
        warmPlan6Button = findViewById(R.id.bWarm_6);
        warmPlan6Button.setOnClickListener(this);
        warmPlan7Button = findViewById(R.id.bWarm_7);
        warmPlan7Button.setOnClickListener(this);
        warmPlan8Button = findViewById(R.id.bWarm_8);
        warmPlan8Button.setOnClickListener(this);
        warmPlan9Button = findViewById(R.id.bWarm_9);
        warmPlan9Button.setOnClickListener(this);

        ImageView pro1 = findViewById(R.id.imPro1);
        ImageView pro2 = findViewById(R.id.imPro2);
        ImageView pro3 = findViewById(R.id.imPro3);
        // For subscribers the three icons are replaced with ic_right; otherwise they keep the
        // image set in the layout.
        if (isKeyEnabled(SubsActivity.PREF_SUB_MONTHLY) || isKeyEnabled(SubsActivity.PREF_SUB_YEARLY) || isKeyEnabled(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)){
            pro1.setImageResource(R.drawable.ic_right);
            pro2.setImageResource(R.drawable.ic_right);
            pro3.setImageResource(R.drawable.ic_right);
        }

        //адмоб
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Loading is asynchronous. Until onAdLoaded runs, interstitialAd stays null and
        // showInterstitialAd does nothing. Another ad is requested after each show.
        loadNextInterstitial();
        //адмоб
    }
    /**
     * Constructing an instance builds, wires and shows the dialog at once; callers keep no
     * reference. Each bWarm_7 tap by a non-subscriber creates a new instance with its own
     * rewarded-ad request.
     */
    private class VideoRecDialog {
        /**
         * Null until this instance's load callback delivers an ad, and set back to null if the
         * load fails.
         */
        private RewardedAd rewardedAd;
        public VideoRecDialog(Context context) {
            Dialog dialog = new Dialog(context);
            // requestWindowFeature must run before setContentView, as Android requires, or it
            // throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_videorec);
            // The width and height are applied after setContentView so that the content fills the
            // screen width at the bottom with its natural height.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            MobileAds.initialize(EstActivity.this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            // The load starts as soon as the dialog opens, giving the ad time to arrive before the
            // user taps the video row.
            loadRewardedAd();

            // All four views are looked up in dialog_videorec, so that layout must define these
            // ids.
            ImageView close = dialog.findViewById(R.id.buttonCerrar);
            LinearLayout rec = dialog.findViewById(R.id.linear_premium);
            LinearLayout rewa = dialog.findViewById(R.id.linear_videoRec);
            TextView title = dialog.findViewById(R.id.textTitle);
            title.setText(R.string.est_plans_03);
            TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(R.string.est_plans_03_desc);

            // Tapping the video row tries to play the rewarded ad; if the ad is not loaded yet,
            // this only shows a toast.
            rewa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRewardedAd();
                }
            });
            // Opens the subscription screen but leaves the dialog open behind it.
            rec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(EstActivity.this, SubsActivity.class));
                }
            });
            // Only hides the dialog; it starts no screen and no ad.
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

        /**
         * Uses the unit id written inline here, not the string resource used for interstitials.
         * The content callback only passes each event to its superclass, so showing, dismissing or
         * failing to show changes nothing in this class.
         */
        private void loadRewardedAd() {
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(EstActivity.this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new RewardedAdLoadCallback(){
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    rewardedAd = null;
                }
                @Override
                public void onAdLoaded(RewardedAd ad) {
                    super.onAdLoaded(ad);
                    rewardedAd = ad;
                    ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                        }
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                        }
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                        }
                        @Override
                        public void onAdImpression() {
                            super.onAdImpression();
                        }
                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();
                        }
                    });
                }
            });
        }
        /**
         * WEnt07 opens only from onUserEarnedReward, so closing the ad early opens nothing. The
         * field is not cleared after a show.
         */
        private void showRewardedAd() {
            if (rewardedAd != null) {
                rewardedAd.show(EstActivity.this, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        startActivity(new Intent(EstActivity.this, WEnt07.class));
                    }
                });
            } else {
                // Shown while the load is still pending or after it failed; this path starts no
                // new request.
                Toast.makeText(EstActivity.this, "Ads is not ready yet", Toast.LENGTH_SHORT).show();
            }
        }
    }
}

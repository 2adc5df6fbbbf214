/*
 * Offers three buttons, and each one opens a female calorie-calculator screen and may then show a
 * full-screen ad. onCreateView wires the buttons, initializes the ads SDK and starts loading one
 * interstitial into the interstitialAd field, which the load callbacks later fill or clear. On
 * each press the target activity is started first. Then showAdIfAllowed reads the subscription
 * booleans from a private preferences file. If none is set and an ad is loaded, it shows the ad,
 * drops the reference and starts the next load.
 */
package calculator;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.quarenor.resistancebandworkoutformenathome.Tools.Calculadora.Mujer.BajarActivity;
import com.quarenor.resistancebandworkoutformenathome.Tools.Calculadora.Mujer.MantenerActivity;
import com.quarenor.resistancebandworkoutformenathome.Tools.Calculadora.Mujer.SubirActivity;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class FemaleCalorieFragment extends Fragment {
    /**
     * Holds at most one loaded ad. It is null while a load is pending, after a failed load and
     * right after an ad is shown, and in each of these cases a button press shows nothing.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    private SharedPreferences getPrefs() {
        // Uses getActivity(), so these lookups need the fragment to be attached to an activity.
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as false, so a user with nothing stored counts as not subscribed.
     */
    public boolean isSubscribed(String sku) {
        return getPrefs().getBoolean(sku, false);
    }

    public boolean isFlagSet(String keyScreen) {
        return getPrefs().getBoolean(keyScreen, false);
    }

    // The interstitial is shown only when no subscription or unlock flag is stored
    private void showAdIfAllowed() {
        if (!isSubscribed(SubsActivity.PREF_SUB_MONTHLY) && !isSubscribed(SubsActivity.PREF_SUB_YEARLY) && !isSubscribed(SubsActivity.PREF_SUB_LIFETIME) && !isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // Clearing the field before reloading means each loaded ad is shown once. A second
                // press before the new load finishes finds null and skips the ad.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    private void loadNextInterstitial() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        // The ad unit id comes from a string resource. The callback runs later, so the field is
        // set asynchronously.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd1) {
                interstitialAd = interstitialAd1;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_home_cal_b, group, false);

        LinearLayout bajar = view.findViewById(R.id.ButtonBajar);
        LinearLayout mantener = view.findViewById(R.id.ButtonMantener);
        LinearLayout subir = view.findViewById(R.id.ButtonSubir);

        bajar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), BajarActivity.class));
                showAdIfAllowed();
            }
        });

        mantener.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), MantenerActivity.class));
                showAdIfAllowed();
            }
        });

        subir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), SubirActivity.class));
                showAdIfAllowed();
            }
        });

        // The initialization listener does nothing, and the load below is started without waiting
        // for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        loadNextInterstitial();

        return view;
    }
}

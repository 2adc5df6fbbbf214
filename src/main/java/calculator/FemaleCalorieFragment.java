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

import r3.m_2;

import x3.c_2;

/**
 * Three buttons each open a calculator activity, then may show an interstitial.
 */
public class FemaleCalorieFragment extends Fragment {
    private c4.a_2 interstitialAd;

    /**
     * Both checks read this file. A missing key reads as false, so a fresh install counts as not
     * subscribed and not flagged.
     */
    private SharedPreferences getPrefs() {
        return x().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    public boolean isSubscribed(String sku) {
        return getPrefs().getBoolean(sku, false);
    }

    public boolean isFlagSet(String keyScreen) {
        return getPrefs().getBoolean(keyScreen, false);
    }

    // The interstitial is shown only when no subscription or unlock flag is stored
    private void showAdIfAllowed() {
        // All four keys must be false or missing. Any one true suppresses the ad.
        if (!isSubscribed(SubsActivity.d0) && !isSubscribed(SubsActivity.e0) && !isSubscribed(SubsActivity.f0) && !isFlagSet(SubsActivity.j0)) {
            // The field is null until callback b runs and after a failed load, so taps before then
            // only start the activity.
            if (interstitialAd != null) {
                interstitialAd.e(x());
            }
        }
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
                startActivity(new Intent(E(), BajarActivity.class));
                showAdIfAllowed();
            }
        });

        mantener.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(E(), MantenerActivity.class));
                showAdIfAllowed();
            }
        });

        subir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(E(), SubirActivity.class));
                showAdIfAllowed();
            }
        });

        MobileAds.b(E(), new c_2() {
            @Override
            public void a(x3.b_2 initializationStatus) {
            }
        });

        // One load runs per onCreateView, and the field takes whichever result arrives.
        r3.f_2 adRequest = new r3.f_2.a_2().c();
        c4.a_2.b(E(), Z().getString(R.string.interstitial_ad_unit_id), adRequest, new c4.b_2() {
            @Override
            public void a(m_2 loadAdError) {
                // A failed load clears any earlier ad, so showAdIfAllowed skips it.
                interstitialAd = null;
            }

            @Override
            public void b(c4.a_2 interstitialAd1) {
                interstitialAd = interstitialAd1;
            }
        });

        return view;
    }
}

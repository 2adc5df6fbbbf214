package app.hiit;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent01.Act01HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent02.Act02HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent03.Act03HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent04.Act04HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent05.Act05HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent06.Act06HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent07.Act07HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent08.Act08HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent09.Act09HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent10.Act10HMix;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * End-of-workout screen. It shows the finished routine's title and description, plays confetti,
 * and offers exit, stretching, repeat and share. Exit and stretching may show an interstitial ad
 * to users who have no unlocked plan.
 */
public class ResultFragment extends Fragment {

    private KonfettiView confettiView = null;
    private os.a_2.b_2 confettiDrawable = null;
    /**
     * title and description are static. When no workout flag is true they keep whatever the last
     * shown result set, which is 0 before any result is shown.
     */
    public static int title;
    public static int description;
    private c4.a_2 interstitialAd;
    private SharedPreferences getPreferences() {
        return x().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Entitlements are plain booleans in the "MyPrf2023_1" file, and a missing key reads as not
     * owned. Both lookups use the same file and the same rule.
     */
    public boolean isSubscriptionActive(String subscriptionId) {
        SharedPreferences preferences = getPreferences();
        return preferences.getBoolean(subscriptionId, false);
    }
    public boolean isProductPurchased(String productId) {
        SharedPreferences preferences = getPreferences();
        return preferences.getBoolean(productId, false);
    }
    private void showInterstitialOrFinish() {
        // The ad is shown only when none of the three subscription keys and the purchase key is
        // true.
        if (!isSubscriptionActive(SubsActivity.d0)&&
                !isSubscriptionActive(SubsActivity.e0)&&
                !isSubscriptionActive(SubsActivity.f0)&&
                !isProductPurchased(SubsActivity.j0)) {
            // The ad loads asynchronously. Until the load callback fires, or after the load fails,
            // this is null and the tap shows no ad.
            if (interstitialAd != null) {
                interstitialAd.e(x());
            }
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_clase_final, container, false);

        SharedPreferences prefs2 = x().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // A missing "act01" reads as true, so with no stored flags the first routine is shown.
        boolean[] act01 = {prefs2.getBoolean("act01", true)};
        boolean[] act02 = {prefs2.getBoolean("act02", false)};
        boolean[] act03 = {prefs2.getBoolean("act03", false)};
        boolean[] act04 = {prefs2.getBoolean("act04", false)};
        boolean[] act05 = {prefs2.getBoolean("act05", false)};
        boolean[] act06 = {prefs2.getBoolean("act06", false)};
        boolean[] act07 = {prefs2.getBoolean("act07", false)};
        boolean[] act08 = {prefs2.getBoolean("act08", false)};
        boolean[] act09 = {prefs2.getBoolean("act09", false)};
        boolean[] act10 = {prefs2.getBoolean("act10", false)};

        // Flags are checked in order and the first true one wins, so when several are true the
        // lowest number decides.
        if (act01[0]) {
            title = Act01HMix.routineTitleRes;
            description = Act01HMix.routineDescRes;
        }

        else if (act02[0]) {
            title = Act02HMix.titleRes;
            description = Act02HMix.descRes;
        }

        else if (act03[0]) {
            title = Act03HMix.titleRes;
            description = Act03HMix.descRes;
        }

        else if (act04[0]) {
            title = Act04HMix.routineTitleRes;
            description = Act04HMix.routineDescRes;
        }

        else if (act05[0]) {
            title = Act05HMix.routineTitleRes;
            description = Act05HMix.routineDescRes;
        }

        else if (act06[0]) {
            title = Act06HMix.titleResId;
            description = Act06HMix.descResId;
        }

        else if (act07[0]) {
            title = Act07HMix.titleResId;
            description = Act07HMix.descResId;
        }
        else if (act08[0]) {
            title = Act08HMix.titleRes;
            description = Act08HMix.descRes;
        }
        else if (act09[0]) {
            title = Act09HMix.titleResId;
            description = Act09HMix.descResId;
        }
        else if (act10[0]) {
            title = Act10HMix.routineTitleRes;
            description = Act10HMix.routineDescRes;
        }

        TextView mensajeCongrats = rootView.findViewById(R.id.tTittle);
        mensajeCongrats.setText(title);

        TextView tdesc = rootView.findViewById(R.id.tDesc);
        tdesc.setText(description);

        ImageView trofeo = rootView.findViewById(R.id.trofeo);
        Animation anim = AnimationUtils.loadAnimation(E(), R.anim.breath);
        trofeo.startAnimation(anim);


        Button salir = rootView.findViewById(R.id.buttonSalir);
        salir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acción al hacer clic en "Salir"
                E1().onBackPressed();
                // Back navigation runs first. The ad attempt follows on every tap, whether or not
                // an ad is ready.
                showInterstitialOrFinish();
            }
        });

        Button Stretching = rootView.findViewById(R.id.buttonStretching);
        Stretching.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                U1(new Intent(E(), CoolDownAct.class));
                showInterstitialOrFinish();
            }
        });

        Button again = rootView.findViewById(R.id.DoItAgain);
        again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A fresh fragment reads the workout flags again, so the same routine starts over.
                replaceFragment(new ExerciseFragment());

            }
        });


        ImageButton myButton = rootView.findViewById(R.id.buttonShare);
        myButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The shared text is only the R.string.url_App value. The chooser title is fixed
                // English text.
                String shareBody = String.valueOf(E().getResources().getString(R.string.url_App));
                intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                E().startActivity(Intent.createChooser(intent, "Share with"));

            }
        });



        Drawable drawable = ContextCompat.f(E(), R.drawable.logo);
        // This is created before the party and before startConfetti(), because both take
        // confettiDrawable. Moving it later would hand them null.
        confettiDrawable = new os.a_2.b_2(drawable, true);

        confettiView = rootView.findViewById(R.id.konfettiView);

        // Create the Party instance using EmitterConfig
        ns.d_2 emitterConfig = new ns.c_2(5L, TimeUnit.SECONDS).c(50);
        // Built once per view and replayed on every tap of the confetti view. startConfetti()
        // below plays its own burst once on creation.
        ms.b_2 party = new ms.c_2(emitterConfig)
                .a(270)
                .i(90)
                .f(1f, 5f)
                .j(2000L)
                .h(new os.a_2.c_2(0.2f), confettiDrawable) // Use confettiDrawable here
                .d(0.0, 0.0, 1.0, 0.0)
                .b();

        confettiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confettiView.b(party);
            }
        });

        // Call the startConfetti method
        startConfetti();

        MobileAds.b(E(), new x3.c_2() {
            @Override
            public void a(x3.b_2 initializationStatus) {
            }
        });

        // One request is used for the single interstitial load below. Nothing in this fragment
        // retries after a failure.
        r3.f_2 adRequest = new r3.f_2.a_2().c();

        // Load the interstitial ad and define the listener
        c4.a_2.b(E(), Z().getString(R.string.interstitial_ad_unit_id), adRequest,
                new c4.b_2() {
                    @Override
                    public void a(r3.m_2 adError) {
                        // Handle the error if the ad fails to load
                        interstitialAd = null;
                    }

                    @Override
                    public void b(c4.a_2 ad) {
                        interstitialAd = ad;
                    }
                });

        return rootView;
    }


    public void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = T().o();
        fragmentTransaction.p(R.id.content_main, fragment);
        fragmentTransaction.g();
    }

    /**
     * This reads confettiView, so it can only be called after onCreateView has assigned that
     * field.
     */
    public void startConfetti() {
        // Create the EmitterConfig instance
        ns.d_2 emitterConfig = new ns.c_2(5L, TimeUnit.SECONDS).c(100);

        // Create and start the party
        confettiView.b(new ms.c_2(emitterConfig)
                .a(90)
                .i(360)
                .g(Arrays.asList(new os.a_2[]{os.a_2.d_2.a, os.a_2.a_3.a, confettiDrawable}))
                .c(Arrays.asList(new Integer[]{0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF}))
                .f(0.0f, 15.0f)
                .e(new ms.f_2.b_2(0.0, 0.0).a(new ms.f_2.b_2(1.0, 0.0)))
                .b());
    }

}

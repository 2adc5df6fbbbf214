/*
 * Builds the screen shown when a workout is finished. It picks the routine's title and description
 * from stored flags, shows them with a pulsing trophy and fires a confetti burst. Its buttons go
 * back, open a cool-down activity, restart with an ExerciseFragment, or share a text. onCreateView
 * also initializes Mobile Ads and requests an interstitial, which the back and stretching buttons
 * show only once it has loaded and no subscription or purchase flag is set in the MyPrf2023_1
 * preferences. After each show the ad reference is cleared and a new ad is requested, so
 * interstitialAd holds either null or one unshown ad.
 */
package exercise.ui2;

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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent01.M1_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent02.M1_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent03.M1_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent04.M1_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent05.M1_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent06.M1_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent07.M1_7Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public class WorkoutDoneFragment extends Fragment {

    /**
     * These are static, so the values chosen in onCreateView are shared by every instance and
     * outlive it. If no routine flag is true, the screen shows whatever was stored last.
     */
    public static int titleRes;
    public static int descRes;


    /**
     * These are fields rather than locals because startConfetti, a separate method, reads both.
     */
    private KonfettiView confettiView = null;
    private nl.dionsegijn.konfetti.core.models.Shape.DrawableShape logoShape = null;

    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Holds at most one loaded ad. The load callback sets it, and it is cleared after the ad is
     * shown or when a load fails.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    /**
     * Shows the ad only when none of the four flags is true and a load has finished; otherwise the
     * call does nothing and starts no new load. Clearing the field before reloading keeps the same
     * ad from being shown twice.
     */
    private void showInterstitialAd() {
        // Check if the user has a subscription or has already purchased the premium version
        if (!hasSubscription(SubsActivity.PREF_SUB_MONTHLY) && !hasSubscription(SubsActivity.PREF_SUB_YEARLY)
                && !hasSubscription(SubsActivity.PREF_SUB_LIFETIME)
                && !hasPurchase(SubsActivity.PREF_SUB_ACTIVE)) {
            // If the user doesn't have a subscription or premium purchase, show the interstitial ad
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    private void loadNextInterstitial() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        // The load is asynchronous: the field stays null until onAdLoaded runs, so a button
        // pressed before then shows no ad.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull com.google.android.gms.ads.LoadAdError e) {
                // Nothing retries after a failure. showInterstitialAd reloads only after it has
                // shown an ad, so the next attempt comes from the next onCreateView.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                interstitialAd = ad;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle state) {
        View view = inflater.inflate(R.layout.fragment_clase_final, group, false);

        // Flags act01 to act07 mark which routine was run. act01 defaults to true, so while it has
        // never been stored the first branch wins whatever the other flags say.
        SharedPreferences rutinas = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        boolean[] hiit_01 = {rutinas.getBoolean("act01", true)};
        boolean[] hiit_02 = {rutinas.getBoolean("act02", false)};
        boolean[] hiit_03 = {rutinas.getBoolean("act03", false)};
        boolean[] hiit_04 = {rutinas.getBoolean("act04", false)};
        boolean[] hiit_05 = {rutinas.getBoolean("act05", false)};
        boolean[] hiit_06 = {rutinas.getBoolean("act06", false)};
        boolean[] hiit_07 = {rutinas.getBoolean("act07", false)};


        // The first true flag in this order decides. For example, with act01 stored as false and
        // both act03 and act05 true, M1_3Act's ids are used. Each routine class exposes its ids
        // under different field names.
        if (hiit_01[0]) {
            titleRes = M1_1Act.titleRes;
            descRes = M1_1Act.descRes;
        } else if (hiit_02[0]) {
            titleRes = M1_2Act.routineTitleRes;
            descRes = M1_2Act.routineDescRes;
        } else if (hiit_03[0]) {
            titleRes = M1_3Act.textTit;
            descRes = M1_3Act.textDesc;
        } else if (hiit_04[0]) {
            titleRes = M1_4Act.titleResId;
            descRes = M1_4Act.descResId;
        } else if (hiit_05[0]) {
            titleRes = M1_5Act.routineTitleRes;
            descRes = M1_5Act.routineDescRes;
        } else if (hiit_06[0]) {
            titleRes = M1_6Act.titleRes;
            descRes = M1_6Act.descRes;
        } else if (hiit_07[0]) {
            titleRes = M1_7Act.routineTitleRes;
            descRes = M1_7Act.routineDescriptionRes;
        }

        TextView tTitulo = view.findViewById(R.id.tTittle);
        tTitulo.setText(titleRes);

        TextView tDescript = view.findViewById(R.id.tDesc);
        tDescript.setText(descRes);

        ImageView animImage = view.findViewById(R.id.trofeo);
        // Starts R.anim.breath on the trophy image as soon as the view is built.
        Animation breathe = AnimationUtils.loadAnimation(getContext(), R.anim.breath);
        animImage.startAnimation(breathe);

        Button volver = view.findViewById(R.id.buttonSalir);
        volver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both this button and the stretching button try the ad after their navigation, so
                // users with a subscription or purchase flag get the navigation alone.
                requireActivity().onBackPressed();
                showInterstitialAd();
            }
        });

        Button stretch = view.findViewById(R.id.buttonStretching);
        stretch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), CoolDownAct.class));
                showInterstitialAd();
            }
        });

        Button reset = view.findViewById(R.id.DoItAgain);
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces this screen with a new ExerciseFragment in R.id.content_main; no ad is
                // tried on this path.
                ExerciseFragment secondFragment = new ExerciseFragment();
                replaceFragment(secondFragment);
            }
        });

        ImageButton compartir = view.findViewById(R.id.buttonShare);
        compartir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // Shares only the R.string.url_App text, and the chooser lets the user pick any
                // app that accepts plain text.
                sendIntent.putExtra(Intent.EXTRA_TEXT, getContext().getResources().getString(R.string.url_App));
                getContext().startActivity(Intent.createChooser(sendIntent, "Share with"));
            }
        });


        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.logo);
        // The logo drawable becomes a confetti shape that both the tap burst and startConfetti
        // use.
        logoShape = new nl.dionsegijn.konfetti.core.models.Shape.DrawableShape(drawable, true);

        confettiView = view.findViewById(R.id.konfettiView);

        // Emits 50 pieces per second for 5 seconds, so each tap releases about 250 pieces.
        final nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitter = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(50);

        // Built once and reused on every tap. Pieces start anywhere along the top edge (x from 0.0
        // to 1.0, y 0.0), at angle 270 with a spread of 90, a speed from 1 to 5, and a life of
        // 2000 ms.
        final nl.dionsegijn.konfetti.core.Party party =
                new nl.dionsegijn.konfetti.core.PartyFactory(emitter)
                        .angle(270)
                        .spread(90)
                        .setSpeedBetween(1f, 5f)
                        .timeToLive(2000L)
                        .shapes(new nl.dionsegijn.konfetti.core.models.Shape.Rectangle(0.2f), logoShape)
                        .position(0.0, 0.0, 1.0, 0.0)
                        .build();

        // Tapping the confetti view fires another burst
        confettiView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confettiView.start(party);
                    }
                });


        // Must run after confettiView and logoShape are assigned above, because startConfetti
        // reads both.
        startConfetti();

        // The completion listener is empty, and the load below does not wait for initialization to
        // finish.
        MobileAds.initialize(getContext(), new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        loadNextInterstitial();

        return view;
    }

    /**
     * hasPurchase and hasSubscription read the same preferences in the same way, so a key that was
     * never written counts as false.
     */
    public boolean hasPurchase(String productSKU) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(productSKU, false);
    }

    public boolean hasSubscription(String subscriptionSKU) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(subscriptionSKU, false);
    }

    /**
     * commit schedules the swap rather than running it at once. Because this uses the parent
     * manager, R.id.content_main must be a container in the manager that holds this fragment.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }

    public void startConfetti() {
        // 100 pieces per second for 5 seconds gives about 500 pieces, twice the tap burst.
        final nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitter = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(100);

        // This differs from the tap burst in several ways: angle 90 with a spread of 360, speed
        // from 0 to 15, squares, circles and the logo mixed, and colors drawn from the four listed
        // values. No time to live is set, so the library's default applies.
        confettiView.start(
                new nl.dionsegijn.konfetti.core.PartyFactory(emitter)
                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.asList(new nl.dionsegijn.konfetti.core.models.Shape[]{
                                nl.dionsegijn.konfetti.core.models.Shape.Square.INSTANCE,
                                nl.dionsegijn.konfetti.core.models.Shape.Circle.INSTANCE,
                                logoShape}))
                        .colors(Arrays.asList(
                                new Integer[]{0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF}))
                        .setSpeedBetween(0f, 15f)
                        .position(new nl.dionsegijn.konfetti.core.Position.Relative(0.0, 0.0).between(new nl.dionsegijn.konfetti.core.Position.Relative(1.0, 0.0)))
                        .build()
        );
    }

}

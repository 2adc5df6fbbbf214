/*
 * Shows the end-of-workout screen. It picks a routine title and description from the "Workout"
 * preferences, fires a confetti burst, and offers exit, stretching, repeat and share buttons. Exit
 * and stretching also show an interstitial ad, but only when none of the purchase flags in a
 * separate preferences file is set and an ad has finished loading. onCreateView starts the Mobile
 * Ads SDK and the first ad load. Each shown ad clears the interstitialAd field and starts the next
 * load, and tapping the confetti view starts a second, smaller effect.
 */
package exercise5;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E01.Act01Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E02.Act02Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E03.Act03Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E04.Act04Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E05.Act05Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E06.Act06Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E07.Act07Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E08.Act08Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E09.Act09Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E10.Act10Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import nl.dionsegijn.konfetti.xml.KonfettiView;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class FinishFragment extends Fragment {

    /**
     * Static, so the chosen resource ids outlive the instance. If no "actNN" flag is true on a
     * later visit, the values from the previous selection are shown again.
     */
    public static int titleRes;
    public static int descRes;

    /**
     * Assigned in onCreateView before showConfetti runs. Both showConfetti and the tap handler
     * start parties on it.
     */
    private KonfettiView konfettiView = null;
    /**
     * Built from R.drawable.logo and used as one of the shapes in both confetti parties.
     */
    private nl.dionsegijn.konfetti.core.models.Shape.DrawableShape logoConfetti = null;


    /**
     * Null before any load succeeds, after a failed load, and right after an ad has been shown.
     * showAdIfFree does nothing while it is null.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    // Helper function for shared preferences
    private SharedPreferences getPrefs() {
        // The purchase flags live in their own private preferences file, separate from the
        // "Workout" file read in onCreateView.
        return getActivity().getSharedPreferences("MyPrf2023_1", getActivity().MODE_PRIVATE);
    }

    // Check if a subscription is active
    public boolean isSubscribed(String subscriptionId) {
        // A key that was never written reads as false, so that item counts as not owned.
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(subscriptionId, false);
    }

    // Check if a product is purchased
    public boolean isProductPurchased(String productId) {
        // Reads exactly like isSubscribed; the two differ only in the key passed.
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(productId, false);
    }

    private void showAdIfFree() {
        // The ad appears only when all four flags are false. Any one of them being true suppresses
        // it.
        if (!isProductPurchased(SubsActivity.PREF_SUB_MONTHLY)
                && !isProductPurchased(SubsActivity.PREF_SUB_YEARLY)
                && !isProductPurchased(SubsActivity.PREF_SUB_LIFETIME)
                && !isSubscribed(SubsActivity.PREF_SUB_ACTIVE)) {

            // If the asynchronous load has not completed yet, no ad is shown and nothing is
            // retried here.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // Cleared right after show, so the same ad object is never shown twice. A new load
                // then prepares one for the next button press.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    private void loadNextInterstitial() {
        // The load is asynchronous: the callback stores the ad on success and clears the field on
        // failure.
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError adError) {
                        interstitialAd = null;
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_final, container, false);



        // The "Workout" preferences record which routine just ended.
        SharedPreferences prefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Only act01 defaults to true, so with no stored flags the first routine's texts are used.
        // The one-element arrays are only read here.
        final boolean[] act01 = {prefs.getBoolean("act01",true)};
        final boolean[] act02 = {prefs.getBoolean("act02",false)};
        final boolean[] act03 = {prefs.getBoolean("act03",false)};
        final boolean[] act04 = {prefs.getBoolean("act04",false)};
        final boolean[] act05 = {prefs.getBoolean("act05",false)};
        final boolean[] act06 = {prefs.getBoolean("act06",false)};
        final boolean[] act07 = {prefs.getBoolean("act07",false)};
        final boolean[] act08 = {prefs.getBoolean("act08",false)};
        final boolean[] act09 = {prefs.getBoolean("act09",false)};
        final boolean[] act10 = {prefs.getBoolean("act10",false)};


        // The first true flag in order from act01 to act10 wins. If act02 and act05 are both true,
        // Act02Ef's resources are used. Each routine class names its resource-id fields
        // differently.
        if (act01[0]) {

            titleRes = Act01Ef.routineTitleRes;
            descRes = Act01Ef.routineDescRes;

        } else if (act02[0]) {

            titleRes = Act02Ef.routineTitleRes;
            descRes = Act02Ef.routineDescRes;

        } else if (act03[0]) {

            titleRes = Act03Ef.titleRes;
            descRes = Act03Ef.descriptionRes;

        } else if (act04[0]) {

            titleRes = Act04Ef.titleRes;
            descRes = Act04Ef.descRes;

        } else if (act05[0]) {

            titleRes = Act05Ef.titleRes;
            descRes = Act05Ef.descRes;

        } else if (act06[0]) {

            titleRes = Act06Ef.titleRes;
            descRes = Act06Ef.descRes;

        } else if (act07[0]) {

            titleRes = Act07Ef.titleResId;
            descRes = Act07Ef.descResId;

        } else if (act08[0]) {

            titleRes = Act08Ef.exerciseTitleRes;
            descRes = Act08Ef.exerciseDescRes;

        } else if (act09[0]) {

            titleRes = Act09Ef.titleRes;
            descRes = Act09Ef.descRes;

        } else if (act10[0]) {

            titleRes = Act10Ef.titleRes;
            descRes = Act10Ef.descRes;

        }

        TextView titleTextView = view.findViewById(R.id.tTittle);
        // The int overload of setText treats titleRes as a string resource id.
        titleTextView.setText(titleRes);

        TextView descTextView = view.findViewById(R.id.tDesc);
        descTextView.setText(descRes);

        ImageView imageViewAnim = view.findViewById(R.id.trofeo);
        Animation breath = AnimationUtils.loadAnimation(getContext(), R.anim.breath);
        imageViewAnim.startAnimation(breath);

        Button buttonSalir = view.findViewById(R.id.buttonSalir);
        // Back navigation is requested before the ad check, so the ad, if any, is shown while the
        // screen is being left.
        buttonSalir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Volver a la actividad anterior
                requireActivity().onBackPressed();
                // Show the ad
                showAdIfFree();
            }
        });

        Button buttonStretching = view.findViewById(R.id.buttonStretching);
        buttonStretching.setOnClickListener(new View.OnClickListener() {
            // The stretching activity is launched first, and then the ad is offered.
            @Override
            public void onClick(View v) {
                // Abrir la nueva actividad
                Intent intent = new Intent(getContext(), CoolDownAct.class);
                startActivity(intent);
                // Show the ad
                showAdIfFree();
            }
        });

        Button buttonAgain = view.findViewById(R.id.DoItAgain);
        // Swaps in a fresh ExerciseFragment through replaceFragment. No ad is offered on this
        // path.
        buttonAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ExerciseFragment exer = new ExerciseFragment();
                replaceFragment(exer);

            }
        });

        ImageButton buttonShare = view.findViewById(R.id.buttonShare);
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A plain-text ACTION_SEND carrying the R.string.url_App text; the chooser lets
                // the user pick the receiving app.
                Intent sendIntent = new Intent();

                String url = getContext().getResources().getString(R.string.url_App);

                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(
                        Intent.EXTRA_TEXT, url);
                sendIntent.setType("text/plain");

                Intent shareIntent = Intent.createChooser(sendIntent, "Share with");
                getContext().startActivity(shareIntent);

            }
        });

        // Confetti

        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.logo);
        logoConfetti = new nl.dionsegijn.konfetti.core.models.Shape.DrawableShape(drawable, true);

        konfettiView = view.findViewById(R.id.konfettiView);
        // Emits 50 pieces per second for 5 seconds, about 250 in all, each time it is started.
        nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(50);
        // The relative position from (0,0) to (1,0) spreads the emission across the full width of
        // the view's top edge.
        nl.dionsegijn.konfetti.core.Party party = new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig)
                .angle(270)
                .spread(90)
                .setSpeedBetween(1f, 5f)
                .timeToLive(2000L)
                .shapes(
                        new nl.dionsegijn.konfetti.core.models.Shape.Rectangle(0.2f),
                        logoConfetti
                )
                .position(0.0, 0.0, 1.0, 0.0)
                .build();

        // This party is started only by taps. Each tap starts it again on the same view.
        konfettiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                konfettiView.start(party);
            }
        });

        // The automatic burst on arrival needs konfettiView and logoConfetti, which are assigned
        // above.
        showConfetti();

        // The completion listener is empty; the first interstitial load starts right away without
        // waiting for it.
        MobileAds.initialize(getContext(), new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        // Prepares the first ad, so a button pressed before this load completes shows nothing.
        loadNextInterstitial();


        return view;
    }

    /**
     * Replaces the contents of R.id.content_main in the parent fragment manager; no back-stack
     * entry is added and the commit is asynchronous.
     */
    public void replaceFragment(Fragment frag) {
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.replace(R.id.content_main, frag);
        ft.commit();
    }

    /**
     * Emits 100 pieces per second for 5 seconds, about 500 in all, with a spread of 360 from
     * across the top edge. It mixes squares, circles and the logo shape in four colours.
     */
    public void showConfetti() {
        nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        konfettiView.start(new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(nl.dionsegijn.konfetti.core.models.Shape.Square.INSTANCE, nl.dionsegijn.konfetti.core.models.Shape.Circle.INSTANCE, logoConfetti))
                .colors(Arrays.asList(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF))
                .setSpeedBetween(0f, 15f)
                .position(new nl.dionsegijn.konfetti.core.Position.Relative(0.0, 0.0).between(new nl.dionsegijn.konfetti.core.Position.Relative(1.0, 0.0)))
                .build()
        );
    }
}

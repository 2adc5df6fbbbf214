/*
 * Shows the end-of-routine screen. It fills the title and description from static resources on
 * PainEnt06, animates a trophy, fires one confetti burst on creation and another each time the
 * confetti view is tapped, and wires the exit, repeat and share buttons. onCreateView also starts
 * Mobile Ads initialization and requests an interstitial. The load callback stores the ad in
 * mInterstitialAd, and the exit button later shows it only when none of the subscription
 * preference keys reads true.
 */
package completion;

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

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Pain.Ent06.PainEnt06;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import nl.dionsegijn.konfetti.xml.KonfettiView;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.models.Shape.Circle;
import nl.dionsegijn.konfetti.core.models.Shape.DrawableShape;
import nl.dionsegijn.konfetti.core.models.Shape.Rectangle;
import nl.dionsegijn.konfetti.core.models.Shape.Square;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class CompletionFragment extends Fragment {
    /**
     * Confetti view from the layout; both the tap-triggered party and launchConfetti start their
     * parties on it.
     */
    private KonfettiView mKonfettiView = null;
    /**
     * Logo shape built in onCreateView before launchConfetti runs; it must be assigned first
     * because launchConfetti puts it in its shape list.
     */
    private DrawableShape mDrawableShape = null;
    /**
     * Holds the loaded interstitial. It stays null until the load callback succeeds and is reset
     * to null on failure, so showAdIfAllowed shows nothing in either case.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_clase_final_est, container, false);

        TextView tit = view.findViewById(R.id.tTittle);
        // Title and description come from static fields of PainEnt06, not from fragment arguments.
        tit.setText(PainEnt06.titleRes);
        TextView desc = view.findViewById(R.id.tDesc);
        desc.setText(PainEnt06.descRes);

        ImageView trofeo = view.findViewById(R.id.trofeo);
        // The breath animation is loaded each time the view is created and starts on the trophy at
        // once.
        Animation myAnim = AnimationUtils.loadAnimation(this.getContext(), R.anim.breath);
        trofeo.startAnimation(myAnim);

        Button bSalir = view.findViewById(R.id.buttonSalir);
        bSalir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving is requested first; showAdIfAllowed then decides on the same click
                // whether the stored interstitial is shown.
                requireActivity().onBackPressed();

                // Call showAdIfAllowed to show interstitial ads if allowed
                showAdIfAllowed();
            }
        });

        Button bRepetir = view.findViewById(R.id.DoItAgain);
        bRepetir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeat swaps this screen for a new StretchExerciseFragment in the same container
                // through replaceFragment.
                replaceFragment(new StretchExerciseFragment());
            }
        });

        ImageButton buttonShare = view.findViewById(R.id.buttonShare);
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The shared text is the app link string resource; the chooser lets the user pick
                // the receiving app.
                sendIntent.putExtra(Intent.EXTRA_TEXT, getContext().getResources().getString(R.string.url_App));
                sendIntent.setType("text/plain");
                getContext().startActivity(Intent.createChooser(sendIntent, "Share with"));
            }
        });

        Drawable drawableLogo = ContextCompat.getDrawable(this.getContext(), R.drawable.logo);
        mDrawableShape = new DrawableShape(drawableLogo, true);

        mKonfettiView = view.findViewById(R.id.konfettiView);
        // Tap party emits 50 particles per second for 5 seconds, about 250 per tap, each living
        // 2000 ms.
        EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(50);
        // Particles come from the full width of the top edge (x from 0.0 to 1.0 at y 0.0), with a
        // 90-degree spread around angle 270, thin rectangles and the logo shape.
        Party mParty = new PartyFactory(emitterConfig)
                .angle(270)
                .spread(90)
                .setSpeedBetween(1f, 5f)
                .timeToLive(2000L)
                .shapes(new Rectangle(0.2f), mDrawableShape)
                .position(0.0, 0.0, 1.0, 0.0)
                .build();

        mKonfettiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts the same prebuilt party again; it is built once per view
                // creation.
                mKonfettiView.start(mParty);
            }
        });

        // Automatic burst on creation; it relies on mKonfettiView and mDrawableShape being
        // assigned above.
        launchConfetti();

        // Initialize Mobile Ads SDK
        MobileAds.initialize(this.getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Mobile Ads SDK initialization complete
            }
        });

        // Create the AdRequest for the interstitial ad
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load the interstitial ad and set up the InterstitialAdLoadCallback
        InterstitialAd.load(this.getContext(), this.getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // Ad successfully loaded
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Ad failed to load
                        mInterstitialAd = null;
                    }
                });

        return view;
    }

    /**
     * Preference file read by the subscription checks. It goes through getActivity(), so it is
     * meant to be called while the fragment is attached.
     */
    private SharedPreferences getPrefs() {
        return this.getActivity().getSharedPreferences(
                "MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns the stored boolean for the key, or false when the key was never written.
     */
    public boolean isFlagEnabled(String flagName) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flagName, false);
    }

    /**
     * Same lookup as isFlagEnabled on the same preference file, so an absent plan key counts as
     * not unlocked.
     */
    public boolean isFeatureUnlocked(String flagName) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flagName, false);
    }

    // Shows the interstitial only when no subscription or purchase is active
    private void showAdIfAllowed() {
        // The ad is shown only when all four keys read false; for example, a stored true under the
        // yearly key alone suppresses it.
        if (!isFeatureUnlocked(SubsActivity.PREF_SUB_MONTHLY) &&
                !isFeatureUnlocked(SubsActivity.PREF_SUB_YEARLY) &&
                !isFeatureUnlocked(SubsActivity.PREF_SUB_LIFETIME) &&
                !isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE)) {

            // The null check covers both a load still pending and a failed load.
            if (mInterstitialAd != null) {
                mInterstitialAd.show(this.getActivity());
            }
        }
    }

    /**
     * Replaces whatever occupies content_main in the parent fragment manager. No back stack entry
     * is added, so back does not return here.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = this.getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }

    public void launchConfetti() {
        // Opening burst emits 100 particles per second for 5 seconds, about 500 in all. They
        // spread in every direction (360) from the top edge, with square, circle and logo shapes,
        // four fixed colors and speeds from 0 to 15.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        PartyFactory partyFactory = new PartyFactory(emitterConfig);
        Party party = partyFactory.angle(90).spread(360).shapes(Arrays.asList(
                Square.INSTANCE,
                Circle.INSTANCE,
                this.mDrawableShape))
                .colors(Arrays.asList(
                        16572810,
                        16740973,
                        16003181,
                        11832815
                ))
                .setSpeedBetween(0.0f, 15.0f)
                .position(
                        new Position.Relative(0.0, 0.0).between(
                                new Position.Relative(1.0, 0.0))
                ).build();

        // Started once for each onCreateView call.
        this.mKonfettiView.start(party);
    }
}

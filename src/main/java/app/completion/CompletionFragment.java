/*
 * Shows the end-of-workout screen, which sets a title and description, runs a breathing animation
 * on a trophy image, fires confetti and loads an interstitial ad. All of it is set up in
 * onCreateView. The exit, retry and share buttons and the confetti view get click listeners there.
 * The ad loads asynchronously into a field that the exit button reads later. Whether the ad is
 * shown depends on boolean flags in private SharedPreferences.
 */
package app.completion;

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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Muscle.Ent06.M06Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public class CompletionFragment extends Fragment {
    private KonfettiView konfettiView = null;
    /**
     * Built in onCreateView before showConfetti runs, because both confetti parties include it;
     * calling showConfetti earlier would pass a null shape.
     */
    private nl.dionsegijn.konfetti.core.models.Shape.DrawableShape bitmapShape = null;
    /**
     * Stays null until the asynchronous load succeeds, and goes back to null if loading fails.
     */
    private InterstitialAd interstitialAd;

    private SharedPreferences getPrefs() {
        // Uses getActivity, so it only works while the fragment is attached.
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    private void showInterstitialIfNeeded() {
        // The ad is shown only when all four flags are false; a key that was never written also
        // reads as false.
        if (!hasSubscriptionFlag(SubsActivity.PREF_SUB_MONTHLY) &&
                !hasSubscriptionFlag(SubsActivity.PREF_SUB_YEARLY) &&
                !hasSubscriptionFlag(SubsActivity.PREF_SUB_LIFETIME) &&
                !hasUnlockFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            // Exiting before the load callback has fired shows no ad.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_clase_final_est, container, false);

        TextView tTittle = view.findViewById(R.id.tTittle);
        TextView tDesc = view.findViewById(R.id.tDesc);
        // Title and description come from static resource-id fields on M06Act, so they must hold
        // valid string ids before this screen is inflated.
        tTittle.setText(M06Act.titleResId);
        tDesc.setText(M06Act.descResId);

        ImageView imgTrofeo = view.findViewById(R.id.trofeo);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.breath);
        imgTrofeo.startAnimation(animation);

        Button btnSalir = view.findViewById(R.id.buttonSalir);
        btnSalir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation back happens first, and the ad check runs only after that.
                requireActivity().onBackPressed();
                showInterstitialIfNeeded();
            }
        });

        Button btnTryAgain = view.findViewById(R.id.DoItAgain);
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a fresh RoutineFragment on each tap.
                RoutineFragment assistmentsFragment = new RoutineFragment();
                showFragment(assistmentsFragment);
            }
        });

        ImageButton imgBtnShare = view.findViewById(R.id.buttonShare);
        imgBtnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the app URL string as plain text through a system chooser titled "Share
                // with".
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, getContext().getResources().getString(R.string.url_App));
                getContext().startActivity(Intent.createChooser(sendIntent, "Share with"));
            }
        });

        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.logo);
        // The logo drawable becomes a confetti shape that both parties use; the second argument is
        // passed as true.
        bitmapShape = new nl.dionsegijn.konfetti.core.models.Shape.DrawableShape(drawable, true);
        konfettiView = view.findViewById(R.id.konfettiView);
        // Emits for 5 seconds at 50 pieces per second, which gives 5 × 50 = 250 pieces per burst.
        nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(50);
        // Built once, with pieces living 2000 ms and starting along the full top edge (relative x
        // 0 to 1, y 0). Each tap replays this same party.
        final nl.dionsegijn.konfetti.core.Party party = new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig)
                .angle(270)
                .spread(90)
                .setSpeedBetween(1f, 5f)
                .timeToLive(2000L)
                .shapes(
                        new nl.dionsegijn.konfetti.core.models.Shape.Rectangle(0.2f),
                        bitmapShape
                )
                .position(0.0, 0.0, 1.0, 0.0)
                .build();
        // Tapping the confetti area fires another burst
        konfettiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                konfettiView.start(party);
            }
        });
        // The opening burst runs automatically once the view is built, using a different
        // configuration from the tap burst.
        showConfetti();

        // The completion callback is empty, and the ad load below does not wait for initialization
        // to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad unit id comes from a string resource, and the result arrives in one of the two
        // callbacks below.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(
                            @NonNull InterstitialAd ad
                    ) {
                        interstitialAd = ad;
                    }
                });
        return view;
    }

    public boolean hasUnlockFlag(String key) {
        // Reads a boolean with default false, so a missing key counts as not unlocked.
        return getPrefs().getBoolean(key, false);
    }

    public boolean hasSubscriptionFlag(String key) {
        // Works the same way as hasUnlockFlag: a missing key yields false.
        return getPrefs().getBoolean(key, false);
    }

    public void showFragment(Fragment fragment) {
        // Uses the parent manager, so the new fragment takes this fragment's place in
        // content_main. No back-stack entry is added, so the back button does not return to this
        // screen.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }

    public void showConfetti() {
        // Runs for 5 seconds at 100 per second, which gives 500 pieces. That is twice the rate of
        // the tap burst.
        nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        // A spread of 360 sends pieces in every direction from the top edge, with speeds from 0 to
        // 15. Each piece is a square, a circle or the logo shape, in one of the four listed
        // colors.
        konfettiView.start(new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(new nl.dionsegijn.konfetti.core.models.Shape[]{nl.dionsegijn.konfetti.core.models.Shape.Square.INSTANCE, nl.dionsegijn.konfetti.core.models.Shape.Circle.INSTANCE, bitmapShape}))
                .colors(Arrays.asList(
                        16572810, 16740973,
                        16003181, 11832815))
                .setSpeedBetween(0F, 15F)
                .position(new nl.dionsegijn.konfetti.core.Position.Relative(0.0, 0.0).between(new nl.dionsegijn.konfetti.core.Position.Relative(1.0, 0.0)))
                .build());
    }
}

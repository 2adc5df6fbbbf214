/*
 * Shows the end-of-routine screen with StretchRoutine's title and description, a pulsing trophy
 * and a five-second confetti burst, and starts loading an interstitial ad in the background. Exit
 * first goes back, then shows the ad only if the load has succeeded and no subscription flag is
 * set. Do-it-again swaps this screen for step 0 of the routine. Share sends the app URL string
 * through a system chooser.
 */
package app.stretch;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Congratulations screen at the end of a stretch routine that has no final fragment of its own
 * (same screen as congrats.CongratsFragment, for the routine in StretchRoutine).
 */
public class StretchCongratsFragment extends Fragment {

    /**
     * Stays null until the load callback succeeds and is reset to null on failure, so tapping exit
     * before loading finishes shows no ad.
     */
    private InterstitialAd interstitialAd;

    /**
     * A missing key reads as false, so a user with no stored flags counts as not subscribed.
     */
    private boolean isFlagSet(String key) {
        SharedPreferences prefs = getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
        return prefs.getBoolean(key, false);
    }

    private void showInterstitialAd() {
        // Any one of the four flags being true is enough to suppress the ad.
        if (!isFlagSet(SubsActivity.PREF_SUB_MONTHLY) && !isFlagSet(SubsActivity.PREF_SUB_YEARLY)
                && !isFlagSet(SubsActivity.PREF_SUB_LIFETIME) && !isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
            }
        }
    }

    /**
     * An Integer is passed to setText(int) as a string resource id, any other object goes through
     * toString(), and null leaves the layout's text as it is.
     */
    private static void setText(TextView view, Object text) {
        if (text instanceof Integer) {
            view.setText((Integer) text);
        } else if (text != null) {
            view.setText(text.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_clase_final_est, container, false);
        setText((TextView) rootView.findViewById(R.id.tTittle), StretchRoutine.title);
        setText((TextView) rootView.findViewById(R.id.tDesc), StretchRoutine.desc);

        ImageView trofeo = rootView.findViewById(R.id.trofeo);
        trofeo.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.breath));

        Button salir = rootView.findViewById(R.id.buttonSalir);
        salir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation is requested before the ad is shown, so a ready ad appears over
                // whatever screen the back press leads to.
                requireActivity().onBackPressed();
                showInterstitialAd();
            }
        });
        Button doItAgain = rootView.findViewById(R.id.DoItAgain);
        doItAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                // Replaces the content_main container without adding to the back stack, so
                // pressing back from the restarted routine does not return here.
                transaction.replace(R.id.content_main, StretchRoutine.step(0));
                transaction.commit();
            }
        });
        ImageButton buttonShare = rootView.findViewById(R.id.buttonShare);
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.url_App));
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share with"));
            }
        });

        Drawable logo = ContextCompat.getDrawable(getContext(), R.drawable.logo);
        // The app logo joins squares and circles as a third confetti shape.
        Shape.DrawableShape confettiShape = new Shape.DrawableShape(logo, true);
        KonfettiView konfettiView = rootView.findViewById(R.id.konfettiView);
        // Emits for 5 seconds at 100 pieces per second, about 500 pieces in all.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        // Angle 90 with a 360 spread sends pieces in every direction, launched from points along
        // the top edge between its left corner (0,0) and right corner (1,0).
        konfettiView.start(new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build());

        // The completion callback is empty, and the ad load below is not made to wait for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Loading is asynchronous: interstitialAd is set only when one of the callbacks runs,
        // possibly after this view has been returned.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id),
                new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        interstitialAd = null;
                    }
                });
        return rootView;
    }
}

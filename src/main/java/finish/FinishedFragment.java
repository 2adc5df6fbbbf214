/*
 * Shows the end-of-workout screen: a title and description taken from resource ids held by
 * PainEnt04, a trophy with a breath animation, and a confetti burst launched as soon as the view
 * is built. Meanwhile an interstitial ad loads in the background. The exit button leaves the
 * screen and shows that ad only if it has loaded and none of the subscription flags in the
 * "MyPrf2023_1" preferences is set. Other buttons restart the routine with FirstExerciseFragment
 * or share the app link through a chooser.
 */
package finish;

import static android.content.Context.MODE_PRIVATE;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Pain.Ent04.PainEnt04;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.quarenor.resistancebandworkoutformenathome.R;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public class FinishedFragment extends Fragment {


    /**
     * Null until the load callback delivers an ad, and reset to null if loading fails.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    private KonfettiView konfettiView = null;
    /**
     * Built from the logo drawable in onCreateView; startConfetti and the tap burst both use it,
     * so it must be set before either runs.
     */
    private nl.dionsegijn.konfetti.core.models.Shape.DrawableShape drawableShape = null;

    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }
    /**
     * Any one of the three plan flags or the active flag, all read with default false, suppresses
     * the ad; otherwise the ad is shown only if one has loaded.
     */
    private void showInterstitialAndExit() {
        if (isFlagSet(SubsActivity.PREF_SUB_MONTHLY) || isFlagSet(SubsActivity.PREF_SUB_YEARLY) || isFlagSet(SubsActivity.PREF_SUB_LIFETIME) || isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            // Subscribers see no ad.
        } else {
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
        View v = inflater.inflate(R.layout.fragment_clase_final_est, container, false);

        TextView tTittle = v.findViewById(R.id.tTittle);
        TextView tDesc = v.findViewById(R.id.tDesc);

        tTittle.setText(PainEnt04.titleResId);
        tDesc.setText(PainEnt04.descResId);

        ImageView trofeo = v.findViewById(R.id.trofeo);

        Animation breath = AnimationUtils.loadAnimation(getContext(), R.anim.breath);
        trofeo.startAnimation(breath);

        Button buttonSalir = v.findViewById(R.id.buttonSalir);


        buttonSalir.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // Back navigation runs first, then the ad is shown over the activity.
                requireActivity().onBackPressed();
                showInterstitialAndExit();
            }
        });

        Button doItAgainBtn = v.findViewById(R.id.DoItAgain);
        doItAgainBtn.setOnClickListener(new View.OnClickListener() {

            @Override public void onClick(View view) {

                // Replaces this screen with the first exercise, restarting the routine.
                navigateTo(new FirstExerciseFragment());

            }   });


        ImageButton buttonShare = v.findViewById(R.id.buttonShare);
        buttonShare.setOnClickListener(new View.OnClickListener() {

            @Override public void onClick(View view) {

                Intent sendIntent = new Intent(); sendIntent.setAction(Intent.ACTION_SEND);
                // A plain-text send intent carries the app link string and is wrapped in a chooser
                // so the user picks the target app.
                sendIntent.setType("text/plain"); sendIntent.putExtra(Intent.EXTRA_TEXT,
                        getContext().getResources().getString(R.string.url_App)); Intent shareIntent =
                        Intent.createChooser(sendIntent, "Share with");
                getContext().startActivity(shareIntent);

            }   });




        // Initialize the drawable shape for the confetti.
        Drawable drawable = ContextCompat.getDrawable(
                getContext(), R.drawable.logo);
        // Create a drawable shape from the logo.
        drawableShape = new nl.dionsegijn.konfetti.core.models.Shape.DrawableShape(drawable, true);

        // Find the KonfettiView in the fragment layout.
        konfettiView = v.findViewById(R.id.konfettiView);

        // Create an emitter configuration that runs for five seconds.
        nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(50);

        // Tap burst: 5 seconds at 50 per second, about 250 pieces, spread 90 around angle 270,
        // speed 1 to 5, each living 2000 ms. Shapes are thin rectangles (height ratio 0.2) and the
        // logo, emitted along the relative line from the top-left to the top-right corner.
        nl.dionsegijn.konfetti.core.Party normal = new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig)
                .angle(270)
                .spread(90)
                .setSpeedBetween(1f, 5f)
                .timeToLive(2000L)
                .shapes(new nl.dionsegijn.konfetti.core.models.Shape.Rectangle(0.2f), drawableShape)
                .position(0.0, 0.0, 1.0, 0.0)
                .build();


        // Each tap starts the tap burst again.
        konfettiView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                konfettiView.start(normal);

            }
        });

        // Runs after drawableShape and konfettiView are assigned, both of which startConfetti
        // needs.
        startConfetti();

        // The completion callback is empty, and the load below does not wait for it.
        MobileAds.initialize(getContext(), new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        com.google.android.gms.ads.AdRequest interstitialadRequest = new com.google.android.gms.ads.AdRequest.Builder().build();

        // Loads asynchronously; the callbacks only store or clear the field, so an exit tap before
        // loading finishes shows no ad.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(getContext(), getResources().getString(R.string.
                interstitial_ad_unit_id), interstitialadRequest, new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                interstitialAd = ad; }

            @Override
            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
                interstitialAd = null; }
        });

        return  v; }

    /**
     * Both flag readers return the stored boolean from getPrefs, false when the key is absent.
     */
    public boolean isFlagEnabled(String flag) { return getPrefs().getBoolean(flag, false);}
    public boolean isFlagSet(String flag) { return getPrefs().getBoolean(flag, false); }

    public void navigateTo(Fragment fragmento) {
        FragmentTransaction transacion = getParentFragmentManager().beginTransaction(); transacion.replace(R.id.content_main,
                fragmento); transacion.commit();
    }

    /**
     * Opening burst: 5 seconds at 100 per second, about 500 pieces, spread 360 around angle 90. It
     * uses squares, circles and the logo in four fixed colors, at speed 0 to 15, emitted across
     * the top edge.
     */
    public void startConfetti() {
        nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig2 = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        nl.dionsegijn.konfetti.core.Party party = new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig2)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(new nl.dionsegijn.konfetti.core.models.Shape[]{nl.dionsegijn.konfetti.core.models.Shape.Square.INSTANCE, nl.dionsegijn.konfetti.core.models.Shape.Circle.INSTANCE, drawableShape}))
                .colors(Arrays.asList(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF))
                .setSpeedBetween(0f, 15f)
                .position(new nl.dionsegijn.konfetti.core.Position.Relative(0.0,0.0).between(new nl.dionsegijn.konfetti.core.Position.Relative(1.0, 00.0)))
                .build();
        konfettiView.start(party);

    }
}

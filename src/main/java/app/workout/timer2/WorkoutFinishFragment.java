/*
 * Shows the end-of-workout screen. It picks a title and description from whichever routine flag is
 * set in the "Workout" preferences, fills the layout, animates the trophy and launches confetti as
 * soon as the view is built. Its buttons leave through back navigation, open the cool-down
 * activity, restart by swapping in a new ExerciseFragment, or share the app link. Google Mobile
 * Ads is initialized and an interstitial is requested while the view is created. The exit and
 * stretching buttons show that ad only when no subscription or purchase flag is stored in
 * "MyPrf2023_1", and then request the next ad.
 */
package app.workout.timer2;

import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.models.Shape;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent01.Act01HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent02.Act02HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent03.Act03HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent04.Act04HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent05.Act05HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent06.Act06HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent07.Act07HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent08.Act08HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent09.Act09HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent10.Act10HN;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public class WorkoutFinishFragment extends Fragment {

    /**
     * String resource ids for the finished routine's title and description. Because they are
     * static, they keep the last assigned values across instances. When no flag matches in
     * onCreateView, the previous ids are reused, or 0 if none was ever set.
     */
    public static int titleRes;
    public static int descRes;
    private KonfettiView confettiView = null;
    /**
     * Logo shape built in onCreateView. Both the tap party and startConfetti include it, so it
     * must be assigned before either of them runs.
     */
    private Shape.DrawableShape drawableShape = null;

    /**
     * Holds at most one loaded interstitial. It is null while a load is pending, after a failed
     * load, and right after the ad has been shown.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    /**
     * The purchase check and the subscription check both read from this same file with the same
     * default, so the two helper methods differ only by name.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    private void showAdIfNotSubscribed() {
        // The ad is shown only when all four stored flags are false or absent (each defaults to
        // false) and a loaded ad is on hand. A tap that comes before the load callback fires shows
        // nothing.
        if (!isPurchaseKeySet(SubsActivity.PREF_SUB_MONTHLY) &&
                !isPurchaseKeySet(SubsActivity.PREF_SUB_YEARLY) &&
                !isPurchaseKeySet(SubsActivity.PREF_SUB_LIFETIME) &&
                !isSubscriptionKeySet(SubsActivity.PREF_SUB_ACTIVE) &&
                interstitialAd != null) {
            interstitialAd.show(getActivity());
            // Clearing the field before reloading keeps the same ad from being shown twice. The
            // replacement arrives later through the load callback.
            interstitialAd = null;
            loadNextInterstitial();
        }
    }

    private void loadNextInterstitial() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        // Loading runs asynchronously with the ad unit id from resources. The field is set only
        // from these callbacks, so callers can't count on an ad being available right after this
        // returns.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
                interstitialAd = null;
            }
            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                interstitialAd = ad;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View showView = inflater.inflate(R.layout.fragment_clase_final, container, false);

        // Verificar qué modo se ha seleccionado
        SharedPreferences pref = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // act01 defaults to true and the others to false, so with no stored flags the first
        // routine is used. The chain below takes the first true flag in the order 01 to 10, even
        // when several are set.
        boolean[] isActOneSelected = {pref.getBoolean("act01", true)};
        boolean[] isActTwoSelected = {pref.getBoolean("act02", false)};
        boolean[] isActThreeSelected = {pref.getBoolean("act03", false)};
        boolean[] isActFourSelected = {pref.getBoolean("act04", false)};
        boolean[] isActFiveSelected = {pref.getBoolean("act05", false)};
        boolean[] isActSixSelected = {pref.getBoolean("act06", false)};
        boolean[] isActSevenSelected = {pref.getBoolean("act07", false)};
        boolean[] isActEightSelected = {pref.getBoolean("act08", false)};
        boolean[] isActNineSelected = {pref.getBoolean("act09", false)};
        boolean[] isActTenSelected = {pref.getBoolean("act10", false)};

        if (isActOneSelected[0]) {
            titleRes = Act01HN.titleResId;
            descRes = Act01HN.descResId;
        } else if (isActTwoSelected[0]) {
            titleRes = Act02HN.titleResId;
            descRes = Act02HN.descResId;
        } else if (isActThreeSelected[0]) {
            titleRes = Act03HN.titleRes;
            descRes = Act03HN.descRes;
        } else if (isActFourSelected[0]) {
            titleRes = Act04HN.routineNameResId;
            descRes = Act04HN.routineDescResId;
        } else if (isActFiveSelected[0]) {
            titleRes = Act05HN.titleRes;
            descRes = Act05HN.descRes;
        } else if (isActSixSelected[0]) {
            titleRes = Act06HN.routineTitle;
            descRes = Act06HN.routineDesc;
        } else if (isActSevenSelected[0]) {
            titleRes = Act07HN.titleRes;
            descRes = Act07HN.descRes;
        } else if (isActEightSelected[0]) {
            titleRes = Act08HN.titleRes;
            descRes = Act08HN.descRes;
        } else if (isActNineSelected[0]) {
            titleRes = Act09HN.titleResId;
            descRes = Act09HN.descResId;
        } else if (isActTenSelected[0]) {
            titleRes = Act10HN.titleRes;
            descRes = Act10HN.descRes;
        }

        // Cargar textos del modo seleccionado
        TextView tTittle = showView.findViewById(R.id.tTittle);
        tTittle.setText(titleRes);
        TextView tDesc = showView.findViewById(R.id.tDesc);
        tDesc.setText(descRes);

        ImageView icon = showView.findViewById(R.id.trofeo);
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.breath);
        icon.startAnimation(anim);

        Button btn_salir = showView.findViewById(R.id.buttonSalir);
        btn_salir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back press is dispatched first, and the ad check runs afterwards.
                requireActivity().onBackPressed();
                showAdIfNotSubscribed();
            }
        });

        Button btn_stretching = showView.findViewById(R.id.buttonStretching);
        btn_stretching.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad check comes after starting the cool-down activity, in the same order as
                // the exit button.
                Intent i = new Intent(getContext(), CoolDownAct.class);
                startActivity(i);
                showAdIfNotSubscribed();
            }
        });

        Button btn_again = showView.findViewById(R.id.DoItAgain);
        btn_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarting replaces this fragment in content_main with a fresh ExerciseFragment.
                // No ad is offered on this path.
                ExerciseFragment fragment = new ExerciseFragment();
                openFragment(fragment);
            }
        });

        ImageButton btn_share = showView.findViewById(R.id.buttonShare);
        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // Only the app link string is shared, as plain text, so the chooser lists apps
                // that accept text.
                sendIntent.putExtra(Intent.EXTRA_TEXT, getContext().getResources().getString(R.string.url_App));
                Intent shareIntent = Intent.createChooser(sendIntent, "Share with");
                getContext().startActivity(shareIntent);
            }
        });

        // CONFETI
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.logo);
        drawableShape = new Shape.DrawableShape(drawable, true);

        confettiView = showView.findViewById(R.id.konfettiView);

        // Crear la fiesta por separado
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
        // The party is built once from rectangles and the logo shape, spawned along the top edge
        // (x from 0 to 1 at y 0), and replayed on every tap.
        Party party = new PartyFactory(emitterConfig)
                .angle(270)
                .spread(90)
                .setSpeedBetween(1f, 5f)
                .timeToLive(2000L)
                .shapes(new Shape.Rectangle(0.2f), drawableShape)
                .position(0.0, 0.0, 1.0, 0.0)
                .build();

        confettiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts the same prebuilt party again.
                confettiView.start(party);
            }
        });

        // Inicializar el confeti al abrir la vista
        startConfetti();

        // Anuncios
        MobileAds.initialize(getContext(), new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {}
        });

        // The interstitial is requested right after initialization starts. The load does not wait
        // for the empty completion callback.
        loadNextInterstitial();

        return showView;
    }

    /**
     * Returns false when the key is missing from the preferences file.
     */
    public boolean isSubscriptionKeySet(String key) {
        SharedPreferences sharedPreferences = getPrefs();
        return sharedPreferences.getBoolean(key, false);
    }

    public boolean isPurchaseKeySet(String key) {
        SharedPreferences sharedPreferences = getPrefs();
        return sharedPreferences.getBoolean(key, false);
    }

    // ABRIR OTRO FRAGMENT \\

    public void openFragment(Fragment fragment) {
        // The replacement goes into content_main through the parent fragment manager and is
        // committed without being added to the back stack.
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);// Aquí fragment es una instancia de un objeto Fragment
        fragmentTransaction.commit();
    }

    /**
     * Opening burst, called from onCreateView after confettiView and drawableShape are assigned;
     * calling it earlier would use a null view. At 100 particles per second for 5 seconds it
     * releases about 500 particles. They spray in every direction (360 degree spread) at speeds
     * from 0 to 15, from anywhere along the top edge, as squares, circles and the logo in four
     * fixed colors.
     */
    public void startConfetti() {
        // FLUJO DE CONFETI
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        confettiView.start(new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(new Shape[]{Shape.Square.INSTANCE, Shape.Circle.INSTANCE, drawableShape}))
                .colors(Arrays.asList(new Integer[]{0XFCE18A, 0XFF726D, 0XF4306D, 0XB48DEF}))
                .setSpeedBetween(0.0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build());
    }
}

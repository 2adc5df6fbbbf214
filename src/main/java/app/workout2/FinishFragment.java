/*
 * Shows the completion screen for the active routine. onCreateView reads the same act01 to act07
 * flags as the exercise screen, fills the title and description from that routine's string
 * resources, starts a confetti burst and begins loading an interstitial ad. The buttons exit, open
 * the cool-down stretches, restart with ExerciseTimerFragment or share the app link. The exit and
 * stretch paths call showAdIfNotSubscribed, which shows the loaded ad only when no subscription or
 * purchase flag is set in the "MyPrf2023_1" preferences, then clears it and starts loading the
 * next one.
 */
package app.workout2;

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

import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent01.M4_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent02.M4_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent03.M4_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent04.M4_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent05.M4_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent06.M4_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent07.M4_7Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public class FinishFragment extends Fragment {

	/**
	 * Static resource ids; if no act flag is true they keep the last routine's ids, and stay 0 if
	 * never set, which setText below rejects with Resources.NotFoundException.
	 */
	public static int titleRes;
	public static int descRes;

	/**
	 * Null until a load succeeds, and null again after each show or failed load; the showing code
	 * checks it, so a tap before loading finishes shows nothing.
	 */
	private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
	private KonfettiView konfettiView = null;
	/**
	 * Logo drawable used as a confetti shape by both the tap party and launchConfetti, so it must
	 * be built before either runs.
	 */
	private nl.dionsegijn.konfetti.core.models.Shape.DrawableShape confettiConfig = null;

	/**
	 * Holds the subscription and purchase flags; getActivity() must be non-null, so these lookups
	 * only work while the fragment is attached.
	 */
	private SharedPreferences getPrefs() {
		return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
	}

	/**
	 * All four flags must be false for the ad to show. Clearing the field after show keeps one ad
	 * from being shown twice, and the reload readies another for the next button tap.
	 */
	private void showAdIfNotSubscribed() {
		if (!hasSubscription(SubsActivity.PREF_SUB_MONTHLY) && !hasSubscription(SubsActivity.PREF_SUB_YEARLY)
				&& !hasSubscription(SubsActivity.PREF_SUB_LIFETIME) && !hasPurchase(SubsActivity.PREF_SUB_ACTIVE)) {
			if (interstitialAd != null) {
				interstitialAd.show(getActivity());
				interstitialAd = null;
				loadNextInterstitial();
			}
		}
	}

    /**
     * Asynchronous: the callback sets interstitialAd later, to the ad on success and to null on
     * failure.
     */
    private void loadNextInterstitial() {
        		com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
      		com.google.android.gms.ads.interstitial.InterstitialAd.load(getContext(),getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
      				new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
      					@Override
      					public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
      						// Handle the error
      						interstitialAd = null;
      					}

      					@Override
      					public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
      						interstitialAd = ad;
      					}
      				});
    }

	/**
	 * hasPurchase and hasSubscription read the same preferences the same way: a missing key counts
	 * as false.
	 */
	public boolean hasPurchase(String productId) {
		SharedPreferences prefs = getPrefs();
		return prefs.getBoolean(productId, false);
	}

	public boolean hasSubscription(String productId) {
		SharedPreferences prefs = getPrefs();
		return prefs.getBoolean(productId, false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_clase_final, container, false);

		// Get the custom preferences object
		SharedPreferences workoutPreferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

		// First true flag wins in act01 to act07 order; act01 defaults to true, so an empty
		// preference file selects the first routine.
		boolean[] act01 = {workoutPreferences.getBoolean("act01", true)};
		boolean[] act02 = {workoutPreferences.getBoolean("act02", false)};
		boolean[] act03 = {workoutPreferences.getBoolean("act03", false)};
		boolean[] act04 = {workoutPreferences.getBoolean("act04", false)};
		boolean[] act05 = {workoutPreferences.getBoolean("act05", false)};
		boolean[] act06 = {workoutPreferences.getBoolean("act06", false)};
		boolean[] act07 = {workoutPreferences.getBoolean("act07", false)};


		// Take the values of the first active workout
		if (act01[0]) {
			titleRes = M4_1Act.routineTitleRes;
			descRes = M4_1Act.routineDescRes;
		} else if (act02[0]) {
			titleRes = M4_2Act.titleRes;
			descRes = M4_2Act.descRes;
		} else if (act03[0]) {
			titleRes = M4_3Act.title;
			descRes = M4_3Act.description;

		} else if (act04[0]) {
			titleRes = M4_4Act.routineTitleRes;
			descRes = M4_4Act.routineDescRes;

		} else if (act05[0]) {
			titleRes = M4_5Act.titleResId;
			descRes = M4_5Act.descriptionResId;

		} else if (act06[0]) {
			titleRes = M4_6Act.workoutTitleRes;
			descRes = M4_6Act.workoutDescRes;

		} else if (act07[0]) {
			titleRes = M4_7Act.titleRes;
			descRes = M4_7Act.descRes;
		}


		//TEXTVIEWS
		// Programmatically set the text of the TextView to the string found
		// in the strings.xml file using the string's resource id as a parameter
		TextView textViewTitle = view.findViewById(R.id.tTittle);
		textViewTitle.setText(titleRes);
		//second TextView
		TextView textViewDesc = view.findViewById(R.id.tDesc);
		textViewDesc.setText(descRes);

		//Trophy Anim
		ImageView trophy = view.findViewById(R.id.trofeo);
		Animation animTro = AnimationUtils.loadAnimation(getContext(), R.anim.breath);
		trophy.startAnimation(animTro);

		//Button Ganzen Off
		Button exitButton = view.findViewById(R.id.buttonSalir);
		exitButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				requireActivity().onBackPressed();
				showAdIfNotSubscribed(); // Show the interstitial ad
			}
		});

		//Button Stretch
		Button stretchingButton = view.findViewById(R.id.buttonStretching);
		stretchingButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Take to the Stretch Activity
				Intent i4 = new Intent(getContext(), CoolDownAct.class);
				startActivity(i4);
				showAdIfNotSubscribed(); // Show the interstitial ad
			}
		});

		//Do It Again Button
		Button doItAgainButton = view.findViewById(R.id.DoItAgain);
		doItAgainButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Take to the Start Workout Ex1
				replaceFragment(new ExerciseTimerFragment());

			}
		});
		//Share
		ImageButton imgBt = view.findViewById(R.id.buttonShare);
		imgBt.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				// Shares the R.string.url_App text through the system chooser titled "Share with".
				sendIntent.putExtra(Intent.EXTRA_TEXT, getContext().getResources().getString(R.string.url_App));
				getContext().startActivity(Intent.createChooser(sendIntent, "Share with"));
			}
		});

		//CONFETTI

		Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.logo);
		confettiConfig = new nl.dionsegijn.konfetti.core.models.Shape.DrawableShape(drawable, true);
		//Declaring visual Confetti Object
		konfettiView = view.findViewById(R.id.konfettiView);

		// Party shown when the confetti view is tapped
		nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(50);
		// Tap party: 50 pieces per second for 5 seconds, about 250 pieces, each living 2000 ms,
		// emitted along the top edge from x 0.0 to 1.0 at angle 270 with a spread of 90 and speeds
		// from 1 to 5.
		nl.dionsegijn.konfetti.core.Party confettiParty = new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig)
				.angle(270)
				.spread(90)
				.setSpeedBetween(1f, 5f)
				.timeToLive(2000L)
				.shapes(new nl.dionsegijn.konfetti.core.models.Shape.Rectangle(0.2f), confettiConfig)
				.position(0.0, 0.0, 1.0, 0.0)
				.build();


		// Each tap starts confettiParty again on the same view.
		konfettiView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				konfettiView.start(confettiParty);

			}
		});


		//Play Confetti Animation

		launchConfetti();

		//initialize the Mobile Ads SDK
		MobileAds.initialize(getContext(), new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
				// do nothing
			}
		});

		//InterstitialAd Stuff

		loadNextInterstitial();


		return view;
	}

	/**
	 * Same transaction as in ExerciseFragment: the container R.id.content_main gets newFragment
	 * when the scheduled commit runs.
	 */
	public void replaceFragment(Fragment newFragment) {
		androidx.fragment.app.FragmentTransaction transaction = getParentFragmentManager().beginTransaction();

		// Replace whatever is in the fragment container with this fragment
		transaction.replace(R.id.content_main, newFragment);

		// Start the animated transition.
		transaction.commit();
	}

	/**
	 * Opening burst: 100 pieces per second for 5 seconds, about 500 pieces, in any direction
	 * (spread 360) at speeds from 0 to 15, emitted between relative positions (0,0) and (1,0),
	 * with squares, circles and the logo shape in four colors. Needs konfettiView and
	 * confettiConfig set first, which onCreateView does before calling it.
	 */
	public void launchConfetti() {

		nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(100);
		konfettiView.start(
				new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig)
						.angle(90)
						.spread(360)
						.shapes(Arrays.asList(new nl.dionsegijn.konfetti.core.models.Shape[]{nl.dionsegijn.konfetti.core.models.Shape.Square.INSTANCE, nl.dionsegijn.konfetti.core.models.Shape.Circle.INSTANCE, confettiConfig}))
						.colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
						.setSpeedBetween(0f, 15f)
						.position(new nl.dionsegijn.konfetti.core.Position.Relative(0.0, 0.0).between(new nl.dionsegijn.konfetti.core.Position.Relative(1.0, 0.0)))
						.build()
		);
	}


}

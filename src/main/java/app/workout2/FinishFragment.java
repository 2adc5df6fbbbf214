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

/**
 * End screen of a routine. It shows the routine's title and description, plays confetti, and may
 * show an interstitial ad when the user leaves.
 */
public class FinishFragment extends Fragment {

	/**
	 * These ids are static, so if no routine flag is true they keep what an earlier instance
	 * stored.
	 */
	public static int titleRes;
	public static int descRes;

	private c4.a_2 interstitialAd;
	private KonfettiView konfettiView = null;
	private os.a_2.b_2 confettiConfig = null;

	private SharedPreferences getPrefs() {
		return x().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
	}

	/**
	 * The ad is shown only when none of the three subscriptions and not the one-time purchase is
	 * recorded. It also requires loading to have already succeeded; a tap before that shows
	 * nothing.
	 */
	private void showAdIfNotSubscribed() {
		if (!hasSubscription(SubsActivity.firstSubscriptionKey) && !hasSubscription(SubsActivity.secondSubscriptionKey)
				&& !hasSubscription(SubsActivity.thirdSubscriptionKey) && !hasPurchase(SubsActivity.purchaseKey)) {
			if (interstitialAd != null) {
				interstitialAd.e(x());
			}
		}
	}

	/**
	 * Same lookup as hasSubscription: a boolean keyed by product id in "MyPrf2023_1", false when
	 * the key is missing.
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
		SharedPreferences workoutPreferences = x().getSharedPreferences("Workout", Context.MODE_PRIVATE);

		// Same selection as in ExerciseFragment: act01 defaults to true and the first true flag in
		// this order picks the routine.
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
			titleRes = M4_3Act.routineTitleRes;
			descRes = M4_3Act.routineDescriptionRes;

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
		ImageView tro = view.findViewById(R.id.trofeo);
		Animation animTro = AnimationUtils.loadAnimation(E(), R.anim.breath);
		tro.startAnimation(animTro);

		//Button Ganzen Off
		Button btOff = view.findViewById(R.id.buttonSalir);
		btOff.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				E1().onBackPressed();
				showAdIfNotSubscribed(); // Show the interstitial ad
			}
		});

		//Button Stretch
		Button btStr = view.findViewById(R.id.buttonStretching);
		btStr.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Take to the Stretch Activity
				Intent i4 = new Intent(E(), CoolDownAct.class);
				startActivity(i4);
				showAdIfNotSubscribed(); // Show the interstitial ad
			}
		});

		//Do It Again Button
		Button btDIA = view.findViewById(R.id.DoItAgain);
		// Restarts the routine in place of this fragment. Unlike the other two buttons, this path
		// shows no ad.
		btDIA.setOnClickListener(new View.OnClickListener() {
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
				sendIntent.putExtra(Intent.EXTRA_TEXT, E().getResources().getString(R.string.url_App));
				E().startActivity(Intent.createChooser(sendIntent, "Share with"));
			}
		});

		//CONFETTI

		Drawable drawable = ContextCompat.f(E(), R.drawable.logo);
		// Created before both confetti parties because each one uses it.
		confettiConfig = new os.a_2.b_2(drawable, true);
		//Declaring visual Confetti Object
		konfettiView = view.findViewById(R.id.konfettiView);

		// Party shown when the confetti view is tapped
		ns.d_2 emitterConfig = new ns.c_2(5L, TimeUnit.SECONDS).c(50);
		// Built once and replayed on every tap of the confetti view.
		ms.b_2 confettiParty = new ms.c_2(emitterConfig)
				.a(270)
				.i(90)
				.f(1f, 5f)
				.j(2000L)
				.h(new os.a_2.c_2(0.2f), confettiConfig)
				.d(0.0, 0.0, 1.0, 0.0)
				.b();


		konfettiView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				konfettiView.b(confettiParty);

			}
		});


		//Play Confetti Animation

		launchConfetti();

		//initialize the Mobile Ads SDK
		MobileAds.b(E(), new x3.c_2() {
			@Override
			public void a(x3.b_2 initializationStatus) {
				// do nothing
			}
		});

		//InterstitialAd Stuff

		r3.f_2 adRequest = new r3.f_2.a_2().c();

		// Loads asynchronously, and interstitialAd stays null until a callback runs. On failure it
		// is reset to null, so no ad is shown.
		c4.a_2.b(E(),Z().getString(R.string.interstitial_ad_unit_id), adRequest,
				new c4.b_2() {
					@Override
					public void a(r3.m_2 loadAdError) {
						// Handle the error
						interstitialAd = null;
					}

					@Override
					public void b(c4.a_2 ad) {
						interstitialAd = ad;
					}
				});


		return view;
	}

	public void replaceFragment(Fragment newFragment) {
		androidx.fragment.app.FragmentTransaction transaction = T().o();

		// Replace whatever is in the fragment container with this fragment
		transaction.p(R.id.content_main, newFragment);

		// Start the animated transition.
		transaction.g();
	}

	/**
	 * Needs konfettiView and confettiConfig set first. onCreateView calls it only after both are
	 * assigned.
	 */
	public void launchConfetti() {

		ns.d_2 emitterConfig = new ns.c_2(5L, TimeUnit.SECONDS).c(100);
		konfettiView.b(
				new ms.c_2(emitterConfig)
						.a(90)
						.i(360)
						.g(Arrays.asList(new os.a_2[]{os.a_2.d_2.a, os.a_2.a_3.a, confettiConfig}))
						.c(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
						.f(0f, 15f)
						.e(new ms.f_2.b_2(0.0, 0.0).a(new ms.f_2.b_2(1.0, 0.0)))
						.b()
		);
	}


}

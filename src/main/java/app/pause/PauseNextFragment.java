/*
 * Shows a rest countdown before an upcoming exercise. On creation it takes the exercise data of
 * the first enabled workout entry in the "Workout" preferences, shows its title and animated
 * image, and starts a countdown from that entry's rest length. Each tick updates the seconds text
 * and the progress bar and records remainingMillis. The shared paused and skipped flags make a
 * running countdown cancel itself on its next tick, and continue builds a new countdown from
 * remainingMillis. When the countdown ends while running, or an arrow is pressed, openFragment
 * replaces this fragment in content_main.
 */
package app.pause;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.exercise4.ExerciseTimerFragment;
import app.exercise4.ExerciseTwoFragment2;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.bumptech.glide.Glide;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent01.M5_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent02.M5_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent03.M5_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent04.M5_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent05.M5_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent06.M5_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent07.M5_7Act;

public class PauseNextFragment extends Fragment{
	private TextToSpeaker speaker = null;

	private GifImageView gifView;
	
	/**
	 * Set by the pause button, the info row, both arrows and onPause; only the continue button
	 * clears it.
	 */
	private boolean paused = false;
	/**
	 * Set only by the arrows, which also leave this screen; cleared by continue.
	 */
	private boolean skipped = false;
	private int durationSeconds;
	private ProgressBar progressBar;
    private TextView timerText;
	/**
	 * tipText is spoken by the left arrow, title by the right arrow and at the end of the
	 * countdown.
	 */
	String tipText, title, description, gifUrl, videoUrl;
	/**
	 * Static, so every instance of this class shares the last assigned value, and other classes
	 * can read it.
	 */
	public static String durationText;
	/**
	 * Written only inside onTick while the timer runs, so it holds the last value shown to the
	 * user.
	 */
	long remainingMillis = 0;
	private SharedPreferences prefs;
	private TickCountdown countdown;

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		View v = layoutInflater.inflate(R.layout.fragment_clase_ejercicio_pause, viewGroup, false);

		SharedPreferences sharedPref = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

		// Each flag sits in a one-element array and only index 0 is read. With nothing stored,
		// only act01 is true, so entry 1 is used. If several flags are true, the first in the
		// else-if chain wins; if none is, the strings stay null and durationText keeps its earlier
		// value.
		boolean[] enabled_01 = {sharedPref.getBoolean("act01", true)};
		boolean[] enabled_02 = {sharedPref.getBoolean("act02", false)};
		boolean[] enabled_03 = {sharedPref.getBoolean("act03", false)};
		boolean[] enabled_04 = {sharedPref.getBoolean("act04", false)};
		boolean[] enabled_05 = {sharedPref.getBoolean("act05", false)};
		boolean[] enabled_06 = {sharedPref.getBoolean("act06", false)};
		boolean[] enabled_07 = {sharedPref.getBoolean("act07", false)};

		// take the exercise data of the first active workout entry
		if (enabled_01[0]){
			// In every branch tipText takes the field numbered one lower than title (…14 against
			// …15).
			tipText = M5_1Act.exerciseTitle14;
			title = M5_1Act.exerciseTitle15;
			description = M5_1Act.exerciseDesc15;
			gifUrl = M5_1Act.exerciseGifUrl15;
			videoUrl = M5_1Act.exerciseVideoUrl15;
			durationText = M5_1Act.restSeconds;
		} else if (enabled_02[0]){
			tipText = M5_2Act.exercise14Title;
			title = M5_2Act.exercise15Title;
			description = M5_2Act.exercise15Desc;
			gifUrl = M5_2Act.exercise15Gif;
			videoUrl = M5_2Act.exercise15Video;
			durationText = M5_2Act.restSeconds;
		} else if (enabled_03[0]){
			tipText = M5_3Act.exerciseTitle14;
			title = M5_3Act.exerciseTitle15;
			description = M5_3Act.exerciseDesc15;
			gifUrl = M5_3Act.exerciseGif15;
			videoUrl = M5_3Act.exerciseVideo15;
			durationText = M5_3Act.restSeconds;
		} else if (enabled_04[0]){
			tipText = M5_4Act.exerciseTitle14;
			title = M5_4Act.exerciseTitle15;
			description = M5_4Act.exerciseDesc15;
			gifUrl = M5_4Act.exerciseGif15;
			videoUrl = M5_4Act.exerciseVideo15;
			durationText = M5_4Act.restSecs;
		} else if (enabled_05[0]){
			tipText = M5_5Act.exerciseTitle14;
			title = M5_5Act.exerciseTitle15;
			description = M5_5Act.exerciseDesc15;
			gifUrl = M5_5Act.exerciseGif15;
			videoUrl = M5_5Act.exerciseVideo15;
			durationText = M5_5Act.restSecs;
		} else if (enabled_06[0]){
			tipText = M5_6Act.exercise14Title;
			title = M5_6Act.exercise15Title;
			description = M5_6Act.exercise15Desc;
			gifUrl = M5_6Act.exercise15Gif;
			videoUrl = M5_6Act.exercise15Video;
			durationText = M5_6Act.restSeconds;
		} else if (enabled_07[0]){
			tipText = M5_7Act.title14;
			title = M5_7Act.title15;
			description = M5_7Act.desc15;
			gifUrl = M5_7Act.gif15;
			videoUrl = M5_7Act.video15;
			durationText = M5_7Act.timeRestRes;
		}

        
		TextView titulo = v.findViewById(R.id.titulo);
		titulo.setText(title);
		gifView = v.findViewById(R.id.gifImageView);

		// Glide ties the image request to this fragment's lifecycle.
		Glide.with(this).load(gifUrl).into(gifView);
		ImageView imagenMiniatura = v.findViewById(R.id.ejer15);
		imagenMiniatura.setImageResource(R.drawable.ic_ejercicios);
		// SRC_IN keeps the icon's shape and paints it entirely in the dark red color.
		imagenMiniatura.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
		ViewGroup.LayoutParams layoutParams = imagenMiniatura.getLayoutParams();
		int fixedHeight = 100;
		// LayoutParams height is in pixels, so the thumbnail is 100 px tall whatever the screen
		// density.
		layoutParams.height = fixedHeight;
		// Final copies let the click listener read the values chosen above.
		final String p = title;
		final String q = description;
		final String r = gifUrl;
		final String s = videoUrl;

		LinearLayout info = v.findViewById(R.id.info);
		info.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Flags the countdown so it cancels itself on its next tick while the detail
				// screen is shown; it only resumes through continue.
				paused = true;
				Intent intent = new Intent( getContext(), DetailActCls.class);
				intent.putExtra("titulo",p);
				intent.putExtra("desc",q);
				intent.putExtra("gif",r);
				intent.putExtra("video",s);
				startActivity(intent);
			}
		});

		TextView textPausa = v.findViewById(R.id.textPausa);
		textPausa.setText(R.string.preparate);

		prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
		// Integer.parseInt throws NumberFormatException for null or a non-integer string, so
		// durationText must hold whole seconds such as "30".
		durationSeconds = Integer.parseInt(durationText);
		progressBar = v.findViewById(R.id.progressBar);
		// Rotating the bar by 180 degrees mirrors it, so it empties in the opposite direction.
		progressBar.setRotation(180);
		timerText = v.findViewById(R.id.timer);
		//Setup texttospeech
		speaker = new TextToSpeaker();
		// Make sure to pass a valid context to TTS
		speaker.init(getContext());
		// For "30" this gives 30000 ms, ticking every 100 ms.
		long millisInFuture = durationSeconds*1000; // total time for timer to run.
		long countDownInterval = 100;
		ImageView pausa = v.findViewById(R.id.pausa);
		pausa.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Only sets the flag; the countdown cancels itself at its next tick, at most 100
				// ms later.
				paused = true;
				if (prefs.getBoolean("voz",true)) {
					String pausa = getResources().getString(R.string.sn_pause);
					speaker.speak(pausa);
				}
			}
		});ImageView previous = v.findViewById(R.id.left);
		previous.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				paused = true;
				// skipped also stops onFinish of a countdown that is still running, so it cannot
				// open a second fragment after this one.
				skipped = true;
				if (prefs.getBoolean("voz",true)) {
					speaker.speak(tipText);
				}
				// Goes back to the preceding exercise fragment.
				openFragment(new ExerciseTwoFragment2());
			}
		});
		ImageView next = v.findViewById(R.id.right);
		next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				paused = true;
				skipped = true;
				if (prefs.getBoolean("voz",true)) {
					speaker.speak(title);
				}
				// Goes forward to the timed exercise fragment, the same target as the end of the
				// countdown.
				openFragment(new ExerciseTimerFragment());
			}
		});

		ImageView continuar = v.findViewById(R.id.continuar);
		continuar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (prefs.getBoolean("voz",true)) {
					String continuar = getResources().getString(R.string.sn_weiter);
					speaker.speak(continuar);
				}
				// The flags must be cleared before the new countdown starts, or its first tick
				// would cancel it again.
				paused = false;
				skipped = false;
				// Resuming creates a new countdown from the last remainingMillis.
				if (countdown != null) {
					countdown.cancel();
				}
				// Starts from remainingMillis, the last value a tick stored, so the rest resumes
				// where it was paused.
				countdown = new TickCountdown(remainingMillis, countDownInterval) {
					public void onTick(long millisUntilFinished) {
						if(!paused && !skipped) {
							timerText.setText(String.valueOf(millisUntilFinished / 1000));
							// The remaining time as a percentage of the full rest: with
							// durationSeconds 30 and 15000 ms left, 15000 / 300 = 50.
							int x = (int)(millisUntilFinished/(durationSeconds*10));
							progressBar.setProgress(x);
							remainingMillis = millisUntilFinished;
						}
						else
							this.cancel();
					}
					public void onFinish() {
						// A countdown stopped by pause or an arrow does not sound, speak or
						// navigate.
						if (paused || skipped) return;
						if (prefs.getBoolean("pito",true)) {
							AlertSound.playAlert(getContext());
						}
						if (prefs.getBoolean("voz",true)) {
							speaker.speak(title);
						}
						progressBar.setProgress(0);
						// Moves on to the timed exercise once the rest runs out.
						openFragment(new ExerciseTimerFragment());
					}
				};
				countdown.start();
			}
		});
		// The first countdown covers the full rest and uses the same tick and finish logic as the
		// one built by continue.
		countdown = new TickCountdown(millisInFuture, countDownInterval) {
			public void onTick(long millisUntilFinished) {
				// Seconds are truncated, so 2900 ms shows as "2".
				if(!paused && !skipped) {
					timerText.setText(String.valueOf(millisUntilFinished / 1000));
					int x = (int)(millisUntilFinished/(durationSeconds*10));
					progressBar.setProgress(x);
					remainingMillis = millisUntilFinished;
				}
				else
					this.cancel();
			}
			public void onFinish() {
				if (paused || skipped) return;
				if (prefs.getBoolean("pito",true)) {
					AlertSound.playAlert(getContext());
				}
				if (prefs.getBoolean("voz",true)) {
					speaker.speak(title);
				}
				progressBar.setProgress(0);
				openFragment(new ExerciseTimerFragment());
			}
		};
		countdown.start();
		return v;
	}
	@Override
	public void onPause() {
		super.onPause();
		// Leaving the screen stops the countdown; it stays stopped after returning until continue
		// is pressed.
		paused = true;
	}
	@Override
	public void onStart() {
		super.onStart();
	}
	@Override
	public void onStop() {
		super.onStop();
	}
	/**
	 * Replaces whatever is in content_main with f; commit schedules the change instead of running
	 * it at once.
	 */
	public void openFragment(Fragment f){
		FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
		transaction.replace(R.id.content_main, f);
		transaction.commit();
	}
}

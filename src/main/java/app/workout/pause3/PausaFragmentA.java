/*
 * Shows a timed rest screen before the title13 exercise of one routine, then moves on to the timed
 * exercise screen. onCreateView reads routine flags from the "Workout" preferences and copies that
 * routine's static title, description, GIF, video and rest strings into fields. It then builds the
 * views and starts a countdown that ticks every 100 ms. The click handlers and the countdown
 * callbacks share only the paused, skipped and remaining fields: a handler sets a flag, the
 * running countdown cancels itself on its next tick, and continue builds a new countdown from
 * remaining.
 */
package app.workout.pause3;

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

import app.exercise9.ExerciseTimerFragmentB;
import app.exercise9.TimedExerciseFragmentOne;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent01.M6_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent02.M6_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent03.M6_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent04.M6_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent05.M6_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent06.M6_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent07.M6_7Act;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

public class PausaFragmentA extends Fragment {

	private GifImageView gifImageView;
	private ProgressBar mProgressBar;
	private TextView timerTextView;
	/**
	 * previousExercise holds the routine's title12 and is spoken by back; name, desc, gif and
	 * video describe the title13 exercise this rest leads into.
	 */
	String previousExercise,name,desc,gif,video;
	/**
	 * Despite its name this holds the rest length in whole seconds, parsed from durationText; the
	 * countdown length and the progress maths scale it back to milliseconds.
	 */
	private int timeCountInMilliSeconds;

	/**
	 * Static, so it is shared by every PausaFragmentA and outlives this instance; if no routine
	 * flag below is true it keeps whatever an earlier instance stored.
	 */
	public static String durationText;

	private SharedPreferences prefs;
	private TickCountdown countdown;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(
				R.layout.fragment_clase_ejercicio_pause,
				container, false);

		// act01 defaults to true, so with no stored flags routine 1 is used. The else-if chain
		// takes the first true flag, so the lowest number wins: act02 and act05 both true selects
		// M6_2Act.
		SharedPreferences prefer = getActivity().getSharedPreferences("Workout", 0);
		boolean[] boollean = new boolean[]{prefer.getBoolean("act01", true)};
		boolean[] boollean2 = new boolean[]{prefer.getBoolean("act02", false)};
		boolean[] boollean3 = new boolean[]{prefer.getBoolean("act03", false)};
		boolean[] boollean4 = new boolean[]{prefer.getBoolean("act04", false)};
		boolean[] boollean5 = new boolean[]{prefer.getBoolean("act05", false)};
		boolean[] boollean6 = new boolean[]{prefer.getBoolean("act06", false)};
		boolean[] boollean7 = new boolean[]{prefer.getBoolean("act07", false)};

		if (boollean[0]) {
			previousExercise = M6_1Act.title12;
			name = M6_1Act.title13;
			desc = M6_1Act.desc13;
			gif = M6_1Act.gif13;
			video = M6_1Act.video13;
			durationText = M6_1Act.restSecs;
		} else {
			if (boollean2[0]) {
				previousExercise = M6_2Act.title12;
				name = M6_2Act.title13;
				desc = M6_2Act.desc13;
				gif = M6_2Act.gifUrl13;
				video = M6_2Act.videoUrl13;
				durationText = M6_2Act.restSeconds;
			} else {
				if (boollean3[0]) {
					previousExercise = M6_3Act.exerciseTitle12;
					name = M6_3Act.exerciseTitle13;
					desc = M6_3Act.exerciseDesc13;
					gif = M6_3Act.exerciseGif13;
					video = M6_3Act.exerciseVideo13;
					durationText = M6_3Act.restSeconds;
				} else {
					if (boollean4[0]) {
						previousExercise = M6_4Act.exerciseTitle12;
						name = M6_4Act.exerciseTitle13;
						desc = M6_4Act.exerciseDesc13;
						gif = M6_4Act.exerciseGif13;
						video = M6_4Act.exerciseVideo13;
						durationText = M6_4Act.timeRest;
					} else {
						if (boollean5[0]) {
							previousExercise = M6_5Act.title12;
							name = M6_5Act.title13;
							desc = M6_5Act.desc13;
							gif = M6_5Act.gif13;
							video = M6_5Act.video13;
							durationText = M6_5Act.timeRest;
						} else {
							if (boollean6[0]) {
								previousExercise = M6_6Act.exerciseTitle12;
								name = M6_6Act.exerciseTitle13;
								desc = M6_6Act.exerciseDesc13;
								gif = M6_6Act.exerciseGif13;
								video = M6_6Act.exerciseVideo13;
								durationText = M6_6Act.restSeconds;
							} else {
								// If none of the seven flags is true, no branch runs and the
								// fields keep their earlier values, null on a fresh instance,
								// which then reach setText, Glide and parseInt.
								if (boollean7[0]) {
									previousExercise = M6_7Act.exerciseTitle12;
									name = M6_7Act.exerciseTitle13;
									desc = M6_7Act.exerciseDesc13;
									gif = M6_7Act.exerciseGif13;
									video = M6_7Act.exerciseVideo13;
									durationText = M6_7Act.restSeconds;
								}
							}
						}
					}
				}
			}
		}

		// Setup the views
		TextView titulo = rootView.findViewById(R.id.titulo);
		titulo.setText(name);

		//GIF View
		gifImageView = rootView.findViewById(R.id.gifImageView);
		Glide.with(this)
				.load(gif)
				.into(gifImageView);

		final ImageView img = rootView.findViewById(R.id.ejer13);
		img.setImageResource(R.drawable.ic_ejercicios);
		img.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
		img.getLayoutParams().height = 100;

		// Final copies of the fields for the anonymous listener, taken after the routine has been
		// chosen.
		final String title = name;
		final String desc2 = desc;
		final String gif2 = gif;
		final String video2 = video;
		LinearLayout informacion = rootView.findViewById(R.id.info);
		informacion.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Opening the detail screen pauses the rest; the countdown cancels itself on its
				// next tick and only the continue button restarts it, from remaining.
				paused = true;

				Intent intent = new Intent(getContext(),
						DetailActCls.class);
				intent.putExtra("titulo", title);
				intent.putExtra("desc", desc2);
				intent.putExtra("gif", gif2);
				intent.putExtra("video", video2);
				startActivity(intent);
			}
		});

		TextView textPausa = rootView.findViewById(R.id.textPausa);
		textPausa.setText(R.string.preparate);

		prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

		// Cast Text To Int
		timeCountInMilliSeconds = Integer.parseInt(durationText);

		// Setup the progressbar
		mProgressBar = rootView.findViewById(R.id.progressBar);
		mProgressBar.setRotation(180);

		// Setup the views
		timerTextView = rootView.findViewById(R.id.timer);

		// Setup the tts engine
		speaker = new TextToSpeaker();
		speaker.init(getContext());

		// Millisekunden = 1 Sekunde
		long millisInFuture = (timeCountInMilliSeconds * 1000);

        ImageView anhalten = rootView.findViewById(R.id.pausa);
		anhalten.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Only stops the timer; remaining keeps the last ticked value so continue can
				// resume from it.
				paused = true;

				if (prefs.getBoolean("voz", true)) {

                    String text = getResources().getString(R.string.sn_pause);

					speaker.speak(text);

				}

			}
		});

        ImageView back = rootView.findViewById(R.id.left);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				paused = true;
				// Setting skipped as well makes onFinish return early if the countdown still ends,
				// so it cannot replace the fragment a second time.
				skipped = true;

				if (prefs.getBoolean("voz", true)) {

					speaker.speak(previousExercise);

				}

				// Back announces the title12 exercise and opens ExerciseTimerFragmentB, while skip
				// below announces name and opens TimedExerciseFragmentOne.
				replaceFragment(new ExerciseTimerFragmentB());

			}
		});

        ImageView skip = rootView.findViewById(R.id.right);
		skip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				paused = true;
				skipped = true;

				if (prefs.getBoolean("voz", true)) {

					speaker.speak(name);

				}

				replaceFragment(new TimedExerciseFragmentOne());

			}
		});


        ImageView continuar = rootView.findViewById(R.id.continuar);

		continuar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (prefs.getBoolean("voz", true)) {

                    String texto = getResources().getString(R.string.sn_weiter);

					speaker.speak(texto);

				}

				// Both flags are cleared before the new countdown starts, otherwise its first tick
				// would cancel it at once.
				paused = false;
				skipped = false;

				// create a local variable so we don't break in the anonymous class instance
				final long millisLength = remaining;

				// create a new countdown timer using time saved when the countdown was cancelled
				if (countdown != null) {
					// Cancelling first keeps two countdowns from driving the same views when
					// continue is pressed while one is still running.
					countdown.cancel();
				}
				countdown = new TickCountdown(millisLength, 100) {
					@Override
					public void onTick(long timeuntilDone) {
						if (!paused && !skipped) {
							timerTextView.setText(String.valueOf(timeuntilDone / 1000));
							// The divisor still uses the full rest, so a resumed bar carries on
							// from where it stopped instead of refilling.
							int progress = (int) (timeuntilDone / (timeCountInMilliSeconds * 10));
							mProgressBar.setProgress(progress);

							// update the remaining time
							remaining = timeuntilDone;
						}
						else {
							cancel();  // if it is paused or skipped, cancel the countdown timer
						}
					}

					@Override
					public void onFinish() {
						if (paused || skipped) return;
      if (prefs.getBoolean("pito", true)) {
          AlertSound.playAlert(getContext());
      }
      if (prefs.getBoolean("voz", true)) {
          speaker.speak(name);
      }
mProgressBar.setProgress(0);
						replaceFragment(new TimedExerciseFragmentOne());
					}
				};
				countdown.start();

			}
		});

		// Start Operation
		countdown = new TickCountdown(millisInFuture, 100) {

			@Override
			public void onTick(long millisUntilFinished) {

				// Each 100 ms tick polls the flags and cancels itself.
				if (!paused && !skipped) {

					// Integer division shows whole seconds left, rounded down: 2900 ms shows 2.
					timerTextView.setText(String.valueOf(millisUntilFinished / 1000));
					// Percent of the rest still left: the full rest is timeCountInMilliSeconds *
					// 1000 ms, so dividing by timeCountInMilliSeconds * 10 gives 0 to 100; for a
					// 30 s rest with 15000 ms left, 15000 / 300 = 50.
					int progress = (int) (millisUntilFinished / (timeCountInMilliSeconds * 10));
					mProgressBar.setProgress(progress);

					// update the remaining time
					remaining = millisUntilFinished;

				}
				else {

					cancel();  // if it is paused or skipped, cancel the countdown timer

				}

			}

			@Override
			public void onFinish() {
                // An end reached after a pause or a navigation click must not sound, speak or
                // replace the fragment, since the handler already decided what happens.
                if (paused || skipped) return;
                // pito enables the alert sound and voz enables speech; both count as on when the
                // key is missing.
                if (prefs.getBoolean("pito", true)) {

                    AlertSound.playAlert(getContext());

                }

                if (prefs.getBoolean("voz", true)) {

                    speaker.speak(name);

                }
				mProgressBar.setProgress(0);
				replaceFragment(new TimedExerciseFragmentOne());
			}

		};
		countdown.start();

		return rootView;
	}


	private TextToSpeaker speaker = null;
	/**
	 * Shared by both countdowns and every click handler. Besides continue, which cancels the
	 * countdown it replaces, setting either flag is the only way a running countdown stops.
	 */
	private boolean paused = false, skipped = false;
	private long remaining = 0;

	@Override
	public void onPause() {
		super.onPause();
		// Leaving the screen stops the countdown at its next tick; coming back does not resume it,
		// only continue does.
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
	 * Puts the given fragment into R.id.content_main of the parent manager; commit schedules the
	 * transaction rather than running it at once.
	 */
	public void replaceFragment(Fragment someFragment) {
		FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
		transaction.replace(R.id.content_main, someFragment);
		transaction.commit();
	}
}

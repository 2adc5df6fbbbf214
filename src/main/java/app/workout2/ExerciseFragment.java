/*
 * Runs one timed exercise of the active routine. onCreateView picks the routine from the "Workout"
 * preferences, shows its title and GIF, and starts a countdown whose ticks update the timer text,
 * the progress bar and remainingMillis. The paused and skipped flags are shared by the timers and
 * the buttons: a tick that sees either flag cancels its timer, and onFinish ignores them, so only
 * an uninterrupted countdown reaches onTimerFinished. The continue button builds a fresh countdown
 * from remainingMillis, while the left, right and finish paths hand the screen to a rest fragment
 * through replaceFragment.
 */
package app.workout2;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent01.M4_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent02.M4_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent03.M4_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent04.M4_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent05.M4_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent06.M4_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent07.M4_7Act;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.pause.RestFragment;
import app.workout.pause.NextRestFragment;

public class ExerciseFragment extends Fragment {

	/**
	 * Created and initialized in onCreateView before the first timer starts; onTimerFinished and
	 * the button handlers use it only after that.
	 */
	private TextToSpeaker speaker = null;
	private ProgressBar progressBar;
	/**
	 * Total exercise length parsed from exerciseTime; also the base of the divisor for the
	 * progress percentage.
	 */
	private int seconds;
	/**
	 * Read by every tick and finish callback: paused stops the countdown but keeps remainingMillis
	 * for resuming, while skipped marks that the user left through the left or right button.
	 */
	private boolean paused, skipped;
	/**
	 * Last millisUntilFinished seen by a running tick; the continue button restarts from this
	 * value, so it is still 0 until the first tick has run.
	 */
	private long remainingMillis;
	private TextView timerText;
	private GifImageView gifImageView;
	private SharedPreferences prefs;
	/**
	 * Static, so it keeps the value from the last routine chosen by any instance; it holds whole
	 * seconds as text and is parsed with Integer.parseInt.
	 */
	public static String exerciseTime;
	/**
	 * Current countdown; replaced each time the continue button is pressed, after the old one is
	 * cancelled.
	 */
	private TickCountdown timer;

	public ExerciseFragment() {
		paused = false;
		skipped = false;
		remainingMillis = 0;

	}


	/**
	 * Marking the exercise paused makes the next tick cancel the timer, so leaving the screen
	 * stops the countdown until the continue button is pressed.
	 */
	@Override
	public void onPause(){
		super.onPause();
		paused=true;
	}

	@Override
	public void onStart(){
		super.onStart();
	}


	/**
	 * Reached only from onFinish of an uninterrupted countdown: empties the bar, plays the alert
	 * if "pito" is on, announces exerciseName if "voz" is on, then moves on to RestFragment.
	 */
	private void onTimerFinished() {
		progressBar.setProgress(0);
		if (prefs.getBoolean("pito", true)) {
			AlertSound.playAlert(getContext());
		}

		if (prefs.getBoolean("voz", true)) {
			String get_ready = getResources().getString(R.string.pausa) + exerciseName;
			speaker.speak(get_ready);
		}
		replaceFragment(new RestFragment());
	}

	/**
	 * Filled from the active routine's static fields in onCreateView; title is shown and spoken
	 * for this exercise, exerciseName is spoken when moving on to the rest screen.
	 */
	String title;
	String videoUrl;
	String exerciseName;
	String description;
	String gifUrl;

	@Override
	public void onStop() {
		super.onStop();

	}

	 @Override
	 public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	   View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

		 // Get the custom preferences object
		 SharedPreferences workoutPreferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

		 // Only the first flag found true, in act01 to act07 order, is used; act01 defaults to
		 // true, so a missing key selects the first routine. If every flag is false, these fields
		 // stay unset and exerciseTime keeps its earlier static value.
		 boolean[] act01 = {workoutPreferences.getBoolean("act01", true)};
		 boolean[] act02 = {workoutPreferences.getBoolean("act02", false)};
		 boolean[] act03 = {workoutPreferences.getBoolean("act03", false)};
		 boolean[] act04 = {workoutPreferences.getBoolean("act04", false)};
		 boolean[] act05 = {workoutPreferences.getBoolean("act05", false)};
		 boolean[] act06 = {workoutPreferences.getBoolean("act06", false)};
		 boolean[] act07 = {workoutPreferences.getBoolean("act07", false)};


		 // Take the values of the first active workout
		 if (act01[0]) {
			 title = M4_1Act.title9;
			 description = M4_1Act.desc9;
			 gifUrl = M4_1Act.gif9Url;
			 videoUrl = M4_1Act.video9Url;
			 exerciseName = M4_1Act.title10;
			 exerciseTime = M4_1Act.exerciseSecs;
		 } else if (act02[0]) {
			 title = M4_2Act.exerciseTitle9;
			 description = M4_2Act.exerciseDesc9;
			 gifUrl = M4_2Act.exerciseGif9;
			 videoUrl = M4_2Act.exerciseVideo9;
			 exerciseName = M4_2Act.exerciseTitle10;
			 exerciseTime = M4_2Act.exerciseSecs;
		 } else if (act03[0]) {
			 title = M4_3Act.exercise09Title;
			 description = M4_3Act.exercise09Subtitle;
			 gifUrl = M4_3Act.exercise09Gif;
			 videoUrl = M4_3Act.exercise09Video;
			 exerciseName = M4_3Act.exercise10Title;
			 exerciseTime = M4_3Act.timeSecs01;
		 } else if (act04[0]) {
			 title = M4_4Act.exercise9Title;
			 description = M4_4Act.exercise9Desc;
			 gifUrl = M4_4Act.exercise9Gif;
			 videoUrl = M4_4Act.exercise9Video;
			 exerciseName = M4_4Act.exercise10Title;
			 exerciseTime = M4_4Act.workTimeSecs;
		 } else if (act05[0]) {
			 title = M4_5Act.exercise9Title;
			 description = M4_5Act.exercise9Description;
			 gifUrl = M4_5Act.exercise9Gif;
			 videoUrl = M4_5Act.exercise9Video;
			 exerciseName = M4_5Act.exercise10Title;
			 exerciseTime = M4_5Act.exerciseSeconds;
		 } else if (act06[0]) {
			 title = M4_6Act.exerciseTitle9;
			 description = M4_6Act.exerciseDesc9;
			 gifUrl = M4_6Act.exerciseGif9;
			 videoUrl = M4_6Act.exerciseVideo9;
			 exerciseName = M4_6Act.exerciseTitle10;
			 exerciseTime = M4_6Act.exerciseSeconds;
		 } else if (act07[0]) {
			 title = M4_7Act.exerciseTitle09;
			 description = M4_7Act.exerciseDesc09;
			 gifUrl = M4_7Act.exerciseGif09;
			 videoUrl = M4_7Act.exerciseVideo09;
			 exerciseName = M4_7Act.exerciseTitle10;
			 exerciseTime = M4_7Act.exerciseSecs;
		 }


		 // Set data common to all
		 TextView exerciseTitle = view.findViewById(R.id.titulo);
		 exerciseTitle.setText(title);

		 // Find the GifImageView
		 gifImageView = view.findViewById(R.id.gifImageView);

		 // Load the GIF into the view
		 Glide.with(this).load(gifUrl).into(gifImageView);

		 // Access the strings resources in vars to use in intent.putExtra
		 String videoUrl4Intent = videoUrl;
		 String gifUrl4Intent = gifUrl;
		 String title4Intent = title;
		 String description4Intent = description;

		// Icon
	   ImageView exIc12 = view.findViewById(R.id.ejer9);
		 // Set the image and height programmatically
		 exIc12.setImageResource(R.drawable.ic_tool_8);
		 ViewGroup.LayoutParams layoutParams = exIc12.getLayoutParams();
		 layoutParams.height = 100;

		 // Info
		 LinearLayout layoutInfo = view.findViewById(R.id.info);

		 // Opening the details pauses the countdown; the running timer cancels itself on its next
		 // tick and the user resumes with the continue button.
		 layoutInfo.setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View v) {
				 // Pause the countdown timer
				 paused = true;

				 Intent intent = new Intent(getContext(), DetailActCls.class);
				 //Title 4 Intent
				 intent.putExtra("titulo", title4Intent);
				 //Description 4 intent
				 intent.putExtra("desc", description4Intent);
				 //Gif 4 Intent
				 intent.putExtra("gif", gifUrl4Intent);
				 //Video 4 Intent
				 intent.putExtra("video", videoUrl4Intent);
				 startActivity(intent);
			 }
		 });


		 // Exercise duration in seconds
		 // SharedPrefs
		 prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

		 // Throws NumberFormatException if exerciseTime is null or not a whole number.
		 seconds = Integer.parseInt(exerciseTime);

		 // Initialize the continue button for restarting the countdown timer
		 ImageView imgCont = view.findViewById(R.id.continuar);
		 imgCont.setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View v) {
				 paused = false;
				 skipped = false;
				 // Captured before cancelling so the new countdown resumes from the last tick,
				 // e.g. a pause at 12400 ms left resumes with 12400 ms.
				 long millis = remainingMillis;
				 if (timer != null) {
					 timer.cancel();
				 }
				 timer = new TickCountdown(millis, 100) {
					 @Override
					 public void onTick(long millisUntilFinished) {
						 // Pause and skip are checked on each tick, so stopping takes effect
						 // within one 100 ms interval.
						 if (!paused && !skipped) {
							 timerText.setText(String.valueOf(millisUntilFinished / 1000));
							 // seconds * 10 is one percent of the total in milliseconds, so the
							 // result runs from 100 down to 0; for a 30-second exercise, 15000 ms
							 // left gives 15000 / 300 = 50.
							 int progress = (int) (millisUntilFinished / (seconds * 10));
							 progressBar.setProgress(progress);
							 remainingMillis = millisUntilFinished;
						 } else {
							 cancel();
						 }
					 }
					 @Override
					 public void onFinish() {
						 // Keeps a countdown that was paused or skipped from calling
						 // onTimerFinished after the user has stopped or left the exercise.
						 if (paused || skipped) return;
						 onTimerFinished();
					 }
				 };
				 timer.start();

				 // if Voice is enabled
				 if (prefs.getBoolean("voz", true)) {
					 String goWeiter = getResources().getString(R.string.sn_weiter);
					 speaker.speak(goWeiter);
				 }

			 }
		 }
		 );

		 // Initialize the pause button for pausing the countdown timer
		 ImageView imgPausa = view.findViewById(R.id.pausa);
		 // Only sets the flag; the timer stops on its next tick, and remainingMillis keeps its
		 // value for the continue button.
		 imgPausa.setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View v) {
				 // if Voice is enabled
				 if (prefs.getBoolean("voz", true)) {
					 String pause = getResources().getString(R.string.sn_pause);
					 speaker.speak(pause);
				 }

				 paused = true;
			 }
		 });

		 // Initialize the left button
		 ImageView prev = view.findViewById(R.id.left);
		 // Both navigation buttons set paused and skipped before replacing the fragment, so the
		 // running timer cancels on its next tick and its onFinish does nothing. This one
		 // announces title and opens NextRestFragment.
		 prev.setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View v) {
				 paused = true;
				 skipped = true;

				 if (prefs.getBoolean("voz", true)) {
					 String goPause = getResources().getString(R.string.pausa);
					 speaker.speak(goPause + title);
				 }

				 replaceFragment(new NextRestFragment());
			 }
		 }
		 );

		 // Initialize the right button for going to the next exercise
		 ImageView next = view.findViewById(R.id.right);
		 // Announces exerciseName instead of title and opens RestFragment, the same target as a
		 // finished countdown.
		 next.setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View v) {
				 paused = true;
				 skipped = true;

				 if (prefs.getBoolean("voz", true)) {
					 String goPause = getResources().getString(R.string.pausa);
					 speaker.speak(goPause + exerciseName);
				 }

				 replaceFragment(new RestFragment());
			 }
		 }
		 );

		 // Initialize the progress bar
		 progressBar = view.findViewById(R.id.progressBar);
		 // The bar is turned 180 degrees, so it is drawn mirrored as its progress drops.
		 progressBar.setRotation(180);
		 //inflate the timer text view
		 timerText = view.findViewById(R.id.timer);

		 // Initialize the Text to speak natively
		 speaker = new TextToSpeaker();
		 speaker.init(getContext());

		 // Initialize the countdown timer
		 long millis = seconds * 1000;
		 // Must be created after progressBar and timerText are found, since every tick writes to
		 // them.
		 timer = new TickCountdown(millis, 100) {
			 @Override
			 public void onTick(long millisUntilFinished) {
				 if (!paused && !skipped) {
					 timerText.setText(String.valueOf(millisUntilFinished / 1000));
					 int progress = (int) (millisUntilFinished / (seconds * 10));
					 progressBar.setProgress(progress);
					 remainingMillis = millisUntilFinished;
				 } else {
					 cancel();
				 }
			 }
			 @Override
			 public void onFinish() {
				 if (paused || skipped) return;
				 onTimerFinished();
			 }
		 };

		 // Start the countdown timer
		 timer.start();

	   return view;

	 }

	/**
	 * Swaps the view in R.id.content_main for newFragment; commit only schedules the change, so
	 * this fragment's callbacks can still run until it is applied.
	 */
	public void replaceFragment(Fragment newFragment) {
		androidx.fragment.app.FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
		// Replace whatever is in the fragment container with this fragment
		transaction.replace(R.id.content_main, newFragment);
		// Start the animated transition.
		transaction.commit();
	}
}

/*
 * Runs the rest between exercise 7 and exercise 8 of a mix workout. onCreateView reads the act
 * flags and copies the exercise-8 data and rest length from the first enabled workout into fields.
 * It then binds the views and click handlers and starts a TickCountdown that updates the timer
 * text and progress bar. The handlers and onPause talk to the running countdown only through the
 * interrupted and navigating fields, and each countdown cancels itself on the first tick that sees
 * either flag set. remainingMillis carries the last shown time from a stopped countdown to the one
 * the continue button builds. An unhindered finish may beep and speak, then switchFragment
 * replaces this screen with ExerciseFragment8.
 */
package app.pause2;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent01.Act01WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent02.Act02WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent03.Act03WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent04.Act04WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent05.Act05WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent06.Act06WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent07.Act07WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent08.Act08WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent09.Act09WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent10.Act10WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent11.Act11WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent12.Act12WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent13.Act13WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent14.Act14WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent15.Act15WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent16.Act16WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent17.Act17WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent18.Act18WMix;

import exercise4.ExerciseFragment8;
import exercise4.WorkoutTimerFragment2;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Rest screen shown between exercise 7 and exercise 8 of the selected mix workout. It counts down
 * the rest time and then moves on to ExerciseFragment8. Previous goes back to
 * WorkoutTimerFragment2 and next skips ahead to ExerciseFragment8.
 */
public class RestFragment11 extends Fragment {

	/**
	 * Only assigned and handed to Glide, which loads the GIF into it; no other member of this
	 * class reads it.
	 */
	private GifImageView gifView;

	/**
	 * title is read again later by the next button and by both onFinish methods, so it must be set
	 * here before any countdown can finish.
	 */
	String title, description, gifUrl, videoUrl, previousTitle;
	/**
	 * Static, so one value is shared by all instances; each onCreateView overwrites it from the
	 * selected workout.
	 */
	public static String pauseDuration;
	/**
	 * Keeps the latest countdown so the continue button can cancel it before building a
	 * replacement. A countdown stopped by the flags cancels itself from its own tick instead.
	 */
	private TickCountdown countdown;
	/**
	 * Builds the screen in one pass: inflate, select the workout, bind the views and handlers,
	 * then start the countdown. Starting it last means every view, the speaker and pauseSeconds
	 * are assigned before the first tick or finish can use them.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v =inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);
		
		// Final locals read once per view creation, so preferences changed while this screen is
		// showing do not change the selected workout.
		final boolean act01;
		final boolean act02;
		final boolean act03;
		final boolean act04;
		final boolean act05;
		final boolean act06;
		final boolean act07;
		final boolean act08;
		final boolean act09;
		final boolean act10;
		final boolean act11;
		final boolean act12;
		final boolean act13;
		final boolean act14;
		final boolean act15;
		final boolean act16;
		final boolean act17;
		final boolean act18;

		// Mode 0 is the private mode. The act flags live in the app's own "Workout" file, which is
		// separate from the default preferences that hold the sound and voice switches.
		SharedPreferences settings = this.getActivity().getSharedPreferences("Workout", 0);
		// act01 defaults to true, so when no flag has been stored the first workout is used.
		act01 = settings.getBoolean("act01", true);
		act02 = settings.getBoolean("act02", false);
		act03 = settings.getBoolean("act03", false);
		act04 = settings.getBoolean("act04", false);
		act05 = settings.getBoolean("act05", false);
		act06 = settings.getBoolean("act06", false);
		act07 = settings.getBoolean("act07", false);
		act08 = settings.getBoolean("act08", false);
		act09 = settings.getBoolean("act09", false);
		act10 = settings.getBoolean("act10", false);
		act11 = settings.getBoolean("act11", false);
		act12 = settings.getBoolean("act12", false);
		act13 = settings.getBoolean("act13", false);
		act14 = settings.getBoolean("act14", false);
		act15 = settings.getBoolean("act15", false);
		act16 = settings.getBoolean("act16", false);
		act17 = settings.getBoolean("act17", false);
		act18 = settings.getBoolean("act18", false);

		// The first true flag wins, so if several flags are set the lowest number takes
		// precedence. If every flag is false, all six fields stay null.
		if (act01){
			previousTitle = Act01WMix.exercise7Title;
			pauseDuration = Act01WMix.restSecs;
			title = Act01WMix.exercise8Title;
			description = Act01WMix.exercise8Desc;
			gifUrl = Act01WMix.exercise8Gif;
			videoUrl = Act01WMix.exercise8Video;
		}
		else if (act02){
			previousTitle = Act02WMix.title7;
			pauseDuration = Act02WMix.restSeconds;
			title = Act02WMix.title8;
			description = Act02WMix.desc8;
			gifUrl = Act02WMix.gif8;
			videoUrl = Act02WMix.video8;
		}
		else if (act03){
			previousTitle = Act03WMix.title07;
			pauseDuration = Act03WMix.restSeconds;
			title = Act03WMix.title08;
			description = Act03WMix.desc08;
			gifUrl = Act03WMix.gif08;
			videoUrl = Act03WMix.video08;
		}
		else if (act04){
			previousTitle = Act04WMix.exerciseTitle07;
			pauseDuration = Act04WMix.restSeconds;
			title = Act04WMix.exerciseTitle08;
			description = Act04WMix.exerciseDesc08;
			gifUrl = Act04WMix.exerciseGif08;
			videoUrl = Act04WMix.exerciseVideo08;
		}
		else if (act05){
			previousTitle = Act05WMix.title07;
			pauseDuration = Act05WMix.restSecs;
			title = Act05WMix.title08;
			description = Act05WMix.desc08;
			gifUrl = Act05WMix.gif08;
			videoUrl = Act05WMix.video08;
		}
		else if (act06){
			previousTitle = Act06WMix.exercise07Title;
			pauseDuration = Act06WMix.restSeconds;
			title = Act06WMix.exercise08Title;
			description = Act06WMix.exercise08Desc;
			gifUrl = Act06WMix.exercise08Gif;
			videoUrl = Act06WMix.exercise08Video;
		}
		else if (act07){
			previousTitle = Act07WMix.title7;
			pauseDuration = Act07WMix.restSecs;
			title = Act07WMix.title8;
			description = Act07WMix.desc8;
			gifUrl = Act07WMix.gif8;
			videoUrl = Act07WMix.video8;
		}
		else if (act08){
			previousTitle = Act08WMix.title7;
			pauseDuration = Act08WMix.restSeconds;
			title = Act08WMix.title8;
			description = Act08WMix.desc8;
			gifUrl = Act08WMix.gif8;
			videoUrl = Act08WMix.video8;
		}
		else if (act09){
			previousTitle = Act09WMix.title7;
			pauseDuration = Act09WMix.restSecs;
			title = Act09WMix.title8;
			description = Act09WMix.desc8;
			gifUrl = Act09WMix.gif8;
			videoUrl = Act09WMix.video8;
		}
		else if (act10){
			previousTitle = Act10WMix.exerciseTitle07;
			pauseDuration = Act10WMix.restSecs;
			title = Act10WMix.exerciseTitle08;
			description = Act10WMix.exerciseDesc08;
			gifUrl = Act10WMix.exerciseGif08;
			videoUrl = Act10WMix.exerciseVideo08;
		}
		else if (act11){
			previousTitle = Act11WMix.exercise7Title;
			pauseDuration = Act11WMix.restTime;
			title = Act11WMix.exercise8Title;
			description = Act11WMix.exercise8Desc;
			gifUrl = Act11WMix.exercise8Gif;
			videoUrl = Act11WMix.exercise8Video;
		}
		else if (act12){
			previousTitle = Act12WMix.title7;
			pauseDuration = Act12WMix.restSeconds;
			title = Act12WMix.title8;
			description = Act12WMix.desc8;
			gifUrl = Act12WMix.gifUrl8;
			videoUrl = Act12WMix.videoUrl8;
		}
		else if (act13){
			previousTitle = Act13WMix.title7;
			pauseDuration = Act13WMix.restSecs;
			title = Act13WMix.title8;
			description = Act13WMix.desc8;
			gifUrl = Act13WMix.gifUrl8;
			videoUrl = Act13WMix.videoUrl8;
		}
		else if (act14){
			previousTitle = Act14WMix.exerciseTitle7;
			pauseDuration = Act14WMix.restSecs;
			title = Act14WMix.exerciseTitle8;
			description = Act14WMix.exerciseDesc8;
			gifUrl = Act14WMix.exerciseGif8;
			videoUrl = Act14WMix.exerciseVideo8;
		}
		else if (act15){
			previousTitle = Act15WMix.exercise7Title;
			pauseDuration = Act15WMix.restSeconds;
			title = Act15WMix.exercise8Title;
			description = Act15WMix.exercise8Desc;
			gifUrl = Act15WMix.exercise8Gif;
			videoUrl = Act15WMix.exercise8Video;
		}
		else if (act16){
			previousTitle = Act16WMix.title07;
			pauseDuration = Act16WMix.restSecs;
			title = Act16WMix.title08;
			description = Act16WMix.desc08;
			gifUrl = Act16WMix.gif08;
			videoUrl = Act16WMix.video08;
		}
		else if (act17){
			previousTitle = Act17WMix.exercise7Title;
			pauseDuration = Act17WMix.restSeconds;
			title = Act17WMix.exercise8Title;
			description = Act17WMix.exercise8Desc;
			gifUrl = Act17WMix.exercise8Gif;
			videoUrl = Act17WMix.exercise8Video;
		}
		else if (act18){
			previousTitle = Act18WMix.exerciseTitle07;
			pauseDuration = Act18WMix.restSeconds;
			title = Act18WMix.exerciseTitle08;
			description = Act18WMix.exerciseDesc08;
			gifUrl = Act18WMix.exerciseGif08;
			videoUrl = Act18WMix.exerciseVideo08;
		}

		// The heading names the exercise about to start, not the one just finished.
		TextView tvTitulo = v.findViewById(R.id.titulo);
		tvTitulo.setText(title);
		gifView = v.findViewById(R.id.gifImageView);
		// Glide.with(this) ties the request to this fragment's lifecycle, so the load is dropped
		// when the fragment is destroyed.
		Glide.with(this).load(gifUrl).into(gifView);
		// The icon is found by the id ejer8. SRC_IN keeps the drawable's shape but fills it with
		// color_rojo_dark.
		ImageView iconDesc = v.findViewById(R.id.ejer8);
		iconDesc.setImageResource(R.drawable.ic_ejercicios);
		iconDesc.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN );
		ViewGroup.LayoutParams params = iconDesc.getLayoutParams();
		// This height is in pixels, not dp.
		params.height = 100;

		// Snapshot the values now, so the detail screen gets what this screen shows even if the
		// fields are reassigned later.
		final String titleCopy = title;
		final String descCopy = this.description;
		final String gifCopy = this.gifUrl;
		final String videoCopy = this.videoUrl;

        // Opens the detail screen of the upcoming exercise
		LinearLayout lister = v.findViewById(R.id.info);
		lister.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View mensaje08) {
				// Stops the countdown while the detail screen is open; the continue button
				// restarts it from remainingMillis.
				interrupted = true;
				// The detail activity receives the four values under the keys titulo, desc, gif
				// and video. Renaming a key here means renaming it wherever those extras are read.
				Intent intent = new Intent(getContext(), DetailActCls.class);
				intent.putExtra("titulo", titleCopy);
				intent.putExtra("desc", descCopy);
				intent.putExtra("gif", gifCopy);
				intent.putExtra("video", videoCopy);
				startActivity(intent);
			}
		});      

		// The label under the timer is set to the preparate string each time the view is built.
		TextView textoPausa = v.findViewById(R.id.textPausa);
        textoPausa.setText(R.string.preparate);
        // The "voz" and "pito" switches are read from this object at each use, so a change made in
        // the settings while the screen is paused applies the next time a handler or finish runs.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // pauseDuration must hold a plain decimal integer such as "30"; Integer.parseInt throws
        // NumberFormatException on anything else, including null.
        pauseSeconds = Integer.parseInt(pauseDuration);      
        progressBar = v.findViewById(R.id.progressBar);
        // Flipped so the bar fills from the opposite end.
        progressBar.setRotation(180);
        timerText = v.findViewById(R.id.timer);
        // The speaker is created and initialised here, before any handler or countdown can call
        // speak on it.
        speaker = new TextToSpeaker();
        speaker.init(getContext());
        // The int product is computed before widening to long, e.g. 30 s gives 30000 ms.
        final long futureTime = pauseSeconds * 1000;

		// Pause only raises the flag and speaks, so tapping it again has no further effect on the
		// countdown.
		ImageView pausa = v.findViewById(R.id.pausa);
		pausa.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick (View pause) {
				// The countdown is not stopped here directly; it sees the flag and cancels itself
				// on its next 100 ms tick. remainingMillis keeps the last value it showed.
				interrupted = true;
				if (prefs.getBoolean("voz", true)) {
					String pauseMessage = getResources().getString(R.string.sn_pause);
					speaker.speak(pauseMessage);
				}
			}
		});

		// Whether anything is spoken depends only on "voz". The fragment switch happens in either
		// case.
		ImageView previous = v.findViewById(R.id.left);
		previous.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View left) {
				interrupted = true;
				// navigating is set as well as interrupted, and only continue clears both. A
				// running countdown therefore stops updating before this fragment is replaced.
				navigating = true;
				if (prefs.getBoolean("voz", true)) {
					speaker.speak(previousTitle);
				}
				// Going back speaks the title of exercise 7, the one this rest follows.
				switchFragment(new WorkoutTimerFragment2());
			}
		});

		// Ends the rest early. Unlike an unhindered finish, it plays no alert sound and leaves the
		// progress bar as it is.
		ImageView next = v.findViewById(R.id.right);
		next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View right) {
				interrupted = true;
				navigating = true;
				if (prefs.getBoolean("voz", true)) {
					speaker.speak(title);
				}
				switchFragment(new ExerciseFragment8());
			}
		});
		
		// Continue is the only handler that clears both flags, so it resumes after pause, after
		// the detail screen or after onPause. It also works while a countdown is still running,
		// because that one is cancelled and replaced.
		ImageView breakContinue = v.findViewById(R.id.continuar);
		breakContinue.setOnClickListener(new View.OnClickListener() {   
			@Override
			public void onClick(View pauseContinue) {
				if (prefs.getBoolean("voz", true)) {
					String continueMessage = getResources().getString(R.string.sn_weiter);
					speaker.speak(continueMessage);
				}
				// Both flags must be cleared before the new countdown starts, or its first tick
				// would cancel it.
				interrupted = false;
				navigating = false;
				// Resumes from the last tick value, not the full rest time. For example, pausing
				// at 12400 ms left restarts a 12400 ms countdown.
				final long newFutureTime = remainingMillis;
				// Cancelling first keeps two countdowns from writing to the same views and to
				// remainingMillis at once.
				if (countdown != null) {
					countdown.cancel();
				}
				// The resumed countdown repeats the tick and finish logic of the first countdown
				// below. A change to one should also be made to the other.
				countdown = new TickCountdown(newFutureTime, 100) {
					@Override
					public void onTick(long millisUntilFinished) {
						// remainingMillis is written only while both flags are clear. After a stop
						// it holds the last value shown, not the time at the tap.
						if (!interrupted && !navigating) {
							// Integer division truncates, so 2900 ms left shows "2".
							long seconds = millisUntilFinished / 1000;
							timerText.setText(String.valueOf(seconds));
                                // Maps remaining time to a percentage of the full rest. For a 30 s
                                // rest with 15000 ms left: 15000 / (30 * 10) = 50.
                                int progress = (int) (millisUntilFinished / (pauseSeconds * 10));
                                progressBar.setProgress(progress);
                                remainingMillis = millisUntilFinished;
                        } else {
							this.cancel();
						}
					}

					// The early return keeps a finish that arrives after pause or navigation from
					// beeping, speaking or replacing the fragment a second time.
					@Override
					public void onFinish() {
						if (interrupted || navigating) return;
						if (prefs.getBoolean("pito", true)) {
							AlertSound.playAlert(getContext());
						}
						if (prefs.getBoolean("voz", true)) {
							speaker.speak(title);
						}
						progressBar.setProgress(0);
						switchFragment(new ExerciseFragment8());
					}
				};
				countdown.start();
			}
		});

        // Starts from the full rest length. Only the continue button's countdowns start from a
        // shorter, stored time.
        countdown = new TickCountdown(futureTime, 100){
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick checks both flags, so pause, detail, previous and next all stop this
                // timer within one 100 ms interval. The last remaining time is kept for a resume.
                if (!interrupted && !navigating) {
                    long seconds = millisUntilFinished / 1000;
                    timerText.setText(String.valueOf(seconds));
                    // With a 60 s rest, 59950 ms left gives 59950 / 600 = 99, so the bar drops
                    // below 100 on the first tick.
                    int progress = (int) (millisUntilFinished / (pauseSeconds * 10));
					progressBar.setProgress(progress);
					remainingMillis = millisUntilFinished;
                } else {
                    this.cancel();
                }

            }
            @Override
            public void onFinish() {
				if (interrupted || navigating) return;
				// "pito" and "voz" both default to true, so the alert and speech play unless they
				// are explicitly turned off.
				if (prefs.getBoolean("pito", true)) {
					AlertSound.playAlert(getContext());
				}
				if (prefs.getBoolean("voz", true)) {
					speaker.speak(title);
                }
				// The bar is reset to empty before leaving, because the last tick before finishing
				// usually leaves it slightly above zero.
				progressBar.setProgress(0);
				switchFragment(new ExerciseFragment8());
            }
        };
        countdown.start();
		return v;
	}

	/**
	 * Called by previous, next and both onFinish methods, and each call commits its own
	 * transaction. onPause sets interrupted, so no countdown reaches this method after the
	 * fragment is paused, when committing could fail once state has been saved.
	 */
	public void switchFragment(Fragment fragment) {

		FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
		// Replaces whatever fragment is in content_main, so this rest screen is removed when the
		// next one is shown.
		transaction.replace(R.id.content_main, fragment);
		transaction.commit();
		
	}
    /**
     * Fields declared here are still assigned in onCreateView before the first countdown reads
     * them.
     */
    private ProgressBar progressBar;
    /**
     * The rest length in whole seconds, parsed once per view creation. It sets both the start time
     * and the progress divisor.
     */
    private int pauseSeconds;
    /**
     * Stays null until onCreateView creates it. All speak calls happen in handlers or countdowns
     * that exist only after that point.
     */
    private TextToSpeaker speaker = null;
    private SharedPreferences prefs;
    private TextView timerText;
    /**
     * Set by pause, info, previous, next and onPause, and cleared only by continue.
     */
    private boolean interrupted = false;
	/**
	 * Set only by previous and next, and cleared only by continue. Every check in this class tests
	 * it together with interrupted.
	 */
	private boolean navigating = false;
	/**
	 * The milliseconds left at the last accepted tick, starting at 0. If continue is tapped while
	 * it is still 0, the new countdown starts with no time left.
	 */
	private long remainingMillis = 0;

	@Override
	public void onPause() {
		super.onPause();
        // interrupt timer
		interrupted = true;
	}

    /**
     * Only calls the superclass. It does not clear interrupted, so after returning to the screen
     * the timer stays stopped until continue is tapped.
     */
    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Only delegates. onPause always runs before onStop, so the countdown has already been told to
     * stop by the time this runs.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

}

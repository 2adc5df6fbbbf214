/*
 * Runs one timed exercise screen of a workout. It takes the exercise's title, description,
 * animation, video link, the next exercise's title and its length in seconds from whichever of
 * eighteen routine classes is flagged in the "Workout" preferences, shows them and starts a
 * countdown. The countdown redraws the seconds text and progress bar every 100 ms and saves the
 * time left. When it ends it may play an alert and speak, depending on the default preferences,
 * then swaps in PausePhaseFragment through replaceFragment. The pauseCountDown and nextornot flags
 * are shared by both countdown bodies, every button and onPause: most of these set them, and the
 * continue button clears them and restarts from the saved time.
 */
package app.workout5;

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
import androidx.fragment.app.FragmentTransaction;

import app.exercise7.RestFragment5;
import app.exercise7.PausePhaseFragment;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.bumptech.glide.Glide;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent01.Act01WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent02.Act02WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent03.Act03WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent04.Act04WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent05.Act05WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent06.Act06WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent07.Act07WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent08.Act08WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent09.Act09WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent10.Act10WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent11.Act11WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent12.Act12WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent13.Act13WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent14.Act14WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent15.Act15WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent16.Act16WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent17.Act17WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent18.Act18WN;

public class ExerciseFragment2 extends Fragment {
	/**
	 * Texts for the exercise shown here, filled by the routine check in onCreateView; titleNext
	 * names the exercise that follows and is spoken when moving on.
	 */
	String title;
	String desc;
	String gif;
	String video;
	String titleNext;

	private ProgressBar progressDialog;
	private GifImageView gifImageView;
	private TextView timerText;
	private TextToSpeaker textToSpeaker = null;
	/**
	 * Set by pause, info, onPause and both navigation buttons; the next tick of a running
	 * countdown cancels it, and onFinish returns early while it is set.
	 */
	private boolean pauseCountDown = false;
	/**
	 * Set only by the previous and next buttons, and cleared together with pauseCountDown by the
	 * continue button.
	 */
	private boolean nextornot = false;
	/**
	 * Milliseconds left at the last drawn tick, which is where continue restarts the countdown; it
	 * stays 0 until the first tick.
	 */
	private long timeLeft = 0;
	/**
	 * Exercise length in seconds, as text. Being static it is shared by every instance, so it
	 * keeps its last value when no routine flag matches.
	 */
	public static String pausetime;
    /**
     * pausetime parsed once; it gives the initial duration and scales the progress bar.
     */
    private int pauseStart;
    private SharedPreferences prefs;
    /**
     * The countdown running now, kept so continue can cancel it before creating a replacement and
     * the old and new one do not both draw.
     */
    private TickCountdown countdown;
    @Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) 
	{
	View root = inflater.inflate(R.layout.fragment_clase_ejercicio,container, false);
        // Routine choice comes from the "Workout" file, while the sound and voice switches come
        // from the default preferences. The checks run in order and the first true flag wins;
        // act01 defaults to true, so with nothing stored the first routine is used.
        SharedPreferences pref = getActivity().getSharedPreferences("Workout", 0);
        boolean act01 = pref.getBoolean("act01", true);
        boolean act02 = pref.getBoolean("act02", false);
        boolean act03 = pref.getBoolean("act03", false);
        boolean act04 = pref.getBoolean("act04", false);
        boolean act05 = pref.getBoolean("act05", false);
        boolean act06 = pref.getBoolean("act06", false);
        boolean act07 = pref.getBoolean("act07", false);
        boolean act08 = pref.getBoolean("act08", false);
        boolean act09 = pref.getBoolean("act09", false);
        boolean act10 = pref.getBoolean("act10", false);
        boolean act11 = pref.getBoolean("act11", false);
        boolean act12 = pref.getBoolean("act12", false);
        boolean act13 = pref.getBoolean("act13", false);
        boolean act14 = pref.getBoolean("act14", false);
        boolean act15 = pref.getBoolean("act15", false);
        boolean act16 = pref.getBoolean("act16", false);
        boolean act17 = pref.getBoolean("act17", false);
        boolean act18 = pref.getBoolean("act18", false);
        // Each branch copies the fourteenth exercise and the fifteenth exercise's title from one
        // routine class. If every flag is false nothing is assigned and the texts stay null.
        if (act01){
            title = Act01WN.exerciseTitle14;
            desc = Act01WN.exerciseDesc14;
            gif = Act01WN.exerciseGif14;
            video = Act01WN.exerciseVideo14;
            titleNext = Act01WN.exerciseTitle15;
            pausetime= Act01WN.exerciseSeconds;
        }else if (act02){
            title = Act02WN.exerciseTitle14;
            desc = Act02WN.exerciseDesc14;
            gif = Act02WN.exerciseGif14;
            video = Act02WN.exerciseVideo14;
            titleNext = Act02WN.exerciseTitle15;
            pausetime= Act02WN.exerciseSecs;
        }else if (act03){
            title = Act03WN.title14;
            desc = Act03WN.desc14;
            gif = Act03WN.gifUrl14;
            video = Act03WN.videoUrl14;
            titleNext = Act03WN.title15;
            pausetime= Act03WN.timeExercise;
        }else if (act04){
            title = Act04WN.exerciseTitle14;
            desc = Act04WN.exerciseDesc14;
            gif = Act04WN.exerciseGif14;
            video = Act04WN.exerciseVideo14;
            titleNext = Act04WN.exerciseTitle15;
            pausetime= Act04WN.exerciseSecs;
        }else if (act05){
            title = Act05WN.exerciseTitle14;
            desc = Act05WN.exerciseDesc14;
            gif = Act05WN.exerciseGif14;
            video = Act05WN.exerciseVideo14;
            titleNext = Act05WN.exerciseTitle15;
            pausetime= Act05WN.timeExercise;
        }else if (act06){
            title = Act06WN.exerciseTitle14;
            desc = Act06WN.exerciseDesc14;
            gif = Act06WN.exerciseGif14;
            video = Act06WN.exerciseVideo14;
            titleNext = Act06WN.exerciseTitle15;
            pausetime= Act06WN.exerciseSeconds;
        }else if (act07){
            title = Act07WN.title14;
            desc = Act07WN.desc14;
            gif = Act07WN.gif14;
            video = Act07WN.video14;
            titleNext = Act07WN.title15;
            pausetime= Act07WN.exerciseSecs;
        }else if (act08){
            title = Act08WN.titleText14;
            desc = Act08WN.descText14;
            gif = Act08WN.gifUrl14;
            video = Act08WN.videoUrl14;
            titleNext = Act08WN.titleText15;
            pausetime= Act08WN.exerciseSecs;
        }else if (act09){
            title = Act09WN.title14;
            desc = Act09WN.desc14;
            gif = Act09WN.gifUrl14;
            video = Act09WN.videoUrl14;
            titleNext = Act09WN.title15;
            pausetime= Act09WN.exerciseTime;
        }else if (act10){
            title = Act10WN.title14;
            desc = Act10WN.desc14;
            gif = Act10WN.gif14;
            video = Act10WN.video14;
            titleNext = Act10WN.title15;
            pausetime= Act10WN.secsExercise;
        }else if (act11){
            title = Act11WN.exerciseTitle14;
            desc = Act11WN.exerciseDesc14;
            gif = Act11WN.exerciseGif14;
            video = Act11WN.exerciseVideo14;
            titleNext = Act11WN.exerciseTitle15;
            pausetime= Act11WN.exerciseSecs;
        }else if (act12){
            title = Act12WN.exerciseTitle14;
            desc = Act12WN.exerciseDesc14;
            gif = Act12WN.exerciseGif14;
            video = Act12WN.exerciseVideo14;
            titleNext = Act12WN.exerciseTitle15;
            pausetime= Act12WN.exerciseSeconds;
        }else if (act13){
            title = Act13WN.exercise14Title;
            desc = Act13WN.exercise14Desc;
            gif = Act13WN.exercise14Gif;
            video = Act13WN.exercise14Video;
            titleNext = Act13WN.exercise15Title;
            pausetime= Act13WN.exerciseSecondsText;
        }else if (act14){
            title = Act14WN.title14;
            desc = Act14WN.desc14;
            gif = Act14WN.gifUrl14;
            video = Act14WN.video14;
            titleNext = Act14WN.title15;
            pausetime= Act14WN.exerciseSecs;
        }else if (act15){
            title = Act15WN.exercise14Title;
            desc = Act15WN.exercise14Desc;
            gif = Act15WN.exercise14Gif;
            video = Act15WN.exercise14Video;
            titleNext = Act15WN.exercise15Title;
            pausetime= Act15WN.exerciseSeconds;
        }else if (act16){
            title = Act16WN.exerciseTitle14;
            desc = Act16WN.exerciseDesc14;
            gif = Act16WN.gifUrl14;
            video = Act16WN.videoUrl14;
            titleNext = Act16WN.exerciseTitle15;
            pausetime= Act16WN.exerciseSeconds;
        }else if (act17){
            title = Act17WN.title14;
            desc = Act17WN.desc14;
            gif = Act17WN.gif14;
            video = Act17WN.video14;
            titleNext = Act17WN.title15;
            pausetime= Act17WN.timeExercise;
        }else if (act18){
            title = Act18WN.exercise14Title;
            desc = Act18WN.exercise14Description;
            gif = Act18WN.exercise14Gif;
            video = Act18WN.exercise14Video;
            titleNext = Act18WN.exercise15Title;
            pausetime= Act18WN.exerciseSeconds;
        }

	TextView textView=root.findViewById(R.id.titulo);
	textView.setText(title);
	gifImageView=root.findViewById(R.id.gifImageView);
    // Glide loads the animation from the gif string into the view without blocking this method.
    Glide.with(this).load(gif).into(gifImageView);
	// Wires the info button with the texts just picked, so it has to run after the routine branch.
	onClick14(inflater, root,title,desc,gif,video);
	  prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
	  // Integer.parseInt throws NumberFormatException when pausetime is null or not a whole
	  // number, before any listener or countdown is set up.
	  pauseStart = Integer.parseInt(pausetime);
		//resume the countdown when the continue button is pressed
	  ImageView Continuar = root.findViewById(R.id.continuar);
	  Continuar.setOnClickListener(new View.OnClickListener() {
		  @Override
		  public void onClick(View v) {
			  // Clearing both flags lets the new countdown tick and finish normally.
			  pauseCountDown = false;
              nextornot = false;
			  long remaining =timeLeft;
			  // Pressing continue while a countdown still runs would otherwise leave two timers
			  // updating the same views.
			  if (countdown != null) {
				  countdown.cancel();
			  }
			  // Starts from the saved time rather than pauseStart, so a resumed exercise keeps its
			  // progress: paused at 12400 ms left, it restarts at 12400 ms.
			  countdown = new TickCountdown(remaining, 100L) {
				  @Override
				  public void onFinish() {
					  // Without this, a flag set after the last tick would let a paused or
					  // abandoned exercise still play the alert and switch screens.
					  if (pauseCountDown || nextornot) return;

					  progressDialog.setProgress(0);
					  if (prefs.getBoolean("pito", true)) {
						  AlertSound.playAlert(getContext());
					  }
					  if (prefs.getBoolean("voz", true)) {
						  String a = getResources().getString(R.string.pausa);
						  String b = titleNext;
                          textToSpeaker.speak(a+b);
					  }

					  Fragment fragment = new PausePhaseFragment();
					  replaceFragment(fragment);
				  }

				  @Override
				  public void onTick(long millisUntilFinished) {

					  // A flag stops a countdown only from inside a tick, so it runs on for up to
					  // one more 100 ms interval after the flag is set.
					  if (pauseCountDown || nextornot) {
                                            cancel();
					  }
                         else{
       		  // Integer division gives whole seconds, so 12999 ms shows 12.
       		  timerText.setText("" + millisUntilFinished / 1000);
					  // The bar value is the percentage of the full length left: with pauseStart
					  // 30, 30000 ms divided by 300 gives 100, and 15000 ms gives 50.
					  int barProgr = (int) (millisUntilFinished / (pauseStart * 10));

					  progressDialog.setProgress(barProgr);

					  // Only an unflagged tick writes timeLeft, so the value left behind matches
					  // the last time shown.
					  timeLeft = millisUntilFinished;
                       }

				  }
			  };
			  countdown.start();
			  // The voice switch counts as on when the key is absent; the same holds for "pito".
			  if (prefs.getBoolean("voz", true)) {
				  String a = getResources().getString(R.string.sn_weiter);
                  textToSpeaker.speak(a);
			  }
			  }
	  });
	  //pause counter when button is pressed
	  ImageView pause = root.findViewById(R.id.pausa);
	  pause.setOnClickListener(new View.OnClickListener() {
		  @Override
		  public void onClick(View v) {
			  if (prefs.getBoolean("voz", true)) {
				  String a = getResources().getString(R.string.sn_pause);
                  textToSpeaker.speak(a);
			  }
			  // Only sets the flag: the countdown stops itself at its next tick, and timeLeft
			  // keeps its last value for continue.
			  pauseCountDown = true;
		  }
	  });
      //Switch to previous
      ImageView left = root.findViewById(R.id.left);
      left.setOnClickListener(new View.OnClickListener() {
		  @Override
		  public void onClick(View v) {

			  // Both flags are set before leaving, so the countdown neither keeps drawing nor runs
			  // its own screen switch after this fragment is replaced.
			  pauseCountDown = true;
              nextornot = true;
			  if (prefs.getBoolean("voz", true)) {
				  String a = getResources().getString(R.string.pausa);
				  String b =title;
                  textToSpeaker.speak(a+b);
			  }
			  // Going back leads to RestFragment5 and announces the current title, while
			  // going forward announces titleNext.
			  Fragment fragment1 = new RestFragment5();

			  replaceFragment(fragment1);

		  }
	  });
      //Ended exercise and go for new exercise
      ImageView right = root.findViewById(R.id.right);
      right.setOnClickListener(new View.OnClickListener() {
		  @Override
		  public void onClick(View v) {

			  // Same flag pair as the previous button; this leads to the same screen onFinish
			  // would show.
			  pauseCountDown = true;
              nextornot = true;
			  if (prefs.getBoolean("voz", true)) {
				  String a = getResources().getString(R.string.pausa);
				  String b =titleNext;
                  textToSpeaker.speak(a+b);
			  }
			  Fragment fragment1 = new PausePhaseFragment();
			  replaceFragment(fragment1);
		  }
	  });
	  // These views are looked up after the listeners are wired but before the countdown starts,
	  // because its ticks and onFinish use them.
	  progressDialog = root.findViewById(R.id.progressBar);
	// Rotated half a turn, so the falling value is drawn from the opposite end of the bar.
	progressDialog.setRotation(180);
    timerText = root.findViewById(R.id.timer);
	   // Created once per view; the listeners reach it through the field when clicked, after
	   // onCreateView has returned.
	   textToSpeaker = new TextToSpeaker();
	   textToSpeaker.init(getContext());
    
	  // Full exercise length in milliseconds, ticking every 100 ms: pauseStart 30 gives 30000.
	  countdown = new TickCountdown(pauseStart * 1000, 100L) {
	  @Override
	  public void onFinish() {
          // Same guard as the continue countdown: a paused or abandoned exercise must not switch
          // screens.
          if (pauseCountDown || nextornot) return;
          
          progressDialog.setProgress(0);
          if (prefs.getBoolean("pito", true)) {
			  AlertSound.playAlert(getContext());
		  }
		  if (prefs.getBoolean("voz", true)) {
              String a = getResources().getString(R.string.pausa);
              String b =titleNext;
              textToSpeaker.speak(a+b);
		  }
          
          // A countdown that finishes normally leads to the pause phase, the same screen the next
          // button opens.
          Fragment fragment = new PausePhaseFragment();
          replaceFragment(fragment);
          }
	  @Override
	  public void onTick(long millisUntilFinished) {
              if(pauseCountDown || nextornot) {
                  cancel();
              }
              else{
           // Same drawing as in the continue countdown; refreshing timeLeft here lets a pause at
           // any point be resumed.
           timerText.setText("" + millisUntilFinished / 1000);
          int barProgr = (int) (millisUntilFinished / (pauseStart * 10));
          progressDialog.setProgress(barProgr);
          timeLeft = millisUntilFinished;
              }

          }
	  };
	  countdown.start();

    	return root;
    }
	@Override
	public void onPause() {
		super.onPause();
        // Leaving the screen stops the countdown at its next tick. onResume does not restart it,
        // so the user has to press continue.
        pauseCountDown = true;
	}
	@Override
	public void onResume(){
		super.onResume();
	}
	@Override
	public void onStop(){
		super.onStop();
	}
	
	
/*Replace the fragment shown in the main content container*/
    public void replaceFragment(Fragment someFragment) {
		// Uses getFragmentManager() and swaps the content_main container; commit schedules the
		// swap instead of running it at once.
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		transaction.replace(R.id.content_main, someFragment);
		transaction.commit();
    }
	/*Go to Intent when Information is clicked*/
	private void onClick14(LayoutInflater inflater, View root,String titu, String descrip, String gi, String link) {
		// Copied into final locals that the info listener captures; a click sends them to
		// DetailActCls under the keys titulo, desc, gif and video.
		final String titleText = titu;
		final String descText = descrip;
		final String gifUrl = gi;
		final String videoUrl = link;
		ImageView imageView = root.findViewById(R.id.ejer14);
		int drawableId = R.drawable.ic_tool_8;
		imageView.setImageResource(drawableId);
		ViewGroup.LayoutParams layoutparams = imageView.getLayoutParams();
				// The value is in pixels and is written into the image's current layout params
				// object.
				layoutparams.height =100;
		LinearLayout info = root.findViewById(R.id.info);
		info.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                // Opening the details pauses the countdown the way the pause button does, but
                // without speech; continue resumes it on return.
                pauseCountDown = true;
				Intent intent = new Intent(getContext(), DetailActCls.class);
				intent.putExtra("titulo", titleText);
				intent.putExtra("desc", descText);
				intent.putExtra("gif", gifUrl);
				intent.putExtra("video", videoUrl);
				startActivity(intent);
			}
		});
	}
    }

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
import image.ImageLoader;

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

/**
 * Pause screen shown before the following exercise. It counts down the entry's duration, then
 * opens ExerciseTimerFragment unless the user leaves first.
 */
public class PauseNextFragment extends Fragment{
	private TextToSpeaker speaker = null;

	private GifImageView gifView;
	
	private boolean paused = false;
	private boolean skipped = false;
	private int durationSeconds;
	private ProgressBar progressBar;
    private TextView timerText;
	String tipText, title, description, gifUrl, videoUrl;
	/**
	 * Static, so all instances share it; it holds whatever the most recent onCreateView assigned.
	 */
	public static String durationText;
	long remainingMillis = 0;
	private SharedPreferences prefs;

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		View v = layoutInflater.inflate(R.layout.fragment_clase_ejercicio_pause, viewGroup, false);

		SharedPreferences sharedPref = x().getSharedPreferences("Workout", Context.MODE_PRIVATE);

		// Only act01 defaults to true, so entry 1 is used when nothing is stored. If every flag is
		// stored false, no branch matches and the fields stay null.
		boolean[] enabled_01 = {sharedPref.getBoolean("act01", true)};
		boolean[] enabled_02 = {sharedPref.getBoolean("act02", false)};
		boolean[] enabled_03 = {sharedPref.getBoolean("act03", false)};
		boolean[] enabled_04 = {sharedPref.getBoolean("act04", false)};
		boolean[] enabled_05 = {sharedPref.getBoolean("act05", false)};
		boolean[] enabled_06 = {sharedPref.getBoolean("act06", false)};
		boolean[] enabled_07 = {sharedPref.getBoolean("act07", false)};

		// take the exercise data of the first active workout entry
		if (enabled_01[0]){
			tipText = M5_1Act.o0;
			title = M5_1Act.p0;
			description = M5_1Act.E0;
			gifUrl = M5_1Act.T0;
			videoUrl = M5_1Act.i1;
			durationText = M5_1Act.k1;
		} else if (enabled_02[0]){
			tipText = M5_2Act.o0;
			title = M5_2Act.p0;
			description = M5_2Act.E0;
			gifUrl = M5_2Act.T0;
			videoUrl = M5_2Act.i1;
			durationText = M5_2Act.k1;
		} else if (enabled_03[0]){
			tipText = M5_3Act.o0;
			title = M5_3Act.p0;
			description = M5_3Act.E0;
			gifUrl = M5_3Act.T0;
			videoUrl = M5_3Act.i1;
			durationText = M5_3Act.k1;
		} else if (enabled_04[0]){
			tipText = M5_4Act.o0;
			title = M5_4Act.p0;
			description = M5_4Act.E0;
			gifUrl = M5_4Act.T0;
			videoUrl = M5_4Act.i1;
			durationText = M5_4Act.k1;
		} else if (enabled_05[0]){
			tipText = M5_5Act.o0;
			title = M5_5Act.p0;
			description = M5_5Act.E0;
			gifUrl = M5_5Act.T0;
			videoUrl = M5_5Act.i1;
			durationText = M5_5Act.k1;
		} else if (enabled_06[0]){
			tipText = M5_6Act.o0;
			title = M5_6Act.p0;
			description = M5_6Act.E0;
			gifUrl = M5_6Act.T0;
			videoUrl = M5_6Act.i1;
			durationText = M5_6Act.k1;
		} else if (enabled_07[0]){
			tipText = M5_7Act.o0;
			title = M5_7Act.p0;
			description = M5_7Act.E0;
			gifUrl = M5_7Act.T0;
			videoUrl = M5_7Act.i1;
			durationText = M5_7Act.k1;
		}

        
		TextView titulo = v.findViewById(R.id.titulo);
		titulo.setText(title);
		gifView = v.findViewById(R.id.gifImageView);

		ImageLoader.with(this).load(gifUrl).into(gifView);
		ImageView imagenMiniatura = v.findViewById(R.id.ejer15);
		imagenMiniatura.setImageResource(R.drawable.ic_ejercicios);
		imagenMiniatura.setColorFilter(ContextCompat.getColor(E(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
		ViewGroup.LayoutParams layoutParams = imagenMiniatura.getLayoutParams();
		int fixedHeight = 100;
		layoutParams.height = fixedHeight;
		// Final copies for the listener below, which passes the values as they were when the view
		// was created.
		final String p = title;
		final String q = description;
		final String r = gifUrl;
		final String s = videoUrl;

		LinearLayout info = v.findViewById(R.id.info);
		info.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Pausing keeps the countdown from running on while the detail screen is shown.
				// The continue button resumes it.
				paused = true;
				Intent intent = new Intent( E(), DetailActCls.class);
				intent.putExtra("titulo",p);
				intent.putExtra("desc",q);
				intent.putExtra("gif",r);
				intent.putExtra("video",s);
				startActivity(intent);
			}
		});

		TextView textPausa = (TextView)v.findViewById(R.id.textPausa);
		textPausa.setText(R.string.preparate);

		// "voz" and "pito" default to true, so voice and beep are on until stored false.
		prefs = PreferenceManager.getDefaultSharedPreferences(E());
		// durationText must be a decimal integer string. Null or other text throws
		// NumberFormatException.
		durationSeconds = Integer.parseInt(durationText);
		progressBar = v.findViewById(R.id.progressBar);
		progressBar.setRotation(180);
		timerText = v.findViewById(R.id.timer);
		//Setup texttospeech
		speaker = new TextToSpeaker();
		// Make sure to pass a valid context to TTS
		speaker.init(E());
		// Computed in int, then widened, e.g. 45 s gives 45000 ms.
		long millisInFuture = durationSeconds*1000; // total time for timer to run.
		long countDownInterval = 100;
		ImageView pausa = v.findViewById(R.id.pausa);
		pausa.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				paused = true;
				if (prefs.getBoolean("voz",true)) {
					String pausa = Z().getString(R.string.sn_pause);
					speaker.speak(pausa);
				}
			}
		});ImageView previous = v.findViewById(R.id.left);
		previous.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				paused = true;
				// skipped makes any running countdown cancel on its next tick, so that countdown
				// cannot navigate a second time.
				skipped = true;
				if (prefs.getBoolean("voz",true)) {
					speaker.speak(tipText);
				}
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
				openFragment(new ExerciseTimerFragment());
			}
		});

		ImageView continuar = v.findViewById(R.id.continuar);
		continuar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (prefs.getBoolean("voz",true)) {
					String continuar = Z().getString(R.string.sn_weiter);
					speaker.speak(continuar);
				}
				paused = false;
				skipped = false;
				// Resuming creates a new countdown from the last remainingMillis. Its finish goes
				// straight to ExerciseTimerFragment without the beep and voice.
				new TickCountdown(remainingMillis, countDownInterval) {
					public void onTick(long millisUntilFinished) {
						// A paused or skipped countdown cancels itself, so only the one started by
						// continue keeps ticking.
						if(!paused && !skipped) {
							timerText.setText(String.valueOf(millisUntilFinished / 1000));
							// Remaining time as a percentage of the total. With 45 s and 9000 ms
							// left, 9000 / 450 = 20. durationSeconds must be non-zero.
							int x = (int)(millisUntilFinished/(durationSeconds*10));
							progressBar.setProgress(x);
							// Saved only while running, so a later resume starts from the last
							// shown value.
							remainingMillis = millisUntilFinished;
						}
						else
							this.cancel();
					}
					public void onFinish() {
						openFragment(new ExerciseTimerFragment());
					}
				}.start();
			}
		});
		// The first countdown begins as soon as the view is built.
		new TickCountdown(millisInFuture, countDownInterval) {
			public void onTick(long millisUntilFinished) {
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
				if (prefs.getBoolean("pito",true)) {
					AlertSound.playAlert(E());
				}
				if (prefs.getBoolean("voz",true)) {
					speaker.speak(title);
				}
				// The final tick can leave a non-zero value, so the bar is emptied before leaving.
				progressBar.setProgress(0);
				openFragment(new ExerciseTimerFragment());
			}
		}.start();
		return v;
	}
	@Override
	public void U0() {
		super.U0();
		// Setting paused makes the running countdown cancel at its next tick.
		paused = true;
	}
	@Override
	public void b1() {
		super.b1();
	}
	@Override
	public void c1() {
		super.c1();
	}
	/**
	 * Every way out of this screen goes through here.
	 */
	public void openFragment(Fragment f){
		FragmentTransaction transaction = T().o();
		transaction.p(R.id.content_main, f);
		transaction.g();
	}
}

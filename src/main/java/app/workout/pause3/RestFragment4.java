/*
 * Shows a timed rest screen: reads the act flags from the "Workout" preferences, copies a group of
 * static strings from the first flagged M6 act class, and fills a title, a GIF and a countdown
 * label from them. A TickCountdown built from the parsed rest seconds ticks every 100 ms, updating
 * the label and progress bar and saving the remaining time; when it ends it plays an alert, speaks
 * the title and swaps in ExerciseFragment. The paused and swap flags are shared by all button
 * listeners, both countdowns and onPause, and every tick reads them to cancel itself. Continue
 * clears them and restarts from the saved remaining time.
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

import app.exercise9.ExerciseFragment;
import app.exercise9.ExerciseTimerAltFragment2;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.bumptech.glide.Glide;

/**
 * Every move away from this screen replaces the content_main container through replaceFragment, so
 * this fragment is removed rather than kept underneath the next one.
 */
public class RestFragment4 extends Fragment {
	/**
	 * Shows whole seconds left, and is written only by ticks that run while neither flag is set.
	 */
	private TextView tiempo;
	private ProgressBar progressBar;
	private GifImageView gifImage;
	private TextToSpeaker tts = null;
	/**
	 * Milliseconds left at the last uncancelled tick. It is 0 until the first tick, so continue
	 * pressed before any tick starts a countdown of 0 ms.
	 */
	private long tiempoTotal = 0;
	/**
	 * Static, so it is shared by every instance and keeps the last value assigned. If no act flag
	 * is true, the parse further down reads whatever an earlier instance left here.
	 */
	public static String tiempoPausa;
	/**
	 * Rest length in seconds parsed from tiempoPausa. A resume never changes it, so progress is
	 * always measured against the whole rest.
	 */
	private int time_temp;
	/**
	 * paused is set by the pause, info and navigation buttons and by onPause; swap is set only by
	 * the navigation buttons. Both are cleared only by continue.
	 */
	private boolean paused = false, swap = false;
	/**
	 * Filled from the selected act class; they stay null when no act flag is true.
	 */
	String act, title, desc, gif, video;
	/**
	 * Default preferences, read again on every click and finish for the "voz" and "pito" switches.
	 */
	private SharedPreferences pref;
	/**
	 * The one countdown that continue can cancel; it holds the first countdown, then each resumed
	 * one in turn.
	 */
	private TickCountdown countdown;

	/**
	 * Order matters here: the strings and tiempoPausa must be set before the parse, and the views
	 * found before the countdown starts, because ticks write to tiempo and progressBar.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {

		View vista = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

		// Shared preferences
		SharedPreferences preferencia = getActivity().getSharedPreferences("Workout", 0);
		// The act flags live in the "Workout" file. Only act01 defaults to true, so it is chosen
		// when no flag was ever saved. The chain below takes the first true flag in order 01 to
		// 07.
		boolean[] Entrenamiento01 = {preferencia.getBoolean("act01", true)};
		boolean[] Entrenamiento02 = {preferencia.getBoolean("act02", false)};
		boolean[] Entrenamiento03 = {preferencia.getBoolean("act03", false)};
		boolean[] Entrenamiento04 = {preferencia.getBoolean("act04", false)};
		boolean[] Entrenamiento05 = {preferencia.getBoolean("act05", false)};
		boolean[] Entrenamiento06 = {preferencia.getBoolean("act06", false)};
		boolean[] Entrenamiento07 = {preferencia.getBoolean("act07", false)};

		//region "Ent Ener1"
		if (Entrenamiento01[0]) {
			// Obteniendo strings
			act = M6_1Act.title8;
			// act takes the title8 field and is spoken on the left button. title takes the title9
			// field and is spoken on the right button and when the timer ends.
			title = M6_1Act.title9;
			// desc, gif and video are only passed to the detail screen, and gif is also loaded
			// into the image view.
			desc = M6_1Act.desc9;
			gif = M6_1Act.gif9;
			video = M6_1Act.video9;
			// tiempoPausa must be a decimal integer string, since it is parsed below without any
			// check.
			tiempoPausa = M6_1Act.restSecs;
		}
		//endregion

		//region "Ent Ener2"
		else if (Entrenamiento02[0]) {
			// Obteniendo strings
			act = M6_2Act.title8;
			title = M6_2Act.title9;
			desc = M6_2Act.desc9;
			gif = M6_2Act.gifUrl9;
			video = M6_2Act.videoUrl9;
			tiempoPausa = M6_2Act.restSeconds;
		}
		//endregion

		//region "Ent Ener3"
		else if (Entrenamiento03[0]) {
			// Obteniendo strings
			act = M6_3Act.exerciseTitle08;
			title = M6_3Act.exerciseTitle09;
			desc = M6_3Act.exerciseDesc09;
			gif = M6_3Act.exerciseGif09;
			video = M6_3Act.exerciseVideo09;
			tiempoPausa = M6_3Act.restSeconds;
		}
		//endregion

		//region "Ent Ener4"
		else if (Entrenamiento04[0]) {
			// Obteniendo strings
			act = M6_4Act.exerciseTitle8;
			title = M6_4Act.exerciseTitle9;
			// For this act the description comes from the field checkBox06 rather than a desc
			// field.
			desc = M6_4Act.checkBox06;
			gif = M6_4Act.exerciseGif9;
			video = M6_4Act.exerciseVideo9;
			tiempoPausa = M6_4Act.timeRest;
		}
		//endregion

		//region "Ent Ener5"
		else if (Entrenamiento05[0]) {
			// Obteniendo strings
			act = M6_5Act.title08;
			title = M6_5Act.title09;
			desc = M6_5Act.desc09;
			gif = M6_5Act.gif09;
			video = M6_5Act.video09;
			tiempoPausa = M6_5Act.timeRest;
		}
		//endregion

		//region "Ent Ener6"
		else if (Entrenamiento06[0]) {
			// Obteniendo strings
			act = M6_6Act.exerciseTitle8;
			title = M6_6Act.exerciseTitle9;
			desc = M6_6Act.exerciseDesc9;
			gif = M6_6Act.exerciseGif9;
			video = M6_6Act.exerciseVideo9;
			tiempoPausa = M6_6Act.restSeconds;
		}
		//endregion

		//region "Ent Ener7"
		else if (Entrenamiento07[0]) {
			// Obteniendo strings
			act = M6_7Act.exerciseTitle8;
			title = M6_7Act.exerciseTitle9;
			desc = M6_7Act.exerciseDesc9;
			gif = M6_7Act.exerciseGif9;
			video = M6_7Act.exerciseVideo9;
			tiempoPausa = M6_7Act.restSeconds;
		}
		//endregion

		// Configuración
		TextView titulo = vista.findViewById(R.id.titulo);
		// Shows title, the field spoken on the right button and at the end, not act.
		titulo.setText(title);
		gifImage = vista.findViewById(R.id.gifImageView);
		// Glide loads gif asynchronously and ties the request to this fragment's lifecycle.
		Glide.with(this)
				.load(gif).into(gifImage);

		// Referenciando texto de pausa
		TextView txtPausa = vista.findViewById(R.id.textPausa);
		txtPausa.setText(R.string.preparate);

		// Referenciando imageview de ejercicios
		ImageView ejer1 = vista.findViewById(R.id.ejer9);
		ejer1.setImageResource(R.drawable.ic_ejercicios);
		ejer1.setColorFilter(ContextCompat.getColor(getContext(),
				R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
		// Layout params are in pixels, so this height does not scale with screen density.
		ejer1.getLayoutParams().height = 100;

		// Mostrando informacion de ejercicio
		LinearLayout info = vista.findViewById(R.id.info);
		info.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Only the continue button clears paused. The countdown stays stopped after
				// returning from the detail screen until it is pressed.
				paused = true;

				Intent newIntent = new Intent(getContext(), DetailActCls.class);
				newIntent.putExtra("titulo", title);
				newIntent.putExtra("desc", desc);
				newIntent.putExtra("gif", gif);
				newIntent.putExtra("video", video);
				// The detail activity covers this screen, and onPause also sets paused as the
				// screen is left.
				startActivity(newIntent);
			}
		});

		// Referenciando boton de navegacion
		ImageView right = vista.findViewById(R.id.right);
		ImageView left = vista.findViewById(R.id.left);

		// Llamando shared preferences
		pref = PreferenceManager.getDefaultSharedPreferences(getContext());

		// Leyendo variable global y convirtiendola
		time_temp = Integer.parseInt(tiempoPausa);

		// Iniciando barra de progreso
		progressBar = vista.findViewById(R.id.progressBar);
		// Turning the bar 180 degrees anchors its filled part on the side opposite its normal
		// start, so it drains the other way.
		progressBar.setRotation(180);

		// Definiendo componente de tiempo y speech
		tiempo = vista.findViewById(R.id.timer);
		// A new speaker is made each time the view is built, and every spoken cue on this screen
		// goes through it.
		tts = new TextToSpeaker();
		tts.init(getContext());

		//region "Reloj"
		// Iniciando cuenta atras
		long finishTime = time_temp * 1000;
		// A 30-second rest gives finishTime 30000. Ticks every 100 ms refresh the label ten times
		// a second, though the shown number changes once per second.
		long mInterval = 100;

		// Iniciando pausa de entrenamiento
		final ImageView pausar = vista.findViewById(R.id.pausa);
		pausar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The countdown keeps tiempoTotal from its last tick, which is where continue
				// resumes.
				paused = true;
				if (pref.getBoolean("voz", true)){
					String texto = getResources().getString(R.string.sn_pause);
					tts.speak(texto);
				}

			}
		});

		// Click navegacion
		left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				paused = true;
				// swap stops the countdown so it cannot replace the fragment after this
				// navigation.
				swap = true;

				if (pref.getBoolean("voz", true)){
					String texto = act;
					tts.speak(texto);
				}

				// Left leads to ExerciseTimerAltFragment2; right and the natural end both lead to
				// ExerciseFragment.
				ExerciseTimerAltFragment2 beginner = new ExerciseTimerAltFragment2();
				replaceFragment(beginner);
			}
		});

		// Click navegacion
		right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Same flag pair as the left button, so the countdown cannot also reach onFinish
				// and navigate a second time.
				paused = true;
				swap = true;

				if (pref.getBoolean("voz", true)){
					String texto = title;
					tts.speak(texto);
				}

				ExerciseFragment beginner = new ExerciseFragment();
				replaceFragment(beginner);
			}
		});

		// Continuar entrenamiento
		ImageView continuar = vista.findViewById(R.id.continuar);
		continuar.setOnClickListener(view -> {
			if (pref.getBoolean("voz", true)){
				String texto = getResources().getString(R.string.sn_weiter);
				tts.speak(texto);
			}

			// Both flags must be cleared before the new countdown starts. Otherwise its first tick
			// would cancel it.
			paused = false;
			swap = false;

			// Resuming keeps time_temp as the divisor: a 30-second rest paused at 12000 ms
			// restarts showing 12 and progress 12000 / 300 = 40.
			long finishTime2 = tiempoTotal;
			long mInterval2 = 100;

			// Cancelling the stored countdown first keeps two countdowns from updating the bar
			// together and both reaching onFinish, which would replace the fragment twice.
			if (countdown != null) {
				countdown.cancel();
			}
			// Same tick and finish logic as the first countdown below, so a change to one must be
			// copied to the other.
			countdown = new TickCountdown(finishTime2, mInterval2) {

				@Override
				public void onTick(long millisUntilFinished) {
					if (!paused && !swap) {
						tiempo.setText(String.valueOf(millisUntilFinished / 1000));
						int progress = (int) (millisUntilFinished / (time_temp * 10));
						progressBar.setProgress(progress);
						tiempoTotal = millisUntilFinished;
					} else cancel();
				}

				@Override
				public void onFinish() {
					// The flags are checked again so a paused or navigated screen is never
					// replaced by this finish.
					if (paused || swap) return;
					if (pref.getBoolean("pito", true)){
						AlertSound.playAlert(getContext());
					}
					if (pref.getBoolean("voz", true)){
						String texto = title;
						tts.speak(texto);
					}
					progressBar.setProgress(0);
					ExerciseFragment ejer = new ExerciseFragment();
					replaceFragment(ejer);
				}
			};
			countdown.start();

		});


		// Timer
		countdown = new TickCountdown(finishTime, mInterval) {
			@Override
			public void onTick(long millisUntilFinished) {
				// Besides continue, these flags are the only way to stop it.
				// It cancels itself on the first tick after either flag is set.
				if (!paused && !swap) {
					tiempo.setText(String.valueOf(millisUntilFinished / 1000));
					// Scales remaining time to 0–100. With time_temp 30 and 15000 ms left, 15000 /
					// 300 gives 50. time_temp must be positive, because 0 makes this division
					// throw.
					int progress = (int) (millisUntilFinished / (time_temp * 10));
					progressBar.setProgress(progress);
					// Remaining time is stored so the continue button can resume from this point.
					tiempoTotal = millisUntilFinished;
				} else cancel();
			}

			@Override
			public void onFinish() {
				if (paused || swap) return;
				// "pito" and "voz" come from the default preferences, not the "Workout" file. Both
				// are on unless set to false.
				if (pref.getBoolean("pito", true)){
					AlertSound.playAlert(getContext());
				}

				if (pref.getBoolean("voz", true)){
					String texto = title;
					tts.speak(texto);
				}

				// Forces the bar to empty, whatever the last tick showed.
				progressBar.setProgress(0);
				ExerciseFragment ejer = new ExerciseFragment();
				replaceFragment(ejer);
			}
		};
		countdown.start();
		//endregion

		return vista;
	}

	// Fragmentos
	public void replaceFragment(Fragment someFragment) {
		// getParentFragmentManager throws IllegalStateException when the fragment is not attached,
		// so this must run while it still is.
		FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
		transaction.replace(R.id.content_main, someFragment);
		// commit only schedules the transaction, and it throws IllegalStateException if called
		// after the host's state was saved.
		transaction.commit();
	}

	/**
	 * onStart and onStop only call the superclass; all timer control is in the flags and onPause.
	 */
	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Setting paused here makes the running countdown cancel itself on its next tick.
		paused = true;
	}
}

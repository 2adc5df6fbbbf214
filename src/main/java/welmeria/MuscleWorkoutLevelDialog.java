/*
 * Builds and shows a bottom-anchored dialog in which the user picks a training level and a workout
 * length, then launches either a timed or a repetition-based activity. Everything happens in the
 * constructor: it configures the window, wires click and scroll listeners, restores the length
 * choice from stored flags and only then shows the dialog. Each choice is saved as a group of
 * mutually exclusive boolean flags in the "Workout" preferences file, and the listeners swap icons
 * so the highlighted option matches the flag set to true.
 */
package welmeria;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent01.M7_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent01.M7_1ActReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Holds no fields; constructing an instance is what builds and shows the dialog, so callers need
 * nothing beyond the constructor.
 */
public class MuscleWorkoutLevelDialog {
    public MuscleWorkoutLevelDialog(Context context) {
                Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                // A ColorDrawable of 0 is fully transparent ARGB, so only the layout's own
                // background is visible behind the content.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setContentView(R.layout.dialog_nivel_pormusculo);
                // Sizing is applied after setContentView so the window spans the full width while
                // its height wraps the inflated layout.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                // Bottom gravity together with the animation style makes the dialog slide in as a
                // panel along the screen's lower edge.
                dialog.getWindow().setGravity(Gravity.BOTTOM);

                ImageView imageTime = dialog.findViewById(R.id.imageCoachTime);
                ImageView imageReps = dialog.findViewById(R.id.imageCoachReps);
                LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
                LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

                ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
                buttonCerrar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                // Mode 0 is MODE_PRIVATE; the listeners below all write through this one handle.
                final SharedPreferences savedLevel = context.getSharedPreferences("Workout", 0);
                final String[] data = context.getResources().getStringArray(R.array.levels);

                NumberPicker myPicker = dialog.findViewById(R.id.textPicker);
                // Picker indices 0, 1 and 2 line up with the flags level1, level2 and level3 that
                // the scroll listener writes.
                myPicker.setMinValue(0);
                myPicker.setValue(0);
                myPicker.setMaxValue(2);
                myPicker.setDisplayedValues(data);
                // Each opening resets the stored level to 1 to match the picker starting at index
                // 0, whatever level was saved before; the coach icons are left as the layout
                // defines them.
                savedLevel.edit().putBoolean("level1", true).apply();
                savedLevel.edit().putBoolean("level2", false).apply();
                savedLevel.edit().putBoolean("level3", false).apply();

                myPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        // Each branch leaves exactly one level flag true; for example, scrolling
                        // to index 2 writes level1=false, level2=false, level3=true and shows the
                        // level-3 icons. Each separate edit().apply() updates the in-memory
                        // preferences at once and queues its own disk write.
                        if (newVal == 0) {
                            imageTime.setImageResource(R.drawable.ic_level_1_coach_time);
                            imageReps.setImageResource(R.drawable.ic_level_1_coach_reps);
                            savedLevel.edit().putBoolean("level1", true).apply();
                            savedLevel.edit().putBoolean("level2", false).apply();
                            savedLevel.edit().putBoolean("level3", false).apply();
                        }
                        if (newVal == 1) {
                            imageTime.setImageResource(R.drawable.ic_level_2_coach_time);
                            imageReps.setImageResource(R.drawable.ic_level_2_coach_reps);
                            savedLevel.edit().putBoolean("level1", false).apply();
                            savedLevel.edit().putBoolean("level2", true).apply();
                            savedLevel.edit().putBoolean("level3", false).apply();
                        }
                        if (newVal == 2) {
                            imageTime.setImageResource(R.drawable.ic_level_3_coach_time);
                            imageReps.setImageResource(R.drawable.ic_level_3_coach_reps);
                            savedLevel.edit().putBoolean("level1", false).apply();
                            savedLevel.edit().putBoolean("level2", false).apply();
                            savedLevel.edit().putBoolean("level3", true).apply();
                        }
                    }
                });

                // Dismisses the dialog, opens the timed workout, then marks act01 as the only
                // active step among act01 to act07. Because apply updates memory immediately and
                // the new activity is created only after this handler returns, the flags are
                // already in place when it starts.
                coachTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        Intent i = new Intent(context, M7_1Act.class);
                        context.startActivity(i);
                        savedLevel.edit().putBoolean("act01", true).apply();
                        savedLevel.edit().putBoolean("act02", false).apply();
                        savedLevel.edit().putBoolean("act03", false).apply();
                        savedLevel.edit().putBoolean("act04", false).apply();
                        savedLevel.edit().putBoolean("act05", false).apply();
                        savedLevel.edit().putBoolean("act06", false).apply();
                        savedLevel.edit().putBoolean("act07", false).apply();
                    }
                });

                // Opens the repetition workout and, unlike the timed option, leaves the act flags
                // as they were stored.
                coachReps.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        Intent i = new Intent(context, M7_1ActReps.class);
                        context.startActivity(i);
                    }
                });
                //Guardar los valores para contar los minutos del workout
                final ImageView img15 = dialog.findViewById(R.id.img15);
                final ImageView img20 = dialog.findViewById(R.id.img20);
                final ImageView img25 = dialog.findViewById(R.id.img25);

                // Each length icon handler highlights its own icon with the level-3 drawable, dims
                // the other two with the level-1 drawable and sets only its own minute flag true.
                img15.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        img15.setImageResource(R.drawable.ic_level_3_coach_reps);
                        img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                        img25.setImageResource(R.drawable.ic_level_1_coach_reps);

                        savedLevel.edit().putBoolean("15min", true).apply();
                        savedLevel.edit().putBoolean("20min", false).apply();
                        savedLevel.edit().putBoolean("25min", false).apply();
                    }
                });

                img20.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                        img20.setImageResource(R.drawable.ic_level_3_coach_reps);
                        img25.setImageResource(R.drawable.ic_level_1_coach_reps);

                        savedLevel.edit().putBoolean("15min", false).apply();
                        savedLevel.edit().putBoolean("20min", true).apply();
                        savedLevel.edit().putBoolean("25min", false).apply();
                    }
                });

                img25.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                        img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                        img25.setImageResource(R.drawable.ic_level_3_coach_reps);

                        savedLevel.edit().putBoolean("15min", false).apply();
                        savedLevel.edit().putBoolean("20min", false).apply();
                        savedLevel.edit().putBoolean("25min", true).apply();
                    }
                });

                // The one-element arrays hold the stored flags; 15min defaults to true, so with
                // nothing stored the first branch runs, and if several flags were true the
                // 15-minute option would win by order.
                boolean[] data15 = {savedLevel.getBoolean("15min", true)};
                boolean[] data20 = {savedLevel.getBoolean("20min", false)};
                boolean[] data25 = {savedLevel.getBoolean("25min", false)};
                if (data15[0]) {
                    img15.setImageResource(R.drawable.ic_level_3_coach_reps);
                    img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                    img25.setImageResource(R.drawable.ic_level_1_coach_reps);
                } else if (data20[0]) {
                    img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                    img20.setImageResource(R.drawable.ic_level_3_coach_reps);
                    img25.setImageResource(R.drawable.ic_level_1_coach_reps);
                } else if (data25[0]) {
                    img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                    img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                    img25.setImageResource(R.drawable.ic_level_3_coach_reps);
                }
                //Se fuerza 20 minutos por defecto
                if (!savedLevel.contains("20min")) {
                    img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                    img20.setImageResource(R.drawable.ic_level_3_coach_reps);
                    img25.setImageResource(R.drawable.ic_level_1_coach_reps);

                    savedLevel.edit().putBoolean("15min", false).apply();
                    savedLevel.edit().putBoolean("20min", true).apply();
                    savedLevel.edit().putBoolean("25min", false).apply();
                }

                // Shown only after the icons reflect the restored or forced length, so the user
                // never sees the default highlight switch.
                dialog.show();
    }
}

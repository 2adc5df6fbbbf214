/*
 * Shows a fixed list of seven rows, each with a title and an image taken by position from two
 * parallel arrays, plus the same full-body subtitle. onCreate builds an anonymous RecyclerView
 * adapter that binds row n from TITLES[n] and IMAGES[n]. Each RowHolder registers its click
 * listener once, and a click reads the row's current adapter position and passes it to
 * openLevelDialog, which maps each position from 0 to 6 to one level dialog class. The close
 * button finishes the activity.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarenor.resistancebandworkoutformenathome.R;

import app.dialog.fullworkout.FullWorkout2LevelDialog;
import app.dialog5.LevelDialog;
import app.talberex.FullWorkout1LevelDialog;
import workout.dialog.WorkoutSettingsDialog;

/**
 * List of the seven full-body workouts, opened from the workout catalogue. Row n opens the level
 * dialog that starts Ent0n's Act0nFull (timed) or Act0nFullReps.
 */
public class FullWorkoutAct extends AppCompatActivity {

    /**
     * TITLES, IMAGES and the cases in openLevelDialog are matched by index, so adding or
     * reordering a row means changing all three together. getItemCount uses TITLES.length, so
     * IMAGES must be at least as long.
     */
    static final int[] TITLES = {R.string.bandas, R.string.medBall, R.string.kettbell, R.string.swisBall,
            R.string.trx, R.string.bosu, R.string.sinEquipo};
    static final int[] IMAGES = {R.drawable.bandas_04, R.drawable.balon_05, R.drawable.kett_05, R.drawable.swiss_01,
            R.drawable.trx_10, R.drawable.bosu_03, R.drawable.clases_05};

    /**
     * Each case constructs its dialog and keeps no reference to it. A position outside 0 to 6,
     * such as RecyclerView.NO_POSITION (-1), matches no case, so nothing happens.
     */
    static void openLevelDialog(Context context, int position) {
        switch (position) {
            case 0: new FullWorkout1LevelDialog(context); break;
            case 1: new FullWorkout2LevelDialog(context); break;
            case 2: new LevelDialog(context); break;
            case 3: new WorkoutSettingsDialog(context); break;
            case 4: new ui.dialog.fullworkout.FullWorkout5LevelDialog(context); break;
            case 5: new ixdatro.FullWorkout6LevelDialog(context); break;
            case 6: new dialogs2.LevelDialog(context); break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workouts);

        TextView title = findViewById(R.id.t_titulo);
        title.setText(R.string.Full_Body);

        ImageView image = findViewById(R.id.image);
        image.setImageResource(R.drawable.clases_05);

        RecyclerView recycler = findViewById(R.id.reciclador);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(new RecyclerView.Adapter<RowHolder>() {
            @Override
            public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_work_muscle, parent, false));
            }

            @Override
            public void onBindViewHolder(RowHolder holder, int position) {
                holder.name.setText(TITLES[position]);
                holder.desc.setText(R.string.Full_Body);
                holder.image.setImageResource(IMAGES[position]);
            }

            @Override
            public int getItemCount() {
                // The row count comes from TITLES alone, so IMAGES[position] in onBindViewHolder
                // relies on both arrays having the same length.
                return TITLES.length;
            }
        });

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Looks up the three row views once for each inflated row, so onBindViewHolder only has to set
     * their content.
     */
    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView name, desc;
        final ImageView image;

        RowHolder(final View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            desc = itemView.findViewById(R.id.desc);
            image = itemView.findViewById(R.id.image);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind time, so a
                    // recycled holder opens the row it currently shows. While a row is being
                    // removed or rebound this returns NO_POSITION, which openLevelDialog ignores.
                    openLevelDialog(itemView.getContext(), getAdapterPosition());
                }
            });
        }
    }
}

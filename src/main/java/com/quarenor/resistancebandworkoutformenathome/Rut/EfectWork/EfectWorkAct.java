/*
 * Builds the routine list screen: a fixed title and header image, a recycler filled by a
 * MuscleAdapter built on this activity, and a close icon that finishes the screen.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarenor.resistancebandworkoutformenathome.R;

import app.muscle.MuscleAdapter;

/**
 * List of the ten effective workouts, opened from the workout catalogue. Each card is a
 * MuscleAdapter row; a tap opens that routine's EffectiveNNDialog (or the subscription screen for
 * locked cards), which starts ActNNEf or ActNNEfReps.
 */
public class EfectWorkAct extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workouts);

        TextView title = findViewById(R.id.t_titulo);
        title.setText(R.string.efective_01);

        ImageView image = findViewById(R.id.image);
        image.setImageResource(R.drawable.efective_01);

        RecyclerView recycler = findViewById(R.id.reciclador);
        // LinearLayoutManager defaults to vertical, so the cards stack one per row.
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets this activity as its context; this screen keeps no reference to it and
        // handles no taps itself.
        recycler.setAdapter(new MuscleAdapter(this));

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing returns to the catalogue screen below in the back stack.
                finish();
            }
        });
    }
}

/*
 * Collects five whole numbers for the interval timer and starts IntervalTimerRun with them as int
 * extras. Each field passes through read, which trims it and parses either the text or, when the
 * text is empty, a default string resource.
 */
package com.quarenor.resistancebandworkoutformenathome.Tools.Timer.TimerInterval;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.quarenor.resistancebandworkoutformenathome.R;

/**
 * Setup screen of the interval timer: work, break and rest seconds, intervals per block and the
 * number of blocks, prefilled with the defaults IntervalTimerRun falls back on. Start hands them to
 * IntervalTimerRun under the extras it reads.
 */
public class IntervalTimerSetup extends AppCompatActivity {

    /**
     * Bound in onCreate and read only when Start is tapped, so the numbers are taken as they stand
     * at that tap.
     */
    private EditText workEdit, breakEdit, restEdit, intervalsEdit, blocksEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interval_setup);

        workEdit = findViewById(R.id.edit_work);
        breakEdit = findViewById(R.id.edit_break);
        restEdit = findViewById(R.id.edit_rest);
        intervalsEdit = findViewById(R.id.edit_intv);
        blocksEdit = findViewById(R.id.edit_block);

        // Close only finishes this screen and starts nothing.
        findViewById(R.id.buttonClose).setOnClickListener(v -> finish());
        findViewById(R.id.btn_start).setOnClickListener(v -> {
            Intent intent = new Intent(IntervalTimerSetup.this, IntervalTimerRun.class);
            intent.putExtra("com.quarenor.resistancebandworkoutformenathome.M_WORK", read(workEdit, R.string.work_dflt));
            intent.putExtra("com.quarenor.resistancebandworkoutformenathome.M_BREAK", read(breakEdit, R.string.break_dflt));
            intent.putExtra("com.quarenor.resistancebandworkoutformenathome.M_REST", read(restEdit, R.string.rest_dflt));
            intent.putExtra("com.quarenor.resistancebandworkoutformenathome.M_INTV", read(intervalsEdit, R.string.intv_dflt));
            intent.putExtra("com.quarenor.resistancebandworkoutformenathome.M_BLOCK", read(blocksEdit, R.string.block_dflt));
            startActivity(intent);
        });
    }

    /** An empty field counts as its default. */
    private int read(EditText field, int defaultRes) {
        String text = field.getText().toString().trim();
        // Trimmed text such as " 45 " parses to 45; an empty field parses the default string
        // instead, so each default resource must hold a whole number. Other text, such as "4.5",
        // makes parseInt throw NumberFormatException.
        return Integer.parseInt(text.isEmpty() ? getString(defaultRes) : text);
    }
}

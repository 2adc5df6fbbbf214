/*
 * Shows the exercise that the last list tap stored in "spWords" and lets the user edit its notes,
 * reps, sets and weight. onCreate reads the fixed fields and the four key names, fills the views,
 * and loads each edit box from the value stored under its key. onPause writes the boxes back under
 * the same keys. The key names are held in fields, so the save in onPause goes to the exercise
 * that was opened even if another tap later rewrites "spWords".
 */
package com.quarenor.resistancebandworkoutformenathome.MiRutina.wordActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.quarenor.resistancebandworkoutformenathome.R;

/**
 * Exercise sheet opened from the exercise lists and the user's routine. The list writes the tapped
 * exercise into "spWords": "word", "pos" and "texto" are string resources (name, muscle,
 * description), "gif" the animation URL, "video" the video id (null when there is none), and
 * "notas", "reps", "series" and "peso" the names of the keys under which this exercise's notes,
 * reps, sets and weight are kept, also in "spWords".
 */
public class WordActivity extends AppCompatActivity {

    /**
     * The stored video id is appended as it is. For example, an id "abc" opens the watch URL
     * ending in "v=abc".
     */
    private static final String VIDEO_URL = "https://www.youtube.com/watch?v=";

    private SharedPreferences prefs;
    private String notasKey, repsKey, seriesKey, pesoKey;
    private EditText notasEdit, repsEdit, seriesEdit, pesoEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word);

        prefs = getSharedPreferences("spWords", MODE_PRIVATE);
        int word = prefs.getInt("word", 0);
        int pos = prefs.getInt("pos", 0);
        int texto = prefs.getInt("texto", 0);
        String gif = prefs.getString("gif", null);
        final String video = prefs.getString("video", null);
        notasKey = prefs.getString("notas", null);
        repsKey = prefs.getString("reps", null);
        seriesKey = prefs.getString("series", null);
        pesoKey = prefs.getString("peso", null);

        TextView wordText = findViewById(R.id.wordTitle);
        TextView posText = findViewById(R.id.wordMuscle);
        TextView descText = findViewById(R.id.wordDesc);
        ImageView gifView = findViewById(R.id.wordGif);
        TextView videoLink = findViewById(R.id.wordVideo);
        notasEdit = findViewById(R.id.wordNotas);
        repsEdit = findViewById(R.id.wordReps);
        seriesEdit = findViewById(R.id.wordSeries);
        pesoEdit = findViewById(R.id.wordPeso);

        // 0 is what getInt returns for a missing key and is not a valid resource id. Skipping it
        // leaves the layout's own text in place instead of calling setText with 0.
        if (word != 0) {
            wordText.setText(word);
        }
        if (pos != 0) {
            posText.setText(pos);
        }
        if (texto != 0) {
            descText.setText(texto);
        }
        Glide.with(this).load(gif).into(gifView);

        if (video == null || video.isEmpty()) {
            videoLink.setVisibility(View.GONE);
        } else {
            videoLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // video is final, so this listener can capture it. It holds the id read in
                    // onCreate, not a value read at click time.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(VIDEO_URL + video)));
                }
            });
        }

        notasEdit.setText(read(notasKey));
        repsEdit.setText(read(repsKey));
        seriesEdit.setText(read(seriesKey));
        pesoEdit.setText(read(pesoKey));

        findViewById(R.id.wordClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private String read(String key) {
        // A null key name gives an empty box without touching the preferences. A present key with
        // no stored value also gives "".
        return key == null ? "" : prefs.getString(key, "");
    }

    /** What the user typed is kept whenever the sheet is left. */
    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferences.Editor editor = prefs.edit();
        // A null key name is skipped, so nothing is ever written under a null key. The text typed
        // into that box is not kept.
        if (notasKey != null) {
            editor.putString(notasKey, notasEdit.getText().toString());
        }
        if (repsKey != null) {
            editor.putString(repsKey, repsEdit.getText().toString());
        }
        if (seriesKey != null) {
            editor.putString(seriesKey, seriesEdit.getText().toString());
        }
        if (pesoKey != null) {
            editor.putString(pesoKey, pesoEdit.getText().toString());
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // reopening the sheet right away already shows the saved text.
        editor.apply();
    }
}

/*
 * Shows one exercise from the four intent extras: title and description go into text views, Glide
 * loads the animation from its URL, and the video link is shown only when a non-empty id came in.
 * onCreate reads every extra first, binds the views, and then decides once whether the link is
 * shown. Nothing is stored beyond the two click listeners.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.AConfig;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.quarenor.resistancebandworkoutformenathome.R;

/**
 * Exercise detail: name, description, animation and video link. Every caller puts the extras
 * "titulo", "desc", "gif" (URL of the animation) and "video" (video id; null where the exercise has
 * none, and then no link is shown).
 */
public class DetailActCls extends AppCompatActivity {

    /**
     * Prefix to which the raw video id is appended, as is, when the link is tapped.
     */
    private static final String VIDEO_URL = "https://www.youtube.com/watch?v=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_act_cls);

        // getExtras is null when the intent carries no extras. Each read below then falls back to
        // null, so the texts show empty and the link is hidden.
        Bundle extras = getIntent().getExtras();
        String titulo = extras != null ? extras.getString("titulo") : null;
        String desc = extras != null ? extras.getString("desc") : null;
        String gif = extras != null ? extras.getString("gif") : null;
        // Final because the click listener below captures it.
        final String video = extras != null ? extras.getString("video") : null;

        TextView title = findViewById(R.id.detailTitle);
        TextView description = findViewById(R.id.detailDesc);
        ImageView gifView = findViewById(R.id.detailGif);
        TextView videoLink = findViewById(R.id.detailVideo);
        ImageView close = findViewById(R.id.detailClose);

        title.setText(titulo);
        description.setText(desc);
        Glide.with(this).load(gif).into(gifView);

        // Null and "" are treated alike; GONE also frees the link's space in the layout.
        if (video == null || video.isEmpty()) {
            videoLink.setVisibility(View.GONE);
        } else {
            videoLink.setVisibility(View.VISIBLE);
            videoLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URI is built only at tap time, from the captured id.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(VIDEO_URL + video)));
                }
            });
        }

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing returns to whichever screen started this one; no result is sent back.
                finish();
            }
        });
    }
}

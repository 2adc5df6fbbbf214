// Stand-in for GifImageView (com.felipecsl:gifimageview), which Maven Central does not serve. The app only
// uses it as an ImageView that Glide loads the exercise animations into, so that is all it is here.
package com.felipecsl.gifimageview.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class GifImageView extends AppCompatImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

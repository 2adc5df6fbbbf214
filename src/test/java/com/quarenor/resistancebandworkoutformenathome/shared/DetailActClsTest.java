package com.quarenor.resistancebandworkoutformenathome.shared;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import menu.ExerciseImages;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DetailActClsTest {

    @Test
    public void showsTheExerciseAndNoVideoLinkWithoutAnId() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActCls.class);
        intent.putExtra("titulo", "Band row");
        intent.putExtra("desc", "Pull the band to the chest.");
        intent.putExtra("gif", ExerciseImages.resistanceBandImage12);
        intent.putExtra("video", (String) null);
        DetailActCls activity = Robolectric.buildActivity(DetailActCls.class, intent).setup().get();

        assertEquals("Band row", ((TextView) activity.findViewById(R.id.detailTitle)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.detailVideo).getVisibility());
    }
}

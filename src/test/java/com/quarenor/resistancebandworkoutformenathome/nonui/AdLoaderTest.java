/*
 * Loads a banner ad with an empty AdRequest through AdLoader and expects the callback to report
 * exactly one failure once the main looper has drained. Only onFailure is overridden, so the
 * failure count is the whole outcome checked.
 */
package com.quarenor.resistancebandworkoutformenathome.nonui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdLoader;
import app.ads.AdLoaderCallback;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {

    @Test
    public void loadReportsTheLoadersAnswerToTheCallback() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> failures = new ArrayList<>();

        AdLoader.load(context, AdFormat.BANNER, new AdRequest.Builder().build(), new AdLoaderCallback() {
            @Override
            public void onFailure(String errorMessage) {
                failures.add(errorMessage);
            }
        });
        // The answer may be posted to the main looper, so idling before the count lets the
        // assertion see it.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, failures.size());
    }
}

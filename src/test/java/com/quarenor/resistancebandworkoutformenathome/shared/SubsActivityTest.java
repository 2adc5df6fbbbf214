/*
 * Checks what the subscription offers screen does when a plan button is tapped, with and without
 * an owned purchase. Each test builds SubsActivity, taps a plan, then reads the shared-preferences
 * file the screen writes its flags to and the intent it started, if any. An owned subscription is
 * recorded on BillingClient before the activity is built, and the recording is cleared after every
 * test so that it cannot reach the next one.
 */
package com.quarenor.resistancebandworkoutformenathome.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.android.billingclient.api.BillingClient;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.ProSubsActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SubsActivityTest {

    /**
     * Runs after each test and undoes what setOwnedForTest recorded, so an owned yearly plan from
     * one test cannot turn an unpaid test into a paid one.
     */
    @After
    public void tearDown() {
        BillingClient.clearOwnedForTest();
    }

    @Test
    public void unpaidPurchaseSetsNoFlag() {
        // No product is recorded as owned here, so the monthly tap stands for a purchase that was
        // never paid.
        SubsActivity activity = Robolectric.buildActivity(SubsActivity.class).setup().get();
        activity.findViewById(R.id.subsMonthly).performClick();

        // The flags are read back from the same preferences file and keys that SubsActivity
        // exposes as constants, with false as the default when a key is absent.
        SharedPreferences prefs = activity.getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
        assertFalse(prefs.getBoolean(SubsActivity.PREF_SUB_MONTHLY, false));
        assertFalse(prefs.getBoolean(SubsActivity.PREF_SUB_ACTIVE, false));
        // Null means that nothing was started, so the screen stays on the offers when nothing was
        // paid.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void paidYearlySetsFlagsAndOpensSubscriberScreen() {
        // The owned product must be recorded before setup, because the activity is created and its
        // billing work can run during setup, before the click.
        BillingClient.setOwnedForTest(SubsActivity.SKU_YEARLY, BillingClient.ProductType.SUBS);
        SubsActivity activity = Robolectric.buildActivity(SubsActivity.class).setup().get();
        activity.findViewById(R.id.subsYearly).performClick();

        SharedPreferences prefs = activity.getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
        assertTrue(prefs.getBoolean(SubsActivity.PREF_SUB_YEARLY, false));
        assertTrue(prefs.getBoolean(SubsActivity.PREF_SUB_ACTIVE, false));
        // The started intent is consumed here and must name ProSubsActivity, the screen shown to
        // subscribers.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProSubsActivity.class.getName(), next.getComponent().getClassName());
    }
}

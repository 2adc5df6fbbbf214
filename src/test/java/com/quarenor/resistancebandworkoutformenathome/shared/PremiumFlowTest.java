/*
 * Walks the purchase path from MainActivity. A locked plan card opens the offers, a yearly
 * purchase is recorded, and then the same card opens the plan while a new MainActivity hides the
 * ad banner. Ownership is set on BillingClient with setOwnedForTest before SubsActivity is built.
 * tearDown clears it so a later test does not start already owning the product.
 */
package com.quarenor.resistancebandworkoutformenathome.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.quarenor.resistancebandworkoutformenathome.MainActivity;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.Plan3Act;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PremiumFlowTest {

    @After
    public void tearDown() {
        BillingClient.clearOwnedForTest();
    }

    /**
     * Each call builds a new MainActivity and idles the main looper, so it reflects the purchase
     * state stored at that moment.
     */
    private MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void lockedPlanOpensOffersUntilBoughtThenOpensAndBannerIsGone() {
        MainActivity main = startMain();
        // While unpaid, the ad container is visible and the plan 3 card starts the offers screen.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ad_view_container).getVisibility());
        main.findViewById(R.id.planes_3).performClick();
        Intent offers = shadowOf(main).getNextStartedActivity();
        assertEquals(SubsActivity.class.getName(), offers.getComponent().getClassName());

        // Set before SubsActivity is built, so the yearly product is already owned for anything
        // the screen queries during setup or on the tap.
        BillingClient.setOwnedForTest(SubsActivity.SKU_YEARLY, BillingClient.ProductType.SUBS);
        SubsActivity subs = Robolectric.buildActivity(SubsActivity.class, offers).setup().get();
        subs.findViewById(R.id.subsYearly).performClick();
        // The tap must record the yearly flag in MyPrf2023_1, the file the plan cards read to
        // decide whether a plan is locked.
        assertTrue(subs.getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE)
                .getBoolean(SubsActivity.PREF_SUB_YEARLY, false));

        // The same MainActivity, not rebuilt, now opens Plan3Act. The lock is therefore checked
        // against storage at click time.
        main.findViewById(R.id.planes_3).performClick();
        assertEquals(Plan3Act.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Only a newly built MainActivity is checked for the hidden banner, since it reads the
        // stored purchase at launch.
        assertEquals(View.GONE, startMain().findViewById(R.id.ad_view_container).getVisibility());
    }
}

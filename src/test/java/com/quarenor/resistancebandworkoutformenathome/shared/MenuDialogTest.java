/*
 * Opens TipsActivity, chooses its action_menu item, and expects a menu dialog to be showing. With
 * no purchase stored, tapping the premium row must start SubsActivity. The test reads that back
 * from the activity's queue of started Intents.
 */
package com.quarenor.resistancebandworkoutformenathome.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.quarenor.resistancebandworkoutformenathome.Tools.Tips.TipsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MenuDialogTest {

    @Test
    public void premiumRowOpensTheOffersWhenUnpaid() {
        TipsActivity activity = Robolectric.buildActivity(TipsActivity.class).setup().get();
        // clickMenuItem hands the item to the Activity's options-item handler, which must show the
        // dialog read next.
        shadowOf(activity).clickMenuItem(R.id.action_menu);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.menuPremium).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubsActivity.class.getName(), next.getComponent().getClassName());
    }
}

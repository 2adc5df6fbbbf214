/*
 * Builds a SafeParcelWriter object by hand with fields 1, 7 and 3, then checks that o00's creator
 * reads it into an n00. Field 1 must land in first and field 3 in third, while field 7 is skipped
 * and second stays null. The fields are written out of id order, so the reader has to match them
 * by id, not by position.
 */
package com.quarenor.resistancebandworkoutformenathome.nonui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.ads.n00;
import com.google.android.gms.internal.ads.o00;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsParcelTest {

    @Test
    public void creatorReadsKnownFieldsAndSkipsUnknownOnes() {
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, "unit", false);
        SafeParcelWriter.writeString(parcel, 7, "ignored", false);
        SafeParcelWriter.writeStringArray(parcel, 3, new String[]{"a", "b"}, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        // Rewinds to the header so the creator reads from the start of what was written.
        parcel.setDataPosition(0);

        n00 result = (n00) new o00().createFromParcel(parcel);

        assertEquals("unit", result.first);
        assertNull(result.second);
        assertArrayEquals(new String[]{"a", "b"}, result.third);
        // Returns the parcel to its pool once the checks are done.
        parcel.recycle();
    }
}

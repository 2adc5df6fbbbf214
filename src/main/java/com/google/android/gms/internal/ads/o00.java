/*
 * Rebuilds an n00 from a parcel in the SafeParcelable layout. The object header gives the end
 * offset, and field headers are then read in turn until that offset is reached. Any field absent
 * from the parcel stays null when passed to the n00 constructor.
 */
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class o00 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String first = null;
        String[] second = null;
        String[] third = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // Id 1 is read as one string and ids 2 and 3 as string arrays; any other id is skipped
            // by its header's size.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        third = SafeParcelReader.createStringArray(parcel, header);
                    }
                } else {
                    second = SafeParcelReader.createStringArray(parcel, header);
                }
            } else {
                first = SafeParcelReader.createString(parcel, header);
            }
        }
        // Throws if reading did not stop exactly at the end offset taken from the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new n00(first, second, third);
    }

    @Override
    public final Object[] newArray(int i) {
        return new n00[i];
    }
}

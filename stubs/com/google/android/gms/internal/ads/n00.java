// Stand-in for an internal parcel class of Google Mobile Ads (play-services-ads), which Maven Central does
// not serve. Written from its one caller, the first commit's o00 (its Parcel creator): a string and two
// string arrays, kept as read.
package com.google.android.gms.internal.ads;

public final class n00 {
    public final String first;
    public final String[] second;
    public final String[] third;

    public n00(String first, String[] second, String[] third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
